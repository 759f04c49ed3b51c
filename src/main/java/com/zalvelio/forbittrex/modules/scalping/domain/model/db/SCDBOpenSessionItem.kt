/*
 * Converts a scalping session and its orders to and from a Firestore document, packing each order
 * into one compact text string. Firestore fills id and ts, and stores sy, tm and the opOr and clOr
 * maps, which map order ids to order strings; @Exclude keeps item, the DB_ keys and the date
 * getters out of the document. On write, the init block calls initWithItem, which encodes each
 * open and closed order with getOrderDBString. On read, toSCSessionItem decodes each map entry
 * with getOrderFromDBString. Both directions translate enum-like values through paired
 * parse...ToDB and parse...FromDB functions and the short codes held in the nested enums.
 */
package com.zalvelio.forbittrex.modules.scalping.domain.model.db

import androidx.annotation.Keep
import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.ServerTimestamp
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LeverageItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPartialTradeDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderParameterType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSide
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderStatus
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSubType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTimeInForceType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTriggerType
import app.util.MarketFormatUtils
import app.util.TradingConstants
import java.util.Date
import java.util.SortedMap

/**
 * Because item has a default, Kotlin also generates a no-argument constructor, which Firestore
 * uses when it reads a document; item is then null and init encodes nothing.
 */
@Keep
open class SCDBOpenSessionItem(
        @get:Exclude
        open val item: SCOpenSessionItem? = null
) {
    /**
     * Symbol taken from the session's info item, set only by initWithItem.
     */
    var sy: String? = null
    /**
     * Trading mode code from DB_TRADING_MODE_TYPE, such as ex or mg; initWithItem stores any
     * unknown mode as ex.
     */
    var tm: String? = null
    /**
     * While this is null on write, Firestore fills it with the server time; toSCSessionItem copies
     * it into updateDate.
     */
    @field:ServerTimestamp
    var ts: Date? = null

    /**
     * Short keys used inside an order string. The decoder compares each parsed key against these
     * in turn, so each key must be distinct from the other keys of the same string.
     */
    @get:Exclude
    val DB_SYMBOL_KEY: String = "sy"
    @get:Exclude
    val DB_TRADING_MODE_KEY: String = "tm"
    @get:Exclude
    val DB_TYPE_KEY: String = "ty"
    @get:Exclude
    val DB_SUBTYPE_KEY: String = "sTy"
    @get:Exclude
    val DB_SIDE_KEY: String = "sd"
    @get:Exclude
    val DB_STATUS_KEY: String = "st"
    @get:Exclude
    val DB_PRICE_KEY: String = "pr"
    @get:Exclude
    val DB_EXECUTED_PRICE_KEY: String = "ep"
    @get:Exclude
    val DB_STOP_PRICE_KEY: String = "sp"
    @get:Exclude
    val DB_ACTIVATE_KEY: String = "ap"
    @get:Exclude
    val DB_AMOUNT_KEY: String = "am"
    @get:Exclude
    val DB_TOTAL_KEY: String = "tl"
    @get:Exclude
    val DB_TIME_IN_FORCE_KEY: String = "tf"
    @get:Exclude
    val DB_ORDER_ID_KEY: String = "oId"
    @get:Exclude
    val DB_CLIENT_ORDER_ID_KEY: String = "cId"
    @get:Exclude
    val DB_CLIENT_ORDER_ID_2_KEY: String = "cId2"
    @get:Exclude
    val DB_LEVERAGE_KEY: String = "lv"
    @get:Exclude
    val DB_CREATION_DATE_KEY: String = "cd"
    @get:Exclude
    val DB_UPDATE_DATE_KEY: String = "lu"
    @get:Exclude
    val DB_FINISH_DATE_KEY: String = "fd"
    @get:Exclude
    val DB_FILLED_AMOUNT_KEY: String = "fa"
    @get:Exclude
    val DB_STOP_TRIGGER_TYPE_KEY: String = "trT"
    /**
     * The stop sign is stored with every = removed; see getOrderDBString.
     */
    @get:Exclude
    val DB_STOP_SIGN_KEY: String = "ss"
    @get:Exclude
    val DB_FEE_AMOUNT_KEY: String = "fAm"
    @get:Exclude
    val DB_FEE_ASSET_KEY: String = "fAs"
    @get:Exclude
    val DB_TRAILING_DELTA_KEY: String = "td"
    @get:Exclude
    val DB_TRAILING_DATE_KEY: String = "tDt"
    @get:Exclude
    val DB_OCO_KEY: String = "oc"
    @get:Exclude
    val DB_ORDER_LIST_ID: String = "olId"
    /**
     * pm holds parameter codes from DB_PARAMETER_TYPE joined by underscores, such as po_ro.
     */
    @get:Exclude
    val DB_PARAMS_KEY: String = "pm"
    /**
     * pTr holds partial trades. Each trade is a set of key_value pairs joined by |, and the trades
     * are joined by /.
     */
    @get:Exclude
    val DB_PARTIAL_TRADES_KEY: String = "pTr"
    /**
     * tId and tk appear only inside a partial trade. sd, fa, ep, cd, fAm and fAs are reused there
     * with the same meaning as in the order.
     */
    @get:Exclude
    val DB_TRADE_ID_KEY: String = "tId"
    @get:Exclude
    val DB_TAKER_KEY: String = "tk"
    @get:Exclude
    val DB_IS_WORKING_KEY: String = "iw"

    /**
     * A code only needs to be unique within its own enum. For example, cl means CLOSE as a
     * parameter and CONDITIONAL_LIMIT as an order type, because each is read under a different
     * key.
     */
    enum class DB_TRADING_MODE_TYPE(@JvmField val strId: String) {
        EXCHANGE_ID("ex"),
        MARGIN_ID("mg"),
        MARGIN_ISO_ID("mgi"),
        FUTURES_ID("ft"),
        FUTURES_COIN_M_ID("fcm");
        fun getStrId(): String = this.strId
    }
    enum class DB_PARAMETER_TYPE(@JvmField val strId: String) {
        POST_ONLY_ID("po"),
        HIDDEN_ID("hd"),
        REDUCE_ONLY_ID("ro"),
        CLOSE_ID("cl");
        fun getStrId(): String = this.strId
    }
    /**
     * Codes written under ty. sl, tp, sll and tpl also appear in DB_ORDER_SUBTYPE, which is read
     * under sTy, so they do not clash.
     */
    enum class DB_ORDER_TYPE(@JvmField val strId: String) {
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
        SETTLE_POSITION_ID("st");
        fun getStrId(): String = this.strId
    }
    enum class DB_ORDER_SUBTYPE(@JvmField val strId: String) {
        STOP_LOSS_ID("sl"),
        TAKE_PROFIT_ID("tp"),
        STOP_LOSS_LIMIT_ID("sll"),
        TAKE_PROFIT_LIMIT_ID("tpl");
        fun getStrId(): String = this.strId
    }
    enum class DB_SIDE_TYPE(@JvmField val strId: String) {
        BUY_ID("b"),
        SELL_ID("s");
        fun getStrId(): String = this.strId
    }
    enum class DB_TIME_IN_FORCE_TYPE(@JvmField val strId: String) {
        GTC_ID("gtc"),
        IOC_ID("ioc"),
        FOK_ID("fok");
        fun getStrId(): String = this.strId
    }
    enum class DB_STATUS_TYPE(@JvmField val strId: String) {
        OPEN_ID("o"),
        PARTIALLY_FILLED_ID("pf"),
        FILLED_ID("f"),
        EXPIRED_ID("e"),
        CANCELED_ID("c"),
        REJECTED_ID("r");
        fun getStrId(): String = this.strId
    }
    enum class DB_STOP_TRIGGER_TYPE(@JvmField val strId: String) {
        LAST_ID("l"),
        INDEX_ID("i"),
        MARK_ID("m");
        fun getStrId(): String = this.strId
    }

    /**
     * Filled from the Firestore document id on read rather than stored as a field; startDate reads
     * its leading digits.
     */
    @DocumentId
    var id: String = ""
    /**
     * Open orders keyed by order id, each value an order string from getOrderDBString. A later
     * order with the same id overwrites an earlier one.
     */
    open var opOr: HashMap<String, String>? = HashMap()
    /**
     * Closed orders, in the same form as opOr.
     */
    var clOr: HashMap<String, String>? = HashMap()

    /**
     * Property initializers and init blocks run in source order, so the DB_ keys and both maps are
     * already set when initWithItem runs. If this block moved above them, those values would still
     * be unset while encoding.
     */
    init {
        var item = this.item
        if (item != null) initWithItem(item)
    }
    /**
     * Builds one order string. Fields go into a SortedMap, so the keys come out in string order.
     * Empty text fields and null optional fields are skipped, and getQueryString joins the pairs
     * as key=value separated by &. An order with symbol XYZ, mode EXCHANGE, type LIMIT, side BUY,
     * status OPEN, amount 1 and nothing else set gives am=1&pm=&sd=b&st=o&sy=XYZ&tm=ex&ty=lm.
     */
    fun getOrderDBString(order: KTOrderDetailItem): String {
        var sortedMap: SortedMap<String, String?> = sortedMapOf()
        // Symbol, mode, type, side and status are always written. A null symbol is kept as a null
        // value and later printed as the text null.
        sortedMap[this.DB_SYMBOL_KEY] = order.infoItem.symbol
        sortedMap[this.DB_TRADING_MODE_KEY] = this.parseTradingModeToDB(order.infoItem.tradingMode)
        sortedMap[this.DB_TYPE_KEY] = this.parseOrderTypeToDB(order.orderType)
        // A subtype whose type is not recognized maps to null here, is written as null, and
        // decodes back to no subtype.
        order.orderSubType?.let { sortedMap[this.DB_SUBTYPE_KEY] = this.parseOrderSubTypeToDB(it) }
        sortedMap[this.DB_SIDE_KEY] = this.parseSideToDB(order.orderSide)
        sortedMap[this.DB_STATUS_KEY] = this.parseStatusToDB(order.status)

        // Empty strings count as absent, so on decoding those fields keep the defaults of
        // KTOrderDetailItem.
        if (order.price.isNotEmpty()) sortedMap[this.DB_PRICE_KEY] = order.price
        if (order.executedPrice.isNotEmpty()) sortedMap[this.DB_EXECUTED_PRICE_KEY] = order.executedPrice
        if (order.stopPrice.isNotEmpty()) sortedMap[this.DB_STOP_PRICE_KEY] = order.stopPrice
        if (order.activatePrice.isNotEmpty()) sortedMap[this.DB_ACTIVATE_KEY] = order.activatePrice
        if (order.amount.isNotEmpty()) sortedMap[this.DB_AMOUNT_KEY] = order.amount
        if (order.total.isNotEmpty()) sortedMap[this.DB_TOTAL_KEY] = order.total
        order.timeInForce?.let { sortedMap[this.DB_TIME_IN_FORCE_KEY] = this.parseTimeInForceToDB(it) }
        if (order.orderId.isNotEmpty()) sortedMap[this.DB_ORDER_ID_KEY] = order.orderId
        if (order.clientOrderId.isNotEmpty()) sortedMap[this.DB_CLIENT_ORDER_ID_KEY] = order.clientOrderId
        if (order.secondClientOrderId.isNotEmpty()) sortedMap[this.DB_CLIENT_ORDER_ID_2_KEY] = order.secondClientOrderId
        // Leverage is stored in its text form and rebuilt on read with LeverageItem(value).
        order.leverage?.let { sortedMap[this.DB_LEVERAGE_KEY] = it.leverageAsString }
        if (order.startDate.isNotEmpty()) sortedMap[this.DB_CREATION_DATE_KEY] = order.startDate
        if (order.updateDate.isNotEmpty()) sortedMap[this.DB_UPDATE_DATE_KEY] = order.updateDate
        if (order.finishDate.isNotEmpty()) sortedMap[this.DB_FINISH_DATE_KEY] = order.finishDate
        if (order.filledAmount.isNotEmpty()) sortedMap[this.DB_FILLED_AMOUNT_KEY] = order.filledAmount
        order.stopTriggerType?.let { sortedMap[this.DB_STOP_TRIGGER_TYPE_KEY] = this.parseTriggerTypeToDB(it) }
        // The decoder splits each pair on =, so an = inside the value would break the pair. It is
        // stripped here, and getOrderFromDBString appends one = again, so >= is stored as > and
        // read back as >=.
        if (order.stopSign.isNotEmpty()) sortedMap[this.DB_STOP_SIGN_KEY] = order.stopSign.replace("=","")
        if (order.feeAmount.isNotEmpty()) sortedMap[this.DB_FEE_AMOUNT_KEY] = order.feeAmount
        if (order.feeAsset.isNotEmpty()) sortedMap[this.DB_FEE_ASSET_KEY] = order.feeAsset
        if (order.trailingDelta.isNotEmpty()) sortedMap[this.DB_TRAILING_DELTA_KEY] = order.trailingDelta
        if (order.trailingDate.isNotEmpty()) sortedMap[this.DB_TRAILING_DATE_KEY] = order.trailingDate
        // Flags are written only when true, as the text true. The decoder sets the flag when the
        // key is present and ignores its value.
        if (order.isWorking) sortedMap[this.DB_IS_WORKING_KEY] = true.toString()

        // orderListId is written only for OCO orders; for any other order neither oc nor olId
        // appears.
        if (order.isOco) {
            sortedMap[this.DB_OCO_KEY] = true.toString()
            if (order.orderListId.isNotEmpty()) sortedMap[this.DB_ORDER_LIST_ID] = order.orderListId
        } else sortedMap.remove(this.DB_OCO_KEY)

        // Joins the codes of recognized parameters with _, in the order of order.parameters. An
        // unrecognized type leaves id empty and is skipped, so POST_ONLY, an unknown type and then
        // REDUCE_ONLY give po_ro.
        var paramStr = ""
        for (p in order.parameters) {
            var id: String? = ""
            when (p.type) {
                TradingConstants.OrderParameter.POST_ONLY -> {
                    id = DB_PARAMETER_TYPE.POST_ONLY_ID.getStrId()
                }
                TradingConstants.OrderParameter.HIDDEN -> {
                    id = DB_PARAMETER_TYPE.HIDDEN_ID.getStrId()
                }
                TradingConstants.OrderParameter.REDUCE_ONLY -> {
                    id = DB_PARAMETER_TYPE.REDUCE_ONLY_ID.getStrId()
                }
                TradingConstants.OrderParameter.CLOSE -> {
                    id = DB_PARAMETER_TYPE.CLOSE_ID.getStrId()
                }
                else -> {}
            }
            if ((id ?: "").isNotEmpty()) {
                if (paramStr.isNotEmpty()) paramStr += "_"
                paramStr += id
            }
        }
        // The map already holds the keys that are always written, so this test always passes. pm
        // is therefore present even when paramStr is empty, as pm= .
        if (sortedMap.isNotEmpty()) sortedMap[this.DB_PARAMS_KEY] = paramStr

        var tradesStr = ""
        var tradesList = ArrayList(order.partialTrades)
        var partialTradeMap: SortedMap<String, String?> = sortedMapOf()
        for (pt in tradesList) {
            // Only trades for which hasTradeId returns true are encoded. The same map is cleared
            // and refilled for each trade, which yields a string such as ep_2|fa_0.5|sd_s|tId_7,
            // and the trade strings are joined with /.
            if (pt.hasTradeId()) {
                partialTradeMap.clear()
                if (pt.tradeId.isNotEmpty()) partialTradeMap[this.DB_TRADE_ID_KEY] = pt.tradeId
                partialTradeMap[this.DB_SIDE_KEY] = this.parseSideToDB(pt.orderSide)
                if (pt.filledAmount.isNotEmpty()) partialTradeMap[this.DB_FILLED_AMOUNT_KEY] = pt.filledAmount
                if (pt.executedPrice.isNotEmpty()) partialTradeMap[this.DB_EXECUTED_PRICE_KEY] = pt.executedPrice
                if (pt.creationDate.isNotEmpty()) partialTradeMap[this.DB_CREATION_DATE_KEY] = pt.creationDate
                if (pt.feeAmount.isNotEmpty()) partialTradeMap[this.DB_FEE_AMOUNT_KEY] = pt.feeAmount
                if (pt.feeAsset.isNotEmpty()) partialTradeMap[this.DB_FEE_ASSET_KEY] = pt.feeAsset
                if (pt.isTaker) partialTradeMap[this.DB_TAKER_KEY] = true.toString()

                if (tradesStr.isNotEmpty()) tradesStr += "/"
                tradesStr += getSingleParamQueryString(partialTradeMap)
            }
        }
        // pTr is left out when no trade was encoded.
        if (tradesStr.isNotEmpty()) sortedMap[this.DB_PARTIAL_TRADES_KEY] = tradesStr

        return getQueryString(sortedMap)
    }

    /**
     * Rebuilds an order from a string made by getOrderDBString. It splits the string on & into
     * pairs, splits each pair on =, and matches the key against the DB_ keys. Keys that match
     * nothing are ignored, including sy and tm, so symbol and trading mode come only from
     * infoItem. Codes are decoded by the parse...FromDB functions, each with its own fallback.
     */
    fun getOrderFromDBString(id: String, string: String, infoItem: ExchangeInfoItem): KTOrderDetailItem {
        var order = KTOrderDetailItem(infoItem)
        order.id = id
        val params = string.split("&")
        for (pStr in params) {
            val param = pStr.split("=")
            // A pair without =, or with an = or & inside its value, does not split into exactly
            // two pieces and is dropped; for example, ss=>= splits into three pieces.
            if (param.size == 2) {
                val key = param[0]
                val value = param[1]

                if (key == this.DB_TYPE_KEY) {
                    order.orderType = this.parseOrderTypeFromDB(value)
                } else if (key == this.DB_SUBTYPE_KEY) {
                    order.orderSubType = this.parseOrderSubTypeFromDB(value)
                } else if (key == this.DB_SIDE_KEY) {
                    order.orderSide = this.parseSideFromDB(value)
                } else if (key == this.DB_STATUS_KEY) {
                    order.status = this.parseStatusFromDB(value)
                } else if (key == this.DB_PRICE_KEY) {
                    order.price = value
                } else if (key == this.DB_EXECUTED_PRICE_KEY) {
                    order.executedPrice = value
                } else if (key == this.DB_STOP_PRICE_KEY) {
                    order.stopPrice = value
                } else if (key == this.DB_ACTIVATE_KEY) {
                    order.activatePrice = value
                } else if (key == this.DB_AMOUNT_KEY) {
                    order.amount = value
                } else if (key == this.DB_TOTAL_KEY) {
                    order.total = value
                } else if (key == this.DB_TIME_IN_FORCE_KEY) {
                    order.timeInForce = this.parseTimeInForceFromDB(value)
                } else if (key == this.DB_ORDER_ID_KEY) {
                    order.orderId = value
                } else if (key == this.DB_CLIENT_ORDER_ID_KEY) {
                    order.clientOrderId = value
                } else if (key == this.DB_CLIENT_ORDER_ID_2_KEY) {
                    order.secondClientOrderId = value
                } else if (key == this.DB_LEVERAGE_KEY) {
                    order.leverage = LeverageItem(value)
                } else if (key == this.DB_CREATION_DATE_KEY) {
                    order.startDate = value
                } else if (key == this.DB_UPDATE_DATE_KEY) {
                    order.updateDate = value
                } else if (key == this.DB_FINISH_DATE_KEY) {
                    order.finishDate = value
                } else if (key == this.DB_FILLED_AMOUNT_KEY) {
                    order.filledAmount = value
                } else if (key == this.DB_STOP_TRIGGER_TYPE_KEY) {
                    order.stopTriggerType = this.parseTriggerTypeFromDB(value)
                } else if (key == this.DB_STOP_SIGN_KEY) {
                    order.stopSign = value + "="
                } else if (key == this.DB_FEE_AMOUNT_KEY) {
                    order.feeAmount = value
                } else if (key == this.DB_FEE_ASSET_KEY) {
                    order.feeAsset = value
                } else if (key == this.DB_TRAILING_DELTA_KEY) {
                    order.trailingDelta = value
                } else if (key == this.DB_TRAILING_DATE_KEY) {
                    order.trailingDate = value
                } else if (key == this.DB_IS_WORKING_KEY) {
                    // The presence of the key alone sets the flag, whatever its value.
                    order.isWorking = true
                } else if (key == this.DB_OCO_KEY) {
                    order.isOCO = true
                } else if (key == this.DB_ORDER_LIST_ID) {
                    order.orderListId = value
                } else if (key == this.DB_PARAMS_KEY) {
                    // An empty pm value splits into a single empty id, which matches no code and
                    // adds nothing.
                    var parameterIds = value.split("_")
                    for (parameterId in parameterIds) {
                        if (parameterId == DB_PARAMETER_TYPE.POST_ONLY_ID.getStrId()) {
                            order.addParameter(KTOrderParameterType(TradingConstants.OrderParameter.POST_ONLY))
                        } else if (parameterId == DB_PARAMETER_TYPE.HIDDEN_ID.getStrId()) {
                            order.addParameter(KTOrderParameterType(TradingConstants.OrderParameter.HIDDEN))
                        } else if (parameterId == DB_PARAMETER_TYPE.REDUCE_ONLY_ID.getStrId()) {
                            order.addParameter(KTOrderParameterType(TradingConstants.OrderParameter.REDUCE_ONLY))
                        } else if (parameterId == DB_PARAMETER_TYPE.CLOSE_ID.getStrId()) {
                            order.addParameter(KTOrderParameterType(TradingConstants.OrderParameter.CLOSE))
                        }
                    }
                } else if (key == this.DB_PARTIAL_TRADES_KEY) {
                    // Each piece between / is decoded on its own by getPartialTradeFromDBString.
                    var tradeStrings = value.split("/")
                    for (tradeString in tradeStrings) order.addPartialTrade(getPartialTradeFromDBString(tradeString))
                }
            }
        }
        // In a string built by getOrderDBString, pTr sorts before sd, so the trades are decoded
        // before the order side is read. This pass copies orderId and side into each trade after
        // all pairs are read. Each trade in turn overwrites order.feeAsset, so it ends as the last
        // trade's value, even when that value is empty.
        for (pt in order.partialTrades) {
            pt.orderId = order.orderId
            pt.orderSide = order.orderSide
            order.feeAsset = pt.feeAsset
        }
        // Runs last, after every trade has been linked to the order's id and side.
        order.updateFromPartialTrades()

        return order
    }

    /**
     * Decodes one trade written by getSingleParamQueryString. It splits the string on | into
     * pairs, splits each pair on _, and keeps only two-piece results, so a value that contains _
     * is dropped. Fields without a key keep the defaults of KTPartialTradeDetailItem.
     */
    fun getPartialTradeFromDBString(string: String): KTPartialTradeDetailItem {
        var partial = KTPartialTradeDetailItem()
        val params = string.split("|")
        for (pStr in params) {
            val param = pStr.split("_")
            if (param.size == 2) {
                val key = param[0]
                val value = param[1]

                if (key == this.DB_TRADE_ID_KEY) {
                    partial.tradeId = value
                } else if (key == this.DB_SIDE_KEY) {
                    partial.orderSide = this.parseSideFromDB(value)
                } else if (key == this.DB_FILLED_AMOUNT_KEY) {
                    partial.filledAmount = value
                } else if (key == this.DB_EXECUTED_PRICE_KEY) {
                    partial.executedPrice = value
                } else if (key == this.DB_CREATION_DATE_KEY) {
                    partial.creationDate = value
                } else if (key == this.DB_FEE_AMOUNT_KEY) {
                    partial.feeAmount = value
                } else if (key == this.DB_FEE_ASSET_KEY) {
                    partial.feeAsset = value
                } else if (key == this.DB_TAKER_KEY) {
                    // Only the exact text true sets isTaker; any other value clears it.
                    partial.isTaker = value == true.toString()
                }
            }
        }

        return partial
    }

    /**
     * Joins the entries in the map's key order as key=value separated by &. An empty map gives an
     * empty string, and a null value prints as the text null.
     */
    fun getQueryString(params: SortedMap<String, String?>): String {
        var qParam = ""
        for (param in params) {
            val key = param.key
            val value = param.value
            if (qParam.isNotEmpty()) qParam += "&"
            qParam += key + "=" + value
        }
        return qParam
    }
    /**
     * Works like getQueryString but puts _ between key and value and | between pairs. A trade
     * string therefore contains no = or & of its own, so it can sit inside the pTr value without
     * breaking the outer split.
     */
    fun getSingleParamQueryString(params: SortedMap<String, String?>): String {
        var qParam = ""
        for (param in params) {
            val key = param.key
            val value = param.value
            if (qParam.isNotEmpty()) qParam += "|"
            qParam += key + "_" + value
        }
        return qParam
    }

    // The document id begins with the session start time in milliseconds.
    @get:Exclude
    val startDate: Long get() {
        // Returns 0 unless MarketFormatUtils.isNumeric accepts the id and the id has at least 13
        // characters. Otherwise the first 13 characters are read as a Long, so the id
        // 1234567890123456 gives 1234567890123.
        var uda: Long = 0
        if (MarketFormatUtils.isNumeric(this.id) && this.id.length >= 13) uda = this.id.substring(0,13).toLong()
        return uda
    }
    /**
     * When the id lacks that prefix, startDate is 0, so this returns the Date at epoch zero rather
     * than null.
     */
    @get:Exclude
    val startDateToDate: Date? get() = try { Date(startDate) } catch (e: Exception) { null }

    /**
     * Sets sy and tm and adds every order of the session to opOr and clOr without clearing them
     * first. It iterates over copies of the order lists.
     */
    fun initWithItem(item: SCOpenSessionItem) {
        this.tm = this.parseTradingModeToDB(item.infoItem.tradingMode)
        this.sy = item.infoItem.symbol
        for (order in ArrayList(item.openOrders)) {
            this.opOr?.put(order.id, getOrderDBString(order))
        }
        for (order in ArrayList(item.closedOrders)) {
            this.clOr?.put(order.id,getOrderDBString(order))
        }
    }
    /**
     * A null or unknown code falls back to EXCHANGE, matching parseTradingModeToDB, which stores
     * any unknown or null mode as ex.
     */
    fun parseTradingModeFromDB(sysValue: String?): String {
        return when (sysValue) {
            DB_TRADING_MODE_TYPE.EXCHANGE_ID.getStrId() -> "EXCHANGE"
            DB_TRADING_MODE_TYPE.MARGIN_ID.getStrId() -> "MARGIN"
            DB_TRADING_MODE_TYPE.MARGIN_ISO_ID.getStrId() -> "MARGIN_ISO"
            DB_TRADING_MODE_TYPE.FUTURES_ID.getStrId() -> "FUTURES"
            DB_TRADING_MODE_TYPE.FUTURES_COIN_M_ID.getStrId() -> "FUT_COIN_M"
            else -> "EXCHANGE"
        }
    }
    fun parseTradingModeToDB(tradingMode: String?): String {
        return when (tradingMode) {
            "MARGIN" -> DB_TRADING_MODE_TYPE.MARGIN_ID.getStrId()
            "MARGIN_ISO" -> DB_TRADING_MODE_TYPE.MARGIN_ISO_ID.getStrId()
            "EXCHANGE" -> DB_TRADING_MODE_TYPE.EXCHANGE_ID.getStrId()
            "FUTURES" -> DB_TRADING_MODE_TYPE.FUTURES_ID.getStrId()
            "FUT_COIN_M" -> DB_TRADING_MODE_TYPE.FUTURES_COIN_M_ID.getStrId()
            else -> DB_TRADING_MODE_TYPE.EXCHANGE_ID.getStrId()
        }
    }

    /**
     * Unknown codes decode as LIMIT.
     */
    fun parseOrderTypeFromDB(sysValue: String?): KTOrderType {
        return when (sysValue) {
            DB_ORDER_TYPE.LIMIT_ID.getStrId() -> KTOrderType(TradingConstants.OrderType.LIMIT)
            DB_ORDER_TYPE.LIMIT_TPSL_ID.getStrId() -> KTOrderType(TradingConstants.OrderType.LIMIT_TPSL)
            DB_ORDER_TYPE.MARKET_ID.getStrId() -> KTOrderType(TradingConstants.OrderType.MARKET)
            DB_ORDER_TYPE.STOP_LOSS_ID.getStrId() -> KTOrderType(TradingConstants.OrderType.STOP_LOSS)
            DB_ORDER_TYPE.TAKE_PROFIT_ID.getStrId() -> KTOrderType(TradingConstants.OrderType.TAKE_PROFIT)
            DB_ORDER_TYPE.STOP_LOSS_LIMIT_ID.getStrId() -> KTOrderType(TradingConstants.OrderType.STOP_LOSS_LIMIT)
            DB_ORDER_TYPE.TAKE_PROFIT_LIMIT_ID.getStrId() -> KTOrderType(TradingConstants.OrderType.TAKE_PROFIT_LIMIT)
            DB_ORDER_TYPE.CONDITIONAL_LIMIT_ID.getStrId() -> KTOrderType(TradingConstants.OrderType.CONDITIONAL_LIMIT)
            DB_ORDER_TYPE.CONDITIONAL_MARKET_ID.getStrId() -> KTOrderType(TradingConstants.OrderType.CONDITIONAL_MARKET)
            DB_ORDER_TYPE.TRAILING_STOP_ID.getStrId() -> KTOrderType(TradingConstants.OrderType.TRAILING_STOP)
            DB_ORDER_TYPE.OCO_ID.getStrId() -> KTOrderType(TradingConstants.OrderType.OCO)
            DB_ORDER_TYPE.SETTLE_POSITION_ID.getStrId() -> KTOrderType(TradingConstants.OrderType.SETTLE_POSITION)
            else -> KTOrderType(TradingConstants.OrderType.LIMIT)
        }
    }
    /**
     * This when has no else branch, so it must cover every OrderType constant. A new type needs a
     * branch here, a code in DB_ORDER_TYPE and a case in parseOrderTypeFromDB; without that case
     * it decodes as LIMIT.
     */
    fun parseOrderTypeToDB(value: KTOrderType): String {
        return when (value.type) {
            TradingConstants.OrderType.LIMIT -> DB_ORDER_TYPE.LIMIT_ID.getStrId()
            TradingConstants.OrderType.MARKET -> DB_ORDER_TYPE.MARKET_ID.getStrId()
            TradingConstants.OrderType.LIMIT_TPSL -> DB_ORDER_TYPE.LIMIT_TPSL_ID.getStrId()
            TradingConstants.OrderType.STOP_LOSS -> DB_ORDER_TYPE.STOP_LOSS_ID.getStrId()
            TradingConstants.OrderType.TAKE_PROFIT -> DB_ORDER_TYPE.TAKE_PROFIT_ID.getStrId()
            TradingConstants.OrderType.STOP_LOSS_LIMIT -> DB_ORDER_TYPE.STOP_LOSS_LIMIT_ID.getStrId()
            TradingConstants.OrderType.TAKE_PROFIT_LIMIT -> DB_ORDER_TYPE.TAKE_PROFIT_LIMIT_ID.getStrId()
            TradingConstants.OrderType.CONDITIONAL_LIMIT -> DB_ORDER_TYPE.CONDITIONAL_LIMIT_ID.getStrId()
            TradingConstants.OrderType.CONDITIONAL_MARKET -> DB_ORDER_TYPE.CONDITIONAL_MARKET_ID.getStrId()
            TradingConstants.OrderType.TRAILING_STOP -> DB_ORDER_TYPE.TRAILING_STOP_ID.getStrId()
            TradingConstants.OrderType.OCO -> DB_ORDER_TYPE.OCO_ID.getStrId()
            TradingConstants.OrderType.SETTLE_POSITION -> DB_ORDER_TYPE.SETTLE_POSITION_ID.getStrId()
        }
    }

    /**
     * A null or unknown code returns null, so the order gets no subtype.
     */
    fun parseOrderSubTypeFromDB(sysValue: String?): KTOrderSubType? {
        return when (sysValue) {
            DB_ORDER_SUBTYPE.STOP_LOSS_ID.getStrId() -> KTOrderSubType(TradingConstants.TrailingStopType.TS_TYPE_STOP_LOSS)
            DB_ORDER_SUBTYPE.TAKE_PROFIT_ID.getStrId() -> KTOrderSubType(TradingConstants.TrailingStopType.TS_TYPE_TAKE_PROFIT)
            DB_ORDER_SUBTYPE.STOP_LOSS_LIMIT_ID.getStrId() -> KTOrderSubType(TradingConstants.TrailingStopType.TS_TYPE_STOP_LOSS_LIMIT)
            DB_ORDER_SUBTYPE.TAKE_PROFIT_LIMIT_ID.getStrId() -> KTOrderSubType(TradingConstants.TrailingStopType.TS_TYPE_TAKE_PROFIT_LIMIT)
            else -> null
        }
    }
    /**
     * A null subtype, or one whose type matches no branch, gives null.
     */
    fun parseOrderSubTypeToDB(subType: KTOrderSubType?): String? {
        return when (subType?.type) {
            TradingConstants.TrailingStopType.TS_TYPE_STOP_LOSS -> DB_ORDER_SUBTYPE.STOP_LOSS_ID.getStrId()
            TradingConstants.TrailingStopType.TS_TYPE_TAKE_PROFIT -> DB_ORDER_SUBTYPE.TAKE_PROFIT_ID.getStrId()
            TradingConstants.TrailingStopType.TS_TYPE_STOP_LOSS_LIMIT -> DB_ORDER_SUBTYPE.STOP_LOSS_LIMIT_ID.getStrId()
            TradingConstants.TrailingStopType.TS_TYPE_TAKE_PROFIT_LIMIT -> DB_ORDER_SUBTYPE.TAKE_PROFIT_LIMIT_ID.getStrId()
            else -> null
        }
    }

    /**
     * A null or unknown code decodes as BUY.
     */
    fun parseSideFromDB(sysValue: String?): KTOrderSide {
        return when (sysValue) {
            DB_SIDE_TYPE.BUY_ID.getStrId() -> KTOrderSide(TradingConstants.OrderSide.BUY)
            DB_SIDE_TYPE.SELL_ID.getStrId() -> KTOrderSide(TradingConstants.OrderSide.SELL)
            else -> KTOrderSide(TradingConstants.OrderSide.BUY)
        }
    }
    fun parseSideToDB(value: KTOrderSide): String {
        return when (value.type) {
            TradingConstants.OrderSide.BUY -> DB_SIDE_TYPE.BUY_ID.getStrId()
            TradingConstants.OrderSide.SELL -> DB_SIDE_TYPE.SELL_ID.getStrId()
        }
    }
    /**
     * Unlike the other decoders, an unknown code yields null rather than a default value.
     */
    fun parseTimeInForceFromDB(sysValue: String?): KTTimeInForceType? {
        return when (sysValue) {
            DB_TIME_IN_FORCE_TYPE.GTC_ID.getStrId() -> KTTimeInForceType(TradingConstants.TimeInForce.GTC)
            DB_TIME_IN_FORCE_TYPE.IOC_ID.getStrId() -> KTTimeInForceType(TradingConstants.TimeInForce.IOC)
            DB_TIME_IN_FORCE_TYPE.FOK_ID.getStrId() -> KTTimeInForceType(TradingConstants.TimeInForce.FOK)
            else -> null
        }
    }
    fun parseTimeInForceToDB(value: KTTimeInForceType): String {
        return when (value.type) {
            TradingConstants.TimeInForce.GTC -> DB_TIME_IN_FORCE_TYPE.GTC_ID.getStrId()
            TradingConstants.TimeInForce.IOC -> DB_TIME_IN_FORCE_TYPE.IOC_ID.getStrId()
            TradingConstants.TimeInForce.FOK -> DB_TIME_IN_FORCE_TYPE.FOK_ID.getStrId()
        }
    }
    /**
     * A null or unknown code decodes as OPEN.
     */
    fun parseStatusFromDB(sysValue: String?): KTOrderStatus {
        return when (sysValue) {
            DB_STATUS_TYPE.OPEN_ID.getStrId() -> KTOrderStatus(TradingConstants.OrderStatus.OPEN)
            DB_STATUS_TYPE.PARTIALLY_FILLED_ID.getStrId() -> KTOrderStatus(TradingConstants.OrderStatus.PARTIALLY_FILLED)
            DB_STATUS_TYPE.FILLED_ID.getStrId() -> KTOrderStatus(TradingConstants.OrderStatus.FILLED)
            DB_STATUS_TYPE.EXPIRED_ID.getStrId() -> KTOrderStatus(TradingConstants.OrderStatus.EXPIRED)
            DB_STATUS_TYPE.CANCELED_ID.getStrId() -> KTOrderStatus(TradingConstants.OrderStatus.CANCELED)
            DB_STATUS_TYPE.REJECTED_ID.getStrId() -> KTOrderStatus(TradingConstants.OrderStatus.REJECTED)
            else -> KTOrderStatus(TradingConstants.OrderStatus.OPEN)
        }
    }
    fun parseStatusToDB(value: KTOrderStatus): String {
        return when (value.type) {
            TradingConstants.OrderStatus.OPEN -> DB_STATUS_TYPE.OPEN_ID.getStrId()
            TradingConstants.OrderStatus.PARTIALLY_FILLED -> DB_STATUS_TYPE.PARTIALLY_FILLED_ID.getStrId()
            TradingConstants.OrderStatus.FILLED -> DB_STATUS_TYPE.FILLED_ID.getStrId()
            TradingConstants.OrderStatus.EXPIRED -> DB_STATUS_TYPE.EXPIRED_ID.getStrId()
            TradingConstants.OrderStatus.CANCELED -> DB_STATUS_TYPE.CANCELED_ID.getStrId()
            TradingConstants.OrderStatus.REJECTED -> DB_STATUS_TYPE.REJECTED_ID.getStrId()
        }
    }
    /**
     * A null or unknown code decodes as LAST.
     */
    fun parseTriggerTypeFromDB(sysValue: String?): KTTriggerType {
        return when (sysValue) {
            DB_STOP_TRIGGER_TYPE.LAST_ID.getStrId() -> KTTriggerType(TradingConstants.PriceType.LAST)
            DB_STOP_TRIGGER_TYPE.INDEX_ID.getStrId() -> KTTriggerType(TradingConstants.PriceType.INDEX)
            DB_STOP_TRIGGER_TYPE.MARK_ID.getStrId() -> KTTriggerType(TradingConstants.PriceType.MARK)
            else -> KTTriggerType(TradingConstants.PriceType.LAST)
        }
    }
    fun parseTriggerTypeToDB(value: KTTriggerType): String {
        return when (value.type) {
            TradingConstants.PriceType.LAST -> DB_STOP_TRIGGER_TYPE.LAST_ID.getStrId()
            TradingConstants.PriceType.INDEX -> DB_STOP_TRIGGER_TYPE.INDEX_ID.getStrId()
            TradingConstants.PriceType.MARK -> DB_STOP_TRIGGER_TYPE.MARK_ID.getStrId()
        }
    }
    // FUNCTIONS
    fun toSCSessionItem(infoItem: ExchangeInfoItem?): SCOpenSessionItem? {
        // Returns null when infoItem is null. It also returns null when any step throws, because
        // the catch discards the exception and leaves item unset.
        var item: SCOpenSessionItem? = null
        if (infoItem != null) {
            try {
                var sessionItem = SCOpenSessionItem(infoItem)
                sessionItem.id = this.id
                sessionItem.updateDate = this.ts
                // Derived from the leading digits of the id; see startDate.
                sessionItem.startDate = this.startDateToDate
                val openOrders = this.opOr
                if (openOrders != null) {
                    for (entry in openOrders) {
                        sessionItem.addOpenOrder(getOrderFromDBString(entry.key, entry.value, infoItem))
                    }
                    // Runs once, after all open orders have been added, and is skipped when opOr
                    // is null.
                    sessionItem.linkMatchingOrders()
                }
                // A null clOr is treated as an empty map.
                for (entry in this.clOr ?: hashMapOf()) {
                    sessionItem.addClosedOrder(getOrderFromDBString(entry.key, entry.value, infoItem))
                }
                item = sessionItem
            } catch (e: Exception) {
            }
        }
        return item
    }

    companion object
}
