/*
 * After a one-second suspension, sets the presenter refreshing before it loads initial data.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import kotlinx.coroutines.delay

internal class DelayedReloadEnabled(private val presenter: RalvoVoBkUsersPresenter) {
    suspend fun run() {
        delay(1000)
        presenter.setRefreshing(true)
        presenter.loadInitialData()
    }
}
