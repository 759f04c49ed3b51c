/*
 * Holds a finished scalping session: its market, its closed orders, its position summary, its
 * dates and the fiat rates kept with it. It is filled from an open session with copyFromOpen or
 * from a lite summary with copyFromLite, and each call returns this so it can be chained. addOrder
 * appends an order and re-sorts the list newest first. The average prices and the bought total are
 * recomputed on every read, by looping over a fresh copy of closedOrders.
 */
package com.zalvelio.forbittrex.modules.scalping.domain.model

import app.chart2.PositionSummary
import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketPricesInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPartialTradeDetailItem
import java.util.Date

class SCClosedSessionItem(
    var infoItem: ExchangeInfoItem = ExchangeInfoItem()
) {
    /**
     * Default id is the current millis text followed by a five-digit code; both copy methods
     * overwrite it.
     */
    var id: String = System.currentTimeMillis().toString() + MarketFormatUtils.generateFiveDigitCode()
    var closedOrders = ArrayList<KTOrderDetailItem>()
    /**
     * Built from the constructor's infoItem; copyFromOpen replaces it, but copyFromLite leaves it
     * as it is.
     */
    var positionViewData = PositionSummary(infoItem)
    var startDate: Date?= null
    var updateDate: Date?= null
    /**
     * Default 0.0; these two values only reach pricesInfoItem's quote and fee fiat tickers.
     */
    var quoteFiatPrice: Double = 0.0
    var exchangeFeeFiatPrice: Double = 0.0

    /** Prices of the session's market with the fiat rates kept on the session (not live prices). */
    val pricesInfoItem: KTMarketPricesInfoItem
        get() = KTMarketPricesInfoItem(infoItem).also {
            it.quoteFiatTicker.lastPrice = quoteFiatPrice
            it.exchangeFiatTicker.lastPrice = exchangeFeeFiatPrice
        }

    // Ordena de más reciente a más antigua (fecha de fin si está completada, si no la de inicio)
    fun sort(list: ArrayList<KTOrderDetailItem>) {
        // Lists of zero or one element are left untouched.
        if (list.size > 1) {
            list.sortByDescending { order ->
                if (order.isFilled) order.finishDate else order.startDate
            }
        }
    }

    /**
     * A new list on each read, so the loops below work on a snapshot that a concurrent addOrder
     * cannot change.
     */
    val closedOrdersCopy
        get() = ArrayList(closedOrders)
    /**
     * Volume-weighted average of buy prices: buys of 2 at 10 and 1 at 13 give a cost of 33 over a
     * quantity of 3, which is 11; safeDivide handles the case with no buys.
     */
    val avgBuyPrice
        get() = run {
            var totalCost = 0.0
            var totalQuantity = 0.0

            for (order in closedOrdersCopy) {
                if (order.isBuy) {
                    totalQuantity += order.amountValue // sumar la cantidad
                    totalCost += order.amountValue * order.executedPriceValue // sumar el costo
                }
            }

            MarketFormatUtils.safeDivide(totalCost, totalQuantity)
        }
    /**
     * Same weighting as avgBuyPrice, over sell orders only.
     */
    val avgSellPrice
        get() = run {
            var totalCost = 0.0
            var totalQuantity = 0.0

            for (order in closedOrdersCopy) {
                if (order.isSell) {
                    totalQuantity += order.amountValue // sumar la cantidad
                    totalCost += order.amountValue * order.executedPriceValue // sumar el costo
                }
            }

            MarketFormatUtils.safeDivide(totalCost, totalQuantity)
        }
    /**
     * Sum of amountValue over buy orders only; 0.0 when there are none.
     */
    val totalBuyAmount
        get() = run {
            var totalQuantity = 0.0

            for (order in closedOrdersCopy) {
                if (order.isBuy) {
                    totalQuantity += order.amountValue // sumar la cantidad
                }
            }

            totalQuantity
        }
    /**
     * Flattens the trades of every closed order, in list order, into a new list; unlike the
     * getters above, it loops over closedOrders itself.
     */
    val partialTrades: ArrayList<KTPartialTradeDetailItem>
        get() {
            val list = ArrayList<KTPartialTradeDetailItem>()
            for (order in  closedOrders) {
                // Agregamos todos los nested
                for (nested in order.tradesCopy) {
                    list.add(nested)
                }
            }
            return list
        }

    /**
     * The new id keeps the open session's suffix behind fresh millis, and updateDate records the
     * moment of closing. Orders are appended to any already held and are not re-sorted.
     */
    fun copyFromOpen(item: SCOpenSessionItem): SCClosedSessionItem {
        infoItem = item.infoItem
        id = System.currentTimeMillis().toString() +
                item.getIdSuffix()
        // The summary is built for the new infoItem before the open session's state is copied into
        // it.
        positionViewData = PositionSummary(infoItem).copyFrom(
            item.positionViewData
        )
        if (item.hasClosedOrders()) {
            closedOrders.addAll(item.closedOrders)
        }
        startDate = item.startDate
        updateDate = Date()
        return this
    }

    /**
     * Copies only the market, id and updateDate; orders, position, startDate and fiat prices keep
     * their current values.
     */
    fun copyFromLite(item: SCLiteClosedSessionItem): SCClosedSessionItem {
        infoItem = item.infoItem
        id = item.id
        updateDate = item.updateDate
        return this
    }

    fun addOrder(order: KTOrderDetailItem) {
        // Agregamos la orden y reordenamos la lista
        closedOrders.add(order)
        // Re-sorting after each insert keeps closedOrders newest first.
        sort(closedOrders)
    }
}
