package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGDeleteCopierInfoRequest

/**
 * Forwards the caller-built request unchanged and returns submitDeleteCopier's result.
 */
internal suspend fun RalvoVoSGMyChannelsPresenter.DeleteCopierInfoCoroutine(
    request: CTSGDeleteCopierInfoRequest
) = submitDeleteCopier(request)
