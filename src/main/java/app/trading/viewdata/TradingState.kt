package app.trading.viewdata

import app.base2.FlagHolder
import app.util.TradingConstants
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSide
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType

/**
 * State of the trading screen: the selected market, its orders, the drawer info and the status
 * line. The flag is raised once the first load has finished.
 */
class TradingState(var exchangeInfo: ExchangeInfoItem = ExchangeInfoItem()) : FlagHolder() {

    var navDrawerInfo = KTNavDrawerInfoItem()

    /** The orders of the selected market, open and finished. */
    val openOrders = TradingOrders()

    /** When on, the polling timer reloads the screen on every tick. */
    var isAutoFill = true

    var isConnected = false

    var statusText = ""

    /** The side and type of the order the form enters: buy or sell, limit or market. */
    var orderSide = KTOrderSide(TradingConstants.OrderSide.BUY)
    var orderType = KTOrderType(TradingConstants.OrderType.LIMIT)

    /**
     * Open orders of the market keyed by order id, and the finished ones, newest first. An order
     * whose detail came back with an error keeps that error until it is updated without one.
     */
    class TradingOrders {
        private val open = ArrayList<KTOrderDetailItem>()
        private val finished = ArrayList<KTOrderDetailItem>()
        var lastError: GenericError? = null
            private set

        fun getOpen(): ArrayList<KTOrderDetailItem> = ArrayList(open)

        fun getFinished(): ArrayList<KTOrderDetailItem> = ArrayList(finished)

        fun hasOpen(): Boolean = open.isNotEmpty()

        fun replace(openItems: ArrayList<KTOrderDetailItem>, finishedItems: ArrayList<KTOrderDetailItem>) {
            open.clear()
            open.addAll(openItems)
            finished.clear()
            finished.addAll(finishedItems)
        }

        /** Puts the order in the open list while it is open, otherwise moves it to the finished list. */
        fun update(item: KTOrderDetailItem) {
            open.removeAll { it.orderId == item.orderId }
            finished.removeAll { it.orderId == item.orderId }
            if (item.isOpen) {
                open.add(0, item)
            } else {
                finished.add(0, item)
            }
        }

        /** Records the error the order came back with, or clears it when it has none. */
        fun updateError(item: KTOrderDetailItem) {
            lastError = item.error
        }
    }
}
