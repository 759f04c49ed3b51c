/*
 * Injects the choose-account activity's dependencies once, as soon as a context is available. The
 * constructor registers a context listener that calls injectActivity, and that method fills the
 * fields of the concrete KTChooseAccountActivity from the component this instance holds.
 */
package com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.base3.BaseActivity;
import app.injection.activity.ChooseAccountActivityEntryPoint;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class KTChooseAccountActivityBase extends BaseActivity {
    /**
     * Starts false and becomes true on the first injectActivity call; every later call skips
     * injection.
     */
    private boolean injected = false;

    KTChooseAccountActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        KTChooseAccountActivityBase.this.injectActivity();
                    }
                });
    }

    @Override
    protected void injectActivity() {
        // The casts require this instance to hold a component and be a KTChooseAccountActivity, or
        // a ClassCastException is thrown here.
        if (!injected) {
            injected = true;
            ((ChooseAccountActivityEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .injectChooseAccountActivity(((KTChooseAccountActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
