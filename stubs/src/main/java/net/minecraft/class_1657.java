// Stand-in for Minecraft's PlayerEntity: inventory and held stacks, dropped items, chat messages, luck and its save data.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1657 extends class_1309
{
    public static final class_1299<class_1657> TYPE = new class_1299<>("minecraft:player", class_1311.field_17715);
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public final List<class_2561> messages = new ArrayList<>();
    private final class_1661 inventory = new class_1661();

    public class_1657(class_1937 world)
    {
        super(TYPE, world, 20);
    }

    /**
     * An unset hand gives null, not Minecraft's empty stack.
     */
    public class_1799 method_5998(class_1268 hand)
    {
        return hands.get(hand);
    }

    public void method_6122(class_1268 hand, class_1799 stack)
    {
        inventory.field_7547.remove(hands.put(hand, stack));
        inventory.field_7547.add(stack);
    }

    public class_1661 method_31548()
    {
        return inventory;
    }

    /**
     * Ignores both flags Minecraft uses when throwing.
     */
    public void method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership)
    {
        method_5775(stack);
    }

    public void method_43496(class_2561 message)
    {
        messages.add(message);
    }

    /**
     * Always 0; Minecraft reads the luck attribute.
     */
    public float method_7292()
    {
        return 0;
    }

    public void addAdditionalSaveData(class_2487 tag)
    {
    }

    public void readAdditionalSaveData(class_2487 tag)
    {
    }

    @Override
    protected void dropEquipment()
    {
    }
}
