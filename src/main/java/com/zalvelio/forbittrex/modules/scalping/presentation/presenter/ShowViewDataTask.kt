/*
 * Runnable that pushes the presenter's view data, as it stands at run time, to the view.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

class ShowViewDataTask(private val presenter: ScalpingSessionPresenter) : Runnable {

    override fun run() {
        presenter.showViewData(presenter.mViewData)
    }
}
