package app.account.ui;

import java.util.ArrayList;

/**
 * View contract of the screen that implements it, called by its presenter.
 */
public interface PendingTransferCallback {
    void clearUnitsValue();
    void showBalances(ArrayList arrayList, String filter);
    void showAlert(String message);
    void showNotice(String message);
    void showUnitsValue(double units);
    void showIntroduceUnitsError();
    void showMaxBorrowed(double units);
    void showSymbol(String marketName);
    void hideLoading();
    void showLoading();
    void focusInputsDelayed();
    void showInvalidAmountError();
    void hideEmptyView();
    void showBorrowList(ArrayList arrayList, String filter);
    void showError(String s);
    void doNothing();
    void selectCoin(String currency, String symbol, double borrowed);
    void showConfirm(String message);
}
