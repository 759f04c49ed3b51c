/*
 * Pairs a private market item with a timestamp defaulting to zero, without the request base class.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTGetPastMarketPrice {

    private lateinit var infoItem: ExchangeInfoItem
    private var timestamp : Long = 0
}
