/*
 * Suspends for 100 milliseconds, then calls startRefresh on the presenter.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import kotlinx.coroutines.delay

internal suspend fun TradingPresenter.DelayedViewUpdate() {
    // If the calling coroutine is cancelled during this wait, startRefresh is not reached.
    delay(100)
    startRefresh()
}
