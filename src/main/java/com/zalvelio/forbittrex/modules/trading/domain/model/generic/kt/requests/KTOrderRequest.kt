/*
 * Holds the editable state of an order form as strings, with Double views parsed from them and
 * setters that format Doubles back into those strings through one shared DecimalFormat. The order
 * type drives most behaviour. Type predicates decide which fields applyInitialValues fills.
 * applyOrderType and the orderSubType setter write the localized market-price label into price.
 * getEffectivePrice picks which field or ticker quote stands for the order's price. Parameters are
 * a list matched by type through addParameter, updateParameter and removeParameter, while
 * fromOrderDetail and reset move the request to a loaded or blank state.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import app.util.StringResolver
import app.util.TradingConstants
import app.util.parseDoubleOrZero
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketParametersItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * infoItem is fixed at construction and only read through isInfoItemEnabled; every other field is
 * mutable, and reset() returns most of them to their defaults.
 */
class KTOrderRequest(val infoItem: ExchangeInfoItem) : KTGenericRequest() {

    var orderSide: KTOrderSide = KTOrderSide(TradingConstants.OrderSide.BUY)

    var orderType: KTOrderType = KTOrderType(TradingConstants.OrderType.LIMIT)

    /**
     * Choosing the take-profit or stop-loss trailing subtype overwrites price with the localized
     * market-price label; other subtypes, including the limit variants, and null leave price as it
     * was.
     */
    var orderSubType: KTOrderSubType? = null
        set(value) {
            field = value
            if (value?.type == TradingConstants.TrailingStopType.TS_TYPE_TAKE_PROFIT ||
                value?.type == TradingConstants.TrailingStopType.TS_TYPE_STOP_LOSS
            ) {
                price = StringResolver.getString(R.string.market_price)
            }
        }

    var limit: String = ""

    var price: String = ""
    var stopPrice: String = ""
    var activatePrice: String = ""

    var amount: String = ""
    var total: String = ""

    var deltaPerc: String = ""
    var deltaValue: String = ""

    /**
     * Entries are matched by their type, not by identity, in hasParameter, addParameter and
     * removeParameter.
     */
    var parameters: ArrayList<KTOrderParameterType> = arrayListOf()

    var timeInForce: KTTimeInForceType? = null
    var stopTriggerType: KTTriggerType? = null

    var sideEffectType: KTSideEffectType? = null

    var clientOrderId: String = ""
    var secondClientOrderId = ""

    var tpPrice: String = ""
    var slPrice: String = ""

    var tsIsDelta: Boolean = false
    var amountIsQuote: Boolean = false
    var positionAction: KTPositionActionType =
        KTPositionActionType(TradingConstants.PositionAction.POSITION_OPEN)


    var marketParametersItem: KTMarketParametersItem =
        KTMarketParametersItem()
    fun setPositionActionItem(positionAction: KTPositionActionType){
        this.positionAction = positionAction
    }

    /**
     * Each ...Value getter reparses its backing string through parseDoubleOrZero on every read, so
     * it follows the current text rather than a cached number.
     */
    val priceValue: Double
        get() {
            return price.parseDoubleOrZero()
        }

    val slPriceValue: Double
        get() = slPrice.parseDoubleOrZero()

    val stopPriceValue: Double
        get() = stopPrice.parseDoubleOrZero()

    val tpPriceValue: Double
        get() = tpPrice.parseDoubleOrZero()

    val totalValue: Double
        get() = total.parseDoubleOrZero()

    val activatePriceValue: Double
        get() {
            return activatePrice.parseDoubleOrZero()
        }

    val amountValue: Double
        get() {
            return amount.parseDoubleOrZero()
        }

    val deltaPercValue: Double
        get() {
            return deltaPerc.parseDoubleOrZero()
        }

    val deltaValueValue: Double
        get() {
            return deltaValue.parseDoubleOrZero()
        }


    val limitValue: Double
        get() {
            return limit.parseDoubleOrZero()
        }

    /**
     * Adds value only when no entry of the same type exists, so repeated calls leave one entry per
     * type.
     */
    fun addParameter(value: KTOrderParameterType) {
        if (!hasParameter(value)) {
            parameters.add(value)
        }
    }

    /**
     * Formatter shared by all the Double setters: it uses the fixed locale constant rather than
     * the device default, has no grouping separators because the pattern has none, and prints at
     * most ten fraction digits with trailing zeros dropped.
     */
    private val df: DecimalFormat

    init {
        df = NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE) as DecimalFormat
        df.roundingMode = RoundingMode.DOWN
        df.applyPattern("#.##########")
    }

    var lastPrice: String = ""
    var markPrice: String = ""

    /**
     * Copies side, type, amount, total, trigger type and parameters from a loaded order and
     * returns this for chaining; no price field is copied. An OCO detail overrides whatever type
     * it reports, time in force is forced to GTC and amountIsQuote is cleared.
     */
    fun fromOrderDetail(orderDetail: KTOrderDetailItem): KTOrderRequest {
        orderSide = orderDetail.orderSide
        orderType = orderDetail.orderType
        if (orderDetail.isOco) {
            orderType = KTOrderType(TradingConstants.OrderType.OCO)
        }
        amount = orderDetail.amount
        total = orderDetail.total
        amountIsQuote = false
        timeInForce = KTTimeInForceType(TradingConstants.TimeInForce.GTC)
        stopTriggerType = orderDetail.stopTriggerType
        // addAll appends without the type check that addParameter does, so entries already present
        // are not merged with the detail's.
        parameters.addAll(orderDetail.parameters)
        // Reflect the detail's flags as parameters, without adding duplicates
        if (orderDetail.isReduceOnly &&
            parameters.none { it.type == TradingConstants.OrderParameter.REDUCE_ONLY }
        ) {
            parameters.add(KTOrderParameterType(TradingConstants.OrderParameter.REDUCE_ONLY))
        }
        if (orderDetail.isClose &&
            parameters.none { it.type == TradingConstants.OrderParameter.CLOSE }
        ) {
            parameters.add(KTOrderParameterType(TradingConstants.OrderParameter.CLOSE))
        }
        return this
    }

    /**
     * Fills only the fields the current orderType uses, so the type must be set first; MARKET gets
     * nothing. Example: STOP_LOSS_LIMIT with initPrice 100 and initStopPrice 95 ends with
     * stopPrice "95" and price "100", while STOP_LOSS gets only stopPrice and keeps its
     * market-price label. A zero input clears its field.
     */
    fun applyInitialValues(
        initPrice: Double,
        initStopPrice: Double,
        initLimitPrice: Double,
        initActivatePrice: Double,
        tpPrice: Double,
        slPrice: Double
    ) {
        if (!isMarket) {
            if (isStopOrTakeProfitType) {
                setStopPriceValue(initStopPrice)
                // OCO also carries a separate limit, and trailing stop an activation price, on top
                // of the stop price.
                if (isOco) {
                    this.setLimitValue(initLimitPrice)
                }
                if (isTrailingStop) {
                    this.setActivatePriceValue(initActivatePrice)
                }
            } else if (isLimitTpsl) {
                setTpPriceValue(tpPrice)
                setSlPriceValue(slPrice)
            }
            // Market-style types keep the label written by applyOrderType instead of a number.
            if (!isMarketType) {
                this.setPriceValue(initPrice)
            }

        }
    }

    /**
     * Zero clears the field to an empty string. Otherwise the exact binary value is rounded
     * half-down to ten places and formatted without trailing zeros: 0.1, stored as
     * 0.1000000000000000055…, becomes "0.1". NaN and infinities make BigDecimal throw
     * NumberFormatException, which is swallowed and leaves the previous text unchanged.
     */
    fun setPriceValue(value: Double) {
        try {
            price = if (value == 0.0) {
                ""
            } else {
                df.format(BigDecimal(value).setScale(10, RoundingMode.HALF_DOWN))
            }

        } catch (_: Exception) {
        }
    }

    /**
     * Same zero, rounding and failure rules as setPriceValue, as for every setter below.
     */
    fun setActivatePriceValue(value: Double) {
        try {
            activatePrice = if (value == 0.0) {
                ""
            } else {
                df.format(BigDecimal(value).setScale(10, RoundingMode.HALF_DOWN))
            }

        } catch (_: Exception) {
        }
    }

    fun setAmountValue(value: Double) {
        try {
            amount = if (value == 0.0) {
                ""
            } else {
                df.format(BigDecimal(value).setScale(10, RoundingMode.HALF_DOWN))
            }
        } catch (_: Exception) {
        }
    }

    fun setLimitValue(value: Double) {
        try {
            limit = if (value == 0.0) {
                ""
            } else {
                df.format(BigDecimal(value).setScale(10, RoundingMode.HALF_DOWN))
            }
        } catch (_: Exception) {
        }
    }

    fun setStopPriceValue(value: Double) {
        try {
            stopPrice = if (value == 0.0) {
                ""
            } else {
                df.format(BigDecimal(value).setScale(10, RoundingMode.HALF_DOWN))
            }
        } catch (_: Exception) {
        }
    }

    fun setSlPriceValue(value: Double) {
        try {
            slPrice = if (value == 0.0) {
                ""
            } else {
                df.format(BigDecimal(value).setScale(10, RoundingMode.HALF_DOWN))
            }
        } catch (_: Exception) {
        }
    }

    fun setTpPriceValue(value: Double) {
        try {
            tpPrice = if (value == 0.0) {
                ""
            } else {
                df.format(BigDecimal(value).setScale(10, RoundingMode.HALF_DOWN))
            }
        } catch (_: Exception) {
        }
    }

    fun setDeltaPercValue(value: Double) {
        try {
            deltaPerc = if (value == 0.0) {
                ""
            } else {
                df.format(BigDecimal(value).setScale(10, RoundingMode.HALF_DOWN))
            }

        } catch (_: Exception) {
        }
    }

    fun setDeltaValueValue(value: Double) {
        try {
            deltaValue = if (value == 0.0) {
                ""
            } else {
                df.format(BigDecimal(value).setScale(10, RoundingMode.HALF_DOWN))
            }

        } catch (_: Exception) {
        }
    }

    fun setTotalValue(value: Double) {
        try {
            total = if (value == 0.0) {
                ""
            } else {
                df.format(BigDecimal(value).setScale(10, RoundingMode.HALF_DOWN))
            }
        } catch (_: Exception) {
        }
    }

    val isOco: Boolean
        get() = orderType.type == TradingConstants.OrderType.OCO


    val isConditional: Boolean
        get() = orderType.type == TradingConstants.OrderType.CONDITIONAL_LIMIT ||
                orderType.type == TradingConstants.OrderType.CONDITIONAL_MARKET

    val isTrailingStop: Boolean
        get() = orderType.type == TradingConstants.OrderType.TRAILING_STOP

    /**
     * Types for which applyInitialValues fills stopPrice; MARKET, LIMIT and LIMIT_TPSL are not
     * among them.
     */
    val isStopOrTakeProfitType: Boolean
        get() = orderType.type == TradingConstants.OrderType.STOP_LOSS ||
                orderType.type == TradingConstants.OrderType.TAKE_PROFIT ||
                orderType.type == TradingConstants.OrderType.STOP_LOSS_LIMIT ||
                orderType.type == TradingConstants.OrderType.TAKE_PROFIT_LIMIT ||
                orderType.type == TradingConstants.OrderType.OCO ||
                orderType.type == TradingConstants.OrderType.TRAILING_STOP ||
                orderType.type == TradingConstants.OrderType.CONDITIONAL_LIMIT ||
                orderType.type == TradingConstants.OrderType.CONDITIONAL_MARKET

    /**
     * && binds tighter than ||, so the subtype check applies only to TRAILING_STOP; TAKE_PROFIT,
     * TAKE_PROFIT_LIMIT and both conditional types are true whatever the subtype.
     */
    val hasTakeProfitPrice: Boolean
        get() = (orderType.type == TradingConstants.OrderType.TRAILING_STOP
                &&
                (orderSubType?.type == TradingConstants.TrailingStopType.TS_TYPE_TAKE_PROFIT
                        || orderSubType?.type == TradingConstants.TrailingStopType.TS_TYPE_TAKE_PROFIT_LIMIT)
                || orderType.type == TradingConstants.OrderType.TAKE_PROFIT ||
                orderType.type == TradingConstants.OrderType.TAKE_PROFIT_LIMIT ||
                isConditional)

    val isLimitTpsl: Boolean
        get() = orderType.type == TradingConstants.OrderType.LIMIT_TPSL

    val isMarket: Boolean
        get() = orderType.type == TradingConstants.OrderType.MARKET

    val isInfoItemEnabled: Boolean
        get() = infoItem.isEnabled()

    val isStopOrOco: Boolean
        get() = orderType.type == TradingConstants.OrderType.STOP_LOSS ||
                orderType.type == TradingConstants.OrderType.STOP_LOSS_LIMIT ||
                orderType.type == TradingConstants.OrderType.OCO

    /**
     * Same four types for which applyOrderType writes the market-price label, and
     * applyInitialValues skips price for them, so the two lists have to stay in step.
     */
    val isMarketType: Boolean
        get() = orderType.type == TradingConstants.OrderType.MARKET ||
                orderType.type == TradingConstants.OrderType.STOP_LOSS ||
                orderType.type == TradingConstants.OrderType.TAKE_PROFIT ||
                orderType.type == TradingConstants.OrderType.CONDITIONAL_MARKET

    val isStopLossType: Boolean
        get() = orderType.type == TradingConstants.OrderType.STOP_LOSS ||
                orderType.type == TradingConstants.OrderType.STOP_LOSS_LIMIT

    val isBuy: Boolean
        get() = orderSide.type == TradingConstants.OrderSide.BUY

    val isSell: Boolean
        get() = orderSide.type == TradingConstants.OrderSide.SELL

    /**
     * Matches by type only, so a new KTOrderParameterType with an existing type counts as present.
     */
    fun hasParameter(value: KTOrderParameterType): Boolean {
        for (i in parameters) {
            if (i.type == value.type) {
                return true
            }
        }
        return false
    }

    fun updateParameter(value: KTOrderParameterType, add: Boolean) {
        if (add) {
            addParameter(
                value
            )
        } else {
            removeParameter(
                value
            )
        }
    }

    val hasReduceOnly: Boolean
        get() {
            for (i in parameters) {
                if (i.type ==
                    TradingConstants.OrderParameter.REDUCE_ONLY
                ) {
                    return true
                }
            }
            return false
        }

    val hasPostOnly: Boolean
        get() {
            for (i in parameters) {
                if (i.type ==
                    TradingConstants.OrderParameter.POST_ONLY
                ) {
                    return true
                }
            }
            return false
        }

    /**
     * Reads only the hedge-mode flag of marketParametersItem.
     */
    val hasMarketParameters: Boolean
        get() {
            return marketParametersItem.isHedgeMode
        }

    /**
     * Removes at most the first entry with a matching type. The break is required: continuing the
     * for-each after remove could make the ArrayList iterator throw
     * ConcurrentModificationException.
     */
    fun removeParameter(value: KTOrderParameterType) {
        for (i in parameters) {
            if (i.type == value.type) {
                parameters.remove(i)
                break
            }
        }
    }

    /**
     * For MARKET, STOP_LOSS, TAKE_PROFIT and CONDITIONAL_MARKET, price is replaced by the
     * localized market-price label. Other types leave price as it was, so switching from a market
     * type back to LIMIT keeps the label until price is set again.
     */
    fun applyOrderType(orderType: KTOrderType) {
        this.orderType = orderType
        if (orderType.type == TradingConstants.OrderType.MARKET ||
            orderType.type == TradingConstants.OrderType.STOP_LOSS ||
            orderType.type == TradingConstants.OrderType.TAKE_PROFIT ||
            orderType.type == TradingConstants.OrderType.CONDITIONAL_MARKET
        ) {
            this.price = StringResolver.getString(R.string.market_price)
        }
    }

    /**
     * Returns the form to a blank LIMIT order. orderSide, positionAction, deltaValue, tsIsDelta,
     * lastPrice and markPrice are not touched. parameters gets a new list rather than being
     * cleared, so a held reference to the old list keeps its entries.
     */
    fun reset() {
        this.orderType = KTOrderType(TradingConstants.OrderType.LIMIT)
        this.orderSubType = null
        this.limit = ""
        this.price = ""
        this.stopPrice = ""
        this.activatePrice = ""
        this.deltaPerc = ""
        this.amount = ""
        this.total = ""
        this.amountIsQuote = false
        this.parameters = arrayListOf()
        this.timeInForce = null
        this.stopTriggerType = null
        this.sideEffectType = null
        this.clientOrderId = ""
        this.secondClientOrderId = ""
        this.tpPrice = ""
        this.slPrice = ""
        this.marketParametersItem = KTMarketParametersItem()
    }

    /**
     * Market orders use the ticker's askPrice() for a buy and bidPrice() for a sell. STOP_LOSS,
     * TAKE_PROFIT and CONDITIONAL_MARKET use stopPriceValue, since their price field holds the
     * market label. OCO uses priceValue.
     */
    fun getEffectivePrice(ticker24hItem: KTTicker24hItem): Double {
        if (orderType.type == TradingConstants.OrderType.MARKET) {
            return if (isBuy) {
                ticker24hItem.askPrice()
            } else {
                ticker24hItem.bidPrice()
            }
        } else if (orderType.type == TradingConstants.OrderType.STOP_LOSS ||
            orderType.type == TradingConstants.OrderType.TAKE_PROFIT ||
            orderType.type == TradingConstants.OrderType.CONDITIONAL_MARKET
        ) {
            return stopPriceValue
        } else if (orderType.type == TradingConstants.OrderType.OCO) {
            return priceValue
        } else {
            // Other types prefer a positive price, then a positive activation price: priceValue 0
            // and activatePriceValue 120 give 120. With neither positive, priceValue is returned
            // as is.
            if (priceValue > 0) {
                return priceValue
            } else if (activatePriceValue > 0) {
                return activatePriceValue
            }
            return priceValue
        }
    }
}
