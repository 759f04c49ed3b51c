/*
 * Holds closed-session profit totals in USDT: overall, spot and futures.
 */
package com.zalvelio.forbittrex.modules.scalping.domain.model.db

import androidx.annotation.Keep

@Keep
class SCDBLiteClosedSessionsInfoItem {
    var totalProfitUSDT = 0.0
    var totalProfitSpotUSDT = 0.0
    var totalProfitFuturesUSDT = 0.0
}
