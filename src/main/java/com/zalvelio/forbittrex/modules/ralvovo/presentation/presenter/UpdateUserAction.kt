/*
 * Sends an update request to the presenter's master or user update call and returns its nullable
 * GenericError.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTUpdateUserInfoRequest

internal class UpdateUserAction(
    private val request: CTUpdateUserInfoRequest,
    private val presenter: RalvoVoBkUsersPresenter
) {
    suspend fun run(): GenericError? {
        // The request's isMaster flag alone picks the call.
        if (request.isMaster) {
            return presenter.updateMasterInfoAsync(request)
        }
        return presenter.updateUserInfoAsync(request)
    }
}
