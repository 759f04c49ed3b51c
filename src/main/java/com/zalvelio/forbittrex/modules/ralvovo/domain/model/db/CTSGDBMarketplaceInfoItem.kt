/*
 * Holds three string-keyed maps, two flat and one nested two levels deep, all starting empty.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep

@Keep
class CTSGDBMarketplaceInfoItem {
    var data: HashMap<String, String> = HashMap()
    var stats: HashMap<String, String> = HashMap()
    var performance: HashMap<String, HashMap<String, String>> = HashMap()
}
