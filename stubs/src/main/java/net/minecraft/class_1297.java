// Stand-in for Minecraft's Entity: its world, type, tags, position and sneaking; it drops stacks into its world.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1297
{
    public class_1937 field_6002;
    private final class_1299<?> type;
    private final Set<String> scoreboardTags = new HashSet<>();
    private boolean sneaking;

    public class_1297(class_1299<?> type, class_1937 world)
    {
        this.type = type;
        this.field_6002 = world;
    }

    public String method_5653()
    {
        return type.id;
    }

    public Set<String> method_5752()
    {
        return scoreboardTags;
    }

    public class_1299<?> method_5864()
    {
        return type;
    }

    /**
     * Always the origin, not the entity's position.
     */
    public class_243 method_19538()
    {
        return new class_243(0, 0, 0);
    }

    /**
     * Lists the stack; Minecraft spawns an item entity.
     */
    public void method_5775(class_1799 stack)
    {
        if (!stack.method_7960()) {
            field_6002.dropped.add(stack);
        }
    }

    public boolean method_18276()
    {
        return sneaking;
    }

    public void method_5660(boolean sneaking)
    {
        this.sneaking = sneaking;
    }
}
