/*
 * Looks up exchange pairs in the orders repository, fills in the conversion pairs each market item
 * needs, and turns completed orders into trade points. Construction resolves the main market item,
 * whose futures flag later picks which cached BTC price updateLastTradeValue stores.
 * pollOpenOrders waits for the repository to load, fetches each pending order's detail and passes
 * filled ones to processOrderDetail, which prices the base currency through computeCoinPrice
 * before awarding points and recording the order. Canceled or expired orders are only dropped from
 * the pending list, and exceptions are swallowed per order so one bad order does not stop the
 * rest.
 */
package app.scalping

import app.core.AppSettings
import app.util.MarketFormatUtils
import app.util.PriceCache
import app.util.TradingConstants
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.network.domain.NetworkService
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradeValueItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderDetailRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTicker24hRequest
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each instance keeps its own repository client, main market item and cached BTC price.
 */
class ExchangeRateService {

    /**
     * Used for the ticker requests in computeCoinPrice and the order detail requests in
     * fetchOrderDetail.
     */
    private val apiRepository = TradingRepository(NetworkService())
    /**
     * Set during construction by initMainMarket; updateLastTradeValue does nothing while it is
     * null.
     */
    private var mainMarketItem: ExchangeInfoItem? = null
    /**
     * Cached BTC price, where 0.0 means not fetched yet, so computeCoinPrice fetches it on first
     * use.
     */
    private var lastTradeValue: KTLastTradeValueItem = KTLastTradeValueItem()

    /**
     * Used for the main market lookup and for the BTC fallback pair in computeCoinPrice, whatever
     * mode the priced item has.
     */
    private var defaultTradingMode = "EXCHANGE"

    /**
     * Runs after the fields above are set, since initMainMarket reads defaultTradingMode; the
     * orders repository singleton must already exist when this class is constructed.
     */
    init {
        initMainMarket()
    }

    // Waits until the orders repository is loaded, then checks every pending order once.
    fun pollOpenOrders() {
        CoroutineScope(Dispatchers.Default).launch {
            // Checks every two seconds and never ends if the repository is never created or never
            // finishes loading.
            while (!OrdersRepository.hasInstance() || !OrdersRepository.getInstance().isLoaded()) {
                delay(2000)
            }
            // The pending list is read once, so orders added after this point are not checked in
            // this pass.
            val pending = TradingPointsRepository.getInstance().loadPendingOrders()
            for (request in pending) {
                try {
                    val result = fetchOrderDetail(request)
                    // A failed detail request removes nothing, so the order stays pending for a
                    // later poll.
                    if (result is Resource.Success) {
                        val detail = result.value
                        if (detail.isFilled) {
                            // processOrderDetail removes the order from the pending list itself.
                            processOrderDetail(detail, request.credentials.getDisplayKey())
                        } else if (detail.isCanceled || detail.isExpired) {
                            TradingPointsRepository.getInstance().removePendingOrder(detail.orderId)
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Mutates the item in place: order types and leverage first, then repository display info,
     * then conversion symbols.
     */
    fun refreshItem(infoItem: ExchangeInfoItem) {
        loadOrderTypes(infoItem)
        applyRepositoryData(infoItem)
        fillMarketSymbols(infoItem)
    }

    fun applyRepositoryData(infoItem: ExchangeInfoItem) {
        val orderRepo = OrdersRepository.getInstance()
        orderRepo.updateDisplayInfo(infoItem)
    }

    fun fillMarketSymbols(infoItem: ExchangeInfoItem) {
        val targetCurrency = MarketFormatUtils.quoteCurrencyForMarket(infoItem.tradingMode)
        // All three symbols are cleared before the lookups, so a pair from an earlier refresh does
        // not survive when none is found now; the inverted flags keep their old values.
        infoItem.setFiatBaseSymbol("")
        infoItem.setFiatQuoteSymbol("")
        infoItem.setFiatExchangeSymbol("")

        // Always false, so the base conversion symbol stays empty
        if ("".isNotEmpty()) {
            var match = findItem(targetCurrency, "", infoItem.tradingMode)
            if (match != null) {
                infoItem.setFiatBaseSymbol(match.symbol)
                infoItem.setFiatBaseSymbolInverted(false)
            } else {
                match = findItem("", targetCurrency, infoItem.tradingMode)
                if (match != null) {
                    infoItem.setFiatBaseSymbol(match.symbol)
                    infoItem.setFiatBaseSymbolInverted(true)
                }
            }
        }

        // The quote currency gets a conversion pair only when the base currency is not fiat. The
        // direct pair is tried before the inverted one.
        if (!MarketFormatUtils.isFiatCurrency(infoItem.baseCurrency)) {
            // The direct lookup has the target currency as base and the item's quote as quote; the
            // fallback swaps them and marks the symbol inverted.
            var match = findItem(targetCurrency, infoItem.quoteCurrency, infoItem.tradingMode)
            if (match != null) {
                infoItem.setFiatQuoteSymbol(match.symbol)
                infoItem.setFiatQuoteSymbolInverted(false)
            } else {
                match = findItem(infoItem.quoteCurrency, targetCurrency, infoItem.tradingMode)
                if (match != null) {
                    infoItem.setFiatQuoteSymbol(match.symbol)
                    infoItem.setFiatQuoteSymbolInverted(true)
                }
            }
        }

        if (!MarketFormatUtils.isFiatCurrency(infoItem.quoteCurrency)) {
            // Here the lookup pairs the target currency with the item's base currency instead of
            // its quote.
            var match = findItem(targetCurrency, infoItem.baseCurrency, infoItem.tradingMode)
            // The base currency also requires a tradable pair and a non-fiat base currency, in both
            // directions.
            if (match != null && match.isTradable && !MarketFormatUtils.isFiatCurrency(infoItem.baseCurrency)) {
                infoItem.setFiatExchangeSymbol(match.symbol)
                infoItem.setFiatExchangeSymbolInverted(false)
            } else {
                match = findItem(infoItem.baseCurrency, targetCurrency, infoItem.tradingMode)
                if (match != null && match.isTradable && !MarketFormatUtils.isFiatCurrency(infoItem.baseCurrency)) {
                    infoItem.setFiatExchangeSymbol(match.symbol)
                    infoItem.setFiatExchangeSymbolInverted(true)
                }
            }
        }
    }

    /**
     * Builds one order type per currency entry the repository returns for this item, then attaches
     * the repository's leverage map.
     */
    fun loadOrderTypes(infoItem: ExchangeInfoItem) {
        val currencies = OrdersRepository.getInstance().getCurrencyList(infoItem)
        val orderTypes = ArrayList<KTOrderType>()
        for (type in currencies) {
            orderTypes.add(KTOrderType(MarketFormatUtils.parseOrderType(type)))
        }
        infoItem.setOrderTypes(orderTypes)
        val leverageMap = OrdersRepository.getInstance().buildLeverageMap(infoItem)
        infoItem.setLeverageMap(leverageMap)
    }

    fun findTradableItem(coin: String, tradingMode: String): ExchangeInfoItem? {
        // Stable coins never get a tradable pair, so callers fall through to other pricing.
        if (TradingConstants.STABLE_COINS.contains(coin)) return null

        var result: ExchangeInfoItem? = null
        val marketCurrency = MarketFormatUtils.quoteCurrencyForMarket(tradingMode)

        // findItem returns a new blank item instead of null when nothing matches, so the field
        // comparison decides whether a real pair was found.
        val forward = findItem(marketCurrency, coin, tradingMode)
        if (forward.market == coin) {
            result = forward
        }

        if (result == null) {
            val reverse = findItem(coin, marketCurrency, tradingMode)
            if (reverse.baseCurrency == coin) {
                // The inverted flag is set on the object the repository returned, not on a copy
                // made here.
                reverse.setFiatExchangeSymbolInverted(true)
                result = reverse
            }
        }
        return result
    }

    /**
     * An unknown symbol yields a new blank item, which is still refreshed, so the result is never
     * null.
     */
    fun getOrCreateItem(symbol: String, tradingMode: String?): ExchangeInfoItem {
        val orderRepo = OrdersRepository.getInstance()
        var item = orderRepo.findExchangeInfo(symbol, tradingMode)
        if (item == null) {
            item = ExchangeInfoItem()
        }
        refreshItem(item)
        return item
    }

    fun findItem(baseCurrency: String?, quoteCurrency: String?, tradingMode: String?): ExchangeInfoItem {
        val orderRepo = OrdersRepository.getInstance()
        var item = orderRepo.findExchangeInfo(baseCurrency, quoteCurrency, tradingMode, false, false)
        if (item == null) {
            item = ExchangeInfoItem()
        }
        return item
    }

    suspend fun processOrderDetail(item: KTOrderDetailItem, publicTradingCode: String) {
        try {
            // The price is per unit of the order's base currency.
            val priceResult = computeCoinPrice(item.infoItem)
            if (priceResult is Resource.Success) {
                val fiatValue = item.getFiatValue(priceResult.value)
                // Points are awarded, the order recorded and only then removed; an exception
                // before removal leaves it pending for the next poll.
                TradingPointsRepository.getInstance().awardTradePoints(fiatValue)
                TradingPointsRepository.getInstance().recordOrder(item, publicTradingCode, fiatValue)
                TradingPointsRepository.getInstance().removePendingOrder(item.orderId)
            } else if (priceResult is Resource.Failure) {
                // A failed price lookup drops the order without awarding points.
                TradingPointsRepository.getInstance().removePendingOrder(item.orderId)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Fire and forget: the caller gets no result and errors are swallowed inside
     * processOrderDetail.
     */
    fun launchOrderDetail(orderDetailItem: KTOrderDetailItem, publicTradingCode: String) {
        CoroutineScope(Dispatchers.Default).launch {
            processOrderDetail(orderDetailItem, publicTradingCode)
        }
    }

    // Price of the item's base currency; non-BTC pairs are converted through BTC when needed.
    suspend fun computeCoinPrice(item: ExchangeInfoItem): Resource<Double> {
        // Stable coins are priced at 1.0 with no request.
        if (TradingConstants.STABLE_COINS.contains(item.baseCurrency)) {
            return Resource.Success(1.0)
        }

        if (item.baseCurrency != "BTC") {
            val tradableItem = findTradableItem(item.market, item.tradingMode)
            if (tradableItem != null) {
                // A failed ticker request gives 0.0 wrapped in Success, so the order is still
                // recorded with a zero value.
                val result = apiRepository.getTicker24h(KTTicker24hRequest(tradableItem))
                return when (result) {
                    is Resource.Success -> Resource.Success(result.value.lastPrice)
                    is Resource.Failure -> Resource.Success(0.0)
                }
            }
            // Fallback through the BTC pair in the default mode: a last price of 0.00005 with a
            // cached BTC price of 60000 gives 0.00005 × 60000 = 3.0.
            val itemReversed = findItem("BTC", item.market, defaultTradingMode)
            if (itemReversed != null && itemReversed.isTradable) {
                val result = apiRepository.getTicker24h(KTTicker24hRequest(itemReversed))
                when (result) {
                    is Resource.Success -> {
                        if (lastTradeValue.getPrice() == 0.0) {
                            updateLastTradeValue()
                        }
                        return Resource.Success(result.value.lastPrice * lastTradeValue.getPrice())
                    }
                    is Resource.Failure -> return Resource.Success(0.0)
                }
            } else {
                return Resource.Success(0.0)
            }
        } else {
            // A BTC base uses the cached BTC price directly, fetching it once if still 0.0.
            if (lastTradeValue.getPrice() == 0.0) {
                updateLastTradeValue()
            }
            return Resource.Success(lastTradeValue.getPrice())
        }
    }

    suspend fun updateLastTradeValue() {
        val item = mainMarketItem ?: return
        // The main market's futures flag chooses between the cached futures and exchange BTC
        // prices.
        val price = if (item.isFutures) PriceCache.lookup.getBtcFuturesPrice() else PriceCache.lookup.getBtcExchangePrice()
        lastTradeValue = KTLastTradeValueItem(price)
    }

    suspend fun fetchOrderDetail(request: KTOrderDetailRequest): Resource<KTOrderDetailItem> {
        // Both outcomes are returned unchanged.
        return when (val result = apiRepository.getOrderDetail(request)) {
            is Resource.Success -> result
            is Resource.Failure -> result
        }
    }

    fun initMainMarket() {
        // The main market symbol is read from app settings for the default mode and resolved to a
        // refreshed item.
        val mainCurrency = AppSettings.getInstance().getMainMarketSymbol(defaultTradingMode)
        mainMarketItem = getOrCreateItem(mainCurrency, defaultTradingMode)
    }
}
