/*
 * Carries a leverage value as a string for one exchange instrument, plus an isLong flag that
 * defaults to true.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTUpdateLeverageRequest(val infoItem: ExchangeInfoItem, val leverage: String, private val isLong: Boolean = true): KTGenericRequest() {
    private var positionMode: KTPositionModeType? = null
    private var marginMode: KTMarginModeType? = null
}
