package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierInfoItem

/**
 * Repeats UpdateChannelCoroutine's call unchanged, reading the channel id from the item's k5Sh.
 */
internal suspend fun RalvoVoSGMyChannelsPresenter.UpdateChannelRetryCoroutine(
    channelId: String,
    item: CTSGCopierInfoItem
) = fetchChannelMembership(channelId, item.k5Sh)
