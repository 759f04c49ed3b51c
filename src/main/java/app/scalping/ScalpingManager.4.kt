package app.scalping

import android.content.SharedPreferences
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradeValueItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalancesItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTScalpingParamType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCancelOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTicker24hRequest
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.util.MarketFormatUtils
import app.util.TradingConstants.STABLE_COINS

class ScalpingManager (
) {

    // Private members
    private lateinit var mSharedPreferences: SharedPreferences
    private var job: Job? = null
    private var connected = false
    private var isLoading = false
    private val webSocketRepository: WebSocketRepository
    private val tradingRepository: TradingRepository
    private val lastUpdateTime: Long
    private val timeoutMs: Long

    private var exchangeInfo: ExchangeInfoItem
    private var ticker24h: KTTicker24hItem
    private var lastTicker: KTTicker24hItem
    private var latestTicker: KTTicker24hItem
    private var lastTradeValue: KTLastTradeValueItem

    // Public methods
    fun setScAmountQuoteEnabled(enabled: Boolean) {
        savePreference("scAmountQuoteEnabled", enabled)
    }

    fun getCredentials(tradingMode: String, accountIndex: Int): APICredentials = tradingRepository.buildCredentials(tradingMode, accountIndex)

    fun setTradingEnabled(enabled: Boolean) {
        // Repeated calls with the same flag are ignored, so the socket is started or stopped once
        // per change.
        if (enabled == isLoading) return
        isLoading = enabled
        if (enabled) {
            webSocketRepository.onStart()
            // The order book fetch runs on a new scope that nothing keeps, so it is never
            // cancelled by this class.
            CoroutineScope(Dispatchers.Default).launch { fetchOrderBook(true) }
        } else webSocketRepository.onStop()
    }

    fun findExchangeInfo(coin: String, tradingMode: String): ExchangeInfoItem? {
        // Stable coins have no exchange info and give null.
        if (coin in STABLE_COINS) return null
        var result: ExchangeInfoItem? = null
        
        val ticker1 = findExchangeInfoOrNew(MarketFormatUtils.quoteCurrencyForMarket(tradingMode), coin, tradingMode)
        // The coin is first tried as the base against the market's quote currency; only if that
        // fails is it tried the other way round, and that match is marked selected.
        if (ticker1.baseAsset == coin) result = ticker1
        
        if (result == null) {
            val ticker2 = findExchangeInfoOrNew(coin, MarketFormatUtils.quoteCurrencyForMarket(tradingMode), tradingMode)
            if (ticker2.coin == coin) {
                ticker2.setSelected(true)
                result = ticker2
            }
        }
        return result
    }

    fun reload() { resetMarketData(); fetchAllTickers() }

    fun setRepricingEnabled(enabled: Boolean) {
        connected = enabled
        CoroutineScope(Dispatchers.Default).launch {
            fetchLastTrades(true)
        }
    }

    /**
     * Returns 0.0 when no price can be found, so callers cannot tell an unknown price from a real
     * zero. Stable coins count as 1.0 and BTC uses the last trade value, fetched once if still
     * 0.0.
     */
    suspend fun getCoinPrice(coin: String): Double {
        if (coin in STABLE_COINS) return 1.0
        if (coin == "BTC") {
            if (lastTradeValue.price == 0.0) updateLastTradeValue()
            return lastTradeValue.price
        }
        if (exchangeInfo.isInverse && lastTradeValue.price > 0.0) return lastTradeValue.price
        if (exchangeInfo.baseCoin == coin && exchangeInfo.quoteCoin in STABLE_COINS) {
            return if (ticker24h.lastPrice > 0.0) ticker24h.lastPrice else 0.0
        }
        if (exchangeInfo.baseCoin == coin && "BTC" == exchangeInfo.quoteCoin) {
            // A base/BTC pair is converted through the BTC price, e.g. 0.002 BTC at 50000 gives
            // 100.0; either price at 0.0 gives 0.0.
            return if (ticker24h.lastPrice > 0.0 && lastTradeValue.price > 0.0) ticker24h.lastPrice * lastTradeValue.price else 0.0
        }
        
        val altInfo = findExchangeInfoOrNew(MarketFormatUtils.quoteCurrencyForMarket(exchangeInfo.tradingMode), coin, exchangeInfo.tradingMode)
        if (altInfo != null) {
            // Cached tickers are checked before a network request, so a matching symbol returns a
            // possibly stale last price.
            if (lastTicker.symbol == altInfo.symbol) return lastTicker.lastPrice
            if (latestTicker.symbol == altInfo.symbol) return latestTicker.lastPrice
            val res = tradingRepository.getTicker24h(KTTicker24hRequest(altInfo))
            if (res is Resource.Success) return res.value.lastPrice
        }
        
        // Fall back to the coin's BTC pair converted with the BTC price
        val btcInfo = findExchangeInfoOrNew("BTC", coin, exchangeInfo.tradingMode) ?: return 0.0
        val res = tradingRepository.getTicker24h(KTTicker24hRequest(btcInfo))
        if (res !is Resource.Success) return 0.0
        
        // The BTC price is fetched only after the ticker request succeeds, so a failed request
        // costs one call instead of two.
        if (lastTradeValue.price == 0.0) updateLastTradeValue()
        return res.value.lastPrice * lastTradeValue.price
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
            if (exchangeInfo.isHedgeModeSupported) {
                async { }
            }
        }
    }

    /**
     * The flag is passed straight through as the paused state, so true pauses the socket.
     */
    fun setWebSocketActive(active: Boolean) { webSocketRepository.setPaused(active) }

    fun refreshAfterDelay(delay: Long) {
        CoroutineScope(Dispatchers.Default).launch { }
    }

    val selectedItem: ExchangeInfoItem get() = exchangeInfo

    var scLastSelectedBuyActivatePricePerc: String get() {
        // The default is the negated preset buy increment, so a preset of "1.5" gives "-1.5"; a
        // stored value always wins over it.
        val defaultValue = (getScalpingParam(KTScalpingParamType.PRESET_BUY_PRICE_INCR) as String).let { MarketFormatUtils.formatFullDigits(MarketFormatUtils.parseNegatedDouble(it)) }
        return mSharedPreferences.getString("scLastSelectedBuyActivatePricePerc", defaultValue) ?: defaultValue
    } set(value) { savePreference("scLastSelectedBuyActivatePricePerc", value) }

    suspend fun fillBalancePrices(balances: KTMarketBalancesItem): KTMarketBalancesItem {
        // The balance is checked for null by the safe call before the forced unwrap runs, so a
        // missing balance is skipped.
        balances.quoteBalance?.setFiatPrice(getCoinPrice(balances.quoteBalance!!.coin))
        balances.baseBalance?.setFiatPrice(getCoinPrice(balances.baseBalance!!.coin))
        return balances
    }

    var scLastSelectedBuyLimitPricePerc: String get() {
        val defaultValue = (getScalpingParam(KTScalpingParamType.PRESET_BUY_PRICE_INCR) as String).let { MarketFormatUtils.formatFullDigits(MarketFormatUtils.parseNegatedDouble(it)) }
        return mSharedPreferences.getString("scLastSelectedBuyLimitPricePerc", defaultValue) ?: defaultValue
    } set(value) { savePreference("scLastSelectedBuyLimitPricePerc", value) }

    /**
     * Both outcomes are returned unchanged; failures are not thrown.
     */
    suspend fun cancelOrder(request: KTCancelOrderRequest) = tradingRepository.cancelOrder(request).let { when (it) {
        is Resource.Success -> it
        is Resource.Failure -> it
    } }

    fun setScLastSelectedBuyPricePerc(value: String) { savePreference("scLastSelectedBuyPricePerc", value) }
}
