/*
 * Holds mark information for a symbol: mark, index and settle prices, a funding rate and a Long
 * nextFundingRate. All of these are set only through the constructor, and getMarkPrice is the only
 * accessor.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

class KTMarkInfoItem {
    private var symbol : String = ""
    private var markPrice : Double = 0.0
    private var indexPrice : Double = 0.0
    private var fundingRate : Double = 0.0
    private var nextFundingRate : Long = 0L
    private var settlePrice : Double = 0.0

    constructor(symbol : String = "", markPrice : Double = 0.0, indexPrice : Double = 0.0, fundingRate : Double = 0.0, nextFundingRate : Long = 0, settlePrice: Double = 0.0){
        this.symbol = symbol
        this.markPrice = markPrice
        this.indexPrice = indexPrice
        this.fundingRate = fundingRate
        this.nextFundingRate = nextFundingRate
        this.settlePrice = settlePrice
    }

    fun getMarkPrice(): Double {
        return markPrice
    }
}
