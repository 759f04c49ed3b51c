/*
 * Market-balances request for one item; the margin mode starts null and the trading mode empty,
 * both private.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTMarketBalancesRequest(val infoItem: ExchangeInfoItem) : KTGenericRequest() {
    private  var marginMode: KTMarginModeType? = null
    private var tradingMode: String = ""
}
