/*
 * Keeps both sides of an order book in TreeMaps with String keys, while each entry holds its price
 * as a Double. String keys order as text, so every price query sorts the values by price on each
 * call instead of reading the key order. applyUpdate merges a partial book: a positive quantity
 * adds or replaces a level, and any other quantity deletes it.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import java.util.TreeMap

class KTOrderBookItem(
    val asks: TreeMap<String, KTOrderBookEntryItem> = TreeMap(),
    val bids: TreeMap<String, KTOrderBookEntryItem> = TreeMap()
) {
    val hasAsksAndBids: Boolean
        get() = asks.isNotEmpty() && bids.isNotEmpty()

    /**
     * An empty ask side yields 0.0, as an empty bid side does in bestBidPrice.
     */
    val bestAskPrice: Double
        get() = if (asks.isNotEmpty()) {
            // The entry with the lowest price.
            asks.values.sortedBy { it.price }.first().price
        } else {
            0.0
        }

    val bestBidPrice: Double
        get() = if (bids.isNotEmpty()) {
            // The entry with the highest price.
            bids.values.sortedByDescending { it.price }.first().price
        } else {
            0.0
        }

    /**
     * If there are fewer asks than numEntries, the result is an empty list rather than a shorter
     * one. The result ends highest first, so the best ask comes last.
     */
    fun getBestAskEntries(numEntries: Int): ArrayList<KTOrderBookEntryItem> {
        val bestAskEntries = ArrayList<KTOrderBookEntryItem>()
        if (asks.size >= numEntries) {
            // Takes the numEntries lowest prices. Example: prices 1, 2, 3 and numEntries 2 give
            // entries 2, 1.
            bestAskEntries.addAll(asks.values.sortedBy { it.price }.take(numEntries)) // The lowest prices are first
        }

        // Any exception from the sort is swallowed, which leaves the list lowest first.
        try {
            if (bestAskEntries.size > 1) {
                bestAskEntries.sortByDescending { it.price }
            }
        } catch (ex: Exception) {
            // Do nothing
        }

        return bestAskEntries
    }

    fun getBestBidEntries(numEntries: Int): ArrayList<KTOrderBookEntryItem> {
        val bestBidEntries = ArrayList<KTOrderBookEntryItem>()
        if (bids.size >= numEntries) {
            // Takes the numEntries highest prices, highest first.
            bestBidEntries.addAll(bids.values.sortedByDescending { it.price }.take(numEntries))
        }

        try {
            // The list already arrives highest first, so this sort keeps its order.
            if (bestBidEntries.size > 1) {
                bestBidEntries.sortByDescending { it.price }
            }
        } catch (ex: Exception) {
            // Do nothing
        }

        return bestBidEntries
    }

    /**
     * Stores item's entry objects themselves, so later changes to them show in this book. A
     * quantity of zero or below removes the key, and removing an absent key does nothing.
     */
    fun applyUpdate(item: KTOrderBookItem) {
        for (entry in item.asks) {
            if (entry.value.quantity > 0) {
                asks[entry.key] = entry.value
            } else {
                asks.remove(entry.key)
            }
        }
        for (entry in item.bids) {
            if (entry.value.quantity > 0) {
                bids[entry.key] = entry.value
            } else {
                bids.remove(entry.key)
            }
        }
    }
}
