/*
 * Leverage request with a private market item and an optional margin mode that starts null.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTGetLeverageRequest() : KTGenericRequest() {

    private lateinit var infoItem: ExchangeInfoItem
    private var marginMode: KTMarginModeType? = null
}
