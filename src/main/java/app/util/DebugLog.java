/*
 * Writes timestamped breadcrumbs to the Firebase Crashlytics log, mainly free and total device RAM
 * in whole mebibytes. log and logMemoryUsage both feed logWithElapsed, which prefixes each line
 * with the seconds since the first logged call.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class DebugLog {

    /**
     * Shared by every caller; zero means nothing has been logged yet.
     */
    private static long startTimeMillis = 0;

    public static void logMemoryUsage(Activity context, String appState) {
        // A null activity logs nothing and does not start the elapsed-time clock.
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memInfo);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(appState);

            stringBuilder.append(" -> RAM: ");
            // Integer division runs before the multiply, so the value is truncated: 3,221,225,472
            // bytes / 1,048,576 gives 3072.
            stringBuilder.append(((Double) (memInfo.availMem / 0x100000L * 1.0)).intValue());
            stringBuilder.append("/");
            stringBuilder.append(((Double) (memInfo.totalMem / 0x100000L * 1.0)).intValue());

            logWithElapsed("RAM_USAGE", stringBuilder.toString());
        }
    }

    public static void log(Activity context, String appState) {
        logMemoryUsage(context, appState);
    }

    public static void logWithElapsed(String tag, String text) {
        float elapsedSeconds = 0;
        // The first call starts the clock; later calls log seconds since then
        if (startTimeMillis == 0) {
            startTimeMillis = System.currentTimeMillis();
        } else {
            long endTimeMillis = System.currentTimeMillis();
            elapsedSeconds = (endTimeMillis - startTimeMillis) / 1000.0F;
        }
        // The default locale formats the number, so the separator may be a comma; the first call
        // always shows 0.00.
        text = String.format("%.2f", elapsedSeconds) + " - " + text;
        FirebaseCrashlytics.getInstance().log(text);
    }
}
