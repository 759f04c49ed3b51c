/*
 * Opens the account chooser screen through Navigator for the given activity when run.
 */
package app.util

import android.app.Activity

import app.navigation.Navigator

class ShowActivityRunnable(
    private val activity: Activity,
) : Runnable {
    override fun run() {
        Navigator.openChooseKtAccount(activity)
    }
}
