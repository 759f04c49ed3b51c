/*
 * Wraps the user item to delete and tells whether it is a master account.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

class CTDeleteUserInfoRequest(private val infoItem: CTBkUserInfoItem) {

    fun getInfoItem(): CTBkUserInfoItem = infoItem

    fun isMasterUser(): Boolean = infoItem.isMaster()
}
