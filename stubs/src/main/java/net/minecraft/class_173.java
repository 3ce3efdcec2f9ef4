// Stand-in for Minecraft's LootContextTypes; each one stands for its LootContextType too.
package net.minecraft;

public class class_173
{
    public static final class_173 field_1173 = new class_173(); // ENTITY
}
