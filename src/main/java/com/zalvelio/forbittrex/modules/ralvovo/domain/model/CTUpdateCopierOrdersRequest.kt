/*
 * Pairs a list of order detail items with one masterOrderId; both are read-only properties.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class CTUpdateCopierOrdersRequest(
    val orders: ArrayList<KTOrderDetailItem>,
    val masterOrderId: String
) {
}
