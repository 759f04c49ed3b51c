/*
 * UI callbacks for a market list screen. showMarkets takes typed MarketSummaryItem lists, while
 * showSortedMarkets and updateMarkets take string lists with an int. Loading, paging, selection,
 * empty and search hooks default to no-ops. Error and view-state methods must be implemented.
 */
package app.ui.callbacks;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.util.ArrayList;

public interface MarketListListener {
    void showError(String str);

    void showMarkets(ArrayList<MarketSummaryItem> marketItems, String sortKey, String symbolLabel, String quoteLabel);

    void showSortedMarkets(ArrayList<String> arrayList, int i);

    default void onLoadingStarted() { }

    default void onLoadingFinished() { }

    default void onListRefreshed() { }

    default void onLoadMore() { }

    default void onMarketSelected(String str) { }

    default void onEmpty() { }

    default void onSearch(String str) { }

    default void onClearSearch() { }

    void updateMarkets(ArrayList<String> arrayList, int i);

    void hideLoading();
    void showLoading();
    void initViews();
    void hideEmptyView();
    void showErrorView(String error);
    void hideErrorView();
    void showEmptyView(String message);
    void showPriceAlertsItem();
}
