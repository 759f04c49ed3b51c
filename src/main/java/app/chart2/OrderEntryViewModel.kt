package app.chart2

import app.trading.viewdata.OrderFormState
import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalancesItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderBookItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTUserFiatInfo
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderParameterType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTimeInForceType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository

/**
 * State of the scalping session screen: the market, the open session with its orders, the
 * exchange's own orders on that market, the chart, the drawer (account and wallet) and the order
 * being entered.
 */
class OrderEntryViewModel(var exchangeInfo: ExchangeInfoItem = ExchangeInfoItem()) {

    /** The session on screen; its open orders are the grouped list, its filled orders the flat one. */
    var session: SessionOrders = SessionOrders(SCOpenSessionItem(exchangeInfo))

    /** The market's orders as the exchange reports them, open and filled. */
    val openOrders = ExchangeOrders()

    val chartData = ChartDataManager()
    var navDrawerInfo = KTNavDrawerInfoItem()
    var ticker = KTTicker24hItem()
    var lastTrades = KTLastTradesList()
    /** The market's order book as last read (drawn by showDepth). */
    var orderBook = KTOrderBookItem()
    var balances = KTMarketBalancesItem()
    var createOrderData = OrderForm(exchangeInfo)

    /** The order being entered on the session's market. */
    var orderRequest = KTOrderRequest(exchangeInfo)

    /** When on, the screen is redrawn on every refresh tick. */
    var autoFill = true

    /** Which order list is shown (open or filled orders). */
    var isOpenTab = true
    var listType: SessionStatus = SessionStatus.SESSION_OPEN

    /** Raised while a change comes from a tap on a preset (a seek bar mark). */
    var orderFlag = false

    /** The market's info rows (24h volume, high/low, funding rate, contract size...). */
    var marketInfo = KTMarketInfoItem()

    /** The order whose detail sheet is open, if any. */
    var selectedOrder: KTOrderDetailItem? = null

    /** Set when the user chose to cancel orders without being asked again. */
    var skipCancelConfirmation = false

    /** Set when the user chose to place orders without being asked again. */
    var skipOrderConfirmation = false

    /**
     * The amount the order can use: the quote balance divided by the entered price (a market
     * order's by the market's last price) when buying, the base balance when selling.
     */
    fun availableAmount(): Double {
        return if (orderRequest.isBuy) {
            val price = if (orderRequest.isMarket) ticker.lastPrice else MarketFormatUtils.parseDoubleOrZero(orderRequest.price)
            if (price > 0.0) (balances.quoteBalance?.available ?: 0.0) / price else 0.0
        } else {
            balances.getBaseAvailable()
        }
    }

    /** The available balance of the side being entered, with its currency. */
    val balanceLabel: String
        get() = if (orderRequest.isBuy) {
            MarketFormatUtils.formatFullDigits(balances.quoteBalance?.available ?: 0.0) + " " + exchangeInfo.quoteCurrency
        } else {
            MarketFormatUtils.formatFullDigits(balances.getBaseAvailable()) + " " + exchangeInfo.baseCurrency
        }

    /** The entered amount as a share (0 to 100) of the available amount, as the amount slider shows it. */
    val percentage: Float
        get() {
            val available = availableAmount()
            if (available <= 0.0) return 0f
            return (orderRequest.amountValue / available * 100.0).coerceIn(0.0, 100.0).toFloat()
        }

    /** The order's total in the user's fiat currency. */
    val fiatValue: String
        get() = MarketFormatUtils.formatTwoDecimals(
            orderRequest.totalValue * (balances.quoteBalance?.fiatPrice ?: 0.0) * session.item.userFiatInfo.fiatRate
        )

    fun formatQuotePercentage(): String = MarketFormatUtils.formatPlainDecimals(percentage.toDouble(), 0) + " %"

    /** Shows the given session and its market; the same session read again (after an order) keeps the order being entered, as its form shows it. */
    fun setSession(item: SCOpenSessionItem) {
        val sameSession = item.id == session.item.id
        exchangeInfo = item.infoItem
        session = SessionOrders(item)
        if (sameSession) return
        createOrderData = OrderForm(item.infoItem, createOrderData.orderSide)
        orderRequest = KTOrderRequest(item.infoItem).also {
            it.orderSide = orderRequest.orderSide
            it.orderType = orderRequest.orderType
        }
    }

    /** The order form takes the fields, the options (post only, time in force...) and the time-in-force values of the entered order's type. */
    fun fillOrderForm() {
        createOrderData.setFieldsData(OrderFormState().buildFormFields(KTUpdateOrderRequest(KTOrderDetailItem(exchangeInfo), orderRequest), exchangeInfo))
        createOrderData.setValues(OrdersRepository.getInstance().getOrderParameters(orderRequest).mapTo(arrayListOf()) { KTOrderParameterType(it) })
        createOrderData.setTimeInForceTypes(OrdersRepository.getInstance().getTimeInForceTypes(exchangeInfo, orderRequest).mapTo(arrayListOf()) { KTTimeInForceType(it) })
        // An order that starts with no time in force takes the market's first (GTC), which its row shows.
        if (orderRequest.timeInForce == null) orderRequest.timeInForce = createOrderData.timeInForceTypes.firstOrNull()
    }

    fun hasSession(): Boolean = !session.item.infoItem.symbol.isNullOrEmpty()

    /** The orders of the shown tab as the session's order row (setActive) shows them: Open, all the session's (open first); Filled, its filled ones. */
    val orderEntry get() = OrderEntry(if (isOpenTab) session.orders() else session.flat())

    /** The row shows lastOrder, the first of orders (the newest open order, else the newest filled one), and counts orders. */
    class OrderEntry(val orders: ArrayList<KTOrderDetailItem>) {
        val lastOrder get() = orders.firstOrNull()
    }

    /** The orders of one list type, as the order lists show them. */
    fun ordersOf(type: SessionStatus): ArrayList<KTOrderDetailItem> {
        return when (type) {
            SessionStatus.SESSION_OPEN -> session.grouped()
            SessionStatus.SESSION_CLOSED -> session.flat()
            SessionStatus.EXCHANGE_OPEN -> openOrders.groupedDetailed()
            SessionStatus.EXCHANGE_CLOSED -> openOrders.detailed()
        }
    }

    class SessionOrders(val item: SCOpenSessionItem) {
        /** The session's open orders. */
        fun grouped(): ArrayList<KTOrderDetailItem> = item.copyOpenOrders()

        /** The session's filled orders, newest first. */
        fun flat(): ArrayList<KTOrderDetailItem> = item.copyClosedOrders()

        fun hasOpenOrders(): Boolean = item.hasOpenOrders()
        fun hasFilledOrders(): Boolean = item.hasClosedOrders()

        /** The session's latest open order, if any. */
        fun activeOrder(): KTOrderDetailItem? = item.getFirstOpenOrder()

        /** Every order of the session, open ones first. */
        fun orders(): ArrayList<KTOrderDetailItem> = ArrayList(item.copyOpenOrders() + item.copyClosedOrders())

        fun position(): PositionSummary = item.positionViewData

        fun fiatInfo(): KTUserFiatInfo = item.userFiatInfo

        fun profitFiatText(): String = item.positionViewData.getProfitFiatText(item.userFiatInfo)
    }

    class ExchangeOrders {
        private val open = arrayListOf<KTOrderDetailItem>()
        private val filled = arrayListOf<KTOrderDetailItem>()

        /** The open orders of the market on the exchange. */
        fun groupedDetailed(): ArrayList<KTOrderDetailItem> = ArrayList(open)

        /** The filled orders of the market on the exchange. */
        fun detailed(): ArrayList<KTOrderDetailItem> = ArrayList(filled)

        fun hasOpenOrders(): Boolean = open.isNotEmpty()
        fun hasFilledOrders(): Boolean = filled.isNotEmpty()

        fun setOpenOrders(items: List<KTOrderDetailItem>) {
            open.clear()
            open.addAll(items)
        }

        fun setFilledOrders(items: List<KTOrderDetailItem>) {
            filled.clear()
            filled.addAll(items.filter { it.isFilled })
        }
    }
}
