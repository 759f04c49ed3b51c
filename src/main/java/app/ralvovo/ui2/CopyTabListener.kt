/*
 * Fills a shared RecyclerView from a user's positions when a tab is chosen: tab 0 shows open
 * positions for the given mode and tab 1 shows closed ones, each with its own adapter. The
 * presenter is told which set is on screen, and the content and empty views are toggled from the
 * size of the chosen list.
 */
package app.ralvovo.ui2

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ralvovo.ui.CtmePositionAdapter
import app.ralvovo.ui.PositionAdapter
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEPositionItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUserItem

class CopyTabListener(
    private val userItem: CTMEUserItem,
    private val mode: String,
    private val recyclerView: RecyclerView?,
    private val ctmeAdapter: CtmePositionAdapter,
    private val fragment: MyCopiesFragment,
    private val positionAdapter: PositionAdapter,
    private val contentView: View?,
    private val emptyView: View?,
): TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        var positions = ArrayList<CTMEPositionItem>()

        // The adapter is swapped on the RecyclerView before its items are set, so the rows shown
        // always match the tab. Any tab other than 0 or 1 keeps the empty list and shows the empty
        // view.
        if(tab.position == 0) {
            //Get Open positions
            positions = userItem.getActiveOpenPositionsByMode(mode)

            recyclerView?.adapter = ctmeAdapter
            ctmeAdapter.setItems(positions)

            fragment.getMyCopiesPresenter()?.showOpenPositions()

        }else if(tab.position == 1) {
            //Get closed positions
            positions = userItem.getActiveLastPositionsByMode(mode)

            recyclerView?.adapter = positionAdapter
            positionAdapter.setItems(positions)

            fragment.getMyCopiesPresenter()?.showClosedPositions()
        }

        if(positions.isNotEmpty()) {
            contentView?.isVisible = true
            emptyView?.isVisible = false
        }else {
            contentView?.isVisible = false
            emptyView?.isVisible = true
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
}
