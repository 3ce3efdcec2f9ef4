/*
 * Kills mobs with the test player as the damage source and reads the coin stacks left in the
 * world, covering each loot setting that can stop a drop and how maximum health sets the number of
 * rolls and shifts the coin chosen. Each test starts from the default config and changes
 * DCM.modConfig fields directly, which take effect on the next kill.
 */
package uk.co.altemex.coin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

import org.junit.jupiter.api.Test;

import uk.co.altemex.coin.item.ModItems;

class DropTest extends GameTest
{
    /**
     * The two entity types differ in spawn group; only the zombie's counts as hostile, as the
     * cow's lack of drops shows.
     */
    static final class_1299<class_1309> ZOMBIE = new class_1299<>("minecraft:zombie", class_1311.field_6302);
    static final class_1299<class_1309> COW = new class_1299<>("minecraft:cow", class_1311.field_6294);

    List<String> kill(class_1309 mob)
    {
        // A damage source naming the player makes this a player kill.
        mob.die(new class_1282(player));
        // Returns and clears the test world's drops, so each call sees only this death.
        return dropped();
    }

    class_1309 zombie(float health)
    {
        return new class_1309(ZOMBIE, world, health);
    }

    @Test
    void aMobKilledByThePlayerDropsACoinOfTheOrder()
    {
        DCM.modConfig.coinConfig.coinConversionOrder = new String[] {"copper", "iron", "gold", "platinum", "lead"};
        // 20 health is exactly one roll, so exactly one coin falls; lead, not being a coin, never
        // appears.
        List<String> drops = kill(zombie(20));
        assertEquals(1, drops.size());
        assertTrue(List.of("1 dotcoinmod:copper_coin", "1 dotcoinmod:iron_coin", "1 dotcoinmod:gold_coin", "1 dotcoinmod:platinum_coin")
                .contains(drops.get(0)));
    }

    @Test
    void onlyMobsThatPassTheConfigDrop()
    {
        ModConfig config = DCM.modConfig;
        // A cow is not hostile, so the default onlyHostileDrops stops it.
        assertEquals(0, kill(new class_1309(COW, world, 20)).size());
        config.loot.includedEntities = new String[] {"minecraft:cow"};
        // Listing the cow overrides the hostile-only rule.
        assertEquals(1, kill(new class_1309(COW, world, 20)).size());
        config.coinConfig.onlyHostileDrops = false;
        config.loot.includedEntities = new String[] {};
        assertEquals(1, kill(new class_1309(COW, world, 20)).size());

        class_1309 spawned = zombie(20);
        // This tag marks the mob as spawned by a spawner, which blocks its drop by default.
        spawned.method_5752().add("spawnedFromSpawner");
        assertEquals(0, kill(spawned).size());
        config.loot.lootFromSpawnerEntities = true;
        assertEquals(1, kill(spawned).size());

        config.loot.entityBlacklist = new String[] {"minecraft:zombie"};
        config.loot.includedEntities = new String[] {"minecraft:zombie"};
        // The blacklist beats the include list.
        assertEquals(0, kill(zombie(20)).size());
        config.loot.entityBlacklist = new String[] {};
        // The moon dimension is not whitelisted; this mob's own world is read, since dropped()
        // only sees the test world.
        class_1309 elsewhere = new class_1309(ZOMBIE, new class_1937(false, new class_5321<>(new class_2960("minecraft", "moon"))), 20);
        elsewhere.die(new class_1282(player));
        assertEquals(List.of(), elsewhere.field_6002.dropped);
        // A client-side world never drops coins.
        class_1309 client = new class_1309(ZOMBIE, new class_1937(true, world.method_27983()), 20);
        client.die(new class_1282(player));
        assertEquals(List.of(), client.field_6002.dropped);
        config.coinConfig.enableCoinDrops = false;
        assertEquals(0, kill(zombie(20)).size());
    }

    @Test
    void healthSetsTheRollsAndShiftsTheWeights()
    {
        ModConfig.Droprates rates = DCM.modConfig.loot.droprates;
        // Only copper is weighted, and the upper-case key still matches.
        rates.coinDroprates = Map.of("COPPER", 6);
        // 60 health: three rolls, and the weight of the tiers below 60 moves to gold
        assertEquals(Collections.nCopies(3, "1 dotcoinmod:gold_coin"), kill(zombie(60)));
        // no shift without one threshold per coin, nor with the boosts off; 41 health still rolls three times
        rates.dropboostHealth = new int[] {20, 50, 100};
        // dropLevelFromHealth gives 41 / 20 = 2.05 here.
        assertEquals(Collections.nCopies(3, "1 dotcoinmod:copper_coin"), kill(zombie(41)));
        rates.dropboostHealth = new int[] {20, 50, 100, 200};
        rates.enableHealthDroprates = false;
        // With the boosts off, the same three rolls all stay copper.
        assertEquals(Collections.nCopies(3, "1 dotcoinmod:copper_coin"), kill(zombie(41)));
        ModItems.updateDisabledCoins(true, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        // Disabling copper, the only weighted coin, leaves every roll empty.
        assertEquals(List.of(), kill(zombie(41)));
    }
}
