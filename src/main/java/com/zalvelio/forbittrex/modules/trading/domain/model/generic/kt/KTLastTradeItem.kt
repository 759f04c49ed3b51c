/*
 * Holds one recent trade as immutable values: the price and amount kept as the strings given, a
 * time, the buy or sell side, and whether side information is available, which defaults to true.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

class KTLastTradeItem {
    private val price : String
    private val amount : String
    private val time : Long
    private val isBuy : Boolean
    private val buySellAvailable : Boolean

    constructor(price: String = "0", amount: String = "0", isBuy: Boolean = false, time: Long = 0, buySellAvailable: Boolean = true){
        this.price = price
        this.amount = amount
        this.isBuy = isBuy
        this.time = time
        this.buySellAvailable = buySellAvailable
    }

    fun getAmount(): String {
        return amount
    }

    fun isBuySellAvailable(): Boolean {
        return buySellAvailable
    }

    fun getPrice(): String {
        return price
    }

    fun getTime(): Long {
        return time
    }

    fun isBuy(): Boolean {
        return isBuy
    }
}
