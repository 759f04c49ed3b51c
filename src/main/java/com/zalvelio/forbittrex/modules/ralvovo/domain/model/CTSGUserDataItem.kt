/*
 * Holds per-user string fields and fills them from a database item; copyFromDbItem copies five
 * fields and returns the same instance, so it can be chained straight after construction.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBUserItemData

class CTSGUserDataItem {
    var userId: String = ""
    var k5Label = ""
    var pauseReasonCode: String = ""

    fun reset() {}

    fun copyFromDbItem(item: CTSGDBUserItemData): CTSGUserDataItem {
        userId = item.userId
        k5Label = item.k5Label
        k5Sh = item.k5Sh
        masterK5Label = item.masterK5Label
        pauseReasonCode = item.pauseReasonCode
        return this
    }

    private var k5Sh: String? = ""
    private var masterK5Label: String = ""
}
