/*
 * Compact summary of a closed session, shown in lists. copyFromClosed reads its figures once from
 * an SCClosedSessionItem, and the getters then format the stored values for display, with no link
 * back to the full session.
 */
package com.zalvelio.forbittrex.modules.scalping.domain.model

import app.chart2.PositionSummary
import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTUserFiatInfo
import java.util.Date

class SCLiteClosedSessionItem(
    var infoItem: ExchangeInfoItem = ExchangeInfoItem(),
    val userFiatInfo: KTUserFiatInfo = KTUserFiatInfo()
) {
    /**
     * Day-month-two-digit-year pattern with 24-hour time, used by formattedUpdateDate.
     */
    val DATE_FORMAT = "dd-MM-yy HH:mm:ss"

    var id: String = System.currentTimeMillis().toString() + MarketFormatUtils.generateFiveDigitCode()
    var numClosedOrders = 0
    var avgBuyPrice: Double = 0.0
    var avgSellPrice: Double = 0.0
    var maxPositionAmount: Double = 0.0
    var profitQuote: Double = 0.0   // Moneda secundaria
    var profitUSDT: Double = 0.0   // En USDT
    var totalTradedVolume: Double = 0.0   // Moneda secundaria
    var updateDate: Date?= null
    var ticker24hItem = KTTicker24hItem()
    var positionViewData = PositionSummary(infoItem)

    /**
     * Gives an empty string when updateDate is null.
     */
    val formattedUpdateDate
        get() = updateDate?.let { MarketFormatUtils.getFormattedDate(it.time, DATE_FORMAT) } ?: ""
    /**
     * Multiplies by the user's fiat rate before formatting: a profit of 10 at a rate of 0.9
     * formats 9.
     */
    val fiatFormattedProfitUSDT
        get() = MarketFormatUtils.getFiatDecimalFormattedValue(profitUSDT * userFiatInfo.fiatRate)
    val formattedProfitQuote
        get() = MarketFormatUtils.getCoinAmountDecimalFormattedValue(infoItem.quoteCurrency, profitQuote, 0.0)
    val formattedAvgBuyPrice
        get() = MarketFormatUtils.formatPrice(avgBuyPrice, infoItem.allowedPriceDecimals)
    val formattedAvgSellPrice
        get() = MarketFormatUtils.formatPrice(avgSellPrice, infoItem.allowedPriceDecimals)
    val formattedTotalTradedVolume
        get() = MarketFormatUtils.getStringValue(totalTradedVolume)
    val isFutures
        get() = infoItem.isFutures()

    /**
     * For the default id format this is the trailing five-digit code; ids shorter than five
     * characters give "".
     */
    val shortId: String
        get() = if (id.length >= 5) {
                    id.takeLast(5)
                } else {
                    ""
                }

    /**
     * Buy notional plus sell notional, both with maxPositionAmount as the quantity: avgBuy 100,
     * avgSell 110 and amount 2 give 200 + 220 = 420, subject to multiplyRounded's rounding.
     */
    fun calculateTotalTradedVolume() {
        totalTradedVolume = MarketFormatUtils.multiplyRounded(avgBuyPrice, maxPositionAmount) +
                            MarketFormatUtils.multiplyRounded(avgSellPrice, maxPositionAmount)
    }

    /**
     * The averages and maxPositionAmount must be set before calculateTotalTradedVolume runs,
     * because it reads them. maxPositionAmount takes the session's total bought amount, and both
     * profits come from its PositionSummary.
     */
    fun copyFromClosed(item: SCClosedSessionItem): SCLiteClosedSessionItem {
        infoItem = item.infoItem
        id = item.id
        numClosedOrders = item.closedOrders.size
        avgBuyPrice = item.avgBuyPrice
        avgSellPrice = item.avgSellPrice
        maxPositionAmount = item.totalBuyAmount
        profitQuote = item.positionViewData.getSessionProfit()
        profitUSDT = item.positionViewData.getTotalValueFiat()
        updateDate = item.updateDate
        calculateTotalTradedVolume()
        return this
    }
}
