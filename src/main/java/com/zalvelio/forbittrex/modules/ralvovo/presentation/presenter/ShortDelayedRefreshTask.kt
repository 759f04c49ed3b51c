/*
 * Waits 200 milliseconds, a fifth of the other refresh tasks' wait, then loads signals.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import kotlinx.coroutines.delay

private class ShortDelayedRefreshTask(
    private val presenter: RalvoVoSGMySignalsPresenter
) {
    suspend fun run() {
        delay(200)
        presenter.loadSignals()
    }
}
