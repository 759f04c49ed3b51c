/*
 * Adds dependency injection to ScalpingSearchMarketFragment on top of BaseFragment2. Attaching
 * creates a context wrapper once, then asks a lazily built FragmentComponentManager for the
 * component and injects through it exactly once. The overridden getContext, onGetLayoutInflater
 * and getDefaultViewModelProviderFactory route through the same manager, so inflated views and
 * view models draw from the fragment's component. The context wrapper must exist before injection,
 * which is why both onAttach overloads call ensureContextWrapper first.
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

public abstract class Hilt_ScalpingSearchMarketFragment extends BaseFragment2 implements
        GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    /**
     * Read from the host context only when the wrapper is first built, and false until then.
     */
    private boolean fragmentGetContextFixDisabled;

    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards injection; it stays true once set, even if the inject call below throws.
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
            // The component is expected to implement this entry point; the cast fails otherwise.
            ScalpingSearchMarketFragment_GeneratedInjector injector = (ScalpingSearchMarketFragment_GeneratedInjector) generatedComponent();
            ScalpingSearchMarketFragment  frag = (ScalpingSearchMarketFragment) UnsafeCasts.<Hilt_ScalpingSearchMarketFragment>unsafeCast(this);
            injector.inject(frag);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the fix flag off, null is returned rather than a wrapper cached
        // from an earlier attach.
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
        // Wrapping every inflater lets views inflated by this fragment resolve their dependencies
        // from its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: only the first caller takes the lock and creates the manager,
        // and later calls return the cached instance without locking.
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
        // Passes on the first attach, when there is no wrapper, or when the existing wrapper still
        // belongs to the same activity; otherwise it fails.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
