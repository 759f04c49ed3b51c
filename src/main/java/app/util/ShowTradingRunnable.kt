/*
 * For a ThemedActivity, shows the trading view through OrderDetailViews on its support fragment
 * manager, passing null, the item's tradingMode and marketName, and true, and other activities do
 * nothing.
 */
package app.util

import android.app.Activity

import app.base3.ThemedActivity
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem

class ShowTradingRunnable(
    private val activity: Activity,
    private val item: KTNavDrawerInfoItem,
) : Runnable {
    override fun run() {
        if (activity is ThemedActivity) {
            val manager = activity.getSupportFragmentManager()
            val views = OrderDetailViews
            val marketType = item.infoItem.tradingMode
            views.showTrading(manager, null, marketType, item.infoItem.marketName, true)
        }
    }
}
