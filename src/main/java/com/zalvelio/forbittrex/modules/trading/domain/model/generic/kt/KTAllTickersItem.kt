/*
 * Keeps the latest 24h ticker per market identifier. Whole tickers are added with putTicker or
 * putAll. updateTicker patches bid, ask and price only on tickers that are already present.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

//TICKERS
class KTAllTickersItem {

    var items: HashMap<String, KTTicker24hItem>
        private set

    //region Inits

    constructor(items: HashMap<String, KTTicker24hItem> = HashMap()) {
        this.items = items
    }

    //endregion

    //region Helper public

    fun updateTicker(identifier: String, value: KTTickerItem) {
        // An identifier with no stored ticker is ignored, not inserted.
        items[identifier]?.let {
            it.bid = value.bid
            it.ask = value.ask
            // A zero or negative price keeps the previous lastPrice. Bid and ask are always
            // copied.
            if (value.price > 0.0) {
                it.lastPrice = value.price
            }
        }
    }

    //endregion

    //region Getters

    fun putAll(item: KTAllTickersItem) {
        // Copies entries by key, overwriting matches. The ticker objects themselves are shared, so
        // a later updateTicker on either holder changes both.
        item.items.forEach { (key, value) ->
            items[key] = value
        }
    }

    fun putTicker(identifier: String, value: KTTicker24hItem) {
        items[identifier] = value
    }

    /**
     * A null identifier returns null without a map lookup.
     */
    fun getTicker(marketIdentifier: String?) : KTTicker24hItem? {
        return if (marketIdentifier != null) items[marketIdentifier] else null
    }

    //endregion
}
