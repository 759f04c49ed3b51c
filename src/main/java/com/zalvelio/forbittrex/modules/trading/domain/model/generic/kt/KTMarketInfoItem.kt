/*
 * Holds a market's display data: availableInfo lists which kinds of info apply, and the mutable
 * fields, which stay empty or zero until assigned, carry the values.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import java.util.ArrayList

class KTMarketInfoItem(
    val availableInfo: ArrayList<KTMarketInfoType> = arrayListOf()
) {
    var currencyName: String = ""
    var quoteCurrency: String = ""
    var baseCurrency: String = ""
    var quoteVolume24h: String = ""
    var baseVolume24h: String = ""
    var high24h: String = ""
    var low24h: String = ""
    var fundingRateValue: Double = 0.0
    var fundingRateTS: Long = 0
    var contractSize: Double = 0.0
    var contractSizeCurrency: String = ""
}
