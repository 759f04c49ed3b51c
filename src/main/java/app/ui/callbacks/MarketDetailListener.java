package app.ui.callbacks;

import java.util.ArrayList;

/**
 * UI callbacks for a market detail screen. They cover errors, detail lists, selection, search,
 * login prompts and loading. Only the three loading and refresh hooks have no-op defaults.
 */
public interface MarketDetailListener {
    void showError(String str);

    void showDetails(ArrayList marketItems, String sortKey, String formattedTip, String unitName);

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
