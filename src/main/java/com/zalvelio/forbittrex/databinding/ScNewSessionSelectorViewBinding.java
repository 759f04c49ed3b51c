/*
 * Wraps the sc_new_session_selector_view layout with typed access to its root RelativeLayout, a
 * create-new-session container and its text, and a RecyclerView. Every inflate path ends in bind,
 * which resolves the three children by ID in order, then either returns the binding or throws a
 * NullPointerException naming the first one missing.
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

public final class ScNewSessionSelectorViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout createNewSessionContainer;

    @NonNull
    public final TextView createNewSessionText;

    /**
     * bind only finds this view; the adapter and layout manager must be set by whoever holds the
     * binding.
     */
    @NonNull
    public final RecyclerView selectorRecyclerView;

    private ScNewSessionSelectorViewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout createNewSessionContainer,
            @NonNull TextView createNewSessionText, @NonNull RecyclerView selectorRecyclerView) {
        this.rootView = rootView;
        this.createNewSessionContainer = createNewSessionContainer;
        this.createNewSessionText = createNewSessionText;
        this.selectorRecyclerView = selectorRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScNewSessionSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params; add getRoot() to a container
        // before it can be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScNewSessionSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; when attachToParent is true, addView below
        // attaches the root once.
        View root = inflater.inflate(R.layout.sc_new_session_selector_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScNewSessionSelectorViewBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Lookup order decides the error: if both the container and the list were absent, id stays
        // at createNewSessionContainer, so only that name is reported.
        missingId: {
            id = R.id.createNewSessionContainer;
            RelativeLayout createNewSessionContainer = ViewBindings.findChildViewById(rootView, id);
            if (createNewSessionContainer == null) {
                break missingId;
            }

            id = R.id.createNewSessionText;
            TextView createNewSessionText = ViewBindings.findChildViewById(rootView, id);
            if (createNewSessionText == null) {
                break missingId;
            }

            id = R.id.selectorRecyclerView;
            RecyclerView selectorRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (selectorRecyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ScNewSessionSelectorViewBinding((RelativeLayout) rootView,
                    createNewSessionContainer, createNewSessionText, selectorRecyclerView);
        }
        // Only the last ID tried is resolved to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
