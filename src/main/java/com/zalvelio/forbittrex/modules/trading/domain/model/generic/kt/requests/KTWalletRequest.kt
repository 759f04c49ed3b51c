/*
 * Adds only a trading mode string to the base request.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

class KTWalletRequest(val tradingMode: String): KTGenericRequest() {

}
