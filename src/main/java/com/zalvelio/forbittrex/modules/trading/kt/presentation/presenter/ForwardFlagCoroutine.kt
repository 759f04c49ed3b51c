package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

/**
 * Fetches the open orders, passing the current closing flag of mViewData.
 */
internal class ForwardFlagCoroutine(private val presenter: OrdersPresenter) {
    /**
     * The flag is read when run() starts, not when the instance is created.
     */
    suspend fun run() = presenter.loadOpenOrders(presenter.mViewData.isClosing)
}
