package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import app.util.TradingConstants.SimpleOrderStatus

/** State of a copy-trading signal as a whole (open, filled, expired, canceled, rejected). */
class KTSignalStatus(val status: SimpleOrderStatus)
