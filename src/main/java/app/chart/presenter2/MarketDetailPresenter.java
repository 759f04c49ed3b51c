/*
 * Drives the detail screen of one market: it settles the market type, pushes market info and tab
 * setup to the ExchangeInfoCallback view, and opens the chart, order-book, trades, analysis and
 * price-alert screens. initialize loads the format preference and summary info, then configures
 * the tabs; startRefresh polls the market summary every 3 seconds until stopRefresh. State shared
 * between these paths is the three market strings, the current fragment, the last summary,
 * lastPrice and tradeCount. Choosing a market in the selector rewrites the strings, then re-runs
 * view setup, info loading, a summary refresh and the current tab.
 */
package app.chart.presenter2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.MarketSummaryCallback;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.OrdersInteractor;
import app.trading.ui.TradingSearchMarketFragment;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.util.OrderDetailViews;
import app.view.ExchangeInfoCallback;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.AnalysisRDFragment;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.LastTradesRDFragment;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.OrderBookRDFragment;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.TimeChartRDFragment;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.TimeChartRDNewFragment;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import currencies.data.CurrencyDataManager;

import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketDetailPresenter extends BasePresenter {

    // ── Fields ───────────────────────────────────────────────────────────────
    private ExchangeInfoCallback view;
    /**
     * The four helpers are created per presenter with main-thread and io schedulers; preferences
     * supplies the market-type fallback and every feature flag read below.
     */
    private OrdersInteractor marketDataService;
    private ChartIndicatorPresenter watchlistService;
    private BillingController preferences;
    private CurrencyDataManager currencyConverter;
    private Fragment currentFragment;
    /**
     * Zero means no price has been seen yet, so the first summary gets a direction of 0 instead of
     * a comparison.
     */
    private double lastPrice = 0.0;
    /**
     * Set by loadSummaryInfo and passed along with every summary to the view and the time chart.
     */
    private int tradeCount = 0;
    private boolean useBtcFormat = true;
    /**
     * Holds the last non-null summary so setCurrentFragment can replay it to a newly shown time
     * chart.
     */
    private MarketSummaryItem marketSummary;
    /**
     * Non-null only while polling is active; startAutoRefresh and stopAutoRefresh are the only
     * writers.
     */
    private Timer refreshTimer;

    protected Context context;
    protected Activity activity;

    private String baseCurrency;
    private String marketPair;
    private String marketType;

    // ── Constructor ──────────────────────────────────────────────────────────

    public MarketDetailPresenter(ExchangeInfoCallback latestOrdersView,
                                  Context context, Activity activity,
                                  String baseCurrency, String marketPair,
                                  String marketType) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = latestOrdersView;
        this.context = context;
        this.activity = activity;
        this.baseCurrency = baseCurrency;
        this.marketPair = marketPair;
        this.marketDataService = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.watchlistService = new ChartIndicatorPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.preferences = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.currencyConverter = new CurrencyDataManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        // A null or empty argument falls back to the stored selection; the equalsIgnoreCase calls
        // below need a non-null result.
        if (marketType != null && !marketType.isEmpty()) {
            this.marketType = marketType;
        } else {
            this.marketType = preferences.getSelectedMarketType();
        }
    }

    // ── Public API ───────────────────────────────────────────────────────────

    public void initialize() {
        // Summary info is loaded before the tabs and titles are configured from marketType.
        loadInitialState();
        updateViewForMarket();
    }

    public void startRefresh() {
        startAutoRefresh();
    }

    public void stopRefresh() {
        stopAutoRefresh();
    }

    public void cancelRequests() {
        // Only the interactor is disposed; the refresh timer keeps running until stopRefresh is
        // called.
        marketDataService.dispose();
    }

    /** Stores the shown fragment and, after a short delay, hands the cached summary to the time chart. */
    public void setCurrentFragment(Fragment fragment) {
        this.currentFragment = fragment;
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one; after 200 ms the check reads the field again, so it sees whichever
        // fragment is current then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is replayed until the first summary has arrived and been cached by
                // refreshMarketSummary.
                if (currentFragment != null && currentFragment instanceof TimeChartRDFragment) {
                    if (marketSummary != null) {
                        ((TimeChartRDFragment) currentFragment).showMarketSummary(marketSummary, tradeCount);
                    }
                }
            }
        }, 200);
    }

    /** Opens the market selector and reloads for the selected market. */
    public void openExchangeSelector() {
        TradingSearchMarketFragment.SearchMarketsListener listener = new TradingSearchMarketFragment.SearchMarketsListener() {
            @Override
            public void onExchangeInfoSelected(ExchangeInfoItem selectedSymbol) {
                // All three fields are overwritten before any reload, so each reload below sees
                // the new market consistently.
                // As the constructor holds them: the quote in baseCurrency, the coin in marketPair.
                baseCurrency = selectedSymbol.getMarketPair();
                // baseCurrency, marketPair and marketType are all overwritten before any reload.
                marketPair = selectedSymbol.getBaseCurrency();
                marketType = selectedSymbol.getMarketType();
                // loadSummaryInfo recomputes tradeCount for the new market before
                // refreshMarketSummary passes it to the view.
                updateViewForMarket();
                loadSummaryInfo();
                refreshMarketSummary();
                openCurrentTab();
            }

            @Override
            public void hideLoading() {
            }
        };
        // The cast requires the presenter to have been built with a FragmentActivity; the current
        // marketType is passed to the selector.
        OrderDetailViews.Companion.showMarketSelector(
                ((FragmentActivity) activity).getSupportFragmentManager(),
                listener,
                true,
                marketType
        );
    }

    /** Opens the analysis view for the current market. */
    public void openAnalysis() {
        // A tab that is already shown is not opened again; a null fragment counts as nothing
        // shown.
        if (currentFragment == null || !(currentFragment instanceof AnalysisRDFragment)) {
            view.showAnalysis(baseCurrency, marketPair, marketType);
        }
    }

    public void onChartClicked() {
        openChart();
    }

    /** Opens the last-trades view. */
    public void openLastTrades() {
        if (currentFragment == null || !(currentFragment instanceof LastTradesRDFragment)) {
            view.showLastTradesChart(baseCurrency, marketPair, marketType);
        }
    }

    /** Opens the order-book view. */
    public void openOrderBook() {
        if (currentFragment == null || !(currentFragment instanceof OrderBookRDFragment)) {
            view.showOrderBook(baseCurrency, marketPair, marketType);
        }
    }

    /** Opens the time-chart view for the current market. */
    public void openTimeChart() {
        if (currentFragment == null || !(currentFragment instanceof TimeChartRDFragment)) {
            // Margin is offered only when the preference allows it and the type is neither FUTURES
            // nor FUT_COIN_M, compared case-insensitively; for "futures" it is false whatever the
            // preference says.
            boolean isFutures = marketType.equalsIgnoreCase("FUTURES");
            boolean isCoinMarginedFutures = marketType.equalsIgnoreCase("FUT_COIN_M");
            boolean isMarginAvailable = preferences.isMarginEnabled() && !isFutures && !isCoinMarginedFutures;
            view.showTimeChart(baseCurrency, marketPair, marketType, true, isMarginAvailable);
        }
    }

    /** Opens the price-alerts screen if the user is logged in and alerts are available. */
    public void openPriceAlerts() {
        if (preferences.isUserLoggedIn()) {
            if (preferences.arePriceAlertsAvailable()) {
                Navigator.openPriceAlerts(activity);
            } else {
                view.showAlert(context.getString(R.string.price_alerts_not_available_error_text));
            }
        } else {
            view.showAlert(context.getString(R.string.price_alerts_user_not_logged_message));
        }
        // The event is logged in every branch, whether or not the screen opens.
        AnalyticsEvents.logSimpleEvent(context, "price_alerts_icon");
    }

    /** Reloads the tab that is currently shown (orderbook, chart, trades, analysis). */
    public void openCurrentTab() {
        // With no current fragment nothing reloads; the time chart is matched here by
        // TimeChartRDNewFragment, not TimeChartRDFragment.
        if (currentFragment != null) {
            if (currentFragment instanceof OrderBookRDFragment) {
                view.showOrderBook(baseCurrency, marketPair, marketType);
            } else if (currentFragment instanceof TimeChartRDNewFragment) {
                boolean isFutures = marketType.equalsIgnoreCase("FUTURES");
                boolean isCoinMarginedFutures = marketType.equalsIgnoreCase("FUT_COIN_M");
                boolean isMarginAvailable = preferences.isMarginEnabled() && !isFutures && !isCoinMarginedFutures;
                view.showTimeChart(baseCurrency, marketPair, marketType, true, isMarginAvailable);
            } else if (currentFragment instanceof LastTradesRDFragment) {
                view.showLastTradesChart(baseCurrency, marketPair, marketType);
            } else if (currentFragment instanceof AnalysisRDFragment) {
                view.showAnalysis(baseCurrency, marketPair, marketType);
            }
        }
    }

    // ── Private helpers ──────────────────────────────────────────────────────

    private void openChart() {
        // The new chart opens only when its flag is on and the watchlist service accepts this
        // market type; otherwise the older chart opens.
        if (preferences.isNewChartEnabled() && watchlistService.supportsMarketType(marketType)) {
            Navigator.openNewChart(activity, baseCurrency, marketPair, marketType);
        } else {
            Navigator.openChart(activity, baseCurrency, marketPair, marketType);
        }
    }

    private void loadInitialState() {
        useBtcFormat = preferences.isBtcFormatEnabled();
        loadSummaryInfo();
    }

    private void loadSummaryInfo() {
        // Recomputed on each load, so a market change also refreshes the count shown with later
        // summaries.
        tradeCount = marketDataService.calculateLastPrice(baseCurrency, marketPair, 0.0, marketType);
        String cleanPair = marketPair;
        // removeCurrencyCodes is applied only when that list has entries.
        if (ExchangeFuturesList.EMPTY_LIST.length > 0) {
            cleanPair = MarketFormatUtils.removeCurrencyCodes(marketPair);
        }
        // For example marketPair "ETHBTC" with baseCurrency "BTC" gives "ETH"; replace removes
        // every occurrence, not only the suffix.
        String pairWithoutBase = cleanPair.endsWith(baseCurrency) ? cleanPair.replace(baseCurrency, "") : cleanPair;
        // XBT is rewritten to BTC before the parenthetical part is stripped, so the coin-name
        // lookup uses the BTC symbol.
        String currencySymbol = MarketFormatUtils.stripParenthetical(pairWithoutBase.replace("XBT", "BTC"));
        String coinName = CurrenciesRepository.getOrCreateInstance(context).getCoinName(currencySymbol);
        ExchangeInfoItem exchangeDetail = marketDataService.getExchangeInfoForMarket(baseCurrency, marketPair, marketType);
        view.updateMarketInfo(baseCurrency, marketPair, coinName, exchangeDetail);
    }

    private void updateViewForMarket() {
        boolean isFutures = marketType.equalsIgnoreCase("FUTURES");
        boolean isCoinMarginedFutures = marketType.equalsIgnoreCase("FUT_COIN_M");
        // Same margin rule as openTimeChart; the analysis tab below depends on it too.
        boolean isMarginAvailable = preferences.isMarginEnabled() && !isFutures && !isCoinMarginedFutures;

        view.showTimeChart(baseCurrency, marketPair, marketType, true, isMarginAvailable);

        // The analysis tab needs both the margin-button flag and margin availability.
        if (preferences.isMarginButtonEnabled() && isMarginAvailable) {
            view.showAnalysisTab();
        } else {
            view.hideAnalysisTab();
        }

        // FUTURES and FUT_COIN_M each use their own title call; every other type hides the title.
        if (isFutures) {
            view.showFuturesTitleVisible();
        } else if (isCoinMarginedFutures) {
            view.showFuturesTitle();
        } else {
            view.hideFuturesTitle();
        }
    }

    /** Refreshes the market summary every 3 seconds and lets the new time chart refresh too. */
    private void startAutoRefresh() {
        // Stopping first keeps repeated startRefresh calls from leaving two timers running.
        stopAutoRefresh();
        refreshTimer = new Timer();
        // The task runs on the Timer's own background thread, first at once (delay 0) and then
        // every 3000 ms.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                refreshMarketSummary();
                if (currentFragment != null && currentFragment instanceof TimeChartRDNewFragment) {
                    ((TimeChartRDNewFragment) currentFragment).refreshPresenter();
                }
            }
        }, 0, 3000);
    }

    private void stopAutoRefresh() {
        if (refreshTimer != null) {
            // Cancelling and clearing the field makes stopAutoRefresh safe to call again or before
            // any start.
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /** Loads the market summary, computes the price direction and shows the fiat value. */
    private void refreshMarketSummary() {
        marketDataService.loadMarketItem(baseCurrency, marketPair, marketType, new MarketSummaryCallback() {
            @Override
            public void onResult(MarketSummaryItem marketSummaryItem, GenericError genericError) {
                // On the first summary lastPrice is 0, so the direction stays 0; afterwards a last
                // of 101 against 100 gives 1.0, and 99 or an unchanged 100 gives -1.0.
                double changeDirection = 0.0;
                if (marketSummaryItem != null) {
                    marketSummary = marketSummaryItem;
                    if (lastPrice != 0) {
                        changeDirection = marketSummaryItem.getLast() > lastPrice ? 1.0 : -1.0;
                    }
                    lastPrice = marketSummaryItem.getLast();
                }
                // The view is updated even when the item is null, with direction 0 and the
                // previous lastPrice kept.
                view.updateMarketSummary(baseCurrency, marketPair, marketSummaryItem, changeDirection, tradeCount, useBtcFormat);

                if (currentFragment != null && currentFragment instanceof TimeChartRDFragment) {
                    ((TimeChartRDFragment) currentFragment).showMarketSummary(marketSummaryItem, tradeCount);
                }

                double usdValue = currencyConverter.getExchangeRate(baseCurrency, "USD");
                // A coin with no USD rate there (BTC) is valued at the exchange, as the markets list values it.
                if (usdValue == 0 && baseCurrency != null) usdValue = CurrenciesRepository.getOrCreateInstance(context).convertAtExchange(baseCurrency);
                // Fiat is shown only for a positive rate; for example a last of 0.05 with a rate
                // of 60000 shows 3000, and a null item shows 0.
                if (usdValue > 0 && preferences != null) {
                    String fiatSymbol = preferences.getFiatSymbol();
                    double fiatValue = marketSummaryItem != null ? marketSummaryItem.getLast() * usdValue : 0.0;
                    view.showCurrentValueFiat(fiatValue, fiatSymbol);
                }
            }
        });
    }
}
