/*
 * Answers the loot settings' questions by exact string match against DCM.modConfig, read afresh on
 * every call so a changed field counts at once, turns a mob's maximum health into a number of
 * rolls, and makes a coin stack from a currencyId. Nothing is cached, so DCM.init must have run
 * before any call.
 */
package uk.co.altemex.coin;

import dev.architectury.registry.registries.RegistrySupplier;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.class_1799;

import uk.co.altemex.coin.item.BasicCoin;
import uk.co.altemex.coin.item.ModItems;

/**
 * Config look-ups and coin stacks for the drop mixins.
 */
public class CoinUtil
{
    public static boolean isCurrentDimensionAllowed(String dimensionId)
    {
        // Ids must match exactly, case included; an empty whitelist allows no dimension.
        return Arrays.asList(DCM.modConfig.loot.dimensionWhitelist).contains(dimensionId);
    }

    public static boolean isEntityBlacklisted(String entityId)
    {
        return Arrays.asList(DCM.modConfig.loot.entityBlacklist).contains(entityId);
    }

    public static boolean isIncluded(String entityId)
    {
        return Arrays.asList(DCM.modConfig.loot.includedEntities).contains(entityId);
    }

    public static int getDropratesFor(String coinName)
    {
        // names match in any case; a coin with no rate gets weight 0
        for (Map.Entry<String, Integer> rate : DCM.modConfig.loot.droprates.coinDroprates.entrySet()) {
            if (rate.getKey().equalsIgnoreCase(coinName)) {
                // If the map holds the name twice in different cases, the first entry in iteration
                // order wins.
                return rate.getValue();
            }
        }
        return 0;
    }

    public static float dropLevelFromHealth(float maxHealth)
    {
        // one roll of the coin table per twenty health, a player's worth
        return maxHealth / 20;
    }

    public static class_1799 generateCoinStack(int currencyId, int count)
    {
        // The token is searched after every coin in ALL_COINS; the first item with this currencyId
        // wins, and finding none throws NoSuchElementException.
        BasicCoin coin = Stream.concat(ModItems.ALL_COINS.stream(), Stream.of(ModItems.TOKEN)).map(RegistrySupplier::get)
                .filter(item -> item.currencyId == currencyId).findFirst().orElseThrow();
        class_1799 stack = new class_1799(coin);
        // The count is taken as given here.
        stack.method_7939(count);
        return stack;
    }
}
