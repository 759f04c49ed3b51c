/*
 * Binds the views of the fragment_custom_templates_rd layout to final typed fields. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * id, wraps the error and loading subtrees in their own binding objects, and stops at the first
 * absent child with an exception naming its id.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentCustomTemplatesRdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RelativeLayout emptyView;

    /**
     * errorView and loadingView hold nested binding objects, not raw views, so their children are
     * reached through ErrorViewLayoutBinding and LoadingViewLayout2Binding.
     */
    @NonNull
    public final ErrorViewLayoutBinding errorView;

    @NonNull
    public final LoadingViewLayout2Binding loadingView;

    @NonNull
    public final RecyclerView templatesRecyclerView;

    private FragmentCustomTemplatesRdBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView emptyText, @NonNull RelativeLayout emptyView,
            @NonNull ErrorViewLayoutBinding errorView,
            @NonNull LoadingViewLayout2Binding loadingView,
            @NonNull RecyclerView templatesRecyclerView) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.templatesRecyclerView = templatesRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomTemplatesRdBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomTemplatesRdBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is passed as false even when attaching, so inflate returns the layout's own root
        // rather than parent, while parent still supplies layout params. With attachToParent true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_custom_templates_rd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomTemplatesRdBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the view that was not found.
        int id;
        missingId: {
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
            ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

            id = R.id.templatesRecyclerView;
            RecyclerView templatesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (templatesRecyclerView == null) {
                break missingId;
            }

            return new FragmentCustomTemplatesRdBinding((RelativeLayout) rootView, emptyText,
                    emptyView, binding_errorView, binding_loadingView, templatesRecyclerView);
        }
        // This is reached only through a break. For example, if empty_text is found but emptyView
        // is not, id still holds the emptyView id, and getResourceName turns it into a name of the
        // form package:id/emptyView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
