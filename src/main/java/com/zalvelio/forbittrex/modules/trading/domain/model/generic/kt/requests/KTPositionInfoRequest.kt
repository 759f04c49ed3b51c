/*
 * Wraps a private lateinit ExchangeInfoItem, and reading it before assignment throws.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTPositionInfoRequest {
    private lateinit var infoItem: ExchangeInfoItem
}
