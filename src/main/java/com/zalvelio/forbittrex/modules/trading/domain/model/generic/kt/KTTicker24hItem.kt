package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

/**
 * 24-hour ticker of one pair: prices, change and volumes (base and quote), stamped in milliseconds.
 */
class KTTicker24hItem(
    var symbol: String = "",
    var high: Double = 0.0,
    var low: Double = 0.0,
    var open: Double = 0.0,
    var lastPrice: Double = 0.0,
    var bid: Double = 0.0,
    var ask: Double = 0.0,
    var priceChangePercent: Double = 0.0,
    var baseVolume: Double = 0.0,
    var quoteVolume: Double = 0.0,
    var timestamp: Long = 0L
) {
    var bidPrice: Double
        get() = bid
        set(value) {
            bid = value
        }

    var askPrice: Double
        get() = ask
        set(value) {
            ask = value
        }

    val isValid: Boolean
        get() = symbol.isNotEmpty() && lastPrice > 0.0

    fun getBestBidPrice(): Double = bid

    /** The price this ticker stands for: its last price. */
    fun getPrice(): Double = lastPrice

    fun lastPrice(): Double = lastPrice

    fun askPrice(): Double = ask

    fun bidPrice(): Double = bid

    fun priceChangePercent(): Double = priceChangePercent

    fun getBestAskPrice(): Double = ask

    fun high24h(): Double = high

    fun low24h(): Double = low

    fun baseVolume24h(): Double = baseVolume

    fun quoteVolume24h(): Double = quoteVolume

    fun copyFrom(item: KTTicker24hItem): KTTicker24hItem {
        symbol = item.symbol
        high = item.high
        low = item.low
        open = item.open
        lastPrice = item.lastPrice
        bid = item.bid
        ask = item.ask
        priceChangePercent = item.priceChangePercent
        baseVolume = item.baseVolume
        quoteVolume = item.quoteVolume
        timestamp = item.timestamp
        return this
    }

    fun update(item: KTTicker24hItem) {
        copyFrom(item)
    }

    fun updateFrom(item: KTTicker24hItem) {
        copyFrom(item)
    }

    /** The best prices from the order book; the last price follows the mid price when unknown. */
    fun updateBestPrices(bestBid: Double, bestAsk: Double) {
        if (bestBid > 0.0) bid = bestBid
        if (bestAsk > 0.0) ask = bestAsk
        if (lastPrice <= 0.0 && bid > 0.0 && ask > 0.0) lastPrice = (bid + ask) / 2.0
    }

    fun updateFromBook(symbol: String, bestBid: Double, bestAsk: Double, timestamp: Long): KTTicker24hItem {
        this.symbol = symbol
        this.timestamp = timestamp
        updateBestPrices(bestBid, bestAsk)
        return this
    }
}
