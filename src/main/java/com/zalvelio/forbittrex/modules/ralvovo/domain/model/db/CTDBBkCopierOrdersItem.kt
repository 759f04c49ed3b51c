/*
 * Converts a stored map of encoded copier orders into a domain orders item. Entries with empty
 * values, and entries that decodeOrder returns as null, are skipped. Every other order has its
 * total recalculated and is tagged with the copier's alias and nickname taken from the master user
 * item. lastChecked is copied across unchanged.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkCopierOrderItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkCopierOrdersItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkMasterUserItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.db.SCDBGenericItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

@Keep
class CTDBBkCopierOrdersItem {
    var lastChecked: Long = 0L
    var orders: HashMap<String, String> = hashMapOf()

    fun toCTBkCopierOrdersItem(infoItem: ExchangeInfoItem, masterUserItem: CTBkMasterUserItem): CTBkCopierOrdersItem {
        val copierOrdersItem = CTBkCopierOrdersItem()
        for ((key, value) in orders) {
            if (value.isNotEmpty()) {
                val orderDetail = SCDBGenericItem.decodeOrder(key, value, infoItem)
                if (orderDetail != null) {
                    orderDetail.recalculateTotalWithInfo()

                    // The same map key is used to decode the order and to look up the alias and
                    // nickname, so one key ties each order to its copier entry.
                    val alias = masterUserItem.getCopierAlias(key)
                    val nickname = masterUserItem.getCopierNickname(key)

                    copierOrdersItem.addOrder(CTBkCopierOrderItem(orderDetail, alias, nickname))
                }
            }
        }
        copierOrdersItem.lastChecked = lastChecked

        return copierOrdersItem
    }
}
