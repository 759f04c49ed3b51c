/*
 * Holds the state of a closed-positions list: the stored positions, the search and filter strings,
 * the market type and the trading mode lists. filteredPositions is recomputed from the stored
 * positions and symbolFilter on each access. The list passed to the constructor is kept as the
 * same object, so setPositions also changes the caller's list.
 */
package app.trading.viewdata

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTClosedPositionDetailItem
import app.base2.FlagHolder
import app.util.MarketFormatUtils
import java.util.ArrayList

class PositionListState(
    val credentials: APICredentials? = null,
    positions: ArrayList<KTClosedPositionDetailItem> = ArrayList()
) : FlagHolder() {

    var infoItem: ExchangeInfoItem? = null
    var isEnabled = false
    var searchText: String? = null
    var quoteFilter = ""
    var symbolFilter = ""
    var marketType = "FUTURES"
    var isShowAll = true
    /**
     * Stored by reference, not copied.
     */
    private val positions: ArrayList<KTClosedPositionDetailItem> = positions
    val items = ArrayList<KTClosedPositionDetailItem>()
    var tradingModes = ArrayList<String>()
    var tradingModeLabels: List<String> = ArrayList()
    private val pendingItems = ArrayList<KTClosedPositionDetailItem>()
    private val positionLimit = 10

    /**
     * Builds the whole filtered list just to test it for emptiness.
     */
    fun hasFilteredPositions(): Boolean = filteredPositions.isNotEmpty()

    /**
     * False for both null and "".
     */
    fun hasSearchText(): Boolean {
        val text = searchText
        return text != null && text.isNotEmpty()
    }

    // Positions whose symbol contains the symbol filter, or all of them when no filter is set.
    val filteredPositions: ArrayList<KTClosedPositionDetailItem> get() {
        val items = ArrayList<KTClosedPositionDetailItem>()

        // The filter applies only when hasText accepts symbolFilter. Matching is a case-sensitive
        // substring test, so "BTC" matches "BTCUSDT" but not "btcusdt".
        if (MarketFormatUtils.hasText(symbolFilter)) {
            positions.forEach { item ->
                if (item.infoItem.symbol.contains(symbolFilter)) {
                    items.add(item)
                }
            }
        } else {
            items.addAll(positions)
        }

        return items
    }

    /**
     * Counts the unfiltered positions: 11 gives true, and exactly 10 gives false.
     */
    fun exceedsPositionLimit(): Boolean = positions.size > positionLimit

    fun setPositions(positions: ArrayList<KTClosedPositionDetailItem>) {
        this.positions.clear()
        this.positions.addAll(positions)
    }

    fun setPendingItems(items: ArrayList<KTClosedPositionDetailItem>) {
        pendingItems.clear()
        pendingItems.addAll(items)
    }

    fun setItems(items: ArrayList<KTClosedPositionDetailItem>) {
        this.items.clear()
        this.items.addAll(items)
    }
}
