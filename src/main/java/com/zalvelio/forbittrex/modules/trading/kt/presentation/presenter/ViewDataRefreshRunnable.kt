/*
 * A Runnable that passes the presenter's mViewData to updateViewData, reading it when run rather
 * than when built.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

internal class ViewDataRefreshRunnable(private val presenter: TradingPresenter) : Runnable {

    override fun run() {
        presenter.updateViewData(presenter.mViewData)
    }
}
