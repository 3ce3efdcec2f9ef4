// The example start: does the host's part once, as the game does with the mod loaded (run it with the
// agent), and prints what came back. Arguments: the held coin and its count.
package modloader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

import uk.co.altemex.coin.DCM;
import uk.co.altemex.coin.entity.CoinData;
import uk.co.altemex.coin.entity.PlayerEntityExtension;
import uk.co.altemex.coin.item.BasicCoin;
import uk.co.altemex.coin.item.ModItems;

public class Start
{
    public static void main(String[] args)
    {
        class_3218 world = new class_3218(new class_5321<>(new class_2960("minecraft", "overworld")));
        class_3222 player = new class_3222(world);
        DCM.init();
        BasicCoin coin = ModItems.getCoinFromString(args[0]).get();
        class_1799 held = new class_1799(coin);
        held.method_7939(Integer.parseInt(args[1]));
        player.method_6122(class_1268.field_5808, held);

        List<class_2561> tooltip = new ArrayList<>();
        coin.method_7851(held, world, tooltip, null);
        tooltip.forEach(line -> System.out.println("hover: " + line.getString()));
        coin.method_7836(world, player, class_1268.field_5808);
        report("right-click", player);
        player.method_5660(true);
        coin.method_7836(world, player, class_1268.field_5808);
        report("sneak right-click", player);

        class_1309 zombie = new class_1309(new class_1299<>("minecraft:zombie", class_1311.field_6302), world, 20);
        zombie.die(new class_1282(player));
        report("zombie killed by the player", player);

        CoinData wallet = ((PlayerEntityExtension) player).getCoinData();
        wallet.setAll(12, 0, 3, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        class_2487 tag = new class_2487();
        player.addAdditionalSaveData(tag);
        System.out.println("player saved: " + tag);
        class_3222 loaded = new class_3222(world);
        loaded.readAdditionalSaveData(tag);
        loaded.die(new class_1282(zombie));
        report("reloaded player died", loaded);
        CoinData after = ((PlayerEntityExtension) loaded).getCoinData();
        System.out.println("wallet after: " + Arrays.toString(IntStream.range(0, 17).map(after::getValue).toArray())
                + ", sent to the player on " + loaded.received.keySet());
    }

    private static void report(String step, class_1657 player)
    {
        System.out.println(step + ": holding " + player.method_5998(class_1268.field_5808) + ", dropped "
                + player.field_6002.dropped + ", told " + player.messages.stream().map(class_2561::getString).toList());
        player.field_6002.dropped.clear();
        player.messages.clear();
    }
}
