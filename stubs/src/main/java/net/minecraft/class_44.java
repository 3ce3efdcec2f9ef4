// Stand-in for Minecraft's ConstantLootNumberProvider.
package net.minecraft;

/**
 * Unlike Minecraft's ConstantLootNumberProvider, this stub implements no LootNumberProvider and
 * has no nextFloat.
 */
public class class_44
{
    final float value;

    private class_44(float value)
    {
        this.value = value;
    }

    public static class_44 method_32448(float value)
    {
        return new class_44(value);
    }
}
