/*
 * Sends analytics events to Firebase. Every public method here ends in logEvent, which gets the
 * FirebaseAnalytics instance from AnalyticsManager and adds the stored email and the device's
 * ANDROID_ID to the bundle before logging. The other methods only fix the event name, or put
 * purchase value and currency into the bundle, before they delegate.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsManager;
import app.core.AppSettings;

public abstract class AnalyticsEvents {

    // ------------------------------------------------------------------------
    // Analytics Events
    // ------------------------------------------------------------------------
    public static void trackEvent(Context context, String event, Bundle attributes) {
        // Firebase
        AnalyticsEvents.logEvent(context, event, attributes);
    }

    //FIREBASE
    public static void logSimpleEvent(Context context, String event) {
        // Firebase
        AnalyticsEvents.logEvent(context, event, null);
    }

    //FIREBASE
    public static void logEvent(Context context, String event, Bundle attributes) {
        // A null context drops the event silently.
        if (context == null) {
            return;
        }

        FirebaseAnalytics analytics = AnalyticsManager.getInstance(context).getAnalytics();
        // With no analytics instance the event is dropped, but a caller's bundle has not been
        // changed yet.
        if (analytics == null) {
            return;
        }

        //set user data
        if (attributes == null) {
            // A null bundle is replaced so the user fields can be added. A caller's non-null
            // bundle is changed in place and keeps the added keys afterwards.
            attributes = new Bundle();
        }
        String email = AppSettings.getInstance(context).getEmail();
        // A null or empty email is left out, not sent as a blank value.
        if ((email != null) && (!email.isEmpty())) {
            attributes.putString("email", email);
        }
        // The ID is read through the application context's content resolver, so any Context passed
        // in gives the same value.
        String deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        if ((deviceId != null) && (!deviceId.isEmpty())) {
            attributes.putString("user_device", deviceId);
        }

        //log event
        analytics.logEvent(event, attributes);
    }

    public static void logLoginEvent(Context context, Bundle attributes) {
        AnalyticsEvents.logEvent(context, "login", attributes);
    }

    public static void logPurchase(Context context, Purchase purchase, String event, double value, String currency, Bundle attributes) {
        if (attributes == null) {
            attributes = new Bundle();
        }

        // These keys overwrite any existing value or currency entries in the bundle. The bundle is
        // filled even when logEvent later drops the event for a null context.
        attributes.putDouble("value", value);
        attributes.putString("currency", currency);

        AnalyticsEvents.logEvent(context, event, attributes);
    }

    public static void logShareEvent(Context context){
        AnalyticsEvents.logEvent(context, "share", null);
    }

}
