/*
 * Maps an OrderType to a full and a reduced display label, both computed once at construction from
 * string resources through Application.getStoredContext(). The two mappers agree on most types and
 * differ only for TAKE_PROFIT_LIMIT and TRAILING_STOP, where the full label draws on other
 * resources than the reduced one. Both labels can be read from outside but can be reassigned only
 * inside the class.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import app.util.TradingConstants.OrderType
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.main.presentation.Application

class KTOrderType(val type: OrderType) {
    /**
     * Initialisers run in declaration order at construction, and both lookups happen right here,
     * so the stored application context must exist before a KTOrderType is created.
     */
    var label: String = getTypeLabel(type)
        private set
    var reducedLabel: String = getReducedTypeLabel(type)
        private set

    /**
     * Every OrderType constant has a branch, because result must be definitely assigned before the
     * return. A new enum constant needs a branch here and in getReducedTypeLabel.
     */
    fun getTypeLabel(item: OrderType): String {
        val result: String
        when (item) {
            OrderType.LIMIT -> {
                result = Application.getStoredContext().getString(R.string.order_type_limit_title)
            }
            OrderType.LIMIT_TPSL -> {
                result = Application.getStoredContext().getString(R.string.order_type_limit_tpsl_title)
            }
            OrderType.MARKET -> {
                result = Application.getStoredContext().getString(R.string.order_type_market_title)
            }
            OrderType.STOP_LOSS -> {
                result = Application.getStoredContext().getString(R.string.order_type_stop_loss_title)
            }
            OrderType.TAKE_PROFIT -> {
                result = Application.getStoredContext().getString(R.string.order_type_take_profit_title)
            }
            OrderType.SETTLE_POSITION -> {
                result = Application.getStoredContext().getString(R.string.order_type_settle_position_title)
            }
            OrderType.STOP_LOSS_LIMIT -> {
                result = Application.getStoredContext().getString(R.string.order_type_stop_limit_title)
            }
            OrderType.TAKE_PROFIT_LIMIT -> {
                // Joins two separate resources with one space, for example a take-profit string
                // and a limit string give "<take profit> <limit>", instead of the single combined
                // title that getReducedTypeLabel uses.
                result = Application.getStoredContext().getString(R.string.take_profit) + " " + Application.getStoredContext().getString(R.string.limit)
            }
            OrderType.CONDITIONAL_LIMIT -> {
                result = Application.getStoredContext().getString(R.string.order_type_conditional_limit_title)
            }
            OrderType.CONDITIONAL_MARKET -> {
                result = Application.getStoredContext().getString(R.string.order_type_conditional_market_title)
            }
            OrderType.TRAILING_STOP -> {
                result = Application.getStoredContext().getString(R.string.trail_stop)
            }
            OrderType.OCO -> {
                // Kotlin's locale-invariant uppercase() turns the resource text to capitals, so
                // OCO shows in capitals whatever case the resource has and whatever the device
                // locale is.
                val title = Application.getStoredContext().getString(R.string.order_type_oco_title)
                result = title.uppercase()
            }
        }

        return result
    }

    /**
     * Same branch layout as getTypeLabel. Only the TAKE_PROFIT_LIMIT and TRAILING_STOP branches
     * pick different resources.
     */
    fun getReducedTypeLabel(item: OrderType): String {
        val result: String
        when (item) {
            OrderType.LIMIT -> {
                result = Application.getStoredContext().getString(R.string.order_type_limit_title)
            }
            OrderType.LIMIT_TPSL -> {
                result = Application.getStoredContext().getString(R.string.order_type_limit_tpsl_title)
            }
            OrderType.MARKET -> {
                result = Application.getStoredContext().getString(R.string.order_type_market_title)
            }
            OrderType.STOP_LOSS -> {
                result = Application.getStoredContext().getString(R.string.order_type_stop_loss_title)
            }
            OrderType.TAKE_PROFIT -> {
                result = Application.getStoredContext().getString(R.string.order_type_take_profit_title)
            }
            OrderType.SETTLE_POSITION -> {
                result = Application.getStoredContext().getString(R.string.order_type_settle_position_title)
            }
            OrderType.STOP_LOSS_LIMIT -> {
                result = Application.getStoredContext().getString(R.string.order_type_stop_limit_title)
            }
            // Unlike getTypeLabel, this uses the single combined take-profit-limit title rather
            // than joining two strings.
            OrderType.TAKE_PROFIT_LIMIT -> {
                result = Application.getStoredContext().getString(R.string.order_type_take_profit_limit_title)
            }
            OrderType.CONDITIONAL_LIMIT -> {
                result = Application.getStoredContext().getString(R.string.order_type_conditional_limit_title)
            }
            OrderType.CONDITIONAL_MARKET -> {
                result = Application.getStoredContext().getString(R.string.order_type_conditional_market_title)
            }
            // Uses a dedicated order-type title where getTypeLabel uses the trail_stop resource.
            OrderType.TRAILING_STOP -> {
                result = Application.getStoredContext().getString(R.string.order_type_trailing_stop_title)
            }
            OrderType.OCO -> {
                val title = Application.getStoredContext().getString(R.string.order_type_oco_title)
                result = title.uppercase()
            }
        }

        return result
    }
}
