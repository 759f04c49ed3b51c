package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import kotlinx.coroutines.delay

/**
 * Waits briefly and then refreshes the presenter again.
 */
internal class RefreshDelayRetry(private val presenter: OrdersPresenter) {
    suspend fun run() {
        // Suspends for 100 ms without blocking; if the coroutine is cancelled during the wait,
        // refreshCurrent() is never called.
        delay(100L)
        presenter.refreshCurrent()
    }
}
