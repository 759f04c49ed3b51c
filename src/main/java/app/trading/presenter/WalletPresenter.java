/*
 * Drives the wallet balance screen. It fetches balances for the current trading mode (EXCHANGE,
 * MARGIN, MARGIN_ISO, FUTURES, FUT_COIN_M) or for the virtual wallet through WalletBalanceManager,
 * totals and sorts them, and pushes the results to a BalanceSummaryCallback view. Each loader
 * clears items, sets the loading5 guard and, on a successful fetch, hands the response to
 * processBalanceResponse, which enriches it, computes crypto and fiat totals and picks the view
 * call for the mode. An optional ResultCallback is passed down that chain and runs after
 * rendering: refreshBalances uses it to start the history chart, and the clone and profit-reset
 * actions use it to rebuild the virtual wallet. Shared fields such as tradingMode, virtualMode,
 * tradingEnabled, simpleChart and sortOrder are re-read from BillingController at set points and
 * steer the branches, while the destroyed flag stops the guarded callbacks once disconnectBroker
 * has run.
 */
package app.trading.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.FuturesBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.GenericBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarginBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.VirtualBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryBackupItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryItem;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.ArrayListOnlyCallback2;
import app.callbacks2.ArrayListOnlyCallback3;
import app.callbacks2.ErrorOnlyNotifier;
import app.callbacks2.ExchangeBalanceCallback;
import app.callbacks2.FlagResultCallback;
import app.callbacks2.FuturesBalanceCallback;
import app.callbacks2.GenericBalanceCallback;
import app.callbacks2.MarginBalanceCallback;
import callbacks.QueueCallback;
import app.callbacks2.VirtualBalanceCallback;
import app.connectivity.ConnectivityMonitor;
import app.core.AppSettings;
import app.navigation.Navigator;
import app.chart.service.OrdersInteractor;
import app.chart.service.WalletBalanceManager;
import app.account.ui.BalanceSummaryCallback;
import app.util.AnalyticsEvents;
import app.util.DateUtils;
import app.util.DebugLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Collaborators are built in the constructor rather than passed in. Each gets the main-thread
 * scheduler for results and the io scheduler for work, the same pair handed to BasePresenter.
 */
public class WalletPresenter extends BasePresenter {

    /**
     * Set when the presenter is torn down; callbacks that arrive later leave the view alone.
     */
    private boolean destroyed = false;

    protected Context context;
    protected MainRDActivity activity;
    protected Fragment fragment;
    private WalletBalanceManager walletRepository;
    private OrdersInteractor apiKeyManager;
    private BillingController userSettings;

    private ArrayList balanceList;

    /**
     * One of six keys read by sortItems: name_, price_ or holdings_ followed by top_down or
     * down_top. It starts as holdings_top_down, so balances first appear with the largest holding
     * on top.
     */
    private String sortOrder;
    /**
     * Raw list of CurrencyBalanceItem for the current load. Each loader clears it before fetching
     * and again in its callback, then fills it from the response. The sort, zero-balance filter,
     * clone and profit-reset paths all read this same instance.
     */
    private ArrayList items;
    /**
     * Last exchange response, or null after a fetch that returned none.
     */
    private ExchangeBalanceResponse exchangeBalance;
    /**
     * Shared by both margin loaders. processBalanceResponse mutates it in place (balances, total
     * asset, fiat liability and fiat net asset), and margin rendering happens only when it is
     * non-null.
     */
    private MarginBalanceResponse marginBalance;
    /**
     * Shared by the FUTURES and FUT_COIN_M loaders, so it holds whichever futures mode loaded
     * last; processBalanceResponse writes the enriched balances back into it.
     */
    private FuturesBalanceResponse futuresBalance;
    private VirtualBalanceResponse virtualBalance;
    /**
     * True from the start of a loader until its fetch callback ends, and cleared on every exit
     * path of that callback. Only reloadBalances checks it: while it is set, reloadBalances
     * returns after its header and switch updates, so a second fetch is not started.
     */
    private boolean loading5 = false;
    /**
     * Compared case-insensitively against EXCHANGE, MARGIN, MARGIN_ISO, FUTURES and FUT_COIN_M;
     * any other value makes refreshBalances load nothing. It is re-read from settings in the
     * constructor and in onTradingModeChanged.
     */
    private String tradingMode = "EXCHANGE";
    /**
     * When true the view shows the filtered list built from items. resetHoldingsView sets it back
     * to false after errors and mode switches.
     */
    private boolean zeroBalancesHidden = false;
    /**
     * Mirrors the stored virtual-mode setting. reloadBalances, onResume and refreshVirtualFlag
     * re-read it, and toggleVirtualBalance writes the flipped value back to settings.
     */
    private boolean virtualMode = false;
    /**
     * Copied from settings only in reloadBalances and refreshTradingMode. Until one of them runs
     * it stays false, which hides the history actions and makes isBalanceVisibleFor return
     * virtualMode.
     */
    private boolean tradingEnabled = false;
    /**
     * True once a real-wallet fetch returned a balance list without error, even an empty one. The
     * history click and long-click handlers require it together with an API key.
     */
    private boolean hasData = false;
    /**
     * Zeroed by refreshBalances and set to the crypto sum by processBalanceResponse on success;
     * loadWalletHistory stores it as the latest chart point.
     */
    private double totalBalance = 0;
    /**
     * Holds the fiat sum from processBalanceResponse, or -1 when the enriched response had no
     * balances, and becomes the second value of the latest chart point.
     */
    private double totalBtcBalance = 0;
    /**
     * Chooses which increment label the history header shows; toggleAllTime persists it as
     * ALL_TIME or LAST.
     */
    private boolean allTimeChart = false;
    /**
     * Pattern of hours, minutes and seconds followed by day-month-year, used for the date of the
     * live point appended to the history series.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss dd-MM-yyyy");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Set by the simple and advanced mode selectors. It picks showSimpleMarginBalance over
     * showMarginBalance, hides the zero-balance toggle, and is passed negated as the second flag
     * of the margin fetch.
     */
    private boolean simpleChart = false;
    private boolean refreshPending = false;

    // region Dependencies
    private BalanceSummaryCallback view;
    // endregion

    public WalletPresenter(BalanceSummaryCallback view, Context context, MainRDActivity activity, Fragment fragment) {
        // Both BasePresenter and every collaborator receive the main-thread scheduler first and
        // the io scheduler second.
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        walletRepository = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        apiKeyManager = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        userSettings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        balanceList = new ArrayList();
        sortOrder = "holdings_top_down";
        items = new ArrayList();

        // The initial virtual and trading modes come from stored settings, so a new presenter
        // starts in whatever mode was last saved.
        virtualMode = userSettings.isVirtualMode();
        tradingMode = userSettings.getTradingMode();

        String timePeriod = userSettings.getHistoryIncrementMode();
        // A null stored period leaves allTimeChart false, so the chart starts on the LAST
        // increment. The match is case-insensitive, so all_time also selects the all-time label.
        if (timePeriod != null) {
            allTimeChart = timePeriod.equalsIgnoreCase("ALL_TIME");
        }
    }

    // region Connectors

    private void showNoCurrencies() {
        // Hides the list and shows the real-wallet empty text; showNoVirtualCurrencies below
        // differs only in the string it uses.
        view.hideBalanceList();
        String messageText = context.getString(R.string.no_currencies_wallet_text);
        view.showEmptyMessage(messageText);
    }

    private void showNoVirtualCurrencies() {
        view.hideBalanceList();
        String messageText = context.getString(R.string.no_virtual_currencies_wallet_text);
        view.showEmptyMessage(messageText);
    }

    /**
     * Picks the first matching cause, in order: no network, then no API key, then a null or empty
     * message; the caller's own message is shown only when all three checks pass. Example: with
     * the network up, a key present and an empty message, the generic data error appears; with the
     * network down, the connection text replaces any message.
     */
    private void showError(String errorMessage) {
        boolean isNetworkAvailable = ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable();

        if (!isNetworkAvailable) {
            errorMessage = context.getString(R.string.connection_error);
        } else if (!apiKeyManager.hasApiKey()) {
            errorMessage = context.getString(R.string.wallet_api_key_error);
        } else if (errorMessage == null || errorMessage.isEmpty()) {
            errorMessage = context.getString(R.string.generic_data_error);
        }

        view.showErrorMessage(errorMessage);
    }

    private void showActivityToast(String errorCode) {
        // Only logs the given message through activity.logScreen and skips it when activity is
        // null; the caller shows the message to the user itself.
        if (activity != null) {
            activity.logScreen(errorCode);
        }
    }

    /**
     * Returns the holdings section to the full, unfiltered list and updates the toggle to the
     * cleared flag. It is used after load errors and mode changes so a filter does not carry over
     * to data it was not built from.
     */
    private void resetHoldingsView() {
        zeroBalancesHidden = false;
        view.hideFilteredList();
        view.showFullList();
        view.showZeroBalancesToggle(zeroBalancesHidden);
    }

    /**
     * Shows the chart error text and hides the chart, both increment labels and the enable button.
     * showBrokerNotSupportedError and showTradingModeUnsupported do the same with their own
     * strings.
     */
    private void showChartError() {
        String errorMessage = context.getString(R.string.wallet_history_generic_chart_error);
        view.showHistoryError(errorMessage);
        view.hideHistoryChart();
        view.hideLastIncrement();
        view.hideAllTimeIncrement();
        view.hideEnableHistoryButton();
    }

    private void showBrokerNotSupportedError() {
        String errorMessage = context.getString(R.string.wallet_history_not_available_for_broker_error);
        view.showHistoryError(errorMessage);
        view.hideHistoryChart();
        view.hideLastIncrement();
        view.hideAllTimeIncrement();
        view.hideEnableHistoryButton();
    }

    /**
     * Fetches the stored series for the current mode and appends a live point built from
     * totalBalance and totalBtcBalance, so it has to run after processBalanceResponse has set
     * those totals. refreshBalances arranges this by calling it from its follow-up callback.
     */
    private void loadWalletHistory() {
        view.showHistoryLoading();
        view.hideHistoryError();
        walletRepository.enrichWalletHistory(tradingMode, new QueueCallback() {
            @Override
            public void onResult(ArrayList items, GenericError genericError) {
                // Results that arrive after disconnectBroker, or with no view, are dropped.
                if (view == null || destroyed) {
                    return;
                }
                view.hideLoading();
                // A fetch error or a null list shows the unavailable state instead of an empty
                // chart.
                if (genericError != null || items == null) {
                    view.showHistoryUnavailable();
                } else {
                    WalletHistoryItem latestHistory = new WalletHistoryItem();
                    latestHistory.setTotalVal(totalBalance);
                    latestHistory.setBtcFiatTotalVal(totalBtcBalance);
                    latestHistory.setDate(DateUtils.formatDate(new Date(), timeFormat));
                    items.add(latestHistory);
                    // The chart needs at least two points
                    if (items.size() == 1) {
                        // With an empty stored series the live point is added twice, so [] becomes
                        // [now, now] and the chart draws a flat two-point line.
                        items.add(latestHistory);
                    }
                    if (items.size() >= 2) {
                        // The chart is labelled with the currency selected in settings.
                        String selectedCurrency = userSettings.getSelectedCurrency();
                        view.setHistoryData(items, selectedCurrency);
                    } else {
                        view.showHistoryUnavailable();
                    }
                }
            }
        });
    }

    private void showTradingModeUnsupported() {
        String message = context.getString(R.string.wallet_history_not_available_for_trading_mode_error);
        view.showHistoryError(message);
        view.hideHistoryChart();
        view.hideLastIncrement();
        view.hideAllTimeIncrement();
        view.hideEnableHistoryButton();
    }

    /**
     * Offers the enable-history button and clears the chart, both increments and any error.
     * reloadBalances uses it when no API key is present and trading is enabled.
     */
    private void showNoHistoryState() {
        view.showEnableHistoryButton();
        view.hideHistoryChart();
        view.hideLastIncrement();
        view.hideAllTimeIncrement();
        view.hideHistoryError();
    }

    /**
     * Shown when restoreWalletHistory reports an error; the backups dialog stays open.
     */
    private void showRestoreBackupError() {
        String errorMessage = context.getString(R.string.hodl_restore_backup_error_text);
        view.showMessage(errorMessage);
    }

    /**
     * Sorts items in place with the comparator named by sortOrder. A null key, a null list or an
     * unrecognised key leaves the current order. Collections.sort is stable, so items with equal
     * values keep their fetch order.
     */
    private void sortItems() {
        if (sortOrder == null || items == null) {
            return;
        }

        if (sortOrder.equalsIgnoreCase("name_top_down")) {
            Collections.sort(items, new NameAscComparator());
        } else if (sortOrder.equalsIgnoreCase("name_down_top")) {
            Collections.sort(items, new NameDescComparator());
        } else if (sortOrder.equalsIgnoreCase("price_top_down")) {
            Collections.sort(items, new PriceDescComparator());
        } else if (sortOrder.equalsIgnoreCase("price_down_top")) {
            Collections.sort(items, new PriceAscComparator());
        } else if (sortOrder.equalsIgnoreCase("holdings_top_down")) {
            Collections.sort(items, new HoldingsDescComparator());
        } else if (sortOrder.equalsIgnoreCase("holdings_down_top")) {
            Collections.sort(items, new HoldingsAscComparator());
        }
    }

    /**
     * Flips the flag, updates the view, persists the new period and logs an analytics event. Both
     * callers reach it only while history is enabled for the mode.
     */
    private void toggleAllTime() {
        allTimeChart = !allTimeChart;
        view.setAllTimeSelected(allTimeChart);

        String timePeriod;
        if (allTimeChart) {
            timePeriod = "ALL_TIME";
        } else {
            timePeriod = "LAST";
        }

        userSettings.setHistoryIncrementMode(timePeriod);

        AnalyticsEvents.logSimpleEvent(context, "wallet_history_toggle_increment");
    }

    /**
     * The two unsupported modes return first. Otherwise the section depends on tradingEnabled and
     * virtualMode, and, for a real trading account, on login plus the per-mode history switch.
     * Example: trading enabled, not virtual, logged in, history on and allTimeChart false shows
     * the chart with the last-increment label.
     */
    private void updateHistoryVisibility() {
        if (tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
            showTradingModeUnsupported();
            return;
        }

        if (tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
            showTradingModeUnsupported();
            return;
        }

        if (tradingEnabled && !virtualMode) {
            view.showHistoryContainer();
            view.showHistoryActions();

            boolean isHistoryActive = walletRepository.isHistoryEnabled(tradingMode);
            view.updateHistoryTitle();

            if (userSettings.isUserLogged() && isHistoryActive) {
                view.hideEnableHistoryButton();
                if (allTimeChart) {
                    view.showAllTimeIncrement();
                    view.hideLastIncrement();
                } else {
                    view.showLastIncrement();
                    view.hideAllTimeIncrement();
                }

                view.showHistoryChart();
            } else {
                view.showEnableHistoryButton();
                view.hideHistoryChart();
                view.hideLastIncrement();
                view.hideAllTimeIncrement();
            }

        } else {
            // Virtual or non-trading accounts keep the container only when trading is enabled, and
            // the history actions are always hidden.
            if (tradingEnabled) {
                view.showHistoryContainer();
            }

            view.hideHistoryActions();
        }
    }

    /**
     * The result depends only on tradingEnabled and virtualMode: false when both are unset, true
     * otherwise. Callers pass it to the view as the visibility flag for an extra control, named
     * isFuturesActive, showDeposit or isAddVisible at the call sites.
     */
    private boolean isBalanceVisibleFor(String tradingMode) {
        if (!tradingEnabled && !virtualMode) {
            tradingMode.equalsIgnoreCase("FUTURES");
            return false;
        }
        return true;
    }

    /**
     * Asks the view to refresh both the balance header and the list header; every mode reaches the
     * same two calls, so the wording is left to the view.
     */
    private void updateHeaderTitles() {
        if (!tradingMode.equalsIgnoreCase("MARGIN")
                && !tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
            view.updateBalanceHeader();
        } else {
            view.updateBalanceHeader();
        }

        if (!tradingMode.equalsIgnoreCase("FUTURES")) {
            view.updateListHeader();
        } else {
            view.updateListHeader();
        }
    }

    /**
     * Hands the sorted list and the key to the view so it can mark the active sort. Callers run
     * sortItems first.
     */
    private void notifyItemsChanged() {
        view.updateSortedItems(items, sortOrder);
    }

    /**
     * Fetches the history backups for the current mode into the backups dialog and shows the empty
     * state for a null or empty list. The progress dialog is hidden on every result. Called from
     * onBackupsClick after the dialog opens.
     */
    private void loadExchangeBalances() {
        view.showProgressDialog();
        walletRepository.fetchBackups(tradingMode, new ArrayListOnlyCallback3() {
            @Override
            public void onResult(ArrayList newBalances) {
                view.setBackups(newBalances);
                if (newBalances == null || newBalances.isEmpty()) {
                    view.showNoBackups();
                } else {
                    view.showBackupsList();
                }
                view.hideProgressDialog();
            }
        });
    }

    /**
     * Completion hook passed through the loaders and processBalanceResponse. It receives the
     * GenericError from the fetch or the enrichment, which is null on success and can also be null
     * when a fetch returned no balance list. Null is accepted as the hook itself wherever one is
     * taken.
     */
    public interface ResultCallback {
        void onResult(GenericError genericError);
    }

    /**
     * Reloads the real wallet for tradingMode without checking loading5 or virtualMode. The totals
     * are zeroed first, so a failed load leaves zero rather than older totals for the history
     * point.
     */
    private void refreshBalances() {
        totalBalance = 0;
        totalBtcBalance = 0;
        boolean userLogged = userSettings.isUserLogged();
        boolean isHistoryActive = walletRepository.isHistoryEnabled(tradingMode);

        ResultCallback queueCallback = null;

        // The history follow-up is built only when trading, the mode's history switch and login
        // are all on; otherwise null is passed and the loaders skip it. tradingEnabled and
        // virtualMode are read again when the follow-up runs, not when it is built.
        if (tradingEnabled && isHistoryActive && userLogged) {
            queueCallback = new ResultCallback() {
                @Override
                public void onResult(GenericError genericError) {
                    // On this path the deposit button appears only through the follow-up, and only
                    // if the app setting allows deposits.
                    if (AppSettings.getInstance(context).isDepositEnabled()) {
                        view.showDepositButton();
                    }
                    if (tradingEnabled && !virtualMode) {
                        // A failed load shows the chart error and skips the history fetch, whose
                        // live point would otherwise carry the zeroed totals.
                        if (genericError != null) {
                            showChartError();
                        } else {
                            loadWalletHistory();
                        }
                    }
                }
            };
        }

        // Load data based on trading mode
        if (tradingMode.equalsIgnoreCase("EXCHANGE")) {
            // Each mode has its own loader. A mode outside these five loads nothing, and the
            // follow-up never runs.
            loadExchangeWallet(queueCallback);
        } else if (tradingMode.equalsIgnoreCase("MARGIN")) {
            loadMarginWallet(queueCallback);
        } else if (tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
            loadIsolatedMarginWallet(queueCallback);
        } else if (tradingMode.equalsIgnoreCase("FUTURES")) {
            loadFuturesWallet(queueCallback);
        } else if (tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
            loadFuturesCoinWallet(queueCallback);
        }
    }

    /**
     * Second stage after a loader: walletRepository.refreshBalanceWith enriches the response, then
     * this sums the crypto and fiat values, sorts items and renders through the view call for
     * virtualMode or tradingMode. balanceTradingMode only goes to the repository, while rendering
     * follows the fields, so a virtual load passes EXCHANGE and is drawn by the virtual branch
     * only while virtualMode is set.
     */
    private void processBalanceResponse(GenericBalanceResponse balanceResponse, String balanceTradingMode, ResultCallback queueCallback) {
        // Nothing to process without balances
        if (balanceResponse == null || balanceResponse.getBalances() == null) {
            // With no response or no list the follow-up still runs with no error, so whatever
            // waits on it continues.
            if (queueCallback != null) {
                queueCallback.onResult(null);
            }
            return;
        }

        // Keep a reference to the balances to process
        final ArrayList<CurrencyBalanceItem> balances = balanceResponse.getBalances();

        // The pre-enrichment list was captured above so the failure branch can still total the raw
        // balances when the enriched response is missing.
        walletRepository.refreshBalanceWith(balanceResponse, balanceTradingMode, new GenericBalanceCallback() {
            @Override
            public void onResult(final GenericBalanceResponse response, GenericError genericError) {
                if (view == null || destroyed) {
                    return;
                }

                // Get selected base currency
                final String baseCurrency = walletRepository.getBaseCurrency();
                // Get base currency symbol
                final String baseCurrencySymbol = userSettings.getCurrencySymbol(baseCurrency);

                // Failure branch: the totals come from the raw balances and the fiat figure is
                // passed as -1. Example: raw balances of 0.5 and 1.5 give a total of 2.0 with no
                // fiat value. Unlike the success branch it neither updates totalBalance nor sorts.
                if (response == null || genericError != null) {
                    view.hideLoading();
                    double balanceTotal = 0;
                    if (balances != null) {
                        for (CurrencyBalanceItem crypto : balances) {
                            balanceTotal = balanceTotal + crypto.getBalanceCrypto();
                        }
                    }

                    if (virtualMode) {
                        view.showVirtualBalance(balances,
                                balanceTotal, -1,
                                baseCurrencySymbol,
                                0, 0, true);
                    } else if (tradingMode.equalsIgnoreCase("EXCHANGE")) {
                        final boolean isFuturesActive = isBalanceVisibleFor(tradingMode);
                        view.showExchangeBalance(items,
                                balanceTotal, -1,
                                baseCurrencySymbol,
                                isFuturesActive);
                    } else if (tradingMode.equalsIgnoreCase("MARGIN")) {
                        // Margin modes render only when the loader stored a response. A total
                        // asset of zero is replaced by the summed balances before rendering.
                        if (marginBalance != null) {
                            if (marginBalance.getTotalAssetOfBtc() == 0) {
                                marginBalance.setTotalAssetOfBtc(balanceTotal);
                            }
                            final double fiatBalance = -1;

                            renderIsolatedMarginBalance(marginBalance, fiatBalance, baseCurrencySymbol, true);
                        }
                    } else if (tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
                        if (marginBalance != null) {
                            if (marginBalance.getTotalAssetOfBtc() == 0) {
                                marginBalance.setTotalAssetOfBtc(balanceTotal);
                            }
                            final double fiatBalance = -1;
                            renderMarginBalance(marginBalance, fiatBalance, baseCurrencySymbol, true);
                        }
                    } else if (tradingMode.equalsIgnoreCase("FUTURES")) {
                        if (futuresBalance != null) {
                            final boolean isFuturesActive = isBalanceVisibleFor(tradingMode);
                            final double fiatBalance = -1;
                            renderFuturesCoinBalance(futuresBalance, fiatBalance, baseCurrencySymbol, isFuturesActive);
                        }
                    } else if (tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
                        if (futuresBalance != null) {
                            final boolean isFuturesActive = isBalanceVisibleFor(tradingMode);
                            final double fiatBalance = -1;
                            renderFuturesBalance(futuresBalance, fiatBalance, baseCurrencySymbol, isFuturesActive);
                        }
                    }
                    view.hideLoading();

                    // The follow-up receives the enrichment error, or null when only the response
                    // was missing.
                    if (queueCallback != null) {
                        queueCallback.onResult(genericError);
                    }
                } else {
                    // Success branch. Null balances keep the crypto total at 0 and the fiat total
                    // at -1. Otherwise entries are summed, null items are skipped, and fiat values
                    // of -1 are left out of the fiat sum. Example: crypto 0.5 and 1.5 with fiat
                    // 100 and -1 give totals of 2.0 and 100.
                    ArrayList newBalances = response.getBalances();

                    double totalCryptoValue = 0;
                    double totalFiatValue = -1;

                    if (newBalances != null) {
                        totalCryptoValue = 0;
                        totalFiatValue = 0;

                        for (CurrencyBalanceItem crypto : (ArrayList<CurrencyBalanceItem>) newBalances) {
                            if (crypto != null) {
                                totalCryptoValue += crypto.getBalanceCrypto();
                                if (crypto.getBalanceFiat() != -1) {
                                    totalFiatValue += crypto.getBalanceFiat();
                                }
                            }
                        }
                    }

                    // Stored for loadWalletHistory, which appends them as the latest chart point.
                    totalBalance = totalCryptoValue;
                    totalBtcBalance = totalFiatValue;

                    // Sort items based on received data
                    sortItems();

                    // Virtual returns are the new crypto total minus the repository's
                    // stored-balance sum; for example, 2.0 against 1.5 shows 0.5. The repository's
                    // last sync time goes to the view alongside it.
                    if (virtualMode) {
                        double initialBalance = walletRepository.sumStoredBalances();
                        double returns = totalCryptoValue - initialBalance;
                        long lastSync = walletRepository.getLastSyncTime();
                        final boolean showDeposit = isBalanceVisibleFor(tradingMode);
                        view.showVirtualBalance(items,
                                totalCryptoValue, totalFiatValue,
                                baseCurrencySymbol,
                                returns, lastSync, showDeposit);
                    } else if (tradingMode.equalsIgnoreCase("EXCHANGE")) {
                        final boolean isFuturesActive = isBalanceVisibleFor(tradingMode);
                        view.showExchangeBalance(
                                items,
                                totalCryptoValue,
                                totalFiatValue,
                                baseCurrencySymbol,
                                isFuturesActive);
                    } else if (tradingMode.equalsIgnoreCase("MARGIN")) {
                        if (marginBalance != null) {
                            // The enriched list is written back into the stored margin response,
                            // so the view renders the same entries that were totalled.
                            marginBalance.setBalances(newBalances);
                            if (marginBalance.getTotalAssetOfBtc() == 0) {
                                marginBalance.setTotalAssetOfBtc(totalCryptoValue);
                            }
                            final double fiatBalance = totalFiatValue;
                            // Liability and net asset are converted as a two-item list, and the
                            // results are read back in the same order: index 0 is liability, index
                            // 1 is net. With fewer than two results the fiat fields keep their
                            // previous values and the balance still renders.
                            ArrayList valuesToConvert = new ArrayList();
                            valuesToConvert.add(marginBalance.getTotalLiabilityOfBtc());
                            valuesToConvert.add(marginBalance.getTotalNetAssetOfBtc());

                            walletRepository.convertWithTicker(valuesToConvert, new ArrayListOnlyCallback2() {
                                @Override
                                public void onResult(ArrayList results) {
                                    if (results != null && results.size() >= 2) {
                                        double liability = (Double) results.get(0);
                                        double net = (Double) results.get(1);
                                        marginBalance.setTotalLiabilityOfBtcFiat(liability);
                                        marginBalance.setTotalNetAssetOfBtcFiat(net);
                                    }
                                    renderIsolatedMarginBalance(marginBalance, fiatBalance, baseCurrencySymbol, true);
                                }
                            });
                        }
                    } else if (tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
                        if (marginBalance != null) {
                            marginBalance.setBalances(newBalances);
                            if (marginBalance.getTotalAssetOfBtc() == 0) {
                                marginBalance.setTotalAssetOfBtc(totalCryptoValue);
                            }
                            final double fiatBalance = totalFiatValue;

                            ArrayList valuesToConvert = new ArrayList();
                            valuesToConvert.add(marginBalance.getTotalLiabilityOfBtc());
                            valuesToConvert.add(marginBalance.getTotalNetAssetOfBtc());

                            walletRepository.convertWithTicker(valuesToConvert, new ArrayListOnlyCallback2() {
                                @Override
                                public void onResult(ArrayList results) {
                                    if (results != null && results.size() >= 2) {
                                        double liability = (Double) results.get(0);
                                        double net = (Double) results.get(1);
                                        marginBalance.setTotalLiabilityOfBtcFiat(liability);
                                        marginBalance.setTotalNetAssetOfBtcFiat(net);
                                    }
                                    renderMarginBalance(marginBalance, fiatBalance, baseCurrencySymbol, true);
                                }
                            });
                        }
                    } else if (tradingMode.equalsIgnoreCase("FUTURES")) {
                        if (futuresBalance != null) {
                            // FUTURES renders through renderFuturesCoinBalance, which calls
                            // showFuturesBalance; FUT_COIN_M below goes through
                            // renderFuturesBalance and showCoinFuturesBalance.
                            futuresBalance.setBalances(newBalances);
                            final boolean isFuturesActive = isBalanceVisibleFor(tradingMode);
                            final double fiatBalance = totalFiatValue;
                            renderFuturesCoinBalance(futuresBalance, fiatBalance, baseCurrencySymbol, isFuturesActive);
                        }
                    } else if (tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
                        if (futuresBalance != null) {
                            futuresBalance.setBalances(newBalances);
                            final boolean isFuturesActive = isBalanceVisibleFor(tradingMode);
                            final double fiatBalance = totalFiatValue;
                            renderFuturesBalance(futuresBalance, fiatBalance, baseCurrencySymbol, isFuturesActive);
                        }
                    }
                    // Loading is hidden and the follow-up runs right after the dispatch. For the
                    // margin modes the view call itself happens inside the conversion callback.
                    view.hideLoading();

                    // If we need execute a queue callback
                    if (queueCallback != null) {
                        queueCallback.onResult(null);
                    }
                }
            }
        });
    }

    /**
     * Fetches exchange balances and sorts the outcome into three cases. An empty list shows zero
     * totals plus the empty message, a filled list goes to processBalanceResponse, and an error or
     * missing list shows zero totals plus an error. The other loaders follow this shape; their
     * comments note where they differ.
     */
    private void loadExchangeWallet(ResultCallback queueCallback) {
        // Clean view
        view.clearBalances();
        view.hideError();
        view.hideEmptyMessage();
        view.showLoading();
        // Register that we are loading data so reloadBalances don't call us again until we finish
        loading5 = true;
        // hasData is cleared until the callback confirms that a list arrived.
        hasData = false;

        // Delete old items
        items.clear();

        // Call fetchExchangeBalanceDefault
        walletRepository.fetchExchangeBalanceDefault(true, new ExchangeBalanceCallback() {
            // The callback replaces exchangeBalance and items wholesale, so whichever result
            // arrives last decides what the screen shows.
            @Override
            public void onResult(ExchangeBalanceResponse response, GenericError genericError) {
                // Skip if the view is gone or the presenter was destroyed
                if (view == null || destroyed) {
                    // loading5 is cleared even when the result is dropped; otherwise every later
                    // reloadBalances call would return early.
                    loading5 = false;
                    return;
                }

                // Remove old items
                items.clear();

                // Keep a reference to received data
                exchangeBalance = response;
                // A null response is treated like a missing list and falls into the error branch.
                ArrayList balances = response != null ? response.getBalances() : null;

                if (genericError == null && balances != null) {
                    // An empty but non-null list still counts as data for the history handlers.
                    hasData = true;

                    if (balances.isEmpty()) {
                        final String baseCurrency = walletRepository.getBaseCurrency();
                        final String baseCurrencySymbol = userSettings.getCurrencySymbol(baseCurrency);
                        final boolean isFuturesActive2 = isBalanceVisibleFor(tradingMode);
                        // Zero totals are rendered so the header replaces any earlier figures, and
                        // the follow-up then runs with no error. For cloneVirtualWallet this means
                        // the virtual wallet is cleared and nothing is copied into it.
                        view.showExchangeBalance(new ArrayList(),
                                0, 0,
                                baseCurrencySymbol,
                                isFuturesActive2);

                        showNoCurrencies();
                        view.hideLoading();
                        view.hideZeroBalancesToggle();

                        if (queueCallback != null) {
                            queueCallback.onResult(null);
                        }
                    } else {
                        view.hideEmptyMessage();
                        // items is filled before processBalanceResponse, whose sort and render
                        // steps read it.
                        items.addAll(balances);

                        // Process response and get BTC vs fiat data
                        processBalanceResponse(response, tradingMode, queueCallback);

                        // The zero-balance toggle appears only in advanced mode.
                        if (!simpleChart) {
                            view.showZeroBalancesToggle(zeroBalancesHidden);
                        }
                    }
                } else {
                    hasData = false;
                    // If an error occurs
                    final String baseCurrency = walletRepository.getBaseCurrency();
                    final String baseCurrencySymbol = userSettings.getCurrencySymbol(baseCurrency);
                    // The error branch renders zero totals with the extra control hidden.
                    view.showExchangeBalance(new ArrayList(),
                            0, 0,
                            baseCurrencySymbol,
                            false);

                    view.hideLoading();
                    if (genericError != null) {
                        if (genericError.getErrorCode() != null) {
                            // These three codes show the server's message as it is, after logging
                            // it through showActivityToast. Any other code goes through showError,
                            // which may replace the message with the connectivity or API-key text.
                            if (genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429")
                                    || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503")
                                    || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                showActivityToast(genericError.getErrorMessage());
                                view.showErrorMessage(genericError.getErrorMessage());
                            } else {
                                showError(genericError.getErrorMessage());
                            }
                        } else {
                            // A null code, or a missing list with no error, falls back to
                            // showError with an empty message, which gives the connection, API-key
                            // or generic text.
                            showError("");
                        }
                    } else {
                        showError("");
                    }

                    // Any zero-balance filter is dropped and its toggle hidden, as there is
                    // nothing left to filter.
                    resetHoldingsView();
                    view.hideZeroBalancesToggle();

                    // The chart error is shown only in the same case in which
                    // updateHistoryVisibility shows the history actions.
                    if (tradingEnabled && !virtualMode) {
                        showChartError();
                    }
                    if (queueCallback != null) {
                        // The error passed on may be null when the response lacked a list.
                        queueCallback.onResult(genericError);
                    }
                }
                loading5 = false;
            }
        });
    }

    /**
     * Same flow as loadExchangeWallet for FUTURES, using fetchFuturesBalanceDefault and rendering
     * through renderFuturesCoinBalance. The response is stored in futuresBalance, which
     * processBalanceResponse later updates.
     */
    private void loadFuturesWallet(ResultCallback queueCallback) {
        // Clean view
        view.clearBalances();
        view.hideError();
        view.hideEmptyMessage();
        view.showLoading();
        // Register that we are loading data so reloadBalances don't call us again until we finish
        loading5 = true;
        hasData = false;

        // Delete old items
        items.clear();

        // Call fetchFuturesBalanceDefault
        walletRepository.fetchFuturesBalanceDefault(true, new FuturesBalanceCallback() {
            @Override
            public void onResult(FuturesBalanceResponse response, GenericError genericError) {
                // Skip if the view is gone or the presenter was destroyed
                if (view == null || destroyed) {
                    loading5 = false;
                    return;
                }

                // Remove old items
                items.clear();

                // Keep a reference to received data
                futuresBalance = response;
                ArrayList balances = response != null ? response.getBalances() : null;

                if (genericError == null && balances != null) {
                    hasData = true;

                    if (balances.isEmpty()) {
                        final String baseCurrency = walletRepository.getBaseCurrency();
                        final String baseCurrencySymbol = userSettings.getCurrencySymbol(baseCurrency);
                        final boolean isFuturesActive = isBalanceVisibleFor(tradingMode);
                        renderFuturesCoinBalance(response, 0, baseCurrencySymbol, isFuturesActive);

                        showNoCurrencies();
                        view.hideLoading();
                        view.hideZeroBalancesToggle();

                        if (queueCallback != null) {
                            queueCallback.onResult(null);
                        }
                    } else {
                        view.hideEmptyMessage();
                        items.addAll(balances);

                        // Process response and get BTC vs fiat data
                        processBalanceResponse(response, tradingMode, queueCallback);

                        if (!simpleChart) {
                            view.showZeroBalancesToggle(zeroBalancesHidden);
                        }
                    }
                } else {
                    hasData = false;
                    // If an error occurs
                    final String baseCurrency = walletRepository.getBaseCurrency();
                    final String baseCurrencySymbol = userSettings.getCurrencySymbol(baseCurrency);
                    // On error the futures view gets a null response with zero fiat and the
                    // control hidden.
                    renderFuturesCoinBalance(null, 0, baseCurrencySymbol, false);

                    view.hideLoading();
                    if (genericError != null) {
                        if (genericError.getErrorCode() != null) {
                            if (genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429")
                                    || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503")
                                    || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                showActivityToast(genericError.getErrorMessage());
                                view.showErrorMessage(genericError.getErrorMessage());
                            } else {
                                showError(genericError.getErrorMessage());
                            }
                        } else {
                            showError("");
                        }
                    } else {
                        showError("");
                    }

                    resetHoldingsView();
                    view.hideZeroBalancesToggle();

                    if (tradingEnabled && !virtualMode) {
                        showChartError();
                    }
                    if (queueCallback != null) {
                        queueCallback.onResult(genericError);
                    }
                }
                loading5 = false;
            }
        });
    }

    /**
     * Same flow for FUT_COIN_M, using fetchFuturesUsdcBalanceDefault and renderFuturesBalance. It
     * shares futuresBalance with the FUTURES loader.
     */
    private void loadFuturesCoinWallet(ResultCallback queueCallback) {
        // Clean view
        view.clearBalances();
        view.hideError();
        view.hideEmptyMessage();
        view.showLoading();
        // Register that we are loading data so reloadBalances don't call us again until we finish
        loading5 = true;
        hasData = false;

        // Delete old items
        items.clear();

        // Call fetchFuturesUsdcBalanceDefault
        walletRepository.fetchFuturesUsdcBalanceDefault(true, new FuturesBalanceCallback() {
            @Override
            public void onResult(FuturesBalanceResponse response, GenericError genericError) {
                // Skip if the view is gone or the presenter was destroyed
                if (view == null || destroyed) {
                    loading5 = false;
                    return;
                }

                // Remove old items
                items.clear();

                // Keep a reference to received data
                futuresBalance = response;
                ArrayList balances = response != null ? response.getBalances() : null;

                if (genericError == null && balances != null) {
                    hasData = true;

                    if (balances.isEmpty()) {
                        final String baseCurrency = walletRepository.getBaseCurrency();
                        final String baseCurrencySymbol = userSettings.getCurrencySymbol(baseCurrency);
                        final boolean isFuturesActive = isBalanceVisibleFor(tradingMode);
                        renderFuturesBalance(response, 0, baseCurrencySymbol, isFuturesActive);

                        showNoCurrencies();
                        view.hideLoading();
                        view.hideZeroBalancesToggle();

                        if (queueCallback != null) {
                            queueCallback.onResult(null);
                        }
                    } else {
                        view.hideEmptyMessage();
                        items.addAll(balances);

                        // Process response and get BTC vs fiat data
                        processBalanceResponse(response, tradingMode, queueCallback);

                        if (!simpleChart) {
                            view.showZeroBalancesToggle(zeroBalancesHidden);
                        }
                    }
                } else {
                    hasData = false;
                    // If an error occurs
                    final String baseCurrency = walletRepository.getBaseCurrency();
                    final String baseCurrencySymbol = userSettings.getCurrencySymbol(baseCurrency);
                    renderFuturesBalance(null, 0, baseCurrencySymbol, false);

                    view.hideLoading();
                    if (genericError != null) {
                        if (genericError.getErrorCode() != null) {
                            if (genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429")
                                    || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503")
                                    || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                showActivityToast(genericError.getErrorMessage());
                                view.showErrorMessage(genericError.getErrorMessage());
                            } else {
                                showError(genericError.getErrorMessage());
                            }
                        } else {
                            showError("");
                        }
                    } else {
                        showError("");
                    }

                    resetHoldingsView();
                    view.hideZeroBalancesToggle();

                    if (tradingEnabled && !virtualMode) {
                        showChartError();
                    }
                    if (queueCallback != null) {
                        queueCallback.onResult(genericError);
                    }
                }
                loading5 = false;
            }
        });
    }

    /**
     * Load user margin wallet.
     *
     * @param queueCallback Will be invoked when margin balance loaded, null is valid.
     */
    private void loadMarginWallet(ResultCallback queueCallback) {
        // Clean view
        view.clearBalances();
        view.hideError();
        view.hideEmptyMessage();
        view.showLoading();
        // Register that we are loading data so reloadBalances don't call us again until we finish
        loading5 = true;
        hasData = false;

        // Delete old items
        items.clear();

        // Call fetchMarginBalanceWithFlag
        walletRepository.fetchMarginBalanceWithFlag(true, !simpleChart, new MarginBalanceCallback() {
            // The second flag passed to fetchMarginBalanceWithFlag is the inverse of simpleChart,
            // so it is true in advanced mode and false in simple mode. Results render through
            // renderIsolatedMarginBalance, which picks the reduced or full margin view.
            @Override
            public void onResult(MarginBalanceResponse response, GenericError genericError) {
                // Skip if the view is gone or the presenter was destroyed
                if (view == null || destroyed) {
                    loading5 = false;
                    return;
                }

                // Remove old items
                items.clear();

                // Keep a reference to received data
                marginBalance = response;
                ArrayList balances = response != null ? response.getBalances() : null;

                if (genericError == null && balances != null) {
                    hasData = true;

                    if (balances.isEmpty()) {

                        final String baseCurrency = walletRepository.getBaseCurrency();
                        final String baseCurrencySymbol = userSettings.getCurrencySymbol(baseCurrency);
                        final double fiatBalance = 0;

                        // With an empty list the margin header still renders, with a zero fiat
                        // balance and the control shown.
                        renderIsolatedMarginBalance(response, fiatBalance, baseCurrencySymbol, true);

                        showNoCurrencies();
                        view.hideLoading();
                        view.hideZeroBalancesToggle();

                        if (queueCallback != null) {
                            queueCallback.onResult(null);
                        }
                    } else {
                        view.hideEmptyMessage();
                        items.addAll(balances);

                        // Process response and get BTC vs fiat data
                        processBalanceResponse(response, tradingMode, queueCallback);

                        if (!simpleChart) {
                            view.showZeroBalancesToggle(zeroBalancesHidden);
                        }
                    }
                } else {
                    hasData = false;
                    // If an error occurs
                    final String baseCurrency = walletRepository.getBaseCurrency();
                    final String baseCurrencySymbol = userSettings.getCurrencySymbol(baseCurrency);
                    final double fiatBalance = 0;

                    // On error the response, which may be null, is still passed to the margin
                    // view, with the control flag false.
                    renderIsolatedMarginBalance(response, fiatBalance, baseCurrencySymbol, false);
                    view.hideLoading();
                    if (genericError != null) {
                        if (genericError.getErrorCode() != null) {
                            if (genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429")
                                    || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503")
                                    || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                showActivityToast(genericError.getErrorMessage());
                                view.showErrorMessage(genericError.getErrorMessage());
                            } else {
                                showError(genericError.getErrorMessage());
                            }
                        } else {
                            showError("");
                        }
                    } else {
                        showError("");
                    }

                    resetHoldingsView();
                    view.hideZeroBalancesToggle();

                    if (tradingEnabled && !virtualMode) {
                        showChartError();
                    }
                    if (queueCallback != null) {
                        queueCallback.onResult(genericError);
                    }
                }
                loading5 = false;
            }
        });
    }

    /**
     * Load isolated margin wallet.
     *
     * @param queueCallback Will be invoked when isolated margin balance loaded, null is valid.
     */
    private void loadIsolatedMarginWallet(ResultCallback queueCallback) {
        // Clean view
        view.clearBalances();
        view.hideError();
        view.hideEmptyMessage();
        view.showLoading();
        // Register that we are loading data so reloadBalances don't call us again until we finish
        loading5 = true;
        hasData = false;

        // Delete old items
        items.clear();

        // Call fetchIsolatedMarginBalanceDefault
        walletRepository.fetchIsolatedMarginBalanceDefault(true, new MarginBalanceCallback() {
            // Isolated margin shares marginBalance with the MARGIN loader and renders through
            // renderMarginBalance, which calls showIsolatedMarginBalance.
            @Override
            public void onResult(MarginBalanceResponse response, GenericError genericError) {
                // Skip if the view is gone or the presenter was destroyed
                if (view == null || destroyed) {
                    loading5 = false;
                    return;
                }

                // Remove old items
                items.clear();

                // Keep a reference to received data
                marginBalance = response;
                ArrayList balances = response != null ? response.getBalances() : null;

                if (genericError == null && balances != null) {
                    hasData = true;

                    if (balances.isEmpty()) {

                        final String baseCurrency = walletRepository.getBaseCurrency();
                        final String baseCurrencySymbol = userSettings.getCurrencySymbol(baseCurrency);
                        final double fiatBalance = 0;
                        renderMarginBalance(response, fiatBalance, baseCurrencySymbol, true);

                        showNoCurrencies();
                        view.hideLoading();
                        view.hideZeroBalancesToggle();

                        if (queueCallback != null) {
                            queueCallback.onResult(null);
                        }
                    } else {
                        view.hideEmptyMessage();
                        items.addAll(balances);

                        // Process response and get BTC vs fiat data
                        processBalanceResponse(response, tradingMode, queueCallback);
                        // Unlike the other loaders, this mode hides the zero-balance toggle even
                        // when balances arrived; reloadBalances also skips showing the toggle for
                        // MARGIN_ISO.
                        view.hideZeroBalancesToggle();
                    }
                } else {
                    hasData = false;
                    // If an error occurs
                    final String baseCurrency = walletRepository.getBaseCurrency();
                    final String baseCurrencySymbol = userSettings.getCurrencySymbol(baseCurrency);
                    final double fiatBalance = 0;

                    renderMarginBalance(response, fiatBalance, baseCurrencySymbol, false);

                    view.hideLoading();
                    if (genericError != null) {
                        if (genericError.getErrorCode() != null) {
                            if (genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429")
                                    || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503")
                                    || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                showActivityToast(genericError.getErrorMessage());
                                view.showErrorMessage(genericError.getErrorMessage());
                            } else {
                                showError(genericError.getErrorMessage());
                            }
                        } else {
                            showError("");
                        }
                    } else {
                        showError("");
                    }

                    // No chart error is shown here, since updateHistoryVisibility already marks
                    // history as unsupported for this mode.
                    resetHoldingsView();
                    view.hideZeroBalancesToggle();

                    if (queueCallback != null) {
                        queueCallback.onResult(genericError);
                    }
                }
                loading5 = false;
            }
        });
    }

    /**
     * Used for FUT_COIN_M; it forwards to showCoinFuturesBalance with the flag as the add-control
     * visibility.
     */
    private void renderFuturesBalance(FuturesBalanceResponse response, double fiatBalance,
                                      String baseCurrencySymbol, boolean isFuturesActive) {
        final boolean isAddVisible = isFuturesActive;
        view.showCoinFuturesBalance(response,
                fiatBalance,
                baseCurrencySymbol,
                isAddVisible);
    }

    /**
     * Used for FUTURES; it forwards to showFuturesBalance with the flag as the add-control
     * visibility.
     */
    private void renderFuturesCoinBalance(FuturesBalanceResponse response, double fiatBalance,
                                          String baseCurrencySymbol, boolean isFuturesActive) {
        final boolean isAddVisible = isFuturesActive;
        view.showFuturesBalance(response,
                fiatBalance,
                baseCurrencySymbol,
                isAddVisible);
    }

    /**
     * Used for MARGIN_ISO; it forwards to showIsolatedMarginBalance unchanged.
     */
    private void renderMarginBalance(MarginBalanceResponse response, double fiatBalance,
                                     String baseCurrencySymbol, boolean isFuturesActive) {
        view.showIsolatedMarginBalance(response,
                fiatBalance,
                baseCurrencySymbol,
                isFuturesActive);
    }

    /**
     * Used for MARGIN; simpleChart chooses between the reduced and the full margin view.
     */
    private void renderIsolatedMarginBalance(MarginBalanceResponse response, double fiatBalance,
                                             String baseCurrencySymbol, boolean isFuturesActive) {
        if (simpleChart) {
            view.showSimpleMarginBalance(response, fiatBalance,
                    baseCurrencySymbol,
                    isFuturesActive);
        } else {
            view.showMarginBalance(response, fiatBalance,
                    baseCurrencySymbol,
                    isFuturesActive);
        }
    }

    /**
     * Virtual variant of the loader. It leaves hasData untouched, uses the no-virtual-currencies
     * message for an empty wallet, and on error neither resets the holdings view nor shows a chart
     * error. Its filled path enriches the response as EXCHANGE.
     */
    private void loadVirtualWallet(ResultCallback queueCallback) {
        // Clean view
        view.clearBalances();
        view.hideError();
        view.hideEmptyMessage();
        view.showLoading();
        // Register that we are loading data so reloadBalances don't call us again until we finish
        loading5 = true;

        // Delete old items
        items.clear();

        // Call fetchVirtualBalance
        walletRepository.fetchVirtualBalance(true, new VirtualBalanceCallback() {
            @Override
            public void onResult(VirtualBalanceResponse response, GenericError genericError) {
                // Skip if the view is gone or the presenter was destroyed
                if (view == null || destroyed) {
                    loading5 = false;
                    return;
                }

                // Remove old items
                items.clear();

                // Keep a reference to received data
                virtualBalance = response;
                ArrayList balances = response != null ? response.getBalances() : null;

                if (genericError == null && balances != null) {

                    if (balances.isEmpty()) {
                        final String baseCurrency = walletRepository.getBaseCurrency();
                        final String baseCurrencySymbol = userSettings.getCurrencySymbol(baseCurrency);
                        // An empty virtual wallet renders zero totals, zero returns and a zero
                        // sync time, with the control shown.
                        view.showVirtualBalance(new ArrayList(), 0, 0,
                                baseCurrencySymbol,
                                0, 0, true);

                        showNoVirtualCurrencies();
                        view.hideLoading();

                        if (queueCallback != null) {
                            queueCallback.onResult(null);
                        }
                    } else {
                        view.hideEmptyMessage();
                        items.addAll(balances);

                        // Virtual balances are processed as exchange balances
                        processBalanceResponse(response, "EXCHANGE", queueCallback);
                    }
                } else {
                    final String baseCurrency = walletRepository.getBaseCurrency();
                    final String baseCurrencySymbol = userSettings.getCurrencySymbol(baseCurrency);
                    view.showVirtualBalance(new ArrayList(), 0, 0,
                            baseCurrencySymbol,
                            0, 0, true);

                    view.hideLoading();
                    if (genericError != null) {
                        if (genericError.getErrorCode() != null) {
                            if (genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429")
                                    || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503")
                                    || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                showActivityToast(genericError.getErrorMessage());
                                view.showErrorMessage(genericError.getErrorMessage());
                            } else {
                                showError(genericError.getErrorMessage());
                            }
                        } else {
                            showError("");
                        }
                    } else {
                        showError("");
                    }

                    if (queueCallback != null) {
                        queueCallback.onResult(genericError);
                    }
                }
                loading5 = false;
            }
        });
    }

    /**
     * Shorthand for the toggles, resets and clones that need no follow-up.
     */
    private void loadVirtualBalance() {
        loadVirtualWallet(null);
    }

    /**
     * Restores the chosen backup. On success it reloads through reloadBalances, which honours
     * loading5, and then closes the dialog; on failure it shows only the restore error and leaves
     * the dialog open.
     */
    private void restoreBackupItem(final WalletHistoryBackupItem item) {
        view.showProgressDialog();
        walletRepository.restoreWalletHistory(item, new ErrorOnlyNotifier() {
            @Override
            public void onResult(GenericError error) {
                if (error != null) {
                    view.hideProgressDialog();
                    showRestoreBackupError();
                } else {
                    reloadBalances();
                    view.hideProgressDialog();
                    view.closeBackupsDialog();
                }
            }
        });
    }

    /**
     * Shows the zero-balance toggle in advanced mode and hides it in simple mode.
     */
    private void updateHoldingsView() {
        if (!simpleChart) {
            view.showZeroBalancesToggle(zeroBalancesHidden);
        } else {
            view.hideZeroBalancesToggle();
        }
    }

    /**
     * The virtual switch is offered only when virtual trading is available and no broker is
     * connected. The flag is re-read either way, so hiding the switch does not clear a virtual
     * mode that is already active.
     */
    private void refreshVirtualFlag() {
        boolean brokerConnected = userSettings.isBrokerConnected();
        if (userSettings.isVirtualTradingAvailable() && !brokerConnected) {
            boolean isVirtualActive = userSettings.isVirtualMode();
            view.setVirtualSwitch(isVirtualActive);
        } else {
            view.hideVirtualSwitch();
        }
        this.virtualMode = userSettings.isVirtualMode();
    }

    /**
     * Only shows the confirmation; the reset itself is done by resetVirtualWalletProfits.
     */
    public void showConfirmResetProfits() {
        String messageText = context.getString(R.string.confirm_reset_profits_message);
        view.showResetProfitsConfirmation(messageText);
    }

    public void showConfirmResetWallet() {
        String messageText = context.getString(R.string.confirm_reset_wallet_message);
        view.showResetWalletConfirmation(messageText);
    }

    /**
     * Clears the stored virtual wallet before loading it, so the view renders the cleared state.
     */
    public void resetVirtualWallet() {
        walletRepository.clearVirtualWallet();
        loadVirtualBalance();
        AnalyticsEvents.logSimpleEvent(context, "reset_virtual_wallet");
    }

    public void dismissDialogs() {
        view.closeDialogs();
    }

    /**
     * Resets the repository's history for the mode, reopens the container and fetches the series
     * again, so the chart restarts from the live point.
     */
    public void resetWalletHistory() {
        walletRepository.resetHistory(tradingMode);
        clearWalletHistoryView();
        loadWalletHistory();
        AnalyticsEvents.logSimpleEvent(context, "wallet_history_reset");
    }

    /**
     * Backups need a logged-in user; otherwise only a message is shown and no fetch happens.
     */
    public void onBackupsClick() {
        if (userSettings.isUserLogged()) {
            view.openBackupsDialog();
            loadExchangeBalances();
        } else {
            showBackupNotLoggedError();
        }
    }

    public void onEnableHistoryRequested() {
        view.showEnableHistoryDialog();
    }

    private void clearWalletHistoryView() {
        view.showHistoryContainer();
    }

    private void showBackupNotLoggedError() {
        String errorMessage = context.getString(R.string.hodl_item_backup_not_logged_message);
        view.showMessage(errorMessage);
    }

    // endregion

    // region Adapter

    public void toggleNameSort() {
        // From any non-name key it starts ascending. For example, holdings_top_down becomes
        // name_top_down, and a second press gives name_down_top.
        if (sortOrder.equalsIgnoreCase("name_top_down")) {
            sortOrder = "name_down_top";
        } else {
            sortOrder = "name_top_down";
        }

        sortItems();
        notifyItemsChanged();
    }

    /**
     * From any non-holdings key it returns to the default largest-first order; pressing again
     * gives smallest-first.
     */
    public void toggleHoldingsSort() {
        if (sortOrder.equalsIgnoreCase("holdings_top_down")) {
            sortOrder = "holdings_down_top";
        } else {
            sortOrder = "holdings_top_down";
        }

        sortItems();
        notifyItemsChanged();
    }

    /**
     * Virtual mode takes priority over tradingMode; an unknown mode opens nothing.
     */
    public void openExchangeInfo() {
        if (virtualMode) {
            view.showVirtualInfo();
        } else {
            if (tradingMode.equalsIgnoreCase("EXCHANGE")) {
                view.showExchangeInfo();
            } else if (tradingMode.equalsIgnoreCase("MARGIN")) {
                view.showMarginInfo();
            } else if (tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
                view.showIsolatedMarginInfo();
            } else if (tradingMode.equalsIgnoreCase("FUTURES")) {
                view.showFuturesInfo();
            } else if (tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
                view.showCoinFuturesInfo();
            }
        }
    }

    /**
     * Re-reads the virtual flag before updating the toggle and badge, so the badge follows the
     * stored setting.
     */
    public void refreshLayout() {
        refreshVirtualFlag();
        updateHoldingsView();

        if (virtualMode) {
            activity.showVirtualBadge();
        } else {
            activity.hideVirtualBadge();
        }
    }

    /**
     * Hiding zero balances passes the full items list and the currency symbol to setFilteredItems,
     * so any filtering is up to the view. Showing them again only swaps the lists back.
     */
    public void toggleHoldingsVisibility() {
        zeroBalancesHidden = !zeroBalancesHidden;
        if (zeroBalancesHidden) {
            view.showFilteredList();
            view.hideFullList();

            String selectedCurrency = walletRepository.getBaseCurrency();
            String baseCurrencySymbol = userSettings.getCurrencySymbol(selectedCurrency);
            view.setFilteredItems(items, baseCurrencySymbol);
            view.showZeroBalancesToggle(zeroBalancesHidden);
        } else {
            view.hideFilteredList();
            view.showFullList();
            view.showZeroBalancesToggle(zeroBalancesHidden);
        }
    }

    /**
     * Logs the event, then opens the wallet history screen through openWithdrawDialog.
     */
    public void onShowWalletHistory() {
        AnalyticsEvents.logSimpleEvent(context, "wallet_history_show");
        openWithdrawDialog();
    }

    /**
     * From any non-price key it starts with price_top_down, the highest fiat price first.
     */
    public void togglePriceSort() {
        if (sortOrder.equalsIgnoreCase("price_top_down")) {
            sortOrder = "price_down_top";
        } else {
            sortOrder = "price_top_down";
        }

        sortItems();
        notifyItemsChanged();
    }

    /**
     * Starts the restore, which finishes in its own callback, then logs and navigates to the
     * wallet history screen straight away.
     */
    public void restoreBackup(WalletHistoryBackupItem item) {
        restoreBackupItem(item);
        AnalyticsEvents.logSimpleEvent(context, "wallet_history_restore");
        openWithdrawDialog();
    }

    /**
     * The symbol for the repository's base currency goes with the item, so the details use the
     * same currency as the list.
     */
    public void showCurrencyDetails(CurrencyBalanceItem currencyBalanceItem) {
        String baseCurrency = walletRepository.getBaseCurrency();
        String baseCurrencySymbol = userSettings.getCurrencySymbol(baseCurrency);
        view.showCurrencyDetails(currencyBalanceItem, baseCurrencySymbol);
    }

    /**
     * Both details hooks record the flag and then reload the real wallet through refreshBalances.
     */
    public void onDetailsOpened() {
        refreshPending = true;
        refreshBalances();
    }

    public void onDetailsClosed() {
        refreshPending = false;
        refreshBalances();
    }

    /**
     * Ignored unless history is enabled for the mode, so the persisted period changes only while
     * history is on; onAllTimeToggleClick below behaves the same.
     */
    public void onAllTimeToggle() {
        boolean isHistoryActive = walletRepository.isHistoryEnabled(tradingMode);
        if (isHistoryActive) {
            toggleAllTime();
        }
    }

    /**
     * Unsupported modes return silently, without the analytics event. A logged-in user with data
     * and a key either opens history or is asked to enable it. Without data but with a key, the
     * account is refreshed; on success trading is marked enabled and history is switched on.
     */
    public void onWalletHistoryClick() {
        if (tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
            return;
        }

        if (tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
            return;
        }

        if (userSettings.isUserLogged()) {
            if (hasData && apiKeyManager.hasApiKey()) {
                if (walletRepository.isHistoryEnabled(tradingMode)) {
                    openWithdrawDialog();
                } else {
                    view.showEnableHistoryDialog();
                }
            } else {
                if (apiKeyManager.hasApiKey()) {
                    apiKeyManager.refreshAccountWithCallback(new FlagResultCallback() {
                        @Override
                        public void onResult(boolean success, GenericError genericError) {
                            // The result is dropped when the view is gone.
                            if (view == null) {
                                return;
                            }

                            if (success) {
                                userSettings.setTradingEnabled(tradingMode, true);

                                // Activate the wallet history for that trading mode
                                enableWalletHistory();
                            } else {
                                String errorMessage = context.getString(R.string.wallet_api_key_error);
                                view.showMessage(errorMessage);
                            }
                        }
                    });
                } else {
                    // Without a key, a wallet that did load shows the chart error, and one that
                    // did not shows the API-key error.
                    if (hasData) {
                        String errorMessage = context.getString(R.string.wallet_history_generic_chart_error);
                        view.showMessage(errorMessage);
                    } else {
                        String errorMessage = context.getString(R.string.wallet_api_key_error);
                        view.showMessage(errorMessage);
                    }
                }
            }
        } else {
            String errorMessage = context.getString(R.string.wallet_history_login_error);
            view.showMessage(errorMessage);
        }
        // Logged on every path that gets past the two mode checks.
        AnalyticsEvents.logSimpleEvent(context, "wallet_history_button");
    }

    public void onDepositClick() {
        openDepositDialog();
    }

    /**
     * Same check as onAllTimeToggle: the period flips only while history is enabled for the mode.
     */
    public void onAllTimeToggleClick() {
        boolean isHistoryActive = walletRepository.isHistoryEnabled(tradingMode);
        if (isHistoryActive) {
            toggleAllTime();
        }
    }

    public void openTutorial() {
        AnalyticsEvents.logSimpleEvent(context, "wallet_history_tutorial");
        openPage(2);
    }

    public void onSimpleModeSelected() {
        // simpleChart decides the layout and the toggles: the reduced one in simple mode.
        simpleChart = true;
        // The reload redraws the margin balances in the reduced view, and updateHoldingsView then
        // hides the toggle.
        refreshBalances();
        updateHoldingsView();
    }

    public void openHelpPage() {
        openPage(1);
    }

    /**
     * Switching back reloads with the full view; later loads show the toggle again once balances
     * arrive.
     */
    public void onAdvancedModeSelected() {
        simpleChart = false;
        refreshBalances();
    }

    /**
     * Picks up the mode from settings and resets the header and the holdings filter. Balances
     * reload only when increment is true and the virtual wallet is not active, since the virtual
     * fetch takes no mode.
     */
    public void onTradingModeChanged(boolean increment) {
        this.tradingMode = userSettings.getTradingMode();
        view.clearBalanceHeader();

        if (userSettings.isTradingEnabled()) {
            view.showHistoryContainer();
        }

        resetHoldingsView();

        if (increment && !virtualMode) {
            reloadBalances();
        }
    }

    public void onEmptyAction() {
    }

    /**
     * The menu needs login, loaded data and an API key; the API-key message covers both a missing
     * key and a wallet that has not loaded.
     */
    public void onHistoryLongClick() {
        if (userSettings.isUserLogged()) {
            if (hasData && apiKeyManager.hasApiKey()) {
                view.showHistoryMenu();
            } else {
                String errorMessage = context.getString(R.string.wallet_api_key_error);
                view.showMessage(errorMessage);
            }
        } else {
            String errorMessage = context.getString(R.string.wallet_history_login_error);
            view.showMessage(errorMessage);
        }
    }

    /**
     * Main entry point for a full refresh. The mode flags, headers and virtual switch are updated
     * before the loading5 check, so they stay current even while a load is running; everything
     * after the check runs only when no loader is active.
     */
    public void reloadBalances() {
        virtualMode = userSettings.isVirtualMode();
        view.hideError();
        updateHeaderTitles();
        refreshVirtualFlag();

        if (loading5) {
            return;
        }

        if (!simpleChart && !tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
            view.showZeroBalancesToggle(zeroBalancesHidden);
        }

        // tradingEnabled is refreshed before updateHistoryVisibility and before the loaders, whose
        // error branches and follow-ups read it.
        tradingEnabled = userSettings.isTradingEnabled();
        updateHistoryVisibility();

        // With an API key, either the virtual or the real wallet is loaded. Without one the
        // virtual wallet can still load, but the real wallet is replaced by zero totals and an
        // error.
        if (apiKeyManager.hasApiKey()) {
            if (virtualMode) {
                loadVirtualBalance();
            } else {
                refreshBalances();
            }
        } else {
            if (virtualMode) {
                loadVirtualBalance();
            } else {
                view.hideLoading();
                // With no key present, showError yields the API-key text unless the network is
                // down. Example: network up and no key give the API-key message.
                showError("");
                String baseCurrency = walletRepository.getBaseCurrency();
                String baseCurrencySymbol = userSettings.getCurrencySymbol(baseCurrency);
                final boolean isFuturesActive = isBalanceVisibleFor(tradingMode);
                view.showExchangeBalance(new ArrayList(),
                        0, 0,
                        baseCurrencySymbol,
                        isFuturesActive);
                view.showDepositButton();
                view.hideZeroBalancesToggle();
            }

            // History falls back to the enable button. A connected broker or an unsupported mode
            // then overrides it with its own error, because those calls run last.
            if (tradingEnabled) {
                showNoHistoryState();
            }

            if (userSettings.isBrokerConnected()) {
                showBrokerNotSupportedError();
            } else if (tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
                showTradingModeUnsupported();
            } else if (tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
                showTradingModeUnsupported();
            }
        }
    }

    /**
     * REPAY and BORROW, in openBorrowDialog below, open the same page with a different transaction
     * argument.
     */
    public void openInfoPageRepay() {
        openInfoPage("REPAY");
    }

    /**
     * For logged-in users, flips the stored virtual setting and switches the screen's header,
     * deposit button, switch, badge and futures tab. The margin modes keep the deposit button
     * hidden in the real wallet. History visibility is recomputed whether or not the user is
     * logged in.
     */
    public void toggleVirtualBalance() {
        if (userSettings.isUserLogged()) {
            // The flip starts from the stored setting rather than the field, and the result is
            // written back at once.
            virtualMode = !userSettings.isVirtualMode();
            userSettings.setVirtualMode(virtualMode);
            resetHoldingsView();
            view.clearBalanceHeader();

            if (virtualMode) {
                loadVirtualBalance();
                view.showVirtualHeader();
                view.hideDepositButton();
                AnalyticsEvents.logSimpleEvent(context, "show_virtual_balance");
            } else {
                refreshBalances();
                view.showRealHeader();
                if (tradingMode.equalsIgnoreCase("MARGIN")
                        || tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
                    view.hideDepositButton();
                } else {
                    view.showDepositButton();
                }
            }

            view.setVirtualSwitch(virtualMode);

            if (virtualMode) {
                activity.showVirtualBadge();
                activity.hideFuturesTab();
            } else {
                activity.hideVirtualBadge();
                // The futures tab is shown only for the real wallet in FUTURES mode, as read from
                // settings.
                final boolean isFutures = userSettings.getTradingMode().equalsIgnoreCase("FUTURES");
                if (isFutures) {
                    activity.showFuturesTab();
                } else {
                    activity.hideFuturesTab();
                }
            }
        } else {
            // When the user is not logged in, the switch is forced back off.
            AnalyticsEvents.logSimpleEvent(context, "show_virtual_balance_not_logged");
            view.showLoginRequired();
            view.setVirtualSwitch(false);
        }
        updateHistoryVisibility();
    }

    public void openHelp() {
        openHelpTip();
    }

    /**
     * Chooses the pair to open for a tapped balance: a main currency per mode, then
     * compareMarketDirection decides which side goes first. A return of 1 keeps (currency, main),
     * -1 swaps them, and any other value triggers one retry with the item's trading market; if
     * that retry also returns neither, nothing opens.
     */
    public void onCurrencyClicked(CurrencyBalanceItem currencyClicked) {
        String transactionCurrency = currencyClicked.getCurrency();

        // Items without a currency code are ignored.
        if (transactionCurrency == null || transactionCurrency.isEmpty()) {
            return;
        }

        String transactionOperation;
        // The virtual wallet always trades as EXCHANGE against USD.
        if (virtualMode) {
            transactionOperation = "EXCHANGE";
        } else {
            transactionOperation = tradingMode;
        }

        String transactionMainCurrency;

        if (virtualMode) {
            if (transactionCurrency.equalsIgnoreCase("USD")) {
                transactionMainCurrency = "USD";
            } else {
                transactionMainCurrency = "USD";
            }
        } else {
            // Exchange pairs BTC with USDT and every other coin with BTC; for example, ETH gets
            // main currency BTC.
            if (tradingMode.equalsIgnoreCase("EXCHANGE")) {
                if (transactionCurrency.equalsIgnoreCase("BTC")) {
                    transactionMainCurrency = "USDT";
                } else {
                    transactionMainCurrency = "BTC";
                }
            } else if (tradingMode.equalsIgnoreCase("MARGIN")) {
                if (currencyClicked.isWithTradingMarket()) {
                    transactionMainCurrency = currencyClicked.getTradingMarket();
                } else {
                    if (transactionCurrency.equalsIgnoreCase("USD")) {
                        transactionMainCurrency = "USD";
                    } else {
                        transactionMainCurrency = "USD";
                    }
                }
            } else if (tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
                if (currencyClicked.isWithTradingMarket()) {
                    transactionMainCurrency = currencyClicked.getTradingMarket();
                } else {
                    if (transactionCurrency.equalsIgnoreCase("USD")) {
                        transactionMainCurrency = "USD";
                    } else {
                        transactionMainCurrency = "USD";
                    }
                }
            } else if (tradingMode.equalsIgnoreCase("FUTURES")) {
                // When the item has a trading market, FUTURES maps the currency through
                // getExchangeRate. Otherwise a non-empty market identifier replaces the currency
                // and pairs with BTC, and a plain code pairs BTC with USD and any other coin with
                // BTC.
                if (currencyClicked.isWithTradingMarket()) {
                    transactionCurrency = apiKeyManager.getExchangeRate(transactionCurrency, tradingMode);
                    transactionMainCurrency = currencyClicked.getTradingMarket();
                } else {
                    if (currencyClicked.getMarketIdentifier() != null && !currencyClicked.getMarketIdentifier().isEmpty()) {
                        transactionCurrency = currencyClicked.getMarketIdentifier();
                        transactionMainCurrency = "BTC";
                    } else {
                        if (transactionCurrency.equalsIgnoreCase("BTC")) {
                            transactionMainCurrency = "USD";
                        } else {
                            transactionMainCurrency = "BTC";
                        }
                    }
                }
            } else if (tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
                // FUT_COIN_M appends a perpetual suffix, so BTC becomes BTC(PERP), quoted in USD.
                transactionCurrency = transactionCurrency + "(PERP)";
                transactionMainCurrency = "USD";
            } else {
                transactionMainCurrency = "";
            }
        }

        int isCorrectTradingMarket = walletRepository.compareMarketDirection(transactionMainCurrency,
                transactionCurrency,
                transactionOperation);

        if (isCorrectTradingMarket == 1) {
            openTransferDialog(transactionCurrency, transactionMainCurrency, transactionOperation);
        } else if (isCorrectTradingMarket == -1) {
            openTransferDialog(transactionMainCurrency, transactionCurrency, transactionOperation);
        } else {
            // The retry uses the item's trading market as the main currency and keeps the currency
            // and operation chosen above.
            transactionMainCurrency = currencyClicked.getTradingMarket();
            isCorrectTradingMarket = walletRepository.compareMarketDirection(transactionMainCurrency,
                    transactionCurrency,
                    transactionOperation);
            if (isCorrectTradingMarket == 1) {
                openTransferDialog(transactionCurrency, transactionMainCurrency, transactionOperation);
            } else if (isCorrectTradingMarket == -1) {
                openTransferDialog(transactionMainCurrency, transactionCurrency, transactionOperation);
            }
        }
    }

    public void openBorrowDialog() {
        openInfoPage("BORROW");
    }

    public boolean isBorrowRepayVisible() {
        return userSettings.isBorrowRepaySupported(tradingMode);
    }

    public void showConfirmCloneDialog() {
        String messageText = context.getString(R.string.confirm_clone_real_wallet_message);
        view.showCloneConfirmation(messageText);
    }

    /**
     * Requires an API key. It loads the real exchange wallet, whatever tradingMode is and without
     * checking loading5. In the follow-up, if no error came back, it clears the virtual wallet,
     * copies each item's currency and balance into it, saves the items as initial balances and
     * loads the virtual wallet.
     */
    public void cloneVirtualWallet() {
        if (!apiKeyManager.hasApiKey()) {
            view.showApiKeyRequired();
        } else {
            // Copy the real exchange balances into the virtual wallet
            loadExchangeWallet(new ResultCallback() {
                @Override
                public void onResult(GenericError genericError) {
                    // A failed load leaves the virtual wallet untouched.
                    if (genericError != null) {
                        return;
                    }
                    walletRepository.clearVirtualWallet();
                    if (items != null) {
                        for (CurrencyBalanceItem item : (ArrayList<CurrencyBalanceItem>) items) {
                            walletRepository.setVirtualBalance(item.getCurrency(), item.getBalance());
                            walletRepository.saveInitialBalances(items);
                        }

                        loadVirtualBalance();
                    }
                }
            });
        }
        // The event is logged even when the API key is missing.
        AnalyticsEvents.logSimpleEvent(context, "clone_virtual_wallet");
    }

    public void onTradingModeSelected() {
        refreshTradingMode();
    }

    /**
     * Pushes the mode to the view and refreshes tradingEnabled before recomputing the history
     * section, which reads it.
     */
    private void refreshTradingMode() {
        view.setTradingMode(tradingMode);
        tradingEnabled = userSettings.isTradingEnabled();
        updateHistoryVisibility();
    }

    /**
     * Marks the presenter destroyed so the fetch callbacks that test the flag return early, then
     * cancels pending requests in both repositories; nothing in this class sets the flag back.
     */
    public void disconnectBroker() {
        destroyed = true;
        walletRepository.cancelRequests();
        apiKeyManager.cancelRequests();
    }

    /**
     * Turns history off for the mode and redraws the section, which then offers the enable button.
     */
    public void refreshHistoryState() {
        walletRepository.disableHistory(tradingMode);
        updateHistoryVisibility();
    }

    /**
     * Loads the virtual wallet, then on success saves the loaded items as initial balances and
     * loads again so the second render uses them. An error stops after the first load.
     */
    public void resetVirtualWalletProfits() {
        ResultCallback queueCallback = new ResultCallback() {
            @Override
            public void onResult(GenericError genericError) {
                if (genericError != null) {
                    return;
                }
                walletRepository.saveInitialBalances(items);
                loadVirtualBalance();
            }
        };
        loadVirtualWallet(queueCallback);

        AnalyticsEvents.logSimpleEvent(context, "reset_virtual_wallet_profits");
    }

    /**
     * Skips reloading while the view reports a refresh in progress. Unlike reloadBalances, it
     * neither checks loading5 nor refreshes tradingEnabled. Memory use is logged at the start and
     * at the end.
     */
    public void onResume() {
        DebugLog.logMemoryUsage(activity, "WalletPresenter resume -> start");
        view.hideError();
        this.virtualMode = userSettings.isVirtualMode();

        if (!view.isRefreshing()) {
            updateHeaderTitles();
            if (virtualMode) {
                loadVirtualBalance();
            } else {
                refreshBalances();
            }
        }
        DebugLog.logMemoryUsage(activity, "WalletPresenter resume -> finished");
    }

    public boolean isTradingModeSupported() {
        return userSettings.isTradingModeSupported(tradingMode);
    }

    /**
     * Turns history on for the mode, updates the section and fetches the series; the live point
     * uses whatever totals the last load stored.
     */
    public void enableWalletHistory() {
        walletRepository.enableHistory(tradingMode);
        updateHistoryVisibility();
        loadWalletHistory();
        AnalyticsEvents.logSimpleEvent(context, "wallet_history_enable");
    }

    /**
     * The history getters here and below all query the repository's per-mode switch for the
     * current tradingMode, so their answers change when the mode changes.
     */
    public boolean isHistoryEnabled() {
        return walletRepository.isHistoryEnabled(tradingMode);
    }

    public boolean isHistoryDisabled() {
        return !walletRepository.isHistoryEnabled(tradingMode);
    }

    public boolean isTradingModeAvailable() {
        return userSettings.isTradingModeSupported(tradingMode);
    }

    public boolean isHistoryActive() {
        return walletRepository.isHistoryEnabled(tradingMode);
    }

    public boolean hasExchangeConnection() {
        return walletRepository.hasExchangeConnection();
    }

    public boolean isChartEnabled() {
        return walletRepository.isHistoryEnabled(tradingMode);
    }

    public boolean isVirtualTradingSupported() {
        return userSettings.isVirtualTradingSupported(tradingMode);
    }

    /**
     * True when trading is enabled in settings and no broker is active.
     */
    public boolean isVirtualOnlyAvailable() {
        boolean isBrokerActive = userSettings.isBrokerActive();
        return userSettings.isTradingEnabled() && !isBrokerActive;
    }

    /**
     * Only asks for confirmation; the restore itself starts through restoreBackup.
     */
    public void confirmRestoreBackup(WalletHistoryBackupItem item) {
        String message = context.getString(R.string.hodl_restore_backup_confirmation_text);
        view.showRestoreConfirmation(message, item);
    }

    public void closeDialog() {
        view.closeBackupsDialog();
    }

    // endregion

    // region Navigator

    private void openHelpTip() {
        // Navigates through Navigator.startMain with no extra argument.
        Navigator.startMain(activity, null);
    }

    private void openInfoPage(String transaction) {
        Navigator.openBorrowRepayBalance(activity, transaction);
    }

    /**
     * The origin and target order come from the direction check in onCurrencyClicked.
     */
    private void openTransferDialog(String originCurrency, String targetCurrency, String tradingModePassed) {
        Navigator.openJalneBexRD(activity, originCurrency, targetCurrency, tradingModePassed);
    }

    private void openDepositDialog() {
        Navigator.openTransferBalance(activity, tradingMode);
    }

    /**
     * Opens the wallet history screen for the current mode.
     */
    private void openWithdrawDialog() {
        Navigator.openWalletHistory(activity, tradingMode);
    }

    /**
     * Help uses page 1 and the tutorial uses page 2.
     */
    private void openPage(int pageNumber) {
        Navigator.openWebTutorials(activity, pageNumber);
    }

    // endregion

    public class NameDescComparator implements Comparator<CurrencyBalanceItem> {

        /**
         * Reverse lexicographic order by currency code. String.compareTo is case-sensitive, so ETH
         * sorts before BTC, and uppercase codes compare below lowercase ones.
         */
        @Override
        public int compare(CurrencyBalanceItem lhs, CurrencyBalanceItem rhs) {
            // Items without a currency sort after those with one.
            if (rhs.getCurrency() != null && lhs.getCurrency() != null) {
                return rhs.getCurrency().compareTo(lhs.getCurrency());
            } else if (lhs.getCurrency() != null) {
                return -1;
            } else if (rhs.getCurrency() != null) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    public class NameAscComparator implements Comparator<CurrencyBalanceItem> {

        @Override
        public int compare(CurrencyBalanceItem lhs, CurrencyBalanceItem rhs) {
            // Ascending by code, for example ADA, BTC, ETH; items with a null code go last, and
            // two nulls tie.
            if (lhs.getCurrency() != null && rhs.getCurrency() != null) {
                return lhs.getCurrency().compareTo(rhs.getCurrency());
            } else if (lhs.getCurrency() != null) {
                return -1;
            } else if (rhs.getCurrency() != null) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    public class PriceDescComparator implements Comparator<CurrencyBalanceItem> {

        @Override
        public int compare(CurrencyBalanceItem lhs, CurrencyBalanceItem rhs) {
            // Highest fiat price first. Equal prices return 0 and keep their existing order under
            // the stable sort.
            if (lhs.getPriceFiat() > rhs.getPriceFiat()) {
                return -1;
            } else if (lhs.getPriceFiat() < rhs.getPriceFiat()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    public class PriceAscComparator implements Comparator<CurrencyBalanceItem> {

        @Override
        public int compare(CurrencyBalanceItem lhs, CurrencyBalanceItem rhs) {
            // Same test with the sides swapped, so the lowest price comes first.
            if (rhs.getPriceFiat() > lhs.getPriceFiat()) {
                return -1;
            } else if (rhs.getPriceFiat() < lhs.getPriceFiat()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    public class HoldingsDescComparator implements Comparator<CurrencyBalanceItem> {

        @Override
        public int compare(CurrencyBalanceItem lhs, CurrencyBalanceItem rhs) {
            // Largest crypto balance first, the default order; for example 2.0, 0.5, 0.0.
            if (lhs.getBalanceCrypto() > rhs.getBalanceCrypto()) {
                return -1;
            } else if (lhs.getBalanceCrypto() < rhs.getBalanceCrypto()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    public class HoldingsAscComparator implements Comparator<CurrencyBalanceItem> {

        @Override
        public int compare(CurrencyBalanceItem lhs, CurrencyBalanceItem rhs) {
            // Smallest crypto balance first, with ties keeping their order.
            if (rhs.getBalanceCrypto() > lhs.getBalanceCrypto()) {
                return -1;
            } else if (rhs.getBalanceCrypto() < lhs.getBalanceCrypto()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

}
