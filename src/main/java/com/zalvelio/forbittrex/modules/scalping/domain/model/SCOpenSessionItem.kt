/*
 * Tracks one trading session: its open and closed orders, the trades inside them, and a
 * PositionSummary derived from those trades. Both order lists are re-sorted newest first after
 * adds and removes, so getFirstOpenOrder and getFirstClosedOrder return the most recent entries.
 * Lookups by id run over copies of the lists. refreshPositionView rebuilds the position in a fixed
 * order: trades, then profit from prices and fiat rate, then status.
 */
package com.zalvelio.forbittrex.modules.scalping.domain.model

import app.chart2.PositionSummary
import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketPricesInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPartialTradeDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTUserFiatInfo
import java.util.Date

class SCOpenSessionItem(infoItem: ExchangeInfoItem, val isNewSession: Boolean = false) {
    var infoItem: ExchangeInfoItem = infoItem
        private set
    /**
     * Millisecond time plus a generated code; updateFrom replaces it with the stored session's id.
     */
    var id: String = System.currentTimeMillis().toString() + MarketFormatUtils.generateFiveDigitCode()
    val openOrders: ArrayList<KTOrderDetailItem> = arrayListOf()
    val closedOrders: ArrayList<KTOrderDetailItem> = arrayListOf()
    var positionViewData: PositionSummary =
        PositionSummary(infoItem)
        private set
    var pricesInfoItem: KTMarketPricesInfoItem = KTMarketPricesInfoItem(infoItem)
    var userFiatInfo: KTUserFiatInfo = KTUserFiatInfo()
    var startDate: Date? = null
    var updateDate: Date? = null
    fun getOrderCount(): Int {
        return openOrders.size + closedOrders.size
    }
    /**
     * Rebuilt on each read from copies of both lists, closed orders first, then ordered by tradeId
     * as text, highest first; callers get a fresh list.
     */
    val allTrades: ArrayList<KTPartialTradeDetailItem>
        get() {
            val trades: ArrayList<KTPartialTradeDetailItem> = arrayListOf()
            for (order in copyClosedOrders()) {
                trades.addAll(order.tradesCopy)
            }
            for (order in copyOpenOrders()) {
                trades.addAll(order.tradesCopy)
            }
            sortTrades(trades)
            return trades
        }
    fun hasClosedOrders(): Boolean {
        return closedOrders.isNotEmpty()
    }

    fun hasOpenOrders(): Boolean {
        return openOrders.isNotEmpty()
    }

    fun hasOrders(): Boolean {
        return hasOpenOrders() || hasClosedOrders()
    }

    /**
     * Replaces info, id and update date and resets positionViewData to a fresh summary. Orders,
     * prices and fiat info are kept, so refreshPositionView is needed to fill the position again.
     */
    fun updateFrom(sessionInfo: SCLiteOpenSessionItem): SCOpenSessionItem {
        infoItem = sessionInfo.infoItem
        id = sessionInfo.id
        positionViewData =
            PositionSummary(infoItem)
        updateDate = sessionInfo.updateDate
        return this
    }

    /**
     * Filled orders are looked up among closed orders and all others among open orders, by orderId
     * only.
     */
    fun isOrderTracked(order: KTOrderDetailItem): Boolean {
        return if (order.isFilled) {
            hasClosedOrderId(order.orderId)
        } else {
            hasOpenOrderId(order.orderId)
        }
    }

    /**
     * A total profit of exactly zero counts as in profit.
     */
    fun isInProfit(): Boolean {
        return positionViewData.getTotalProfit() >= 0
    }

    fun updatePositionTrades() {
        positionViewData.updateFromTrades(allTrades)
    }

    fun refreshPositionView() {
        // The position (amount and average price) comes from the trades before its profit is worked out.
        updatePositionTrades()
        updatePositionValues()
        updatePositionStatus()
    }

    fun updatePositionValues() {
        positionViewData.calculateProfit(allTrades, userFiatInfo, pricesInfoItem)
    }

    /**
     * The first closed order is the newest after sorting. isMarketClosure is true only when that
     * order exists and its feeAsset is empty, since a null order compares false with the empty
     * string.
     */
    fun updatePositionStatus() {
        val lastOrder = getFirstClosedOrder()
        val isMarketClosure = lastOrder?.feeAsset == ""
        positionViewData.recalculate(userFiatInfo, pricesInfoItem, isMarketClosure)
    }

    fun markUpdated() {
        updateDate = Date()
    }

    fun removeClosedOrder(order: KTOrderDetailItem) {
        closedOrders.remove(order)
        if (closedOrders.isNotEmpty()) {
            sortOrders(closedOrders)
        }
    }

    fun removeOpenOrder(order: KTOrderDetailItem) {
        removeOpenOrderById(order.orderId)
    }

    fun removeOpenOrderById(orderId: String) {
        val order: KTOrderDetailItem? = findOpenOrder(orderId)
        if (order != null) {
            openOrders.remove(order)
        }
        if (openOrders.isNotEmpty()) {
            sortOrders(openOrders)
        }
    }

    /**
     * Filled orders are keyed by finishDate and others by startDate, with orderId breaking ties.
     * Any exception from the sort is swallowed, and the reverse always runs.
     */
    fun sortOrders(orders: ArrayList<KTOrderDetailItem>) {
        try {
            // Ordena y deja del mas reciente al mas antiguo.
            orders.sortWith(
                compareBy<KTOrderDetailItem> { if (it.isFilled) it.finishDate else it.startDate }
                    .thenBy { it.orderId }
            )
        } catch (ignored: Exception) {
        }
        orders.reverse()
    }

    fun sortTrades(trades: ArrayList<KTPartialTradeDetailItem>) {
        trades.sortWith(compareBy { it.tradeId })
        trades.reverse()
    }

    /**
     * Skips an order already present by equality; addOpenOrder has no such check.
     */
    fun addClosedOrder(order: KTOrderDetailItem) {
        if (!closedOrders.contains(order)) {
            closedOrders.add(order)
            sortOrders(closedOrders)
        }
    }

    /**
     * For each OCO open order, points relatedOrder at another OCO open order with a different
     * orderId and the same non-empty orderListId. If several match, the last one in the list wins,
     * and an order without a match keeps its previous relatedOrder.
     */
    fun linkMatchingOrders() {
        for (order in openOrders) {
            // Sets the sibling order if possible.
            if (order.isOco) {
                for (order2 in openOrders) {
                    if (!order2.isOco) {
                        continue
                    }
                    if (order2.orderId != order.orderId) {
                        if (order2.orderListId.isNotEmpty()) {
                            if (order2.orderListId == order.orderListId) {
                                order.relatedOrder = order2
                            }
                        }
                    }
                }
            }
        }
    }

    fun addOpenOrder(order: KTOrderDetailItem) {
        openOrders.add(order)
        sortOrders(openOrders)
    }

    fun setFeeCommission(feeCommission: String) {
        positionViewData.setDefaultFeeText(feeCommission)
    }

    /**
     * The trade is added to the tracked open order with the same id, not to the passed order.
     * Nothing happens if there is no new trade or the order is not open.
     */
    fun applyOrderTrade(order: KTOrderDetailItem) {
        val trade = order.newPartialTrade
        if (trade != null) {
            val mCurrentOrder = findOpenOrder(order.orderId)
            mCurrentOrder?.addPartialTrade(trade, true)
        }
    }

    fun applyTrade(trade: KTPartialTradeDetailItem) {
        val mCurrentOrder = findOpenOrder(trade.orderId)
        mCurrentOrder?.addPartialTrade(trade, true)
    }

    fun clearClosedOrders() {
        closedOrders.clear()
    }

    /**
     * Only clears the order's partial trades; the order stays in openOrders.
     */
    fun cancelOrder(orderId: String) {
        val mCurrentOrder = findOpenOrder(orderId)
        mCurrentOrder?.clearPartialTrades()
    }

    fun hasClosedOrder(order: KTOrderDetailItem): Boolean {
        return hasClosedOrderId(order.orderId)
    }

    fun hasClosedOrderId(orderId: String?): Boolean {
        return findClosedOrder(orderId) != null
    }

    fun hasOpenOrder(order: KTOrderDetailItem): Boolean {
        return hasOpenOrderId(order.orderId)
    }

    fun hasOpenOrderId(orderId: String?): Boolean {
        return findOpenOrder(orderId) != null
    }

    /**
     * A null id returns null without searching; otherwise the first match in newest-first order.
     */
    fun findClosedOrder(orderId: String?): KTOrderDetailItem? {
        return orderId?.let { id ->
            copyClosedOrders().firstNotNullOfOrNull { order ->
                if (order.orderId == id) order else null
            }
        }
    }

    fun copyClosedOrders(): ArrayList<KTOrderDetailItem> {
        return ArrayList(closedOrders)
    }

    fun getFirstClosedOrder(): KTOrderDetailItem? {
        return closedOrders.firstOrNull()
    }

    /**
     * Returns the fee amount of the newest closed order, or 0.0 when there are none.
     */
    fun getClosedOrderProfit(): Double {
        return closedOrders.firstOrNull()?.feeAmountValue ?: 0.0
    }

    fun getFirstOpenOrder(): KTOrderDetailItem? {
        return openOrders.firstOrNull()
    }

    fun findOpenOrder(orderId: String?): KTOrderDetailItem? {
        return orderId?.let { id ->
            copyOpenOrders().firstNotNullOfOrNull { order ->
                if (order.orderId == id) order else null
            }
        }
    }

    fun copyOpenOrders(): ArrayList<KTOrderDetailItem> {
        return ArrayList(openOrders)
    }

    /**
     * Multiplies the position's fiat total by the user's fiat rate before formatting.
     */
    fun getFormattedFiatValue(): String {
        return MarketFormatUtils.getFiatDecimalFormattedValue(positionViewData.getTotalValueFiat() * userFiatInfo.fiatRate)
    }

    /**
     * Returns the last five characters of id, or an empty string for a shorter id.
     */
    fun getIdSuffix(): String {
        if (id.length >= 5) {
            return id.takeLast(5)
        }
        return ""
    }
}
