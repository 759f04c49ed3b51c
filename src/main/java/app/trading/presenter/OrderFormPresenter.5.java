package app.trading.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callback.ListCallback;
import app.callbacks2.LeverageCallback;
import app.callbacks2.SimpleErrorCallback;
import app.callbacks2.TickerCallback2;
import app.callbacks2.TradeResultCallback;
import app.chart.presenter.ChartIndicatorPresenter;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LeverageItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import app.connectivity.ConnectivityMonitor;
import currencies.data.CurrencyDataManager;
import favorites.FavoritesInteractor;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import app.util.ChartIntervalList;
import app.util.MarketFormatUtils;
import app.util.OrderTypeList;
import app.util.TimeInForceList;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import app.account.ui.MarketDataListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class OrderFormPresenter extends BasePresenter {
    private static int PAGE_SIZE = 20;
    private ArrayList indicatorList;
    private Timer refreshTimer;
    private ArrayList orderRows;
    private CountDownTimer delayTimer;
    private CountDownTimer retryTimer;
    private Timer refreshTimer2;
    private ExchangeInfoItem exchangeInfo;
    private OrdersRepository.OrderBookListener orderBookCallback;
    private String marketName = "";
    private String symbol = "";
    private double triggerPrice = 0.0;
    private double stopOcoPrice = 0.0;
    private double sellPrice = 0.0;
    private double trailingOffsetPrice = 0.0;
    private double stopLimitPrice = 0.0;
    private double feeRate = 0.0;
    private double executedAmount = 0.0;
    private String amountSource = "LAST_PRICE";
    private String priceSource = "LAST_PRICE";
    private boolean isSubmitted = false;
    private boolean isLoading = false;
    private double orderPrice = 0.0;
    private boolean confirmed = false;
    private boolean ordersRequested = false;
    private double stopPrice = 0.0;
    private double quantityValue = 0.0;
    private double totalValue = 0.0;
    private boolean autoRefresh = false;
    private double bidPrice = 0.0;
    private double basePrice = 0.0;
    private double lastPrice = 0.0;
    private double askPrice = 0.0;
    private double indexPrice = 0.0;
    private String fiatCurrency = "USD";
    private String orderType = "Limit";
    private String triggerType = "LAST_PRICE";
    private String executionMode = "NORMAL";
    DecimalFormat leverageFormat;
    DecimalFormat amountFormat;
    DecimalFormat priceFormat;
    DecimalFormat inputFormat;
    private int activeTabIndex;
    private String chartSymbol;
    private double leverageValue;
    private String errorMessage;
    private String apiKeyHint;
    private boolean leverageLoaded;
    boolean isDestroyed;
    private String marketType;
    boolean active;
    String baseCurrency;
    private String lastOrderId;
    private boolean hasPosition;
    private boolean sharesEnabled;
    private int positionsPage;
    private boolean autoFillStopPrice;
    private boolean hedgeMode;
    private boolean fetching;
    private int chartDepth;
    private String chartType;
    private String activeSubTab;
    private String candleSmaOne;
    private String candleSmaTwo;
    private String candleSmaThree;
    private boolean hasSmaTwo;
    private boolean isAutoFill;
    private boolean hasSmaOne;
    private boolean reduceOnly;
    private int amountPrecision;
    private boolean isPending;
    private boolean initialLoadDone;
    private boolean reachedBottom;
    private boolean isRalvoVo;
    private MarketDataListener view;
    protected Context context;
    protected MainRDActivity activity;
    private OrdersInteractor tradeApi;
    private BillingController settingsStore;
    private ChartIndicatorPresenter chartSource;
    private OrdersInteractor2 chartService;
    private CurrencyDataManager marketDataStore;
    private FavoritesInteractor userSession;
    private String exchange;
    private ArrayList orderBook;
    private ArrayList tradeHistory;
    private ArrayList orderTypeLabels;
    private ArrayList pendingList;
    private ArrayList alertRows;
    private ArrayList leverageOptions;
    HashMap orderParams;

    private void populateForm() {
        hasPosition = settingsStore.hasPositionMode();
        symbol = "";
        confirmed = false;

        view.setOrderBookItems(orderBook);
        view.setOrderTypeOptions(orderTypeLabels, 0);
        view.clearOrderInputs();
        view.setAlertOptions(alertRows, 0);

        // Trigger types exist only for futures or coin-M markets; the stored type is matched
        // case-insensitively against the known list.
        if (isFuturesOrCoinM(marketType)) {
            String triggerValue = settingsStore.getTriggerPriceType();
            orderParams.put("TRIGGER_TYPE", triggerValue);

            int arrayIndex = 0;
            // The loop leaves arrayIndex equal to the array length when nothing matches, which the
            // check below resets to 0.
            for (String rawValue : OrderTypeList.TRIGGER_PRICE_TYPES) {
                if (rawValue.equalsIgnoreCase(triggerValue)) {
                    break;
                }
                arrayIndex++;
            }
            // Fall back to the first trigger type when the stored one is unknown
            if (arrayIndex >= OrderTypeList.TRIGGER_PRICE_TYPES.length) {
                arrayIndex = 0;
            }
            view.setTriggerTypeOptions(pendingList, arrayIndex);
        }

        view.resetPriceInputs();
        view.resetAmountInputs();
        view.resetTotalInput();
        if (isFuturesOrCoinM(marketType)) {
            view.showFuturesOptions();
        } else {
            view.hideFuturesOptions();
        }

        view.setOrderParams(orderParams);
        // The order type is applied after the order parameters reach the view, so anything it
        // changes starts from the reset form.
        applyOrderType(orderType);

        view.refreshBalanceViews();

        view.updateOrderButtons();
        // Fee and executed amount are shown only for plain FUTURES, not for coin-M, unlike the
        // trigger options above.
        if (marketType.equalsIgnoreCase("FUTURES")) {
            view.showFuturesPrices(feeRate, executedAmount);
        } else {
            view.hideFuturesPrices();
        }
    }

    private void refreshTradeLimits() {
        // Nothing is scheduled after pauseUpdates has marked the presenter destroyed.
        if (isDestroyed) {
            return;
        }
        // Cancel any earlier timer first so repeated resumes never leave two timers firing at the
        // same time.
        stopRefreshTimer();
        if (settingsStore.isStreamingEnabled()) {
            this.refreshTicker();
            this.requestTicker();
        }

        // The task runs at once, then every 3000 ms, on the Timer's own thread and not the main
        // thread.
        this.refreshTimer = new Timer();
        this.refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread checks the field again because stopRefreshTimer may have
                // cleared it after this tick was queued; a null field means the run is cancelled
                // and nothing is done.
                if (OrderFormPresenter.getRefreshTimer(OrderFormPresenter.this) != null) {
                    // Polling takes over the refresh only when streaming is off; with streaming
                    // on, refreshTradeLimits has already started ticker requests itself.
                    if (!OrderFormPresenter.getSettingsManager(OrderFormPresenter.this).isStreamingEnabled()) {
                        OrderFormPresenter.refreshAfterTrade(OrderFormPresenter.this);
                    }

                    if (OrderFormPresenter.getPendingStatus(OrderFormPresenter.this).equalsIgnoreCase("candle_stick") || OrderFormPresenter.getChartHistory(OrderFormPresenter.this) == null) {
                        OrderFormPresenter presenter = OrderFormPresenter.this;
                        // The first tick passes false because initialLoadDone is still unset, then
                        // sets it, so orders are enabled from the second tick onward, three
                        // seconds later.
                        OrderFormPresenter.setOrderEnabled(presenter, OrderFormPresenter.isInitialLoadDone(presenter));
                        if (!OrderFormPresenter.isInitialLoadDone(OrderFormPresenter.this)) {
                            OrderFormPresenter.setInitialLoadDone(OrderFormPresenter.this, true);
                        }
                    }
                }
            }
        }, 0L, 3000L);
    }

    public void setHidden(final boolean checked) {
        if (checked) {
            orderParams.put("HIDDEN", "true");
        } else {
            orderParams.put("HIDDEN", "false");
        }
    }

    public void resumeUpdates() {
        isDestroyed = false;
        hasPosition = this.settingsStore.hasPositionMode();
        chartDepth = this.settingsStore.getChartIntervalIndex();
        // The interval code is looked up by the stored index; an index outside INTERVAL_CODES
        // throws here.
        exchange = ChartIntervalList.INTERVAL_CODES[chartDepth];
        fetchLastPrice();
        if (symbol != null && !symbol.isEmpty()) {
            fetchTicker(symbol);
        }

        if (settingsStore.isOrderMarkersEnabled() && chartType.equalsIgnoreCase("candle_stick"))
            loadOpenOrderMarkers();
        else {
            view.setOrderMarkers(null);
        }
        updateChartPrice();
        if (symbol != null && !symbol.isEmpty()) {
            if (chartType.equalsIgnoreCase("depth"))
                startDepthStream();
            if (isFuturesType()) loadLeverage();
            updateMarketInfo();
        }
        if (autoRefresh) {
            refreshTradeLimits();
        }
        view.refreshBalanceViews();
        baseCurrency = settingsStore.getBaseCurrency();
        boolean isLogged = this.settingsStore.needsChartRefresh();

        // The positions tab exists only for futures markets, so on other markets it falls back to
        // open orders and saves that choice.
        if (chartType.equalsIgnoreCase("positions")) {
            if (!MarketFormatUtils.isFuturesMarket(marketType)) {
                chartType = "orders";
                activeSubTab = "open_orders";
                settingsStore.setChartTab(chartType);
                settingsStore.setChartSubTab(activeSubTab);
            }
        }

        // The orders tab is always refreshed; other tabs only when settings asked for it, and that
        // flag is then cleared so it refreshes once.
        if (chartType.equalsIgnoreCase("orders")) {
            updateChartByType();
        } else if (isLogged) {
            updateChartByType();
            settingsStore.setNeedsChartRefresh(false);
        }
        applyChartSettings();
        syncFavoriteFlag();
    }

    public void fetchBookTicker() {
        createIsolatedMarginAccount(fiatCurrency, symbol);
    }

    public void increaseTrailingOffset() {
        double balance = tradeApi.parseBalance(fiatCurrency, symbol, marketType);
        trailingOffsetPrice = trailingOffsetPrice + balance;
        view.setTrailingOffset(trailingOffsetPrice);

        // The offset is rounded to 10 places half-down before formatting so binary double noise
        // such as 0.30000000000000004 never reaches the order parameters.
        BigDecimal roundedOffset = new BigDecimal(trailingOffsetPrice).setScale(10, RoundingMode.HALF_DOWN);
        String offsetText = amountFormat.format(roundedOffset);
        orderParams.put("TRAILING_OFFSET_PRICE", offsetText);
    }

    public double calcOrderCost(final double price, final double quantity, final double delta) {
        double cost = tradeApi.calculateOrderValue(fiatCurrency, symbol, marketType, basePrice, askPrice, quantity, price, delta, orderType);
        return cost;
    }

    public void stopPollingAndHide() {
        cancelDelayTimer();
        view.hideOrderDialog();
    }

    public void ensureOrdersLoaded() {
        // Orders are reloaded only while the form is not confirmed.
        if (!confirmed) {
            loadOrderBook(true);
        }
    }

    public void showHint() {
        view.showHintDialog(this.errorMessage);
    }

    public void showMessage() {
        view.showInfoDialog(apiKeyHint);
    }

    /**
     * The result is the amount times the exchange rate, divided by the converted price only when
     * trading is possible and an order is open.
     */
    public double calcQuantity(final double quantity, final double price) {
        double responseValue = marketDataStore.getExchangeRate(fiatCurrency, symbol);
        double calculatedResult = responseValue * quantity;
        if (canTrade()) {
            double leverage = tradeApi.convertPrice(price, fiatCurrency, symbol);
            boolean isOpen = tradeApi.isOrderOpen(fiatCurrency, symbol, marketType);
            // Dividing by the converted price happens only when it is positive and an order is
            // open, which avoids division by zero; otherwise the result is just rate times
            // quantity.
            if (leverage > 0 && isOpen) {
                calculatedResult = calculatedResult / leverage;
            }
        }
        return calculatedResult;
    }

    public double calcNotional(final double baseVol, final double quote) {
        double volume = baseVol * quote;
        // The converted path only applies when baseVol is positive; zero or negative input falls
        // back to the plain product.
        if (canTrade() && baseVol > 0) {
            double calculatedVolume = tradeApi.convertPrice(baseVol, fiatCurrency, symbol);
            volume = calculatedVolume * quote;
        }
        return volume;
    }

    public double calcBaseAmount(final double baseVol, final double quote) {
        double volume = baseVol;
        if (this.canTrade()) {
            double calculatedVolume = tradeApi.convertPrice(baseVol, fiatCurrency, symbol);
            volume = calculatedVolume;
        }
        // A zero converted volume returns 0 rather than dividing by zero; for example a quote of
        // 100 over a volume of 4 gives 25.
        if (volume == 0) {
            return 0;
        }
        return quote / volume;
    }

    public void stopPollingAndClose() {
        cancelDelayTimer();
        view.closeOrderDialog();
    }

    public void cancelOrderAndClose(final OrderDetailResponse orderItem) {
        cancelOrder(orderItem);
        cancelDelayTimer();
        view.hideOrderDialog();
    }

    public void cancelOrder(final OrderDetailResponse orderItem) {
        final String id = orderItem.getTradingMarket();
        final String symbol = orderItem.getMarket();
        final String market = orderItem.getOrderUuid();
        final boolean isBinance = orderItem.isBuySide();

        tradeApi.cancelOrder(id, symbol, market, isBinance, new TradeResultCallback() {
            @Override
            public void onComplete(final GenericError exception) {
                // The view may be gone, or a load in progress, by the time the cancel result
                // arrives; the result is dropped in either case.
                if (OrderFormPresenter.getChartView(OrderFormPresenter.this) == null) return;
                if (OrderFormPresenter.this.loading) {
                    return;
                }

                if (exception == null) {
                    // On success the order is only marked cancelled by its uuid in settings; the
                    // list itself refreshes elsewhere.
                    OrderFormPresenter.getSettingsManager(OrderFormPresenter.this).markOrderCancelled(market);
                } else {
                    OrderFormPresenter.cancelAndShowError(OrderFormPresenter.this);
                }
            }

            @Override
            public void onTradeResult(final BrokerTradeResult resultItem) {

            }
        });
    }

    public void confirmCancelOrder(final OrderDetailResponse orderItem) {
        String message = this.context.getString(com.zalvelio.forbittrex.R.string.cancel_order_confirmation_text);
        view.showCancelOrderDialog(orderItem, message);
    }

    private void cancelPollTimer() {
        if (refreshTimer2 != null) {
            refreshTimer2.cancel();
            refreshTimer2 = null;
        }
    }

    private void cancelRetryTimer() {
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer = null;
        }
    }

    private void loadOrderLists(final ArrayList output) {
        stopAllPendingLoads();
        if (this.reduceOnly && this.chartSource.hasSelectedIndicators()) {
            this.view.clearIndicators();
        }
        this.view.showChartData(output, chartType, false);
        if (isAutoFill) {
            this.view.showVolumeData(output, false);
            showLastVolume();
        }
        if (this.reduceOnly) {
            this.chartSource.requestIndicators(candleSmaOne, indicatorList, true, new ListCallback() {
                @Override
                public void onSuccess(final ArrayList out) {
                    OrderFormPresenter.getChartView(OrderFormPresenter.this).showPrimaryIndicator(out, OrderFormPresenter.getPendingStatus(OrderFormPresenter.this), false);
                    OrderFormPresenter.refreshDisplay(OrderFormPresenter.this);
                }
            });
            if (this.hasSmaOne) {
                this.chartSource.requestIndicators(candleSmaThree, indicatorList, false, new ListCallback() {
                    @Override
                    public void onSuccess(final ArrayList out) {
                        OrderFormPresenter.getChartView(OrderFormPresenter.this).showSecondaryIndicator(OrderFormPresenter.getChartHistory(OrderFormPresenter.this), out, false);
                        OrderFormPresenter.reloadForm(OrderFormPresenter.this);
                    }
                });
            }
        }
    }

    private void cancelDelayTimer() {
        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }
    }

    /**
     * Best bid or offer disables manual price entry and clears the typed price; turning it off
     * does not restore that price.
     */
    public void setBestBidOffer(final boolean checked) {
        if (checked) {
            orderParams.put("BEST_BID_OFFER", "true");
            view.disablePriceInput();
            view.hidePriceSteppers();
            view.clearPriceInput();
        } else {
            orderParams.put("BEST_BID_OFFER", "false");
            view.enablePriceInput();
            view.showPriceSteppers();
        }
    }

    public void toggleWatchlist() {
        // Favorites toggle only after exchange info has loaded; the new state is written to the
        // item, the view and the store.
        if (exchangeInfo != null) {
            boolean isFavorite = !this.exchangeInfo.isFavorite();
            this.exchangeInfo.setFavorite(isFavorite);
            this.view.setFavoriteChecked(isFavorite);
            if (isFavorite) {
                this.userSession.addFavorite(this.exchangeInfo, this.marketType);
            } else {
                this.userSession.removeFavorite(this.exchangeInfo, this.marketType);
            }
        }
    }

    public void pauseUpdates() {
        // Setting this flag stops refreshTradeLimits from scheduling a new timer while the screen
        // is paused.
        isDestroyed = true;
        cancelOrderSubscription();
        if (settingsStore.isLiveChartEnabled()) {
            this.view.stopChartUpdates();
        }
        if (autoRefresh) {
            stopRefreshTimer();
        }
        this.setChartLoading(false);
    }

    public void openFavorites() {
        AnalyticsEvents.logSimpleEvent(this.context, "favorite_menu_item_clicked");
        Navigator.openFavorites(this.activity, 2002);
    }

    public void resetInputs() {
        updateSymbolName();
        resetView();
        refreshBalances();
    }

    public void selectAlertRow(final int index) {
        // Indexes at or beyond the list size are ignored; negative indexes are not checked.
        if (alertRows != null && alertRows.size() > index) {
            chartSymbol = (String) alertRows.get(index);
        }
    }

    public void showPriceAlerts() {
        if (settingsStore.isUserLoggedIn()) {
            if (settingsStore.arePriceAlertsAvailable()) {
                Navigator.openPriceAlerts(this.activity);
            } else {
                view.showError(this.context.getString(com.zalvelio.forbittrex.R.string.price_alerts_not_available_error_text));
            }
        } else {
            view.showError(this.context.getString(com.zalvelio.forbittrex.R.string.price_alerts_user_not_logged_message));
        }
        AnalyticsEvents.logSimpleEvent(this.context, "price_alerts_icon");
    }

    static boolean isInitialLoadDone(OrderFormPresenter presenter) {
        return presenter.initialLoadDone;
    }

    static void onPrimaryIndicatorLoaded(OrderFormPresenter presenter, int count) {
        presenter.updatePrimaryIndicatorCount(count);
    }

    private void requestTicker() {
        tradeApi.getTicker(fiatCurrency, symbol, marketType, new TickerCallback2() {
            @Override
            public void onTickerResult(TickerResponse response, GenericError error) {
                if (OrderFormPresenter.getChartView(OrderFormPresenter.this) != null) {
                    // Any ticker error leaves every stored price untouched; the zero fallback in
                    // the else branch only runs when the response itself is null.
                    if (error != null) {
                        return;
                    }
                    double index;
                    double mark;
                    double ask;
                    double last;
                    double bid;
                    if (error == null && response != null) {
                        bid = response.getBid();
                        ask = response.getAsk();
                        last = response.getLastPrice();
                        mark = response.getMarkPrice();
                        index = response.getIndexPrice();
                        if (Double.isNaN(bid) && !Double.isInfinite(bid)) {
                            // A NaN price from the ticker drops the whole update, so the stored
                            // bid, ask, last, mark and index stay at their previous values
                            // together; infinite values are not rejected here and pass through to
                            // the setters.
                            return;
                        }
                        if (Double.isNaN(ask) && !Double.isInfinite(ask)) {
                            return;
                        }
                        if (Double.isNaN(last) && !Double.isInfinite(last)) {
                            return;
                        }
                        if (Double.isNaN(mark) && !Double.isInfinite(mark)) {
                            return;
                        }
                        if (Double.isNaN(index) && !Double.isInfinite(index)) {
                            return;
                        }
                        OrderFormPresenter.setBidPrice(OrderFormPresenter.this, bid);
                        OrderFormPresenter.setAskPrice(OrderFormPresenter.this, ask);
                        OrderFormPresenter.setTickerLast(OrderFormPresenter.this, last);
                        OrderFormPresenter.setTickerMark(OrderFormPresenter.this, mark);
                        OrderFormPresenter.setIndexPrice(OrderFormPresenter.this, index);
                        OrderFormPresenter presenter = OrderFormPresenter.this;
                        OrderFormPresenter.applyPrices(presenter, OrderFormPresenter.getBidPrice(presenter), OrderFormPresenter.getAvailable(OrderFormPresenter.this), OrderFormPresenter.getExecutionPrice(OrderFormPresenter.this));
                    } else {
                        // With no response every field pushed below is zero, so the price fields
                        // are reset rather than left stale.
                        last = 0.0;
                        bid = 0.0;
                        ask = 0.0;
                        mark = 0.0;
                        index = 0.0;
                    }
                    boolean marketPriceMode = OrderFormPresenter.isMarketPriceMode(OrderFormPresenter.this);
                    if (OrderFormPresenter.getOrderType(OrderFormPresenter.this).equalsIgnoreCase("Market") || marketPriceMode) {
                        // For market orders, or when market price mode is on, the price box
                        // follows the execution price; it is rounded to 10 places half-down,
                        // formatted with priceFormat and parsed back so the stored price matches
                        // the shown text.
                        BigDecimal decimal = new BigDecimal(OrderFormPresenter.getExecutionPrice(OrderFormPresenter.this)).setScale(10, RoundingMode.HALF_DOWN);
                        String priceText = OrderFormPresenter.this.priceFormat.format(decimal);
                        OrderFormPresenter.setFormattedPrice(OrderFormPresenter.this, Double.valueOf(priceText));
                        OrderFormPresenter.getChartView(OrderFormPresenter.this).setPriceValue(OrderFormPresenter.getFormattedPrice(OrderFormPresenter.this));
                        OrderFormPresenter.this.setPriceText(priceText);
                    }
                    OrderFormPresenter.applyTickerPrices(OrderFormPresenter.this, last, bid, ask, mark, index);
                    // Price refresh after a ticker only runs when auto refresh is on, so manual
                    // mode keeps what the user typed.
                    if (OrderFormPresenter.isAutoRefreshEnabled(OrderFormPresenter.this)) {
                        OrderFormPresenter.refreshPrices(OrderFormPresenter.this);
                    }
                }
            }
        });
    }

    static double getBidPrice(OrderFormPresenter presenter) {
        return presenter.bidPrice;
    }

    static void applyTickerPrices(OrderFormPresenter presenter, double last, double bid, double ask, double mark, double index) {
        presenter.pushPriceFields(last, bid, ask, mark, index);
    }

    static OrdersRepository.OrderBookListener getOrderBookCallback(OrderFormPresenter presenter) {
        return presenter.orderBookCallback;
    }

    static void notifyOrdersUpdated(OrderFormPresenter presenter) {
        presenter.onOrdersUpdated();
    }

    static OrdersInteractor getTradeApi(OrderFormPresenter presenter) {
        return presenter.tradeApi;
    }

    static void requestOrderStatus(OrderFormPresenter presenter) {
        presenter.refreshOrderStatus();
    }

    public void applyStopPriceText(String text) {
        if (text != null) {
            try {
                double parseDouble = Double.parseDouble(text);
                if (Double.isNaN(parseDouble) || Double.isInfinite(parseDouble)) {
                    clearTotal();
                    return;
                }
                // User text turns auto-fill off before the price is stored; unparsable, NaN or
                // infinite text clears the total instead and leaves the stop price as it was.
                autoFillStopPrice = false;
                setStopPrice(parseDouble, true);
            } catch (NumberFormatException e) {
                clearTotal();
            }
        }
    }

    public void onCloseClicked() {
        view.closeScreen();
    }

    public void setReduceOnlyOption(boolean checked) {
        if (checked) {
            orderParams.put("REDUCE_ONLY", "true");
        } else {
            orderParams.put("REDUCE_ONLY", "false");
        }
    }

    public void openOrderPanel() {
        view.setOrderPanelVisible(true);
    }

    public void decreaseTrailingOffset() {
        double step = tradeApi.parseBalance(fiatCurrency, symbol, marketType);
        // The offset is lowered by one step and clamped at 0.0, so it never goes negative; for
        // example an offset of 0.3 with a step of 0.5 becomes 0.0, not -0.2.
        double offset = trailingOffsetPrice = Math.max(0.0, trailingOffsetPrice -= step);
        view.setTrailingOffset(offset);
        String offsetText = amountFormat.format(new BigDecimal(trailingOffsetPrice).setScale(10, RoundingMode.HALF_DOWN));
        orderParams.put("TRAILING_OFFSET_PRICE", offsetText);
    }

    public void showLeverageOptions() {
        ArrayList options = chartService.getLeverageOptions(fiatCurrency, symbol);
        String leverageText = leverageFormat.format(new BigDecimal(leverageValue).setScale(2, RoundingMode.HALF_DOWN));
        leverageOptions.clear();
        leverageOptions.addAll(options);
        view.showLeverageDialog(leverageOptions, leverageText);
        selectLeverage(leverageValue);
    }

    public void decreaseOrderPrice() {
        double step = tradeApi.parseBalance(fiatCurrency, symbol, marketType);
        // Same step-and-clamp rule as the other decrease methods: the price never goes below zero.
        double price = orderPrice = Math.max(0.0, orderPrice -= step);
        setPriceText(inputFormat.format(price));
        view.onPriceChanged();
    }

    public void decreaseExecutedAmount() {
        double step = tradeApi.parseBalance(fiatCurrency, symbol, marketType);
        double amount = executedAmount = Math.max(0.0, executedAmount -= step);
        setTakeProfitText(inputFormat.format(amount));
        view.onTakeProfitChanged();
    }

    public void createIsolatedMarginAccount(String currency, String pair) {
        view.showProgress();
        tradeApi.createMarginAccount(currency, pair, new SimpleErrorCallback() {
            @Override
            public void onComplete(GenericError error) {
                if (OrderFormPresenter.getChartView(OrderFormPresenter.this) != null && !OrderFormPresenter.this.loading) {
                    OrderFormPresenter.getChartView(OrderFormPresenter.this).hideProgress();
                    if (error != null) {
                        String string;
                        // The error text checks connectivity first, then API keys, then the server
                        // message, and finally uses a generic text if the message is empty.
                        if (!ConnectivityMonitor.getInstance(OrderFormPresenter.this.context).isConnected()) {
                            string = OrderFormPresenter.this.context.getString(com.zalvelio.forbittrex.R.string.connection_error);
                        } else if (!OrderFormPresenter.getTradeApi(OrderFormPresenter.this).hasValidApiKeys()) {
                            string = OrderFormPresenter.this.context.getString(com.zalvelio.forbittrex.R.string.invalid_api_keys_error);
                        } else {
                            string = error.getMessage();
                            if (string == null || string.isEmpty()) {
                                string = OrderFormPresenter.this.context.getString(com.zalvelio.forbittrex.R.string.create_margin_iso_account_error);
                            }
                        }
                        OrderFormPresenter.getChartView(OrderFormPresenter.this).showErrorDialog(string);
                    } else {
                        OrderFormPresenter.getChartView(OrderFormPresenter.this).onMarginAccountCreated();
                    }
                }
            }
        });
    }

    public void decreaseSellPrice() {
        double step = tradeApi.parseBalance(fiatCurrency, symbol, marketType);
        double price = sellPrice = Math.max(0.0, sellPrice -= step);
        setSellPrice(inputFormat.format(price));
        view.onSellPriceChanged();
    }

    public void loadLeverage() {
        chartService.getLeverage(fiatCurrency, symbol, new LeverageCallback() {
            @Override
            public void onLeverageResult(LeverageItem item, GenericError error) {
                if (OrderFormPresenter.getChartView(OrderFormPresenter.this) != null && !OrderFormPresenter.this.loading && error == null && item != null) {
                    try {
                        double leverage = item.getLeverage();
                        String marginType = item.getMarginType();
                        // A positive current leverage takes priority over the default leverage.
                        if (item.getCurrentLeverage() > 0.0) {
                            leverage = item.getCurrentLeverage();
                        }
                        OrderFormPresenter.setLeverageValue(OrderFormPresenter.this, leverage);
                        OrderFormPresenter.setChartSymbol(OrderFormPresenter.this, String.valueOf(leverage));
                        OrderFormPresenter.setMarginType(OrderFormPresenter.this, marginType);
                        OrderFormPresenter.setLeverageLoaded(OrderFormPresenter.this, true);
                        String leverageText = OrderFormPresenter.this.leverageFormat.format(new BigDecimal(leverage).setScale(2, RoundingMode.HALF_DOWN));
                        // A leverage that formats as "0" is shown with the cross label instead of
                        // a number.
                        String shownLeverage = leverageText != null && leverageText.equalsIgnoreCase("0")
                                ? OrderFormPresenter.this.context.getString(com.zalvelio.forbittrex.R.string.cross_reduced_upper) : leverageText;
                        OrderFormPresenter.getChartView(OrderFormPresenter.this).setLeverageText(shownLeverage);
                        String marginText = OrderFormPresenter.getMarginMode(OrderFormPresenter.this).equalsIgnoreCase("ISOLATED")
                                ? OrderFormPresenter.this.context.getString(com.zalvelio.forbittrex.R.string.isolated_reduced_upper)
                                : OrderFormPresenter.getMarginMode(OrderFormPresenter.this).equalsIgnoreCase("CROSS")
                                ? OrderFormPresenter.this.context.getString(com.zalvelio.forbittrex.R.string.cross_reduced_upper)
                                : OrderFormPresenter.getMarginMode(OrderFormPresenter.this);
                        OrderFormPresenter.getChartView(OrderFormPresenter.this).setMarginInfo(marginText, OrderFormPresenter.getMarginAsset(OrderFormPresenter.this), OrderFormPresenter.getMarginPair(OrderFormPresenter.this));
                        // A submit that waited for leverage is started once leverage has arrived.
                        if (OrderFormPresenter.isRequesting(OrderFormPresenter.this)) {
                            OrderFormPresenter.triggerSubmit(OrderFormPresenter.this);
                        }
                    } catch (Exception ignored) {}
                }
            }
        });
    }

    public void selectChartTab(String tab, String subTab) {
        // Nothing happens unless the tab or sub-tab changes; the reload is posted to the main
        // looper so it runs after the current UI work.
        if (!chartType.equalsIgnoreCase(tab) || !activeSubTab.equalsIgnoreCase(subTab)) {
            chartType = tab;
            activeSubTab = subTab;
            settingsStore.setChartTab(tab);
            settingsStore.setChartSubTab(activeSubTab);
            applyChartSettings();
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    OrderFormPresenter.reloadChartTab(OrderFormPresenter.this);
                }
            });
        }
    }

    public void openDefaultMarket() {
        String defaultSymbol = tradeApi.getDefaultSymbol("BTC", marketType);
        // Coin-M markets get an empty quote; every other market type opens against USDT.
        String quote = marketType.equalsIgnoreCase("FUT_COIN_M") ? "" : "USDT";
        Navigator.openTrading(activity, defaultSymbol, quote, marketType);
    }

    public void decreaseStopOcoPrice() {
        double step = tradeApi.parseBalance(fiatCurrency, symbol, marketType);
        double price = stopOcoPrice = Math.max(0.0, stopOcoPrice -= step);
        setStopOcoPriceText(inputFormat.format(price));
        view.onStopOcoPriceChanged();
    }

    public void selectPrimaryIndicator(String indicator) {
        candleSmaOne = indicator;
        chartSource.setPrimaryIndicator(indicator);
        // An empty indicator clears the primary indicator and its data instead of making a
        // request.
        if (!candleSmaOne.isEmpty()) {
            chartSource.requestIndicators(candleSmaOne, indicatorList, true, new ListCallback() {
                @Override
                public void onSuccess(ArrayList list) {
                    OrderFormPresenter.getChartView(OrderFormPresenter.this).showPrimaryIndicator(list, OrderFormPresenter.getPendingStatus(OrderFormPresenter.this), false);
                    int count = OrderFormPresenter.getChartView(OrderFormPresenter.this).getVisibleItemCount();
                    OrderFormPresenter.onPrimaryIndicatorLoaded(OrderFormPresenter.this, count);
                }
            });
        } else {
            view.clearPrimaryIndicator();
            view.setIndicatorData(new ArrayList<>(), chartType);
        }
    }

    public void selectChartInterval(int index) {
        // Choosing the current interval does nothing; otherwise the index is saved, the indicator
        // source reset and candles reloaded.
        if (index != chartDepth) {
            chartDepth = index;
            exchange = ChartIntervalList.INTERVAL_CODES[index];
            settingsStore.setChartIntervalIndex(index);
            chartSource.reset();
            loadCandles(false);
            view.onIntervalChanged();
            applyChartSettings();
        }
    }

    public void decreaseFeeRate() {
        double step = tradeApi.parseBalance(fiatCurrency, symbol, marketType);
        double value = feeRate = Math.max(0.0, feeRate -= step);
        setStopPriceText(inputFormat.format(value));
        view.onStopPriceTextChanged();
    }

    public void updateMarketInfo() {}

    public void selectTimeInForce(int index) {
        // The index must be inside TimeInForceList.CODES; GTC is the only choice that shows the
        // extra options.
        String timeInForce = TimeInForceList.CODES[index];
        if (timeInForce.equalsIgnoreCase("GTC")) {
            view.showGtcOptions();
        } else {
            view.hideGtcOptions();
        }
        orderParams.put("ORDER_EXECUTION", timeInForce);
    }

    public void loadOrderBook(boolean refresh) {
        view.showOrdersLoading();
        // The load marks orders as requested and clears confirmation before it starts.
        ordersRequested = true;
        confirmed = false;
        loadMarket(symbol, refresh);
    }

    public void decreaseTriggerPrice() {
        double step = tradeApi.parseBalance(fiatCurrency, symbol, marketType);
        double price = triggerPrice = Math.max(0.0, triggerPrice -= step);
        setTriggerPriceText(inputFormat.format(price));
        view.onTriggerPriceChanged();
    }

    public void selectVolumeIndicator(String indicator) {
        candleSmaTwo = indicator;
        chartSource.setVolumeIndicator(indicator);
        stopAllPendingLoads();
        // An empty volume indicator only stops pending loads and draws nothing new.
        if (!indicator.isEmpty()) {
            view.showVolumeData(indicatorList, false);
            view.refreshVolumeIndicator();
        }
    }

    public void decreaseStopPrice() {
        // The stop price uses its own step size, not the balance step used by the other fields.
        double step = tradeApi.getStopPriceStep(fiatCurrency, symbol, marketType);
        double price = stopPrice = Math.max(0.0, stopPrice -= step);
        // Going through applyStopPriceText clears autoFillStopPrice, so a stepped value is treated
        // as user input and is not overwritten later.
        applyStopPriceText(inputFormat.format(price));
        view.onStopPriceChanged();
    }

    public void selectSecondaryIndicator(String indicator) {
        candleSmaThree = indicator;
        chartSource.setSecondaryIndicator(indicator);
        stopAllPendingLoads();
        if (!candleSmaThree.isEmpty()) {
            chartSource.requestIndicators(candleSmaThree, indicatorList, false, new ListCallback() {
                @Override
                public void onSuccess(ArrayList list) {
                    OrderFormPresenter.getChartView(OrderFormPresenter.this).showSecondaryIndicator(OrderFormPresenter.getChartHistory(OrderFormPresenter.this), list, false);
                    int count = OrderFormPresenter.getChartView(OrderFormPresenter.this).getVisibleItemCount();
                    OrderFormPresenter.onSecondaryIndicatorLoaded(OrderFormPresenter.this, count);
                    OrderFormPresenter.getChartView(OrderFormPresenter.this).refreshChart();
                }
            });
        }
    }
}
