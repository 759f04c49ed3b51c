package app.scalping

import app.core.AppSettings

// Listener whose callbacks do nothing
class NoOpCallback internal constructor() : AppSettings.SettingsListener {
    /**
     * Empty on purpose so it can be passed where a listener is required.
     */
    override fun onSettingsChanged() {}

    override fun onSettingsReset() {}
}
