/*
 * Holds leverage settings as strings: a single value, separate long and short values for hedge
 * mode, and minimum and maximum limits parsed to Double through MarketFormatUtils.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import app.util.MarketFormatUtils

class KTLeverageItem {
    private var leverage : String = "1"
    private var longLeverage : String = ""
    private var shortLeverage : String = ""
    private var minLeverage : String = "1"
    private var maxLeverage : String = "1"
    private var isLong : Boolean = false
    private var isHedge : Boolean = false
    private var numDecimals : Int = 0

    /**
     * In hedge mode the side picks longLeverage or shortLeverage, with forLong winning if both are
     * true; otherwise the single leverage applies. The defaults follow isLong, so with isHedge
     * true and isLong false the short value is returned.
     */
    fun getLeverageForSide(forLong : Boolean = isLong, forShort : Boolean = !isLong) : String {
        return if(forLong && isHedge)
            longLeverage
        else if(forShort && isHedge)
            shortLeverage
        else
            leverage
    }

    /**
     * Both defaults are false here, so a call without arguments yields leverage even in hedge
     * mode, unlike getLeverageForSide.
     */
    fun getLeverageValueForSide(forLong : Boolean = false, forShort : Boolean = false) : Double{
        return MarketFormatUtils.parseDoubleOrZero(getLeverageForSide(forLong, forShort))
    }

    fun getLeverage(): String {
        return leverage
    }

    fun getMaxLeverageValue(): Double {
        return MarketFormatUtils.parseDoubleOrZero(maxLeverage)
    }

    fun getMinLeverage(): String {
        return minLeverage
    }

    fun getMinLeverageValue(): Double {
        return MarketFormatUtils.parseDoubleOrZero(minLeverage)
    }

    fun getNumDecimals(): Int {
        return numDecimals
    }

    fun isLong(): Boolean {
        return isLong
    }

    fun setLeverage(leverage: String) {
        this.leverage = leverage
    }

    fun setLong(isLong: Boolean) {
        this.isLong = isLong
    }

    fun setLongLeverage(longLeverage: String) {
        this.longLeverage = longLeverage
    }

    fun setMaxLeverage(maxLeverage: String) {
        this.maxLeverage = maxLeverage
    }

    fun setShortLeverage(shortLeverage: String) {
        this.shortLeverage = shortLeverage
    }
}
