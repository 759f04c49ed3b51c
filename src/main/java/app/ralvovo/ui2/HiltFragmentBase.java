/*
 * Wires a fragment into Hilt with a lazily built component manager, a context wrapper bound to
 * that component, and one-time field injection through the list entry point. Attaching builds the
 * wrapper and then injects. getContext, the layout inflater and the view model factory then all
 * route through the component. Nothing in this class clears the wrapper or the injection flag, so
 * the first attach fixes them for the life of the instance.
 */
package app.ralvovo.ui2;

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
 * Hilt base that injects the fragment through ListFragmentInjector, so only a
 * RalvoVoSGMarketplaceFragment should extend it.
 */
public abstract class HiltFragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManagerInstance;
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    /**
     * Set before inject runs, so a repeat call from either onAttach overload returns at once
     * instead of injecting fields twice.
     */
    private boolean injected = false;

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((ListFragmentInjector) generatedComponent()).inject(UnsafeCasts.<RalvoVoSGMarketplaceFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while there is no host context, unless the flag read at first attach
        // disabled the fix; then the stored wrapper is returned instead.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper and the fix flag are taken from the same host context, once, so both
            // reflect the first attach.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper bound to this fragment, so views inflated through it can
        // reach the fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the inner check keeps two racing threads from each building one.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Factory hook that componentManager calls at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when an earlier attach built the wrapper for a different activity, because the
        // stored wrapper would still point at the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Wrapper first, then injection; if the other overload already ran, both calls do nothing.
        injectOnce();
    }
}
