/*
 * Registers the coin items under the dotcoinmod id and links the convertible coins into a chain
 * that BasicCoin uses for its right-click exchange. updateDisabledCoins sets the disabled flags,
 * and updateCoinConversions reads those flags when it gives each coin its rate and its nearest
 * enabled lower and higher neighbours. The flags must therefore be set first, and the chain
 * rebuilt whenever they change. getCoinFromString is the name lookup both steps share. The coins
 * are registered item instances, so these static methods change the behaviour of every stack of a
 * coin.
 */
package uk.co.altemex.coin.item;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2378;

import uk.co.altemex.coin.DCM;

public class ModItems
{
    // the item register
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create("dotcoinmod", class_2378.field_25108);
    // order that coins are for conversion
    public static BasicCoin[] currencyOrder = new BasicCoin[4];

    // register items and make ID static
    public static final RegistrySupplier<BasicCoin> COPPER_COIN = ITEMS.register("copper_coin",
            () -> new BasicCoin(0, true));

    /**
     * Each lambda runs when the register creates its item, and BasicCoin's constructor copies the
     * config rate at that moment. After that, a rate change reaches a coin only through
     * setConversionRate, as updateCoinConversions does.
     */
    public static final RegistrySupplier<BasicCoin> IRON_COIN = ITEMS.register("iron_coin",
            () -> new BasicCoin(1, true));

    public static final RegistrySupplier<BasicCoin> GOLD_COIN = ITEMS.register("gold_coin",
            () -> new BasicCoin(2, true));

    public static final RegistrySupplier<BasicCoin> PLATINUM_COIN = ITEMS.register("platinum_coin",
            () -> new BasicCoin(3, true));

    /**
     * The token is built with canConvert false. It is left out of ALL_COINS and has no name in
     * getCoinFromString, so none of the update methods here touch it. Its ID of 4 also means
     * currencyId is not a coin's index in ALL_COINS: tin has ID 5 but index 4.
     */
    public static final RegistrySupplier<BasicCoin> TOKEN = ITEMS.register("token",
            () -> new BasicCoin(4, false));

    public static final RegistrySupplier<BasicCoin> TIN_COIN = ITEMS.register("tin_coin",
            () -> new BasicCoin(5, true));

    public static final RegistrySupplier<BasicCoin> NICKEL_COIN = ITEMS.register("nickel_coin",
            () -> new BasicCoin(6, true));

    public static final RegistrySupplier<BasicCoin> SILVER_COIN = ITEMS.register("silver_coin",
            () -> new BasicCoin(7, true));

    public static final RegistrySupplier<BasicCoin> STEEL_COIN = ITEMS.register("steel_coin",
            () -> new BasicCoin(8, true));

    public static final RegistrySupplier<BasicCoin> BRONZE_COIN = ITEMS.register("bronze_coin",
            () -> new BasicCoin(9, true));

    public static final RegistrySupplier<BasicCoin> BRASS_COIN = ITEMS.register("brass_coin",
            () -> new BasicCoin(10, true));

    public static final RegistrySupplier<BasicCoin> OSMIUM_COIN = ITEMS.register("osmium_coin",
            () -> new BasicCoin(11, true));

    public static final RegistrySupplier<BasicCoin> DIAMOND_COIN = ITEMS.register("diamond_coin",
            () -> new BasicCoin(12, true));

    public static final RegistrySupplier<BasicCoin> EMERALD_COIN = ITEMS.register("emerald_coin",
            () -> new BasicCoin(13, true));

    public static final RegistrySupplier<BasicCoin> RUBY_COIN = ITEMS.register("ruby_coin",
            () -> new BasicCoin(14, true));

    public static final RegistrySupplier<BasicCoin> SAPPHIRE_COIN = ITEMS.register("sapphire_coin",
            () -> new BasicCoin(15, true));

    public static final RegistrySupplier<BasicCoin> TOPAZ_COIN = ITEMS.register("topaz_coin",
            () -> new BasicCoin(16, true));

    // list to keep track of all convertible coins
    public static List<RegistrySupplier<BasicCoin>> ALL_COINS = Arrays.asList(
            COPPER_COIN,
            IRON_COIN,
            GOLD_COIN,
            PLATINUM_COIN,
            TIN_COIN,
            NICKEL_COIN,
            SILVER_COIN,
            STEEL_COIN,
            BRONZE_COIN,
            BRASS_COIN,
            OSMIUM_COIN,
            DIAMOND_COIN,
            EMERALD_COIN,
            RUBY_COIN,
            SAPPHIRE_COIN,
            TOPAZ_COIN
    );
    /**
     * Read from the config when ModItems is first loaded, so DCM.modConfig must already be set by
     * then. Until updateCoinConversions replaces it with the filtered copy, it may still hold
     * names that match no coin.
     */
    public static String[] coinConfigOrder = DCM.modConfig.coinConfig.coinConversionOrder;

    /**
     * Applies conversionRate to every listed coin and relinks it; coins missing from
     * conversionOrder keep their earlier rate and links. Entries must be non-null, because the
     * lookup upper-cases them. Example: for copper, iron, gold with iron disabled, copper links up
     * to gold and gold links down to copper, while iron itself still gets copper below and gold
     * above.
     */
    public static void updateCoinConversions(int conversionRate, String[] conversionOrder)
    {
        // Names that match no case in getCoinFromString are left out. If a name appears twice,
        // its links come from its later position.
        coinConfigOrder = Arrays.stream(conversionOrder).filter(name -> getCoinFromString(name) != null).toArray(String[]::new);
        for (int i = 0; i < coinConfigOrder.length; i++) {
            // get the coin to work with
            RegistrySupplier<BasicCoin> current = getCoinFromString(coinConfigOrder[i]);
            // set the new conversion rate
            current.get().setConversionRate(conversionRate);
            // set the new superior and inferior conversion after skipping disabled coins
            class_1792 inferiorCurrency = null;
            class_1792 superiorCurrency = null;

            // default to no superior or inferior, overwrite as one is hit
            int inferiorCurrencyCountDown = 1;
            BasicCoin c;

            // inferior
            while ((inferiorCurrency == null) && (i - inferiorCurrencyCountDown >= 0)) {
                // getCoinFromString cannot return null here, because the filter kept only names it
                // matches. The search steps down one position at a time past disabled coins. If it
                // runs past index 0, inferiorCurrency stays null and this coin offers no sneaking
                // conversion.
                c = getCoinFromString(coinConfigOrder[i - inferiorCurrencyCountDown]).get();
                if (!c.isDisabled) {
                    inferiorCurrency = c;
                    break;
                } else {
                    inferiorCurrencyCountDown += 1;
                }
            }

            // superior
            int indexOffset = 1;
            // Mirrors the downward search: the first enabled coin above wins. The highest enabled
            // coin ends with no superior, so BasicCoin skips the upward exchange for it.
            while ((superiorCurrency == null) && (i + indexOffset < coinConfigOrder.length)) {
                c = getCoinFromString(coinConfigOrder[i + indexOffset]).get();
                if (!c.isDisabled) {
                    superiorCurrency = c;
                    break;
                } else {
                    indexOffset += 1;
                }
            }
            // set inferior/superior currencies
            current.get().setCurrencyConversions(superiorCurrency, inferiorCurrency);
        }
    }

    /**
     * Only sets flags on the item instances and does not recompute conversion links.
     * updateCoinConversions has to run afterwards for the link search to skip the newly disabled
     * coins. Arguments are positional and follow ALL_COINS order, with tin right after platinum.
     */
    public static void updateDisabledCoins(
            boolean copperDisabled,
            boolean ironDisabled,
            boolean goldDisabled,
            boolean platinumDisabled,
            boolean tinDisabled,
            boolean nickelDisabled,
            boolean silverDisabled,
            boolean steelDisabled,
            boolean bronzeDisabled,
            boolean brassDisabled,
            boolean osmiumDisabled,
            boolean diamondDisabled,
            boolean emeraldDisabled,
            boolean rubyDisabled,
            boolean sapphireDisabled,
            boolean topazDisabled
    )
    {
        COPPER_COIN.get().isDisabled(copperDisabled);
        IRON_COIN.get().isDisabled(ironDisabled);
        GOLD_COIN.get().isDisabled(goldDisabled);
        PLATINUM_COIN.get().isDisabled(platinumDisabled);
        TIN_COIN.get().isDisabled(tinDisabled);
        NICKEL_COIN.get().isDisabled(nickelDisabled);
        SILVER_COIN.get().isDisabled(silverDisabled);
        STEEL_COIN.get().isDisabled(steelDisabled);
        BRONZE_COIN.get().isDisabled(bronzeDisabled);
        BRASS_COIN.get().isDisabled(brassDisabled);
        OSMIUM_COIN.get().isDisabled(osmiumDisabled);
        DIAMOND_COIN.get().isDisabled(diamondDisabled);
        EMERALD_COIN.get().isDisabled(emeraldDisabled);
        RUBY_COIN.get().isDisabled(rubyDisabled);
        SAPPHIRE_COIN.get().isDisabled(sapphireDisabled);
        TOPAZ_COIN.get().isDisabled(topazDisabled);
    }

    public static void updateDisabledCoins(
            int copperDisabled,
            int ironDisabled,
            int goldDisabled,
            int platinumDisabled,
            int tinDisabled,
            int nickelDisabled,
            int silverDisabled,
            int steelDisabled,
            int bronzeDisabled,
            int brassDisabled,
            int osmiumDisabled,
            int diamondDisabled,
            int emeraldDisabled,
            int rubyDisabled,
            int sapphireDisabled,
            int topazDisabled
    )
    {
        // Only a value of exactly 1 disables a coin; 0, 2 or -1 all leave it enabled.
        updateDisabledCoins(
                copperDisabled == 1,
                ironDisabled == 1,
                goldDisabled == 1,
                platinumDisabled == 1,
                tinDisabled == 1,
                nickelDisabled == 1,
                silverDisabled == 1,
                steelDisabled == 1,
                bronzeDisabled == 1,
                brassDisabled == 1,
                osmiumDisabled == 1,
                diamondDisabled == 1,
                emeraldDisabled == 1,
                rubyDisabled == 1,
                sapphireDisabled == 1,
                topazDisabled == 1
        );
    }

    /**
     * Returns null for any name outside the sixteen convertible coins, including the token.
     */
    public static RegistrySupplier<BasicCoin> getCoinFromString(String str)
    {
        // Upper-casing makes the match ignore case, so gold and Gold both resolve. Surrounding
        // spaces are not trimmed, so " gold" gives null, and a null argument throws here.
        switch (str.toUpperCase()) {
            case "COPPER":
                return COPPER_COIN;
            case "IRON":
                return IRON_COIN;
            case "GOLD":
                return GOLD_COIN;
            case "PLATINUM":
                return PLATINUM_COIN;
            case "TIN":
                return TIN_COIN;
            case "NICKEL":
                return NICKEL_COIN;
            case "SILVER":
                return SILVER_COIN;
            case "STEEL":
                return STEEL_COIN;
            case "BRONZE":
                return BRONZE_COIN;
            case "BRASS":
                return BRASS_COIN;
            case "OSMIUM":
                return OSMIUM_COIN;
            case "DIAMOND":
                return DIAMOND_COIN;
            case "EMERALD":
                return EMERALD_COIN;
            case "RUBY":
                return RUBY_COIN;
            case "SAPPHIRE":
                return SAPPHIRE_COIN;
            case "TOPAZ":
                return TOPAZ_COIN;
            default:
                return null;
        }
    }
}
