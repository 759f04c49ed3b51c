/*
 * Holds a copier's sizing values, position and loss limits, enable and valid flags, labels, and
 * the master it follows (label, alias, exchange) as mutable properties with defaults, so a
 * no-argument instance can be filled field by field. Every number starts at zero, and
 * updateLeverage is the only flag that starts true.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
class CTMEDBCopierInfoItem {
    var balancePercentage: Double = 0.0
    var cancelUnfilledAtClose: Boolean = false
    var copyOnFilled: Boolean = false
    var creationDate: Long = 0L
    var deleted: Boolean = false
    var disabled: Boolean = false
    var fiatPerTrade: Double = 0.0
    var futuresEnabled: Boolean = false
    var futuresValid: Boolean = false
    @JvmField
    var isVirtual: Boolean = false
    var lastApiChecked: Long = 0L
    var leverageValue: Double = 0.0
    var maxDailyPositions: Int = 0
    var maxLossFiat: Double = 0.0
    var maxLossPositionFiat: Double = 0.0
    var maxOpenFiat: Double = 0.0
    var maxOpenPositions: Int = 0
    var paused: Boolean = false
    var spotEnabled: Boolean = false
    var spotValid: Boolean = false
    var k5Label: String = ""
    var k5Sh: String = ""
    var alias: String = ""
    var masterK5Label: String = ""
    var masterAlias: String = ""
    var masterExchange: String = ""
    var updateLeverage: Boolean = true
    var spotApiError: String = ""
    var futuresApiError: String = ""
}
