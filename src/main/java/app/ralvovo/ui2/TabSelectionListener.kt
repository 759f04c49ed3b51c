package app.ralvovo.ui2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ralvovo.ui.CtmePositionAdapter
import app.ralvovo.ui.PositionAdapter
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkUserInfoItem

/**
 * When a tab is selected, picks the matching list from [item] (0 = trade positions,
 * 1 = positions), swaps [recyclerView]'s adapter to the corresponding adapter
 * ([ctmeAdapter] for tab 0, [positionAdapter] for tab 1), populates it, and toggles
 * the items/empty containers' visibility based on whether the selected list has content.
 */
internal class TabSelectionListener(
    private val item: CTBkUserInfoItem,
    private val recyclerView: RecyclerView?,
    private val ctmeAdapter: CtmePositionAdapter,
    private val positionAdapter: PositionAdapter,
    private val itemsView: View?,
    private val emptyView: View?
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tabs other than 0 and 1 leave this empty, so they show the empty view and keep the
        // current adapter.
        var list: List<*> = listOf<Any>()
        if (tab.position == 0) {
            val tradePositions = item.getTradePositions()
            // The adapter is swapped before its items are set, so the list shows the tab's data
            // once setItems notifies.
            recyclerView?.adapter = ctmeAdapter
            ctmeAdapter.setItems(tradePositions)
            list = tradePositions
        } else if (tab.position == 1) {
            val positionList = item.getPositionList()
            recyclerView?.adapter = positionAdapter
            positionAdapter.setItems(positionList)
            list = positionList
        }
        // Visibility follows the list just selected; for example, 3 positions show itemsView and
        // hide emptyView.
        if (list.isNotEmpty()) {
            itemsView?.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
        } else {
            itemsView?.visibility = View.GONE
            emptyView?.visibility = View.VISIBLE
        }
    }

    /**
     * Nothing is reset on unselect; the next selected tab replaces the adapter.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    /**
     * Reselecting the current tab does not reload its list.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
