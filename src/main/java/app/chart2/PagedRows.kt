/*
 * Builds display rows for a trading session, with paging. Each fill becomes a trade row followed
 * by a fee row in rows. An open position adds a closing-side row and its fee row to positionRows.
 * Both add methods clear both lists first, so only the latest session is held. Paging reads rows
 * only, pageSize at a time, through pageIndex: resetPage sets it back to zero and getNextPage
 * advances it before slicing.
 */
package app.chart2

import app.util.CalcProvider
import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCClosedSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPartialTradeDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTUserFiatInfo
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

class PagedRows: FeeValueCalculator() {

    val pageSize = 20
    /**
     * Holds trade/fee pairs in fill order, so rows.size is always even; this is the only list the
     * paging members read.
     */
    val rows = arrayListOf<TradeRow>()
    /**
     * Not paged; it holds either nothing or exactly a position row and its fee row.
     */
    val positionRows = arrayListOf<TradeRow>()

    /**
     * Zero-based and not touched by either add method, so callers call resetPage after reloading
     * rows or paging starts mid-list.
     */
    private var pageIndex = 0

    /**
     * Flattens the tradesCopy of every closed order in order, then emits a trade row and a fee row
     * per fill. The fiat value is the quote value times quoteFiatPrice times fiatRate: for example
     * 2.0 × 30000 × 1 gives 60000.
     */
    fun addClosedSessionRows(sessionItem: SCClosedSessionItem, userFiatInfo: KTUserFiatInfo){
        rows.clear()
        positionRows.clear()

        val marketPrice = sessionItem.quoteFiatPrice
        val orders = sessionItem.closedOrders

        val trades = arrayListOf<KTPartialTradeDetailItem>()

        orders.forEach {
            trades.addAll(it.tradesCopy)
        }

        trades.forEachIndexed { index, trade ->
            val row = TradeRow().apply {
                type = if (trade.isBuy()) OrderSide.BUY else OrderSide.SELL
                amount = trade.filledAmount
                amountCurrency = sessionItem.infoItem.baseCurrency
                price = trade.executedPrice
                priceCurrency = sessionItem.infoItem.quoteCurrency

                val value = trade.getTotalValue()
                val usdValue = value * marketPrice * userFiatInfo.fiatRate

                quoteValue = MarketFormatUtils.formatFullDigits(value)
                fiatValue = MarketFormatUtils.formatFullDigits(usdValue)
            }
            rows.add(row)

            // In the closed-session version this fee row sets no price, quoteValue or fiatValue,
            // so those stay at their empty defaults.
            val exchangeFeeRow = TradeRow().apply {
                type = OrderSide.FEE
                // An empty fee string is shown as "0.00" rather than blank.
                amount = if (trade.feeAmount.isEmpty()) "0.00" else trade.feeAmount
                amountCurrency = trade.feeAsset
                priceCurrency = sessionItem.infoItem.quoteCurrency
            }
            rows.add(exchangeFeeRow)
        }
    }

    /**
     * Closed-order fills are listed before open-order fills. Unlike the closed version, fiat
     * values use pricesInfo.quoteFiatRate, and fee rows also get quote and fiat values.
     */
    fun addOpenSessionRows(sessionItem: SCOpenSessionItem){
        rows.clear()
        positionRows.clear()
        val pricesInfo = sessionItem.pricesInfoItem
        val positionViewData = sessionItem.positionViewData
        val infoItem = sessionItem.infoItem

        val marketPrice = sessionItem.positionViewData.getMarketPrice(pricesInfo)
        val userFiatInfo = sessionItem.userFiatInfo

        val marketPriceFiat = pricesInfo.quoteFiatRate


        val orders = arrayListOf<KTPartialTradeDetailItem>()

        sessionItem.closedOrders.forEach {
            orders.addAll(it.tradesCopy)
        }
        sessionItem.openOrders.forEach {
            orders.addAll(it.tradesCopy)
        }

        orders.forEachIndexed { index, trade ->

            val exchangeFee = calculateFee(trade.feeAsset, infoItem, pricesInfo)

            val row = TradeRow().apply {
                type = if (trade.isBuy()) OrderSide.BUY else OrderSide.SELL
                amount = trade.filledAmount
                amountCurrency = sessionItem.infoItem.baseCurrency
                price = trade.executedPrice
                priceCurrency = sessionItem.infoItem.quoteCurrency

                val handValue = trade.getTotalValue()

                val value = handValue
                val usdValue = value * marketPriceFiat * userFiatInfo.fiatRate

                quoteValue = MarketFormatUtils.formatFullDigits(value)
                fiatValue = MarketFormatUtils.formatFullDigits(usdValue)
            }
            rows.add(row)

            val exchangeFeeRow = TradeRow().apply {
                type = OrderSide.FEE
                amount = if (trade.feeAmount.isEmpty()) "0.00" else trade.feeAmount
                amountCurrency = trade.feeAsset
                priceCurrency = sessionItem.infoItem.quoteCurrency

                val exchangeFeeBase = exchangeFee
                // The fee base is divided by quoteFiatRate and scaled by the numeric fee amount: a
                // base of 5, a rate of 2 and a fee of 0.1 give 2.5 × 0.1 = 0.25, then fiat is 0.25
                // × 2 × fiatRate.
                val exchangeFeeUsd = MarketFormatUtils.safeDivide(exchangeFeeBase, marketPriceFiat) * trade.getFeeAmountValue()
                val usdValue = exchangeFeeUsd * marketPriceFiat * userFiatInfo.fiatRate

                quoteValue = MarketFormatUtils.formatFullDigits(exchangeFeeUsd)
                fiatValue = MarketFormatUtils.formatFullDigits(usdValue)
            }

            rows.add(exchangeFeeRow)
        }
        // The position rows are only built when a position exists; otherwise positionRows stays
        // empty after the clear above.
        if (positionViewData.hasPosition()){
            val firstClosedOrder = sessionItem.closedOrders.firstOrNull()
            // net is true only when a first closed order exists and its feeAsset equals ""; with
            // no closed orders, null == "" makes it false.
            val net = firstClosedOrder?.feeAsset == ""

            val positionSize = positionViewData.getAbsQuantity()

            val positionRow = TradeRow().apply {
                // The side is the opposite of the position direction: short gives BUY and long
                // gives SELL.
                type = if (positionViewData.isShort()) OrderSide.BUY else OrderSide.SELL

                amount = MarketFormatUtils.formatFullDigits(positionSize)
                amountCurrency = infoItem.baseCurrency

                price = MarketFormatUtils.formatFullDigits(marketPrice)
                priceCurrency = infoItem.quoteCurrency

                // abs keeps the value positive whatever the sign of the inputs: a size of 0.5 at a
                // price of 100 gives 50.
                val handValue = abs(positionSize * marketPrice)

                val fiatValue = handValue * marketPriceFiat * userFiatInfo.fiatRate

                quoteValue = MarketFormatUtils.formatFullDigits(handValue)
                this.fiatValue = MarketFormatUtils.formatFullDigits(fiatValue)
            }
            positionRows.add(positionRow)

            val exchangeFeeRow = TradeRow().apply {
                type = OrderSide.FEE

                // The asset is blank when net is true; otherwise it is the base currency for a
                // short and the quote currency for a long.
                var exchangeFeeAsset = if (net) "" else when {
                    positionViewData.isShort() -> infoItem.baseCurrency
                    else -> infoItem.quoteCurrency
                }
                // Some markets always charge fees in the quote currency
                if (infoItem.isFutures()) exchangeFeeAsset = infoItem.quoteCurrency

                amountCurrency = exchangeFeeAsset

                val feeAmountValue = CalcProvider.calcPositionPnl(positionViewData, pricesInfo, net)
                amount = MarketFormatUtils.formatFullDigits(feeAmountValue)
                priceCurrency = infoItem.quoteCurrency
                val exchangeFeeBase = calculateFee(exchangeFeeAsset, infoItem, pricesInfo)

                // Unlike the per-trade fee row, the amount multiplies the base before the division
                // by quoteFiatRate.
                val exchangeFeeUsd = MarketFormatUtils.safeDivide(feeAmountValue * exchangeFeeBase, marketPriceFiat)
                val usdValue = exchangeFeeUsd * marketPriceFiat * userFiatInfo.fiatRate


                quoteValue = MarketFormatUtils.formatFullDigits(exchangeFeeUsd)
                fiatValue = MarketFormatUtils.formatFullDigits(usdValue)
            }

            positionRows.add(exchangeFeeRow)
        }
    }

    fun resetPage() {
        pageIndex = 0
    }

    fun getCurrentPage(): ArrayList<TradeRow> {
        val page = arrayListOf<TradeRow>()
        // end is exclusive and indices past rows.size are skipped. With 45 rows and pageIndex 2
        // this reads 40..59 and returns 5 rows; a page beyond the end comes back empty.
        val start = pageIndex * pageSize
        val end = (pageIndex + 1) * pageSize
        for (i in start until end) {
            if (rows.size > i)
            page.add(rows[i])
        }
        return page

    }

    /**
     * Halves the row count because each fill adds two rows: 10 rows give 5 trades.
     */
    val tradeCount: Int
        get() = MarketFormatUtils.safeDivideInts(rows.size, 2).toInt()

    /**
     * Rounds a partial page up: 45 rows give 45/20 = 2.25, so 3 pages.
     */
    val pageCount: Int
        get() = ceil(MarketFormatUtils.safeDivideInts(rows.size, pageSize)).roundToInt()

    /**
     * True once pageIndex reaches the last zero-based page: with 3 pages, index 2 gives 3 <= 3.
     */
    val isLastPage: Boolean
        get() = pageCount <= pageIndex + 1

    /**
     * Increments first, so the first page must be read with getCurrentPage. There is no upper
     * bound: stepping past the end only yields empty pages.
     */
    fun getNextPage(): ArrayList<TradeRow> {
        pageIndex++
        return getCurrentPage()
    }
}
