package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

/**
 * The book ticker of one pair: last trade price and best bid and ask.
 */
class KTTickerItem(
    var symbol: String = "",
    var price: Double = 0.0,
    var bid: Double = 0.0,
    var ask: Double = 0.0
)
