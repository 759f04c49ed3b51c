/*
 * Turns the feature off in AppSettings when invoked with true, and invoking with false does
 * nothing.
 */
package app.util

import app.core.AppSettings

object DisableFeatureLambda : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            val appSettings: AppSettings = AppSettings.getInstance()
            appSettings.disableFeature()
        }
    }
}
