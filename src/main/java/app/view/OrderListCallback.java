package app.view;

import java.util.ArrayList;

/**
 * View contract of the screen that implements it, called by its presenter.
 */
public interface OrderListCallback {
    void hideIndicatorsSelectorEmpty();
    void showIndicatorsSelectorEmpty();
    void loadChart(String currency1, String currency2, String tradingViewSymbol, ArrayList indicators, String selectedPeriod, String selectedStyle, boolean isDarkTheme);
    void hideLoading();
    void setupIndicatorsSelector(ArrayList indicatorsList);
    void showIndicators();
    void hideIndicators();
    void setupStyleSpinner(ArrayList styles, int selection);
    void setupIntervalSpinner(ArrayList intervals, int selection);
    void hideAddIndicator();
    void showAddIndicator();
    void setupAddIndicators(ArrayList indicatorsList);
}
