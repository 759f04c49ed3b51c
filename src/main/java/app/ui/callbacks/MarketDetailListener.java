package app.ui.callbacks;

import java.util.ArrayList;

/**
 * Callbacks for a market detail screen, including search, paging and a prompt to log in.
 */
public interface MarketDetailListener {
    void showError(String str);

    void showDetails(ArrayList arrayList, String str, String str2, String str3);

    void onMarketSelected(String str);

    default void onLoadingStarted() { }

    default void onLoadingFinished() { }

    default void onListRefreshed() { }

    void onLoadMore();

    void onItemSelected(String str);

    void onEmpty();

    void onSearch(String str);

    void onClearSearch();

    void showLogin(String str);

    void setupMarketsList();
    void showLoading();
    void hideLoading();
}
