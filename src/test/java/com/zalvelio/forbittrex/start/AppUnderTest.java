package com.zalvelio.forbittrex.start;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import exchangestub.ExchangeServer;

/** What the start command and the tests share: the launcher from the manifest, the exchange setting. */
public final class AppUnderTest {

    private AppUnderTest() {
    }

    /** The activity the manifest names for MAIN / LAUNCHER, as the home screen resolves it. */
    public static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        return new Intent(main).setClassName(context, found.get(0).activityInfo.name);
    }

    /** Points the app's exchange setting at the local replacement. */
    public static void pointAtExchange(ExchangeServer server) {
        RuntimeEnvironment.getApplication().getSharedPreferences("exchange_endpoint", Context.MODE_PRIVATE)
                .edit().putString("base_url", server.baseUrl()).commit();
    }
}
