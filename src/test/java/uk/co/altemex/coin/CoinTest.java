/*
 * Runs coin conversion and tooltips against a freshly started mod: GameTest rewrites the default
 * config before each test, the test puts coins in the main hand, calls use or the tooltip builder,
 * and compares chat messages, tooltip lines and the stacks dropped into the world. Several tests
 * change shared static state, the coin items or DCM.modConfig, and count on the next start() to
 * reapply the config.
 */
package uk.co.altemex.coin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5250;

import org.junit.jupiter.api.Test;

import uk.co.altemex.coin.item.ModItems;

class CoinTest extends GameTest
{
    @Test
    void startWritesTheDefaultsOrReadsTheConfigFile() throws IOException
    {
        // Pretty printing puts a space after the colon, which this text search depends on.
        assertTrue(Files.readString(CONFIG).contains("\"conversionRate\": 100"));
        // The registry holds the very instance the supplier returns.
        assertSame(ModItems.TOKEN.get(), class_2378.field_11142.get(new class_2960("dotcoinmod", "token")));
        assertSame(ModItems.TOPAZ_COIN.get(), class_2378.field_11142.get(new class_2960("dotcoinmod", "topaz_coin")));

        // Only three coinConfig keys are given; every other setting keeps its default.
        Files.writeString(CONFIG, "{\"coinConfig\": {\"conversionRate\": 10, \"coinConversionOrder\": [\"copper\", \"iron\", \"gold\"], \"ironDisabled\": true}}");
        DCM.init();
        assertTrue(ModItems.IRON_COIN.get().isDisabled);
        // With iron disabled copper links straight to gold, and as the lowest tier it shows no
        // sneak line.
        assertEquals(List.of("Right-click to convert to Gold Coin"), tooltip(ModItems.COPPER_COIN));
        hold(ModItems.COPPER_COIN, 10);
        use(ModItems.COPPER_COIN);
        // At a rate of 10, ten copper make one gold.
        assertEquals(List.of("1 dotcoinmod:gold_coin"), dropped());
    }

    @Test
    void hoverNamesTheSuperiorAndInferiorCoins()
    {
        // The upward line comes first, then the sneak line for the tier below.
        assertEquals(List.of("Right-click to convert to Gold Coin", "Sneak and right-click to convert to Copper Coin"),
                tooltip(ModItems.IRON_COIN));
    }

    @Test
    void hoverShowsOnlyWhatTheCoinAllows()
    {
        assertEquals(List.of("Right-click to convert to Iron Coin"), tooltip(ModItems.COPPER_COIN));
        // The token is in no conversion order, so it shows nothing.
        assertEquals(List.of(), tooltip(ModItems.TOKEN));
        ModItems.GOLD_COIN.get().setConversionRate(0);
        assertEquals(List.of("Coin conversion is disabled"), tooltip(ModItems.GOLD_COIN));
        // Disabling outranks a zero rate in the tooltip.
        ModItems.GOLD_COIN.get().isDisabled(1);
        assertEquals(List.of("This coin is disabled"), tooltip(ModItems.GOLD_COIN));
        // The first tooltip line must carry this formatting constant.
        assertEquals(class_124.field_1061, ((class_5250) tooltipLines(ModItems.GOLD_COIN).get(0)).formatting);
    }

    @Test
    void rightClickConvertsUp()
    {
        class_1799 held = hold(ModItems.COPPER_COIN, 130);
        use(ModItems.COPPER_COIN);
        assertEquals(30, held.method_7947());
        // 130 copper at a rate of 100: one iron is paid out and 30 stay in the hand.
        assertEquals(List.of("1 dotcoinmod:iron_coin"), dropped());

        // a rate above one stack counts the coins elsewhere too, the held ones first
        class_1799 other = new class_1799(ModItems.COPPER_COIN.get());
        other.method_7939(80);
        player.method_31548().field_7547.add(other);
        use(ModItems.COPPER_COIN);
        // 30 held plus 80 elsewhere is 110: all 30 held go first, then 70 of the other stack,
        // leaving 10.
        assertEquals(List.of(0, 10), List.of(held.method_7947(), other.method_7947()));
        assertEquals(List.of("1 dotcoinmod:iron_coin"), dropped());
    }

    @Test
    void rightClickThatCannotConvert()
    {
        class_1799 held = hold(ModItems.COPPER_COIN, 99);
        use(ModItems.COPPER_COIN);
        // 99 is one short, so a message is sent and nothing is taken.
        assertEquals(List.of("You need 100 coins to convert"), told());

        // A client-side world, where use does nothing and says nothing.
        player.field_6002 = new class_1937(true, world.method_27983());
        use(ModItems.COPPER_COIN);
        player.field_6002 = world;
        ModItems.COPPER_COIN.get().isDisabled(true);
        // A disabled coin is refused without a message.
        use(ModItems.COPPER_COIN);
        ModItems.IRON_COIN.get().setConversionRate(0);
        // The hand still holds copper, but the iron item's zero rate is what is reported.
        use(ModItems.IRON_COIN);
        assertEquals(List.of("You need 100 coins to convert", "Coin conversion is disabled"), told());
        assertEquals(99, held.method_7947());
        // None of the refused uses consumed or dropped anything.
        assertEquals(List.of(), dropped());
    }

    @Test
    void sneakRightClickConvertsDown()
    {
        player.method_5660(true);
        class_1799 held = hold(ModItems.IRON_COIN, 2);
        use(ModItems.IRON_COIN);
        assertEquals(1, held.method_7947());
        // Sneaking breaks one iron into 100 copper.
        assertEquals(List.of("100 dotcoinmod:copper_coin"), dropped());

        held = hold(ModItems.COPPER_COIN, 2);
        use(ModItems.COPPER_COIN);
        assertEquals(2, held.method_7947());
        // Copper has no tier below, so sneaking leaves the stack whole.
        assertEquals(List.of(), dropped());
    }

    @Test
    void relinkingSkipsDisabledCoinsAndLeavesTheOthers()
    {
        // Links tin to copper at 50 before the later relink.
        ModItems.updateCoinConversions(50, new String[] {"tin", "copper"});
        // These int flags leave copper a valid target and disable gold, as the assertions below
        // show.
        ModItems.updateDisabledCoins(2, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Gold is disabled and lead unknown, so iron links past them to platinum, while tin,
        // absent from this order, keeps its link and its rate of 50.
        ModItems.updateCoinConversions(5, new String[] {"copper", "Iron", "GOLD", "platinum", "lead"});
        assertEquals(List.of("Right-click to convert to Platinum Coin", "Sneak and right-click to convert to Copper Coin"),
                tooltip(ModItems.IRON_COIN));
        hold(ModItems.IRON_COIN, 5);
        use(ModItems.IRON_COIN);
        hold(ModItems.TIN_COIN, 50);
        use(ModItems.TIN_COIN);
        assertEquals(List.of("1 dotcoinmod:platinum_coin", "1 dotcoinmod:copper_coin"), dropped());
    }
}
