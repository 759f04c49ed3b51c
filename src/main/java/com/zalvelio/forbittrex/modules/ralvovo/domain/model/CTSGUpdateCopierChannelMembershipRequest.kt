/*
 * Builds a one-entry map whose pause reason code is an empty string.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

class CTSGUpdateCopierChannelMembershipRequest(val infoItem: CTSGCopierInfoItem) {
    fun encrypt(): Map<String, Any?> =
        hashMapOf("pauseReasonCode" to "")
}
