package app.scalping

import android.content.SharedPreferences
import app.connectivity.ConnectivityMonitor
import app.core.AppSettings
import app.listener.StreamListener
import app.listener.TradingEventSuspendListener
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlineItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlinesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradeValueItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarkInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalancesItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderBookItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.MarketFormatUtils
import app.util.TradingConstants
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap

class ScalpingManager(websocketRepository: WebSocketRepository, apiRepository: TradingRepository) {

    private lateinit var mSharedPreferences: SharedPreferences
    private val tradingRepository: TradingRepository = apiRepository
    private val webSocketRepository: WebSocketRepository = websocketRepository

    private var isLoading: Boolean = false
    private var isLoading1: Boolean = false

    private var callback: StreamListener? = null
    private var accountListener: TradingEventSuspendListener? = null

    private lateinit var exchangeInfo: ExchangeInfoItem
    private var exchangeInfo2: ExchangeInfoItem? = null
    private lateinit var lastTrades: KTLastTradesList

    private lateinit var ticker24h: KTTicker24hItem
    private lateinit var lastTicker: KTTicker24hItem
    private lateinit var latestTicker: KTTicker24hItem
    private lateinit var markInfo: KTMarkInfoItem
    private lateinit var orderBook: KTOrderBookItem
    private lateinit var depthBook: KTOrderBookItem
    private lateinit var marketInfo: KTMarketInfoItem
    private lateinit var marketBalances: KTMarketBalancesItem
    private lateinit var lastTradeValue: KTLastTradeValueItem
    private lateinit var klines: KTKlinesList
    private lateinit var positionInfo: KTPositionInfoItem
    private lateinit var klinesByKey: TreeMap<Int, KTKlineItem>

    private var job: Job? = null
    private lateinit var itemCache: HashMap<String, Any>
    private lateinit var listeners: ArrayList<StreamListener>
    private lateinit var accountCallbacks: ArrayList<TradingEventSuspendListener>

    private var pollJob: Job? = null
    private val lastUpdateTime: Long = 0L
    /**
     * 30000 ms is a 30 s timeout.
     */
    private val timeoutMs: Long = 30000L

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
            override fun onSyncChanged(enabled: Boolean) {
                resetMarketState()
                if (enabled) {
                    CoroutineScope(Dispatchers.Default).launch { registerAccountListener() }
                    refreshAfterDelay(200L)
                }
            }

            override fun onAccountSelected(accountItem: InfoAccountItem) {
                resetMarketState()
                if (hasActiveOrders()) {
                    CoroutineScope(Dispatchers.Default).launch { reloadExchangeInfo() }
                }
            }
        })

        AppSettings.getInstance().addSettingsListener(NoOpCallback())

        ConnectivityMonitor.getInstance().addListener(object : ConnectivityMonitor.ConnectivityListener {
            // Reading exchangeInfo here throws if a connection event arrives before it has been
            // assigned.
            override fun onConnected() { setSelectedExchangeInfo(exchangeInfo, true) }
            override fun onDisconnected() {}
            override fun onWifiLost() {}
        })
    }

    /**
     * Duplicate callbacks are ignored, but the refresh loop, market listener and updates are
     * started on every call.
     */
    fun addCallback(callback: StreamListener) {
        if (!listeners.contains(callback)) {
            listeners.add(callback)
        }
        startRefreshLoop()
        registerMarketListener()
        startUpdates()
    }

    fun refreshOpenOrders() {
        CoroutineScope(Dispatchers.Default).launch {
            // Wait until the orders repository is ready before checking pending orders
            while (!OrdersRepository.hasInstance() || OrdersRepository.getInstance().isReady == false) {
                delay(2000)
            }
            val pendingOrders = TradingPointsRepository.getInstance().loadPendingOrders()
            // Each order gets its own try, so one failing request does not stop the rest. Orders
            // that are neither filled, canceled nor expired stay pending and are checked again on
            // the next call.
            for (request in pendingOrders) {
                try {
                    val detailRes = fetchOrderDetail(request)
                    if (detailRes is Resource.Success) {
                        val order = detailRes.value as KTOrderDetailItem
                        if (order.isFilled()) {
                            processOrderDetail(order, request.credentials.displayKey)
                        } else if (order.isCanceled() || order.isExpired()) {
                            TradingPointsRepository.getInstance().removePendingOrder(order.orderId)
                        }
                    }
                } catch (ignored: Exception) {}
            }
        }
    }

    /**
     * A filled order is settled only when its USD value is known. On Success, points are awarded
     * and recorded before the order is removed from pending. On Failure it is removed without
     * points. Any other result leaves it pending.
     */
    suspend fun processOrderDetail(item: KTOrderDetailItem, displayKey: String) {
        try {
            val result = getUsdValue(item.infoItem)
            if (result is Resource.Success) {
                // The value is cast to Number. If it is not a Number, the exception is caught and
                // the order stays pending.
                val fiatValue = item.getFiatValue((result.value as Number).toDouble())
                TradingPointsRepository.getInstance().awardTradePoints(fiatValue)
                TradingPointsRepository.getInstance().recordOrder(item, displayKey, fiatValue)
                TradingPointsRepository.getInstance().removePendingOrder(item.orderId)
            } else if (result is Resource.Failure) {
                TradingPointsRepository.getInstance().removePendingOrder(item.orderId)
            }
        } catch (e: Exception) {}
    }

    fun addAccountCallback(callback: TradingEventSuspendListener) {
        if (!accountCallbacks.contains(callback)) {
            accountCallbacks.add(callback)
        }
        registerAccountListener()
    }

    /**
     * exchangeInfo and klinesByKey are lateinit. Calling this before they are assigned throws
     * UninitializedPropertyAccessException.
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

    fun reloadExchangeInfo() {
        // exchangeInfo is updated before it is applied, so the delayed refresh 200 ms later sees
        // the new selection.
        exchangeInfo = getSelectedInfoItem()
        setSelectedExchangeInfo(exchangeInfo, true)
        refreshAfterDelay(200L)
    }

    fun registerMarketListener() {
        // The listener object is built once and reused, so removeMarketListener can detach the
        // same instance that was added.
        if (callback == null) {
            callback = object : StreamListener {
                override fun onTicker24hLoaded(item: KTTicker24hItem) { setTicker24hFast(item) }
                override fun onStateChanged(enabled: Boolean) {
                    for (listener in listeners) {
                        listener.onStateChanged(enabled)
                    }
                }
                // The incoming book is merged first, then applied to orderBook, so orderBook sees
                // the update after the merge.
                override fun onOrderBookLoaded(item: KTOrderBookItem) {
                    mergeOrderBook(item)
                    orderBook.applyUpdate(item)
                }
                override fun onBalancesError(error: GenericError) { setMarketBalances(KTMarketBalancesItem()) }
                override fun onMarkInfoLoaded(item: KTMarkInfoItem) { setMarkInfo(item) }
                override fun onTicker24hUpdated(item: KTTicker24hItem) { setTickerSnapshot(item) }
                // Candles are keyed by the index derived from their timestamp. A later kline with
                // the same index overwrites the earlier one instead of adding a duplicate.
                override fun onKlineLoaded(item: KTKlineItem) {
                    item.index = klines.getIndexForTimestamp(item.timestamp)
                    klinesByKey[item.index] = item
                }
                override fun onMarketInfoLoaded(item: KTMarketInfoItem) { setMarketInfo(item) }
                override fun onOrderBookChanged(item: KTOrderBookItem) { setOrderBook(item) }
                override fun onMarketBalancesLoaded(item: KTMarketBalancesItem) {
                    // Balances are applied on Dispatchers.Default, not on the thread that
                    // delivered the event.
                    CoroutineScope(Dispatchers.Default).launch { setMarketBalances(item) }
                }
                override fun onKlinesLoaded(item: KTKlinesList) { setKlines(item) }
                override fun onLastTradesLoaded(item: KTLastTradesList) { setLastTrades(item) }
                // Copies the ticker into ticker24h, then builds a bar for the time step the ticker
                // falls in. For example, with 60 s steps a ticker at 12:00:42 becomes a bar
                // stamped 12:00:00. The new bar replaces any bar already stored under that index,
                // so the current candle follows the ticker.
                override fun onTicker24hChanged(item: KTTicker24hItem) {
                    // Rebuild the current kline bar from the updated ticker
                    ticker24h.copyFrom(item)
                    val barTime = klines.alignToTimeStep(item.timestamp)
                    val bar = KTKlineItem().updateFromTicker24h(ticker24h, barTime)
                    bar.index = klines.getIndexForTimestamp(barTime)
                    klinesByKey[bar.index] = bar
                }
                override fun onLastTradeValueLoaded(item: KTLastTradeValueItem) { setLastTradeValue(item) }
            }
        }
        callback?.let { webSocketRepository.addMarketListener(it) }
    }

    /**
     * Order types and trading rules come first, then market fees, then aliases. Each step writes
     * different fields of the same item.
     */
    fun fillExchangeInfo(infoItem: ExchangeInfoItem) {
        loadOrderTypes(infoItem)
        applyBalance(infoItem)
        resolveLinkedSymbols(infoItem)
    }

    fun isScMainIndicatorsVisible(): Boolean {
        // Indicator visibility defaults to true when the key has never been stored.
        // mSharedPreferences must be assigned before any of these getters run.
        return mSharedPreferences.getBoolean("scMainIndicatorsVisible", true)
    }

    fun registerAccountListener() {
        // The forwarder is created once and kept. Later calls register that same instance again.
        if (accountListener == null) {
            accountListener = TradingEventForwarder(this)
        }
        accountListener?.let { webSocketRepository.addAccountListener(it) }
    }

    fun applyBalance(infoItem: ExchangeInfoItem) {
        infoItem.marketFees = OrdersRepository.getInstance().getMarketFees(infoItem)
    }

    fun isScSub1IndicatorsVisible(): Boolean {
        return mSharedPreferences.getBoolean("scSub1IndicatorsVisible", true)
    }

    fun cancelRefreshJob() {
        pollJob?.cancel()
    }

    fun resolveLinkedSymbols(infoItem: ExchangeInfoItem) {
        val quoteCurrency = MarketFormatUtils.quoteCurrencyForMarket(infoItem.marketSymbol)
        // All aliases are cleared first, so a lookup that finds nothing leaves an empty alias
        // rather than one left over from a previous market.
        infoItem.baseAlias = ""
        infoItem.quoteAlias = ""
        infoItem.secondaryAlias = ""
        if ("".length != 0) {
            val aliasInfo = findExchangeInfoOrNew(quoteCurrency, "", infoItem.marketSymbol)
            if (aliasInfo != null) {
                infoItem.baseAlias = aliasInfo.alias
                infoItem.isBaseAliasReversed = false
            } else {
                val fallbackAlias = findExchangeInfoOrNew("", quoteCurrency, infoItem.marketSymbol)
                if (fallbackAlias != null) {
                    infoItem.baseAlias = fallbackAlias.alias
                    infoItem.isBaseAliasReversed = true
                }
            }
        }
        if (!MarketFormatUtils.isFiatCurrency(infoItem.baseCurrency)) {
            // The direct pair is tried first. Only if it is missing is the reversed pair tried,
            // and the matching reversed flag records which direction was found.
            val quoteAliasInfo = findExchangeInfoOrNew(quoteCurrency, infoItem.quoteCurrency, infoItem.marketSymbol)
            if (quoteAliasInfo != null) {
                infoItem.quoteAlias = quoteAliasInfo.alias
                infoItem.isQuoteAliasReversed = false
            } else {
                val fallbackQuoteAlias = findExchangeInfoOrNew(infoItem.quoteCurrency, quoteCurrency, infoItem.marketSymbol)
                if (fallbackQuoteAlias != null) {
                    infoItem.quoteAlias = fallbackQuoteAlias.alias
                    infoItem.isQuoteAliasReversed = true
                }
            }
        }
        if (!MarketFormatUtils.isFiatCurrency(infoItem.quoteCurrency)) {
            var validSecondary = false
            val secondaryAliasInfo = findExchangeInfoOrNew(quoteCurrency, infoItem.baseCurrency, infoItem.marketSymbol)
            // A secondary alias counts only when the lookup matched an alias and the base currency
            // is not fiat. Otherwise the reversed pair is tried under the same conditions.
            if (secondaryAliasInfo != null && secondaryAliasInfo.hasMatchingAlias && !MarketFormatUtils.isFiatCurrency(infoItem.baseCurrency)) {
                infoItem.secondaryAlias = secondaryAliasInfo.alias
                infoItem.isSecondaryAliasReversed = false
                validSecondary = true
            }
            if (!validSecondary) {
                val fallbackSecondary = findExchangeInfoOrNew(infoItem.baseCurrency, quoteCurrency, infoItem.marketSymbol)
                if (fallbackSecondary != null && fallbackSecondary.hasMatchingAlias && !MarketFormatUtils.isFiatCurrency(infoItem.baseCurrency)) {
                    infoItem.secondaryAlias = fallbackSecondary.alias
                    infoItem.isSecondaryAliasReversed = true
                }
            }
        }
    }

    fun isScSub2IndicatorsVisible(): Boolean {
        return mSharedPreferences.getBoolean("scSub2IndicatorsVisible", true)
    }

    /**
     * Polling, the refresh job and the market listener stop regardless of how many listeners
     * remain. addCallback starts them again.
     */
    fun removeCallback(callback: StreamListener) {
        stopPolling()
        listeners.remove(callback)
        cancelRefreshJob()
        unregisterMarketListener()
    }

    fun loadOrderTypes(infoItem: ExchangeInfoItem) {
        val orderTypes = ArrayList<KTOrderType>()
        val currencies = OrdersRepository.getInstance().getCurrencyList(infoItem)
        for (currency in currencies) {
            val newOrderType = MarketFormatUtils.parseOrderType(currency)
            val ktType = KTOrderType(newOrderType)
            // OCO order types are dropped for spot-only markets. All other parsed types are kept
            // in currency-list order.
            if (infoItem.isSpotOnly && ktType.type == TradingConstants.OrderType.OCO) continue
            orderTypes.add(ktType)
        }
        infoItem.setOrderTypes(orderTypes)
        infoItem.tradingRules = OrdersRepository.getInstance().getTradingRules(infoItem)
    }

    fun isTradingModeSupported(tradingMode: String): Boolean {
        return webSocketRepository.isPrivateReady(tradingMode)
    }

    /**
     * Clearing callback makes the next registerMarketListener build a fresh listener object.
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
}
