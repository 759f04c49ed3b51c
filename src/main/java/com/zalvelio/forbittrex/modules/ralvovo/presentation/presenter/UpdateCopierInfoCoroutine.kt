package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierInfoRequest

/**
 * Forwards the caller-built request unchanged and returns submitCopierUpdate's result.
 */
internal suspend fun RalvoVoSGMyChannelsPresenter.UpdateCopierInfoCoroutine(
    request: CTSGUpdateCopierInfoRequest
) = submitCopierUpdate(request)
