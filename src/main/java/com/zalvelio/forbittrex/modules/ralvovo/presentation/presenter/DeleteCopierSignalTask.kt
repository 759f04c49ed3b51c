/*
 * Holds a presenter and a delete request until run forwards the request from a coroutine.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGDeleteCopierSignalRequest

private class DeleteCopierSignalTask(
    private val presenter: RalvoVoSGMySignalsPresenter,
    private val request: CTSGDeleteCopierSignalRequest
) {
    suspend fun run() = presenter.requestDeleteCopierSignal(request)
}
