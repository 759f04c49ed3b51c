package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

/**
 * The position of one contract: a single entry in one-way mode, or a long and a short entry in
 * hedge mode.
 */
class KTPositionInfoItem(val infoItem: ExchangeInfoItem?) {
    var oneWay: KTPositionInfoEntryItem? = null
    var hedgeBuy: KTPositionInfoEntryItem? = null
    var hedgeSell: KTPositionInfoEntryItem? = null

    fun isHedgeMode(): Boolean = oneWay == null && (hedgeBuy != null || hedgeSell != null)

    /** The one-way entry, or in hedge mode the long entry (buySide) or the short one. */
    fun getEntry(buySide: Boolean = true): KTPositionInfoEntryItem? =
        if (!isHedgeMode()) oneWay else if (buySide) hedgeBuy else hedgeSell

    fun hasPosition(): Boolean =
        (oneWay?.hasPosition() ?: false) || (hedgeBuy?.hasPosition() ?: false) || (hedgeSell?.hasPosition() ?: false)
}
