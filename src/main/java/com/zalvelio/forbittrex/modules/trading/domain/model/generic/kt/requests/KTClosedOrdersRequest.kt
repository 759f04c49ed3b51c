/*
 * Bundles closed-orders query parameters on top of the shared service and credentials.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTClosedOrdersRequest(
    val infoItem: ExchangeInfoItem,
    val allMarkets: Boolean = false,
    var limit: Int = 0,
    var orderId: String = "") : KTGenericRequest() {


    /**
     * Starts empty; it is assigned after construction, not through the constructor.
     */
    var nextPageCursor = ""
}
