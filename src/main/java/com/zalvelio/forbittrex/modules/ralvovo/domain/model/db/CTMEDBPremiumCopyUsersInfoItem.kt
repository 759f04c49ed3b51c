package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep

/**
 * Custom item that is parsed/stored in/from DATABASE for the premium copy users info
 */
@Keep
class CTMEDBPremiumCopyUsersInfoItem {
    /**
     * Starts as an empty map, so reading a node with no copy users yields an empty map instead of
     * null.
     */
    var copyUsers: HashMap<String, HashMap<String, String>> = HashMap()
}
