/*
 * Wraps a copier info item and builds its request parameters: the app's current user id plus the
 * item's k5Label and masterK5Label.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import app.core.AppSettings

class CTMEResetCopierInfoRequest(private val infoItem: CTMECopierInfoItem) {
    fun getInfoItem(): CTMECopierInfoItem = infoItem
    fun toRequestParams(): Map<String, Any?> = HashMap<String, Any?>().also { map ->
        map["userId"] = AppSettings.getInstance().getUserId()
        map["k5Label"] = infoItem.k5Label
        map["masterK5Label"] = infoItem.masterK5Label
    }
}
