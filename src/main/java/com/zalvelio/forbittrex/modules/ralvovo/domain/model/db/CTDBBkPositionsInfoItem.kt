/*
 * Converts four string-to-string maps of stored positions into a CTBkPositionsInfoItem of parsed
 * position objects. Each entry's key and value go to SCDBGenericPositionItem.parsePosition
 * together with the caller's getInfoItem lookup, and each non-null result is appended to the list
 * of the same name on the new item. Both "last" lists end up sorted by close date and both open
 * lists by open date, in descending order.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkPositionsInfoItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.db.SCDBGenericPositionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

@Keep
class CTDBBkPositionsInfoItem {
    var exLastPositions: HashMap<String, String> = hashMapOf()
    var ftLastPositions: HashMap<String, String> = hashMapOf()
    var exOpenPositions: HashMap<String, String> = hashMapOf()
    var ftOpenPositions: HashMap<String, String> = hashMapOf()

    /**
     * getInfoItem is never called here directly; it is passed on to every parsePosition call.
     */
    fun toCTBkPositionsItem(
        getInfoItem: (ticker: String, exchange: String, idForPricePrecision: String) -> ExchangeInfoItem,
    ): CTBkPositionsInfoItem {
        val positionsInfo = CTBkPositionsInfoItem()

        // An empty map skips both the loop and the sort, so the output list stays as
        // CTBkPositionsInfoItem created it.
        if (exLastPositions.isNotEmpty()) {
            exLastPositions.entries.forEach { entry ->
                val key = entry.key
                val value = entry.value
                // A null result from parsePosition is dropped, so the output list can hold fewer
                // items than the map has entries.
                SCDBGenericPositionItem.parsePosition(key, value, getInfoItem)?.let {
                    positionsInfo.exLastPositions.add(it)
                }
            }
            // Sorting runs once, after all adds, because HashMap iteration order is unspecified;
            // close dates 5, 9, 7 come out as 9, 7, 5.
            positionsInfo.exLastPositions.sortByDescending { it.getCloseDate() }
        }

        if (ftLastPositions.isNotEmpty()) {
            ftLastPositions.entries.forEach { entry ->
                val key = entry.key
                val value = entry.value
                SCDBGenericPositionItem.parsePosition(key, value, getInfoItem)?.let {
                    positionsInfo.ftLastPositions.add(it)
                }
            }
            positionsInfo.ftLastPositions.sortByDescending { it.getCloseDate() }
        }

        if (exOpenPositions.isNotEmpty()) {
            exOpenPositions.entries.forEach { entry ->
                val key = entry.key
                val value = entry.value
                SCDBGenericPositionItem.parsePosition(key, value, getInfoItem)?.let {
                    positionsInfo.exOpenPositions.add(it)
                }
            }
            // Open lists sort descending by open date rather than close date.
            positionsInfo.exOpenPositions.sortByDescending { it.getOpenDate() }
        }

        if (ftOpenPositions.isNotEmpty()) {
            ftOpenPositions.entries.forEach { entry ->
                val key = entry.key
                val value = entry.value
                SCDBGenericPositionItem.parsePosition(key, value, getInfoItem)?.let {
                    positionsInfo.ftOpenPositions.add(it)
                }
            }
            positionsInfo.ftOpenPositions.sortByDescending { it.getOpenDate() }
        }

        return positionsInfo
    }
}
