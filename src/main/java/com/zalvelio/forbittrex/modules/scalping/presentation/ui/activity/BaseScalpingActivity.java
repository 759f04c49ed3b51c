package com.zalvelio.forbittrex.modules.scalping.presentation.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.base3.BaseActivity;
import app.scalping.di.ScalpingSessionEntryPoint;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseScalpingActivity extends BaseActivity {
    /**
     * Makes sure the component injects only once, even if injectActivity() runs more than once.
     */
    private boolean injected = false;

    BaseScalpingActivity() {
        // Registering in the constructor puts the listener in place before the context becomes
        // available.
        registerContextListener();
    }

    // The context the session screen builds its views and dialogs with, under the names its
    // code uses: all of them are this activity.
    protected Context getViewContext() {
        return this;
    }

    protected Context getActivityContext() {
        return this;
    }

    protected Context themeContext() {
        return this;
    }

    protected Context hostContext() {
        return this;
    }

    protected Context obtainContext() {
        return this;
    }

    // Inject once the Activity context is available
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    // Injection de dependencia
    @Override
    protected void injectActivity() {
        if (!injected) {
            // The final cast requires the runtime class to be a KTScalpingSessionActivity. Any
            // other subclass fails here with a ClassCastException.
            injected = true;
            ((ScalpingSessionEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((KTScalpingSessionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

}
