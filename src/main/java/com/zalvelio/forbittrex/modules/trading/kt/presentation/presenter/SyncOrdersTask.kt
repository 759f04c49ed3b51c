/*
 * Adapts the presenter's syncOrders call to a Runnable.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

internal class SyncOrdersTask(private val presenter: TradingPresenter) : Runnable {

    override fun run() {
        presenter.syncOrders()
    }
}
