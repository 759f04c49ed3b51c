// Stand-in for com.andrognito.patternlockview.utils.ResourceUtils (patternlockview is not served
// by the Maven registry here).
package com.andrognito.patternlockview.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
