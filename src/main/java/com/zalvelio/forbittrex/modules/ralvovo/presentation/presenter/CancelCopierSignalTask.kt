/*
 * Holds a presenter and a cancel request until run forwards the request from a coroutine.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCancelCopierSignalRequest

private class CancelCopierSignalTask(
    private val presenter: RalvoVoSGMySignalsPresenter,
    private val request: CTSGCancelCopierSignalRequest
) {
    suspend fun run() = presenter.requestCancelCopierSignal(request)
}
