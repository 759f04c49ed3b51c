/*
 * Holds the order state for one copy-trading view: the master's orders, the copier's orders, the
 * selected status tab and an include-all flag. Queries about pending, filled or canceled master
 * orders go to masterOrders, and the copier check goes to copierOrders. Fresh order details are
 * merged into copierOrders by id through updateCopierOrders, and filteredCopierOrders later reads
 * the merged list.
 */
package ralvovo.state

import app.base2.FlagHolder
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkCopierOrderItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkCopierOrdersItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkMasterOrdersItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkMasterUserItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class CopierOrdersViewModel: FlagHolder() {

    private val masterUser = CTBkMasterUserItem()
    var masterOrders = CTBkMasterOrdersItem()
    var copierOrders = CTBkCopierOrdersItem()

    var orderTab: RalvoVoStatusTab = RalvoVoStatusTab.TAB_CLOSED
    var includeAll = true
    fun masterHasPendingOrders(): Boolean {
        return masterOrders.hasOpenOrders()
    }

    fun masterHasFilledOrders(): Boolean {
        return masterOrders.hasClosedOrders()
    }

    fun copierHasOrders(): Boolean {
        return copierOrders.hasPendingOrder()
    }

    fun masterHasCanceledOrders(): Boolean {
        return masterOrders.hasCanceledOrders()
    }

    /**
     * For each update, the copier orders are scanned for the first entry with the same orderId and
     * its order is swapped in. Updates with no match are dropped, and if two entries share an id
     * only the first is replaced. The cost is updates times orders.
     */
    fun updateCopierOrders(updatedOrders: ArrayList<KTOrderDetailItem>) {
        for (item in updatedOrders) {
            for (order in copierOrders.orders) {
                if (order.order.orderId == item.orderId) {
                    order.order = item
                    break
                }
            }
        }
    }
    val isClosedTab: Boolean
        get() = orderTab == RalvoVoStatusTab.TAB_CLOSED

    val isOpenTab: Boolean
        get() = orderTab == RalvoVoStatusTab.TAB_OPEN

    val isCanceledTab: Boolean
        get() = orderTab == RalvoVoStatusTab.TAB_CANCELED

    /**
     * Builds a new list on every read, keeping entries whose order is open or partially filled.
     * For example, orders that are open, filled and partially filled give a list of two, the first
     * and third.
     */
    val filteredCopierOrders: ArrayList<CTBkCopierOrderItem>
        get() {
            val filteredOrders = ArrayList<CTBkCopierOrderItem>()
            for (item in copierOrders.orders) {
                if (item.order.isOpen || item.order.isPartiallyFilled) {
                    filteredOrders.add(item)
                }
            }
            return filteredOrders
        }
}
