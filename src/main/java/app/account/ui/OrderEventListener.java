/*
 * Declares order-list events and display commands, all without default bodies. isActive and
 * hasData let a caller query the implementer's state.
 */
package app.account.ui;

import java.util.ArrayList;

public interface OrderEventListener {
    void onDismiss();
    void onRefresh();
    void onOrderFilled(String orderId);
    void onOrdersReceived(ArrayList orders);
    void onCancel();
    void onSelect();
    boolean isActive();
    void onError(String message);

    void showLoading();
    void hideEmptyView();
    void hideErrorView();
    void hideLoading();
    /**
     * Receives an untyped list, so its element type is agreed between caller and implementer.
     */
    void setItems(ArrayList arrayList);
    void showEmptyView(String string);
    void showToast(String errorMessage);
    boolean hasData();
}
