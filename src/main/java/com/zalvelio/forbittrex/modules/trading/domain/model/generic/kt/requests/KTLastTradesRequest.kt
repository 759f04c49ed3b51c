/*
 * Last-trades request for one market item, inheriting service and credentials.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTLastTradesRequest(val infoItem: ExchangeInfoItem) : KTGenericRequest() {
}
