// Stand-in for Minecraft's Formatting: the two colours the mod uses.
package net.minecraft;

/**
 * Only two colours exist here, while Minecraft's Formatting has many more values.
 */
public enum class_124
{
    field_1080, // GRAY
    field_1061 // RED
}
