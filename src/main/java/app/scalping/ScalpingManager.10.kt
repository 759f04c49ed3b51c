package app.scalping

import android.content.SharedPreferences
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlinesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradeValueItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarkInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalancesItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderBookItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTScalpingParamType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTScalpingParamTypeValue
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTScalpingParamsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTUserFiatInfo
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdatePositionModeRequest
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository

import app.core.AppSettings

import chart.ChartConfig
import chart.ChartConstants

import java.util.ArrayList
import java.util.TreeMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ScalpingManager(
    private val webSocketRepository: WebSocketRepository,
    private val tradingRepository: TradingRepository,
    private val intervalMillis: Long
) {

    private lateinit var mSharedPreferences: SharedPreferences

    private var job: Job? = null
    private var pollJob: Job? = null
    private var connected: Boolean = false;
    private var isLoading : Boolean = false;

    private var listeners: ArrayList<Any> = ArrayList()

    private var exchangeInfo2: ExchangeInfoItem? = null
    private var exchangeInfo: ExchangeInfoItem = ExchangeInfoItem()

    private var accountCallbacks: ArrayList<String> = ArrayList()

    private lateinit var klines: KTKlinesList
    private var klinesByKey: TreeMap<Any, Any> = TreeMap()

    private lateinit var lastTrades: KTLastTradesList
    private lateinit var ticker24h: KTTicker24hItem
    private lateinit var lastTicker: KTTicker24hItem
    private lateinit var latestTicker: KTTicker24hItem
    private lateinit var markInfo: KTMarkInfoItem
    private lateinit var orderBook: KTOrderBookItem
    private lateinit var depthBook: KTOrderBookItem

    private lateinit var marketInfo: KTMarketInfoItem
    private lateinit var marketBalances: KTMarketBalancesItem

    private lateinit var positionInfo: KTPositionInfoItem
    private lateinit var lastTradeValue: KTLastTradeValueItem

    /**
     * Stops every stream, cancels polling and drops all cached market state so the next load
     * starts from empty items. Every lateinit field is reassigned here, so calling reset() before
     * any getter keeps them from throwing UninitializedPropertyAccessException.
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
        // Built from the current exchangeInfo, so a change of exchangeInfo only reaches
        // positionInfo after reset() or resetMarketState().
        positionInfo = KTPositionInfoItem(exchangeInfo)
        // Cleared in place rather than replaced, so any holder of this map sees it empty.
        klinesByKey.clear()
    }

    /**
     * Each getScalpingParam result is cast unchecked, so a stored value of the wrong type throws
     * ClassCastException and aborts the whole build. Only the two enum fields below are guarded.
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

        // A missing, non-string or unknown value is swallowed and the field keeps the default from
        // KTScalpingParamsItem().
        try {
            scalpingParams.incrementButtonsTypeValue = KTScalpingParamTypeValue.valueOf(getScalpingParam(KTScalpingParamType.INCREMENT_BUTTONS_TYPE) as String);
        } catch (e: Exception) {}

        try {
            scalpingParams.incrementButtonsPercStep = KTScalpingParamTypeValue.valueOf(getScalpingParam(KTScalpingParamType.INCREMENT_PERC_STEP) as String);
        } catch (e: Exception) {}

        return scalpingParams;
    }

    /**
     * Passes the repository result through unchanged for both success and failure.
     */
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
     * Falls back to the fourth entry of SC_CHART_INTERVAL_TYPES when the key is absent or
     * fromString throws. Reading before mSharedPreferences is set also throws, and that lands on
     * the same default.
     */
    fun getLastSelectedChartInterval(): ChartConfig.ChartInterval {
        // index 3 is the default tick interval
        val defaultValue = ChartConstants.SC_CHART_INTERVAL_TYPES[3]
        var value = defaultValue
        try {
            // getString may return null for a stored null, hence the second fallback to the
            // default string.
            val valueStr = mSharedPreferences.getString("lastSelectedChartIntervalValue", defaultValue.toString()) ?: defaultValue.toString()
            value = ChartConfig.ChartInterval.fromString(valueStr)
        } catch (e: Exception) {}
        return value
    }

    /**
     * Runs in order, with mark info fetched only when the exchange provides it. Each call is
     * suspended in turn, so the order book ticker is requested last.
     */
    suspend fun loadMarketData() {
        fetchTicker24h(true)
        if (exchangeInfo.hasMarkInfo()) {
            fetchMarkInfo(true)
        }
        fetchOrderBookTicker(true)
    }

    fun setChartOrderBookViewVisible(value: Boolean) {
        savePreference("scChartOrderBookViewVisible", value);
    }

    /**
     * Any parse failure, including a name that is no longer a ChartType constant, yields KLINES.
     */
    fun getLastSelectedChartType(): ChartConfig.ChartType {
        lateinit var value: ChartConfig.ChartType
        try {
            val valueStr = mSharedPreferences.getString("lastSelectedChartTypeValue", ChartConfig.ChartType.KLINES.toString())
            value = ChartConfig.ChartType.valueOf(valueStr ?: ChartConfig.ChartType.KLINES.toString())
        } catch (e: Exception) {
            value = ChartConfig.ChartType.KLINES
        }
        return value
    }

    fun setChartViewVisible(value: Boolean) {
        savePreference("scChartViewVisible", value);
    }

    /**
     * Rate and symbol are both looked up by the current fiat name, so all three values refer to
     * the same fiat at call time.
     */
    fun getUserFiatInfo(): KTUserFiatInfo {
        val fiatName = AppSettings.getInstance().getFiatName();
        val fiatSymbol = AppSettings.getInstance().getFiatSymbol(fiatName);
        val fiatRate = CurrenciesRepository.getInstance().getFiatRate(fiatName);
        return KTUserFiatInfo(fiatName,fiatSymbol,fiatRate);
    }

    /**
     * Launched on a new scope that is never kept, so it cannot be cancelled by reset().
     * klinesByKey is cleared off the caller's thread before the fetch refills it.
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

    /**
     * Defaults to false when the key was never written.
     */
    fun isAmountQuoteEnabled(): Boolean {
        return mSharedPreferences.getBoolean("scAmountQuoteEnabled", false);
    }

    /**
     * Narrower than reset(): only the private stream, account callbacks, balances and position are
     * dropped, and public market data and klines stay.
     */
    fun resetMarketState() {
        webSocketRepository.stopPrivateStream()

        accountCallbacks.clear()

        marketBalances = KTMarketBalancesItem()
        // Rebuilt for the same reason as in reset(), so the position keeps matching the current
        // exchangeInfo.
        positionInfo = KTPositionInfoItem(exchangeInfo)
    }

    fun setSub1IndicatorsVisible(value: Boolean) {
        savePreference("scSub1IndicatorsVisible", value);
    }

}
