/*
 * Models a lightweight scalping session: the ids of its open and closed orders, its trades grouped
 * by order id, and the position figures derived from them. A session is filled either from stored
 * strings through parseOpenOrders and parseTrades, or from a full SCOpenSessionItem through
 * updateFrom. serializeTrades writes the trades back in the entry format that parseTrades reads.
 * getSortedPartialTrades turns every stored trade into a KTPartialTradeDetailItem, ordered by
 * descending tradeId, and that list feeds positionViewData through updatePositionTrades and
 * updatePositionView. Trades should therefore be loaded before the position is refreshed.
 */
package com.zalvelio.forbittrex.modules.scalping.domain.model

import app.chart2.PositionSummary
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketPricesInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPartialTradeDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTUserFiatInfo
import app.util.MarketFormatUtils
import java.util.Date

class SCLiteOpenSessionItem(
    var infoItem: ExchangeInfoItem = ExchangeInfoItem(),
    private val isNewSession: Boolean = false
) {

    private val DATE_FORMAT = "dd-MM-yy HH:mm:ss"

    /**
     * The id is the current time in milliseconds followed by a generated code. getShortId shows
     * only its last five characters.
     */
    var id = (System.currentTimeMillis().toString() +
            MarketFormatUtils.generateFiveDigitCode()).toString()

    // Open orders
    val openOrders = ArrayList<String>()

    // Closed orders
    private val closedOrders = ArrayList<String>()

    // Trades
    val trades = HashMap<String, ArrayList<SCLiteTradeItem>>()

    /**
     * This count is kept apart from closedOrders because a stored session may carry only the
     * count. updateFrom sets it to the number of closed orders in the source.
     */
    var numClosedOrders = 0

    var positionViewData = PositionSummary(infoItem)
    var pricesInfoItem = KTMarketPricesInfoItem(infoItem)

    var ticker24hItem = KTTicker24hItem()
    var fiatPrice = 0.0

    var updateDate: Date? = null

    // ----------- PV
    fun updatePositionView(userFiatInfo: KTUserFiatInfo) {
        positionViewData.calculateProfit(getSortedPartialTrades(), userFiatInfo, pricesInfoItem)
    }

    fun updateViewFromFirstTrade(userFiatInfo: KTUserFiatInfo) {
        // Futures is inferred from an empty feeAsset on the first trade of whichever order the
        // HashMap yields first. A session with no trades gives null here, which is not equal to
        // the empty string, so it counts as not futures.
        val isFutures = trades.values.firstOrNull()?.firstOrNull()?.feeAsset == ""
        positionViewData.recalculate(userFiatInfo, pricesInfoItem, isFutures)
    }

    fun parseOpenOrders(ordersStr: String) {
        openOrders.clear()
        // Empty entries are skipped, so parsing "" leaves no open orders.
        ordersStr.split(",").forEach { order ->
            if (order.isNotEmpty()) openOrders.add(order)
        }
    }

    /**
     * Entries are separated by ";" and each is "orderId,trade/trade/...", each trade being read by
     * parseDbString. For example, "A,x/y;B,z" gives order A two trades and order B one. An entry
     * that does not split into exactly two comma parts is skipped.
     */
    fun parseTrades(tradesStr: String) {
        trades.clear()
        val tradesStrList = tradesStr.split(";")
        tradesStrList.forEach { tStr ->
            val items = tStr.split(",")
            if (items.size == 2) {
                val orderId = items[0]
                items[1].split("/").forEach { tDbStr ->
                    val tradeItem = SCLiteTradeItem().parseDbString(tDbStr)
                    addTrade(orderId, tradeItem)
                }
            }
        }
    }

    /**
     * Sorting ascending by tradeId and then reversing leaves the list in descending tradeId order.
     * The caller's list is changed in place.
     */
    fun sortTrades(trades: ArrayList<KTPartialTradeDetailItem>) {
        trades.sortBy {
            it.tradeId
        }
        trades.reverse()
    }

    /**
     * The trade lists are assigned by reference, so both sessions share the same per-order
     * ArrayLists. The id, infoItem, positionViewData and updateDate are not copied.
     */
    fun copyFrom(item: SCLiteOpenSessionItem) {
        openOrders.clear()
        openOrders.addAll(item.openOrders)
        closedOrders.clear()
        closedOrders.addAll(item.closedOrders)

        trades.clear()
        item.trades.forEach{
            trades[it.key] = it.value
        }
        numClosedOrders = item.numClosedOrders
    }

    /**
     * The list for an order is created on its first trade. A repeated trade is appended again, not
     * merged.
     */
    fun addTrade(orderId: String, trade: SCLiteTradeItem) {
        if (!trades.containsKey(orderId)) {
            trades[orderId] = ArrayList()
        }
        trades[orderId]?.add(trade)
    }

    fun getFormattedUpdateDate(): String {
        updateDate?.let {
            return MarketFormatUtils.getFormattedDate(it.time, DATE_FORMAT)
        }
        return ""
    }

    fun getOpenOrdersCount(): Int {
        return openOrders.size
    }

    /**
     * Trades stored under this key are summed only when their own orderId also matches, using
     * addRounded at each step. An unknown order gives 0.0.
     */
    fun getTotalForOrder(orderId: String): Double {
        var total = 0.0
        getTradesForOrder(orderId).forEach { item ->
            if (item.orderId == orderId) {
                total = MarketFormatUtils.addRounded(total, item.filledAmountValue)
            }
        }
        return total
    }

    fun getTradesForOrder(orderId: String): ArrayList<SCLiteTradeItem> {
        // For an unknown id this returns a new empty list, so anything added to that list is not
        // stored in trades.
        return trades[orderId] ?: ArrayList()
    }

    fun formatFiatValue(userFiatInfo: KTUserFiatInfo): String {
        // The total fiat value is scaled by fiatRate before formatting. For example, a total of
        // 10.0 at a rate of 0.9 is formatted from 9.0.
        val dollarValue = positionViewData.getTotalValueFiat()
        val fiatValue = dollarValue * userFiatInfo.fiatRate
        return MarketFormatUtils.getFiatDecimalFormattedValue(fiatValue)
    }

    fun getShortId(): String {
        // For an id such as "170000000000012345" this returns "12345".
        return if (id.length >= 5) {
            id.takeLast(5)
        } else {
            ""
        }
    }

    fun getSortedPartialTrades(): ArrayList<KTPartialTradeDetailItem> {
        val partialTrades = ArrayList<KTPartialTradeDetailItem>()
        for ((_, orderTrades) in trades) {
            orderTrades.forEach { item ->
                partialTrades.add(KTPartialTradeDetailItem().updateFromLiteItem(item))
            }
        }
        sortTrades(partialTrades)
        return partialTrades
    }

    fun serializeTrades(): ArrayList<String> {
        val tradesString = ArrayList<String>()
        // Each order yields one string of the form "orderId,trade/trade". For example, order A
        // with trades t1 and t2 gives "A,t1/t2", and an order with no trades gives "A,".
        for ((key, trades) in trades) {
            var tradeString = ""
            trades.forEach { trade ->
                if (tradeString.isNotEmpty()) {
                    tradeString += "/"
                }
                tradeString += trade.toDbString()
            }
            tradesString.add("$key,$tradeString")
        }
        return tradesString
    }

    fun hasClosedOrders(): Boolean {
        // A session read from the database has only the count of its closed orders, not their ids
        return closedOrders.isNotEmpty() || numClosedOrders > 0
    }

    fun hasOpenOrders(): Boolean {
        return openOrders.isNotEmpty()
    }

    /**
     * Order ids and trades are appended, not cleared first, so calling this on an already filled
     * session adds to what it holds. positionViewData is shared with the source item, not copied.
     */
    fun updateFrom(item: SCOpenSessionItem): SCLiteOpenSessionItem {
        this.infoItem = item.infoItem
        this.id = item.id

        val openOrdersCopy = ArrayList<KTOrderDetailItem>(item.openOrders)
        openOrdersCopy.forEach { scOrderItem ->
            this.openOrders.add(scOrderItem.orderId)
            val tradesCopy = scOrderItem.tradesCopy
            tradesCopy.forEach { trade ->
                this.addTrade(scOrderItem.orderId, SCLiteTradeItem().updateFromTrade(trade))
            }
        }

        val closedOrdersCopy = ArrayList<KTOrderDetailItem>(item.closedOrders)
        closedOrdersCopy.forEach { scOrderItem ->
            this.closedOrders.add(scOrderItem.orderId)
            val tradesCopy = scOrderItem.tradesCopy
            tradesCopy.forEach { trade ->
                this.addTrade(scOrderItem.orderId, SCLiteTradeItem().updateFromTrade(trade))
            }
        }
        this.numClosedOrders = item.closedOrders.size
        this.positionViewData = item.positionViewData
        this.pricesInfoItem = KTMarketPricesInfoItem(item.infoItem)
        this.updateDate = item.updateDate
        return this
    }

    fun isFutures(): Boolean {
        return infoItem.isFutures()
    }

    fun isNewSession() = isNewSession

    fun isInPosition(): Boolean {
        return positionViewData.hasPosition()
    }

    fun updatePositionTrades() {
        positionViewData.updateFromTrades(getSortedPartialTrades())
    }

    /**
     * The profit is calculated from the sorted trades first, and then the view is recalculated
     * with the futures flag taken from the first trade.
     */
    fun updateWithFiatInfo(userFiatInfo: KTUserFiatInfo) {
        updatePositionView(userFiatInfo)
        updateViewFromFirstTrade(userFiatInfo)
    }
}
