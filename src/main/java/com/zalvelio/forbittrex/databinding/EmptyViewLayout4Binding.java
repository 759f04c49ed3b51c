/*
 * Binds layout empty_view_layout4, holding its root plus two text views, emptySupportButton and
 * emptyText, in final fields. inflate creates the layout and passes its root to bind. bind looks
 * up emptySupportButton first and emptyText second, and builds the object only when both exist;
 * otherwise it throws a NullPointerException naming the first id not found.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class EmptyViewLayout4Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as TextView, so it can be used through TextView methods such as setText and
     * setOnClickListener.
     */
    @NonNull
    public final TextView emptySupportButton;

    @NonNull
    public final TextView emptyText;

    private EmptyViewLayout4Binding(@NonNull RelativeLayout rootView,
            @NonNull TextView emptySupportButton, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.emptySupportButton = emptySupportButton;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyViewLayout4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyViewLayout4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout's root rather than parent. A true attachToParent
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.empty_view_layout4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyViewLayout4Binding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.empty_support_button;
            TextView emptySupportButton = ViewBindings.findChildViewById(rootView, id);
            if (emptySupportButton == null) {
                break missingId;
            }

            // Checked only after emptySupportButton was found. If both are missing, the error
            // names empty_support_button.
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new EmptyViewLayout4Binding((RelativeLayout) rootView, emptySupportButton,
                    emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
