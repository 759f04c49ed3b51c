/*
 * Wraps a single market item without extending the generic request base.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTMarketInfoItemRequest(val infoItem: ExchangeInfoItem) {
}
