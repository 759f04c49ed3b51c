package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.FuturesBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarginBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryBackupItem;

import java.util.ArrayList;

/**
 * The wallet page as WalletPresenter drives it: the balance header and list of the current
 * trading mode (or of the virtual wallet), the zero-balance filter, the wallet history chart
 * with its increments, the backups dialog and the confirmations. Fiat totals of -1 mean "not
 * available".
 */
public interface BalanceSummaryCallback {

    // region Balances
    void clearBalances();
    void clearBalanceHeader();
    void updateBalanceHeader();
    void updateListHeader();
    void showExchangeBalance(ArrayList items, double totalCrypto, double totalFiat,
                             String baseCurrencySymbol, boolean showDeposit);
    void showVirtualBalance(ArrayList items, double totalCrypto, double totalFiat,
                            String baseCurrencySymbol, double returns, long lastSync, boolean showDeposit);
    void showMarginBalance(MarginBalanceResponse response, double fiatBalance,
                           String baseCurrencySymbol, boolean showDeposit);
    void showSimpleMarginBalance(MarginBalanceResponse response, double fiatBalance,
                                 String baseCurrencySymbol, boolean showDeposit);
    void showIsolatedMarginBalance(MarginBalanceResponse response, double fiatBalance,
                                   String baseCurrencySymbol, boolean showDeposit);
    void showFuturesBalance(FuturesBalanceResponse response, double fiatBalance,
                            String baseCurrencySymbol, boolean showDeposit);
    void showCoinFuturesBalance(FuturesBalanceResponse response, double fiatBalance,
                                String baseCurrencySymbol, boolean showDeposit);
    void updateSortedItems(ArrayList items, String sortOrder);
    void hideBalanceList();
    void showFullList();
    void hideFullList();
    void showFilteredList();
    void hideFilteredList();
    void setFilteredItems(ArrayList items, String baseCurrencySymbol);
    void showZeroBalancesToggle(boolean zeroBalancesHidden);
    void hideZeroBalancesToggle();
    void showCurrencyDetails(CurrencyBalanceItem item, String baseCurrencySymbol);
    void setTradingMode(String tradingMode);
    // endregion

    // region State
    void showLoading();
    void hideLoading();
    boolean isRefreshing();
    void showProgressDialog();
    void hideProgressDialog();
    void showEmptyMessage(String message);
    void hideEmptyMessage();
    void showErrorMessage(String message);
    void hideError();
    void showMessage(String message);
    void showLoginRequired();
    void showApiKeyRequired();
    // endregion

    // region Virtual wallet and deposit
    void setVirtualSwitch(boolean virtualMode);
    void hideVirtualSwitch();
    void showVirtualHeader();
    void showRealHeader();
    void showDepositButton();
    void hideDepositButton();
    void showCloneConfirmation(String message);
    void showResetProfitsConfirmation(String message);
    void showResetWalletConfirmation(String message);
    void closeDialogs();
    // endregion

    // region Mode information
    void showVirtualInfo();
    void showExchangeInfo();
    void showMarginInfo();
    void showIsolatedMarginInfo();
    void showFuturesInfo();
    void showCoinFuturesInfo();
    // endregion

    // region History
    void showHistoryContainer();
    void showHistoryActions();
    void hideHistoryActions();
    void updateHistoryTitle();
    void showHistoryLoading();
    void showHistoryChart();
    void hideHistoryChart();
    void setHistoryData(ArrayList historyItems, String selectedCurrency);
    void showHistoryUnavailable();
    void showHistoryError(String message);
    void hideHistoryError();
    void showLastIncrement();
    void hideLastIncrement();
    void showAllTimeIncrement();
    void hideAllTimeIncrement();
    void setAllTimeSelected(boolean allTime);
    void showEnableHistoryButton();
    void hideEnableHistoryButton();
    void showEnableHistoryDialog();
    void showHistoryMenu();
    // endregion

    // region Backups
    void openBackupsDialog();
    void closeBackupsDialog();
    void setBackups(ArrayList backups);
    void showNoBackups();
    void showBackupsList();
    void showRestoreConfirmation(String message, WalletHistoryBackupItem item);
    // endregion
}
