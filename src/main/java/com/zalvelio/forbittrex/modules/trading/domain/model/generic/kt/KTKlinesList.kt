/*
 * Keeps an ordered series of candles for one interval and tracks, in milliseconds, when the last
 * and next candles start. The interval's text decides timeStep, which drives timestamp alignment,
 * index lookup, and the timestamps of candles added to fill gaps. mergeUpdates places each
 * incoming candle by its own index: it merges into an existing candle, appends, or pads a gap
 * first. Every append refreshes the last and next start.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import java.util.concurrent.CopyOnWriteArrayList
import app.util.MarketFormatUtils
import app.util.TradingConstants

class KTKlinesList {
    private var items : ArrayList<KTKlineItem> = ArrayList()
    private var interval : TradingConstants.KlineInterval = TradingConstants.KlineInterval.M1
    private var lastKLineStart : Long = 0L
    private var nextKLineStart : Long = 0L
    private var timezoneOffset : Long = 0L
    private var timeStep : Long = 0L

    constructor(items : ArrayList<KTKlineItem> = ArrayList(), interval : TradingConstants.KlineInterval = TradingConstants.KlineInterval.M1, lastKLineStart : Long = 0, nextKLineStart : Long = 0){
        this.items = items
        this.interval = interval
        this.lastKLineStart = lastKLineStart
        this.nextKLineStart = nextKLineStart
        timezoneOffset = MarketFormatUtils.getTimeZoneOffset().toLong() * 1000
        // updateTimeStep must run first because updateNextKlineStart adds timeStep. When items are
        // present, updateNextKlineStart also replaces the given lastKLineStart with the last
        // item's timestamp.
        updateTimeStep()
        updateNextKlineStart()
    }

    fun getFirstKlineTimestampSeconds(): Long {
        return if(items.isNotEmpty()) items.first().getTimestampSeconds() else 0L
    }

    /** Aligns a timestamp (ms) to the current interval's time step boundary. */
    fun alignToTimeStep(timestamp: Long): Long =
        MarketFormatUtils.safeDivideLongs(timestamp, timeStep) * timeStep

    /**
     * Maps a timestamp to a candle index, capped at 306, after aligning the time to timeStep. A
     * time equal to the last candle's gives the last position, and an earlier time gives the
     * stored index of the candle with that exact timestamp. A later time counts steps past the
     * end. An empty list, or an earlier time with no exact match, gives 0.
     */
    fun getIndexForTimestamp(timestamp: Long): Int {
        val time = alignToTimeStep(timestamp)
        if(!isEmpty()){
            val lastItem = items.last()
            if(time == lastItem.getTimestamp()){
                return minOf(items.size -1, 306)
            }
            else if(time < lastItem.getTimestamp()){
                // Scans backward from the end and returns the candle's stored index, not its list
                // position.
                val iterator = items.listIterator(items.size)
                while(iterator.hasPrevious()) {
                    val item = iterator.previous()
                    if(item.getTimestamp() == time) {
                        return minOf(item.getIndex(), 306)
                    }
                }
            }
            else if(timeStep > 0L) {
                var lastTimestamp = lastItem.getTimestamp()
                var index = items.size-1
                // Example: with 10 items, the last at 120000, a step of 60000 and a time of
                // 240000, the loop moves to 180000 (index 10) and then 240000 (index 11), giving
                // 11.
                while(lastTimestamp < time) {
                    index++
                    lastTimestamp += timeStep
                }
                return minOf(index, 306)
            }
        }
        return 0
    }

    fun getInterval(): TradingConstants.KlineInterval {
        return interval
    }

    fun getKlineAt(index: Int) : KTKlineItem? {
        return if(index < 0 || index >= items.size) null else items[index]
    }

    fun getItems(): ArrayList<KTKlineItem> {
        return items
    }

    fun getTimeStepSeconds(): Long {
        return timeStep / 1000
    }

    fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so changes others make to it during the
     * loop do not affect this pass.
     */
    fun mergeUpdates(klines : CopyOnWriteArrayList<KTKlineItem>){
        // Any exception ends the rest of the batch without notice, and updates applied before it
        // remain. A negative index, for example, fails on the items lookup.
        try {
            for (kline in klines) {
                // An index that is already present is merged field by field rather than replaced.
                if (items.size > kline.getIndex()) {
                    val klineItem = items[kline.getIndex()]
                    klineItem.mergePositiveValuesFrom(kline)
                } else if (items.size == kline.getIndex()){
                    items.add(kline)
                    updateNextKlineStart()
                } else {
                    var index = items.size
                    // With no candle to copy from, an update beyond index 0 on an empty list is
                    // skipped.
                    val lastKline = items.lastOrNull() ?: continue

                    // Example: with 5 items, the last at T, and an incoming index of 7, copies of
                    // the last candle are added as index 5 at T plus one step and index 6 at T
                    // plus two steps, then the incoming candle follows with its own timestamp.
                    while (index < kline.getIndex()) {
                        val updatedItem = KTKlineItem(index).copyFrom(lastKline, nextKLineStart)
                        items.add(updatedItem)
                        updateNextKlineStart()
                        index++
                    }

                    items.add(kline)
                    updateNextKlineStart()
                }
            }
        }
        catch (e: Exception){

        }
    }

    /**
     * With no items, lastKLineStart keeps its earlier value, so nextKLineStart is that value plus
     * one step.
     */
    fun updateNextKlineStart(){
        if(!isEmpty()){
            lastKLineStart = items.last().getTimestamp()
        }

        nextKLineStart = lastKLineStart + timeStep
    }

    fun updateTimeStep(){
        // The interval's text must be a number followed by one unit letter; "15m", for example,
        // gives 15 × 60 × 1000 = 900000 ms. Otherwise toInt throws. Matching is case-sensitive, so
        // any unlisted letter counts as seconds.
        val unit = interval.toString().takeLast(1)
        val value = interval.toString().dropLast(1).toInt()

        timeStep = when (unit) {
            "s" -> value * 1000L
            "m" -> value * 60 * 1000L
            "h" -> value * 60 * 60 * 1000L
            "d" -> value * 60 * 60 * 24 * 1000L
            "w" -> value * 60 * 60 * 24 * 7 * 1000L
            else -> value * 1000L
        }
    }
}
