package app.scalping

import android.content.SharedPreferences
import app.listener.StreamListener
import app.listener.TradingEventSuspendListener
import com.zalvelio.forbittrex.modules.main.presentation.Application
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlineItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlinesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradeValueItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarkInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalancesItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderBookItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ScalpingManager(

    private val websocketRepository: WebSocketRepository,

    private val apiRepository: TradingRepository,

    ) {
    var exchangeInfo2: ExchangeInfoItem? = null
    var callback: StreamListener? = null
    private var eventListener: TradingEventSuspendListener? = null
    private lateinit var mSharedPreferences: SharedPreferences
    private var accountCallbacks = ArrayList<TradingEventSuspendListener>()

    private var exchangeInfo: ExchangeInfoItem = ExchangeInfoItem()
    private var job: Job? = null
    private var pollJob: Job? = null
    private var listeners = ArrayList<TradingEventSuspendListener>()



    private var lastTrades = KTLastTradesList()
    private var ticker24h = KTTicker24hItem()
    private var lastTicker = KTTicker24hItem()
    private var latestTicker = KTTicker24hItem()
    private var markInfo = KTMarkInfoItem()
    private var orderBook = KTOrderBookItem()
    private var depthBook = KTOrderBookItem()
    private var marketInfo = KTMarketInfoItem()
    private var marketBalances = KTMarketBalancesItem()

    private var lastTradeValue = KTLastTradeValueItem()
    private var klines = KTKlinesList()
    private var klinesByKey = TreeMap<String, KTKlineItem>()
    var isLoading = false
    private val lastUpdateTime = 1000L

    private val throttleDelay = 500L
    private var connected = false;



    private fun initPreferences(){
        mSharedPreferences = Application.getContext().
            getSharedPreferences("my_user_plain_prefs.xml", 0)
    }

    private var itemCache = HashMap<String, KTKlineItem>()
    /**
     * This applies an incremental update to the running depthBook, then recomputes every level's
     * aggregate. Levels absent from the update are kept unchanged.
     */
    private fun mergeOrderBook(item: KTOrderBookItem){
        item.asks.forEach {
                entry -> val price = entry.key; val askItem = entry.value
            // A zero quantity in an update means the level is gone, so it is removed rather than
            // stored; this keeps depthBook holding only live levels.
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
        // Bids are walked from the highest price down, so each level's aggregate is the total
        // quantity at that price or better. For example, levels 100:2 and 99:3 give aggregates 2
        // and 5.
        depthBook.bids.descendingMap().forEach{ entry ->
            val anOrderItem = entry.value
            agAmount+=anOrderItem.quantity!!.toDouble()
            anOrderItem.quantityAggregate=agAmount
        }

        // Both lookups throw when depthBook has no bids, or no asks for spread1, so this runs only
        // safely after a merge left at least one level on each side.
        val spread = depthBook.bids.lastEntry().value.price!!.toDouble()/depthBook.bids.firstEntry().value.price!!.toDouble()
        val spread1 = depthBook.asks.firstEntry().value.price!!.toDouble()

        agAmount = 0.0
        // Asks iterate in ascending key order, so the aggregate grows away from the best ask. For
        // example, levels 101:1 and 102:4 give aggregates 1 and 5.
        depthBook.asks.forEach{ entry ->
            val anOrderItem = entry.value
            agAmount = anOrderItem.quantity!!.toDouble()+agAmount
            anOrderItem.quantityAggregate=agAmount

        }
    }

    /**
     * Types other than String, Int, Long, Float and Boolean, including null, are skipped, and
     * apply() still commits an empty edit.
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

    fun isOrdersViewVisible(): Boolean{
        return mSharedPreferences.getBoolean("scOrdersViewVisible", false)
    }



    fun stopWebSocketFeed() {
        websocketRepository.onNetworkAvailable()

    }

    fun subscribeToExchange(){
        websocketRepository.setCurrentInfoItem(exchangeInfo)
    }



    /**
     * This defaults to true when the key was never saved, unlike the other flags here, which
     * default to false.
     */
    fun isPriceProtectionOn(): Boolean{
        return mSharedPreferences.getBoolean("scPriceProtection", true)
    }

    fun stopPolling() {
        // Only job is cancelled here; pollJob keeps running, so the refresh loop is not stopped by
        // this call.
        job?.cancel()

    }

    private val timeoutMs = 1000L
    fun startRefreshLoop() {
        // Only one refresh loop runs at a time, so a second call while the loop is active does
        // nothing.
        if (pollJob?.isActive == true) return

        // Each pass takes about four seconds of delays, and market info is fetched four times per
        // pass. Chart data is refetched only while the public socket is down, as a fallback.
        pollJob = CoroutineScope(Dispatchers.Default).launch {
            while (isActive) {

                delay(timeoutMs)
                fetchMarketInfo(byWebsockets = false)
                delay(timeoutMs)


                if(connected){
                    fetchLastTrades(byWebsockets = false)
                }

                fetchMarketInfo(byWebsockets = false)



                if(!websocketRepository.isPublicConnected()) {
                    refreshChartData()
                }

                delay(timeoutMs)
                fetchMarketInfo(byWebsockets = false)

                delay(timeoutMs)
                fetchMarketInfo(byWebsockets = false)
                if(connected){
                    fetchLastTrades(byWebsockets = false)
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

    fun hasActiveOrders(): Boolean {
        return OrdersRepository.getInstance().isTradingReady()
    }

    private var positionInfo: KTPositionInfoItem? = null

    /**
     * initPreferences must run first because mSharedPreferences is lateinit, and the getters below
     * would throw before it is set.
     */
    init {
        initPreferences()
        reloadExchangeInfo()
        setupListeners()
        refreshOpenOrders()
    }


}
