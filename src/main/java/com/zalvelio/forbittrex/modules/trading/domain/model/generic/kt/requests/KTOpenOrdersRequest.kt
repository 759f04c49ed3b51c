/*
 * Open-orders query with the same fields as the closed-orders request: market item, all-markets
 * flag, limit and order id.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTOpenOrdersRequest(val infoItem: ExchangeInfoItem,
                          val allMarkets: Boolean = false,
                          var limit: Int = 0,
                          var orderId: String = "") : KTGenericRequest() {

    /**
     * Starts empty and is set after construction.
     */
    var nextPageCursor = ""


}
