/*
 * Loads the user's trading bots from BotManager, keeps those whose demo flag matches the app
 * setting, narrows them by search text, paging and an account-type filter, and hands the result to
 * a BotDetailCallbacks view. After each load it collects one key per distinct exchange, market and
 * account type, and for each key fetches a ticker and an order history that it writes back onto
 * the matching bot items. The load, search, paging and fetch steps share state through allBots
 * (the demo-matched list), visibleBots (what the view holds), symbolKeys, and two HashMap caches
 * keyed by "exchange_market_accountType". Start, resume and create actions first pass a chain of
 * BillingController, BotManager and AppSettings checks, then either tell the view which state to
 * show or navigate.
 */
package app.bots.presenter;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;

import app.base2.BasePresenter;
import app.base3.ThemedActivity;
import app.billing.BillingController;
import app.bots.BotManager;
import app.bots.view.BotDetailCallbacks;
import app.callback.ListErrorCallback;
import app.callbacks2.TickerCallback;
import callbacks3.FetchListCallback;
import callbacks3.UpdateCallback;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.OrdersInteractor;
import app.core.AppSettings;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import app.util.DebugLog;
import app.util.MarketFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Built with the main-thread and io schedulers, so work runs on io and results are observed on the
 * main thread; each service created in the constructor gets the same pair.
 */
public class RenteNixFinishedPresenter extends BasePresenter {
    private BotDetailCallbacks view;
    protected Context context;
    protected ThemedActivity navigator;
    protected Fragment fragment;

    private OrdersInteractor tickerService;
    private BillingController botSettings;
    private ChartIndicatorPresenter orderService;
    /**
     * Every loaded bot whose isDemo matches the demo setting, before search, paging and filtering;
     * applySearch, loadNextPage, fetchTickers and cancelAllBots read this list, not the filtered
     * one.
     */
    private ArrayList allBots;
    /**
     * Items currently handed to the view. loadNextPage appends to it, and fetchOrderHistory
     * reports each item's index in this list as its position to the view.
     */
    private ArrayList visibleBots;
    /**
     * Null until applySearch runs; a non-empty value makes loadBots search instead of paging.
     */
    private String searchText;
    private boolean filtersExpanded = false;
    /**
     * latestPrices maps "ask_", "bid_" and "last_" plus an id to Double prices, and orderHistory
     * maps the bare id to an ArrayList; loadBots does not clear either, so values from an earlier
     * load are reapplied to freshly loaded items.
     */
    private HashMap latestPrices, orderHistory;
    /**
     * Distinct "exchange-market-accountType" strings built from visibleBots; cleared at the start
     * of every load.
     */
    private ArrayList symbolKeys;
    /**
     * True for one second after a load starts; while set, loadBots returns at once.
     */
    private boolean loading3 = false;
    /**
     * Compared ignoring case against ALL, EXCHANGE, MARGIN, MARGIN_ISO, FUTURES and VIRTUAL; a
     * value outside these matches no filter branch and leaves the filtered list empty.
     */
    private String filterMode = "ALL";
    /**
     * Zero-based index of the last page shown; only loadNextPage changes it.
     */
    private int pageIndex = 0;
    private final int pageSize = 10;
    /**
     * Set by loadBots: forced to 1 for a search or a non-ALL filter, otherwise derived from the
     * bot count, and left unchanged when neither path sets it.
     */
    private int pageCount = 0;

    /**
     * Collections are created once here and only cleared or refilled later, which the null checks
     * further down rely on.
     */
    public RenteNixFinishedPresenter(BotDetailCallbacks view, Context _context, ThemedActivity activity, Fragment _fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        context = _context;
        navigator = activity;
        fragment = _fragment;

        tickerService = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        botSettings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        orderService = new ChartIndicatorPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        allBots = new ArrayList();
        symbolKeys = new ArrayList();
        latestPrices = new HashMap();
        orderHistory = new HashMap();
        visibleBots = new ArrayList();
    }

    /**
     * Each resume triggers a reload, subject to the one-second guard in loadBots.
     */
    public void onResume() {
        DebugLog.logMemoryUsage(navigator, "RenteNixFinishedPresenter resume -> start");
        loadBots();
        DebugLog.logMemoryUsage(navigator, "RenteNixFinishedPresenter resume -> finished");
    }

    /**
     * Runs pending purchase handling first, then reads the default filter before telling the view
     * the filter changed, so the view sees the stored filter.
     */
    public void initialize() {
        releaseResources();
        dismissNotices();
        filterMode = botSettings.getDefaultFilter();
        view.onFilterChanged();
        view.onAddPair();
    }

    private void releaseResources() {

    }

    /**
     * Only when access is granted and a purchase is pending; both purchase calls receive the
     * activity and a null second argument.
     */
    private void dismissNotices() {
        if(botSettings.hasAccess() && botSettings.hasPendingPurchase()) {
            botSettings.purchaseBot(navigator, null);
            botSettings.purchaseBotPack1(navigator, null);
        }
    }

    public void refreshBots() {
        loadBots();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one. If a load started less than a second before the 200 ms delay ends, the delayed call
     * is dropped by the guard.
     */
    public void refreshLater() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBots();
            }
        }, 200);
    }

    /**
     * Rebuilds allBots, visibleBots and symbolKeys from BotManager and reports the result to the
     * view. Without access, on a load error, or with an empty list, the view gets an empty state;
     * otherwise the list goes through demo matching, search or paging, and the account-type filter
     * before tickers and order histories are requested.
     */
    private void loadBots() {
        // Ignore further reload requests for one second after a load starts
        if(loading3) {
            return;
        }
        loading3 = true;
        // The flag is cleared after 1000 ms whether or not the BotManager callback has returned by
        // then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loading3 = false;
            }
        }, 1000);
        // Read once here: when true, paging is skipped, all bots are kept and order history is not
        // fetched.
        boolean refreshing = botSettings.isRefreshing();
        view.onSubmit();
        // Cleared before the asynchronous load so items and keys from the last load do not mix
        // with the new result; the price and history caches are kept.
        allBots.clear();
        visibleBots.clear();
        symbolKeys.clear();
        // Without access no bots are requested and the empty-state branch at the end runs instead.
        if(botSettings.hasAccess()) {
            view.onDone();
            view.onFinish();
            BotManager.getInstance(context).loadSortedBots(new FetchListCallback() {
                @Override
                public void onListLoaded(ArrayList list, GenericError error) {
                    // On a load error the lists stay empty as cleared above and no onDetailsLoaded
                    // call is made.
                    if(error != null) {
                        view.onKeep();
                        view.onAttach();
                        view.onHeaderClick();
                    } else {
                        if(list != null && !list.isEmpty()) {
                            // remainingBots is the bot limit minus the number loaded, e.g. a limit
                            // of 5 with 3 bots gives 2; it goes negative if more bots are returned
                            // than the limit.
                            boolean loadMore = botSettings.hasMore();
                            int remainingBots = BotManager.getInstance(context).getBotLimit() - list.size();
                            // Only bots whose isDemo equals the value read from isDemoMode are
                            // kept.
                            boolean proMode = AppSettings.getInstance(context).isDemoMode();
                            ArrayList fixedBots = new ArrayList();
                            for(RenteNixItem item : (ArrayList<RenteNixItem>) list) {
                                if(item.isDemo() == proMode) {
                                    fixedBots.add(item);
                                }
                            }

                            // allBots takes the demo-matched set before search and paging, so
                            // later search and paging calls work over all of it rather than the
                            // shown page.
                            allBots.clear();
                            allBots.addAll(fixedBots);
                            ArrayList tmpBots = new ArrayList();
                            // Case-insensitive substring match on market or exchange; pageCount 1
                            // puts every match on a single page.
                            if(searchText != null && !searchText.isEmpty()) {
                                String filterText = searchText.toLowerCase();
                                for(RenteNixItem item : (ArrayList<RenteNixItem>)fixedBots) {
                                    if(item.getMarket().toLowerCase().contains(filterText) || item.getExchange().toLowerCase().contains(filterText)) {
                                        tmpBots.add(item);
                                    }
                                }
                                pageCount = 1;
                            } else {
                                // On refresh or with any filter other than ALL, every bot is
                                // passed on unpaged and pageCount keeps its previous value.
                                if(refreshing || !filterMode.equalsIgnoreCase("ALL")) {
                                    tmpBots.addAll(fixedBots);
                                } else {
                                    if(!fixedBots.isEmpty()) {
                                        // Integer division plus one, e.g. 25 bots give 25 / 10 + 1
                                        // = 3, and 20 bots also give 3.
                                        pageCount = (fixedBots.size() / pageSize) + 1;
                                        // Takes every bot up to the end of the current page, not
                                        // only that page. For example, pageIndex 1 takes indices 0
                                        // to 19. The bound check uses fixedBots.
                                        for(int i = 0; i < (pageIndex * pageSize) + pageSize; i ++) {
                                            if(fixedBots.size() > i) {
                                                RenteNixItem _bot = (RenteNixItem)fixedBots.get(i);
                                                tmpBots.add(_bot);
                                            }
                                        }
                                    }
                                }
                            }

                            // Each typed filter keeps items whose account type equals it ignoring
                            // case and which are not virtual, so a null account type is excluded;
                            // VIRTUAL keeps virtual items whatever their account type. Every
                            // branch except ALL sets pageCount to 1.
                            ArrayList filteredBots = new ArrayList();
                            if(filterMode.equalsIgnoreCase("ALL")) {
                                filteredBots.addAll(tmpBots);
                            } else if(filterMode.equalsIgnoreCase("EXCHANGE")) {
                                for(RenteNixItem item : (ArrayList<RenteNixItem>)tmpBots) {
                                    if(item.getAccountType() != null && item.getAccountType().equalsIgnoreCase("EXCHANGE") && !item.isVirtual()) {
                                        filteredBots.add(item);
                                    }
                                }
                                pageCount = 1;
                            } else if(filterMode.equalsIgnoreCase("MARGIN")) {
                                for(RenteNixItem item : (ArrayList<RenteNixItem>)tmpBots) {
                                    if(item.getAccountType() != null && item.getAccountType().equalsIgnoreCase("MARGIN") && !item.isVirtual()) {
                                        filteredBots.add(item);
                                    }
                                }
                                pageCount = 1;
                            } else if(filterMode.equalsIgnoreCase("MARGIN_ISO")) {
                                for(RenteNixItem item : (ArrayList<RenteNixItem>)tmpBots) {
                                    if(item.getAccountType() != null && item.getAccountType().equalsIgnoreCase("MARGIN_ISO") && !item.isVirtual()) {
                                        filteredBots.add(item);
                                    }
                                }
                                pageCount = 1;
                            } else if(filterMode.equalsIgnoreCase("FUTURES")) {
                                for(RenteNixItem item : (ArrayList<RenteNixItem>)tmpBots) {
                                    if(item.getAccountType() != null && item.getAccountType().equalsIgnoreCase("FUTURES") && !item.isVirtual()) {
                                        filteredBots.add(item);
                                    }
                                }
                                pageCount = 1;
                            } else if(filterMode.equalsIgnoreCase("VIRTUAL")) {
                                for(RenteNixItem item : (ArrayList<RenteNixItem>)tmpBots) {
                                    if(item.isVirtual()) {
                                        filteredBots.add(item);
                                    }
                                }
                                pageCount = 1;
                            }

                            // Cached prices from earlier tickers are applied before the view gets
                            // the list, so rows show the last known ask, bid and last before new
                            // tickers arrive.
                            visibleBots.clear();
                            visibleBots.addAll(filteredBots);
                            for(RenteNixItem item : (ArrayList<RenteNixItem>) filteredBots) {
                                applyLatestPrices(item);
                            }
                            view.onDetailsLoaded(filteredBots, loadMore, remainingBots, pageCount, pageSize, refreshing);
                            // An empty result here means the filter or search removed every bot,
                            // which is reported with a false flag; the no-bots case below passes
                            // true.
                            if(filteredBots.isEmpty()) {
                                String _msg = context.getString(R.string.no_bots_with_selected_filter);
                                view.onFlagChanged(_msg, false);
                                view.onHeaderClick();
                            } else {
                                view.onDone();
                                view.onFilterChanged();
                            }
                            // Keys must be collected from visibleBots before the ticker and
                            // order-history requests, since both iterate over symbolKeys.
                            fetchSymbolKeys();
                            fetchTickers();
                            if(!refreshing) {
                                fetchOrderHistory();
                            }
                            view.onAttach();
                        } else {
                            // No bots were returned; the message depends on whether trading groups
                            // exist, and an empty list is sent with no more items and zero
                            // remaining.
                            view.onAttach();
                            String _msg = context.getString(R.string.no_bots_empty_text);
                            if(botSettings.hasTradingGroups()) {
                                _msg = context.getString(R.string.no_bots_empty_trading_groups_text);
                            }
                            view.onFlagChanged(_msg, true);
                            view.onDetailsLoaded(new ArrayList(), false, 0, pageCount, pageSize, refreshing);
                            view.onHeaderClick();
                        }
                    }
                }
            });
        } else {
            // Same empty state as for an empty load, but without the onDone and onFinish calls
            // made on the access path; pageCount is passed unchanged.
            view.onAttach();
            String _msg = context.getString(R.string.no_bots_empty_text);
            if(botSettings.hasTradingGroups()) {
                _msg = context.getString(R.string.no_bots_empty_trading_groups_text);
            }
            view.onFlagChanged(_msg, true);
            view.onDetailsLoaded(new ArrayList(), false, 0, pageCount, pageSize, refreshing);
            view.onHeaderClick();
        }
    }

    /**
     * Clears the guard first so the reload runs even within a second of the previous one.
     */
    public void resetFilterAndReload() {
        loading3 = false;
        filterMode = botSettings.getDefaultFilter();
        loadBots();
    }

    public void updateBrokerMode() {
        boolean brokerType = AppSettings.getInstance(context).isBrokerMode();
        view.setSelected(brokerType);
    }

    /**
     * Flips the shared filtersExpanded flag and tells the view which state it is now in;
     * toggleOptionsPanelState does the same with the same flag.
     */
    public void toggleOptionsPanel() {
        filtersExpanded = !filtersExpanded;
        if (filtersExpanded) {
            view.onMenuOpen();
        } else {
            view.onMenuClose();
        }
    }

    /**
     * Only notifies the view; no reload happens here.
     */
    public void onRefreshRequested() {
        view.onClearAll();
    }

    /**
     * Does nothing unless the activity is a MainRDActivity.
     */
    public void openMainSettings() {
        if(navigator != null) {
            if(navigator instanceof MainRDActivity) {
                ((MainRDActivity) navigator).openTradingSection();
            }
        }
    }

    /**
     * Logs the analytics event before opening the tutorial screen.
     */
    public void openTutorial() {
        AnalyticsEvents.logSimpleEvent(context, "trading_bot_tutorial");
        Navigator.openRenteNixTutorial(navigator, true);
    }

    /**
     * Does nothing unless the activity is a MainRDActivity.
     */
    public void openBotsScreen() {
        if(navigator != null) {
            if(navigator instanceof MainRDActivity) {
                ((MainRDActivity) navigator).openBotsSection();
            }
        }
    }

    /**
     * Shares filtersExpanded with toggleOptionsPanel, so calls to either alternate the open and
     * closed states.
     */
    public void toggleOptionsPanelState() {
        filtersExpanded = !filtersExpanded;
        if (filtersExpanded) {
            view.onMenuOpen();
        } else {
            view.onMenuClose();
        }
    }

    /**
     * actionCode becomes 1 when the account is locked or the subscription inactive but a valid API
     * key is set and at least one bot exists; such users are sent to virtual bot creation. With a
     * locked account and no bots, or no valid key, the view is told and nothing opens.
     */
    public void onStartBotClicked() {
        if (!botSettings.hasAccess()) {
            view.onInit();
        } else {
            int actionCode = 0;
            if (!botSettings.isAccountUnlocked() || !botSettings.isSubscriptionActive()) {
                if (botSettings.isApiKeySet() && botSettings.isApiKeyValid()) {
                    if (BotManager.getInstance(context).getTotalBotCount() > 0) {
                        actionCode = 1;
                    } else {
                        view.onItemClick();
                        return;
                    }
                } else {
                    view.onBottomReached();
                    return;
                }
            }
            // Checked for both actionCode values; no active bots means the view's onClose path and
            // no navigation.
            if (BotManager.getInstance(context).getActiveBotCount() <= 0) {
                view.onClose();
            } else {
                boolean isBrokerMode = AppSettings.getInstance(context).isBrokerMode();
                if(isBrokerMode) {
                    // getBrokerType must return a non-null value here, since equalsIgnoreCase is
                    // called on it.
                    if (isBrokerMode && botSettings.getBrokerType().equalsIgnoreCase("MARGIN_ISO")) {
                        view.showError(context.getString(R.string.trading_bot_broker_mode_not_available_trading_mode_error));
                        return;
                    } else {
                        if(!AppSettings.getInstance(context).isTermsAccepted()) {
                            view.onWarningShown();
                            return;
                        } else if(AppSettings.getInstance(context).hasPendingAlert()) {
                            view.onAlertClick();
                            return;
                        } else {
                            // In broker mode a locked account (actionCode 1) stops here instead of
                            // reaching virtual bot creation.
                            if(actionCode != 0) {
                                view.onBottomReached();
                                return;
                            }
                        }
                    }
                }

                if (actionCode != 0) {
                    Navigator.openVirtualRenteNix(navigator);
                } else {
                    // Eligibility of the key for the broker type is checked only when keys exist
                    // and are verified; otherwise creation opens without that check.
                    if (botSettings.hasApiKeys() && botSettings.isApiKeyVerified()) {
                        String brokerType = botSettings.getBrokerType();
                        if (!botSettings.isApiKeyAllowed(brokerType)) {
                            view.showError(context.getString(R.string.api_keys_not_eligible_extra_bots_error));
                            return;
                        }
                    }
                    Navigator.openCreateRenteNix(navigator, false, false);
                }
            }
        }
    }

    public void onTutorialClicked() {
        openTutorial();
    }

    public void showBotDetails(RenteNixItem item) {
        view.onBotDelete(item);
    }

    public void openBotChart(RenteNixItem item) {
        Navigator.openJalneBexRD2(navigator, item.getMarket(), item.getExchange(), item.getAccountType());
    }

    /**
     * loadBots runs as soon as the stop request is issued, not when it completes; the callback
     * only shows a message on error.
     */
    public void onStopBotClicked(RenteNixItem item) {
        BotManager.getInstance(context).stopBot(item, new UpdateCallback() {
            @Override
            public void onError(GenericError error) {
                if (error != null) {
                    String errorMessage = context.getString(R.string.order_could_not_cancel_error);
                    view.showError(errorMessage);
                }
            }
        });
        loadBots();
    }

    /**
     * Runs the same access, key, broker-mode and eligibility checks as onStartBotClicked, but ends
     * by storing the item as the selected bot and opening the matching create screen.
     */
    public void startBot(RenteNixItem item) {
        if (!botSettings.hasAccess()) {
            view.onInit();
        } else {
            int actionCode = 0;
            if (!botSettings.isAccountUnlocked() || !botSettings.isSubscriptionActive()) {
                if (botSettings.isApiKeySet() && botSettings.isApiKeyValid()) {
                    if (BotManager.getInstance(context).getTotalBotCount() > 0) {
                        actionCode = 1;
                    } else {
                        view.onItemClick();
                        return;
                    }
                } else {
                    view.onBottomReached();
                    return;
                }
            }
            if (BotManager.getInstance(context).getActiveBotCount() <= 0) {
                view.onClose();
            } else {
                boolean isBrokerMode = AppSettings.getInstance(context).isBrokerMode();
                if (isBrokerMode) {
                    if (isBrokerMode && botSettings.getBrokerType().equalsIgnoreCase("MARGIN_ISO")) {
                        view.showError(context.getString(R.string.trading_bot_broker_mode_not_available_trading_mode_error));
                        return;
                    } else {
                        if (!AppSettings.getInstance(context).isTermsAccepted()) {
                            view.onWarningShown();
                            return;
                        } else if (AppSettings.getInstance(context).hasPendingAlert()) {
                            view.onAlertClick();
                            return;
                        } else {
                            if (actionCode != 0) {
                                view.onBottomReached();
                                return;
                            }
                        }
                    }
                }

                if (actionCode != 0) {
                    startBotWithMargin(item);
                } else {
                    if (botSettings.hasApiKeys() && botSettings.isApiKeyVerified()) {
                        String brokerType = botSettings.getBrokerType();
                        if (!botSettings.isApiKeyAllowed(brokerType)) {
                            view.showError(context.getString(R.string.api_keys_not_eligible_extra_bots_error));
                            return;
                        }
                    }
                    startBotNoMargin(item);
                }
            }
        }
    }

    public void onCancelAllClicked() {
        cancelAllBots();
    }

    /**
     * _searchText must not be null, since isEmpty is called on it. An empty text restores every
     * bot in allBots without reapplying filterMode; a non-empty one searches allBots, not just the
     * loaded page, then applies the same account-type filter as loadBots. pageCount is not changed
     * here.
     */
    public void applySearch(String _searchText) {
        searchText = _searchText;
        if(_searchText.isEmpty()) {
            visibleBots.clear();
            visibleBots.addAll(allBots);
            view.onListChanged(allBots, false);
            view.onFilterChanged();
        } else {
            ArrayList tmpBots = new ArrayList();
            String filterText = searchText.toLowerCase();
            for(RenteNixItem item : (ArrayList<RenteNixItem>)allBots) {
                if(item.getMarket().toLowerCase().contains(filterText) || item.getExchange().toLowerCase().contains(filterText)) {
                    tmpBots.add(item);
                }
            }

            ArrayList filteredBots = new ArrayList();
            if(filterMode.equalsIgnoreCase("ALL")) {
                filteredBots.addAll(tmpBots);
            } else if(filterMode.equalsIgnoreCase("EXCHANGE")) {
                for(RenteNixItem item : (ArrayList<RenteNixItem>)tmpBots) {
                    if(item.getAccountType() != null && item.getAccountType().equalsIgnoreCase("EXCHANGE") && !item.isVirtual()) {
                        filteredBots.add(item);
                    }
                }
            } else if(filterMode.equalsIgnoreCase("MARGIN")) {
                for(RenteNixItem item : (ArrayList<RenteNixItem>)tmpBots) {
                    if(item.getAccountType() != null && item.getAccountType().equalsIgnoreCase("MARGIN") && !item.isVirtual()) {
                        filteredBots.add(item);
                    }
                }
            } else if(filterMode.equalsIgnoreCase("MARGIN_ISO")) {
                for(RenteNixItem item : (ArrayList<RenteNixItem>)tmpBots) {
                    if(item.getAccountType() != null && item.getAccountType().equalsIgnoreCase("MARGIN_ISO") && !item.isVirtual()) {
                        filteredBots.add(item);
                    }
                }
            } else if(filterMode.equalsIgnoreCase("FUTURES")) {
                for(RenteNixItem item : (ArrayList<RenteNixItem>)tmpBots) {
                    if(item.getAccountType() != null && item.getAccountType().equalsIgnoreCase("FUTURES") && !item.isVirtual()) {
                        filteredBots.add(item);
                    }
                }
            } else if(filterMode.equalsIgnoreCase("VIRTUAL")) {
                for(RenteNixItem item : (ArrayList<RenteNixItem>)tmpBots) {
                    if(item.isVirtual()) {
                        filteredBots.add(item);
                    }
                }
            }

            visibleBots.clear();
            visibleBots.addAll(filteredBots);
            if(filteredBots.isEmpty()) {
                view.onHeaderClick();
            } else {
                view.onFilterChanged();
            }

            // The second argument is true for a search result and false for the restored full list
            // above.
            view.onListChanged(filteredBots, true);
        }
    }

    /**
     * Reloads only when no search text is set and the filter is ALL; otherwise the current list
     * stays.
     */
    public void onSearchCleared() {
        if(searchText == null || searchText.isEmpty()) {
            if(filterMode.equalsIgnoreCase("ALL")) {
                refreshBots();
            }
        }
    }

    public void openSupport() {
        String url = botSettings.getSupportUrl();
        Navigator.openUrl(navigator, url);
    }

    public void openSettingsScreen() {
        if(navigator instanceof MainRDActivity) {
          ((MainRDActivity) navigator).openStoreMenu();
        }
    }

    /**
     * Unlike startBot there is no hasAccess check. With a locked account or inactive subscription,
     * only a virtual item with a valid API key passes, and only if at least one bot exists in
     * total.
     */
    public void resumeBot(RenteNixItem item) {
        if (!botSettings.isAccountUnlocked() || !botSettings.isSubscriptionActive()) {
            if (botSettings.isApiKeySet() && botSettings.isApiKeyValid() && item.isVirtual()) {
                if (BotManager.getInstance(context).getTotalBotCount() <= 0) {
                    view.onItemClick();
                    return;
                }
            } else {
                view.onBottomReached();
                return;
            }
        }
        if (BotManager.getInstance(context).getActiveBotCount() <= 0) {
            view.onClose();
        } else {
            // The bot is refreshed through BotManager before switching to the bots section of the
            // main activity.
            BotManager.getInstance(context).refreshBot(item);
            openBotsScreen();
        }
    }

    /**
     * Opens the item's link; does nothing when the item is null or has no link.
     */
    public void openBotDetails(RenteNixItem item) {
        openBotMarket(item);
    }

    public void onBotsChanged() {
        view.onJumpTop();
    }

    /**
     * Disposes the billing and ticker services.
     */
    public void stopServices() {
        botSettings.disposeResources();
        tickerService.dispose();
    }

    public void onStop() {

    }

    /**
     * Increments pageIndex, then copies indices pageIndex * 10 to pageIndex * 10 + 9 from allBots,
     * skipping indices past its end; e.g. the first call takes 10 to 19. New items get cached
     * order histories but no new ticker request.
     */
    public void loadNextPage() {
        ArrayList nextPage = new ArrayList();
        if(allBots != null) {
            pageIndex ++;
            for(int i = (pageIndex * pageSize); i < (pageIndex + 1) * pageSize; i ++) {
                if(allBots.size() > i) {
                    RenteNixItem _bot = (RenteNixItem) allBots.get(i);
                    nextPage.add(_bot);
                }
            }

            visibleBots.addAll(nextPage);
            for(RenteNixItem item : (ArrayList<RenteNixItem>)nextPage) {
                ArrayList orders = findOrderHistory(item.getExchange(), item.getMarket(), item.getAccountType());
                if(orders != null) {
                    item.setOrderHistory(orders);
                }
            }
            // Finished once pageCount is no longer above pageIndex + 1; with pageCount 3, the
            // first call leaves pageIndex 1 (3 > 2, more to load) and the second leaves pageIndex
            // 2 (finished).
            boolean isFinished = true;
            if(pageCount > pageIndex + 1) {
                isFinished = false;
            }
            view.onItemsLoaded(nextPage, isFinished);
        }
    }

    /**
     * Builds one key per distinct exchange, market and account type among visibleBots; a null
     * account type becomes the text "null" in the key.
     */
    private void fetchSymbolKeys() {
        if(visibleBots != null && !visibleBots.isEmpty()) {
            for(RenteNixItem item : (ArrayList<RenteNixItem>)visibleBots) {
                String tmp = item.getExchange() + "-" + item.getMarket() + "-" + item.getAccountType();
                if(!symbolKeys.contains(tmp)) {
                    symbolKeys.add(tmp);
                }
            }
        }
    }

    /**
     * Splits at the first and last "-", e.g. "ex-BTC-USD-MARGIN" gives "ex", "BTC-USD" and
     * "MARGIN", so only the market may contain "-". A key with fewer than two dashes yields an
     * empty array, which callers skip.
     */
    private String[] splitSymbolKey(String symbolKey) {
        int first = symbolKey.indexOf('-');
        int last = symbolKey.lastIndexOf('-');
        if(first < 0 || last <= first) {
            return new String[0];
        }
        return new String[] {symbolKey.substring(0, first), symbolKey.substring(first + 1, last), symbolKey.substring(last + 1)};
    }

    /**
     * The selected bot must be stored in BotManager before the create screen opens.
     */
    private void startBotNoMargin(RenteNixItem selectedBot) {
        BotManager.getInstance(context).setSelectedBot(selectedBot);
        Navigator.openCreateRenteNix(navigator, true, true);
    }

    private void startBotWithMargin(RenteNixItem selectedBot) {
        BotManager.getInstance(context).setSelectedBot(selectedBot);
        Navigator.openCreateRenteNixNew(navigator, true, true, false, false, true);
    }

    /**
     * For each key in a copy of symbolKeys, requests a ticker. On success every matching item in
     * allBots, not only the visible ones, gets ask, bid and last prices plus any cached order
     * history, and the view is told per item; the prices are then cached under the same id
     * applyLatestPrices reads.
     */
    private void fetchTickers() {
        if(allBots != null && !allBots.isEmpty()) {
            if(symbolKeys != null && !symbolKeys.isEmpty()) {
                ArrayList keySymbolsNew = new ArrayList();
                keySymbolsNew.addAll(symbolKeys);
                for(final String symbolKey : (ArrayList<String>)keySymbolsNew) {
                    String[] symbolKeyMinSplit = splitSymbolKey(symbolKey);
                    // The exchange is taken before the first "-" and the account type after the
                    // last, so a market name may itself contain "-".
                    if(symbolKeyMinSplit.length == 3) {
                        final String exchange = symbolKeyMinSplit[0];
                        final String market = symbolKeyMinSplit[1];
                        final String accountType = symbolKeyMinSplit[2];
                        tickerService.loadTickerWithKey(exchange, market, true, accountType, new TickerCallback() {
                            @Override
                            public void onResult(TickerResponse tickerResponse, GenericError error) {
                                if (error == null && tickerResponse != null) {
                                    for (RenteNixItem item : (ArrayList<RenteNixItem>) allBots) {
                                        // String.valueOf turns a null account type into "null",
                                        // matching the text fetchSymbolKeys put into the key for
                                        // such items.
                                        if (item.getExchange().equalsIgnoreCase(exchange) && item.getMarket().equalsIgnoreCase(market) && accountType.equalsIgnoreCase(String.valueOf(item.getAccountType()))) {
                                            double askPrice = 0;
                                            double bidPrice = 0;
                                            double lastPrice = 0;
                                            if (error == null) {
                                                askPrice = tickerResponse.getAsk();
                                                bidPrice = tickerResponse.getBid();
                                                lastPrice = tickerResponse.getLast();
                                            }
                                            item.setAskPrice(askPrice);
                                            item.setBidPrice(bidPrice);
                                            item.setLastPrice(lastPrice);

                                            ArrayList orders = findOrderHistory(item.getExchange(), item.getMarket(), item.getAccountType());
                                            if (orders != null) {
                                                item.setOrderHistory(orders);
                                            }
                                            view.onBotFavorite(item);
                                        }
                                    }

                                    storeLatestPrices(exchange, market, tickerResponse.getAsk(), tickerResponse.getBid(), tickerResponse.getLast(), accountType);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * For each key, a cached history is applied directly to matching visible items; otherwise
     * orders are requested with size 60 and 24 passed as strings. Positions sent to the view count
     * every item in visibleBots, so they equal list indices.
     */
    private void fetchOrderHistory() {
        if(visibleBots != null && !visibleBots.isEmpty()) {
            if(symbolKeys != null && !symbolKeys.isEmpty()) {
                ArrayList keySymbolsNew = new ArrayList();
                keySymbolsNew.addAll(symbolKeys);
                for(final String symbolKey : (ArrayList<String>)keySymbolsNew) {
                    String[] symbolKeyMinSplit2 = splitSymbolKey(symbolKey);
                    if(symbolKeyMinSplit2.length == 3) {
                        final String exchange = symbolKeyMinSplit2[0];
                        final String market = symbolKeyMinSplit2[1];
                        final String accountType = symbolKeyMinSplit2[2];
                        int days = 24;
                        int size = 60;
                        ArrayList orders = findOrderHistory(exchange, market, accountType);
                        if(orders != null) {
                            int itemPos = 0;
                            for(RenteNixItem item : (ArrayList<RenteNixItem>)visibleBots) {
                                if(item.getExchange().equalsIgnoreCase(exchange) && item.getMarket().equalsIgnoreCase(market) && accountType.equalsIgnoreCase(String.valueOf(item.getAccountType()))) {
                                    item.setOrderHistory(orders);
                                    applyLatestPrices(item);
                                    view.onBotStatusChanged(item, itemPos);
                                }
                                itemPos ++;
                            }
                        } else {
                            MarketFormatUtils.isFuturesMarket(accountType);
                            orderService.loadOrdersFiltered(exchange, market, size+"", accountType, days+"", new ListErrorCallback() {
                                @Override
                                public void onError(ArrayList _candles, GenericError error) {
                                    // Applied only when the result list is non-null; items whose
                                    // key does not match still advance the position counter.
                                    int itemPos = 0;
                                    for (RenteNixItem item : (ArrayList<RenteNixItem>) visibleBots) {
                                        if (item.getExchange().equalsIgnoreCase(exchange) && item.getMarket().equalsIgnoreCase(market) && accountType.equalsIgnoreCase(String.valueOf(item.getAccountType()))) {
                                            if(_candles != null) {
                                                item.setOrderHistory(_candles);
                                                applyLatestPrices(item);
                                                view.onBotStatusChanged(item, itemPos);
                                            }
                                        }
                                        itemPos++;
                                    }

                                    // Only non-empty results are cached, so an empty result is
                                    // requested again on the next load.
                                    if (_candles != null && !_candles.isEmpty()) {
                                        storeOrderHistory(exchange, market, accountType, _candles);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a stop request for every non-null bot in allBots, including ones not on the shown
     * page; each failed stop shows its own error message, then a reload starts without waiting for
     * the requests.
     */
    private void cancelAllBots() {

        for(RenteNixItem _item : (ArrayList<RenteNixItem>)allBots) {
            if(_item != null) {
                BotManager.getInstance(context).stopBot(_item, new UpdateCallback() {
                    @Override
                    public void onError(GenericError error) {
                        if (error != null) {
                            String errorMessage = context.getString(R.string.order_could_not_cancel_error);
                            view.showError(errorMessage);
                        }
                    }
                });
            }
        }
        loadBots();
    }

    /**
     * Keys look like "ask_ex_BTC-USD_MARGIN"; the double arguments are boxed to Double in the map.
     */
    private void storeLatestPrices(String exchange, String market, double aks, double bid, double last, String accountType) {
        String id = exchange + "_" + market + "_" + accountType;
        if(latestPrices != null) {
            latestPrices.put("ask_"+id, aks);
            latestPrices.put("bid_"+id, bid);
            latestPrices.put("last_"+id, last);
        }
    }

    /**
     * Stores the list reference under the same id format that findOrderHistory and
     * applyLatestPrices build.
     */
    private void storeOrderHistory(String exchange, String market, String accountType, ArrayList orders) {
        String id = exchange + "_" + market + "_" + accountType;
        if(orderHistory != null) {
            orderHistory.put(id, orders);
        }
    }

    /**
     * Each of the three prices is set only when cached, so an item keeps its own value for any
     * price not yet received; the cast unboxes the stored Double.
     */
    private void applyLatestPrices(RenteNixItem item) {
        if(item != null) {
            String id = item.getExchange() + "_" + item.getMarket() + "_" + item.getAccountType();
            if(latestPrices != null) {
                if(latestPrices.containsKey("ask_"+id)) {
                    double ask = (double) latestPrices.get("ask_"+id);
                    item.setAskPrice(ask);
                }
                if(latestPrices.containsKey("bid_"+id)) {
                    double bid = (double) latestPrices.get("bid_"+id);
                    item.setBidPrice(bid);
                }
                if(latestPrices.containsKey("last_"+id)) {
                    double last = (double) latestPrices.get("last_"+id);
                    item.setLastPrice(last);
                }
            }
        }
    }

    /**
     * Returns null when nothing is cached for the id, which callers treat as "not loaded yet"; the
     * id uses "_" while symbolKeys use "-", both built from the same three parts.
     */
    private ArrayList findOrderHistory(String exchange, String market, String accountType) {
        ArrayList list = null;
        String mergedId = exchange + "_" + market + "_" + accountType;
        if(orderHistory != null) {
            if(orderHistory.containsKey(mergedId)) {
                list = (ArrayList)orderHistory.get(mergedId);
            }
        }
        return list;
    }

    /**
     * Does nothing when the item is null or its link is null or empty.
     */
    private void openBotMarket(RenteNixItem item) {
        if(item != null) {
            String url = item.getLink();
            if(url != null && !url.isEmpty()) {
                Navigator.openBotLink(navigator, url);
            }
        }
    }
}
