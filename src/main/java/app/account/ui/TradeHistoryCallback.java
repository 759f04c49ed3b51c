package app.account.ui;

import java.util.ArrayList;

/**
 * View contract of the closed positions screen: loading, empty and error states and the list of
 * closed positions.
 */
public interface TradeHistoryCallback {
    void showPositions(ArrayList positions);
    void showLoading();
    void hideLoading();
    void showEmpty(String message);
    void hideEmpty();
    void showError(String message);
    void hideError();
    boolean isViewHidden();
}
