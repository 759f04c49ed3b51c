package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

internal class TradingOrderDetailUpdate(
    private val presenter: TradingPresenter,
    private val item: KTOrderDetailItem,
) : () -> Unit {
    /**
     * Both updates run on the shared view data before it is applied, so the view receives the item
     * and its error state together.
     */
    override fun invoke() {
        presenter.mViewData.openOrders.update(item)
        presenter.mViewData.openOrders.updateError(item)
        presenter.applyViewData(presenter.mViewData)
    }
}
