/*
 * Binds R.layout.fragment_copy_trading_bk_orders, a RelativeLayout-rooted tree with a RecyclerView
 * inside a SwipeRefreshLayout and a TabLayout. It also holds two included layouts, each exposed as
 * its own binding object. inflate produces the tree and calls bind. bind checks eight ids in order
 * and throws, naming the first missing one; otherwise it builds the binding in one constructor
 * call.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

public final class FragmentRalvoVoBkOrdersBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Binding built from the view under R.id.loadingView.
     */
    @NonNull
    public final LoadingViewLayout2Binding loadingView;
    /**
     * Kept as a plain RelativeLayout, separate from notFoundView, which is the wrapped include.
     */
    @NonNull
    public final RelativeLayout notFoundContainerView;
    /**
     * Binding built by NotFoundViewLayoutBinding.bind from the view under R.id.notFoundView.
     */
    @NonNull
    public final NotFoundViewLayoutBinding notFoundView;
    @NonNull
    public final TabLayout orderStatusTabLayout;
    @NonNull
    public final RelativeLayout ordersContainerView;
    @NonNull
    public final RecyclerView ordersRecyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RelativeLayout topSheetContainerView;

    /**
     * Private, so only bind creates instances, with every argument already null-checked and in
     * this order.
     */
    private FragmentRalvoVoBkOrdersBinding(
        @NonNull RelativeLayout rootView,
        @NonNull LoadingViewLayout2Binding loadingView,
        @NonNull RelativeLayout notFoundContainerView,
        @NonNull NotFoundViewLayoutBinding notFoundView,
        @NonNull TabLayout orderStatusTabLayout,
        @NonNull RelativeLayout ordersContainerView,
        @NonNull RecyclerView ordersRecyclerView,
        @NonNull SwipeRefreshLayout swipeRefreshLayout,
        @NonNull RelativeLayout topSheetContainerView
    ) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.notFoundContainerView = notFoundContainerView;
        this.notFoundView = notFoundView;
        this.orderStatusTabLayout = orderStatusTabLayout;
        this.ordersContainerView = ordersContainerView;
        this.ordersRecyclerView = ordersRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.topSheetContainerView = topSheetContainerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRalvoVoBkOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRalvoVoBkOrdersBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with false gives the root layout params for parent without attaching it,
        // so bind gets this layout's root.
        View view = inflater.inflate(R.layout.fragment_copy_trading_bk_orders, parent, false);
        // A true flag with a null parent fails here, since addView is called on parent directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentRalvoVoBkOrdersBinding bind(@NonNull View view) {
        int id;
        // Each lookup that fails leaves its id behind for the error message below.
        missingId: {
            // Lookups run in this order, and the first miss ends the block, so only the earliest
            // absent id is named.
            id = R.id.loadingView;
            View loadingViewRoot = ViewBindings.findChildViewById(view, id);
            if (loadingViewRoot == null) {
                break missingId;
            }
            LoadingViewLayout2Binding loadingBinding = LoadingViewLayout2Binding.bind(loadingViewRoot);
            id = R.id.notFoundContainerView;
            RelativeLayout notFoundContainerView = ViewBindings.findChildViewById(view, id);
            if (notFoundContainerView == null) {
                break missingId;
            }
            // The include is null-checked as a plain View before being wrapped by its binding
            // class on the next line.
            id = R.id.notFoundView;
            View notFoundViewRoot = ViewBindings.findChildViewById(view, id);
            if (notFoundViewRoot == null) {
                break missingId;
            }
            NotFoundViewLayoutBinding notFoundBinding = NotFoundViewLayoutBinding.bind(notFoundViewRoot);
            id = R.id.orderStatusTabLayout;
            TabLayout orderStatusTabLayout = ViewBindings.findChildViewById(view, id);
            if (orderStatusTabLayout == null) {
                break missingId;
            }
            id = R.id.ordersContainerView;
            RelativeLayout ordersContainerView = ViewBindings.findChildViewById(view, id);
            if (ordersContainerView == null) {
                break missingId;
            }
            id = R.id.ordersRecyclerView;
            RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(view, id);
            if (ordersRecyclerView == null) {
                break missingId;
            }
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.topSheetContainerView;
            RelativeLayout topSheetContainerView = ViewBindings.findChildViewById(view, id);
            if (topSheetContainerView == null) {
                break missingId;
            }
            // Casting the root throws ClassCastException if it is not a RelativeLayout, and only
            // after all eight lookups succeed.
            return new FragmentRalvoVoBkOrdersBinding(
                (RelativeLayout) view,
                loadingBinding,
                notFoundContainerView,
                notFoundBinding,
                orderStatusTabLayout,
                ordersContainerView,
                ordersRecyclerView,
                swipeRefreshLayout,
                topSheetContainerView
            );
        }
        // Reached only by a break, with id holding the first missing entry, shown as
        // package:id/entry.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
