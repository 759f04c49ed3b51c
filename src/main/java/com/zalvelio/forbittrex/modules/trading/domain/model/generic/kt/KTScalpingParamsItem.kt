/*
 * Stores the user-editable scalping settings as mutable properties, mostly numeric text, and turns
 * them into signed numbers for order pricing. Generic editing goes through getValueByType and
 * setValueByType, keyed by KTScalpingParamType. Those two cover the two price presets, the two
 * commissions and the twenty per-index offsets, and no other field. Pricing code calls
 * getIncrPercValue or getSignedIncrPerc with a side, a stop-loss flag and an index from 1 to 5.
 * For a given triple both reach the same field and apply the same sign, one as a parsed Double and
 * one as text. The remaining flags and the two KTScalpingParamTypeValue fields are read directly
 * or through the getIs helpers.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import app.util.MarketFormatUtils

// Holder for scalping parameters

class KTScalpingParamsItem {

    var feesPaidWithExchangeCoin: Boolean = true
    /**
     * The default is produced by MarketFormatUtils.formatFullDigits when each instance is created,
     * so it is text like the other numeric settings. It is reachable through SPOT_FEE_COMMISSION.
     */
    var spotFeeCommission: String = MarketFormatUtils.formatFullDigits(0.1)
    var futuresFeeCommission: String = MarketFormatUtils.formatFullDigits(0.05)
    /**
     * Preset values start at "0". Only the two price presets have a type mapping and numeric
     * getters; presetAmountPerc is reached only as a plain property.
     */
    var presetBuyPriceIncr: String = "0"
    var presetSellPriceIncr: String = "0"
    var presetAmountPerc: String = "0"
    var presetCloseSide: Boolean = true
    var presetCloseAmount: Boolean = true
    var showMainIndicators: Boolean = true
    var showSub1Indicators: Boolean = true
    var showSub2Indicators: Boolean = true
    /**
     * The twenty offset fields, five per side and order kind, default to 1, 2, 3, 5 and 10 in
     * index order. Signs are applied by the getters rather than stored, so the defaults are
     * positive.
     */
    var buyPriceIncrPerc1: String = "1"
    var buyPriceIncrPerc2: String = "2"
    var buyPriceIncrPerc3: String = "3"
    var buyPriceIncrPerc4: String = "5"
    var buyPriceIncrPerc5: String = "10"
    var buyStopPriceIncrPerc1: String = "1"
    var buyStopPriceIncrPerc2: String = "2"
    var buyStopPriceIncrPerc3: String = "3"
    var buyStopPriceIncrPerc4: String = "5"
    var buyStopPriceIncrPerc5: String = "10"
    var sellPriceIncrPerc1: String = "1"
    var sellPriceIncrPerc2: String = "2"
    var sellPriceIncrPerc3: String = "3"
    var sellPriceIncrPerc4: String = "5"
    var sellPriceIncrPerc5: String = "10"
    var sellStopPriceIncrPerc1: String = "1"
    var sellStopPriceIncrPerc2: String = "2"
    var sellStopPriceIncrPerc3: String = "3"
    var sellStopPriceIncrPerc4: String = "5"
    var sellStopPriceIncrPerc5: String = "10"
    var keepUsedPercentages: Boolean = true
    var priceProtection: Boolean = true
    var orderConfirmation: Boolean = true
    /**
     * With this default, getIsIncrementButtonsPercentage returns true.
     */
    var incrementButtonsTypeValue: KTScalpingParamTypeValue = KTScalpingParamTypeValue.INCREMENT_BUTTONS_PERCENTAGE
    /**
     * With this default, only getIsIncrementStepHalf of the three step helpers returns true.
     */
    var incrementButtonsPercStep: KTScalpingParamTypeValue = KTScalpingParamTypeValue.INCREMENT_STEP_0_5

    /**
     * Returns the stored string unchanged, without parsing. Any type outside the 24 listed
     * branches yields "" rather than failing.
     */
    fun getValueByType(type: KTScalpingParamType): String {
        return when (type) {
            KTScalpingParamType.PRESET_BUY_PRICE_INCR -> presetBuyPriceIncr
            KTScalpingParamType.PRESET_SELL_PRICE_INCR -> presetSellPriceIncr
            KTScalpingParamType.SPOT_FEE_COMMISSION -> spotFeeCommission
            KTScalpingParamType.FUTURES_FEE_COMMISSION -> futuresFeeCommission
            KTScalpingParamType.BUY_PRICE_INCR_PERC1 -> buyPriceIncrPerc1
            KTScalpingParamType.BUY_PRICE_INCR_PERC2 -> buyPriceIncrPerc2
            KTScalpingParamType.BUY_PRICE_INCR_PERC3 -> buyPriceIncrPerc3
            KTScalpingParamType.BUY_PRICE_INCR_PERC4 -> buyPriceIncrPerc4
            KTScalpingParamType.BUY_PRICE_INCR_PERC5 -> buyPriceIncrPerc5
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC1 -> buyStopPriceIncrPerc1
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC2 -> buyStopPriceIncrPerc2
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC3 -> buyStopPriceIncrPerc3
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC4 -> buyStopPriceIncrPerc4
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC5 -> buyStopPriceIncrPerc5
            KTScalpingParamType.SELL_PRICE_INCR_PERC1 -> sellPriceIncrPerc1
            KTScalpingParamType.SELL_PRICE_INCR_PERC2 -> sellPriceIncrPerc2
            KTScalpingParamType.SELL_PRICE_INCR_PERC3 -> sellPriceIncrPerc3
            KTScalpingParamType.SELL_PRICE_INCR_PERC4 -> sellPriceIncrPerc4
            KTScalpingParamType.SELL_PRICE_INCR_PERC5 -> sellPriceIncrPerc5
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC1 -> sellStopPriceIncrPerc1
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC2 -> sellStopPriceIncrPerc2
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC3 -> sellStopPriceIncrPerc3
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC4 -> sellStopPriceIncrPerc4
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC5 -> sellStopPriceIncrPerc5
            else -> ""
        }
    }

    /**
     * Mirrors getValueByType branch for branch, and unlisted types are silently ignored. The value
     * is stored as given with no parsing or checking, so non-numeric text is kept and only reaches
     * the numeric getters through parseDoubleOrZero. Adding a field means editing both when blocks
     * to keep reads and writes symmetric.
     */
    fun setValueByType(type: KTScalpingParamType, value: String) {
        when (type) {
            KTScalpingParamType.PRESET_BUY_PRICE_INCR -> presetBuyPriceIncr = value
            KTScalpingParamType.PRESET_SELL_PRICE_INCR -> presetSellPriceIncr = value
            KTScalpingParamType.SPOT_FEE_COMMISSION -> spotFeeCommission = value
            KTScalpingParamType.FUTURES_FEE_COMMISSION -> futuresFeeCommission = value
            KTScalpingParamType.BUY_PRICE_INCR_PERC1 -> buyPriceIncrPerc1 = value
            KTScalpingParamType.BUY_PRICE_INCR_PERC2 -> buyPriceIncrPerc2 = value
            KTScalpingParamType.BUY_PRICE_INCR_PERC3 -> buyPriceIncrPerc3 = value
            KTScalpingParamType.BUY_PRICE_INCR_PERC4 -> buyPriceIncrPerc4 = value
            KTScalpingParamType.BUY_PRICE_INCR_PERC5 -> buyPriceIncrPerc5 = value
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC1 -> buyStopPriceIncrPerc1 = value
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC2 -> buyStopPriceIncrPerc2 = value
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC3 -> buyStopPriceIncrPerc3 = value
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC4 -> buyStopPriceIncrPerc4 = value
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC5 -> buyStopPriceIncrPerc5 = value
            KTScalpingParamType.SELL_PRICE_INCR_PERC1 -> sellPriceIncrPerc1 = value
            KTScalpingParamType.SELL_PRICE_INCR_PERC2 -> sellPriceIncrPerc2 = value
            KTScalpingParamType.SELL_PRICE_INCR_PERC3 -> sellPriceIncrPerc3 = value
            KTScalpingParamType.SELL_PRICE_INCR_PERC4 -> sellPriceIncrPerc4 = value
            KTScalpingParamType.SELL_PRICE_INCR_PERC5 -> sellPriceIncrPerc5 = value
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC1 -> sellStopPriceIncrPerc1 = value
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC2 -> sellStopPriceIncrPerc2 = value
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC3 -> sellStopPriceIncrPerc3 = value
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC4 -> sellStopPriceIncrPerc4 = value
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC5 -> sellStopPriceIncrPerc5 = value
            else -> {}
        }
    }

    /**
     * Returns true only for FUTURES_FEE_COMMISSION, so SPOT_FEE_COMMISSION gives false. This is
     * the same test as isFuturesFeeType.
     */
    fun isFuturesCommissionType(type: KTScalpingParamType): Boolean {
        return type == KTScalpingParamType.FUTURES_FEE_COMMISSION
    }

    /**
     * Returns true for exactly the twenty per-index types: buy and sell, regular and stop, indices
     * 1 to 5. The presets and both commissions give false.
     */
    fun isPriceIncrPercType(type: KTScalpingParamType): Boolean {
        return type == KTScalpingParamType.BUY_PRICE_INCR_PERC1 || type == KTScalpingParamType.BUY_PRICE_INCR_PERC2 || type == KTScalpingParamType.BUY_PRICE_INCR_PERC3 || type == KTScalpingParamType.BUY_PRICE_INCR_PERC4 || type == KTScalpingParamType.BUY_PRICE_INCR_PERC5 || type == KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC1 || type == KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC2 || type == KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC3 || type == KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC4 || type == KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC5 || type == KTScalpingParamType.SELL_PRICE_INCR_PERC1 || type == KTScalpingParamType.SELL_PRICE_INCR_PERC2 || type == KTScalpingParamType.SELL_PRICE_INCR_PERC3 || type == KTScalpingParamType.SELL_PRICE_INCR_PERC4 || type == KTScalpingParamType.SELL_PRICE_INCR_PERC5 || type == KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC1 || type == KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC2 || type == KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC3 || type == KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC4 || type == KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC5
    }

    /**
     * Makes the same single comparison as isFuturesCommissionType, so both answer alike for every
     * type.
     */
    fun isFuturesFeeType(type: KTScalpingParamType): Boolean {
        return type == KTScalpingParamType.FUTURES_FEE_COMMISSION
    }

    /**
     * Maps 1 to 5 onto their digit text. Zero, negative numbers and anything above 5 give "".
     */
    fun getIndexLabel(index: Int): String {
        return when (index) {
            1 -> "1"
            2 -> "2"
            3 -> "3"
            4 -> "4"
            5 -> "5"
            else -> ""
        }
    }

    /**
     * Depends only on the index, not on the stored settings. For example, index 4 gives 4.0 even
     * though the fourth offset defaults to 5. Out-of-range indices give 0.0.
     */
    fun getIndexValue(index: Int): Double {
        return when (index) {
            1 -> 1.0
            2 -> 2.0
            3 -> 3.0
            4 -> 4.0
            5 -> 5.0
            else -> 0.0
        }
    }

    // Buy offsets are negative and sell offsets positive; stop-loss offsets are the other way round.
    fun getIncrPercValue(isBuy: Boolean, isStopLoss: Boolean, index: Int): Double {
        // In the stop-loss branch, buy values are parsed as stored and sell values are negated.
        // For example, isBuy false, isStopLoss true and index 3 calls
        // getSellStopPriceIncrPerc3Negated, which returns the negated parse of the default "3".
        return if (isStopLoss) {
            when (index) {
                // In both branches, an index outside 1 to 5 falls through to 0.00 whatever the
                // side.
                1 -> if (isBuy) getBuyStopPriceIncrPerc1Value() else getSellStopPriceIncrPerc1Negated()
                2 -> if (isBuy) getBuyStopPriceIncrPerc2Value() else getSellStopPriceIncrPerc2Negated()
                3 -> if (isBuy) getBuyStopPriceIncrPerc3Value() else getSellStopPriceIncrPerc3Negated()
                4 -> if (isBuy) getBuyStopPriceIncrPerc4Value() else getSellStopPriceIncrPerc4Negated()
                5 -> if (isBuy) getBuyStopPriceIncrPerc5Value() else getSellStopPriceIncrPerc5Negated()
                else -> 0.00
            }
        } else {
            // In the regular branch the signs flip. For example, isBuy true and index 2 calls
            // getBuyPriceIncrPerc2Negated, which returns the negated parse of the default "2",
            // while a sell at index 2 returns the parse unchanged.
            when (index) {
                1 -> if (isBuy) getBuyPriceIncrPerc1Negated() else getSellPriceIncrPerc1Value()
                2 -> if (isBuy) getBuyPriceIncrPerc2Negated() else getSellPriceIncrPerc2Value()
                3 -> if (isBuy) getBuyPriceIncrPerc3Negated() else getSellPriceIncrPerc3Value()
                4 -> if (isBuy) getBuyPriceIncrPerc4Negated() else getSellPriceIncrPerc4Value()
                5 -> if (isBuy) getBuyPriceIncrPerc5Negated() else getSellPriceIncrPerc5Value()
                else -> 0.00
            }
        }
    }

    /**
     * This is the textual counterpart of getIncrPercValue. It prefixes "+" or "-" to the raw
     * stored string instead of a parsed number, so the digits appear exactly as entered. The sign
     * follows the same convention: a sell stop at index 5 with defaults gives "-10". An
     * out-of-range index gives "".
     */
    fun getSignedIncrPerc(isBuy: Boolean, isStopLoss: Boolean, index: Int): String {
        return if (isStopLoss) {
            when (index) {
                1 -> if (isBuy) "+$buyStopPriceIncrPerc1" else "-$sellStopPriceIncrPerc1"
                2 -> if (isBuy) "+$buyStopPriceIncrPerc2" else "-$sellStopPriceIncrPerc2"
                3 -> if (isBuy) "+$buyStopPriceIncrPerc3" else "-$sellStopPriceIncrPerc3"
                4 -> if (isBuy) "+$buyStopPriceIncrPerc4" else "-$sellStopPriceIncrPerc4"
                5 -> if (isBuy) "+$buyStopPriceIncrPerc5" else "-$sellStopPriceIncrPerc5"
                else -> ""
            }
        } else {
            when (index) {
                // A regular buy at index 1 with defaults gives "-1", and the matching sell gives
                // "+1".
                1 -> if (isBuy) "-$buyPriceIncrPerc1" else "+$sellPriceIncrPerc1"
                2 -> if (isBuy) "-$buyPriceIncrPerc2" else "+$sellPriceIncrPerc2"
                3 -> if (isBuy) "-$buyPriceIncrPerc3" else "+$sellPriceIncrPerc3"
                4 -> if (isBuy) "-$buyPriceIncrPerc4" else "+$sellPriceIncrPerc4"
                5 -> if (isBuy) "-$buyPriceIncrPerc5" else "+$sellPriceIncrPerc5"
                else -> ""
            }
        }
    }

    /**
     * Compares against a single constant, so any other value of incrementButtonsTypeValue makes
     * this false.
     */
    fun getIsIncrementButtonsPercentage(): Boolean {
        return incrementButtonsTypeValue == KTScalpingParamTypeValue.INCREMENT_BUTTONS_PERCENTAGE
    }

    /**
     * Each of the three step helpers tests one constant. At most one of them is true, and a step
     * value matching none of the three makes all of them false.
     */
    fun getIsIncrementStepTenth(): Boolean {
        return incrementButtonsPercStep == KTScalpingParamTypeValue.INCREMENT_STEP_0_1
    }

    fun getIsIncrementStepHalf(): Boolean {
        return incrementButtonsPercStep == KTScalpingParamTypeValue.INCREMENT_STEP_0_5
    }

    fun getIsIncrementStepWhole(): Boolean {
        return incrementButtonsPercStep == KTScalpingParamTypeValue.INCREMENT_STEP_1
    }

    /**
     * The preset buy offset is negated like the regular buy offsets, so a stored positive
     * magnitude comes back negative. getIncrPercValue does not reach the presets, so callers must
     * use this getter and the next one directly.
     */
    fun getPresetBuyPriceIncrNegated(): Double {
        return -MarketFormatUtils.parseDoubleOrZero(presetBuyPriceIncr)
    }

    /**
     * The preset sell offset is returned with the parsed sign unchanged, matching the regular sell
     * offsets.
     */
    fun getPresetSellPriceIncrValue(): Double {
        return MarketFormatUtils.parseDoubleOrZero(presetSellPriceIncr)
    }

    /**
     * The five regular buy getters negate the parsed field. They feed the non-stop buy branch of
     * getIncrPercValue.
     */
    fun getBuyPriceIncrPerc1Negated(): Double {
        return -MarketFormatUtils.parseDoubleOrZero(buyPriceIncrPerc1)
    }

    fun getBuyPriceIncrPerc2Negated(): Double {
        return -MarketFormatUtils.parseDoubleOrZero(buyPriceIncrPerc2)
    }

    fun getBuyPriceIncrPerc3Negated(): Double {
        return -MarketFormatUtils.parseDoubleOrZero(buyPriceIncrPerc3)
    }

    fun getBuyPriceIncrPerc4Negated(): Double {
        return -MarketFormatUtils.parseDoubleOrZero(buyPriceIncrPerc4)
    }

    fun getBuyPriceIncrPerc5Negated(): Double {
        return -MarketFormatUtils.parseDoubleOrZero(buyPriceIncrPerc5)
    }

    /**
     * The five regular sell getters return the parsed value unchanged. They feed the non-stop sell
     * branch of getIncrPercValue.
     */
    fun getSellPriceIncrPerc1Value(): Double {
        return MarketFormatUtils.parseDoubleOrZero(sellPriceIncrPerc1)
    }

    fun getSellPriceIncrPerc2Value(): Double {
        return MarketFormatUtils.parseDoubleOrZero(sellPriceIncrPerc2)
    }

    fun getSellPriceIncrPerc3Value(): Double {
        return MarketFormatUtils.parseDoubleOrZero(sellPriceIncrPerc3)
    }

    fun getSellPriceIncrPerc4Value(): Double {
        return MarketFormatUtils.parseDoubleOrZero(sellPriceIncrPerc4)
    }

    fun getSellPriceIncrPerc5Value(): Double {
        return MarketFormatUtils.parseDoubleOrZero(sellPriceIncrPerc5)
    }

    /**
     * The buy stop getters return the parsed value unchanged, which is the opposite of the regular
     * buy getters. They feed the stop-loss buy branch of getIncrPercValue.
     */
    fun getBuyStopPriceIncrPerc1Value(): Double {
        return MarketFormatUtils.parseDoubleOrZero(buyStopPriceIncrPerc1)
    }

    fun getBuyStopPriceIncrPerc2Value(): Double {
        return MarketFormatUtils.parseDoubleOrZero(buyStopPriceIncrPerc2)
    }

    fun getBuyStopPriceIncrPerc3Value(): Double {
        return MarketFormatUtils.parseDoubleOrZero(buyStopPriceIncrPerc3)
    }

    fun getBuyStopPriceIncrPerc4Value(): Double {
        return MarketFormatUtils.parseDoubleOrZero(buyStopPriceIncrPerc4)
    }

    fun getBuyStopPriceIncrPerc5Value(): Double {
        return MarketFormatUtils.parseDoubleOrZero(buyStopPriceIncrPerc5)
    }

    /**
     * The sell stop getters negate the parsed field, which is the opposite of the regular sell
     * getters. They feed the stop-loss sell branch of getIncrPercValue.
     */
    fun getSellStopPriceIncrPerc1Negated(): Double {
        return -MarketFormatUtils.parseDoubleOrZero(sellStopPriceIncrPerc1)
    }

    fun getSellStopPriceIncrPerc2Negated(): Double {
        return -MarketFormatUtils.parseDoubleOrZero(sellStopPriceIncrPerc2)
    }

    fun getSellStopPriceIncrPerc3Negated(): Double {
        return -MarketFormatUtils.parseDoubleOrZero(sellStopPriceIncrPerc3)
    }

    fun getSellStopPriceIncrPerc4Negated(): Double {
        return -MarketFormatUtils.parseDoubleOrZero(sellStopPriceIncrPerc4)
    }

    fun getSellStopPriceIncrPerc5Negated(): Double {
        return -MarketFormatUtils.parseDoubleOrZero(sellStopPriceIncrPerc5)
    }

}
