package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGChannelItem

class ReviewChannelId(
    private val presenter: RalvoVoSGMarketplacePresenter,
    private val identifier: String,
    private val item: CTSGChannelItem
) {
    /**
     * Calls fetchUserChannel with the identifier and the item's tgChannelId, not a separate review
     * method.
     */
    suspend fun execute() = presenter.fetchUserChannel(identifier, item.data.tgChannelId)
}
