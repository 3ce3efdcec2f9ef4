// Stand-in for Minecraft's PlayerInventory: its stacks, the held ones among them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661
{
    public final List<class_1799> field_7547 = new ArrayList<>();

    /**
     * Past the end throws; Minecraft returns empty.
     */
    public class_1799 method_5438(int slot)
    {
        return field_7547.get(slot);
    }

    public int method_18861(class_1792 item)
    {
        return field_7547.stream().filter(stack -> stack.method_31574(item)).mapToInt(class_1799::method_7947).sum();
    }
}
