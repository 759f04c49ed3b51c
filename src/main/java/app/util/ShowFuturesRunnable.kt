/*
 * For a ThemedActivity, shows positions through OrderDetailViews on its support fragment manager,
 * passing null and the fixed string FUTURES.
 */
package app.util

import android.app.Activity

import app.base3.ThemedActivity

class ShowFuturesRunnable(
    private val activity: Activity,
) : Runnable {
    override fun run() {
        if (activity is ThemedActivity) {
            val manager = activity.getSupportFragmentManager()
            val views = OrderDetailViews
            views.showPositions(manager, null, "FUTURES")
        }
    }
}
