package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import kotlinx.coroutines.delay

/**
 * Waits briefly and then refreshes the presenter.
 */
internal class RefreshDelayAction(private val presenter: OrdersPresenter) {
    suspend fun run() {
        // The 100 ms wait suspends rather than blocks, so the caller's thread stays free;
        // cancelling the coroutine during the wait skips the refresh.
        delay(100L)
        presenter.refreshCurrent()
    }
}
