/*
 * Waits one second, clears the presenter's signals with the flag set to true, then reloads them.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import kotlinx.coroutines.delay

private class DelayedFlaggedRefreshTask(
    private val presenter: RalvoVoSGMySignalsPresenter
) {
    suspend fun run() {
        delay(1000)
        presenter.clearSignals(true)
        presenter.loadSignals()
    }
}
