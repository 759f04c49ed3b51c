/*
 * Pairs the current order's details with a new order request, both fixed at construction.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class KTUpdateOrderRequest(val currentOrder: KTOrderDetailItem, val newOrder: KTOrderRequest): KTGenericRequest() {

}
