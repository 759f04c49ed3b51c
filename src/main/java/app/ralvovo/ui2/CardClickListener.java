/*
 * Keeps a card's views and ranking model from construction and, on each click, hands them
 * unchanged to a static handler on the fragment, so the listener holds no logic or mutable state
 * of its own.
 */
package app.ralvovo.ui2;

import android.view.View;
import android.widget.TextView;

import ralvovo.state.MasterRankingViewModel;

/**
 * Holds the card's views and ranking model so a click forwards them all to
 * RalvoVoMeRankingFragment.bindExchangeTab.
 */
public final class CardClickListener implements View.OnClickListener {
    public final View root;
    public final RalvoVoMeRankingFragment fragment;
    public final TextView titleView;
    public final View dividerView;
    public final TextView subtitleView;
    public final MasterRankingViewModel binding;

    public CardClickListener(View root, RalvoVoMeRankingFragment fragment, TextView titleView, View dividerView,
                      TextView subtitleView, MasterRankingViewModel binding) {
        this.root = root;
        this.fragment = fragment;
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.subtitleView = subtitleView;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view goes last. The six final fields mean every click passes the same
        // references.
        RalvoVoMeRankingFragment.bindExchangeTab(root, fragment, titleView, dividerView, subtitleView, binding, v);
    }
}
