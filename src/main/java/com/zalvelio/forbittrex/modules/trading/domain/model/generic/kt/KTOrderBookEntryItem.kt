/*
 * A mutable order book level of price, quantity and aggregate quantity, all zero by default.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

class KTOrderBookEntryItem(
    var price: Double = 0.0,
    var quantity: Double = 0.0,
    var quantityAggregate: Double = 0.0
)
