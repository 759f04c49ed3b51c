package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import java.util.ArrayList;

/**
 * View contract of the screen that implements it, called by its presenter.
 */
public interface OpenOrderCallback {
    void setNotificationsActive(boolean isActive);
    void showError(String message);
    void filterOrders(String marketName);
    void showMaintenanceError();
    void showPremiumFeatureError();
    void showMaxOrdersError(int maxOrders);
    void showFilledOrdersDisabledError();
    void showVirtualNotLoggedIn();
    void onCancelAllDone();
    void showOptionsMenu();
    void showOptionsButton();
    void hideOptionsButton();
    void showLoading();
    void hideLoading();
    void showOrderErrorDialog(OpenOrderResponse order, String errorMessage);
    void showOrderCancelError();
    void showErrorMessage(String title, String message);
    void showAttentionMessage(String message);
    void showAlertMessage(String message);
    void showInfoDialog(String message);
    void showEmptyMessage(String message);
    void hideTransactionsItem();
    void hideNotificationsItem();
    void hideVirtualItem();
    void populateOrders(ArrayList orders, int pageNumber, int visibleThreshold, boolean canRequestNextPage);
    void appendOrders(ArrayList orders, boolean canLoadMoreOrders);
    void setVirtualActive(boolean isActive);
    void showVirtualOrdersLabel();
    void hideVirtualOrdersLabel();
    void hideEmptyView();
    void hideErrorView();
    void showReplaceTpSlLoading();
    void hideReplaceTpSlLoading();
    boolean isReplaceFieldFocused();
    boolean isTpSlFieldFocused();
    void clearFocusedFields();
    void refreshAdapter();
    void highlightOrder(OpenOrderResponse order);
    void updateOrderViewHolder(int position, String message);
    void showBrokerOrderInfo(BrokerTradeResult brokerTradeResult);
    void updateOrder(OpenOrderResponse order, int position, boolean defaultRow);
    boolean isOrdersHidden2();
    /** True once the screen's views are gone (unbound), so late results must not touch them. */
    boolean isViewDestroyed();
    void showReplaceOrderValues(double triggerPrice, double stopLimitPrice, double limitPrice, double units, double trailingPercentage);
    void showReplaceTriggerPrice();
    void hideReplaceTriggerPrice();
    void showReplaceStopOcoPrice();
    void hideReplaceStopOcoPrice();
    void showReplacePrice();
    void hideReplacePrice();
    void showReplaceTrailingStop();
    void hideReplaceTrailingStop();
    void hideReplaceOrderView();
    void hideReplaceTpSlView();
    void dismissBrokerInfo();
    void offsetBrokerInfo(int top);
    void animateOutBrokerInfo();
    void showReplaceTpSl(double replaceTp, double replaceSl);
    void setReplaceUnits(double units);
    void setReplacePrice(double price);
    void setReplaceStopOcoPrice(double stopOcoPrice);
    void setReplaceTriggerPrice(double triggerPrice);
    void setReplaceTp(double tpPrice);
    void setReplaceSl(double slPrice);
    void setReplaceTrailingStop(double trailingPrice);
    void showReplaceOrderLoading();
    void hideReplaceOrderLoading();
    void onNoOpAction();
    void notifyListenerAction(int position, String action);
}
