/*
 * Pauses one second inside the calling coroutine, then marks the presenter loading and reloads the
 * marketplace.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import kotlinx.coroutines.delay

class DelayedLoadingRefresh(private val presenter: RalvoVoSGMarketplacePresenter) {
    suspend fun execute() {
        delay(1000)
        presenter.setLoading(true)
        presenter.loadMarketplace()
    }
}
