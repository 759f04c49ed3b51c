/*
 * Wraps one KTOrderDetailItem as a KTGenericRequest, naming the order it concerns.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class KTOrderDetailRequest(
    val order: KTOrderDetailItem
) : KTGenericRequest()
