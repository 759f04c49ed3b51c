/*
 * Waits one second, sets refreshing to true, then reloads copier data.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import kotlinx.coroutines.delay

internal suspend fun RalvoVoSGMyChannelsPresenter.DelayedEnableReloadCoroutine() {
    delay(1000L)
    setRefreshing(true)
    loadCopierData()
}
