/*
 * Drives the closed-orders screen. It picks a quote currency and symbol from settings or from the
 * first open market, fetches the real or virtual order history through OrdersInteractor, and hands
 * it to the OrderCallback view 25 rows at a time. The whole history lives in orders: setupRecycler
 * receives the first page, and loadNextPage appends later ones. initOrders must run before any
 * load or showOrders because it is the only place orders is created. loading7 keeps real loads
 * from overlapping, while the BasePresenter flag loading, which release sets, makes late results
 * skip the view.
 */
package app.trading.presenter;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderHistoryResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.account.ui.OrderCallback;
import app.base2.BasePresenter;
import app.base3.ThemedActivity;
import app.billing.BillingController;
import app.callbacks2.ArrayListCallback;
import app.callbacks2.ArrayListResultCallback7;
import app.callbacks2.ErrorCallback;
import app.chart.service.OrdersInteractor;
import app.common.callbacks.StringCallback;
import app.connectivity.ConnectivityMonitor;
import app.melsatra.HodlManager;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import app.util.DateUtils;
import app.util.DebugLog;

public class ClosedOrdersPresenter extends BasePresenter {
    private OrdersInteractor ordersApi;
    protected Context context;
    protected ThemedActivity host;
    protected Fragment fragment;

    /**
     * Rows per page. Both the first page built after a load and each page from loadNextPage hold
     * at most this many.
     */
    private final int pageSize = 25;
    private OrderCallback view;

    private String quoteCurrency = "USD";
    private String symbol;

    private String contractType;
    private BillingController settingsStore;
    private HodlManager virtualAccount;

    /**
     * Holds the full fetched history. It is created only in initOrders and refilled by each load
     * or showOrders, which all dereference it without a null check.
     */
    private ArrayList orders;
    /**
     * List displayed instead of fetching when useCachedList is set; setOrders replaces it.
     */
    private ArrayList cachedOrders;

    /**
     * Set from the start of a load until its result is handled. startView skips refreshing and
     * loadRealOrders returns early while it is true.
     */
    private boolean loading7 = false;
    /**
     * Zero-based index of the last page given to the view. Both load paths reset it to 0 and
     * loadNextPage increments it before slicing.
     */
    private int pageIndex = 0;
    /**
     * Page total for orders. It is recomputed only when a non-empty list arrives, so after an
     * empty result it keeps the previous value.
     */
    private int pageCount = 0;

    private ArrayList selectedIds;
    private ArrayList supportedSymbols;

    private boolean hideActions;
    /**
     * When true, resolveMarket keeps the constructor's currency and symbol unless forceRefresh is
     * also set, and loadRealOrders asks for a non-forced fetch.
     */
    private boolean restoreState;
    private boolean useCachedList;
    private boolean virtualMode = false;

    private boolean refreshPending = false;
    private boolean forceRefresh;

    /**
     * Pattern used by createOrderFromHistory to parse order timestamps.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

    public ClosedOrdersPresenter(OrderCallback view, Context context,
                                 ThemedActivity host,
                                 Fragment fragment,
                                 boolean restoreState,
                                 boolean hideActions,
                                 boolean useCachedList,
                                 ArrayList cachedOrders,
                                 boolean forceRefresh,
                                 String currency,
                                 String symbol) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.host = host;
        this.fragment = fragment;
        this.restoreState = restoreState;
        this.hideActions = hideActions;
        this.useCachedList = useCachedList;
        this.cachedOrders = cachedOrders;
        this.forceRefresh = forceRefresh;

        // A null or empty argument keeps the default: USD for the currency, and a null symbol that
        // resolveMarket fills in later.
        if (currency != null && !currency.isEmpty()) {
            quoteCurrency = currency;
        }

        if (symbol != null && !symbol.isEmpty()) {
            this.symbol = symbol;
        }

        this.ordersApi = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.settingsStore = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.virtualAccount = new HodlManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        this.selectedIds = new ArrayList();
        this.supportedSymbols = new ArrayList();

        // Copies the supported symbols into a list this presenter owns.
        ArrayList symbols = settingsStore.getSupportedSymbols();
        for (int i = 0; i < symbols.size(); i++) {
            supportedSymbols.add(symbols.get(i));
        }

        // The initial mode comes from settings; startView, resumeView and refreshSettings read it
        // again.
        virtualMode = settingsStore.isVirtualModeEnabled();
    }

    /**
     * Displays a list that is already in hand, with no request: it refills orders, recomputes
     * pageCount and sends the first page. A null list shows the resolved error and an empty
     * recycler. pageIndex is not reset here.
     */
    private void showOrders(ArrayList list) {

        orders.clear();
        if (list != null) {
            orders.addAll(list);
            ArrayList pageList = new ArrayList();

            if (!orders.isEmpty()) {
                // The result rounds the quotient up. For example, 60 orders gives 3 pages, and
                // exactly 50 gives 2.
                pageCount = (orders.size() + pageSize - 1) / pageSize;
                // Copies up to pageSize leading items. With 10 orders the page holds all 10; with
                // 60 it holds items 0 to 24.
                for (int i = 0; i < pageSize; i++) {
                    if (orders.size() > i) {
                        pageList.add(orders.get(i));
                    }
                }
            }

            view.setupRecycler(pageList, pageCount, pageSize);

            // The empty text is shown over an already empty recycler. A null list never reaches
            // this check.
            if (list.isEmpty()) {
                view.showEmpty(context.getString(R.string.no_closed_orders_text));
            }
            view.hideError();
        } else {
            displayError("");
            view.setupRecycler(new ArrayList(), pageCount, pageSize);
        }
    }

    /**
     * Settings override the constructor's currency and symbol unless state is being restored
     * without forceRefresh. For example, with restoreState true and forceRefresh false, the values
     * passed in survive.
     */
    private void resolveMarket() {
        if (!restoreState) {
            quoteCurrency = settingsStore.getQuoteCurrency();
            symbol = settingsStore.getSymbol();
        } else {
            if (forceRefresh) {
                quoteCurrency = settingsStore.getQuoteCurrency();
                symbol = settingsStore.getSymbol();
            }
        }

        // Falls back to the first open market's currency, upper-cased, for the current quote
        // currency. If no markets come back, the symbol stays empty.
        if (symbol == null || symbol.isEmpty()) {
            ArrayList markets = ordersApi.getOpenMarkets(quoteCurrency);
            if (markets != null && !markets.isEmpty()) {
                symbol = ((MarketItem) markets.get(0)).getMarketCurrency().toUpperCase();
            }
        }
    }

    private void loadRealOrders() {
        if (ordersApi == null) {
            return;
        }

        // Drops a second request while one is in flight, so repeated start or resume calls cause
        // only one fetch.
        if (loading7) {
            return;
        }
        loading7 = true;

        // Clearing the list first means loadNextPage finds nothing from the previous market while
        // the request runs.
        this.orders.clear();
        pageIndex = 0;
        final String currency = quoteCurrency;
        final String symbol = this.symbol;

        view.showLoading();
        view.hideEmpty();
        view.hideError();
        // A forced fetch is requested exactly when restoreState is false. This local hides the
        // field of the same name.
        boolean forceRefresh = !restoreState;
        ordersApi.loadClosedOrders(currency, symbol, forceRefresh, new ArrayListCallback() {
            @Override
            public void onResult(ArrayList orders, GenericError error) {
                // loading is the BasePresenter flag that release sets. Once the presenter is
                // released, results no longer touch the view.
                if (view != null && !loading) {
                    view.hideLoading();
                    if (error == null) {
                        if (orders != null) {
                            ClosedOrdersPresenter.this.orders.clear();
                            ClosedOrdersPresenter.this.orders.addAll(orders);
                            ArrayList pageList = new ArrayList();

                            if (!ClosedOrdersPresenter.this.orders.isEmpty()) {
                                pageCount = (ClosedOrdersPresenter.this.orders.size() + pageSize - 1) / pageSize;
                                for (int i = 0; i < pageSize; i++) {
                                    if (ClosedOrdersPresenter.this.orders.size() > i) {
                                        pageList.add(ClosedOrdersPresenter.this.orders.get(i));
                                    }
                                }
                            }

                            view.setupRecycler(pageList, pageCount, pageSize);
                            if (orders.isEmpty()) {
                                view.showEmpty(context.getString(R.string.no_closed_orders_text));
                            }
                            view.hideError();
                        } else {
                            displayError("");
                            view.setupRecycler(new ArrayList(), pageCount, pageSize);
                        }
                    } else {
                        // For these three codes, the server message is both passed to the host's
                        // logScreen and shown verbatim. Any other error goes through displayError,
                        // which may replace the message.
                        if (error.getErrorCode() != null &&
                                (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") ||
                                error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") ||
                                error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000"))) {
                            showBrokerMessage(error.getErrorMessage());
                            view.showError(error.getErrorMessage());
                        } else {
                            displayError(error.getErrorMessage());
                        }

                        // Every error leaves the recycler empty.
                        view.setupRecycler(new ArrayList(), pageCount, pageSize);
                    }
                }

                // Clear the loading flag a little later to avoid immediate reloads
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading7 = false;
                    }
                }, 250);
            }
        });
    }

    /**
     * Loads virtual order history. Unlike loadRealOrders it does not check or respect an
     * in-progress load.
     */
    private void loadVirtualOrders() {
        loading7 = true;
        pageIndex = 0;
        final String currency = quoteCurrency;
        final String symbol = this.symbol;

        view.showLoading();
        view.hideEmpty();
        view.hideError();

        ordersApi.getVirtualOrderHistory(currency, symbol, new ArrayListResultCallback7() {
            @Override
            public void onResult(ArrayList items, GenericError error) {
                if (view != null && !loading) {
                    view.hideLoading();
                    if (error == null) {
                        if (items != null) {
                            // Unlike the real path, orders is not cleared before the request, so
                            // the previous rows stay until a successful result replaces them.
                            orders.clear();
                            orders.addAll(items);
                            ArrayList pageList = new ArrayList();

                            if (!orders.isEmpty()) {
                                pageCount = (orders.size() + pageSize - 1) / pageSize;
                                for (int i = 0; i < pageSize; i++) {
                                    if (orders.size() > i) {
                                        pageList.add(orders.get(i));
                                    }
                                }
                            }
                            view.setupRecycler(pageList, pageCount, pageSize);

                            if (items.isEmpty()) {
                                // Virtual history uses its own empty text.
                                view.showEmpty(context.getString(R.string.no_virtual_closed_orders_text));
                            }
                            view.hideError();
                        } else {
                            displayError("");
                            view.setupRecycler(new ArrayList(), pageCount, pageSize);
                        }
                    } else {
                        view.hideLoading();

                        if (error.getErrorCode() != null &&
                                (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") ||
                                        error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") ||
                                        error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000"))) {
                            showBrokerMessage(error.getErrorMessage());
                            view.showError(error.getErrorMessage());
                        } else {
                            displayError(error.getErrorMessage());
                        }

                        view.setupRecycler(new ArrayList(), pageCount, pageSize);
                    }
                }

                // Cleared immediately, without the 250 ms delay used for real orders.
                loading7 = false;
            }
        });
    }

    /**
     * Picks the first matching message: no network, then missing API keys, then a generic text if
     * the given message is null or empty; otherwise the given message. For example,
     * displayError("") while online without keys shows orders_api_key_error.
     */
    private void displayError(String message) {
        ConnectivityMonitor connectivityMonitor = ConnectivityMonitor.getOrCreateInstance(context);
        if (!connectivityMonitor.isNetworkAvailable()) {
            message = context.getString(R.string.connection_error);
        } else if (!ordersApi.hasApiKeys()) {
            message = context.getString(R.string.orders_api_key_error);
        } else if (message == null || message.isEmpty()) {
            message = context.getString(R.string.generic_data_error);
        }
        view.showError(message);
    }

    private void showBrokerMessage(String message) {
        if (host != null && host instanceof MainRDActivity) {
            ((MainRDActivity) host).logScreen(message);
        }
    }

    /**
     * Virtual history loads with or without API keys. Real history needs keys; without them an
     * error and an empty recycler are shown, and loading7 is cleared so a later start can retry.
     */
    private void refreshData() {
        view.hideError();
        if (ordersApi.hasApiKeys()) {
            if (virtualMode) {
                loadVirtualOrders();
            } else {
                loadRealOrders();
            }
        } else {
            if (virtualMode) {
                loadVirtualOrders();
            } else {
                view.hideLoading();
                view.hideEmpty();
                displayError("");
                view.setupRecycler(new ArrayList(), pageCount, pageSize);
                loading7 = false;
            }
        }
    }

    private void updateFilterView() {
        if (contractType != null) {
            if (!contractType.equalsIgnoreCase("FUTURES")) {
                contractType.equalsIgnoreCase("FUT_COIN_M");
            }
            view.updateFilters();
        } else {
            view.updateFilters();
        }
    }

    /**
     * Premium users, and users for whom virtual mode is unavailable, lose the virtual menu.
     * Everyone else gets the icon synced to the stored flag before virtualMode is re-read.
     */
    private void refreshSettings() {
        boolean premium = settingsStore.isPremium();
        if (!settingsStore.isVirtualModeAvailable() || premium) {
            view.hideVirtualMenu();
        } else {
            boolean virtual = settingsStore.isVirtualModeEnabled();
            view.updateVirtualIcon(virtual);
        }
        virtualMode = settingsStore.isVirtualModeEnabled();
    }

    /**
     * Cancels the given order and reloads the list afterwards.
     */
    public void cancelOrder(OrderHistoryResponse item) {
        if (item != null) {
            // The error is not examined, so the list reloads whether or not the cancel succeeded.
            ordersApi.cancelOrder(item.getOrderUuid(), new ErrorCallback() {
                @Override
                public void onResult(GenericError error) {
                    refreshData();
                }
            });
        }
    }

    public void updateTabs() {
        // Settings are refreshed first so that the toolbar choice below uses the current
        // virtualMode.
        refreshSettings();
        updateFilterView();
        if (host instanceof MainRDActivity) {
            if (virtualMode) {
                ((MainRDActivity) host).hideTradingModesToolbar();
            } else {
                ((MainRDActivity) host).showTradingModesToolbar();
            }
        }
    }

    public void onOrderClicked(OrderHistoryResponse item) {
        // Taps do nothing when actions are hidden.
        if (hideActions || item == null) {
            return;
        }

        openOrderDetails(item.getTradingMarket(), item.getExchange());
    }

    public void onStop() {
    }

    /**
     * Reads the contract type and mode, resolves the market, then refreshes unless a load is still
     * in progress. Afterwards it syncs the virtual label, menu and icon with the same premium and
     * availability rule as refreshSettings.
     */
    public void startView() {
        contractType = settingsStore.getContractType();
        virtualMode = settingsStore.isVirtualModeEnabled();
        resolveMarket();
        if (!loading7) {
            refreshData();
        }

        boolean premium = settingsStore.isPremium();
        if (!settingsStore.isVirtualModeAvailable() || premium) {
            view.hideVirtualOrdersLabel();
            view.hideVirtualMenu();
        } else {
            if (virtualMode) {
                view.showVirtualOrdersLabel();
            } else {
                view.hideVirtualOrdersLabel();
            }
            view.updateVirtualIcon(virtualMode);
        }

        updateFilterView();
    }

    public void resumeView() {
        DebugLog.logMemoryUsage(host, "ClosedOrdersPresenter resume -> start");

        // With a cached list, resume only redisplays it and returns: no settings are read and no
        // request is made.
        if (useCachedList) {
            showOrders(cachedOrders);
            return;
        }

        contractType = settingsStore.getContractType();

        resolveMarket();
        virtualMode = settingsStore.isVirtualModeEnabled();

        // A hidden view is neither refreshed nor updated. Unlike startView, loading7 is not
        // checked here, so a virtual load can start while another is running; loadRealOrders still
        // guards itself.
        if (!view.isViewHidden()) {
            refreshData();
            boolean premium = settingsStore.isPremium();
            if (!settingsStore.isVirtualModeAvailable() || premium) {
                view.hideVirtualOrdersLabel();
                view.hideVirtualMenu();
            } else {
                if (virtualMode) {
                    view.showVirtualOrdersLabel();
                } else {
                    view.hideVirtualOrdersLabel();
                }
                view.updateVirtualIcon(virtualMode);
            }
        }

        DebugLog.logMemoryUsage(host, "ClosedOrdersPresenter resume -> finished");
    }

    /**
     * Replaces the cache and displays it at once. useCachedList is left unchanged, so later
     * resumes fetch unless it was already set.
     */
    public void setOrders(ArrayList orders) {
        cachedOrders = orders;
        showOrders(cachedOrders);
    }

    public void openOrders() {
        openOrdersPage();
    }

    /**
     * Only logged-in users can switch. The new mode is saved before the host-specific work, so it
     * persists even when the host is not a MainRDActivity, though then nothing reloads.
     */
    public void toggleVirtualMode() {
        if (settingsStore.isLoggedIn()) {
            boolean virtualModeOn = !settingsStore.isVirtualModeEnabled();
            virtualMode = virtualModeOn;

            settingsStore.setVirtualModeEnabled(virtualMode);
            if (host instanceof MainRDActivity) {

                // In virtual mode the trading-modes toolbar is hidden and the host is told spot
                // mode. In real mode the toolbar returns, and the host is told futures or spot
                // depending on the stored contract type.
                if (virtualMode) {
                    loadVirtualOrders();
                    view.showVirtualOrdersLabel();
                    AnalyticsEvents.logSimpleEvent(context, "show_virtual_closed_orders");

                    ((MainRDActivity) host).onPresenterStart();
                } else {
                    loadRealOrders();
                    view.hideVirtualOrdersLabel();
                    ((MainRDActivity) host).onPresenterRealMode();
                }

                view.updateVirtualIcon(virtualMode);

                if (virtualMode) {
                    ((MainRDActivity) host).hideTradingModesToolbar();
                    ((MainRDActivity) host).onPresenterSpotMode();
                } else {
                    ((MainRDActivity) host).showTradingModesToolbar();
                    if (settingsStore.getContractType().equalsIgnoreCase("FUTURES")) {
                        ((MainRDActivity) host).onPresenterFuturesMode();
                    } else {
                        ((MainRDActivity) host).onPresenterSpotMode();
                    }
                }
            }

        } else {
            // When not logged in, the icon is forced back to off and a dialog is shown instead.
            AnalyticsEvents.logSimpleEvent(context, "show_virtual_balance_not_logged");
            view.showNotLoggedInDialog();
            view.updateVirtualIcon(false);
        }
    }

    /**
     * resolveMarket refills both values from settings unless restoreState is set without
     * forceRefresh.
     */
    public void clearSymbol() {
        quoteCurrency = null;
        symbol = null;
    }

    /**
     * Must run before any load, showOrders or loadNextPage.
     */
    public void initOrders() {
        this.orders = new ArrayList();
        resolveMarket();
    }

    public void release() {
        ordersApi.dispose();
        virtualAccount.dispose();
        settingsStore.disposeResources();
        // The disposed interactors are not recreated. Setting loading makes pending callbacks skip
        // the view.
        loading = true;
    }

    public void fetchBrokerAccount(final OrderHistoryResponse item, final int position) {
        String orderId = item.getClientOrderId();
        // The client order id is used to look up the name. The row at position is updated only
        // when a non-empty name comes back.
        settingsStore.resolveMasterName(orderId, new StringCallback() {
            @Override
            public void onValue(final String masterName) {
                if (masterName != null && !masterName.isEmpty()) {
                    String infoText = String.format(context.getString(R.string.order_created_by_broker_account), masterName);
                    view.updateOrderItem(position, infoText);
                }
            }
        });
    }

    /**
     * Slices the next page after incrementing pageIndex. With 60 orders (pageCount 3), the first
     * call yields items 25 to 49 with finished false; the second yields 50 to 59 with finished
     * true. Calls past the end return an empty page marked finished.
     */
    public void loadNextPage() {
        ArrayList pageList = new ArrayList();
        if (orders == null) {
            return;
        }
        pageIndex++;
        int start = pageIndex * pageSize;
        int end = (pageIndex + 1) * pageSize;
        for (int i = start; i < end; i++) {
            if (i < end && orders.size() > i) {
                pageList.add(orders.get(i));
            }
        }
        // Finished once no page remains after the one just sent, that is, when pageIndex + 1
        // reaches pageCount.
        boolean finished = (pageCount > (pageIndex + 1)) ? false : true;
        view.showOrders(pageList, finished);
    }

    public void openOrderDetails(final String tradingMarket, final String tradingExchange) {
        // Virtual mode passes "EXCHANGE" as the mode argument; real mode passes an empty string.
        String realMode = virtualMode ? "EXCHANGE" : "";
        Navigator.openJalneBexRD(host, tradingExchange, tradingMarket, realMode);
    }

    public void openOrdersPage() {
        Navigator.openTransactionsHistory(host);
    }

    public void createOrderFromHistory(final OrderHistoryResponse item) {
        if (item != null) {
            String exchangeId = item.getExchange();
            String marketId = item.getTradingMarket();
            double price = 0.0;
            double amount = 0.0;
            // A parse failure leaves the remaining values at 0. If the price fails, the amount is
            // never parsed either.
            try {
                price = Double.valueOf(item.getPricePerUnit());
                amount = Double.valueOf(item.getQuantity());
            } catch (NumberFormatException ex) {
            }
            // When parsing yields null, the order is dated now.
            Date orderDate = DateUtils.parseDate(item.getTimeStamp(), dateFormat);
            if (orderDate == null) {
                orderDate = new Date();
            }
            // The new item is recorded with the current contract type from settings, not a type
            // taken from the order.
            String exchangeType = settingsStore.getContractType();
            virtualAccount.createItem(exchangeId, "", price, amount, marketId, orderDate, exchangeType);
        }
    }

    /**
     * Delegates unchanged to fetchBrokerAccount.
     */
    public void fetchBrokerAccountAt(final OrderHistoryResponse item, final int position) {
        fetchBrokerAccount(item, position);
    }
}
