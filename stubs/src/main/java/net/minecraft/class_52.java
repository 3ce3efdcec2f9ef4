// Stand-in for Minecraft's LootTable; its builder is the table itself.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52
{
    private final List<class_55.class_56> pools = new ArrayList<>();

    public static class_52 method_324()
    {
        return new class_52();
    }

    public class_52 method_336(class_55.class_56 pool)
    {
        pools.add(pool);
        return this;
    }

    /**
     * This stub's build returns the same object, whereas Minecraft's builder returns a new
     * LootTable.
     */
    public class_52 method_338()
    {
        return this;
    }

    public List<class_1799> method_319(class_47 context)
    {
        List<class_1799> stacks = new ArrayList<>();
        pools.forEach(pool -> pool.addStacks(context, stacks));
        return stacks;
    }
}
