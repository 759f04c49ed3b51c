/*
 * Holds direct references to the views of one inflated screen layout, so callers reach them
 * through fields instead of repeated lookups. Control enters through either inflate overload,
 * which builds the tree from R.layout.fragment_trading_bot_running_rd and passes its root to bind,
 * or through bind directly when the tree already exists. bind searches the tree for each expected
 * ID in a fixed order and wraps the included error and loading layouts in their own bindings. Only
 * after every lookup succeeds does it hand all results to the private constructor. Construction is
 * all or nothing: either a fully populated object comes back, or a NullPointerException names the
 * first ID not found.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;

/**
 * Objects come only from bind, which both inflate overloads end in, so every public field below is
 * non-null once an object is returned and never changes afterwards.
 */
public final class FragmentRenteNixRunningRdBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot; it is the same view passed to bind, narrowed to
     * RelativeLayout by the cast there.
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
    public final FloatingActionButton botsOptionsButton;

    @NonNull
    public final TextView checkButton;

    @NonNull
    public final ImageView closeAggregateButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RelativeLayout emptyView;

    /**
     * A nested binding rather than a view: bind finds the included view under R.id.errorView and
     * passes it to ErrorViewLayoutBinding.bind, so that layout's own children are reached through
     * this field.
     */
    @NonNull
    public final ErrorViewLayoutBinding errorView;

    /**
     * Built the same way as errorView, from the view found under R.id.loadingView.
     */
    @NonNull
    public final LoadingViewLayout2Binding loadingView;

    @NonNull
    public final TextView remainingTitle;

    @NonNull
    public final TextView remainingValue;

    @NonNull
    public final RelativeLayout remainingView;

    @NonNull
    public final RelativeLayout searchContainer;

    @NonNull
    public final EditText searchFilter;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView showSearchViewButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView totalBotsTitle;

    @NonNull
    public final TextView totalBotsValue;

    @NonNull
    public final RelativeLayout totalBotsView;

    @NonNull
    public final RecyclerView tradingRecyclerView;

    /**
     * Only bind calls this, after every lookup has succeeded. Many parameters share a type, such
     * as the several TextView ones, so swapped arguments in the call would still compile and
     * silently wire a field to the wrong view; the order here and in bind must stay matched.
     */
    private FragmentRenteNixRunningRdBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activeSearchView,
            @NonNull LinearLayout aggregateContainerView, @NonNull TextView aggregateCount,
            @NonNull TextView aggregateTotalProfit,
            @NonNull RelativeLayout botAggregateHeaderView,
            @NonNull RelativeLayout botAggregateView,
            @NonNull FloatingActionButton botsOptionsButton, @NonNull TextView checkButton,
            @NonNull ImageView closeAggregateButton, @NonNull TextView emptyText,
            @NonNull RelativeLayout emptyView, @NonNull ErrorViewLayoutBinding errorView,
            @NonNull LoadingViewLayout2Binding loadingView, @NonNull TextView remainingTitle,
            @NonNull TextView remainingValue, @NonNull RelativeLayout remainingView,
            @NonNull RelativeLayout searchContainer, @NonNull EditText searchFilter,
            @NonNull ImageView searchIcon, @NonNull ImageView showSearchViewButton,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView totalBotsTitle,
            @NonNull TextView totalBotsValue, @NonNull RelativeLayout totalBotsView,
            @NonNull RecyclerView tradingRecyclerView) {
        this.rootView = rootView;
        this.activeSearchView = activeSearchView;
        this.aggregateContainerView = aggregateContainerView;
        this.aggregateCount = aggregateCount;
        this.aggregateTotalProfit = aggregateTotalProfit;
        this.botAggregateHeaderView = botAggregateHeaderView;
        this.botAggregateView = botAggregateView;
        this.botsOptionsButton = botsOptionsButton;
        this.checkButton = checkButton;
        this.closeAggregateButton = closeAggregateButton;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.remainingTitle = remainingTitle;
        this.remainingValue = remainingValue;
        this.remainingView = remainingView;
        this.searchContainer = searchContainer;
        this.searchFilter = searchFilter;
        this.searchIcon = searchIcon;
        this.showSearchViewButton = showSearchViewButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.totalBotsTitle = totalBotsTitle;
        this.totalBotsValue = totalBotsValue;
        this.totalBotsView = totalBotsView;
        this.tradingRecyclerView = tradingRecyclerView;
    }

    /**
     * Satisfies ViewBinding by returning the top of the bound tree, the view that was handed to
     * bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRenteNixRunningRdBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached; the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRenteNixRunningRdBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only lets the inflater build layout params of the parent's type.
        // attachToRoot is always false so that attaching happens below under this method's own
        // flag.
        View root = inflater.inflate(R.layout.fragment_trading_bot_running_rd, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it;
        // the root is attached before bind runs, which does not change the lookups since they
        // search below the root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRenteNixRunningRdBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // The block ends in a return, so control reaches the lines after it only through a break.
        // Each step assigns id before searching, so at a break id still holds the ID that failed.
        // For example, if the first two views are found but nothing carries R.id.aggregateCount,
        // id equals R.id.aggregateCount when control jumps to the error message.
        missingId: {
            id = R.id.activeSearchView;
            // findChildViewById returns null when no descendant of rootView has the ID. Its result
            // is cast to the local's declared type, so a view of a different class under the same
            // ID throws ClassCastException here instead of breaking.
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

            id = R.id.botsOptionsButton;
            FloatingActionButton botsOptionsButton = ViewBindings.findChildViewById(rootView, id);
            if (botsOptionsButton == null) {
                break missingId;
            }

            id = R.id.checkButton;
            TextView checkButton = ViewBindings.findChildViewById(rootView, id);
            if (checkButton == null) {
                break missingId;
            }

            id = R.id.closeAggregateButton;
            ImageView closeAggregateButton = ViewBindings.findChildViewById(rootView, id);
            if (closeAggregateButton == null) {
                break missingId;
            }

            // Resource IDs need not match field names: empty_text here feeds emptyText, as
            // swipe_refresh_layout later feeds swipeRefreshLayout.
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
            // Looked up as a plain View because it only feeds the nested bind below. That bind may
            // itself throw if the included layout lacks its own required views, even though this
            // lookup succeeded.
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

            id = R.id.remainingTitle;
            TextView remainingTitle = ViewBindings.findChildViewById(rootView, id);
            if (remainingTitle == null) {
                break missingId;
            }

            id = R.id.remainingValue;
            TextView remainingValue = ViewBindings.findChildViewById(rootView, id);
            if (remainingValue == null) {
                break missingId;
            }

            id = R.id.remainingView;
            RelativeLayout remainingView = ViewBindings.findChildViewById(rootView, id);
            if (remainingView == null) {
                break missingId;
            }

            id = R.id.searchContainer;
            RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.searchFilter;
            EditText searchFilter = ViewBindings.findChildViewById(rootView, id);
            if (searchFilter == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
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

            id = R.id.totalBotsTitle;
            TextView totalBotsTitle = ViewBindings.findChildViewById(rootView, id);
            if (totalBotsTitle == null) {
                break missingId;
            }

            id = R.id.totalBotsValue;
            TextView totalBotsValue = ViewBindings.findChildViewById(rootView, id);
            if (totalBotsValue == null) {
                break missingId;
            }

            id = R.id.totalBotsView;
            RelativeLayout totalBotsView = ViewBindings.findChildViewById(rootView, id);
            if (totalBotsView == null) {
                break missingId;
            }

            id = R.id.tradingRecyclerView;
            RecyclerView tradingRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tradingRecyclerView == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The cast requires the root handed
            // to bind to be a RelativeLayout; any other class throws ClassCastException at this
            // point, after all the searches have run.
            return new FragmentRenteNixRunningRdBinding((RelativeLayout) rootView, activeSearchView,
                    aggregateContainerView, aggregateCount, aggregateTotalProfit,
                    botAggregateHeaderView, botAggregateView, botsOptionsButton, checkButton,
                    closeAggregateButton, emptyText, emptyView, binding_errorView,
                    binding_loadingView, remainingTitle, remainingValue, remainingView,
                    searchContainer, searchFilter, searchIcon, showSearchViewButton,
                    swipeRefreshLayout, totalBotsTitle, totalBotsValue, totalBotsView,
                    tradingRecyclerView);
        }
        // getResourceName turns the numeric ID into its readable package:type/entry form, ending
        // in id/aggregateCount in the case traced above, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
