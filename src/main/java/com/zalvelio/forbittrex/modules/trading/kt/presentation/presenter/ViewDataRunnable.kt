/*
 * A Runnable that hands the presenter's mViewData, as read at run time, to updateViewData.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

internal class ViewDataRunnable(private val presenter: TradingPresenter) : Runnable {

    override fun run() {
        presenter.updateViewData(presenter.mViewData)
    }
}
