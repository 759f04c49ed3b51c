/*
 * Makes the same call as HandleChannelId and ReviewChannelId, handing the identifier and the
 * item's tgChannelId to fetchUserChannel.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGChannelItem

class ProcessChannelId(
    private val presenter: RalvoVoSGMarketplacePresenter,
    private val identifier: String,
    private val item: CTSGChannelItem
) {
    suspend fun execute() = presenter.fetchUserChannel(identifier, item.data.tgChannelId)
}
