// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft;

public class class_1799
{
    private final class_1792 item;
    private int count = 1;

    public class_1799(class_1935 item)
    {
        this.item = item.method_8389();
    }

    public int method_7947()
    {
        return count;
    }

    public void method_7939(int count)
    {
        this.count = count;
    }

    public void method_7934(int amount)
    {
        count -= amount;
    }

    public int method_7914()
    {
        // every stand-in item stacks to 64
        return 64;
    }

    public boolean method_31574(class_1792 item)
    {
        return this.item == item;
    }

    public boolean method_7960()
    {
        // Only the count decides; Minecraft also calls air empty.
        return count <= 0;
    }

    @Override
    public String toString()
    {
        return count + " " + class_2378.field_11142.getId(item);
    }
}
