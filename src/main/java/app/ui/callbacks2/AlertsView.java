/*
 * Callbacks that an alerts screen implements so a presenter can drive it. They cover loading and
 * refresh indicators, empty, error and no-connection states, price and alert lists, and an alert
 * dialog for create or update. The screen also receives a market summary and notifications when
 * alerts are loaded, cleared, refreshed or saved.
 */
package app.ui.callbacks2;

import com.zalvelio.forbittrex.modules.alerts.domain.model.PriceAlertItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.util.ArrayList;

public interface AlertsView {

    void showLoading();

    void showPriceList(ArrayList items, int priceDecimals);

    /**
     * isUpdate separates editing an existing alert from creating a new one for alertSymbol.
     */
    void showAlertDialog(PriceAlertItem alertItem, boolean isUpdate, String alertSymbol);

    void hideLoading();

    void showEmptyState();

    void showRetryMessage();

    void clearAlerts();

    void showMarketSummary(MarketSummaryItem tickers);

    void onAlertsLoaded();

    void onAlertsCleared();

    void onAlertsRefreshed();

    void showFilteredItems(ArrayList items, String view);

    void showNoConnection();

    void showError(String message);

    void onAlertSaved();

    void hideEmptyState();

    void showSortedItems(ArrayList items, int orderBy);

    void showAlertItems(ArrayList messages);

    void dismissDialog();

    void showMessage(String message);

    /**
     * position identifies which entry in items changed.
     */
    void updateItems(ArrayList items, int position);

    void showRefreshing();
}
