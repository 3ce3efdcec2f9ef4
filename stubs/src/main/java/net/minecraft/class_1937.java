// Stand-in for Minecraft's World: its side, its dimension key, its random, and the stacks dropped into it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937
{
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    private final class_5321<class_1937> dimension;
    /**
     * Drops gather here; Minecraft spawns item entities instead.
     */
    public final List<class_1799> dropped = new ArrayList<>();

    public class_1937(boolean isClient, class_5321<class_1937> dimension)
    {
        this.field_9236 = isClient;
        this.dimension = dimension;
    }

    public boolean method_8608()
    {
        return field_9236;
    }

    public class_5321<class_1937> method_27983()
    {
        return dimension;
    }
}
