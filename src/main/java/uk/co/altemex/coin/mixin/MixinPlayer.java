/*
 * Keeps a per-player coin wallet and an autoPickup flag, and exposes them through
 * PlayerEntityExtension. When walletEnabled is set, the wallet is written after the player's own
 * save data as coinslot0 through coinslot16 plus autoPickup, and the same keys are read back after
 * loading. On the server, after dropEquipment, each slot becomes a coin stack and is dropped by
 * the player. The wallet is then zeroed and the change is sent to that player. getCoinData creates
 * a zeroed wallet on first use, so callers of it never receive null.
 */
package uk.co.altemex.coin.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import uk.co.altemex.coin.CoinUtil;
import uk.co.altemex.coin.DCM;
import uk.co.altemex.coin.entity.CoinData;
import uk.co.altemex.coin.entity.PlayerEntityExtension;

/**
 * Gives each player a 17-slot coin wallet and an autoPickup flag, both kept in its save data.
 */
@Mixin(class_1657.class)
public abstract class MixinPlayer implements PlayerEntityExtension {

	/**
	 * Stays null until a load, a save or getCoinData creates it, and dropCoins skips all drops
	 * while it is null.
	 */
	private CoinData coinData;
	/**
	 * Only the value 1 counts as enabled in isAutoPickupEnabled, and 1 is the default.
	 */
	private int autoPickup = 1;
	
	/**
	 * RETURN injection adds these keys after the original method has written its own data.
	 */
	@Inject(method = "addAdditionalSaveData", at = @At("RETURN"))
	public void injectWriteSaveData(class_2487 tag, CallbackInfo callback){
		// With the wallet disabled, no keys are written and the wallet held in memory is left as
		// it is.
		if(DCM.modConfig.gui.walletEnabled) {
			// A fresh CoinData lets all seventeen keys be written even for a player whose wallet
			// was never touched.
			if(this.coinData == null) {
				this.coinData = new CoinData();
			}
			// Slot i is stored under the key coinslot followed by i, and injectReadSaveData must
			// use the same names.
			tag.method_10569("coinslot0", this.coinData.getValue(0));
			tag.method_10569("coinslot1", this.coinData.getValue(1));
			tag.method_10569("coinslot2", this.coinData.getValue(2));
			tag.method_10569("coinslot3", this.coinData.getValue(3));
			tag.method_10569("coinslot4", this.coinData.getValue(4));
			tag.method_10569("coinslot5", this.coinData.getValue(5));
			tag.method_10569("coinslot6", this.coinData.getValue(6));
			tag.method_10569("coinslot7", this.coinData.getValue(7));
			tag.method_10569("coinslot8", this.coinData.getValue(8));
			tag.method_10569("coinslot9", this.coinData.getValue(9));
			tag.method_10569("coinslot10", this.coinData.getValue(10));
			tag.method_10569("coinslot11", this.coinData.getValue(11));
			tag.method_10569("coinslot12", this.coinData.getValue(12));
			tag.method_10569("coinslot13", this.coinData.getValue(13));
			tag.method_10569("coinslot14", this.coinData.getValue(14));
			tag.method_10569("coinslot15", this.coinData.getValue(15));
			tag.method_10569("coinslot16", this.coinData.getValue(16));
			tag.method_10569("autoPickup", this.autoPickup);
		}
	}

	@Inject(method = "readAdditionalSaveData", at = @At("RETURN"))
	public void injectReadSaveData(class_2487 tag, CallbackInfo callback){
		if(DCM.modConfig.gui.walletEnabled) {
			// Loading always replaces any wallet already held.
			this.coinData = new CoinData();
			this.coinData.setValue(0, tag.method_10550("coinslot0"));
			this.coinData.setValue(1, tag.method_10550("coinslot1"));
			this.coinData.setValue(2, tag.method_10550("coinslot2"));
			this.coinData.setValue(3, tag.method_10550("coinslot3"));
			this.coinData.setValue(4, tag.method_10550("coinslot4"));
			this.coinData.setValue(5, tag.method_10550("coinslot5"));
			this.coinData.setValue(6, tag.method_10550("coinslot6"));
			this.coinData.setValue(7, tag.method_10550("coinslot7"));
			this.coinData.setValue(8, tag.method_10550("coinslot8"));
			this.coinData.setValue(9, tag.method_10550("coinslot9"));
			this.coinData.setValue(10, tag.method_10550("coinslot10"));
			this.coinData.setValue(11, tag.method_10550("coinslot11"));
			this.coinData.setValue(12, tag.method_10550("coinslot12"));
			this.coinData.setValue(13, tag.method_10550("coinslot13"));
			this.coinData.setValue(14, tag.method_10550("coinslot14"));
			this.coinData.setValue(15, tag.method_10550("coinslot15"));
			this.coinData.setValue(16, tag.method_10550("coinslot16"));
			// autoPickup is read only when its key exists, so a save without that key keeps the
			// current value, 1 by default.
			if(tag.method_10545("autoPickup")) {
				this.autoPickup = tag.method_10550("autoPickup");
			}
		}
	}
	
	/**
	 * Runs at TAIL of dropEquipment, and only on the server.
	 */
	@Inject(method = "dropEquipment", at = @At("TAIL"))
	public void dropCoins(CallbackInfo callback){
		if(!this.getInstance().field_6002.field_9236){
			if(DCM.modConfig.gui.walletEnabled && DCM.modConfig.loot.dropCoinsOnPlayerDeath) {
				if(this.getInstance() instanceof class_1657) {
					class_3222 player = (class_3222)this.getInstance();
					// Without a wallet, there are no coins to drop and nothing is zeroed.
					if(this.coinData != null) {
						// Slot i becomes a stack built by generateCoinStack for tier i, holding
						// that slot's count.
						player.method_7329(CoinUtil.generateCoinStack(0, this.coinData.getValue(0)), true, false);
						player.method_7329(CoinUtil.generateCoinStack(1, this.coinData.getValue(1)), true, false);
						player.method_7329(CoinUtil.generateCoinStack(2, this.coinData.getValue(2)), true, false);
						player.method_7329(CoinUtil.generateCoinStack(3, this.coinData.getValue(3)), true, false);
						player.method_7329(CoinUtil.generateCoinStack(4, this.coinData.getValue(4)), true, false);
						player.method_7329(CoinUtil.generateCoinStack(5, this.coinData.getValue(5)), true, false);
						player.method_7329(CoinUtil.generateCoinStack(6, this.coinData.getValue(6)), true, false);
						player.method_7329(CoinUtil.generateCoinStack(7, this.coinData.getValue(7)), true, false);
						player.method_7329(CoinUtil.generateCoinStack(8, this.coinData.getValue(8)), true, false);
						player.method_7329(CoinUtil.generateCoinStack(9, this.coinData.getValue(9)), true, false);
						player.method_7329(CoinUtil.generateCoinStack(10, this.coinData.getValue(10)), true, false);
						player.method_7329(CoinUtil.generateCoinStack(11, this.coinData.getValue(11)), true, false);
						player.method_7329(CoinUtil.generateCoinStack(12, this.coinData.getValue(12)), true, false);
						player.method_7329(CoinUtil.generateCoinStack(13, this.coinData.getValue(13)), true, false);
						player.method_7329(CoinUtil.generateCoinStack(14, this.coinData.getValue(14)), true, false);
						player.method_7329(CoinUtil.generateCoinStack(15, this.coinData.getValue(15)), true, false);
						player.method_7329(CoinUtil.generateCoinStack(16, this.coinData.getValue(16)), true, false);
						// The wallet is zeroed only after all seventeen drops, so the same coins
						// are not both dropped and kept.
						this.coinData.setAll(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
						// The zeroed wallet is passed to sendChangedData for this player.
						this.coinData.sendChangedData(player);
					}
				}
			}
		}
	}
	
	private class_1657 getInstance() {
		return (class_1657) (Object) this;
	}

	@Override
	public CoinData getCoinData() {
		// The wallet is created lazily and explicitly zeroed with setAll.
		if(this.coinData == null) {
			this.coinData = new CoinData();
			this.coinData.setAll(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		}
		return this.coinData;
	}

	@Override
	public void setCoinData(CoinData coinData) {
		// Passing null here makes the next getCoinData create a zeroed wallet, and dropCoins drops
		// nothing until then.
		this.coinData = coinData;
	}

	@Override
	public void setAutoPickup(int autoPickup) {
		// The value is stored unchecked, and any value other than 1 disables auto pickup.
		this.autoPickup = autoPickup;
	}
	
	@Override
	public boolean isAutoPickupEnabled() {
		return this.autoPickup == 1;
	}
}
