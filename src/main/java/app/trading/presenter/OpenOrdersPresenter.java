/*
 * Drives a screen that lists open trading orders, real or virtual, and the dialogs that edit an
 * order's prices, quantity, trailing offset, or take-profit and stop-loss. Loading goes through
 * OrdersInteractor and fills the shared orders list. The first page of 25 goes to the view, then
 * market keys are built and one ticker request is made per key to refresh every matching row.
 * Editor methods keep three sets of values: the current field value, a snapshot taken when the
 * editor opened, and the value the user edited; the save methods compare the first two before
 * sending changes. initialize must run before any loading, and destroy sets a flag that the async
 * callbacks check before they touch the view.
 */
package app.trading.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.account.ui.OpenOrderCallback;
import app.base2.BasePresenter;
import app.base3.ThemedActivity;
import app.billing.BillingController;
import app.callbacks2.ArrayListResultCallback6;
import app.callbacks2.ErrorCallback;
import app.callbacks2.ErrorOnlyCallback;
import app.callbacks2.ErrorOnlyNotifier11;
import app.callbacks2.TickerCallback;
import app.callbacks2.TradeResultCallback;
import app.chart.service.OrdersInteractor;
import app.common.callbacks.StringCallback;
import app.connectivity.ConnectivityMonitor;
import app.melsatra.HodlManager;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import app.util.DebugLog;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;
import com.zalvelio.forbittrex.modules.trading.domain.repository.FirebaseOrderRepository;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenOrdersPresenter extends BasePresenter {

    /**
     * Set when the presenter is torn down; callbacks that arrive later leave the view alone.
     */
    private boolean destroyed = false;

    protected Context context;

    // ORDER ATTRIBUTES
    private double limitPrice, stopPrice, stopLimitPrice, quantity, trailingOffset;
    /**
     * Snapshot taken when the stop editor opens; saveStopChanges compares the current values
     * against these to decide whether anything changed.
     */
    private double savedLimitPrice, savedStopPrice, savedStopLimitPrice, savedQuantity, savedTrailingOffset;
    /**
     * Values the user actually set through a text field or stepper; the editor resets them to 0
     * when it opens, so a field left untouched is sent to replaceOrder as 0.
     */
    private double editedLimitPrice, editedStopPrice, editedStopLimitPrice, editedQuantity, editedTrailingOffset;
    /**
     * Take-profit and stop-loss follow the same current, saved and edited pattern as the stop
     * editor fields, but are filled by showLimitEditor.
     */
    private double stopLossPrice, takeProfitPrice;
    private double savedStopLossPrice, savedTakeProfitPrice;
    private double editedStopLossPrice, editedTakeProfitPrice;
    /**
     * Rows handed to the view per page; both the first-page copy and loadNextPage slice the orders
     * list by this size.
     */
    private int pageSize = 25;

    private OrdersInteractor ordersService;
    /**
     * Created in initialize and null before it; orders holds every fetched order, and orderKeys
     * holds one distinct market-exchange-mode key per group of orders.
     */
    private ArrayList orders, orderKeys;
    private HashMap cacheByKey;

    /**
     * Kept as the quote currency unless the constructor gets a non-empty quote or
     * resolveMarketPair replaces it with the stored default.
     */
    private String quoteCurrency = "USD";
    private String baseCurrency;

    private String category;
    /**
     * Guards loadOpenOrders against a second fetch while one is running; reloadConfig also skips
     * its refresh while this is true.
     */
    private boolean loading = false;
    /**
     * Tracks how many orders remain; set from each fetch and decremented locally on each
     * successful cancel, so the empty message can appear without a reload.
     */
    private int ordersCount = 0;
    /**
     * pageIndex counts the pages already handed to the view (0 means only the first), and
     * pageCount is derived from the size of the last fetched list.
     */
    private int pageIndex = 0;
    private int pageCount = 0;
    /**
     * When cachedOnly is set, onResume shows initialOrders and never fetches; setOrders replaces
     * this list so a later resume shows the new one.
     */
    private ArrayList initialOrders;
    private boolean cachedOnly;
    private boolean openDetails;

    // SETTINGS
    private BillingController settings;
    private HodlManager marketService;

    private OpenOrderCallback view;
    protected ThemedActivity host;
    /**
     * The order open in the stop editor or the take-profit/stop-loss editor; every stepper and
     * edit handler reads its market and exchange, so one of the editors must have set it first.
     */
    private OpenOrderResponse selectedOrder;
    private Timer pollTimer;
    /**
     * Countdown that moves the broker-info progress after a completed cancel;
     * cancelRefreshCountdown clears it before a new one starts and in destroy.
     */
    private CountDownTimer refreshTimer;
    private Fragment fragment = null;
    /**
     * When set, editors open after a 250 ms delay, deep sync is skipped, the options button stays
     * hidden, and the cancel callbacks can return early.
     */
    private boolean delayedUpdates;
    private boolean useDefaultMarket;
    private boolean skipMarketLookup;
    private boolean readOnly;
    private boolean virtualMode = false;
    private boolean canEditOrders = true;
    /**
     * Read from isBrokerLinked in onResume and reloadConfig and passed to every populateOrders
     * call; several methods declare a local variable of the same name that does not touch this
     * field.
     */
    private boolean brokerLinked = false;

    /**
     * The quote and base arguments replace the defaults only when they are non-empty, so a null
     * base leaves baseCurrency null until resolveMarketPair fills it. Each service is built with
     * the main-thread and io schedulers, and virtualMode starts from the stored setting.
     */
    public OpenOrdersPresenter(OpenOrderCallback activity, Context context, ThemedActivity host, Fragment fragment, boolean delayedUpdates, boolean openDetails, boolean cachedOnly, ArrayList initialOrders, boolean useDefaultMarket, boolean skipMarketLookup, boolean readOnly, String quote, String base) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = activity;
        this.context = context;
        this.host = host;
        this.fragment = fragment;
        this.delayedUpdates = delayedUpdates;
        this.openDetails = openDetails;
        this.cachedOnly = cachedOnly;
        this.initialOrders = initialOrders;
        this.useDefaultMarket = useDefaultMarket;
        this.skipMarketLookup = skipMarketLookup;
        this.readOnly = readOnly;
        if (quote != null && !quote.isEmpty()) {
            this.quoteCurrency = quote;
        }
        if (base != null && !base.isEmpty()) {
            this.baseCurrency = base;
        }
        this.ordersService = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.settings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.marketService = new HodlManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.virtualMode = settings.isVirtualModeEnabled();
    }

    // METHODS

    public void onProgressHidden() {
        // Starts the view's exit animation for the broker info panel, the same call that
        // hideProgress and the end of the refresh countdown make.
        view.animateOutBrokerInfo();
    }

    /**
     * Replaces the list with a fresh fetch of real open orders for the current pair. deepSync is
     * true only when neither delayedUpdates nor skipMarketLookup is set. While a fetch is running,
     * further calls return at once because loading stays true.
     */
    private void loadOpenOrders(){
        if (loading) return;
        loading = true;
        ordersCount = 0;
        // orders and orderKeys must already exist here, so initialize has to run before the first
        // load.
        orders.clear();
        orderKeys.clear();
        pageIndex = 0;
        String quote = quoteCurrency;
        String base = baseCurrency;
        view.showLoading();
        view.hideEmptyView();
        view.hideErrorView();
        boolean deepSync = !delayedUpdates && !skipMarketLookup;
        ordersService.loadOpenOrdersWithState(quote, base, deepSync, new ArrayListResultCallback6() {
            @Override
            public void onResult(ArrayList response, GenericError error) {
                if (view != null && !destroyed) {
                    view.hideLoading();
                    if (error == null) {
                        if (response != null) {
                            orders.clear();
                            orders.addAll(response);
                            ArrayList<OpenOrderResponse> auxArray = new ArrayList<>();
                            if (!orders.isEmpty()) {
                                // Integer math gives size / 25 + 1; 60 orders give 60/25 + 1 = 3
                                // pages, and the loop copies indices 0 to 24, fewer when the list
                                // is shorter.
                                pageCount = orders.size() / pageSize + 1;
                                for (int i = 0; i < pageSize; i++) {
                                    if (orders.size() > i) {
                                        auxArray.add((OpenOrderResponse) orders.get(i));
                                    }
                                }
                            }
                            view.populateOrders(auxArray, pageCount, pageSize, brokerLinked);

                            // populateOrders has already received an empty page, so an empty
                            // result leaves the view with both the empty list and the no-orders
                            // message.
                            if (response.isEmpty()) {
                                view.showEmptyMessage(context.getString(R.string.no_open_orders_text));
                            }

                            ordersCount = response.size();
                            view.hideErrorView();
                            // Keys are rebuilt from the new list before refreshPagedOrders,
                            // because the ticker requests read orderKeys and would otherwise use
                            // the previous list's markets.
                            rebuildOrderKeys();
                            refreshPagedOrders();
                        } else {
                            // A null response without an error still counts as a failure;
                            // showListError picks the text, and the view receives an empty page.
                            showListError("");
                            ordersCount = 0;
                            view.populateOrders(new ArrayList<>(), pageCount, pageSize, brokerLinked);
                        }
                    } else {
                        view.hideLoading();
                        // The three listed codes, compared without case, are logged through
                        // showActivityMessage and shown with view.showError. Any other code,
                        // including a null one, goes through showListError, which may swap in a
                        // network or API-key message.
                        if (error.getErrorCode() != null && (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000"))) {
                            showActivityMessage(error.getErrorMessage());
                            view.showError(error.getErrorMessage());
                        } else {
                            showListError(error.getErrorMessage());
                        }
                        ordersCount = 0;
                        view.populateOrders(new ArrayList<>(), pageCount, pageSize, brokerLinked);
                    }
                }
                // This runs after an error too, unless the view is destroyed, so the cancel-all
                // button always reflects the current orders list.
                if (view != null && !destroyed) {
                    updateCancelAllState();
                }
                // new Handler() binds to the Looper of the thread running this callback; loading
                // stays true for 250 ms after the result, so calls made in that window are
                // dropped.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading = false;
                    }
                }, 250);
            }
        });
    }

    /**
     * The toggle is on only when the user is logged in, the broker is accepted and live trading is
     * enabled; every other combination turns it off.
     */
    private void syncMarginToggle(){
        if (settings.isLoggedIn() && settings.isBrokerAccepted()) {
            boolean margin = settings.isLiveTradingEnabled();
            view.setNotificationsActive(margin);
        } else {
            view.setNotificationsActive(false);
        }
    }

    /**
     * Reads the category cached by onResume or reloadConfig; the view is notified only when that
     * category is non-null.
     */
    private void refreshMarketCategory() {
        String category = this.category;
        if (category != null){
            view.onNoOpAction();
        }
    }

    private void updateModeSwitch() {
        // The local brokerLinked comes from isBrokerModeActive. The virtual item is hidden when no
        // virtual balance is available or broker mode is active; otherwise the switch mirrors the
        // stored virtual mode. The field is synced from settings in both cases.
        boolean brokerLinked = settings.isBrokerModeActive();
        if (!settings.isVirtualBalanceAvailable() || brokerLinked) {
            view.hideVirtualItem();
        } else {
            boolean virtualMode = settings.isVirtualModeEnabled();
            view.setVirtualActive(virtualMode);
        }
        this.virtualMode = settings.isVirtualModeEnabled();
    }

    private void loadVirtualOpenOrders() {
        // Unlike loadOpenOrders, this does not check loading or clear orders, and it clears
        // loading at once in the callback. pageIndex is reset, so a later loadNextPage starts
        // after the first page.
        loading = true;
        ordersCount = 0;
        pageIndex = 0;
        view.showLoading();
        view.hideEmptyView();
        view.hideErrorView();
        // Virtual orders are fetched without the currency pair, and the empty message uses the
        // virtual-specific text.
        ordersService.loadVirtualOpenOrders(new ArrayListResultCallback6() {
            @Override
            public void onResult(ArrayList response, GenericError error) {
                if (view != null && !destroyed) {
                    view.hideLoading();
                    if (error == null) {
                        if (response != null) {
                            orders.clear();
                            orders.addAll(response);
                            ArrayList<OpenOrderResponse> auxArray = new ArrayList<>();
                            if (!orders.isEmpty()) {
                                pageCount = orders.size() / pageSize + 1;
                                for (int i = 0; i < pageSize; i++) {
                                    if (orders.size() > i) {
                                        auxArray.add((OpenOrderResponse) orders.get(i));
                                    }
                                }
                            }
                            view.populateOrders(auxArray, pageCount, pageSize, brokerLinked);

                            if (response.isEmpty()) {
                                view.showEmptyMessage(context.getString(R.string.no_virtual_open_orders_text));
                            }

                            ordersCount = response.size();
                            view.hideErrorView();
                            rebuildOrderKeys();
                            refreshPagedOrders();
                        } else {
                            showListError("");
                            ordersCount = 0;
                            view.populateOrders(new ArrayList<>(), pageCount, pageSize, brokerLinked);
                        }
                    } else {
                        view.hideLoading();
                        if (error.getErrorCode() != null && (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000"))) {
                            showActivityMessage(error.getErrorMessage());
                            view.showError(error.getErrorMessage());
                        } else {
                            showListError(error.getErrorMessage());
                        }
                        ordersCount = 0;
                        view.populateOrders(new ArrayList<>(), pageCount, pageSize, brokerLinked);
                    }
                }
                loading = false;
            }
        });
    }

    /**
     * Shared by every action that needs a logged-in broker account; the title and message come
     * from string resources.
     */
    private void showNotLoggedAlert(){
        String title = context.getString(R.string.attention);
        String message = context.getString(R.string.broker_user_not_logged_message);
        view.showErrorMessage(title, message);
    }

    private void dismissOrderEditor(){
        view.hideReplaceOrderView();
    }

    /**
     * Precedence is fixed: no network gives the connection message, then missing API keys give the
     * key message, and only then is a null or empty message replaced by the generic one. A
     * non-empty message is kept only when the network and keys are both present.
     */
    private void showListError(String defaultMessage){
        if (!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
            defaultMessage = context.getString(R.string.connection_error);
        } else if (!ordersService.hasApiKeys()) {
            defaultMessage = context.getString(R.string.orders_api_key_error);
        } else if (defaultMessage == null || defaultMessage.isEmpty()) {
            defaultMessage = context.getString(R.string.generic_data_error);
        }
        view.showError(defaultMessage);
    }

    private void closeOrderDialog(){
        view.hideReplaceTpSlView();
    }

    /**
     * Fills the stop editor from an order, records the values as both current and saved, clears
     * the edited values, and chooses which fields to show. It does nothing when the view is null.
     */
    private void showStopEditor(OpenOrderResponse order){
        if (view != null) {
            selectedOrder = order;
            double stopPrice, stopLimitPrice, stopLimit, quantity, trailing;
            // A stop that was already reached shows 0; otherwise a non-zero trigger price is used
            // in place of the stop price. For example, trigger 0 and stop 95 give 95, while
            // trigger 97 and stop 95 give 97.
            stopPrice = order.isStopReached() ? 0 : (order.getTriggerPrice() != 0 ? order.getTriggerPrice() : order.getStopPrice());
            stopLimitPrice = 0;
            stopLimit = order.getLimit();
            // For an OCO pair with a related order, a stop leg keeps its own limit as the
            // stop-limit and takes the related leg's limit as the price. The other leg takes the
            // stop and stop-limit from the related order and keeps its own limit.
            if (order.isOcoOrder()){
                OpenOrderResponse oco = order.getRelatedOrder();
                if (oco != null){
                    if (order.isStopOrder()){
                        stopLimitPrice = order.getLimit();
                        stopLimit = oco.getLimit();
                    } else {
                        stopPrice = oco.getTriggerPrice() != 0 ? oco.getTriggerPrice() : oco.getStopPrice();
                        stopLimitPrice = oco.getLimit();
                    }
                }
            }
            quantity = order.getQuantity();
            trailing = order.getPegOffsetValue();
            this.stopPrice = stopPrice;
            this.stopLimitPrice = stopLimitPrice;
            this.limitPrice = stopLimit;
            this.quantity = quantity;
            this.trailingOffset = trailing;
            // Saved values equal the current ones at this point, so saveStopChanges treats the
            // editor as unchanged until a field or stepper moves a value.
            this.savedStopPrice = this.stopPrice;
            this.savedStopLimitPrice = this.stopLimitPrice;
            this.savedLimitPrice = this.limitPrice;
            this.savedQuantity = this.quantity;
            this.savedTrailingOffset = this.trailingOffset;
            // Zero means the user has not touched the field; replaceOrder receives these edited
            // values, not the current ones.
            this.editedStopPrice = 0;
            this.editedStopLimitPrice = 0;
            this.editedLimitPrice = 0;
            this.editedQuantity = 0;
            this.editedTrailingOffset = 0;
            view.hideReplaceOrderLoading();
            boolean ocoOrder = order.isOcoOrder();
            view.showReplaceOrderValues(this.stopPrice, this.stopLimitPrice, this.limitPrice, this.quantity, this.trailingOffset);
            // A non-zero trailing offset shows only the trailing field, plus the OCO stop-limit
            // for OCO orders. Without one, the trigger field follows a non-zero stop price, the
            // OCO field needs both a stop price and an OCO order, and the price field follows a
            // non-zero limit.
            if (trailing != 0) {
                view.showReplaceTrailingStop();
                view.hideReplaceTriggerPrice();
                view.hideReplacePrice();
                if (ocoOrder){
                    view.showReplaceStopOcoPrice();
                } else {
                    view.hideReplaceStopOcoPrice();
                }
            } else {
                view.hideReplaceTrailingStop();
                view.hideReplaceStopOcoPrice();
                if (stopPrice != 0){
                    view.showReplaceTriggerPrice();
                    if (ocoOrder){
                        view.showReplaceStopOcoPrice();
                    } else {
                        view.hideReplaceStopOcoPrice();
                    }
                } else {
                    view.hideReplaceTriggerPrice();
                    view.hideReplaceStopOcoPrice();
                }
                if (stopLimit != 0){
                    view.showReplacePrice();
                } else {
                    view.hideReplacePrice();
                }
            }
            view.hideLoading();
        }
    }

    /**
     * Loads the order's take-profit and stop-loss into the TP/SL editor as current and saved
     * values, and resets the edited copies to 0; it does nothing when the view is null.
     */
    private void showLimitEditor(OpenOrderResponse order){
        if (view != null) {
            selectedOrder = order;
            double takeProfit, stopLoss;
            takeProfit = order.getTakeProfitPrice();
            stopLoss = order.getStopLossPrice();
            this.takeProfitPrice = takeProfit;
            this.stopLossPrice = stopLoss;
            this.savedTakeProfitPrice = this.takeProfitPrice;
            this.savedStopLossPrice = this.stopLossPrice;
            this.editedTakeProfitPrice = 0;
            this.editedStopLossPrice = 0;
            view.hideReplaceTpSlLoading();
            view.showReplaceTpSl(this.takeProfitPrice, this.stopLossPrice);
            view.hideLoading();
        }
    }

    private void showActivityMessage(String message){
        // Only a MainRDActivity host receives the message through logScreen; any other host, or a
        // null one, ignores it.
        if (host != null){
            if (host instanceof MainRDActivity) {
                MainRDActivity activity = (MainRDActivity) host;
                activity.logScreen(message);
            }
        }
    }

    /**
     * Restarts a 6-second countdown that ticks every 10 ms, reports progress from 0 to 10000 to
     * the broker-info view, and animates the panel out when it finishes.
     */
    private void startRefreshCountdown() {
        cancelRefreshCountdown();
        refreshTimer = new CountDownTimer(6*1000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Progress scales the elapsed time to 10000; with 4500 ms left, (6000 - 4500) *
                // 10000 / 6000 = 2500.
                int progress = (int) ((6*1000 - millisUntilFinished) * 10000.0F / (6*1000));
                view.offsetBrokerInfo(progress);
            }

            @Override
            public void onFinish() {
                view.animateOutBrokerInfo();
            }
        };
        refreshTimer.start();
    }

    private void refreshPagedOrders() {
        // Only the ticker refresh runs here; the rows already in the view are not rebuilt.
        refreshTickers();
    }

    private void cancelRefreshCountdown() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    private void cancelPolling(){
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    /**
     * The cancel-all options button shows only when the screen is not read-only, not in virtual
     * mode, has no linked broker, has at least one order, and delayedUpdates is off; every other
     * case hides it.
     */
    private void updateCancelAllState() {
        if (readOnly) {
            view.hideOptionsButton();
        } else if (virtualMode) {
            view.hideOptionsButton();
        } else {
            boolean autoTrading = settings.isBrokerLinked();
            if (autoTrading) {
                view.hideOptionsButton();
            } else {
                if (orders != null && !orders.isEmpty() && !delayedUpdates) {
                    view.showOptionsButton();
                    view.onNoOpAction();
                } else {
                    view.hideOptionsButton();
                    view.onNoOpAction();
                }
            }
        }
    }

    /**
     * With API keys, the fetch follows the current mode. Without keys, virtual mode still loads,
     * since it needs no keys. Real mode instead shows the list error with an empty page and clears
     * loading itself, because no callback will run.
     */
    private void refreshOrdersData() {
        view.hideErrorView();
        if (ordersService.hasApiKeys()) {
            if (virtualMode) {
                loadVirtualOpenOrders();
            } else {
                loadOpenOrders();
            }
        } else {
            if (virtualMode) {
                loadVirtualOpenOrders();
            } else {
                view.hideLoading();
                view.hideEmptyView();
                showListError("");
                view.populateOrders(new ArrayList<>(), pageCount, pageSize, brokerLinked);
                loading = false;
            }
        }
    }

    /**
     * Collects one key per distinct market, exchange and trading mode. When the list is empty the
     * old keys are left as they were, but refreshTickers returns early on an empty list anyway.
     */
    private void rebuildOrderKeys() {
        if (orders != null && !orders.isEmpty()) {
            orderKeys.clear();
            for (OpenOrderResponse order : (ArrayList<OpenOrderResponse>) orders) {
                // Market M, exchange E and mode SPOT give the key "M-E-SPOT"; refreshTickers
                // splits it on "-" again to rebuild the request.
                String key = order.getTradingMarket() + "-" + order.getExchange() + "-" + order.getTradingMode();
                if (!orderKeys.contains(key)) {
                    orderKeys.add(key);
                }
            }
        }
    }

    /**
     * Shows a list that was handed in rather than fetched, using the same first-page slicing as
     * the loaders. It returns without changing the list when the view is null or destroyed.
     */
    private void applyOrdersList(ArrayList response) {
        if (view == null || view.isViewDestroyed()) {
            return;
        }
        orders.clear();
        if (response != null) {
            orders.addAll(response);
            ArrayList<OpenOrderResponse> auxArray = new ArrayList<>();
            if (!orders.isEmpty()) {
                pageCount = orders.size() / pageSize + 1;
                for (int i = 0; i < pageSize; i++) {
                    if (orders.size() > i) {
                        auxArray.add((OpenOrderResponse) orders.get(i));
                    }
                }
            }
            view.populateOrders(auxArray, pageCount, pageSize, brokerLinked);
            if (response.isEmpty()) {
                view.showEmptyMessage(context.getString(R.string.no_open_orders_text));
            } else {
                // Unlike the loaders, this also hides the empty view when the list has orders,
                // since a list supplied from outside may replace an empty one already on screen.
                view.hideEmptyView();
            }
            ordersCount = response.size();
            view.hideErrorView();
            rebuildOrderKeys();
            refreshPagedOrders();
        } else {
            showListError("");
            ordersCount = 0;
            view.populateOrders(new ArrayList<>(), pageCount, pageSize, brokerLinked);
        }
    }

    private void resolveMarketPair(){
        // A missing quote or base, or a useDefaultMarket request, makes both currencies come from
        // the stored defaults together, so a stored pair is never mixed with a passed-in one.
        if (quoteCurrency == null || quoteCurrency.isEmpty() || baseCurrency == null || baseCurrency.isEmpty()){
            quoteCurrency = settings.getDefaultQuoteCurrency();
            baseCurrency = settings.getDefaultBaseCurrency();
        } else {
            if (useDefaultMarket){
                quoteCurrency = settings.getDefaultQuoteCurrency();
                baseCurrency = settings.getDefaultBaseCurrency();
            }
        }
        // If the defaults still leave no base, the first market listed for the quote supplies it
        // in upper case; an empty or null market list leaves the base unset.
        if (baseCurrency == null || baseCurrency.isEmpty()) {
            ArrayList<MarketItem> markets = ordersService.getMarkets(quoteCurrency);
            if (markets != null) {
                if (!markets.isEmpty()) {
                    baseCurrency = markets.get(0).getMarketCurrency().toUpperCase();
                }
            }
        }
    }

    // PUBLIC METHODS

    public void stepUpStopLoss() {
        double tickSize = ordersService.parseBalance(selectedOrder.getTradingMarket(), selectedOrder.getExchange(), category);
        stopLossPrice += tickSize;
        editedStopLossPrice = stopLossPrice;
        view.setReplaceSl(stopLossPrice);
    }

    public void stepDownStopLoss() {
        // The decrease is clamped at zero: with a step of 0.5 and a stop-loss of 0.3, the result
        // is 0 rather than -0.2.
        double tickSize = ordersService.parseBalance(selectedOrder.getTradingMarket(), selectedOrder.getExchange(), category);
        stopLossPrice = Math.max(0.0, stopLossPrice - tickSize);
        editedStopLossPrice = stopLossPrice;
        view.setReplaceSl(stopLossPrice);
    }

    public void stepUpTakeProfit() {
        // Raises the take-profit by the same parseBalance step used for prices, and marks it as
        // edited.
        double tickSize = ordersService.parseBalance(selectedOrder.getTradingMarket(), selectedOrder.getExchange(), category);
        takeProfitPrice += tickSize;
        editedTakeProfitPrice = takeProfitPrice;
        view.setReplaceTp(takeProfitPrice);
    }

    public void stepDownTakeProfit() {
        // Lowers the take-profit by one step, never below zero.
        double tickSize = ordersService.parseBalance(selectedOrder.getTradingMarket(), selectedOrder.getExchange(), category);
        takeProfitPrice = Math.max(0.0, takeProfitPrice - tickSize);
        editedTakeProfitPrice = takeProfitPrice;
        view.setReplaceTp(takeProfitPrice);
    }

    public void showCancelAllConfirmation() {
        // Only asks for confirmation; the cancel itself runs in cancelAllOrders or
        // cancelAllOrdersForMode.
        view.showInfoDialog(context.getString(R.string.cancel_all_orders_confirmation_text));
    }

    public void confirmCancelOrder(OpenOrderResponse response){
        view.showOrderErrorDialog(response, context.getString(R.string.cancel_order_confirmation_text));
    }

    /**
     * Cancels the current pair's orders through placeOrderOnExchange. On success it resets the
     * settings cache and reloads. The request runs unless a broker is linked while the user is
     * logged out, in which case the not-logged alert appears instead.
     */
    public void cancelAllOrders() {
        boolean brokerLinked = settings.isBrokerLinked();
        boolean isLogged = settings.isLoggedIn();
        if (!(brokerLinked && !isLogged)){
            view.showLoading();
            ordersService.placeOrderOnExchange(quoteCurrency, baseCurrency, category, new ErrorOnlyCallback() {
                @Override
                public void onResult(GenericError error) {
                    if (view != null && !destroyed) {
                        // With delayedUpdates on and the category allowed, the callback returns
                        // before hiding loading or reloading.
                        if (delayedUpdates && ordersService.isMarketAllowed(category)) return;
                        view.hideLoading();
                        if (error == null) {
                            // The cache is reset before loadOpenOrders so the reload does not read
                            // stale settings data; a load still in progress makes the reload
                            // return at once.
                            settings.resetCache();
                            loadOpenOrders();
                        } else {
                            view.showOrderCancelError();
                        }
                    }
                }
            });
        } else {
            showNotLoggedAlert();
        }
    }

    public void cancelAllOrdersForMode() {
        // Routes on the presenter's mode flag, unlike cancelOrderForMode, which routes on the
        // order's own flag.
        if (virtualMode) {
            cancelAllVirtualOrders();
        } else {
            cancelAllOrders();
        }
    }

    public void cancelAllVirtualOrders() {
    }

    /**
     * Cancels one order when the user is not in the linked-but-logged-out state. Two outcomes can
     * arrive: onError with a null error means success, while onTradeResult carries a broker
     * result.
     */
    public void cancelOrder(OpenOrderResponse response){
        String market = response.getTradingMarket();
        String exchange = response.getExchange();
        String uuid = response.getOrderUuid();
        boolean brokerLinked = settings.isBrokerLinked();
        boolean isLogged = settings.isLoggedIn();
        if (!(brokerLinked && !isLogged)){
            boolean isBuy = response.isBuy();
            view.showLoading();
            ordersService.cancelOpenOrder(market, exchange, response, isBuy, new TradeResultCallback() {
                @Override
                public void onError(GenericError error) {
                    if (view != null && !destroyed) {
                        if (delayedUpdates && ordersService.isMarketTradable(uuid, category)) return;
                        view.hideLoading();
                        if (error == null) {
                            if (response.isNotifEnabled()) {
                                settings.removeOrderNotification(uuid);
                                if (response.isOcoOrder()){
                                    OpenOrderResponse roo = response.getRelatedOrder();
                                    if (roo != null){
                                        String oco = roo.getOrderUuid();
                                        if (oco != null){
                                            settings.removeOrderNotification(oco);
                                        }
                                    }
                                }
                            }
                            view.filterOrders(uuid);
                            // ordersCount drops by one for the order and by one more for a present
                            // OCO partner, so cancelling a pair from 2 orders reaches 0 and shows
                            // the empty message.
                            ordersCount = ordersCount - 1;
                            if (response.isOcoOrder()){
                                OpenOrderResponse roo = response.getRelatedOrder();
                                if (roo != null){
                                    String oco = roo.getOrderUuid();
                                    if (oco != null){
                                        view.filterOrders(oco);
                                        ordersCount = ordersCount - 1;
                                    }
                                }
                            }
                            if (ordersCount == 0) {
                                view.showEmptyMessage(context.getString(R.string.no_open_orders_text));
                            }
                            view.notifyListenerAction(ordersCount, uuid);
                        } else {
                            view.showOrderCancelError();
                        }
                    }
                }

                @Override
                public void onTradeResult(BrokerTradeResult result) {
                    view.hideLoading();
                    view.showBrokerOrderInfo(result);
                    if (result.isCompleted()) {
                        ordersCount = ordersCount - 1;
                        view.notifyListenerAction(ordersCount, uuid);
                        refreshOrdersData();
                        startRefreshCountdown();
                    }
                }
            });
        } else {
            showNotLoggedAlert();
        }
    }

    /**
     * Turning live trading on needs demo mode off, a login and an accepted broker; otherwise an
     * error or the not-logged alert is shown and nothing is saved. Turning it off always proceeds,
     * and the lock and stored flag are both set to the new value.
     */
    public void toggleLiveTrading() {
        boolean desired = !settings.isLiveTradingEnabled();
        boolean proceed = false;
        if (desired) {
            boolean demoActive = settings.isDemoActive();
            if (demoActive) {
                view.showMaintenanceError();
            } else {
                boolean loggedIn = settings.isLoggedIn();
                boolean brokerAccepted = settings.isBrokerAccepted();
                if (!loggedIn || !brokerAccepted) {
                    showNotLoggedAlert();
                } else {
                    view.setNotificationsActive(true);
                    proceed = true;
                }
            }
        } else {
            view.setNotificationsActive(false);
            view.refreshAdapter();
            proceed = true;
        }
        if (proceed) {
            settings.setTradingLock(desired);
            settings.saveLiveTradingEnabled(desired);
        }
    }

    public void cancelOrderForMode(OpenOrderResponse response){
        // The order's own virtual flag picks the cancel path, whatever mode the presenter is in.
        if (response.isVirtual()){
            cancelVirtualOrder(response);
        } else {
            cancelOrder(response);
        }
    }

    /**
     * Flips and stores virtual mode for logged-in users. A MainRDActivity host then reloads the
     * matching list and switches its toolbar and mode. Other hosts only get the stored flag
     * changed. Logged-out users see a prompt with the switch forced off, and every path ends by
     * updating the cancel-all button.
     */
    public void toggleVirtualBalance() {
        boolean isLogged = settings.isLoggedIn();
        if (isLogged) {
            virtualMode = !settings.isVirtualModeEnabled();
            settings.setVirtualModeEnabled(virtualMode);
            if (host instanceof MainRDActivity) {
                if (virtualMode) {
                    loadVirtualOpenOrders();
                    view.showVirtualOrdersLabel();
                    AnalyticsEvents.logSimpleEvent(context, "show_virtual_open_orders");
                    view.hideNotificationsItem();
                    MainRDActivity activity = (MainRDActivity) host;
                    activity.onPresenterStart();
                } else {
                    loadOpenOrders();
                    syncMarginToggle();
                    view.hideVirtualOrdersLabel();
                    MainRDActivity activity = (MainRDActivity) host;
                    activity.onPresenterRealMode();
                }
                view.setVirtualActive(virtualMode);
                if (virtualMode) {
                    ((MainRDActivity) host).hideTradingModesToolbar();
                    ((MainRDActivity) host).onPresenterSpotMode();
                } else {
                    ((MainRDActivity) host).showTradingModesToolbar();
                    String category = settings.getMarketCategory();
                    // The category comparison ignores case; any category other than FUTURES, in
                    // any case, puts the host into spot mode.
                    if (category.equalsIgnoreCase("FUTURES")) {
                        ((MainRDActivity) host).onPresenterFuturesMode();
                    } else {
                        ((MainRDActivity) host).onPresenterSpotMode();
                    }
                }
            }
        } else {
            AnalyticsEvents.logSimpleEvent(context, "show_virtual_balance_not_logged");
            view.showVirtualNotLoggedIn();
            view.setVirtualActive(false);
        }
        updateCancelAllState();
    }

    /**
     * Cancels a virtual order by UUID only; success removes the row and lowers ordersCount,
     * showing the virtual empty message when it reaches 0.
     */
    public void cancelVirtualOrder(OpenOrderResponse response){
        String uuid = response.getOrderUuid();
        view.showLoading();
        ordersService.cancelOrder(uuid, new ErrorCallback() {
            @Override
            public void onResult(GenericError error) {
                if (view != null && !destroyed) {
                    view.hideLoading();
                    if (error == null) {
                        view.filterOrders(uuid);
                        ordersCount = ordersCount - 1;
                        if (ordersCount == 0) {
                            view.showEmptyMessage(context.getString(R.string.no_virtual_open_orders_text));
                        }
                    } else {
                        view.showOrderCancelError();
                    }
                }
            }
        });
    }

    public void clearSelection(){
        // Nulling both currencies makes the next resolveMarketPair load the stored defaults.
        quoteCurrency = null;
        baseCurrency = null;
    }

    /**
     * Sends the edited values from the stop editor. On success it reloads the list and closes the
     * editor; on failure it shows the error message, or a fixed replace-failure text when the
     * message is empty.
     */
    public void replaceOrder(OpenOrderResponse oldOrder, double quantity, double limit, double stopPrice, double stopLimitPrice, double trailing){
        view.showReplaceOrderLoading();
        ordersService.updateOrderSimple(oldOrder, quantity, limit, stopPrice, stopLimitPrice, trailing, category, new ErrorOnlyNotifier11() {
            @Override
            public void onResult(GenericError error) {
                if (view != null && !destroyed) {
                    view.hideReplaceOrderLoading();
                    if (error == null) {
                        loadOpenOrders();
                        dismissOrderEditor();
                    } else {
                        String message = error.getErrorMessage();
                        if (message == null || message.isEmpty())
                            message = context.getString(R.string.order_could_not_replace_error);
                        view.showAlertMessage(message);
                    }
                }
            }
        });
    }

    public void replaceLimitOrder(OpenOrderResponse oldOrder, double limit, double stopLoss){
        view.showReplaceTpSlLoading();
        // The five stop-editor values go as 0 and the TP/SL pair goes in the take-profit and
        // stop-loss positions; the final true is passed through to updateOrder as is.
        ordersService.updateOrder(oldOrder, 0, 0, 0, 0, 0, limit, stopLoss, category, true, new ErrorOnlyNotifier11() {
            @Override
            public void onResult(GenericError error) {
                if (view != null && !destroyed) {
                    view.hideReplaceTpSlLoading();
                    if (error == null) {
                        loadOpenOrders();
                        closeOrderDialog();
                    } else {
                        String message = error.getErrorMessage();
                        if (message == null || message.isEmpty())
                            message = context.getString(R.string.order_could_not_replace_error);
                        view.showAttentionMessage(message);
                    }
                }
            }
        });
    }

    // LIFECYCLE METHODS

    public void initialize(){
        // Must run once before any load, since loadOpenOrders clears orders and orderKeys without
        // a null check; it also reads the editing permission and settles the currency pair.
        this.orders = new ArrayList();
        this.orderKeys = new ArrayList();
        this.cacheByKey = new HashMap();
        canEditOrders = settings.isOrderEditingEnabled();
        resolveMarketPair();
    }

    public void onResume() {
        // A cachedOnly presenter shows initialOrders and returns before reading any settings.
        // Otherwise it re-resolves the pair, reloads mode flags, refreshes data if the view is
        // alive, and syncs the virtual label and switch.
        DebugLog.logMemoryUsage(host, "OpenOrdersPresenter resume -> start");
        canEditOrders = settings.isOrderEditingEnabled();
        if (cachedOnly) {
            if (view != null && !view.isViewDestroyed()) {
                applyOrdersList(initialOrders);
            }
            return;
        }
        resolveMarketPair();
        virtualMode = settings.isVirtualModeEnabled();
        brokerLinked = settings.isBrokerLinked();
        // view is dereferenced here without a null check, so a view must be attached for the
        // non-cached path.
        if (!view.isViewDestroyed()){
            refreshOrdersData();
            boolean brokerLinked = settings.isBrokerModeActive();
            if (!settings.isVirtualBalanceAvailable() || brokerLinked) {
                view.hideVirtualOrdersLabel();
                view.hideVirtualItem();
            } else {
                if (virtualMode) {
                    view.showVirtualOrdersLabel();
                } else {
                    view.hideVirtualOrdersLabel();
                }
                view.setVirtualActive(virtualMode);
            }
        }
        // category is read after the refresh starts; the fetch methods shown take only the pair,
        // while the editors and cancel paths read category later.
        category = settings.getMarketCategory();
        if (orders != null && !orders.isEmpty()){
            // Refreshes tickers for the list already held, so prices update even when the new
            // fetch is skipped because loading is still true.
            refreshPagedOrders();
        }
        updateCancelAllState();
        DebugLog.logMemoryUsage(host, "OpenOrdersPresenter resume -> finished");
    }

    /**
     * Stops the countdown and disposes all three services before setting destroyed; callbacks that
     * arrive later check the flag and leave the view alone.
     */
    public void destroy() {
        cancelRefreshCountdown();
        ordersService.dispose();
        marketService.dispose();
        settings.disposeResources();
        destroyed = true;
    }

    public void setOrders(ArrayList orders){
        // initialOrders is replaced too, so a later onResume in cachedOnly mode shows this list
        // again.
        initialOrders = orders;
        applyOrdersList(orders);
    }

    /**
     * Looks up the broker account name for the order's client ID and writes a formatted label into
     * the row at index; a null or empty name leaves the row unchanged.
     */
    public void showBrokerAccountLabel(OpenOrderResponse order, int index){
        String orderId = order.getClientOrderId();
        settings.loadBrokerAccountName(orderId, new StringCallback() {
            @Override
            public void onValue(String value) {
                if (value != null) {
                    if (!value.isEmpty()) {
                        String item = String.format(context.getString(R.string.order_created_by_broker_account), value);
                        view.updateOrderViewHolder(index, item);
                    }
                }
            }
        });

    }

    /**
     * Advances pageIndex before slicing, so the first call returns indices 25 to 49. With 60
     * orders, pageCount is 3: the first call gives 25 to 49 and leaves paging enabled since 3 > 2.
     * The second gives 50 to 59 and disables it since 3 > 3 is false.
     */
    public void loadNextPage() {
        ArrayList<OpenOrderResponse> auxArray = new ArrayList<>();
        if (orders != null) {
            pageIndex++;
            for (int i = pageIndex*pageSize; i < (pageIndex + 1)*pageSize; i++) {
                if (orders.size() > i) {
                    auxArray.add((OpenOrderResponse) orders.get(i));
                }
            }
            boolean disable = pageCount > pageIndex + 1? false : true;
            view.appendOrders(auxArray, disable);
        }
    }

    public void openMarketChart(String market, String exchange){
        // Virtual mode opens the chart with the EXCHANGE type; real mode passes an empty type.
        String type = virtualMode ? "EXCHANGE" : "";
        Navigator.openJalneBexRD(host, exchange, market, type);
    }

    public void openTradeHistory(){
        Navigator.openTransactionsHistory(host);
    }

    public void showBrokerLabel(OpenOrderResponse book, int position){
        showBrokerAccountLabel(book, position);
    }

    public void stopRefreshAndShow(){
        // Cancels the countdown so its onFinish animation never runs, then dismisses the panel at
        // once.
        cancelRefreshCountdown();
        view.dismissBrokerInfo();
    }

    public void hideProgress(){
        view.animateOutBrokerInfo();
    }

    public void onEditorClosed(){
        dismissOrderEditor();
    }

    public void onOpenTradeHistory(){
        openTradeHistory();
    }

    public void onNoChanges(){
        closeOrderDialog();
    }

    public void onStopLossClick(OpenOrderResponse response){
        // With delayedUpdates on, loading is shown and the stop editor opens 250 ms later on the
        // main looper; otherwise it opens at once.
        if (delayedUpdates){
            view.showLoading();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showStopEditor(response);
                }
            }, 250);
        } else {
            showStopEditor(response);
        }
    }

    public void onTakeProfitClick(OpenOrderResponse response){
        // Same delay rule as onStopLossClick, but for the take-profit and stop-loss editor.
        if (delayedUpdates){
            view.showLoading();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLimitEditor(response);
                }
            }, 250);
        } else {
            showLimitEditor(response);
        }
    }

    /**
     * Needs both a non-empty list and non-empty keys. For each key it requests one ticker and, on
     * success, writes ask, bid and last into every order with the same market, exchange and mode,
     * then pushes each changed row to the view.
     */
    public void refreshTickers() {
        if (orders == null || orders.isEmpty()) {
            return;
        }
        if (orderKeys == null || orderKeys.isEmpty()){
            return;
        }
        // The loop runs over a copy, so a rebuild of orderKeys while requests are being sent does
        // not change the iteration.
        ArrayList<String> copiedKeys = new ArrayList<>();
        copiedKeys.addAll(orderKeys);
        for (final String key : copiedKeys){
            String[] keyArray = key.split("-");
            // Only keys that split into exactly three parts are requested; a market, exchange or
            // mode that itself contains a hyphen yields more pieces and that key is skipped.
            if (keyArray.length == 3) {
                final String marketArray = keyArray[0];
                final String exchangeArray = keyArray[1];
                final String modeArray = keyArray[2];
                ordersService.loadTickerByKey(marketArray, exchangeArray, modeArray, new TickerCallback() {
                    @Override
                    public void onResult(TickerResponse ticker, GenericError error) {
                        if (error == null) {
                            if (ticker != null) {
                                double bid = 0, ask = 0, last = 0, index = 0, mark = 0;
                                if (error == null) {
                                    ask = ticker.getAsk();
                                    bid = ticker.getBid();
                                    mark = ticker.getMark();
                                    index = ticker.getIndex();
                                    last = ticker.getLast();
                                }
                                // position counts through the full orders list, not the visible
                                // page, so updateOrder gets each order's index in the whole list.
                                int position = 0;
                                for (final OpenOrderResponse order : (ArrayList<OpenOrderResponse>) orders) {
                                    if (order.getTradingMarket().equalsIgnoreCase(marketArray) && order.getExchange().equalsIgnoreCase(exchangeArray) && order.getTradingMode().equalsIgnoreCase(modeArray)) {
                                        order.setAsk(ask);
                                        order.setBid(bid);
                                        order.setLast(last);
                                        order.updateCurrentOpOffset(ask, bid, last);
                                        order.updateCurrentMarketPrice(ask, bid, last);
                                        view.updateOrder(order, position, canEditOrders);
                                    }
                                    position = position + 1;
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Turns typed stop-limit text into a stored value. Text that fails to parse becomes 0. The
     * value is snapped down to a multiple of the step and cut to the allowed decimals, then passed
     * through roundLastDigitUp. For text 17 and step 5, divideToIntegralValue gives 3, so the
     * value becomes 15.
     */
    public void onStopLimitEdited(String text){
        if (text != null) {
            double stopLimitPrice = 0;
            try {
                stopLimitPrice = Double.parseDouble(text);
            } catch (NumberFormatException nfe) {
            }

            // selectedOrder is read outside the try block, so an editor must have been opened
            // before any text handler runs.
            String exchange = selectedOrder.getExchange();
            String market = selectedOrder.getTradingMarket();

            try {
                int tickSize = ordersService.getMinOrderSize(market, exchange, stopLimitPrice);
                if (tickSize > 0){
                    // new BigDecimal(double) holds the exact binary value; setScale(10, HALF_DOWN)
                    // trims it to ten places before division so the integral quotient is stable.
                    BigDecimal stepDecimal = new BigDecimal(tickSize).setScale(10, RoundingMode.HALF_DOWN);
                    BigDecimal valueDecimal = new BigDecimal(stopLimitPrice).setScale(10, RoundingMode.HALF_DOWN);
                    stopLimitPrice = valueDecimal.divideToIntegralValue(stepDecimal).multiply(stepDecimal).doubleValue();
                }

                // The digit count builds the pattern: 2 gives "#.##" and 0 gives "#", which keeps
                // only the integer part.
                int priceCount = ordersService.calculateLastPrice(market, exchange, stopLimitPrice, category);

                String decimal = "";
                for (int i = 0; i < priceCount; i++){
                    decimal += "#";
                }

                String format = "#" + (decimal.isEmpty() ? "" : "." + decimal);

                BigDecimal bd = new BigDecimal(stopLimitPrice).setScale(10, RoundingMode.HALF_DOWN);
                // The US locale makes the formatter write a dot separator, which Double.valueOf
                // can parse back; RoundingMode.DOWN truncates, so 12.349 with two digits becomes
                // 12.34.
                DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                df.setRoundingMode(RoundingMode.DOWN);
                df.applyPattern(format);
                stopLimitPrice = Double.valueOf(df.format(bd));
                stopLimitPrice = MarketFormatUtils.roundLastDigitUp(stopLimitPrice, ordersService.getOrderCount(market, exchange), priceCount);

            } catch (Exception e) {
                e.printStackTrace();
            }

            this.stopLimitPrice = stopLimitPrice;
            this.editedStopLimitPrice = stopLimitPrice;
            view.setReplaceStopOcoPrice(stopLimitPrice);
        }
    }

    /**
     * Handles an order's notification flag. Without a login and an accepted broker, the row is
     * highlighted and the alert shown. An enabled flag adds a notification only in live mode and
     * below the configured maximum, so 4 of 5 adds while 5 of 5 shows the limit error. A disabled
     * flag removes the notification.
     */
    public void onCancelOrderRequested(OpenOrderResponse order){
        boolean brokerLinked = settings.isLoggedIn();
        boolean autoTrading = settings.isBrokerAccepted();
        if (!brokerLinked || !autoTrading) {
            view.highlightOrder(order);
            showNotLoggedAlert();
        } else {
            if (order.isNotifEnabled()) {
                boolean isLiveMode = settings.isLiveTradingEnabled();
                if (isLiveMode) {
                    int ordersCount = FirebaseOrderRepository.createInstance(context).getOrderCountValue();
                    int minOrdersCount = settings.getMaxOrderNotifications();
                    if (ordersCount < minOrdersCount) {
                        settings.addOrderNotification(order);
                    } else {
                        view.highlightOrder(order);
                        view.showMaxOrdersError(minOrdersCount);
                    }
                } else {
                    view.highlightOrder(order);
                    view.showFilledOrdersDisabledError();
                }
            } else {
                settings.removeOrderNotification(order.getOrderUuid());
            }
        }
    }

    /**
     * Same parse, step-snap, truncate and round pipeline as the stop-limit handler, applied to the
     * limit price and shown in the price field.
     */
    public void onLimitPriceEdited(String limitPriceText){
        if (limitPriceText != null) {
            double limitPrice = 0;
            try {
                limitPrice = Double.parseDouble(limitPriceText);
            } catch (NumberFormatException nfe) {
            }

            String exchange = selectedOrder.getExchange();
            String market = selectedOrder.getTradingMarket();

            try {
                int minOrderSize = ordersService.getMinOrderSize(market, exchange, limitPrice);
                if (minOrderSize > 0){
                    BigDecimal stepDecimal = new BigDecimal(minOrderSize).setScale(10, RoundingMode.HALF_DOWN);
                    BigDecimal valueDecimal = new BigDecimal(limitPrice).setScale(10, RoundingMode.HALF_DOWN);
                    limitPrice = valueDecimal.divideToIntegralValue(stepDecimal).multiply(stepDecimal).doubleValue();
                }

                int priceCount = ordersService.calculateLastPrice(market, exchange, limitPrice, category);

                String decimal = "";
                for (int i = 0; i < priceCount; i++){
                    decimal += "#";
                }

                String format = "#" + (decimal.isEmpty() ? "" : "." + decimal);

                BigDecimal bd = new BigDecimal(limitPrice).setScale(10, RoundingMode.HALF_DOWN);
                DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                df.setRoundingMode(RoundingMode.DOWN);
                df.applyPattern(format);
                limitPrice = Double.valueOf(df.format(bd));
                limitPrice = MarketFormatUtils.roundLastDigitUp(limitPrice, ordersService.getOrderCount(market, exchange), priceCount);

            } catch (Exception e) {
                e.printStackTrace();
            }

            this.limitPrice = limitPrice;
            this.editedLimitPrice = limitPrice;
            view.setReplacePrice(limitPrice);
        }
    }

    public void onOptionsRequested() {
        // The options menu never opens in virtual mode.
        if (!virtualMode) {
            view.showOptionsMenu();
        }
    }

    /**
     * Same pipeline as the other price handlers, stored as the stop price and shown in the trigger
     * field.
     */
    public void onStopPriceEdited(String text){
        if (text != null) {
            double stopPrice = 0;
            try {
                stopPrice = Double.parseDouble(text);
            } catch (NumberFormatException nfe) {
            }

            String exchange = selectedOrder.getExchange();
            String market = selectedOrder.getTradingMarket();

            try {
                int tickSize = ordersService.getMinOrderSize(market, exchange, stopPrice);
                if (tickSize > 0){
                    BigDecimal stepDecimal = new BigDecimal(tickSize).setScale(10, RoundingMode.HALF_DOWN);
                    BigDecimal valueDecimal = new BigDecimal(stopPrice).setScale(10, RoundingMode.HALF_DOWN);
                    stopPrice = valueDecimal.divideToIntegralValue(stepDecimal).multiply(stepDecimal).doubleValue();
                }

                int priceCount = ordersService.calculateLastPrice(market, exchange, stopPrice, category);

                String decimal = "";
                for (int i = 0; i < priceCount; i++){
                    decimal += "#";
                }

                String format = "#" + (decimal.isEmpty() ? "" : "." + decimal);

                BigDecimal bd = new BigDecimal(stopPrice).setScale(10, RoundingMode.HALF_DOWN);
                DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                df.setRoundingMode(RoundingMode.DOWN);
                df.applyPattern(format);
                stopPrice = Double.valueOf(df.format(bd));
                stopPrice = MarketFormatUtils.roundLastDigitUp(stopPrice, ordersService.getOrderCount(market, exchange), priceCount);

            } catch (Exception e) {
                e.printStackTrace();
            }

            this.stopPrice = stopPrice;
            this.editedStopPrice = stopPrice;
            view.setReplaceTriggerPrice(this.stopPrice);
        }
    }

    /**
     * Re-syncs the live-trading toggle, virtual switch and category, then shows or hides the
     * host's trading-mode toolbar from the virtual flag that updateModeSwitch just refreshed.
     */
    public void refreshSettingsUI() {
        syncMarginToggle();
        updateModeSwitch();
        refreshMarketCategory();
        if (host instanceof MainRDActivity) {
            if (virtualMode) {
                ((MainRDActivity) host).hideTradingModesToolbar();
            } else {
                ((MainRDActivity) host).showTradingModesToolbar();
            }
        }
    }

    /**
     * Parses the units, trims them to the amount decimals for the order's market at its current
     * bid, and for futures snaps them down to a multiple of the parseMarketPrice step. For
     * example, 7.3 with a step of 2 becomes 6.
     */
    public void onQuantityEdited(String text){
        if (text != null) {
            double quantity = 0;
            try {
                quantity = MarketFormatUtils.parseDoubleOrZero(text);
            } catch (Exception nfe) {
            }
            int tickSize = ordersService.getAmountDecimals(selectedOrder.getTradingMarket(), selectedOrder.getExchange(), selectedOrder.getBid(), category);
            quantity = Double.valueOf(MarketFormatUtils.formatAmountDecimals(quantity, tickSize));
            boolean isFutures = MarketFormatUtils.isFuturesMarket(category);
            if (isFutures) {
                double currencyValue = ordersService.parseMarketPrice(selectedOrder.getTradingMarket(), selectedOrder.getExchange(), category);
                if (currencyValue > 0){
                    BigDecimal stepDecimal = new BigDecimal(currencyValue).setScale(10, RoundingMode.HALF_DOWN);
                    BigDecimal valueDecimal = new BigDecimal(quantity).setScale(10, RoundingMode.HALF_DOWN);
                    quantity = valueDecimal.divideToIntegralValue(stepDecimal).multiply(stepDecimal).doubleValue();
                }
            }
            this.quantity = quantity;
            this.editedQuantity = quantity;
            view.setReplaceUnits(quantity);
        }
    }

    /**
     * Opens the market chart only when openDetails is off and the order is non-null; otherwise a
     * selection does nothing here.
     */
    public void onSelectOrder(OpenOrderResponse order){
        if (!openDetails) {
            if (order != null) {
                openMarketChart(order.getTradingMarket(), order.getExchange());
            }
        }
    }

    /**
     * Same pipeline as the stop-editor price handlers, stored as the stop-loss for the TP/SL
     * editor.
     */
    public void onStopLossEdited(String text){
        if (text != null) {
            double stopLoss = 0;
            try {
                stopLoss = Double.parseDouble(text);
            } catch (NumberFormatException nfe) {
            }

            String exchange = selectedOrder.getExchange();
            String market = selectedOrder.getTradingMarket();

            try {
                int tickSize = ordersService.getMinOrderSize(market, exchange, stopLoss);
                if (tickSize > 0){
                    BigDecimal stepDecimal = new BigDecimal(tickSize).setScale(10, RoundingMode.HALF_DOWN);
                    BigDecimal valueDecimal = new BigDecimal(stopLoss).setScale(10, RoundingMode.HALF_DOWN);
                    stopLoss = valueDecimal.divideToIntegralValue(stepDecimal).multiply(stepDecimal).doubleValue();
                }

                int priceCount = ordersService.calculateLastPrice(market, exchange, stopLoss, category);

                String decimal = "";
                for (int i = 0; i < priceCount; i++){
                    decimal += "#";
                }

                String format = "#" + (decimal.isEmpty() ? "" : "." + decimal);

                BigDecimal bd = new BigDecimal(stopLoss).setScale(10, RoundingMode.HALF_DOWN);
                DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                df.setRoundingMode(RoundingMode.DOWN);
                df.applyPattern(format);
                stopLoss = Double.valueOf(df.format(bd));
                stopLoss = MarketFormatUtils.roundLastDigitUp(stopLoss, ordersService.getOrderCount(market, exchange), priceCount);

            } catch (Exception e) {
                e.printStackTrace();
            }

            this.stopLossPrice = stopLoss;
            this.editedStopLossPrice = stopLoss;
            view.setReplaceSl(stopLoss);
        }
    }

    /**
     * While a replace field still has focus, this clears the focus, shows loading, and retries
     * itself every 200 ms until no field reports focus. Then it compares current against saved
     * values and either closes the editor unchanged or validates and sends the edit.
     */
    public void saveStopChanges() {
        if (view.isReplaceFieldFocused()) {
            view.clearFocusedFields();
            view.showReplaceOrderLoading();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveStopChanges();
                }
            }, 200L);
        } else {
            final OpenOrderResponse order = selectedOrder;
            if (order != null) {
                // Doubles are compared exactly, so any stepper or edit that moves a value, even
                // one that later returns to the same number by a different path, can count as a
                // change.
                if (stopPrice != savedStopPrice
                        || stopLimitPrice != savedStopLimitPrice
                        || quantity != savedQuantity
                        || limitPrice != savedLimitPrice
                        || trailingOffset != savedTrailingOffset) {
                    // A field is rejected only when it is now 0 and was not 0 when the editor
                    // opened; for example, saved quantity 3 and current 0 shows the invalid-units
                    // error, while a stop that was 0 and stays 0 passes.
                    if (quantity == 0 && quantity != savedQuantity) {
                        view.hideReplaceOrderLoading();
                        view.showErrorMessage(context.getString(R.string.error), context.getString(R.string.invalid_units));
                    } else {
                        if (limitPrice == 0 && limitPrice != savedLimitPrice) {
                            view.hideReplaceOrderLoading();
                            view.showErrorMessage(context.getString(R.string.error),context.getString(R.string.invalid_price));
                        } else {
                            if (stopPrice == 0 && stopPrice != savedStopPrice) {
                                view.hideReplaceOrderLoading();
                                view.showErrorMessage(context.getString(R.string.error),context.getString(R.string.invalid_stop_value));
                            } else {
                                if (stopLimitPrice == 0 && stopLimitPrice != savedStopLimitPrice) {
                                    view.hideReplaceOrderLoading();
                                    view.showErrorMessage(context.getString(R.string.error),context.getString(R.string.invalid_stop_value));
                                } else {
                                    if (trailingOffset == 0 && trailingOffset != savedTrailingOffset) {
                                        view.hideReplaceOrderLoading();
                                        view.showErrorMessage(context.getString(R.string.error),context.getString(R.string.invalid_stop_value));
                                    } else {
                                        // The edited values are sent, not the current ones, so
                                        // fields never touched since the editor opened go as 0.
                                        replaceOrder(order, editedQuantity, editedLimitPrice, editedStopPrice, editedStopLimitPrice, editedTrailingOffset);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    dismissOrderEditor();
                }
            }
        }
    }

    /**
     * Same pipeline as the other price handlers, stored as the take-profit.
     */
    public void onTakeProfitEdited(String text){
        if (text != null) {
            double takeProfit = 0;
            try {
                takeProfit = Double.parseDouble(text);
            } catch (NumberFormatException nfe) {
            }

            String exchange = selectedOrder.getExchange();
            String market = selectedOrder.getTradingMarket();

            try {
                int tickSize = ordersService.getMinOrderSize(market, exchange, takeProfit);
                if (tickSize > 0){
                    BigDecimal stepDecimal = new BigDecimal(tickSize).setScale(10, RoundingMode.HALF_DOWN);
                    BigDecimal valueDecimal = new BigDecimal(takeProfit).setScale(10, RoundingMode.HALF_DOWN);
                    takeProfit = valueDecimal.divideToIntegralValue(stepDecimal).multiply(stepDecimal).doubleValue();
                }

                int priceCount = ordersService.calculateLastPrice(market, exchange, takeProfit, category);

                String decimal = "";
                for (int i = 0; i < priceCount; i++){
                    decimal += "#";
                }

                String format = "#" + (decimal.isEmpty() ? "" : "." + decimal);

                BigDecimal bd = new BigDecimal(takeProfit).setScale(10, RoundingMode.HALF_DOWN);
                DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                df.setRoundingMode(RoundingMode.DOWN);
                df.applyPattern(format);
                takeProfit = Double.valueOf(df.format(bd));
                takeProfit = MarketFormatUtils.roundLastDigitUp(takeProfit, ordersService.getOrderCount(market, exchange), priceCount);

            } catch (Exception e) {
                e.printStackTrace();
            }

            this.takeProfitPrice = takeProfit;
            this.editedTakeProfitPrice = takeProfit;
            view.setReplaceTp(takeProfit);
        }
    }

    /**
     * Same focus-clearing retry as saveStopChanges. It then sends the current take-profit and
     * stop-loss when either differs from its snapshot, and otherwise closes the dialog.
     */
    public void saveStopLossChanges() {
        if (view.isTpSlFieldFocused()) {
            view.clearFocusedFields();
            view.showReplaceTpSlLoading();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveStopLossChanges();
                }
            }, 200L);
        } else {
            final OpenOrderResponse order = selectedOrder;
            if (order != null) {
                if (takeProfitPrice != savedTakeProfitPrice || stopLossPrice != savedStopLossPrice) {
                    replaceLimitOrder(order, takeProfitPrice, stopLossPrice);
                } else {
                    closeOrderDialog();
                }
            }
        }
    }

    public void stopPolling(){
        // Cancels pollTimer if one is set; when none is set this does nothing.
        cancelPolling();
    }

    /**
     * Unlike the price handlers, the trailing value is not snapped to a step; it is only truncated
     * to the allowed decimals and passed through roundLastDigitUp.
     */
    public void onTrailingEdited(String text){
        if (text != null) {
            double stopTrailing = 0;
            try {
                stopTrailing = Double.parseDouble(text);
            } catch (NumberFormatException nfe) {
            }

            String exchange = selectedOrder.getExchange();
            String market = selectedOrder.getTradingMarket();

            try {
                int priceCount = ordersService.calculateLastPrice(market, exchange, stopTrailing, category);

                String decimal = "";
                for (int i = 0; i < priceCount; i++){
                    decimal += "#";
                }

                String format = "#" + (decimal.isEmpty() ? "" : "." + decimal);

                BigDecimal bd = new BigDecimal(stopTrailing).setScale(10, RoundingMode.HALF_DOWN);
                DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                df.setRoundingMode(RoundingMode.DOWN);
                df.applyPattern(format);
                stopTrailing = Double.valueOf(df.format(bd));
                stopTrailing = MarketFormatUtils.roundLastDigitUp(stopTrailing, ordersService.getOrderCount(market, exchange), priceCount);

            } catch (Exception e) {
                e.printStackTrace();
            }

            this.trailingOffset = stopTrailing;
            this.editedTrailingOffset = stopTrailing;
            // The trimmed trailing value is pushed through setReplaceTrailingStop, as the stepper
            // methods do.
            view.setReplaceTrailingStop(stopTrailing);
        }
    }

    /**
     * Re-reads category, mode and broker flags and the pair, then refreshes only when no fetch is
     * running, so a reload during a fetch keeps the current fetch. The virtual label and switch
     * follow the same rules as in onResume.
     */
    public void reloadConfig(){
        this.category = settings.getMarketCategory();
        this.virtualMode = settings.isVirtualModeEnabled();
        this.brokerLinked = settings.isBrokerLinked();
        resolveMarketPair();
        if (!loading) {
            refreshOrdersData();
        }
        boolean brokerLinked = settings.isBrokerModeActive();
        if (!settings.isVirtualBalanceAvailable() || brokerLinked) {
            view.hideVirtualOrdersLabel();
            view.hideVirtualItem();
        } else {
            if (virtualMode) {
                view.showVirtualOrdersLabel();
            } else {
                view.hideVirtualOrdersLabel();
            }
            view.setVirtualActive(virtualMode);
        }
        refreshMarketCategory();
    }

    /**
     * Raises the limit price by the parseBalance step; stepDownLimitPrice clamps the result at
     * zero.
     */
    public void stepUpLimitPrice() {
        double tickSize = ordersService.parseBalance(selectedOrder.getTradingMarket(), selectedOrder.getExchange(), category);
        limitPrice += tickSize;
        editedLimitPrice = limitPrice;
        view.setReplacePrice(limitPrice);
    }

    public void stepDownLimitPrice() {
        double tickSize = ordersService.parseBalance(selectedOrder.getTradingMarket(), selectedOrder.getExchange(), category);
        limitPrice = Math.max(0.0, limitPrice - tickSize);
        editedLimitPrice = limitPrice;
        view.setReplacePrice(limitPrice);
    }

    /**
     * The stop-limit steppers move the OCO stop-limit field by the same price step, clamped at
     * zero on the way down.
     */
    public void stepUpStopLimit() {
        double tickSize = ordersService.parseBalance(selectedOrder.getTradingMarket(), selectedOrder.getExchange(), category);
        stopLimitPrice += tickSize;
        editedStopLimitPrice = stopLimitPrice;
        view.setReplaceStopOcoPrice(stopLimitPrice);
    }

    public void stepDownStopLimit() {
        double tickSize = ordersService.parseBalance(selectedOrder.getTradingMarket(), selectedOrder.getExchange(), category);
        stopLimitPrice = Math.max(0.0, stopLimitPrice - tickSize);
        editedStopLimitPrice = stopLimitPrice;
        view.setReplaceStopOcoPrice(stopLimitPrice);
    }

    /**
     * The trailing offset also moves by the parseBalance price step, so one step here equals one
     * price step on that market.
     */
    public void stepUpTrailing() {
        double tickSize = ordersService.parseBalance(selectedOrder.getTradingMarket(), selectedOrder.getExchange(), category);
        trailingOffset += tickSize;
        editedTrailingOffset = trailingOffset;
        view.setReplaceTrailingStop(trailingOffset);
    }

    public void stepDownTrailing() {
        double tickSize = ordersService.parseBalance(selectedOrder.getTradingMarket(), selectedOrder.getExchange(), category);
        trailingOffset = Math.max(0.0, trailingOffset - tickSize);
        editedTrailingOffset = trailingOffset;
        view.setReplaceTrailingStop(trailingOffset);
    }

    /**
     * The stop price steppers update the trigger field and mark the stop price as edited, so
     * saveStopChanges sends it.
     */
    public void stepUpStopPrice() {
        double tickSize = ordersService.parseBalance(selectedOrder.getTradingMarket(), selectedOrder.getExchange(), category);
        stopPrice += tickSize;
        editedStopPrice = stopPrice;
        view.setReplaceTriggerPrice(stopPrice);
    }

    public void stepDownStopPrice() {
        double tickSize = ordersService.parseBalance(selectedOrder.getTradingMarket(), selectedOrder.getExchange(), category);
        stopPrice = Math.max(0.0, stopPrice - tickSize);
        editedStopPrice = stopPrice;
        view.setReplaceTriggerPrice(stopPrice);
    }

    /**
     * Quantity moves by getCurrencyValue rather than the price step, and stepDownQuantity clamps
     * at zero; a quantity stepped to 0 is rejected by saveStopChanges when the snapshot was
     * non-zero.
     */
    public void stepUpQuantity() {
        double tickSize = ordersService.getCurrencyValue(selectedOrder.getTradingMarket(), selectedOrder.getExchange(), category);
        quantity += tickSize;
        editedQuantity = quantity;
        view.setReplaceUnits(quantity);
    }

    public void stepDownQuantity() {
        double tickSize = ordersService.getCurrencyValue(selectedOrder.getTradingMarket(), selectedOrder.getExchange(), category);
        quantity = Math.max(0.0, quantity - tickSize);
        editedQuantity = quantity;
        view.setReplaceUnits(quantity);
    }
}
