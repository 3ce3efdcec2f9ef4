/*
 * Base for the tests: each instance makes an overworld server world with one player, and before
 * every test deletes the config file and reruns DCM.init so the defaults are written afresh and
 * pushed into the shared static state. The helpers call the coin items' use and tooltip methods
 * directly with the player's main hand and read back tooltips, chat messages and drops as strings.
 */
package uk.co.altemex.coin;

import dev.architectury.registry.registries.RegistrySupplier;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

import org.junit.jupiter.api.BeforeEach;

import uk.co.altemex.coin.item.BasicCoin;

/**
 * Starts the mod as the loader does, with the default config, in an overworld with one server player.
 */
abstract class GameTest
{
    /**
     * The same relative path DCM.init reads, so the tests share the mod's config folder in the
     * working directory.
     */
    static final Path CONFIG = Path.of("config", "dotcoinmod.json");
    final class_3218 world = new class_3218(new class_5321<>(new class_2960("minecraft", "overworld")));
    final class_3222 player = new class_3222(world);

    @BeforeEach
    void start() throws IOException
    {
        // Forcing the first-start branch undoes whatever the previous test changed in the file or
        // in modConfig.
        Files.deleteIfExists(CONFIG);
        DCM.init();
    }

    class_1799 hold(RegistrySupplier<BasicCoin> coin, int count)
    {
        class_1799 stack = new class_1799(coin.get());
        stack.method_7939(count);
        player.method_6122(class_1268.field_5808, stack);
        // The live stack in the hand is returned, so a test can watch its count fall.
        return stack;
    }

    void use(RegistrySupplier<BasicCoin> coin)
    {
        // Uses the player's current world, so swapping it for a client world changes the outcome.
        coin.get().method_7836(player.field_6002, player, class_1268.field_5808);
    }

    List<class_2561> tooltipLines(RegistrySupplier<BasicCoin> coin)
    {
        List<class_2561> lines = new ArrayList<>();
        // No stack and no flag are passed, only the world and the list to fill.
        coin.get().method_7851(null, world, lines, null);
        return lines;
    }

    List<String> tooltip(RegistrySupplier<BasicCoin> coin)
    {
        return tooltipLines(coin).stream().map(class_2561::getString).toList();
    }

    List<String> told()
    {
        return player.messages.stream().map(class_2561::getString).toList();
    }

    List<String> dropped()
    {
        List<String> stacks = world.dropped.stream().map(Object::toString).toList();
        // Cleared on read, so each call reports only the drops since the last one.
        world.dropped.clear();
        return stacks;
    }
}
