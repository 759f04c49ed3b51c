/*
 * Maps a ranking type to a fixed position from 0 to 3 and to a localized label read through the
 * application context. fromIndex turns a position back into a type. allLabels lists the labels in
 * the same position order, so a list index can be passed straight to fromIndex.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.main.presentation.Application
import app.util.TradingConstants

class KTCTMERankingType(val type: TradingConstants.RankingType) {
    /**
     * Recomputed from type on every read; it is the inverse of fromIndex for 0 to 3.
     */
    val rankIndex: Int
        get() = when (type) {
            TradingConstants.RankingType.CTME_RANKING_TOP_PROFIT -> 0
            TradingConstants.RankingType.CTME_RANKING_TOP_ROE -> 1
            TradingConstants.RankingType.CTME_RANKING_WIN_RATE -> 2
            TradingConstants.RankingType.CTME_RANKING_NUM_POSITIONS -> 3
        }
    /**
     * Resolved once at construction, so it keeps the language that was in effect then.
     */
    val label: String = labelOf(type)

    companion object {
        fun fromIndex(index: Int): KTCTMERankingType {
            return when (index) {
                0 -> KTCTMERankingType(TradingConstants.RankingType.CTME_RANKING_TOP_PROFIT)
                1 -> KTCTMERankingType(TradingConstants.RankingType.CTME_RANKING_TOP_ROE)
                2 -> KTCTMERankingType(TradingConstants.RankingType.CTME_RANKING_WIN_RATE)
                3 -> KTCTMERankingType(TradingConstants.RankingType.CTME_RANKING_NUM_POSITIONS)
                else -> KTCTMERankingType(TradingConstants.RankingType.CTME_RANKING_TOP_ROE)
            }
        }

        fun labelOf(item: TradingConstants.RankingType): String {
            return when (item) {
                TradingConstants.RankingType.CTME_RANKING_TOP_PROFIT -> Application.getContext().getString(R.string.top_profit)
                TradingConstants.RankingType.CTME_RANKING_TOP_ROE -> Application.getContext().getString(R.string.top_roe)
                // Strips every colon from the win-rate text.
                TradingConstants.RankingType.CTME_RANKING_WIN_RATE -> Application.getContext().getString(R.string.win_rate_colon).replace(":", "")
                TradingConstants.RankingType.CTME_RANKING_NUM_POSITIONS -> Application.getContext().getString(R.string.positions)
            }
        }

        fun allLabels(): java.util.ArrayList<String> {
            // The order here must match rankIndex.
            val result = java.util.ArrayList<String>()
            result += labelOf(TradingConstants.RankingType.CTME_RANKING_TOP_PROFIT)
            result += labelOf(TradingConstants.RankingType.CTME_RANKING_TOP_ROE)
            result += labelOf(TradingConstants.RankingType.CTME_RANKING_WIN_RATE)
            result += labelOf(TradingConstants.RankingType.CTME_RANKING_NUM_POSITIONS)
            return result
        }
    }
}
