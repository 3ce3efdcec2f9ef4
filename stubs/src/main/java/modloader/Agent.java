// Stand-in for the mod loader: a Java agent that boots Mixin, adds the mod's mixin config and hands
// every game class (net/minecraft/) to Mixin's transformer as it loads, so the mixins are woven in.
package modloader;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class Agent
{
    public static void premain(String args, Instrumentation instrumentation) throws Exception
    {
        MixinBootstrap.init();
        Mixins.addConfiguration("dotcoinmod.mixins.json");
        // package-private in Mixin: loaders call it reflectively
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer()
        {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes)
            {
                // Only net/minecraft/ classes reach Mixin here, so a mixin aimed at any other
                // package is never applied, while a real loader runs Mixin over mod classes too.
                if (name == null || !name.startsWith("net/minecraft/")) {
                    return null;
                }
                try {
                    return MixinService.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable e) {
                    // the JVM drops what a transformer throws: say it, or the class loads unwoven in silence
                    e.printStackTrace();
                    return null;
                }
            }
        });
    }
}
