/*
 * Wraps a collateral mode and fixes its English display label once, when the instance is built.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import app.util.TradingConstants

class KTAssetMarginModeType(private val type: TradingConstants.CollateralMode) {
    val label: String = labelOf(type)

    companion object {
        fun labelOf(item: TradingConstants.CollateralMode): String {
            // This is an exhaustive when with no else, so a new mode fails to compile until it
            // gets a label.
            return when (item) {
                TradingConstants.CollateralMode.SINGLE_ASSET -> "Single Asset"
                TradingConstants.CollateralMode.MULTIPLE_ASSETS -> "Multiple Assets"
            }
        }
    }
}
