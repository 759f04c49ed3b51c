package com.zalvelio.forbittrex.modules.common.presentation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zalvelio.forbittrex.modules.main.presentation.Application;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.splash.presentation.ui.SplashActivity;

/**
 * Entry point for notification taps; forwards the notification extras to the main or splash
 * screen.
 */
public class HandleNotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("HandleNotifActivity", "HandleNotificationActivity!!!!");
        Bundle bundle = getIntent().getExtras();

        Intent intent;

        if(Application.isInitialized()) //if the app is running in the background, just open main activity
            intent = new Intent(this, MainRDActivity.class);
        else { //if the app is dead, open splash activity
            intent = new Intent(this, SplashActivity.class);
        }

        // getExtras() is null when the notification carried no extras, so copying is skipped.
        if(bundle!=null)
            intent.putExtras(bundle);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Like AppLinkActivity, this one calls finish(), so it does not stay in the back stack.
        startActivity(intent);
        finish();
    }

}
