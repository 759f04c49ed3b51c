/*
 * Rebuilds the membership request from the whole item and resubmits it; its body matches
 * UpdateMembershipCoroutine's, so each retry sends the same request.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierChannelMembershipRequest

internal suspend fun RalvoVoSGMyChannelsPresenter.UpdateMembershipRetryCoroutine(item: CTSGCopierInfoItem) = submitMembershipUpdate(
    CTSGUpdateCopierChannelMembershipRequest(item)
)
