/*
 * Wraps a user info item; a reset is required exactly when it is a master.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

class CTResetUserInfoRequest(val infoItem: CTBkUserInfoItem) {
    fun getIsResetRequired() = infoItem.isMaster()
}
