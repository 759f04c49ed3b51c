/*
 * Timer tick that asks the presenter to post a screen update.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import java.util.TimerTask

class AutoRefreshTask(private val presenter: ScalpingSessionPresenter) : TimerTask() {

    override fun run() {
        // Does nothing while autoFill is off, so the timer can keep running.
        if (presenter.mViewData.autoFill) {
            presenter.postScreenUpdate()
        }
    }
}
