/*
 * Turns the app's trading requests into calls on the exchange's v5 REST endpoints and reads each
 * JSON answer back into the app's KT model items. Public market data goes through
 * network.publicGet; account, position and order calls go through signedGet or signedPost, with
 * keys taken from the request or, when those are not valid, from AppSettings. Each answer arrives
 * as a Resource<JsonObject>, and the mapTo helper runs a parser on success, turns any exception
 * thrown while parsing into a Failure, and passes failures through unchanged. Small JsonObject
 * helpers read fields as text or numbers, so a missing field becomes an empty string rather than
 * an exception, and the category sent to the exchange ("linear" or "spot") follows the market's
 * futures mode. A PendingErrors slot in the companion is shared by every instance, and reset drops
 * whatever it holds.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository

import android.content.Context
import app.core.AppSettings
import app.util.TradingConstants
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository
import com.zalvelio.forbittrex.modules.network.domain.NetworkService
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAPIPermissionsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAllTickersItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTClosedPositionDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTClosedPositionDetailItems
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlineItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlinesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradeItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarkInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalanceItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalancesItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketInfoType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketParametersItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderBookEntryItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderBookItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItems
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPartialTradeDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoEntryItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTickerItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTAllTickersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCancelOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCheckAPICredentialsRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTClosedOrdersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTClosedPositionsRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTEmptyResponse
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTGenericRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTGetPositionInfoRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTKlinesRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTLastTradesRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarginModeType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarkInfoRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarketBalancesRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarketInfoItemRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarketParametersItemRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOpenOrdersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderBookRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderDetailRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderParameterType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSide
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderStatus
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderTradesRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionModeType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionSide
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTicker24hRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTimeInForceType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateLeverageRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateMarginModeRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdatePositionModeRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.util.MarketFormatUtils
import org.json.JSONObject
import app.util.TradingConstants.OrderField
import app.util.TradingConstants.ApiPermission
import java.util.TreeMap

/**
 * The exchange calls of the Kotlin trading path (scalping, copy trading and the Kotlin trading
 * screens): every answer is read from the exchange's reply, through NetworkService.
 */
class TradingRepository(private val network: NetworkService) {

    /**
     * Builds its own NetworkService, so callers that have none still get a repository whose calls
     * go over the network.
     */
    constructor() : this(NetworkService())

    companion object {
        /** A failure to report instead of the next call's result (for instance a proxy ban). */
        @JvmField
        val errorCache = PendingErrors()
    }

    /**
     * Holds at most one error: a second setPendingError before any take overwrites the first
     * unread one. Both methods lock the same instance, so a set on one thread and a take on
     * another cannot interleave.
     */
    class PendingErrors {
        private var pending: GenericError? = null

        @Synchronized
        fun setPendingError(error: GenericError?) {
            // Passing null empties the slot.
            pending = error
        }

        @Synchronized
        fun takePendingError(): GenericError? {
            // Reading and clearing happen under one lock, so each parked error is returned to
            // exactly one caller; the next call returns null until something is set again.
            val error = pending
            pending = null
            return error
        }
    }

    /** The book tickers of one market by symbol. */
    class BookTickers(val tickers: HashMap<String, KTTickerItem> = HashMap())

    interface InfoItemCallback {
        fun onInfoItemChanged(infoItem: affiliate3.TradeLimitTracker)
    }

    interface TradeLimitListener {
        fun onTradeLimitInfo(tradeLimitInfo: affiliate3.TradeLimitTracker)
    }

    /**
     * Fetches the request's 24-hour tickers and the futures book tickers at the same time, then
     * writes both into item. Both loaders throw IllegalStateException on a failed answer; inside
     * coroutineScope that cancels the other fetch and the exception leaves this method, to be
     * handled by the safeApiCall in getWalletInfo.
     */
    private suspend fun mergeAllTickers(
        item: KTAllTickersItem,
        request: KTAllTickersRequest
    ) = coroutineScope {
        // Both async blocks are started before either await, so the two network calls overlap
        // instead of running one after the other.
        val requestDef = async { loadAllTickersByRequest(request, isKT_TEST()) }
        val itemDef = async { loadAllTickersItem(item, isKT_TEST()) }

        val requestItem = requestDef.await()
        val otherItem = itemDef.await()

        // The request's tickers are put first, keyed by the identifiers loadAllTickersByRequest
        // already built; the futures prices are applied afterwards with updateTicker, converting
        // each raw symbol to its futures identifier.
        requestItem.items.forEach { (symbol, ticker) ->
            item.putTicker(symbol, ticker)
        }
        // Futures tickers are stored under their futures market identifier
        otherItem.tickers.forEach { (symbol, ticker) ->
            item.updateTicker(MarketFormatUtils.getMarketIdentifier(symbol, "FUTURES"), ticker)
        }
    }

    /**
     * Both private helpers end at getPositionInfo: positionInfoRequestFetch goes through
     * getPositionInfoFutures, which only forwards to it, so both issue the same /v5/position/list
     * call.
     */
    private suspend fun positionInfoFetch(request: KTGetPositionInfoRequest) =
        getPositionInfo(request)

    private suspend fun positionInfoRequestFetch(request: KTGetPositionInfoRequest) =
        getPositionInfoFutures(request)

    /**
     * Orders by updateDate with compareValues, which puts a null before any value and otherwise
     * compares the strings lexically; for digit strings of equal length that matches numeric
     * order, e.g. "1700000000100" before "1700000000500".
     */
    class OrderDetailComparator : Comparator<KTOrderDetailItem> {
        override fun compare(
            o1: KTOrderDetailItem,
            o2: KTOrderDetailItem
        ): Int {
            return compareValues(o1.updateDate, o2.updateDate)
        }
    }

    /**
     * Decorates another comparator: its answer wins, and only a tie falls back to startDate.
     * Wrapping OrderDetailComparator gives updateDate first, then startDate.
     */
    class ThenOrderDetailComparator(private val comparator: Comparator<KTOrderDetailItem>) :
        Comparator<KTOrderDetailItem> {

        override fun compare(o1: KTOrderDetailItem, o2: KTOrderDetailItem): Int {
            val result = comparator.compare(o1, o2)
            if (result == 0) return compareValues(o1.startDate, o2.startDate)
            return result
        }
    }

    /**
     * Same ordering as OrderDetailComparator, for closed positions: updateDate strings compared
     * with compareValues, null first.
     */
    class ClosedPositionDetailComparator : Comparator<KTClosedPositionDetailItem> {
        override fun compare(
            o1: KTClosedPositionDetailItem,
            o2: KTClosedPositionDetailItem
        ): Int {
            return compareValues(o1.updateDate, o2.updateDate)
        }
    }

    /**
     * Tie-breaker for closed positions: the wrapped comparator decides, and only on a tie are
     * startDate strings compared.
     */
    class ThenClosedPositionDetailComparator(private val comparator: Comparator<KTClosedPositionDetailItem>) :
        Comparator<KTClosedPositionDetailItem> {

        override fun compare(
            o1: KTClosedPositionDetailItem,
            o2: KTClosedPositionDetailItem
        ): Int {
            val result = comparator.compare(o1, o2)
            if (result == 0) return compareValues(o1.startDate, o2.startDate)
            return result
        }
    }

    // region ===== CREDENTIALS =====
    private fun isKT_TEST(): Boolean = AppSettings.getInstance().isTestnet()

    /** The stored keys of the trading mode's selected account. */
    fun getCredentials(tradingMode: String): APICredentials {
        // Reads the single stored key and secret from AppSettings regardless of tradingMode, which
        // is only recorded on the result; a missing setting becomes an empty string, so neither
        // field is null.
        val credentials = APICredentials()
        credentials.apiKey = AppSettings.getInstance().getApiKey() ?: ""
        credentials.apiSecret = AppSettings.getInstance().getApiSecret() ?: ""
        credentials.tradingMode = tradingMode
        return credentials
    }

    /**
     * Like getCredentials but reads the keys stored for the account at accountIndex and records
     * that index on the result; missing keys likewise become empty strings.
     */
    fun buildCredentials(tradingMode: String, accountIndex: Int): APICredentials {
        val credentials = APICredentials()
        credentials.apiKey = AppSettings.getInstance().getAccountApiKey(accountIndex) ?: ""
        credentials.apiSecret = AppSettings.getInstance().getAccountSecretKey(accountIndex) ?: ""
        credentials.tradingMode = tradingMode
        credentials.accountIndex = accountIndex
        return credentials
    }

    /**
     * Every signed call picks its keys here: keys already on the request win when
     * isCredentialsValid says so, otherwise the stored keys are loaded for the given trading mode.
     */
    private fun credentialsOf(request: KTGenericRequest, tradingMode: String): APICredentials =
        if (request.isCredentialsValid()) request.credentials else getCredentials(tradingMode)

    /**
     * Discards any parked error without reporting it, so the next caller of takePendingError gets
     * null.
     */
    fun reset() {
        errorCache.takePendingError()
    }
    // endregion

    // region ===== JSON =====
    private fun JsonObject.text(name: String): String {
        // A missing field or a JSON null gives "", a primitive gives its string form (a number is
        // given as its written value, e.g. "0.5"), and an object or array gives its JSON text.
        val value: JsonElement? = get(name)
        return if (value == null || value.isJsonNull) "" else if (value.isJsonPrimitive) value.asString else value.toString()
    }

    /**
     * Parses the field's text through MarketFormatUtils.parseDoubleOrZero; a missing field reaches
     * it as an empty string.
     */
    private fun JsonObject.number(name: String): Double = MarketFormatUtils.parseDoubleOrZero(text(name))

    /**
     * Falls back to an empty JsonObject when "result" is missing or not an object, so readers see
     * missing fields (empty text) instead of exceptions.
     */
    private fun JsonObject.resultObject(): JsonObject =
        if (has("result") && get("result").isJsonObject) getAsJsonObject("result") else JsonObject()

    /**
     * Reads result.list; a missing or non-array list gives an empty list, and entries that are not
     * objects are dropped, so callers can loop without type checks.
     */
    private fun JsonObject.resultList(): List<JsonObject> {
        val result = resultObject()
        val list: JsonArray = if (result.has("list") && result.get("list").isJsonArray) result.getAsJsonArray("list") else JsonArray()
        return list.filter { it.isJsonObject }.map { it.asJsonObject }
    }

    /**
     * Futures markets go to the "linear" category, everything else to "spot"; the endpoints that
     * only exist for contracts send "linear" directly instead.
     */
    private fun category(info: ExchangeInfoItem): String = if (info.isFuturesMode()) "linear" else "spot"

    /**
     * Success runs block on the answer, and anything block throws becomes a Failure with
     * ERROR_CODE_0001 and the exception's message (or "" when it has none); a Failure passes
     * through untouched, so block never sees a failed call.
     */
    private inline fun <T> Resource<JsonObject>.mapTo(block: (JsonObject) -> T): Resource<T> = when (this) {
        is Resource.Success -> try {
            Resource.Success(block(value))
        } catch (e: Exception) {
            Resource.Failure(GenericError("ERROR_CODE_0001", e.message ?: ""))
        }
        is Resource.Failure -> this
    }
    // endregion

    // region ===== MARKET DATA =====
    private fun tickerOf(o: JsonObject): KTTicker24hItem = KTTicker24hItem(
        o.text("symbol"), o.number("highPrice24h"), o.number("lowPrice24h"), o.number("prevPrice24h"),
        o.number("lastPrice"), o.number("bid1Price"), o.number("ask1Price"), o.number("price24hPcnt"),
        o.number("volume24h"), o.number("turnover24h"), System.currentTimeMillis())

    /**
     * Takes the first entry of result.list; when the exchange lists no ticker for the symbol,
     * first() throws and mapTo reports ERROR_CODE_0001 instead of crashing.
     */
    suspend fun getTicker24h(request: KTTicker24hRequest): Resource<KTTicker24hItem> {
        val info = request.infoItem
        return network.publicGet(request, "/v5/market/tickers", "category=${category(info)}&symbol=${info.symbol}")
            .mapTo { answer -> tickerOf(answer.resultList().first()) }
    }

    /**
     * Same call and same result as getTicker24h.
     */
    suspend fun getTicker(request: KTTicker24hRequest): Resource<KTTicker24hItem> = getTicker24h(request)

    /**
     * A numEntries of zero or less asks for 50 levels per side.
     */
    suspend fun getOrderBook(request: KTOrderBookRequest): Resource<KTOrderBookItem> {
        val info = request.infoItem
        val limit = if (request.numEntries > 0) request.numEntries else 50
        return network.publicGet(request, "/v5/market/orderbook", "category=${category(info)}&symbol=${info.symbol}&limit=$limit")
            .mapTo { answer ->
                val result = answer.resultObject()
                // Keys are price strings but ordered by their numeric value, so "9.5" sorts before
                // "10" (plain string order would put "10" first); both maps run from the lowest
                // price up.
                val asks = TreeMap<String, KTOrderBookEntryItem>(compareBy<String> { it.toDouble() })
                val bids = TreeMap<String, KTOrderBookEntryItem>(compareBy<String> { it.toDouble() })
                // Each level is a [price, size] array of strings; a missing "a" or "b" array gives
                // an empty side. Two levels with the same price string leave only the later one in
                // the map.
                for (level in result.getAsJsonArray("a") ?: JsonArray()) {
                    val pair = level.asJsonArray
                    asks[pair[0].asString] = KTOrderBookEntryItem(pair[0].asString.toDouble(), pair[1].asString.toDouble())
                }
                for (level in result.getAsJsonArray("b") ?: JsonArray()) {
                    val pair = level.asJsonArray
                    bids[pair[0].asString] = KTOrderBookEntryItem(pair[0].asString.toDouble(), pair[1].asString.toDouble())
                }
                KTOrderBookItem(asks, bids)
            }
    }

    /** The exchange's kline interval for the app's: minutes as numbers, then D and W. */
    private fun klineInterval(interval: TradingConstants.KlineInterval): String = when (interval) {
        // S1 and M1 both map to the one-minute interval "1"; minute and hour intervals are sent as
        // minute counts, e.g. H4 as "240".
        TradingConstants.KlineInterval.S1, TradingConstants.KlineInterval.M1 -> "1"
        TradingConstants.KlineInterval.M3 -> "3"
        TradingConstants.KlineInterval.M5 -> "5"
        TradingConstants.KlineInterval.M15 -> "15"
        TradingConstants.KlineInterval.M30 -> "30"
        TradingConstants.KlineInterval.H1 -> "60"
        TradingConstants.KlineInterval.H2 -> "120"
        TradingConstants.KlineInterval.H3 -> "120"
        TradingConstants.KlineInterval.H4 -> "240"
        TradingConstants.KlineInterval.D1 -> "D"
        TradingConstants.KlineInterval.W1 -> "W"
    }

    /**
     * The limit is always sent; start and end are only added when positive, so zero means the
     * exchange's default time range.
     */
    suspend fun getKlines(request: KTKlinesRequest): Resource<KTKlinesList> {
        val info = request.infoItem
        var query = "category=${category(info)}&symbol=${info.symbol}&interval=${klineInterval(request.interval)}&limit=${request.limit}"
        if (request.startTime > 0) query += "&start=${request.startTime}"
        if (request.endTime > 0) query += "&end=${request.endTime}"
        return network.publicGet(request, "/v5/market/kline", query).mapTo { answer ->
            val rows = answer.resultObject().getAsJsonArray("list") ?: JsonArray()
            val items = ArrayList<KTKlineItem>()
            // The exchange lists the newest candle first; the list runs oldest first.
            for (row in rows.reversed()) {
                val r = row.asJsonArray
                // Each row is an array of strings: the first column is read as the candle's long
                // time and every other column used is parsed as a double. A short row or
                // non-numeric text throws, which mapTo turns into a Failure for the whole list.
                items.add(KTKlineItem(items.size, r[2].asString.toDouble(), r[3].asString.toDouble(), r[1].asString.toDouble(),
                    r[4].asString.toDouble(), r[6].asString.toDouble(), r[5].asString.toDouble(), r[0].asString.toLong()))
            }
            KTKlinesList(items, request.interval)
        }
    }

    /**
     * Always asks for the latest 50 trades. Only a side of exactly "Buy" marks a trade as a buy;
     * any other value, including an empty one, marks a sell.
     */
    suspend fun getLastTrades(request: KTLastTradesRequest): Resource<KTLastTradesList> {
        val info = request.infoItem
        return network.publicGet(request, "/v5/market/recent-trade", "category=${category(info)}&symbol=${info.symbol}&limit=50")
            .mapTo { answer ->
                val list = KTLastTradesList()
                for (trade in answer.resultList()) {
                    list.addItem(KTLastTradeItem(trade.text("price"), trade.text("size"), trade.text("side") == "Buy",
                        MarketFormatUtils.parseLongOrZero(trade.text("time"))))
                }
                list
            }
    }

    /**
     * Always queries the linear category, whatever the market's mode. nextFundingTime arrives in
     * milliseconds and is divided by 1000, so 1700000000000 becomes 1700000000 seconds; the last
     * field is always 0.0.
     */
    suspend fun getMarkInfo(request: KTMarkInfoRequest): Resource<KTMarkInfoItem> {
        val info = request.infoItem
        return network.publicGet(request, "/v5/market/tickers", "category=linear&symbol=${info.symbol}").mapTo { answer ->
            val t = answer.resultList().first()
            KTMarkInfoItem(t.text("symbol"), t.number("markPrice"), t.number("indexPrice"), t.number("fundingRate"),
                MarketFormatUtils.parseLongOrZero(t.text("nextFundingTime")) / 1000, 0.0)
        }
    }

    /**
     * Every market gets four info rows (name, quote currency, 24h volume, 24h high/low); a futures
     * market adds funding rate and contract size. Names come from the request's info item, while
     * volumes and highs come from the answer as text.
     */
    suspend fun getMarketInfo(request: KTMarketInfoItemRequest): Resource<KTMarketInfoItem> {
        val info = request.infoItem
        return network.publicGet(null, "/v5/market/tickers", "category=${category(info)}&symbol=${info.symbol}").mapTo { answer ->
            val t = answer.resultList().first()
            val types = arrayListOf(KTMarketInfoType.CURRENCY_NAME, KTMarketInfoType.QUOTE_CURRENCY,
                KTMarketInfoType.VOLUME_24H, KTMarketInfoType.HIGH_LOW_24H)
            if (info.isFuturesMode()) {
                types.add(KTMarketInfoType.FUNDING_RATE)
                types.add(KTMarketInfoType.CONTRACT_SIZE)
            }
            val item = KTMarketInfoItem(types)
            item.currencyName = info.currencyName ?: ""
            item.baseCurrency = info.baseCurrency ?: ""
            item.quoteCurrency = info.quoteCurrency ?: ""
            item.baseVolume24h = t.text("volume24h")
            item.quoteVolume24h = t.text("turnover24h")
            item.high24h = t.text("highPrice24h")
            item.low24h = t.text("lowPrice24h")
            item.fundingRateValue = t.number("fundingRate")
            item.fundingRateTS = MarketFormatUtils.parseLongOrZero(t.text("nextFundingTime")) / 1000
            // A contract size of zero or less is shown as 1.0.
            item.contractSize = if (info.contractSize > 0) info.contractSize else 1.0
            item
        }
    }

    /**
     * Only a mode equal to "FUTURES", ignoring case, reads the linear category; any other value
     * reads spot. No symbol is sent, so the answer holds every ticker of that category.
     */
    private suspend fun tickersOf(tradingMode: String, request: KTGenericRequest?): Resource<List<JsonObject>> {
        val cat = if (tradingMode.equals("FUTURES", ignoreCase = true)) "linear" else "spot"
        return network.publicGet(request, "/v5/market/tickers", "category=$cat").mapTo { it.resultList() }
    }

    /** The 24-hour tickers of the request's market, by market identifier (SYMBOL_MODE, as readers look them up). */
    suspend fun loadAllTickersByRequest(request: KTAllTickersRequest, testnet: Boolean): KTAllTickersItem {
        val item = KTAllTickersItem()
        val result = tickersOf(request.tradingMode, request)
        if (result is Resource.Failure) throw IllegalStateException(result.genericError.errorMessage)
        for (t in (result as Resource.Success).value) {
            val symbol = t.text("symbol")
            if (request.containsSymbol(symbol)) item.putTicker(MarketFormatUtils.getMarketIdentifier(symbol, request.tradingMode), tickerOf(t))
        }
        return item
    }

    /** The futures book tickers (last price, best bid and ask), by symbol. */
    suspend fun loadAllTickersItem(item: KTAllTickersItem, testnet: Boolean): BookTickers {
        val tickers = BookTickers()
        val result = tickersOf("FUTURES", null)
        if (result is Resource.Failure) throw IllegalStateException(result.genericError.errorMessage)
        for (t in (result as Resource.Success).value) {
            val symbol = t.text("symbol")
            tickers.tickers[symbol] = KTTickerItem(symbol, t.number("lastPrice"), t.number("bid1Price"), t.number("ask1Price"))
        }
        return tickers
    }

    /** The tickers of the request's market with the futures prices merged in. */
    suspend fun getWalletInfo(request: KTAllTickersRequest, testnet: Boolean = isKT_TEST()): Resource<KTAllTickersItem> = network.safeApiCall {
        val item = KTAllTickersItem()
        mergeAllTickers(item, request)
        item
    }
    // endregion

    // region ===== ACCOUNT =====
    suspend fun checkApiCredentials(request: KTCheckAPICredentialsRequest): Resource<KTAPIPermissionsItem> {
        // Checks the keys carried on the request itself, never the stored ones, and sends an empty
        // query.
        return network.signedGet(request, request.credentials, "/v5/user/query-api", "").mapTo { answer ->
            val result = answer.resultObject()
            val permissions = if (result.has("permissions") && result.get("permissions").isJsonObject) result.getAsJsonObject("permissions") else JsonObject()
            // True only when the permission group is an array holding exactly that string; a
            // missing group gives false.
            fun has(group: String, value: String): Boolean =
                permissions.getAsJsonArray(group)?.any { it.isJsonPrimitive && it.asString == value } ?: false
            // The answer marks a read-only key with readOnly "1"; any other value, including a
            // missing one, is treated as a key that can trade.
            val readOnly = result.text("readOnly") == "1"
            // The key counts as IP-restricted only when the ips list has at least one entry and is
            // not just "*": ["*"] gives false, a list with one real address gives true, a missing
            // list gives false. Expiry and creation times default to zero when missing.
            val item = KTAPIPermissionsItem(true, !readOnly, has("Wallet", "Withdraw"),
                result.getAsJsonArray("ips")?.let { ips -> ips.size() > 0 && !(ips.size() == 1 && ips[0].asString == "*") } ?: false,
                MarketFormatUtils.parseLongOrZero(result.text("expiredAt")), MarketFormatUtils.parseLongOrZero(result.text("createdAt")),
                "", result.text("isMaster") == "false", result.text("userID"))
            // Reading is always reported as allowed for both spot and futures, since the call only
            // succeeds with a working key.
            item.spotReadingEnabled = true
            item.futuresReadingEnabled = true
            item.spotTradingEnabled = !readOnly && has("Spot", "SpotTrade")
            // Futures trading is granted by either of two permission groups, and by neither when
            // the key is read-only.
            item.futuresTradingEnabled = !readOnly && (has("Derivatives", "DerivativesTrade") || has("ContractTrade", "Order"))
            // The rows the forms list, each ticked or crossed from the answer's flags above.
            item.replacePermissions(arrayListOf(ApiPermission.READING, ApiPermission.TRADING, ApiPermission.SPOT_TRADING,
                ApiPermission.FUTURES_TRADING, ApiPermission.WITHDRAWAL, ApiPermission.IP_RESTRICTED))
            item
        }
    }

    /**
     * Futures wallets report availableToWithdraw; for spot the available amount is the wallet
     * balance minus the locked part, e.g. walletBalance 10 with locked 2.5 gives 7.5. A coin
     * missing from the answer gives null, which the caller replaces with an empty balance.
     */
    private fun balanceOf(coin: JsonObject?, name: String, futures: Boolean): KTMarketBalanceItem? {
        if (coin == null) return null
        val balance = coin.number("walletBalance")
        val available = if (futures) coin.number("availableToWithdraw") else balance - coin.number("locked")
        return KTMarketBalanceItem(name, CurrenciesRepository.getInstance().getCoinName(name), name.lowercase(), balance, available)
    }

    /** The balances of the pair's two coins in the wallet that trades it. */
    suspend fun getMarketBalances(request: KTMarketBalancesRequest, reset: Boolean): Resource<KTMarketBalancesItem> {
        val info = request.infoItem
        val futures = info.isFuturesMode()
        val unified = AppSettings.getInstance().isUnifiedAccountSelected()
        val accountType = if (unified) "UNIFIED" else if (futures) "CONTRACT" else "SPOT"
        val base = info.baseCurrency ?: ""
        val quote = info.quoteCurrency ?: ""
        return network.signedGet(request, credentialsOf(request, info.tradingMode), "/v5/account/wallet-balance",
            "accountType=$accountType&coin=$base,$quote").mapTo { answer ->
            val coins = answer.resultList().firstOrNull()?.getAsJsonArray("coin")?.map { it.asJsonObject } ?: emptyList()
            KTMarketBalancesItem(
                balanceOf(coins.firstOrNull { it.text("coin") == base }, base, futures) ?: KTMarketBalanceItem(base),
                balanceOf(coins.firstOrNull { it.text("coin") == quote }, quote, futures) ?: KTMarketBalanceItem(quote))
        }
    }

    /**
     * A short position gets a minus sign on its size, e.g. side "Sell" with size "0.5" gives
     * positionAmt "-0.5". Any positionIdx other than "0" marks a hedge entry, and tradeMode "1"
     * means isolated margin.
     */
    private fun positionEntryOf(info: ExchangeInfoItem, p: JsonObject): KTPositionInfoEntryItem {
        val entry = KTPositionInfoEntryItem(info)
        val size = p.text("size")
        entry.positionAmt = if (p.text("side") == "Sell") "-$size" else size
        entry.entryPrice = p.text("avgPrice")
        entry.markPrice = p.text("markPrice")
        entry.liquidationPrice = p.text("liqPrice")
        entry.leverage = p.text("leverage")
        entry.unrealizedProfit = p.text("unrealisedPnl")
        entry.positionMargin = p.text("positionIM")
        entry.isAutoAddMargin = p.text("autoAddMargin") == "1"
        entry.isHedge = p.text("positionIdx") != "0"
        entry.marginModeType = KTMarginModeType(if (p.text("tradeMode") == "1") TradingConstants.MarginIsolation.ISOLATED else TradingConstants.MarginIsolation.CROSS)
        entry.positionSide = KTPositionSide(if (p.text("side") == "Sell") TradingConstants.PositionSide.SHORT else TradingConstants.PositionSide.LONG)
        return entry
    }

    /**
     * Sorts each position by positionIdx: "1" fills hedgeBuy, "2" fills hedgeSell, and any other
     * value (including "0" or a missing field) fills oneWay. A later entry with the same index
     * replaces an earlier one, and an empty list leaves all three unset.
     */
    suspend fun getPositionInfo(request: KTGetPositionInfoRequest): Resource<KTPositionInfoItem> {
        val info = request.infoItem
        return network.signedGet(request, credentialsOf(request, info.tradingMode), "/v5/position/list",
            "category=linear&symbol=${info.symbol}").mapTo { answer ->
            val item = KTPositionInfoItem(info)
            for (p in answer.resultList()) {
                when (p.text("positionIdx")) {
                    "1" -> item.hedgeBuy = positionEntryOf(info, p)
                    "2" -> item.hedgeSell = positionEntryOf(info, p)
                    else -> item.oneWay = positionEntryOf(info, p)
                }
            }
            item
        }
    }

    /**
     * Same call and same result as getPositionInfo.
     */
    suspend fun getPositionInfoFutures(request: KTGetPositionInfoRequest): Resource<KTPositionInfoItem> = getPositionInfo(request)

    /** Leverage, margin mode and position mode of the contract, from its position. */
    suspend fun getMarketParameters(request: KTMarketParametersItemRequest): Resource<KTMarketParametersItem> {
        val info = request.infoItem
        if (!info.isFuturesMode()) return Resource.Success(KTMarketParametersItem())
        val positionRequest = KTGetPositionInfoRequest(info)
        return network.signedGet(positionRequest, credentialsOf(positionRequest, info.tradingMode), "/v5/position/list",
            "category=linear&symbol=${info.symbol}").mapTo { answer ->
            val params = KTMarketParametersItem()
            params.setAvailableParameters(arrayListOf(TradingConstants.MarginSettingType.LEVERAGE,
                TradingConstants.MarginSettingType.MARGIN_MODE, TradingConstants.MarginSettingType.POSITION_MODE))
            // Only the first position in the list is read. With no position, leverage and modes
            // stay unset, but the three available parameters are still listed.
            val position = answer.resultList().firstOrNull()
            if (position != null) {
                params.setLeverageValue(position.text("leverage"))
                params.setParameter(KTMarginModeType(if (position.text("tradeMode") == "1") TradingConstants.MarginIsolation.ISOLATED else TradingConstants.MarginIsolation.CROSS))
                params.setParameter(KTPositionModeType(if (position.text("positionIdx") == "0") TradingConstants.PositionMode.ONE_WAY else TradingConstants.PositionMode.HEDGE))
            }
            // The exchange info's maximum leverage sets the leverage rate only when it is
            // positive.
            if (info.maxLeverage > 0) params.setLeverageRate(MarketFormatUtils.formatFullDigits(info.maxLeverage))
            params
        }
    }

    /**
     * The limit defaults to 50; without an info item every symbol is listed, and a non-empty
     * nextPageCursor asks for the following page.
     */
    suspend fun getClosedPositions(request: KTClosedPositionsRequest): Resource<KTClosedPositionDetailItems> {
        val info = request.infoItem
        var query = "category=linear&limit=${if (request.limit > 0) request.limit else 50}"
        if (info != null) query += "&symbol=${info.symbol}"
        if (request.nextPageCursor.isNotEmpty()) query += "&cursor=${request.nextPageCursor}"
        return network.signedGet(request, credentialsOf(request, request.tradingMode), "/v5/position/closed-pnl", query).mapTo { answer ->
            val positions = ArrayList<KTClosedPositionDetailItem>()
            for (p in answer.resultList()) {
                // Symbols whose futures exchange info cannot be found are skipped rather than
                // failing the whole page.
                val item = OrdersRepository.getInstance().findExchangeInfo(p.text("symbol"), "FUTURES") ?: continue
                // The closing order's side is the opposite of the position's.
                val side = KTPositionSide(if (p.text("side") == "Sell") TradingConstants.PositionSide.LONG else TradingConstants.PositionSide.SHORT)
                val position = KTClosedPositionDetailItem(item, side)
                position.positionId = p.text("orderId")
                position.amount = p.text("closedSize")
                position.entryPrice = p.text("avgEntryPrice")
                position.exitPrice = p.text("avgExitPrice")
                position.entryValue = p.text("cumEntryValue")
                position.exitValue = p.text("cumExitValue")
                position.closedPnl = p.text("closedPnl")
                position.leverage = p.text("leverage")
                position.totalFills = p.text("fillCount")
                // The total repeats the cumulative exit value, the same number as exitValue.
                position.total = p.text("cumExitValue")
                position.startDate = p.text("createdTime")
                position.updateDate = p.text("updatedTime")
                position.updateDateTS = MarketFormatUtils.parseLongOrZero(p.text("updatedTime"))
                positions.add(position)
            }
            val items = KTClosedPositionDetailItems(positions)
            // The cursor for the next page is empty when the answer has none, and an empty cursor
            // is never added to the next query.
            items.nextPageCursor = answer.resultObject().text("nextPageCursor")
            items
        }
    }
    // endregion

    // region ===== ORDERS =====
    private fun orderOf(info: ExchangeInfoItem, o: JsonObject): KTOrderDetailItem {
        // Builds one order from an answer row: the exchange's status names are folded into the
        // app's statuses, and any status not listed (new, untriggered and so on) counts as OPEN.
        val item = KTOrderDetailItem(info)
        item.orderId = o.text("orderId")
        item.clientOrderId = o.text("orderLinkId")
        item.status = KTOrderStatus(when (o.text("orderStatus")) {
            "Filled" -> TradingConstants.OrderStatus.FILLED
            "PartiallyFilled" -> TradingConstants.OrderStatus.PARTIALLY_FILLED
            "Rejected" -> TradingConstants.OrderStatus.REJECTED
            "Cancelled", "PartiallyFilledCanceled", "Deactivated" -> TradingConstants.OrderStatus.CANCELED
            else -> TradingConstants.OrderStatus.OPEN
        })
        // An order is conditional when it has any stopOrderType or a trigger price above zero.
        val conditional = o.text("stopOrderType").isNotEmpty() || o.number("triggerPrice") > 0
        // Checks run in order, so the first match wins: a Limit row with no trigger and takeProfit
        // "25000" becomes LIMIT_TPSL, while the same row with a trigger becomes CONDITIONAL_LIMIT.
        item.orderType = KTOrderType(when {
            o.text("orderType") == "Market" && conditional -> TradingConstants.OrderType.CONDITIONAL_MARKET
            o.text("orderType") == "Market" -> TradingConstants.OrderType.MARKET
            conditional -> TradingConstants.OrderType.CONDITIONAL_LIMIT
            o.number("takeProfit") > 0 || o.number("stopLoss") > 0 -> TradingConstants.OrderType.LIMIT_TPSL
            else -> TradingConstants.OrderType.LIMIT
        })
        item.orderSide = KTOrderSide(if (o.text("side") == "Sell") TradingConstants.OrderSide.SELL else TradingConstants.OrderSide.BUY)
        item.price = o.text("price")
        item.stopPrice = o.text("triggerPrice")
        item.takeProfitPrice = o.text("takeProfit")
        item.stopLossPrice = o.text("stopLoss")
        item.executedPrice = o.text("avgPrice")
        item.amount = o.text("qty")
        item.filledAmount = o.text("cumExecQty")
        item.total = o.text("cumExecValue")
        item.isReduceOnly = o.text("reduceOnly") == "true"
        // Only an Untriggered order is marked as not working; cancelOrder relies on this flag for
        // spot stop orders.
        item.isWorking = o.text("orderStatus") != "Untriggered"
        // PostOnly is stored as an order parameter, not as a time in force; any other unlisted
        // value leaves timeInForce unset.
        when (o.text("timeInForce")) {
            "GTC" -> item.timeInForce = KTTimeInForceType(TradingConstants.TimeInForce.GTC)
            "IOC" -> item.timeInForce = KTTimeInForceType(TradingConstants.TimeInForce.IOC)
            "FOK" -> item.timeInForce = KTTimeInForceType(TradingConstants.TimeInForce.FOK)
            "PostOnly" -> item.addParameter(KTOrderParameterType(TradingConstants.OrderParameter.POST_ONLY))
        }
        item.startDate = o.text("createdTime")
        item.updateDate = o.text("updatedTime")
        // Only an order that isOpen reports as not open gets a finish date, taken from its last
        // update time.
        if (!item.isOpen) item.finishDate = o.text("updatedTime")
        item.creationTimeTS = MarketFormatUtils.parseLongOrZero(o.text("createdTime"))
        item.updateTimeTS = MarketFormatUtils.parseLongOrZero(o.text("updatedTime"))
        return item
    }

    /**
     * Shared by the open, closed and single-order lookups, which differ only in path and filters.
     * With allMarkets a futures query filters by settle coin (USDT when none is set) and a spot
     * query sends the category alone.
     */
    private suspend fun orderList(request: KTGenericRequest, path: String, info: ExchangeInfoItem, allMarkets: Boolean,
                                  limit: Int, cursor: String, orderId: String): Resource<KTOrderDetailItems> {
        var query = "category=${category(info)}"
        if (!allMarkets) query += "&symbol=${info.symbol}"
        else if (info.isFuturesMode()) query += "&settleCoin=${if (info.settleCurrency.isNullOrEmpty()) "USDT" else info.settleCurrency}"
        if (orderId.isNotEmpty()) query += "&orderId=$orderId"
        // A limit of zero or less asks for 50 rows.
        query += "&limit=${if (limit > 0) limit else 50}"
        if (cursor.isNotEmpty()) query += "&cursor=$cursor"
        return network.signedGet(request, credentialsOf(request, info.tradingMode), path, query).mapTo { answer ->
            val items = KTOrderDetailItems()
            for (o in answer.resultList()) {
                // Rows for the requested symbol reuse its info; other symbols are looked up, and
                // rows whose symbol has no exchange info are skipped.
                val orderInfo = if (o.text("symbol") == info.symbol) info
                else OrdersRepository.getInstance().findExchangeInfo(o.text("symbol"), info.tradingMode) ?: continue
                items.addOrderDetail(orderOf(orderInfo, o))
            }
            items.nextPageCursor = answer.resultObject().text("nextPageCursor")
            items
        }
    }

    /**
     * Lists live orders through /v5/order/realtime with the request's filters and paging cursor.
     */
    suspend fun getOpenOrders(request: KTOpenOrdersRequest): Resource<KTOrderDetailItems> =
        orderList(request, "/v5/order/realtime", request.infoItem, request.allMarkets, request.limit, request.nextPageCursor, request.orderId)

    /**
     * Same call and same result as getOpenOrders.
     */
    suspend fun fetchOpenOrders(request: KTOpenOrdersRequest) = getOpenOrders(request)

    /**
     * Same query as getOpenOrders against /v5/order/history, for orders that are no longer live.
     */
    suspend fun getClosedOrders(request: KTClosedOrdersRequest): Resource<KTOrderDetailItems> =
        orderList(request, "/v5/order/history", request.infoItem, request.allMarkets, request.limit, request.nextPageCursor, request.orderId)

    /** The order's current state: from the open orders, else from the history. */
    suspend fun getOrderDetail(request: KTOrderDetailRequest): Resource<KTOrderDetailItem> {
        val order = request.order
        val open = orderList(request, "/v5/order/realtime", order.infoItem, false, 1, "", order.orderId)
        if (open is Resource.Failure) return open
        (open as Resource.Success).value.orderDetailItems.firstOrNull()?.let { return Resource.Success(it) }
        return when (val closed = orderList(request, "/v5/order/history", order.infoItem, false, 1, "", order.orderId)) {
            is Resource.Failure -> closed
            is Resource.Success -> closed.value.orderDetailItems.firstOrNull()?.let { Resource.Success(it) }
                ?: Resource.Failure(GenericError("ERROR_CODE_0001", "Order does not exist."))
        }
    }

    /**
     * Without an order on the request, every execution of the symbol is listed.
     */
    suspend fun getOrderTrades(request: KTOrderTradesRequest): Resource<ArrayList<KTPartialTradeDetailItem>> {
        val info = request.infoItem
        var query = "category=${category(info)}&symbol=${info.symbol}"
        request.order?.let { query += "&orderId=${it.orderId}" }
        return network.signedGet(request, credentialsOf(request, info.tradingMode), "/v5/execution/list", query).mapTo { answer ->
            val trades = ArrayList<KTPartialTradeDetailItem>()
            for (e in answer.resultList()) {
                // execId is passed as both of the first two arguments, and the eighth argument is
                // true unless isMaker is exactly "true".
                val trade = KTPartialTradeDetailItem(e.text("execId"), e.text("execId"), e.text("orderId"),
                    KTOrderSide(if (e.text("side") == "Sell") TradingConstants.OrderSide.SELL else TradingConstants.OrderSide.BUY),
                    e.text("execQty"), e.text("execPrice"), e.text("execTime"), e.text("isMaker") != "true", e.text("execValue"))
                trade.feeAmount = e.text("execFee")
                trade.feeAsset = e.text("feeCurrency")
                trades.add(trade)
            }
            trades
        }
    }

    /** The body of POST /v5/order/create for the request. */
    private fun orderBody(request: KTOrderRequest): JSONObject {
        // The order type is only Market or Limit; conditional and take-profit/stop-loss behaviour
        // comes from the extra fields added below.
        val info = request.infoItem
        val body = JSONObject()
        body.put("category", category(info))
        body.put("symbol", info.symbol)
        body.put("side", if (request.isBuy) "Buy" else "Sell")
        val market = request.isMarketType
        body.put("orderType", if (market) "Market" else "Limit")
        body.put("qty", request.amount)
        // A spot market order states whether qty is in the quote coin or the base coin; futures
        // market orders never send marketUnit.
        if (!info.isFuturesMode() && market) body.put("marketUnit", if (request.amountIsQuote) "quoteCoin" else "baseCoin")
        if (!market && request.price.isNotEmpty()) body.put("price", request.price)
        if (request.isConditional || request.isStopOrTakeProfitType) {
            if (request.stopPrice.isNotEmpty()) body.put("triggerPrice", request.stopPrice)
            // Spot conditional orders need orderFilter StopOrder; futures orders carry only the
            // trigger price.
            if (!info.isFuturesMode()) body.put("orderFilter", "StopOrder")
        }
        if (request.tpPrice.isNotEmpty()) body.put("takeProfit", request.tpPrice)
        if (request.slPrice.isNotEmpty()) body.put("stopLoss", request.slPrice)
        // PostOnly takes the place of any other time in force chosen on the request.
        if (request.hasPostOnly) body.put("timeInForce", "PostOnly")
        else request.timeInForce?.let { body.put("timeInForce", it.type.toString()) }
        // Hedge mode names the position: 1 the long one (opened by a buy, closed by a sell), 2 the short one.
        // A close (or a reduce-only order) only reduces its position.
        val closing = request.positionAction.isClose || request.hasReduceOnly
        // On spot only an explicit reduce-only flag adds the field; on futures a close adds it
        // too.
        if (request.hasReduceOnly || (closing && info.isFuturesMode())) body.put("reduceOnly", "true")
        // isBuy != closing gives the slot: an opening buy and a closing sell both use 1, an
        // opening sell and a closing buy both use 2. The index is only sent for futures requests
        // with market parameters.
        if (request.hasMarketParameters && info.isFuturesMode()) body.put("positionIdx", if (request.isBuy != closing) "1" else "2")
        if (request.clientOrderId.isNotEmpty()) body.put("orderLinkId", request.clientOrderId)
        return body
    }

    /** Places the order; the answer's order id, link id and time come back on the order. */
    suspend fun placeOrder(request: KTOrderRequest, instantSession: Boolean = false): Resource<KTOrderDetailItem> {
        val info = request.infoItem
        return network.signedPost(request, credentialsOf(request, info.tradingMode), "/v5/order/create", orderBody(request)).mapTo { answer ->
            val result = answer.resultObject()
            val item = KTOrderDetailItem(info, request.orderType, request.orderSide)
            item.orderId = result.text("orderId")
            item.clientOrderId = result.text("orderLinkId")
            item.startDate = answer.text("time")
            item.price = request.price
            item.stopPrice = request.stopPrice
            item.amount = request.amount
            item.orderInSession = instantSession
            item
        }
    }

    /**
     * On spot, an order that is not working (orderOf sets that for Untriggered ones) is cancelled
     * with orderFilter StopOrder. A success maps to an empty response.
     */
    suspend fun cancelOrder(request: KTCancelOrderRequest): Resource<KTEmptyResponse> {
        val order = request.orderDetail
        val info = order.infoItem
        val body = JSONObject()
        body.put("category", category(info))
        body.put("symbol", info.symbol)
        body.put("orderId", order.orderId)
        if (!info.isFuturesMode() && !order.isWorking) body.put("orderFilter", "StopOrder")
        return network.signedPost(request, credentialsOf(request, info.tradingMode), "/v5/order/cancel", body).mapTo { KTEmptyResponse() }
    }

    /** Amends the order's price, quantity and trigger to the new order's; the amended order comes back. */
    suspend fun updateOrder(request: KTUpdateOrderRequest): Resource<KTOrderDetailItem> {
        val order = request.currentOrder
        val info = order.infoItem
        val target = request.newOrder
        val body = JSONObject()
        body.put("category", category(info))
        body.put("symbol", info.symbol)
        body.put("orderId", order.orderId)
        if (target.amount.isNotEmpty()) body.put("qty", target.amount)
        if (target.price.isNotEmpty() && !target.isMarketType) body.put("price", target.price)
        if (target.stopPrice.isNotEmpty()) body.put("triggerPrice", target.stopPrice)
        if (target.tpPrice.isNotEmpty()) body.put("takeProfit", target.tpPrice)
        if (target.slPrice.isNotEmpty()) body.put("stopLoss", target.slPrice)
        val credentials = credentialsOf(request, info.tradingMode)
        // After a successful amend the current order object itself is changed in place (amount,
        // price and stop price only) and returned with isOrderUpdate set.
        return network.signedPost(request, credentials, "/v5/order/amend", body).mapTo {
            if (target.amount.isNotEmpty()) order.amount = target.amount
            if (target.price.isNotEmpty()) order.price = target.price
            if (target.stopPrice.isNotEmpty()) order.stopPrice = target.stopPrice
            order.isOrderUpdate = true
            order
        }
    }

    /** A leverage that is already set counts as done. */
    private fun Resource<KTEmptyResponse>.unlessNotModified(): Resource<KTEmptyResponse> =
        if (this is Resource.Failure && genericError.errorMessage.contains("not modified", ignoreCase = true)) Resource.Success(KTEmptyResponse()) else this

    /**
     * The same leverage is sent for both the buy and the sell side. A failure whose message says
     * "not modified" is turned into a success by unlessNotModified, so setting the current
     * leverage again does not fail.
     */
    suspend fun updateLeverage(request: KTUpdateLeverageRequest): Resource<KTEmptyResponse> {
        val info = request.infoItem
        val body = JSONObject()
        body.put("category", "linear")
        body.put("symbol", info.symbol)
        body.put("buyLeverage", request.leverage)
        body.put("sellLeverage", request.leverage)
        return network.signedPost(request, credentialsOf(request, info.tradingMode), "/v5/position/set-leverage", body)
            .mapTo { KTEmptyResponse() }.unlessNotModified()
    }

    /**
     * The endpoint needs a leverage with the mode; without a current leverage "10" is sent for
     * both sides. tradeMode 1 means isolated, 0 means cross.
     */
    suspend fun updateMarginMode(request: KTUpdateMarginModeRequest): Resource<KTEmptyResponse> {
        val info = request.infoItem
        val leverage = if (request.currentLeverage.isNotEmpty()) request.currentLeverage else "10"
        val body = JSONObject()
        body.put("category", "linear")
        body.put("symbol", info.symbol)
        body.put("tradeMode", if (request.marginMode.type == TradingConstants.MarginIsolation.ISOLATED) 1 else 0)
        body.put("buyLeverage", leverage)
        body.put("sellLeverage", leverage)
        return network.signedPost(request, credentialsOf(request, info.tradingMode), "/v5/position/switch-isolated", body)
            .mapTo { KTEmptyResponse() }
    }

    /**
     * mode 3 switches the symbol to hedge mode and 0 to one-way; success is reported as true.
     */
    suspend fun updatePositionMode(request: KTUpdatePositionModeRequest): Resource<Boolean?> {
        val info = request.infoItem
        val body = JSONObject()
        body.put("category", "linear")
        body.put("symbol", info.symbol)
        body.put("mode", if (request.positionMode.type == TradingConstants.PositionMode.HEDGE) 3 else 0)
        return network.signedPost(request, credentialsOf(request, info.tradingMode), "/v5/position/switch-mode", body).mapTo { true }
    }

    /** The rows of the order's detail view. */
    fun buildOrderDetails(order: KTOrderDetailItem): ArrayList<KTOrderDetailInfoItem> {
        // Rows always come in the same order (type, side, status, size, filled size, then order
        // id); the stop row is added only when the order has a stop price. Nothing is fetched
        // here.
        val rows = ArrayList<KTOrderDetailInfoItem>()
        rows.add(KTOrderDetailInfoItem(OrderField.TYPE, order.orderType.label))
        rows.add(KTOrderDetailInfoItem(OrderField.SIDE, order.orderSide.label))
        rows.add(KTOrderDetailInfoItem(OrderField.STATUS, order.status.label))
        rows.add(KTOrderDetailInfoItem(OrderField.SIZE, order.amount))
        rows.add(KTOrderDetailInfoItem(OrderField.FILLED_SIZE, order.filledAmount))
        if (order.stopPrice.isNotEmpty()) rows.add(KTOrderDetailInfoItem(OrderField.STOP, order.stopPrice))
        rows.add(KTOrderDetailInfoItem(OrderField.ORDER_ID, order.orderId))
        return rows
    }
    // endregion
}
