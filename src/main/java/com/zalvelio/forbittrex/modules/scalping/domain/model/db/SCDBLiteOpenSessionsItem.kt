/*
 * Turns a list of open scalping sessions into a map from session id to a string of `key=value`
 * pairs joined by `&`, and turns that map back into session items. The constructor fills
 * `sessions` through `initWithItems`. `getLiteOpenSessionDBString` builds each string from a
 * sorted map and `getQueryString` joins it. `getLiteSessionFromDBString` splits a string apart
 * again, then gets the info item from a lookup the caller supplies, keyed by symbol and trading
 * mode. Every property except `sessions` has its getter marked `@Exclude`, so the Firestore mapper
 * skips them.
 */
package com.zalvelio.forbittrex.modules.scalping.domain.model.db

import androidx.annotation.Keep
import com.google.firebase.firestore.Exclude
import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import java.util.SortedMap

@Keep
class SCDBLiteOpenSessionsItem(@get:Exclude val sessionsItem: SCLiteOpenSessionsItem = SCLiteOpenSessionsItem()) {

    /**
     * The key constants are written before `=` in each stored string, so none of them may contain
     * `&` or `=`.
     */
    @get:Exclude
    val DB_SYMBOL_KEY: String                   = "sy"

    @get:Exclude
    val DB_TRADING_MODE_KEY: String             = "tm"

    @get:Exclude
    val DB_OPEN_ORDERS_KEY: String              = "opOr"

    @get:Exclude
    val DB_CLOSED_ORDERS_KEY: String            = "clOr"

    @get:Exclude
    val DB_NUMBER_CLOSED_ORDERS_KEY: String     = "nClOr"

    @get:Exclude
    val DB_POSITION_SIZE_KEY: String            = "pS"

    @get:Exclude
    val DB_REALIZED_PROFIT_STABLE_KEY: String   = "rPrS"

    @get:Exclude
    val DB_UPDATE_DATE_KEY: String              = "lu"

    @get:Exclude
    val DB_TRADES_KEY: String                    = "tr"

    /**
     * These are the short codes stored under the trading mode key. The two parse functions
     * translate between them and mode names.
     */
    enum class DB_TRADING_MODE_TYPE(val strId: String) {
        EXCHANGE_ID("ex"),
        MARGIN_ID("mg"),
        MARGIN_ISO_ID("mgi"),
        FUTURES_ID("ft"),
        FUTURES_COIN_M_ID("fcm")
    }

    /**
     * Maps a session id to its encoded string. `initWithItems` rebuilds it from scratch.
     */
    var sessions: HashMap<String, String>       = HashMap()

    init {
        initWithItems(sessionsItem)
    }

    /**
     * Decodes the entries in HashMap order, which is not fixed. If any entry throws, the items
     * decoded before it are still returned.
     */
    fun toSCLiteSessionItems(getInfoItem: (String, String) -> ExchangeInfoItem) : SCLiteOpenSessionsItem {
        val items = ArrayList<SCLiteOpenSessionItem>()

        try {
            for ((idItem, liteSessionString) in sessions) {
                items.add(getLiteSessionFromDBString(idItem, liteSessionString, getInfoItem))
            }
        }
        catch (e: Exception) {

        }

        return SCLiteOpenSessionsItem(items)
    }

    fun initWithItems(sessionsItem: SCLiteOpenSessionsItem) {
        // Clearing first drops ids that are not in the new list. If two items share an id, the
        // later one wins.
        sessions.clear()
        
        for (sessionItem in sessionsItem.items) {
            sessions[sessionItem.id] = getLiteOpenSessionDBString(sessionItem)
        }
    }

    fun getLiteOpenSessionDBString(sessionItem: SCLiteOpenSessionItem): String {
        // The sorted map fixes the key order, for example
        // `lu=…&nClOr=2&opOr=…&pS=…&rPrS=…&sy=…&tm=ex`. The same session then always gives the
        // same string, apart from the timestamp.
        val valuesMap: SortedMap<String, String> = sortedMapOf()

        valuesMap[DB_SYMBOL_KEY]                    = sessionItem.infoItem.symbol
        valuesMap[DB_TRADING_MODE_KEY]              = parseTradingModeToDB(sessionItem.infoItem.tradingMode)

        // The open orders key is left out when there are none. On reading, a missing key leaves
        // the new item's default in place.
        if (sessionItem.openOrders.isNotEmpty()) {
            valuesMap[DB_OPEN_ORDERS_KEY]           = sessionItem.openOrders.joinToString(",")
        }
        
        valuesMap[DB_NUMBER_CLOSED_ORDERS_KEY]      = MarketFormatUtils.formatIntValue(sessionItem.numClosedOrders)

        valuesMap[DB_REALIZED_PROFIT_STABLE_KEY]    = MarketFormatUtils.formatFullDigits(sessionItem.positionViewData.realizedProfitStable)
        valuesMap[DB_POSITION_SIZE_KEY]             = MarketFormatUtils.formatFullDigits(sessionItem.positionViewData.getQuantity())

        // Stores the time of writing in whole seconds since the epoch, not any date held by the
        // session.
        valuesMap[DB_UPDATE_DATE_KEY]               = MarketFormatUtils.formatLongValue(System.currentTimeMillis() / 1000)

        if (sessionItem.trades.isNotEmpty()) {
            valuesMap[DB_TRADES_KEY]               = sessionItem.serializeTrades().joinToString(";")
        }

        return getQueryString(valuesMap)
    }

    fun getLiteSessionFromDBString(sessionId: String, liteSessionString: String, getInfoItem: (String, String) -> ExchangeInfoItem): SCLiteOpenSessionItem {
        var sessionItem = SCLiteOpenSessionItem(ExchangeInfoItem())
        sessionItem.id = sessionId

        var symbol = ""
        var tm = ""

        // Splits on `&` and then `=`. Orders are joined by `,` and trades by `;`, so these
        // separators do not clash with `&` or `=`.
        val params = liteSessionString.split("&")
        for (i in params) {
            val parts = i.split("=")
            // A pair that does not split into exactly two parts is skipped, and so is any unknown
            // key.
            if (parts.size == 2) {
                val paramKey = parts.get(0)
                val paramValue = parts.get(1)

                if (paramKey == DB_SYMBOL_KEY) {
                    symbol = paramValue
                }
                else if (paramKey == DB_TRADING_MODE_KEY) {
                    tm = parseTradingModeFromDB(paramValue)
                }
                else if (paramKey == DB_OPEN_ORDERS_KEY) {
                    sessionItem.parseOpenOrders(paramValue)
                }
                else if (paramKey == DB_NUMBER_CLOSED_ORDERS_KEY) {
                    sessionItem.numClosedOrders = MarketFormatUtils.parseIntOrZero(paramValue)
                }
                else if (paramKey == DB_REALIZED_PROFIT_STABLE_KEY) {
                    sessionItem.positionViewData.realizedProfitStable = MarketFormatUtils.parseDoubleOrZero(paramValue)
                }
                else if (paramKey == DB_POSITION_SIZE_KEY) {
                    sessionItem.positionViewData.setQuantity(MarketFormatUtils.parseDoubleOrZero(paramValue))
                }
                else if (paramKey == DB_UPDATE_DATE_KEY) {
                    sessionItem.updateDate = MarketFormatUtils.parseTimestampDate(paramValue)
                }
                else if (paramKey == DB_TRADES_KEY) {
                    sessionItem.parseTrades(paramValue)
                }
            }
        }

        // The lookup runs after the loop because it needs both values. If the symbol or mode key
        // is missing, an empty string is passed, not `EXCHANGE`.
        val infoItem = getInfoItem(symbol, tm)

        sessionItem.infoItem = infoItem
        sessionItem.positionViewData.setInfo(infoItem)

        return sessionItem
    }

    /**
     * A null or unknown code falls back to `EXCHANGE`.
     */
    fun parseTradingModeFromDB(value: String?): String {
        return when (value) {
            DB_TRADING_MODE_TYPE.EXCHANGE_ID.strId          -> "EXCHANGE"
            DB_TRADING_MODE_TYPE.MARGIN_ID.strId            -> "MARGIN"
            DB_TRADING_MODE_TYPE.MARGIN_ISO_ID.strId        -> "MARGIN_ISO"
            DB_TRADING_MODE_TYPE.FUTURES_ID.strId           -> "FUTURES"
            DB_TRADING_MODE_TYPE.FUTURES_COIN_M_ID.strId    -> "FUT_COIN_M"
            else                                            -> "EXCHANGE"
        }
    }

    /**
     * An unknown mode is stored as the exchange code, so it reads back as `EXCHANGE`.
     */
    fun parseTradingModeToDB(value: String?): String {
        return when (value) {
            "MARGIN"        -> DB_TRADING_MODE_TYPE.MARGIN_ID.strId
            "MARGIN_ISO"    -> DB_TRADING_MODE_TYPE.MARGIN_ISO_ID.strId
            "EXCHANGE"      -> DB_TRADING_MODE_TYPE.EXCHANGE_ID.strId
            "FUTURES"       -> DB_TRADING_MODE_TYPE.FUTURES_ID.strId
            "FUT_COIN_M"    -> DB_TRADING_MODE_TYPE.FUTURES_COIN_M_ID.strId
            else            -> DB_TRADING_MODE_TYPE.EXCHANGE_ID.strId
        }
    }

    /**
     * Joins the pairs in key order with `&` between them, so `{sy=A, tm=ex}` gives `sy=A&tm=ex`.
     * An empty map gives an empty string.
     */
    fun getQueryString(params: SortedMap<String, String>): String {
        var queryString = ""

        for ((key, value) in params) {
            if (queryString.isNotEmpty()) {
                queryString += "&"
            }
            queryString += key + "=" + value
        }

        return queryString
    }
}
