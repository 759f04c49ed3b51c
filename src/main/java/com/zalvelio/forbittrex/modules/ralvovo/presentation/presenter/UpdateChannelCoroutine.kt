package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierInfoItem

/**
 * The market type comes from the item's lite channel, not from channelId.
 */
internal suspend fun RalvoVoSGMyChannelsPresenter.UpdateChannelCoroutine(
    channelId: String,
    item: CTSGCopierInfoItem
) = updateChannel(channelId, item.liteChannelItem.marketType)
