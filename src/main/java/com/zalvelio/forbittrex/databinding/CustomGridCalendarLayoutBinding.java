/*
 * Wraps layout custom_grid_calendar_layout, whose root is itself a GridView, so bind does no child
 * lookup. inflate builds the layout and passes its root to bind, which rejects null, casts the
 * root once and stores that same object as both root and calendarGridview.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvelio.forbittrex.R;

public final class CustomGridCalendarLayoutBinding implements ViewBinding {
    @NonNull
    private final GridView rootView;

    /**
     * The same object as rootView, so changes made through either field affect one view.
     */
    @NonNull
    public final GridView calendarGridview;

    private CustomGridCalendarLayoutBinding(@NonNull GridView rootView,
            @NonNull GridView calendarGridview) {
        this.rootView = rootView;
        this.calendarGridview = calendarGridview;
    }

    @Override
    @NonNull
    public GridView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomGridCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomGridCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_grid_calendar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomGridCalendarLayoutBinding bind(@NonNull View rootView) {
        // With no lookup that could fail, a null root is caught here instead; the message is just
        // the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a GridView.
        GridView calendarGridview = (GridView) rootView;
        return new CustomGridCalendarLayoutBinding((GridView) rootView, calendarGridview);
    }
}
