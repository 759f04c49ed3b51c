/*
 * Pairs an instrument with a margin mode; currentLeverage is a var, so callers can change it after
 * construction.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTUpdateMarginModeRequest(val infoItem: ExchangeInfoItem, val marginMode: KTMarginModeType, var currentLeverage: String = ""): KTGenericRequest() {

}
