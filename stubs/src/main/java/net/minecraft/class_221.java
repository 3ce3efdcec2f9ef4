// Stand-in for Minecraft's SurvivesExplosionLootCondition: passes when the context holds no explosion.
package net.minecraft;

import java.util.function.Predicate;

public class class_221
{
    public static Predicate<class_47> method_939()
    {
        // Any explosion fails it here; Minecraft passes with chance one over the radius.
        return context -> !context.has(class_181.field_1225);
    }
}
