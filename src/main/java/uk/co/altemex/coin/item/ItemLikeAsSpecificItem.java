/*
 * Wraps an item that already exists so anything taking a class_1935 gets that same instance back
 * from method_8389.
 */
package uk.co.altemex.coin.item;

import net.minecraft.class_1792;
import net.minecraft.class_1935;

/**
 * Hands a loot entry the very item it was made with.
 */
public class ItemLikeAsSpecificItem implements class_1935
{
    private final class_1792 item;

    public ItemLikeAsSpecificItem(class_1792 item)
    {
        this.item = item;
    }

    @Override
    public class_1792 method_8389()
    {
        return item;
    }
}
