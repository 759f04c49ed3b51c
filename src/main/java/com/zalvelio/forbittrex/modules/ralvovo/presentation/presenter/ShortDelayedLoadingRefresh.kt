/*
 * Does the same as DelayedLoadingRefresh but waits 200 milliseconds before setting loading and
 * reloading.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import kotlinx.coroutines.delay

class ShortDelayedLoadingRefresh(private val presenter: RalvoVoSGMarketplacePresenter) {
    suspend fun execute() {
        delay(200)
        presenter.setLoading(true)
        presenter.loadMarketplace()
    }
}
