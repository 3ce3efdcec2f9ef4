// Stand-in for Minecraft's ItemEntry (and its builder): an item and its weight.
package net.minecraft;

public class class_77
{
    final class_1935 item;
    int weight = 1;

    private class_77(class_1935 item)
    {
        this.item = item;
    }

    public static class_77 method_411(class_1935 item)
    {
        return new class_77(item);
    }

    public class_77 method_437(int weight)
    {
        this.weight = weight;
        return this;
    }
}
