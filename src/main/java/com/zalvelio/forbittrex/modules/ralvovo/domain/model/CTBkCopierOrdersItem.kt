/*
 * Collects copier order entries and tells whether any is still working, alongside a lastChecked
 * value that starts at zero.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

class CTBkCopierOrdersItem {

    var lastChecked: Long = 0L
    val orders = ArrayList<CTBkCopierOrderItem>()

    fun addOrder(order: CTBkCopierOrderItem) {
        orders.add(order)
    }

    /**
     * Returns true at the first order that is open or partially filled; an empty list gives false.
     */
    fun hasPendingOrder(): Boolean {
        for (o in orders)
            if (o.order.isOpen || o.order.isPartiallyFilled)
                return true
        return false
    }

    fun hasOrders(): Boolean {
        return orders.isNotEmpty()
    }

}
