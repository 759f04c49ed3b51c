/*
 * Sends a delete request to one of two presenter calls and passes back the nullable GenericError
 * it yields.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTDeleteUserInfoRequest

internal class DeleteUserAction(
    private val request: CTDeleteUserInfoRequest,
    private val presenter: RalvoVoBkUsersPresenter
) {
    suspend fun run(): GenericError? {
        // Master-user requests are removed instead of having their info deleted.
        if (request.isMasterUser()) {
            return presenter.removeUserAsync(request)
        }
        return presenter.deleteUserInfoAsync(request)
    }
}
