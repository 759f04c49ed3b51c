/*
 * Adds dependency injection to ScalpingFragment on top of BaseFragment2. On attach it builds a
 * context wrapper once and then injects once, through a FragmentComponentManager that is created
 * lazily. getContext, the layout inflater and the default view-model factory all go through that
 * manager, so views and view models resolve from the fragment's component. Each onAttach calls
 * ensureContextWrapper before injectIfNeeded so the wrapper exists before injection.
 */
package app.ui.scalping;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base4.BaseFragment2;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ScalpingFragment extends BaseFragment2 implements
        GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so that the double-checked null test in componentManager sees a fully built manager
   * when another thread created it.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set to true before the inject call, so a second onAttach overload, or an inject that throws,
   * never causes a repeat injection.
   */
  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
        ScalpingFragment_GeneratedInjector injector = (ScalpingFragment_GeneratedInjector) generatedComponent();
        // The cast holds only when the runtime object is a ScalpingFragment.
        ScalpingFragment frag = (ScalpingFragment) UnsafeCasts.<Hilt_ScalpingFragment>unsafeCast(this);
        injector.inject(frag);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
      // If the host context is gone, this returns null instead of a wrapper left from an earlier
      // attach, unless the flag read when the wrapper was built disables that behavior.
      if (super.getContext() == null && !fragmentGetContextFixDisabled) {
          return null;
      }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Each inflater is cloned onto a wrapper so that views it inflates can reach the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails with the message below if a wrapper built for one activity is reused after attaching
    // to a different one, because the wrapper is never rebuilt.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}
