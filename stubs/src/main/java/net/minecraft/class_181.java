// Stand-in for Minecraft's LootContextParameters; each one stands for its LootContextParameter too.
package net.minecraft;

public class class_181<T>
{
    public static final class_181<class_1297> field_1226 = new class_181<>(); // THIS_ENTITY
    public static final class_181<class_243> field_24424 = new class_181<>(); // ORIGIN
    public static final class_181<class_1282> field_1231 = new class_181<>(); // DAMAGE_SOURCE
    public static final class_181<class_1297> field_1230 = new class_181<>(); // KILLER_ENTITY
    public static final class_181<class_1297> field_1227 = new class_181<>(); // DIRECT_KILLER_ENTITY
    public static final class_181<class_1657> field_1233 = new class_181<>(); // LAST_DAMAGE_PLAYER
    public static final class_181<Float> field_1225 = new class_181<>(); // EXPLOSION_RADIUS
}
