/*
 * Pairs an exchange instrument with a position mode type, both as read-only constructor
 * properties.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTUpdatePositionModeRequest(val infoItem: ExchangeInfoItem, val positionMode: KTPositionModeType): KTGenericRequest() {

}
