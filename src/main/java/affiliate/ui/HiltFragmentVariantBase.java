/*
 * Connects TradingPointsDialogFragment to Hilt's fragment component. Attaching builds a context
 * wrapper from the host context and then performs a single injection through
 * VariantFragmentInjector. VariantFragmentInjector is the generated component, obtained from a
 * lazily built FragmentComponentManager. getContext and the layout inflater return fragment-bound
 * wrappers, and view-model creation goes through Hilt's default factories.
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

public abstract class HiltFragmentVariantBase extends ReferralTabListener implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentLock = new Object();

    private boolean injected;

    /**
     * Assigned only when the wrapper is created, so it is false before the first attach, and
     * getContext then returns null whenever the base context is null.
     */
    private boolean contextFixDisabled;

    public HiltFragmentVariantBase() {
    }

    /**
     * Does work only once. Because contextFixDisabled becomes true only alongside the wrapper,
     * getContext never reaches this creation with a null base context.
     */
    private void ensureContextWrapper() {
        if(this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips locking once a manager exists. The inner check stops two threads
        // that both saw null from creating two managers.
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
            // Marked before injecting so that the nested onAttach(Activity) call made by
            // onAttach(Context) does not inject a second time. The cast to
            // TradingPointsDialogFragment holds only for that class or its subclasses.
            this.injected = true;
            ((VariantFragmentInjector)this.generatedComponent()).inject(((TradingPointsDialogFragment)UnsafeCasts.unsafeCast(this)));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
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
        // super.onAttach runs first because it can already reach onAttach(Activity), which
        // performs the injection. The two calls below then do nothing, unless the host is not an
        // activity.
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
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectFragment();
    }
}
