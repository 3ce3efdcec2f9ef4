// Stand-in for Minecraft's LootContext: the world's random and the parameters given to its builder.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_47
{
    final class_5819 random;
    private final Map<class_181<?>, Object> parameters;

    private class_47(class_5819 random, Map<class_181<?>, Object> parameters)
    {
        this.random = random;
        this.parameters = parameters;
    }

    public boolean has(class_181<?> parameter)
    {
        return parameters.containsKey(parameter);
    }

    // LootContext.Builder; luck only weighs entries with a quality, and these have none
    public static class class_48
    {
        private final class_3218 world;
        private final Map<class_181<?>, Object> parameters = new HashMap<>();

        public class_48(class_3218 world)
        {
            this.world = world;
        }

        public <T> class_48 method_312(class_181<T> parameter, T value)
        {
            parameters.put(parameter, value);
            return this;
        }

        /**
         * A null keeps any earlier value here; Minecraft removes it.
         */
        public <T> class_48 method_306(class_181<T> parameter, T value)
        {
            return value == null ? this : method_312(parameter, value);
        }

        public class_48 method_303(float luck)
        {
            return this;
        }

        /**
         * No required-parameter check; Minecraft's build throws when one is missing.
         */
        public class_47 method_309(class_173 type)
        {
            return new class_47(world.field_9229, new HashMap<>(parameters));
        }
    }
}
