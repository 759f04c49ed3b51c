/*
 * Wraps a list of recent trades. The constructor keeps the given list itself, so addItem changes
 * are visible to whoever supplied it and through getItems.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

class KTLastTradesList {
    private val items : ArrayList<KTLastTradeItem>

    constructor(items: ArrayList<KTLastTradeItem> = ArrayList()){
        this.items = items
    }

    fun addItem(item : KTLastTradeItem){
        items.add(item)
    }

    fun getItems(): ArrayList<KTLastTradeItem> {
        return items
    }
}
