package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierChannelMembershipRequest

/**
 * Builds a membership update request from the whole item and returns submitMembershipUpdate's result;
 * shares its body with UpdateMembershipRetryCoroutine.
 */
internal suspend fun RalvoVoSGMyChannelsPresenter.UpdateMembershipCoroutine(item: CTSGCopierInfoItem) = submitMembershipUpdate(
    CTSGUpdateCopierChannelMembershipRequest(item)
)
