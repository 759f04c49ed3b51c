/*
 * Base activity that performs Hilt injection exactly once, when the activity's context first
 * becomes available. A listener registered in the constructor triggers inject. inject asks the
 * lazily created component manager for the generated component and passes this activity to its
 * inject method. Default ViewModel factory lookups are also routed through Hilt, with the
 * superclass factory as the fallback.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.injection.ActivityInjector;
import app.base3.ThemedActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltBaseBotsActivity extends ThemedActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked read in componentManager sees a fully constructed
     * manager when another thread created it.
     */
    private volatile ActivityComponentManager activityComponentManager;

    /**
     * A private monitor, so no outside code can lock on it.
     */
    private final Object lock = new Object();

    /**
     * Set before injecting, so a repeated context-available callback does nothing.
     */
    private boolean injected = false;

    /**
     * Registering here puts the listener in place before onCreate dispatches context availability,
     * so injection is not missed.
     */
    HiltBaseBotsActivity() {
        addContextListener();
    }

    /**
     * Add a {@link OnContextAvailableListener} to ensure that our lifecycle method {@link
     * #inject()} is always called when the context becomes available.
     */
    private void addContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unsynchronized check skips the lock once the manager exists,
        // and the second check stops two threads from both creating one.
        if (activityComponentManager == null) {
            synchronized (lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Hook that a subclass can override to supply a different manager. It is called at most once
     * per instance, through componentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Inject only once, even if the listener fires more than once.
            injected = true;
            ((ActivityInjector) generatedComponent()).inject(UnsafeCasts.<CreateRenteNixNewRDActivity>unsafeCast(this));
        }
    }

    /**
     * Forces lazy creation of the component manager if inject has not already done so.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt-provided ViewModels come from Hilt and all
        // others fall back to the default.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
