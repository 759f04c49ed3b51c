/*
 * Holds the exchange info item and requested entry count, which defaults to 0.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTOrderBookRequest(
    val infoItem: ExchangeInfoItem,
    val numEntries: Int = 0
) : KTGenericRequest()
