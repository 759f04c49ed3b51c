/*
 * Holds one exchange order as mostly string fields, with numeric, formatted and status views
 * derived from them on every read. Setting a string such as amount, filledAmount or executedPrice
 * therefore changes every value computed from it. Partial fills are kept in a copy-on-write list.
 * addPartialTrade and updateFromPartialTrades fold those fills back into filledAmount,
 * executedPrice, total and the fee fields, while the two recalculateTotal methods rebuild total
 * from the price fields. The ExchangeInfoItem decides the market kind (futures, quote-amount,
 * contract size, price decimals), and that picks the branch in the fill, total and fiat
 * calculations. mergeOrderCodified writes the current fields into orderCodified and keeps any
 * older keys.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import app.util.CalcProvider
import app.util.MarketFormatUtils
import app.util.PriceCache
import app.util.StringResolver
import app.util.TradingConstants
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.scalping.domain.model.db.SCDBGenericItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LeverageItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTGenericRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderParameterType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSide
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderStatus
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSubType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionSide
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTimeInForceType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTriggerType
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The constructor sets only type, side and status, which default to a buy limit order that is
 * open; the init block gives every other field its starting value.
 */
class KTOrderDetailItem constructor(
    val infoItem: ExchangeInfoItem,
    orderType: KTOrderType = KTOrderType(TradingConstants.OrderType.LIMIT),
    orderSide: KTOrderSide = KTOrderSide(TradingConstants.OrderSide.BUY),
    status: KTOrderStatus = KTOrderStatus(TradingConstants.OrderStatus.OPEN)
) : KTGenericRequest() {
    /**
     * A local identifier made from the current milliseconds plus a five-digit code, kept apart
     * from the exchange-assigned orderId.
     */
    var id: String
    var orderType: KTOrderType
    var orderSide: KTOrderSide
    var status: KTOrderStatus
    var orderId: String
    var error: GenericError?
    var price: String
    var limit: String = ""
        private set
    var executedPrice: String
    var stopPrice: String
    var activatePrice: String
    var amount: String
    var total: String = ""
    private val customTotal: String = ""
    var parameters: ArrayList<KTOrderParameterType>
    var startDate: String
    var updateDate: String
    var finishDate: String
    var filledAmount: String
    var stopSign: String
    var stopTriggerType: KTTriggerType? = null
    private val trailingStopSign: String = ""
    var timeInForce: KTTimeInForceType? = null
    var positionSide: KTPositionSide
    var leverage: LeverageItem? = null
    var isIsolated = false

    /**
     * Returns a fresh snapshot, so callers can iterate or change it without touching
     * partialTrades. A filled order with no recorded trades yields one trade built from the order
     * itself, and any other order with no trades yields an empty list.
     */
    val tradesCopy: CopyOnWriteArrayList<KTPartialTradeDetailItem>
        get() = if (partialTrades.isNotEmpty()) {
            CopyOnWriteArrayList(partialTrades)
        } else {
            val list = CopyOnWriteArrayList<KTPartialTradeDetailItem>()
            if (isFilled) list.add(KTPartialTradeDetailItem().updateFromOrderDetail(orderId, this))
            list
        }
    /**
     * The copy-on-write list lets readers iterate while trades are added; several methods still
     * copy it into an ArrayList before looping.
     */
    var partialTrades: CopyOnWriteArrayList<KTPartialTradeDetailItem>
    val hasTrades: Boolean
        get() = partialTrades.isNotEmpty()
    var orderInfoItems: ArrayList<KTOrderDetailInfoItem>
    var newPartialTrade: KTPartialTradeDetailItem? = null
    var relatedOrder: KTOrderDetailItem? = null
    var isOrderUpdate: Boolean
    var isHedge: Boolean = false
    private val secondOrderId: String = ""
    var clientOrderId: String
    var secondClientOrderId: String
    var orderListId: String
    var feeAmount: String
    var feeAsset: String

    val feeAmountValue: Double
        get() = MarketFormatUtils.parseDoubleOrZero(feeAmount)

    var trailingDelta: String
    var trailingDate: String
    val trailingDateTime: Long
        get() = MarketFormatUtils.parseLongOrZero(trailingDate)

    val filledAmountValue: Double
        get() = MarketFormatUtils.parseDoubleOrZero(filledAmount)

    /**
     * When any trade carries an id, all trades are summed. For example, fills of 0.3 and 0.2
     * against an amount of 2 give 0.5/2×100 = 25, and toInt truncates, so 33.9 becomes 33.
     * filledAmount is used only when the status is PARTIALLY_FILLED. A FILLED order with no trade
     * ids returns 0.
     */
    val fillPercent: Int
        get() {
            val step: Double
            if (hasPartialTradeWithBalance()) {
                var amount = 0.0
                for (trade in partialTrades) {
                    amount = MarketFormatUtils.addRounded(amount, trade.getFilledAmountValue())
                }
                step = MarketFormatUtils.multiplyRounded(MarketFormatUtils.safeDivide(amount, amountValue), 100.0)
            } else if (isPartiallyFilled) {
                step = MarketFormatUtils.multiplyRounded(MarketFormatUtils.safeDivide(filledAmountValue, amountValue), 100.0)
            } else {
                return 0
            }
            return step.toInt()
        }
    var orderCodified: String
    var isOCO: Boolean
    var closeReason: String
    var closeReasonCode: String
    var balancePercentage: Double
    /**
     * balancePercentage is held as a fraction, so 0.25 is formatted as 25 with two fixed digits.
     */
    val formattedBalancePercentage: String
        get() = MarketFormatUtils.formatFixedDigits(balancePercentage * 100, 2, false)
    var creationTimeTS: Long
    var updateTimeTS: Long
    val updateDateTime: Long
        get() = MarketFormatUtils.parseLongOrZero(updateDate)

    var orderSubType: KTOrderSubType? = null
    val hasAmount: Boolean
        get() = MarketFormatUtils.isPositiveNumber(amount)

    val hasCloseReason: Boolean
        get() = closeReason != ""

    var strategy: String
    var amountIsContracts: Boolean
    var contractSize: Double
    var numCopiers: Int
    var isWorking: Boolean
    var isReduceOnly: Boolean
    var isTaker: Boolean
    var isLiquidated: Boolean
    var isClose: Boolean
    var takeProfitPrice: String
    var stopLossPrice: String
    var orderInSession: Boolean
    val finishDateTime: Long
        get() = MarketFormatUtils.parseLongOrZero(finishDate)

    /**
     * Yields an empty string unless finishDate is numeric. DATE_FORMAT is read only when the
     * getter runs, so declaring it further down is fine.
     */
    val formattedFinishDate: String
        get() = if (MarketFormatUtils.isNumeric(finishDate)) MarketFormatUtils.formatLocalizedDate(
            finishDateTime,
            DATE_FORMAT
        ) else ""
    /**
     * Pattern of day, abbreviated month, two-digit year and 24-hour time, shared by the three
     * formatted-date getters.
     */
    private val DATE_FORMAT = "dd MMM yy HH:mm:ss"
    val hasCloseReasonCode: Boolean
        get() = closeReasonCode != ""

    val formattedStartDate: String
        get() = if (MarketFormatUtils.isNumeric(startDate)) MarketFormatUtils.formatLocalizedDate(
            startDateTime,
            DATE_FORMAT
        ) else ""

    val hasNewPartialTrade: Boolean
        get() = newPartialTrade != null

    /**
     * Adds a separating space only when a sign exists, so an empty sign leaves no leading blank.
     */
    fun getStopSignSpaced(): String {
        return if (stopSign.length > 0) "$stopSign " else stopSign
    }

    /**
     * Returns true at the first trade that has a trade id; it loops over a copy so concurrent
     * additions don't affect the scan.
     */
    fun hasPartialTradeWithBalance(): Boolean {
        if (partialTrades.isNotEmpty()) {
            for (item in ArrayList(partialTrades)) {
                if (item.hasTradeId()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Formats total rather than amount, so it reflects whichever recalculation last set total.
     */
    fun getAmountInCoin(currency: String): String {
        return MarketFormatUtils.formatAmount(currency, totalValue2, 0.0)
    }

    val isTrailingDateValid: Boolean
        get() = trailingDate.length > 0 && trailingDateTime >= 0

    /**
     * Stop-loss kinds point down for buys and up for sells, take-profit kinds point the other way,
     * and orders with no sub-type or another sub-type get an empty string.
     */
    fun getOrderDirectionArrow(): String {
        val up = "\u25B2"
        val down = "\u25BC"
        return when (orderSubType?.type) {
            TradingConstants.TrailingStopType.TS_TYPE_STOP_LOSS -> if (isBuy) down else up
            TradingConstants.TrailingStopType.TS_TYPE_TAKE_PROFIT -> if (!isBuy) down else up
            TradingConstants.TrailingStopType.TS_TYPE_STOP_LOSS_LIMIT -> if (isBuy) down else up
            TradingConstants.TrailingStopType.TS_TYPE_TAKE_PROFIT_LIMIT -> if (!isBuy) down else up
            else -> ""
        }
    }

    val isBuy: Boolean
        get() = orderSide.type === TradingConstants.OrderSide.BUY

    val formattedUpdateDate: String
        get() = if (MarketFormatUtils.isNumeric(updateDate)) MarketFormatUtils.formatLocalizedDate(
            updateDateTime,
            DATE_FORMAT
        ) else ""

    val isCanceled: Boolean
        get() = status.type === TradingConstants.OrderStatus.CANCELED

    val isExpired: Boolean
        get() = status.type === TradingConstants.OrderStatus.EXPIRED

    /**
     * In contract mode the order's own contractSize wins when positive, otherwise the market's is
     * used. For example, 10 contracts at 0.01 display as 0.1. Outside contract mode the raw string
     * is returned unchanged.
     */
    fun getDisplayAmount(): String {
        if (amountIsContracts) {
            val contractSizeMultiplier = if (contractSize > 0) {
                contractSize
            } else {
                // Fall back to the market's contract size
                infoItem.contractSize
            }
            return MarketFormatUtils.formatFullDigits(MarketFormatUtils.multiplyRounded(MarketFormatUtils.parseDoubleOrZero(amount), contractSizeMultiplier))
        }
        return amount
    }

    /**
     * Same contract conversion as getDisplayAmount, applied to filledAmount.
     */
    fun getDisplayFilledAmount(): String {
        if (amountIsContracts) {
            val contractSizeMultiplier = if (contractSize > 0) {
                contractSize
            } else {
                // Fall back to the market's contract size
                infoItem.contractSize
            }
            return MarketFormatUtils.formatFullDigits(MarketFormatUtils.multiplyRounded(MarketFormatUtils.parseDoubleOrZero(filledAmount), contractSizeMultiplier))
        }
        return filledAmount
    }

    val hasError: Boolean
        get() = error != null

    val sideTitle: String
        get() = if (isBuy) StringResolver.getString(R.string.long_title)
        else StringResolver.getString(R.string.short_title)
    val isFilled: Boolean
        get() = status.type === TradingConstants.OrderStatus.FILLED

    /**
     * Returns the first info item marked ORDER_IN_SESSION, or null; updateSessionState relies on
     * this lookup.
     */
    fun findSessionInfoItem(): KTOrderDetailInfoItem? {
        for (item in orderInfoItems) {
            if (item.type === TradingConstants.OrderField.ORDER_IN_SESSION) {
                return item
            }
        }
        return null
    }

    val hasFinishDate: Boolean
        get() = finishDate.length > 0

    val isInfoItemFlagged: Boolean
        get() = infoItem.isFlagged

    /**
     * A null timeInForce counts as neither FOK nor IOC.
     */
    val isFokOrIoc: Boolean
        get() = (timeInForce?.type === TradingConstants.TimeInForce.FOK) || (timeInForce?.type === TradingConstants.TimeInForce.IOC)

    /**
     * MARKET counts here along with stop-loss, take-profit and OCO; limit and trailing-stop orders
     * do not.
     */
    val isConditionalOrderType: Boolean
        get() = (orderType.type === TradingConstants.OrderType.MARKET) || (orderType.type === TradingConstants.OrderType.STOP_LOSS) || (orderType.type === TradingConstants.OrderType.TAKE_PROFIT) || (orderType.type === TradingConstants.OrderType.OCO)

    /**
     * There are three branches by market kind. Quote-amount markets multiply filledAmount by the
     * rate, but only when fiat-quoted, and give 0 otherwise. Futures multiply filled contracts by
     * the contract value at executedPrice and by the settle-currency price. Spot multiplies
     * executedPrice by filledAmount by the rate, so 0.5 filled at 2000 with a rate of 1.1 gives
     * 1100.
     */
    fun getFiatValue(marketFiatValue: Double): Double {
        return if (infoItem.isQuoteAmount) {
            if (infoItem.isFiatQuoted) MarketFormatUtils.multiplyRounded(MarketFormatUtils.parseDoubleOrZero(filledAmount), marketFiatValue) else 0.0
        } else if (infoItem.isFutures) {
            val contractSizeMultiplier = CalcProvider.getContractValue(
                infoItem, MarketFormatUtils.parseDoubleOrZero(executedPrice)
            )
            // A null settle currency becomes an empty id and falls through to a price of 1.0; only
            // a BTC settle currency uses the cached BTC price.
            val coinId = infoItem.settleCurrency?.uppercase(Locale.ROOT) ?: ""
            val mktPrice = when {
                coinId == "BTC" -> PriceCache.getBtcPrice()
                MarketFormatUtils.isFiatCurrency(coinId) -> 1.0
                else -> 1.0
            }
            MarketFormatUtils.multiplyThreeRounded(
                MarketFormatUtils.parseDoubleOrZero(filledAmount),
                contractSizeMultiplier,
                mktPrice
            )
        } else {
            if (isInfoItemFlagged) marketFiatValue
            MarketFormatUtils.multiplyRounded(
                MarketFormatUtils.multiplyRounded(
                    MarketFormatUtils.parseDoubleOrZero(executedPrice),
                    MarketFormatUtils.parseDoubleOrZero(filledAmount)
                ),
                marketFiatValue
            )
        }
    }

    /**
     * Only CANCELED, EXPIRED and REJECTED count; FILLED is not treated as inactive.
     */
    val isInactive: Boolean
        get() = when(status.type) {
            TradingConstants.OrderStatus.CANCELED -> true
            TradingConstants.OrderStatus.EXPIRED -> true
            TradingConstants.OrderStatus.REJECTED -> true
            else -> false
        }

    /**
     * The strategy strings are matched exactly and in lower case; the OCO flag alone also
     * qualifies.
     */
    val isOco: Boolean
        get() = isOCO || strategy == "oco"

    val isOtoco: Boolean
        get() = strategy == "otoco"

    val isOto: Boolean
        get() = strategy == "oto"

    val isOpen: Boolean
        get() = status.type === TradingConstants.OrderStatus.OPEN

    /**
     * startDate is treated as epoch seconds. With 3 days, the order passes while no more than
     * 259200 seconds have gone by since it opened.
     */
    fun isOpenWithinDays(maxValidOpenDays: Int): Boolean {
        val openDate = startDateTime
        return (System.currentTimeMillis() / 1000 - openDate) <= maxValidOpenDays * 86400
    }

    fun addParameter(parameter: KTOrderParameterType) {
        parameters.add(parameter)
    }

    val isPartiallyFilled: Boolean
        get() = status.type === TradingConstants.OrderStatus.PARTIALLY_FILLED

    val isSell: Boolean
        get() = orderSide.type === TradingConstants.OrderSide.SELL

    /**
     * Duplicates are detected by tradeId and skipped. The stored trade is a copy, so later changes
     * to the caller's object don't reach this order.
     */
    fun addPartialTrade(partialTrade: KTPartialTradeDetailItem, recalculateOrderValue: Boolean = false) {
        if (!hasPartialTrade(partialTrade.tradeId)){
            partialTrades.add(KTPartialTradeDetailItem().copyFrom(partialTrade))
            if (recalculateOrderValue) {
                updateFromPartialTrades(partialTrade.tradeId)
            }
        }
    }

    val isTrailingStop: Boolean
        get() = orderType.type === TradingConstants.OrderType.TRAILING_STOP

    val activatePriceValue: Double
        get() = MarketFormatUtils.parseDoubleOrZero(activatePrice)

    val priceValue: Double
        get() = MarketFormatUtils.parseDoubleOrZero(price)

    val isMultiLeg: Boolean
        get() = isOco || isOtoco || isOto

    val amountValue: Double
        get() = MarketFormatUtils.parseDoubleOrZero(amount)

    /**
     * Sets only the finish date and status; filledAmount, executedPrice and total are left as they
     * were.
     */
    fun markFilled(finishDate: String) {
        this.finishDate = finishDate
        status = KTOrderStatus(TradingConstants.OrderStatus.FILLED)
    }

    /**
     * Filled orders use executed price × filled amount, unfilled ones use price × amount, and stop
     * price × amount when price is not positive. For example, a stop of 50 with an amount of 2
     * gives 100. The order's contractSize is applied only in contract mode.
     */
    fun recalculateTotal() {
        var totalValue = if (isFilled) MarketFormatUtils.multiplyRounded(executedPriceValue, filledAmountValue)
            else if (priceValue > 0) MarketFormatUtils.multiplyRounded(priceValue, amountValue)
            else MarketFormatUtils.multiplyRounded(stopPriceValue, amountValue)
        if (amountIsContracts && contractSize > 0.0) {
            totalValue = MarketFormatUtils.multiplyRounded(totalValue, contractSize)
        }
        total = MarketFormatUtils.formatFullDigits(totalValue)
    }

    val startDateTime: Long
        get() = MarketFormatUtils.parseLongOrZero(startDate)

    /**
     * Spot markets that are not quote-amount rebuild filledAmount and a volume-weighted
     * executedPrice from the trades. For example, 1 at 100 and 3 at 104 give 412/4 = 103. Fees are
     * summed for every market kind. An empty trade list changes nothing.
     */
    fun updateFromPartialTrades(tradeId: String = "", contractSize: Double = 0.0, updateTotal: Boolean = true) {
        if (partialTrades.isNotEmpty()) {
            if (!infoItem.isFutures && !infoItem.isQuoteAmount) {
                var filled = 0.0
                var weighted = 0.0
                for (trade in ArrayList(partialTrades)) {
                    weighted = MarketFormatUtils.addRounded(weighted, trade.getTotalValue())
                    filled = MarketFormatUtils.addRounded(filled, trade.getFilledAmountValue())
                }
                // filledAmount must be assigned before the divide, because filledAmountValue
                // parses this new string.
                filledAmount = MarketFormatUtils.formatFullDigits(filled)
                var avgPrice = MarketFormatUtils.safeDivide(weighted, filledAmountValue)
                // When the market caps price decimals, an average with more places than
                // priceDecimals is reformatted down to that limit before it is stored.
                if (infoItem.isPriceDecimalsLimited) {
                    val limit = infoItem.priceDecimals
                    if (MarketFormatUtils.countDecimalPlaces(MarketFormatUtils.formatFullDigits(avgPrice)) > limit) {
                        avgPrice = MarketFormatUtils.parseDoubleOrZero(MarketFormatUtils.formatAmountDecimals(avgPrice, limit))
                    }
                }
                executedPrice = MarketFormatUtils.formatFullDigits(avgPrice)
                if (updateTotal) {
                    // This contractSize is the method's parameter, which defaults to 0.0 and hides
                    // the field, so the order's own contractSize is not used here.
                    if (contractSize > 0.0) {
                        total = MarketFormatUtils.formatFullDigits(MarketFormatUtils.multiplyRounded(MarketFormatUtils.multiplyRounded(filled, contractSize), avgPrice))
                    } else {
                        total = MarketFormatUtils.formatFullDigits(MarketFormatUtils.multiplyRounded(filled, avgPrice))
                    }
                }
            }

            var feeTotal = 0.0
            for (trade in ArrayList(partialTrades)) {
                feeTotal = MarketFormatUtils.addRounded(feeTotal, trade.getFeeAmountValue())
            }
            feeAmount = MarketFormatUtils.formatFullDigits(feeTotal)
            // The fee asset is taken from the first trade only, while the fee amounts of all
            // trades are added together.
            feeAsset = partialTrades.first().feeAsset
        }
    }

    /**
     * A working order reports its price, and a trailing order with a valid trailing date reports
     * its activation price; otherwise 0.
     */
    val activePrice: Double
        get() = if (isWorking) priceValue
        else if (isTrailingDateValid) activatePriceValue
        else 0.0
    /**
     * Same order of choice as activePrice, with a positive stopPrice as one more fallback before
     * 0.
     */
    val triggerPrice: Double
        get() = if (isWorking) priceValue
        else if (isTrailingDateValid) activatePriceValue
        else if (MarketFormatUtils.isPositiveNumber(stopPrice)) stopPriceValue
        else 0.0
    val executedPriceValue: Double
        get() = MarketFormatUtils.parseDoubleOrZero(executedPrice)
    val stopPriceValue: Double
        get() = MarketFormatUtils.parseDoubleOrZero(stopPrice)
    val totalValue2: Double
        get() = MarketFormatUtils.parseDoubleOrZero(total)

    /**
     * Every string field starts out empty except feeAmount, which starts at "0". The lists start
     * empty and the position side starts as LONG.
     */
    init {
        id = System.currentTimeMillis().toString() + MarketFormatUtils.generateFiveDigitCode()
        this.orderType = orderType
        this.orderSide = orderSide
        this.status = status
        orderId = ""
        error = null
        price = ""
        executedPrice = ""
        stopPrice = ""
        activatePrice = ""
        amount = ""
        parameters = ArrayList()
        startDate = ""
        updateDate = ""
        finishDate = ""
        filledAmount = ""
        stopSign = ""
        positionSide = KTPositionSide(TradingConstants.PositionSide.LONG)
        // Initialize as CopyOnWriteArrayList
        partialTrades = CopyOnWriteArrayList()
        orderInfoItems = ArrayList()
        isOrderUpdate = false
        clientOrderId = ""
        secondClientOrderId = ""
        orderListId = ""
        feeAmount = "0"
        feeAsset = ""
        trailingDelta = ""
        trailingDate = ""
        orderCodified = ""
        creationTimeTS = 0
        updateTimeTS = 0
        closeReason = ""
        closeReasonCode = ""
        balancePercentage = 0.0
        isOCO = false
        strategy = ""
        amountIsContracts = false
        contractSize = 0.0
        numCopiers = 0
        isWorking = false
        isReduceOnly = false
        isTaker = false
        isLiquidated = false
        isClose = false
        takeProfitPrice = ""
        stopLossPrice = ""
        orderInSession = false
    }

    fun clearPartialTrades() {
        partialTrades.clear()
    }

    /**
     * A linear scan over a copy that matches tradeId exactly.
     */
    fun hasPartialTrade(tradeId: String): Boolean {
        for (trade in ArrayList(partialTrades)) {
            if (trade.tradeId == tradeId) return true
        }
        return false
    }

    /**
     * Unlike recalculateTotal, this applies the market's contractSize whenever it is positive,
     * whether or not amountIsContracts is set.
     */
    fun recalculateTotalWithInfo() {
        val baseValue = if (isFilled) MarketFormatUtils.multiplyRounded(executedPriceValue, filledAmountValue)
            else if (priceValue > 0) MarketFormatUtils.multiplyRounded(priceValue, amountValue)
            else MarketFormatUtils.multiplyRounded(stopPriceValue, amountValue)

        total = MarketFormatUtils.formatFullDigits(if (infoItem.contractSize > 0) MarketFormatUtils.multiplyRounded(baseValue, infoItem.contractSize) else baseValue)
    }

    /**
     * Decodes the stored map, overwrites it with the current field values, and encodes it back.
     * Keys present only in the old string survive, and current values win on any conflict.
     */
    fun mergeOrderCodified() {
        val current = SCDBGenericItem.toDbMap(this)
        val merged = SCDBGenericItem.parseOrderCodified(orderCodified)
        for (entry in current.entries) {
            merged[entry.key] = entry.value
        }
        orderCodified = SCDBGenericItem.encodeOrderCodified(merged)
    }

            /**
             * The codes "tle" and "ple" map to localized messages. Any other code, or no code,
             * falls back to the raw closeReason, and the result is empty when both are empty.
             */
            val closeReasonMessage: String
                get() {
                    var msg: String = ""
                    if (closeReasonCode.length > 0) {
                        if (closeReasonCode == "tle") msg = StringResolver.getString(R.string.close_reason_message_1)
                        else if (closeReasonCode == "ple") msg = StringResolver.getString(R.string.close_reason_message_2)
                    }
                    return if (msg.length == 0 && closeReason.length > 0) closeReason else msg
                }

    /**
     * The flag always changes, but the matching info item is updated only if one exists. In
     * session shows "true" in red, and out of session shows "false" in green.
     */
    fun updateSessionState(inSession: Boolean) {
        orderInSession = inSession
        findSessionInfoItem()?.let { item ->
            if (inSession) {
                item.value = "true"
                item.valueColor = R.attr.negativeRed
            } else {
                item.value = "false"
                item.valueColor = R.attr.positiveGreen
            }
        }
    }
}
