package app.view;

import java.util.ArrayList;

/**
 * View contract of the screen that implements it, called by its presenter.
 */
public interface AlertCallback {
    void hideLoading();
    void showLoading();
    void showPriceAlerts(ArrayList priceAlerts);
    void showChartData(ArrayList historyItems, String symbol, boolean hasDayData, int precision);
    void showBasicChart(int precision, boolean showIndicators);
    void loadTradingViewWidget();
}
