/*
 * Holds a private, initially empty map from String keys to Double values.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

class KTLastTradeValuesItem {
    private var items : HashMap<String, Double> = HashMap()
}
