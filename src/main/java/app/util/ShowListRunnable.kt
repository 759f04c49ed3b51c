/*
 * For a ThemedActivity, shows settings through OrderDetailViews on its support fragment manager,
 * and for any other activity the run does nothing.
 */
package app.util

import android.app.Activity

import app.base3.ThemedActivity

class ShowListRunnable(
    private val activity: Activity,
) : Runnable {
    override fun run() {
        if (activity is ThemedActivity) {
            val manager = activity.getSupportFragmentManager()
            val views = OrderDetailViews
            views.showSettings(manager)
        }
    }
}
