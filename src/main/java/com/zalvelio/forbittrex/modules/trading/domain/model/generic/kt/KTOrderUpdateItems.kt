package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

/**
 * The outcome of an order update: either one order replaced by a new one, several replaced by new
 * ones, or one or several orders edited in place (their new state in newOrder / newOrders).
 */
class KTOrderUpdateItems() {

    lateinit var replacedOrder: KTOrderDetailItem
    lateinit var editedOrder: KTOrderDetailItem
    var newOrder: KTOrderDetailItem? = null
    val replacedOrders = ArrayList<KTOrderDetailItem>()
    val editedOrders = ArrayList<KTOrderDetailItem>()
    val newOrders = ArrayList<KTOrderDetailItem>()

    /** One order amended in place: the order as it was sent and the order as it came back. */
    constructor(editedOrder: KTOrderDetailItem, newOrder: KTOrderDetailItem) : this() {
        this.editedOrder = editedOrder
        this.newOrder = newOrder
    }

    fun isOrderReplaced(): Boolean = this::replacedOrder.isInitialized

    fun isOrdersReplaced(): Boolean = replacedOrders.isNotEmpty()

    fun isOrderEdited(): Boolean = this::editedOrder.isInitialized

    fun isOrdersEdited(): Boolean = editedOrders.isNotEmpty()
}
