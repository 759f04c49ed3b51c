/*
 * Wraps one PriceType value with two labels resolved from string resources when the object is
 * built. Both go through the stored application context, so that context must already be stored
 * before construction.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.main.presentation.Application
import app.util.TradingConstants

class KTTriggerType(val type: TradingConstants.PriceType) {
    val label: String = titleFor(type)
    val reducedLabel: String = reducedTitleFor(type)

    /**
     * There is no else branch, so each PriceType constant needs its own case here.
     */
    fun titleFor(item: TradingConstants.PriceType): String {
        return when (item) {
            TradingConstants.PriceType.LAST -> {
                Application.getStoredContext().getString(R.string.trigger_type_last_title)
            }
            TradingConstants.PriceType.INDEX -> {
                Application.getStoredContext().getString(R.string.trigger_type_index_title)
            }
            TradingConstants.PriceType.MARK -> {
                Application.getStoredContext().getString(R.string.trigger_type_mark_title)
            }
        }
    }

    /**
     * Reads the same resource for each constant as titleFor does, so label and reducedLabel come
     * out equal for every price type.
     */
    fun reducedTitleFor(item: TradingConstants.PriceType): String {
        return when (item) {
            TradingConstants.PriceType.LAST -> {
                Application.getStoredContext().getString(R.string.trigger_type_last_title)
            }
            TradingConstants.PriceType.INDEX -> {
                Application.getStoredContext().getString(R.string.trigger_type_index_title)
            }
            TradingConstants.PriceType.MARK -> {
                Application.getStoredContext().getString(R.string.trigger_type_mark_title)
            }
        }
    }
}
