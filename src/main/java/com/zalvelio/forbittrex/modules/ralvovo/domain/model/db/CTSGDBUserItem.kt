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

    /**
     * This runs during construction, before any later assignment to stats, so parsing happens only
     * once, from the value stats holds at that point.
     */
    init {
        this.statsData = CTSGDBUserStatsData().initializeStatsDataFromDBString(stats)
    }
}
