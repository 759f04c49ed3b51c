/*
 * Margin-mode request holding one private lateinit market item, so reading it before assignment
 * throws.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTGetMarginModeRequest() : KTGenericRequest() {

    private lateinit var infoItem: ExchangeInfoItem
}
