// Stand-in for Minecraft's TooltipContext (normal or advanced); the mod only passes it on.
package net.minecraft;

public interface class_1836
{
}
