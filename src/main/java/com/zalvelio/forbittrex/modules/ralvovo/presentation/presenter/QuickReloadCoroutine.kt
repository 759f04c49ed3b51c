/*
 * Waits only 200 milliseconds before reloading copier data, unlike the one-second reloads.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import kotlinx.coroutines.delay

internal suspend fun RalvoVoSGMyChannelsPresenter.QuickReloadCoroutine() {
    delay(200L)
    loadCopierData()
}
