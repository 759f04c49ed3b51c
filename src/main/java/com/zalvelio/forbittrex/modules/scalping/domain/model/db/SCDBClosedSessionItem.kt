/*
 * Converts a closed scalping session to a Firestore document and back, packing each of its orders
 * into one compact text string. To write, the constructor is given an SCClosedSessionItem. Its
 * init block calls initWithItem, which copies the session's mode, symbol and prices into the
 * short-named fields and fills clOr through getOrderDBString. To read, Firestore fills the fields
 * through the no-argument constructor; toSCSessionItem then rebuilds the session and decodes the
 * clOr entries with getOrderFromDBString. The encoders and decoders share the DB_*_KEY names and
 * the enum codes, so both sides must change together.
 */
package com.zalvelio.forbittrex.modules.scalping.domain.model.db

import androidx.annotation.Keep
import app.util.MarketFormatUtils
import app.util.TradingConstants
import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.ServerTimestamp
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCClosedSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LeverageItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPartialTradeDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderParameterType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSide
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderStatus
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTimeInForceType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTriggerType
import java.util.Date
import java.util.SortedMap

@Keep
class SCDBClosedSessionItem(
    @get:Exclude
    val item: SCClosedSessionItem? = null
) {

    /**
     * Firestore fills this with the document's id on read. getStartDate takes its start time from
     * the id's leading characters.
     */
    @DocumentId
    var id: String = ""

    /**
     * Holds a short trading-mode code from parseTradingModeToDB, such as "ex". toSCSessionItem
     * does not read tm or sy back; the rebuilt session gets the ExchangeInfoItem passed to it.
     */
    var tm: String? = null

    var sy: String? = null

    /**
     * qFp and fFp carry quoteFiatPrice and exchangeFeeFiatPrice unchanged in both directions.
     */
    var qFp: Double = 0.0

    var fFp: Double = 0.0

    /**
     * Maps each order id to its encoded order string. Every use goes through ?., so a null map
     * behaves as a session with no orders.
     */
    var clOr: HashMap<String, String>? = hashMapOf()

    /**
     * Left null on write so that Firestore stores the server's time. toSCSessionItem hands it back
     * as the session's updateDate.
     */
    @ServerTimestamp
    var ts: Date? = null

    /**
     * Reads the id's first 13 characters as a millisecond count, which only happens when
     * MarketFormatUtils.isNumeric accepts the id and the id has at least 13 characters. For
     * example, "12345678901234" gives 1234567890123. Any other id gives 0.
     */
    @Exclude
    fun getStartDate(): Long {
        return if (MarketFormatUtils.isNumeric(id) && id.length >= 13) id.substring(0, 13).toLong() else 0L
    }

    /**
     * Date(Long) accepts any Long. An id that getStartDate rejects therefore yields Date(0), not
     * null.
     */
    @Exclude
    fun getStartDateToDate(): Date? {
        var res: Date? = null
        try {
            res = Date(getStartDate())
        } catch (e: Exception) {
            // not a date
        }
        return res
    }

    /**
     * Orders are keyed by id, so two orders with the same id keep only the last one.
     */
    fun initWithItem(item: SCClosedSessionItem) {
        // parseTradingModeToDB stores any unknown mode as "ex".
        tm = parseTradingModeToDB(item.infoItem.tradingMode)
        sy = item.infoItem.symbol
        qFp = item.quoteFiatPrice
        fFp = item.exchangeFeeFiatPrice

        // Each order is added on top of whatever clOr already holds; nothing clears the map first.
        for (order in item.closedOrders) {
            clOr?.put(order.id, getOrderDBString(order))
        }
    }

    /**
     * Rebuilds the domain session from the stored fields, using infoItem both for the session and
     * for every decoded order. Returns null when infoItem is null. It also returns null when
     * anything during the build throws, so one malformed order string drops the whole session, not
     * just that order.
     */
    fun toSCSessionItem(infoItem: ExchangeInfoItem?): SCClosedSessionItem? {
        var res: SCClosedSessionItem? = null

        if (infoItem != null) {
            try {

                val newSession = SCClosedSessionItem(infoItem)
                newSession.id = id
                newSession.updateDate = ts
                newSession.startDate = getStartDateToDate()

                newSession.quoteFiatPrice = qFp
                newSession.exchangeFeeFiatPrice = fFp

                // clOr is a HashMap, so orders are added in hash order, not the order in which
                // they were written. Each map key becomes the decoded order's id.
                for (order in clOr?.entries.orEmpty()) {
                    newSession.addOrder(
                        getOrderFromDBString(
                            order.key,
                            order.value,
                            infoItem
                        )
                    )
                }

                res = newSession

            } catch (e: Exception) {
            }
        }

        return res
    }

    /**
     * Joins the entries as key=value pairs separated by "&", in the map's ascending key order. For
     * example, {am=2, pr=100} gives "am=2&pr=100". Nothing is escaped, and the decoder keeps only
     * pairs that split into exactly two parts, so values must contain no "&" or "=".
     */
    fun getQueryString(params: SortedMap<String, String>): String {
        var queryString = ""

        for (item in params.entries) {
            val key = item.key
            val value = item.value

            if (queryString.isNotEmpty()) queryString += "&"
            queryString += "$key=${value}"
        }

        return queryString
    }

    /**
     * Joins the entries as key_value pairs separated by "|". For example, {fa=0.5, tId=7} gives
     * "fa_0.5|tId_7". Values must contain no "|" or "_". Because the result sits inside an order
     * string, values must also avoid "/", "&" and "=".
     */
    fun getSingleParamQueryString(params: SortedMap<String, String>): String {
        var queryString = ""

        for (item in params.entries) {
            val key = item.key
            val value = item.value

            if (queryString.isNotEmpty()) queryString += "|"
            queryString += "${key}_${value}"
        }

        return queryString
    }

    /**
     * These codes are what Firestore stores. Decoders compare the stored text with strId, so
     * changing a code makes existing documents read back as the decoder's default.
     */
    enum class DB_TRADING_MODE_TYPE(val strId: String) {
        EXCHANGE_ID("ex"),
        MARGIN_ID("mg"),
        MARGIN_ISO_ID("mgi"),
        FUTURES_ID("ft"),
        FUTURES_COIN_M_ID("fcm")
    }

    /**
     * Stored under ty. The codes must stay distinct, because the decoder's when takes the first
     * strId that is equal.
     */
    enum class DB_ORDER_TYPE(val strId: String) {
        LIMIT_ID("lm"),
        LIMIT_TPSL_ID("lts"),
        MARKET_ID("mk"),
        STOP_LOSS_ID("sl"),
        TAKE_PROFIT_ID("tp"),
        STOP_LOSS_LIMIT_ID("sll"),
        TAKE_PROFIT_LIMIT_ID("tpl"),
        CONDITIONAL_LIMIT_ID("cl"),
        CONDITIONAL_MARKET_ID("cm"),
        TRAILING_STOP_ID("ts"),
        OCO_ID("oc"),
        SETTLE_POSITION_ID("st")
    }

    /**
     * Used for sd at both levels: in the order string and in each partial-trade string.
     */
    enum class DB_SIDE_TYPE(val strId: String) {
        BUY_ID("b"),
        SELL_ID("s")
    }

    enum class DB_STATUS_TYPE(val strId: String) {
        OPEN_ID("o"),
        PARTIALLY_FILLED_ID("pf"),
        FILLED_ID("f"),
        EXPIRED_ID("e"),
        CANCELED_ID("c"),
        REJECTED_ID("r")
    }

    /**
     * A missing or unknown code decodes to a null time in force, not to a default.
     */
    enum class DB_TIME_IN_FORCE_TYPE(val strId: String) {
        GTC_ID("gtc"),
        IOC_ID("ioc"),
        FOK_ID("fok")
    }

    enum class DB_STOP_TRIGGER_TYPE(val strId: String) {
        LAST_ID("l"),
        INDEX_ID("i"),
        MARK_ID("m")
    }

    /**
     * Stored under pm, joined by "_" in parameter order; post-only followed by reduce-only gives
     * "po_ro". The codes must therefore contain no "_".
     */
    enum class DB_PARAMETER_TYPE(val strId: String) {
        POST_ONLY_ID("po"),
        HIDDEN_ID("hd"),
        REDUCE_ONLY_ID("ro"),
        CLOSE_ID("cl")
    }

    /**
     * Encodes one order as a key=value string through getQueryString, so keys appear in sorted
     * order. Text fields are written only when non-empty, and enum-like fields are written as
     * their short codes. Example: a filled limit buy of amount 2 at price 100, with symbol XY in
     * exchange mode and nothing else set, gives "am=2&pm=&pr=100&sd=b&st=f&sy=XY&tm=ex&ty=lm".
     */
    fun getOrderDBString(order: KTOrderDetailItem): String {
        val orderItems = sortedMapOf<String, String>()
        // sy and tm are written for every order, but getOrderFromDBString has no branch for
        // either. The decoded order takes its infoItem from the caller.
        orderItems[DB_SYMBOL_KEY] = order.infoItem.symbol
        orderItems[DB_TRADING_MODE_KEY] = parseTradingModeToDB(order.infoItem.tradingMode)

        orderItems[DB_TYPE_KEY] = parseOrderTypeToDB(order.orderType)
        orderItems[DB_SIDE_KEY] = parseSideToDB(order.orderSide)
        orderItems[DB_STATUS_KEY] = parseStatusToDB(order.status)

        if (order.price.isNotEmpty()) {
            orderItems[DB_PRICE_KEY] = order.price
        }
        if (order.executedPrice.isNotEmpty()) {
            orderItems[DB_EXECUTED_PRICE_KEY] = order.executedPrice
        }
        if (order.stopPrice.isNotEmpty()) {
            orderItems[DB_STOP_PRICE_KEY] = order.stopPrice
        }
        if (order.activatePrice.isNotEmpty()) {
            orderItems[DB_ACTIVATE_KEY] = order.activatePrice
        }

        if (order.amount.isNotEmpty()) {
            orderItems[DB_AMOUNT_KEY] = order.amount
        }
        if (order.total.isNotEmpty()) {
            orderItems[DB_TOTAL_KEY] = order.total
        }

        order.timeInForce?.let {
            orderItems[DB_TIME_IN_FORCE_KEY] = parseTimeInForceToDB(it)
        }

        if (order.orderId.isNotEmpty()) {
            orderItems[DB_ORDER_ID_KEY] = order.orderId
        }
        if (order.clientOrderId.isNotEmpty()) {
            orderItems[DB_CLIENT_ORDER_ID_KEY] = order.clientOrderId
        }
        if (order.secondClientOrderId.isNotEmpty()) {
            orderItems[DB_CLIENT_ORDER_ID_2_KEY] = order.secondClientOrderId
        }

        order.leverage?.let {
            orderItems[DB_LEVERAGE_KEY] = it.leverageAsString
        }

        if (order.startDate.isNotEmpty()) {
            orderItems[DB_CREATION_DATE_KEY] = order.startDate
        }
        if (order.updateDate.isNotEmpty()) {
            orderItems[DB_UPDATE_DATE_KEY] = order.updateDate
        }
        if (order.finishDate.isNotEmpty()) {
            orderItems[DB_FINISH_DATE_KEY] = order.finishDate
        }
        if (order.filledAmount.isNotEmpty()) {
            orderItems[DB_FILLED_AMOUNT_KEY] = order.filledAmount
        }

        order.stopTriggerType?.let {
            orderItems[DB_STOP_TRIGGER_TYPE_KEY] = parseTriggerTypeToDB(it)
        }

        if (order.stopSign.isNotEmpty()) {
            // Every "=" is removed from the sign, since it would split the pair. The decoder
            // appends exactly one "=" on read, so only a sign whose single "=" is at the end
            // round-trips unchanged.
            orderItems[DB_STOP_SIGN_KEY] = order.stopSign.replace("=", "")
        }

        if (order.feeAmount.isNotEmpty()) {
            orderItems[DB_FEE_AMOUNT_KEY] = order.feeAmount
        }
        if (order.feeAsset.isNotEmpty()) {
            orderItems[DB_FEE_ASSET_KEY] = order.feeAsset
        }

        if (order.trailingDelta.isNotEmpty()) {
            orderItems[DB_TRAILING_DELTA_KEY] = order.trailingDelta
        }
        if (order.trailingDate.isNotEmpty()) {
            orderItems[DB_TRAILING_DATE_KEY] = order.trailingDate
        }

        // Only the four parameter types listed below get a code; any other parameter is skipped.
        var params = ""
        for (parameter in order.parameters) {
            var paramKey = ""
            when (parameter.type) {
                TradingConstants.OrderParameter.POST_ONLY -> paramKey =
                    DB_PARAMETER_TYPE.POST_ONLY_ID.strId

                TradingConstants.OrderParameter.HIDDEN -> paramKey =
                    DB_PARAMETER_TYPE.HIDDEN_ID.strId

                TradingConstants.OrderParameter.REDUCE_ONLY -> paramKey =
                    DB_PARAMETER_TYPE.REDUCE_ONLY_ID.strId

                TradingConstants.OrderParameter.CLOSE -> paramKey =
                    DB_PARAMETER_TYPE.CLOSE_ID.strId

                else -> {
                }
            }

            if (paramKey.isNotEmpty()) {
                if (params.isNotEmpty()) params += "_"
                params += paramKey
            }
        }
        // By this point orderItems always holds ty, sd and st, so pm is always written, as "pm="
        // when no parameter matched. On read, "" splits into one empty code that matches no
        // parameter.
        if (orderItems.isNotEmpty()) {
            orderItems[DB_PARAMS_KEY] = params
        }

        // Only trades for which hasTradeId() is true are stored. Each one is encoded through
        // arrayItems, which is cleared and reused for every trade.
        val tmpTrades = mutableListOf<KTPartialTradeDetailItem>()
        tmpTrades.addAll(order.partialTrades)

        var partialTrades = ""
        val arrayItems = sortedMapOf<String, String>()
        for (partialTrade in tmpTrades) {
            if (partialTrade.hasTradeId()) {

                arrayItems.clear()

                if (partialTrade.tradeId.isNotEmpty()) {
                    arrayItems[DB_TRADE_ID_KEY] = partialTrade.tradeId
                }

                arrayItems[DB_SIDE_KEY] = parseSideToDB(partialTrade.orderSide)

                if (partialTrade.filledAmount.isNotEmpty()) {
                    arrayItems[DB_FILLED_AMOUNT_KEY] = partialTrade.filledAmount
                }
                if (partialTrade.executedPrice.isNotEmpty()) {
                    arrayItems[DB_EXECUTED_PRICE_KEY] = partialTrade.executedPrice
                }
                if (partialTrade.creationDate.isNotEmpty()) {
                    arrayItems[DB_CREATION_DATE_KEY] = partialTrade.creationDate
                }
                if (partialTrade.feeAmount.isNotEmpty()) {
                    arrayItems[DB_FEE_AMOUNT_KEY] = partialTrade.feeAmount
                }
                if (partialTrade.feeAsset.isNotEmpty()) {
                    arrayItems[DB_FEE_ASSET_KEY] = partialTrade.feeAsset
                }

                // Only a true flag is stored. When tk is absent, the decoder never touches
                // isTaker.
                if (partialTrade.isTaker) {
                    arrayItems[DB_TAKER_KEY] = "true"
                }

                // Trades are separated by "/", as in
                // "ep_100|fa_0.5|sd_s|tId_7/ep_101|fa_1.5|sd_s|tId_8". Side is always written, so
                // no stored trade segment is empty.
                if (partialTrades.isNotEmpty()) partialTrades += "/"

                partialTrades += getSingleParamQueryString(arrayItems)
            }
        }
        // pTr is left out when no trade qualified. The fallback in getOrderFromDBString then
        // builds a trade for filled orders.
        if (partialTrades.isNotEmpty()) {
            orderItems[DB_PARTIAL_TRADES_KEY] = partialTrades
        }

        return getQueryString(orderItems)
    }

    /**
     * Decodes a string made by getOrderDBString into a new order bound to infoItem, with id set to
     * the clOr key. Pairs that do not split into exactly two parts are skipped, and so are unknown
     * keys. Enum-like codes fall back to the parse*FromDB defaults. If a key appears twice, the
     * later value wins.
     */
    fun getOrderFromDBString(
        id: String,
        string: String,
        infoItem: ExchangeInfoItem
    ): KTOrderDetailItem {
        val order = KTOrderDetailItem(infoItem)

        order.id = id

        for (keyValue in string.split("&")) {
            val itemToAdd = keyValue.split("=")
            if (itemToAdd.size == 2) {
                val key = itemToAdd[0]
                val value = itemToAdd[1]

                when (key) {
                    DB_TYPE_KEY -> order.orderType = parseOrderTypeFromDB(value)
                    DB_SIDE_KEY -> order.orderSide = parseSideFromDB(value)
                    DB_STATUS_KEY -> order.status = parseStatusFromDB(value)

                    DB_PRICE_KEY -> order.price = value
                    DB_EXECUTED_PRICE_KEY -> order.executedPrice = value
                    DB_STOP_PRICE_KEY -> order.stopPrice = value
                    DB_ACTIVATE_KEY -> order.activatePrice = value

                    DB_AMOUNT_KEY -> order.amount = value
                    DB_TOTAL_KEY -> order.total = value

                    DB_TIME_IN_FORCE_KEY -> order.timeInForce = parseTimeInForceFromDB(value)

                    DB_ORDER_ID_KEY -> order.orderId = value
                    DB_CLIENT_ORDER_ID_KEY -> order.clientOrderId = value
                    DB_CLIENT_ORDER_ID_2_KEY -> order.secondClientOrderId = value

                    DB_LEVERAGE_KEY -> order.leverage = LeverageItem(value)

                    DB_CREATION_DATE_KEY -> order.startDate = value
                    DB_UPDATE_DATE_KEY -> order.updateDate = value
                    DB_FINISH_DATE_KEY -> order.finishDate = value
                    DB_FILLED_AMOUNT_KEY -> order.filledAmount = value

                    DB_STOP_TRIGGER_TYPE_KEY -> order.stopTriggerType =
                        parseTriggerTypeFromDB(value)

                    DB_STOP_SIGN_KEY -> order.stopSign = value + "="
                    DB_FEE_AMOUNT_KEY -> order.feeAmount = value
                    DB_FEE_ASSET_KEY -> order.feeAsset = value

                    DB_TRAILING_DELTA_KEY -> order.trailingDelta = value
                    DB_TRAILING_DATE_KEY -> order.trailingDate = value

                    DB_PARAMS_KEY -> {
                        // Each "_"-separated code adds one parameter; an empty or unknown code
                        // adds nothing.
                        for (parameter in value.split("_")) {
                            when (parameter) {
                                DB_PARAMETER_TYPE.POST_ONLY_ID.strId -> order.addParameter(
                                    KTOrderParameterType(
                                        TradingConstants.OrderParameter.POST_ONLY
                                    )
                                )

                                DB_PARAMETER_TYPE.HIDDEN_ID.strId -> order.addParameter(
                                    KTOrderParameterType(
                                        TradingConstants.OrderParameter.HIDDEN
                                    )
                                )

                                DB_PARAMETER_TYPE.REDUCE_ONLY_ID.strId -> order.addParameter(
                                    KTOrderParameterType(
                                        TradingConstants.OrderParameter.REDUCE_ONLY
                                    )
                                )

                                DB_PARAMETER_TYPE.CLOSE_ID.strId -> order.addParameter(
                                    KTOrderParameterType(
                                        TradingConstants.OrderParameter.CLOSE
                                    )
                                )

                            }
                        }
                    }
                    DB_PARTIAL_TRADES_KEY -> {
                        // Each "/"-separated segment becomes one partial trade through
                        // getPartialTradeFromDBString.
                        for (trade in value.split("/")) {
                            order.addPartialTrade(getPartialTradeFromDBString(trade))
                        }
                    }
                }
            }
        }

        // A filled order with no stored trades gets one trade built from its own filled amount,
        // executed price, finish date and fee, with an empty tradeId and id. It is added before
        // updateFromPartialTrades runs. The trade counts as taker only when the order is of a
        // conditional type.
        if (order.partialTrades.isEmpty() && order.isFilled) {
            val partialTrade = KTPartialTradeDetailItem(
                tradeId = "",
                id = "",
                orderId = order.orderId,
                orderSide = order.orderSide,
                filledAmount = order.filledAmount,
                executedPrice = order.executedPrice,
                creationDate = order.finishDate
            )
            partialTrade.feeAmount = order.feeAmount
            partialTrade.feeAsset = order.feeAsset
            partialTrade.isTaker = order.isConditionalOrderType

            order.addPartialTrade(partialTrade)
        }

        order.updateFromPartialTrades()

        return order
    }

    /**
     * Starts from a default KTPartialTradeDetailItem and sets only the fields whose keys appear.
     * The trade string carries no order id or id, so those fields keep the values the constructor
     * gives them. A pair counts only when it splits on "_" into exactly two parts.
     */
    fun getPartialTradeFromDBString(string: String): KTPartialTradeDetailItem {
        val partialTrade = KTPartialTradeDetailItem()

        for (keyValue in string.split("|")) {
            val itemToAdd = keyValue.split("_")
            if (itemToAdd.size == 2) {
                val key = itemToAdd[0]
                val value = itemToAdd[1]

                when (key) {
                    DB_TRADE_ID_KEY -> partialTrade.tradeId = value

                    DB_SIDE_KEY -> partialTrade.orderSide = parseSideFromDB(value)

                    DB_FILLED_AMOUNT_KEY -> partialTrade.filledAmount = value
                    DB_EXECUTED_PRICE_KEY -> partialTrade.executedPrice = value

                    DB_CREATION_DATE_KEY -> partialTrade.creationDate = value

                    DB_FEE_AMOUNT_KEY -> partialTrade.feeAmount = value
                    DB_FEE_ASSET_KEY -> partialTrade.feeAsset = value

                    // Any value other than "true" sets isTaker to false.
                    DB_TAKER_KEY -> partialTrade.isTaker = value == "true"
                }
            }
        }

        return partialTrade
    }

    /**
     * Reverses parseTradingModeToDB. A null or unknown code reads as "EXCHANGE".
     */
    fun parseTradingModeFromDB(value: String?): String {
        return when (value) {
            DB_TRADING_MODE_TYPE.EXCHANGE_ID.strId -> "EXCHANGE"
            DB_TRADING_MODE_TYPE.MARGIN_ID.strId -> "MARGIN"
            DB_TRADING_MODE_TYPE.MARGIN_ISO_ID.strId -> "MARGIN_ISO"
            DB_TRADING_MODE_TYPE.FUTURES_ID.strId -> "FUTURES"
            DB_TRADING_MODE_TYPE.FUTURES_COIN_M_ID.strId -> "FUT_COIN_M"
            else -> "EXCHANGE"
        }
    }

    /**
     * A null or unknown code reads as LIMIT, so an order stored with a code missing from this list
     * comes back as a limit order.
     */
    fun parseOrderTypeFromDB(value: String?): KTOrderType {
        return when (value) {
            DB_ORDER_TYPE.LIMIT_ID.strId -> KTOrderType(TradingConstants.OrderType.LIMIT)
            DB_ORDER_TYPE.LIMIT_TPSL_ID.strId -> KTOrderType(TradingConstants.OrderType.LIMIT_TPSL)
            DB_ORDER_TYPE.MARKET_ID.strId -> KTOrderType(TradingConstants.OrderType.MARKET)
            DB_ORDER_TYPE.STOP_LOSS_ID.strId -> KTOrderType(TradingConstants.OrderType.STOP_LOSS)
            DB_ORDER_TYPE.TAKE_PROFIT_ID.strId -> KTOrderType(TradingConstants.OrderType.TAKE_PROFIT)
            DB_ORDER_TYPE.STOP_LOSS_LIMIT_ID.strId -> KTOrderType(TradingConstants.OrderType.STOP_LOSS_LIMIT)
            DB_ORDER_TYPE.TAKE_PROFIT_LIMIT_ID.strId -> KTOrderType(TradingConstants.OrderType.TAKE_PROFIT_LIMIT)

            DB_ORDER_TYPE.CONDITIONAL_LIMIT_ID.strId -> KTOrderType(TradingConstants.OrderType.CONDITIONAL_LIMIT)
            DB_ORDER_TYPE.CONDITIONAL_MARKET_ID.strId -> KTOrderType(TradingConstants.OrderType.CONDITIONAL_MARKET)
            DB_ORDER_TYPE.TRAILING_STOP_ID.strId -> KTOrderType(TradingConstants.OrderType.TRAILING_STOP)

            DB_ORDER_TYPE.OCO_ID.strId -> KTOrderType(TradingConstants.OrderType.OCO)
            DB_ORDER_TYPE.SETTLE_POSITION_ID.strId -> KTOrderType(TradingConstants.OrderType.SETTLE_POSITION)

            else -> KTOrderType(TradingConstants.OrderType.LIMIT)
        }

    }

    /**
     * A null or unknown code reads as BUY.
     */
    fun parseSideFromDB(value: String?): KTOrderSide {
        return when (value) {
            DB_SIDE_TYPE.BUY_ID.strId -> KTOrderSide(TradingConstants.OrderSide.BUY)

            DB_SIDE_TYPE.SELL_ID.strId -> KTOrderSide(TradingConstants.OrderSide.SELL)

            else -> KTOrderSide(TradingConstants.OrderSide.BUY)
        }

    }

    /**
     * A null or unknown code reads as OPEN.
     */
    fun parseStatusFromDB(value: String?): KTOrderStatus {
        return when (value) {
            DB_STATUS_TYPE.OPEN_ID.strId -> KTOrderStatus(TradingConstants.OrderStatus.OPEN)
            DB_STATUS_TYPE.PARTIALLY_FILLED_ID.strId -> KTOrderStatus(TradingConstants.OrderStatus.PARTIALLY_FILLED)
            DB_STATUS_TYPE.FILLED_ID.strId -> KTOrderStatus(TradingConstants.OrderStatus.FILLED)
            DB_STATUS_TYPE.EXPIRED_ID.strId -> KTOrderStatus(TradingConstants.OrderStatus.EXPIRED)
            DB_STATUS_TYPE.CANCELED_ID.strId -> KTOrderStatus(TradingConstants.OrderStatus.CANCELED)
            DB_STATUS_TYPE.REJECTED_ID.strId -> KTOrderStatus(TradingConstants.OrderStatus.REJECTED)

            else -> KTOrderStatus(TradingConstants.OrderStatus.OPEN)
        }

    }

    fun parseTimeInForceFromDB(value: String?): KTTimeInForceType? {
        return when (value) {
            DB_TIME_IN_FORCE_TYPE.GTC_ID.strId -> KTTimeInForceType(TradingConstants.TimeInForce.GTC)
            DB_TIME_IN_FORCE_TYPE.IOC_ID.strId -> KTTimeInForceType(TradingConstants.TimeInForce.IOC)
            DB_TIME_IN_FORCE_TYPE.FOK_ID.strId -> KTTimeInForceType(TradingConstants.TimeInForce.FOK)

            else -> null
        }

    }

    /**
     * A null or unknown code reads as LAST.
     */
    fun parseTriggerTypeFromDB(value: String?): KTTriggerType {
        return when (value) {
            DB_STOP_TRIGGER_TYPE.LAST_ID.strId -> KTTriggerType(TradingConstants.PriceType.LAST)
            DB_STOP_TRIGGER_TYPE.INDEX_ID.strId -> KTTriggerType(TradingConstants.PriceType.INDEX)
            DB_STOP_TRIGGER_TYPE.MARK_ID.strId -> KTTriggerType(TradingConstants.PriceType.MARK)

            else -> KTTriggerType(TradingConstants.PriceType.LAST)
        }
    }

    /**
     * A null or unknown mode is stored as "ex" and therefore reads back as "EXCHANGE".
     */
    fun parseTradingModeToDB(value: String?): String {
        return when (value) {
            "EXCHANGE" -> DB_TRADING_MODE_TYPE.EXCHANGE_ID.strId
            "MARGIN" -> DB_TRADING_MODE_TYPE.MARGIN_ID.strId
            "MARGIN_ISO" -> DB_TRADING_MODE_TYPE.MARGIN_ISO_ID.strId
            "FUTURES" -> DB_TRADING_MODE_TYPE.FUTURES_ID.strId
            "FUT_COIN_M" -> DB_TRADING_MODE_TYPE.FUTURES_COIN_M_ID.strId

            else -> DB_TRADING_MODE_TYPE.EXCHANGE_ID.strId
        }
    }

    /**
     * This when has no else, so it compiles only while it covers every type value. A new order
     * type needs a branch here, a DB_ORDER_TYPE code and a branch in parseOrderTypeFromDB.
     */
    fun parseOrderTypeToDB(value: KTOrderType): String {
        return when (value.type) {
            TradingConstants.OrderType.LIMIT -> DB_ORDER_TYPE.LIMIT_ID.strId
            TradingConstants.OrderType.LIMIT_TPSL -> DB_ORDER_TYPE.LIMIT_TPSL_ID.strId
            TradingConstants.OrderType.MARKET -> DB_ORDER_TYPE.MARKET_ID.strId
            TradingConstants.OrderType.STOP_LOSS -> DB_ORDER_TYPE.STOP_LOSS_ID.strId
            TradingConstants.OrderType.TAKE_PROFIT -> DB_ORDER_TYPE.TAKE_PROFIT_ID.strId
            TradingConstants.OrderType.SETTLE_POSITION -> DB_ORDER_TYPE.SETTLE_POSITION_ID.strId
            TradingConstants.OrderType.STOP_LOSS_LIMIT -> DB_ORDER_TYPE.STOP_LOSS_LIMIT_ID.strId
            TradingConstants.OrderType.TAKE_PROFIT_LIMIT -> DB_ORDER_TYPE.TAKE_PROFIT_LIMIT_ID.strId

            TradingConstants.OrderType.CONDITIONAL_LIMIT -> DB_ORDER_TYPE.CONDITIONAL_LIMIT_ID.strId
            TradingConstants.OrderType.CONDITIONAL_MARKET -> DB_ORDER_TYPE.CONDITIONAL_MARKET_ID.strId
            TradingConstants.OrderType.TRAILING_STOP -> DB_ORDER_TYPE.TRAILING_STOP_ID.strId

            TradingConstants.OrderType.OCO -> DB_ORDER_TYPE.OCO_ID.strId
        }
    }

    /**
     * Exhaustive in the same way as parseOrderTypeToDB, with no fallback code.
     */
    fun parseSideToDB(value: KTOrderSide): String {
        return when (value.type) {
            TradingConstants.OrderSide.BUY -> DB_SIDE_TYPE.BUY_ID.strId

            TradingConstants.OrderSide.SELL -> DB_SIDE_TYPE.SELL_ID.strId
        }
    }

    /**
     * Exhaustive over the status types. A new status needs a DB_STATUS_TYPE code and a branch in
     * parseStatusFromDB, or it reads back as OPEN.
     */
    fun parseStatusToDB(value: KTOrderStatus): String {
        return when (value.type) {
            TradingConstants.OrderStatus.OPEN -> DB_STATUS_TYPE.OPEN_ID.strId
            TradingConstants.OrderStatus.PARTIALLY_FILLED -> DB_STATUS_TYPE.PARTIALLY_FILLED_ID.strId
            TradingConstants.OrderStatus.FILLED -> DB_STATUS_TYPE.FILLED_ID.strId
            TradingConstants.OrderStatus.EXPIRED -> DB_STATUS_TYPE.EXPIRED_ID.strId
            TradingConstants.OrderStatus.CANCELED -> DB_STATUS_TYPE.CANCELED_ID.strId
            TradingConstants.OrderStatus.REJECTED -> DB_STATUS_TYPE.REJECTED_ID.strId
        }
    }

    /**
     * Exhaustive over the time-in-force types. A code missing from parseTimeInForceFromDB reads
     * back as null.
     */
    fun parseTimeInForceToDB(value: KTTimeInForceType): String {
        return when (value.type) {
            TradingConstants.TimeInForce.GTC -> DB_TIME_IN_FORCE_TYPE.GTC_ID.strId
            TradingConstants.TimeInForce.IOC -> DB_TIME_IN_FORCE_TYPE.IOC_ID.strId
            TradingConstants.TimeInForce.FOK -> DB_TIME_IN_FORCE_TYPE.FOK_ID.strId
        }
    }

    /**
     * Exhaustive over the price types. A code missing from parseTriggerTypeFromDB reads back as
     * LAST.
     */
    fun parseTriggerTypeToDB(value: KTTriggerType): String {
        return when (value.type) {
            TradingConstants.PriceType.LAST -> DB_STOP_TRIGGER_TYPE.LAST_ID.strId
            TradingConstants.PriceType.INDEX -> DB_STOP_TRIGGER_TYPE.INDEX_ID.strId
            TradingConstants.PriceType.MARK -> DB_STOP_TRIGGER_TYPE.MARK_ID.strId
        }
    }

    @get:Exclude
    val DB_SYMBOL_KEY = "sy"
    @get:Exclude
    val DB_TRADING_MODE_KEY = "tm"
    @get:Exclude
    val DB_TYPE_KEY = "ty"
    @get:Exclude
    val DB_SIDE_KEY = "sd"
    @get:Exclude
    val DB_STATUS_KEY = "st"
    @get:Exclude
    val DB_PRICE_KEY = "pr"
    @get:Exclude
    val DB_EXECUTED_PRICE_KEY = "ep"
    @get:Exclude
    val DB_STOP_PRICE_KEY = "sp"
    @get:Exclude
    val DB_ACTIVATE_KEY = "ap"
    @get:Exclude
    val DB_AMOUNT_KEY = "am"
    @get:Exclude
    val DB_TOTAL_KEY = "tl"
    @get:Exclude
    val DB_TIME_IN_FORCE_KEY = "tf"
    @get:Exclude
    val DB_ORDER_ID_KEY = "oId"
    @get:Exclude
    val DB_CLIENT_ORDER_ID_KEY = "cId"
    @get:Exclude
    val DB_CLIENT_ORDER_ID_2_KEY = "cId2"
    @get:Exclude
    val DB_LEVERAGE_KEY = "lv"
    @get:Exclude
    val DB_CREATION_DATE_KEY = "cd"
    @get:Exclude
    val DB_UPDATE_DATE_KEY = "lu"
    @get:Exclude
    val DB_FINISH_DATE_KEY = "fd"
    @get:Exclude
    val DB_FILLED_AMOUNT_KEY = "fa"
    @get:Exclude
    val DB_STOP_TRIGGER_TYPE_KEY = "trT"
    @get:Exclude
    val DB_STOP_SIGN_KEY = "ss"
    @get:Exclude
    val DB_FEE_AMOUNT_KEY = "fAm"
    @get:Exclude
    val DB_FEE_ASSET_KEY = "fAs"
    @get:Exclude
    val DB_TRAILING_DELTA_KEY = "td"
    @get:Exclude
    val DB_TRAILING_DATE_KEY = "tDt"
    @get:Exclude
    val DB_PARAMS_KEY = "pm"
    /**
     * The value holds the "/"-joined trade segments described in getOrderDBString.
     */
    @get:Exclude
    val DB_PARTIAL_TRADES_KEY = "pTr"
    @get:Exclude
    val DB_TRADE_ID_KEY = "tId"
    @get:Exclude
    val DB_TAKER_KEY = "tk"

    // Runs last so that the keys and the orders map are already initialized.
    init {
        // item is null when Firestore creates the object through the no-argument constructor.
        // Firestore then fills the stored fields itself.
        if (item != null) {
            initWithItem(item)
        }
    }

    companion object
}
