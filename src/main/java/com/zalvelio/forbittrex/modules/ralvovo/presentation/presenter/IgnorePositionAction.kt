/*
 * Holds an ignore-position request so run() can forward it to the presenter and return its result.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTIgnorePositionRequest

internal class IgnorePositionAction(
    private val presenter: RalvoVoBkUsersPresenter,
    private val request: CTIgnorePositionRequest
) {
    suspend fun run() = presenter.ignorePositionAsync(request)
}
