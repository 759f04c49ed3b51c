/*
 * Provides Hilt injection for TradingSearchMarketFragment on top of ReferralTabListener. On attach
 * it wraps the host context, lazily creates one FragmentComponentManager, casts its generated
 * component to TradingPanelFragmentInjector and injects the fragment a single time. getContext
 * serves the wrapper, and inflaters are cloned with a Hilt context wrapper. The default ViewModel
 * factory is wrapped by Hilt's fragment factory. Each onAttach overload performs the wrap step
 * before the inject step.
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
public abstract class HiltTradingSearchMarketFragment extends ReferralTabListener implements GeneratedComponentManagerHolder {
  /**
   * Built once, when the fragment first attaches, and never dropped. This lets onAttach(Activity)
   * notice a different activity on a later attach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured with the wrapper. False means a detached fragment answers getContext with null.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so the unlocked read in componentManager never sees a half-constructed manager.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  /**
   * Never cleared, so detaching and reattaching this instance does not trigger a second injection.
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
          // Only the first thread through the lock creates the manager, and every later call
          // returns this same instance.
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
      // Raised before the inject call, so the second onAttach overload skips injection.
      injected = true;
      ((TradingPanelFragmentInjector) generatedComponent()).inject((TradingSearchMarketFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    {
      // Example: a detached fragment with the fix on gets null here, while with the fix off it
      // falls through to the wrapper.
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Guards against a retained fragment attaching to a new activity, because the old wrapper is
    // reused, not rebuilt.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}
