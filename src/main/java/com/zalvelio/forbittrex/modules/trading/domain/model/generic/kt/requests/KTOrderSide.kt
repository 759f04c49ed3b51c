/*
 * Pairs an order side with its localized label, looked up once at construction from the stored
 * application context, and tells whether the side is a buy.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import app.util.TradingConstants
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.main.presentation.Application

class KTOrderSide(val type: TradingConstants.OrderSide) {
    val label: String

    init {
        label = resolveLabel(type)
    }

    fun resolveLabel(item: TradingConstants.OrderSide): String {
        // The when is exhaustive over OrderSide, so a new side fails compilation until it gets a
        // label.
        return when (item) {
            TradingConstants.OrderSide.BUY -> {
                Application.getStoredContext().getString(R.string.buy)
            }

            TradingConstants.OrderSide.SELL -> {
                Application.getStoredContext().getString(R.string.sell)
            }


        }
    }

    val isBuy: Boolean
        get() {
            return type == TradingConstants.OrderSide.BUY
        }
}
