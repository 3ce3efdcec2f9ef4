/*
 * Holds one count per currencyId slot and sends all of them to the client as a single coin_data
 * packet.
 */
package uk.co.altemex.coin.entity;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * A player's wallet: one count for each coin, indexed by the coin's currencyId (4 is the token).
 */
public class CoinData
{
    /**
     * Seventeen slots, 0 to 16; any other index throws ArrayIndexOutOfBoundsException.
     */
    private final int[] values = new int[17];

    public int getValue(int index)
    {
        return values[index];
    }

    public void setValue(int index, int value)
    {
        values[index] = value;
    }

    public void setAll(int... values)
    {
        // Exactly seventeen values are copied: fewer throws an IndexOutOfBoundsException, extras
        // are ignored.
        System.arraycopy(values, 0, this.values, 0, this.values.length);
    }

    public void sendChangedData(class_3222 player)
    {
        class_2540 buf = new class_2540(Unpooled.buffer());
        // All seventeen ints go out in slot order, so the reader must take them in that order.
        for (int value : values) {
            buf.writeInt(value);
        }
        NetworkManager.sendToPlayer(player, new class_2960("dotcoinmod", "coin_data"), buf);
    }
}
