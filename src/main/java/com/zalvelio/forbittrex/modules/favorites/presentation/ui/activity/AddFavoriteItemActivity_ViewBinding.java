/*
 * Connects AddFavoriteItemActivity's view fields to the views in its layout and wires three
 * clickable views to its handler methods, then undoes that on unbind. The constructor looks each
 * view up by id in source and stores it in the activity's field. It keeps the three clickable
 * views itself so unbind can detach their listeners. unbind works once: it nulls target first, so
 * a second call throws, then clears every view field on the activity and removes the click
 * listeners.
 */
package com.zalvelio.forbittrex.modules.favorites.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class AddFavoriteItemActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so its nullness shows whether the bindings are
     * still live.
     */
    private AddFavoriteItemActivity target;

    private View backButtonView;

    private View coinTitleView;

    private View clearIconView;

    @UiThread
    public AddFavoriteItemActivity_ViewBinding(final AddFavoriteItemActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing from source or the view has another type, so a layout without one of these ids
        // fails here.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mMarketsRecyclerView = Utils.findRequiredViewAsType(source, R.id.marketsRecyclerView, "field 'mMarketsRecyclerView'", RecyclerView.class);
        // mLoadingView is bound as a plain View, so only its presence is checked, not its type.
        target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
        target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
        target.mCoinTitle = Utils.findRequiredViewAsType(source, R.id.coinTitle, "field 'mCoinTitle'", TextView.class);
        target.mCoinSortIcon = Utils.findRequiredViewAsType(source, R.id.coinSortIcon, "field 'mCoinSortIcon'", ImageView.class);
        target.mSearchFilter = Utils.findRequiredViewAsType(source, R.id.searchFilter, "field 'mSearchFilter'", EditText.class);
        target.mMarketSpinner = Utils.findRequiredViewAsType(source, R.id.marketSpinner, "field 'mMarketSpinner'", AppCompatSpinner.class);
        // Click targets are not stored on the activity; only this object keeps them, for unbind.
        view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonPressed'");
        backButtonView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so rapid repeat taps do not call the handler again each time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.coinTitleView, "method 'onCoinTitleView'");
        coinTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCoinTitleView();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearIcon, "method 'onClearIconButtonPressed'");
        clearIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearIconButtonPressed();
            }
        });
    }

    @Override
    public void unbind() {
        AddFavoriteItemActivity target = this.target;
        // Because target is cleared before the field work, any later unbind call reaches this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These are the null values the activity's callbacks test for before touching views after
        // onDestroy.
        target.mSwipeRefreshLayout = null;
        target.mMarketsRecyclerView = null;
        target.mLoadingView = null;
        target.mLoadingImage = null;
        target.mEmptyView = null;
        target.mEmptyText = null;
        target.mErrorView = null;
        target.mErrorText = null;
        target.mCoinTitle = null;
        target.mCoinSortIcon = null;
        target.mSearchFilter = null;
        target.mMarketSpinner = null;

        // Removing the listeners stops the views from calling into the activity after unbinding.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        coinTitleView.setOnClickListener(null);
        coinTitleView = null;
        clearIconView.setOnClickListener(null);
        clearIconView = null;
    }
}
