/*
 * Holds an item and a Boolean fixed at construction; execute passes both unchanged to the
 * presenter's updateSubscriptionFlag.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGChannelItem

class ProcessItemWithFlag(
    private val presenter: RalvoVoSGMarketplacePresenter,
    private val item: CTSGChannelItem,
    private val flag: Boolean
) {
    suspend fun execute() = presenter.updateSubscriptionFlag(item, flag)
}
