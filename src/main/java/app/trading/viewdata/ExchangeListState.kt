/*
 * Holds the mutable view state of an exchange list: the listed markets, the current selection, the
 * display, sort and text filter strings, and the refresh, expand and show-all flags. Callers read
 * and write the fields directly. The setters replace list contents in place rather than swapping
 * in new lists, so every holder of a reference to items or selectedItems sees the new contents.
 */
package app.trading.viewdata

import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionsItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import app.base2.FlagHolder
import java.util.ArrayList

class ExchangeListState(currentInfoItem: ExchangeInfoItem) : FlagHolder() {

    /**
     * Read-only reference whose contents change only through setItems or direct mutation.
     */
    val items = ArrayList<ExchangeInfoItem>()
    private val detailItems = ArrayList<String>()
    private val currentInfoItem: ExchangeInfoItem = currentInfoItem

    var displayType = "EXCHANGE"
    var nameFilter = ""
    /**
     * Default sort key as a plain string.
     */
    var sortMode = "name_top_down"
    var searchText = ""
    var filterText = ""
    val selectedItems = ArrayList<Any?>()
    var tradingModes = ArrayList<String>()
    var isRefreshing = false
    var isExpanded = false
    var isShowingAll = true
    private val openSessions = SCLiteOpenSessionsItem()
    private val openSession = SCOpenSessionItem(ExchangeInfoItem())
    private val infoItem = ExchangeInfoItem()

    fun setSelectedItems(items: ArrayList<*>) {
        try {
            selectedItems.clear()
            // selectedItems holds Any?, so elements of any type are accepted.
            selectedItems.addAll(items)
        } catch (_: Exception) {
        }
    }

    fun setDetailItems(items: ArrayList<String>) {
        detailItems.clear()
        detailItems.addAll(items)
    }

    fun setItems(items: ArrayList<ExchangeInfoItem>) {
        this.items.clear()
        this.items.addAll(items)
    }
}
