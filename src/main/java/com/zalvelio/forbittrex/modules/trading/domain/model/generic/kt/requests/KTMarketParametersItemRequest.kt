/*
 * Holds one market item for a parameters lookup, without the request base class.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTMarketParametersItemRequest(val infoItem: ExchangeInfoItem) {
}
