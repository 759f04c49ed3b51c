/*
 * Collects a page of order details plus the cursor for the next page; a blank cursor, the default,
 * means no further page.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import app.util.MarketFormatUtils.isBlank

class KTOrderDetailItems (
    val orderDetailItems: ArrayList<KTOrderDetailItem> = arrayListOf()){

    var nextPageCursor = ""


    fun addOrderDetail(orderDetail: KTOrderDetailItem) {
        orderDetailItems.add(orderDetail)
    }

    fun hasNextPage(): Boolean {
        return !isBlank(nextPageCursor)
    }
}
