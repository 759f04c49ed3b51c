/*
 * For a ThemedActivity, shows trading points through OrderDetailViews on its support fragment
 * manager, always passing false.
 */
package app.util

import android.app.Activity

import app.base3.ThemedActivity

class ShowSummaryRunnable(
    private val activity: Activity,
) : Runnable {
    override fun run() {
        if (activity is ThemedActivity) {
            val manager = activity.getSupportFragmentManager()
            val views = OrderDetailViews
            views.showTradingPoints(manager, false)
        }
    }
}
