/*
 * Builds a Context whose resources use the language saved in UserPrefs, and also sets the JVM
 * default Locale as a side effect. On API 24 and later it returns a new configuration context. On
 * older versions it updates the given context's resources in place and returns that same context.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import app.core.UserPrefs
import java.util.Locale

object LocaleHelper {
    fun getSavedLanguage(context: Context): String = UserPrefs.getInstanceWithContext(context).selectedLocale
    fun wrapContext(context: Context): Context {
        val language = getSavedLanguage(context)
        // The saved value fills only the language part of the locale, with no country or variant.
        val locale = Locale(language)
        Locale.setDefault(locale)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            applyConfigurationLocale(context, locale)
        } else {
            @Suppress("DEPRECATION") applyResourcesLocale(context, locale)
        }
    }

    private fun applyConfigurationLocale(
        context: Context,
        locale: Locale): Context {
        val config: Configuration = context.resources.configuration
        config.setLocale(locale)

        return context.createConfigurationContext(config)
    }

    private fun applyResourcesLocale(
        context: Context,
        locale: Locale): Context {
        val resources: Resources = context.resources
        val config: Configuration = resources.configuration
        config.locale = locale
        resources.updateConfiguration(config, resources.displayMetrics)

        return context
    }
}
