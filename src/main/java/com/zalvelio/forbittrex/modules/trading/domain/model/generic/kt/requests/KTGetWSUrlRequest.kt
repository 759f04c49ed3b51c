/*
 * Websocket URL request keeping a private lateinit trading mode string.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

class KTGetWSUrlRequest() : KTGenericRequest() {

    private  lateinit var tradingMode: String
}
