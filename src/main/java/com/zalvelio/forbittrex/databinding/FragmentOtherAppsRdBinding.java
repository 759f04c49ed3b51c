/*
 * Gives typed access to the views of R.layout.fragment_other_apps_rd: a RelativeLayout root,
 * nested bindings for the empty, error and loading sub-layouts, a RecyclerView and a
 * SwipeRefreshLayout. An instance comes either from inflate, which builds the tree and passes it
 * to bind, or from bind on a tree that already exists. bind resolves every child before it
 * constructs anything, so a returned instance has all fields set, and an incomplete tree throws
 * instead.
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

import com.zalvelio.forbittrex.R;

public final class FragmentOtherAppsRdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyViewLayoutBinding emptyView;

    @NonNull
    public final ErrorViewLayoutBinding errorView;

    @NonNull
    public final LoadingViewLayout2Binding loadingView;

    @NonNull
    public final RecyclerView otherAppsRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private, so instances come only from bind, which has already null-checked each argument.
     */
    private FragmentOtherAppsRdBinding(@NonNull RelativeLayout rootView,
            @NonNull EmptyViewLayoutBinding emptyView, @NonNull ErrorViewLayoutBinding errorView,
            @NonNull LoadingViewLayout2Binding loadingView,
            @NonNull RecyclerView otherAppsRecyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.otherAppsRecyclerView = otherAppsRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtherAppsRdBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtherAppsRdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params for
        // the root from that parent without attaching it. Attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_other_apps_rd, parent, false);
        // When attachToParent is true, the parent must be non-null, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtherAppsRdBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A break out of this labeled block skips the return and falls through to the throw, with
        // id still holding the id whose lookup came back null.
        missingId: {
            id = R.id.emptyView;
            // findChildViewById searches only the views below rootView, so an id placed on
            // rootView itself does not match.
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            EmptyViewLayoutBinding binding_emptyView = EmptyViewLayoutBinding.bind(emptyView);

            id = R.id.errorView;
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

            id = R.id.otherAppsRecyclerView;
            RecyclerView otherAppsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (otherAppsRecyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The cast requires the tree's root to be a RelativeLayout. Any other root class
            // throws ClassCastException here.
            return new FragmentOtherAppsRdBinding((RelativeLayout) rootView, binding_emptyView,
                    binding_errorView, binding_loadingView, otherAppsRecyclerView,
                    swipeRefreshLayout);
        }
        // getResourceName returns the full package:type/entry form. For example, if only the
        // refresh layout is missing, the message ends in id/swipe_refresh_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
