/*
 * Builds the copier-link update parameters from the link's label, copier user id and creation
 * date, in a new map on each access.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import java.util.HashMap

class CTSGUpdateCopierLinkRequest(val linkItem: CTSGCopierLinkItem) {
    val encrypt: Map<String, Any?>
        get() {
            val hashMap = HashMap<String, Any?>()
            hashMap["k5Label"] = this.linkItem.k5Label
            hashMap["copierId"] = this.linkItem.userId
            hashMap["creationDate"] = this.linkItem.creationDate
            return hashMap
        }
}
