/*
 * Holds the state of an order screen and derives two things from it: the market that order
 * requests are filtered by, and the input fields for a new order. getEffectiveInfoItem resolves
 * the market. While isClosing it returns a fresh item carrying only exchangeName. Otherwise it
 * returns infoItem, or that same kind of fresh item when infoItem is null. buildFormFields maps
 * the new order's type, and for trailing stops its subtype, to an ordered list of OrderFieldData.
 * resetOrders empties the open and closed lists of the orders object supplied at construction.
 */
package app.trading.viewdata

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTExchangeOrdersItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateOrderRequest
import app.base2.FlagHolder
import app.chart2.OrderFieldData
import app.chart2.OrderInputField
import app.util.TradingConstants
import app.util.TradingConstants.OrderType
import java.util.ArrayList

/**
 * credentials may be absent, and orders defaults to a new empty instance when none is passed.
 */
class OrderFormState(
    val credentials: APICredentials? = null,
    val orders: KTExchangeOrdersItem = KTExchangeOrdersItem()
) : FlagHolder() {

    /**
     * Null means no market is chosen. hasSymbol and isInfoItemActive then return false, and
     * getEffectiveInfoItem falls back to an item built from exchangeName.
     */
    var infoItem: ExchangeInfoItem? = null
    var isBusy = false
    var isActive = false
    var isLocked = false
    var isClosing = false
    var selectedItem: ExchangeInfoItem? = null
    var isDirty = false
    val entries = ArrayList<String>()
    private val history = ArrayList<String>()
    /**
     * The only value copied into the fallback market item.
     */
    var exchangeName = "EXCHANGE"
    var tabType: TradingTabType = TradingTabType.TAB_OPEN_TYPE
    var label = ""
    var isExpanded = true
    var isLowLatency = false

    /** The id of the order whose details are on screen. */
    var orderTitle = ""

    /** All markets are listed while closing, that is while no market filter applies. */
    val isAllMarkets: Boolean
        get() = isClosing

    /**
     * Comparing with true turns a null infoItem into false instead of null.
     */
    val hasSymbol: Boolean
        get() = infoItem?.hasSymbol() == true

    /** The market the order requests are filtered by. */
    val filterInfoItem: ExchangeInfoItem
        get() = getEffectiveInfoItem()

    /**
     * Each fallback call builds a new ExchangeInfoItem, so two calls return different objects and
     * edits to a returned fallback are not kept.
     */
    fun getEffectiveInfoItem(): ExchangeInfoItem {
        // Checked before infoItem, so closing overrides any selected market.
        if (isClosing) {
            return ExchangeInfoItem().apply { setExchangeName(this@OrderFormState.exchangeName) }
        }

        // Copying the var to a local lets the null check hold for the returned value.
        val item = infoItem
        return if (item != null) item else ExchangeInfoItem().apply {
            setExchangeName(this@OrderFormState.exchangeName)
        }
    }

    /** Drops the loaded open and closed orders. */
    fun resetOrders() {
        // Only the orders object is cleared; entries, history and the selection stay as they are.
        orders.clearOpenOrders()
        orders.clearClosedOrders()
    }

    fun clearSelectedItem() {
        selectedItem = null
    }

    val isFilledTab: Boolean
        get() = tabType == TradingTabType.TAB_FILLED_TYPE

    val isOpenTab: Boolean
        get() = tabType == TradingTabType.TAB_OPEN_TYPE

    /**
     * Same null-to-false pattern as hasSymbol.
     */
    fun isInfoItemActive(): Boolean = infoItem?.isTradable() == true

    fun setEntries(items: ArrayList<String>) {
        entries.clear()
        entries.addAll(items)
    }

    fun setHistory(items: ArrayList<String>) {
        history.clear()
        history.addAll(items)
    }

    // Input fields shown for the type (and trailing-stop subtype) of the new order.
    fun buildFormFields(
        updateOrderRequest: KTUpdateOrderRequest,
        infoItem: ExchangeInfoItem
    ): ArrayList<OrderFieldData> {
        // Order types with no branch below return this list empty.
        val fields = ArrayList<OrderFieldData>()
        // Each field is tagged with the units currency. The price-like fields also get
        // priceCurrency, and AMOUNT gets amountCurrency.
        val unitsCurrency = infoItem.getUnitsCurrency()
        val priceCurrency = infoItem.getPriceCurrency()
        val amountCurrency = infoItem.getAmountCurrency()

        // The list keeps the order in which fields are added. For example, STOP_LOSS_LIMIT yields
        // STOP_PRICE, then PRICE, then AMOUNT.
        when (updateOrderRequest.newOrder.orderType.type) {
            // MARKET, LIMIT and LIMIT_TPSL all produce the same two fields, PRICE then AMOUNT.
            OrderType.MARKET -> {
                fields.add(OrderFieldData(OrderInputField.PRICE, unitsCurrency, priceCurrency))
                fields.add(OrderFieldData(OrderInputField.AMOUNT, unitsCurrency, amountCurrency))
            }

            OrderType.LIMIT -> {
                fields.add(OrderFieldData(OrderInputField.PRICE, unitsCurrency, priceCurrency))
                fields.add(OrderFieldData(OrderInputField.AMOUNT, unitsCurrency, amountCurrency))
            }

            OrderType.LIMIT_TPSL -> {
                fields.add(OrderFieldData(OrderInputField.PRICE, unitsCurrency, priceCurrency))
                fields.add(OrderFieldData(OrderInputField.AMOUNT, unitsCurrency, amountCurrency))
            }

            // Stop and take-profit types ask for STOP_PRICE in place of PRICE.
            OrderType.STOP_LOSS -> {
                fields.add(OrderFieldData(OrderInputField.STOP_PRICE, unitsCurrency, priceCurrency))
                fields.add(OrderFieldData(OrderInputField.AMOUNT, unitsCurrency, amountCurrency))
            }

            OrderType.TAKE_PROFIT -> {
                fields.add(OrderFieldData(OrderInputField.STOP_PRICE, unitsCurrency, priceCurrency))
                fields.add(OrderFieldData(OrderInputField.AMOUNT, unitsCurrency, amountCurrency))
            }

            // The limit variants of stop types add PRICE between STOP_PRICE and AMOUNT.
            OrderType.STOP_LOSS_LIMIT -> {
                fields.add(OrderFieldData(OrderInputField.STOP_PRICE, unitsCurrency, priceCurrency))
                fields.add(OrderFieldData(OrderInputField.PRICE, unitsCurrency, priceCurrency))
                fields.add(OrderFieldData(OrderInputField.AMOUNT, unitsCurrency, amountCurrency))
            }

            OrderType.TAKE_PROFIT_LIMIT -> {
                fields.add(OrderFieldData(OrderInputField.STOP_PRICE, unitsCurrency, priceCurrency))
                fields.add(OrderFieldData(OrderInputField.PRICE, unitsCurrency, priceCurrency))
                fields.add(OrderFieldData(OrderInputField.AMOUNT, unitsCurrency, amountCurrency))
            }

            // OCO is the largest fixed form, with four fields: LIMIT_PRICE, STOP_PRICE, PRICE,
            // AMOUNT.
            OrderType.OCO -> {
                fields.add(
                    OrderFieldData(
                        OrderInputField.LIMIT_PRICE,
                        unitsCurrency,
                        priceCurrency
                    )
                )
                fields.add(OrderFieldData(OrderInputField.STOP_PRICE, unitsCurrency, priceCurrency))
                fields.add(OrderFieldData(OrderInputField.PRICE, unitsCurrency, priceCurrency))
                fields.add(OrderFieldData(OrderInputField.AMOUNT, unitsCurrency, amountCurrency))
            }

            OrderType.TRAILING_STOP -> {
                // The subtype is nullable. A null subtype, or one not listed, falls to the else
                // branch.
                when (updateOrderRequest.newOrder.orderSubType?.type) {
                    TradingConstants.TrailingStopType.TS_TYPE_STOP_LOSS -> {
                        fields.add(
                            OrderFieldData(
                                OrderInputField.ACTIVATE_PRICE,
                                unitsCurrency,
                                priceCurrency
                            )
                        )
                        // DELTA_PERCENTAGE is still tagged with priceCurrency, like the price
                        // fields.
                        fields.add(
                            OrderFieldData(
                                OrderInputField.DELTA_PERCENTAGE,
                                unitsCurrency,
                                priceCurrency
                            )
                        )
                        fields.add(OrderFieldData(OrderInputField.AMOUNT, unitsCurrency, amountCurrency))
                    }

                    // Same as the stop-loss subtype plus PRICE before AMOUNT, giving four fields.
                    TradingConstants.TrailingStopType.TS_TYPE_STOP_LOSS_LIMIT -> {
                        fields.add(
                            OrderFieldData(
                                OrderInputField.ACTIVATE_PRICE,
                                unitsCurrency,
                                priceCurrency
                            )
                        )
                        fields.add(
                            OrderFieldData(
                                OrderInputField.DELTA_PERCENTAGE,
                                unitsCurrency,
                                priceCurrency
                            )
                        )
                        fields.add(OrderFieldData(OrderInputField.PRICE, unitsCurrency, priceCurrency))
                        fields.add(OrderFieldData(OrderInputField.AMOUNT, unitsCurrency, amountCurrency))
                    }

                    // Identical fields to TS_TYPE_STOP_LOSS: ACTIVATE_PRICE, DELTA_PERCENTAGE,
                    // AMOUNT.
                    TradingConstants.TrailingStopType.TS_TYPE_TAKE_PROFIT -> {
                        fields.add(
                            OrderFieldData(
                                OrderInputField.ACTIVATE_PRICE,
                                unitsCurrency,
                                priceCurrency
                            )
                        )
                        fields.add(
                            OrderFieldData(
                                OrderInputField.DELTA_PERCENTAGE,
                                unitsCurrency,
                                priceCurrency
                            )
                        )
                        fields.add(OrderFieldData(OrderInputField.AMOUNT, unitsCurrency, amountCurrency))
                    }

                    // Identical to TS_TYPE_STOP_LOSS_LIMIT, with four fields.
                    TradingConstants.TrailingStopType.TS_TYPE_TAKE_PROFIT_LIMIT -> {
                        fields.add(
                            OrderFieldData(
                                OrderInputField.ACTIVATE_PRICE,
                                unitsCurrency,
                                priceCurrency
                            )
                        )
                        fields.add(
                            OrderFieldData(
                                OrderInputField.DELTA_PERCENTAGE,
                                unitsCurrency,
                                priceCurrency
                            )
                        )
                        fields.add(OrderFieldData(OrderInputField.PRICE, unitsCurrency, priceCurrency))
                        fields.add(OrderFieldData(OrderInputField.AMOUNT, unitsCurrency, amountCurrency))
                    }

                    else -> {
                        // The fallback builds the four-field limit form: ACTIVATE_PRICE,
                        // DELTA_PERCENTAGE, PRICE, AMOUNT.
                        fields.add(
                            OrderFieldData(
                                OrderInputField.ACTIVATE_PRICE,
                                unitsCurrency,
                                priceCurrency
                            )
                        )
                        fields.add(
                            OrderFieldData(
                                OrderInputField.DELTA_PERCENTAGE,
                                unitsCurrency,
                                priceCurrency
                            )
                        )
                        fields.add(OrderFieldData(OrderInputField.PRICE, unitsCurrency, priceCurrency))
                        fields.add(OrderFieldData(OrderInputField.AMOUNT, unitsCurrency, amountCurrency))
                    }
                }
            }

            else -> {
            }
        }

        // A new list on every call, so callers may modify it freely.
        return fields
    }
}
