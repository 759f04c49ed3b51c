package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

internal class TradingOrderItemCoroutine(
    private val presenter: TradingPresenter,
    private val item: KTOrderDetailItem
) {

    /**
     * Holds one item captured at construction and passes it to updateOrderItem.
     */
    suspend fun run() = presenter.updateOrderItem(item)
}
