/*
 * Maps string keys to CTSGDBCopierInfoItem entries, starting from an empty map.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep
import java.util.HashMap

@Keep
class CTSGDBCopierUserItem {
    var copierUsers : HashMap<String, CTSGDBCopierInfoItem> = HashMap()
}
