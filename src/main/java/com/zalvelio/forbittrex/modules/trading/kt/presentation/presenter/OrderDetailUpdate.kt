package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

/**
 * Runs orderDetailUpdate() (the cancel) for the given item and returns its result.
 */
internal class OrderDetailUpdate(
    private val presenter: OrdersPresenter,
    private val item: KTOrderDetailItem
) {
    /**
     * The item is fixed at construction, so a later run fetches the same item even if the view has
     * moved on.
     */
    suspend fun run() = presenter.orderDetailUpdate(item)
}
