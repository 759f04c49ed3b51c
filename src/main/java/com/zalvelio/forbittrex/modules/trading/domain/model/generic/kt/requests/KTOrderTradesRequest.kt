/*
 * A KTGenericRequest pairing an ExchangeInfoItem with an order detail that may be null, so
 * consumers must handle a missing order.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class KTOrderTradesRequest(
    val infoItem: ExchangeInfoItem,
    val order: KTOrderDetailItem?
): KTGenericRequest()
