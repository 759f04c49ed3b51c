package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.PositionHistoryResponse;

import java.util.ArrayList;

/**
 * View contract of the closed positions list: loading, empty and error states, the rows and the
 * refresh of single rows once their orders or candles arrive.
 */
public interface PositionHistoryCallback {
    boolean hasData();
    void showLoading();
    void hideLoading();
    void showEmptyView(String message);
    void hideEmptyView();
    void hideErrorView();
    void reloadView();
    void stopRefreshing();
    void setItems(ArrayList items);
    void updateItem(PositionHistoryResponse position, int index);
    void refreshItem(PositionHistoryResponse position, int index);
    void showPositionDetails(PositionHistoryResponse position, int index);
    void showToast(String message);
}
