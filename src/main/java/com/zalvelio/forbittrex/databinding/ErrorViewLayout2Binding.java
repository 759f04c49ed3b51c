/*
 * Binds layout error_view_layout2, exposing its root and its error_text view as final fields.
 * inflate creates the hierarchy and forwards its root to bind, which locates error_text below it
 * and calls the private constructor. When that view is absent, bind throws a NullPointerException
 * naming the id.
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

public final class ErrorViewLayout2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Comes from id error_text and is typed TextView, so text can be set on it without a cast.
     */
    @NonNull
    public final TextView errorText;

    private ErrorViewLayout2Binding(@NonNull RelativeLayout rootView,
            @NonNull TextView errorText) {
        this.rootView = rootView;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorViewLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root keeps no layout params from its XML layout_ attributes and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorViewLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_view_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorViewLayout2Binding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // Reached only when error_text was found; the root must also be a RelativeLayout for
            // this cast to succeed.
            return new ErrorViewLayout2Binding((RelativeLayout) rootView, errorText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
