package app.util

import android.app.Activity

import app.navigation.Navigator

class ShowPageRunnable(
    private val url: String?,
    private val activity: Activity,
    private val title: String,
) : Runnable {
    override fun run() {
        val pageUrl = url
        // A null url, or one that isValidUrl rejects, does nothing at all, with no error shown.
        if (pageUrl != null) {
            if (MarketFormatUtils.isValidUrl(pageUrl)) {
                Navigator.openWebPage(activity, pageUrl, title)
            }
        }
    }
}
