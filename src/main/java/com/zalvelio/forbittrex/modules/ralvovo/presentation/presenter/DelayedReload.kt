/*
 * Suspends one second, then has the presenter load its initial data again.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import kotlinx.coroutines.delay

internal class DelayedReload(private val presenter: RalvoVoBkUsersPresenter) {
    suspend fun run() {
        delay(1000)
        presenter.loadInitialData()
    }
}
