/*
 * Wraps a PositionSide and stores its localised long or short label at construction. getTypeLabel
 * depends only on its argument, so it can run while label is still being initialised.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import app.util.TradingConstants.PositionSide
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.main.presentation.Application

class KTPositionSide(val type: PositionSide) {
    fun getTypeLabel(item: PositionSide): String {
        val result: String
        when (item) {
            PositionSide.LONG -> result = Application.getStoredContext().getString(R.string.long_title)
            PositionSide.SHORT -> result = Application.getStoredContext().getString(R.string.short_title)
        }

        return result
    }

    var label: String = getTypeLabel(type)
        private set
}
