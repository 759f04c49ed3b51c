package app.account.ui;

import java.util.ArrayList;

/**
 * Callback contract for live order updates.
 */
public interface OrderUpdateListener {
    void onUpdateStart();
    /**
     * Orders and an error message arrive together; a non-null message signals a failed update.
     */
    void onOrdersUpdated(ArrayList orders, String errorMessage);
    void onUpdateDone();
    void onAttach();
    void onDetach();
    void onResume();
    void onPause();
    void onNote(String note);
    void onRefresh();
    void onOrdersReceived(ArrayList orders, String symbol);
    /**
     * Carries a full order snapshot: filled plus remaining quantity give the order size, executed
     * value over filled quantity gives the average price.
     */
    void onOrderChanged(String orderId, String status, double filledQuantity, double remainingQuantity, double averagePrice, double executedValue);
    void onMessage(String message);
    void onRetry();
    void onPriceUpdated(double price);
    void onUpdateError(String errorMessage);
    void onStatus(String status);
}
