/*
 * Waits one second, then reloads copier data without changing the refreshing state.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import kotlinx.coroutines.delay

internal suspend fun RalvoVoSGMyChannelsPresenter.DelayedReloadCoroutine() {
    delay(1000L)
    loadCopierData()
}
