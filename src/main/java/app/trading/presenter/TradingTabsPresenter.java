/*
 * Keeps the trading tabs screen's selected market in step with settings and forwards refresh and
 * visibility events to whichever tab fragment is current. The market comes from the stored market
 * summary for the current trading mode, or else from the favorite. Each choice is written back to
 * settings, and its exchange info is looked up for display. The host must call setCurrentFragment.
 * Every per-tab dispatch checks the fragment's type, and with no fragment set, tab-specific calls
 * do nothing.
 */
package app.trading.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.modules.favorites.domain.model.FavoriteItem;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.OrderBookRDFragment;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.TimeChartRDFragment;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.ClosedOrdersRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.MarginPositionsRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.OpenOrdersRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.OpenPositionsRDV2Fragment;

import app.account.ui.ExchangeInfoListener;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.chart.service.OrdersInteractor;
import app.melsatra.HodlManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TradingTabsPresenter extends BasePresenter {
    /**
     * Makes onResume switch the view to open orders only on its first call.
     */
    private boolean isFirstLoad = true;
    private boolean isRefreshing = false;
    protected Context context;
    protected MainRDActivity activity;
    protected Fragment fragment;
    private ExchangeInfoListener view;
    private OrdersInteractor marketInfoProvider;
    private HodlManager marketDataStore;
    private BillingController settingsStore;

    private Fragment currentFragment;
    private String baseCurrency = "USD";
    private String market;
    /**
     * Replaced from settings in the constructor; onResume and onAccountSwitched re-read it, but
     * refreshAll does not.
     */
    private String tradingMode = "EXCHANGE";
    private ExchangeInfoItem marketInfo;
    /**
     * refreshAll returns immediately while this is set.
     */
    private boolean isLoading = false;

    public TradingTabsPresenter(ExchangeInfoListener view, Context context,
                                MainRDActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        this.marketInfoProvider = new OrdersInteractor(
                AndroidSchedulers.mainThread(),
                Schedulers.io(),
                context
        );

        this.settingsStore = new BillingController(
                AndroidSchedulers.mainThread(),
                Schedulers.io(),
                context
        );

        this.marketDataStore = new HodlManager(
                AndroidSchedulers.mainThread(),
                Schedulers.io(),
                context
        );

        tradingMode = settingsStore.getTradingMode();
    }

    private void refreshOrderState() {
        refreshEmptyState();
    }

    /**
     * A stored market summary for the current mode takes precedence over the favorite. If neither
     * exists, the previous base currency and market remain.
     */
    private void refreshMarketSelection() {
        if (settingsStore.getMarketSummary(tradingMode) != null) {
            loadSelectedMarket();
        } else {
            loadFavoriteMarket();
        }
    }

    /**
     * The summary's trading market becomes the base currency and its currency becomes the market.
     * Both are saved back so later settings reads agree with these fields, and the exchange info
     * is looked up for the pair in the current mode.
     */
    private void loadSelectedMarket() {
        MarketSummaryItem selectedMarket = settingsStore.getMarketSummary(tradingMode);
        if (selectedMarket != null) {
            baseCurrency = selectedMarket.getTradingMarket();
            market = selectedMarket.getCurrency();
            marketInfo = marketInfoProvider.getExchangeInfoForMarket(baseCurrency, market, tradingMode);
            settingsStore.saveSelectedBaseCurrency(baseCurrency);
            settingsStore.saveSelectedMarket(market);
        }
    }

    public void onAccountChanged() {
        baseCurrency = settingsStore.getBaseCurrency();
        refreshMarketSelection();
    }

    /**
     * Sets the inherited loading flag after disposing the three collaborators.
     */
    public void onDestroyed() {
        marketInfoProvider.dispose();
        marketDataStore.dispose();
        settingsStore.disposeResources();
        loading = true;
    }

    /**
     * Unless the current tab is a TimeChartRDFragment, switches the view to closed orders and
     * recomputes positions-view visibility.
     */
    public void onChartTabSelected() {
        if (currentFragment == null || !(currentFragment instanceof TimeChartRDFragment)) {
            view.showClosedOrders();
            refreshEmptyState();
        }
    }

    /**
     * Only the open-orders, closed-orders and margin-positions fragments receive the change; any
     * other current fragment ignores it.
     */
    public void onTabHiddenChanged(boolean hidden) {
        if (currentFragment != null && currentFragment instanceof OpenOrdersRDFragment) {
            ((OpenOrdersRDFragment) currentFragment).onHiddenChanged(hidden);
        } else if (currentFragment != null && currentFragment instanceof ClosedOrdersRDFragment) {
            ((ClosedOrdersRDFragment) currentFragment).onHiddenChanged(hidden);
        } else if (currentFragment != null && currentFragment instanceof MarginPositionsRDFragment) {
            ((MarginPositionsRDFragment) currentFragment).onHiddenChanged(hidden);
        }
    }

    public void onOrderBookTabSelected() {
        if (currentFragment == null || !(currentFragment instanceof OrderBookRDFragment)) {
            view.showOpenOrders();
            refreshEmptyState();
        }
    }

    public void onTimeChartTabSelected() {
        if (currentFragment == null || !(currentFragment instanceof TimeChartRDFragment)) {
            view.showPositions();
            refreshEmptyState();
        }
    }

    public void onMarketSelectedOpen() {
        activity.onSearchTextChanged(baseCurrency);
    }

    /**
     * Reloads only when the open-orders tab is current and the order's trading mode equals the
     * current one, ignoring case; a null mode never matches. The method always returns false.
     */
    public boolean onOrderUpdated(OrderDetailResponse orderDetails) {
        if (currentFragment != null && currentFragment instanceof OpenOrdersRDFragment) {
            if (orderDetails != null) {
                orderDetails.getTradingMarket();
                orderDetails.getMarket();
                String tradMode = orderDetails.getTradingMode();
                if (tradingMode.equalsIgnoreCase(tradMode)) {
                    ((OpenOrdersRDFragment) currentFragment).reloadOrders();
                }
            }
        }

        return false;
    }

    public void onPageStarted() {
        
    }

    /**
     * The current tab is refreshed without forcing a reload. The mode read here goes into a local
     * variable, so the tradingMode field keeps its earlier value.
     */
    public void refreshAll() {
        if (isLoading) {
            return;
        }
        refreshOrderState();
        refreshCurrentTab();

        String tradingMode = settingsStore.getTradingMode();
        settingsStore.resetTradingState();

        if (!tradingMode.equalsIgnoreCase("FUTURES")) {
            tradingMode.equalsIgnoreCase("FUT_COIN_M");
        }

        view.hideSelectMarketView();
        view.showMarketInfo(baseCurrency, market, marketInfo);
    }

    /**
     * loadSelectedMarket runs with the previous trading mode, because the field is only re-read
     * from settings after it.
     */
    public void onResume() {
        if (isFirstLoad) {
            isFirstLoad = false;
            view.showOpenOrders();
        }

        loadSelectedMarket();
        refreshOrderState();

        tradingMode = settingsStore.getTradingMode();
        settingsStore.resetTradingState();

        if (!tradingMode.equalsIgnoreCase("FUTURES")) {
            tradingMode.equalsIgnoreCase("FUT_COIN_M");
        }

        view.hideSelectMarketView();
        view.showMarketInfo(baseCurrency, market, marketInfo);
    }

    /**
     * Both values are saved to settings before the exchange info lookup, and the current tab is
     * forced to reload for the new market.
     */
    public void setMarket(String baseMarket, String selectedMarket) {
        this.baseCurrency = baseMarket;
        settingsStore.saveSelectedBaseCurrency(baseMarket);
        this.market = selectedMarket;
        settingsStore.saveSelectedMarket(selectedMarket);
        marketInfo = marketInfoProvider.getExchangeInfoForMarket(baseCurrency, market, tradingMode);
        view.showMarketInfo(baseMarket, selectedMarket, marketInfo);
        updateTabVisibility(true);
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    public void loadFavoriteMarket() {
        FavoriteItem favoriteItem = settingsStore.getFavoriteItem(tradingMode);
        if (favoriteItem != null) {
            baseCurrency = favoriteItem.getTradingMarket();
            market = favoriteItem.getMarket();
            marketInfo = marketInfoProvider.getExchangeInfoForMarket(baseCurrency, market, tradingMode);
            settingsStore.saveSelectedBaseCurrency(baseCurrency);
            settingsStore.saveSelectedMarket(market);
        }
    }

    /**
     * Trading state is reset on every call. In "EXCHANGE" mode the positions view is always
     * hidden. In other modes it is hidden only when one of the three listed fragment types is
     * current, and left as it is for any other tab.
     */
    public void refreshEmptyState() {
        settingsStore.resetTradingState();
        if (tradingMode.equalsIgnoreCase("EXCHANGE")) {
            view.hidePositionsView();
            return;
        }

        if (currentFragment != null && currentFragment instanceof OpenOrdersRDFragment) {
            view.hidePositionsView();
        } else if (currentFragment != null && currentFragment instanceof ClosedOrdersRDFragment) {
            view.hidePositionsView();
        } else if (currentFragment != null && currentFragment instanceof MarginPositionsRDFragment) {
            view.hidePositionsView();
        }
    }

    /**
     * Outside the two futures modes the margin-positions tab is replaced with open orders. The
     * market is reset to "USD" and an empty market, so if neither a summary nor a favorite exists
     * the selection stays empty when refreshAll shows it.
     */
    public void onAccountSwitched() {
        tradingMode = settingsStore.getTradingMode();

        if (!tradingMode.equalsIgnoreCase("FUTURES") &&
                !tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
            if (currentFragment != null && currentFragment instanceof MarginPositionsRDFragment) {
                view.showOpenOrders();
            }
        }

        baseCurrency = "USD";
        market = "";

        refreshMarketSelection();
        isRefreshing = false;
        refreshOrderState();
        refreshAll();
    }

    private void refreshCurrentTab() {
        updateTabVisibility(false);
    }

    /**
     * forceReload is passed to every tab type except margin positions, whose refresh takes no
     * argument. The positions fragment is handled here but not in refreshEmptyState.
     */
    private void updateTabVisibility(boolean forceReload) {
        if (currentFragment != null && currentFragment instanceof OpenOrdersRDFragment) {
            ((OpenOrdersRDFragment) currentFragment).refreshOrders(forceReload);
        } else if (currentFragment != null && currentFragment instanceof ClosedOrdersRDFragment) {
            ((ClosedOrdersRDFragment) currentFragment).loadOrders(forceReload);
        } else if (currentFragment != null && currentFragment instanceof OpenPositionsRDV2Fragment) {
            ((OpenPositionsRDV2Fragment) currentFragment).refreshPositionsOptionally(forceReload);
        } else if (currentFragment != null && currentFragment instanceof MarginPositionsRDFragment) {
            ((MarginPositionsRDFragment) currentFragment).refreshOrders();
        }
    }
}
