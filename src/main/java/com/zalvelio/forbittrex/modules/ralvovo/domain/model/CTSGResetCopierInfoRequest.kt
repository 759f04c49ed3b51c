/*
 * Builds the reset-copier parameters: the app's current user id plus the copier's label and master
 * label, in a new map on each access.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import app.core.AppSettings
import java.util.HashMap

class CTSGResetCopierInfoRequest(val infoItem: CTSGCopierInfoItem) {

    val encrypt: Map<String, Any?>
        get() {
            val hashMap = HashMap<String, Any?>()
            hashMap["userId"] = AppSettings.getInstance().getUserId()
            hashMap["k5Label"] = this.infoItem.k5Label
            hashMap["masterK5Label"] = this.infoItem.masterK5Label
            return hashMap
        }
}
