/*
 * Holds one coin's balance, available amount and fiat price, and computes both fiat values from
 * them on each read.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

class KTMarketBalanceItem(
    val coin: String = "",
    val coinName: String = "",
    val coinIcon: String = "",
    var balance: Double = 0.0,
    var available: Double = 0.0,
    private val marginBalance: Double = 0.0,
    var fiatPrice: Double = 0.0
) {
    /**
     * For example, 2.5 available at a fiat price of 40.0 gives 100.0.
     */
    val availableFiatValue: Double
        get() = available * fiatPrice

    val balanceFiatValue: Double
        get() = balance * fiatPrice
}
