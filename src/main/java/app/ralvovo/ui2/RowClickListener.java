/*
 * Keeps a row's views and copier session from construction and, on each click, passes them with
 * the clicked view to a static handler on the fragment, so the listener itself has no logic or
 * changing state.
 */
package app.ralvovo.ui2;

import android.view.View;
import android.widget.TextView;

import ralvovo.state.MasterCopierSession;

/**
 * Holds the row's views and session so one click forwards them all to
 * MyCopiesFragment.onSpotButtonClicked.
 */
public final class RowClickListener implements View.OnClickListener {
    public final View root;
    public final MyCopiesFragment fragment;
    public final TextView titleView;
    public final View dividerView;
    public final TextView subtitleView;
    public final MasterCopierSession binding;

    public RowClickListener(View root, MyCopiesFragment fragment, TextView titleView, View dividerView,
                      TextView subtitleView, MasterCopierSession binding) {
        this.root = root;
        this.fragment = fragment;
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.subtitleView = subtitleView;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        // The six final fields mean every click passes the same references, with the clicked view
        // appended last.
        MyCopiesFragment.onSpotButtonClicked(root, fragment, titleView, dividerView, subtitleView, binding, v);
    }
}
