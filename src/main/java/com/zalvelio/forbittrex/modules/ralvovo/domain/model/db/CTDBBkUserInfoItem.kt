/*
 * Holds flags, timestamps, API error texts, stats strings and stored positions as mutable
 * properties with defaults, so a no-argument instance can be created and then filled field by
 * field. positions stays in its raw map form until CTDBBkPositionsInfoItem.toCTBkPositionsItem
 * turns it into parsed lists.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep

@Keep
class CTDBBkUserInfoItem {
    var cancelUnfilledAtClose: Boolean = false
    var copyOnFilled: Boolean = false
    var creationDate: Long = 0L
    var deleted: Boolean = false
    var disabled: Boolean = false
    var futuresEnabled: Boolean = false
    var futuresValid: Boolean = false
    var lastApiChecked: Long = 0L
    var paused: Boolean = false
    var spotEnabled: Boolean = false
    var spotValid: Boolean = false
    var alias: String = ""
    var k5Sh: String = ""
    var spotApiError: String = ""
    var futuresApiError: String = ""
    var email: String = ""
    var notes: String = ""
    var positions: CTDBBkPositionsInfoItem = CTDBBkPositionsInfoItem()
    var exStats = ""
    var ftStats = ""
}
