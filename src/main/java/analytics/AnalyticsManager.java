/*
 * Holds one FirebaseAnalytics handle for the whole process, created lazily from the context given
 * to the first getInstance call.
 */
package analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsManager {

    private static AnalyticsManager instance;
    private FirebaseAnalytics analytics;
    private Context context = null;

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance(Context context) {
        if (instance == null){
            instance = new AnalyticsManager();
            instance.context = context;
            // initialize must run after the context is assigned, because it passes that field to
            // FirebaseAnalytics.getInstance.
            instance.initialize();
        }
        return instance;
    }

    private void initialize(){
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public FirebaseAnalytics getAnalytics(){
        return analytics;
    }
}
