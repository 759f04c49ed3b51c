package app.scalping

import android.content.SharedPreferences
import app.listener.StreamListener
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.common.domain.model.Resource.Failure
import com.zalvelio.forbittrex.modules.common.domain.model.Resource.Success
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlinesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradeValueItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTScalpingParamType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCheckAPICredentialsRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTClosedOrdersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTClosedPositionsRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTicker24hRequest
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository
import kotlinx.coroutines.Job
import app.util.MarketFormatUtils
import app.util.TradingConstants
import app.util.TradingConstants.OrderSide
import app.util.TradingConstants.OrderType
import java.util.ArrayList

class ScalpingManager(
    private var exchangeInfo: ExchangeInfoItem,
    private val tradingRepository: TradingRepository,
    private val webSocketRepository: WebSocketRepository,
    private var callback: StreamListener?
) {

    private lateinit var mSharedPreferences: SharedPreferences
    private var listeners = ArrayList<StreamListener>()
    private var accountCallbacks: ArrayList<Any>? = null
    private var ticker24h: KTTicker24hItem? = null
    private var latestTicker: KTTicker24hItem? = null
    private var lastTradeValue = KTLastTradeValueItem()
    private var positionInfo: KTPositionInfoItem? = null
    private var klines: KTKlinesList? = null
    private val lastUpdateTime: Long = 0
    private val timeoutMs: Long = 10000
    private var job: Job? = null

    
    /**
     * mSharedPreferences must be assigned before any getter or setter here runs, or the lateinit
     * access throws.
     */
    fun getBuyPricePerc(): String {
        val preset = getScalpingParam(KTScalpingParamType.PRESET_BUY_PRICE_INCR) as String
        // The stored default is the negated preset formatted in full digits, so a preset of "0.5"
        // yields a default below zero for this buy offset.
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

    /**
     * Unlike the other buy offsets, this default is the preset string as is, not negated.
     */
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
        // The default comes from the sell preset, not the buy preset used by the other buy
        // offsets.
        val defaultValue = getScalpingParam(KTScalpingParamType.PRESET_SELL_PRICE_INCR) as String
        return mSharedPreferences.getString("scLastSelectedBuyTPPricePerc", defaultValue) ?: defaultValue
    }

    /**
     * Client order ids are assigned before sending, so the stream can match updates for this order
     * as soon as they arrive.
     */
    suspend fun placeOrder(request: KTOrderRequest, updateTrackedOrders: Boolean): Resource<*> {
        request.clientOrderId = OrdersRepository.getInstance().getRegularClientOrderId(request.infoItem.tradingMode)
        if (updateTrackedOrders) {
            webSocketRepository.addClientOrderId(request.clientOrderId)
        }

        // OCO orders carry two legs, each needing its own id; when tracking is on, both ids are
        // registered before the request is sent.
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
     * The ticker is stored whether or not listeners are notified; a missing symbol or unresolved
     * exchange info leaves the previous ticker unchanged.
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
     * Any read error, such as the key holding a non-boolean value, is treated as not selected.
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
     * Always returns Success; every lookup failure is reported as 0.0, and stable coins are fixed
     * at 1.0 without any request.
     */
    suspend fun getUsdValue(infoItem: ExchangeInfoItem): Success<Double> {
        if (TradingConstants.STABLE_COINS.contains(infoItem.baseCoin)) return Success(1.0)
        else if (infoItem.baseCoin == "BTC") {
            // A price of 0.0 marks the last trade value as not yet loaded, so it is fetched once
            // and then reused; a stale nonzero value is never refreshed here.
            if (lastTradeValue.price == 0.0) updateLastTradeValue()
            return Success(lastTradeValue.price)
        } else {
            // A direct pair for the market is preferred; when it exists but the ticker call fails,
            // 0.0 is returned without trying the BTC route.
            val exchange = findExchangeInfo(infoItem.market, infoItem.tradingMode)
            if (exchange != null) {
                val tickerResult = tradingRepository.getTicker24h(KTTicker24hRequest(exchange))
                if (tickerResult is Success) {
                    return Success(tickerResult.value.lastPrice)
                } else return Success(0.0)
            }
            // No direct pair: price the coin in BTC and convert with the last BTC trade value
            val btcCoinItem = findExchangeInfoOrNew("BTC", infoItem.market, exchangeInfo.tradingMode)
            // Reached only when no direct pair exists; a non-tradable or unknown BTC pair yields
            // 0.0 rather than a failure, so callers must treat 0.0 as "price unknown".
            if (btcCoinItem != null && btcCoinItem.isTradable) {
                val tickerResult = tradingRepository.getTicker24h(KTTicker24hRequest(btcCoinItem))
                if (tickerResult is Success) {
                    if (lastTradeValue.price == 0.0) updateLastTradeValue()
                    // The coin is priced in BTC and converted, e.g. 0.00002 BTC at a last BTC
                    // trade of 60000 gives 1.2.
                    return Success(tickerResult.value.lastPrice * lastTradeValue.price)
                } else return Success(0.0)
            } else return Success(0.0)
        }
    }

    fun setOrderSide(item: OrderSide) {
        savePreference("scLastSelectedOrderSide", item.toString())
    }
}
