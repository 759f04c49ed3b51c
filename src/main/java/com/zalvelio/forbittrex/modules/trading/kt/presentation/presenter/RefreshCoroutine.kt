/*
 * Runs the presenter's refreshAccounts as a suspending task.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

internal class RefreshCoroutine(private val presenter: TradingPresenter) {

    suspend fun run() = presenter.refreshAccounts()

}
