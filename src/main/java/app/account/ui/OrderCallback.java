package app.account.ui;

import java.util.ArrayList;

/**
 * View contract of the screen that implements it, called by its presenter.
 */
public interface OrderCallback {
    void showOrders(ArrayList orders, boolean lastPage);
    void hideTransactionsMenu();
    void updateFilters();
    void hideVirtualMenu();
    void hideLoading();
    void showVirtualOrdersLabel();
    void showLoading();
    void hideVirtualOrdersLabel();
    void updateVirtualIcon(boolean virtual);
    void hideEmpty();
    void showError(String message);
    void hideError();
    void showEmpty(String message);
    boolean isViewHidden();
    void showNotLoggedInDialog();
    void setupRecycler(ArrayList orders, int size, int pageSize);
    void updateOrderItem(int i, String str);
}
