/*
 * Plain public fields that Gson maps to and from the JSON file, one nested object per section.
 * Field names are the JSON keys, so renaming a field sends its saved value back to the default.
 * The rest of the mod reads these fields live through DCM.modConfig.
 */
package uk.co.altemex.coin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The mod's settings, kept in config/dotcoinmod.json. Keys missing from the file keep these defaults.
 */
public class ModConfig
{
    public CoinConfig coinConfig = new CoinConfig();
    public Loot loot = new Loot();
    public Gui gui = new Gui();

    public static class CoinConfig
    {
        /**
         * Coins of one tier that make one of the next; with 100, 130 copper convert to 1 iron and
         * leave 30, and one iron breaks into 100 copper.
         */
        public int conversionRate = 100;
        /**
         * Lowest tier first; names match in any case, unknown names such as lead are ignored and
         * disabled coins are skipped.
         */
        public String[] coinConversionOrder = {"copper", "iron", "gold", "platinum"};
        public boolean enableCoinDrops = true;
        /**
         * A mob outside the hostile group then drops only if listed in includedEntities.
         */
        public boolean onlyHostileDrops = true;
        public boolean copperDisabled = false;
        public boolean ironDisabled = false;
        public boolean goldDisabled = false;
        public boolean platinumDisabled = false;
        public boolean tinDisabled = false;
        public boolean nickelDisabled = false;
        public boolean silverDisabled = false;
        public boolean steelDisabled = false;
        public boolean bronzeDisabled = false;
        public boolean brassDisabled = false;
        public boolean osmiumDisabled = false;
        public boolean diamondDisabled = false;
        public boolean emeraldDisabled = false;
        public boolean rubyDisabled = false;
        public boolean sapphireDisabled = false;
        public boolean topazDisabled = false;
    }

    public static class Loot
    {
        /**
         * Entities tagged spawnedFromSpawner drop nothing unless this is true.
         */
        public boolean lootFromSpawnerEntities = false;
        /**
         * When true, and the wallet is enabled, a dying player's wallet counts fall as item stacks
         * and the wallet is zeroed.
         */
        public boolean dropCoinsOnPlayerDeath = true;
        public String[] dimensionWhitelist = {"minecraft:overworld", "minecraft:the_nether", "minecraft:the_end"};
        /**
         * Checked before includedEntities: an id in both lists drops nothing.
         */
        public String[] entityBlacklist = {};
        public String[] includedEntities = {};
        public Droprates droprates = new Droprates();
    }

    public static class Droprates
    {
        /**
         * Roll weights by coin name; with only copper weighted, every roll gives copper unless the
         * health shift moves it.
         */
        public Map<String, Integer> coinDroprates = new LinkedHashMap<>(Map.of("copper", 60, "iron", 25, "gold", 10, "platinum", 5));
        public boolean enableHealthDroprates = true;
        /**
         * One health threshold per coin of the conversion order; with a different length the shift
         * is off, as three values against four coins show.
         */
        public int[] dropboostHealth = {20, 50, 100, 200};
        public int lootingBonusMax = 3;
        public boolean shouldDropRandomExtra = false;
        public int dropExtraLimit = 3;
    }

    public static class Gui
    {
        /**
         * When false the wallet is neither saved with the player nor emptied on death.
         */
        public boolean walletEnabled = true;
    }
}
