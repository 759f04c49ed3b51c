/*
 * Binds one item to the presenter so that execute loads that item's closed signals.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGChannelItem

class ProcessItem(private val presenter: RalvoVoSGMarketplacePresenter, private val item: CTSGChannelItem) {
    suspend fun execute() = presenter.loadClosedSignals(item)
}
