/*
 * When the activity is a ThemedActivity, shows markets through OrderDetailViews on its support
 * fragment manager, passing the flag given at construction, and otherwise does nothing.
 */
package app.util

import android.app.Activity

import app.base3.ThemedActivity

class ShowFlaggedRunnable(
    private val activity: Activity,
    private val flag: Boolean,
) : Runnable {
    override fun run() {
        if (activity is ThemedActivity) {
            val manager = activity.getSupportFragmentManager()
            val views = OrderDetailViews
            views.showMarkets(manager, flag)
        }
    }
}
