/*
 * Turns a copier info item's k5Label and masterK5Label into a new two-key string map.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

class CTSGDeleteCopierInfoRequest(val infoItem: CTSGCopierInfoItem) {
    fun toMap(): Map<String, String> {
        val map = hashMapOf<String, String>()
        map["k5Label"] = infoItem.k5Label
        map["masterK5Label"] = infoItem.masterK5Label
        return map
    }
}
