package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

/**
 * Stored values of the increment-button settings: the buttons' mode and their percentage step
 * (0.1, 0.5 or 1).
 */
enum class KTScalpingParamTypeValue {
    INCREMENT_BUTTONS_PERCENTAGE,
    INCREMENT_STEP_0_1,
    INCREMENT_STEP_0_5,
    INCREMENT_STEP_1
}
