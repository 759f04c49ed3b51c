package app.trading.presenter;

import android.content.Context;
import android.os.Handler;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callback.ListCallback;
import app.callback.ListErrorCallback;
import app.callbacks2.ArrayListResultCallback6;
import app.callbacks2.DoubleCallback;
import app.chart.presenter.ChartIndicatorPresenter;
import com.github.mikephil.charting.components.ChartTradeOrder;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookResponse;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import currencies.data.CurrencyDataManager;
import favorites.FavoritesInteractor;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import settings.AppSettings;
import app.account.ui.MarketDataListener;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

// Presenter of the trading order form: chart tabs, order book stream, balances and prices.
public class OrderFormPresenter extends BasePresenter {
    private ArrayList chartHistory;
    private Timer refreshTimer;
    private ArrayList openOrders;
    private ArrayList openPositions;
    private Timer refreshTimer2;
    private TradingConstants.PriceAdjustment actionType;
    private ExchangeInfoItem exchangeInfo;
    private OrdersRepository.OrderBookListener orderBookCallback;
    private String baseCurrency = "";
    private String symbol = "";
    private double bidPrice = 0;
    private double askPrice = 0;
    private double triggerPrice = 0;
    private double trailingOffsetPrice = 0;
    private String priceSource = "LAST_PRICE";
    private String amountSource = "LAST_PRICE";
    private boolean active = false;
    private double callPrice = 0;
    private double amount = 0;
    private boolean confirmed = false;
    private boolean isLoading = false;
    private double currentPrice = 0;
    private double availableAmount = 0;
    private double lastPrice = 0;
    private boolean fetching = false;
    private double feeRate = 0;
    private double basePrice = 0;
    private double available = 0;
    private double stopPrice = 0;
    private double indexPrice = 0;
    private String quoteCurrency = "USD";
    private String orderType = "Limit";

    // ---- Number formatters ----
    DecimalFormat priceFormat;
    DecimalFormat amountFormat;
    DecimalFormat fiatFormat;
    DecimalFormat totalFormat;

    private int amountPrecision;
    private String chartSymbol;
    private double entryPrice;
    private boolean canPlace;
    boolean isDestroyed;
    private String marketType;
    boolean autoRefresh;
    private String lastOrderId;
    private boolean isPriceEnabled;
    private boolean hedgeMode;
    private boolean isAutoFill;

    // ---- Chart config ----
    private int chartDepth;
    private String chartType;
    private String activeSubTab;
    private String candleSmaOne;
    private String amountText;
    private String candleSmaThree;
    private boolean hasSmaOne;
    private boolean hasSmaTwo;
    private boolean reduceOnly;
    private int ordersPage;
    private int positionsPage;
    private boolean pendingRefresh;
    private boolean chartReadyFlag;
    private boolean confirmedFlag;
    private boolean chartReady;

    // ---- Core dependencies ----
    private MarketDataListener view;
    protected Context context;
    protected MainRDActivity activity;
    private OrdersInteractor tradeApi;
    private BillingController settingsStore;
    private ChartIndicatorPresenter chartSource;
    private OrdersInteractor2 accountApi;
    private CurrencyDataManager marketDataStore;
    private AppSettings balanceStore;
    private FavoritesInteractor userSession;

    private String exchange;
    private ArrayList leverageOptions;
    private ArrayList orderTypeKeys;
    private ArrayList orderTypeLabels;
    HashMap orderParams;
    private ArrayList historyItems;

    // Shows the selected chart or list tab.
    private void showSelectedTab() {
        // Nothing runs once the presenter is destroyed, so view calls never reach a torn-down
        // screen.
        if (isDestroyed) {
            return;
        }
        // Chart types are matched without regard to case. A type that matches no branch still
        // passes through selectChartTab at the end.
        if (chartType.equalsIgnoreCase("candle_stick")) {
            setupCandleChart();
            candleSmaOne = chartSource.getSmaOne();
            amountText = chartSource.getSmaTwo();
            candleSmaThree = chartSource.getSmaThree();
            // When reduceOnly is false, the three indicator names are emptied. updateSmaFlags then
            // hides both indicator rows, and applyChartData requests no indicators.
            if (reduceOnly) {
                candleSmaOne = chartSource.getSmaOne();
                amountText = chartSource.getSmaTwo();
                candleSmaThree = chartSource.getSmaThree();
            } else {
                candleSmaOne = "";
                amountText = "";
                candleSmaThree = "";
            }
            loadOrderLists(chartHistory);
            // Open order markers are requested only until chartReady is set, which happens the
            // first time loadOpenOrderMarkers runs.
            if (!chartReady) {
                loadOpenOrderMarkers();
            }
        } else if (chartType.equalsIgnoreCase("linear")) {
            setupLinearChart();
            if (reduceOnly) {
                candleSmaOne = chartSource.getSmaOne();
                amountText = chartSource.getSmaTwo();
                candleSmaThree = chartSource.getSmaThree();
            } else {
                candleSmaOne = "";
                amountText = "";
                candleSmaThree = "";
            }
            loadOrderLists(chartHistory);
            if (!chartReady) {
                loadOpenOrderMarkers();
            }
        } else if (chartType.equalsIgnoreCase("depth")) {
            showDepthChart();
        } else if (chartType.equalsIgnoreCase("orders")) {
            setupOrdersTab();
            view.showOrders(openOrders, ordersPage, activeSubTab, quoteCurrency, symbol);
        } else if (chartType.equalsIgnoreCase("positions")) {
            setupPositionsTab();
            view.showPositions(openPositions, positionsPage, activeSubTab, quoteCurrency, symbol);
        }
        view.selectChartTab(chartType, activeSubTab);
    }

    private boolean isIsolatedMargin(String s) {
        if (s != null) {
            s.equalsIgnoreCase("MARGIN");
            s.equalsIgnoreCase("MARGIN_ISO");
            s.equalsIgnoreCase("FUTURES");
        }
        return false;
    }

    static Timer getRefreshTimer(OrderFormPresenter presenter) {
        return presenter.refreshTimer;
    }

    // Fills the order type selector with localized labels and preselects the saved type.
    private void loadOrderTypes(String currency, String pair, String market) {
        ArrayList types = tradeApi.getOrderTypes(currency, pair, market);
        if (types != null) {
            orderTypeKeys.clear();
            orderTypeLabels.clear();
            for (String type : (ArrayList<String>) types) {
                orderTypeKeys.add(type);
            }
            for (String key : (ArrayList<String>) orderTypeKeys) {
                if (key.equalsIgnoreCase("Limit")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_limit_title).toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("Market")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_market_title).toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("StopLoss")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_stop_loss_title).toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("TakeProfit")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_take_profit_title).toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("SETTLE-POSITION")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_settle_position_title).toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_stop_limit_title).toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_take_profit_limit_title)
                            .toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("CondLimit")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_conditional_limit_title)
                            .toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("CondMarket")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_conditional_market_title)
                            .toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("TrailingStop")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_trailing_stop_title).toUpperCase());
                    continue;
                }
                // A key that matches none of these cases gets no label. The label list is then
                // shorter than the key list and its positions no longer line up with the keys.
                if (key.equalsIgnoreCase("OCO")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_oco_title).toUpperCase());
                }
            }
            String savedType = settingsStore.getSavedOrderType();
            // If the saved type is missing or not found, the first entry is preselected. The match
            // ignores case.
            int selected = 0;
            int index = 0;
            for (String key : (ArrayList<String>) orderTypeKeys) {
                if (key.equalsIgnoreCase(savedType)) {
                    selected = index;
                    break;
                }
                index++;
            }
            view.setOrderTypes(orderTypeLabels, selected);
            return;
        }
    }

    private boolean canTrade() {
        boolean contractPair = isContractPair();
        boolean featuresEnabled = false;
        if (exchangeInfo != null) {
            featuresEnabled = exchangeInfo.isCoinMargined() || exchangeInfo.isInverse();
        }
        return contractPair || featuresEnabled;
    }

    static double getAmount(OrderFormPresenter presenter) {
        return presenter.amount;
    }

    private void loadTradeHistory() {
        ArrayList trades = balanceStore.getTrades(quoteCurrency, symbol, marketType);
        view.showTrades(trades);
    }

    private void setChartLoading(boolean visible) {
        if (view != null) {
            view.showChartLoading(visible);
        }
    }

    static double getLastPrice(OrderFormPresenter presenter) {
        return presenter.lastPrice;
    }

    private void applyChartData(ArrayList chartSourceEntries) {
        view.setChartData(chartSourceEntries, chartType, true);
        // Volume data follows hasSmaOne, which updateSmaFlags sets from amountText. That means
        // updateSmaFlags must run before this method.
        if (hasSmaOne) {
            view.setVolumeData(chartSourceEntries, true);
            showLastVolume();
        }
        // The second indicator is requested only when hasSmaTwo is set. Each indicator is pushed
        // to the view in its own callback, so the two may arrive in either order.
        if (reduceOnly) {
            chartSource.requestIndicators(candleSmaOne, chartHistory, true, new ListCallback() {
                @Override
                public void onSuccess(ArrayList indicators) {
                    getChartView(OrderFormPresenter.this).setFirstIndicator(indicators, getPendingStatus(OrderFormPresenter.this), true);
                    refreshDisplay(OrderFormPresenter.this);
                }
            });
            if (hasSmaTwo) {
                chartSource.requestIndicators(candleSmaThree, chartHistory, false, new ListCallback() {
                    @Override
                    public void onSuccess(ArrayList indicators) {
                        getChartView(OrderFormPresenter.this).setSecondIndicator(getChartHistory(OrderFormPresenter.this), indicators, true);
                        reloadForm(OrderFormPresenter.this);
                    }
                });
            }
        }
    }

    static MarketDataListener getChartView(OrderFormPresenter presenter) {
        return presenter.view;
    }

    /**
     * Timers and state are reset before confirmed is set. Passing skip as true suppresses only the
     * view notification.
     */
    private void finishChartLoad(boolean skip) {
        resetAll();
        stopRefreshTimer();
        if (!skip) {
            view.onChartReady();
        }
        confirmed = true;
    }

    private void fetchTicker(final String pair) {
        if (this.isDestroyed) {
            return;
        }
        tradeApi.loadBalance(pair, quoteCurrency, new DoubleCallback() {
            @Override
            public void onResult(double value, GenericError error) {
                // Callbacks that arrive after the view is gone are ignored.
                if (getChartView(OrderFormPresenter.this) != null) {
                    // The value is reset to 0 first, so an error leaves 0 rather than an older
                    // balance.
                    setLastPriceValue(OrderFormPresenter.this, 0.0);
                    if (error == null) {
                        setLastPriceValue(OrderFormPresenter.this, value);
                    }
                    if (isSpotTypeFor(OrderFormPresenter.this, getExchangeName(OrderFormPresenter.this))) {
                        if (getTradingService(OrderFormPresenter.this).isOrderOpen(getFiatCurrency(OrderFormPresenter.this), getPair(OrderFormPresenter.this), getExchangeName(OrderFormPresenter.this))) {
                            String stripped = MarketFormatUtils.stripParenthetical(pair);
                            getChartView(OrderFormPresenter.this).showBalance(value, stripped);
                        }
                    } else if (isSpotTypeFor(OrderFormPresenter.this, getExchangeName(OrderFormPresenter.this))) {
                        if (getExchangeName(OrderFormPresenter.this).equalsIgnoreCase("FUT_COIN_M")) {
                            refreshAmounts(OrderFormPresenter.this);
                        }
                    } else {
                        getChartView(OrderFormPresenter.this).updatePrice(getBidPrice(OrderFormPresenter.this));
                    }
                    triggerSubmit(OrderFormPresenter.this);
                }
            }
        });
    }

    private void applyChartSettings() {
        boolean isFutures = MarketFormatUtils.isFuturesMarket(marketType);
        view.setupChart(chartType, activeSubTab, chartDepth, reduceOnly, isFutures);
    }

    static boolean isAutoRefreshEnabled(OrderFormPresenter presenter) {
        return presenter.confirmed;
    }

    private void updateSmaFlags() {
        // Null and empty names are treated the same: the indicator row is hidden and its flag is
        // cleared.
        if (amountText != null && !amountText.isEmpty()) {
            view.showSmaOne();
            hasSmaOne = true;
        } else {
            view.hideSmaOne();
            hasSmaOne = false;
        }
        if (candleSmaThree != null && !candleSmaThree.isEmpty()) {
            view.showSmaTwo();
            hasSmaTwo = true;
            return;
        }
        view.hideSmaTwo();
        hasSmaTwo = false;
    }

    static void setLastPriceValue(OrderFormPresenter presenter, double value) {
        presenter.availableAmount = value;
    }

    private void scheduleChartRefresh() {
        // The redraw is posted 250 ms later on the main looper, so it runs after the current
        // layout work has finished.
        new Handler(context.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getChartView(OrderFormPresenter.this).invalidateChart();
            }
        }, 250);
    }

    private void updatePercentages() {
        double cost = estimateCost(currentPrice, callPrice, entryPrice);
        String currency = quoteCurrency;
        view.showCost(cost, currency);

        // If an order is open for the pair, the figure stored through setLastPriceValue replaces
        // lastPrice as the balance.
        double balance = lastPrice;
        if (tradeApi.isOrderOpen(quoteCurrency, symbol, marketType)) {
            balance = availableAmount;
        }
        // The percentage stays 0 when the balance is zero or negative, which avoids dividing by
        // zero. A cost of 25 against a balance of 200 gives 12.5.
        float percent = 0.0f;
        if (balance > 0.0) {
            percent = (float) ((cost / balance) * 100.0);
        }
        // isPriceEnabled is false only while the view receives the new percent. A listener that
        // checks this flag can then ignore this programmatic change instead of treating it as user
        // input.
        isPriceEnabled = false;
        view.setAmountPercent(percent);
        isPriceEnabled = true;
        view.updateOrderSummary();
    }

    static void setAskPrice(OrderFormPresenter presenter, double value) {
        presenter.available = value;
    }

    private boolean isFuturesType() {
        // marketType must not be null here, unlike in isFuturesOrCoinM, which checks for null.
        return marketType.equalsIgnoreCase("FUTURES") || marketType.equalsIgnoreCase("FUT_COIN_M");
    }

    private void fetchLastPrice() {
        if (isDestroyed) return;
        isContractPair();
        // On futures markets with an open order for the pair, a zero balance with no label is
        // shown and no request is made.
        if (isFuturesOrCoinM(marketType) && tradeApi.isOrderOpen(quoteCurrency, symbol, marketType)) {
            view.showBalance(0.0, null);
            return;
        }
        final String marketKey;
        // Coin-margined and inverse pairs hold their balance in the settle currency, so that
        // currency is queried instead of the quote currency.
        if (exchangeInfo != null && (exchangeInfo.isCoinMargined() || exchangeInfo.isInverse())) {
            marketKey = exchangeInfo.getSettleCurrency();
        } else {
            marketKey = quoteCurrency;
        }
        tradeApi.loadBalance(marketKey, symbol, new DoubleCallback() {
            @Override
            public void onResult(double value, GenericError error) {
                // A failed balance request shows 0 instead of leaving the previous value on
                // screen.
                if (error == null) {
                    setLastPrice2(OrderFormPresenter.this, value);
                } else {
                    setLastPrice2(OrderFormPresenter.this, 0.0);
                }
                String error2 = getSettingsManager(OrderFormPresenter.this).getCurrencyLabel(marketKey);
                getChartView(OrderFormPresenter.this).showBalance(getLastPrice(OrderFormPresenter.this), error2);
            }
        });
    }

    static void setBidPrice(OrderFormPresenter presenter, double value) {
        presenter.basePrice = value;
    }

    private boolean isBestBidOfferEnabled() {
        // Only the string "true", in any case, enables best bid and offer. The stored value is
        // cast to String, so any other object type fails the cast.
        return orderParams.containsKey("BEST_BID_OFFER") &&
                ((String) orderParams.get("BEST_BID_OFFER")).equalsIgnoreCase("true");
    }

    private boolean isTimerRunning() {
        // A non-null timer counts as running. stopRefreshTimer is expected to clear the field.
        return refreshTimer != null;
    }

    static void setTradeHistory(OrderFormPresenter presenter, ArrayList value) {
        presenter.chartHistory = value;
    }

    private boolean isFuturesOrCoinM(String marketType) {
        return marketType != null &&
                (marketType.equalsIgnoreCase("FUTURES") ||
                        marketType.equalsIgnoreCase("FUT_COIN_M"));
    }

    private void loadOpenOrders(final boolean refreshChart) {
        // The exchange is captured when the request starts. The callback compares it against the
        // current value and discards answers for a previous selection.
        final String requestedExchange = this.exchange;
        chartSource.loadOrders(quoteCurrency, symbol, requestedExchange, marketType, new ListErrorCallback() {
            @Override
            public void onError(ArrayList orders, GenericError error) {
                // Ignore results that arrive after the exchange has changed
                if (!requestedExchange.equalsIgnoreCase(getSymbolCode(OrderFormPresenter.this))) {
                    return;
                }
                setTradeHistory(OrderFormPresenter.this, orders);
                getWalletManager(OrderFormPresenter.this).notifyDataChanged();
                if (refreshChart) {
                    setHistory(OrderFormPresenter.this, orders);
                } else {
                    refreshPrices(OrderFormPresenter.this);
                    refreshChart(OrderFormPresenter.this);
                }
            }
        });
    }

    static void setHasCandles(OrderFormPresenter presenter, boolean value) {
        presenter.canPlace = value;
    }

    private boolean isContractPair() {
        // FUT_COIN_M is always a contract pair. Other markets qualify only through the
        // coin-margined or inverse flags of the exchange info.
        if (marketType.equalsIgnoreCase("FUT_COIN_M")) {
            return true;
        }
        isFuturesOrCoinM(marketType);
        return exchangeInfo != null && (exchangeInfo.isCoinMargined() || exchangeInfo.isInverse());
    }

    // Loads the open orders and marks their prices on the chart.
    private void loadOpenOrderMarkers() {
        // chartReady is set before any early return. After the first call, showSelectedTab will
        // not request the markers again even if this call does nothing.
        this.chartReady = true;
        if (!this.isDestroyed) {
            if (!this.confirmedFlag) {
                if (this.quoteCurrency != null && !this.quoteCurrency.isEmpty() && this.symbol != null && !this.symbol.isEmpty()) {
                    // confirmedFlag acts as an in-flight guard so only one marker request runs at
                    // a time. The callback clears it whether the request succeeds, fails or is
                    // ignored.
                    this.confirmedFlag = true;
                    // Marker entries are cleared before the request and appended in the callback.
                    // Running two requests at once would mix their entries, which is why the guard
                    // above exists.
                    this.historyItems.clear();
                    tradeApi.loadOpenOrdersWithState(this.quoteCurrency, this.symbol, false, new ArrayListResultCallback6() {
                        @Override
                        public void onResult(ArrayList orders, GenericError error) {
                            if (getChartView(OrderFormPresenter.this) != null && !OrderFormPresenter.this.loading) {
                                if (error == null && orders != null) {
                                    for (OpenOrderResponse order : (ArrayList<OpenOrderResponse>) orders) {
                                        // Orders with no type count as buys. Any type containing
                                        // "buy" or "bid" marks a buy, and everything else marks a
                                        // sell.
                                        String type = "buy";
                                        if (order.getOrderType() != null) {
                                            type = order.getOrderType().toLowerCase();
                                        }
                                        boolean isBuy = type.contains("buy") || type.contains("bid");
                                        double price = order.getLimit();
                                        // A positive stop price takes precedence over the limit,
                                        // so conditional orders are drawn at their trigger level.
                                        if (order.getStopPrice() > 0.0) {
                                            price = order.getStopPrice();
                                        }
                                        ChartTradeOrder chartOrder = new ChartTradeOrder(price, isBuy, 0);
                                        getTradeHistory(OrderFormPresenter.this).add(chartOrder);
                                    }
                                }
                                getChartView(OrderFormPresenter.this).showOpenOrderMarkers(getTradeHistory(OrderFormPresenter.this));
                            }
                            // This runs even when the view is gone or loading, so the guard never
                            // stays set.
                            setConfirmedFlag(OrderFormPresenter.this, false);
                        }
                    });
                }
            }
        }
    }

    static void setCallPrice(OrderFormPresenter presenter, double value) {
        presenter.callPrice = value;
    }

    private void startDepthStream() {
        if (!isDestroyed) {
            // The key is the two strings joined with nothing between them, so lastOrderId must not
            // be null when equalsIgnoreCase is called on it.
            String currentId = symbol + quoteCurrency;
            // A new subscription is skipped when the pair key is unchanged and a listener exists.
            // Without this check, each call would resubscribe the same stream.
            if (lastOrderId.equalsIgnoreCase(currentId) && orderBookCallback != null) {
                return;
            }
            // The previous subscription is cancelled before lastOrderId and the listener are
            // replaced. This keeps two order book streams from feeding the same view.
            cancelOrderSubscription();
            lastOrderId = currentId;
            orderBookCallback = new OrdersRepository.OrderBookListener() {
                @Override
                public void onOrderBook(OrderBookResponse response, GenericError error) {
                    // Order book updates are reposted to the main looper before they touch the
                    // view. The view calls in the listener therefore always run on the UI thread.
                    Handler finalHandler = new Handler(context.getMainLooper());
                    finalHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Updates that arrive after destroy, after the listener is cleared, or
                            // with an empty status text are dropped. This stops a late stream
                            // callback from drawing on a stale screen.
                            if (response != null && getOrderBookCallback(OrderFormPresenter.this) != null && !getStatusText(OrderFormPresenter.this).isEmpty() && !isDestroyed) {
                                if (getOrderStatus(OrderFormPresenter.this).equalsIgnoreCase("orderbook")) {
                                    OrderFormPresenter.this.view.showOrderBook(response);
                                } else if (getOrderStatus(OrderFormPresenter.this).equalsIgnoreCase("open_trades")) {
                                    ArrayList askList = new ArrayList();
                                    ArrayList bidList = new ArrayList();
                                    int askCount = response.getAsks() != null ? response.getAsks().size() : 0;
                                    int bidCount = response.getBids() != null ? response.getBids().size() : 0;
                                    int maxRows = getMaxRows();
                                    // Rows are capped by the shorter of the two sides and the
                                    // display limit, so the bid and ask columns always pair up.
                                    // With 50 asks, 30 bids and a limit of 20, each side gets 20
                                    // rows.
                                    int rowCount = Math.min(Math.min(maxRows, askCount), bidCount);
                                    if (response.getAsks() != null) {
                                        for (int i = 0; i < rowCount; i++) {
                                            askList.add(response.getAsks().get(i));
                                        }
                                    }
                                    // Bids are taken from the end of the list
                                    if (response.getBids() != null) {
                                        for (int i = 0; i < rowCount; i++) {
                                            // The bid loop reads from bidCount - 1 downward, so it
                                            // relies on rowCount never exceeding bidCount. The min
                                            // above keeps the index in range.
                                            bidList.add(response.getBids().get(bidCount - i - 1));
                                        }
                                    }
                                    getChartView(OrderFormPresenter.this).showOpenTrades(bidList, askList, getFiatCurrency(OrderFormPresenter.this), getPair(OrderFormPresenter.this), getOrderTypeIndex(OrderFormPresenter.this), getAmountPrecision(OrderFormPresenter.this));
                                }
                            }
                        }
                    });
                }
            };
            tradeApi.subscribeOrderBook(quoteCurrency, symbol, orderBookCallback);
        }
    }

    static void setLastPrice(OrderFormPresenter presenter, double value) {
        presenter.indexPrice = value;
    }

    private void refreshChartLabels() {
        // The market summary takes priority when one exists. The favorite item is used only as a
        // fallback, and the order type is applied either way.
        if (settingsStore.getMarketSummary(marketType) != null) {
            applyMarketSummary();
        } else {
            applyFavoriteItem();
        }
        applyOrderType(orderType);
    }
}
