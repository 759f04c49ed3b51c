package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

/**
 * Runs orderItemCoroutine() (the trades load) for the given item and returns its result.
 */
internal class OrderItemCoroutine(
    private val presenter: OrdersPresenter,
    private val item: KTOrderDetailItem
) {
    /**
     * The item is bound at construction, so every call to run() fetches that same item.
     */
    suspend fun run() = presenter.orderItemCoroutine(item)
}
