package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTMEDBMasterRankingInfoItem
import java.lang.reflect.Type

/**
 * Holds eight rankings, four for the ex* source and four for the ft* source, each a list of stats
 * sorted by position.
 */
class CTMEMasterRankingInfoItem {
    /**
     * The lists are only ever appended to, so calling initWithDBItem twice on one instance doubles
     * the entries.
     */
    val exNetProfitFiatItems = ArrayList<CTMEUserStatsItem>()
    val exNetROEItems = ArrayList<CTMEUserStatsItem>()
    val exWinRateItems = ArrayList<CTMEUserStatsItem>()
    val exNumPositionsItems = ArrayList<CTMEUserStatsItem>()

    val ftNetProfitFiatItems = ArrayList<CTMEUserStatsItem>()
    val ftNetROEItems = ArrayList<CTMEUserStatsItem>()
    val ftWinRateItems = ArrayList<CTMEUserStatsItem>()
    val ftNumPositionsItems = ArrayList<CTMEUserStatsItem>()

    // Each ranking is a JSON map of position -> stats; the master's own entry is
    // left out and, if it was present, the remaining entries are renumbered from 1.
    fun initWithDBItem(
        item: CTMEDBMasterRankingInfoItem,
        masterK5: String
    ): CTMEMasterRankingInfoItem {

        // HashMap keys are the JSON object's property names, so positions arrive as strings and
        // need toInt(); a non-numeric key throws NumberFormatException and aborts the whole call.
        val mapType: Type = object : TypeToken<HashMap<String, CTMEUserStatsItem>>() {}.type

        // An empty string leaves the list empty and skips parsing, since Gson returns null for
        // empty input.
        if (item.exNetProfitFiat.isNotEmpty()) {
            var c = 0
            var masterInRanking = false
            val exResultsMap = Gson().fromJson<HashMap<String, CTMEUserStatsItem>>(
                item.exNetProfitFiat, mapType
            )
            // HashMap iteration order is unspecified, so items are collected in any order and only
            // ordered by the sortBy that follows.
            for ((key, value) in exResultsMap.entries) {
                // Every entry whose k5Label matches masterK5 is dropped, so duplicates of the
                // master are all removed, not just the first.
                if (value.k5Label != masterK5) {
                    value.index = key.toInt()
                    exNetProfitFiatItems.add(value)
                } else {
                    masterInRanking = true
                }
            }
            // Sorting must come before renumbering, because the renumbering loop hands out 1, 2,
            // 3... in list order.
            exNetProfitFiatItems.sortBy { it.index }
            // Renumbering happens only when the master was removed; otherwise the positions from
            // the JSON keys are kept as they are, gaps included. For keys 1, 2, 3 with the master
            // at 2, the result is 1, 2 instead of 1, 3.
            if (masterInRanking) {
                for(item in exNetProfitFiatItems) {
                    // The counter starts at 0 for each ranking, so every list is numbered from 1
                    // on its own.
                    item.index = ++c
                }
            }
        }

        if (item.exNetROE.isNotEmpty()) {
            var c = 0
            var masterInRanking = false
            val exResultsMap = Gson().fromJson<HashMap<String, CTMEUserStatsItem>>(
                item.exNetROE, mapType
            )
            for ((key, value) in exResultsMap.entries) {
                if (value.k5Label != masterK5) {
                    value.index = key.toInt()
                    exNetROEItems.add(value)
                } else {
                    masterInRanking = true
                }
            }
            exNetROEItems.sortBy { it.index }
            if (masterInRanking) {
                for(item in exNetROEItems) {
                    item.index = ++c
                }
            }
        }

        if (item.exWinRate.isNotEmpty()) {
            var c = 0
            var masterInRanking = false
            val exResultsMap = Gson().fromJson<HashMap<String, CTMEUserStatsItem>>(
                item.exWinRate, mapType
            )
            for ((key, value) in exResultsMap.entries) {
                if (value.k5Label != masterK5) {
                    value.index = key.toInt()
                    exWinRateItems.add(value)
                } else {
                    masterInRanking = true
                }
            }
            exWinRateItems.sortBy { it.index }
            if (masterInRanking) {
                for(item in exWinRateItems) {
                    item.index = ++c
                }
            }
        }

        if (item.exNumPositions.isNotEmpty()) {
            var c = 0
            var masterInRanking = false
            val exResultsMap = Gson().fromJson<HashMap<String, CTMEUserStatsItem>>(
                item.exNumPositions, mapType
            )
            for ((key, value) in exResultsMap.entries) {
                if (value.k5Label != masterK5) {
                    value.index = key.toInt()
                    exNumPositionsItems.add(value)
                } else {
                    masterInRanking = true
                }
            }
            exNumPositionsItems.sortBy { it.index }
            if (masterInRanking) {
                for(item in exNumPositionsItems) {
                    item.index = ++c
                }
            }
        }

        if (item.ftNetProfitFiat.isNotEmpty()) {
            var c = 0
            var masterInRanking = false
            val ftResultsMap = Gson().fromJson<HashMap<String, CTMEUserStatsItem>>(
                item.ftNetProfitFiat, mapType
            )
            for ((key, value) in ftResultsMap.entries) {
                if (value.k5Label != masterK5) {
                    value.index = key.toInt()
                    ftNetProfitFiatItems.add(value)
                } else {
                    masterInRanking = true
                }
            }
            ftNetProfitFiatItems.sortBy { it.index }
            if (masterInRanking) {
                for(item in ftNetProfitFiatItems) {
                    item.index = ++c
                }
            }
        }

        if (item.ftNetROE.isNotEmpty()) {
            var c = 0
            var masterInRanking = false
            val ftResultsMap = Gson().fromJson<HashMap<String, CTMEUserStatsItem>>(
                item.ftNetROE, mapType
            )
            for ((key, value) in ftResultsMap.entries) {
                if (value.k5Label != masterK5) {
                    value.index = key.toInt()
                    ftNetROEItems.add(value)
                } else {
                    masterInRanking = true
                }
            }
            ftNetROEItems.sortBy { it.index }
            if (masterInRanking) {
                for(item in ftNetROEItems) {
                    item.index = ++c
                }
            }
        }

        if (item.ftWinRate.isNotEmpty()) {
            var c = 0
            var masterInRanking = false
            val ftResultsMap = Gson().fromJson<HashMap<String, CTMEUserStatsItem>>(
                item.ftWinRate, mapType
            )
            for ((key, value) in ftResultsMap.entries) {
                if (value.k5Label != masterK5) {
                    value.index = key.toInt()
                    ftWinRateItems.add(value)
                } else {
                    masterInRanking = true
                }
            }
            ftWinRateItems.sortBy { it.index }
            if (masterInRanking) {
                for(item in ftWinRateItems) {
                    item.index = ++c
                }
            }
        }

        // Unlike the other rankings, this counter is declared outside the block, but it is still 0
        // when this block starts, so numbering still begins at 1.
        var c = 0
        if (item.ftNumPositions.isNotEmpty()) {
            var masterInRanking = false
            val ftResultsMap = Gson().fromJson<HashMap<String, CTMEUserStatsItem>>(
                item.ftNumPositions, mapType
            )
            for ((key, value) in ftResultsMap.entries) {
                if (value.k5Label != masterK5) {
                    value.index = key.toInt()
                    ftNumPositionsItems.add(value)
                } else {
                    masterInRanking = true
                }
            }
            ftNumPositionsItems.sortBy { it.index }
            if (masterInRanking) {
                for(item in ftNumPositionsItems) {
                    item.index = ++c
                }
            }
        }

        // Returns this instance so the call can be chained right after construction.
        return this
    }
}
