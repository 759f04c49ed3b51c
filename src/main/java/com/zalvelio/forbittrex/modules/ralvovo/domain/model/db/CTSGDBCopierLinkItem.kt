/*
 * Links a userId to a k5Label with a creationDate, all defaulting to empty or zero.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep

@Keep
class CTSGDBCopierLinkItem {
    var creationDate : Long = 0L
    var userId : String = ""
    var k5Label : String = ""
}
