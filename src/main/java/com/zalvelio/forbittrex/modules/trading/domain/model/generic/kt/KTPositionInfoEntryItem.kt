/*
 * Tracks one derivatives position for a market, keeping the exchange's numeric fields as strings
 * and parsing them when read. infoItem supplies the price decimals and the margin and notional
 * assets used for display. mergeFrom layers partial updates onto one instance field by field. The
 * formatted getters turn the parsed values into display text, adding a plus sign to positive
 * profit and ROE.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarginModeType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionSide
import app.util.MarketFormatUtils.formatAmount
import app.util.MarketFormatUtils.formatPlainDecimals
import app.util.MarketFormatUtils.formatStringAmount
import app.util.MarketFormatUtils.isPositiveNumber
import app.util.MarketFormatUtils.parseDoubleOrZero
import app.util.TradingConstants.MarginIsolation
import app.util.TradingConstants.PositionSide

class KTPositionInfoEntryItem(
    val infoItem: ExchangeInfoItem
) {

    var isAutoAddMargin: Boolean = false
    var isHedge: Boolean = false
    var marginModeType: KTMarginModeType = KTMarginModeType(MarginIsolation.ISOLATED)

    var entryPrice: String = ""
    private var initialMargin: String = ""
    private var maintMargin: String = ""
    var positionMargin: String = ""
    var isolatedMargin: String = ""
        private set
    var leverage: String = ""
    var liquidationPrice: String = ""
    var markPrice: String = ""
    private var maxNotionalValue: String = ""
    var positionAmt: String = ""
    private var notional: String = ""
    private var isolatedWallet: String = ""
    var unrealizedProfit: String = ""
    var positionSide: KTPositionSide = KTPositionSide(PositionSide.LONG)

    private var roePercentage: String = ""
    private var marginRatio: String = ""
    var marginBalance: String = ""

    var feeAmount: String = ""
        private set
    var feeAsset: String = ""
        private set


    fun isProfit(): Boolean {
        // Zero, a loss, or an empty profit are all treated as no profit.
        return getUnrealizedProfitValue() > 0.0
    }

    fun isLong(): Boolean {
        return positionSide.type == PositionSide.LONG
    }

    fun hasPosition(): Boolean {
        // A short position has a negative amount and still counts; only an amount that parses to
        // zero means there is no position.
        return getPositionAmtValue() != 0.0
    }

    fun isRoePositive(): Boolean {
        return getRoeValue() > 0.0
    }

    /**
     * Overlays only fields whose incoming value is a positive number, except position amount,
     * unrealized profit and ROE, which take any number, and fee asset, which takes any non-empty
     * name. Other empty, zero or negative values leave the current value in place, so a partial
     * update cannot blank out known data. A null argument changes nothing.
     */
    fun mergeFrom(positionItem: KTPositionInfoEntryItem?) {
        // Each field is checked on its own, so the order of these lines does not matter.
        positionItem?.let {
            if (isPositiveNumber(it.entryPrice)) {entryPrice = it.entryPrice}
            if (isPositiveNumber(it.initialMargin)) {initialMargin = it.initialMargin}
            if (isPositiveNumber(it.maintMargin)) {maintMargin = it.maintMargin}
            if (isPositiveNumber(it.positionMargin)) {positionMargin = it.positionMargin}
            if (isPositiveNumber(it.isolatedMargin)) {isolatedMargin = it.isolatedMargin}
            if (isPositiveNumber(it.leverage)) {leverage = it.leverage}
            if (isPositiveNumber(it.liquidationPrice)) {liquidationPrice = it.liquidationPrice}
            if (isPositiveNumber(it.markPrice)) {markPrice = it.markPrice}
            if (isPositiveNumber(it.maxNotionalValue)) {maxNotionalValue = it.maxNotionalValue}
            if (it.positionAmt.toDoubleOrNull() != null) {positionAmt = it.positionAmt}
            if (isPositiveNumber(it.notional)) {notional = it.notional}
            if (isPositiveNumber(it.isolatedWallet)) {isolatedWallet = it.isolatedWallet}
            if (it.unrealizedProfit.toDoubleOrNull() != null) {unrealizedProfit = it.unrealizedProfit}
            if (it.roePercentage.toDoubleOrNull() != null) {roePercentage = it.roePercentage}
            if (isPositiveNumber(it.marginRatio)) {marginRatio = it.marginRatio}
            if (isPositiveNumber(it.marginBalance)) {marginBalance = it.marginBalance}
            if (isPositiveNumber(it.feeAmount)) {feeAmount = it.feeAmount}
            // Any non-empty asset name replaces the current one.
            if (it.feeAsset.isNotEmpty()) {feeAsset = it.feeAsset}
        }
    }

    fun getEntryPriceValue(): Double = parseDoubleOrZero(entryPrice)

    fun getFormattedEntryPrice(): String = formatStringAmount(entryPrice, infoItem.allowedPriceDecimals)

    fun getFormattedLiquidationPrice(): String = formatStringAmount(liquidationPrice, infoItem.allowedPriceDecimals)

    /**
     * Passes the mark price as the third argument only for markets that are not quote-margined;
     * quote-margined markets pass 0.0, as getCoinAmount does for fills.
     */
    fun getMarginAmount(): String = formatAmount(infoItem.marginAsset, getPositionMarginValue(), if (infoItem.isQuoteMargined) 0.0 else getMarkPriceValue())

    /**
     * Two decimals and then a percent sign, with no plus sign added, unlike ROE.
     */
    fun getFormattedMarginRatio(): String = formatPlainDecimals(getMarginRatioValue(), 2) + "%"

    fun getMarginRatioValue(): Double = parseDoubleOrZero(marginRatio)

    fun getFormattedMarkPrice(): String = formatStringAmount(markPrice, infoItem.allowedPriceDecimals)

    fun getMarkPriceValue(): Double = parseDoubleOrZero(markPrice)

    fun getFormattedNotional(): String = formatAmount(infoItem.notionalAsset, getNotionalValue(), 0.0)

    /**
     * A plus sign is prefixed only when profit is above zero, so a zero profit shows without a
     * sign.
     */
    fun getFormattedUnrealizedProfit(): String = (if (isProfit()) "+" else "") + formatAmount(infoItem.marginAsset, getUnrealizedProfitValue(), if (infoItem.isQuoteMargined) 0.0 else getMarkPriceValue())

    /**
     * Gives the size without its direction, so a short amount of "-3" reads as 3.0.
     */
    fun getAbsolutePositionAmt(): Double = Math.abs(parseDoubleOrZero(positionAmt))

    fun getPositionAmtValue(): Double = parseDoubleOrZero(this.positionAmt)

    fun getPositionMarginValue(): Double = parseDoubleOrZero(this.positionMargin)

    fun getNotionalValue(): Double = parseDoubleOrZero(notional)

    /**
     * Follows the same sign rule as profit: "+" only above zero, then two decimals and "%".
     */
    fun getFormattedRoe(): String = ((if (isRoePositive()) "+" else "") + formatPlainDecimals(getRoeValue(), 2)) + "%"

    fun getRoeValue(): Double = parseDoubleOrZero(roePercentage)

    fun getUnrealizedProfitValue(): Double = parseDoubleOrZero(unrealizedProfit)

    /**
     * Compares the margin mode type, which starts as isolated until it is reassigned.
     */
    fun isIsolated(): Boolean = marginModeType.type == MarginIsolation.ISOLATED
}
