/*
 * Opens price alerts through Navigator when run, but only if the activity is a ThemedActivity, and
 * otherwise nothing happens.
 */
package app.util

import android.app.Activity

import app.base3.ThemedActivity
import app.navigation.Navigator

class ShowDialogRunnable(
    private val activity: Activity,
) : Runnable {
    override fun run() {
        if (activity is ThemedActivity) {
            Navigator.openPriceAlerts(activity)
        }
    }
}
