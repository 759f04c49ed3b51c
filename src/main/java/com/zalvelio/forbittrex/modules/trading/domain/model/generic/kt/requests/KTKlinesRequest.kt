/*
 * Kline query for one market with interval, limit and start and end times, all defaulted except
 * the item.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import app.util.ChartIntervalList
import app.util.TradingConstants

class KTKlinesRequest(val infoItem: ExchangeInfoItem,
                      val interval: TradingConstants.KlineInterval = ChartIntervalList.KLINE_INTERVALS[3],
                      val limit: Int = 275,
                      val startTime: Long = 0,
                      val endTime: Long = 0) : KTGenericRequest() {

}
