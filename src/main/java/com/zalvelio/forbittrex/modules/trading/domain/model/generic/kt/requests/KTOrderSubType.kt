/*
 * Turns a TrailingStopType into display text. On construction the class runs both when-mappers
 * once, storing label (readable outside, writable only inside) and reducedLabel (private). Each
 * mapper reads string resources through Application.getStoredContext(), so the application context
 * must already be stored before any instance is built. The two mappers currently return the same
 * string for every case.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import app.util.TradingConstants.TrailingStopType
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.main.presentation.Application

class KTOrderSubType(val type: TrailingStopType) {
    var label: String = getTypeLabel(type)
        private set
    private var reducedLabel: String = getReducedTypeLabel(type)

    /**
     * Every TrailingStopType constant has a branch, since result has to be definitely assigned
     * before the return. Adding a constant to the enum stops this from compiling until a branch is
     * added here and in getReducedTypeLabel.
     */
    fun getTypeLabel(item: TrailingStopType): String {
        val result: String
        when (item) {
            TrailingStopType.TS_TYPE_TAKE_PROFIT -> {
                result = Application.getStoredContext().getString(R.string.take_profit)
            }
            TrailingStopType.TS_TYPE_TAKE_PROFIT_LIMIT -> {
                result = Application.getStoredContext().getString(R.string.order_type_take_profit_limit_title)
            }
            // Shares the take-profit-limit title with TS_TYPE_TAKE_PROFIT_LIMIT, so these two
            // types cannot be told apart by label alone. The two stop-loss-limit cases below work
            // the same way.
            TrailingStopType.TS_TYPE_TP_LIMIT_PRICE_NO_ACT -> {
                result = Application.getStoredContext().getString(R.string.order_type_take_profit_limit_title)
            }
            TrailingStopType.TS_TYPE_STOP_LOSS -> {
                result = Application.getStoredContext().getString(R.string.stop_loss)
            }
            TrailingStopType.TS_TYPE_STOP_LOSS_LIMIT -> {
                result = Application.getStoredContext().getString(R.string.order_type_stop_limit_title)
            }
            TrailingStopType.TS_TYPE_SL_LIMIT_PRICE_NO_ACT -> {
                result = Application.getStoredContext().getString(R.string.order_type_stop_limit_title)
            }
            // Returns an empty string without reading any resource, so anything showing this label
            // gets blank text for this type.
            TrailingStopType.TS_TYPE_OFFSET_AND_PERC -> {
                result = ""
            }
        }

        return result
    }

    fun getReducedTypeLabel(item: TrailingStopType): String {
        val result: String
        when (item) {
            TrailingStopType.TS_TYPE_TAKE_PROFIT -> {
                result = Application.getStoredContext().getString(R.string.take_profit)
            }
            TrailingStopType.TS_TYPE_TAKE_PROFIT_LIMIT -> {
                result = Application.getStoredContext().getString(R.string.order_type_take_profit_limit_title)
            }
            TrailingStopType.TS_TYPE_TP_LIMIT_PRICE_NO_ACT -> {
                result = Application.getStoredContext().getString(R.string.order_type_take_profit_limit_title)
            }
            TrailingStopType.TS_TYPE_STOP_LOSS -> {
                result = Application.getStoredContext().getString(R.string.stop_loss)
            }
            TrailingStopType.TS_TYPE_STOP_LOSS_LIMIT -> {
                result = Application.getStoredContext().getString(R.string.order_type_stop_limit_title)
            }
            TrailingStopType.TS_TYPE_SL_LIMIT_PRICE_NO_ACT -> {
                result = Application.getStoredContext().getString(R.string.order_type_stop_limit_title)
            }
            TrailingStopType.TS_TYPE_OFFSET_AND_PERC -> {
                result = ""
            }
        }

        return result
    }
}
