package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

/**
 * Fetches the closed orders, passing the current closing flag of mViewData.
 */
internal class ForwardFlagAltCoroutine(private val presenter: OrdersPresenter) {
    /**
     * isClosing is read at call time, so the value passed reflects mViewData at that moment.
     */
    suspend fun run() = presenter.loadClosedOrders(presenter.mViewData.isClosing)
}
