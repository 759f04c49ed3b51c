/*
 * Holds only a private lateinit trading mode and is not a KTGenericRequest subclass.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

class KTGetAllMarketsSummariesRequest {

    private lateinit var tradingMode: String
}
