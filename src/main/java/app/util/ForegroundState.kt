package app.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells whether one of the app's activities is started (visible). It counts the activities through
 * the lifecycle callbacks registered with [register]; until then the app is taken as foreground.
 */
object ForegroundState : Application.ActivityLifecycleCallbacks {

    @Volatile
    private var registered = false

    @Volatile
    private var startedActivities = 0

    @JvmStatic
    fun register(application: Application) {
        if (registered) return
        registered = true
        application.registerActivityLifecycleCallbacks(this)
    }

    @JvmStatic
    fun isForeground(): Boolean = !registered || startedActivities > 0

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0) startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
