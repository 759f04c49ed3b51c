/*
 * Pairs a market's base and quote balances, and either of them may be absent.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

class KTMarketBalancesItem(
    val baseBalance: KTMarketBalanceItem? = null,
    val quoteBalance: KTMarketBalanceItem? = null
) {
    fun hasQuoteBalance(): Boolean = quoteBalance != null
    /**
     * Returns 0.0 when no base balance is set.
     */
    fun getBaseAvailable(): Double =
        if (baseBalance != null) baseBalance.available else 0.0
}
