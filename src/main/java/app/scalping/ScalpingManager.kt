/*
 * Keeps one selected trading market for a scalping screen and serves its market data and saved
 * settings. Stream callbacks from WebSocketRepository and fetch methods calling TradingRepository
 * write shared cache fields. A push loop started by startUpdates reads those fields and hands them
 * to the registered StreamListener objects, while a separate refresh loop refetches market info,
 * trades and klines. Account events pass through one TradingEventSuspendListener, which updates
 * the cached position, forwards each event to the account callbacks and passes voided orders that
 * had filled to processOrderDetail. Screen choices and scalping parameters live in
 * SharedPreferences, which init opens before anything reads them.
 */
package app.scalping

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalanceItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalancesItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoEntryItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import app.listener.TradingEventSuspendListener
import app.util.MarketFormatUtils
import android.content.SharedPreferences
import app.listener.StreamListener
import com.zalvelio.forbittrex.modules.main.presentation.Application
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlineItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlinesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradeValueItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarkInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderBookItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.connectivity.ConnectivityMonitor
import app.core.AppSettings
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository
import app.util.TradingConstants
import java.util.ArrayList
import java.util.HashMap
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTScalpingParamType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCancelOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTicker24hRequest
import app.util.TradingConstants.STABLE_COINS
import com.zalvelio.forbittrex.modules.common.domain.model.Resource.Failure
import com.zalvelio.forbittrex.modules.common.domain.model.Resource.Success
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCheckAPICredentialsRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTClosedOrdersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTClosedPositionsRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest
import app.util.TradingConstants.OrderSide
import app.util.TradingConstants.OrderType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTGetPositionInfoRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTKlinesRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTLastTradesRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarkInfoRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderBookRequest
import app.util.TradingConstants.TrailingStopType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketInfoType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarketBalancesRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarketInfoItemRequest
import app.util.PriceCache
import app.util.TradingConstants.PriceType
import app.util.TradingConstants.TimeInForce
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarketParametersItemRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOpenOrdersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderDetailRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderTradesRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateLeverageRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTScalpingParamTypeValue
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateMarginModeRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateOrderRequest
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTScalpingParamsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItems
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPartialTradeDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTUserFiatInfo
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdatePositionModeRequest
import app.util.ChartIntervalList
import java.util.concurrent.CopyOnWriteArrayList

// Holds the scalping preference flags and the background loop that pushes market data to listeners.
/**
 * Gestore dello scalping
 *
 * Holds the selected market's ticker, order book, market info and balances, and pushes changes to
 * registered StreamListener instances. Market-bound fetches read mInfoItem, and most getters read
 * mSharedPreferences, which is lateinit, so these calls throw until init has assigned it.
 */
class ScalpingManager(

    private val websocketRepository: WebSocketRepository,

    private val apiRepository: TradingRepository,

    ) {
    // The callbacks registered through addAccountCallback
    private val recentItems: ArrayList<TradingEventSuspendListener> get() = accountCallbacks

    /**
     * Cached position of the selected market. onPositionUpdated and fetchPositionInfo replace it,
     * and onError sets it to null. resetMarketData, reset and resetMarketState put back an empty
     * KTPositionInfoItem built from the current exchangeInfo. onSymbol writes into its entry, so
     * that write is lost while this is null.
     */
    private var positionInfo: KTPositionInfoItem? = null

    /**
     * Balances of the selected market. fetchMarketBalances and BalanceSyncTask store them after
     * fillBalancePrices has set fiat prices, while the stream callback onMarketBalancesLoaded
     * stores them as received, without prices. Errors and resets replace them with an empty item
     * rather than null, so the field is null only until init's first market selection has run
     * resetMarketData.
     */
    var marketBalances: KTMarketBalancesItem? = null; private set

    // Keeps the cached position in sync and forwards every event to the registered listeners
    private val tradingEventListener = object : TradingEventSuspendListener {

        // Listeners hear of the settlement first. Then the order id goes to removePendingOrder,
        // the same call that refreshOpenOrders and processOrderDetail use to drop an order once it
        // is settled, canceled or expired.
        override suspend fun onOrderSettled(item: KTOrderDetailItem) {
            this@ScalpingManager.recentItems.forEach { it.onOrderSettled(item) }
            TradingPointsRepository.getInstance().removePendingOrder(item.orderId)
        }

        override suspend fun onOrderSuspended(item: KTOrderDetailItem) {
            this@ScalpingManager.recentItems.forEach { it.onOrderSuspended(item) }
        }

        override suspend fun onOrderVoided(item: KTOrderDetailItem) {
            this@ScalpingManager.recentItems.forEach { it.onOrderVoided(item) }

            // The one-second pause comes after the listeners are told and before the stored
            // account id is read, so only the points handling below waits.
            delay(1000)

            // The account id saved for this order in TradingPointsRepository becomes the display
            // key that processOrderDetail records with the order.
            val storedAccountId = TradingPointsRepository.getInstance().getStoredAccountId(item.orderId)
            // An order with no stored account id, or one that never filled, is not reprocessed;
            // only the listeners hear of the void.
            if (!MarketFormatUtils.hasText(storedAccountId) || !item.isFilled) return
            this@ScalpingManager.processOrderDetail(item, storedAccountId)
        }

        override suspend fun onOrderResumed(item: KTOrderDetailItem) {
            this@ScalpingManager.recentItems.forEach { it.onOrderResumed(item) }
        }

        override suspend fun onOrderQueued(item: KTOrderDetailItem) {
            this@ScalpingManager.recentItems.forEach { it.onOrderQueued(item) }
        }

        // The value is written as the leverage of the cached position's entry when a position and
        // an entry exist. Listeners receive it in every case, including while positionInfo is null
        // after onError.
        override fun onSymbol(value: String) {
            val positionEntry: KTPositionInfoEntryItem? = this@ScalpingManager.positionInfo?.getEntry()
            positionEntry?.leverage = value

            this@ScalpingManager.recentItems.forEach { it.onSymbol(value) }
        }

        // Dropping the cached position on any account error means onSymbol cannot update a
        // leverage value until onPositionUpdated or fetchPositionInfo supplies a new position.
        override fun onError(error: GenericError) {
            this@ScalpingManager.positionInfo = null
            this@ScalpingManager.recentItems.forEach { it.onError(error) }
        }

        override fun onPositionUpdated(position: KTPositionInfoItem, isNew: Boolean) {
            this@ScalpingManager.positionInfo = position
            this@ScalpingManager.recentItems.forEach { it.onPositionUpdated(position, isNew) }
        }

        override fun onBalanceUpdated(balance: KTMarketBalanceItem) {
            this@ScalpingManager.recentItems.forEach { it.onBalanceUpdated(balance) }
        }

        override fun onSymbolToggled(tradingMode: String, enabled: Boolean) {
            this@ScalpingManager.recentItems.forEach { it.onSymbolToggled(tradingMode, enabled) }
        }

    }

    /**
     * Prices a balances item and publishes it as marketBalances. fillBalancePrices sets the fiat
     * price of the quote and base balances on the same object it returns, and getCoinPrice may
     * fetch tickers, so run has to be called from a coroutine and can take as long as those
     * requests. As a nested class it can use the private setter of marketBalances.
     */
    class BalanceSyncTask(
        private val owner: ScalpingManager,
        private val item: KTMarketBalancesItem
    ) {
        suspend fun run() {
            val newMarketBalances = owner.fillBalancePrices(item)
            owner.marketBalances = newMarketBalances
        }
    }

    /**
     * Waits delayMs first when it is positive; zero or a negative value starts at once. It then
     * launches ForceTaskA in the given scope, and launches ForceTaskB only when the selected
     * exchangeInfo is valid. Neither async result is awaited, so run returns once both are
     * launched.
     */
    class DelayedStartTask(
        private val delayMs: Long,
        private val scalpingManager: ScalpingManager
    ) {
        suspend fun run(scope: CoroutineScope) {

            if (delayMs > 0L) {
                delay(delayMs)
            }

            scope
                .async { ServiceManager.sendRequest(ForceTaskA(scalpingManager)) }

            if (scalpingManager.exchangeInfo.isValid) {
                scope
                    .async { ServiceManager.sendRequest(ForceTaskB(scalpingManager)) }
            }
        }
    }

    /**
     * Market item chosen by refreshMainMarketInfo from the AppSettings main market symbol.
     * updateLastTradeValue reads it to pick the futures or the exchange BTC price from PriceCache.
     * reset sets it to null, and until refreshMainMarketInfo runs again the BTC price stays at
     * whatever lastTradeValue holds.
     */
    var exchangeInfo2: ExchangeInfoItem? = null
    /**
     * Market stream listener built by registerMarketListener. It stays registered with
     * webSocketRepository until unregisterMarketListener removes it and sets this back to null, so
     * the next registration builds a new object.
     */
    var callback: StreamListener? = null
    private var eventListener: TradingEventSuspendListener? = null
    private lateinit var mSharedPreferences: SharedPreferences

    /**
     * Selected market. It starts as an empty item and is replaced during init by
     * reloadExchangeInfo. Every fetch method and price lookup builds its request from this field,
     * and setSelectedExchangeInfo is the path that also clears the caches when it changes.
     */
    private var exchangeInfo: ExchangeInfoItem = ExchangeInfoItem()
    /**
     * Push loop started by startUpdates, cancelled by stopPolling, removeCallback and reset.
     */
    private var job: Job? = null
    /**
     * Refresh loop started by startRefreshLoop, cancelled by cancelRefreshJob, removeCallback and
     * reset.
     */
    private var pollJob: Job? = null



    /**
     * Market caches. Stream callbacks and fetch methods write them, the push loop reads them, and
     * resetMarketData and reset replace each one with an empty object, so readers never see null.
     * ticker24h is changed in place by copyFrom, update and updateBestPrices, while the other
     * fields are swapped for new objects.
     */
    private var lastTrades = KTLastTradesList()
    private var ticker24h = KTTicker24hItem()
    /**
     * lastTicker is written by loadTicker24h and by the stream's onTicker24hLoaded; latestTicker
     * by refreshTicker and by the stream's onTicker24hUpdated. getCoinPrice checks both by symbol
     * before it fetches a ticker over the network.
     */
    private var lastTicker = KTTicker24hItem()
    private var latestTicker = KTTicker24hItem()
    private var markInfo = KTMarkInfoItem()
    /**
     * orderBook holds the latest book as delivered; depthBook is the merged book that
     * mergeOrderBook builds, with running totals per level.
     */
    private var orderBook = KTOrderBookItem()
    private var depthBook = KTOrderBookItem()
    private var marketInfo = KTMarketInfoItem()

    /**
     * Last BTC price. updateLastTradeValue fills it from PriceCache, and a price of zero makes
     * getCoinPrice and getUsdValue try that refill before using it.
     */
    private var lastTradeValue = KTLastTradeValueItem()
    private var klines = KTKlinesList()
    /**
     * Kline bars waiting for the push loop, keyed by their index in klines. The stream callbacks
     * add to it, and startUpdates drains it under synchronized(klinesByKey). A later bar with the
     * same index replaces the earlier one before it is sent.
     */
    private var klinesByKey = TreeMap<Int, KTKlineItem>()
    /**
     * True while trading streams are on. setTradingEnabled compares against it to ignore repeated
     * calls with the same value, and reset clears it along with the streams it stops.
     */
    var isLoading = false
    private val lastUpdateTime = 1000L

    /**
     * Pause between the two phases of each push-loop pass, read through getRetryDelay.
     */
    private val throttleDelay = 500L
    /**
     * Set by setRepricingEnabled and read by isRepricingEnabled. While it is true, the refresh
     * loop also fetches last trades, and reset clears it.
     */
    private var connected = false;



    // Market state read by the update loop (startUpdates) and written by the stream callback.
    private fun getPendingItems(): ArrayList<StreamListener> = listeners
    fun getKlines(): KTKlinesList = klines
    private fun setKlines(item: KTKlinesList) { klines = item }
    /** Kline bars received since the last push, keyed by bar index. */
    private fun getPriceLevels(): TreeMap<Int, KTKlineItem> = klinesByKey
    fun getOrderBook(): KTOrderBookItem = orderBook
    private fun setOrderBook(item: KTOrderBookItem) { orderBook = item }
    /** The merged book with running totals per level. */
    fun getSortedOrderBook(): KTOrderBookItem = depthBook
    fun getTicker24h(): KTTicker24hItem = ticker24h
    fun getMarkInfo(): KTMarkInfoItem = markInfo
    private fun setMarkInfo(item: KTMarkInfoItem) { markInfo = item }
    fun getTickerSnapshot(): KTTicker24hItem = latestTicker
    private fun setTickerSnapshot(item: KTTicker24hItem) { latestTicker = item }
    fun getTicker24hFast(): KTTicker24hItem = lastTicker
    private fun setTicker24hFast(item: KTTicker24hItem) { lastTicker = item }
    fun getLastTrades(): KTLastTradesList = lastTrades
    private fun setLastTrades(item: KTLastTradesList) { lastTrades = item }
    fun getMarketInfo(): KTMarketInfoItem = marketInfo
    private fun setMarketInfo(item: KTMarketInfoItem) { marketInfo = item }
    private fun setLastTradeValue(item: KTLastTradeValueItem) { lastTradeValue = item }
    private fun getRetryDelay(): Long = throttleDelay

    /**
     * Opens the plain preferences file with mode 0, which is MODE_PRIVATE on Android. It must run
     * before any preference getter or setter here, because they all go through mSharedPreferences,
     * and init calls it first.
     */
    private fun initPreferences(){
        mSharedPreferences = Application.getContext().
            getSharedPreferences("my_user_plain_prefs.xml", 0)
    }

    private var itemCache = HashMap<String, KTKlineItem>()
    /**
     * Applies a partial book to depthBook and recomputes the running totals. Each ask or bid level
     * with a quantity above zero replaces the stored level at its price, and a quantity of zero or
     * less removes that price, so an update carrying 101:0 deletes the 101 ask. Levels not named
     * in the update stay as they were, which is why fetchOrderBook starts from an empty depthBook
     * before it merges a full snapshot.
     */
    private fun mergeOrderBook(item: KTOrderBookItem){
        item.asks.forEach {
                entry -> val price = entry.key; val askItem = entry.value
            if(askItem.quantity > 0){
                depthBook.asks[price] = askItem }
            else {
                depthBook.asks.remove(price) } }
        item.bids.forEach {
                entry -> val price = entry.key; val bidItem = entry.value
            if (bidItem.quantity > 0.0) {
                depthBook.bids[price] = bidItem } else {
                depthBook.bids.remove(price) } }

        // Running totals: bids from the highest price down, asks from the lowest up
        var agAmount = 0.0
        // Bids are walked from the highest price down, so levels 100:2 and 99:3 get aggregates 2
        // and 5. The totals are written onto the level objects stored in depthBook.
        depthBook.bids.values.sortedByDescending { it.price }.forEach{ anOrderItem ->
            agAmount+=anOrderItem.quantity!!.toDouble()
            anOrderItem.quantityAggregate=agAmount
        }

        // Each lookup gives null when its side of depthBook has no levels.
        val spread = depthBook.bids.lastEntry()?.let { it.value.price!!.toDouble()/depthBook.bids.firstEntry().value.price!!.toDouble() }
        val firstAskPrice = depthBook.asks.firstEntry()?.let { it.value.price!!.toDouble() }

        agAmount = 0.0
        // Asks are walked from the lowest price up, so the aggregate grows away from the best ask.
        // For example, levels 101:1 and 102:4 give aggregates 1 and 5.
        depthBook.asks.values.sortedBy { it.price }.forEach{ anOrderItem ->
            agAmount = anOrderItem.quantity!!.toDouble()+agAmount
            anOrderItem.quantityAggregate=agAmount

        }
    }

    /**
     * Writes one value through an editor and applies it. apply updates the in-memory values at
     * once and writes to disk in the background. Only String, Int, Long, Float and Boolean values
     * are stored; any other type, or null, leaves the key unchanged, although the editor is still
     * applied. setScalpingParam passes its Any value through here, so the caller's type decides
     * which getter can read it back.
     */
    private fun savePreference(key: String, value: Any?){
        val editor = mSharedPreferences.edit()
        if (value is String) {
            editor.putString(key, value as String?)
        } else if (value is Int) {
            editor.putInt(key, (value as Int?)!!)
        } else if (value is Long) {
            editor.putLong(key, (value as Long?)!!)
        } else if (value is Float) {
            editor.putFloat(key, (value as Float?)!!)
        } else if (value is Boolean) {
            editor.putBoolean(key, (value as Boolean?)!!)
        }

        editor.apply()
    }

    /**
     * Defaults to hidden when never set; setOrdersViewVisible writes the same key.
     */
    fun isOrdersViewVisible(): Boolean{
        return mSharedPreferences.getBoolean("scOrdersViewVisible", false)
    }



    fun stopWebSocketFeed() {
        websocketRepository.onStop()

    }

    /**
     * Hands the selected market to the websocket repository. setSelectedExchangeInfo calls it
     * after resetting the caches, so data for the new market arrives into empty caches.
     */
    fun subscribeToExchange(){
        websocketRepository.setCurrentInfoItem(exchangeInfo)
    }



    /**
     * Same key as the PRICE_PROTECTION scalping parameter and setPriceProtectionOn, and it
     * defaults to on.
     */
    fun isPriceProtectionOn(): Boolean{
        return mSharedPreferences.getBoolean("scPriceProtection", true)
    }

    /**
     * Cancels the push loop held in job. The refresh loop in pollJob keeps running until
     * cancelRefreshJob or reset stops it.
     */
    fun stopPolling() {
        job?.cancel()

    }

    private val timeoutMs = 1000L
    /**
     * Starts the refresh loop unless it is already running. One pass waits about four seconds in
     * total. It fetches market info four times and, while connected is set, last trades twice, all
     * without notifying listeners; the push loop later sends the stored results. While the public
     * socket is down it also refetches klines twice per pass, and those are sent to listeners at
     * once.
     */
    fun startRefreshLoop() {
        if (pollJob?.isActive == true) return

        // The loop runs in its own scope on Dispatchers.Default and is tied to no screen. It ends
        // only when pollJob is cancelled by cancelRefreshJob, removeCallback or reset.
        pollJob = CoroutineScope(Dispatchers.Default).launch {
            while (isActive) {

                delay(timeoutMs)
                fetchMarketInfo(false)
                delay(timeoutMs)


                if(connected){
                    fetchLastTrades(false)
                }

                fetchMarketInfo(false)



                if(!websocketRepository.isPublicConnected()) {
                    refreshChartData()
                }

                delay(timeoutMs)
                fetchMarketInfo(false)

                delay(timeoutMs)
                fetchMarketInfo(false)
                if(connected){
                    fetchLastTrades(false)
                }

                if(!websocketRepository.isPublicConnected()) {
                    refreshChartData()
                }

            }
        }
    }



    fun isTrailingStopDeltaEnabled(): Boolean{
        return mSharedPreferences.getBoolean("scTSDeltaEnabled", false)
    }

    /**
     * Returns the isTradingReady result of OrdersRepository. The settings listeners use it to
     * decide whether to reload the market in the background.
     */
    fun hasActiveOrders(): Boolean {
        return OrdersRepository.getInstance().isTradingReady()
    }
    /**
     * Aliases of the constructor repositories; the rest of the class reaches the repositories
     * through these names.
     */
    private val tradingRepository: TradingRepository = apiRepository
    private val webSocketRepository: WebSocketRepository = websocketRepository
    private var isLoading1: Boolean = false
    /**
     * Set to tradingEventListener on the first registerAccountListener call and kept afterwards.
     */
    private var accountListener: TradingEventSuspendListener? = null

    /**
     * Registers this manager with AppSettings and ConnectivityMonitor; init calls it once. The
     * boolean setting listener runs a full reset, which stops streams and both loops and drops
     * every listener and account callback. It then reloads the stored market. When hasActiveOrders
     * is true, a second reload is also launched in the background, so the market is selected
     * twice. Callers have to add their listeners again after such a change.
     */
    fun setupListeners() {
        AppSettings.getInstance().addBooleanListener(object : AppSettings.BooleanListener {
            override fun onChanged(enabled: Boolean) {
                reset()
                resetMarketState()
                if (hasActiveOrders()) {
                    CoroutineScope(Dispatchers.Default).launch { reloadExchangeInfo() }
                }
                reloadExchangeInfo()
            }
        })

        AppSettings.getInstance().addAccountListener(object : AppSettings.AccountListener {
            // Turning the account on clears balances and position, then registers the account
            // event listener from a background coroutine. Turning it off only clears that state
            // and leaves the private stream stopped.
            override fun onAccountChanged(enabled: Boolean) {
                resetMarketState()
                if (enabled) {
                    CoroutineScope(Dispatchers.Default).launch { registerAccountListener() }
                    refreshAfterDelay(200L)
                }
            }

            // Switching to another account clears the private state and reloads the market only
            // when hasActiveOrders is true. Either way, the account callbacks stay cleared until
            // they are added again.
            override fun onAccountChanged(accountItem: InfoAccountItem) {
                resetMarketState()
                if (hasActiveOrders()) {
                    CoroutineScope(Dispatchers.Default).launch { reloadExchangeInfo() }
                }
            }
        })

        AppSettings.getInstance().addSettingsListener(NoOpCallback())

        ConnectivityMonitor.getInstance().addListener(object : ConnectivityMonitor.ConnectivityListener {
            // Reconnecting forces a fresh selection of the same market, which refills the item,
            // clears the caches and subscribes the socket again.
            override fun onConnected() { setSelectedExchangeInfo(exchangeInfo, true) }
            override fun onDisconnected() {}
            override fun onWifiLost() {}
        })
    }

    /**
     * Adds a stream listener, ignoring one already present. It then starts the refresh loop if it
     * is idle, registers the market stream listener and restarts the push loop. Because
     * startUpdates cancels the running loop, each call also resends the current klines to every
     * listener before the regular passes begin.
     */
    fun addCallback(callback: StreamListener) {
        if (!listeners.contains(callback)) {
            listeners.add(callback)
        }
        startRefreshLoop()
        registerMarketListener()
        startUpdates()
    }

    /**
     * Settles orders left pending by an earlier session. It polls every two seconds until
     * OrdersRepository exists and reports ready, then fetches the detail of each pending order. A
     * filled order goes to processOrderDetail with the display key of the request's credentials,
     * and a canceled or expired one is removed. An open order, or one whose fetch fails, stays
     * pending. An exception for one order is swallowed, so the others are still checked.
     */
    fun refreshOpenOrders() {
        CoroutineScope(Dispatchers.Default).launch {
            // Wait until the orders repository is ready before checking pending orders
            while (!OrdersRepository.hasInstance() || OrdersRepository.getInstance().isReady == false) {
                delay(2000)
            }
            val pendingOrders = TradingPointsRepository.getInstance().loadPendingOrders()
            for (request in pendingOrders) {
                try {
                    val detailRes = fetchOrderDetail(request)
                    if (detailRes is Resource.Success) {
                        val order = detailRes.value
                        // Filled is tested before canceled or expired, so a filled order is always
                        // priced and recorded, and only an unfilled canceled or expired one is
                        // dropped without points.
                        if (order.isFilled) {
                            processOrderDetail(order, request.credentials.getDisplayKey())
                        } else if (order.isCanceled || order.isExpired) {
                            TradingPointsRepository.getInstance().removePendingOrder(order.orderId)
                        }
                    }
                } catch (ignored: Exception) {}
            }
        }
    }

    /**
     * A filled order is settled only when its USD value is known. On Success with a value above
     * zero, points are awarded and recorded before the order is removed from pending. On Failure
     * it is removed without points. A zero value or any other result leaves it pending.
     */
    suspend fun processOrderDetail(item: KTOrderDetailItem, displayKey: String) {
        try {
            val result = getUsdValue(item.infoItem)
            // Every branch of getUsdValue returns Success, with 0.0 when no pair or ticker gives a
            // price. An order whose coin cannot be priced therefore stays pending, and an
            // exception thrown while pricing leaves it pending in the same way.
            if (result is Resource.Success && (result.value as Number).toDouble() > 0.0) {
                val fiatValue = item.getFiatValue((result.value as Number).toDouble())
                TradingPointsRepository.getInstance().awardTradePoints(fiatValue)
                TradingPointsRepository.getInstance().recordOrder(item, displayKey, fiatValue)
                TradingPointsRepository.getInstance().removePendingOrder(item.orderId)
            } else if (result is Resource.Failure) {
                TradingPointsRepository.getInstance().removePendingOrder(item.orderId)
            }
        } catch (e: Exception) {}
    }

    /**
     * Adds an account callback once, then registers tradingEventListener with the private stream
     * on every call. reset and resetMarketState clear these callbacks, so they have to be added
     * again afterwards.
     */
    fun addAccountCallback(callback: TradingEventSuspendListener) {
        if (!accountCallbacks.contains(callback)) {
            accountCallbacks.add(callback)
        }
        registerAccountListener()
    }

    /**
     * Empties every market cache, gives positionInfo an empty item bound to the current
     * exchangeInfo, clears pending kline bars and resets tradingRepository. Listeners and account
     * callbacks are kept and both loops keep running, so the push loop sends empty objects until
     * new data arrives. setSelectedExchangeInfo calls this after assigning the new market, so the
     * empty position already refers to that market.
     */
    fun resetMarketData() {
        lastTrades = KTLastTradesList()
        ticker24h = KTTicker24hItem()
        lastTicker = KTTicker24hItem()
        latestTicker = KTTicker24hItem()
        markInfo = KTMarkInfoItem()
        orderBook = KTOrderBookItem()
        depthBook = KTOrderBookItem()
        marketInfo = KTMarketInfoItem()
        marketBalances = KTMarketBalancesItem()
        lastTradeValue = KTLastTradeValueItem()
        klines = KTKlinesList()
        positionInfo = KTPositionInfoItem(exchangeInfo)
        klinesByKey.clear()
        tradingRepository.reset()
    }

    /**
     * Reads the stored selection through getSelectedInfoItem and forces it in, even when it
     * matches the current market, so the caches are cleared and the socket is subscribed again.
     */
    fun reloadExchangeInfo() {
        exchangeInfo = getSelectedInfoItem()
        setSelectedExchangeInfo(exchangeInfo, true)
        refreshAfterDelay(200L)
    }

    /**
     * Builds the market stream listener once and registers it on each call. Most of its callbacks
     * only store data into the caches for the push loop to send; onStateChanged is the one that
     * reaches the listeners at once.
     */
    fun registerMarketListener() {
        if (callback == null) {
            callback = object : StreamListener {
                override fun onTicker24hLoaded(item: KTTicker24hItem) { setTicker24hFast(item) }
                override fun onStateChanged(enabled: Boolean) {
                    for (listener in listeners) {
                        listener.onStateChanged(enabled)
                    }
                }
                // A book message is merged into depthBook and also passed to
                // orderBook.applyUpdate, so both books follow the same message.
                override fun onOrderBookLoaded(item: KTOrderBookItem) {
                    mergeOrderBook(item)
                    orderBook.applyUpdate(item)
                }
                // A stream error empties the balances without telling listeners, unlike
                // fetchMarketBalances, which also calls onError2.
                override fun onError2(error: GenericError) { marketBalances = KTMarketBalancesItem() }
                override fun onMarkInfoLoaded(item: KTMarkInfoItem) { setMarkInfo(item) }
                override fun onTicker24hUpdated(item: KTTicker24hItem) { setTickerSnapshot(item) }
                // The bar's index comes from the position of its timestamp in the current klines,
                // and the bar is stored under the lock that startUpdates holds while draining.
                override fun onKlineLoaded(item: KTKlineItem) {
                    item.setIndex(klines.getIndexForTimestamp(item.getTimestamp()))
                    synchronized(klinesByKey) { klinesByKey[item.getIndex()] = item }
                }
                override fun onMarketInfoLoaded(item: KTMarketInfoItem) { setMarketInfo(item) }
                override fun onOrderBookChanged(item: KTOrderBookItem) { setOrderBook(item) }
                // The balances are stored from a launched coroutine without fiat prices;
                // fetchMarketBalances and BalanceSyncTask are the paths that add prices.
                override fun onMarketBalancesLoaded(item: KTMarketBalancesItem) {
                    CoroutineScope(Dispatchers.Default).launch { marketBalances = item }
                }
                override fun onKlinesLoaded(item: KTKlinesList) { setKlines(item) }
                override fun onLastTradesLoaded(item: KTLastTradesList) { setLastTrades(item) }
                override fun onTicker24hChanged(item: KTTicker24hItem) {
                    // Rebuild the current kline bar from the updated ticker
                    ticker24h.copyFrom(item)
                    // Aligning to the kline step makes every ticker within one step map to the
                    // same bar index, so the latest ticker keeps replacing that bar until the push
                    // loop sends it.
                    val barTime = klines.alignToTimeStep(item.timestamp)
                    val bar = KTKlineItem().updateFromTicker24h(ticker24h, barTime)
                    bar.setIndex(klines.getIndexForTimestamp(barTime))
                    synchronized(klinesByKey) { klinesByKey[bar.getIndex()] = bar }
                }
                override fun onLastTradeValueLoaded(item: KTLastTradeValueItem) { setLastTradeValue(item) }
            }
        }
        // Registration happens on every call, also when the object already existed.
        callback?.let { webSocketRepository.addMarketListener(it) }
    }

    /**
     * Order types and leverage options come first, then the display info, then aliases (the same
     * steps as OrdersRepository.enrichItem). Each step writes different fields of the same item.
     */
    fun fillExchangeInfo(infoItem: ExchangeInfoItem) {
        loadOrderTypes(infoItem)
        applyBalance(infoItem)
        resolveLinkedSymbols(infoItem)
    }

    fun isScMainIndicatorsVisible(): Boolean {
        return mSharedPreferences.getBoolean("scMainIndicatorsVisible", true)
    }

    /**
     * Uses the single tradingEventListener for account events and adds it to the private stream on
     * every call. Position caching and order settlement work only after this has run.
     */
    fun registerAccountListener() {
        if (accountListener == null) {
            accountListener = tradingEventListener
        }
        accountListener?.let { webSocketRepository.addPrivateListener(it) }
    }

    fun applyBalance(infoItem: ExchangeInfoItem) {
        OrdersRepository.getInstance().updateDisplayInfo(infoItem)
    }

    fun isScSub1IndicatorsVisible(): Boolean {
        return mSharedPreferences.getBoolean("scSub1IndicatorsVisible", true)
    }

    fun cancelRefreshJob() {
        pollJob?.cancel()
    }

    /**
     * Clears and then resolves three fiat conversion symbols of the item. The quote symbol, for a
     * non-fiat base, and the exchange symbol, for a non-fiat quote, are each looked up first with
     * the quote currency derived from the market symbol in the first position. If that pair is
     * missing, the reversed pair is tried and the symbol is marked inverted.
     */
    fun resolveLinkedSymbols(infoItem: ExchangeInfoItem) {
        val quoteCurrency = MarketFormatUtils.quoteCurrencyForMarket(infoItem.marketSymbol)
        // All fiat conversion symbols are cleared first, so a lookup that finds nothing leaves an
        // empty symbol rather than one left over from a previous market.
        infoItem.setFiatBaseSymbol("")
        infoItem.setFiatQuoteSymbol("")
        infoItem.setFiatExchangeSymbol("")
        if ("".length != 0) {
            val aliasInfo = findExchangeInfoOrNew(quoteCurrency, "", infoItem.marketSymbol)
            if (aliasInfo != null) {
                infoItem.setFiatBaseSymbol(aliasInfo.symbol)
                infoItem.setFiatBaseSymbolInverted(false)
            } else {
                val fallbackAlias = findExchangeInfoOrNew("", quoteCurrency, infoItem.marketSymbol)
                if (fallbackAlias != null) {
                    infoItem.setFiatBaseSymbol(fallbackAlias.symbol)
                    infoItem.setFiatBaseSymbolInverted(true)
                }
            }
        }
        // This step calls OrdersRepository.findExchangeInfo directly, which can give null, so the
        // null checks choose between the direct and the reversed pair.
        if (!MarketFormatUtils.isFiatCurrency(infoItem.baseCurrency)) {
            val quoteAliasInfo = OrdersRepository.getInstance().findExchangeInfo(quoteCurrency, infoItem.quoteCurrency, infoItem.marketSymbol, false, false)
            if (quoteAliasInfo != null) {
                infoItem.setFiatQuoteSymbol(quoteAliasInfo.symbol)
                infoItem.setFiatQuoteSymbolInverted(false)
            } else {
                val fallbackQuoteAlias = OrdersRepository.getInstance().findExchangeInfo(infoItem.quoteCurrency, quoteCurrency, infoItem.marketSymbol, false, false)
                if (fallbackQuoteAlias != null) {
                    infoItem.setFiatQuoteSymbol(fallbackQuoteAlias.symbol)
                    infoItem.setFiatQuoteSymbolInverted(true)
                }
            }
        }
        // findExchangeInfoOrNew never returns null, so acceptance here rests on isTradable and on
        // the base currency not being fiat. A match that fails either test falls through to the
        // reversed pair.
        if (!MarketFormatUtils.isFiatCurrency(infoItem.quoteCurrency)) {
            var validSecondary = false
            val secondaryAliasInfo = findExchangeInfoOrNew(quoteCurrency, infoItem.baseCurrency, infoItem.marketSymbol)
            if (secondaryAliasInfo != null && secondaryAliasInfo.isTradable && !MarketFormatUtils.isFiatCurrency(infoItem.baseCurrency)) {
                infoItem.setFiatExchangeSymbol(secondaryAliasInfo.symbol)
                infoItem.setFiatExchangeSymbolInverted(false)
                validSecondary = true
            }
            if (!validSecondary) {
                val fallbackSecondary = findExchangeInfoOrNew(infoItem.baseCurrency, quoteCurrency, infoItem.marketSymbol)
                if (fallbackSecondary != null && fallbackSecondary.isTradable && !MarketFormatUtils.isFiatCurrency(infoItem.baseCurrency)) {
                    infoItem.setFiatExchangeSymbol(fallbackSecondary.symbol)
                    infoItem.setFiatExchangeSymbolInverted(true)
                }
            }
        }
    }

    fun isScSub2IndicatorsVisible(): Boolean {
        return mSharedPreferences.getBoolean("scSub2IndicatorsVisible", true)
    }

    /**
     * Removes one listener, but also stops both loops and unregisters the market stream listener,
     * even when other listeners remain. Those get no pushes until addCallback runs again.
     */
    fun removeCallback(callback: StreamListener) {
        stopPolling()
        listeners.remove(callback)
        cancelRefreshJob()
        unregisterMarketListener()
    }

    /**
     * Builds the order types of the item from the currency list that OrdersRepository gives for
     * it, one type per entry, and skips OCO in exchange mode. For example, if the parsed types
     * were LIMIT, MARKET and OCO on an exchange-mode item, it would keep LIMIT and MARKET.
     * OrdersRepository then rebuilds the leverage map.
     */
    fun loadOrderTypes(infoItem: ExchangeInfoItem) {
        val orderTypes = ArrayList<KTOrderType>()
        val currencies = OrdersRepository.getInstance().getCurrencyList(infoItem)
        for (currency in currencies) {
            val newOrderType = MarketFormatUtils.parseOrderType(currency)
            val ktType = KTOrderType(newOrderType)
            if (infoItem.isExchangeMode && ktType.type == TradingConstants.OrderType.OCO) continue
            orderTypes.add(ktType)
        }
        infoItem.setOrderTypes(orderTypes)
        infoItem.leverageMap = OrdersRepository.getInstance().buildLeverageMap(infoItem)
    }

    fun isTradingModeSupported(tradingMode: String): Boolean {
        return webSocketRepository.isPrivateReady(tradingMode)
    }

    /**
     * Removes the stream listener and sets callback to null, so the next registerMarketListener
     * builds a new object.
     */
    fun unregisterMarketListener() {
        callback?.let {
            webSocketRepository.removeMarketListener(it)
            callback = null
        }
    }

    fun getCredentials(tradingMode: String): APICredentials? {
        return tradingRepository.getCredentials(tradingMode)
    }

    // Public methods
    fun setScAmountQuoteEnabled(enabled: Boolean) {
        savePreference("scAmountQuoteEnabled", enabled)
    }

    fun getCredentials(tradingMode: String, accountIndex: Int): APICredentials = tradingRepository.buildCredentials(tradingMode, accountIndex)

    /**
     * Ignores a call that matches the current isLoading. Enabling starts the socket and fetches a
     * fresh order book that is sent to listeners; disabling stops the socket.
     */
    fun setTradingEnabled(enabled: Boolean) {
        if (enabled == isLoading) return
        isLoading = enabled
        if (enabled) {
            webSocketRepository.onStart()
            CoroutineScope(Dispatchers.Default).launch { fetchOrderBook(true) }
        } else webSocketRepository.onStop()
    }

    /**
     * Finds the market that prices a coin within a trading mode, and returns null at once for
     * stable coins. Both lookups use findExchangeInfoOrNew, which never gives null, so the
     * base-coin comparison decides a match. Null comes back when neither direction has the coin as
     * its base.
     */
    fun findExchangeInfo(coin: String, tradingMode: String): ExchangeInfoItem? {
        if (coin in STABLE_COINS) return null
        var result: ExchangeInfoItem? = null
        
        val ticker1 = findExchangeInfoOrNew(MarketFormatUtils.quoteCurrencyForMarket(tradingMode), coin, tradingMode)
        // The coin is first tried as the base against the market's quote currency; only if that
        // fails is it tried the other way round, and that match is marked inverted.
        if (ticker1.baseAsset == coin) result = ticker1
        
        if (result == null) {
            val ticker2 = findExchangeInfoOrNew(coin, MarketFormatUtils.quoteCurrencyForMarket(tradingMode), tradingMode)
            if (ticker2.baseCurrency == coin) {
                ticker2.setFiatExchangeSymbolInverted(true)
                result = ticker2
            }
        }
        return result
    }

    fun reload() { resetMarketData(); fetchAllTickers() }

    /**
     * Stores whether the refresh loop should also fetch last trades. In either case it fetches
     * them once right away and sends them to the listeners.
     */
    fun setRepricingEnabled(enabled: Boolean) {
        connected = enabled
        CoroutineScope(Dispatchers.Default).launch {
            fetchLastTrades(true)
        }
    }

    /**
     * Returns the price of a coin from the first rule that applies, with 0.0 meaning unknown.
     * Stable coins give 1.0 and BTC gives the cached BTC price. On an inverse market, any other
     * coin also gives that BTC price once it is known. The selected market's base coin uses
     * ticker24h when that market is quoted in a stable coin or in BTC. Otherwise a pair against
     * the mode's quote currency is tried, and last the coin's BTC pair multiplied by the BTC
     * price.
     */
    suspend fun getCoinPrice(coin: String): Double {
        if (coin in STABLE_COINS) return 1.0
        if (coin == "BTC") {
            if (lastTradeValue.getPrice() == 0.0) updateLastTradeValue()
            return lastTradeValue.getPrice()
        }
        if (exchangeInfo.isInverse && lastTradeValue.getPrice() > 0.0) return lastTradeValue.getPrice()
        if (exchangeInfo.baseCoin == coin && exchangeInfo.quoteCoin in STABLE_COINS) {
            return if (ticker24h.lastPrice > 0.0) ticker24h.lastPrice else 0.0
        }
        // For a BTC-quoted market the ticker price is in BTC, so it is multiplied by the BTC
        // price: a last price of 0.05 with BTC at 60000 gives 3000. Either factor at zero gives
        // 0.0.
        if (exchangeInfo.baseCoin == coin && "BTC" == exchangeInfo.quoteCoin) {
            return if (ticker24h.lastPrice > 0.0 && lastTradeValue.getPrice() > 0.0) ticker24h.lastPrice * lastTradeValue.getPrice() else 0.0
        }
        
        // findExchangeInfoOrNew never returns null, so this branch always runs. The two cached
        // tickers are matched by symbol before a network ticker is requested, and a failed request
        // falls through to the BTC route.
        val altInfo = findExchangeInfoOrNew(MarketFormatUtils.quoteCurrencyForMarket(exchangeInfo.tradingMode), coin, exchangeInfo.tradingMode)
        if (altInfo != null) {
            if (lastTicker.symbol == altInfo.symbol) return lastTicker.lastPrice
            if (latestTicker.symbol == altInfo.symbol) return latestTicker.lastPrice
            val res = tradingRepository.getTicker24h(KTTicker24hRequest(altInfo))
            if (res is Resource.Success) return res.value.lastPrice
        }
        
        // Fall back to the coin's BTC pair converted with the BTC price
        val btcInfo = findExchangeInfoOrNew("BTC", coin, exchangeInfo.tradingMode) ?: return 0.0
        // The last price of the BTC pair is in BTC. A failed request returns 0.0 before the BTC
        // price is read.
        val res = tradingRepository.getTicker24h(KTTicker24hRequest(btcInfo))
        if (res !is Resource.Success) return 0.0
        
        if (lastTradeValue.getPrice() == 0.0) updateLastTradeValue()
        return res.value.lastPrice * lastTradeValue.getPrice()
    }

    fun fetchAllTickers() {
        CoroutineScope(Dispatchers.Default).launch {
            async { }
            async { }
            async { }
            async { }
            async { }
            async { }
            async { }
            if (exchangeInfo.isFuturesMode) {
                async { }
            }
        }
    }

    fun setWebSocketActive(active: Boolean) { webSocketRepository.setPaused(active) }

    fun refreshAfterDelay(delay: Long) {
        CoroutineScope(Dispatchers.Default).launch { }
    }

    /**
     * Read-only view of the selected market.
     */
    val selectedItem: ExchangeInfoItem get() = exchangeInfo

    /**
     * The default is PRESET_BUY_PRICE_INCR passed through parseNegatedDouble and formatFullDigits.
     * The key is shared with getBuyActivatePricePerc and setBuyActivatePricePerc, so the property
     * and those methods read and write one value.
     */
    var scLastSelectedBuyActivatePricePerc: String get() {
        val defaultValue = (getScalpingParam(KTScalpingParamType.PRESET_BUY_PRICE_INCR) as String).let { MarketFormatUtils.formatFullDigits(MarketFormatUtils.parseNegatedDouble(it)) }
        return mSharedPreferences.getString("scLastSelectedBuyActivatePricePerc", defaultValue) ?: defaultValue
    } set(value) { savePreference("scLastSelectedBuyActivatePricePerc", value) }

    /**
     * Sets the fiat price of the quote and base balances on the given object and returns that same
     * object, so callers holding it see the prices too. Each price comes from getCoinPrice and may
     * need a network request.
     */
    suspend fun fillBalancePrices(balances: KTMarketBalancesItem): KTMarketBalancesItem {
        balances.quoteBalance?.fiatPrice = getCoinPrice(balances.quoteBalance!!.coin)
        balances.baseBalance?.fiatPrice = getCoinPrice(balances.baseBalance!!.coin)
        return balances
    }

    /**
     * Shares its key and its negated default with getBuyLimitPricePerc and setBuyLimitPricePerc.
     */
    var scLastSelectedBuyLimitPricePerc: String get() {
        val defaultValue = (getScalpingParam(KTScalpingParamType.PRESET_BUY_PRICE_INCR) as String).let { MarketFormatUtils.formatFullDigits(MarketFormatUtils.parseNegatedDouble(it)) }
        return mSharedPreferences.getString("scLastSelectedBuyLimitPricePerc", defaultValue) ?: defaultValue
    } set(value) { savePreference("scLastSelectedBuyLimitPricePerc", value) }

    suspend fun cancelOrder(request: KTCancelOrderRequest) = tradingRepository.cancelOrder(request).let { when (it) {
        is Resource.Success -> it
        is Resource.Failure -> it
    } }

    fun setScLastSelectedBuyPricePerc(value: String) { savePreference("scLastSelectedBuyPricePerc", value) }
    /**
     * Stream listeners fed by the push loop, and by the fetch methods when they notify. It is a
     * plain ArrayList that background coroutines iterate, and reset clears it.
     */
    private var listeners = ArrayList<StreamListener>()

    
    /**
     * The buy price, buy stop loss, buy take profit, buy activate and buy limit getters default to
     * the preset buy increase passed through parseNegatedDouble. getBuyStopPricePerc defaults to
     * the raw buy preset, and getBuyTpPricePerc to the raw sell preset.
     */
    fun getBuyPricePerc(): String {
        val preset = getScalpingParam(KTScalpingParamType.PRESET_BUY_PRICE_INCR) as String
        val defaultValue = MarketFormatUtils.formatFullDigits(MarketFormatUtils.parseNegatedDouble(preset))
        return mSharedPreferences.getString("scLastSelectedBuyPricePerc", defaultValue) ?: defaultValue
    }

    suspend fun checkApiCredentials(request: KTCheckAPICredentialsRequest) =
        tradingRepository.checkApiCredentials(request)

    fun setBuySlPricePerc(value: String) {
        savePreference("scLastSelectedBuySLPricePerc", value)
    }

    fun getBuySlPricePerc(): String {
        val preset = getScalpingParam(KTScalpingParamType.PRESET_BUY_PRICE_INCR) as String
        val defaultValue = MarketFormatUtils.formatFullDigits(MarketFormatUtils.parseNegatedDouble(preset))
        return mSharedPreferences.getString("scLastSelectedBuySLPricePerc", defaultValue) ?: defaultValue
    }

    suspend fun fetchClosedOrders(request: KTClosedOrdersRequest) =
        tradingRepository.getClosedOrders(request)

    fun setBuyStopPricePerc(value: String) {
        savePreference("scLastSelectedBuyStopPricePerc", value)
    }

    fun getBuyStopPricePerc(): String {
        val defaultValue = getScalpingParam(KTScalpingParamType.PRESET_BUY_PRICE_INCR) as String
        return mSharedPreferences.getString("scLastSelectedBuyStopPricePerc", defaultValue) ?: defaultValue
    }

    suspend fun fetchClosedPositions(request: KTClosedPositionsRequest) =
        tradingRepository.getClosedPositions(request)

    fun setBuyTpPricePerc(value: String) {
        savePreference("scLastSelectedBuyTPPricePerc", value)
    }

    fun getBuyTpPricePerc(): String {
        val defaultValue = getScalpingParam(KTScalpingParamType.PRESET_SELL_PRICE_INCR) as String
        return mSharedPreferences.getString("scLastSelectedBuyTPPricePerc", defaultValue) ?: defaultValue
    }

    /**
     * Gives the request a new client order id from OrdersRepository for its trading mode before
     * sending it, and gives an OCO request a second id for its other leg. The ids are added to the
     * websocket repository only when updateTrackedOrders is true, whereas updateOrder always adds
     * them.
     */
    suspend fun placeOrder(request: KTOrderRequest, updateTrackedOrders: Boolean): Resource<*> {
        request.clientOrderId = OrdersRepository.getInstance().getRegularClientOrderId(request.infoItem.tradingMode)
        if (updateTrackedOrders) {
            webSocketRepository.addClientOrderId(request.clientOrderId)
        }

        if (request.orderType.type == OrderType.OCO) {
            request.secondClientOrderId = OrdersRepository.getInstance().getRegularClientOrderId(request.infoItem.tradingMode)
            if (updateTrackedOrders) {
                webSocketRepository.addClientOrderId(request.secondClientOrderId)
            }
        }
        return tradingRepository.placeOrder(request)
    }

    fun setBuyTakeProfitPricePerc(value: String) {
        savePreference("scLastSelectedBuyTakeProfitPricePerc", value)
    }

    fun getBuyTakeProfitPricePerc(): String {
        val preset = getScalpingParam(KTScalpingParamType.PRESET_BUY_PRICE_INCR) as String
        val defaultValue = MarketFormatUtils.formatFullDigits(MarketFormatUtils.parseNegatedDouble(preset))
        return mSharedPreferences.getString("scLastSelectedBuyTakeProfitPricePerc", defaultValue) ?: defaultValue
    }

    /**
     * Fetches a ticker for the selected symbol into latestTicker and, when asked, sends it through
     * onTicker24hLoaded. A missing symbol or a failed request leaves the cache as it was.
     */
    suspend fun refreshTicker(notifyListeners: Boolean) {
        val symbol = exchangeInfo.symbol
        if (symbol.isNullOrEmpty()) return
        val infoItem = findOrCreateExchangeInfo(symbol, exchangeInfo.tradingMode) ?: return
        val result = tradingRepository.getTicker24h(KTTicker24hRequest(infoItem))

        if (result is Success) {
            val ticker = result.value
            latestTicker = ticker
            if (notifyListeners) {
                for (listener in listeners) listener.onTicker24hLoaded(ticker)
            }
        } else if (result is Failure) { }
    }

    fun setLastOrderType(type: String) {
        savePreference("scLastSelectedLastOrderType", type)
    }

    /**
     * Reads false when the key is missing or the read throws, including before mSharedPreferences
     * is assigned.
     */
    val isCloseSelected: Boolean
        get() {
            try {
                return mSharedPreferences.getBoolean("scLastSelectedClose", false)
            } catch (e: Exception) {
            }
            return false
        }

    /**
     * Prices the item with Success in every branch. A stable base coin gives 1.0 and BTC gives the
     * cached BTC price. Other coins use the item's market: a direct pair found by findExchangeInfo
     * gives the last price of its ticker, and otherwise a tradable BTC pair gives its price times
     * the BTC price. Anything not found or not fetched gives Success(0.0), which
     * processOrderDetail treats as unknown.
     */
    suspend fun getUsdValue(infoItem: ExchangeInfoItem): Resource<Double> {
        if (TradingConstants.STABLE_COINS.contains(infoItem.baseCoin)) return Success(1.0)
        else if (infoItem.baseCoin == "BTC") {
            if (lastTradeValue.getPrice() == 0.0) updateLastTradeValue()
            return Success(lastTradeValue.getPrice())
        } else {
            val exchange = findExchangeInfo(infoItem.market, infoItem.tradingMode)
            // A direct pair whose ticker request fails returns 0.0 at once; the BTC route is tried
            // only when findExchangeInfo found no pair.
            if (exchange != null) {
                val tickerResult = tradingRepository.getTicker24h(KTTicker24hRequest(exchange))
                if (tickerResult is Success) {
                    return Success(tickerResult.value.lastPrice)
                } else return Success(0.0)
            }
            // No direct pair: price the coin in BTC and convert with the last BTC trade value
            val btcCoinItem = findExchangeInfoOrNew("BTC", infoItem.market, exchangeInfo.tradingMode)
            if (btcCoinItem != null && btcCoinItem.isTradable) {
                val tickerResult = tradingRepository.getTicker24h(KTTicker24hRequest(btcCoinItem))
                if (tickerResult is Success) {
                    // Example: a BTC-pair last price of 0.002 with BTC at 50000 gives 100.
                    if (lastTradeValue.getPrice() == 0.0) updateLastTradeValue()
                    return Success(tickerResult.value.lastPrice * lastTradeValue.getPrice())
                } else return Success(0.0)
            } else return Success(0.0)
        }
    }

    /**
     * Stores the string of the side, which getLastSelectedOrderSide turns back with valueOf,
     * falling back to BUY.
     */
    fun setOrderSide(item: OrderSide) {
        savePreference("scLastSelectedOrderSide", item.toString())
    }


    // Same store as mSharedPreferences, which initPreferences assigns.
    private val sharedPreferences: SharedPreferences get() = mSharedPreferences
    /**
     * Account callbacks that tradingEventListener forwards to and that fetchPositionInfo notifies;
     * reset and resetMarketState clear them.
     */
    private var accountCallbacks = ArrayList<TradingEventSuspendListener>()
    /**
     * Last book fetched by fetchOrderBookTicker; its best ask is read back to update ticker24h.
     */
    private var tickerOrderBook: KTOrderBookItem? = null

    /**
     * Recupera l'order book dal repository
     */
    suspend fun fetchOrderBook(isUpdate: Boolean) {
        // A full snapshot replaces orderBook and rebuilds depthBook from an empty book, so levels
        // from an earlier snapshot cannot linger. Listeners then get the raw snapshot through
        // onOrderBookUpdated, while the push loop later sends the merged depthBook through the
        // same callback.
        val request = KTOrderBookRequest(exchangeInfo!!)
        val resource = tradingRepository.getOrderBook(request)
        if (resource is Resource.Success) {
            val orderBookItem = resource.value
            orderBook = orderBookItem
            depthBook = KTOrderBookItem()
            mergeOrderBook(orderBookItem)
            
            // Notify listeners
            if (isUpdate) {
                listeners.forEach { it.onOrderBookUpdated(orderBookItem) }
            }
        } else if (resource is Resource.Failure) {
            // Failures are ignored
        }
    }

    /**
     * Recupera gli klines dal repository
     */
    /** Refetches the klines and hands them to the listeners (used while the public socket is down). */
    private suspend fun refreshChartData() {
        fetchKlines(true)
    }

    /**
     * Requests klines for the stored chart interval and replaces the list. Bars waiting in
     * klinesByKey are not cleared here, which is why reloadKlines clears them first.
     */
    suspend fun fetchKlines(isUpdate: Boolean) {
        val request = KTKlinesRequest(
            exchangeInfo!!,
            getLastSelectedChartInterval()
        )
        val resource = tradingRepository.getKlines(request)
        if (resource is Resource.Success) {
            val klinesList = resource.value
            klines = klinesList
            
            if (isUpdate) {
                listeners.forEach { it.onKlinesLoaded(klinesList) }
            }
        } else if (resource is Resource.Failure) {
            // Failures are ignored
        }
    }

    /**
     * Recupera l'ultima lista di trade dal repository
     */
    suspend fun fetchLastTrades(isUpdate: Boolean) {
        val request = KTLastTradesRequest(exchangeInfo!!)
        val resource = tradingRepository.getLastTrades(request)
        if (resource is Resource.Success) {
            val lastTradesList = resource.value
            lastTrades = lastTradesList
            
            if (isUpdate) {
                listeners.forEach { it.onLastTradesLoaded(lastTradesList) }
            }
        } else if (resource is Resource.Failure) {
            // Failures are ignored
        }
    }

    /**
     * Recupera l'ultima informazione sui prezzi dal repository
     */
    suspend fun fetchMarkInfo(isUpdate: Boolean) {
        val request = KTMarkInfoRequest(exchangeInfo!!)
        val resource = tradingRepository.getMarkInfo(request)
        if (resource is Resource.Success) {
            val markInfoItem = resource.value
            markInfo = markInfoItem
            
            if (isUpdate) {
                listeners.forEach { it.onMarkInfoLoaded(markInfoItem) }
            }
        } else if (resource is Resource.Failure) {
            // Failures are ignored
        }
    }

    /**
     * Recupera le informazioni sulla posizione dal repository
     */
    suspend fun fetchPositionInfo(isUpdate: Boolean, showLoading: Boolean) {
        // Results go to the account callbacks, not to the stream listeners. showLoading is passed
        // as the isNew argument of onPositionUpdated. A failure reaches the callbacks through
        // onError, while the cached position stays unchanged.
        val request = KTGetPositionInfoRequest(exchangeInfo!!)
        val resource = tradingRepository.getPositionInfo(request)
        if (resource is Resource.Success) {
            val positionInfoItem = resource.value
            positionInfo = positionInfoItem
            
            if (isUpdate) {
                accountCallbacks.forEach { it.onPositionUpdated(positionInfoItem, showLoading) }
            }
        } else if (resource is Resource.Failure) {
            accountCallbacks.forEach { it.onError(resource.genericError) }
        }
    }

    /**
     * Recupera l'order book ridotto dal repository e aggiorna il ticker
     */
    suspend fun fetchOrderBookTicker(isUpdate: Boolean) {
        // The best bid and ask of this book are written into ticker24h in place, so the next
        // onTicker24hChanged from the push loop carries them. Listeners also get the book through
        // onOrderBookChanged when isUpdate is set.
        val request = KTOrderBookRequest(exchangeInfo!!, 7)
        val resource = tradingRepository.getOrderBook(request)
        if (resource is Resource.Success) {
            val orderBookItem = resource.value
            tickerOrderBook = orderBookItem
            
            // Update ticker best prices
            ticker24h!!.updateBestPrices(orderBookItem.bestBidPrice, tickerOrderBook!!.bestAskPrice)
            
            if (isUpdate) {
                listeners.forEach { it.onOrderBookChanged(orderBookItem) }
            }
        } else if (resource is Resource.Failure) {
            // Failures are ignored
        }
    }

    // Trading-screen preferences read and written through TradingPresenter2
    fun setLastSelectedHidden(value: Boolean) { savePreference("scLastSelectedHidden", value) }

    /**
     * Read back by isCloseSelected.
     */
    fun setCloseSelected(value: Boolean) { savePreference("scLastSelectedClose", value) }

    fun setPriceProtectionOn(value: Boolean) { savePreference("scPriceProtection", value) }

    fun setLastSelectedAccountType(value: String) { savePreference("scLastSelectedAccountType", value) }

    fun setBuyActivatePricePerc(value: String) { savePreference("scLastSelectedBuyActivatePricePerc", value) }

    fun setBuyLimitPricePerc(value: String) { savePreference("scLastSelectedBuyLimitPricePerc", value) }

    fun getBuyActivatePricePerc(): String {
        val defaultValue = MarketFormatUtils.formatFullDigits(MarketFormatUtils.parseNegatedDouble(getScalpingParam(KTScalpingParamType.PRESET_BUY_PRICE_INCR) as String))
        return mSharedPreferences.getString("scLastSelectedBuyActivatePricePerc", defaultValue) ?: defaultValue
    }

    fun getBuyLimitPricePerc(): String {
        val defaultValue = MarketFormatUtils.formatFullDigits(MarketFormatUtils.parseNegatedDouble(getScalpingParam(KTScalpingParamType.PRESET_BUY_PRICE_INCR) as String))
        return mSharedPreferences.getString("scLastSelectedBuyLimitPricePerc", defaultValue) ?: defaultValue
    }

    fun getLastSelectedQuantity(): String = mSharedPreferences.getString("scLastSelectedQuantity", "") ?: ""

    // setRepricingEnabled keeps the flag in connected
    fun isRepricingEnabled(): Boolean = connected

    fun setScalpingOrderMode(value: TradingConstants.ScalpingOrderMode) { savePreference("scOrderMode", value.toString()) }

    /**
     * LIMIT is used when nothing is stored or the stored text is not a mode name.
     */
    fun getScalpingOrderMode(): TradingConstants.ScalpingOrderMode = try {
        TradingConstants.ScalpingOrderMode.valueOf(mSharedPreferences.getString("scOrderMode", null) ?: TradingConstants.ScalpingOrderMode.LIMIT.toString())
    } catch (ex: Exception) {
        TradingConstants.ScalpingOrderMode.LIMIT
    }

    // The amount mode is the scAmountQuoteEnabled flag: QUOTE when it is set, BASE otherwise
    fun setScalpingAmountMode(value: TradingConstants.ScalpingAmountMode) { setScAmountQuoteEnabled(value == TradingConstants.ScalpingAmountMode.QUOTE) }

    fun getScalpingAmountMode(): TradingConstants.ScalpingAmountMode =
        if (isAmountQuoteEnabled()) TradingConstants.ScalpingAmountMode.QUOTE else TradingConstants.ScalpingAmountMode.BASE

    fun setLastPostOnly(value: Boolean) { savePreference("scLastSelectedPostOnly", value) }

    fun setLastReduceOnly(value: Boolean) { savePreference("scLastSelectedReduceOnly", value) }

    fun setSellActivatePricePerc(value: String) { savePreference("scLastSelectedSellActivatePricePerc", value) }

    fun setSellLimitPricePerc(value: String) { savePreference("scLastSelectedSellLimitPricePerc", value) }

    fun setLastOrderType(item: OrderType) { savePreference("scLastSelectedOrderType", item.toString()) }

    /**
     * The key ends with the string of the order type, so each type keeps its own sub-type. A null
     * value is stored as the text null, which getLastSelectedOrderSubType fails to parse and so
     * returns as null again.
     */
    fun setLastSelectedOrderSubType(value: TrailingStopType?, itemType: OrderType) {
        savePreference("scLastSelectedOrderSubType_$itemType", value.toString())
    }

    /**
     * These two keys are what getSelectedInfoItem reads at the next start.
     */
    fun saveLastSelectedSymbol() {
        savePreference("lastScalpingSelectedSymbol", exchangeInfo!!.symbol)
        savePreference("lastScalpingSelectedTradingMode", exchangeInfo!!.tradingMode)
    }

    /**
     * Reads through sharedPreferences inside a try, so a read before initPreferences gives the
     * default instead of throwing.
     */
    fun getLastSelectedLastOrderType(): String {
        return try { sharedPreferences.getString("scLastSelectedLastOrderType", "") ?: "" } catch (ex : java.lang.Exception) { "" }
    }

    /**
     * LIMIT when unset, unreadable or not an OrderType name.
     */
    fun getLastSelectedOrderType(): OrderType {
        val defaultType = OrderType.LIMIT
        return try {
            OrderType.valueOf(sharedPreferences.getString("scLastSelectedOrderType", defaultType.toString()) ?: defaultType.toString())
        } catch (ex : java.lang.Exception) {
            OrderType.LIMIT
        }
    }

    /**
     * Returns null when nothing is stored, when the stored text is not a TrailingStopType name, or
     * when the read fails.
     */
    fun getLastSelectedOrderSubType(itemType: OrderType): TrailingStopType? {
        return try {
            val type = sharedPreferences.getString("scLastSelectedOrderSubType_$itemType", null)
            if(type.isNullOrEmpty())
                null
            else
                TrailingStopType.valueOf(type)
        } catch (ex : java.lang.Exception) {
            null
        }
    }

    fun getLastSelectedOrderSide(): OrderSide {
        val defaultSide = OrderSide.BUY
        return try {
            OrderSide.valueOf(sharedPreferences.getString("scLastSelectedOrderSide", defaultSide.toString()) ?: defaultSide.toString())
        } catch (ex : Exception) {
            OrderSide.BUY
        }
    }

    /**
     * Each of these three flag reads gives false when unset or when the read throws.
     */
    fun isLastPostOnly(): Boolean {
        return try { sharedPreferences.getBoolean("scLastSelectedPostOnly", false) } catch (ex : Exception) { false }
    }

    fun isLastReduceOnly(): Boolean {
        return try { sharedPreferences.getBoolean("scLastSelectedReduceOnly", false) } catch (ex : Exception) { false }
    }

    fun isLastSelectedHidden(): Boolean {
        return try { sharedPreferences.getBoolean("scLastSelectedHidden", false) } catch (ex : Exception) { false }
    }
    // The selected market, as set by setSelectedExchangeInfo.
    private val mInfoItem: ExchangeInfoItem get() = exchangeInfo


    /**
     * Resolves the stored market: the saved symbol with the saved trading mode, where a mode
     * outside AVAILABLE_SCALPING_TRADING_MODES is replaced by the first listed mode. Otherwise it
     * uses the AppSettings default symbol of the first mode. findOrCreateExchangeInfo never
     * returns null, so the default branch runs only when no symbol is stored, and every result has
     * been filled by fillExchangeInfo.
     */
    fun getSelectedInfoItem(): ExchangeInfoItem {
        lateinit var infoItem: ExchangeInfoItem
        var item: ExchangeInfoItem? = null
        val symbol: String? = mSharedPreferences.getString("lastScalpingSelectedSymbol", null)
        if (symbol != null && symbol.isNotEmpty()) {
            val mode = TradingConstants.AVAILABLE_SCALPING_TRADING_MODES
            var selectedTradingMode = mSharedPreferences.getString("lastScalpingSelectedTradingMode", mode.first())
            if (!mode.contains(selectedTradingMode)) {
                selectedTradingMode = mode.first()
            }
            item = findOrCreateExchangeInfo(symbol, selectedTradingMode)
        }
        if (item == null) {
            val tradingMode = TradingConstants.AVAILABLE_SCALPING_TRADING_MODES.first()
            val symbol = AppSettings.getInstance().getDefaultSymbol(tradingMode)
            item = findOrCreateExchangeInfo(symbol, tradingMode)
        }
        // reading an unassigned infoItem throws when no item could be resolved
        if (item != null) {
            infoItem = item
        }
        return infoItem
    }

    fun setLastSellPricePerc(value: String) {
        this.savePreference("scLastSelectedSellPricePerc", value)
    }

    /**
     * The sell activate, limit, price, SL and take-profit getters default to the raw preset sell
     * increase, while getSellStopPricePerc and getSellTPPricePerc pass it through
     * parseNegatedDouble.
     */
    fun getSellActivatePricePerc(): String {
        val default = getScalpingParam(KTScalpingParamType.PRESET_SELL_PRICE_INCR) as String
        return mSharedPreferences.getString("scLastSelectedSellActivatePricePerc", default) ?: default
    }

    /**
     * Updates ticker24h in place from a fresh ticker and, when notify is set, sends the fetched
     * ticker through onTicker24hChanged. A failure leaves the cache as it was.
     */
    suspend fun fetchTicker24h(notify: Boolean) {
        val response = this.tradingRepository.getTicker24h(KTTicker24hRequest(mInfoItem))

        if (response is Resource.Success) {
            val t = response.value
            this.ticker24h.update(t)

            if (notify) {
                for (listener in this.listeners) {
                    listener.onTicker24hChanged(t)
                }
            }
        } else if (response is Resource.Failure) {
        }


    }

    fun setSellSLPricePerc(value: String) {
        this.savePreference("scLastSelectedSellSLPricePerc", value)
    }

    fun getSellLimitPricePerc(): String {
        val default = getScalpingParam(KTScalpingParamType.PRESET_SELL_PRICE_INCR) as String
        return mSharedPreferences.getString("scLastSelectedSellLimitPricePerc", default) ?: default
           }

    /**
     * Reads the BTC price from PriceCache: the futures price when exchangeInfo2 is a futures item,
     * and the exchange price otherwise. With exchangeInfo2 null nothing changes, so callers keep
     * the current value, which is zero after a reset.
     */
    suspend fun updateLastTradeValue() {
        val item = exchangeInfo2
        if (item != null) {
            val price = if (item.isFutures()) {
                PriceCache.lookup.getBtcFuturesPrice()
            } else {
                PriceCache.lookup.getBtcExchangePrice()
            }
            lastTradeValue = KTLastTradeValueItem(price)
        }
    }

    fun setSellStopPricePerc(value: String) {
        this.savePreference("scLastSelectedSellStopPricePerc", value)
    }

    fun getSellPricePerc(): String {
        val default = getScalpingParam(KTScalpingParamType.PRESET_SELL_PRICE_INCR) as String
        return mSharedPreferences.getString("scLastSelectedSellPricePerc", default) ?: default
       }

    /**
     * fillBalancePrices returns the same object, so listeners receive the priced balances too. On
     * failure the balances are emptied and onError2 is sent only when notify is set; otherwise the
     * previous balances stay.
     */
    suspend fun fetchMarketBalances(notify: Boolean, reset: Boolean) {
        val response = this.tradingRepository.getMarketBalances(KTMarketBalancesRequest(mInfoItem), reset)

        if (response is Resource.Success) {
            val t = response.value
            marketBalances = this.fillBalancePrices(t)

            if (notify) {
                for (listener in listeners) {
                    listener.onMarketBalancesLoaded(t)
                }
            }
        } else if (response is Resource.Failure) {
            if (notify) {
                marketBalances = KTMarketBalancesItem()
                for (listener in this.listeners) {
                    listener.onError2(response.genericError)
                }
            }
        }
    }

    fun setSellTPPricePerc(value: String) {
        this.savePreference("scLastSelectedSellTPPricePerc", value)
    }

    fun getSellSLPricePerc(): String {
        val default = getScalpingParam(KTScalpingParamType.PRESET_SELL_PRICE_INCR) as String
        return mSharedPreferences.getString("scLastSelectedSellSLPricePerc", default) ?: default
       }

    fun setSellTakeProfitPricePerc(value: String) {
        this.savePreference("scLastSelectedSellTakeProfitPricePerc", value)
    }

    fun getSellStopPricePerc(): String {
        val defaultValue = MarketFormatUtils.formatFullDigits(
            MarketFormatUtils.parseNegatedDouble(getScalpingParam(KTScalpingParamType.PRESET_SELL_PRICE_INCR) as String)
        )
        return mSharedPreferences.getString("scLastSelectedSellStopPricePerc", defaultValue) ?: defaultValue
            }

    /**
     * Fetches market info and fills only the fields named in its availableInfo, using the selected
     * market and ticker24h, so the volume and the 24h range reflect the ticker as last stored. The
     * result replaces marketInfo even when filling stopped at an exception, and it is sent through
     * onMarketInfoLoaded when notify is set.
     */
    suspend fun fetchMarketInfo(notify: Boolean) {
        val response = this.tradingRepository.getMarketInfo(KTMarketInfoItemRequest(mInfoItem))

        if (response is Resource.Success) {
            val priceDecimals: Int = mInfoItem.priceDecimals
            val info: KTMarketInfoItem = response.value

            val infoTypes: List<KTMarketInfoType> = info.availableInfo

            try {
                // get only 'info' that is available for the current trading exchange info item
                for (t in infoTypes) {
                    when (t) {
                        KTMarketInfoType.CONTRACT_SIZE -> {
                            // Example: a contract size of 100 with a cached price of 0.5 gives 50
                            // before the rounding MarketFormatUtils applies. Markets that are not
                            // coin-margined copy the size unchanged.
                            if (mInfoItem.isCoinMargined()) {
                                // coin-margined: contract size is converted with the current price of the symbol
                                val multiplierInUSD = mInfoItem.contractSize
                                val btcValue = PriceCache.lookup.getPrice(mInfoItem.symbol,
                                    mInfoItem.tradingMode
                                )
                                val btcAmount =
                                    MarketFormatUtils.multiplyRounded(multiplierInUSD, btcValue)
                                info.contractSize = btcAmount
                            } else {
                                info.contractSize = mInfoItem.contractSize
                            }
                            info.contractSizeCurrency = mInfoItem.contractCurrency
                        }
                        KTMarketInfoType.FUNDING_RATE -> {
                            info.fundingRateTS = mInfoItem.fundingDateTS
                            info.fundingRateValue = mInfoItem.fundingRate
                        }
                        KTMarketInfoType.QUOTE_CURRENCY -> info.quoteCurrency = mInfoItem.quoteCurrency ?: ""
                        KTMarketInfoType.CURRENCY_NAME -> info.currencyName = mInfoItem.currencyName ?: ""
                        KTMarketInfoType.VOLUME_24H -> {
                            // Each volume is written only when positive, so a zero ticker leaves
                            // the fields from the response.
                            if (this.ticker24h.quoteVolume24h() > 0)
                                info.quoteVolume24h = MarketFormatUtils.formatCompactTwoDecimals(this.ticker24h.quoteVolume24h()) + " " + (mInfoItem.quoteName ?: "")
                            if (this.ticker24h.baseVolume24h() > 0)
                                info.baseVolume24h = MarketFormatUtils.formatCompactTwoDecimals(this.ticker24h.baseVolume24h()) + " " + (mInfoItem.baseCurrency ?: "")
                        }
                        // High and low are formatted to the price decimals of the market.
                        KTMarketInfoType.HIGH_LOW_24H -> {
                            val h24 = MarketFormatUtils.getDecimalFormattedValue(
                                this.ticker24h.high24h(), priceDecimals
                            )
                            info.high24h = h24
                            val l24 = MarketFormatUtils.getDecimalFormattedValue(
                                this.ticker24h.low24h(), priceDecimals
                            )
                            info.low24h = l24
                        }
                        else -> {
                        }
                    }
                }
            } catch (e: Exception) {
            }

            this.marketInfo = info

            if (notify) {
                for (listener in this.listeners) {
                    listener.onMarketInfoLoaded(info)
                }
            }
        } else if (response is Resource.Failure) {
        }
    }

    fun setStopTriggerType(item: PriceType) {
        this.savePreference("scLastSelectedStopTriggerType", item.toString())
    }

    fun getSellTPPricePerc(): String {
        val defaultValue = MarketFormatUtils.formatFullDigits(
            MarketFormatUtils.parseNegatedDouble(getScalpingParam(KTScalpingParamType.PRESET_SELL_PRICE_INCR) as String)
        )
        return mSharedPreferences.getString("scLastSelectedSellTPPricePerc", defaultValue) ?: defaultValue
                }

    fun setTimeInForce(item: TimeInForce) {
        this.savePreference("scLastSelectedTimeInForce", item.toString())
    }

    fun getSellTakeProfitPricePerc(): String {
        val default = getScalpingParam(KTScalpingParamType.PRESET_SELL_PRICE_INCR) as String
        return mSharedPreferences.getString("scLastSelectedSellTakeProfitPricePerc", default) ?: default
          }

    /**
     * Never returns null. When OrdersRepository finds nothing, it returns a new empty
     * ExchangeInfoItem, so callers must test a field such as baseAsset or isTradable rather than
     * test for null.
     */
    fun findExchangeInfoOrNew(excluding: String?, quoteSymbol: String?, symbol: String?): ExchangeInfoItem {
        val ordersRepository = OrdersRepository.getInstance()
        val found = ordersRepository.findExchangeInfo(excluding, quoteSymbol, symbol, false, false)
        return found ?: ExchangeInfoItem()
    }

    /**
     * Makes newItem the selected market, and the order of steps matters. exchangeInfo is assigned
     * first because refreshMainMarketInfo reads its quote asset and resetMarketData builds the
     * empty position from it. The caches are cleared before the socket subscribes to the new
     * market. The symbol is saved last, for getSelectedInfoItem and AppSettings.
     */
    fun setSelectedExchangeInfo(newItem: ExchangeInfoItem, force: Boolean) {
        // Nothing to do when the same market is selected again, unless forced
        if (!force && exchangeInfo.isSameInstrument(newItem)) {
            return
        }
        exchangeInfo = newItem

        fillExchangeInfo(newItem)

        refreshMainMarketInfo()
        resetMarketData()
        fetchAllTickers()
        subscribeToExchange()

        saveLastSelectedSymbol()
        AppSettings.getInstance().saveSelectedSymbol(newItem.symbol)
    }

    /**
     * Defaults to LAST when unset, unreadable or not a valid name.
     */
    fun getStopTriggerType(): TradingConstants.PriceType {
        return try {
            val name =
                mSharedPreferences.getString("scLastSelectedStopTriggerType", TradingConstants.PriceType.LAST.toString())
            TradingConstants.PriceType.valueOf(name ?: TradingConstants.PriceType.LAST.toString())
        } catch (e: Exception) {
            TradingConstants.PriceType.LAST
        }
    }

    /**
     * Defaults to GTC when unset, unreadable or not a valid name.
     */
    fun getTimeInForce(): TradingConstants.TimeInForce {
        return try {
            val name = mSharedPreferences.getString(
                "scLastSelectedTimeInForce",
                TradingConstants.TimeInForce.GTC.toString()
            )
            TradingConstants.TimeInForce.valueOf(
                name ?: TradingConstants.TimeInForce.GTC.toString()
            )
        } catch (e: Exception) {
            TradingConstants.TimeInForce.GTC
        }
    }

    /**
     * Stores one scalping parameter under its key; types without a branch are ignored.
     * getScalpingParam reads each key with getString or getBoolean. A string parameter therefore
     * has to be passed as a String and a flag as a Boolean, or the later read fails with a
     * ClassCastException.
     */
    fun setScalpingParam(type: KTScalpingParamType, value: Any) {
        when (type) {
            KTScalpingParamType.KEEP_USED_PERCENTAGES -> savePreference("scKeepUsedPercentages", value)
            KTScalpingParamType.PRICE_PROTECTION -> savePreference("scPriceProtection", value)
            KTScalpingParamType.ORDER_CONFIRMATION -> savePreference("scOrderConfirmation", value)
            KTScalpingParamType.PRESET_BUY_PRICE_INCR -> savePreference("scParamPresetBuyPriceIncr", value)
            KTScalpingParamType.PRESET_SELL_PRICE_INCR -> savePreference("scParamPresetSellPriceIncr", value)
            KTScalpingParamType.PRESET_AMOUNT_PERC -> savePreference("scParamPresetAmountPerc", value)
            KTScalpingParamType.PRESET_CLOSE_SIDE -> savePreference("scParamPresetCloseSide", value)
            KTScalpingParamType.PRESET_CLOSE_AMOUNT -> savePreference("scParamPresetCloseAmount", value)
            KTScalpingParamType.SPOT_FEE_COMMISSION -> savePreference("scParamSpotFeeCommission", value)
            KTScalpingParamType.FUTURES_FEE_COMMISSION -> savePreference("scParamFuturesFeeCommission", value)
            KTScalpingParamType.BUY_PRICE_INCR_PERC1 -> savePreference("scParamBuyPriceIncrPerc1", value)
            KTScalpingParamType.BUY_PRICE_INCR_PERC2 -> savePreference("scParamBuyPriceIncrPerc2", value)
            KTScalpingParamType.BUY_PRICE_INCR_PERC3 -> savePreference("scParamBuyPriceIncrPerc3", value)
            KTScalpingParamType.BUY_PRICE_INCR_PERC4 -> savePreference("scParamBuyPriceIncrPerc4", value)
            KTScalpingParamType.BUY_PRICE_INCR_PERC5 -> savePreference("scParamBuyPriceIncrPerc5", value)
            KTScalpingParamType.SELL_PRICE_INCR_PERC1 -> savePreference("scParamSellPriceIncrPerc1", value)
            KTScalpingParamType.SELL_PRICE_INCR_PERC2 -> savePreference("scParamSellPriceIncrPerc2", value)
            KTScalpingParamType.SELL_PRICE_INCR_PERC3 -> savePreference("scParamSellPriceIncrPerc3", value)
            KTScalpingParamType.SELL_PRICE_INCR_PERC4 -> savePreference("scParamSellPriceIncrPerc4", value)
            KTScalpingParamType.SELL_PRICE_INCR_PERC5 -> savePreference("scParamSellPriceIncrPerc5", value)
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC1 -> savePreference(
                "scParamBuyStopPriceIncrPerc1",
                value
            )

            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC2 -> savePreference(
                "scParamBuyStopPriceIncrPerc2",
                value
            )

            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC3 -> savePreference(
                "scParamBuyStopPriceIncrPerc3",
                value
            )

            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC4 -> savePreference(
                "scParamBuyStopPriceIncrPerc4",
                value
            )

            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC5 -> savePreference(
                "scParamBuyStopPriceIncrPerc5",
                value
            )

            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC1 -> savePreference(
                "scParamSellStopPriceIncrPerc1",
                value
            )

            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC2 -> savePreference(
                "scParamSellStopPriceIncrPerc2",
                value
            )

            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC3 -> savePreference(
                "scParamSellStopPriceIncrPerc3",
                value
            )

            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC4 -> savePreference(
                "scParamSellStopPriceIncrPerc4",
                value
            )

            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC5 -> savePreference(
                "scParamSellStopPriceIncrPerc5",
                value
            )

            KTScalpingParamType.INCREMENT_BUTTONS_TYPE -> savePreference(
                "scIncrementButtonsType",
                value
            )

            KTScalpingParamType.INCREMENT_PERC_STEP -> savePreference(
                "scIncrementPercStep",
                value
            )

            else -> {}
        }
    }

    fun setMainIndicatorsVisible(visible: Boolean) {
        savePreference("scMainIndicatorsVisible", visible)
    }

    /**
     * Always false; getScalpingParams copies it into feesPaidWithExchangeCoin.
     */
    fun isLegacyModeEnabled(): Boolean {
        return false
    }


    /**
     * Picks the main market for the quote asset of the selected market from AppSettings and keeps
     * the filled item in exchangeInfo2. That item decides between the futures and the exchange BTC
     * price.
     */
    fun refreshMainMarketInfo() {
        val mainMarketSymbol =
            AppSettings.getInstance().getMainMarketSymbol(exchangeInfo.quoteAsset)
        exchangeInfo2 = findOrCreateExchangeInfo(mainMarketSymbol, exchangeInfo.quoteAsset)
    }

    /**
     * Stores a ticker of the selected symbol in lastTicker and, when forced, sends it through
     * onTicker24hUpdated. The stream callback of that name writes latestTicker instead, so the two
     * paths fill different caches.
     */
    suspend fun loadTicker24h(forceNotify: Boolean) {
        val symbol = exchangeInfo.symbol
        if (symbol == null || symbol.isEmpty()) return

        val infoItem: ExchangeInfoItem = findOrCreateExchangeInfo(symbol, exchangeInfo.quoteAsset) ?: return
        
        val response = tradingRepository.getTicker24h(KTTicker24hRequest(infoItem))
        if (response is Resource.Success) {
            val ticker = response.value
            lastTicker = ticker
            if (forceNotify) {
                listeners.forEach { it.onTicker24hUpdated(ticker) }
            }
        }
    }

    /**
     * Returns the repository's item, or a new empty one, and runs fillExchangeInfo on it in both
     * cases, so every caller gets an item with order types, display info and linked symbols set.
     */
    fun findOrCreateExchangeInfo(symbol: String, quoteSymbol: String?): ExchangeInfoItem? {
        val ordersRepository = OrdersRepository.getInstance()
        var item = ordersRepository.findExchangeInfo(symbol, quoteSymbol)
        if (item == null) {
            item = ExchangeInfoItem()
        }
        fillExchangeInfo(item)
        return item
    }

    // Order Management
    suspend fun fetchMarketParameters(req: KTMarketParametersItemRequest): Resource<*> {
        return tradingRepository.getMarketParameters(req)
    }

    suspend fun fetchTicker(req: KTTicker24hRequest): Resource<KTTicker24hItem> {
        return tradingRepository.getTicker(req)
    }


    suspend fun fetchOpenOrders(req: KTOpenOrdersRequest): Resource<KTOrderDetailItems> {
        return tradingRepository.getOpenOrders(req)
    }

    suspend fun fetchOrderTrades(req: KTOrderTradesRequest): Resource<ArrayList<KTPartialTradeDetailItem>> {
        return tradingRepository.getOrderTrades(req)
    }

    suspend fun fetchOrderDetail(req: KTOrderDetailRequest): Resource<KTOrderDetailItem> {
        return tradingRepository.getOrderDetail(req)
    }

    suspend fun updateLeverage(req: KTUpdateLeverageRequest): Resource<*> {
        return tradingRepository.updateLeverage(req)
    }

    fun getOrderDetailItems(order: KTOrderDetailItem): ArrayList<*> {
        return tradingRepository.buildOrderDetails(order)
    }

    /**
     * Stored as the string of the interval and read back by getLastSelectedChartInterval through
     * fromValue.
     */
    fun setChartInterval(value: TradingConstants.KlineInterval) {
        savePreference("lastSelectedChartIntervalValue", value.toString())
    }

    /**
     * Read back by getLastSelectedChartType with valueOf.
     */
    fun setChartType(value: TradingConstants.OrderBookStream) {
        savePreference("lastSelectedChartTypeValue", value.toString())
    }

    suspend fun updateMarginMode(request: KTUpdateMarginModeRequest): Resource<*> {
        return tradingRepository.updateMarginMode(request).let { response ->
            when (response) {
                is Resource.Success -> response
                is Resource.Failure -> response
            }
        }
    }

    /**
     * Returns the stored value or its default: a String for increments, fees and step settings,
     * and a Boolean for the flags. Callers cast the result, so a wrong cast fails at the caller.
     * For example, an unset PRESET_BUY_PRICE_INCR gives 2.5, and the five buy increments give 1,
     * 2, 3, 5 and 10.
     */
    fun getScalpingParam(type: KTScalpingParamType): Any {
        return when (type) {
            KTScalpingParamType.PRESET_BUY_PRICE_INCR ->
                sharedPreferences.getString("scParamPresetBuyPriceIncr", "2.5")
            KTScalpingParamType.PRESET_SELL_PRICE_INCR ->
                sharedPreferences.getString("scParamPresetSellPriceIncr", "2.5")
            KTScalpingParamType.PRESET_AMOUNT_PERC ->
                sharedPreferences.getString("scParamPresetAmountPerc", "10")
            KTScalpingParamType.PRESET_CLOSE_SIDE ->
                sharedPreferences.getBoolean("scParamPresetCloseSide", true)
            KTScalpingParamType.PRESET_CLOSE_AMOUNT ->
                sharedPreferences.getBoolean("scParamPresetCloseAmount", true)
            KTScalpingParamType.SPOT_FEE_COMMISSION ->
                sharedPreferences.getString("scParamSpotFeeCommission",
                    MarketFormatUtils.formatFullDigits(0.1))
            KTScalpingParamType.FUTURES_FEE_COMMISSION ->
                sharedPreferences.getString("scParamFuturesFeeCommission",
                    MarketFormatUtils.formatFullDigits(0.05))
            KTScalpingParamType.BUY_PRICE_INCR_PERC1 ->
                sharedPreferences.getString("scParamBuyPriceIncrPerc1", "1")
            KTScalpingParamType.BUY_PRICE_INCR_PERC2 ->
                sharedPreferences.getString("scParamBuyPriceIncrPerc2", "2")
            KTScalpingParamType.BUY_PRICE_INCR_PERC3 ->
                sharedPreferences.getString("scParamBuyPriceIncrPerc3", "3")
            KTScalpingParamType.BUY_PRICE_INCR_PERC4 ->
                sharedPreferences.getString("scParamBuyPriceIncrPerc4", "5")
            KTScalpingParamType.BUY_PRICE_INCR_PERC5 ->
                sharedPreferences.getString("scParamBuyPriceIncrPerc5", "10")
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC1 ->
                sharedPreferences.getString("scParamBuyStopPriceIncrPerc1", "1")
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC2 ->
                sharedPreferences.getString("scParamBuyStopPriceIncrPerc2", "2")
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC3 ->
                sharedPreferences.getString("scParamBuyStopPriceIncrPerc3", "3")
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC4 ->
                sharedPreferences.getString("scParamBuyStopPriceIncrPerc4", "5")
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC5 ->
                sharedPreferences.getString("scParamBuyStopPriceIncrPerc5", "10")
            KTScalpingParamType.SELL_PRICE_INCR_PERC1 ->
                sharedPreferences.getString("scParamSellPriceIncrPerc1", "1")
            KTScalpingParamType.SELL_PRICE_INCR_PERC2 ->
                sharedPreferences.getString("scParamSellPriceIncrPerc2", "2")
            KTScalpingParamType.SELL_PRICE_INCR_PERC3 ->
                sharedPreferences.getString("scParamSellPriceIncrPerc3", "3")
            KTScalpingParamType.SELL_PRICE_INCR_PERC4 ->
                sharedPreferences.getString("scParamSellPriceIncrPerc4", "5")
            KTScalpingParamType.SELL_PRICE_INCR_PERC5 ->
                sharedPreferences.getString("scParamSellPriceIncrPerc5", "10")
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC1 ->
                sharedPreferences.getString("scParamSellStopPriceIncrPerc1", "1")
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC2 ->
                sharedPreferences.getString("scParamSellStopPriceIncrPerc2", "2")
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC3 ->
                sharedPreferences.getString("scParamSellStopPriceIncrPerc3", "3")
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC4 ->
                sharedPreferences.getString("scParamSellStopPriceIncrPerc4", "5")
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC5 ->
                sharedPreferences.getString("scParamSellStopPriceIncrPerc5", "10")
            KTScalpingParamType.KEEP_USED_PERCENTAGES ->
                sharedPreferences.getBoolean("scKeepUsedPercentages", true)
            KTScalpingParamType.PRICE_PROTECTION ->
                sharedPreferences.getBoolean("scPriceProtection", true)
            KTScalpingParamType.ORDER_CONFIRMATION ->
                sharedPreferences.getBoolean("scOrderConfirmation", true)
            KTScalpingParamType.INCREMENT_BUTTONS_TYPE ->
                sharedPreferences.getString("scIncrementButtonsType",
                    KTScalpingParamTypeValue.INCREMENT_BUTTONS_PERCENTAGE.toString())
            KTScalpingParamType.INCREMENT_PERC_STEP ->
                sharedPreferences.getString("scIncrementPercStep",
                    KTScalpingParamTypeValue.INCREMENT_STEP_0_5.toString())
            else -> ""
        }!!
    }

    /**
     * Assigns a new client order id to the replacement order, plus a second one for an OCO. It
     * always adds them to the websocket repository before sending the update.
     */
    suspend fun updateOrder(updateOrderRequest: KTUpdateOrderRequest): Resource<KTOrderDetailItem> {
        updateOrderRequest.newOrder.clientOrderId = OrdersRepository.getInstance().getRegularClientOrderId(updateOrderRequest.newOrder.infoItem.tradingMode)
        webSocketRepository.addClientOrderId(updateOrderRequest.newOrder.clientOrderId)

        // OCO orders need a client order id for their second leg as well
        if (updateOrderRequest.newOrder.orderType.type == TradingConstants.OrderType.OCO) {
            updateOrderRequest.newOrder.secondClientOrderId = OrdersRepository.getInstance().getRegularClientOrderId(updateOrderRequest.newOrder.infoItem.tradingMode)
            webSocketRepository.addClientOrderId(updateOrderRequest.newOrder.secondClientOrderId)
        }

        return tradingRepository.updateOrder(updateOrderRequest).let { response ->
            when (response) {
                is Resource.Success -> response
                is Resource.Failure -> response
            }
        }
    }

    /**
     * Stops all streams and both loops, drops every stream listener and account callback, clears
     * the flags and exchangeInfo2, and empties the caches. Unlike resetMarketData, it keeps the
     * state of tradingRepository and leaves the selected market and the callback field as they
     * are, so registerMarketListener would reuse the existing stream object.
     */
    fun reset() {
        webSocketRepository.stopStreams()
        pollJob?.cancel()
        pollJob = null

        job?.cancel()
        job?.cancel()
        listeners.clear()
        connected = false
        isLoading = false

        exchangeInfo2 = null

        accountCallbacks.clear()

        lastTrades = KTLastTradesList()
        ticker24h = KTTicker24hItem()
        lastTicker = KTTicker24hItem()
        latestTicker = KTTicker24hItem()
        markInfo = KTMarkInfoItem()
        orderBook = KTOrderBookItem()
        depthBook = KTOrderBookItem()

        marketInfo = KTMarketInfoItem()
        marketBalances = KTMarketBalancesItem()
        lastTradeValue = KTLastTradeValueItem()

        klines = KTKlinesList()
        positionInfo = KTPositionInfoItem(exchangeInfo)
        klinesByKey.clear()
    }

    /**
     * Snapshots all scalping settings. The two enum settings are parsed with valueOf, and a stored
     * text that is not a KTScalpingParamTypeValue name leaves that field as KTScalpingParamsItem
     * set it.
     */
    fun getScalpingParams(): KTScalpingParamsItem {
        val scalpingParams = KTScalpingParamsItem()

        scalpingParams.feesPaidWithExchangeCoin = isLegacyModeEnabled();
        scalpingParams.spotFeeCommission = getScalpingParam(KTScalpingParamType.SPOT_FEE_COMMISSION) as String;
        scalpingParams.futuresFeeCommission = getScalpingParam(KTScalpingParamType.FUTURES_FEE_COMMISSION) as String;

        scalpingParams.presetBuyPriceIncr = getScalpingParam(KTScalpingParamType.PRESET_BUY_PRICE_INCR) as String;
        scalpingParams.presetSellPriceIncr = getScalpingParam(KTScalpingParamType.PRESET_SELL_PRICE_INCR) as String;
        scalpingParams.presetAmountPerc = getScalpingParam(KTScalpingParamType.PRESET_AMOUNT_PERC) as String;
        scalpingParams.presetCloseSide = getScalpingParam(KTScalpingParamType.PRESET_CLOSE_SIDE) as Boolean;
        scalpingParams.presetCloseAmount = getScalpingParam(KTScalpingParamType.PRESET_CLOSE_AMOUNT) as Boolean;
        scalpingParams.showMainIndicators = isScMainIndicatorsVisible();
        scalpingParams.showSub1Indicators = isScSub1IndicatorsVisible();
        scalpingParams.showSub2Indicators = isScSub2IndicatorsVisible();

        scalpingParams.buyPriceIncrPerc1 = getScalpingParam(KTScalpingParamType.BUY_PRICE_INCR_PERC1) as String;
        scalpingParams.buyPriceIncrPerc2 = getScalpingParam(KTScalpingParamType.BUY_PRICE_INCR_PERC2) as String;
        scalpingParams.buyPriceIncrPerc3 = getScalpingParam(KTScalpingParamType.BUY_PRICE_INCR_PERC3) as String;
        scalpingParams.buyPriceIncrPerc4 = getScalpingParam(KTScalpingParamType.BUY_PRICE_INCR_PERC4) as String;
        scalpingParams.buyPriceIncrPerc5 = getScalpingParam(KTScalpingParamType.BUY_PRICE_INCR_PERC5) as String;

        scalpingParams.buyStopPriceIncrPerc1 = getScalpingParam(KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC1) as String;
        scalpingParams.buyStopPriceIncrPerc2 = getScalpingParam(KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC2) as String;
        scalpingParams.buyStopPriceIncrPerc3 = getScalpingParam(KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC3) as String;
        scalpingParams.buyStopPriceIncrPerc4 = getScalpingParam(KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC4) as String;
        scalpingParams.buyStopPriceIncrPerc5 = getScalpingParam(KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC5) as String;

        scalpingParams.sellPriceIncrPerc1 = getScalpingParam(KTScalpingParamType.SELL_PRICE_INCR_PERC1) as String;
        scalpingParams.sellPriceIncrPerc2 = getScalpingParam(KTScalpingParamType.SELL_PRICE_INCR_PERC2) as String;
        scalpingParams.sellPriceIncrPerc3 = getScalpingParam(KTScalpingParamType.SELL_PRICE_INCR_PERC3) as String;
        scalpingParams.sellPriceIncrPerc4 = getScalpingParam(KTScalpingParamType.SELL_PRICE_INCR_PERC4) as String;
        scalpingParams.sellPriceIncrPerc5 = getScalpingParam(KTScalpingParamType.SELL_PRICE_INCR_PERC5) as String;

        scalpingParams.sellStopPriceIncrPerc1 = getScalpingParam(KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC1) as String;
        scalpingParams.sellStopPriceIncrPerc2 = getScalpingParam(KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC2) as String;
        scalpingParams.sellStopPriceIncrPerc3 = getScalpingParam(KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC3) as String;
        scalpingParams.sellStopPriceIncrPerc4 = getScalpingParam(KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC4) as String;
        scalpingParams.sellStopPriceIncrPerc5 = getScalpingParam(KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC5) as String;

        scalpingParams.keepUsedPercentages = getScalpingParam(KTScalpingParamType.KEEP_USED_PERCENTAGES) as Boolean;
        scalpingParams.priceProtection = getScalpingParam(KTScalpingParamType.PRICE_PROTECTION) as Boolean;
        scalpingParams.orderConfirmation = getScalpingParam(KTScalpingParamType.ORDER_CONFIRMATION) as Boolean;

        try {
            scalpingParams.incrementButtonsTypeValue = KTScalpingParamTypeValue.valueOf(getScalpingParam(KTScalpingParamType.INCREMENT_BUTTONS_TYPE) as String);
        } catch (e: Exception) {}

        try {
            scalpingParams.incrementButtonsPercStep = KTScalpingParamTypeValue.valueOf(getScalpingParam(KTScalpingParamType.INCREMENT_PERC_STEP) as String);
        } catch (e: Exception) {}

        return scalpingParams;
    }

    suspend fun updatePositionMode(request : KTUpdatePositionModeRequest): Resource<Boolean?> {
        return when (val response = tradingRepository.updatePositionMode(request)) {
            is Resource.Success -> {
                response
            }

            is Resource.Failure -> response
        }
    }

    fun setOrderConfirmation(value: Boolean) {
        savePreference("scOrderConfirmation", value);
    }

    /**
     * Falls back to the fourth entry of KLINE_INTERVALS when the key is absent or
     * fromString throws. Reading before mSharedPreferences is set also throws, and that lands on
     * the same default.
     */
    fun getLastSelectedChartInterval(): TradingConstants.KlineInterval {
        // index 3 is the default tick interval
        val defaultValue = ChartIntervalList.KLINE_INTERVALS[3]
        var value = defaultValue
        try {
            val valueStr = mSharedPreferences.getString("lastSelectedChartIntervalValue", defaultValue.toString()) ?: defaultValue.toString()
            // A text that fromValue cannot map gives null, and the default is kept.
            value = TradingConstants.KlineInterval.fromValue(valueStr) ?: defaultValue
        } catch (e: Exception) {}
        return value
    }

    /**
     * Reloads all market data of the selected market: klines, order book and last trades, then the
     * ticker, mark info (when the exchange provides it) and order book ticker.
     */
    suspend fun reloadData(isUpdate: Boolean) {
        fetchKlines(isUpdate)
        fetchOrderBook(isUpdate)
        fetchLastTrades(isUpdate)
        fetchTicker24h(isUpdate)
        if (exchangeInfo.isFuturesMode()) {
            fetchMarkInfo(isUpdate)
        }
        fetchOrderBookTicker(isUpdate)
    }

    /**
     * The lighter refresh: the ticker, the mark info for futures and the order book ticker, all
     * sent to listeners, without klines, the full book or trades.
     */
    suspend fun loadMarketData() {
        fetchTicker24h(true)
        if (exchangeInfo.isFuturesMode()) {
            fetchMarkInfo(true)
        }
        fetchOrderBookTicker(true)
    }

    fun setChartOrderBookViewVisible(value: Boolean) {
        savePreference("scChartOrderBookViewVisible", value);
    }

    /**
     * Defaults to KLINES when unset, invalid or unreadable.
     */
    fun getLastSelectedChartType(): TradingConstants.OrderBookStream {
        lateinit var value: TradingConstants.OrderBookStream
        try {
            val valueStr = mSharedPreferences.getString("lastSelectedChartTypeValue", TradingConstants.OrderBookStream.KLINES.toString())
            value = TradingConstants.OrderBookStream.valueOf(valueStr ?: TradingConstants.OrderBookStream.KLINES.toString())
        } catch (e: Exception) {
            value = TradingConstants.OrderBookStream.KLINES
        }
        return value
    }

    fun setChartViewVisible(value: Boolean) {
        savePreference("scChartViewVisible", value);
    }

    /**
     * Combines the fiat name from AppSettings with its symbol and with the rate that
     * CurrenciesRepository holds for it.
     */
    fun getUserFiatInfo(): KTUserFiatInfo {
        val fiatName = AppSettings.getInstance().getFiatName();
        val fiatSymbol = AppSettings.getInstance().getFiatSymbol(fiatName);
        val fiatRate = CurrenciesRepository.getInstance().getFiatRate(fiatName);
        return KTUserFiatInfo(fiatName,fiatSymbol,fiatRate);
    }

    /**
     * Pending bars are cleared before the refetch, so bars indexed against the old list are not
     * merged into the new one. The fetched list is sent to listeners at once.
     */
    fun reloadKlines() {
        CoroutineScope(Dispatchers.Default).launch {
            klinesByKey.clear()
            fetchKlines(true)
        }
    }

    fun setOrdersViewVisible(value: Boolean) {
        savePreference("scOrdersViewVisible", value);
    }

    fun isAmountQuoteEnabled(): Boolean {
        return mSharedPreferences.getBoolean("scAmountQuoteEnabled", false);
    }

    /**
     * Clears only account state: it stops the private stream, drops the account callbacks and
     * empties balances and position. Market caches, stream listeners and both loops stay as they
     * are.
     */
    fun resetMarketState() {
        webSocketRepository.stopPrivateStream()

        accountCallbacks.clear()

        marketBalances = KTMarketBalancesItem()
        positionInfo = KTPositionInfoItem(exchangeInfo)
    }

    fun setSub1IndicatorsVisible(value: Boolean) {
        savePreference("scSub1IndicatorsVisible", value);
    }

    /**
     * Obtiene el estado de visibilidad de la vista de libro de órdenes del gráfico
     * @return true si la vista está visible, false si está oculta
     */
    fun isChartOrderBookViewVisible(): Boolean {
        return mSharedPreferences.getBoolean("scChartOrderBookViewVisible", true)
    }

    /**
     * Obtiene el estado de la confirmación de órdenes
     * @return true si la confirmación está habilitada, false si está deshabilitada
     */
    fun isOrderConfirmationEnabled(): Boolean {
        return mSharedPreferences.getBoolean("scOrderConfirmation", true)
    }

    /**
     * Configura la visibilidad de los indicadores Sub2 en la vista de scalping
     * @param visible true para mostrar los indicadores, false para ocultarlos
     */
    fun setSub2IndicatorsVisible(visible: Boolean) {
        savePreference("scSub2IndicatorsVisible", visible)
    }

    /**
     * Obtiene el estado de visibilidad de la vista de gráfico
     * @return true si la vista está visible, false si está oculta
     */
    fun isChartViewVisible(): Boolean {
        return mSharedPreferences.getBoolean("scChartViewVisible", true)
    }

    /**
     * Inicia el bucle en segundo plano que envía los datos de mercado a los listeners
     */
    fun startUpdates() {
        // Only one push loop runs at a time: a running one is cancelled before the new one starts.
        job?.let { if (it.isActive) it.cancel() }
        job = CoroutineScope(Dispatchers.Default).launch {

            // Before the first pass, each listener gets the current klines once, if any are
            // loaded.
            getPendingItems().forEach {
                if(!getKlines().isEmpty()) {
                    it.onKlinesLoaded(getKlines())
                }
            }

            // Each pass sends the caches, waits 500 ms, sends both books again and waits another
            // 500 ms. Books therefore reach listeners about twice a second, and the other data
            // about once a second.
            while (isActive) {
                try {
                    getPendingItems().forEach {
                        if(getPriceLevels().isNotEmpty()) {
                            val aux = CopyOnWriteArrayList<KTKlineItem>().apply {
                                synchronized(klinesByKey) {
                                    for ((_, value) in getPriceLevels()) {
                                        add(value)
                                    }
                                    // Cleared together with the copy, so later listeners in the
                                    // same pass see an empty map and skip the list update.
                                    getPriceLevels().clear()
                                }
                            }
                            // Applies the collected price levels to the klines before the
                            // listeners see them, so onListLoaded receives values already
                            // reflected in the klines.
                            getKlines().mergeUpdates(aux)
                            it.onListLoaded(aux)
                        }
                        it.onOrderBookChanged(getOrderBook())
                        it.onOrderBookUpdated(getSortedOrderBook())
                        it.onTicker24hChanged(getTicker24h())
                        it.onMarkInfoLoaded(getMarkInfo())
                        it.onTicker24hUpdated(getTickerSnapshot())
                        it.onTicker24hLoaded(getTicker24hFast())
                        it.onLastTradesLoaded(getLastTrades())
                        it.onMarketInfoLoaded(getMarketInfo())
                    }
                    delay(getRetryDelay())
                    // The second phase resends only the books, so book updates that arrive between
                    // passes reach listeners within about 500 ms.
                    getPendingItems().forEach {
                        it.onOrderBookChanged(getOrderBook())
                        it.onOrderBookUpdated(getSortedOrderBook())
                    }
                    delay(getRetryDelay())
                } catch (e: Exception) {
                    // errors are ignored so the loop keeps running while the scope is active
                }
            }
        }
    }

    /**
     * Guarda si el TS Delta está habilitado
     * @param enabled true para habilitarlo, false para deshabilitarlo
     */
    fun setTSDeltaEnabled(enabled: Boolean) {
        savePreference("scTSDeltaEnabled", enabled)
    }


    /**
     * The order matters. Preferences are opened first because the stored market is read from them,
     * the market is selected before the listeners that reload it are added, and the pending-order
     * check starts last in the background.
     */
    init {
        initPreferences()
        reloadExchangeInfo()
        setupListeners()
        refreshOpenOrders()
    }
}
