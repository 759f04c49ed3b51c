package app.view;

import java.util.ArrayList;

/**
 * View contract of the screen that implements it, called by its presenter.
 */
public interface ChartHistoryCallback {
    void showTrades(ArrayList tradesModels, String timeFrameSelected, String dateFormat, int scaleModeSelected, int onDemandMarketNameSelected);
    void hideLoading();
    void showLoading();
    void hideEmptyView();
    void hideErrorView();
    void showError();
    void showEmptyView();
}
