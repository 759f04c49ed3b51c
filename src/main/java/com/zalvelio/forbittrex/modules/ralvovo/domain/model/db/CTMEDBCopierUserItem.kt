/*
 * Wraps a map from string keys to CTMEDBCopierInfoItem entries, which starts empty.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep

@Keep
class CTMEDBCopierUserItem {
    var copierUsers: HashMap<String, CTMEDBCopierInfoItem> = hashMapOf()
}
