/*
 * Injects the add-account activity's dependencies once, when the activity first gets a context.
 * The constructor registers a listener whose only job is to call injectActivity, which asks the
 * component held by this instance to fill the fields of the concrete KTAddAccountActivity.
 */
package com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.base3.BaseActivity;
import app.injection.activity.AddAccountActivityEntryPoint;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class KTAddAccountActivityBase extends BaseActivity {
    private boolean injected = false; // Guard against repeated injection.

    KTAddAccountActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        KTAddAccountActivityBase.this.injectActivity();
                    }
                });
    }

    @Override
    protected void injectActivity() {
        if (!injected) {
            // Set before injecting, so any later call, from the listener or elsewhere, returns
            // without injecting a second time.
            injected = true;
            ((AddAccountActivityEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .injectAddAccountActivity(((KTAddAccountActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
