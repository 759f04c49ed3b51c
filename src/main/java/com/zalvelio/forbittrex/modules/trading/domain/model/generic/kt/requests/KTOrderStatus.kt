/*
 * Pairs an order status with a localized label, resolved once through StringResolver when the
 * object is built, so the label stays fixed for the object's lifetime.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import app.util.StringResolver
import app.util.TradingConstants
import com.zalvelio.forbittrex.R

class KTOrderStatus(val type: TradingConstants.OrderStatus) {
    val label: String

    init {
        label = resolveLabel(type)
    }

    fun resolveLabel(item: TradingConstants.OrderStatus): String {
        // Covers every OrderStatus with no else branch, so adding a status breaks compilation
        // until a label resource is mapped for it.
        return when (item) {
            TradingConstants.OrderStatus.OPEN -> {
                StringResolver.getString(R.string.open_singular)
            }

            TradingConstants.OrderStatus.PARTIALLY_FILLED -> {
                StringResolver.getString(R.string.partially_filled)
            }

            TradingConstants.OrderStatus.FILLED -> {
                StringResolver.getString(R.string.filled)
            }

            TradingConstants.OrderStatus.EXPIRED -> {
                StringResolver.getString(R.string.expired)
            }

            TradingConstants.OrderStatus.CANCELED -> {
                StringResolver.getString(R.string.canceled)
            }

            TradingConstants.OrderStatus.REJECTED -> {
                StringResolver.getString(R.string.rejected)
            }
        }
    }
}
