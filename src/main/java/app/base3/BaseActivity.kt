/*
 * Base screen for the app's activities. From construction it overrides the locale and clamps the
 * font scale. In onCreate it picks a dark or light theme from user preferences, and it listens for
 * a session-invalid local broadcast only while resumed. mContext holds the context used for
 * dialogs and views: onCreate sets it to the activity and setAppContext can replace it, but
 * reading it before onCreate fails because it is lateinit. The broadcast receiver is built in
 * onCreate, registered in onResume and unregistered in onPause, so it depends on that lifecycle
 * order.
 */
package app.base3

import app.util.MarketFormatUtils
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalvelio.forbittrex.R
import app.base2.LifecycleAwareViewModel
import app.core.UserPrefs
import app.locale.LocaleHelper
import app.util.DialogHelper
import java.util.Locale

abstract class  BaseActivity : InjectableActivity(), LifecycleAwareViewModel.ViewHost {

    /**
     * Runs during construction, before the base context is attached, because an override
     * configuration can only be applied before the activity's resources are first used.
     */
    init {
        applyLocaleConfig(this) // set context configuration
    }

    override fun getActivity(): BaseActivity = this
    protected lateinit var mContext: Context
    override fun getContext(): Context = mContext

    /** Sets the context the screen's views and dialogs are built with. */
    fun setAppContext(context: Context) {
        mContext = context
    }

    fun requireAppContext(): Context = mContext

    protected lateinit var mSessionBroadcastReceiver: BroadcastReceiver

    fun applyLocaleConfig(wrapper: ContextThemeWrapper) {

        // Any exception is swallowed, so a failure leaves the normal configuration in place,
        // although the default locale may already have been changed.
        try {
            val config: Configuration
            val locale = Locale(LocaleHelper.getSavedLanguage(this))
            Locale.setDefault(locale)

            config = Configuration()
            config.setLocale(locale)
            // Clamp the font scale to a narrow range around the default
            var scale = Resources.getSystem().configuration.fontScale
            // For example, a system scale of 1.3 becomes 1.05 and 0.8 becomes 0.95, while a scale
            // between the bounds leaves fontScale as constructed.
            if (scale > 1.05f) {
                config.fontScale = 1.05f
            } else if (scale < 0.95f) {
                config.fontScale = 0.95f
            }

            wrapper.applyOverrideConfiguration(config)
        } catch (exception: Exception) {
        }

    }

    override fun showErrorMessage(title: String, message: String) {
        // An empty message shows no dialog.
        if (message.length != 0) {
            DialogHelper.showInfoDialog(mContext, title, message)
        }
    }


    open fun onSessionInvalid() {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this

        // Night/Light mode
        val prefs = UserPrefs.getInstanceWithContext(this)
        if (prefs.isNightModeEnabled)
            setTheme(R.style.BaseTheme_Dark)
        else {
            setTheme(R.style.BaseTheme_Light)

            // Transparent Status bar
            val window = window
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // The light status bar flag exists only from API 23, so older devices get just the
                // fullscreen layout flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                else
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                window.statusBarColor = ContextCompat.getColor(mContext, R.color.transparent_dark_blue)
            }
        }

        mSessionBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                val action = intent?.action
                // Only the SESSION_NOT_VALID action reaches onSessionInvalid, which does nothing
                // unless a subclass overrides it.
                when (action) {
                    "SESSION_NOT_VALID" -> onSessionInvalid()
                }
            }
        }

        MarketFormatUtils.applyAppLocale(mContext)
        MarketFormatUtils.setAppTaskDescription(this)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mSessionBroadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(mSessionBroadcastReceiver, IntentFilter("SESSION_NOT_VALID"))
    }
}
