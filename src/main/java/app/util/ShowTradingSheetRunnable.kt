/*
 * For a ThemedActivity, calls showTradingSheet on OrderDetailViews with the same arguments
 * ShowTradingRunnable gives showTrading: null, the item's tradingMode and marketName, and true.
 */
package app.util

import android.app.Activity

import app.base3.ThemedActivity
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem

class ShowTradingSheetRunnable(
    private val activity: Activity,
    private val item: KTNavDrawerInfoItem,
) : Runnable {
    override fun run() {
        if (activity is ThemedActivity) {
            val manager = activity.getSupportFragmentManager()
            val views = OrderDetailViews
            val marketType = item.infoItem.tradingMode
            views.showTradingSheet(manager, null, marketType, item.infoItem.marketName, true)
        }
    }
}
