/*
 * Starts the mod: reads config/dotcoinmod.json through Gson into the static modConfig, or writes
 * the defaults there when the file is absent, then registers the items and hands the coin settings
 * to ModItems. Calling it again rereads the file and reapplies the disabled flags and conversions,
 * which the tests rely on.
 */
package uk.co.altemex.coin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import uk.co.altemex.coin.item.ModItems;

/**
 * The common entry of the mod, called once by the loader.
 */
public class DCM
{
    /**
     * Null until init runs; the config helpers read it directly on every call.
     */
    public static ModConfig modConfig;

    public static void init()
    {
        // the config must be read before ModItems is first touched
        Path path = Path.of("config", "dotcoinmod.json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            if (Files.exists(path)) {
                try (Reader reader = Files.newBufferedReader(path)) {
                    modConfig = gson.fromJson(reader, ModConfig.class);
                }
            } else {
                // first start: write the defaults
                modConfig = new ModConfig();
                Files.createDirectories(path.getParent());
                Files.writeString(path, gson.toJson(modConfig));
            }
        } catch (IOException e) {
            // Wrapped unchecked, so a read or write failure stops init before any item is
            // registered.
            throw new UncheckedIOException(e);
        }
        ModItems.ITEMS.register();
        ModConfig.CoinConfig coins = modConfig.coinConfig;
        // Passed positionally, so this order must match the parameters of updateDisabledCoins.
        ModItems.updateDisabledCoins(coins.copperDisabled, coins.ironDisabled, coins.goldDisabled, coins.platinumDisabled,
                coins.tinDisabled, coins.nickelDisabled, coins.silverDisabled, coins.steelDisabled, coins.bronzeDisabled,
                coins.brassDisabled, coins.osmiumDisabled, coins.diamondDisabled, coins.emeraldDisabled, coins.rubyDisabled,
                coins.sapphireDisabled, coins.topazDisabled);
        // Runs after the disabled flags, so the relinking can skip coins just disabled; with iron
        // disabled and the order copper, iron, gold, copper converts straight to gold.
        ModItems.updateCoinConversions(coins.conversionRate, coins.coinConversionOrder);
    }
}
