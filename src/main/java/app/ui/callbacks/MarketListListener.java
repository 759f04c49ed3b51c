package app.ui.callbacks;

import java.util.ArrayList;

/**
 * Callbacks for a market list covering loading, paging, searching, sorting and selection.
 */
public interface MarketListListener {
    void showError(String str);

    default void showMarkets(ArrayList arrayList, String str, String str2, String str3) { }

    default void showSortedMarkets(ArrayList arrayList, int i) { }

    default void onLoadingStarted() { }

    default void onLoadingFinished() { }

    default void onListRefreshed() { }

    default void onLoadMore() { }

    default void onMarketSelected(String str) { }

    default void onEmpty() { }

    default void onSearch(String str) { }

    default void onClearSearch() { }

    default void updateMarkets(ArrayList arrayList, int i) { }

    void hideLoading();
    void showLoading();
    void initViews();
    void hideEmptyView();
    void showErrorView(String error);
    void hideErrorView();
    void showEmptyView(String message);
    void showPriceAlertsItem();
}
