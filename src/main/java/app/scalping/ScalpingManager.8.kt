package app.scalping

import android.content.SharedPreferences
import app.core.AppSettings
import app.listener.StreamListener
import app.util.TradingConstants
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTScalpingParamType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarketParametersItemRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOpenOrdersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderDetailRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderTradesRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTicker24hRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateLeverageRequest
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository

class ScalpingManager(
    private val webSocketRepository: WebSocketRepository,
    private val tradingRepository: TradingRepository
) {

    // Selected exchange info for current trading pair
    private var exchangeInfo: ExchangeInfoItem = ExchangeInfoItem()
    
    // Exchange info of the main market for the selected quote asset
    private var exchangeInfo2: ExchangeInfoItem? = null

    fun findExchangeInfoOrNew(excluding: String?, quoteSymbol: String?, symbol: String?): ExchangeInfoItem {
        val ordersRepository = OrdersRepository.getInstance()
        val found = ordersRepository.findItem(excluding, quoteSymbol, symbol, false, false)
        // Never returns null. Callers get an empty ExchangeInfoItem when nothing matches.
        return found ?: ExchangeInfoItem()
    }

    // Listeners
    private var listeners = ArrayList<StreamListener>()

    // Streams state
    private var connected = false

    // Shared Preferences for persistence
    private lateinit var mSharedPreferences: SharedPreferences

    // State variables
    private var latestTicker: KTTicker24hItem? = null

    private var lastTicker: KTTicker24hItem? = null

    fun setSelectedExchangeInfo(newItem: ExchangeInfoItem, force: Boolean) {
        // Nothing to do when the same market is selected again, unless forced
        if (!force && exchangeInfo.matches(newItem)) {
            return
        }
        // Assign first: refreshMainMarketInfo reads exchangeInfo.quoteAsset, so moving this lower
        // would resolve the main market from the previous pair.
        exchangeInfo = newItem

        fillExchangeInfo(newItem)

        refreshMainMarketInfo()
        // Market data is cleared before tickers are fetched and streams subscribed, so leftovers
        // from the old pair are not mixed with data for the new one.
        resetMarketData()
        fetchAllTickers()
        subscribeToExchange()

        saveScalpingSelection()
        // This stores the quote asset, not the pair symbol, under saveSelectedSymbol.
        AppSettings.getInstance().saveSelectedSymbol(newItem.quoteAsset)
    }

    fun getStopTriggerType(): TradingConstants.PriceType {
        // A stored name that matches no PriceType makes valueOf throw, and so does reading
        // preferences before mSharedPreferences is assigned. Both cases fall back to LAST instead
        // of failing.
        return try {
            val name =
                mSharedPreferences.getString("scLastSelectedStopTriggerType", TradingConstants.PriceType.LAST.toString())
            TradingConstants.PriceType.valueOf(name ?: TradingConstants.PriceType.LAST.toString())
        } catch (e: Exception) {
            TradingConstants.PriceType.LAST
        }
    }

    fun getTimeInForce(): TradingConstants.TimeInForce {
        // Same fallback as the stop trigger type: an unknown or unreadable stored value yields
        // GTC.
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

    fun setScalpingParam(type: KTScalpingParamType, value: Any) {
        // These strings are persistence keys. Renaming one orphans the value users already saved
        // under it.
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

    fun isLegacyModeEnabled(): Boolean {
        // Always false, so callers never take the legacy path.
        return false
    }


    /**
     * exchangeInfo2 is replaced on every call and never reused from a previous pair.
     */
    fun refreshMainMarketInfo() {
        val mainMarketSymbol =
            AppSettings.getInstance().getMainMarketSymbol(exchangeInfo.quoteAsset)
        exchangeInfo2 = findOrCreateExchangeInfo(mainMarketSymbol, exchangeInfo.quoteAsset)
    }

    suspend fun loadTicker24h(forceNotify: Boolean) {
        val symbol = exchangeInfo.symbol
        // Without a symbol there is nothing to request, so lastTicker keeps its previous value.
        if (symbol == null || symbol.isEmpty()) return

        val infoItem: ExchangeInfoItem = findOrCreateExchangeInfo(symbol, exchangeInfo.quoteAsset) ?: return
        
        // On a non-success response lastTicker is left unchanged and listeners are not called.
        val response = tradingRepository.getTicker24h(KTTicker24hRequest(infoItem))
        if (response is Resource.Success) {
            val ticker = response.value as KTTicker24hItem
            // lastTicker is refreshed on every success. Listeners hear about it only when
            // forceNotify is set.
            lastTicker = ticker
            if (forceNotify) {
                listeners.forEach { it.onTicker24hUpdated(ticker) }
            }
        }
    }

    fun findOrCreateExchangeInfo(symbol: String, quoteSymbol: String?): ExchangeInfoItem? {
        val ordersRepository = OrdersRepository.getInstance()
        var item = ordersRepository.findExchangeInfo(symbol, quoteSymbol)
        // An unknown symbol yields a blank item rather than null. The blank item still goes
        // through fillExchangeInfo like a found one.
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


    suspend fun fetchOpenOrders(req: KTOpenOrdersRequest): Resource<*> {
        return tradingRepository.getOpenOrders(req)
    }

    suspend fun fetchOrderTrades(req: KTOrderTradesRequest): Resource<*> {
        return tradingRepository.getOrderTrades(req)
    }

    suspend fun fetchOrderDetail(req: KTOrderDetailRequest): Resource<*> {
        return tradingRepository.getOrderDetail(req)
    }

    suspend fun updateLeverage(req: KTUpdateLeverageRequest): Resource<*> {
        return tradingRepository.updateLeverage(req)
    }

    fun getOrderDetailItems(order: KTOrderDetailItem): ArrayList<*> {
        return tradingRepository.buildOrderDetails(order)
    }

    fun setChartInterval(value: TradingConstants.KlineInterval) {
        // Stored as the enum's toString(), so any reader must parse that same text back.
        savePreference("lastSelectedChartIntervalValue", value.toString())
    }

    fun setChartType(value: TradingConstants.OrderBookStream) {
        savePreference("lastSelectedChartTypeValue", value.toString())
    }

}
