package app.scalping

import android.content.SharedPreferences
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlinesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarkInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderBookItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTGetPositionInfoRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTKlinesRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTLastTradesRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarkInfoRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderBookRequest
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository
import app.listener.StreamListener
import app.listener.TradingEventSuspendListener
import app.util.TradingConstants.OrderSide
import app.util.TradingConstants.OrderType
import app.util.TradingConstants.TrailingStopType

/**
 * Gestore dello scalping
 */
class ScalpingManager constructor(
    private val tradingRepository: TradingRepository,
    private val webSocketRepository: WebSocketRepository
) {

    private lateinit var sharedPreferences: SharedPreferences
    
    // ========== LISTENER ==========
    private var listeners = ArrayList<StreamListener>()
    /**
     * These account callbacks receive position results and errors. Market stream events go to
     * listeners instead.
     */
    private var accountCallbacks = ArrayList<TradingEventSuspendListener>()
    
    // ========== DATI ATTUALI ==========
    private var exchangeInfo: ExchangeInfoItem? = null
    private var klines: KTKlinesList? = null
    private var ticker24h: KTTicker24hItem? = null
    private var markInfo: KTMarkInfoItem? = null
    private var lastTrades: KTLastTradesList? = null
    private var orderBook: KTOrderBookItem? = null
    private var tickerOrderBook: KTOrderBookItem? = null
    private var positionInfo: KTPositionInfoItem? = null

    /**
     * Recupera l'order book dal repository
     */
    suspend fun fetchOrderBook(isUpdate: Boolean) {
        // exchangeInfo must be set before any fetch, or the request build throws and the
        // repository is never called.
        val request = KTOrderBookRequest(exchangeInfo!!)
        val resource = tradingRepository.getOrderBook(request)
        if (resource is Resource.Success) {
            val orderBookItem = resource.data
            orderBook = orderBookItem
            // The fresh snapshot is stored before it is merged, so merge logic that reads
            // orderBook sees the new data.
            mergeOrderBook(orderBookItem)
            
            // Notify listeners
            if (isUpdate) {
                // Listeners are notified only on updates. An initial load just stores the data,
                // and the caller reads it later.
                listeners.forEach { it.onOrderBookUpdated(orderBookItem) }
            }
        } else if (resource is Resource.Failure) {
            // Failures are ignored
        }
    }

    /**
     * Recupera gli klines dal repository
     */
    suspend fun fetchKlines(isUpdate: Boolean) {
        val request = KTKlinesRequest(
            exchangeInfo!!,
            getChartInterval()
        )
        val resource = tradingRepository.getKlines(request)
        if (resource is Resource.Success) {
            val klinesList = resource.data
            klines = klinesList
            
            // The klines are kept even when isUpdate is false, so the chart can use them without a
            // second request.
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
            val lastTradesList = resource.data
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
            val markInfoItem = resource.data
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
        val request = KTGetPositionInfoRequest(exchangeInfo!!)
        val resource = tradingRepository.getPositionInfo(request)
        if (resource is Resource.Success) {
            val positionInfoItem = resource.data
            positionInfo = positionInfoItem
            
            if (isUpdate) {
                // showLoading is passed through unchanged so callbacks can decide whether to show
                // progress.
                accountCallbacks.forEach { it.onPositionUpdated(positionInfoItem, showLoading) }
            }
        } else if (resource is Resource.Failure) {
            // Position fetches are the only ones whose failures are reported. The error goes to
            // the account callbacks, while the market-data fetches drop failures silently.
            accountCallbacks.forEach { it.onError(resource.error) }
        }
    }

    /**
     * Recupera l'order book ridotto dal repository e aggiorna il ticker
     */
    suspend fun fetchOrderBookTicker(isUpdate: Boolean) {
        // This is the reduced book fetch, built with 7 as its second argument. It is kept apart
        // from orderBook so that ticker refreshes never overwrite the full book.
        val request = KTOrderBookRequest(exchangeInfo!!, 7)
        val resource = tradingRepository.getOrderBook(request)
        if (resource is Resource.Success) {
            val orderBookItem = resource.data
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

    fun setLastPostOnly(value: Boolean) { savePreference("scLastSelectedPostOnly", value) }

    fun setLastReduceOnly(value: Boolean) { savePreference("scLastSelectedReduceOnly", value) }

    fun setSellActivatePricePerc(value: String) { savePreference("scLastSelectedSellActivatePricePerc", value) }

    fun setSellLimitPricePerc(value: String) { savePreference("scLastSelectedSellLimitPricePerc", value) }

    /**
     * The enum name is stored so that getLastSelectedOrderType can restore it with valueOf.
     */
    fun setLastOrderType(item: OrderType) { savePreference("scLastSelectedOrderType", item.toString()) }

    fun setLastSelectedOrderSubType(value: TrailingStopType?, itemType: OrderType) {
        // A null value is saved as the text "null". When it is read back, valueOf fails and the
        // getter returns null, so null survives the round trip.
        savePreference("scLastSelectedOrderSubType_$itemType", value.toString())
    }

    fun saveLastSelectedSymbol() {
        // Symbol and trading mode are saved together, since one names the market only together
        // with the other.
        savePreference("lastScalpingSelectedSymbol", exchangeInfo!!.symbol)
        savePreference("lastScalpingSelectedTradingMode", exchangeInfo!!.tradingMode)
    }

    fun getLastSelectedLastOrderType(): String {
        // Reading a key that holds a non-string value throws ClassCastException. The catch turns
        // that, and any other failure, into an empty string.
        return try { sharedPreferences.getString("scLastSelectedLastOrderType", "") ?: "" } catch (ex : java.lang.Exception) { "" }
    }

    fun getLastSelectedOrderType(): OrderType {
        val defaultType = OrderType.LIMIT
        return try {
            // A stored name that matches no OrderType constant makes valueOf throw. The catch then
            // falls back to LIMIT, the same as when nothing is stored.
            OrderType.valueOf(sharedPreferences.getString("scLastSelectedOrderType", defaultType.toString()) ?: defaultType.toString())
        } catch (ex : java.lang.Exception) {
            OrderType.LIMIT
        }
    }

    fun getLastSelectedOrderSubType(itemType: OrderType): TrailingStopType? {
        return try {
            val type = sharedPreferences.getString("scLastSelectedOrderSubType_$itemType", null)
            // A missing or empty entry means no sub type was saved, and it is returned as null
            // without calling valueOf.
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
            // An unknown stored side falls back to BUY, both through the default and through the
            // catch.
            OrderSide.valueOf(sharedPreferences.getString("scLastSelectedOrderSide", defaultSide.toString()) ?: defaultSide.toString())
        } catch (ex : Exception) {
            OrderSide.BUY
        }
    }

    fun isLastPostOnly(): Boolean {
        // A wrong stored type or an uninitialised sharedPreferences ends up as false instead of
        // throwing.
        return try { sharedPreferences.getBoolean("scLastSelectedPostOnly", false) } catch (ex : Exception) { false }
    }

    fun isLastReduceOnly(): Boolean {
        return try { sharedPreferences.getBoolean("scLastSelectedReduceOnly", false) } catch (ex : Exception) { false }
    }

    fun isLastSelectedHidden(): Boolean {
        return try { sharedPreferences.getBoolean("scLastSelectedHidden", false) } catch (ex : Exception) { false }
    }

}
