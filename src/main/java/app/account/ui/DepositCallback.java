package app.account.ui;

/**
 * View contract of the open positions screen: loading, empty and error states, the bracket
 * (take profit / stop loss) order progress and short messages.
 */
public interface DepositCallback {
    boolean hasData();
    void showLoading();
    void hideLoading();
    void showEmptyView(String message);
    void hideEmptyView();
    void hideErrorView();
    void refreshProductView();
    void showOrderProgress();
    void hideOrderProgress();
    void showOrderError(String message);
    void dismissPositionDialog();
    void showToast(String message);
}
