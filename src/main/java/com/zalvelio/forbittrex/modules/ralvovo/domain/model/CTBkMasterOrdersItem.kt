/*
 * Keeps order details in three separate lists: open, closed and canceled. Each add re-sorts its
 * own list, so every list stays newest-first after any add. The has-methods only test whether a
 * list is empty.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class CTBkMasterOrdersItem {

    val openOrders = ArrayList<KTOrderDetailItem>()
    val closedOrders = ArrayList<KTOrderDetailItem>()
    val canceledOrders = ArrayList<KTOrderDetailItem>()

    fun addCanceledOrder(order: KTOrderDetailItem) {
        canceledOrders.add(order)
        sortOrders(canceledOrders)
    }

    fun addClosedOrder(order: KTOrderDetailItem) {
        closedOrders.add(order)
        sortOrders(closedOrders)
    }

    fun addOpenOrder(order: KTOrderDetailItem) {
        openOrders.add(order)
        sortOrders(openOrders)
    }

    fun hasCanceledOrders(): Boolean {
        return canceledOrders.isNotEmpty()
    }

    fun hasClosedOrders(): Boolean {
        return closedOrders.isNotEmpty()
    }

    fun hasOpenOrders(): Boolean {
        return openOrders.isNotEmpty()
    }

    /**
     * Sorts ascending by a date key, then reverses the list, so the latest orders come first.
     * Filled or canceled orders use finishDate, and all others use startDate. Ties are broken by
     * orderId. For example, keys 5, 9 and 7 end up as 9, 7, 5.
     */
    fun sortOrders(list: ArrayList<KTOrderDetailItem>) {
        // Any exception thrown while sorting is caught and ignored, and the reverse below still
        // runs on whatever order the list is left in.
        try {
            list.sortWith(
                compareBy<KTOrderDetailItem> { if (it.isFilled || it.isCanceled) it.finishDate else it.startDate }
                    .thenBy { it.orderId }
            )
        } catch (ignore: Exception) {}
        list.reverse()
    }

}
