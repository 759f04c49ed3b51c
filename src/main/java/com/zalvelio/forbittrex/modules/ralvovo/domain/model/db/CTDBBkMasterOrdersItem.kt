/*
 * Wraps one stored order-info record and hands conversion to it. The three-string lookup that
 * resolves exchange info is passed through unchanged.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkMasterOrdersItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

@Keep
class CTDBBkMasterOrdersItem {
    var masterOrders: CTDBBkOrderInfoItem = CTDBBkOrderInfoItem()

    fun toCTBkMasterOrdersItem(getInfoItem: (String, String, String) -> ExchangeInfoItem?): CTBkMasterOrdersItem {
        return masterOrders.toCTBkMasterOrdersItem(getInfoItem)
    }
}
