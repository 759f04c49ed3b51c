package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGDeleteCopierInfoRequest

/**
 * Forwards the caller-built request unchanged and returns deleteCopierInfo's result.
 */
internal suspend fun RalvoVoSGMyChannelsPresenter.DeleteCopierInfoCoroutine(
    request: CTSGDeleteCopierInfoRequest
) = deleteCopierInfo(request)
