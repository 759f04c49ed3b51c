package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import java.util.TimerTask

/**
 * Timer task that calls refreshByTab() only while mViewData reports busy.
 */
class RefreshTimerTask(private val presenter: OrdersPresenter) : TimerTask() {
    override fun run() {
        // When isBusy is false this tick does nothing and the timer keeps its schedule.
        if (presenter.mViewData.isBusy) {
            presenter.refreshByTab()
        }
    }
}
