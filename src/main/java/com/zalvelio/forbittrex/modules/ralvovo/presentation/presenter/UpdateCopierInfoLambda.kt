package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierInfoRequest

/**
 * Runs the presenter's copier info update with the given request.
 */
class UpdateCopierInfoLambda constructor(
    private val presenter: RalvoVoSGMyChannelsPresenter,
    private val request: CTSGUpdateCopierInfoRequest
) {
    /**
     * Suspends until the presenter's update finishes, returning its result; the same request is
     * reused if invoked more than once.
     */
    suspend operator fun invoke() = presenter.submitCopierUpdate(request)
}
