/*
 * Holds a presenter and a close request until run forwards the request from a coroutine.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCloseCopierSignalRequest

private class CloseCopierSignalTask(
    private val presenter: RalvoVoSGMySignalsPresenter,
    private val request: CTSGCloseCopierSignalRequest
) {
    /**
     * The result is whatever the presenter's call returns, passed back unchanged.
     */
    suspend fun run() = presenter.requestCloseCopierSignal(request)
}
