// Stand-in for Minecraft's ServerPlayerEntity: keeps the packets that reached it, by channel.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3222 extends class_1657
{
    public final Map<class_2960, class_2540> received = new HashMap<>();

    public class_3222(class_3218 world)
    {
        super(world);
    }
}
