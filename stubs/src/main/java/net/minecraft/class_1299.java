// Stand-in for Minecraft's EntityType: an id and a spawn group.
package net.minecraft;

public class class_1299<T>
{
    public final String id;
    private final class_1311 spawnGroup;

    public class_1299(String id, class_1311 spawnGroup)
    {
        this.id = id;
        this.spawnGroup = spawnGroup;
    }

    public class_1311 method_5891()
    {
        return spawnGroup;
    }
}
