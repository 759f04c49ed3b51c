/*
 * Wraps one TimeInForce value with two display strings fixed when the object is built. label is a
 * localized title read from string resources through the stored application context, and
 * reducedLabel is the enum's own toString text. Because titleFor runs in the initializer, that
 * context must already be stored before construction.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.main.presentation.Application
import app.util.TradingConstants

class KTTimeInForceType(val type: TradingConstants.TimeInForce) {
    val label: String = titleFor(type)
    val reducedLabel: String = type.toString()

    fun titleFor(item: TradingConstants.TimeInForce): String {
        return when (item) {
            TradingConstants.TimeInForce.GTC -> {
                Application.getStoredContext().getString(R.string.time_in_force_gtc_title)
            }
            TradingConstants.TimeInForce.IOC -> {
                Application.getStoredContext().getString(R.string.time_in_force_ioc_title)
            }
            TradingConstants.TimeInForce.FOK -> {
                Application.getStoredContext().getString(R.string.time_in_force_fok_title)
            }
        }
    }
}
