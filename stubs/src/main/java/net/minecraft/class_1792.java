// Stand-in for Minecraft's Item: settings, tooltip, use and the translation key from the item registry.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935
{
    /**
     * Settings ignored, unlike Minecraft's Item.
     */
    public class_1792(class_1793 settings)
    {
    }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context)
    {
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand)
    {
        return class_1271.method_22430(player.method_5998(hand));
    }

    public String method_7876()
    {
        class_2960 id = class_2378.field_11142.getId(this);
        // Slashes stay; Minecraft turns them into dots.
        return "item." + id.namespace + "." + id.path;
    }

    @Override
    public class_1792 method_8389()
    {
        return this;
    }

    // Item.Settings
    public static class class_1793
    {
        public class_1793 method_7892(class_1761 group)
        {
            return this;
        }
    }
}
