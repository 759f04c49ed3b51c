/*
 * Stores master orders as three maps, open, closed and canceled, each mapping a key to an encoded
 * order string. Conversion decodes every non-empty entry with decodeOrderWithLookup, using the
 * caller's lookup to find exchange info. Entries that decode to null are dropped, and the rest are
 * added to the matching list. A final pass then recalculates the total of every order in all three
 * lists.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkMasterOrdersItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.db.SCDBGenericItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

@Keep
class CTDBBkOrderInfoItem {
    var open: HashMap<String, String> = hashMapOf()
    var closed: HashMap<String, String> = hashMapOf()
    var canceled: HashMap<String, String> = hashMapOf()

    /**
     * The lookup is not called here directly; it is handed to decodeOrderWithLookup for each
     * entry.
     */
    fun toCTBkMasterOrdersItem(getInfoItem: (String, String, String) -> ExchangeInfoItem?): CTBkMasterOrdersItem {
        val ordersItem = CTBkMasterOrdersItem()
        for ((key, value) in open) {
            if (value.isNotEmpty()) {
                val item = SCDBGenericItem.decodeOrderWithLookup(key, value, getInfoItem)
                if (item != null) {
                    ordersItem.addOpenOrder(item)
                }
            }
        }
        for ((key, value) in closed) {
            if (value.isNotEmpty()) {
                val item = SCDBGenericItem.decodeOrderWithLookup(key, value, getInfoItem)
                if (item != null) {
                    ordersItem.addClosedOrder(item)
                }
            }
        }
        for ((key, value) in canceled) {
            if (value.isNotEmpty()) {
                val item = SCDBGenericItem.decodeOrderWithLookup(key, value, getInfoItem)
                if (item != null) {
                    ordersItem.addCanceledOrder(item)
                }
            }
        }
        // Totals are recomputed in a separate pass over the built lists, after all three maps are
        // decoded, rather than per order as the copier conversion does.
        ordersItem.openOrders.forEach {
            it.recalculateTotalWithInfo()
        }
        ordersItem.closedOrders.forEach {
            it.recalculateTotalWithInfo()
        }
        ordersItem.canceledOrders.forEach {
            it.recalculateTotalWithInfo()
        }
        return ordersItem
    }

}
