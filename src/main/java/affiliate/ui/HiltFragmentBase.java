/*
 * Connects AffiliateFragment to Hilt's fragment component. On attach, it creates a context wrapper
 * from the host context and then injects the fragment once through FragmentInjector.
 * FragmentInjector is the generated component, fetched from a lazily created
 * FragmentComponentManager. getContext and the layout inflater both hand out fragment-bound
 * wrappers, and view models are built through Hilt's default factories. The wrapper is kept for
 * the fragment's lifetime, so attaching again to a different activity is rejected.
 */
package affiliate.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.base4.ReferralTabListener;

public abstract class HiltFragmentBase extends ReferralTabListener implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    /**
     * volatile so that the double-checked locking in componentManager hands other threads a fully
     * constructed manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentLock = new Object();

    /**
     * Set before calling inject so that onAttach(Context), which also invokes onAttach(Activity)
     * when hosted by an activity, injects only once.
     */
    private boolean injected;

    private boolean contextFixDisabled;

    public HiltFragmentBase() {
    }

    private void ensureContextWrapper() {
        if(this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final FragmentComponentManager componentManager() {
        if(this.cachedComponentManager == null) {
            synchronized(this.componentLock) {
                if(this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }

        return this.cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if(!this.injected) {
            // The cast holds only when the runtime class is AffiliateFragment or a subclass of it.
            this.injected = true;
            ((FragmentInjector)this.generatedComponent()).inject(((AffiliateFragment)UnsafeCasts.unsafeCast(this)));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detach with the fix enabled, super.getContext() is null and this returns
        // null. With the fix disabled, the wrapper from the earlier attach is still returned.
        if(super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null wrapper means this is the first attach. Otherwise the kept wrapper must resolve
        // to this same activity, or checkState fails with an IllegalStateException.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectFragment();
    }
}
