/*
 * Holds kline candles plus a main and two sub indicator names. It converts the candles into chart
 * history items and reports which indicators are set, where an empty name means none.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlineItem
import java.util.Date

class KTChartsIndicatorsRequest(
    private val klineItems: java.util.ArrayList<KTKlineItem>,
    val mainIndicator: String,
    private val sub1Indicator: String,
    val sub2Indicator: String
) {
    fun toChartHistoryItems(): java.util.ArrayList<ChartHistoryTickerItem> {
        val result = java.util.ArrayList<ChartHistoryTickerItem>()
        // Iterates over a snapshot of the list and skips null entries, which Java callers can
        // still insert.
        for (item in java.util.ArrayList(klineItems)) {
            if (item != null) {
                val historyItem = ChartHistoryTickerItem()
                historyItem.high = item.getHigh()
                historyItem.low = item.getLow()
                historyItem.open = item.getOpen()
                historyItem.close = item.getClose()
                // volume takes the quote volume, while bv gets the base volume.
                historyItem.volume = item.getQuoteVolume()
                historyItem.setBv(item.getBaseVolume())
                // Converts seconds to milliseconds; the Long literal keeps the product from
                // overflowing Int, so 60 becomes 60000.
                historyItem.time = Date(item.getTimestampSeconds() * 1000L)
                result.add(historyItem)
            }
        }

        return result
    }

    fun hasAnyIndicator(): Boolean {
        return mainIndicator.isNotEmpty() || sub1Indicator.isNotEmpty() || sub2Indicator.isNotEmpty()
    }

    fun hasMainIndicator(): Boolean {
        return mainIndicator.isNotEmpty()
    }

    fun hasSub2Indicator(): Boolean {
        return sub2Indicator.isNotEmpty()
    }
}
