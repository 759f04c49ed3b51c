package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierInfoItem

/**
 * Repeats UpdateChannelCoroutine's call unchanged, reading the market type from the item's lite
 * channel.
 */
internal suspend fun RalvoVoSGMyChannelsPresenter.UpdateChannelRetryCoroutine(
    channelId: String,
    item: CTSGCopierInfoItem
) = updateChannel(channelId, item.liteChannelItem.marketType)
