package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import kotlinx.coroutines.delay

class DelayedMarketplaceRefresh(private val presenter: RalvoVoSGMarketplacePresenter) {
    suspend fun execute() {
        // Waits one second before refreshing; cancelling the calling coroutine during the wait
        // skips the refresh.
        delay(1000)
        presenter.loadMarketplace()
    }
}
