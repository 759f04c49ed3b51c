/*
 * Adds Hilt injection to TradingFragment over BaseFragment2. When attached, it wraps the host
 * context, lazily creates a single FragmentComponentManager, casts that manager's generated
 * component to TradingFragmentInjector and injects the fragment once. The wrapper is what
 * getContext hands out, and inflaters are cloned with a Hilt context wrapper. The default
 * ViewModel factory is wrapped by Hilt's fragment factory. Both onAttach overloads perform the
 * wrap step before the inject step.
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
public abstract class HiltTradingFragment extends BaseFragment2 implements GeneratedComponentManagerHolder {
  /**
   * Created lazily on the first attach and kept afterwards, so onAttach(Activity) can check that
   * later attaches use the same activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set alongside the wrapper. If false, getContext yields null whenever the base context is null.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile, because componentManager reads it outside the lock before deciding whether to build
   * it.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  /**
   * No code resets this, so one instance is injected at most once in its lifetime.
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

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is raised first, so the second onAttach overload does not inject a second time.
      injected = true;
      ((TradingFragmentInjector) generatedComponent()).inject((TradingFragment) UnsafeCasts.unsafeCast(this));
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
    // Hilt's factory wraps the default factory, so ViewModels requested by this fragment are
    // created through Hilt.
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
  public final FragmentComponentManager componentManager() {
    // Lock-free check first; only the first caller builds the manager, and the second check stops
    // a racing thread from building another.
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
    // Fails when a retained fragment attaches to a different activity, because the existing
    // wrapper is never rebuilt.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}
