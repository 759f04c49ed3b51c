/*
 * Runnable that redraws the view from the presenter's view data as it stands at run time.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

class ShowViewDataLaterTask(private val presenter: ScalpingSessionPresenter) : Runnable {

    override fun run() {
        presenter.showViewData(presenter.mViewData)
    }
}
