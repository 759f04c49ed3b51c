/*
 * Opens the transactions history through Navigator when run, but only if the activity is a
 * ThemedActivity.
 */
package app.util

import android.app.Activity

import app.base3.ThemedActivity
import app.navigation.Navigator

class ShowTradeRunnable(
    private val activity: Activity,
) : Runnable {
    override fun run() {
        if (activity is ThemedActivity) {
            Navigator.openTransactionsHistory(activity)
        }
    }
}
