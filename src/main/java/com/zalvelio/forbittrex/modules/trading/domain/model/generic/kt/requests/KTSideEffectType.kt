/*
 * Holds an AutoMarginMode and two labels, all lateinit. Reading any of them before assignment
 * throws UninitializedPropertyAccessException.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import app.util.TradingConstants.AutoMarginMode

class KTSideEffectType {
    lateinit var type: AutoMarginMode
        private set
    private lateinit var label: String
    private lateinit var reducedLabel: String
}
