/*
 * Orders partial trades by tradeId using plain string comparison, so "10" sorts before "9".
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import kotlin.comparisons.compareValues

class KTPartialTradeIdComparator : java.util.Comparator<KTPartialTradeDetailItem> {

    override fun compare(o1: KTPartialTradeDetailItem, o2: KTPartialTradeDetailItem): Int {
        return compareValues(o1.tradeId, o2.tradeId)
    }
}
