package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.FuturesBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.GenericBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarginBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryBackupItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem;

import java.util.ArrayList;

import app.util.TradingConstants;

/**
 * The account wallet panel as WalletPresenter2 drives it: the account header with the nav drawer
 * info (affiliate and points), the balance of the account's trading mode (or of the virtual
 * wallet), the expandable balances list with the wallet type selector, the wallet history with
 * its changes, and the backups dialog.
 */
public interface NavDrawerBalanceCallback {

    // region Header and account
    void setupHeader(String nickname, String tradingMode, boolean hasCredentials, boolean hasPermissionError);
    void resetHeader();
    void refreshHeader();
    void showTradingModeTitle(String tradingMode);
    void showGenericTitle();
    void showAccountInfo(String accountName, boolean partial);
    void showNavDrawerInfo(KTNavDrawerInfoItem item);
    void updateAffiliateInfo(KTNavDrawerInfoItem item);
    void updatePointsInfo(KTNavDrawerInfoItem item);
    void setupWalletTypeSelector();
    void setWalletTypes(ArrayList<TradingConstants.WalletType> walletTypes);
    void setupColumns();
    void openMenu();
    void close();
    boolean isHidden();
    // endregion

    // region Balances
    void showExchangeBalance(GenericBalanceResponse response, boolean hasAccess, String displayCurrency);
    void showGenericBalance(GenericBalanceResponse response);
    void showVirtualBalance(ArrayList items, double total, double totalFiat, String displayCurrency,
                            double returns, long lastSync, boolean hasAccess);
    void showMarginBalance(MarginBalanceResponse response, double total, String baseCurrency,
                           boolean hasAccess, String displayCurrency);
    void showMarginChartBalance(MarginBalanceResponse response, double total, String baseCurrency,
                                boolean hasAccess);
    void showMarginIsoBalance(MarginBalanceResponse response, double total, String baseCurrency,
                              boolean hasAccess, String displayCurrency);
    void showFuturesBalance(FuturesBalanceResponse response, double total, String baseCurrency,
                            boolean hasAccess);
    void showCoinMFuturesBalance(FuturesBalanceResponse response, double total, String baseCurrency,
                                 boolean hasAccess, String displayCurrency);
    void showMarketDataOnlyState();
    void updateSortedList(ArrayList items, String sortOrder);
    void hideBalanceList();
    void hideContent();
    void setExpanded(boolean expanded);
    void showExpandedHeader();
    void hideExpandedHeader();
    void showExpandedContainer();
    void hideExpandedContainer();
    void showExpandedItems(ArrayList items, String displayCurrency);
    void showCurrencyDetail(CurrencyBalanceItem item, String displayCurrency);
    void clearSelection();
    void showTip();
    void refreshChartSection();
    // endregion

    // region State
    void showLoading();
    void hideLoading();
    void stopRefreshing();
    void stopSyncIndicator();
    void showMessage(String message);
    void hideMessage();
    void showEmptyMessage(String message);
    void showError(String message);
    void showApiKeyRequired();
    // endregion

    // region Virtual wallet
    void showVirtualOptions();
    void showCloneWalletConfirmation(String message);
    void showResetProfitsConfirmation(String message);
    void showResetWalletConfirmation(String message);
    // endregion

    // region Mode information
    void showVirtualInfo();
    void showExchangeInfo();
    void showMarginInfo();
    void showMarginIsoInfo();
    void showFuturesInfo();
    void showCoinMFuturesInfo();
    // endregion

    // region History
    void showHistorySection();
    void showHistoryContainer();
    void hideHistoryContainer();
    void showHistoryHeader();
    void showHistoryOptions();
    void showHistoryToggle();
    void showHistoryProgress();
    void hideHistoryChart();
    void showWalletHistory(ArrayList historyItems, String currency);
    void showEmptyWalletHistory();
    void showHistoryError(String message);
    void hideHistoryError();
    void hideHistoryMessage();
    void showLastChange();
    void hideLastChange();
    void showAllTimeChange();
    void hideAllTimeChange();
    void setAllTimeSelected(boolean allTime);
    void showEnableHistoryButton();
    void showEnableHistoryDialog();
    // endregion

    // region Backups
    void showBackupDialog();
    void closeBackupDialog();
    void showBackupLoading();
    void hideBackupLoading();
    void setBackupItems(ArrayList backups);
    void showBackupList();
    void showNoBackups();
    void showRestoreConfirmation(String message, WalletHistoryBackupItem item);
    // endregion
}
