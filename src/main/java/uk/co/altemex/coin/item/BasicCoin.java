package uk.co.altemex.coin.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import uk.co.altemex.coin.DCM;

/**
 * An item for one currency. When conversion is on, conversionRate of this coin trade for one
 * superior coin, and one of this coin trades for conversionRate inferior coins.
 */
public class BasicCoin extends class_1792
{
    /**
     * Null means no enabled coin above this one in the order, so no upward conversion or hint is
     * offered.
     */
    private class_1792 superiorCurrency;
    private class_1792 inferiorCurrency;
    /**
     * Read from the config when the coin is built. Later config changes reach it only through
     * setConversionRate. A value of 0 or less turns conversion off.
     */
    private int conversionRate;
    public int currencyId;
    public boolean isDisabled = false;
    /**
     * False only for the token, which gets no conversion hints and no right-click conversion.
     */
    private boolean canConvert;

    public BasicCoin(int ID, boolean canConvert)
    {
        // constructor, run once for each item created
        super(new class_1792.class_1793().method_7892(class_1761.field_7932));
        currencyId = ID;
        this.canConvert = canConvert;
        // set conversion rate from the config.  If rate changes in config, set it manually
        conversionRate = DCM.modConfig.coinConfig.conversionRate;
    }

    @Override
    public void method_7851(class_1799 pStack, class_1937 pLevel, List<class_2561> pTooltipComponents, class_1836 pIsAdvanced)
    {
        // run when the player hovers over an item
        super.method_7851(pStack, pLevel, pTooltipComponents, pIsAdvanced);

        // ignore tokens
        if (canConvert) {
            // Disabled is checked before the rate, so a disabled coin shows only the coin_disabled
            // line whatever its rate.
            if (!isDisabled) {
                if (conversionRate > 0) {
                    // display item conversion hints
                    if (this.superiorCurrency != null) {
                        pTooltipComponents.add(class_2561.method_43471("tooltip.dotcoinmod.convert_to")
                                .method_10852(class_2561.method_43470(" ")
                                        .method_10852(class_2561.method_43471(this.superiorCurrency.method_7876())))
                                .method_27692(class_124.field_1080));
                    }
                    if (this.inferiorCurrency != null) {
                        pTooltipComponents.add(class_2561.method_43471("tooltip.dotcoinmod.convert_to_shift")
                                .method_10852(class_2561.method_43470(" ")
                                        .method_10852(class_2561.method_43471(this.inferiorCurrency.method_7876())))
                                .method_27692(class_124.field_1080));
                    }
                } else {
                    pTooltipComponents.add(class_2561.method_43471("tooltip.dotcoinmod.conversion_disabled").method_27692(class_124.field_1080));
                }
            } else {
                // Red, unlike the gray of the other lines.
                pTooltipComponents.add(class_2561.method_43471("tooltip.dotcoinmod.coin_disabled").method_27692(class_124.field_1061));
            }
        }
    }

    public void setConversionRate(int value)
    {
        conversionRate = value;
    }

    public void isDisabled(int value)
    {
        // Only 1 disables the coin; any other value, such as 0, 2 or -1, enables it.
        isDisabled(value == 1);
    }

    public void isDisabled(boolean value)
    {
        isDisabled = value;
    }

    @Override
    // called when the item is right-clicked by a player
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand)
    {
        // ignore tokens
        if (!world.field_9236 && canConvert) {
            // make sure coins can be converted and exchanged
            if (conversionRate > 0) {
                // Here the rate is checked before isDisabled. A disabled coin with rate 0 still
                // reports conversion disabled, but a disabled coin with a positive rate does
                // nothing and falls through silently.
                if (!isDisabled) {
                    // determine which way conversion is going
                    if (player.method_18276()) {
                        if (this.inferiorCurrency != null) {
                            // do inferior conversions
                            class_1799 currentItemstack = player.method_5998(hand);
                            // Always spends exactly one coin. With a rate of 100, one coin becomes
                            // a stack of 100 inferior coins.
                            if (currentItemstack.method_7947() >= 1) {
                                currentItemstack.method_7934(1);
                                class_1799 newStack = new class_1799(this.inferiorCurrency);
                                newStack.method_7939(conversionRate);
                                player.method_7329(newStack, false, false);
                                // Returns the held stack after the decrement, so the caller gets
                                // the reduced count.
                                return class_1271.method_22430(player.method_5998(hand));
                            }
                        }
                    } else if (this.superiorCurrency != null) {
                        // do superior conversion
                        class_1799 currentItemstack = player.method_5998(hand);
                        class_1661 inventory = player.method_31548();
                        // see if the player has enough currency to do a superior conversion; a rate
                        // above what one stack holds counts this coin in the whole inventory
                        int available = conversionRate > currentItemstack.method_7914()
                                ? inventory.method_18861(this) : currentItemstack.method_7947();
                        if (available >= conversionRate) {
                            // successful conversion to the superior currency, from the held stack first
                            int taken = Math.min(currentItemstack.method_7947(), conversionRate);
                            currentItemstack.method_7934(taken);
                            for (int slot = 0; taken < conversionRate; slot++) {
                                class_1799 stack = inventory.method_5438(slot);
                                int part = stack.method_31574(this)
                                        ? Math.min(stack.method_7947(), conversionRate - taken) : 0;
                                stack.method_7934(part);
                                taken += part;
                            }
                            // Reached only after conversionRate coins were taken. With rate 100 and
                            // 130 held, 30 remain and one superior coin is given.
                            class_1799 newStack = new class_1799(this.superiorCurrency);
                            newStack.method_7939(1);
                            player.method_7329(newStack, false, false);
                            return class_1271.method_22430(player.method_5998(hand));
                        } else {
                            // not successful conversion, not enough coins held
                            player.method_43496(class_2561.method_43471("tooltip.dotcoinmod.convert_fail_prefix")
                                    .method_10852(class_2561.method_43470(" " + conversionRate + " ")
                                            .method_10852(class_2561.method_43471("tooltip.dotcoinmod.convert_fail_suffix"))));
                        }
                    }
                }
            } else {
                // Only this check reports to the player. Sneaking with no inferior, or using the
                // top coin without sneaking, returns silently.
                player.method_43496(class_2561.method_43471("tooltip.dotcoinmod.conversion_disabled"));
            }
        }
        // did not convert
        return super.method_7836(world, player, hand);
    }

    /**
     * Either argument may be null to mean no neighbour in that direction. updateCoinConversions
     * always sets both together.
     */
    public void setCurrencyConversions(class_1792 superiorCurrency, class_1792 inferiorCurrency)
    {
        // update superiorCurrency/inferiorCurrency pointers
        this.superiorCurrency = superiorCurrency;
        this.inferiorCurrency = inferiorCurrency;
    }
}
