/*
 * Wraps a copy-trade filter with a position from 0 to 2 and a label resolved through
 * StringResolver. fromIndex, getTypeList and allLabels all follow that position order, so UI lists
 * and instances stay aligned.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.R
import app.util.StringResolver
import app.util.TradingConstants

class KTCTSGVirtualType(val type: TradingConstants.CopyTradeFilter) {
    /**
     * The inverse of fromIndex for 0 to 2.
     */
    val typeIndex: Int
        get() = when (type) {
            TradingConstants.CopyTradeFilter.CTSG_ALL -> 0
            TradingConstants.CopyTradeFilter.CTSG_REAL -> 1
            TradingConstants.CopyTradeFilter.CTSG_VIRTUAL -> 2
        }
    /**
     * Resolved once, when the instance is built.
     */
    val label: String = labelOf(type)

    companion object {
        fun fromIndex(index: Int): KTCTSGVirtualType {
            return when (index) {
                0 -> KTCTSGVirtualType(TradingConstants.CopyTradeFilter.CTSG_ALL)
                1 -> KTCTSGVirtualType(TradingConstants.CopyTradeFilter.CTSG_REAL)
                2 -> KTCTSGVirtualType(TradingConstants.CopyTradeFilter.CTSG_VIRTUAL)
                else -> KTCTSGVirtualType(TradingConstants.CopyTradeFilter.CTSG_ALL)
            }
        }

        fun labelOf(item: TradingConstants.CopyTradeFilter): String {
            return when (item) {
                TradingConstants.CopyTradeFilter.CTSG_ALL -> StringResolver.getString(R.string.all)
                TradingConstants.CopyTradeFilter.CTSG_REAL -> StringResolver.getString(R.string.real_funds)
                TradingConstants.CopyTradeFilter.CTSG_VIRTUAL -> StringResolver.getString(R.string.virtual_funds)
            }
        }

        // One entry per filter, in typeIndex order: all, real, then virtual.
        fun getTypeList(): java.util.ArrayList<KTCTSGVirtualType> {
            val result = java.util.ArrayList<KTCTSGVirtualType>()
            // The range is hard-coded. A new filter needs the range widened and a fromIndex
            // branch, or the fallback adds a second all entry.
            for (index in 0..2) result += fromIndex(index)
            return result
        }

        fun allLabels(): java.util.ArrayList<String> {
            // Same order as getTypeList, so each label's position is its typeIndex.
            val result = java.util.ArrayList<String>()
            result += labelOf(TradingConstants.CopyTradeFilter.CTSG_ALL)
            result += labelOf(TradingConstants.CopyTradeFilter.CTSG_REAL)
            result += labelOf(TradingConstants.CopyTradeFilter.CTSG_VIRTUAL)
            return result
        }
    }
}
