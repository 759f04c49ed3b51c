package app.scalping

import android.content.SharedPreferences
import app.core.AppSettings
import app.listener.StreamListener
import app.listener.TradingEventSuspendListener
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradeValueItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarkInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalancesItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketInfoType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderBookItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTScalpingParamType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarketBalancesRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarketInfoItemRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTicker24hRequest
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository
import kotlinx.coroutines.Job
import app.util.MarketFormatUtils
import app.util.PriceCache
import app.util.TradingConstants
import app.util.PriceType
import app.util.TimeInForce

/**
 * Holds the selected market's ticker, order book, market info and balances, and pushes changes to
 * registered StreamListener instances. Market-bound fetches read mInfoItem, and most getters read
 * mSharedPreferences; both are lateinit, so these calls throw until they are assigned.
 */
class ScalpingManager(webSocketRepository: WebSocketRepository, tradingRepository: TradingRepository, lastUpdateTime: Long, timeoutMs: Long) {

    private val webSocketRepository: WebSocketRepository
    private val tradingRepository: TradingRepository
    private val lastUpdateTime: Long
    private val timeoutMs: Long

    init {
        this.webSocketRepository = webSocketRepository
        this.tradingRepository = tradingRepository
        this.lastUpdateTime = lastUpdateTime
        this.timeoutMs = timeoutMs
    }

    private var isLoading = false
    private var job: Job? = null

    private lateinit var mSharedPreferences: SharedPreferences
    private var exchangeInfo2: ExchangeInfoItem? = null
    private var callback: StreamListener? = null
    private var accountListener: TradingEventSuspendListener? = null
    private lateinit var mInfoItem: ExchangeInfoItem


    private lateinit var listeners: ArrayList<StreamListener>
    private var accountCallbacks: ArrayList<TradingEventSuspendListener>? = null
    private var lastTrades: KTLastTradesList? = null
    private lateinit var ticker24h: KTTicker24hItem
    private lateinit var lastTicker: KTTicker24hItem
    private lateinit var latestTicker: KTTicker24hItem
    private var markInfo: KTMarkInfoItem? = null
    private var orderBook: KTOrderBookItem? = null
    private var depthBook: KTOrderBookItem? = null
    private var marketInfo: KTMarketInfoItem? = null
    private var marketBalances: KTMarketBalancesItem? = null
    private var lastTradeValue: KTLastTradeValueItem? = null


    fun getSelectedInfoItem(): ExchangeInfoItem {
        lateinit var infoItem: ExchangeInfoItem
        var item: ExchangeInfoItem? = null
        val symbol: String? = mSharedPreferences.getString("lastScalpingSelectedSymbol", null)
        if (symbol != null && symbol.isNotEmpty()) {
            // The first entry of AVAILABLE_SCALPING_TRADING_MODES is the fallback mode, so that
            // list must not be empty or first() throws.
            val mode = TradingConstants.AVAILABLE_SCALPING_TRADING_MODES
            var selectedTradingMode = mSharedPreferences.getString("lastScalpingSelectedTradingMode", mode.first())
            // A saved mode that is no longer in the available list is replaced by the first mode,
            // so a stale preference cannot select an unsupported mode.
            if (!mode.contains(selectedTradingMode)) {
                selectedTradingMode = mode.first()
            }
            item = findOrCreateExchangeInfo(symbol, selectedTradingMode)
        }
        // Also reached when a saved symbol exists but cannot be resolved in its mode. In that case
        // the default symbol of the first mode is used, not the saved mode.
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

    fun getSellActivatePricePerc(): String {
        val default = getScalpingParam(KTScalpingParamType.PRESET_SELL_PRICE_INCR) as String
        // The getString result is nullable on the platform interface, so the elvis operator keeps
        // the non-null return type even if the stored value is null.
        return mSharedPreferences.getString("scLastSelectedSellActivatePricePerc", default) ?: default
    }

    /**
     * ticker24h is lateinit and is updated in place, never replaced, so it must already be
     * assigned before the first call. A failed response leaves the previous values and does not
     * notify listeners.
     */
    suspend fun fetchTicker24h(notify: Boolean) {
        val response = this.tradingRepository.getTicker24h(KTTicker24hRequest(mInfoItem))

        if (response is Resource.Success) {
            val t = (response as Resource.Success<KTTicker24hItem>).value
            // Updating in place keeps any holder of the same ticker24h object current, and
            // fetchMarketInfo reads its volume and high/low values.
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
     * Only the BTC price for the market kind (futures or exchange) is taken from PriceCache, not
     * the price of the selected symbol. Nothing changes while exchangeInfo2 is null.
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
     * reset is passed through to the repository unchanged.
     */
    suspend fun fetchMarketBalances(notify: Boolean, reset: Boolean) {
        val response = this.tradingRepository.getMarketBalances(KTMarketBalancesRequest(mInfoItem), reset)

        if (response is Resource.Success) {
            val t = (response as Resource.Success<KTMarketBalancesItem>).value
            // The stored balances go through fillBalancePrices, but listeners receive the unfilled
            // response object t.
            marketBalances = this.fillBalancePrices(t)

            if (notify) {
                for (listener in listeners) {
                    listener.onMarketBalancesLoaded(t)
                }
            }
        } else if (response is Resource.Failure) {
            // Only a notifying call clears marketBalances to an empty item. A silent failure keeps
            // the last loaded balances.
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

    /**
     * The default is the negated sell price increment, e.g. a preset "1.5" becomes "-1.5", so a
     * stop sits below the reference price while the limit and take-profit defaults stay positive.
     */
    fun getSellStopPricePerc(): String {
        val defaultValue = MarketFormatUtils.formatFullDigits(
            MarketFormatUtils.parseNegatedDouble(getScalpingParam(KTScalpingParamType.PRESET_SELL_PRICE_INCR) as String)
        )
        return mSharedPreferences.getString("scLastSelectedSellStopPricePerc", defaultValue) ?: defaultValue
            }

    /**
     * Fields are filled only for the info types the response reports as available. The VOLUME_24H
     * and HIGH_LOW_24H branches read ticker24h, so fetchTicker24h should run first or these show
     * stale or zero values.
     */
    suspend fun fetchMarketInfo(notify: Boolean) {
        val response = this.tradingRepository.getMarketInfo(KTMarketInfoItemRequest(mInfoItem))

        if (response is Resource.Success) {
            val priceDecimals: Int = mInfoItem.priceDecimals()
            val info: KTMarketInfoItem = (response as Resource.Success<KTMarketInfoItem>).value

            val infoTypes: List<KTMarketInfoType> = info.getAvailableInfo()

            // Any exception inside the loop stops filling the remaining fields, but the partly
            // filled info is still stored and sent to listeners.
            try {
                // get only 'info' that is available for the current trading exchange info item
                for (t in infoTypes) {
                    when (t) {
                        KTMarketInfoType.CONTRACT_SIZE -> {
                            // For coin-margined markets the contract size is multiplied by the
                            // symbol's cached price and rounded, e.g. size 100 at price 0.01 gives
                            // 1.
                            if (mInfoItem.isCoinMargined()) {
                                // coin-margined: contract size is converted with the current price of the symbol
                                val multiplierInUSD = mInfoItem.contractSize()
                                val btcValue = PriceCache.lookup.getPrice(mInfoItem.symbol(),
                                    mInfoItem.tradingMode()
                                )
                                val btcAmount =
                                    MarketFormatUtils.multiplyRounded(multiplierInUSD, btcValue)
                                info.setContractSize(btcAmount)
                            } else {
                                info.setContractSize(mInfoItem.contractSize())
                            }
                            info.setContractSizeCurrency(mInfoItem.contractCurrency())
                        }
                        KTMarketInfoType.FUNDING_RATE -> {
                            info.setFundingRateTS(
                                mInfoItem.fundingRateTs()
                            )
                            info.setFundingRateValue(
                                mInfoItem.fundingRateValue()
                            )
                        }
                        KTMarketInfoType.QUOTE_CURRENCY -> info.setQuoteCurrency(
                            mInfoItem.quoteCurrency() ?: ""
                        )
                        KTMarketInfoType.CURRENCY_NAME -> info.setCurrencyName(
                            mInfoItem.currencyName() ?: ""
                        )
                        KTMarketInfoType.VOLUME_24H -> {
                            // A zero or negative volume leaves the field unset instead of showing
                            // "0".
                            if (this.ticker24h.quoteVolume24h() > 0)
                                info.setQuoteVolume24h(
                                    MarketFormatUtils.formatCompactTwoDecimals(this.ticker24h.quoteVolume24h()) + " " + (mInfoItem.quoteAssetName() ?: "")
                                )
                            if (this.ticker24h.baseVolume24h() > 0)
                                info.setBaseVolume24h(
                                    MarketFormatUtils.formatCompactTwoDecimals(this.ticker24h.baseVolume24h()) + " " + (mInfoItem.baseCurrency() ?: "")
                                )
                        }
                        KTMarketInfoType.HIGH_LOW_24H -> {
                            // High and low are formatted with the market's own price decimals, so
                            // they match how prices are shown for this symbol.
                            val h24 = MarketFormatUtils.getDecimalFormattedValue(
                                this.ticker24h.high24h(), priceDecimals
                            )
                            info.setHigh24h(h24)
                            val l24 = MarketFormatUtils.getDecimalFormattedValue(
                                this.ticker24h.low24h(), priceDecimals
                            )
                            info.setLow24h(l24)
                        }
                        else -> {
                        }
                    }
                }
            } catch (e: Exception) {
            }

            // marketInfo is replaced only on success. A failed fetch keeps the previous value and
            // does not notify.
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

    /**
     * The default uses the same negated increment as the stop percentage, e.g. "2" gives "-2".
     */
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

}
