package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGChannelItem

/** Passes the label and the item's Telegram channel id to the presenter. */
internal class SubscribeChannelAction(
    private val presenter: RalvoVoSGMarketplacePresenter,
    private val channelLabel: String,
    private val item: CTSGChannelItem,
) {
    /**
     * The id is read at call time, not at construction, so it reflects the item's data when the
     * action runs.
     */
    suspend operator fun invoke() = presenter.fetchUserChannel(channelLabel, item.data.tgChannelId)
}
