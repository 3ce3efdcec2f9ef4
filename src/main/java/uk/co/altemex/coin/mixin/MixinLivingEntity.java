/*
 * Runs a chain of config checks when a living entity dies and, on the server side only, may roll
 * coin drops for it. The checks go in this order: coin drops are enabled, the dimension is
 * allowed, and the entity is not blacklisted. After that, either the entity is on the include
 * list, or it must pass the spawner rule and the hostile-only rule. dropCoins then builds one
 * weight per entry in coinConversionOrder and shifts those weights by max health. It then rolls a
 * one-pool loot table dropLevel times and drops every resulting stack from the dying entity.
 */
package uk.co.altemex.coin.mixin;

import dev.architectury.registry.registries.RegistrySupplier;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_125;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_173;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1937;
import net.minecraft.class_221;
import net.minecraft.class_3218;
import net.minecraft.class_44;
import net.minecraft.class_47;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_77;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import uk.co.altemex.coin.CoinUtil;
import uk.co.altemex.coin.DCM;
import uk.co.altemex.coin.item.BasicCoin;
import uk.co.altemex.coin.item.ItemLikeAsSpecificItem;
import uk.co.altemex.coin.item.ModItems;

/**
 * Hooks coin drops into the death of every living entity, so anything killed can drop coins if the
 * config checks below pass.
 */
@Mixin(class_1309.class)
public abstract class MixinLivingEntity {

	/**
	 * HEAD injection runs before any of die's own code.
	 */
	@Inject(method = "die", at = @At("HEAD"))
	public void onDeath(class_1282 source, CallbackInfo callback) {
		class_1937 world = getInstance().field_6002;
		// Coins are only generated on the server.
		if(!world.method_8608()) {
			// Included entities skip the spawner and hostile checks but still need the dimension
			// and blacklist checks to pass.
			boolean shouldDropCoins = false;
			if(DCM.modConfig.coinConfig.enableCoinDrops) {
				if(CoinUtil.isCurrentDimensionAllowed(world.method_27983().method_29177().toString())) {
					String entityName = getInstance().method_5653();
					if(!CoinUtil.isEntityBlacklisted(entityName)) {
						if(!CoinUtil.isIncluded(entityName)) {
							// entities from spawners only drop coins when the config allows it
							if((!DCM.modConfig.loot.lootFromSpawnerEntities && !getInstance().method_5752().contains("spawnedFromSpawner")) || DCM.modConfig.loot.lootFromSpawnerEntities) {
								if(DCM.modConfig.coinConfig.onlyHostileDrops) {
									// With onlyHostileDrops set, only entities whose category
									// equals field_6302 qualify.
									if(getInstance().method_5864().method_5891() == class_1311.field_6302) {
										shouldDropCoins = true;
									}
								} else {
									shouldDropCoins = true;
								}
							}
						} else {
							shouldDropCoins = true;
						}
					}
				}
			}
			if(shouldDropCoins) {
				this.dropCoins(source);
			}
		}
	}

	private void dropCoins(class_1282 source) {
		// dropLevel is a float, so the roll loop below runs ceil(dropLevel) times, for example
		// three rolls for 2.5.
		float dropLevel = CoinUtil.dropLevelFromHealth(getInstance().method_6063());
		// Weight shift per tier, from the max health rounded up in steps of ten: 25 gives 3, 100
		// gives 10.
		int dropMod = (int) Math.ceil(getInstance().method_6063()/10.0f);
		// Index i of dropWeights belongs to coinConversionOrder[i], and later steps rely on that
		// pairing.
		ArrayList<Integer> dropWeights = new ArrayList<>();
		for(int i = 0; i < DCM.modConfig.coinConfig.coinConversionOrder.length; i++) {
			dropWeights.add(CoinUtil.getDropratesFor(DCM.modConfig.coinConfig.coinConversionOrder[i]));
		}
		// Example with targets [20,50,100], max health 40 and dropMod 4: tier 0 loses 4, tier 1
		// matches and gains 4, and the loop stops. A first-tier match changes nothing, and health
		// above every target lowers all weights.
		if(DCM.modConfig.loot.droprates.enableHealthDroprates && DCM.modConfig.loot.droprates.dropboostHealth.length == DCM.modConfig.coinConfig.coinConversionOrder.length) {
			float maxHealth = getInstance().method_6063(), lastMaxHealthCheck = 0;
			for(int i = 0; i < DCM.modConfig.loot.droprates.dropboostHealth.length; i++) {
				int dropboostTarget = DCM.modConfig.loot.droprates.dropboostHealth[i];
				if(maxHealth > lastMaxHealthCheck && maxHealth <= dropboostTarget) {
					if(i != 0) {
						dropWeights.set(i, dropWeights.get(i) + dropMod);
					}
					break;
				} else {
					lastMaxHealthCheck = dropboostTarget;
					dropWeights.set(i, dropWeights.get(i) - dropMod);
				}
			}
		}
		// A null source produces no drops at all.
		if(source != null) {
			class_1937 world = getInstance().field_6002;
			// The looting cap is rolled with bound lootingBonusMax+1, plus one so that a zero roll
			// still allows a bonus.
			int lootingEnchant = world.field_9229.method_43048(DCM.modConfig.loot.droprates.lootingBonusMax+1)+1;
			class_55.class_56 coinPool = class_55.method_347().method_352(class_44.method_32448(1.0f)).method_356(class_221.method_939());
			for(int i = 0; i < DCM.modConfig.coinConfig.coinConversionOrder.length; i++) {
				// Index i still matches dropWeights when unknown names and disabled coins are skipped.
				RegistrySupplier<BasicCoin> supplier = ModItems.getCoinFromString(DCM.modConfig.coinConfig.coinConversionOrder[i]);
				// A disabled coin still keeps its weight slot, so later coins stay aligned.
				if(supplier == null) continue;
				BasicCoin coin = supplier.get();
				if(!coin.isDisabled) {
					coinPool.method_351(class_77.method_411(new ItemLikeAsSpecificItem(coin))
							.method_437(dropWeights.get(i)));
				}
			}
			// looting bonus, capped at the rolled looting level
			coinPool.method_353(class_125.method_547(class_44.method_32448(1.0f)).method_551(lootingEnchant));
			if(DCM.modConfig.loot.droprates.shouldDropRandomExtra) {
				// randValue runs from 1 to dropExtraLimit and is passed to the same builder call
				// that set the single roll above.
				int randValue = new Random().nextInt(DCM.modConfig.loot.droprates.dropExtraLimit)+1;
				coinPool.method_352(class_44.method_32448(randValue));
			}
			
			class_52 coinTable = class_52.method_324().method_336(coinPool).method_338();
			// The cast holds because onDeath only reaches this point on the server side.
			class_47.class_48 contextBuilder = new class_47.class_48((class_3218) getInstance().field_6002);
			contextBuilder = contextBuilder
					.method_312(class_181.field_1226, this.getInstance())
					.method_312(class_181.field_24424, getInstance().method_19538())
					.method_312(class_181.field_1231, source)
					.method_306(class_181.field_1230, source.method_5529())
					.method_306(class_181.field_1227, source.method_5526());
			// Player-only parameters are added only when the attacker is a player.
			if(source.method_5529() instanceof class_1657) {
				class_1657 player = (class_1657) source.method_5529();
				contextBuilder = contextBuilder.method_312(class_181.field_1233, player).method_303(player.method_7292());
			}
			// Each pass rebuilds the context and rolls the whole table again.
			for(int i = 0; i < dropLevel; i++) {
				List<class_1799> droppedItems = coinTable.method_319(contextBuilder.method_309(class_173.field_1173));
				droppedItems.forEach(this.getInstance()::method_5775);
			}
		}
	}

	/**
	 * Mixin classes are not subtypes at compile time, so the cast must pass through Object.
	 */
	private class_1309 getInstance() {
		return (class_1309) (Object) this;
	}
}
