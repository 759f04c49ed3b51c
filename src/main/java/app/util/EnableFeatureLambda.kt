/*
 * Turns the feature on in AppSettings when invoked with true, and a false argument leaves settings
 * untouched.
 */
package app.util

import app.core.AppSettings

object EnableFeatureLambda : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            val appSettings: AppSettings = AppSettings.getInstance()
            appSettings.enableFeature()
        }
    }
}
