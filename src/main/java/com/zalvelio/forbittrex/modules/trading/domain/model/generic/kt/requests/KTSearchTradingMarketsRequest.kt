/*
 * Immutable bundle of a trading mode, a search text and the current search tag.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

class KTSearchTradingMarketsRequest (
    val tradingMode: String,
    val searchTradingMarket: String,
    val currentSearchTag: String
)
