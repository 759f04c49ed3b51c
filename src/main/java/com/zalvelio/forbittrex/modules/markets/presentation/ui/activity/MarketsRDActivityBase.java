package com.zalvelio.forbittrex.modules.markets.presentation.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base3.ThemedActivity;
import app.injection.activity.MarketsRDActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base class for MarketsRDActivity. It lazily creates the activity component manager
// and registers an OnContextAvailableListener that injects the activity's members
// once a context is available.
abstract class MarketsRDActivityBase extends ThemedActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lazy creation below publishes a fully built manager to other
   * threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /** Ensures that the members are injected only once. */
  private boolean injected = false;

  /**
   * Registering in the constructor makes sure injection runs before onCreate of the subclass reads
   * injected fields.
   */
  MarketsRDActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
    @Override
    public void onContextAvailable(Context context) {
      inject();
    }      });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: only the first caller pays for the lock, and the manager is created
    // at most once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager; subclasses may override it. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Guarded so a second context-available callback does not inject the members again.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MarketsRDActivityEntryPoint) generatedComponent()).injectMarketsRDActivity(UnsafeCasts.<MarketsRDActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
