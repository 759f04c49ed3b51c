/*
 * Drives a wallet screen. It fetches balances for the current trading mode, or for a virtual
 * wallet, through WalletBalanceManager and keeps them in one shared, sortable items list. It
 * pushes totals, lists, history and error states to a NavDrawerBalanceCallback view.
 * reloadBalances picks one loader per mode; each loader clears items, fetches, refills items and
 * hands the response to loadBalanceDetails. handleGenericBalance then turns the result into totals
 * and a mode-specific render before firing an optional BalanceCallback that may load the history
 * chart. attach must run first because it clears the inherited loading flag that every loader
 * callback checks, and detach sets it again so late results are dropped.
 */
package app.trading.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.FuturesBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.GenericBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarginBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.VirtualBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryBackupItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository;

import app.account.ui.NavDrawerBalanceCallback;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.ArrayListOnlyCallback2;
import app.callbacks2.ArrayListOnlyCallback3;
import app.callbacks2.ArrayListCallback;
import app.callbacks2.ErrorOnlyNotifier;
import app.callbacks2.ExchangeBalanceCallback;
import app.callbacks2.FlagResultCallback;
import app.callbacks2.FuturesBalanceCallback;
import app.callbacks2.FuturesBalanceListCallback;
import app.callbacks2.GenericBalanceCallback;
import app.callbacks2.GenericBalanceListCallback;
import app.callbacks2.MarginBalanceCallback;
import app.callbacks2.VirtualBalanceCallback;
import app.chart.service.OrdersInteractor;
import app.chart.service.WalletBalanceManager;
import app.connectivity.ConnectivityMonitor;
import app.core.AppSettings;
import app.navigation.Navigator;
import affiliate2.AffiliateRepository;
import affiliate3.AffiliateStatus;
import affiliate3.TradeLimitTracker;

import app.util.AnalyticsEvents;
import app.util.DateUtils;
import app.util.DebugLog;
import app.util.MarketFormatUtils;
import app.util.OrderDetailViews;
import app.util.PriceCache;
import app.util.QuoteAssetList;
import app.util.TradingConstants;
import app.util.WalletTypeList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import kotlin.Unit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds all screen state in mutable fields that are read and written from async callbacks. The
 * base class and every helper it builds receive the same main-thread and io schedulers.
 */
public class WalletPresenter2 extends BasePresenter {

    /**
     * Target of every render. Loader callbacks check it for null, but the click handlers and
     * helpers call it directly and assume it is set.
     */
    private NavDrawerBalanceCallback view;
    protected Context context;
    protected MainRDActivity activity;
    protected Fragment fragment;

    /**
     * Source of balances, wallet history, backups, virtual wallet state, the base currency and the
     * per-mode history-enabled flag.
     */
    private WalletBalanceManager balanceService;
    private ExchangeBalanceResponse exchangeBalance;
    private MarginBalanceResponse marginBalance;
    private FuturesBalanceResponse futuresBalance;
    private VirtualBalanceResponse virtualBalance;
    private GenericBalanceResponse genericBalance;
    /**
     * Used here only for API key checks (hasApiKey, market-data mode, IP list error), the wallet
     * permission check and futures symbol lookup.
     */
    private OrdersInteractor apiKeyManager;
    /**
     * Reads and writes user settings and account state: login, user account, currency symbols,
     * display and history currency, history mode. It also registers the listeners added in
     * subscribeToEvents.
     */
    private BillingController preferences;
    /**
     * Set when any loader starts and cleared at the end of its callback, even when the view is
     * gone. refreshWallet starts no fetch while it is true, so refreshes do not overlap a running
     * load.
     */
    private boolean fetchingBalances = false;
    private ArrayList pendingItems;
    /**
     * Selects which numeric column sortByValue toggles, and is copied onto genericBalance on each
     * generic load and in setWalletType.
     */
    private TradingConstants.WalletType walletType = TradingConstants.WalletType.BALANCE_WALLET;
    /**
     * Key read by sortItems. Each column has a top_down and a down_top form, and the constructor
     * starts with holdings_top_down, which is largest crypto balance first.
     */
    private String sortOrder;
    /**
     * Shared untyped list of CurrencyBalanceItem. Every load clears it, refills it from the
     * response, sorts it in place and hands it to the view and onto response objects, so later
     * sorts reorder the same list the view was given.
     */
    private ArrayList items;
    /**
     * Currency of the wallet total as reported by the last response. handleGenericBalance compares
     * it with displayCurrency to decide whether the total is converted between BTC and fiat.
     */
    private String balanceCurrency = "";
    /**
     * Mode key compared ignoring case. EXCHANGE, MARGIN, MARGIN_ISO, FUTURES, FUT_USDC and
     * FUT_COIN_M select the loader, the info dialog and the history rules.
     */
    private String tradingMode = "EXCHANGE";
    /**
     * User-chosen quote asset for totals. renderInitialState loads it and onCurrencySelected
     * changes it; handleGenericBalance blanks it when no BTC price is cached.
     */
    private String displayCurrency = "";
    private boolean expanded = false;
    private boolean virtualMode = false;
    private boolean loggedIn = false;
    /**
     * True only after a real, non-virtual loader got a non-null list without error. The history
     * button and history options combine it with hasApiKey to decide what to show.
     */
    private boolean loaded = false;
    /**
     * Totals written by handleGenericBalance, zeroed by reloadBalances and used by
     * loadWalletHistory for the newest chart point.
     */
    private double totalBalance = 0;
    private double totalAvailable = 0;
    /**
     * Explicit account credentials. When set, they replace the stored API credentials in every
     * loader, hide the history container and blank the account name.
     */
    private APICredentials credentials;
    /**
     * Chooses between the all-time and last change labels. It is persisted as ALL_TIME or LAST and
     * read back in the constructor.
     */
    private boolean allTimeHistory = false;
    /**
     * Formats the timestamp of the synthetic current point that loadWalletHistory appends.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("HH:mm:ss dd-MM-yyyy");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    private boolean chartMode = false;
    private boolean showHistory = false;

    public WalletPresenter2(NavDrawerBalanceCallback view,
                            Context context,
                            MainRDActivity activity,
                            Fragment fragment,
                            String tradingMode,
                            APICredentials credentials) {
        // The base class and the three helpers below all get the same pair of schedulers, and the
        // helpers also get the context.
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        this.balanceService = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.apiKeyManager = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.preferences = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.pendingItems = new ArrayList<>();
        this.sortOrder = "holdings_top_down";
        this.items = new ArrayList<>();
        this.virtualMode = false;
        // A null or blank mode keeps the EXCHANGE default.
        if (MarketFormatUtils.hasText(tradingMode)) {
            this.tradingMode = tradingMode;
        }
        this.credentials = credentials;
        // A null stored mode leaves allTimeHistory false. Any stored value other than ALL_TIME, in
        // any letter case, also yields false.
        String value = this.preferences.getWalletHistoryMode();
        if (value != null) {
            this.allTimeHistory = value.equalsIgnoreCase("ALL_TIME");
        }
    }

    public void showEnableHistoryDialog() {
        view.showEnableHistoryDialog();
    }

    /**
     * refreshScreenState reads isHistoryEnabled, so history must be enabled first. The section
     * then switches from the enable button to the chart and toggle before loadWalletHistory shows
     * its progress.
     */
    public void enableWalletHistory() {
        this.balanceService.enableHistory(tradingMode);
        refreshScreenState();
        loadWalletHistory();
        AnalyticsEvents.logSimpleEvent(context, "wallet_history_enable");
    }

    void closeScreen() {
        if (view != null) {
            view.close();
        }
    }

    public void onResetProfitsClicked() {
        final String message = context.getString(R.string.confirm_reset_profits_message);
        view.showResetProfitsConfirmation(message);
    }

    /**
     * The virtual wallet is reloaded first so that items holds its current entries. Only on
     * success are those items passed to saveVirtualBalances, and the wallet is reloaded in both
     * cases. The callback fires after handleGenericBalance when the wallet has entries, or at once
     * with null when it is empty.
     */
    public void resetVirtualProfits() {
        fetchVirtualWallet(new BalanceCallback() {
            @Override
            public void onFinished(GenericError error) {
                if (error == null) {
                    balanceService.saveVirtualBalances(items);
                }
                loadVirtualWallet();
            }
        });
        AnalyticsEvents.logSimpleEvent(context, "reset_virtual_wallet_profits");
    }

    public void onResetWalletClicked() {
        final String message = context.getString(R.string.confirm_reset_wallet_message);
        view.showResetWalletConfirmation(message);
    }

    /**
     * Resets the stored virtual wallet, then reloads it so the view reflects the reset state.
     */
    public void resetVirtualWallet() {
        this.balanceService.resetVirtualWallet();
        loadVirtualWallet();
        AnalyticsEvents.logSimpleEvent(context, "reset_virtual_wallet");
    }

    public void onVirtualOptionsClicked() {
        view.showVirtualOptions();
    }

    /**
     * History is reset for the current mode only. clearItemList just shows the history container
     * before loadWalletHistory starts the reload.
     */
    public void resetWalletHistory() {
        this.balanceService.resetHistory(tradingMode);
        clearItemList();
        loadWalletHistory();
        AnalyticsEvents.logSimpleEvent(context, "wallet_history_reset");
    }

    /**
     * Users without an account get the not-logged-in message. With an account, the dialog opens
     * and loadCurrencyList fills it with the backups for the current mode.
     */
    public void onBackupsClicked() {
        if (preferences.hasUserAccount()) {
            view.showBackupDialog();
            loadCurrencyList();
        } else {
            showNotLoggedInMessage();
        }
    }

    /**
     * Stops the refresh indicators before any reload. A hidden view gets no header update and no
     * fetch.
     */
    public void onResume() {
        DebugLog.logMemoryUsage(activity,"WalletPresenter resume -> start");
        stopViewLoading();
        this.virtualMode = false;
        if (!view.isHidden()) {
            updateHeader();
            if (this.virtualMode) {
                loadVirtualWallet();
            } else {
                reloadBalances();
            }
        }
        DebugLog.logMemoryUsage(activity,"WalletPresenter resume -> finished");
    }

    public void onCloseClicked() {
        closeScreen();
    }

    public boolean isTransferSupported() {
        return preferences.isTransferSupported(tradingMode);
    }

    public void onBackupSelected(WalletHistoryBackupItem item) {
        final String message = context.getString(R.string.hodl_restore_backup_confirmation_text);
        view.showRestoreConfirmation(message, item);
    }

    public boolean isWalletHistoryEnabled() {
        return this.balanceService.isHistoryEnabled(tradingMode);
    }

    public void closeBackupDialog() {
        view.closeBackupDialog();
    }

    public boolean isEnableHistoryVisible() {
        return !this.balanceService.isHistoryEnabled(tradingMode);
    }

    /**
     * Toggles between the two name orders. From any non-name order the first press gives
     * name_top_down, which is A to Z. The list is re-sorted in place before notifySortChanged
     * passes it to the view.
     */
    public void sortByName() {
        if (sortOrder.equalsIgnoreCase("name_top_down")) {
            sortOrder = "name_down_top";
        } else {
            sortOrder = "name_top_down";
        }
        sortItems();
        notifySortChanged();
    }

    public boolean isTransferVisible() {
        return preferences.isTransferSupported(tradingMode);
    }

    public void onAddAccountClicked() {
        openWalletNavigation();
    }

    public boolean isResetHistoryVisible() {
        return this.balanceService.isHistoryEnabled(tradingMode);
    }

    /**
     * Only the column tied to walletType is toggled. With AVAILABLE_WALLET, available_top_down
     * becomes available_down_top and any other order becomes available_top_down. Wallet types
     * without a case keep sortOrder, but the list is still re-sorted and the view notified.
     */
    public void sortByValue() {
        switch (walletType) {
            case BALANCE_WALLET:
                if (sortOrder.equalsIgnoreCase("holdings_top_down")) {
                    sortOrder = "holdings_down_top";
                } else {
                    sortOrder = "holdings_top_down";
                }
                break;
            case AVAILABLE_WALLET:
                if (sortOrder.equalsIgnoreCase("available_top_down")) {
                    sortOrder = "available_down_top";
                } else {
                    sortOrder = "available_top_down";
                }
                break;
            case WITHDRAWABLE_WALLET:
                if (sortOrder.equalsIgnoreCase("withdrawable_top_down")) {
                    sortOrder = "withdrawable_down_top";
                } else {
                    sortOrder = "withdrawable_top_down";
                }
                break;
            case TRADE_WALLET:
                if (sortOrder.equalsIgnoreCase("trades_top_down")) {
                    sortOrder = "trades_down_top";
                } else {
                    sortOrder = "trades_top_down";
                }
                break;
            case UPNL_WALLET:
                if (sortOrder.equalsIgnoreCase("upnl_top_down")) {
                    sortOrder = "upnl_down_top";
                } else {
                    sortOrder = "upnl_top_down";
                }
                break;
            default:
                break;
        }
        sortItems();
        notifySortChanged();
    }

    public boolean hasVirtualProfits() {
        return balanceService.hasVirtualProfits();
    }

    /**
     * Virtual mode takes precedence over the trading mode. FUT_USDC and unknown modes show no
     * info.
     */
    public void onInfoClicked() {
        if (virtualMode) {
            view.showVirtualInfo();
        } else {
            if (tradingMode.equalsIgnoreCase("EXCHANGE")) {
                view.showExchangeInfo();
            } else if (tradingMode.equalsIgnoreCase("MARGIN")) {
                view.showMarginInfo();
            } else if (tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
                view.showMarginIsoInfo();
            } else if (tradingMode.equalsIgnoreCase("FUTURES")) {
                view.showFuturesInfo();
            } else if (tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
                view.showCoinMFuturesInfo();
            }
        }
    }

    public boolean isBackupVisible() {
        return this.balanceService.isHistoryEnabled(tradingMode);
    }

    /**
     * Clears any selection, restores the list or chart layout, and shows the virtual badge on the
     * activity only in virtual mode.
     */
    public void onWalletTabSelected() {
        clearSelection();
        updateListVisibility();
        if (virtualMode) {
            activity.showVirtualBadge();
        } else {
            activity.hideVirtualBadge();
        }
    }

    public boolean isBorrowRepayVisible() {
        return preferences.isBorrowRepaySupported(tradingMode);
    }

    /**
     * Expanding passes the current items and the symbol of the balance service's base currency.
     * The local displayCurrency hides the field of the same name inside this block. The final
     * setExpanded keeps the view's flag in step in both directions.
     */
    public void toggleExpanded() {
        expanded = !expanded;
        if (expanded) {
            view.showExpandedHeader();
            view.showExpandedContainer();
            String baseCurrency = this.balanceService.getBaseCurrency();
            String displayCurrency = this.preferences.getCurrencySymbol(baseCurrency);
            view.showExpandedItems(items, displayCurrency);
        } else {
            view.hideExpandedHeader();
            view.hideExpandedContainer();
        }
        view.setExpanded(expanded);
    }

    /**
     * True only for logged-in users whose account is not limited.
     */
    public boolean isHistoryUpgradeVisible() {
        boolean value = preferences.isLimitedAccount();
        return preferences.isLoggedIn() && !value;
    }

    /**
     * price_top_down sorts by getPriceFiat highest first. A press from any non-price order starts
     * there.
     */
    public void sortByPrice() {
        if (sortOrder.equalsIgnoreCase("price_top_down")) {
            sortOrder = "price_down_top";
        } else {
            sortOrder = "price_top_down";
        }
        sortItems();
        notifySortChanged();
    }

    /**
     * The restore runs asynchronously while the wallet history screen opens at once.
     * restoreWalletHistoryBackup refreshes the wallet when its result arrives.
     */
    public void restoreBackup(final WalletHistoryBackupItem backup) {
        restoreWalletHistoryBackup(backup);
        AnalyticsEvents.logSimpleEvent(context, "wallet_history_restore");
        openAccountScreen();
    }

    /**
     * The detail uses the symbol of the balance service's base currency, not the user-chosen
     * displayCurrency.
     */
    public void onCurrencyDetailClicked(final CurrencyBalanceItem item) {
        String baseCurrency = this.balanceService.getBaseCurrency();
        String displayCurrency = this.preferences.getCurrencySymbol(baseCurrency);
        view.showCurrencyDetail(item, displayCurrency);
    }

    public void onMenuClicked() {
        if (view != null) {
            view.openMenu();
        }
    }

    /**
     * Offers every quote asset in QuoteAssetList order and preselects the one equal to
     * displayCurrency, ignoring case. If the third entry matches, selected is 2; with no match it
     * stays -1. If several entries match, the last one wins. The picker lambda forwards the chosen
     * index to onCurrencySelected.
     */
    public void onDisplayCurrencyClicked() {
        final ArrayList<String> values = new ArrayList<>();
        int selected = -1;
        int i = 0;
        for (String symbol : QuoteAssetList.QUOTE_ASSETS) {
            values.add(symbol);
            if (symbol.equalsIgnoreCase(displayCurrency)) {
                selected = i;
            }
            i += 1;
        }
        OrderDetailViews.Companion.showOptionsDialog(
                context,
                context.getString(R.string.choose_an_option),
                values,
                selected,
                pos -> onCurrencySelected(values, pos)
        );
    }

    /**
     * Switching mode resets the header, collapses the list and runs refreshWallet. refreshWallet
     * reloads for the new mode unless a fetch is still running.
     */
    public void setTradingMode(String newMode) {
        tradingMode = newMode;
        reloadWalletData(true);
    }

    /**
     * Both history display switches only set the flag and reload balances.
     */
    public void enableHistoryDisplay() {
        showHistory = true;
        reloadBalances();
    }

    public void onWalletHistoryClicked() {
        AnalyticsEvents.logSimpleEvent(context, "wallet_history_show");
        openAccountScreen();
    }

    public void disableHistoryDisplay() {
        showHistory = false;
        reloadBalances();
    }

    public void onViewReady() {

    }

    /**
     * The all-time and last buttons both just flip allTimeHistory, and only when history is
     * enabled for the mode.
     */
    public void onAllTimeClicked() {
        if (this.balanceService.isHistoryEnabled(tradingMode)) {
            toggleAllTime();
        }
    }

    public void onAddVirtualBalanceClicked() {
        openTransferScreen();
    }

    /**
     * MARGIN_ISO and FUT_COIN_M return before any check or analytics event. For account holders:
     * after a successful load with an API key, this opens history or offers to enable it. With a
     * key but no load, it asks apiKeyManager for the wallet permission and, if granted, stores the
     * flag and enables history. A load without a key, or neither, shows an error. Users without an
     * account get the login message.
     */
    public void onWalletHistoryButtonClicked() {
        if (tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
            return;
        }
        if (tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
            return;
        }
        if (preferences.hasUserAccount()) {
            if (loaded && apiKeyManager.hasApiKey()) {
                if (this.balanceService.isHistoryEnabled(tradingMode)) {
                    openAccountScreen();
                } else {
                    view.showEnableHistoryDialog();
                }
            } else if (apiKeyManager.hasApiKey()) {
                // The permission reply is ignored once the view is gone.
                apiKeyManager.checkWalletPermission(new FlagResultCallback() {
                    @Override
                    public void onResult(boolean flag, GenericError error) {
                        if (view != null) {
                            if (flag) {
                                preferences.setHistoryEnabled(tradingMode, true);
                                enableWalletHistory();
                            } else {
                                final String message = context.getString(R.string.wallet_api_key_error);
                                view.showMessage(message);
                            }
                        }
                    }
                });
            } else if (loaded) {
                final String message = context.getString(R.string.wallet_history_generic_chart_error);
                view.showMessage(message);
            } else {
                final String message = context.getString(R.string.wallet_api_key_error);
                view.showMessage(message);
            }
        } else {
            final String message = context.getString(R.string.wallet_history_login_error);
            view.showMessage(message);
        }
        AnalyticsEvents.logSimpleEvent(context, "wallet_history_button");
    }

    /**
     * Builds a base/quote pair for the tapped currency and opens the trade screen. Example: in
     * EXCHANGE, BTC becomes BTC/USDT and ETH becomes ETH/BTC. A null or empty currency does
     * nothing.
     */
    public void onCurrencyClicked(final CurrencyBalanceItem item) {
        final String symbol = item.getCurrency();
        if (symbol != null && !symbol.isEmpty()) {
            String quote = "USD";
            String base = symbol;
            // Virtual wallets are traded against the EXCHANGE market whatever tradingMode is, and
            // their quote stays USD.
            final String source = virtualMode ? "EXCHANGE" : tradingMode;
            if (virtualMode) {
                symbol.equalsIgnoreCase("USD");
            } else {
                if (tradingMode.equalsIgnoreCase("EXCHANGE")) {
                    if (symbol.equalsIgnoreCase("BTC")) {
                        quote = "USDT";
                    } else {
                        quote = "BTC";
                    }
                } else {
                    // In both margin modes, the item's trading market, when it has one, replaces
                    // the USD default.
                    if (tradingMode.equalsIgnoreCase("MARGIN")) {
                        if (item.isWithTradingMarket()) {
                            quote = item.getTradingMarket();
                        } else {
                            symbol.equalsIgnoreCase("USD");
                        }
                    } else if (tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
                        if (item.isWithTradingMarket()) {
                            quote = item.getTradingMarket();
                        } else {
                            symbol.equalsIgnoreCase("USD");
                        }
                    } else if (tradingMode.equalsIgnoreCase("FUTURES")) {
                        if (item.isWithTradingMarket()) {
                            base = apiKeyManager.getFuturesSymbol(symbol, tradingMode);
                            quote = item.getTradingMarket();
                        } else if (item.getMarketIdentifier() != null && !item.getMarketIdentifier().isEmpty()) {
                            base = item.getMarketIdentifier();
                            quote = "BTC";
                        } else if (!symbol.equalsIgnoreCase("BTC")) {
                            quote = "BTC";
                        }
                    } else if (tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
                        // Coin-margined items are looked up as the symbol with a (PERP) suffix
                        // against USD; for example, BTC becomes BTC(PERP)/USD.
                        base = symbol + "(PERP)";
                    } else {
                        // Other modes ask getPairDirection with an empty quote first, then fall
                        // back to the item's trading market.
                        quote = "";
                    }
                }
            }
            // 1 and -1 tell in which order the pair is listed; otherwise the item's own quote is tried
            int positionType = this.balanceService.getPairDirection(quote, base, source);
            if (positionType == 1) {
                openTradeScreen(base, quote, source);
            } else if (positionType == -1) {
                openTradeScreen(quote, base, source);
            } else {
                // The same base is tried against the item's own trading market. If that also
                // returns neither 1 nor -1, no screen opens.
                final String defaultQuote = item.getTradingMarket();
                positionType = this.balanceService.getPairDirection(defaultQuote, base, source);
                if (positionType == 1) {
                    openTradeScreen(base, defaultQuote, source);
                } else if (positionType == -1) {
                    openTradeScreen(defaultQuote, base, source);
                }
            }
        }
    }
    
    public void onLastClicked() {
        if (this.balanceService.isHistoryEnabled(tradingMode)) {
            toggleAllTime();
        }
    }

    public void onBorrowClicked() {
        openMarginScreen("BORROW");
    }

    /**
     * Leaving chart mode reloads balances and then restores the expandable list layout.
     */
    public void showListMode() {
        this.chartMode = false;
        reloadBalances();
        updateListVisibility();
    }

    /**
     * chartMode changes the margin fetch flag and the margin render, so balances are reloaded.
     */
    public void showChartMode() {
        this.chartMode = true;
        reloadBalances();
    }

    public void onCloneWalletClicked() {
        final String message = context.getString(R.string.confirm_clone_real_wallet_message);
        view.showCloneWalletConfirmation(message);
    }

    /**
     * genericBalance may still be null before any generic load, and the view is then given null.
     * The re-sort uses the current sortOrder, which sortByValue ties to the wallet type.
     */
    public void setWalletType(TradingConstants.WalletType newWalletType) {
        walletType = newWalletType;
        if (genericBalance != null) {
            genericBalance.setWalletType(newWalletType);
        }
        sortItems();
        view.showGenericBalance(genericBalance);
    }

    public void onTransferClicked() {
        openTradeHistory();
    }

    /**
     * Needs an API key; without one, the view asks for it. Otherwise the exchange balance is
     * loaded. Once the details are in and there is no error, the virtual wallet is reset and each
     * item's currency and balance is copied into it, then loadVirtualWallet shows the result. The
     * analytics event is logged in both cases.
     */
    public void cloneRealWallet() {
        if (!apiKeyManager.hasApiKey()) {
            view.showApiKeyRequired();
        } else {
            loadExchangeBalance(new BalanceCallback() {
                @Override
                public void onFinished(GenericError error) {
                    if (error != null) {
                        return;
                    }
                    balanceService.resetVirtualWallet();
                    if (items != null) {
                        for (CurrencyBalanceItem item : (ArrayList<CurrencyBalanceItem>) items) {
                            balanceService.setVirtualBalance(item.getCurrency(), item.getBalance());
                            balanceService.saveVirtualBalances(items);
                        }
                        loadVirtualWallet();
                    }
                }
            });
        }
        AnalyticsEvents.logSimpleEvent(context, "clone_virtual_wallet");
    }

    /**
     * Opens section 2 of the web tutorials; the trading tutorial uses section 1.
     */
    public void onHistoryTutorialClicked() {
        AnalyticsEvents.logSimpleEvent(context, "wallet_history_tutorial");
        openHelpTab(2);
    }

    public void onPause() {

    }

    public void onTradingTutorialClicked() {
        openHelpTab(1);
    }

    /**
     * Builds nav drawer info from preferences, adds the activity's affiliate status and turns on
     * all five drawer sections. The instanceof test passes whenever activity is non-null, since
     * the field already has that type.
     */
    public void updateNavDrawer() {
        final KTNavDrawerInfoItem item = preferences.buildNavDrawerInfo();
        if (activity instanceof MainRDActivity) {
            item.setAffiliateInfo(activity.getNavHelper().getAffiliateStatus());
        }
        item.setShowWallet(true);
        item.setShowBalance(true);
        item.setShowAccount(true);
        item.setShowPoints(true);
        item.setShowAffiliateMenuItem(true);
        view.showNavDrawerInfo(item);
    }

    /**
     * Does nothing while loading is set, as after detach, and starts no fetch while another load
     * is running. Without an API key and without explicit credentials, it renders the empty
     * exchange state, the tip and the history messages instead of fetching. Otherwise it reloads
     * balances.
     */
    public void refreshWallet() {
        if (view != null && !loading) {
            virtualMode = false;
            stopViewLoading();
            updateHeader();
            clearSelection();
            if (!fetchingBalances) {
                if (!chartMode && !tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
                    view.setExpanded(expanded);
                }
                // loggedIn is refreshed here because refreshScreenState, hasAccess and
                // showNoBalanceState below depend on it.
                loggedIn = preferences.isLoggedIn();
                refreshScreenState();
                if (!apiKeyManager.hasApiKey() && !hasCredentials()) {
                    if (virtualMode) {
                        loadVirtualWallet();
                    } else {
                        // An empty message lets showErrorMessage pick the connection, market-data,
                        // IP list or API key text.
                        view.hideLoading();
                        showErrorMessage("");
                        String baseCurrency = this.balanceService.getBaseCurrency();
                        this.preferences.getCurrencySymbol(baseCurrency);
                        boolean hasAccess = hasAccess(tradingMode);
                        view.showExchangeBalance(genericBalance, hasAccess, displayCurrency);
                        view.showTip();
                        view.refreshChartSection();
                    }
                    if (loggedIn) {
                        showNoBalanceState();
                    }
                    // A broker account takes precedence over the unsupported-mode message.
                    if (preferences.isBrokerAccount()) {
                        showBrokerHistoryUnavailable();
                    } else if (tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
                        showTradingModeUnsupported();
                    } else if (tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
                        showTradingModeUnsupported();
                    }
                } else {
                    if (virtualMode) {
                        loadVirtualWallet();
                    } else {
                        reloadBalances();
                    }
                }
            }
        }
    }

    /**
     * Resets the header, shows the history container for logged-in users and collapses the list
     * before refreshWallet decides whether to fetch.
     */
    public void reloadWalletData(boolean isError) {
        view.resetHeader();
        if (preferences.isLoggedIn()) {
            view.showHistoryContainer();
        }
        collapseItems();
        refreshWallet();
    }

    /**
     * Options need an account, a completed load and an API key. The same API key error covers both
     * a missing key and a failed load.
     */
    public void onHistoryOptionsClicked() {
        if (preferences.hasUserAccount()) {
            if (loaded && apiKeyManager.hasApiKey()) {
                view.showHistoryOptions();
            } else {
                final String message = context.getString(R.string.wallet_api_key_error);
                view.showMessage(message);
            }
        } else {
            final String message = context.getString(R.string.wallet_history_login_error);
            view.showMessage(message);
        }
    }

    /**
     * loading is cleared first so that the refreshes and callbacks that follow are not ignored.
     * Listeners are registered before the first render so that later account and settings changes
     * reach this presenter.
     */
    public void attach() {
        loading = false;
        subscribeToEvents();
        renderInitialState();
        updateNavDrawer();
    }

    public void onRepayClicked() {
        openMarginScreen("REPAY");
    }

    /**
     * Setting loading makes every loader callback and refreshWallet skip their view work.
     * fetchingBalances is still cleared when those callbacks arrive.
     */
    public void detach() {
        loading = true;
    }

    public void disableWalletHistory() {
        this.balanceService.disableHistory(tradingMode);
        refreshScreenState();
    }

    private boolean hasCredentials() {
        return this.credentials != null;
    }

    /**
     * Stops pull-to-refresh and the sync indicator. Each loader calls this right after
     * showLoading, and onResume calls it before reloading.
     */
    private void stopViewLoading() {
        if (this.view != null) {
            this.view.stopRefreshing();
            this.view.stopSyncIndicator();
        }
    }

    /**
     * Loads history for the current mode. An empty list from the service still ends with two
     * entries, because the current point is added twice: [] becomes [now, now]. The empty-history
     * state therefore appears only when there is an error or a null list.
     */
    private void loadWalletHistory() {
        view.hideHistoryMessage();
        view.showHistoryProgress();
        this.balanceService.loadWalletHistory(tradingMode, new ArrayListCallback() {
            @Override
            public void onResult(ArrayList list, GenericError error) {
                if (view != null && !loading) {
                    view.hideLoading();
                    if (error == null && list != null) {
                        // The current totals are appended as the latest history point
                        final WalletHistoryItem item = new WalletHistoryItem();
                        item.setTotalVal(totalBalance);
                        // totalAvailable, the fiat sum from handleGenericBalance, is stored as the
                        // BTC-fiat value of the point.
                        item.setBtcFiatTotalVal(totalAvailable);
                        final Date date = new Date();
                        final String value = DateUtils.formatDate(date, dateTimeFormat);
                        item.setDate(value);
                        list.add(item);
                        if (list.size() == 1) {
                            list.add(item);
                        }
                        if (list.size() >= 2) {
                            final String currency = preferences.getHistoryCurrency();
                            view.showWalletHistory(list, currency);
                        } else {
                            view.showEmptyWalletHistory();
                        }
                    } else {
                        view.showEmptyWalletHistory();
                    }
                }
            }
        });
    }

    /**
     * Resets expansion and hides the expanded header and container. Loaders call this on failure,
     * and reloadWalletData calls it before a refresh.
     */
    private void collapseItems() {
        expanded = false;
        view.hideExpandedHeader();
        view.hideExpandedContainer();
        view.setExpanded(expanded);
    }

    /**
     * On error, only the loading indicator is hidden and a message shown, leaving the dialog open.
     * On success, the wallet is refreshed and the dialog closed. Unlike the loaders, this callback
     * does not check loading.
     */
    private void restoreWalletHistoryBackup(WalletHistoryBackupItem item) {
        view.showBackupLoading();
        this.balanceService.restoreBackup(item, new ErrorOnlyNotifier() {
            @Override
            public void onResult(GenericError error) {
                if (error != null) {
                    view.hideBackupLoading();
                    showRestoreBackupError();
                } else {
                    WalletPresenter2.this.refreshWallet();
                    view.hideBackupLoading();
                    view.closeBackupDialog();
                }
            }
        });
    }

    /**
     * Generic-exchange loader. It sorts and renders items directly from the response without
     * loadBalanceDetails, so handleGenericBalance does not run and the totals stay as
     * reloadBalances set them.
     */
    private void loadGenericBalance(final BalanceCallback callback) {
        view.showLoading();
        stopViewLoading();
        view.hideMessage();
        view.hideContent();
        this.fetchingBalances = true;
        this.loaded = false;
        items.clear();
        // Explicit credentials win over the stored ones; every real-balance loader makes the same
        // choice.
        final APICredentials accountCredentials = credentials != null ? credentials : preferences.getApiCredentials();
        balanceService.fetchGenericBalance(true, accountCredentials, new GenericBalanceListCallback() {
            @Override
            public void onResult(GenericBalanceResponse response, GenericError error) {
                if (view != null && !loading) {
                    // Clearing again makes items hold only this response's entries.
                    items.clear();
                    genericBalance = response;
                    if (response != null) {
                        // The wallet type is copied onto each new response so the generic view
                        // shows the selected column.
                        genericBalance.setWalletType(walletType);
                        balanceCurrency = response.getWalletTotalCurrency();
                    }
                    final ArrayList list = response != null ? response.getBalances() : null;
                    // Success needs no error and a non-null list; a null response counts as
                    // failure.
                    if (error == null && list != null) {
                        loaded = true;
                        if (list.isEmpty()) {
                            final boolean hasAccess = hasAccess(tradingMode);
                            // genericBalance is non-null here because the list came from it.
                            genericBalance.setBalances(items);
                            genericBalance.setOptionsAvailable(hasAccess);
                            genericBalance.setWalletTotalCurrency(balanceCurrency);
                            genericBalance.setSelectedWalletTotalCurrency(displayCurrency);
                            view.showGenericBalance(genericBalance);
                            showNoCurrenciesMessage();
                            view.hideLoading();
                            view.refreshChartSection();
                            if (callback != null) {
                                callback.onFinished(null);
                            }
                        } else {
                            view.hideMessage();
                            items.addAll(list);
                            sortItems();
                            final boolean hasAccess = hasAccess(tradingMode);
                            genericBalance.setBalances(items);
                            genericBalance.setOptionsAvailable(hasAccess);
                            genericBalance.setWalletTotalCurrency(balanceCurrency);
                            genericBalance.setSelectedWalletTotalCurrency(displayCurrency);
                            view.showGenericBalance(genericBalance);
                            view.hideLoading();
                            if (!chartMode) {
                                view.setExpanded(expanded);
                            }
                            if (callback != null) {
                                callback.onFinished(null);
                            }
                        }
                    } else {
                        // On failure, the view gets this response, possibly null, with options
                        // disabled.
                        loaded = false;
                        view.showExchangeBalance(genericBalance, false, displayCurrency);
                        view.hideLoading();
                        if (error != null) {
                            if (error.getErrorCode() != null) {
                                // These three codes show the server message unchanged and also log
                                // it through the activity. Any other coded error goes through
                                // showErrorMessage, which may replace the text.
                                if (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") ||
                                        error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") ||
                                        error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                    final String message = error.getErrorMessage();
                                    showActivityError(message);
                                    view.showError(message);
                                } else {
                                    showErrorMessage(error.getErrorMessage());
                                }
                            } else {
                                showErrorMessage("");
                            }
                        } else {
                            showErrorMessage("");
                        }
                        // After a failure, the list is collapsed and, for logged-in real wallets,
                        // the history section shows the chart error.
                        collapseItems();
                        view.refreshChartSection();
                        if (loggedIn && !virtualMode) {
                            showChartError();
                        }
                        if (callback != null) {
                            callback.onFinished(error);
                        }
                    }
                }
                // Cleared whether or not the view is still there, so a detach during a fetch does
                // not block later loads.
                fetchingBalances = false;
            }
        });
    }

    /**
     * Registers the settings, account, affiliate, points and user listeners. Account changes
     * refresh the wallet as well as the drawer; the others only update the drawer or one drawer
     * item.
     */
    private void subscribeToEvents() {
        this.preferences.addSettingsListener(new AppSettings.SettingsListener() {
            @Override
            public void onSettingsChanged() {
                updateNavDrawer();
            }

            @Override
            public void onSettingsReset() {
                updateNavDrawer();
            }
        });
        this.preferences.addAccountListener(new AppSettings.AccountListener() {
            @Override
            public void onAccountChanged(InfoAccountItem item) {
                refreshWallet();
                updateAccountInfo();
                updateNavDrawer();
            }

            @Override
            public void onAccountChanged(boolean partial) {
                refreshWallet();
                updateNavDrawer();
            }
        });
        this.activity.getNavHelper().addListener(new AffiliateRepository.AffiliateRepositoryListener() {
            @Override
            public void onInfoChanged(final AffiliateStatus status) {
                // The new item carries only the affiliate status, so updateAffiliateInfo receives
                // a partial item rather than a full drawer rebuild.
                final KTNavDrawerInfoItem item = new KTNavDrawerInfoItem();
                item.setAffiliateInfo(status);
                // Posting to the main looper runs the view update on the UI thread, whatever
                // thread delivers the notification.
                final Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.updateAffiliateInfo(item);
                    }
                });
            }
        });
        this.preferences.addPointsObserver(new TradingPointsRepository.PointsObserver() {
            @Override
            public void onPointsChanged(final TradeLimitTracker tracker) {
                // Same pattern for points: only the tracker is set on a new item, posted to the
                // main looper.
                final KTNavDrawerInfoItem item = new KTNavDrawerInfoItem();
                item.setTradingPointsInfo(tracker);
                final Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.updatePointsInfo(item);
                    }
                });
            }
        });
        this.preferences.addTelUserListener(new AppSettings.TelUserListener() {
            @Override
            public void onTelUserChanged(String user) {
                updateNavDrawer();
            }
        });
    }

    private void loadVirtualWallet() {
        fetchVirtualWallet(null);
    }

    /**
     * Virtual loader with the same show-loading, clear and fetch sequence as the real loaders. It
     * does not touch loaded and sends a non-empty list through loadBalanceDetails in EXCHANGE
     * mode. Empty and failed results render a zeroed virtual balance.
     */
    private void fetchVirtualWallet(final BalanceCallback callback) {
        view.showLoading();
        stopViewLoading();
        view.hideMessage();
        view.hideContent();
        fetchingBalances = true;
        items.clear();
        this.balanceService.loadVirtualBalance(true, new VirtualBalanceCallback() {
            @Override
            public void onResult(VirtualBalanceResponse response, GenericError error) {
                if (view != null && !loading) {
                    items.clear();
                    virtualBalance = response;
                    final ArrayList list = response != null ? response.getBalances() : null;
                    if (error == null && list != null) {
                        if (list.isEmpty()) {
                            final String baseCurrency = balanceService.getBaseCurrency();
                            final String displayCurrency = preferences.getCurrencySymbol(baseCurrency);
                            // By the order handleGenericBalance uses, these are an empty list,
                            // zero total and available, zero profit, zero start time and options
                            // on.
                            view.showVirtualBalance(new ArrayList(), 0.0, 0.0, displayCurrency, 0.0, 0L, true);
                            showNoVirtualCurrenciesMessage();
                            view.hideLoading();
                            if (callback != null) {
                                callback.onFinished(null);
                            }
                        } else {
                            view.hideMessage();
                            items.addAll(list);
                            loadBalanceDetails(response, "EXCHANGE", callback);
                        }
                    } else {
                        final String baseCurrency = balanceService.getBaseCurrency();
                        final String displayCurrency = preferences.getCurrencySymbol(baseCurrency);
                        view.showVirtualBalance(new ArrayList(), 0.0, 0.0, displayCurrency, 0.0, 0L, true);
                        view.hideLoading();
                        if (error != null) {
                            if (error.getErrorCode() != null) {
                                if (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") ||
                                        error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") ||
                                        error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                    final String message = error.getErrorMessage();
                                    showActivityError(message);
                                    view.showError(message);
                                } else {
                                    showErrorMessage(error.getErrorMessage());
                                }
                            } else {
                                showErrorMessage("");
                            }
                        } else {
                            showErrorMessage("");
                        }
                        if (callback != null) {
                            callback.onFinished(error);
                        }
                    }
                }
                fetchingBalances = false;
            }
        });
    }

    /**
     * Returns Unit for the Kotlin picker lambda. Only a change, compared ignoring case, is stored
     * and triggers refreshWallet; picking the current currency does nothing.
     */
    private Unit onCurrencySelected(ArrayList values, Integer pos) {
        String currency = (String) values.get(pos);
        if (!currency.equalsIgnoreCase(displayCurrency)) {
            displayCurrency = currency;
            preferences.setDisplayCurrency(currency);
            refreshWallet();
        }
        return null;
    }

    private void openWalletNavigation() {
        Navigator.openAddKtAccount(activity);
    }

    private void openTransferScreen() {
        Navigator.openAddVirtualBalance(activity);
    }

    private void openMarginScreen(final String order) {
        Navigator.openBorrowRepayBalance(activity, order);
    }

    /**
     * Opens the trade screen for the given pair. The source mode comes from onCurrencyClicked and
     * is EXCHANGE for virtual wallets.
     */
    private void openTradeScreen(final String baseCurrency, final String quoteCurrency, final String tradingMode) {
        Navigator.openJalneBexRD2(activity, baseCurrency, quoteCurrency, tradingMode);
    }

    /**
     * Opens the transfer balance screen for the current mode; onTransferClicked routes here.
     */
    private void openTradeHistory() {
        Navigator.openTransferBalance(activity, this.tradingMode);
    }

    private void openAccountScreen() {
        Navigator.openWalletHistory(activity, this.tradingMode);
    }

    private void openHelpTab(int section) {
        Navigator.openWebTutorials(activity, section);
    }

    private void showNotLoggedInMessage() {
        final String message = context.getString(R.string.hodl_item_backup_not_logged_message);
        view.showMessage(message);
    }

    private void showRestoreBackupError() {
        final String message = context.getString(R.string.hodl_restore_backup_error_text);
        view.showMessage(message);
    }

    private void showNoCurrenciesMessage() {
        view.hideBalanceList();
        final String message = context.getString(R.string.no_currencies_wallet_text);
        view.showEmptyMessage(message);
    }

    private void showNoVirtualCurrenciesMessage() {
        view.hideBalanceList();
        final String message = context.getString(R.string.no_virtual_currencies_wallet_text);
        view.showEmptyMessage(message);
    }

    /**
     * Chooses the error text by precedence. No network gives the connection error, whatever was
     * passed. Market-data mode shows its own state and an empty error. An IP list error comes
     * next, then a missing API key. Only with a key present is the given message kept, with
     * generic_data_error for null or empty. Example: online, key present, empty message gives
     * generic_data_error.
     */
    private void showErrorMessage(String errorMessage) {
        if (!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
            errorMessage = context.getString(R.string.connection_error);
        } else {
            if (apiKeyManager.isMarketDataEnabled()) {
                view.showMarketDataOnlyState();
                errorMessage = "";
            } else {
                if (apiKeyManager.hasIpListError()) {
                    errorMessage = context.getString(R.string.api_key_ip_list_error);
                } else {
                    if (!apiKeyManager.hasApiKey()) {
                        errorMessage = context.getString(R.string.wallet_api_key_error);
                    } else {
                        if (errorMessage == null || errorMessage.isEmpty()) {
                            errorMessage = context.getString(R.string.generic_data_error);
                        }
                    }
                }
            }
        }
        view.showError(errorMessage);
    }

    /**
     * Passes the message to activity.logScreen. The loaders call it only for the three listed
     * server codes.
     */
    private void showActivityError(final String message) {
        if (this.activity != null) {
            this.activity.logScreen(message);
        }
    }

    /**
     * The chart, broker and unsupported-mode helpers share one layout: error text, chart and both
     * change labels hidden, section shown.
     */
    private void showChartError() {
        final String message = context.getString(R.string.wallet_history_generic_chart_error);
        view.showHistoryError(message);
        view.hideHistoryChart();
        view.hideLastChange();
        view.hideAllTimeChange();
        view.showHistorySection();
    }

    private void showBrokerHistoryUnavailable() {
        final String message = context.getString(R.string.wallet_history_not_available_for_broker_error);
        view.showHistoryError(message);
        view.hideHistoryChart();
        view.hideLastChange();
        view.hideAllTimeChange();
        view.showHistorySection();
    }

    private void showTradingModeUnsupported() {
        final String message = context.getString(R.string.wallet_history_not_available_for_trading_mode_error);
        view.showHistoryError(message);
        view.hideHistoryChart();
        view.hideLastChange();
        view.hideAllTimeChange();
        view.showHistorySection();
    }

    /**
     * Used for logged-in users without a key or credentials: the enable button appears with the
     * progress view instead of the chart.
     */
    private void showNoBalanceState() {
        view.showEnableHistoryButton();
        view.hideHistoryChart();
        view.hideLastChange();
        view.hideAllTimeChange();
        view.showHistoryProgress();
    }

    /**
     * Sorts items in place with the comparator for sortOrder; an unknown key leaves the order as
     * it is. Collections.sort is stable, so equal values keep their previous relative order. For
     * names, top_down is A to Z; for numbers, it is largest first.
     */
    private void sortItems() {
        if (sortOrder != null && items != null) {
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
            } else if (sortOrder.equalsIgnoreCase("available_top_down")) {
                Collections.sort(items, new AvailableDescComparator());
            } else if (sortOrder.equalsIgnoreCase("available_down_top")) {
                Collections.sort(items, new AvailableAscComparator());
            } else if (sortOrder.equalsIgnoreCase("withdrawable_top_down")) {
                Collections.sort(items, new WithdrawableDescComparator());
            } else if (sortOrder.equalsIgnoreCase("withdrawable_down_top")) {
                Collections.sort(items, new WithdrawableAscComparator());
            } else if (sortOrder.equalsIgnoreCase("trades_top_down")) {
                Collections.sort(items, new TradesDescComparator());
            } else if (sortOrder.equalsIgnoreCase("trades_down_top")) {
                Collections.sort(items, new TradesAscComparator());
            } else if (sortOrder.equalsIgnoreCase("upnl_top_down")) {
                Collections.sort(items, new UpnlDescComparator());
            } else if (sortOrder.equalsIgnoreCase("upnl_down_top")) {
                Collections.sort(items, new UpnlAscComparator());
            }
        }
    }

    /**
     * Only shows the history container; items is untouched.
     */
    private void clearItemList() {
        view.showHistoryContainer();
    }

    /**
     * Flips the flag, selects the matching view option and persists ALL_TIME or LAST, which the
     * constructor reads back. The change labels follow on the next refreshScreenState.
     */
    private void toggleAllTime() {
        this.allTimeHistory = !this.allTimeHistory;
        view.setAllTimeSelected(this.allTimeHistory);
        String value;
        if (this.allTimeHistory) {
            value = "ALL_TIME";
        } else {
            value = "LAST";
        }
        this.preferences.setWalletHistoryMode(value);
        AnalyticsEvents.logSimpleEvent(context, "wallet_history_toggle_increment");
    }

    // Only logged-in users get full access, whatever the trading mode
    private boolean hasAccess(String tradingMode) {
        // The result depends only on the loggedIn field, which refreshWallet and
        // renderInitialState refresh.
        boolean hasAccess;
        if (!loggedIn) {
            tradingMode.equalsIgnoreCase("FUTURES");
            hasAccess = false;
        } else {
            hasAccess = true;
        }
        return hasAccess;
    }

    /**
     * Explicit credentials or a missing account item show an empty name. The partial flag is
     * passed either way.
     */
    private void updateAccountInfo() {
        final InfoAccountItem item = this.preferences.buildInfoAccountItem();
        final boolean partial = preferences.isAccountPartial();
        if (item == null || hasCredentials()) {
            view.showAccountInfo("", partial);
        } else {
            view.showAccountInfo(item.getAccountName(), partial);
        }
    }

    // Notified once a balance load has finished, with the error if it failed
    public interface BalanceCallback {
        void onFinished(GenericError error);
    }

    /**
     * Orders by currency code with String.compareTo, so uppercase sorts before lowercase, and
     * items without a code go last. Example: BTC, null, ADA gives ADA, BTC, null. Every comparator
     * casts to CurrencyBalanceItem, so items must hold only that type.
     */
    public class NameAscComparator implements Comparator {
        @Override
        public int compare(Object item1, Object item2) {
            return compareByNameAsc(((CurrencyBalanceItem) item1), ((CurrencyBalanceItem) item2));
        }

        public int compareByNameAsc(CurrencyBalanceItem item1, CurrencyBalanceItem item2) {
            if (item1.getCurrency() != null && item2.getCurrency() != null) {
                return item1.getCurrency().compareTo(item2.getCurrency());
            } else if (item1.getCurrency() != null) {
                return -1;
            } else if (item2.getCurrency() != null) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Reverses the name order but still puts items without a code last, since -1 is returned only
     * when item1 has a name. Example: BTC, null, ADA gives BTC, ADA, null.
     */
    public class NameDescComparator implements Comparator {
        @Override
        public int compare(Object item1, Object item2) {
            return compareByNameDesc(((CurrencyBalanceItem) item1), ((CurrencyBalanceItem) item2));
        }

        public int compareByNameDesc(CurrencyBalanceItem item1, CurrencyBalanceItem item2) {
            if (item2.getCurrency() != null && item1.getCurrency() != null) {
                return item2.getCurrency().compareTo(item1.getCurrency());
            } else if (item1.getCurrency() != null) {
                return -1;
            } else if (item2.getCurrency() != null) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Highest getPriceFiat first; equal prices compare as 0 and keep their order.
     */
    public class PriceDescComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByPriceDesc(((CurrencyBalanceItem) o1), ((CurrencyBalanceItem) o2));
        }

        public int compareByPriceDesc(CurrencyBalanceItem o1, CurrencyBalanceItem o2) {
            if (o1.getPriceFiat() > o2.getPriceFiat()) {
                return -1;
            } else if (o1.getPriceFiat() < o2.getPriceFiat()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Lowest getPriceFiat first, by comparing o2 against o1.
     */
    public class PriceAscComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByPriceAsc(((CurrencyBalanceItem) o1), ((CurrencyBalanceItem) o2));
        }

        public int compareByPriceAsc(CurrencyBalanceItem o1, CurrencyBalanceItem o2) {
            if (o2.getPriceFiat() > o1.getPriceFiat()) {
                return -1;
            } else if (o2.getPriceFiat() < o1.getPriceFiat()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Sorts by getBalanceCrypto, largest first; this is the order the constructor starts with.
     */
    public class HoldingsDescComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByHoldingsDesc(((CurrencyBalanceItem) o1), ((CurrencyBalanceItem) o2));
        }

        public int compareByHoldingsDesc(CurrencyBalanceItem o1, CurrencyBalanceItem o2) {
            if (o1.getBalanceCrypto() > o2.getBalanceCrypto()) {
                return -1;
            } else if (o1.getBalanceCrypto() < o2.getBalanceCrypto()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Smallest crypto balance first.
     */
    public class HoldingsAscComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByHoldingsAsc(((CurrencyBalanceItem) o1), ((CurrencyBalanceItem) o2));
        }

        public int compareByHoldingsAsc(CurrencyBalanceItem o1, CurrencyBalanceItem o2) {
            if (o2.getBalanceCrypto() > o1.getBalanceCrypto()) {
                return -1;
            } else if (o2.getBalanceCrypto() < o1.getBalanceCrypto()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Largest getAvailable first.
     */
    public class AvailableDescComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByAvailableDesc(((CurrencyBalanceItem) o1), ((CurrencyBalanceItem) o2));
        }

        public int compareByAvailableDesc(CurrencyBalanceItem o1, CurrencyBalanceItem o2) {
            if (o1.getAvailable() > o2.getAvailable()) {
                return -1;
            } else if (o1.getAvailable() < o2.getAvailable()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Smallest available amount first.
     */
    public class AvailableAscComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByAvailableAsc(((CurrencyBalanceItem) o1), ((CurrencyBalanceItem) o2));
        }

        public int compareByAvailableAsc(CurrencyBalanceItem o1, CurrencyBalanceItem o2) {
            if (o2.getAvailable() > o1.getAvailable()) {
                return -1;
            } else if (o2.getAvailable() < o1.getAvailable()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Largest getAvailableWithdraw first.
     */
    public class WithdrawableDescComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByWithdrawableDesc(((CurrencyBalanceItem) o1), ((CurrencyBalanceItem) o2));
        }

        public int compareByWithdrawableDesc(CurrencyBalanceItem o1, CurrencyBalanceItem o2) {
            if (o1.getAvailableWithdraw() > o2.getAvailableWithdraw()) {
                return -1;
            } else if (o1.getAvailableWithdraw() < o2.getAvailableWithdraw()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Smallest withdrawable amount first.
     */
    public class WithdrawableAscComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByWithdrawableAsc(((CurrencyBalanceItem) o1), ((CurrencyBalanceItem) o2));
        }

        public int compareByWithdrawableAsc(CurrencyBalanceItem o1, CurrencyBalanceItem o2) {
            if (o2.getAvailableWithdraw() > o1.getAvailableWithdraw()) {
                return -1;
            } else if (o2.getAvailableWithdraw() < o1.getAvailableWithdraw()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * The trades column sorts by getPositionMargin, largest first.
     */
    public class TradesDescComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByTradesDesc(((CurrencyBalanceItem) o1), ((CurrencyBalanceItem) o2));
        }

        public int compareByTradesDesc(CurrencyBalanceItem o1, CurrencyBalanceItem o2) {
            if (o1.getPositionMargin() > o2.getPositionMargin()) {
                return -1;
            } else if (o1.getPositionMargin() < o2.getPositionMargin()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Smallest position margin first.
     */
    public class TradesAscComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByTradesAsc(((CurrencyBalanceItem) o1), ((CurrencyBalanceItem) o2));
        }

        public int compareByTradesAsc(CurrencyBalanceItem o1, CurrencyBalanceItem o2) {
            if (o2.getPositionMargin() > o1.getPositionMargin()) {
                return -1;
            } else if (o2.getPositionMargin() < o1.getPositionMargin()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Largest getUnrealizedPNL first, so the biggest gains lead and losses trail.
     */
    public class UpnlDescComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByUpnlDesc(((CurrencyBalanceItem) o1), ((CurrencyBalanceItem) o2));
        }

        public int compareByUpnlDesc(CurrencyBalanceItem o1, CurrencyBalanceItem o2) {
            if (o1.getUnrealizedPNL() > o2.getUnrealizedPNL()) {
                return -1;
            } else if (o1.getUnrealizedPNL() < o2.getUnrealizedPNL()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Most negative unrealized PNL first.
     */
    public class UpnlAscComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByUpnlAsc(((CurrencyBalanceItem) o1), ((CurrencyBalanceItem) o2));
        }

        public int compareByUpnlAsc(CurrencyBalanceItem o1, CurrencyBalanceItem o2) {
            if (o2.getUnrealizedPNL() > o1.getUnrealizedPNL()) {
                return -1;
            } else if (o2.getUnrealizedPNL() < o1.getUnrealizedPNL()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Sets up the history section. Explicit credentials hide it, and MARGIN_ISO and FUT_COIN_M
     * show the unsupported message. Logged-in real wallets show the header. With an account and
     * history enabled, they also get the chart section with the all-time or last label and the
     * toggle; otherwise they get the enable button. In any other case the container ends hidden.
     */
    private void refreshScreenState() {
        if (hasCredentials()) {
            view.hideHistoryContainer();
        } else {
            if (tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
                showTradingModeUnsupported();
            } else if (tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
                showTradingModeUnsupported();
            } else {
                if (loggedIn && !virtualMode) {
                    view.showHistoryContainer();
                    view.showHistoryHeader();
                    // Despite its name, this holds whether history is enabled for the mode.
                    boolean hasApiKey = this.balanceService.isHistoryEnabled(tradingMode);
                    view.hideHistoryError();
                    if (preferences.hasUserAccount()) {
                        if (hasApiKey) {
                            view.showHistorySection();
                            if (allTimeHistory) {
                                view.showAllTimeChange();
                                view.hideLastChange();
                            } else {
                                view.showLastChange();
                                view.hideAllTimeChange();
                            }
                            view.showHistoryToggle();
                        } else {
                            view.showEnableHistoryButton();
                            view.hideHistoryChart();
                            view.hideLastChange();
                            view.hideAllTimeChange();
                        }
                    } else {
                        view.showEnableHistoryButton();
                        view.hideHistoryChart();
                        view.hideLastChange();
                        view.hideAllTimeChange();
                    }
                } else {
                    if (loggedIn) {
                        view.showHistoryContainer();
                    }
                    view.hideHistoryContainer();
                }
            }
        }
    }

    /**
     * List mode pushes the expansion flag to the view; chart mode refreshes the chart section
     * instead.
     */
    private void updateListVisibility() {
        if (!chartMode) {
            view.setExpanded(expanded);
        } else {
            view.refreshChartSection();
        }
    }

    /**
     * First render: the header gets the credentials' alias or an empty nickname. The title follows
     * generic or trading mode, and wallet type choices are added when any exist. loggedIn and
     * displayCurrency are read before refreshScreenState and updateAccountInfo, which depend on
     * them.
     */
    private void renderInitialState() {
        final String nickname = credentials != null ? credentials.getAlias() : "";
        final boolean hasPermissionError = preferences.hasPermissionError();
        view.setupHeader(nickname, tradingMode, hasCredentials(), hasPermissionError);
        if (!isGenericMode()) {
            view.showTradingModeTitle(tradingMode);
        } else {
            view.showGenericTitle();
        }
        view.setupWalletTypeSelector();
        if (WalletTypeList.WALLET_TYPES.length > 0) {
            // The array is copied into a new ArrayList, so the view gets its own resizable list.
            ArrayList<TradingConstants.WalletType> walletTypes = new ArrayList<>(Arrays.asList(WalletTypeList.WALLET_TYPES));
            view.setWalletTypes(walletTypes);
        }
        loggedIn = preferences.isLoggedIn();
        displayCurrency = preferences.getDisplayCurrency();
        refreshScreenState();
        updateAccountInfo();
    }

    /**
     * Sets up the columns and then refreshes the header; onResume and refreshWallet call this
     * before loading.
     */
    private void updateHeader() {
        if (!tradingMode.equalsIgnoreCase("MARGIN")) {
            tradingMode.equalsIgnoreCase("MARGIN_ISO");
        }
        view.setupColumns();
        tradingMode.equalsIgnoreCase("FUTURES");
        view.refreshHeader();
    }

    private void clearSelection() {
        view.clearSelection();
    }

    /**
     * Hands the sorted items and the order key to the view; every sort toggle ends here.
     */
    private void notifySortChanged() {
        view.updateSortedList(items, sortOrder);
    }

    /**
     * Fetches the backups for the current mode into the dialog; a null or empty list shows the
     * no-backups state. The callback does not check the view or loading.
     */
    private void loadCurrencyList() {
        view.showBackupLoading();
        balanceService.fetchBackups(tradingMode, new ArrayListOnlyCallback3() {
            @Override
            public void onResult(ArrayList list) {
                view.setBackupItems(list);
                if (list != null && !list.isEmpty()) {
                    view.showBackupList();
                } else {
                    view.showNoBackups();
                }
                view.hideBackupLoading();
            }
        });
    }

    /**
     * Zeroes the totals, then starts the loader for the mode. Generic mode takes precedence over
     * tradingMode, and an unknown mode starts nothing. A history callback is built only for
     * logged-in users with an account and history enabled. After the load, it may show a tip, then
     * either the chart error or loadWalletHistory.
     */
    private void reloadBalances() {
        this.totalBalance = 0.0;
        this.totalAvailable = 0.0;
        boolean loginStatus = preferences.hasUserAccount();
        // hasApiKey holds the history-enabled flag for the mode.
        boolean hasApiKey = this.balanceService.isHistoryEnabled(tradingMode);
        BalanceCallback callback = null;
        if ((loggedIn && hasApiKey)) {
            if (loginStatus) {
                callback = new BalanceCallback() {
                    @Override
                    public void onFinished(GenericError error) {
                        final AppSettings settings = AppSettings.getInstance(context);
                        if (settings.isTipEnabled()) {
                            view.showTip();
                        }
                        // virtualMode and loggedIn are read when the load finishes, not when it
                        // started.
                        if (loggedIn && !virtualMode) {
                            if (error != null) {
                                showChartError();
                            } else {
                                loadWalletHistory();
                            }
                        }
                    }
                };
            }
        }
        if (isGenericMode()) {
            loadGenericBalance(callback);
        } else if (tradingMode.equalsIgnoreCase("EXCHANGE")) {
            loadExchangeBalance(callback);
        } else if (tradingMode.equalsIgnoreCase("MARGIN")) {
            loadMargin(callback);
        } else if (tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
            loadMarginIso(callback);
        } else if (tradingMode.equalsIgnoreCase("FUTURES")) {
            loadFuturesBalance(callback);
        } else if (tradingMode.equalsIgnoreCase("FUT_USDC")) {
            loadUsdcFutures(callback);
        } else if (tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
            loadFuturesCoinM(callback);
        }
    }

    /**
     * Passes displayCurrency along with the coin-margined futures data.
     */
    private void showFuturesCoinM(FuturesBalanceResponse response, double total, final String baseCurrency,
                                  final boolean hasAccess) {
        view.showCoinMFuturesBalance(response, total, baseCurrency, hasAccess, displayCurrency);
    }

    /**
     * Asks the balance service to add details for the given mode, then renders through
     * handleGenericBalance. A null response or list skips this and reports success at once. Each
     * response type passed in is a GenericBalanceResponse, as the compiler checks.
     */
    private void loadBalanceDetails(GenericBalanceResponse response, String mode, final BalanceCallback callback) {
        if (response != null && response.getBalances() != null) {
            balanceService.loadBalanceDetails(response, mode, new GenericBalanceCallback() {
                @Override
                public void onResult(GenericBalanceResponse response, GenericError error) {
                    handleGenericBalance(response, error, mode, callback);
                    // hideLoading runs after the render and callback, even when
                    // handleGenericBalance did nothing because the view was detached.
                    view.hideLoading();
                }
            });
        } else {
            if (callback != null) {
                callback.onFinished(null);
            }
            view.hideLoading();
        }
    }

    /**
     * Turns the detailed response into totals and a mode-specific render. response must be
     * non-null, because its list is read before any check.
     */
    private void handleGenericBalance(GenericBalanceResponse response, GenericError error, String mode,
                                      final BalanceCallback callback) {
        final ArrayList list = response.getBalances();
        if (view != null && !loading) {
            final String rawBaseCurrency = balanceService.getBaseCurrency();
            final String baseCurrency = preferences.getCurrencySymbol(rawBaseCurrency);
            double total = 0;
            double available = 0;
            genericBalance = response;
            if (error == null) {
                ArrayList listResponse = response.getBalances();
                if (listResponse != null) {
                    for (CurrencyBalanceItem item : (ArrayList<CurrencyBalanceItem>) listResponse) {
                        // Crypto balances are summed for the total, and fiat values equal to -1
                        // are left out of available. Example: crypto 0.5 and 1.5 with fiat 100 and
                        // -1 give a total of 2.0 and available of 100.
                        if (item != null) {
                            total += item.getBalanceCrypto();
                            if (item.getBalanceFiat() != -1) {
                                available += item.getBalanceFiat();
                            }
                        }
                    }
                    // Converts the total between BTC and fiat when the display currency differs
                    if (!displayCurrency.equalsIgnoreCase(balanceCurrency)) {
                        // Only total is converted, using the cached BTC price. Example: a BTC
                        // wallet shown in fiat at price 50000 turns total 2.0 into 100000; a fiat
                        // wallet shown in BTC divides instead. With no price, displayCurrency is
                        // blanked, which also affects later renders.
                        double currencyPrice = PriceCache.lookup.getBtcPrice();
                        if (currencyPrice > 0) {
                            if (MarketFormatUtils.isFiatCurrency(displayCurrency) && balanceCurrency.equalsIgnoreCase("BTC")) {
                                total = MarketFormatUtils.multiplyRounded(total, currencyPrice);
                            } else if ("BTC".equalsIgnoreCase(displayCurrency) && MarketFormatUtils.isFiatCurrency(balanceCurrency)) {
                                total = MarketFormatUtils.safeDivide(total, currencyPrice);
                            }
                        } else {
                            displayCurrency = "";
                        }
                    }
                } else {
                    // A null list marks available as -1.
                    available = -1;
                }
                this.totalBalance = total;
                this.totalAvailable = available;
                sortItems();
                // The virtual profit is total minus the initial virtual balance: a total of 1.2
                // over an initial 1.0 gives 0.2.
                if (virtualMode) {
                    double initialBalance = this.balanceService.getInitialVirtualBalance();
                    long startTime = this.balanceService.getVirtualStartTime();
                    final boolean hasAccess = hasAccess(tradingMode);
                    view.showVirtualBalance(items, total, available, baseCurrency, total - initialBalance, startTime, hasAccess);
                } else {
                    if (isGenericMode()) {
                        final boolean hasAccess = hasAccess(tradingMode);
                        this.genericBalance.setBalances(items);
                        this.genericBalance.setOptionsAvailable(hasAccess);
                        this.genericBalance.setWalletTotalCurrency(balanceCurrency);
                        this.genericBalance.setSelectedWalletTotalCurrency(displayCurrency);
                        view.showGenericBalance(this.genericBalance);
                    } else {
                        if (tradingMode.equalsIgnoreCase("EXCHANGE")) {
                            final boolean hasAccess = hasAccess(tradingMode);
                            if (genericBalance != null) {
                                genericBalance.setBalances(items);
                            }
                            view.showExchangeBalance(genericBalance, hasAccess, displayCurrency);
                        } else if (tradingMode.equalsIgnoreCase("MARGIN")) {

                            if (marginBalance != null) {
                                marginBalance.setBalances(items);
                                // A zero asset total from the server is replaced by the summed
                                // crypto total.
                                if (marginBalance.getTotalAssetOfBtc() == 0) {
                                    marginBalance.setTotalAssetOfBtc(total);
                                }
                                final ArrayList<Double> prices = new ArrayList<>();
                                prices.add(marginBalance.getTotalLiabilityOfBtc());
                                prices.add(marginBalance.getTotalNetAssetOfBtc());
                                final double finalAvailable = available;
                                // Liability and net asset are converted together and read back by
                                // position 0 and 1. With fewer than two results, the fiat fields
                                // keep their values and the margin view still renders.
                                balanceService.convertWithTicker(prices, new ArrayListOnlyCallback2() {
                                    @Override
                                    public void onResult(ArrayList list) {
                                        if (list != null && list.size() >= 2) {
                                            marginBalance.setTotalLiabilityOfBtcFiat((Double) list.get(0));
                                            marginBalance.setTotalNetAssetOfBtcFiat((Double) list.get(1));
                                        }
                                        showMargin(marginBalance, finalAvailable, baseCurrency, true);
                                    }
                                });
                            }
                        } else if (tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
                            if (marginBalance != null) {
                                marginBalance.setBalances(items);
                                if (marginBalance.getTotalAssetOfBtc() == 0) {
                                    marginBalance.setTotalAssetOfBtc(total);
                                }
                                final ArrayList<Double> prices = new ArrayList<>();
                                prices.add(marginBalance.getTotalLiabilityOfBtc());
                                prices.add(marginBalance.getTotalNetAssetOfBtc());
                                final double finalAvailable = available;
                                balanceService.convertWithTicker(prices, new ArrayListOnlyCallback2() {
                                    @Override
                                    public void onResult(ArrayList list) {
                                        if (list != null && list.size() >= 2) {
                                            marginBalance.setTotalLiabilityOfBtcFiat((Double) list.get(0));
                                            marginBalance.setTotalNetAssetOfBtcFiat((Double) list.get(1));
                                        }
                                        showMarginIso(marginBalance, finalAvailable, baseCurrency, true);
                                    }
                                });
                            }
                        } else if (tradingMode.equalsIgnoreCase("FUTURES") ||
                                tradingMode.equalsIgnoreCase("FUT_USDC")) {
                            if (futuresBalance != null) {
                                futuresBalance.setBalances(items);
                                final boolean hasAccess = hasAccess(tradingMode);
                                showFutures(futuresBalance, available, baseCurrency, hasAccess);
                            }
                        } else if (tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
                            if (futuresBalance != null) {
                                futuresBalance.setBalances(items);
                                final boolean hasAccess = hasAccess(tradingMode);
                                showFuturesCoinM(futuresBalance, available, baseCurrency, hasAccess);
                            }
                        }
                    }
                }
                // Runs after the render is started. For the margin modes, it does not wait for
                // convertWithTicker's result.
                if (callback != null) {
                    callback.onFinished(null);
                }
            } else {
                // On error, the raw response list is summed without null checks and converted the
                // same way. available is rendered as -1, and the error is passed to the callback.
                view.hideLoading();
                if (list != null) {
                    for (CurrencyBalanceItem item : (ArrayList<CurrencyBalanceItem>) list) {
                        total += item.getBalanceCrypto();
                    }
                    if (!displayCurrency.equalsIgnoreCase(balanceCurrency)) {
                        double currencyPrice = PriceCache.lookup.getBtcPrice();
                        if (currencyPrice > 0) {
                            if (MarketFormatUtils.isFiatCurrency(displayCurrency) && balanceCurrency.equalsIgnoreCase("BTC")) {
                                total = MarketFormatUtils.multiplyRounded(total, currencyPrice);
                            } else if ("BTC".equalsIgnoreCase(displayCurrency) && MarketFormatUtils.isFiatCurrency(balanceCurrency)) {
                                total = MarketFormatUtils.safeDivide(total, currencyPrice);
                            }
                        } else {
                            displayCurrency = "";
                        }
                    }
                }
                if (virtualMode) {
                    view.showVirtualBalance(list, total, -1.0, baseCurrency, 0.0, 0L, true);
                } else if (isGenericMode()) {
                    view.showGenericBalance(genericBalance);
                } else {
                    if (tradingMode.equalsIgnoreCase("EXCHANGE")) {
                        final boolean hasAccess = hasAccess(tradingMode);
                        view.showExchangeBalance(genericBalance, hasAccess, displayCurrency);
                    } else if (tradingMode.equalsIgnoreCase("MARGIN")) {
                        if (marginBalance != null) {
                            if (marginBalance.getTotalAssetOfBtc() == 0) {
                                marginBalance.setTotalAssetOfBtc(total);
                            }
                            showMargin(marginBalance, -1.0, baseCurrency, true);
                        }
                    } else if (tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
                        if (marginBalance != null) {
                            if (marginBalance.getTotalAssetOfBtc() == 0) {
                                marginBalance.setTotalAssetOfBtc(total);
                            }
                            showMarginIso(marginBalance, -1.0, baseCurrency, true);
                        }
                    } else if (tradingMode.equalsIgnoreCase("FUTURES") ||
                            tradingMode.equalsIgnoreCase("FUT_USDC")) {
                        if (futuresBalance != null) {
                            final boolean hasAccess = hasAccess(tradingMode);
                            showFutures(futuresBalance, -1.0, baseCurrency, hasAccess);
                        }
                    } else if (tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
                        if (futuresBalance != null) {
                            final boolean hasAccess = hasAccess(tradingMode);
                            showFuturesCoinM(futuresBalance, -1.0, baseCurrency, hasAccess);
                        }
                    }
                }
                view.hideLoading();
                if (callback != null) {
                    callback.onFinished(error);
                }
            }
        }
    }

    /**
     * Unlike the other render helpers, this one does not pass displayCurrency.
     */
    private void showFutures(FuturesBalanceResponse response, double total, final String baseCurrency,
                             final boolean hasAccess) {
        this.view.showFuturesBalance(response, total, baseCurrency, hasAccess);
    }

    /**
     * Exchange loader, with the shape the futures and margin loaders share. It shows loading,
     * marks a fetch, clears items and fetches with the chosen credentials. It then handles the
     * empty, success or failure case and clears fetchingBalances last.
     */
    private void loadExchangeBalance(final BalanceCallback callback) {
        view.showLoading();
        stopViewLoading();
        view.hideMessage();
        view.hideContent();
        this.fetchingBalances = true;
        this.loaded = false;
        items.clear();
        final APICredentials accountCredentials = credentials != null ? credentials : preferences.getApiCredentials();
        balanceService.fetchExchangeBalance(true, accountCredentials, new ExchangeBalanceCallback() {
            @Override
            public void onResult(ExchangeBalanceResponse response, GenericError error) {
                if (view != null && !loading) {
                    items.clear();
                    exchangeBalance = response;
                    if (response != null) {
                        balanceCurrency = response.getWalletTotalCurrency();
                        // The chosen display currency is set on the response before anything is
                        // rendered.
                        response.setSelectedWalletTotalCurrency(displayCurrency);
                    }
                    final ArrayList list = response != null ? response.getBalances() : null;
                    if (error == null && list != null) {
                        loaded = true;
                        if (list.isEmpty()) {
                            final String rawBaseCurrency = balanceService.getBaseCurrency();
                            preferences.getCurrencySymbol(rawBaseCurrency);
                            final boolean hasAccess = hasAccess(tradingMode);
                            view.showExchangeBalance(exchangeBalance, hasAccess, displayCurrency);
                            showNoCurrenciesMessage();
                            view.hideLoading();
                            view.refreshChartSection();
                            if (callback != null) {
                                callback.onFinished(null);
                            }
                        } else {
                            view.hideMessage();
                            items.addAll(list);
                            // setExpanded runs right after the details are requested, before they
                            // arrive.
                            loadBalanceDetails(response, tradingMode, callback);
                            if (!chartMode) {
                                view.setExpanded(expanded);
                            }
                        }
                    } else {
                        loaded = false;
                        final String rawBaseCurrency = balanceService.getBaseCurrency();
                        preferences.getCurrencySymbol(rawBaseCurrency);
                        // On failure, the view gets genericBalance rather than this response.
                        view.showExchangeBalance(genericBalance, false, displayCurrency);
                        view.hideLoading();
                        if (error != null) {
                            if (error.getErrorCode() != null) {
                                if (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") ||
                                        error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") ||
                                        error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                    final String message = error.getErrorMessage();
                                    showActivityError(message);
                                    view.showError(message);
                                } else {
                                    showErrorMessage(error.getErrorMessage());
                                }
                            } else {
                                showErrorMessage("");
                            }
                        } else {
                            showErrorMessage("");
                        }
                        collapseItems();
                        view.refreshChartSection();
                        if (loggedIn && !virtualMode) {
                            showChartError();
                        }
                        if (callback != null) {
                            callback.onFinished(error);
                        }
                    }
                }
                fetchingBalances = false;
            }
        });
    }

    /**
     * Passes displayCurrency along with the isolated margin data.
     */
    private void showMarginIso(MarginBalanceResponse response, double total, final String baseCurrency,
                               final boolean hasAccess) {
        view.showMarginIsoBalance(response, total, baseCurrency, hasAccess, displayCurrency);
    }

    /**
     * Futures loader. It differs from the exchange loader in the fetch call and in rendering
     * through showFutures, with a null response and options off on failure.
     */
    private void loadFuturesBalance(final BalanceCallback callback) {

        view.showLoading();
        stopViewLoading();
        view.hideMessage();
        view.hideContent();
        this.fetchingBalances = true;
        this.loaded = false;
        this.items.clear();
        final APICredentials accountCredentials = this.credentials != null ? this.credentials : preferences.getApiCredentials();
        this.balanceService.fetchFuturesBalance(true, accountCredentials, new FuturesBalanceCallback() {
            @Override
            public void onResult(FuturesBalanceResponse response, GenericError error) {
                if (view != null && !loading) {
                    items.clear();
                    futuresBalance = response;
                    if (response != null) {
                        balanceCurrency = response.getWalletTotalCurrency();
                        response.setSelectedWalletTotalCurrency(displayCurrency);
                    }
                    final ArrayList list = response != null ? response.getBalances() : null;
                    if (error == null && list != null) {
                        loaded = true;
                        if (list.isEmpty()) {
                            final String rawBaseCurrency = balanceService.getBaseCurrency();
                            final String baseCurrency = preferences.getCurrencySymbol(rawBaseCurrency);
                            final boolean hasAccess = hasAccess(tradingMode);
                            showFutures(response, 0.0, baseCurrency, hasAccess);
                            showNoCurrenciesMessage();
                            view.hideLoading();
                            view.refreshChartSection();
                            if (callback != null) {
                                callback.onFinished(null);
                            }
                        } else {
                            view.hideMessage();
                            items.addAll(list);
                            loadBalanceDetails(response, tradingMode, callback);
                            if (!chartMode) {
                                view.setExpanded(expanded);
                            }
                        }
                    } else {
                        loaded = false;
                        final String rawBaseCurrency = balanceService.getBaseCurrency();
                        final String baseCurrency = preferences.getCurrencySymbol(rawBaseCurrency);
                        showFutures(null, 0.0, baseCurrency, false);
                        view.hideLoading();
                        if (error != null) {
                            if (error.getErrorCode() != null) {
                                if (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") ||
                                        error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") ||
                                        error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                    final String message = error.getErrorMessage();
                                    showActivityError(message);
                                    view.showError(message);
                                } else {
                                    showErrorMessage(error.getErrorMessage());
                                }
                            } else {
                                showErrorMessage("");
                            }
                        } else {
                            showErrorMessage("");
                        }
                        collapseItems();
                        view.refreshChartSection();
                        if (loggedIn && !virtualMode) {
                            showChartError();
                        }
                        if (callback != null) {
                            callback.onFinished(error);
                        }
                    }
                }
                fetchingBalances = false;
            }
        });
    }

    /**
     * Chart mode uses the margin chart view, which takes no displayCurrency.
     */
    private void showMargin(MarginBalanceResponse response, double total, final String baseCurrency,
                            final boolean hasAccess) {
        if (chartMode) {
            view.showMarginChartBalance(response, total, baseCurrency, hasAccess);
        } else {
            view.showMarginBalance(response, total, baseCurrency, hasAccess, displayCurrency);
        }
    }

    /**
     * FUT_USDC loader. It uses fetchFuturesPositionsBalance and otherwise matches
     * loadFuturesBalance, including the showFutures render.
     */
    private void loadUsdcFutures(final BalanceCallback callback) {

        view.showLoading();
        stopViewLoading();
        view.hideMessage();
        view.hideContent();
        this.fetchingBalances = true;
        this.loaded = false;
        this.items.clear();
        final APICredentials accountCredentials = this.credentials != null ? this.credentials : preferences.getApiCredentials();
        this.balanceService.fetchFuturesPositionsBalance(true, accountCredentials, new FuturesBalanceCallback() {
            @Override
            public void onResult(FuturesBalanceResponse response, GenericError error) {
                if (view != null && !loading) {
                    items.clear();
                    futuresBalance = response;
                    if (response != null) {
                        balanceCurrency = response.getWalletTotalCurrency();
                        response.setSelectedWalletTotalCurrency(displayCurrency);
                    }
                    final ArrayList list = response != null ? response.getBalances() : null;
                    if (error == null && list != null) {
                        loaded = true;
                        if (list.isEmpty()) {
                            final String rawBaseCurrency = balanceService.getBaseCurrency();
                            final String baseCurrency = preferences.getCurrencySymbol(rawBaseCurrency);
                            final boolean hasAccess = hasAccess(tradingMode);
                            showFutures(response, 0.0, baseCurrency, hasAccess);
                            showNoCurrenciesMessage();
                            view.hideLoading();
                            view.refreshChartSection();
                            if (callback != null) {
                                callback.onFinished(null);
                            }
                        } else {
                            view.hideMessage();
                            items.addAll(list);
                            loadBalanceDetails(response, tradingMode, callback);
                            if (!chartMode) {
                                view.setExpanded(expanded);
                            }
                        }
                    } else {
                        loaded = false;
                        final String rawBaseCurrency = balanceService.getBaseCurrency();
                        final String baseCurrency = preferences.getCurrencySymbol(rawBaseCurrency);
                        showFutures(null, 0.0, baseCurrency, false);
                        view.hideLoading();
                        if (error != null) {
                            if (error.getErrorCode() != null) {
                                if (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") ||
                                        error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") ||
                                        error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                    final String message = error.getErrorMessage();
                                    showActivityError(message);
                                    view.showError(message);
                                } else {
                                    showErrorMessage(error.getErrorMessage());
                                }
                            } else {
                                showErrorMessage("");
                            }
                        } else {
                            showErrorMessage("");
                        }
                        collapseItems();
                        view.refreshChartSection();
                        if (loggedIn && !virtualMode) {
                            showChartError();
                        }
                        if (callback != null) {
                            callback.onFinished(error);
                        }
                    }
                }
                fetchingBalances = false;
            }
        });
    }

    /**
     * Coin-margined loader. It renders through showFuturesCoinM and otherwise matches the futures
     * loader.
     */
    private void loadFuturesCoinM(final BalanceCallback callback) {
        view.showLoading();
        stopViewLoading();
        view.hideMessage();
        view.hideContent();
        this.fetchingBalances = true;
        this.loaded = false;
        this.items.clear();
        final APICredentials accountCredentials = this.credentials != null ? this.credentials : preferences.getApiCredentials();
        this.balanceService.fetchFuturesCoinBalance(true, accountCredentials, new FuturesBalanceListCallback() {
            @Override
            public void onResult(FuturesBalanceResponse response, GenericError error) {
                if (view != null && !loading) {
                    items.clear();
                    futuresBalance = response;
                    if (response != null) {
                        balanceCurrency = response.getWalletTotalCurrency();
                        response.setSelectedWalletTotalCurrency(displayCurrency);
                    }
                    final ArrayList list = response != null ? response.getBalances() : null;
                    if (error == null && list != null) {
                        loaded = true;
                        if (list.isEmpty()) {
                            final String rawBaseCurrency = balanceService.getBaseCurrency();
                            final String baseCurrency = preferences.getCurrencySymbol(rawBaseCurrency);
                            final boolean hasAccess = hasAccess(tradingMode);
                            showFuturesCoinM(response, 0.0, baseCurrency, hasAccess);
                            showNoCurrenciesMessage();
                            view.hideLoading();
                            view.refreshChartSection();
                            if (callback != null) {
                                callback.onFinished(null);
                            }
                        } else {
                            view.hideMessage();
                            items.addAll(list);
                            loadBalanceDetails(response, tradingMode, callback);
                            if (!chartMode) {
                                view.setExpanded(expanded);
                            }
                        }
                    } else {
                        loaded = false;
                        final String rawBaseCurrency = balanceService.getBaseCurrency();
                        final String baseCurrency = preferences.getCurrencySymbol(rawBaseCurrency);
                        showFuturesCoinM(null, 0.0, baseCurrency, false);
                        view.hideLoading();
                        if (error != null) {
                            if (error.getErrorCode() != null) {
                                if (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") ||
                                        error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") ||
                                        error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                    final String message = error.getErrorMessage();
                                    showActivityError(message);
                                    view.showError(message);
                                } else {
                                    showErrorMessage(error.getErrorMessage());
                                }
                            } else {
                                showErrorMessage("");
                            }
                        } else {
                            showErrorMessage("");
                        }
                        collapseItems();
                        view.refreshChartSection();
                        if (loggedIn && !virtualMode) {
                            showChartError();
                        }
                        if (callback != null) {
                            callback.onFinished(error);
                        }
                    }
                }
                fetchingBalances = false;
            }
        });
    }

    /**
     * Margin loader. The second flag of fetchMarginBalanceFull is !chartMode. It renders through
     * showMargin with options on for empty results and off on failure.
     */
    private void loadMargin(final BalanceCallback callback) {
        view.showLoading();
        stopViewLoading();
        view.hideMessage();
        view.hideContent();
        this.fetchingBalances = true;
        this.loaded = false;
        this.items.clear();
        final APICredentials accountCredentials = this.credentials != null ? this.credentials : preferences.getApiCredentials();
        this.balanceService.fetchMarginBalanceFull(true, !chartMode, accountCredentials, new MarginBalanceCallback() {
            @Override
            public void onResult(MarginBalanceResponse response, GenericError error) {
                if (view != null && !loading) {
                    items.clear();
                    marginBalance = response;
                    if (response != null) {
                        balanceCurrency = response.getWalletTotalCurrency();
                        response.setSelectedWalletTotalCurrency(displayCurrency);
                    }
                    final ArrayList list = response != null ? response.getBalances() : null;
                    if (error == null && list != null) {
                        loaded = true;
                        if (list.isEmpty()) {
                            final String rawBaseCurrency = balanceService.getBaseCurrency();
                            final String baseCurrency = preferences.getCurrencySymbol(rawBaseCurrency);
                            showMargin(response, 0.0, baseCurrency, true);
                            showNoCurrenciesMessage();
                            view.hideLoading();
                            view.refreshChartSection();
                            if (callback != null) {
                                callback.onFinished(null);
                            }
                        } else {
                            view.hideMessage();
                            items.addAll(list);
                            loadBalanceDetails(response, tradingMode, callback);
                            if (!chartMode) {
                                view.setExpanded(expanded);
                            }
                        }
                    } else {
                        loaded = false;
                        final String rawBaseCurrency = balanceService.getBaseCurrency();
                        final String baseCurrency = preferences.getCurrencySymbol(rawBaseCurrency);
                        showMargin(response, 0.0, baseCurrency, false);
                        view.hideLoading();
                        if (error != null) {
                            if (error.getErrorCode() != null) {
                                if (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") ||
                                        error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") ||
                                        error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                    final String message = error.getErrorMessage();
                                    showActivityError(message);
                                    view.showError(message);
                                } else {
                                    showErrorMessage(error.getErrorMessage());
                                }
                            } else {
                                showErrorMessage("");
                            }
                        } else {
                            showErrorMessage("");
                        }
                        collapseItems();
                        view.refreshChartSection();
                        if (loggedIn && !virtualMode) {
                            showChartError();
                        }
                        if (callback != null) {
                            callback.onFinished(error);
                        }
                    }
                }
                fetchingBalances = false;
            }
        });
    }

    /**
     * Isolated-margin loader. On success it refreshes the chart section instead of setting
     * expansion. On failure it does not show the history chart error.
     */
    private void loadMarginIso(final BalanceCallback callback) {
        view.showLoading();
        stopViewLoading();
        view.hideMessage();
        view.hideContent();
        this.fetchingBalances = true;
        this.loaded = false;
        this.items.clear();
        final APICredentials accountCredentials = this.credentials != null ? this.credentials : preferences.getApiCredentials();
        this.balanceService.fetchIsolatedMarginBalance(true, accountCredentials, new MarginBalanceCallback() {
            @Override
            public void onResult(MarginBalanceResponse response, GenericError error) {
                if (view != null && !loading) {
                    items.clear();
                    marginBalance = response;
                    if (response != null) {
                        balanceCurrency = response.getWalletTotalCurrency();
                        response.setSelectedWalletTotalCurrency(displayCurrency);
                    }
                    final ArrayList list = response != null ? response.getBalances() : null;
                    if (error == null && list != null) {
                        loaded = true;
                        if (list.isEmpty()) {
                            final String rawBaseCurrency = balanceService.getBaseCurrency();
                            final String baseCurrency = preferences.getCurrencySymbol(rawBaseCurrency);
                            showMarginIso(response, 0.0, baseCurrency, true);
                            showNoCurrenciesMessage();
                            view.hideLoading();
                            view.refreshChartSection();
                            if (callback != null) {
                                callback.onFinished(null);
                            }
                        } else {
                            view.hideMessage();
                            items.addAll(list);
                            loadBalanceDetails(response, tradingMode, callback);
                            view.refreshChartSection();
                        }
                    } else {
                        loaded = false;
                        final String rawBaseCurrency = balanceService.getBaseCurrency();
                        final String baseCurrency = preferences.getCurrencySymbol(rawBaseCurrency);
                        showMarginIso(response, 0.0, baseCurrency, false);
                        view.hideLoading();
                        if (error != null) {
                            if (error.getErrorCode() != null) {
                                if (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") ||
                                        error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") ||
                                        error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                    final String message = error.getErrorMessage();
                                    showActivityError(message);
                                    view.showError(message);
                                } else {
                                    showErrorMessage(error.getErrorMessage());
                                }
                            } else {
                                showErrorMessage("");
                            }
                        } else {
                            showErrorMessage("");
                        }
                        collapseItems();
                        view.refreshChartSection();
                        if (callback != null) {
                            callback.onFinished(error);
                        }
                    }
                }
                fetchingBalances = false;
            }
        });
    }

    /**
     * Read from preferences on every call; when true, it overrides tradingMode wherever it is
     * checked.
     */
    private boolean isGenericMode() {
        return preferences.isGenericExchange();
    }

}
