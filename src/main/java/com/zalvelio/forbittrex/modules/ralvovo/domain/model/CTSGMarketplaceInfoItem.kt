/*
 * Builds and holds the ordered list of channel items for the marketplace. loadFromDbItem parses
 * each raw data entry into a database channel item and attaches the stats and performance found
 * under its k5Label. It converts the result with copyFromDbItem, appends it, and sorts the whole
 * list once; findByK5Label then scans that sorted list.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBLiteChannelItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBMarketplaceInfoItem

class CTSGMarketplaceInfoItem {
    val liteChannels: ArrayList<CTSGLiteChannelItem> = ArrayList()

    /**
     * Linear scan that returns the first item whose label is exactly equal, or null when none
     * match.
     */
    fun findByK5Label(k5Label: String): CTSGLiteChannelItem? {
        for (liteChannel in liteChannels) {
            if (liteChannel.k5Label == k5Label) {
                return liteChannel
            }
        }
        return null
    }

    fun loadFromDbItem(jsonItem: CTSGDBMarketplaceInfoItem, masterK5: String): CTSGMarketplaceInfoItem {
        // Appends without clearing, so loading twice into the same instance adds every entry
        // again.
        for ((key, value) in jsonItem.data) {
            var channelItem: CTSGDBLiteChannelItem = CTSGDBLiteChannelItem(key)
            channelItem = channelItem.getLiteChannelFromDBString(key, value)

            channelItem.updateLiteChannelStatsFromDBString(jsonItem.stats.get(channelItem.k5Label))

            channelItem.updateLiteChannelPerformanceFromDBString(jsonItem.performance.get(channelItem.k5Label))

            val lightItem = CTSGLiteChannelItem().copyFromDbItem(channelItem)

            liteChannels.add(lightItem)
        }

        sortLiteChannels()

        return this
    }

    fun sortLiteChannels() {
        try {
            // Ascending, with ties falling through orderIndex3, 2, 1 and then creationDate, where
            // compareBy puts a null date first; any exception is swallowed.
            liteChannels.sortWith(compareBy({ it.orderSpecialIndex }, { it.orderIndex3 }, { it.orderIndex2 }, { it.orderIndex1 }, { it.creationDate }))
        } catch (ignored: Exception) {
        }
    }
}
