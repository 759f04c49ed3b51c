/*
 * Stores the repository's getUserTelUser result in the view data's navDrawerInfo, then passes the
 * view data to the presenter's updateViewData.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

internal class SyncViewDataCoroutine(private val presenter: TradingPresenter) {

    suspend fun run() {
        val viewData = presenter.mViewData
        viewData.navDrawerInfo.userTelUser = presenter.tradingRepository.getUserTelUser()
        presenter.updateViewData(presenter.mViewData)
    }
}
