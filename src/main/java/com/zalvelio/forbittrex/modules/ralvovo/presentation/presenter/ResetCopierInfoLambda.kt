/*
 * Pairs a presenter with a reset request so that calling the object later submits that request
 * inside a coroutine.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGResetCopierInfoRequest

class ResetCopierInfoLambda constructor(
    private val presenter: RalvoVoSGMyChannelsPresenter,
    private val request: CTSGResetCopierInfoRequest
) {
    /**
     * Every call sends the same stored request again and returns what submitResetCopier returns.
     */
    suspend operator fun invoke() = presenter.submitResetCopier(request)
}
