// Replacement for Architectury's NetworkManager: a packet sent to a player reaches that stand-in player at once.
package dev.architectury.networking;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class NetworkManager
{
    public static void sendToPlayer(class_3222 player, class_2960 id, class_2540 buf)
    {
        // Stored on the player, not sent; a later packet with the same id replaces it.
        player.received.put(id, buf);
    }
}
