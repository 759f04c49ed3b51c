/*
 * Position-info query with a market item, a limit defaulting to zero and a cursor that starts
 * empty.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTGetPositionInfoRequest(val infoItem: ExchangeInfoItem, var limit: Int = 0) : KTGenericRequest() {
    var nextPageCursor: String = ""
}
