package app.view;

import java.util.ArrayList;

/**
 * View contract of the screen that implements it, called by its presenter.
 */
public interface WatchlistCallback {
    void showMarkets(ArrayList items, String timeSelected);
    void updateSortIcons(ArrayList marketSummary, String sortPressed);
    void selectMarket(String timeFrameSelected);
    void hideMarketsScroll();
    void showMarketsScroll();
    void showEmptyText();
    void hideEmptyText();
    void showMarketsTitle();
    void showRecentTitle();
}
