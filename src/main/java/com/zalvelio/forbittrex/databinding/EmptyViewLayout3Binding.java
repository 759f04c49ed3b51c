/*
 * Gathers the root, the empty_text view, two images and the notFoundView container of layout
 * empty_view_layout3 into final fields. inflate builds the layout and hands its root to bind. bind
 * looks up the four children in the order emptyText, notFoundImage1, notFoundImage2, notFoundView,
 * and constructs the object only when all of them are present. The first absent child stops the
 * lookups and becomes a NullPointerException naming its id.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class EmptyViewLayout3Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView notFoundImage1;

    @NonNull
    public final ImageView notFoundImage2;

    /**
     * A RelativeLayout inside the root, not the root itself; getRoot returns the outer layout.
     */
    @NonNull
    public final RelativeLayout notFoundView;

    private EmptyViewLayout3Binding(@NonNull RelativeLayout rootView, @NonNull TextView emptyText,
            @NonNull ImageView notFoundImage1, @NonNull ImageView notFoundImage2,
            @NonNull RelativeLayout notFoundView) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.notFoundImage1 = notFoundImage1;
        this.notFoundImage2 = notFoundImage2;
        this.notFoundView = notFoundView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyViewLayout3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyViewLayout3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, so the layout's own root is returned for bind. With attachToParent
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.empty_view_layout3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyViewLayout3Binding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The two images are separate lookups with separate ids, so a layout that has only one
            // of them still fails.
            id = R.id.notFoundImage1;
            ImageView notFoundImage1 = ViewBindings.findChildViewById(rootView, id);
            if (notFoundImage1 == null) {
                break missingId;
            }

            id = R.id.notFoundImage2;
            ImageView notFoundImage2 = ViewBindings.findChildViewById(rootView, id);
            if (notFoundImage2 == null) {
                break missingId;
            }

            // The last lookup: if only notFoundView is missing, the error names it after the three
            // earlier children were already found.
            id = R.id.notFoundView;
            RelativeLayout notFoundView = ViewBindings.findChildViewById(rootView, id);
            if (notFoundView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; the cast is checked only after all four children
            // were found.
            return new EmptyViewLayout3Binding((RelativeLayout) rootView, emptyText, notFoundImage1,
                    notFoundImage2, notFoundView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
