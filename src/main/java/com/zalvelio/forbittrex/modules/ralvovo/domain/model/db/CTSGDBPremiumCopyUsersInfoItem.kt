/*
 * Holds one map from a string key to a nested string map, starting empty.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep

@Keep
class CTSGDBPremiumCopyUsersInfoItem {
    var copyUsers: HashMap<String, HashMap<String, String>> = HashMap()
}
