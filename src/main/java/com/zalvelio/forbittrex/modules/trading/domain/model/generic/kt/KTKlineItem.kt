/*
 * Models one candlestick: high, low, open and close prices, quote and base volume, a millisecond
 * timestamp, and its position in the list. copyFrom and updateFromTicker24h modify this instance
 * in place and return it, so a new item can be built and filled in one expression. The Float
 * getters narrow the stored Doubles.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

class KTKlineItem {
    private var high : Double = 0.0
    private var low : Double = 0.0
    private var open : Double = 0.0
    private var close : Double = 0.0
    private var quoteVolume : Double = 0.0
    private var baseVolume : Double = 0.0
    private var timestamp : Long = 0L
    private var index : Int = 0

    constructor(index : Int = 0, high : Double = 0.0, low : Double = 0.0, open : Double = 0.0, close : Double = 0.0, quoteVolume : Double = 0.0, baseVolume : Double = 0.0, timestamp : Long = 0L){
        this.index = index
        this.high = high
        this.low = low
        this.open = open
        this.close = close
        this.quoteVolume = quoteVolume
        this.baseVolume = baseVolume
        this.timestamp = timestamp
    }

    /**
     * Copies prices and volumes but keeps this item's own index and takes the given timestamp.
     * This lets a gap-filling caller repeat a candle at a new position and time.
     */
    fun copyFrom(item : KTKlineItem, timestamp: Long) : KTKlineItem {
        high = item.high
        low = item.low
        open = item.open
        close = item.close
        quoteVolume = item.quoteVolume
        baseVolume = item.baseVolume
        this.timestamp = timestamp
        return this
    }

    fun getBaseVolume(): Double {
        return baseVolume
    }

    fun getBaseVolumeFloat(): Float {
        return baseVolume.toFloat()
    }

    fun getClose(): Double {
        return close
    }

    fun getCloseFloat(): Float {
        return close.toFloat()
    }

    fun getHigh(): Double {
        return high
    }

    fun getHighFloat(): Float {
        return high.toFloat()
    }

    fun getIndex(): Int {
        return index
    }

    fun getLow(): Double {
        return low
    }

    fun getLowFloat(): Float {
        return low.toFloat()
    }

    fun getOpen(): Double {
        return open
    }

    fun getOpenFloat(): Float {
        return open.toFloat()
    }

    fun getQuoteVolume(): Double {
        return quoteVolume
    }

    fun getQuoteVolumeFloat(): Float {
        return quoteVolume.toFloat()
    }

    fun getTimestamp(): Long {
        return timestamp
    }

    fun getTimestampSeconds(): Long {
        // Integer division truncates, so 1500 ms gives 1.
        return timestamp / 1000
    }

    /**
     * Sets all four prices to the ticker's lastPrice, producing a flat candle. The volumes keep
     * their earlier values.
     */
    fun updateFromTicker24h(item: KTTicker24hItem, timestamp: Long) : KTKlineItem {
        high = item.lastPrice
        low = item.lastPrice
        open = item.lastPrice
        close = item.lastPrice
        this.timestamp = timestamp
        return this
    }

    fun setIndex(index: Int){
        this.index = index
    }

    /**
     * Only strictly positive values overwrite, so a zero in a partial update leaves existing data
     * alone: a current high of 10 with an incoming high of 0 stays 10. open is never taken from
     * the update.
     */
    fun mergePositiveValuesFrom(kline : KTKlineItem){
        if(kline.high > 0) high = kline.high
        if(kline.low > 0) low = kline.low
        if(kline.close > 0) close = kline.close
        if(kline.quoteVolume > 0) quoteVolume = kline.quoteVolume
        if(kline.baseVolume > 0) baseVolume = kline.baseVolume
    }
}
