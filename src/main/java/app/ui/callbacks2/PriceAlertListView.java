/*
 * Callbacks that a price-alert list screen implements: loading, empty and error states, showing
 * the list, per-alert add and remove notifications, and turning refresh on or off.
 */
package app.ui.callbacks2;

import com.zalvelio.forbittrex.modules.alerts.domain.model.PriceAlertItem;

import java.util.ArrayList;

public interface PriceAlertListView {

    void showListLoading();

    void showAlertList(ArrayList items);

    void hideListLoading();

    void onAlertAdded(PriceAlertItem alert);

    void onAlertRemoved(PriceAlertItem alert);

    void setRefreshEnabled(boolean enabled);

    void onItemsLoaded();

    void onItemsCleared();

    void showListEmpty();

    void onListRefreshed();

    void showListError();

    void hideListEmpty();
}
