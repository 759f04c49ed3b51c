/*
 * Waits one second, then asks the presenter to load signals without clearing them first.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import kotlinx.coroutines.delay

private class DelayedRefreshTask(
    private val presenter: RalvoVoSGMySignalsPresenter
) {
    suspend fun run() {
        delay(1000)
        presenter.loadSignals()
    }
}
