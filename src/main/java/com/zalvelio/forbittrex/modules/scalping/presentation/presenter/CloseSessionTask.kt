/*
 * Closes the session held in the presenter's view data at the moment run executes.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

class CloseSessionTask(private val presenter: ScalpingSessionPresenter) {

    suspend fun run() {
        val item = presenter.mViewData.session
        presenter.closeSession(item)
    }
}
