/*
 * Wraps the presenter's refreshOrders call so it can run as a suspending task.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

internal class DefaultRefreshCoroutine(private val presenter: TradingPresenter) {

    suspend fun run() = presenter.refreshOrders()
}
