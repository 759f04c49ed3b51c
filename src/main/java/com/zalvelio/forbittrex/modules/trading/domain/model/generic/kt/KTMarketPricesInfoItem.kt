/*
 * Tracks a market's own ticker and the two tickers that convert its quote currency and the
 * exchange currency to fiat, and signals when enough data has arrived. Each update method accepts
 * only a valid ticker, or an order book with positive best prices, copies the data in and then
 * calls updateInitialized. That latch sets isInitialized once every readiness check passes, and it
 * raises isJustInitialized only for that one update.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import app.util.MarketFormatUtils

class KTMarketPricesInfoItem(
    private val infoItem: ExchangeInfoItem = ExchangeInfoItem(),
    var ticker24hItem: KTTicker24hItem = KTTicker24hItem(),
    var quoteFiatTicker: KTTicker24hItem = KTTicker24hItem(),
    var exchangeFiatTicker: KTTicker24hItem = KTTicker24hItem()
) {
    /**
     * Runs after the constructor properties are set and writes into the supplied quoteFiatTicker
     * object itself.
     */
    init {
        // The quote currency is itself fiat: its fiat rate is fixed at 1
        if (infoItem.isQuoteFiat()) {
            quoteFiatTicker.symbol = infoItem.getQuoteCurrency()
            quoteFiatTicker.lastPrice = 1.0
            quoteFiatTicker.askPrice = 1.0
            quoteFiatTicker.bidPrice = 1.0
        }
    }

    private var isInitialized: Boolean = false
    private var isJustInitialized: Boolean = false

    fun updateTicker24hItem(item: KTTicker24hItem) {
        if (item.isValid) {
            ticker24hItem.updateFrom(item)
            updateInitialized()
        }
    }

    fun updateQuoteFiatTicker(item: KTTicker24hItem) {
        if (item.isValid) {
            quoteFiatTicker.updateFrom(item)
            updateInitialized()
        }
    }

    fun updateExchangeFiatTicker(item: KTTicker24hItem) {
        if (item.isValid) {
            exchangeFiatTicker.updateFrom(item)
            updateInitialized()
        }
    }

    fun updateFromOrderBook(item: KTOrderBookItem) {
        // If either side of the book is 0.0, as in an empty book, the ticker prices stay
        // unchanged.
        if (item.bestAskPrice > 0.0 && item.bestBidPrice > 0.0) {
            ticker24hItem.askPrice = item.bestAskPrice
            ticker24hItem.bidPrice = item.bestBidPrice
            updateInitialized()
        }
    }

    fun updateInitialized() {
        // After initialization, every later update only clears isJustInitialized. For example, a
        // ticker arrives first and nothing is set, then the quote fiat ticker arrives and both
        // flags are set, then an order book update clears just the isJustInitialized flag.
        if (isInitialized) {
            isJustInitialized = false
            return
        }
        if (isTickerReady &&
            isQuoteFiatReady &&
            isExchangeFiatReady
        ) {
            isJustInitialized = true
            isInitialized = true
        }
    }

    fun getIsInitialized(): Boolean = isInitialized
    fun getIsJustInitialized(): Boolean = isJustInitialized

    // Update Getters
    val isTickerReady: Boolean
        get() = ticker24hItem.isValid
    val isQuoteFiatReady: Boolean
        get() = quoteFiatTicker.isValid || infoItem.isQuoteFiat()
    val isExchangeFiatReady: Boolean
        get() = exchangeFiatTicker.isValid || "".length == 0

    val tickerPrice: Double
        get() = ticker24hItem.getPrice()

    val quoteFiatRate: Double
        get() {
            if (infoItem.isQuoteFiat()) return 1.0
            // For an inverted symbol, the rate is the reciprocal of the ticker price, so a price
            // of 0.5 gives 2.0.
            if (infoItem.isFiatQuoteSymbolInverted()) return MarketFormatUtils.safeDivide(1.0, quoteFiatTicker.getPrice())
            return quoteFiatTicker.getPrice()
        }

    val exchangeFiatRate: Double
        get() {
            // Unlike quoteFiatRate, this has no fiat shortcut, but it takes the reciprocal for
            // inverted symbols in the same way.
            if (infoItem.isFiatExchangeSymbolInverted()) return MarketFormatUtils.safeDivide(1.0, exchangeFiatTicker.getPrice())
            return exchangeFiatTicker.getPrice()
        }
}
