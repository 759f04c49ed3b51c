/*
 * Sends a reset request to the presenter's master or user reset call and returns that call's
 * nullable GenericError.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTResetUserInfoRequest

internal class ResetUserAction (
    private val request: CTResetUserInfoRequest,
    private val presenter: RalvoVoBkUsersPresenter
) {
    suspend fun run(): GenericError? {

        // When a reset is flagged required, the master reset handles it.
        if (request.getIsResetRequired()) {
            return presenter.resetMasterInfoAsync(request)
        } else {
            return presenter.resetUserInfoAsync(request)
        }
    }
}
