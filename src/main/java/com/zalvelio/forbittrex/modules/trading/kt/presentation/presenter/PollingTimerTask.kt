package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import java.util.TimerTask

/**
 * Polls trading data on each tick while auto fill is enabled.
 */
class PollingTimerTask(private val presenter: TradingPresenter) : TimerTask() {

    override fun run() {
        // Checked on every tick, so turning auto fill off skips polls without cancelling the
        // timer.
        if (presenter.mViewData.isAutoFill) {
            presenter.pollTradingData()
        }
    }
}
