/*
 * Keeps two WebSocket streams to the exchange: a public market stream for the current
 * ExchangeInfoItem, and a private account stream that logs in with an HMAC-signed auth message.
 * Socket events arrive through RxWebSockets subscriptions. Market messages are parsed with Gson at
 * once and passed to StreamListeners. Private order updates are pushed into a concurrent queue,
 * which a Timer thread drains one item per tick and turns into TradingEventSuspendListener calls
 * on coroutines. Foreground, background and connectivity callbacks open, close and reopen the
 * streams, and a non-null publicConnection marks the public stream as wanted for reconnects. A
 * current market must be set through setCurrentInfoItem before the public stream can connect.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository

import app.core.AppSettings
import app.connectivity.ConnectivityMonitor
import app.injection2.AppForegroundObserver
import app.listener.StreamListener
import app.listener.TradingEventSuspendListener
import app.network.ApiRetrofitClient
import app.network.ExchangeEndpoint
import app.util.ForegroundState
import app.util.MarketFormatUtils
import app.util.PriceCache
import app.util.TradingConstants
import app.util.TradingConstants.OrderParameter
import app.util.TradingConstants.OrderSide
import app.util.TradingConstants.OrderStatus
import app.util.TradingConstants.TrailingStopType
import app.util.TradingConstants.OrderType
import app.util.TradingConstants.PositionSide
import app.util.TradingConstants.TimeInForce
import com.appunite.websocket.rx.RxWebSockets
import com.appunite.websocket.rx.messages.RxEvent
import com.appunite.websocket.rx.messages.RxEventConnected
import com.appunite.websocket.rx.messages.RxEventDisconnected
import com.appunite.websocket.rx.messages.RxEventStringMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBWSBalanceUpdateResponse
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBWSKLineUpdateResponse
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBWSLastTradeUpdateResponse
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBWSOrderBookUpdateResponse
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBWSOrderUpdateResponse
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBWSPositionUpdateResponse
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBWSTicker24hUpdateResponse
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlineItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradeValueItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarkInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalanceItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderBookEntryItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderBookItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoEntryItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderParameterType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSide
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderStatus
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSubType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionSide
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTimeInForceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import org.json.JSONArray
import org.json.JSONObject
import rx.Subscription
import java.util.LinkedList
import java.util.Queue
import java.util.Timer
import java.util.TimerTask
import java.util.TreeMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The apiRepository is used only in sendAuth, to read the EXCHANGE credentials.
 */
@Suppress("UNCHECKED_CAST")
class WebSocketRepository(private val apiRepository: TradingRepository) {

    // region ===== CONSTANTS =====
    companion object {

        /**
         * connectPublic uses this URL for EXCHANGE mode and PUBLIC_CHANNEL_LINEAR for FUTURES,
         * both passed through toTestnetUrl.
         */
        val PUBLIC_CHANNEL_SPOT = "wss://stream.bybit.com/v5/public/spot"
        val PUBLIC_CHANNEL_LINEAR = "wss://stream.bybit.com/v5/public/linear"
        /**
         * Passed through toDemoUrl before use, so on testnet the private stream goes to a
         * different host than the public one.
         */
        val PRIVATE_CHANNEL_URL = "wss://stream.bybit.com/v5/private?max_active_time=300s"

        val SESSION_TIMEOUT = 900000L
        /**
         * RETRY_DELAY is the wait a FILLED notification makes, and WORK_DELAY the wait a
         * PARTIALLY_FILLED one makes, while more items are still queued.
         */
        val RETRY_DELAY = 500L
        val WORK_DELAY = 500L
        /**
         * Added before FILLED and resumed-order notifications while paused.
         */
        val HEARTBEAT_DELAY = 1000L
        /**
         * Period of the queue timer. One item is drained per tick, so at most five items leave the
         * queue each second.
         */
        val CHECK_DELAY = 200L

    }
    // endregion

    // region ===== BYBIT CHANNEL =====
    private var okHttpClient: OkHttpClient? = null
    /**
     * Set true on the Connected event. Set false on disconnect, error, unsubscribe and reset.
     * isPublicConnected reads it.
     */
    var publicConnected: Boolean = false
        private set
    /**
     * Non-null means a public stream is wanted. The disconnect, error and connectivity paths
     * reopen the stream only while it is set. Only resetPublicStream clears it, so
     * unsubscribePublic alone still leaves reconnects possible.
     */
    private var publicConnection: Subscription? = null
    /**
     * The live public socket, set from the Connected event. While it is null, sendMessage drops
     * every subscribe, unsubscribe and ping.
     */
    private var publicChannel: WebSocket? = null
    private var publicPinger: Timer? = null
    /**
     * Set through setPrivateReady, which also tells every private listener. It becomes true only
     * after a successful auth reply.
     */
    private var privateConnected: Boolean = false
    private var privateConnection: Subscription? = null
    private var privateChannel: WebSocket? = null
    private var privatePinger: Timer? = null
    /**
     * Client of the private stream. closeHttpClient never touches it; connectPrivate shuts it down
     * itself.
     */
    private var privateHttpClient: OkHttpClient? = null
    // endregion
    // region ===== TIMERS & FLAGS =====
    private var lastWorkDate: Long = 0
    /**
     * When true, the queue timer skips draining, so private order updates pile up in orderQueue.
     * FILLED notifications also wait HEARTBEAT_DELAY longer.
     */
    private var paused: Boolean = false
    // endregion

    // region ===== TOPICS (derivados del simbolo) =====
    private val TRADE_TOPIC by lazy { "publicTrade." }
    /**
     * Topic prefixes; the symbol is appended, and getTopicSymbol later reads back the part after
     * the last dot.
     */
    private val TICKER_TOPIC by lazy { "tickers." }
    private val ORDERBOOK_TOPIC by lazy { "orderbook.50." }
    private val KLINE_TOPIC by lazy { "kline.1." }
    // endregion

    // region ===== LISTENERS =====
    private var currentInfoItem: ExchangeInfoItem? = null
    /**
     * Duplicates are rejected in addMarketListener. Removing the last listener tears down the
     * public stream.
     */
    private val marketListeners = ArrayList<StreamListener>()
    /**
     * Copy-on-write, so the forEach loops inside launched coroutines iterate a snapshot while
     * listeners are added or removed.
     */
    private val privateListeners = CopyOnWriteArrayList<TradingEventSuspendListener>()

    // region ===== STATE =====
    private var lastPositionSize: Double = 0.0
    /**
     * Filled by addOrderDetail from the private socket callback. Drained by processOrderQueue on
     * the timer thread, one item per tick.
     */
    private val orderQueue: Queue<KTOrderDetailItem> = ConcurrentLinkedQueue<KTOrderDetailItem>()
    /**
     * Ids registered through addClientOrderId. Each entry lets one later OPEN, non-update item
     * with that id fire onOrderSuspended, and is then removed. Adding an id twice leaves a second
     * entry for a later match.
     */
    private val pendingClientOrderIds: ArrayList<String> = ArrayList<String>()
    /**
     * Told about each non-null market passed to setCurrentInfoItem.
     */
    private val infoItemListeners = ArrayList<InfoItemListener>()
    private var lifecycleAdded: Boolean = false
    // endregion

    interface InfoItemListener {
        /**
         * Called with the new market each time setCurrentInfoItem gets a non-null item.
         */
        fun onInfoItemChanged(infoItem: ExchangeInfoItem)
    }

    // region ===== INIT =====
    init {
        // Construction starts the queue timer and registers with the foreground observer and the
        // connectivity monitor. Neither registration is stored here, so they stay in place for the
        // life of the instance.
        startQueueTimer()
        registerLifecycleCallbacks()
        registerConnectivityCallbacks()
    }
    // endregion

    // region ===== QUEUE TIMER =====
    fun startQueueTimer() {
        // Runs on its own Timer thread, first at once and then every CHECK_DELAY ms. While paused,
        // a tick does nothing.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                if (!paused) processOrderQueue()
            }
        }, 0, CHECK_DELAY)
    }

    /**
     * Takes at most one item per call and turns its status into a listener callback. Each callback
     * runs in a new coroutine on Dispatchers.Default, so the timer thread never waits on the
     * delays below. Because some notifications wait and others do not, listeners can see items in
     * a different order than they were queued. Any exception is swallowed, and a removed item is
     * not put back.
     */
    fun processOrderQueue() {
        if (orderQueue.isEmpty()) return
        try {
            val now = System.currentTimeMillis()
            lastWorkDate = now
            // The queue is a concurrent queue that the socket callback fills and this timer thread
            // drains. The isEmpty check above is what stops remove() from throwing on an empty
            // queue in the single-consumer case.
            val item = orderQueue.remove()

            when (item.status.type) {
                TradingConstants.OrderStatus.OPEN -> {
                    // An update to an existing order goes straight to onOrderQueued. A new order
                    // is reported only if its client id was registered through addClientOrderId;
                    // other OPEN items are dropped without notice.
                    if (item.isOrderUpdate) {
                        CoroutineScope(Dispatchers.Default).launch {
                            privateListeners.forEach { l -> l.onOrderQueued(item) }
                        }
                    } else {
                        val orderId = item.clientOrderId
                        // contains and then remove takes out one occurrence, so an id matches once
                        // per registration.
                        if (pendingClientOrderIds.contains(orderId)) {
                            pendingClientOrderIds.remove(orderId)
                            CoroutineScope(Dispatchers.Default).launch {
                                privateListeners.forEach { l -> l.onOrderSuspended(item) }
                            }
                        }
                    }
                }
                TradingConstants.OrderStatus.PARTIALLY_FILLED -> {
                    CoroutineScope(Dispatchers.Default).launch {
                        // With more items waiting, the notification is held back WORK_DELAY ms.
                        // The queue is checked inside the coroutine, after this item has already
                        // been removed.
                        if (orderQueue.isNotEmpty()) delay(WORK_DELAY)
                        privateListeners.forEach { l -> l.onOrderVoided(item) }
                    }
                }
                TradingConstants.OrderStatus.FILLED -> {
                    CoroutineScope(Dispatchers.Default).launch {
                        // Worked case: with items still queued and paused set, onOrderVoided waits
                        // RETRY_DELAY + HEARTBEAT_DELAY = 1500 ms. With neither, it runs at once.
                        if (orderQueue.isNotEmpty()) delay(RETRY_DELAY)
                        if (paused) delay(HEARTBEAT_DELAY)
                        privateListeners.forEach { l -> l.onOrderVoided(item) }
                    }
                }
                // Canceled, rejected and expired orders go to onOrderSettled with no delay.
                TradingConstants.OrderStatus.CANCELED, TradingConstants.OrderStatus.REJECTED, TradingConstants.OrderStatus.EXPIRED -> {
                    CoroutineScope(Dispatchers.Default).launch {
                        privateListeners.forEach { l -> l.onOrderSettled(item) }
                    }
                }
                else -> {
                }
            }
        } catch (_: Exception) {
        }
    }
    // endregion

    // region ===== LIFECYCLE =====
    fun registerLifecycleCallbacks() {
        AppForegroundObserver.registry.addListener(object : AppForegroundObserver.ForegroundListener {
            override fun onForeground() {
                applicationInForeground()
            }
            override fun onBackground() {
                applicationInBackground()
            }
        })
    }

    private fun applicationInForeground() {
        // The private stream is reconnected every time; the public one only when a current market
        // is set.
        onNetworkAvailable()
        connectPublicIfNeeded(currentInfoItem)
    }

    private fun applicationInBackground() {
        // Going to the background tears down both streams. The public reset first sends an
        // unsubscribe for the current market, while the channel is still open, and only then clears
        // the socket references.
        resetPrivateStream()
        resetPublicStream(currentInfoItem)
    }
    // endregion

    // region ===== CONNECTIVITY =====
    fun registerConnectivityCallbacks() {
        // Connectivity changes act only on the public stream.
        ConnectivityMonitor.getInstance().addListener(object : ConnectivityMonitor.ConnectivityListener {
            override fun onConnected() {
                // Reopens only if a public stream was opened and not reset. The unsubscribePublic
                // call on disconnect keeps publicConnection, so this check still passes after a
                // network drop.
                if (publicConnection != null) {
                    currentInfoItem?.also {
                        connectPublic(it)
                    }
                }
            }
            override fun onWifiLost() {}
            override fun onDisconnected() {
                // Drops the subscription and marks the stream down, but keeps publicConnection so
                // that onConnected can reopen it.
                unsubscribePublic()
            }
        })
    }

    fun onNetworkAvailable() {
        launchConnectPrivate()
    }

    fun launchConnectPrivate() {
        // connectPrivate runs on Dispatchers.Default, so the caller returns before the socket is
        // opened.
        CoroutineScope(Dispatchers.Default).launch {
            connectPrivate()
        }
    }
    // endregion

    // region ===== PUBLIC STREAM =====
    private fun connectPublicIfNeeded(infoItem: ExchangeInfoItem?) {
        infoItem?.also {
            connectPublic(it)
        }
    }

    fun connectPublic(infoItem: ExchangeInfoItem) {
        // The previous subscription is cancelled before a new socket is opened, so only the new
        // subscription delivers events.
        unsubscribePublic()

        val testnet = isTestnet()
        val symbol = infoItem.symbol.lowercase()
        val fiatSymbol = infoItem.fiatQuoteSymbol?.lowercase()
        val exchangeSymbol = infoItem.fiatExchangeSymbol?.lowercase()
        val mainTradingSymbol = infoItem.mainMarketSymbol?.lowercase()

        var payload = ""
        // Only EXCHANGE and FUTURES choose a URL. Any other trading mode leaves payload empty, and
        // Request.Builder().url rejects an empty URL with an exception.
        if (infoItem.tradingMode == "EXCHANGE") {
            payload += PUBLIC_CHANNEL_SPOT.toTestnetUrl(testnet)
        } else if (infoItem.tradingMode == "FUTURES") {
            payload += PUBLIC_CHANNEL_LINEAR.toTestnetUrl(testnet)
        }

        // The previous public client is shut down before the new one is built. okHttpClient then
        // points at the new client, which is the one the next closeHttpClient closes.
        closeHttpClient()
        val request = Request.Builder().get().url(payload).build()
        val client = OkHttpClient.Builder().build()
        okHttpClient = client
        val observable = RxWebSockets(client, request).webSocketObservable()
        // The when below handles the whole life of one connection, with events arriving from the
        // socket library's callbacks.
        publicConnection = observable.subscribe({ event: RxEvent? ->
            when (event) {
                is RxEventDisconnected -> {
                    publicConnected = false
                    notifyTradingModeChanged(infoItem.tradingMode, false)
                    publicConnection?.unsubscribe()
                    cancelPublicPingTimer()
                    closeHttpClient()
                    // Reopens only while the app is in the foreground and the stream was not
                    // reset. resetPublicStream nulls publicConnection, but the unsubscribe a few
                    // lines up leaves it set.
                    if (ForegroundState.isForeground()) if (publicConnection != null) connectPublic(infoItem)
                }
                is RxEventConnected -> {
                    // The sender must be stored before subscribing, because publicChannel is null
                    // until this event and sendMessage would drop the subscribe.
                    publicChannel = event.sender()
                    publicConnected = true
                    notifyTradingModeChanged(infoItem.tradingMode, true)
                    subscribeMarketTopics(infoItem)
                    startPublicPing()
                }
                is RxEventStringMessage -> {
                    try {
                        // A message that fails to parse is skipped on its own; the stream stays
                        // open.
                        processMarketWSMessage(event.message(), infoItem)
                    } catch (_: Exception) {
                    }
                }
                else -> {
                }
            }
        }, { e -> onPublicError(infoItem, e) })
    }

    /**
     * Topics are sent in uppercase. For example, symbol "btcusdt" gives "tickers.BTCUSDT",
     * "orderbook.50.BTCUSDT" and "kline.1.BTCUSDT". The trade topic uses mainMarketSymbol, not
     * symbol. With op "unsubscribe" the same topics are dropped.
     */
    fun subscribeMarketTopics(infoItem: ExchangeInfoItem, op: String = "subscribe") {
        // Forzamos símbolos en mayúsculas para Bybit.
        val primarySymbol = infoItem.symbol.uppercase()
        val fiatSymbol = infoItem.fiatQuoteSymbol.uppercase()
        val exchangeSymbol = infoItem.fiatExchangeSymbol.uppercase()
        val mainSymbol = infoItem.mainMarketSymbol.uppercase()

        val channelObj = JSONObject()
        val topicArray = JSONArray()

        // Both branches build the same ticker list, and any mode other than FUTURES takes the else
        // branch.
        if (infoItem.tradingMode == "FUTURES") {
            topicArray.put("${TICKER_TOPIC}${primarySymbol}")
            // There is no duplicate check, so a fiat or exchange symbol equal to symbol puts the
            // same ticker topic in the list twice.
            if (fiatSymbol.isNotEmpty()) {
                topicArray.put("${TICKER_TOPIC}${fiatSymbol}")
            }
            if (exchangeSymbol.isNotEmpty()) {
                topicArray.put("${TICKER_TOPIC}${exchangeSymbol}")
            }
        } else {
            topicArray.put("${TICKER_TOPIC}${primarySymbol}")
            if (fiatSymbol.isNotEmpty()) {
                topicArray.put("${TICKER_TOPIC}${fiatSymbol}")
            }
            if (exchangeSymbol.isNotEmpty()) {
                topicArray.put("${TICKER_TOPIC}${exchangeSymbol}")
            }
        }

        // Order book, kline and trade topics follow the tickers. The trade topic uses mainSymbol,
        // which processMarketWSMessage also matches publicTrade messages against.
        topicArray.put("${ORDERBOOK_TOPIC}${primarySymbol}")
        topicArray.put("${KLINE_TOPIC}${primarySymbol}")
        topicArray.put("${TRADE_TOPIC}${mainSymbol}")

        channelObj.put("op", op)
        channelObj.put("args", topicArray)

        // Nothing is sent while publicChannel is null, so a call before the Connected event or
        // after a reset has no effect.
        sendMessage(publicChannel, channelObj.toString())
    }

    /**
     * Builds the same kind of subscribe message from lowercase symbols, with the trade topic on
     * symbol instead of mainMarketSymbol. A fiat or exchange ticker is added only when it is
     * non-empty and differs from symbol. For symbol "btcusdt" with fiat "btcusdt", only one ticker
     * topic is sent.
     */
    fun subscribeAllTopics(infoItem: ExchangeInfoItem) {
        val primarySymbol = infoItem.symbol.lowercase()
        val fiatSymbol = infoItem.fiatQuoteSymbol?.lowercase()
        val exchangeSymbol = infoItem.fiatExchangeSymbol?.lowercase()
        val mainSymbol = infoItem.mainMarketSymbol?.lowercase()

        val channelObj = JSONObject()
        val topicArray = JSONArray()

        val exchangeType = infoItem.tradingMode

        if (exchangeType == "EXCHANGE") {
            topicArray.put("${TICKER_TOPIC}${primarySymbol}")
            topicArray.put("${ORDERBOOK_TOPIC}${primarySymbol}")
            topicArray.put("${KLINE_TOPIC}${primarySymbol}")
            topicArray.put("${TRADE_TOPIC}${primarySymbol}")
            if (!fiatSymbol.isNullOrEmpty() && primarySymbol != fiatSymbol) {
                topicArray.put("${TICKER_TOPIC}${fiatSymbol}")
            }
            if (!exchangeSymbol.isNullOrEmpty() && primarySymbol != exchangeSymbol) {
                topicArray.put("${TICKER_TOPIC}${exchangeSymbol}")
            }
        } else if (exchangeType == "FUTURES") {
            topicArray.put("${TICKER_TOPIC}${primarySymbol}")
            topicArray.put("${ORDERBOOK_TOPIC}${primarySymbol}")
            topicArray.put("${KLINE_TOPIC}${primarySymbol}")
            topicArray.put("${TRADE_TOPIC}${primarySymbol}")
            if (!fiatSymbol.isNullOrEmpty() && primarySymbol != fiatSymbol) {
                topicArray.put("${TICKER_TOPIC}${fiatSymbol}")
            }
            if (!exchangeSymbol.isNullOrEmpty() && primarySymbol != exchangeSymbol) {
                topicArray.put("${TICKER_TOPIC}${exchangeSymbol}")
            }
        }

        // For a mode other than EXCHANGE or FUTURES, args stays empty and the subscribe is still
        // sent.
        channelObj.put("op", "subscribe")
        channelObj.put("args", topicArray)

        sendMessage(publicChannel, channelObj.toString())
    }

    /**
     * Reconnecting follows the same foreground and publicConnection rule as a disconnect. The ping
     * timer keeps running here, and startPublicPing replaces it on the next Connected event.
     */
    private fun onPublicError(infoItem: ExchangeInfoItem, e: Throwable) {
        publicConnected = false
        notifyTradingModeChanged(infoItem.tradingMode, false)
        closeHttpClient()
        if (ForegroundState.isForeground()) if (publicConnection != null) connectPublic(infoItem)
    }

    /**
     * Cancels the subscription but keeps publicConnection and publicChannel. The connectivity
     * callback can therefore still reopen the stream, and hasPublicSocket stays true.
     */
    fun unsubscribePublic() {
        publicConnection?.unsubscribe()
        publicConnected = false
    }

    fun isPublicConnected(): Boolean = publicConnected

    /** Closes the public and the private stream; the registered listeners stay. */
    fun stopStreams() {
        unsubscribePublic()
        resetPrivateStream()
        privateConnected = false
    }

    fun notifyTradingModeChanged(tradingMode: String, isConnected: Boolean) {
        // A null currentInfoItem also returns here, because null never equals a mode string.
        // Listeners hear only about the current market's mode.
        if (currentInfoItem?.tradingMode != tradingMode) return
        marketListeners.forEach { l ->
            l.onStateChanged(isConnected)
        }
    }

    /**
     * Sends each public message to the handler for its topic. getTopicCategory gives the feed and
     * getTopicSymbol the market, so "orderbook.50.BTCUSDT" is read as feed "orderbook" and symbol
     * "BTCUSDT". Replies without a topic, such as pongs and subscribe acks, get an empty topic and
     * so an empty category.
     */
    fun processMarketWSMessage(message: String, infoItem: ExchangeInfoItem) {
        val lowerFiatSymbol = infoItem.fiatQuoteSymbol?.lowercase()
        val lowerExchangeSymbol = infoItem.fiatExchangeSymbol?.lowercase()
        val lowerMainSymbol = infoItem.mainMarketSymbol?.lowercase()
        val jsonObject = JSONObject(message)
        val topic = if (jsonObject.has("topic")) jsonObject.get("topic") as String else ""
        val currency = getTopicSymbol(topic)
        val prefix = getTopicCategory(topic)
        if (MarketFormatUtils.hasText(prefix) && jsonObject.has("data")) {
            // The message text is parsed a second time, for the data and type fields.
            val obj = JSONObject(message)
            val objData = obj.get("data")
            when (prefix) {
                "tickers" -> {
                    val type = object : TypeToken<BYBWSTicker24hUpdateResponse>() {}.getType()
                    val model = Gson().fromJson<BYBWSTicker24hUpdateResponse>(objData.toString(), type)
                    // toTicker24hItem also records the last price in PriceCache. It runs before
                    // the symbol checks, so this happens for every ticker symbol, not only the
                    // matching ones.
                    val ticker = model.toTicker24hItem(infoItem.tradingMode)
                    // One ticker can fire several callbacks when symbols coincide. The market
                    // symbol gives onTicker24hChanged, the fiat quote symbol onTicker24hUpdated,
                    // and the fiat exchange symbol onTicker24hLoaded.
                    if (currency.equals(infoItem.symbol, ignoreCase = true)) {
                        marketListeners.forEach { l -> l.onTicker24hChanged(ticker) }
                        if (infoItem.isFutures) {
                            val mark = model.toMarkInfoItem()
                            // Mark info is sent only for futures, and only when the parsed mark
                            // price is above zero.
                            if (mark.getMarkPrice() > 0) marketListeners.forEach { l -> l.onMarkInfoLoaded(mark) }
                        }
                    }
                    // FIAT QUOTE SYMBOL
                    if (currency.equals(infoItem.fiatQuoteSymbol, ignoreCase = true)) {
                        marketListeners.forEach { l -> l.onTicker24hUpdated(ticker) }
                    }
                    if (currency.equals(infoItem.fiatExchangeSymbol, ignoreCase = true)) {
                        marketListeners.forEach { l -> l.onTicker24hLoaded(ticker) }
                    }
                }
                "publicTrade" -> {
                    // Matched against mainMarketSymbol, the symbol the trade topic was built from.
                    // Only the last trade of the batch is passed on.
                    if (currency.equals(lowerMainSymbol, ignoreCase = true)) {
                        val type = object : TypeToken<ArrayList<BYBWSLastTradeUpdateResponse>>() {}.getType()
                        val trades = Gson().fromJson<ArrayList<BYBWSLastTradeUpdateResponse>>(objData.toString(), type)
                        val lastTrade = trades.toLastTradeItem(infoItem.tradingMode)
                        if (lastTrade != null) marketListeners.forEach { l -> l.onLastTradeValueLoaded(lastTrade) }
                    }
                }
                "orderbook" -> {
                    if (currency.equals(infoItem.symbol, ignoreCase = true)) {
                        val type = object : TypeToken<BYBWSOrderBookUpdateResponse>() {}.getType()
                        val orderBook = Gson().fromJson<BYBWSOrderBookUpdateResponse>(objData.toString(), type)
                        val orderBookItem = orderBook.toOrderBookItem()
                        // A message without a type field throws here and is dropped by the
                        // caller's catch. Snapshots go to onOrderBookChanged and deltas to
                        // onOrderBookLoaded. The delta item holds only this message's levels, with
                        // no merging done here.
                        val modeType = obj.get("type") as String
                        if (modeType == "snapshot") {
                            marketListeners.forEach { l -> l.onOrderBookChanged(orderBookItem) }
                        } else if (modeType == "delta") {
                            marketListeners.forEach { l -> l.onOrderBookLoaded(orderBookItem) }
                        }
                        // The book ticker is built from the levels in this message alone.
                        if (infoItem.hasOrderBookTicker) {
                            val updatedTicker = orderBookItem.toTicker24hFromOrderBook(infoItem)
                            marketListeners.forEach { l -> l.onTicker24hChanged(updatedTicker) }
                        }
                    }
                }
                "kline" -> {
                    if (currency.equals(infoItem.symbol, ignoreCase = true)) {
                        // The exchange sends the candles as an array.
                        val type = object : TypeToken<ArrayList<BYBWSKLineUpdateResponse>>() {}.getType()
                        val models = Gson().fromJson<ArrayList<BYBWSKLineUpdateResponse>>(objData.toString(), type)
                        // Candles are passed on in array order, one onKlineLoaded per candle.
                        models.forEach { model ->
                            val kline = model.toKlineItem()
                            marketListeners.forEach { l -> l.onKlineLoaded(kline) }
                        }
                    }
                }
            }
        }
    }
    // endregion

    // region ===== PRIVATE STREAM =====
    fun setPrivateReady(ready: Boolean) {
        // Every private listener hears the same value for both EXCHANGE and FUTURES, since there
        // is a single private connection.
        privateConnected = ready
        privateListeners.forEach { l ->
            l.onSymbolToggled("EXCHANGE", ready)
            l.onSymbolToggled("FUTURES", ready)
        }
    }

    fun markPrivateDisconnected() {
        setPrivateReady(false)
    }

    fun isPrivateReady(tradingMode: String): Boolean = privateConnected

    fun connectPrivate() {
        // Ready is cleared first, so listeners see the stream as down until the new auth reply
        // arrives.
        setPrivateReady(false)

        // On testnet, toDemoUrl switches to the demo host, while the public stream uses the
        // testnet host.
        val payload = PRIVATE_CHANNEL_URL.toDemoUrl()

        val request = Request.Builder().get().url(payload).build()
        // The previous private client is shut down and its pool emptied before a new one replaces
        // it.
        privateHttpClient?.let { it.dispatcher.executorService.shutdown(); it.connectionPool.evictAll() }
        val client = OkHttpClient.Builder().build()
        privateHttpClient = client
        val observable = RxWebSockets(client, request).webSocketObservable()
        privateConnection = observable.subscribe({ event: RxEvent? ->
            when (event) {
                is RxEventDisconnected -> {
                    setPrivateReady(false)
                    cancelPrivatePingTimer()
                    // shouldReconnect returns false, so this branch does not relaunch. The private
                    // stream is reopened by the foreground and network callbacks.
                    if (shouldReconnect()) launchConnectPrivate()
                }
                is RxEventConnected -> {
                    privateChannel = event.sender()
                    // Auth is sent as soon as the socket opens. Topics are subscribed only after
                    // the success reply below.
                    sendAuth()
                }
                is RxEventStringMessage -> {
                    try {
                        val msg = event.message()
                        try {
                            // Each message is first tried as an auth reply. A data message without
                            // an "op" field makes getString throw, and the catch hands it to
                            // processUserWSMessage. A failed auth reply also falls through and is
                            // ignored there, because it has no topic.
                            val authObj = JSONObject(msg)
                            if (authObj.getString("op") == "auth" && authObj.getBoolean("success")) {
                                setPrivateReady(true)
                                startPrivatePing()
                                subscribePrivateTopics()
                                // return@subscribe ends the handling of this one event; the
                                // subscription stays active.
                                return@subscribe
                            }
                        } catch (eJson: Exception) {
                        }
                        processUserWSMessage(msg)

                    } catch (_: Exception) {
                    }
                }
                else -> {
                }
            }
        }, { e -> onPrivateError(e) })
    }

    private fun onPrivateError(e: Throwable) {
        setPrivateReady(false)
        if (shouldReconnect()) launchConnectPrivate()
    }

    private fun startPrivatePing() {
        // Pings go out every 5 s, the first at once. Replies come back with op "pong" and are
        // dropped in processUserWSMessage.
        privatePinger = Timer()
        privatePinger?.schedule(object : TimerTask() {
            override fun run() {
                sendPing(privateChannel)
            }
        }, 0, 5000)
    }

    fun setCurrentInfoItem(infoItem: ExchangeInfoItem?) {
        // The old stream is reset before currentInfoItem is replaced, so the reset's unsubscribe
        // call sees the old market. A new stream is opened only when one was already open.
        if (hasPublicSocket()) {
            resetPublicStream(currentInfoItem)
            connectPublicIfNeeded(infoItem)
        }
        currentInfoItem = infoItem
        // Listeners are told only about a non-null item, so clearing the market notifies no one.
        notifyInfoItemListeners(infoItem)
    }

    fun setPaused(paused: Boolean) {
        // Read by the timer thread on each tick and inside the FILLED coroutine.
        this@WebSocketRepository.paused = paused
    }

    fun addMarketListener(callback: StreamListener) {
        // Adding a market listener is what brings the public stream up. With no socket reference
        // it connects to currentInfoItem, and does nothing when that is null. A socket reference
        // left over after unsubscribePublic skips the connect.
        if (!hasPublicSocket()) {
            connectPublicIfNeeded(currentInfoItem)
        }
        if (!marketListeners.contains(callback)) {
            marketListeners.add(callback)
        }
    }

    fun addPrivateListener(callback: TradingEventSuspendListener) {
        if (!privateListeners.contains(callback)) {
            privateListeners.add(callback)
        }
    }

    fun removeMarketListener(callback: StreamListener) {
        marketListeners.remove(callback)
        // Removing the last listener sends an unsubscribe for the current market and clears
        // publicConnection. No reconnect path then reopens the stream until a listener is added
        // again.
        if (marketListeners.isEmpty()) resetPublicStream(currentInfoItem)
    }

    fun removePrivateListener(callback: TradingEventSuspendListener) {
        privateListeners.remove(callback)
    }

    /**
     * Sends each private message to the handler for its topic: position, order or wallet. Pongs
     * and messages lacking a topic or data return early, and any parse error drops the whole
     * message.
     */
    fun processUserWSMessage(message: String) {
        try {
            val jsonObject = JSONObject(message)
            val op = if (jsonObject.has("op")) jsonObject.get("op") as String else ""
            if (op == "pong") return
            val topic: String = if (jsonObject.has("topic")) jsonObject.get("topic") as String else ""
            if (MarketFormatUtils.isEmpty(topic) || !jsonObject.has("data")) return
            when (topic) {
                "position" -> {
                    val obj = JSONObject(message)
                    // The exchange sends the positions as an array; each is handled in turn.
                    val positions = obj.getJSONArray("data")
                    for (index in 0 until positions.length()) {
                        val objData = positions.getJSONObject(index)
                        val type = object : TypeToken<BYBWSPositionUpdateResponse>() {}.getType()
                        val model = Gson().fromJson<BYBWSPositionUpdateResponse>(objData.toString(), type)
                        // Only positions of the current market are used, and each entry in the
                        // array is checked on its own.
                        if (model.symbol == currentInfoItem?.symbol) {
                            val positionAmt = model.extractPositionSize()
                            // onSymbol fires only when the parsed value differs from the last one
                            // seen, so repeats are silent. lastPositionSize is shared across
                            // markets and is not reset when the market changes.
                            if (positionAmt != null && lastPositionSize != MarketFormatUtils.parseDoubleOrZero(positionAmt)) {
                                lastPositionSize = MarketFormatUtils.parseDoubleOrZero(positionAmt)
                                privateListeners.forEach { l -> l.onSymbol(positionAmt) }
                            }
                            val positionInfoItem = model.toPositionInfoItem()
                            if (positionInfoItem.infoItem?.symbol == currentInfoItem?.symbol) {
                                privateListeners.forEach { l -> l.onPositionUpdated(positionInfoItem, false) }
                            }
                        }
                    }
                }
                "order" -> {
                    val obj = JSONObject(message)
                    val objData = obj.getJSONArray("data")
                    val type = object : TypeToken<ArrayList<BYBWSOrderUpdateResponse>>() {}.getType()
                    val orders = Gson().fromJson<ArrayList<BYBWSOrderUpdateResponse>>(objData.toString(), type)
                    // Each order becomes a queue item, and unsupported categories or unknown
                    // markets give null and are skipped. Nothing is reported here; the timer
                    // thread reports them from orderQueue.
                    orders.forEach { order ->
                        val detail = order.toOrderDetailItem()
                        if (detail != null) addOrderDetail(detail)
                    }
                }
                "wallet" -> {
                    val obj = JSONObject(message)
                    val objData = obj.getJSONArray("data")
                    val type = object : TypeToken<ArrayList<BYBWSBalanceUpdateResponse>>() {}.getType()
                    val balances = Gson().fromJson<ArrayList<BYBWSBalanceUpdateResponse>>(objData.toString(), type)
                    // Only the first account in the array is read, and an empty array reports
                    // nothing.
                    if (balances.size > 0) {
                        val balanceItems = balances.first().toMarketBalanceItems()
                        balanceItems.forEach { balanceItem ->
                            privateListeners.forEach { l -> l.onBalanceUpdated(balanceItem) }
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The signature is the hex HMAC-SHA256 of "GET/realtime" followed by expires, keyed with the
     * API secret. The args are key, expires and signature. With expires 123456, the signed text is
     * "GET/realtime123456".
     */
    fun sendAuth() {
        val credentials: APICredentials = apiRepository.getCredentials("EXCHANGE")
        // Without both key and secret nothing is sent, so the private stream stays open but never
        // becomes ready.
        if (!credentials.hasKeyAndSecret()) return

        val expireOffset = 10_000
        // Expiry is set 10 s ahead in server time: the local clock plus the server offset from
        // OrdersRepository.
        val expires = System.currentTimeMillis() + OrdersRepository.getInstance().serverTimeOffset + expireOffset

        val prehash = "GET/realtime" + expires
        val signature = signHmacSha256(prehash, credentials.apiSecret)
        val channelObj = JSONObject()
        val topicArray = JSONArray()
        topicArray.put(credentials.apiKey)
        topicArray.put(expires)
        topicArray.put(signature)
        channelObj.put("op", "auth")
        channelObj.put("args", topicArray)
        sendMessage(privateChannel, channelObj.toString())
    }

    /**
     * Called only after a successful auth reply. One message subscribes to all three topics that
     * processUserWSMessage handles.
     */
    fun subscribePrivateTopics() {
        val channelObj = JSONObject()
        val topicArray = JSONArray()
        topicArray.put("position")
        topicArray.put("order")
        topicArray.put("wallet")
        channelObj.put("op", "subscribe")
        channelObj.put("args", topicArray)
        sendMessage(privateChannel, channelObj.toString())
    }

    fun addOrderDetail(orderDetail: KTOrderDetailItem) {
        // Only queues the item; the listener call happens on a later timer tick.
        orderQueue.add(orderDetail)
    }

    fun addClientOrderId(clientOrderId: String) {
        // Must be called before the matching OPEN update is drained, or that update is dropped
        // without notice.
        pendingClientOrderIds.add(clientOrderId)
    }

    /**
     * Unlike stopStreams, this also removes every private listener, so a later reconnect notifies
     * no one until listeners are added again.
     */
    fun stopPrivateStream() {
        privateListeners.clear()
        resetPrivateStream()
        privateConnected = false
        cancelPrivatePingTimer()
    }

    /**
     * privateConnection is unsubscribed but not cleared. privateChannel is cleared, so later pings
     * and sends are dropped at once.
     */
    fun resetPrivateStream() {
        unsubscribePrivate()
        cancelPrivatePingTimer()
        privateChannel = null
    }

    fun unsubscribePrivate() {
        // The connection is copied to a local first, so the coroutine unsubscribes the stream that
        // was current at this call, even if connectPrivate replaces privateConnection in the
        // meantime.
        val connection = privateConnection
        CoroutineScope(Dispatchers.Default).launch {
            connection?.unsubscribe()
        }
    }

    /**
     * Returning false keeps the disconnect and error handlers from relaunching connectPrivate.
     */
    fun shouldReconnect(): Boolean {
        return false
    }
    // endregion

    // region ===== MODELS =====
    private fun BYBWSOrderUpdateResponse.toOrderDetailItem(): KTOrderDetailItem? {
        // Only spot and linear orders whose market info OrdersRepository knows are mapped; all
        // others give null.
        val pair = symbol
        val supported = isSpot || isLinear
        if (!supported) return null
        val modeType = if (isSpot) "EXCHANGE" else "FUTURES"
        val info = OrdersRepository.getInstance().getMarketInfoItem(pair, modeType)
            ?: return null
        val decimals = info.decimals
        val item = KTOrderDetailItem(info)

        item.orderId = orderId
        item.clientOrderId = orderLinkId

        // Statuses not listed, such as Untriggered, count as OPEN. PartiallyFilledCanceled and
        // Deactivated count as CANCELED.
        val status = when (orderStatus) {
            "Filled" -> OrderStatus.FILLED
            "PartiallyFilled" -> OrderStatus.PARTIALLY_FILLED
            "Rejected" -> OrderStatus.REJECTED
            "Cancelled", "PartiallyFilledCanceled", "Deactivated" -> OrderStatus.CANCELED
            else -> OrderStatus.OPEN
        }
        item.status = KTOrderStatus(status)

        // Types are checked in this order: trailing stop first, then orders with a stop order type
        // split by Market or Limit, then plain orders. For example, stopOrderType "Stop" with
        // orderType "Limit" gives CONDITIONAL_LIMIT, and a plain Limit with a positive takeProfit
        // gives LIMIT_TPSL.
        val orderTypeValue = when {

            isTrailingStop -> KTOrderType(OrderType.TRAILING_STOP)

            MarketFormatUtils.hasText(stopOrderType) ->
                when (orderType) {
                    "Market" ->
                        KTOrderType(when (stopOrderType) {
                            "tpslOrder" -> tpslType(OrderType.TAKE_PROFIT, OrderType.STOP_LOSS)
                            "Stop" -> OrderType.CONDITIONAL_MARKET
                            "OcoOrder" -> OrderType.OCO
                            "StopLoss" -> OrderType.STOP_LOSS
                            "TakeProfit" -> OrderType.TAKE_PROFIT
                            "PartialTakeProfit" -> OrderType.TAKE_PROFIT
                            "PartialStopLoss" -> OrderType.STOP_LOSS
                            else -> OrderType.MARKET
                        })
                    "Limit" ->
                        KTOrderType(when (stopOrderType) {
                            "tpslOrder" -> tpslType(OrderType.TAKE_PROFIT_LIMIT, OrderType.STOP_LOSS_LIMIT)
                            "Stop" -> OrderType.CONDITIONAL_LIMIT
                            "OcoOrder" -> OrderType.OCO
                            "StopLoss" -> OrderType.STOP_LOSS_LIMIT
                            "TakeProfit" -> OrderType.TAKE_PROFIT_LIMIT
                            "PartialTakeProfit" -> OrderType.TAKE_PROFIT_LIMIT
                            "PartialStopLoss" -> OrderType.STOP_LOSS_LIMIT
                            else -> OrderType.LIMIT
                        })
                    else ->
                        KTOrderType(OrderType.LIMIT)
                }

            else -> when (orderType) {
                "Market" ->
                    KTOrderType(OrderType.MARKET)
                "Limit" ->
                    if (MarketFormatUtils.isPositive(takeProfit) || MarketFormatUtils.isPositive(stopLoss))
                        KTOrderType(OrderType.LIMIT_TPSL)
                    else
                        KTOrderType(OrderType.LIMIT)
                else -> KTOrderType(OrderType.LIMIT)
            }
        }
        item.orderType = orderTypeValue
        item.orderSubType = null

        val side = if (isBuy) KTOrderSide(OrderSide.BUY) else KTOrderSide(OrderSide.SELL)
        item.orderSide = side

        val subType: KTOrderSubType? = null
        item.orderSubType = subType

        // These overwrite the ids set above: the order id is stored in its string form, and a
        // missing link id becomes an empty string.
        item.orderId = this.orderId.toString()
        item.clientOrderId = this.orderLinkId ?: ""

        // Only an untriggered order counts as not working.
        item.isWorking = (orderStatus != "Untriggered")

        // Prices are formatted to the market's decimals, and absent values become empty strings.
        // takeProfit and stopLoss are copied without formatting.
        item.price = price?.let { MarketFormatUtils.formatStringAmount(it, decimals) } ?: ""
        item.stopPrice = triggerPrice?.let { MarketFormatUtils.formatStringAmount(it, decimals) } ?: ""
        item.takeProfitPrice = takeProfit
        item.stopLossPrice = stopLoss
        item.executedPrice = avgPrice?.let { MarketFormatUtils.formatStringAmount(it, decimals) } ?: ""
        item.amount = qty?.let { MarketFormatUtils.formatNumeric(it) } ?: ""
        item.filledAmount = cumExecQty?.let { MarketFormatUtils.formatNumeric(it) } ?: ""

        // A filled order uses average price times filled quantity; any other order uses trigger
        // price times ordered amount. For example, an average price of 100 with 0.5 filled gives a
        // total of 50.
        item.total = if (item.isFilled)
            MarketFormatUtils.formatNumeric(MarketFormatUtils.formatFullDigits(item.executedPriceValue * item.filledAmountValue))
        else
            MarketFormatUtils.formatNumeric(MarketFormatUtils.formatFullDigits(item.triggerPrice * item.amountValue))

        // Only FOK, IOC and GTC map to a time in force. PostOnly leaves it null and is stored as
        // the POST_ONLY parameter below.
        item.timeInForce = when (timeInForce) {
            "FOK" -> KTTimeInForceType(TimeInForce.FOK)
            "IOC" -> KTTimeInForceType(TimeInForce.IOC)
            "GTC" -> KTTimeInForceType(TimeInForce.GTC)
            else -> null
        }

        if (timeInForce == "PostOnly")
            item.addParameter(KTOrderParameterType(OrderParameter.POST_ONLY))

        item.startDate = createdTime
        item.updateDate = updatedTime
        // finishDate is set from the update time, and only for orders that are no longer open.
        if (!item.isOpen) item.finishDate = updatedTime

        item.creationTimeTS = MarketFormatUtils.parseLongOrZero(createdTime)
        item.updateTimeTS = MarketFormatUtils.parseLongOrZero(updatedTime)

        // Comparison sign shown next to the trigger price
        item.stopSign = when (item.orderType.type) {
            // A buy stop loss shows ">=" and a sell stop loss "<="; take profits are the reverse.
            OrderType.STOP_LOSS,
            OrderType.STOP_LOSS_LIMIT ->
                if (item.isBuy) ">=" else "<="
            OrderType.TRAILING_STOP ->
                when (item.orderSubType?.type) {
                    TrailingStopType.TS_TYPE_STOP_LOSS,
                    TrailingStopType.TS_TYPE_STOP_LOSS_LIMIT ->
                        if (item.isBuy) ">=" else "<="
                    TrailingStopType.TS_TYPE_TAKE_PROFIT,
                    TrailingStopType.TS_TYPE_TAKE_PROFIT_LIMIT ->
                        if (item.isBuy) "<=" else ">="
                    else -> ""
                }
            OrderType.TAKE_PROFIT,
            OrderType.TAKE_PROFIT_LIMIT ->
                if (item.isBuy) "<=" else ">="
            // A conditional order compares the trigger with basePrice. Trigger 105 against base
            // 100 gives ">=", trigger 95 gives "<=", and a missing price gives no sign.
            OrderType.CONDITIONAL_LIMIT,
            OrderType.CONDITIONAL_MARKET -> {
                val base = basePrice
                val trigger = triggerPriceValue
                if (base > 0 && trigger > 0)
                    if (trigger > base) ">=" else "<="
                else ""
            }
            else -> ""
        }
        return item
    }

    private fun BYBWSOrderUpdateResponse.tpslType(
            takeProfit: OrderType,
            stopLoss: OrderType
    ): OrderType {
        // Decides between take profit and stop loss by where the trigger sits relative to
        // basePrice. For a buy, trigger 110 over base 100 is a take profit and trigger 90 a stop
        // loss; for a sell it is the reverse. If either price is not above zero, it falls back to
        // take profit.
        val base = basePrice
        val trigger = triggerPriceValue
        if (base > 0 && trigger > 0) {
            return if (isBuy)
                if (trigger > base) takeProfit else stopLoss
            else
                if (trigger > base) stopLoss else takeProfit
        }
        return takeProfit
    }

    private fun BYBWSPositionUpdateResponse.toPositionInfoItem(): KTPositionInfoItem {
        val infoItem = ExchangeInfoItem()
        val pair = symbol
        // One entry is built and placed by mode: oneWay for a one-way position, otherwise hedgeBuy
        // or hedgeSell. A hedge position with neither flag ends with all three null.
        val info = OrdersRepository.getInstance().getMarketInfoItem(pair, "FUTURES")
        val oneWay = KTPositionInfoEntryItem(info)
        oneWay.positionAmt = size
        oneWay.entryPrice = avgPrice
        oneWay.unrealizedProfit = unrealisedPnl
        // Only "Sell" gives SHORT; any other side, an empty one included, gives LONG.
        oneWay.positionSide = if (side == "Sell") KTPositionSide(PositionSide.SHORT) else KTPositionSide(PositionSide.LONG)
        var oneWayEntry: KTPositionInfoEntryItem? = oneWay
        var hedgeBuy: KTPositionInfoEntryItem? = null
        var hedgeSell: KTPositionInfoEntryItem? = null
        if (!isOneWay) {
            if (isHedgeBuy) hedgeBuy = oneWay
            else if (isHedgeSell) hedgeSell = oneWay
            oneWayEntry = null
        }
        val item = KTPositionInfoItem(info)
        item.oneWay = oneWayEntry
        item.hedgeBuy = hedgeBuy
        item.hedgeSell = hedgeSell
        return item
    }

    private fun BYBWSPositionUpdateResponse.extractPositionSize(): String? {
        return leverage
    }

    private fun BYBWSTicker24hUpdateResponse.toTicker24hItem(tradingMode: String): KTTicker24hItem {
        // The timestamp is the local receive time. A last price above zero is also written to
        // PriceCache under the trading mode.
        val info = this
        val pair = info.symbol
        val high = MarketFormatUtils.parseDoubleOrZero(info.highPrice24h)
        val low = MarketFormatUtils.parseDoubleOrZero(info.lowPrice24h)
        val first = MarketFormatUtils.parseDoubleOrZero(info.prevPrice24h)
        val last = MarketFormatUtils.parseDoubleOrZero(info.lastPrice)
        val bid = MarketFormatUtils.parseDoubleOrZero(info.bid1Price)
        val ask = MarketFormatUtils.parseDoubleOrZero(info.ask1Price)
        val perc = MarketFormatUtils.parseDoubleOrZero(info.price24hPcnt)
        val amount = MarketFormatUtils.parseDoubleOrZero(info.volume24h)
        val volume = MarketFormatUtils.parseDoubleOrZero(info.turnover24h)
        val now = System.currentTimeMillis()
        if (last > 0) PriceCache.lookup.setLastPrice(pair, last, tradingMode)
        return KTTicker24hItem(pair, high, low, first, last, bid, ask, perc, amount, volume, now)
    }

    private fun BYBWSTicker24hUpdateResponse.toMarkInfoItem(): KTMarkInfoItem {
        val info = this
        val pair = info.symbol
        val mark = MarketFormatUtils.parseDoubleOrZero(info.markPrice)
        val index = MarketFormatUtils.parseDoubleOrZero(info.indexPrice)
        val rate = MarketFormatUtils.parseDoubleOrZero(info.fundingRate)
        // nextFundingTime arrives in milliseconds and is stored in seconds, so 1500000 becomes
        // 1500.
        val burstTime = MarketFormatUtils.parseLongOrZero(info.nextFundingTime) / 1000
        return KTMarkInfoItem(pair, mark, index, rate, burstTime, 0.0)
    }

    private fun BYBWSOrderBookUpdateResponse.toOrderBookItem(): KTOrderBookItem {
        // Levels are keyed by price string, so a repeated price within one message keeps its last
        // quantity. The keys sort by their numeric value.
        val asks = TreeMap<String, KTOrderBookEntryItem>(compareBy<String> { it.toDouble() })
        val bids = TreeMap<String, KTOrderBookEntryItem>(compareBy<String> { it.toDouble() })

        this.asks.forEach {
            // Each level is a [price, quantity] pair. If the price text does not parse as a
            // number, the comparator throws on insert and the whole message is dropped.
            val ask = it[0]
            val price = MarketFormatUtils.parseDoubleOrZero(it[0])
            val quantity = MarketFormatUtils.parseDoubleOrZero(it[1])
            asks[ask] = KTOrderBookEntryItem(price, quantity)
        }

        this.bids.forEach {
            val bid = it[0]
            val price = MarketFormatUtils.parseDoubleOrZero(it[0])
            val quantity = MarketFormatUtils.parseDoubleOrZero(it[1])
            bids[bid] = KTOrderBookEntryItem(price, quantity)
        }

        return KTOrderBookItem(asks, bids)
    }

    private fun KTOrderBookItem.toTicker24hFromOrderBook(info: ExchangeInfoItem): KTTicker24hItem {
        val pair = info.symbol
        val bid = bestBidPrice
        val ask = bestAskPrice
        val ts = System.currentTimeMillis()
        val ticker = KTTicker24hItem()
        return ticker.updateFromBook(pair, bid, ask, ts)
    }

    private fun List<BYBWSLastTradeUpdateResponse>.toLastTradeItem(tradingMode: String): KTLastTradeValueItem? {
        val info = this
        if (info.size > 0) {
            // The last element of the batch is taken as the latest trade. A price above zero is
            // also stored in PriceCache.
            val lastItem = info.last()
            val price = MarketFormatUtils.parseDoubleOrZero(lastItem.price)
            if (price > 0) PriceCache.lookup.setLastPrice(lastItem.symbol, price, tradingMode)
            return KTLastTradeValueItem(price)
        }
        return null
    }

    private fun BYBWSBalanceUpdateResponse.toMarketBalanceItems(): ArrayList<KTMarketBalanceItem> {
        val response = this
        val balances = ArrayList<KTMarketBalanceItem>()
        val accounts = response.balances
        // A missing coin list gives an empty result.
        if (accounts != null) {
            for (b in accounts) {
                val asset = b.coin
                // The display name comes from CurrenciesRepository, and the icon key is the
                // lowercased coin.
                val market = CurrenciesRepository.getInstance().getCoinName(asset)
                val icon = asset.lowercase()
                val total = MarketFormatUtils.parseDoubleOrZero(b.equity)
                // used is equity minus order margin, position margin and locked funds. For
                // example, equity 100, order IM 10, position IM 20 and locked 5 give 65.
                val used = (total - MarketFormatUtils.parseDoubleOrZero(b.totalOrderIM) - MarketFormatUtils.parseDoubleOrZero(b.totalPositionIM) - MarketFormatUtils.parseDoubleOrZero(b.locked))
                val balance = KTMarketBalanceItem(asset, market, icon, total, used)
                balances.add(balance)
            }
        }
        return balances
    }

    private fun BYBWSKLineUpdateResponse.toKlineItem(): KTKlineItem {
        val info = this
        val high = MarketFormatUtils.parseDoubleOrZero(info.high)
        val low = MarketFormatUtils.parseDoubleOrZero(info.low)
        val open = MarketFormatUtils.parseDoubleOrZero(info.open)
        val close = MarketFormatUtils.parseDoubleOrZero(info.close)
        val turnover = MarketFormatUtils.parseDoubleOrZero(info.turnover)
        val volume = MarketFormatUtils.parseDoubleOrZero(info.volume)
        val millis = MarketFormatUtils.parseLongOrZero(info.start)
        // The first argument is always 0, and the candle start time in milliseconds goes last.
        return KTKlineItem(0, high, low, open, close, turnover, volume, millis)
    }
    // endregion

    private fun hasPublicSocket(): Boolean = publicChannel != null

    private fun sendPing(socket: WebSocket?) {
        val objPing = JSONObject()
        objPing.put("op", "ping")
        sendMessage(socket, objPing.toString())
    }

    private fun sendMessage(socket: WebSocket?, message: String) {
        // A null socket drops the message without notice, and the result of send is not checked.
        socket?.send(message)
    }

    private fun isTestnet(): Boolean = AppSettings.instance.isTestnet

    private fun cancelPrivatePingTimer() {
        privatePinger?.cancel()
        privatePinger = null
    }

    private fun String.toDemoUrl(): String {
        // Only the host is swapped for testnet; the result goes through ExchangeEndpoint.resolve
        // either way.
        if (!isTestnet()) return ExchangeEndpoint.resolve(this)
        return ExchangeEndpoint.resolve(this.replace("stream.bybit.com", "stream-demo.bybit.com"))
    }

    fun closeHttpClient() {
        // Only the public client is closed here, and failures during shutdown are ignored.
        // okHttpClient keeps pointing at the closed client until connectPublic replaces it.
        val client = okHttpClient ?: return
        try {
            client.dispatcher.executorService.shutdown()
            client.connectionPool.evictAll()
            client.cache?.close()
        } catch (_: Exception) {
        }
    }

    private fun String.toTestnetUrl(isTestnet: Boolean): String {
        if (!isTestnet) return ExchangeEndpoint.resolve(this)
        return ExchangeEndpoint.resolve(this.replace("stream.bybit.com", "stream-testnet.bybit.com"))
    }

    private fun getTopicCategory(topic: String): String {
        // split always returns at least one part, so an empty topic gives "" here, and
        // "publicTrade.BTCUSDT" gives "publicTrade".
        val features = topic.split(".")
        return if (features.isNotEmpty()) features.first() else ""
    }

    private fun getTopicSymbol(topic: String): String {
        // The last part is the symbol: "orderbook.50.BTCUSDT" gives "BTCUSDT", and a topic with no
        // dot returns itself.
        val features = topic.split(".")
        return if (features.isNotEmpty()) features.last() else ""
    }

    fun onStart() {

    }

    fun onStop() {

    }

    fun resetAll() {
        // Returns the repository to its starting state, except the queue timer, the outside
        // registrations, orderQueue and the pending client ids, which are left as they are.
        marketListeners.clear()
        privateListeners.clear()
        resetPublicStream(currentInfoItem)
        publicConnected = false
        resetPrivateStream()
        privateConnected = false
        // Cleared only after resetPublicStream has used it to send the unsubscribe.
        currentInfoItem = null
        publicPinger?.cancel()
        publicPinger = null
        lifecycleAdded = false
    }

    private fun resetPublicStream(infoItem: ExchangeInfoItem?) {
        // An unsubscribe is sent for the market being left. It is sent only while publicChannel
        // is still set, before the references are cleared.
        infoItem?.also { subscribeMarketTopics(it, "unsubscribe") }
        unsubscribePublic()
        // Clearing publicConnection is what stops the disconnect, error and connectivity paths
        // from reopening the stream.
        publicConnection = null
        publicChannel = null
    }

    private fun cancelPublicPingTimer() {
        publicPinger?.cancel()
        publicPinger = null
    }

    /**
     * Any failure gives an empty string, which sendAuth would then send as the signature.
     */
    fun signHmacSha256(message: String, secret: String): String {
        return try {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "HmacSHA256"))
            val hashBytes = mac.doFinal(message.toByteArray(Charsets.UTF_8))
            OrdersRepository.toHexString(hashBytes)
        } catch (_: Exception) {
            ""
        }
    }

    private fun startPublicPing() {
        // Any earlier timer is cancelled first, so repeated Connected events leave a single ping
        // timer.
        cancelPublicPingTimer()
        publicPinger = Timer()
        publicPinger?.schedule(object : TimerTask() {
            override fun run() {
                sendPing(publicChannel)
            }
        }, 0, 5000)
    }

    fun addInfoItemListener(listener: InfoItemListener?) {
        // Null and already registered listeners are ignored.
        if (listener != null && !infoItemListeners.contains(listener)) {
            infoItemListeners.add(listener)
        }
    }

    private fun notifyInfoItemListeners(infoItem: ExchangeInfoItem?) {
        infoItem?.takeIf { infoItemListeners.isNotEmpty() }?.also { item ->
            infoItemListeners.forEach { listener -> listener.onInfoItemChanged(item) }
        }
    }

    /**
     * Suspends the caller while paused, so listeners see the resumed order only after
     * HEARTBEAT_DELAY; with no pause they are called at once.
     */
    private suspend fun notifyOrderResumed(order: KTOrderDetailItem) {
        // While paused, wait before passing the order on to the listeners
        if (paused) delay(HEARTBEAT_DELAY)
        privateListeners.forEach { it.onOrderResumed(order) }
    }

    /**
     * Only EXPIRED orders wait one ping interval (5 s); every other settled status reaches the
     * listeners without delay.
     */
    private suspend fun notifyOrderSettled(order: KTOrderDetailItem) {
        // Expired orders are passed on to the listeners only after a delay
        if (order.status.type == TradingConstants.OrderStatus.EXPIRED) delay(5000L)
        privateListeners.forEach { it.onOrderSettled(order) }
    }
}
