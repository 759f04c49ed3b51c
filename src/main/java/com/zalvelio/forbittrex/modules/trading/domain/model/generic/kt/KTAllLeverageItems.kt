/*
 * Stores one leverage item per market, keyed by the info item's symbolKey. getLeverageMultiplier
 * falls back to 1.0 when no item is stored for that key.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class KTAllLeverageItems {
    private var leverageItems = HashMap<String, KTLeverageItem>()

    fun getLeverageItem(infoItem: ExchangeInfoItem): KTLeverageItem? {
        return leverageItems[infoItem.symbolKey]
    }

    fun putLeverageItem(infoItem: ExchangeInfoItem, item: KTLeverageItem) {
        // Replaces any item already stored under the same symbolKey.
        leverageItems[infoItem.symbolKey] = item
    }

    fun getLeverageMultiplier(infoItem: ExchangeInfoItem): Double {
        return getLeverageItem(infoItem)?.getLeverageValueForSide() ?: 1.0
    }
}
