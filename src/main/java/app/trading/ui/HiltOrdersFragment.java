/*
 * Adds Hilt injection to OrdersFragment on top of ReferralTabListener. Attaching wraps the host
 * context, creates the FragmentComponentManager on first use, casts its generated component to
 * TradingOrdersFragmentInjector and injects the fragment a single time. That wrapper backs
 * getContext, and inflaters are cloned with a Hilt context wrapper. ViewModel creation goes
 * through Hilt's fragment factory, which wraps the default one. Each onAttach overload repeats the
 * same wrap-then-inject order.
 */
package app.trading.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base4.ReferralTabListener;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base that injects the fragment through its component when attached.
 */
public abstract class HiltOrdersFragment extends ReferralTabListener implements GeneratedComponentManagerHolder {
  /**
   * Stays set after the first attach, which is what lets the check in onAttach(Activity) detect
   * reattachment to a different activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured together with the wrapper. False means a detached fragment reports a null context.
   */
  private boolean contextFixDisabled;

  /**
   * Read without the lock on the fast path, so it must be volatile for double-checked locking to
   * be correct.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  /**
   * Only ever flips from false to true, so injection cannot repeat for this instance.
   */
  private boolean injected = false;

  private void ensureContextWrapper() {
    {
      if (contextWrapper == null) {
        contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
    }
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

  protected void injectIfNeeded() {
    if (!injected) {
      // Marked first, so the other onAttach overload, which also calls here, does nothing.
      injected = true;
      ((TradingOrdersFragmentInjector) generatedComponent()).inject((OrdersFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    {
      // Example: after onDetach, super.getContext() is null and the fix is on, so null comes back,
      // not the old wrapper.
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
    // Clones the inflater with a Hilt wrapper so views inflated here are created with a context
    // tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}
