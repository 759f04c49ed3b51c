/*
 * Filters a fixed order list by the chosen tab, sorts the matches newest first and hands them to
 * the adapter, showing the empty view when nothing matches. Tabs 0 to 3 select filled, open,
 * cancelled and errored orders.
 */
package app.ralvovo.ui2

import android.view.View
import androidx.core.view.isVisible
import app.ralvovo.ui.OrderListAdapter2
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class OrderFilterTabListener(
    private val orders: ArrayList<KTOrderDetailItem>,
    private val adapter: OrderListAdapter2,
    private val contentView: View?,
    private val emptyView: View?,
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) { }

    override fun onTabSelected(tab: TabLayout.Tab) {
        var filteredOrders =  ArrayList<KTOrderDetailItem>()
        if(tab.position==0) { //Filled orders
            for(item in orders) {
                if(item.isFilled) filteredOrders.add(item)
            }
            // Sorting ascending by date and then id, then reversing, puts the newest first and
            // breaks ties with the higher id first. For example, dates 5, 9, 9 with ids 1, 2, 3
            // end as (9,3), (9,2), (5,1).
            filteredOrders.sortWith(compareBy<KTOrderDetailItem> { it.finishDate }.thenBy { it.id })
            filteredOrders.reverse()
        }else if(tab.position==1) {//Open orders
            for(item in orders) {
                // Open orders that also carry an error are left out here and appear under tab 3
                // instead.
                if(item.isOpen && !item.hasError) filteredOrders.add(item)
            }
            filteredOrders.sortWith(compareBy<KTOrderDetailItem> { it.startDate }.thenBy { it.id })
            filteredOrders.reverse()
        } else if(tab.position==2) {//Cancelled orders
            for(item in orders) {
                if(item.isCanceled) filteredOrders.add(item)
            }
            filteredOrders.sortWith(compareBy<KTOrderDetailItem> { it.updateDate }.thenBy { it.id })
            filteredOrders.reverse()
        } else if(tab.position==3) { //Orders with errors
            for(item in orders) {
                if(item.hasError) filteredOrders.add(item)
            }
            filteredOrders.sortWith(compareBy<KTOrderDetailItem> { it.updateDate }.thenBy { it.id })
            filteredOrders.reverse()
        }


        // A tab beyond 3 arrives here with an empty list, which clears the adapter and shows the
        // empty view.
        adapter.setItems(filteredOrders)
        if(filteredOrders.isNotEmpty()) {
            contentView?.isVisible = true
            emptyView?.isVisible = false
        }else {
            contentView?.isVisible = false
            emptyView?.isVisible = true
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab) { }

}
