package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep

@Keep
class CTSGDBUserItem {
    var data: CTSGDBUserItemData = CTSGDBUserItemData()
    var exOpenSignals: HashMap<String, String> = HashMap()
    var ftOpenSignals: HashMap<String, String> = HashMap()
    var statsData: CTSGDBUserStatsData = CTSGDBUserStatsData()
    var performance: HashMap<String, String> = HashMap()
    var closedInfo: CTSGDBUserCloseInfoData = CTSGDBUserCloseInfoData()
    var stats: String? = null
        set(value) {
            field = value
            statsData = CTSGDBUserStatsData().initializeStatsDataFromDBString(value)
        }

    /**
     * This parses the value stats holds at construction; the database mapping sets stats after
     * construction, and its setter parses that value.
     */
    init {
        this.statsData = CTSGDBUserStatsData().initializeStatsDataFromDBString(stats)
    }
}
