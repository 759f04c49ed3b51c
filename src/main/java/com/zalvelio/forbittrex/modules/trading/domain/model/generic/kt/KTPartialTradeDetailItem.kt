/*
 * Models one fill of an order, keeping amounts, prices and dates as strings and parsing them on
 * demand through the shared format helpers. An instance can be filled from a lite trade item, from
 * an order detail, or from another fill; each of these returns the same instance, so calls can be
 * chained. The total prefers a stored positive total and otherwise multiplies the filled amount by
 * the executed price.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteTradeItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSide
import app.util.MarketFormatUtils.formatAmount
import app.util.MarketFormatUtils.formatLocalizedDate
import app.util.MarketFormatUtils.isNumeric
import app.util.MarketFormatUtils.isPositiveNumber
import app.util.MarketFormatUtils.multiplyRounded
import app.util.MarketFormatUtils.parseDoubleOrZero
import app.util.MarketFormatUtils.parseLongOrZero
import app.util.TradingConstants.OrderSide as OrderSideType

class KTPartialTradeDetailItem (
    private var id: String = "",
    var tradeId: String = "",
    var orderId: String = "",
    var orderSide: KTOrderSide = KTOrderSide(OrderSideType.BUY),
    var filledAmount: String = "",
    var executedPrice: String = "",
    var creationDate: String = "",
    var isTaker: Boolean = false,
    private var total: String = "",
    private var pnl: String = ""
    ) {

    /**
     * Pattern with two-digit day and year, an abbreviated month name, and 24-hour time with
     * seconds.
     */
    private val DATE_FORMAT = "dd MMM yy HH:mm:ss"
    /**
     * Starts at "0" rather than empty, unlike the other strings, so the fee reads as zero until
     * one of the update methods sets it.
     */
    var feeAmount: String = "0"
    var feeAsset: String = ""

    fun getCreationTime() = parseLongOrZero(creationDate)
    fun getExecutedPriceAmount() = parseDoubleOrZero(executedPrice)
    fun getFeeAmountValue() = parseDoubleOrZero(feeAmount)
    fun getFilledAmountValue() = parseDoubleOrZero(filledAmount)

    fun hasTradeId(): Boolean {
        // Any non-empty id counts, including one made only of spaces.
        return tradeId.length > 0
    }

    fun getFormattedDate(): String {
        // The creation date is taken as a numeric timestamp; an empty or non-numeric value gives
        // an empty string instead of a formatted date.
        return if(isNumeric(creationDate)) formatLocalizedDate(getCreationTime(), DATE_FORMAT) else ""
    }

    fun getCoinAmount(currency: String): String {
        return formatAmount(currency, getTotalValue(), 0.0)
    }

    fun getTotalValue(): Double {
        // With total "" or "0", filledAmount "0.5" and executedPrice "200", the stored total is
        // not positive, so the result is the rounded product 0.5 × 200 = 100.
        return if (isPositiveNumber(total)) parseDoubleOrZero(total) else multiplyRounded(parseDoubleOrZero(filledAmount), parseDoubleOrZero(executedPrice))
    }

    /**
     * Leaves id, creationDate, isTaker and total untouched, so values already set on those survive
     * this update.
     */
    fun updateFromLiteItem(item: SCLiteTradeItem): KTPartialTradeDetailItem {
        tradeId = item.tradeId
        orderId = item.orderId
        orderSide = item.orderSide
        filledAmount = item.filledAmount
        executedPrice = item.executedPrice
        feeAmount = item.feeAmount
        feeAsset = item.feeAsset
        return this
    }

    fun updateFromOrderDetail(tradeId: String, item: KTOrderDetailItem): KTPartialTradeDetailItem {
        this.tradeId = tradeId
        orderId = item.orderId
        orderSide = item.orderSide
        filledAmount = item.filledAmount
        executedPrice = item.executedPrice
        // The order's finish date becomes this fill's creation date; id is left as it was.
        creationDate = item.finishDate
        isTaker = item.isTaker
        total = item.total
        feeAmount = item.feeAmount
        feeAsset = item.feeAsset
        return this
    }

    fun copyFrom(item: KTPartialTradeDetailItem): KTPartialTradeDetailItem {
        // Copies every field, including the private id and total, which the other two update
        // methods do not set.
        id = item.id
        tradeId = item.tradeId
        orderId = item.orderId
        orderSide = item.orderSide
        filledAmount = item.filledAmount
        executedPrice = item.executedPrice
        creationDate = item.creationDate
        isTaker = item.isTaker
        feeAmount = item.feeAmount
        feeAsset = item.feeAsset
        total = item.total
        return this
    }


    fun isBuy(): Boolean {
        return orderSide.type == OrderSideType.BUY
    }

}
