/*
 * One page of closed position details, plus a cursor for the next page. The cursor starts empty,
 * so a page counts as the last one until a non-blank cursor is set.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import app.util.MarketFormatUtils

class KTClosedPositionDetailItems {
    val positionItems: ArrayList<KTClosedPositionDetailItem>
    var nextPageCursor: String = ""

    constructor(positionItems: ArrayList<KTClosedPositionDetailItem>) {
        this.positionItems = positionItems
    }

    //region Next page

    fun hasNextPage(): Boolean {
        return !MarketFormatUtils.isBlank(nextPageCursor)
    }

    //endregion
}
