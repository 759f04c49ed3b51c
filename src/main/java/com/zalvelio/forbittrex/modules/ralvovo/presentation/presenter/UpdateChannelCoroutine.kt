package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierInfoItem

/**
 * The channel id checked comes from the item's k5Sh, not from channelId.
 */
internal suspend fun RalvoVoSGMyChannelsPresenter.UpdateChannelCoroutine(
    channelId: String,
    item: CTSGCopierInfoItem
) = fetchChannelMembership(channelId, item.k5Sh)
