/*
 * Loads a group's bots from the BotManager singleton, filters them by search text and by account
 * type, pages them in blocks of ten, and passes each result to a BotDetailActions view through its
 * callbacks. After each successful load it records one exchange|market|accountType key per
 * distinct market of the loaded bots. It then restarts a Timer that polls tickers every 3 seconds
 * on the main thread, and it fetches candles unless the candle flag in settings is set. Ticker and
 * candle replies are kept in two HashMaps keyed exchange_market_accountType, so later loads and
 * page fetches can show known values before new data arrives. Bot actions go through BotManager,
 * and plan and display checks come from a BillingController. detachListeners undoes
 * registerListener by removing the listener and cancelling the timer.
 */
package app.bots.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;

import app.base2.BasePresenter;
import app.bots.BotManager;
import app.bots.view.BotDetailActions;
import app.base3.ThemedActivity;
import app.billing.BillingController;
import app.callback.ListErrorCallback;
import app.callbacks2.TickerCallback;
import callbacks3.BotEventListener;
import callbacks3.DeleteCallback;
import callbacks3.FetchListCallback;
import callbacks3.RemoveCallback;
import callbacks3.SaveCallback;
import callbacks3.UpdateCallback;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.OrdersInteractor;
import app.core.AppSettings;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import app.util.MarketFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Receives BotManager events as a BotEventListener; onBotsUpdated reloads without the view's
 * onSubmit call.
 */
public class TradingBotsPresenter extends BasePresenter implements BotEventListener {
    protected ThemedActivity navigator;
    private BotDetailActions listView;
    protected Fragment fragment;
    protected Context context;
    /**
     * filterType starts as "ALL" and is replaced from settings in initialize. loadBots and
     * filterBots match it case-insensitively against ALL, EXCHANGE, MARGIN, MARGIN_ISO, FUTURES
     * and VIRTUAL, and any other value yields an empty list. searchText stays null until
     * filterBots runs.
     */
    private String filterType, searchText;
    private boolean showProfitDetails;
    private boolean compactView;
    private boolean filterVisible;
    /**
     * Set by loadBots and cleared by a Handler post one second later; while it is true, further
     * loads return at once and are not queued.
     */
    private boolean refreshing;
    /**
     * Non-null only between startPolling and stopPolling.
     */
    private Timer refreshTimer;
    private final int pageSize = 10;
    /**
     * allBots holds the full unfiltered list from the last successful load. visibleBots holds the
     * rows on screen, and the index j passed to the view's row callbacks is a position in
     * visibleBots.
     */
    private ArrayList allBots;
    private ArrayList visibleBots;
    /**
     * Pipe-separated keys with no duplicates, rebuilt from allBots after each load; pollTickers
     * and loadCandlesForOpenBots read them.
     */
    private ArrayList subscribedKeys;
    /**
     * Neither cache is cleared in this class, so values survive reloads and filter changes.
     * tickerPrices maps "ask_", "bid_" or "last_" plus the market key to a Double, and candleCache
     * maps the market key to a candle list.
     */
    private HashMap tickerPrices;
    private HashMap candleCache;
    /**
     * currentPage only grows, in loadNextPage. totalPages is recomputed by loadBots, and search or
     * type filtering sets it to 1.
     */
    private int currentPage, totalPages;
    /**
     * Both are recounted over the full loaded list on each successful load; the second counts only
     * bots whose isVirtual is true.
     */
    private int loadedCount, loadedTradingCount;
    private String groupFilter;
    /**
     * True for a non-null, non-empty group name; it picks which view callbacks loadBots,
     * filterBots and initialize make.
     */
    private boolean hasGroupFilter;
    private BillingController settings;
    private OrdersInteractor tickerRepository;
    private ChartIndicatorPresenter candlesRepository;

    /**
     * The three helpers are built with the main-thread observer and the io scheduler, the same
     * pair passed to BasePresenter. groupName may be null, which loads without a group filter.
     */
    public TradingBotsPresenter(BotDetailActions listView, Context context, ThemedActivity navigator, Fragment fragment, String groupName) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.filterVisible = false;
        this.refreshing = false;
        this.filterType = "ALL";
        this.currentPage = 0;
        this.totalPages = 0;
        this.showProfitDetails = true;
        this.compactView = false;
        this.listView = listView;
        this.context = context;
        this.navigator = navigator;
        this.fragment = fragment;
        this.tickerRepository = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.settings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.candlesRepository = new ChartIndicatorPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.loadedCount = 0;
        this.loadedTradingCount = 0;
        this.allBots = new ArrayList();
        this.subscribedKeys = new ArrayList();
        this.tickerPrices = new HashMap();
        this.candleCache = new HashMap();
        this.visibleBots = new ArrayList();
        this.groupFilter = groupName;
        this.hasGroupFilter = groupName != null && !groupName.isEmpty();
    }

    /**
     * One call stores three entries. For exchange X, market M and type T they are ask_X_M_T,
     * bid_X_M_T and last_X_M_T, and later values overwrite earlier ones.
     */
    private void putTicker(String exchange, String market, double ask, double bid, double last, String accountType) {
        String key = exchange + "_" + market + "_" + accountType;
        if (this.tickerPrices != null) {
            this.tickerPrices.put("ask_" + key, ask);
            this.tickerPrices.put("bid_" + key, bid);
            this.tickerPrices.put("last_" + key, last);
        }
    }

    /**
     * Runs only when the subscription is active and a purchase sync is pending; it then calls both
     * purchase methods with no callback.
     */
    private void applyPendingSettings() {
        if (settings.hasActiveSubscription() && settings.needsPurchaseSync()) {
            settings.purchaseBot(navigator, null);
            settings.purchaseBotPack1(navigator, null);
        }
    }

    /**
     * Reads the profit-details and compact-view flags before the first load, so the first
     * onDetailsLoaded and onBotChanged calls use them.
     */
    private void loadSettings() {
        showProfitDetails = settings.shouldShowProfitDetails();
        compactView = settings.isCompactViewEnabled();
        listView.onTimerTick();
    }

    /**
     * Covers every bot in allBots, not only the visible ones, so markets of bots hidden by a
     * filter or a later page are polled too.
     */
    private void buildOpenKeys() {
        if (allBots == null || allBots.isEmpty()) {
            return;
        }

        // Keys have the form exchange|market|accountType
        for (int i = 0; i < allBots.size(); i++) {
            RenteNixItem b = (RenteNixItem) allBots.get(i);
            // These keys use "|" as the separator, while the ticker and candle caches use "_".
            // pollTickers and loadCandlesForOpenBots split on "|" and skip any key that does not
            // give exactly three parts.
            String key = b.getExchange() + "|" + b.getMarket() + "|" + b.getAccountType();
            // The contains check lets several bots on one market share a single poll and candle
            // request.
            if (!subscribedKeys.contains(key)) {
                subscribedKeys.add(key);
            }
        }
    }

    /**
     * Acts on visible bots whose isRunning is true. Each one has its paused flag cleared and is
     * passed to cancelBot with no callback, and the view is told through onBotFavorite at once
     * rather than after BotManager replies.
     */
    private void stopRunningBots() {
        for (int i = 0; i < visibleBots.size(); i++) {
            RenteNixItem bot = (RenteNixItem) visibleBots.get(i);
            if (bot.isRunning()) {
                bot.setPaused(false);
                BotManager.getInstance(context).cancelBot(bot, null);
                listView.onBotFavorite(bot);
            }
        }
    }

    /**
     * Calls closeBotPositions for each non-null visible bot. The error callback only shows a
     * message, and a null error shows nothing.
     */
    private void cancelAllOrders() {
        for (int i = 0; i < visibleBots.size(); i++) {
            RenteNixItem bot = (RenteNixItem) visibleBots.get(i);
            if (bot != null) {
                BotManager.getInstance(context).closeBotPositions(bot, new RemoveCallback() {
                    @Override
                    public void onError(GenericError error) {
                        if (error != null) {
                            listView.showError(context.getString(R.string.order_could_not_cancel_error));
                        }
                    }
                });
            }
        }

        // The reload starts right after the requests are sent, not from their callbacks, and the
        // one-second guard in loadBots can skip it.
        reloadBots();
    }

    /**
     * Returns null on a miss. loadCandlesForOpenBots uses that null to decide whether to fetch,
     * and loadNextPage then leaves the bot's candles as they are.
     */
    private ArrayList getCachedCandles(String exchange, String market, String accountType) {
        if (candleCache != null) {
            String key = exchange + "_" + market + "_" + accountType;
            if (candleCache.containsKey(key)) {
                return (ArrayList) candleCache.get(key);
            }
        }
        return null;
    }

    /**
     * Sets only the values present in the cache, so a bot with no cached ticker keeps its own ask,
     * bid and last. The casts rely on putTicker storing boxed doubles.
     */
    private void applyCachedTickers(RenteNixItem bot) {
        if (bot == null) return;
        String key = bot.getExchange() + "_" + bot.getMarket() + "_" + bot.getAccountType();

        if (tickerPrices != null) {
            if (tickerPrices.containsKey("ask_" + key)) {
                bot.setAsk((Double) tickerPrices.get("ask_" + key));
            }
            if (tickerPrices.containsKey("bid_" + key)) {
                bot.setBid((Double) tickerPrices.get("bid_" + key));
            }
            if (tickerPrices.containsKey("last_" + key)) {
                bot.setLast((Double) tickerPrices.get("last_" + key));
            }
        }
    }

    /**
     * The three editor openers differ only in the Navigator call and its boolean flags, and each
     * stores the bot with setSelectedBot before navigating.
     */
    private void openBotEditor(RenteNixItem bot) {
        BotManager.getInstance(context).setSelectedBot(bot);
        Navigator.openCreateRenteNix(navigator, true, true);
    }

    private void openBotWithFlags(RenteNixItem bot) {
        BotManager.getInstance(context).setSelectedBot(bot);
        Navigator.openCreateRenteNixNew(navigator, true, true, false, false, true);
    }

    /**
     * Does nothing for a null bot or a null or empty URL.
     */
    private void openBotLink(RenteNixItem bot) {
        if (bot != null) {
            String _url = bot.getBotUrl();
            if (_url != null && !_url.isEmpty()) {
                Navigator.openBotUrl(navigator, _url);
            }
        }
    }

    private void openBotEditorSimple(RenteNixItem bot) {
        BotManager.getInstance(context).setSelectedBot(bot);
        Navigator.openCreateRenteNix(navigator, true, false);
    }

    /**
     * Returns early when nothing is visible or no keys exist, so a search that hides every bot
     * also skips candle work.
     */
    private void loadCandlesForOpenBots() {
        if (visibleBots == null || visibleBots.isEmpty() || subscribedKeys == null || subscribedKeys.isEmpty()) {
            return;
        }

        // Iterates over a copy, so changes to subscribedKeys during the loop do not alter this
        // pass.
        ArrayList keys = new ArrayList();
        keys.addAll(subscribedKeys);

        for (int i = 0; i < keys.size(); i++) {
            String key = (String) keys.get(i);
            String[] parts = key.split("\\|");

            if (parts.length == 3) {
                final String exchange = parts[0];
                final String market = parts[1];
                final String accountType = parts[2];

                ArrayList cached = getCachedCandles(exchange, market, accountType);

                // On a cache hit the cached list goes to every visible bot on that market, and the
                // fetch is skipped with continue. Matching ignores case, and the account type goes
                // through String.valueOf, so a null type compares as "null".
                if (cached != null) {
                    for (int j = 0; j < visibleBots.size(); j++) {
                        RenteNixItem bot = (RenteNixItem) visibleBots.get(j);
                        if (bot.getExchange().equalsIgnoreCase(exchange) &&
                                bot.getMarket().equalsIgnoreCase(market) &&
                                accountType.equalsIgnoreCase(String.valueOf(bot.getAccountType()))) {
                            bot.setCandles(cached);
                            listView.onBotStatusChanged(bot, j);
                        }
                    }
                    continue;
                }

                MarketFormatUtils.isFuturesMarket(accountType);

                // The reply arrives through onError with both a list and an error. It scans
                // visibleBots as they are when the reply comes, so a load in between changes which
                // rows get updated. Bots are updated only for a non-null list, and only a
                // non-empty list is cached, so an empty result is fetched again on the next call.
                candlesRepository.loadOrdersFiltered(exchange, market, "60", accountType, "24", new ListErrorCallback() {
                    @Override
                    public void onError(ArrayList list, GenericError error) {
                        for (int j = 0; j < visibleBots.size(); j++) {
                            RenteNixItem bot = (RenteNixItem) visibleBots.get(j);
                            if (bot.getExchange().equalsIgnoreCase(exchange) &&
                                    bot.getMarket().equalsIgnoreCase(market) &&
                                    accountType.equalsIgnoreCase(String.valueOf(bot.getAccountType())) &&
                                    list != null) {
                                bot.setCandles(list);
                                listView.onBotStatusChanged(bot, j);
                            }
                        }
                        if (list != null && !list.isEmpty()) {
                            putCandles(exchange, market, accountType, list);
                        }
                    }
                });
            }
        }
    }

    /**
     * A non-silent load: the view's onSubmit runs first.
     */
    private void reloadBots() {
        loadBots(false);
    }

    private void loadBots(final boolean silentReload) {
        // Without a view the call does nothing, and the lists and the timer are left as they are.
        if (listView == null) {
            return;
        }

        if (refreshing) {
            return;
        }

        // Throttle reloads to at most one per second
        refreshing = true;

        // A Handler built without a Looper binds to the calling thread's Looper, so loadBots has
        // to run on a thread that has one, such as the main thread.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
            }
        }, 1000);

        // This is the only step that differs between silent and non-silent loads.
        if (!silentReload) {
            listView.onSubmit();
        }

        // When this flag is true, the list is not paged and the candle fetch at the end is
        // skipped.
        boolean isFlagEnabled = settings.isCandleFetchDisabled();

        // The lists are emptied before the request returns, so pollTickers ticks in that gap find
        // nothing and return.
        allBots.clear();
        visibleBots.clear();
        subscribedKeys.clear();

        // Without an active subscription the view gets the empty state with no bots, collapsed
        // details and an active count of 0, and BotManager is never asked.
        if (!settings.hasActiveSubscription()) {
            listView.onAttach();

            String emptyMessage = context.getString(R.string.no_bots_empty_text);
            if (settings.hasTradingGroups()) {
                emptyMessage = context.getString(R.string.no_bots_empty_trading_groups_text);
            }
            listView.onFlagChanged(emptyMessage, true);

            listView.onDetailsLoaded(new ArrayList(), false, 0, totalPages, pageSize, isFlagEnabled, compactView);

            listView.onHeaderClick();
            return;
        }

        listView.onDone();

        listView.onFinish();

        listView.onTimerTick();

        BotManager.getInstance(context).loadBotsByGroup(groupFilter, new FetchListCallback() {
            @Override
            public void onListLoaded(ArrayList list, GenericError error) {
                // On an error the lists stay empty, so polling finds nothing until a later load
                // succeeds.
                if (error != null) {
                    listView.onKeep();
                    listView.onAttach();
                    listView.onHeaderClick();
                    return;
                }

                // A null list and an empty list show the same empty state, but only a non-null
                // list resets the two counters.
                if (list == null || list.isEmpty()) {
                    if (list != null) {
                        loadedCount = 0;
                        loadedTradingCount = 0;
                    }
                    listView.onAttach();

                    String emptyMessage = context.getString(R.string.no_bots_empty_text);
                    if (settings.hasTradingGroups()) {
                        emptyMessage = context.getString(R.string.no_bots_empty_trading_groups_text);
                    }
                    listView.onFlagChanged(emptyMessage, true);

                    boolean isExpanded = settings.isDetailsExpanded();
                    int activeCount = BotManager.getInstance(context).getActiveBotCount();

                    listView.onDetailsLoaded(new ArrayList(), isExpanded, activeCount, totalPages, pageSize, isFlagEnabled, compactView);

                    listView.onHeaderClick();
                    return;
                }

                loadedCount = 0;
                loadedTradingCount = 0;

                boolean isExpandedState = settings.isDetailsExpanded();
                int activeCount = BotManager.getInstance(context).getActiveBotCount();

                allBots.clear();
                allBots.addAll(list);

                ArrayList searchFiltered = new ArrayList();

                // Search text takes priority over paging. Every match is kept and totalPages
                // becomes 1, so loadNextPage reports all loaded after the next call.
                if (searchText != null && !searchText.isEmpty()) {
                    String searchLower = searchText.toLowerCase();
                    for (int i = 0; i < list.size(); i++) {
                        RenteNixItem b = (RenteNixItem) list.get(i);
                        if (b.getMarket().toLowerCase().contains(searchLower) ||
                                b.getExchange().toLowerCase().contains(searchLower)) {
                            searchFiltered.add(b);
                        }
                    }
                    totalPages = 1;
                } else if (isFlagEnabled || !filterType.equalsIgnoreCase("ALL")) {
                    searchFiltered.addAll(list);
                } else {
                    if (!allBots.isEmpty()) {
                        // totalPages rounds up. For example, 25 bots give 3 pages and 20
                        // bots give 2. The loop takes the first (currentPage+1)*pageSize
                        // bots, for example 20 bots when currentPage is 1.
                        totalPages = (allBots.size() + pageSize - 1) / pageSize;
                        for (int i = 0; i < ((currentPage * pageSize) + pageSize); i++) {
                            if (allBots.size() > i) {
                                searchFiltered.add((RenteNixItem) allBots.get(i));
                            }
                        }
                    }
                }

                ArrayList typeFiltered = new ArrayList();

                // Each account-type filter also excludes virtual bots, while VIRTUAL ignores
                // account type. Every filter except ALL sets totalPages to 1.
                if (filterType.equalsIgnoreCase("ALL")) {
                    typeFiltered.addAll(searchFiltered);
                } else if (filterType.equalsIgnoreCase("EXCHANGE")) {
                    for (int i = 0; i < searchFiltered.size(); i++) {
                        RenteNixItem b = (RenteNixItem) searchFiltered.get(i);
                        if (b.getAccountType() != null && b.getAccountType().equalsIgnoreCase("EXCHANGE") && !b.isVirtual()) {
                            typeFiltered.add(b);
                        }
                    }
                    totalPages = 1;
                } else if (filterType.equalsIgnoreCase("MARGIN")) {
                    for (int i = 0; i < searchFiltered.size(); i++) {
                        RenteNixItem b = (RenteNixItem) searchFiltered.get(i);
                        if (b.getAccountType() != null && b.getAccountType().equalsIgnoreCase("MARGIN") && !b.isVirtual()) {
                            typeFiltered.add(b);
                        }
                    }
                    totalPages = 1;
                } else if (filterType.equalsIgnoreCase("MARGIN_ISO")) {
                    for (int i = 0; i < searchFiltered.size(); i++) {
                        RenteNixItem b = (RenteNixItem) searchFiltered.get(i);
                        if (b.getAccountType() != null && b.getAccountType().equalsIgnoreCase("MARGIN_ISO") && !b.isVirtual()) {
                            typeFiltered.add(b);
                        }
                    }
                    totalPages = 1;
                } else if (filterType.equalsIgnoreCase("FUTURES")) {
                    for (int i = 0; i < searchFiltered.size(); i++) {
                        RenteNixItem b = (RenteNixItem) searchFiltered.get(i);
                        if (b.getAccountType() != null && b.getAccountType().equalsIgnoreCase("FUTURES") && !b.isVirtual()) {
                            typeFiltered.add(b);
                        }
                    }
                    totalPages = 1;
                } else if (filterType.equalsIgnoreCase("VIRTUAL")) {
                    for (int i = 0; i < searchFiltered.size(); i++) {
                        RenteNixItem b = (RenteNixItem) searchFiltered.get(i);
                        if (b.isVirtual()) {
                            typeFiltered.add(b);
                        }
                    }
                    totalPages = 1;
                }

                visibleBots.clear();
                visibleBots.addAll(typeFiltered);

                // Cached tickers are applied first, so applyTickerPrices and applyTickerTotals use
                // the last polled ask and bid, and rows show prices before the first tick.
                for (int i = 0; i < typeFiltered.size(); i++) {
                    RenteNixItem b = (RenteNixItem) typeFiltered.get(i);
                    applyCachedTickers(b);
                    b.applyTickerPrices(b.getAsk(), b.getBid());
                    b.applyTickerTotals(b.getAsk(), b.getBid());
                }

                // The view gets the list before the empty-filter message or the row-state
                // callbacks.
                listView.onDetailsLoaded(typeFiltered, isExpandedState, activeCount, totalPages, pageSize, isFlagEnabled, compactView);

                if (typeFiltered.isEmpty()) {
                    String msg = context.getString(R.string.no_bots_with_selected_filter);
                    listView.onFlagChanged(msg, false);
                    listView.onHeaderClick();
                } else {
                    listView.onDone();
                    if (!hasGroupFilter) {
                        listView.onFilterChanged();
                    }
                }

                if (hasGroupFilter) {
                    listView.onTimerTick();
                } else {
                    listView.onMoreActions();
                }

                // The counts come from the full list, not the filtered one. For example, 5 loaded
                // bots with 2 virtual give loadedCount 5 and loadedTradingCount 2.
                for (int i = 0; i < list.size(); i++) {
                    RenteNixItem b = (RenteNixItem) list.get(i);
                    loadedCount++;
                    if (b.isVirtual()) {
                        loadedTradingCount++;
                    }
                }

                listView.onAttach();

                buildOpenKeys();

                // Restarting here makes the first poll run right after each successful load.
                startPolling();

                if (!isFlagEnabled) {
                    loadCandlesForOpenBots();
                }
            }
        });
    }

    /**
     * Acts on non-null visible bots whose isBusy is false. Each one is flagged paused and passed
     * to deleteBot with no callback, and the view is told at once. If any busy bot was skipped,
     * onDetailsOpen is called a single time after the loop.
     */
    private void startStoppedBots() {
        boolean hasRunning = false;

        for (int i = 0; i < visibleBots.size(); i++) {
            RenteNixItem bot = (RenteNixItem) visibleBots.get(i);
            if (bot != null) {
                if (!bot.isBusy()) {
                    bot.setPaused(true);
                    BotManager.getInstance(context).deleteBot(bot, null);
                    listView.onBotFavorite(bot);
                } else {
                    hasRunning = true;
                }
            }
        }

        if (hasRunning) {
            listView.onDetailsOpen();
        }
    }

    /**
     * A new list replaces any earlier one for the same market.
     */
    private void putCandles(String exchange, String market, String accountType, ArrayList candles) {
        String key = exchange + "_" + market + "_" + accountType;
        if (candleCache != null) {
            candleCache.put(key, candles);
        }
    }

    /**
     * The Timer fires on its own background thread: first at once, then every 3 seconds. Each tick
     * posts pollTickers to the main thread, where loads clear and refill the lists it reads.
     */
    private void startPolling() {
        // Cancelling first keeps one timer at a time; without it, each load would add another
        // 3-second poller.
        stopPolling();
        refreshTimer = new Timer();
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        pollTickers();
                    }
                });
            }
        }, 0, 3000);
    }

    /**
     * Timer.cancel stops future ticks, but a pollTickers run already posted to the main Handler
     * still executes.
     */
    private void stopPolling() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Skips the reload while a search text or a type filter other than ALL is active. Otherwise it
     * rereads the profit flag and reloads.
     */
    public void refreshOnResume() {
        if (searchText != null && !searchText.isEmpty()) {
            return;
        }

        if (!filterType.equalsIgnoreCase("ALL")) {
            return;
        }

        refreshForSettings();
    }

    /**
     * Sends one ticker request per subscribed key and returns early when no bots or keys are
     * loaded.
     */
    public void pollTickers() {
        if (allBots == null || allBots.isEmpty() || subscribedKeys == null || subscribedKeys.isEmpty()) {
            return;
        }

        ArrayList keys = new ArrayList();
        keys.addAll(subscribedKeys);

        for (int i = 0; i < keys.size(); i++) {
            String key = (String) keys.get(i);
            String[] _parts = key.split("\\|");

            if (_parts.length == 3) {
                final String _exchange = _parts[0];
                final String _market = _parts[1];
                final String _accountType = _parts[2];

                tickerRepository.loadTickerWithKey(_exchange, _market, true, _accountType, new TickerCallback() {
                    @Override
                    public void onResult(TickerResponse ticker, GenericError error) {
                        // On an error the zeros are never applied to bots. The cache is still
                        // written when a ticker object comes back together with an error.
                        double ask = 0, bid = 0, last = 0;

                        if (error == null && ticker != null) {
                            ask = ticker.getAsk();
                            bid = ticker.getBid();
                            last = ticker.getLast();
                        }

                        if (error == null && ticker != null) {
                            for (int j = 0; j < visibleBots.size(); j++) {
                                RenteNixItem bot = (RenteNixItem) visibleBots.get(j);
                                if (bot.getExchange().equalsIgnoreCase(_exchange) &&
                                        bot.getMarket().equalsIgnoreCase(_market) &&
                                        _accountType.equalsIgnoreCase(String.valueOf(bot.getAccountType()))) {
                                    bot.setAsk(ask);
                                    bot.setBid(bid);
                                    bot.setLast(last);
                                    bot.applyTickerPrices(ask, bid);
                                    bot.applyTickerTotals(ask, bid);
                                    // showProfitDetails is read at reply time, so
                                    // refreshForSettings changes what the next tick sends.
                                    listView.onBotChanged(bot, j, showProfitDetails);
                                }
                            }
                        }

                        if (ticker != null) {
                            putTicker(_exchange, _market, ticker.getAsk(), ticker.getBid(), ticker.getLast(), _accountType);
                        }
                    }
                });
            }
        }
    }

    /**
     * Filtering uses the stored searchText; this entry point only makes the reload silent.
     */
    public void reloadBotsSilently(String searchValue) {
        loadBots(true);
    }

    @Override
    public void onBotsUpdated(String query) {
        reloadBotsSilently(query);
    }

    public void refreshList() {
        listView.onRefreshAll();
    }

    /**
     * Filters allBots, which holds every loaded bot including ones not yet paged in, and does not
     * change totalPages. Neither branch reapplies cached tickers or candles.
     */
    public void filterBots(String searchValue) {
        searchText = searchValue;

        // An empty search with the "ALL" filter shows every loaded bot. It ignores paging, and
        // does not touch searchText's null case. A null searchValue throws here.
        if (searchValue.isEmpty() && filterType.equalsIgnoreCase("ALL")) {
            visibleBots.clear();
            visibleBots.addAll(allBots);
            listView.onListChanged(allBots, false);
            if (!hasGroupFilter) {
                listView.onFilterChanged();
            }
        } else {
            // The filtered path calls onListChanged with true, while the show-all path above
            // passes false.
            ArrayList filtered = new ArrayList();
            String searchLower = searchText.toLowerCase();

            for (int i = 0; i < allBots.size(); i++) {
                RenteNixItem b = (RenteNixItem) allBots.get(i);
                if (b.getMarket().toLowerCase().contains(searchLower) ||
                        b.getExchange().toLowerCase().contains(searchLower)) {
                    filtered.add(b);
                }
            }

            ArrayList typeFiltered = new ArrayList();

            if (filterType.equalsIgnoreCase("ALL")) {
                typeFiltered.addAll(filtered);
            } else if (filterType.equalsIgnoreCase("EXCHANGE")) {
                for (int i = 0; i < filtered.size(); i++) {
                    RenteNixItem b = (RenteNixItem) filtered.get(i);
                    if (b.getAccountType() != null && b.getAccountType().equalsIgnoreCase("EXCHANGE") && !b.isVirtual()) {
                        typeFiltered.add(b);
                    }
                }
            } else if (filterType.equalsIgnoreCase("MARGIN")) {
                for (int i = 0; i < filtered.size(); i++) {
                    RenteNixItem b = (RenteNixItem) filtered.get(i);
                    if (b.getAccountType() != null && b.getAccountType().equalsIgnoreCase("MARGIN") && !b.isVirtual()) {
                        typeFiltered.add(b);
                    }
                }
            } else if (filterType.equalsIgnoreCase("MARGIN_ISO")) {
                for (int i = 0; i < filtered.size(); i++) {
                    RenteNixItem b = (RenteNixItem) filtered.get(i);
                    if (b.getAccountType() != null && b.getAccountType().equalsIgnoreCase("MARGIN_ISO") && !b.isVirtual()) {
                        typeFiltered.add(b);
                    }
                }
            } else if (filterType.equalsIgnoreCase("FUTURES")) {
                for (int i = 0; i < filtered.size(); i++) {
                    RenteNixItem b = (RenteNixItem) filtered.get(i);
                    if (b.getAccountType() != null && b.getAccountType().equalsIgnoreCase("FUTURES") && !b.isVirtual()) {
                        typeFiltered.add(b);
                    }
                }
            } else if (filterType.equalsIgnoreCase("VIRTUAL")) {
                for (int i = 0; i < filtered.size(); i++) {
                    RenteNixItem b = (RenteNixItem) filtered.get(i);
                    if (b.isVirtual()) {
                        typeFiltered.add(b);
                    }
                }
            }

            visibleBots.clear();
            visibleBots.addAll(typeFiltered);

            // An empty result calls onHeaderClick, and the view still receives the empty list
            // afterwards.
            if (typeFiltered.isEmpty()) {
                listView.onHeaderClick();
            } else if (!hasGroupFilter) {
                listView.onFilterChanged();
            }

            listView.onListChanged(typeFiltered, true);
        }
    }

    public void stopAllBots() {
        stopRunningBots();
    }

    /**
     * Accepts numbers from 0 to 100 inclusive. For example, "100" passes, while "100.5", "-1",
     * "abc" and null fail, and "NaN" fails because every comparison with NaN is false.
     */
    public boolean isValidPercent(String value) {
        if (value != null) {
            try {
                double d = Double.parseDouble(value);
                if (d >= 0 && d <= 100) return true;
            } catch (NumberFormatException e) {
            }
        }

        return false;
    }

    /**
     * Sets up display flags and the stored filter type but loads no bots; registerListener starts
     * the first load.
     */
    public void initialize() {
        loadSettings();
        applyPendingSettings();

        filterType = settings.getSelectedFilterType();

        if (hasGroupFilter) {
            listView.onHeaderClick();
            listView.onTimerTick();
            listView.onUndo();
        } else {
            listView.onMoreActions();
            listView.onAddPair();
        }
    }

    /**
     * Releases the BillingController and the OrdersInteractor; the polling timer is stopped
     * separately by detachListeners.
     */
    public void onStop() {
        settings.disposeResources();
        tickerRepository.dispose();
    }

    public void onRefreshRequested() {
        listView.onViewChanged();
    }

    public void onCancelAll() {
        cancelAllOrders();
    }

    /**
     * currentPage is increased before the loop, so the first call reads indexes 10 to 19. With 25
     * bots and totalPages 3, the first call adds 10 bots with allLoaded false, and the second adds
     * indexes 20 to 24 with allLoaded true. The new bots get cached candles but no cached tickers
     * until the next poll.
     */
    public void loadNextPage() {
        ArrayList pageBots = new ArrayList();

        if (allBots != null) {
            currentPage++;
            for (int i = (currentPage * pageSize); i < ((currentPage + 1) * pageSize); i++) {
                if (allBots.size() > i) {
                    pageBots.add((RenteNixItem) allBots.get(i));
                }
            }

            visibleBots.addAll(pageBots);

            for (int i = 0; i < pageBots.size(); i++) {
                RenteNixItem bot = (RenteNixItem) pageBots.get(i);
                ArrayList cached = getCachedCandles(bot.getExchange(), bot.getMarket(), bot.getAccountType());
                if (cached != null) {
                    bot.setCandles(cached);
                }
            }

            boolean allLoaded = totalPages <= (currentPage + 1);
            listView.onItemsLoaded(pageBots, allLoaded);
        }
    }

    public void openTutorial() {
        AnalyticsEvents.logSimpleEvent(context, "trading_bot_tutorial");
        Navigator.openRenteNixTutorial(navigator, true);
    }

    public void onBotSelected(RenteNixItem item) {
        listView.onBotDelete(item);
    }

    public void refreshBanner() {
        boolean enabled = AppSettings.getInstance(context).isBannerEnabled();
        listView.setSelected(enabled);
    }

    public void onTutorialClicked() {
        openTutorial();
    }

    public void hideLoading() {
        listView.onClearAll();
    }

    /**
     * Passes market, exchange and account type to Navigator, in that order.
     */
    public void openBotStatistics(RenteNixItem item) {
        Navigator.openJalneBexRD2(navigator, item.getMarket(), item.getExchange(), item.getAccountType());
    }

    /**
     * The paused flag is cleared locally before the request. The view is told on both success and
     * error, and only an error shows a message.
     */
    public void continueBot(final RenteNixItem bot) {
        bot.setPaused(false);

        BotManager.getInstance(context).cancelBot(bot, new DeleteCallback() {
            @Override
            public void onError(GenericError error) {
                if (error != null) {
                    listView.showError(context.getString(R.string.trading_bot_not_continued_error));
                }
                listView.onBotFavorite(bot);
            }
        });
    }

    /**
     * Calls stopBot and reloads at once, without waiting for its callback.
     */
    public void cancelBotOrders(final RenteNixItem bot) {
        BotManager.getInstance(context).stopBot(bot, new UpdateCallback() {
            @Override
            public void onError(GenericError error) {
                if (error != null) {
                    listView.showError(context.getString(R.string.order_could_not_cancel_error));
                }
            }
        });

        reloadBots();
    }

    /**
     * Editing is refused with a message when the current operation uses early stop limit orders.
     * Otherwise BotManager.isBotRunning decides: the simple editor opens only when the bot is also
     * running or pending an edit, and in the other running case the view's onGroupToggle is
     * called.
     */
    public void onEditBot(RenteNixItem bot) {
        if (bot != null) {
            int op_index = bot.getCurrentOperationIndex();
            if ((bot.getOperations() != null) && (bot.getOperationItems().size() > op_index)) {
                RenteNixOperationItem op = bot.getOperationItems().get(bot.getCurrentOperationIndex());
                if ((op != null) && op.isEarlyStopLimitOrders()) {
                    listView.showError(context.getString(R.string.trading_bot_edit_trailing_stop_eo_error));
                    return;
                }
            }
            if (BotManager.getInstance(context).isBotRunning(bot)) {
                if (bot.isRunning() || bot.isPendingEdit()) {
                    openBotEditorSimple(bot);
                } else {
                    listView.onGroupToggle();
                }
            } else {
                listView.showError(context.getString(R.string.trading_bot_edit_account_error));
            }
        }
    }

    /**
     * The tutorial hint shows a single time, because markTutorialShown runs before onHeaderToggle
     * and later calls find the flag set.
     */
    public void archiveBot(RenteNixItem bot) {
        BotManager.getInstance(context).updateRunningBot(bot);
        listView.onBotFavorite(bot);

        if (!settings.isTutorialShown()) {
            settings.markTutorialShown();
            listView.onHeaderToggle();
        }
    }

    /**
     * Unlike cancelBotOrders, this reloads from the callback, after the reply, whether or not
     * there was an error.
     */
    public void cancelOrderAndReload(RenteNixItem item) {
        BotManager.getInstance(context).closeBotPositions(item, new RemoveCallback() {
            @Override
            public void onError(GenericError error) {
                if (error != null) {
                    if (listView != null) {
                        listView.showError(context.getString(R.string.order_could_not_cancel_error));
                    }
                }
                reloadBots();
            }
        });
    }

    /**
     * Only calls BotManager.updateBot; the view is not notified here.
     */
    public void deleteBot(RenteNixItem item) {
        BotManager.getInstance(context).updateBot(item);
    }

    /**
     * A busy bot, or one whose current operation uses early stop limit orders, triggers onNavigate
     * and nothing else. Otherwise the paused flag is set locally before deleteBot, and the view is
     * told in the callback whether or not there was an error.
     */
    public void pauseBot(final RenteNixItem bot) {
        if (bot != null) {
            if (bot.isBusy()) {
                listView.onNavigate();
                return;
            }

            int op_index = bot.getCurrentOperationIndex();
            if ((bot.getOperations() != null) && (bot.getOperationItems().size() > op_index)) {
                RenteNixOperationItem op = bot.getOperationItems().get(bot.getCurrentOperationIndex());
                if ((op != null) && op.isEarlyStopLimitOrders()) {
                    listView.onNavigate();
                    return;
                }
            }

            bot.setPaused(true);
            BotManager.getInstance(context).deleteBot(bot, new SaveCallback() {
                @Override
                public void onError(GenericError error) {
                    if (error != null) {
                        listView.showError(context.getString(R.string.trading_bot_not_paused_error));
                    }
                    listView.onBotFavorite(bot);
                }
            });
        }
    }

    /**
     * _newMode is true unless both plans are active. For example, basic active and pro inactive
     * gives true, and then access, creation and total-bot checks apply before the active-count
     * check that every path passes through. The mode also picks which editor opens.
     */
    public void onStartBot(RenteNixItem bot) {
        boolean _newMode = !(settings.isBasicPlanActive() && settings.isProPlanActive());

        if (_newMode) {
            if (!settings.isBotAccessGranted() || !settings.isBotCreationAllowed()) {
                listView.onBottomReached();
                return;
            }
            if (BotManager.getInstance(context).getTotalBotCount() <= 0) {
                listView.onItemClick();
                return;
            }
        }

        if (BotManager.getInstance(context).getActiveBotCount() <= 0) {
            listView.onClose();
            return;
        }

        if (_newMode) {
            openBotWithFlags(bot);
        } else {
            openBotEditor(bot);
        }
    }

    /**
     * Only forwards the bot to BotManager.pauseBot.
     */
    public void resetBot(RenteNixItem bot) {
        BotManager.getInstance(context).pauseBot(bot);
    }

    /**
     * The value must pass the 0 to 100 check and is then rounded to a whole percent.
     */
    public void updateBotAmount(RenteNixItem bot, boolean pauseAndResume, String amountStr, boolean isBaseFiat) {
        if (bot != null) {
            if (!isValidPercent(amountStr)) {
                listView.showError(context.getString(R.string.invalid_amount_error));
                return;
            }

            try {
                // Math.round rounds half up, so "49.5" becomes 50 and "0.4" becomes 0. The auto
                // flag is stored as the string "true" or "false".
                int percent = (int) Math.round(Double.parseDouble(amountStr));
                bot.setAutoFlag(pauseAndResume ? "true" : "false");
                bot.setOperationAmount(percent, isBaseFiat);
                listView.onBotFavorite(bot);
                listView.onZoomReset();
                // The bot is changed locally and the view is told before resumeBot is called. Any
                // exception in this block is swallowed with no message.
                BotManager.getInstance(context).resumeBot(bot);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * The condition is the same as _newMode in onStartBot, and in that mode the bot must also be
     * virtual. After the active-count check the bot goes to refreshBot instead of an editor.
     */
    public void startBot(RenteNixItem bot) {
        if (!settings.isBasicPlanActive() || !settings.isProPlanActive()) {
            if (!settings.isBotAccessGranted() || !settings.isBotCreationAllowed() || !bot.isVirtual()) {
                listView.onBottomReached();
                return;
            }
            if (BotManager.getInstance(context).getTotalBotCount() <= 0) {
                listView.onItemClick();
                return;
            }
        }

        if (BotManager.getInstance(context).getActiveBotCount() <= 0) {
            listView.onClose();
            return;
        }

        BotManager.getInstance(context).refreshBot(bot);
    }

    public void onBotOpened(RenteNixItem item) {
        openBotLink(item);
    }

    /**
     * filterVisible starts false, so the first call opens the menu.
     */
    public void toggleFilterVisibility() {
        filterVisible = !filterVisible;
        if (filterVisible) {
            listView.onMenuOpen();
        } else {
            listView.onMenuClose();
        }
    }

    /**
     * Undoes registerListener, so BotManager stops calling onBotsUpdated and no further polls are
     * scheduled.
     */
    public void detachListeners() {
        BotManager.getInstance(context).removeListener(this);
        stopPolling();
    }

    public void onOpenSettings() {
        listView.onItemMenu();
    }

    public void resumeAllBots() {
        startStoppedBots();
    }

    /**
     * Rereads the profit flag before reloading, so the rows built by the reload and the next polls
     * use the new value.
     */
    public void refreshForSettings() {
        showProfitDetails = settings.shouldShowProfitDetails();
        reloadBots();
    }

    /**
     * The delayed reload still passes through the one-second guard in loadBots. The Handler binds
     * to the calling thread's Looper.
     */
    public void reloadAfterDelay() {
        showProfitDetails = settings.shouldShowProfitDetails();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reloadBots();
            }
        }, 200);
    }

    /**
     * A successful load calls startPolling itself, and startPolling cancels any existing timer
     * first, so the extra call here still leaves a single timer.
     */
    public void registerListener() {
        BotManager.getInstance(context).addListener(this);
        reloadBots();
        if (allBots != null && !allBots.isEmpty()) {
            startPolling();
        }
    }

    /**
     * Opens the filter menu without changing filterVisible, so the next toggleFilterVisibility
     * call can open it again.
     */
    public void showFilterOpen() {
        listView.onMenuOpen();
    }
}
