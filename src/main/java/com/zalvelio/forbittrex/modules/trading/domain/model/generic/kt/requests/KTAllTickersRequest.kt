/*
 * Request that carries a trading mode and an optional list of exchange info items, which acts as a
 * symbol filter.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTAllTickersRequest(
    val tradingMode: String = "",
    private val infoItems: java.util.ArrayList<ExchangeInfoItem> = java.util.ArrayList()
) : KTGenericRequest() {
    fun containsSymbol(symbol: String): Boolean {
        // An empty list accepts every symbol.
        if (infoItems.isEmpty()) {
            return true
        }

        for (item in infoItems) {
            // The match is exact and case-sensitive.
            if (item.symbol == symbol) {
                return true
            }
        }

        return false
    }
}
