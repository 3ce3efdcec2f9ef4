/*
 * Callers reach a player's wallet and pickup flag by casting the player to this interface.
 */
package uk.co.altemex.coin.entity;

/**
 * What MixinPlayer adds to every player: the wallet and the autoPickup flag.
 */
public interface PlayerEntityExtension
{
    CoinData getCoinData();

    void setCoinData(CoinData coinData);

    void setAutoPickup(int autoPickup);

    boolean isAutoPickupEnabled();
}
