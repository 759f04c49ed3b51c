package app.ui.callbacks;

import java.util.ArrayList;

/**
 * Callbacks for a market list covering loading, paging, searching, sorting and selection.
 */
public interface MarketListListener {
    void showError(String str);

    void showMarkets(ArrayList arrayList, String str, String str2, String str3);

    void showSortedMarkets(ArrayList arrayList, int i);

    void onLoadingStarted();

    void onLoadingFinished();

    void onListRefreshed();

    void onLoadMore();

    void onMarketSelected(String str);

    void onEmpty();

    void onSearch(String str);

    void onClearSearch();

    void updateMarkets(ArrayList arrayList, int i);
}
