package app.view;

/**
 * View contract of the screen that implements it, called by its presenter.
 */
public interface MarketTabCallback {
    void loadTradingViewChart(String mSelectedCurrency, String mSelectedBaseCurrency, boolean isDarkThemeActive);
    void hideLoading();
    void showLoading();
}
