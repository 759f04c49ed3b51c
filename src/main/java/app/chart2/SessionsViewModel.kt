/*
 * Holds the screen state for browsing open scalping sessions: grouping, search, sort and filter
 * settings, a loading flag, and the item lists shown, pinned and filtered. Each set method
 * replaces a list's contents in place, so references to visibleItems stay valid across updates.
 */
package app.chart2

import app.base2.FlagHolder
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionsItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class SessionsViewModel(val currentSession: SCOpenSessionItem) : FlagHolder() {

    var groupMode = "EXCHANGE"
    private var filteredItems = arrayListOf<SCLiteOpenSessionItem>()
    var searchText = ""
    var sortOrder = "name_top_down"
    private var pinnedItems = arrayListOf<SCLiteOpenSessionItem>()
    var nameFilter = ""
    var exchangeFilter = ""
    var loading: Boolean = false
    val visibleItems = arrayListOf<SCLiteOpenSessionItem>()
    var showAllExchanges: Boolean = true

    var sessions = SCLiteOpenSessionsItem()
    /**
     * Starts as an empty session built from a blank ExchangeInfoItem and is separate from the
     * currentSession passed at construction.
     */
    var openSession = SCOpenSessionItem(ExchangeInfoItem())
    var selectedExchange = ExchangeInfoItem()

    fun setVisibleItems(items: ArrayList<SCLiteOpenSessionItem>) {
        this.visibleItems.clear()
        this.visibleItems.addAll(items)
    }

    fun setPinnedItems(items: ArrayList<SCLiteOpenSessionItem>) {
        this.pinnedItems.clear()
        this.pinnedItems.addAll(items)
    }

    fun setFilteredItems(items: ArrayList<SCLiteOpenSessionItem>) {
        this.filteredItems.clear()
        this.filteredItems.addAll(items)
    }
}
