/*
 * Waits 100 milliseconds, then has the presenter's repository remove the exchange held in the
 * current view data.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import kotlinx.coroutines.delay

internal class DelayedBalanceUpdateCoroutine(private val presenter: TradingPresenter) {

    suspend fun run() {
        delay(100)
        // The exchange is read only after the delay, so the one set in view data at that point is
        // the one removed.
        presenter.tradingRepository.removeExchange(presenter.mViewData.exchangeInfo)
    }
}
