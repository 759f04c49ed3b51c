/*
 * Trampoline activity that forwards an incoming link intent, with its action and data, to the main
 * activity or the splash activity, then closes itself.
 */
package com.zalvelio.forbittrex.modules.common.presentation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalvelio.forbittrex.modules.main.presentation.Application;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.splash.presentation.ui.SplashActivity;

public class AppLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent;

        if(Application.isInitialized()) //if the app is running in the background, just open main activity
            intent = new Intent(this, MainRDActivity.class);
        else { //if the app is dead, open splash activity
            intent = new Intent(this, SplashActivity.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Action and data are copied so the target sees the original link; finish() then drops
        // this activity from the back stack.
        Intent data = getIntent();

        intent.setAction(data.getAction());
        intent.setData(data.getData());
        startActivity(intent);
        finish();
    }

}
