package app.trading.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.BooleanCallback;
import app.callbacks2.DoubleCallback;
import callbacks.ListCallback;
import callbacks.TickerCallback;
import com.github.mikephil.charting.components.ChartTradeOrder;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.favorites.domain.model.FavoriteItem;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import currencies.data.CurrencyDataManager;
import favorites.FavoritesInteractor;
import history.OrderHistoryInteractor;
import listing.OrderListCallback;
import app.chart.service.OrdersInteractor;
import orders.PositionsInteractor;
import preferences.AppSettings;
import app.account.ui.TradingCallback;
import app.util.MarketFormatUtils;
import utils.SymbolMappings;
import app.util.TimeInForceList;
import utils.TradeOptions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

/**
 * Presenter for the trading screen: market selection, ticker and order book
 * updates, open orders on the chart and the state of the order form.
 */
public class BuyPresenter extends BasePresenter {
    private ArrayList loadedOrders;
    private ArrayList orderFilterLabels;
    private ArrayList openFilterLabels;
    private CountDownTimer countDownTimer;
    private Timer refreshTimer;
    private TradeOptions.Mode selectedMode;
    private ExchangeInfoItem exchangeInfo;
    private OrdersRepository.OrderBookListener orderBookListener;
    private String symbol = "";
    private String pair = "";
    private double orderPrice = 0.0;
    private double orderAmount = 0.0;
    private double orderTotal = 0.0;
    private double triggerPrice = 0.0;
    private double stopPrice = 0.0;
    private double takeProfitPrice = 0.0;
    private double stopLossPrice = 0.0;
    private String priceSource = "LAST_PRICE";
    private boolean priceLocked = false;
    private double limitPrice = 0.0;
    private double stopLimitPrice = 0.0;
    private boolean loadRetried = false;
    private boolean symbolSwitching = false;
    private double estimatedCost = 0.0;
    private double estimatedFee = 0.0;
    private double marginBalance = 0.0;
    private boolean marketLoaded = false;
    private double lastPrice = 0.0;
    private double bidPrice = 0.0;
    private double askPrice = 0.0;
    private double markPrice = 0.0;
    private double indexPrice = 0.0;
    private String quoteCurrency = "USD";
    private String orderType = "Limit";
    private String triggerPriceType = "LAST_PRICE";
    private String orderMode = "NORMAL";
    DecimalFormat leverageFormat;
    DecimalFormat amountFormat;
    DecimalFormat totalFormat;
    DecimalFormat fiatFormat;
    DecimalFormat priceFormat;
    DecimalFormat percentFormat;
    private int priceDecimals;
    private int amountDecimals;
    private String triggerOption;
    private double leverage;
    private String positionMode;
    private String marginMode;
    private boolean leverageLoaded;
    boolean paused;
    private String marketType;
    boolean decimalsDirty;
    String fiatSymbol;
    private String orderBookKey;
    private boolean compactNumbers;
    private int selectedPercent;
    private boolean amountFromDefault;
    private boolean defaultAmountApplied;
    private boolean defaultPriceApplied;
    private String chartMode;
    private String buySortKey;
    private String sortKey;
    private String sellSortKey;
    private boolean confirmPending;
    private boolean marginModeLoaded;
    private boolean positionsLoaded;
    private boolean amountEdited;
    private boolean viewReady;
    private boolean fetchingOpenOrders;
    private boolean openOrdersRequested;
    private TradingCallback view;
    protected Context context;
    protected MainRDActivity activity;
    private OrdersInteractor tradeService;
    private BillingController settings;
    private OrderHistoryInteractor historyInteractor;
    private PositionsInteractor positionsInteractor;
    private CurrencyDataManager currencyManager;
    private AppSettings appSettings;
    private FavoritesInteractor favoritesInteractor;
    private String ordersRequestId;
    private ArrayList orderTypes;
    private ArrayList timeInForceOptions;
    private ArrayList triggerTypes;
    private ArrayList marginModes;
    private ArrayList marketTypes;
    private ArrayList positionModes;
    private ArrayList percentOptions;
    private ArrayList triggerOptions;
    private ArrayList leverageOptions;
    HashMap orderParams;
    private ArrayList chartOrders;

    private void loadMarginBalance() {
        if (paused) {
            return;
        }
        // The result is not used; the contract check is repeated below through exchangeInfo.
        usesContracts();
        // For futures markets with no balance available, zero is shown with no currency symbol and
        // no request is made.
        if (isFuturesType(marketType) && tradeService.isBalanceUnavailable(quoteCurrency, pair, marketType)) {
            view.showMarginBalance(0.0, null);
            return;
        }
        String currency = quoteCurrency;
        ExchangeInfoItem info = exchangeInfo;
        // Inverse and quanto contracts are margined in their settle currency
        if (info != null && (info.isInverseContract() || exchangeInfo.isQuantoContract())) {
            currency = exchangeInfo.getSettleCurrency();
        }
        String balanceCurrency = currency;
        tradeService.fetchMarginBalance(currency, pair, new DoubleCallback() {
            @Override
            public void onResult(double value, GenericError error) {
                if (error == null) {
                    // On error the balance falls back to zero, but the view is still updated and
                    // the default amount is still tried.
                    marginBalance = value;
                } else {
                    marginBalance = 0.0;
                }
                String currencySymbol = settingsOf(BuyPresenter.this).getCurrencySymbol(balanceCurrency);
                viewOf(BuyPresenter.this).showMarginBalance(marginBalanceOf(BuyPresenter.this), currencySymbol);
                // The default amount may depend on the margin balance, so it is tried again once
                // the balance is known.
                applyDefaultAmount();
            }
        });
    }

    private boolean isSpotOrMargin() {
        return marketType.equalsIgnoreCase("EXCHANGE") || marketType.equalsIgnoreCase("MARGIN") || marketType.equalsIgnoreCase("MARGIN_ISO");
    }

    private boolean isFuturesType(String type) {
        return type != null && (type.equalsIgnoreCase("FUTURES") || type.equalsIgnoreCase("FUT_COIN_M"));
    }

    private boolean usesContracts() {
        // Coin-margined futures always count in contracts; other markets do only when the exchange
        // info marks the market as inverse or quanto.
        boolean coinMargined = marketType.equalsIgnoreCase("FUT_COIN_M");
        boolean contracts = true;
        if (!coinMargined) {
            isFuturesType(marketType);
            ExchangeInfoItem info = exchangeInfo;
            if (info == null || !info.isInverseContract() && !exchangeInfo.isQuantoContract()) {
                contracts = false;
            }
        }
        return contracts;
    }

    private void loadOrderHistory(boolean showList) {
        String requestId = ordersRequestId;
        historyInteractor.loadOrders(quoteCurrency, pair, requestId, marketType, new OrderListCallback() {
            @Override
            public void onResult(ArrayList list, GenericError error) {
                // Ignore responses for a request that has since been replaced
                if (requestId.equalsIgnoreCase(ordersRequestIdOf(BuyPresenter.this))) {
                    setLoadedOrdersOf(BuyPresenter.this, list);
                    historyInteractor.finishLoading();
                    if (showList) {
                        showOrdersOf(BuyPresenter.this, list);
                    } else {
                        updateHistoryView();
                        updateOrderLists();
                    }
                }
            }
        });
    }

    private void loadChartOpenOrders() {
        // The request is recorded even when it returns early, so it can be served once updates
        // resume.
        openOrdersRequested = true;
        if (paused) {
            return;
        }
        // Only one open-order fetch runs at a time; the flag is cleared in the callback whether or
        // not the view is still attached.
        if (fetchingOpenOrders) {
            return;
        }
        String currency = quoteCurrency;
        if (currency != null && !currency.isEmpty()) {
            String market = pair;
            if (market != null && !market.isEmpty()) {
                fetchingOpenOrders = true;
                // The chart list is cleared when a fetch starts, so orders from the previous fetch
                // or market do not stay on the chart.
                chartOrders.clear();
                tradeService.loadOpenOrders(quoteCurrency, pair, false, new ListCallback() {
                    @Override
                    public void onResult(ArrayList list, GenericError error) {
                        if (viewOf(BuyPresenter.this) != null && !BuyPresenter.this.detached) {
                            if (error == null && list != null) {
                                for (OpenOrderResponse response : (ArrayList<OpenOrderResponse>) list) {
                                    String side;
                                    if (response.getSide() != null) {
                                        side = response.getSide().toLowerCase();
                                    } else {
                                        // An order with no side is drawn as a buy.
                                        side = "buy";
                                    }
                                    boolean isBuy = side.contains("buy") || side.contains("bid");
                                    double price = response.getPrice();
                                    // A stop order is drawn at its stop price instead of its limit
                                    // price.
                                    if (response.getStopPrice() > 0.0) {
                                        price = response.getStopPrice();
                                    }
                                    ChartTradeOrder order = new ChartTradeOrder(price, isBuy, 0);
                                    chartOrders.add(order);
                                }
                            }
                            viewOf(BuyPresenter.this).showChartOrders(chartOrders);
                        }
                        fetchingOpenOrders = false;
                    }
                });
            }
        }
    }

    /**
     * A selected summary takes priority over a selected favorite. The order type is applied again
     * after the market is chosen.
     */
    private void loadSelectedMarket() {
        if (settings.getSelectedSummary(marketType) != null) {
            loadSummaryMarket();
        } else {
            loadFavoriteMarket();
        }
        applyOrderType(orderType);
    }

    private void subscribeOrderBook() {
        if (paused) {
            return;
        }
        String key = pair + quoteCurrency;
        // The key joins pair and quote currency, so one subscription is kept per market and a
        // repeated call for the same market only resubscribes if no listener is registered.
        if (orderBookKey.equalsIgnoreCase(key) && orderBookListener != null) {
            return;
        }
        // The previous subscription is stopped before the key changes, so updates from the old
        // market are not shown on the new one.
        stopOrderBookUpdates();
        orderBookKey = key;
        OrdersRepository.OrderBookListener listener = (orderBookListener = new OrdersRepository.OrderBookListener() {
            @Override
            public void onOrderBook(OrderBookResponse response, GenericError error) {
                // Order book callbacks are posted to the main looper because the view is only
                // touched from there; every check below runs again at delivery time, after a pause
                // or a market switch may have happened.
                new Handler(BuyPresenter.this.context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A null listener or an empty pair means updates were stopped or the
                        // market was cleared after this post was queued, so the update is dropped.
                        if (response != null && orderBookListenerOf(BuyPresenter.this) != null && !pairOf(BuyPresenter.this).isEmpty()) {
                            BuyPresenter presenter = BuyPresenter.this;
                            if (presenter.paused) {
                                return;
                            }
                            if (depthTabOf(presenter).equalsIgnoreCase("orderbook")) {
                                viewOf(BuyPresenter.this).showOrderBook(response);
                            } else if (depthTabOf(BuyPresenter.this).equalsIgnoreCase("open_trades")) {
                                ArrayList bidRows = new ArrayList<>();
                                ArrayList askRows = new ArrayList<>();
                                ArrayList bids = response.getBids();
                                int askIndex = 0;
                                int bidCount = bids != null ? response.getBids().size() : 0;
                                int size;
                                if (response.getAsks() != null) {
                                    size = response.getAsks().size();
                                } else {
                                    size = 0;
                                }
                                // Both sides are cut to the same row count, the smallest of the
                                // configured rows, the bid count and the ask count. For example,
                                // 20 rows with 15 bids and 8 asks shows 8 of each.
                                int min = Math.min(Math.min(orderBookRows(), bidCount), size);
                                if (response.getBids() != null) {
                                    for (int bidIndex = 0; bidIndex < min; bidIndex++) {
                                        bidRows.add((OrderBookItem) response.getBids().get(bidIndex));
                                    }
                                }
                                // Asks are taken from the end of the list, in reverse order
                                if (response.getAsks() != null) {
                                    for (; askIndex < min; askIndex++) {
                                        // With 8 asks and min 3, this reads indexes 7, 6 and 5, so
                                        // the last entries of the ask list come first.
                                        askRows.add((OrderBookItem) response.getAsks().get(size - askIndex - 1));
                                    }
                                }
                                viewOf(BuyPresenter.this).showOrderBookRows(askRows, bidRows, quoteCurrencyOf(BuyPresenter.this), marketOf(BuyPresenter.this), priceDecimalsOf(BuyPresenter.this), amountDecimals);
                            }
                        }
                    }
                });
            }
        });
        tradeService.addOrderBookListener(quoteCurrency, pair, listener);
    }

    private void loadFavoriteMarket() {
        FavoriteItem item = settings.getSelectedFavorite(marketType);
        if (item != null) {
            String currency = item.getQuoteCurrency();
            String market = item.getMarket();
            String marketName = item.getMarketName();
            exchangeInfo = tradeService.getExchangeInfo(currency, market, marketType);
            selectMarket(currency, market, marketName);
        }
    }

    private void loadTicker() {
        loadTickerFor(pair);
    }

    private void updateFavoriteState() {
        ExchangeInfoItem info = exchangeInfo;
        if (info != null) {
            boolean favorite = favoritesInteractor.isFavorite(info, marketType);
            exchangeInfo.setFavorite(favorite);
            view.setFavoriteChecked(favorite);
        }
    }

    private void loadSummaryMarket() {
        MarketSummaryItem item = settings.getSelectedSummary(marketType);
        if (item != null) {
            String currency = item.getQuoteCurrency();
            String market = item.getMarket();
            ExchangeInfoItem info = tradeService.getExchangeInfo(currency, market, marketType);
            exchangeInfo = info;
            selectMarket(currency, market, info != null ? info.getMarketName() : "");
        }
    }

    private void loadTickerFor(String market) {
        tradeService.loadTicker(quoteCurrency, market, true, marketType, new TickerCallback() {
            @Override
            public void onResult(TickerResponse response, GenericError error) {
                if (viewOf(BuyPresenter.this) != null) {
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
                        last = response.getLast();
                        mark = response.getMarkPrice();
                        index = response.getIndexPrice();
                        // A NaN in any of the five ticker fields drops the whole update, so stored
                        // prices are never partly replaced.
                        if (Double.isNaN(bid) && !Double.isInfinite(bid)) {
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
                        setBidPriceOf(BuyPresenter.this, bid);
                        setAskPriceOf(BuyPresenter.this, ask);
                        lastPrice = last;
                        markPrice = mark;
                        indexPrice = index;
                        BuyPresenter presenter = BuyPresenter.this;
                        // The default price is only applied once per market; applyDefaultPrice
                        // sets its own flag.
                        applyDefaultPrice(lastPriceOf(presenter), askPrice, bidPrice);
                    } else {
                        last = 0.0;
                        bid = 0.0;
                        ask = 0.0;
                        mark = 0.0;
                        index = 0.0;
                    }
                    // In market mode, or when the price follows the market, the limit price is
                    // rewritten from the ask on every tick.
                    boolean followsPrice = followsMarketPrice();
                    if (orderTypeOf(BuyPresenter.this).equalsIgnoreCase("Market") || followsPrice) {
                        // The ask is scaled to 10 places and then formatted with the market's
                        // price format; the formatted text is parsed back, so the stored limit
                        // price has the same precision the user sees.
                        BigDecimal decimal = new BigDecimal(askPrice).setScale(10, RoundingMode.HALF_DOWN);
                        String text = BuyPresenter.this.priceFormat.format(decimal);
                        setLimitPriceOf(BuyPresenter.this, Double.valueOf(text));
                        viewOf(BuyPresenter.this).setPrice(limitPrice);
                        BuyPresenter.this.setPriceText(text);
                    }
                    showTickerValuesOf(BuyPresenter.this, last, bid, ask, mark, index);
                    if (autoRefreshOf(BuyPresenter.this)) {
                        refreshOrdersOf(BuyPresenter.this);
                    }
                }
            }
        });
    }

    private void refreshBuyList() {
        showBuyList(-1);
    }

    private void showBuyList(int selection) {
        // The buy list is only shown after orders have been loaded once for this market.
        if (loadedOrders != null) {
            ArrayList list = historyInteractor.getOrders(true, buySortKey);
            if (list != null) {
                view.showBuyOrders(list, selection);
            }
        }
    }

    /**
     * Switches the view to the current market, or reports it as unavailable. The market counts as
     * available when exchange info is loaded, or else when the trade service reports it.
     */
    private void applyMarket(String market, boolean notify) {
        boolean available;
        if (exchangeInfo != null) {
            available = true;
        } else {
            available = false;
        }
        if (!available) {
            available = tradeService.isMarketAvailable(quoteCurrency, market);
        }
        symbolSwitching = false;
        TradingCallback view = this.view;
        if (view != null) {
            if (!available) {
                // The unavailable handler runs only while no retry is pending; marketLoaded is
                // cleared either way.
                if (!loadRetried) {
                    handleMarketUnavailable(notify);
                }
                marketLoaded = false;
                return;
            }
            // A successful load resets the retry flag, so a later failure is reported again.
            loadRetried = false;
            view.hideMarketError();
            this.view.clearPrice();
            this.view.showMarket(quoteCurrency, pair, exchangeInfo);
            String symbolName = pair;
            if (SymbolMappings.VALUES.length > 0) {
                symbolName = MarketFormatUtils.toDisplaySymbol(symbolName);
            }
            // The quote currency is removed from the display symbol only when it is a suffix, and
            // XBT is shown as BTC before the base asset is taken.
            String baseAsset = MarketFormatUtils.toBaseAsset((symbolName.endsWith(quoteCurrency) ? symbolName.replace(quoteCurrency, "") : symbolName).replace("XBT", "BTC"));
            String assetName = settings.getAssetName(baseAsset);
            this.view.showAssetInfo(exchangeInfo, baseAsset, assetName);
            if (hasPositions()) {
                loadPositions();
            }
            loadMarketData(quoteCurrency, pair, marketType);
            if (marketType.equalsIgnoreCase("MARGIN_ISO")) {
                this.view.disableMarginOptions();
                this.view.showMarginLoading();
                tradeService.loadIsolatedMarginStatus(quoteCurrency, pair, new BooleanCallback() {
                    @Override
                    public void onResult(boolean enabled) {
                        viewOf(BuyPresenter.this).hideMarginLoading();
                        if (enabled) {
                            viewOf(BuyPresenter.this).enableMarginOptions();
                        } else {
                            viewOf(BuyPresenter.this).disableMarginOptions();
                        }
                    }
                });
            }
            // Decimals are marked stale so the next ticker refreshes them against the new market's
            // last price.
            decimalsDirty = true;
            positionsLoaded = false;
            startUpdates();
            if (settings.isChartOrdersEnabled() && chartMode.equalsIgnoreCase("candle_stick")) {
                loadChartOpenOrders();
            }
            if (chartMode.equalsIgnoreCase("depth")) {
                subscribeOrderBook();
            }
            loadBalances(pair);
            if (supportsMarginBalance(marketType)) {
                loadMarginBalance();
            }
            marketLoaded = true;
            this.view.onMarketReady();
            // If a margin balance is already known from before, the default amount is tried now
            // instead of waiting for the balance callback.
            if (marginBalance > 0.0) {
                applyDefaultAmount();
            }
        }
    }

    private void resetOrderOptions() {
        orderParams.clear();
        orderParams.put("POST_ONLY", "false");
        TradingCallback view = this.view;
        int fallback = 0;
        view.setPostOnly(false);
        orderParams.put("REDUCE_ONLY", "false");
        this.view.setReduceOnly(false);
        this.view.setCloseOnly(false);
        orderParams.put("ORDER_EXECUTION", "GTC");
        String[] values = TimeInForceList.VALUES;
        int length = values.length;
        int index = 0;
        // Finds the position of GTC in the time-in-force list; if GTC is absent the index ends up
        // equal to the list length.
        for (int i = 0; i < length && !values[i].equalsIgnoreCase("GTC"); i++) {
            index++;
        }
        int selection = index <= TimeInForceList.VALUES.length ? index : fallback;
        this.view.selectTimeInForce(selection);
        // The trigger type setting is only sent with futures orders.
        if (isFuturesType(marketType)) {
            String triggerType = settings.getTriggerType();
            orderParams.put("TRIGGER_TYPE", triggerType);
        }
    }

    private void initFilterLabels() {
        (orderFilterLabels = new ArrayList<>()).add(context.getString(com.zalvelio.forbittrex.R.string.open));
        orderFilterLabels.add(context.getString(com.zalvelio.forbittrex.R.string.closed));
        (openFilterLabels = new ArrayList<>()).add(context.getString(com.zalvelio.forbittrex.R.string.open));
    }

    private void selectLeverageOption(double value) {
        if (leverageOptions != null) {
            // A leverage of zero stands for cross margin
            String label = value == 0.0 ? "CR." : leverageFormat.format(new BigDecimal(value).setScale(2, RoundingMode.HALF_DOWN)) + "x";
            int index = 0;
            for (String option : (ArrayList<String>) leverageOptions) {
                if (option.equalsIgnoreCase(label)) {
                    view.selectLeverage(index);
                    return;
                }
                index++;
            }
        }
    }

    private void showTickerValues(double last, double bid, double ask, double mark, double index) {
        try {
            boolean compact;
            // Compact numbers are used only when full precision is turned off in the settings.
            if (compactNumbers && !settings.isFullPrecision()) {
                compact = true;
            } else {
                compact = false;
            }
            // Decimals are only recomputed for market types whose decimals depend on price, and
            // only once after each market change.
            if (decimalsDirty && tradeService.hasDynamicDecimals(marketType)) {
                priceDecimals = tradeService.getPriceDecimals(quoteCurrency, pair, last, marketType);
                amountDecimals = tradeService.getAmountDecimals(quoteCurrency, pair, last, marketType);
                decimalsDirty = false;
            }
            double rate = currencyManager.getRate(quoteCurrency, "USD");
            String bidFiat;
            String askFiat;
            String lastFiat;
            // Fiat values are shown only when a USD rate is known. For example, a last price of
            // 0.05 at a rate of 40000 gives 2000 in the fiat format; zero or negative prices show
            // no fiat text.
            if (rate > 0.0) {
                lastFiat = last > 0.0 ? fiatFormat.format(new BigDecimal(last * rate).setScale(10, RoundingMode.HALF_DOWN)) + " " + fiatSymbol : "";
                bidFiat = bid > 0.0 ? fiatFormat.format(new BigDecimal(bid * rate).setScale(10, RoundingMode.HALF_DOWN)) + " " + fiatSymbol : "";
                askFiat = ask > 0.0 ? fiatFormat.format(new BigDecimal(rate * ask).setScale(10, RoundingMode.HALF_DOWN)) + " " + fiatSymbol : "";
            } else {
                lastFiat = "";
                askFiat = "";
                bidFiat = "";
            }
            view.showLastPrice(last, priceDecimals, compact, lastFiat);
            view.showBidPrice(bid, priceDecimals, compact, bidFiat);
            view.showAskPrice(ask, priceDecimals, compact, askFiat);
            // Mark and index prices are only shown for derivatives markets.
            if (MarketFormatUtils.isDerivativesMarket(marketType)) {
                view.showMarkPrice(mark, priceDecimals, compact);
                view.showIndexPrice(index, priceDecimals, compact);
            }
        } catch (NumberFormatException e) {}
    }

    private void resetOrderInputs() {
        estimatedCost = 0.0;
        estimatedFee = 0.0;
        orderPrice = 0.0;
        orderAmount = 0.0;
        orderTotal = 0.0;
        triggerPrice = 0.0;
        stopPrice = 0.0;
        takeProfitPrice = 0.0;
        stopLossPrice = 0.0;
        limitPrice = 0.0;
        stopLimitPrice = 0.0;
        selectedPercent = 0;
        amountEdited = false;
        view.resetTotal(fiatSymbol);
        String currency = quoteCurrency;
        view.showAvailable(0.0, currency);
        clearTakeProfitStopLoss();
    }

    private void updateAmountUnit() {
        String displaySymbol = MarketFormatUtils.toDisplaySymbol(pair);
        // A unit from the trade service takes priority; otherwise contract markets show the
        // contracts label and other markets show the display symbol.
        String defaultUnit = usesContracts() ? context.getString(com.zalvelio.forbittrex.R.string.contracts_short).toUpperCase() : displaySymbol;
        String unit = tradeService.getAmountUnit(quoteCurrency, pair, marketType, true);
        String label = unit != null && !unit.isEmpty() ? unit : defaultUnit;
        view.setAmountUnit(label);
        view.setQuoteUnit(quoteCurrency);
    }

    private void clearTakeProfitStopLoss() {
        takeProfitPrice = 0.0;
        view.showTakeProfit(0.0, 0);
        orderParams.remove("TP_PRICE");
        stopLossPrice = 0.0;
        view.showStopLoss(0.0, 0);
        orderParams.remove("SL_PRICE");
    }

    /**
     * Applies the configured default amount once per market. For futures it needs both a leverage
     * and a limit price.
     */
    private void applyDefaultAmount() {
        if (!defaultAmountApplied) {
            defaultAmountApplied = true;
            amountFromDefault = true;
            double defaultAmount = settings.getDefaultAmount();
            if (isFuturesType(marketType)) {
                if (leverage > 0.0 && limitPrice > 0.0) {
                    setFuturesAmount(defaultAmount, true);
                } else if (!leverageLoaded) {
                    // Try again once the leverage is known
                    defaultAmountApplied = false;
                }
            } else {
                setSpotAmount(defaultAmount, true);
            }
        }
    }

    /**
     * Chooses the default price from the configured source: last, ask or bid. Any other source
     * gives zero, and no price is set. With no source configured, no price is set at all.
     */
    private void applyDefaultPrice(double price, double ask, double bid) {
        if (!defaultPriceApplied) {
            defaultPriceApplied = true;
            String source = settings.getDefaultPriceSource();
            if (source != null) {
                if (!source.equalsIgnoreCase("last")) {
                    if (source.equalsIgnoreCase("ask")) {
                        price = ask;
                    } else if (source.equalsIgnoreCase("bid")) {
                        price = bid;
                    } else {
                        price = 0.0;
                    }
                }
                if (price > 0.0) {
                    setPriceValue(price);
                }
            }
            // If the default amount was already tried before a price was known, it is tried again
            // now that a price may be set.
            if (defaultAmountApplied) {
                applyDefaultAmount();
            }
        }
    }

    /**
     * Clears all values tied to one market, so nothing from the previous market is carried into
     * orders on the next one.
     */
    private void resetMarketState() {
        orderPrice = 0.0;
        orderAmount = 0.0;
        orderTotal = 0.0;
        triggerPrice = 0.0;
        stopPrice = 0.0;
        takeProfitPrice = 0.0;
        stopLossPrice = 0.0;
        limitPrice = 0.0;
        stopLimitPrice = 0.0;
        estimatedCost = 0.0;
        estimatedFee = 0.0;
        priceDecimals = 0;
        amountDecimals = 0;
        triggerOption = "NONE";
        orderParams.remove("TRIGGER_PRICE");
        orderParams.remove("STOP_PRICE");
        orderParams.remove("BEST_BID_OFFER");
        view.setTriggerVisible(false);
        leverageOptions.clear();
        leverage = 0.0;
        leverageLoaded = false;
        // Clearing these flags lets the next market apply its default price and amount again.
        defaultAmountApplied = false;
        defaultPriceApplied = false;
        openOrdersRequested = false;
        chartOrders.clear();
        triggerOptions.clear();
        // The trigger list always keeps NONE as its first entry, matching triggerOption.
        triggerOptions.add("NONE");
        view.setTriggerOptions(triggerOptions, 0);
        // The leverage label starts at CR., the same label used for a leverage of zero.
        view.setLeverageLabel("CR.");
        view.setBorrowInfo("", quoteCurrency, pair);
        view.setAmountUnit("");
        view.clearAmount();
        view.clearPrice();
        view.setFiatLabel(fiatSymbol);
        view.clearTotals();
        view.enableMarginOptions();
        view.resetCharts();
        clearTakeProfitStopLoss();
    }

    private void restartUpdates() {
        stopOrderBookUpdates();
        // Updates are restarted only when they are not paused; otherwise they stay stopped until
        // resumed.
        stopUpdates(true);
        if (!isUpdatesPaused()) {
            startUpdates();
        }
    }

    private void refreshSellList() {
        showSellList(-1);
    }

    private void clearOrderForm() {
        view.resetBuyForm();
        view.resetSellForm();
        view.resetStopForm();
        view.resetPercentSelection();
        resetOrderPanels();
    }

    private void showSellList(int selection) {
        if (loadedOrders != null) {
            ArrayList list = historyInteractor.getOrders(false, sellSortKey);
            if (list != null) {
                view.showSellOrders(list, selection);
            }
        }
    }

    private void updateAccountLabel() {
        if (settings.hasAccountLabel()) {
            String label = settings.getAccountLabel();
            view.showAccountLabel(label);
        } else {
            view.hideAccountLabel();
        }
    }
}
