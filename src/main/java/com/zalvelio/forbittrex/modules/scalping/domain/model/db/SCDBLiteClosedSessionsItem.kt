/*
 * Converts closed scalping sessions to and from a map of compact strings for Firestore storage.
 * The constructor fills sessions from the given SCLiteClosedSessionsItem through initWithItems,
 * which encodes each item with getLiteClosedSessionDBString and joins the sorted pairs with
 * getQueryString. Reading back, toSCLiteSessionItems walks the map and decodes each entry with
 * getLiteSessionFromDBString, which relies on the caller to supply an exchange-info lookup and the
 * user's fiat info. Trading modes are shortened to short codes on write and expanded on read.
 */
package com.zalvelio.forbittrex.modules.scalping.domain.model.db

import androidx.annotation.Keep
import com.google.firebase.firestore.Exclude
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteClosedSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteClosedSessionsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTUserFiatInfo
import app.util.MarketFormatUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.SortedMap

/**
 * Each closed session is stored by id as a "key=value&key=value" string.
 * Key-Values
 */
@Keep
class SCDBLiteClosedSessionsItem (
    @get:Exclude
    val sessionsItem: SCLiteClosedSessionsItem = SCLiteClosedSessionsItem()
) {

    @get:Exclude
    val DB_SYMBOL_KEY = "sy"
    @get:Exclude
    val DB_TRADING_MODE_KEY = "tm"
    @get:Exclude
    val DB_NUMBER_CLOSED_ORDERS_KEY = "nClOr" // Integer
    @get:Exclude
    val DB_AVG_BUY_PRICE_KEY = "avBP" // Double
    @get:Exclude
    val DB_AVG_SELL_PRICE_KEY = "avSP" // Double
    @get:Exclude
    val DB_MAX_POS_AMOUNT_KEY = "mPA" // Double
    @get:Exclude
    val DB_PROFIT_QUOTE_KEY = "pQ" // Double
    @get:Exclude
    val DB_PROFIT_USDT_KEY = "pUSDT" // Double
    @get:Exclude
    val DB_UPDATE_DATE_KEY = "lu"

    /**
     * Keyed by session id, so if the input holds a duplicate id, only the last session's string is
     * kept.
     */
    var sessions = HashMap<String, String>()


    init {
        initWithItems(sessionsItem)
    }
    /**
     * Clears the map first, so a second call replaces the contents instead of merging into them.
     */
    fun initWithItems(sessionsItem: SCLiteClosedSessionsItem) {
        sessions.clear()
        for (session in sessionsItem.items) {
            sessions[session.id] = getLiteClosedSessionDBString(session)
        }
    }

    /**
     * Pieces of the string with unknown keys are ignored, and fields that never appear keep the
     * defaults of the new SCLiteClosedSessionItem. For example, "avBP=1.5&sy=ETHBTC&x" sets
     * avgBuyPrice to 1.5, sets the symbol, and skips "x".
     */
    fun getLiteSessionFromDBString(
        id: String,
        string: String,
        getInfoItem: (String, String) -> ExchangeInfoItem,
        userFiatInfo: KTUserFiatInfo
    ): SCLiteClosedSessionItem {
        val liteClosedSession = SCLiteClosedSessionItem(ExchangeInfoItem(), userFiatInfo)
        liteClosedSession.id = id
        var symbol = ""
        var tradingMode = ""

        val splitString: List<String> = string.split("&")
        for (item in splitString) {
            // A piece whose value contains '=' splits into three or more parts and is dropped
            // entirely, as is a piece with no '=' at all.
            val keyValueSplit: List<String> = item.split("=")
            if (keyValueSplit.size != 2) {
                continue
            }
            val key = keyValueSplit[0]
            val value = keyValueSplit[1]
            when (key) {
                DB_SYMBOL_KEY -> {
                    symbol = value
                }
                DB_TRADING_MODE_KEY -> {
                    tradingMode = parseTradingModeFromDB(value)
                }
                DB_NUMBER_CLOSED_ORDERS_KEY -> {
                    liteClosedSession.numClosedOrders = MarketFormatUtils.parseIntOrZero(value)
                }
                DB_AVG_BUY_PRICE_KEY -> {
                    liteClosedSession.avgBuyPrice = MarketFormatUtils.parseDoubleOrZero(value)
                }
                DB_AVG_SELL_PRICE_KEY -> {
                    liteClosedSession.avgSellPrice = MarketFormatUtils.parseDoubleOrZero(value)
                }
                DB_MAX_POS_AMOUNT_KEY -> {
                    liteClosedSession.maxPositionAmount = MarketFormatUtils.parseDoubleOrZero(value)
                }
                DB_PROFIT_QUOTE_KEY -> {
                    liteClosedSession.profitQuote = MarketFormatUtils.parseDoubleOrZero(value)
                }
                DB_PROFIT_USDT_KEY -> {
                    liteClosedSession.profitUSDT = MarketFormatUtils.parseDoubleOrZero(value)
                }
                DB_UPDATE_DATE_KEY -> {
                    liteClosedSession.updateDate = MarketFormatUtils.parseLongValue(value)
                }
            }
        }
        // Runs only after the loop has set every parsed field.
        liteClosedSession.calculateTotalTradedVolume()
        // Symbol and mode are gathered during the loop and resolved only here, because either key
        // may appear anywhere in the string. If the "tm" key is absent, the lookup receives ""
        // rather than "EXCHANGE". If the "sy" key is absent, the lookup receives an empty symbol.
        liteClosedSession.infoItem =  getInfoItem(symbol, tradingMode)
        return liteClosedSession
    }

    /**
     * Joins the pairs in the map's key order and returns "" for an empty map. With the keys used
     * here, natural string ordering gives avBP, avSP, lu, mPA, nClOr, pQ, pUSDT, sy, tm.
     */
    fun getQueryString(params: SortedMap<String, String>): String {
        var query = ""
        for ((key, value) in params) {
            if(query.isNotEmpty()) {
                query += "&"
            }
            query += "$key=$value"
        }
        return query
    }

    fun getLiteClosedSessionDBString(sessionItem: SCLiteClosedSessionItem): String {
        // SortedMap to ensure that order is correct
        val query: SortedMap<String, String> = sortedMapOf()
        query[DB_SYMBOL_KEY] = sessionItem.infoItem.symbol
        query[DB_TRADING_MODE_KEY] = parseTradingModeToDB(sessionItem.infoItem.tradingMode)
        query[DB_NUMBER_CLOSED_ORDERS_KEY] = MarketFormatUtils.formatIntValue(sessionItem.numClosedOrders)
        query[DB_AVG_BUY_PRICE_KEY] = sessionItem.formattedAvgBuyPrice // Already formatted
        query[DB_AVG_SELL_PRICE_KEY] = sessionItem.formattedAvgSellPrice // Already formatted
        query[DB_MAX_POS_AMOUNT_KEY] = MarketFormatUtils.formatFullDigits(sessionItem.maxPositionAmount)
        query[DB_PROFIT_QUOTE_KEY] = MarketFormatUtils.formatFullDigits(sessionItem.profitQuote)
        query[DB_PROFIT_USDT_KEY] = MarketFormatUtils.formatFullDigits(sessionItem.profitUSDT)
        // The stored update date is the session's own updateDate in seconds, or the time of
        // encoding when the session has none yet.
        val updateDate = sessionItem.updateDate?.time?.div(1000) ?: System.currentTimeMillis()/1000
        query[DB_UPDATE_DATE_KEY] = MarketFormatUtils.formatLongValue(updateDate)
        return getQueryString(query)
    }

    /**
     * Supplies the short codes that parseTradingModeToDB writes and parseTradingModeFromDB reads
     * back.
     */
    enum class DB_TRADING_MODE_TYPE(val strId: String) {
        EXCHANGE_ID("ex"), MARGIN_ID("mg"), MARGIN_ISO_ID("mgi"),
        FUTURES_ID("ft"), FUTURES_COIN_M_ID("fcm");
    }
    /**
     * A null value or any unrecognized code yields "EXCHANGE". For the five listed modes this
     * reverses parseTradingModeToDB, so "FUT_COIN_M" is written as "fcm" and read back as
     * "FUT_COIN_M".
     */
    fun parseTradingModeFromDB(value: String?): String {
        return when (value) {
            DB_TRADING_MODE_TYPE.EXCHANGE_ID.strId ->   "EXCHANGE"
            DB_TRADING_MODE_TYPE.MARGIN_ID.strId ->     "MARGIN"
            DB_TRADING_MODE_TYPE.MARGIN_ISO_ID.strId -> "MARGIN_ISO"
            DB_TRADING_MODE_TYPE.FUTURES_ID.strId ->    "FUTURES"
            DB_TRADING_MODE_TYPE.FUTURES_COIN_M_ID.strId -> "FUT_COIN_M"
            else ->                                     "EXCHANGE"
        }
    }
    /**
     * Any mode outside the five listed, including null, is stored as "ex" and therefore reads back
     * as "EXCHANGE".
     */
    fun parseTradingModeToDB(value: String?): String {
        return when (value) {
            "EXCHANGE" ->    DB_TRADING_MODE_TYPE.EXCHANGE_ID.strId
            "MARGIN" ->      DB_TRADING_MODE_TYPE.MARGIN_ID.strId
            "MARGIN_ISO" ->  DB_TRADING_MODE_TYPE.MARGIN_ISO_ID.strId
            "FUTURES" ->     DB_TRADING_MODE_TYPE.FUTURES_ID.strId
            "FUT_COIN_M" ->  DB_TRADING_MODE_TYPE.FUTURES_COIN_M_ID.strId
            else ->          DB_TRADING_MODE_TYPE.EXCHANGE_ID.strId
        }
    }

    fun toSCLiteSessionItems(
        getInfoItem: (String, String) -> ExchangeInfoItem,
        userFiatInfo: KTUserFiatInfo
    ): SCLiteClosedSessionsItem {
        val liteClosedSessions = ArrayList<SCLiteClosedSessionItem>()
        // The try wraps the whole loop, so an exception from any entry stops decoding at that
        // point. Only the sessions decoded before it are returned, and because HashMap iteration
        // order is not fixed, which sessions those are is not fixed either.
        try {
            for (session in sessions) {
                val liteClosedSession = getLiteSessionFromDBString(session.key, session.value, getInfoItem, userFiatInfo)
                liteClosedSessions.add(liteClosedSession)
            }
        }catch (e: Exception) {
            // Ignore case where data is not valid
        }
        return SCLiteClosedSessionsItem(items = liteClosedSessions)
    }

}
