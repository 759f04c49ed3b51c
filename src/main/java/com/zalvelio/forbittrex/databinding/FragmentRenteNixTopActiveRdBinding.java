/*
 * Gives callers direct field access to the views of the layout
 * R.layout.fragment_trading_bot_top_active_rd. The inflate overloads build that layout and pass
 * its root to bind; bind can also be called alone on a tree that already exists. bind looks up
 * each expected ID in turn and wraps the included error and loading layouts in their own bindings.
 * It calls the private constructor only once every lookup has succeeded. A failed lookup ends the
 * process with a NullPointerException naming the first missing ID, so a partially filled object is
 * never returned.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Every instance comes from bind, so each public final field is set to a found view and never
 * changes.
 */
public final class FragmentRenteNixTopActiveRdBinding implements ViewBinding {

    /**
     * Private and returned by getRoot; it is the view passed to bind after the cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout activeSearchView;

    @NonNull
    public final LinearLayout aggregateContainerView;

    @NonNull
    public final TextView aggregateCount;

    @NonNull
    public final TextView aggregateTotalProfit;

    @NonNull
    public final RelativeLayout botAggregateHeaderView;

    @NonNull
    public final RelativeLayout botAggregateView;

    @NonNull
    public final ImageView closeAggregateButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RelativeLayout emptyView;

    /**
     * Holds a nested binding built from the view under R.id.errorView, so children of the included
     * error layout are reached through it; loadingView below is made the same way.
     */
    @NonNull
    public final ErrorViewLayoutBinding errorView;

    @NonNull
    public final LoadingViewLayout2Binding loadingView;

    @NonNull
    public final RelativeLayout searchContainer;

    /**
     * Typed as the AndroidX appcompat SearchView imported here, not the platform one. The view
     * under R.id.searchView must be of that class, or the lookup in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final SearchView searchView;

    /**
     * Kept as a plain View, so a view of any class under R.id.separatorView satisfies the lookup.
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final ImageView showSearchViewButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView tradingRecyclerView;

    /**
     * Called only from bind after all lookups succeed. Several parameters share a type, such as
     * the RelativeLayout ones, so a reordered argument would compile yet wire a field to the wrong
     * view.
     */
    private FragmentRenteNixTopActiveRdBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activeSearchView,
            @NonNull LinearLayout aggregateContainerView, @NonNull TextView aggregateCount,
            @NonNull TextView aggregateTotalProfit,
            @NonNull RelativeLayout botAggregateHeaderView,
            @NonNull RelativeLayout botAggregateView, @NonNull ImageView closeAggregateButton,
            @NonNull TextView emptyText, @NonNull RelativeLayout emptyView,
            @NonNull ErrorViewLayoutBinding errorView, @NonNull LoadingViewLayout2Binding loadingView,
            @NonNull RelativeLayout searchContainer, @NonNull SearchView searchView,
            @NonNull View separatorView, @NonNull ImageView showSearchViewButton,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull RecyclerView tradingRecyclerView) {
        this.rootView = rootView;
        this.activeSearchView = activeSearchView;
        this.aggregateContainerView = aggregateContainerView;
        this.aggregateCount = aggregateCount;
        this.aggregateTotalProfit = aggregateTotalProfit;
        this.botAggregateHeaderView = botAggregateHeaderView;
        this.botAggregateView = botAggregateView;
        this.closeAggregateButton = closeAggregateButton;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.searchContainer = searchContainer;
        this.searchView = searchView;
        this.separatorView = separatorView;
        this.showSearchViewButton = showSearchViewButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tradingRecyclerView = tradingRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRenteNixTopActiveRdBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root carries no parent layout params and
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRenteNixTopActiveRdBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the inflater returns the layout's own root, which
        // bind needs; a given parent only shapes the layout params. If attachToParent is true,
        // parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.fragment_trading_bot_top_active_rd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRenteNixTopActiveRdBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Each lookup records its ID in id before searching, and because the block ends in a
        // return, it can only be left early by a break. So if activeSearchView through emptyView
        // are found but nothing has R.id.errorView, id still equals R.id.errorView at the message
        // below.
        missingId: {
            id = R.id.activeSearchView;
            // findChildViewById yields null when no descendant of rootView has the ID, which
            // triggers the break.
            RelativeLayout activeSearchView = ViewBindings.findChildViewById(rootView, id);
            if (activeSearchView == null) {
                break missingId;
            }

            id = R.id.aggregateContainerView;
            LinearLayout aggregateContainerView = ViewBindings.findChildViewById(rootView, id);
            if (aggregateContainerView == null) {
                break missingId;
            }

            id = R.id.aggregateCount;
            TextView aggregateCount = ViewBindings.findChildViewById(rootView, id);
            if (aggregateCount == null) {
                break missingId;
            }

            id = R.id.aggregateTotalProfit;
            TextView aggregateTotalProfit = ViewBindings.findChildViewById(rootView, id);
            if (aggregateTotalProfit == null) {
                break missingId;
            }

            id = R.id.botAggregateHeaderView;
            RelativeLayout botAggregateHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (botAggregateHeaderView == null) {
                break missingId;
            }

            id = R.id.botAggregateView;
            RelativeLayout botAggregateView = ViewBindings.findChildViewById(rootView, id);
            if (botAggregateView == null) {
                break missingId;
            }

            id = R.id.closeAggregateButton;
            ImageView closeAggregateButton = ViewBindings.findChildViewById(rootView, id);
            if (closeAggregateButton == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.emptyView;
            RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.errorView;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            // The nested bind runs its own lookups inside the included layout and can throw by
            // itself, even though errorView was found.
            ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

            id = R.id.searchContainer;
            RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.showSearchViewButton;
            ImageView showSearchViewButton = ViewBindings.findChildViewById(rootView, id);
            if (showSearchViewButton == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tradingRecyclerView;
            RecyclerView tradingRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tradingRecyclerView == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast demands that the root be a
            // RelativeLayout, so a root of another class throws ClassCastException here.
            return new FragmentRenteNixTopActiveRdBinding((RelativeLayout) rootView, activeSearchView,
                    aggregateContainerView, aggregateCount, aggregateTotalProfit,
                    botAggregateHeaderView, botAggregateView, closeAggregateButton, emptyText,
                    emptyView, binding_errorView, binding_loadingView, searchContainer, searchView,
                    separatorView, showSearchViewButton, swipeRefreshLayout, tradingRecyclerView);
        }
        // Converts the failed ID to its package:type/entry resource name for the message, such as
        // one ending in id/errorView for the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
