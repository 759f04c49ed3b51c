package app.trading.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import app.account.ui.MarketDataListener;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import app.navigation.Navigator;
import currencies.data.CurrencyDataManager;
import orderRowAdapter.AppSettings;
import app.util.AnalyticsEvents;
import app.util.AppStrings;
import app.util.ChartIntervalList;
import app.util.DebugLog;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;
import app.util.SelectionListener;
import app.util.TradingConstants;

/**
 * Presenter de la pestaña SELL (venta).
 */
public class OrderFormPresenter extends BasePresenter {

    protected Context context;
    protected MainRDActivity activity;
    private MarketDataListener view;
    private BillingController settingsStore;
    private OrdersInteractor tradeApi;
    private CurrencyDataManager marketDataStore;
    private AppSettings balanceStore;
    private OrdersInteractor2 accountApi;
    private ChartIndicatorPresenter chartSource;
    private ArrayList indicatorNames;

    /** Símbolo actual */
    private String symbol = "";
    private ExchangeInfoItem exchangeInfo;
    private double triggerPrice = 0;
    private double askPrice2 = 0;
    private double bidPrice2 = 0;
    private double trailingOffsetPrice = 0;
    private double amountLeft = 0;

    private double feeRate = 0;
    private double executedAmount = 0;

    /** Fuente del precio de take-profit (LAST_PRICE, MARK_PRICE, INDEX_PRICE) */
    private String priceSource = "LAST_PRICE";
    /** Fuente del precio de stop-loss (LAST_PRICE, MARK_PRICE, INDEX_PRICE) */
    private String amountSource = "LAST_PRICE";

    private boolean isLoading = false;
    private boolean hidden = false;
    private double callPrice = 0;
    private double amount = 0;
    private boolean confirmed = false;
    private double currentPrice = 0;
    private double availableAmount = 0;
    private double lastPrice = 0;
    private boolean isAutoFill = false;
    private double basePrice = 0;
    private String quoteCurrency = "USD";
    private String orderType = "Limit";
    private TradingConstants.PriceAdjustment actionType;

    private Timer refreshTimer2;
    private ArrayList priceOptions;
    private ArrayList balanceRows;
    private String marketType;
    String availableBalance;
    private boolean hasPosition = false;
    private boolean isPriceEnabled;
    private int activeTabIndex = 0;
    private boolean hedgeMode = false;
    private int chartDepth = 0;

    private String chartType;
    private String activeSubTab;
    private String candleSmaOne;
    private String amountText;
    private String candleSmaThree;
    private int ordersPage = 0;
    private int positionsPage = 0;
    private boolean autoRefresh;
    private boolean limitsRefreshed = false;
    private boolean bestBidOffer;
    private boolean isConfirming = false;
    private boolean autoRefresh2 = false;
    private boolean initialized = false;
    private boolean confirmedFlag = false;
    private boolean chartReady = false;

    // ───────────── DecimalFormat ─────────────

    DecimalFormat percentFormat;
    DecimalFormat amountFormat;
    DecimalFormat totalFormat;
    private String exchange;
    HashMap orderParams;

    /**
     * Envía a la vista los tres indicadores de vela configurados.
     */
    public void updateCandleSmas() {
        view.setCandleSmas(candleSmaOne, amountText, candleSmaThree);
    }

    /**
     * Llamar desde onResume().
     */
    public void onResume() {
        DebugLog.logMemoryUsage(activity, "SellPresenter resume -> start");
        boolean wasInitialized = initialized;
        initialized = false;
        hasPosition = settingsStore.hasOpenPosition();
        int index = settingsStore.getChartIntervalIndex();
        chartDepth = index;
        // The saved index chooses the interval code, so it must stay within INTERVAL_CODES.
        exchange = ChartIntervalList.INTERVAL_CODES[index];
        // While the view is busy, no data is reloaded. Only the available balance is updated.
        if (!view.isViewBusy()) {
            if (!wasInitialized && symbol != null && !symbol.isEmpty()) {
                fetchTicker(symbol);
            }
            if (isAutoFill) {
                // limitsRefreshed is cleared first so that refreshTradeLimits does not treat the
                // limits as current.
                limitsRefreshed = false;
                refreshTradeLimits();
            }
            if (symbol != null && !symbol.isEmpty()) {
                startDepthStream();
            }
            if (isAutoFill && symbol != null && !symbol.isEmpty()) {
                loadTradeHistory();
            }
            onChartUpdated();
            updateChartByType();
            fetchLastPrice();
            syncFavoriteFlag();
        }
        availableBalance = settingsStore.getAvailableBalance();
        DebugLog.logMemoryUsage(activity, "SellPresenter resume -> finished");
    }

    /**
     * Suma un incremento al precio de disparo y lo muestra.
     */
    public void addTotalAmount() {
        // The increment comes from parseBalance for the current market and adds up across calls.
        double balance = tradeApi.parseBalance(quoteCurrency, symbol, marketType);
        triggerPrice += balance;
        setTriggerPriceText(totalFormat.format(triggerPrice));
        view.updateAmountFields();
    }

    /**
     * Abre el selector de moneda en la Activity.
     */
    public void openCurrencyPicker() {
        activity.onSearchTextChanged(quoteCurrency);
    }

    /**
     * Wrapper público para seleccionar un par/exchange.
     */
    public void selectMarket(String quote, String pair) {
        if (tradeApi.checkOrderable(quote, pair)) {
            // Inputs, timers and subscriptions from the previous market are cleared before the new
            // market is assigned, so that no data from the old pair gets mixed in.
            resetInputs();
            resetAll();
            stopRefreshTimer();
            cancelOrderSubscription();
            quoteCurrency = quote;
            symbol = pair;
            exchangeInfo = tradeApi.getExchangeInfoForMarket(quote, pair, marketType);
            fetchLastPrice();
            refreshSymbolLabel();
            loadMarket(symbol, false);
            updateChartByType();
            syncFavoriteFlag();
            applyOrderType(orderType);
        } else {
            view.showInvalidMarket();
        }
    }

    /**
     * Restablece el formulario para el tipo de mercado guardado.
     */
    public void reset() {
        marketType = settingsStore.getMarketType();
        String marketLabel = context.getString(R.string.market);
        view.setHeaderInfo("", marketLabel, exchangeInfo);
        quoteCurrency = "USD";
        if (isFuturesType()) {
            view.showFuturesPanel();
        } else {
            view.showSpotPanel();
        }
        view.resetFields();
        if (isFuturesOrCoinM(marketType)) {
            view.showFuturesFields();
        } else {
            view.showSpotFields();
        }
        onChartUpdated();
        initStatusFilters();
        settingsStore.saveQuoteCurrency(quoteCurrency);
        stopRefreshTimer();
        cancelOrderSubscription();
        resetInputs();
        resetAll();
        orderParams.clear();

        view.setFilledFilterEnabled(false);
        view.setMarginVisible(false);
        view.setSecondaryVisible(false);
        view.setStopVisible(false);
        view.setTrailingVisible(false);
        view.setHedgeVisible(false);
        view.setTrailingVisible(false);
        // The symbol is cleared here, so the later check for a non-empty symbol always fails and
        // fetchLastPrice is not called.
        symbol = "";
        lastPrice = 0;
        availableAmount = 0;
        showOrderTypeLabel(orderType, marketType);
        view.clearOrderInputs();
        refreshChartLabels();
        if (symbol != null && !symbol.isEmpty()) {
            fetchLastPrice();
        }
        refreshSymbolLabel();
        applyChartSettings();
        // The positions tab exists only for futures. In spot it switches to open orders and saves
        // that choice.
        if (chartType.equalsIgnoreCase("positions") &&
                !MarketFormatUtils.isFuturesMarket(marketType)) {
            chartType = "orders";
            activeSubTab = "open_orders";
            settingsStore.setPrimaryTab("orders");
            settingsStore.setSecondaryTab(activeSubTab);
        }
        updateChartByType();
        if (marketType.equalsIgnoreCase("FUTURES")) {
            view.showLeverageControls();
            view.showMarginControls();
            view.showPositionControls();
        } else {
            view.showSpotControls();
        }
        if (marketType.equalsIgnoreCase("FUTURES")) {
            // Only FUTURES (ignoring case) receives the fee and executed amount. Other types,
            // including COIN-M, use the spot limits.
            view.updateFuturesLimits(feeRate, executedAmount);
        } else {
            view.updateSpotLimits();
        }
    }

    /**
     * Suma un incremento a las unidades y lo muestra.
     */
    public void addFilledUnits() {
        // Each call adds the market increment to the units and reformats them with totalFormat.
        double delta = tradeApi.getCurrencyValue(quoteCurrency, symbol, marketType);
        currentPrice += delta;
        applyPriceInput(totalFormat.format(currentPrice));
        view.refreshBalance();
    }

    public void openHelp() {
        view.showHelpDialog();
    }

    /**
     * Valida que el precio y las unidades estén introducidos antes de confirmar.
     */
    public void validateSellOrder() {
        if (settingsStore.isTradingDisabled()) {
            view.showTradingDisabledMessage();
            return;
        }
        orderType.equalsIgnoreCase("TrailingStop");
        if (orderType.equalsIgnoreCase("TrailingStop")) {
            if (currentPrice == 0) {
                view.showError(context.getString(R.string.sell_units_set_error));
                return;
            }
            if (trailingOffsetPrice == 0) {
                view.showError(context.getString(R.string.invalid_stop_value));
                return;
            }
        } else if (!orderType.equalsIgnoreCase("STOP_LOSS_LIMIT") && !orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
            // StopLoss and TakeProfit need only a stop value and units, because their price comes
            // from the stop.
            if (!orderType.equalsIgnoreCase("StopLoss") && !orderType.equalsIgnoreCase("TakeProfit")) {
                if (orderType.equalsIgnoreCase("CondLimit")) {
                    if (callPrice == 0) {
                        view.showError(context.getString(R.string.sell_price_set_error));
                        return;
                    }
                    if (triggerPrice == 0) {
                        view.showError(context.getString(R.string.invalid_stop_value));
                        return;
                    }
                    if (currentPrice == 0) {
                        view.showError(context.getString(R.string.sell_units_set_error));
                        return;
                    }
                } else if (orderType.equalsIgnoreCase("CondMarket")) {
                    if (triggerPrice == 0) {
                        view.showError(context.getString(R.string.invalid_stop_value));
                        return;
                    }
                    if (currentPrice == 0) {
                        view.showError(context.getString(R.string.sell_units_set_error));
                        return;
                    }
                } else {
                    // This comparison uses != on the strings, so it checks identity rather than
                    // content. A value that is equal but a different instance does not count as
                    // Market.
                    if (callPrice == 0 && orderType != "Market" && orderType != "TrailingStop") {
                        view.showError(context.getString(R.string.sell_price_set_error));
                        return;
                    }
                    if (currentPrice == 0) {
                        view.showError(context.getString(R.string.sell_units_set_error));
                        return;
                    }
                }
            } else {
                if (askPrice2 == 0) {
                    view.showError(context.getString(R.string.invalid_stop_value));
                    return;
                }
                if (currentPrice == 0) {
                    view.showError(context.getString(R.string.sell_units_set_error));
                    return;
                }
            }
        } else {
            if (askPrice2 == 0) {
                view.showError(context.getString(R.string.invalid_stop_value));
                return;
            }
            if (callPrice == 0) {
                view.showError(context.getString(R.string.sell_price_set_error));
                return;
            }
            if (currentPrice == 0) {
                view.showError(context.getString(R.string.sell_units_set_error));
                return;
            }
        }

        // The settings decide whether an intermediate confirmation appears before the order is
        // sent.
        if (settingsStore.isConfirmationRequired()) {
            showSellConfirmation();
        } else {
            placeOrder();
        }
    }

    /**
     * Pone a cero el mejor bid y el precio mostrado.
     */
    public void clearBidAsk() {
        if (view != null) {
            view.setBestBid(0);
            view.setPriceDisplay(0, availableBalance);
        }
    }

    /**
     * Arranca el ticker con la dirección indicada o cancela el sondeo.
     */
    public void setTrackingState(boolean tracking, TradingConstants.PriceAdjustment direction) {
        if (tracking) {
            actionType = direction;
            startTicker();
        } else {
            cancelPollTimer();
        }
    }

    public void setStopLossIndexTrigger() {
        amountSource = "INDEX_PRICE";
        // The trigger type is also saved in orderParams under SL_TRIGGER_TYPE so that it travels
        // with the order.
        orderParams.put("SL_TRIGGER_TYPE", "INDEX_PRICE");
        view.showSlTriggerType(amountSource);
    }

    /**
     * Ejecuta la venta y registra el evento analítico.
     */
    public void placeOrder() {
        // The event is logged right after placeSellOrder returns, so it is recorded whatever the
        // result of that call.
        view.prepareOrderSubmit();
        view.showOrderProgress(context.getString(R.string.creating_order_ellipsis), false, false);
        placeSellOrder();
        Bundle bundle = new Bundle();
        bundle.putString("currency", symbol);
        // In this form currentPrice holds the units to sell and amount holds the total.
        bundle.putDouble("amount", currentPrice);
        bundle.putDouble("total", amount);
        AnalyticsEvents.logEvent(context, "sell_coin", bundle);
    }

    /**
     * Pone a cero el total mostrado.
     */
    public void clearTotal() {
        if (view != null) {
            view.setAmountValue(0);
        }
    }

    public void resetTradeForm() {
        cancelRetryTimer();
        view.resetDisplay();
    }

    public void selectStopLossLastPrice() {
        amountSource = "LAST_PRICE";
        orderParams.put("SL_TRIGGER_TYPE", "LAST_PRICE");
        view.showSlTriggerType(amountSource);
    }

    /**
     * Muestra la vista de candle chart.
     */
    public void openCandleChart() {
        setOrderTypes("candle_stick", "");
    }

    public void selectStopLossMarkPrice() {
        amountSource = "MARK_PRICE";
        orderParams.put("SL_TRIGGER_TYPE", "MARK_PRICE");
        view.showSlTriggerType(amountSource);
    }

    public void setSellPrice(String price) {
        setSellPriceValue(price, false);
    }

    public void setCloseOrder(boolean closeOnly) {
        if (closeOnly) {
            // The flag is saved as the text "true" or "false", not as a boolean.
            orderParams.put("CLOSE", "true");
        } else {
            orderParams.put("CLOSE", "false");
        }
    }

    public void openOrderBook() {
        setOrderTypes("depth", "orderbook");
    }

    public void pickStopLossTriggerType() {
        ArrayList choices = new ArrayList();
        AppStrings.Companion strings = AppStrings.companion;
        choices.add(strings.getString(R.string.last));
        choices.add(strings.getString(R.string.mark));
        choices.add(strings.getString(R.string.index));
        // The positions follow the order of choices: 0 last, 1 mark, 2 index. Reordering the list
        // means updating the listener too.
        DialogHelper3.showSelectorSheet(activity, strings.getString(R.string.trigger), choices, -1, new SelectionListener() {
            @Override
            public void onItemSelected(int position) {
                if (position == 0) {
                    selectStopLossLastPrice();
                } else if (position == 1) {
                    selectStopLossMarkPrice();
                } else if (position == 2) {
                    setStopLossIndexTrigger();
                }
            }
        });
    }

    public void setLimitVisible(boolean visible) {
        if (visible) {
            view.showLimitPanel();
        } else {
            view.hideLimitPanel();
        }
    }

    /**
     * Ajusta el precio de stop-loss al tamaño mínimo y a la precisión del mercado.
     */
    public void setSellPriceValue(String price, boolean fromUserInput) {
        // A null price is ignored and no field changes. Text that cannot be parsed counts as 0.
        if (price != null) {
            double parsed = 0;
            try {
                parsed = Double.parseDouble(price);
            } catch (NumberFormatException ignored) {
            }
            executedAmount = parsed;
            int countDecimals = 8;
            try {
                int orderCount = tradeApi.getMinOrderSize(quoteCurrency, symbol, parsed);
                if (orderCount > 0) {
                    // The step size comes from getMinOrderSize and applies only when it is
                    // positive; scaling to 10 decimals keeps the BigDecimal division free of
                    // binary noise from the double.
                    BigDecimal minSize = new BigDecimal(orderCount).setScale(10, RoundingMode.HALF_DOWN);
                    // Snaps the stop-loss price down to a whole multiple of the step: a price of
                    // 1037 with a step of 25 gives 41 steps, so 1025.
                    executedAmount = new BigDecimal(executedAmount).setScale(10, RoundingMode.HALF_DOWN)
                            .divideToIntegralValue(minSize).multiply(minSize).doubleValue();
                }
                // The number of decimals depends on the snapped price. When the call fails, the
                // catch keeps the default of 8 and the unformatted value.
                countDecimals = tradeApi.calculateLastPrice(quoteCurrency, symbol, executedAmount, marketType);
                String precision = "";
                for (int i = 0; i < countDecimals; i++) {
                    precision += "#";
                }
                // Builds a pattern with no more decimals than the market allows, so 3 decimals
                // gives "#.###" and 0 gives "#". The formatter truncates and does not round, so
                // 1.23456 becomes 1.234.
                String pattern = "#" + ((precision.isEmpty()) ? precision : ("." + precision));
                BigDecimal value = new BigDecimal(executedAmount).setScale(10, RoundingMode.HALF_DOWN);
                // The US locale makes the formatter write a dot as the decimal mark, which
                // Double.valueOf can parse back. A locale that writes a comma would make that
                // parse throw.
                DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                formatter.setRoundingMode(RoundingMode.DOWN);
                formatter.applyPattern(pattern);
                executedAmount = Double.valueOf(formatter.format(value));
                int maxOrders = tradeApi.getOrderCount(quoteCurrency, symbol);
                // This last adjustment goes through MarketFormatUtils and takes the order count
                // and the decimal count as inputs.
                executedAmount = MarketFormatUtils.roundLastDigitUp(executedAmount, maxOrders, countDecimals);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Whatever the outcome, the view and SL_PRICE always get the last good value, because
            // a failure inside the try only prints the stack trace.
            view.setSlTriggerValue(executedAmount, countDecimals);
            view.setSlPriceDisplay(executedAmount);
            String formatted = amountFormat.format(new BigDecimal(executedAmount).setScale(10, RoundingMode.HALF_DOWN));
            orderParams.put("SL_PRICE", formatted);
            // The distance in percent is recomputed only for typed input, so that a value set by
            // code does not overwrite the percent field. It is the gap from the trigger price: a
            // stop of 90 against a price of 100 gives 10.0.
            if (fromUserInput) {
                String percentText = "";
                if (executedAmount > 0) {
                    double lastPrice0 = resolveTriggerPrice();
                    // When resolveTriggerPrice returns 0, the division gives an infinite result,
                    // and that value is what reaches formatOneDecimal.
                    double delta = Math.abs((1 - executedAmount / lastPrice0) * 100);
                    percentText = MarketFormatUtils.formatOneDecimal(delta);
                } else {
                    percentText = "0";
                }
                view.setSlPercentText(percentText);
            }
        }
    }

    public void setAutoUpdate(boolean autoUpdate) {
        if (autoUpdate) {
            orderParams.put("CLOSE_ON_TRIGGER", "true");
        } else {
            orderParams.put("CLOSE_ON_TRIGGER", "false");
        }
    }

    /**
     * Tras 300 ms abre el detalle del gráfico que corresponda.
     */
    public void confirmAfterDelay() {
        view.showSubmitting();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BillingController billing = getSettingsManager(OrderFormPresenter.this);
                ChartIndicatorPresenter chart = getWalletManager(OrderFormPresenter.this);
                String exchangeId = getExchangeName(OrderFormPresenter.this);
                // It opens the chart detail only when the settings are ready and a wallet exists
                // for the exchange. Otherwise it opens the indicators detail.
                if (billing.isSettingsReady() && chart.hasWalletFor(exchangeId)) {
                    Navigator.openJalneBexDetail(activity,
                            getFiatCurrency(OrderFormPresenter.this),
                            getPair(OrderFormPresenter.this),
                            getExchangeName(OrderFormPresenter.this));
                } else {
                    Navigator.openJalneBexIndicatorsDetail(activity,
                            getFiatCurrency(OrderFormPresenter.this),
                            getPair(OrderFormPresenter.this),
                            getExchangeName(OrderFormPresenter.this));
                }
                getChartView(OrderFormPresenter.this).onDataChanged();
            }
        }, 300);
    }

    public void updateRangeFilter() {
        // Any type other than EXCHANGE counts as futures. In spot both triggers go back to
        // LAST_PRICE.
        boolean isFutures = !marketType.equalsIgnoreCase("EXCHANGE");
        if (!isFutures) {
            priceSource = "LAST_PRICE";
            amountSource = "LAST_PRICE";
        }
        view.setRangeFilter(feeRate, executedAmount, "<=", ">=",
                priceSource, amountSource, quoteCurrency, isFutures, true);
    }

    public void setTakeProfitEnabled(boolean enabled) {
        hidden = enabled;
        if (enabled) {
            view.showHidden();
        } else {
            view.hideHidden();
        }
    }

    /**
     * Aplica el porcentaje elegido sobre el precio base al precio OCO.
     */
    public void applySellPercent(int index) {
        // An index that is out of range, or a list not yet loaded, is ignored. Only the upper
        // bound is checked, so a negative index would make get throw.
        if (priceOptions == null || priceOptions.size() <= index) return;
        double percent = Double.valueOf(((String) priceOptions.get(index)).replace("%", ""));
        // The option is read as a signed percent over basePrice: with "-5%" and a base of 200 the
        // result is 190.
        double target = basePrice * (percent + 100) / 100;
        setStopOcoPriceText(percentFormat.format(target));
        scheduleChartRefresh();
    }

    public void selectPair(String pair, String quote) {
        changeSymbol(pair, quote, false);
    }

    public void showOrderTypes() {
        String[] labels = (isFuturesOrCoinM(marketType)) ? ChartIntervalList.CHART_INTERVAL_LABELS : ChartIntervalList.INTERVAL_LABELS;
        view.setChartIntervals(chartDepth, labels);
    }

    public void onSliderChanged(int progress) {
        if (isPriceEnabled) {
            hedgeMode = false;
            activeTabIndex = progress;
            // The slider applies its percent only when isPriceEnabled is true, and it cancels
            // hedge mode.
            applyPercentAmount(Double.valueOf(progress), false);
        }
    }

    public void setTimeVisible(boolean visible) {
        if (visible) {
            view.showTimeSelector();
        } else {
            view.hideTimeSelector();
        }
    }

    public void setStopOcoPriceText(String price) {
        if (price != null) {
            double parsed = 0;
            try {
                parsed = Double.parseDouble(price);
            } catch (NumberFormatException ignored) {
            }
            // Same step, precision and truncation sequence as the stop-loss price, but the result
            // goes to bidPrice2 and STOP_OCO_PRICE.
            bidPrice2 = parsed;
            try {
                int orderCount = tradeApi.getMinOrderSize(quoteCurrency, symbol, parsed);
                if (orderCount > 0) {
                    BigDecimal minSize = new BigDecimal(orderCount).setScale(10, RoundingMode.HALF_DOWN);
                    bidPrice2 = new BigDecimal(bidPrice2).setScale(10, RoundingMode.HALF_DOWN)
                            .divideToIntegralValue(minSize).multiply(minSize).doubleValue();
                }
                int countDecimals = tradeApi.calculateLastPrice(quoteCurrency, symbol, bidPrice2, marketType);
                String precision = "";
                for (int i = 0; i < countDecimals; i++) {
                    precision += "#";
                }
                String pattern = "#" + ((precision.isEmpty()) ? precision : ("." + precision));
                BigDecimal value = new BigDecimal(bidPrice2).setScale(10, RoundingMode.HALF_DOWN);
                DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                formatter.setRoundingMode(RoundingMode.DOWN);
                formatter.applyPattern(pattern);
                bidPrice2 = Double.valueOf(formatter.format(value));
                int maxOrders = tradeApi.getOrderCount(quoteCurrency, symbol);
                bidPrice2 = MarketFormatUtils.roundLastDigitUp(bidPrice2, maxOrders, countDecimals);
                // The OCO display updates only when the whole adjustment succeeds. STOP_OCO_PRICE
                // below is written in every case.
                view.setOcoPriceDisplay(bidPrice2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String formatted = amountFormat.format(new BigDecimal(bidPrice2).setScale(10, RoundingMode.HALF_DOWN));
            orderParams.put("STOP_OCO_PRICE", formatted);
        }
    }

    public void changeSymbol(String pair, String quote, boolean fromExternal) {
        // An empty pair clears the whole market. A null pair leaves everything unchanged.
        if (pair != null && pair.isEmpty()) {
            stopRefreshTimer();
            resetAll();
            symbol = "";
            exchangeInfo = null;
            return;
        }
        if (pair != null) {
            // Choosing BTC against a BTC quote only shows a hint and does not change the pair.
            boolean switched = pair.equalsIgnoreCase("BTC") && quoteCurrency.equalsIgnoreCase("BTC");
            if (switched) {
                view.showBtcHint();
            } else if (!pair.equalsIgnoreCase(symbol)) {
                symbol = pair;
                // Without a quote, the information is looked up by quote currency and pair. With a
                // quote, it is looked up from that quote alone.
                if (quote == null || quote.isEmpty()) {
                    exchangeInfo = tradeApi.getExchangeInfoForMarket(quoteCurrency, symbol, marketType);
                } else {
                    exchangeInfo = tradeApi.getExchangeInfo(quote, marketType);
                }
                cancelOrderSubscription();
                resetAll();
                refreshSymbolLabel();
                loadOrderBook(fromExternal);
            } else if (pair.isEmpty()) {
                finishChartLoad(fromExternal);
            } else if (!confirmed) {
                view.refreshMarketData();
            }
        }
    }

    public void setOrderTypesPair() {
        setOrderTypes("linear", "");
    }

    public void selectTakeProfitIndexTrigger() {
        priceSource = "INDEX_PRICE";
        orderParams.put("TP_TRIGGER_TYPE", "INDEX_PRICE");
        view.showTpTriggerType(priceSource);
    }

    public void setTakeProfitVisible(boolean visible) {
        if (visible) {
            view.showTakeProfitPanel();
        } else {
            view.hideTakeProfitPanel();
        }
    }

    /**
     * Aplica el porcentaje elegido sobre el precio base al precio de stop.
     */
    public void applyBuyPercent(int index) {
        if (balanceRows == null || balanceRows.size() <= index) return;
        // The same percent calculation as applySellPercent, but the options come from balanceRows
        // and the result is written to the stop price.
        double percent = Double.valueOf(((String) balanceRows.get(index)).replace("%", ""));
        double target = basePrice * (percent + 100) / 100;
        setStopPriceText(percentFormat.format(target));
        scheduleChartRefresh();
    }

    public void reloadAll() {
        view.clearViews();
        updateAllOrders();
        showLastVolume();
        showLatestVolume();
    }

    public void selectTakeProfitLastPrice() {
        priceSource = "LAST_PRICE";
        orderParams.put("TP_TRIGGER_TYPE", "LAST_PRICE");
        view.showTpTriggerType(priceSource);
    }

    public void setKeepAlive(boolean keepAlive) {
        autoRefresh2 = keepAlive;
    }

    public void setStopPriceText(String price) {
        if (price != null) {
            // In StopLoss and TakeProfit orders the stop value also acts as the order price, so
            // the price field is updated with the same text.
            if (orderType.equalsIgnoreCase("StopLoss") || orderType.equalsIgnoreCase("TakeProfit")) {
                setPriceText(price);
            }
            double parsed = 0;
            try {
                parsed = Double.parseDouble(price);
            } catch (NumberFormatException ignored) {
            }
            // askPrice2 is the stop value that validateSellOrder requires for stop and take-profit
            // orders.
            askPrice2 = parsed;
            try {
                int orderCount = tradeApi.getMinOrderSize(quoteCurrency, symbol, parsed);
                if (orderCount > 0) {
                    BigDecimal minSize = new BigDecimal(orderCount).setScale(10, RoundingMode.HALF_DOWN);
                    askPrice2 = new BigDecimal(askPrice2).setScale(10, RoundingMode.HALF_DOWN)
                            .divideToIntegralValue(minSize).multiply(minSize).doubleValue();
                }
                int countDecimals = tradeApi.calculateLastPrice(quoteCurrency, symbol, askPrice2, marketType);
                String precision = "";
                for (int i = 0; i < countDecimals; i++) {
                    precision += "#";
                }
                String pattern = "#" + ((precision.isEmpty()) ? precision : ("." + precision));
                BigDecimal value = new BigDecimal(askPrice2).setScale(10, RoundingMode.HALF_DOWN);
                DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                formatter.setRoundingMode(RoundingMode.DOWN);
                formatter.applyPattern(pattern);
                askPrice2 = Double.valueOf(formatter.format(value));
                int maxOrders = tradeApi.getOrderCount(quoteCurrency, symbol);
                askPrice2 = MarketFormatUtils.roundLastDigitUp(askPrice2, maxOrders, countDecimals);
                view.setTpPriceDisplay(askPrice2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String formatted = amountFormat.format(new BigDecimal(askPrice2).setScale(10, RoundingMode.HALF_DOWN));
            // STOP_PRICE is stored with the amountFormat pattern, which can differ from the
            // precision shown in the view.
            orderParams.put("STOP_PRICE", formatted);
        }
    }

    public void openOpenTrades() {
        setOrderTypes("depth", "open_trades");
    }

    public void selectTakeProfitMarkPrice() {
        priceSource = "MARK_PRICE";
        orderParams.put("TP_TRIGGER_TYPE", "MARK_PRICE");
        view.showTpTriggerType(priceSource);
    }

    public void setTrailingEnabled(boolean enabled) {
        isLoading = enabled;
        if (enabled) {
            view.showTrailing();
        } else {
            view.hideTrailing();
        }
    }

    public void openOrderBookDepth() {
        setOrderTypes("depth", "orderbook");
    }

    public void pickTakeProfitTriggerType() {
        ArrayList choices = new ArrayList();
        AppStrings.Companion strings = AppStrings.companion;
        choices.add(strings.getString(R.string.last));
        choices.add(strings.getString(R.string.mark));
        choices.add(strings.getString(R.string.index));
        // Same order as in the stop-loss selector: 0 last, 1 mark, 2 index.
        DialogHelper3.showSelectorSheet(activity, strings.getString(R.string.trigger), choices, -1, new SelectionListener() {
            @Override
            public void onItemSelected(int position) {
                if (position == 0) {
                    selectTakeProfitLastPrice();
                } else if (position == 1) {
                    selectTakeProfitMarkPrice();
                } else if (position == 2) {
                    selectTakeProfitIndexTrigger();
                }
            }
        });
    }

    public void setPositionsVisible(boolean visible) {
        if (visible) {
            view.showPositions();
        } else {
            view.hidePositions();
        }
    }

    public void openOrders() {
        // The orders page goes back to the first one on every entry to the tab.
        ordersPage = 0;
        setOrderTypes("orders", "open_orders");
    }

    public void showOrdersFor(String exchangeName) {
        ArrayList orders = chartSource.getItems(exchangeName);
        view.setOrdersFor(exchangeName, orders);
    }

    public void setShowMarkers(boolean enabled) {
        isConfirming = enabled;
        if (enabled) {
            view.showMarkers();
        } else {
            view.hideMarkers();
        }
    }

    /**
     * Navega al tab de positions.
     */
    public void openPositions() {
        positionsPage = 0;
        setOrderTypes("positions", "open_positions");
    }
}
