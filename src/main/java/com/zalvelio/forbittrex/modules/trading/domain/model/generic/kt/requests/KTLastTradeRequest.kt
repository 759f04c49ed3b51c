/*
 * Holds one private lateinit market item and does not extend the request base.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTLastTradeRequest {

    private lateinit var infoItem: ExchangeInfoItem
}
