/*
 * Stored master user: its own info, which may be null, plus copier infos keyed by string.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep

@Keep
class CTDBBkMasterUserItem {
    var masterInfo: CTDBBkUserInfoItem? = null
    var copierUsers: HashMap<String, CTDBBkUserInfoItem> = hashMapOf()
}
