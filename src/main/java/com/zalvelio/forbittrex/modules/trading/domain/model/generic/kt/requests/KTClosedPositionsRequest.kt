/*
 * Holds closed-positions query parameters; the market item may be null.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTClosedPositionsRequest(val infoItem: ExchangeInfoItem? = null, var limit: Int = 0) : KTGenericRequest() {
    /**
     * Defaults to FUTURES and can be reassigned.
     */
    var tradingMode = "FUTURES"
    var nextPageCursor: String = ""
}
