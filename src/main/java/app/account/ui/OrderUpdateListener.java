/*
 * Declares order-update events and balance and transfer display commands. Most events default to
 * empty bodies, but onResume and onPause must be implemented. All display methods have no body.
 */
package app.account.ui;

import java.util.ArrayList;

public interface OrderUpdateListener {
    default void onUpdateStart() { }
    default void onOrdersUpdated(ArrayList orders, String errorMessage) { }
    default void onUpdateDone() { }
    default void onAttach() { }
    default void onDetach() { }
    /**
     * onResume and onPause are abstract, unlike the defaulted hooks around them.
     */
    void onResume();
    void onPause();
    default void onNote(String note) { }
    default void onRefresh() { }
    default void onOrdersReceived(ArrayList orders, String symbol) { }
    /**
     * Reports an order's new status with its filled and remaining quantities, average price and
     * executed value. The four doubles are positional, so their order must match exactly.
     */
    default void onOrderChanged(String orderId, String status, double filledQuantity, double remainingQuantity, double averagePrice, double executedValue) { }
    default void onMessage(String message) { }
    default void onRetry() { }
    default void onPriceUpdated(double price) { }
    default void onUpdateError(String errorMessage) { }
    default void onStatus(String status) { }

    void hideLoading();
    void showEmptyView();
    void showMissingUnitsMessage();
    void showInvalidAmountMessage();
    /**
     * updateBalanceList and showMarginBalanceList share a signature of items and a sort string.
     * The method name alone decides which list is shown.
     */
    void updateBalanceList(ArrayList items, String sort);
    void showMarginBalanceList(ArrayList items, String sort);
    void clearUnitsValue();
    void showError(String message);
    void showWarningMessage(String message);
    void showMessage(String message);
    void setUnitsValue(double availableAmount);
    /**
     * Passes a coin's code, symbol and four amounts as separate doubles, in the order available,
     * interest, borrowed and allBorrowed.
     */
    void showSelectedCoin(String code, String symbol, double available, double interest, double borrowed, double allBorrowed);
    void hideEmptyView();
    void showLoading();
    void setupBalanceList();
    void showConfirmationDialog(String message);
}
