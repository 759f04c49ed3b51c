package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import app.util.TradingConstants.TriggerOrderStatus

/** State of one operation of a signal (entry, target or stop): waiting for its price, filled, ... */
class KTSignalOpStatus(val status: TriggerOrderStatus) {
    val triggerStatus: TriggerOrderStatus
        get() = status
}
