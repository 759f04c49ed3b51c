/*
 * Provides Hilt injection for TradingFragment2 over BaseFragment2. Attaching wraps the host
 * context, builds the FragmentComponentManager on first need, casts its generated component to
 * TradingChartFragmentInjector and injects the fragment one time only. getContext returns that
 * wrapper, and inflaters are cloned with a Hilt context wrapper. ViewModel creation goes through
 * Hilt's fragment factory. Both onAttach overloads keep the same order: wrap first, then inject.
 */
package app.trading.ui;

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

/**
 * Hilt base that injects the fragment through its component when attached.
 */
public abstract class HiltTradingFragment2 extends BaseFragment2 implements GeneratedComponentManagerHolder {
  /**
   * Kept after the first attach, so the activity check in onAttach(Activity) can compare the new
   * activity against it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read with the wrapper. False makes getContext return null while the fragment has no base
   * context.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile is needed because the first null check in componentManager happens without holding
   * the lock.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  /**
   * Only set to true, never back, so injection runs at most once per instance.
   */
  private boolean injected = false;

  private void ensureContextWrapper() {
    {
      if (contextWrapper == null) {
        contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        // Read at the same time as the wrapper is built, so later getContext calls can decide what
        // to return when the fragment is detached.
        contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so whichever onAttach overload runs second sees it already done.
      injected = true;
      ((TradingChartFragmentInjector) generatedComponent()).inject((TradingFragment2) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    {
      if (super.getContext() == null && !contextFixDisabled) {
        return null;
      }
      ensureContextWrapper();
      return contextWrapper;
    }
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt wrapper, so views inflated for this fragment use a context
    // tied to it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, while the wrapper is null. After that, the wrapper's activity
    // must be the one passed here.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}
