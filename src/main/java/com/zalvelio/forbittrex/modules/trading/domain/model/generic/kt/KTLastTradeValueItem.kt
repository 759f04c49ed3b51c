/*
 * Wraps a single immutable price as a Double, defaulting to 0.0.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

class KTLastTradeValueItem {
    private val price : Double

    constructor(price: Double = 0.0){
        this.price = price
    }

    fun getPrice(): Double {
        return price
    }
}
