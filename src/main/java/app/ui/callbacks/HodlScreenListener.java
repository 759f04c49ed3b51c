package app.ui.callbacks;

import java.util.ArrayList;

/**
 * UI callbacks for a holdings screen. They cover loading, empty and refresh states, sorted and
 * filtered lists, trade results and a single holding's details. showOrderCreated and onPaused
 * default to no-ops; every other method must be implemented.
 */
public interface HodlScreenListener {
    void onLoadStarted();

    void showItems(ArrayList arrayList, int i);

    void showTradeSuccess(String currencyLong, String currency, String pairLabel, double price);

    default void showOrderCreated(String str, String str2, String str3, double d, double d2, String str4) { }

    void onEmptyState();

    void onRetry();

    void onDismiss();

    void onRefreshRequested();

    void showFilteredItems(ArrayList arrayList, String str);

    default void onPaused() { }

    void onSymbolSelected(String str);

    void onShowLoading();

    void onHideLoading();

    void showSortedItems(ArrayList arrayList, int i);

    void onClearSelection();

    void showMessage(String str);

    void updateItems(ArrayList arrayList, int i);

    void onSwipeRefresh();

    /**
     * Delivers one holding as currency, symbol, currency symbol, price, units and date strings or
     * numbers, in that order.
     */
    void showHoldingItem(String currency, String symbol, String currencySymbol, double price, double units, String date);
    void hideEmptyView();
}
