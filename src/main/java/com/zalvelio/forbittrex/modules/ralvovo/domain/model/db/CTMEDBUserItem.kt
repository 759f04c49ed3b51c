/*
 * Holds one user node stored in or read from the database: a data block plus six string-keyed maps
 * of last orders, last positions and open positions, each kept in separate ex and ft variants.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep

/**
 * Custom item that is parsed/stored in/from DATABASE for the user node
 */
@Keep
class CTMEDBUserItem {
    var data: CTMEDBUserItemData
    var exLastOrders: HashMap<String, String>
    var ftLastOrders: HashMap<String, String>
    var exLastPositions: HashMap<String, String>
    var ftLastPositions: HashMap<String, String>
    var exOpenPositions: HashMap<String, String>
    var ftOpenPositions: HashMap<String, String>

    /**
     * Every field starts as an empty object or map, so a fresh instance never holds nulls.
     */
    init {
        data = CTMEDBUserItemData()
        exLastOrders = HashMap()
        ftLastOrders = HashMap()
        exLastPositions = HashMap()
        ftLastPositions = HashMap()
        exOpenPositions = HashMap()
        ftOpenPositions = HashMap()
    }
}
