/*
 * Keeps running profit totals in USDT for closed sessions: one overall total, one for spot and one
 * for futures. Each add method changes only its own total, so nothing here ties the overall figure
 * to the two split ones. copyFromDb overwrites all three from the stored record and returns this.
 */
package com.zalvelio.forbittrex.modules.scalping.domain.model

import com.zalvelio.forbittrex.modules.scalping.domain.model.db.SCDBLiteClosedSessionsInfoItem

class SCLiteClosedSessionsInfoItem(
    var totalProfitUSDT: Double = 0.0,
    var totalProfitSpotUSDT: Double = 0.0,
    var totalProfitFuturesUSDT: Double = 0.0
) {

    /**
     * Adds size to the total; a negative size lowers it.
     */
    fun addTotalProfitUSDT(size: Double) {
        this.totalProfitUSDT = this.totalProfitUSDT + size
    }
    fun addTotalProfitSpotUSDT(size: Double) {
        this.totalProfitSpotUSDT = this.totalProfitSpotUSDT + size
    }
    fun addTotalProfitFuturesUSDT(size: Double) {
        this.totalProfitFuturesUSDT = this.totalProfitFuturesUSDT + size
    }

    fun copyFromDb(item: SCDBLiteClosedSessionsInfoItem): SCLiteClosedSessionsInfoItem {
        totalProfitUSDT = item.totalProfitUSDT
        totalProfitSpotUSDT = item.totalProfitSpotUSDT
        totalProfitFuturesUSDT = item.totalProfitFuturesUSDT
        return this
    }
}
