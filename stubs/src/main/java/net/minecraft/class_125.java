// Stand-in for Minecraft's LootingEnchantLootFunction (and its builder). It adds count only for a killer's
// weapon with looting, and the stand-in has no enchantments, so it adds nothing.
package net.minecraft;

public class class_125
{
    public static class_125 method_547(class_44 countPerLevel)
    {
        return new class_125();
    }

    /**
     * Limit ignored; Minecraft caps the count.
     */
    public class_125 method_551(int limit)
    {
        return this;
    }
}
