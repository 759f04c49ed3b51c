/*
 * Generic request subclass whose only added payload is one order detail item.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class KTCancelOrderRequest(val orderDetail: KTOrderDetailItem) : KTGenericRequest()
