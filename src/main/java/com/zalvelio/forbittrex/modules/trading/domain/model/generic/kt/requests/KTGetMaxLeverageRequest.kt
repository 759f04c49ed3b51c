/*
 * Max-leverage request holding a private lateinit market item beside the inherited service and
 * credentials.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTGetMaxLeverageRequest() : KTGenericRequest() {

    private lateinit var infoItem: ExchangeInfoItem
}
