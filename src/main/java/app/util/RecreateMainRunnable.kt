/*
 * Resets the stored interface in AppSettings when run. Only a MainRDActivity then has its
 * fragments cleared and is recreated, and other activities just get the reset.
 */
package app.util

import android.app.Activity

import app.core.AppSettings
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity

class RecreateMainRunnable(
    private val activity: Activity,
) : Runnable {
    override fun run() {
        val appSettings = AppSettings.getInstance()
        appSettings.resetInterface()
        if (activity is MainRDActivity) {
            activity.removeAllFragments()
            activity.recreate()
        }
    }
}
