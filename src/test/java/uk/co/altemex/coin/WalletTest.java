/*
 * Checks the wallet every player carries: saving it into the player's NBT as coinslot0 to
 * coinslot16 with the pickup flag, loading it back, the walletEnabled switch, and emptying it into
 * world drops on death with a zeroed coin_data packet to the client.
 */
package uk.co.altemex.coin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import uk.co.altemex.coin.entity.PlayerEntityExtension;

class WalletTest extends GameTest
{
    static PlayerEntityExtension wallet(class_1657 player)
    {
        // Works only because the mixin adds the interface to the player class; without it this
        // cast throws ClassCastException.
        return (PlayerEntityExtension) player;
    }

    @Test
    void walletIsSavedAndLoadedWithThePlayer()
    {
        // Slot n holds n + 1, so a shifted slot shows at once.
        wallet(player).getCoinData().setAll(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17);
        wallet(player).setAutoPickup(0);
        class_2487 tag = new class_2487();
        player.addAdditionalSaveData(tag);
        // The last slot, index 16, is saved under coinslot16.
        assertEquals(17, tag.method_10550("coinslot16"));
        class_3222 loaded = new class_3222(world);
        loaded.readAdditionalSaveData(tag);
        for (int slot = 0; slot < 17; slot++) {
            assertEquals(slot + 1, wallet(loaded).getCoinData().getValue(slot));
        }
        // The off state from setAutoPickup(0) survives a save and load.
        assertFalse(wallet(loaded).isAutoPickupEnabled());
    }

    @Test
    void walletSaveRules()
    {
        class_2487 tag = new class_2487();
        tag.method_10569("coinslot3", 4);
        player.readAdditionalSaveData(tag);
        // A tag without a pickup entry loads with pickup on.
        assertTrue(wallet(player).isAutoPickupEnabled());
        wallet(player).setAutoPickup(2);
        // 2 turns pickup off as 0 does.
        assertFalse(wallet(player).isAutoPickupEnabled());
        // A slot present in the tag is read back even when the others are absent.
        assertEquals(4, wallet(player).getCoinData().getValue(3));

        DCM.modConfig.gui.walletEnabled = false;
        class_2487 saved = new class_2487();
        player.addAdditionalSaveData(saved);
        // With the wallet off, no slot is written.
        assertFalse(saved.method_10545("coinslot3"));
        player.readAdditionalSaveData(saved);
        // Loading a tag without slots leaves the count in memory untouched rather than zeroing it.
        assertEquals(4, wallet(player).getCoinData().getValue(3));
        wallet(player).setCoinData(null);
        // After a null is set, the getter hands back an empty wallet.
        assertEquals(0, wallet(player).getCoinData().getValue(3));
    }

    @Test
    void walletIsDroppedAndClearedWhenThePlayerDies()
    {
        wallet(player).getCoinData().setAll(5, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 7);
        player.die(new class_1282(null));
        // Only non-zero slots drop, in slot order: slot 0 copper, slot 4 token, slot 16 topaz.
        assertEquals(List.of("5 dotcoinmod:copper_coin", "2 dotcoinmod:token", "7 dotcoinmod:topaz_coin"), dropped());
        class_2540 sent = player.received.get(new class_2960("dotcoinmod", "coin_data"));
        for (int slot = 0; slot < 17; slot++) {
            assertEquals(0, wallet(player).getCoinData().getValue(slot));
            // Both the wallet and the packet sent to the client hold seventeen zeros.
            assertEquals(0, sent.readInt());
        }
    }

    @Test
    void walletStaysWhenItIsNotDropped()
    {
        player.die(new class_1282(null));
        // Dying with an empty wallet sends no packet.
        assertEquals(List.of(), player.received.keySet().stream().toList());
        DCM.modConfig.loot.dropCoinsOnPlayerDeath = false;
        wallet(player).getCoinData().setValue(0, 5);
        player.die(new class_1282(null));
        DCM.modConfig.loot.dropCoinsOnPlayerDeath = true;
        DCM.modConfig.gui.walletEnabled = false;
        player.die(new class_1282(null));
        // Neither the death-drop switch nor the wallet switch being off lets the wallet drop or
        // clear.
        assertEquals(5, wallet(player).getCoinData().getValue(0));
        assertEquals(List.of(), dropped());
    }
}
