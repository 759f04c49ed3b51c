/*
 * Picks one of two presenter calls by whether an item was given, and returns that call's nullable
 * error.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUserItem

private class SaveUserItemTask(
    private val item: CTSGUserItem?,
    private val presenter: RalvoVoSGMySignalsPresenter
) {
    suspend fun run(): GenericError? {
        // A null item skips the submit and calls fetchCopierInfo instead.
        if (item != null) {
            return presenter.submitUserItem(userItem = item)
        } else {
            return presenter.fetchCopierInfo()
        }
    }
}
