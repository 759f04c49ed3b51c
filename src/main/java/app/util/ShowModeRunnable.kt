/*
 * For a ThemedActivity, shows the wallet through OrderDetailViews on its support fragment manager,
 * passing null and the item's tradingMode, and other activities do nothing.
 */
package app.util

import android.app.Activity

import app.base3.ThemedActivity
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem

class ShowModeRunnable(
    private val activity: Activity,
    private val item: KTNavDrawerInfoItem,
) : Runnable {
    override fun run() {
        if (activity is ThemedActivity) {
            val manager = activity.getSupportFragmentManager()
            val views = OrderDetailViews
            // The mode is read when the runnable executes, so it is whatever the item holds at
            // that moment.
            val marketType = item.infoItem.tradingMode
            views.showWallet(manager, null, marketType)
        }
    }
}
