package app.account.ui;

import java.util.ArrayList;

/**
 * The virtual balance screen as AddVirtualBalancePresenter drives it: the coin list, the edit
 * panel of one coin and the loading and error states.
 */
public interface BalanceCallback {
    void showLoading();
    void hideLoading();
    void showError(String message);
    /** sortOrder is "name_top_down" or "name_down_top". */
    void showMarkets(ArrayList marketItems, String sortOrder);
    void refreshList();
    void showEditDialog(String currencyName, String symbol, double currentValue);
    void hideEditDialog();
    void showInvalidAmount();
    void showAmountTooHigh();
    void showSavedBalance(double savedBalance);
}
