/*
 * Suspends 200 milliseconds, then has the presenter reload its initial data.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import kotlinx.coroutines.delay

internal class DelayedRefresh(private val presenter: RalvoVoBkUsersPresenter) {
    suspend fun run() {
        delay(200)
        presenter.loadInitialData()
    }
}
