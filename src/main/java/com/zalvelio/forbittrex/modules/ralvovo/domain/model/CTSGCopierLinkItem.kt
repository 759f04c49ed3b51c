/*
 * Holds one copier link (tel id, channel id, user, label, virtual flag, creation time). Only
 * loadFrom can change the fields: it takes the user, label and date from a stored item and the
 * rest from its arguments.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBCopierLinkItem

class CTSGCopierLinkItem(telId: String = "", channelId: String = "", isVirtual: Boolean = false, userId: String = "", k5Label: String = "") {
    var telId: String = telId
        private set
    var channelId: String = channelId
        private set
    private var virtual: Boolean = isVirtual
    var userId: String = userId
        private set
    var k5Label: String = k5Label
        private set
    /**
     * Whole seconds since epoch, truncated, so 5999 ms gives 5.
     */
    var creationDate: Long = System.currentTimeMillis() / 1000
        private set

    fun loadFrom(item: CTSGDBCopierLinkItem, telId: String, channelId: String, isVirtual: Boolean): CTSGCopierLinkItem {
        userId = item.userId
        k5Label = item.k5Label
        this.telId = telId
        this.channelId = channelId
        virtual = isVirtual
        creationDate = item.creationDate
        return this
    }

    fun isVirtual(): Boolean = virtual
}
