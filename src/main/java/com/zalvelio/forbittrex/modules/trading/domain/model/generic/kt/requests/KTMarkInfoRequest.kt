/*
 * Mark-info request for a single market item, inheriting service and credentials.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTMarkInfoRequest(val infoItem: ExchangeInfoItem) : KTGenericRequest() {
}
