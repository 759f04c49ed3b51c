package app.trading.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import app.account.ui.MarketDataListener;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.ErrorOnlyNotifier10;
import app.callbacks2.ErrorOnlyNotifier7;
import app.callbacks2.ErrorOnlyNotifier8;
import app.callbacks2.FifthFlagCallback;
import app.callbacks2.OrderUpdateCallback;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import app.connectivity.ConnectivityMonitor;
import app.navigation.Navigator;
import app.util.MarketFormatUtils;
import app.util.OrderTypeList;
import app.util.TradingConstants;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.charts.domain.model.NewChartIndicatorItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.SellOrderResponse;
import currencies.data.CurrencyDataManager;
import favorites.FavoritesInteractor;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class OrderFormPresenter extends BasePresenter {

    protected MainRDActivity activity;
    protected Context context;

    private FavoritesInteractor userSession;
    private OrdersInteractor tradeApi;
    private OrdersInteractor2 accountApi;
    private CurrencyDataManager marketDataStore;
    private BillingController settingsStore;
    private MarketDataListener view;
    private ChartIndicatorPresenter chartSource;

    private String chartType;
    private String activeSubTab;

    private ArrayList chartIndicators;

    private ArrayList orderTypeLabels;
    private ArrayList orderTypeKeys;

    private ArrayList leverageOptions;
    private ArrayList fills;

    private ArrayList positionRows;
    private ArrayList marginTypeLabels;
    private ArrayList sideEffectLabels;
    private ArrayList openOrderRows;
    private ArrayList alertRows;

    HashMap orderParams;

    private int orderTypeIndex;
    private int orderTypeOption;
    private boolean hasPosition = false;
    private double entryPrice;
    private String marginType;
    private String positionMode;
    private CountDownTimer countDownTimer;

    private String baseCurrency = "";
    private ExchangeInfoItem exchangeInfo;
    private CountDownTimer retryTimer;
    private String symbol = "";

    private double askPrice2 = 0.0;
    private double bidPrice2 = 0.0;
    private double trailingOffsetPrice = 0.0;

    private double amountLeft = 0.0;
    private double feeRate = 0.0;
    private double executedAmount = 0.0;
    private String amountSource = "LAST_PRICE";

    private int activeTabIndex;
    private boolean hedgeMode;
    private String marketType;

    private String lastOrderId;

    private double callPrice = 0.0;
    private double amount = 0.0;
    private boolean confirmed = false;
    private boolean autoRefresh2;
    private boolean isConfirming;
    private boolean indicatorsChanged;
    private boolean orderInProgress;
    private boolean ordersLoaded;
    private boolean chartLoaded;
    private boolean tradingEnabled;

    DecimalFormat priceFormat;

    DecimalFormat amountFormat;

    DecimalFormat percentFormat;

    DecimalFormat totalFormat;

    private double currentPrice = 0.0;
    private double availableAmount = 0.0;
    private double lastPrice = 0.0;

    private double basePrice = 0.0;
    private double indexPrice = 0.0;
    private String quoteCurrency = "USD";
    private String orderType = "Limit";
    private String triggerType = "LAST_PRICE";
    private String executionMode = "NORMAL";

    public void setQuoteCurrency(String newValue) {
        quoteCurrency = newValue;
        settingsStore.saveQuoteCurrency(newValue);
        resetInputs();
        resetAll();
        stopRefreshTimer();
        fetchLastPrice();
        symbol = "";
        exchangeInfo = null;
        refreshSymbolLabel();
    }

    public void applyIndicators(ArrayList indicators) {
        if (indicators != null) {
            Iterator indicatorIterator = indicators.iterator();

            while(indicatorIterator.hasNext()) {
                NewChartIndicatorItem indicator = (NewChartIndicatorItem)indicatorIterator.next();
                if (!isValidIndicator(indicator)) {
                    view.showError(context.getString(R.string.invalid_values));
                    return;
                }
            }

            indicatorIterator = indicators.iterator();

            while(indicatorIterator.hasNext()) {
                NewChartIndicatorItem indicator = (NewChartIndicatorItem)indicatorIterator.next();
                chartSource.saveIndicatorSettings(indicator);
            }
        }

        view.refreshIndicators();
        indicatorsChanged = true;
    }

    public void selectOrderType(int index) {
        if (orderTypeKeys != null && orderTypeKeys.size() > index) {
            String selectedType = (String)orderTypeKeys.get(index);
            if (selectedType.equalsIgnoreCase(orderType)) {
                applyOrderTypeSettings(orderType);
                return;
            }

            resetOrderOptions();

            orderType = selectedType;
            applyOrderTypeSettings(selectedType);
            settingsStore.saveOrderType(selectedType);
            if (orderType.equalsIgnoreCase("Limit")) {
                view.showLimitInputs();
                view.hideTriggerRow();
                view.hideTotalRow();
                view.hideStopRow();
                view.hideLimitRow();
                view.setPriceHint("");
                view.hideLeverageRow();
                view.hideFeeRow();
                view.hideTakeProfitRow();
                view.hideExecutionRows();
                view.hideOrderOptions();
                view.hideTrailingDetails();
            } else if (orderType.equalsIgnoreCase("Market")) {
                view.showMarketInputs();
                String priceText = priceFormat.format(basePrice);
                view.setMarketPrice(basePrice);
                setPriceText(priceText);
                view.hideTotalRow();
                view.hideStopRow();
                view.hideLimitRow();
                view.showMarketPriceRow();
                view.setPriceHint("");
                view.hideLeverageRow();
                view.hideFeeRow();
                view.hideMarginRow();
                view.hideTakeProfitRow();
                view.hideExecutionRows();
                view.hideOrderOptions();
                view.hideTrailingDetails();
            } else if (orderType.equalsIgnoreCase("StopLoss")) {
                view.showLimitInputs();
                view.hideTriggerRow();
                view.hideTotalRow();
                view.showTriggerRow();
                view.setOperator("<=");
                view.hideLimitRow();
                view.showStopRow();
                view.hideTakeProfitRow();
                view.hideExecutionRows();
                view.hideOrderOptions();
                view.hideTrailingDetails();
            } else if (orderType.equalsIgnoreCase("TakeProfit")) {
                view.showLimitInputs();
                view.hideTriggerRow();
                view.hideTotalRow();
                view.showTriggerRow();
                view.setOperator(">=");
                view.hideLimitRow();
                view.showStopRow();
                view.hideFeeRow();
                view.hideMarginRow();
                view.hideTakeProfitRow();
                view.hideExecutionRows();
                view.hideOrderOptions();
                view.hideTrailingDetails();
            } else if (orderType.equalsIgnoreCase("SETTLE-POSITION")) {
                view.showMarketInputs();
                view.hideTriggerRow();
                view.hideTotalRow();
                view.hideStopRow();
                view.hideLimitRow();
                view.setPriceHint("");
                view.hideLeverageRow();
                view.hideFeeRow();
                view.hideMarginRow();
                view.hideTakeProfitRow();
                view.hideExecutionRows();
                view.hideOrderOptions();
                view.hideTrailingDetails();
            } else if (orderType.equalsIgnoreCase("CondLimit")) {
                view.showLimitInputs();
                view.showConditionRow();
                view.hideStopRow();
                view.hideLimitRow();
                view.setPriceHint("");
                view.hideLeverageRow();
                view.hideMarginRow();
                view.hideTakeProfitRow();
                view.hideExecutionRows();
                view.hideOrderOptions();
                view.hideTrailingDetails();
            } else if (orderType.equalsIgnoreCase("CondMarket")) {
                view.showMarketInputs();
                view.showConditionRow();
                view.hideStopRow();
                view.hideLimitRow();
                view.setPriceHint("");
                view.setOperator("<=");
                view.showStopRow();
                view.hideFeeRow();
                view.hideMarginRow();
                view.hideTakeProfitRow();
                view.hideExecutionRows();
                view.hideOrderOptions();
                view.hideTrailingDetails();
            } else if (orderType.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
                view.showLimitInputs();
                view.hideTriggerRow();
                view.showTriggerRow();
                view.hideLimitRow();
                view.hideTotalRow();
                view.setPriceHint("");
                view.setOperator("<=");
                view.hideLeverageRow();
                view.hideFeeRow();
                view.hideMarginRow();
                view.hideTakeProfitRow();
                view.hideExecutionRows();
                view.hideOrderOptions();
                view.hideTrailingDetails();
            } else if (orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
                view.showLimitInputs();
                view.hideTriggerRow();
                view.showTriggerRow();
                view.hideLimitRow();
                view.hideTotalRow();
                view.setPriceHint("");
                view.setOperator(">=");
                view.hideLeverageRow();
                view.hideFeeRow();
                view.hideMarginRow();
                view.hideTakeProfitRow();
                view.hideExecutionRows();
                view.hideOrderOptions();
                view.hideTrailingDetails();
            } else if (orderType.equalsIgnoreCase("TrailingStop")) {
                view.showConditionRow();
                view.hideStopRow();
                view.hideLimitRow();
                view.hideTotalRow();
                view.setPriceHint("");
                view.showStopRow();
                view.hideFeeRow();
                view.hideMarginRow();
                view.showTrailingRow();
                view.hideExecutionRows();
                view.hideOrderOptions();
                view.showTrailingHint();
                view.showTrailingAmounts();
            } else if (orderType.equalsIgnoreCase("OCO")) {
                view.showLimitInputs();
                view.hideTriggerRow();
                view.showTriggerRow();
                view.showOcoRow();
                view.hideTotalRow();
                view.setPriceHint("");
                view.setOperator("<=");
                view.hideLeverageRow();
                view.hideFeeRow();
                view.hideMarginRow();
                view.hideTakeProfitRow();
                view.hideExecutionRows();
                view.hideOrderOptions();
                view.hideTrailingDetails();
            }

            showOrderTypeLabel(orderType, "FUTURES");
            applyOrderType(orderType);
            view.refreshLayout();
        }
    }

    public void setLeverageValue(String newValue) {
        setLeverage(newValue);
    }

    public void selectSideEffectType(int index) {
        String sideEffect = OrderTypeList.EMPTY_LIST[index];
        if (sideEffect.equalsIgnoreCase(executionMode)) return;
        settingsStore.saveSideEffectType(sideEffect);
        executionMode = sideEffect;
        orderParams.put("SIDE_EFFECT_TYPE", executionMode);
    }

    public void setPairInfo(String newPair, String newType, String newSymbol) {
        if (newPair != null) {
            setQuoteCurrency(newPair);
            setSymbolInfo(newType, newSymbol);
            settingsStore.saveSelectedType(newType);
        }
    }

    public void onMarginTypeSelected(String selectedMargin) {
        if (selectedMargin == null || selectedMargin.equalsIgnoreCase(marginType)) {
            view.hideMarginMessage();
            return;
        }
        setMarginType(selectedMargin);
    }

    public void selectTriggerType(int index) {
        String newType = OrderTypeList.TRIGGER_PRICE_TYPES[index];
        if (!newType.equalsIgnoreCase(triggerType)) {
            triggerType = newType;
            orderParams.put("TRIGGER_TYPE", newType);
            settingsStore.saveTriggerType(newType);
        }
    }

    public void showHelp() {
        Navigator.openMarkets(activity);
    }

    public void onPositionModeSelected(String selectedMode) {
        if (selectedMode == null || selectedMode.equalsIgnoreCase(positionMode)) {
            view.hidePositionModeMessage();
            return;
        }
        setPositionMode(selectedMode);
    }

    public void setLeverage(final String selectedLeverage) {
        view.showLeverageLoading();
        accountApi.placeLimitOrder(selectedLeverage, quoteCurrency, symbol, "SHORT", marginType, new ErrorOnlyNotifier7() {
            @Override
            public void onResult(GenericError error) {
                if (getChartView(OrderFormPresenter.this) != null) {
                    if (!loading) {
                        getChartView(OrderFormPresenter.this).hideLeverageLoading();
                        if (error != null) {
                            String errorMsg;
                            if (!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
                                errorMsg = context.getString(R.string.connection_error);
                            } else if (!getTradingService(OrderFormPresenter.this).hasApiKeys()) {
                                errorMsg = context.getString(R.string.update_leverage_api_keys_error_text);
                            } else {
                                errorMsg = error.getErrorMessage();
                                if (errorMsg == null || errorMsg.isEmpty()) {
                                    errorMsg = context.getString(R.string.update_leverage_generic_error_text);
                                }
                            }
                            getChartView(OrderFormPresenter.this).showLeverageError(errorMsg);
                        } else {
                            getChartView(OrderFormPresenter.this).onLeverageSaved();

                            try {
                                storeEntryPrice(OrderFormPresenter.this, Double.valueOf(selectedLeverage));
                                storeLeverageText(OrderFormPresenter.this, selectedLeverage);
                            } catch (Exception ignored) {
                            }

                            if (isSpotTypeFor(OrderFormPresenter.this, getExchangeName(OrderFormPresenter.this))) {
                                clearTradeInputs(OrderFormPresenter.this);
                            }

                            String displayLeverage = selectedLeverage;

                            // "0" means cross leverage
                            if (selectedLeverage != null && selectedLeverage.equalsIgnoreCase("0")) {
                                displayLeverage = context.getString(R.string.cross_reduced_upper);
                            }

                            getChartView(OrderFormPresenter.this).showLeverageValue(displayLeverage);

                            String displayType = getMarketPair(OrderFormPresenter.this).equalsIgnoreCase("ISOLATED") ? context.getString(R.string.isolated_reduced_upper) : getMarketPair(OrderFormPresenter.this).equalsIgnoreCase("CROSS") ? context.getString(R.string.cross_reduced_upper) : getMarketPair(OrderFormPresenter.this);

                            getChartView(OrderFormPresenter.this).showMarginDetails(displayType, getFiatCurrency(OrderFormPresenter.this), getPair(OrderFormPresenter.this));
                            OrderFormPresenter.this.refreshPositionView();
                        }
                    }
                }

            }
        });
    }

    public void reloadData() {
        loadTradeHistory();
    }

    public void openChart() {
        if (symbol == null || symbol.isEmpty() || confirmed) {
            view.showNoChartMessage();
            return;
        }
        Navigator.openJalneBex(activity, symbol, quoteCurrency);
    }

    public void addFilledAmount() {
        double balance = tradeApi.parseBalance(quoteCurrency, symbol, marketType);
        callPrice = callPrice + balance;
        setPriceText(totalFormat.format(callPrice));
        view.refreshTotals();
    }

    private int ordersPage;
    public void showClosedOrders() {
        ordersPage = 1;
        setOrderTypes("orders", "closed_orders");
    }

    public void setMarginType(final String selectedMargin) {
        view.showMarginTypeLoading();
        accountApi.setMarginMode(selectedMargin, quoteCurrency, symbol, new ErrorOnlyNotifier8() {
            @Override
            public void onResult(GenericError error) {
                if (getChartView(OrderFormPresenter.this) != null) {
                    if (!loading) {
                        getChartView(OrderFormPresenter.this).hideMarginTypeLoading();
                        if (error != null) {
                            String errorMsg;
                            if (!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
                                errorMsg = context.getString(R.string.connection_error);
                            } else if (!getTradingService(OrderFormPresenter.this).hasApiKeys()) {
                                errorMsg = context.getString(R.string.margin_type_api_keys_invalid_error);
                            } else {
                                errorMsg = error.getErrorMessage();
                                if (errorMsg == null || errorMsg.isEmpty()) {
                                    errorMsg = context.getString(R.string.margin_type_update_error);
                                }
                            }
                            getChartView(OrderFormPresenter.this).showMarginTypeError(errorMsg);
                        } else {
                            storeMarginType(OrderFormPresenter.this, selectedMargin);
                            String displayType = getMarketPair(OrderFormPresenter.this).equalsIgnoreCase("ISOLATED") ? context.getString(R.string.isolated_reduced_upper) : getMarketPair(OrderFormPresenter.this).equalsIgnoreCase("CROSS") ? context.getString(R.string.cross_reduced_upper) : getMarketPair(OrderFormPresenter.this);
                            getChartView(OrderFormPresenter.this).showMarginDetails(displayType, getFiatCurrency(OrderFormPresenter.this), getPair(OrderFormPresenter.this));
                            getChartView(OrderFormPresenter.this).hideMarginMessage();
                            OrderFormPresenter.this.refreshPositionView();
                        }
                    }
                }

            }
        });
    }

    public void setOrderQuantity(double quantity) {
        try {
            int stepSize = tradeApi.getMinOrderSize(quoteCurrency, symbol, quantity);
            if (stepSize > 0) {
                // round down to a multiple of the step size
                BigDecimal constStep = new BigDecimal(stepSize);
                constStep = constStep.setScale(10, RoundingMode.HALF_DOWN);
                BigDecimal multiplier = new BigDecimal(quantity);
                multiplier = multiplier.setScale(10, RoundingMode.HALF_DOWN);
                BigDecimal reducedValue = multiplier.divideToIntegralValue(constStep);
                quantity = reducedValue.multiply(constStep).doubleValue();
            }
            int lastPrice = tradeApi.calculateLastPrice(quoteCurrency, symbol, quantity, marketType);
            quantity = Double.valueOf(MarketFormatUtils.formatAmountDecimals(quantity, lastPrice));
            int orderCount = tradeApi.getOrderCount(quoteCurrency, symbol);
            quantity = MarketFormatUtils.roundLastDigitUp(quantity, orderCount, lastPrice);
            view.setMarketPrice(quantity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callPrice = quantity;
        boolean leverageProvided = !hedgeMode;
        if (activeTabIndex > 0 && currentPrice == 0.0) {
            applyPercentAmount(activeTabIndex, false);
        } else {
            if (leverageProvided) {
                if (!autoRefresh2) {
                    double totalValue = calcNotional(quantity, currentPrice);
                    updateBalanceDisplay(totalValue, false);
                }
            } else if (!isConfirming) {
                setStopPrice(calcBaseAmount(quantity, amount), false);
            }
        }

        boolean contractsIncluded = isFuturesOrCoinM(marketType);

        if (contractsIncluded) {
            double estimatedCost = calcOrderCost(currentPrice, callPrice, entryPrice);
            String displayCurrency = quoteCurrency;
            if (exchangeInfo != null && (exchangeInfo.isFutures() || exchangeInfo.isCoinMargined())) {
                displayCurrency = exchangeInfo.getSettleCurrency();
            }
            view.showNotionalValue(estimatedCost, displayCurrency);
            double balance = lastPrice;
            if (tradeApi.isOrderOpen(quoteCurrency, symbol, marketType)) {
                balance = availableAmount;
            }
            float pctValue = 0;
            if (balance > 0) {
                pctValue = (float)(estimatedCost / balance * 100.0);
            }

            isPriceEnabled = false;
            view.setPercentBar(pctValue);
            isPriceEnabled = true;
        } else if (isContractPair()) {
            double balance = lastPrice;

            if (tradeApi.isOrderOpen(quoteCurrency, symbol, marketType)) {
                balance = availableAmount;
            }
            float pctValue = 0;
            if (balance > 0) {
                pctValue = (float)(amount / balance * 100.0);
            } else if (callPrice > 0 && tradeApi.hasApiKeys()) {
                pctValue = 101;
            }

            isPriceEnabled = false;
            view.setPercentBar(pctValue);
            isPriceEnabled = true;
        }
    }

    private boolean isPriceEnabled;

    public void addExecutedQuantity() {
        double balance = tradeApi.parseBalance(quoteCurrency, symbol, marketType);
        executedAmount = executedAmount + balance;
        setSellPrice(totalFormat.format(executedAmount));
        view.refreshExecutedDisplay();
    }

    public void showOpenOrders() {
        ordersPage = 0;
        setOrderTypes("orders", "open_orders");
    }

    public void setPositionMode(final String selectedMode) {
        view.showPositionModeLoading();
        accountApi.setHedgeMode(selectedMode, new ErrorOnlyNotifier10() {
            @Override
            public void onResult(GenericError error) {
                if (getChartView(OrderFormPresenter.this) != null) {
                    if (!loading) {
                        getChartView(OrderFormPresenter.this).hidePositionModeLoading();
                        if (error != null) {
                            String errorMsg;
                            if (!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
                                errorMsg = context.getString(R.string.connection_error);
                            } else if (!getTradingService(OrderFormPresenter.this).hasApiKeys()) {
                                errorMsg = context.getString(R.string.position_mode_api_keys_invalid_error);
                            } else {
                                errorMsg = error.getErrorMessage();
                                if (errorMsg == null || errorMsg.isEmpty()) {
                                    errorMsg = context.getString(R.string.position_mode_update_error);
                                }
                            }
                            getChartView(OrderFormPresenter.this).showPositionModeError(errorMsg);
                        } else {
                            storePositionMode(OrderFormPresenter.this, selectedMode);
                            String displayMode = getQuantityText(OrderFormPresenter.this).equalsIgnoreCase("ONE_SIDED") ? context.getString(R.string.one_sided) : getQuantityText(OrderFormPresenter.this).equalsIgnoreCase("HEDGE") ? context.getString(R.string.hedge) : getQuantityText(OrderFormPresenter.this);
                            getChartView(OrderFormPresenter.this).showPositionModeValue(displayMode);
                            getChartView(OrderFormPresenter.this).hidePositionModeMessage();
                            handleOrderType(OrderFormPresenter.this, getOrderType(OrderFormPresenter.this));
                        }
                    }
                }

            }
        });
    }

    public void setQuantityPercent(int index) {
        if (leverageOptions != null && leverageOptions.size() > index) {
            String text = (String)leverageOptions.get(index);
            text = text.replace("%", "");
            double value = Double.valueOf(text);
            double totalDouble = value;
            totalDouble = basePrice * (totalDouble + 100.0) / 100.0;
            setOrderQuantity(totalDouble);
            scheduleChartRefresh();
        }
    }

    public void addTotalFees() {
        double price = tradeApi.parseBalance(quoteCurrency, symbol, marketType);
        bidPrice2 = bidPrice2 + price;
        setStopOcoPriceText(totalFormat.format(bidPrice2));
        view.refreshFeeTotal();
    }

    public void selectLeverageMultiplier(int index) {
        if (fills != null && fills.size() > index) {
            String leverageValue = (String)fills.get(index);
            if (leverageValue.equalsIgnoreCase("CR.")) {
                leverageValue = "0";
            } else {
                leverageValue = leverageValue.replace("x", "");
            }
            view.setLeverageDisplay(leverageValue);
        }
    }

    public void setPriceText(String value) {
        if (value != null) {
            try {
                double reducedValue = Double.parseDouble(value);
                if (!Double.isNaN(reducedValue) && !Double.isInfinite(reducedValue)) {
                    setOrderQuantity(reducedValue);
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }

    public void handleOrderResponse(SellOrderResponse response) {
        if (response == null || !response.isFilled() || !(response.getPrice() > 0.0)) {
            tradeApi.loadHistory(quoteCurrency, false, new OrderUpdateCallback() {
                @Override
                public void onResult(boolean filled, double price, double quantity, boolean cancelled, String message, GenericError genericError) {
                    if (getChartView(OrderFormPresenter.this) != null) {
                        if (genericError == null) {
                            if (cancelled) {
                                String notice = context.getString(R.string.order_canceled_text);
                                getChartView(OrderFormPresenter.this).showOrderMessage(notice, false, false);
                                resetForm(OrderFormPresenter.this);
                            } else if (filled) {
                                refreshAfterTrade(OrderFormPresenter.this);
                                String formattedPrice = MarketFormatUtils.formatFullAmount(price);

                                String formattedQuantity = MarketFormatUtils.formatByMagnitude(quantity, price, false, 8);

                                String notice = String.format(TradingConstants.LocaleConstants.US_LOCALE, context.getString(R.string.order_filled_price_quantity), formattedPrice, formattedQuantity);

                                getChartView(OrderFormPresenter.this).showOrderMessage(notice, false, true);
                                String pairValue = getPair(OrderFormPresenter.this);
                                applyPairName(OrderFormPresenter.this, pairValue);
                                refreshChartData(OrderFormPresenter.this);
                                resetForm(OrderFormPresenter.this);
                                if (getPendingStatus(OrderFormPresenter.this).equalsIgnoreCase("orders") && (getOrderStatus(OrderFormPresenter.this).equalsIgnoreCase("closed_orders") || getOrderStatus(OrderFormPresenter.this).equalsIgnoreCase("positions"))) {
                                    refreshPrices(OrderFormPresenter.this);
                                }
                            } else {
                                OrderFormPresenter.this.fetchOrderStatus();
                            }
                        } else {
                            getChartView(OrderFormPresenter.this).showOrderMessage(genericError.getErrorMessage(), false, false);
                        }
                    }
                }
            });
        } else {
            String formattedPrice = MarketFormatUtils.formatFullAmount(response.getPrice());
            String notice = MarketFormatUtils.formatByMagnitude(response.getQuantity(), response.getPrice(), false, 8);
            notice = String.format(TradingConstants.LocaleConstants.US_LOCALE, context.getString(R.string.order_filled_price_quantity), formattedPrice, notice);
            view.showOrderMessage(notice, false, true);
            fetchTicker(symbol);
            fetchLastPrice();
            resetInputs();
            if (chartType.equalsIgnoreCase("orders") && (activeSubTab.equalsIgnoreCase("closed_orders") || activeSubTab.equalsIgnoreCase("positions"))) {
                updateChartByType();
            }
        }
    }

    public void addRealizedPnl() {
        double balance = tradeApi.parseBalance(quoteCurrency, symbol, marketType);
        askPrice2 = askPrice2 + balance;
        setSellPriceValue(totalFormat.format(askPrice2));
        view.refreshPnlDisplay();
    }

    public void openHelpPage() {
        Navigator.openWebTutorials(activity, 3);
    }

    public void fetchOrderStatus() {
        tradeApi.loadTrades(quoteCurrency, false, new FifthFlagCallback() {
            @Override
            public void onResult(boolean isOpen, GenericError error) {
                if (getChartView(OrderFormPresenter.this) != null) {
                    if (error == null) {
                        if (isOpen) {
                            markHasPosition(OrderFormPresenter.this);
                            String pairValue = getPair(OrderFormPresenter.this);
                            applyPairName(OrderFormPresenter.this, pairValue);
                            refreshChartData(OrderFormPresenter.this);
                            if (getSettingsManager(OrderFormPresenter.this).isChartAllowed() && getPendingStatus(OrderFormPresenter.this).equalsIgnoreCase("candle_stick")) {
                                refreshOrders(OrderFormPresenter.this);
                            }
                            (new Handler()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    OrderFormPresenter.this.handleOrderResponse((SellOrderResponse)null);
                                }
                            }, 1000L);
                        } else {
                            clearLastOrderId(OrderFormPresenter.this);
                            resetForm(OrderFormPresenter.this);
                            String pairValue = getPair(OrderFormPresenter.this);
                            applyPairName(OrderFormPresenter.this, pairValue);
                            refreshChartData(OrderFormPresenter.this);
                            if (getSettingsManager(OrderFormPresenter.this).isChartAllowed() && getPendingStatus(OrderFormPresenter.this).equalsIgnoreCase("candle_stick")) {
                                refreshOrders(OrderFormPresenter.this);
                            }
                        }

                        if (getPendingStatus(OrderFormPresenter.this).equalsIgnoreCase("orders") && getOrderStatus(OrderFormPresenter.this).equalsIgnoreCase("open_orders")) {
                            refreshPrices(OrderFormPresenter.this);
                        }
                    } else {
                        getChartView(OrderFormPresenter.this).showOrderMessage(error.getErrorMessage(), false, false);
                    }
                }

            }
        });
    }

    public void addUnrealizedPnl() {
        double balance = tradeApi.parseBalance(quoteCurrency, symbol, marketType);
        trailingOffsetPrice = trailingOffsetPrice + balance;
        setTakeProfitText(totalFormat.format(trailingOffsetPrice));
        view.refreshUnrealizedPnl();
    }
}
