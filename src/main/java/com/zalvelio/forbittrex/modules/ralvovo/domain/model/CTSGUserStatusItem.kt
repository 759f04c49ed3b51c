/*
 * Stores eight profit and signal-count figures for four periods, copied from a database stats
 * item. loadStats overwrites all eight fields and returns the same instance for chaining.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBUserStatsData

class CTSGUserStatusItem {
    private var pnl15D = 0.0
    private var pnl1M = 0.0
    private var pnl3M = 0.0
    private var pnl6M = 0.0
    private var numSig15D = 0.0
    private var numSig1M = 0.0
    private var numSig3M = 0.0
    private var numSig6M = 0.0

    fun loadStats(item: CTSGDBUserStatsData): CTSGUserStatusItem {
        pnl15D = item.pnl15D
        pnl1M = item.pnl1M
        pnl3M = item.pnl3M
        pnl6M = item.pnl6M
        numSig15D = item.numSig15D
        numSig1M = item.numSig1M
        numSig3M = item.numSig3M
        numSig6M = item.numSig6M
        return this
    }
}
