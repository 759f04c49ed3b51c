/*
 * For a ThemedActivity, shows the login view through OrderDetailViews on its support fragment
 * manager, and otherwise does nothing.
 */
package app.util

import android.app.Activity

import app.base3.ThemedActivity

class ShowStateRunnable(
    private val activity: Activity,
) : Runnable {
    override fun run() {
        if (activity is ThemedActivity) {
            val manager = activity.getSupportFragmentManager()
            val views = OrderDetailViews
            views.showLogin(manager)
        }
    }
}
