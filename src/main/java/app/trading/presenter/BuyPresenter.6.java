package app.trading.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import app.account.ui.TradingCallback;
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
import app.util.AppLog;
import app.util.ChartIntervalList;
import app.util.MarketFormatUtils;
import app.util.OrderTypeList;
import app.util.TradingConstants;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BuyOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import currencies.data.CurrencyDataManager;
import favorites.FavoritesInteractor;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class BuyPresenter extends BasePresenter {
    private ArrayList tabItems;
    private CountDownTimer debounceTimer;
    private CountDownTimer refreshTimer2;
    private ExchangeInfoItem exchangeInfo;
    private String symbol = "";
    private String pair = "";
    private double askPrice = 0.0;
    private double bidPrice = 0.0;
    private double askPrice2 = 0.0;
    private double trailingOffset = 0.0;
    private double indexPrice = 0.0;
    private double takeProfitPrice = 0.0;
    private double stopPrice = 0.0;
    private String priceSource2 = "LAST_PRICE";
    private boolean autoRefresh = false;
    private double conditionalPrice = 0.0;
    private double orderPrice = 0.0;
    private boolean isLoading = false;
    private double heldAmount = 0.0;
    private double availableBase = 0.0;
    private double availableQuote = 0.0;
    private boolean hasLeverage = false;
    private double bestAsk = 0.0;
    private double basePrice = 0.0;
    private double highValue = 0.0;
    private String quoteCurrency = "USD";
    private String orderType = "Limit";
    private String triggerType = "LAST_PRICE";
    private String marginType = "NORMAL";
    DecimalFormat priceFormat;
    DecimalFormat amountFormat2;
    DecimalFormat percentFormat;
    DecimalFormat percentFormat2;
    private int leverage;
    private int maxQuantity;
    private double amountValue;
    private String cancelOrderId;
    private String cancelSymbol;
    boolean destroyed;
    private String marketType;
    boolean chartEnabled;
    String accountId;
    private boolean hasAccount;
    private boolean isEnabledB;
    private int orderCount;
    private boolean confirming;
    private int intervalIndex;
    private String chartType;
    private String activeSubTab;
    private String indicatorA;
    private String historyFilter;
    private String closedOrdersFilter;
    private boolean fieldDirty;
    private int closedPositionsState;
    private int closedOrdersState;
    private boolean initPending;
    private boolean busy;
    private boolean fixedQuantity;
    private boolean fixedPrice;
    private boolean initialized;
    private boolean hedgeMode;
    private TradingCallback view;
    protected Context context;
    protected MainRDActivity activity;
    private OrdersInteractor tradeService;
    private BillingController settings;
    private ChartIndicatorPresenter balanceRepo;
    private OrdersInteractor2 accountApi;
    private CurrencyDataManager chartRepository;
    private FavoritesInteractor exchangeRepository;
    private String intervalLabel;
    private ArrayList distanceOptions;
    private ArrayList percentOptions;
    private ArrayList orderTypeCodes;
    private ArrayList triggerOptions;
    private ArrayList sideEffectOptions;
    private ArrayList positionOptions;
    private ArrayList intervalOptions;
    private ArrayList leverageOptions2;
    HashMap orderParams;

    public void selectOrderType(int index) {
        if (orderTypeCodes != null && orderTypeCodes.size() > index) {
            String type = (String) orderTypeCodes.get(index);
            // Reselecting the current type only refreshes the percent options. The full layout is
            // rebuilt only when the type actually changes.
            if (type.equalsIgnoreCase(orderType)) {
                applyPercentOptions(orderType);
            } else {
                // Order parameters are configured before the new type is stored, so they are built
                // while the previous type is still current.
                configureOrderParams();
                orderType = type;
                applyPercentOptions(type);
                settings.saveOrderType(type);
                if (orderType.equalsIgnoreCase("Limit")) {
                    view.showPriceInput();
                    view.hideTriggerTypeSelector();
                    view.resetSideEffectSelector();
                    view.hideStopPriceInput();
                    view.hideOcoInputs();
                    view.setPriceConditionText("");
                    view.showLimitPriceRow();
                    view.hideReduceOnlyOption();
                    view.clearInputErrors();
                    view.hideTrailingInputs();
                    view.refreshAmountInput();
                    view.refreshTotalInput();
                    view.showTotalRow();
                } else if (orderType.equalsIgnoreCase("Market")) {
                    view.hidePriceInput();
                    // A market order has no price input of its own, so the best ask is pushed in
                    // as the price. This also recalculates amount and total through the quantity
                    // path.
                    String amountStr = priceFormat.format(bestAsk);
                    view.setPriceValue(bestAsk);
                    setPriceText(amountStr);
                    view.resetSideEffectSelector();
                    view.hideStopPriceInput();
                    view.hideOcoInputs();
                    view.showMarketPriceHint();
                    view.setPriceConditionText("");
                    view.showLimitPriceRow();
                    view.hideReduceOnlyOption();
                    view.clearInputErrors();
                    view.hideTrailingInputs();
                    view.refreshAmountInput();
                    view.refreshTotalInput();
                    // In margin mode a market total cannot be entered directly, so the input is
                    // disabled and a hint is shown instead.
                    if (isMarginMode()) {
                        view.disableTotalInput();
                        view.showMarketMarginHint();
                    }
                    view.showTotalRow();
                } else if (orderType.equalsIgnoreCase("StopLoss")) {
                    view.showPriceInput();
                    view.hideTriggerTypeSelector();
                    view.resetSideEffectSelector();
                    view.showStopPriceInput();
                    view.hideOcoInputs();
                    view.setStopConditionText(">=");
                    view.hideLimitPriceRow();
                    view.hideReduceOnlyOption();
                    view.clearInputErrors();
                    view.hideTrailingInputs();
                    view.refreshAmountInput();
                    view.refreshTotalInput();
                    view.showTotalRow();
                } else if (orderType.equalsIgnoreCase("TakeProfit")) {
                    view.showPriceInput();
                    view.hideTriggerTypeSelector();
                    view.resetSideEffectSelector();
                    view.showStopPriceInput();
                    view.setStopConditionText("<=");
                    view.hideLimitPriceRow();
                    view.hideOcoInputs();
                    view.hideReduceOnlyOption();
                    view.clearInputErrors();
                    view.hideTrailingInputs();
                    view.refreshAmountInput();
                    view.refreshTotalInput();
                    view.showTotalRow();
                } else if (orderType.equalsIgnoreCase("SETTLE-POSITION")) {
                    view.hidePriceInput();
                    view.hideTriggerTypeSelector();
                    view.clearInputErrors();
                    view.resetSideEffectSelector();
                    view.hideStopPriceInput();
                    view.hideOcoInputs();
                    view.setPriceConditionText("");
                    view.showLimitPriceRow();
                    view.hideReduceOnlyOption();
                    view.clearInputErrors();
                    view.hideTrailingInputs();
                    view.refreshAmountInput();
                    view.refreshTotalInput();
                    view.showTotalRow();
                } else if (orderType.equalsIgnoreCase("CondLimit")) {
                    view.showPriceInput();
                    view.showTriggerTypeSelector();
                    view.hideStopPriceInput();
                    view.hideOcoInputs();
                    view.setPriceConditionText("");
                    view.setStopConditionText(">=");
                    view.showLimitPriceRow();
                    view.clearInputErrors();
                    view.hideTrailingInputs();
                    view.refreshAmountInput();
                    view.refreshTotalInput();
                    view.showTotalRow();
                } else if (orderType.equalsIgnoreCase("CondMarket")) {
                    view.hidePriceInput();
                    view.showTriggerTypeSelector();
                    view.hideStopPriceInput();
                    view.hideOcoInputs();
                    view.setPriceConditionText("");
                    view.setStopConditionText(">=");
                    view.hideLimitPriceRow();
                    view.hideReduceOnlyOption();
                    view.clearInputErrors();
                    view.hideTrailingInputs();
                    view.refreshAmountInput();
                    view.refreshTotalInput();
                    if (isMarginMode()) {
                        view.disableTotalInput();
                        view.showMarketMarginHint();
                    }
                    view.showTotalRow();
                } else if (orderType.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
                    view.showPriceInput();
                    view.hideTriggerTypeSelector();
                    view.showStopPriceInput();
                    view.hideOcoInputs();
                    view.resetSideEffectSelector();
                    view.setPriceConditionText("");
                    view.setStopConditionText(">=");
                    view.showLimitPriceRow();
                    view.hideReduceOnlyOption();
                    view.clearInputErrors();
                    view.hideTrailingInputs();
                    view.refreshAmountInput();
                    view.refreshTotalInput();
                    view.showTotalRow();
                } else if (orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
                    view.showPriceInput();
                    view.hideTriggerTypeSelector();
                    view.showStopPriceInput();
                    view.hideOcoInputs();
                    view.resetSideEffectSelector();
                    view.setPriceConditionText("");
                    view.setStopConditionText("<=");
                    view.showLimitPriceRow();
                    view.hideReduceOnlyOption();
                    view.clearInputErrors();
                    view.hideTrailingInputs();
                    view.refreshAmountInput();
                    view.refreshTotalInput();
                    view.showTotalRow();
                } else if (orderType.equalsIgnoreCase("TrailingStop")) {
                    view.showTriggerTypeSelector();
                    view.hideStopPriceInput();
                    view.hideOcoInputs();
                    view.resetSideEffectSelector();
                    view.setPriceConditionText("");
                    view.hideLimitPriceRow();
                    view.hideReduceOnlyOption();
                    view.clearInputErrors();
                    view.showTrailingInputs();
                    view.refreshAmountInput();
                    view.refreshTotalInput();
                    // Trailing stops hide the total row because no fixed price exists to derive a
                    // total from.
                    view.hideTotalRow();
                    view.showTrailingHint();
                } else if (orderType.equalsIgnoreCase("OCO")) {
                    view.showPriceInput();
                    view.hideTriggerTypeSelector();
                    view.showStopPriceInput();
                    view.showOcoInputs();
                    view.resetSideEffectSelector();
                    view.setPriceConditionText("");
                    view.setStopConditionText(">=");
                    view.showLimitPriceRow();
                    view.hideReduceOnlyOption();
                    view.clearInputErrors();
                    view.hideTrailingInputs();
                    view.refreshAmountInput();
                    view.refreshTotalInput();
                    view.showTotalRow();
                }
                // The message lookup always passes "FUTURES" as the market kind, whatever the
                // current market is.
                showOrderTypeMessage(orderType, "FUTURES");
                applyOrderType(orderType);
                view.onOrderTypeChanged();
            }
        }
    }

    public void setLeverage(String leverageOption) {
        applyLeverage(leverageOption);
    }

    public void selectSideEffect(int index) {
        // The index is used directly on the array with no bounds check. Selecting the value
        // already set changes nothing.
        String value = OrderTypeList.EMPTY_LIST[index];
        if (value.equalsIgnoreCase(marginType)) {
        } else {
            settings.saveSideEffectType(value);
            marginType = value;
            orderParams.put("SIDE_EFFECT_TYPE", marginType);
        }
    }

    public void setMarginType(String type) {
        // Choosing the mode that is already set makes no call and just closes the dialog. A null
        // value does the same.
        if (type != null && !type.equalsIgnoreCase(cancelOrderId)) {
            applyMarginType(type);
        } else {
            view.dismissMarginTypeDialog();
        }
    }

    public void selectTriggerType(int index) {
        // Triggers work the same way: only a changed value is stored in the parameters and saved
        // in settings.
        String value = OrderTypeList.TRIGGER_PRICE_TYPES[index];
        if (value.equalsIgnoreCase(triggerType)) {
        } else {
            triggerType = value;
            orderParams.put("TRIGGER_TYPE", triggerType);
            settings.saveTriggerType(value);
        }
    }

    public void openHelp() {
        Navigator.openMarkets(activity);
    }

    public void setPositionMode(String mode) {
        // The same rule applies to position mode: a null or unchanged mode only dismisses the
        // dialog.
        if (mode != null && !mode.equalsIgnoreCase(cancelSymbol)) {
            applyPositionMode(mode);
        } else {
            view.dismissPositionModeDialog();
        }
    }

    public void applyLeverage(final String leverageValue) {
        view.showLeverageProgress();
        accountApi.placeLimitOrder(leverageValue, this.quoteCurrency, this.pair, "LONG", cancelOrderId, new ErrorOnlyNotifier7() {
            @Override
            public void onComplete(GenericError error) {
                // The result is ignored once the view is gone or the presenter is loading, so a
                // late callback cannot touch a detached screen.
                if (BuyPresenter.getView(BuyPresenter.this) != null && !BuyPresenter.this.loading) {
                    BuyPresenter.getView(BuyPresenter.this).hideLeverageProgress();
                    if (error != null) {
                        String errorMsg;
                        // Error text is chosen in order: no network first, then invalid API keys,
                        // then the server message, and finally a generic fallback when the server
                        // message is null or empty.
                        if (!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
                            errorMsg = context.getString(R.string.connection_error);
                        } else if (!getTickerService(BuyPresenter.this).hasValidApiKeys()) {
                            errorMsg = context.getString(R.string.update_leverage_api_keys_error_text);
                        } else {
                            errorMsg = error.getErrorMessage();
                            if (errorMsg == null || errorMsg.isEmpty()) {
                                errorMsg = context.getString(R.string.update_leverage_generic_error_text);
                            }
                        }
                        getView(BuyPresenter.this).showLeverageError(errorMsg);
                    } else {
                        getView(BuyPresenter.this).dismissLeverageDialog();
                        // A leverage string that does not parse is silently skipped here, while
                        // the dialog has already been dismissed and the text is still shown.
                        try {
                            setTriggerValue(BuyPresenter.this, Double.valueOf(leverageValue));
                            setPositionType(BuyPresenter.this, leverageValue);
                        } catch (Exception ignored) {}
                        if (BuyPresenter.isFuturesTypeOf(BuyPresenter.this, BuyPresenter.getExchangeName(BuyPresenter.this))) {
                            BuyPresenter.refreshTriggerPrice(BuyPresenter.this);
                        }
                        String displayValue = leverageValue;
                        // A leverage of "0" is displayed as the cross label rather than as a
                        // number.
                        if (leverageValue != null && leverageValue.equalsIgnoreCase("0")) {
                            displayValue = context.getString(R.string.cross_reduced_upper);
                        }
                        getView(BuyPresenter.this).setLeverageText(displayValue);
                        // ISOLATED and CROSS map to localized labels. Any other margin value is
                        // shown as it stands.
                        String marginDisplay = getCancelOrderId(BuyPresenter.this).equalsIgnoreCase("ISOLATED")
                            ? context.getString(R.string.isolated_reduced_upper)
                            : getCancelOrderId(BuyPresenter.this).equalsIgnoreCase("CROSS")
                                ? context.getString(R.string.cross_reduced_upper)
                                : getCancelOrderId(BuyPresenter.this);
                        getView(BuyPresenter.this).setMarginModeInfo(marginDisplay, getQuoteAsset(BuyPresenter.this), getSymbol(BuyPresenter.this));
                        // Leverage is reloaded after a successful change so the screen shows the
                        // values stored on the server.
                        BuyPresenter.this.loadLeverage();
                    }
                }
            }
        });
    }

    public void openMarketInfo() {
        // The chart opens only for a non-empty pair and when no load is in progress.
        if (this.pair != null && !this.pair.isEmpty() && !isLoading) {
            Navigator.openJalneBex(this.activity, this.pair, this.quoteCurrency);
        } else {
            view.showChartUnavailable();
        }
    }

    public void addFilledTotal() {
        // Each step button adds one increment, taken from the market, to its field and then
        // reformats the result. The other add and increment methods follow the same pattern.
        double balance = tradeService.parseBalance(quoteCurrency, pair, marketType);
        conditionalPrice += balance;
        setPriceText(percentFormat2.format(conditionalPrice));
        view.onPriceStepped();
    }

    public void showClosedOrders() {
        closedPositionsState = 1;
        loadOrdersTab("orders", "closed_orders");
    }

    public void applyMarginType(final String type) {
        view.showMarginTypeProgress();
        accountApi.setMarginMode(type, this.quoteCurrency, this.pair, new ErrorOnlyNotifier8() {
            @Override
            public void onComplete(GenericError error) {
                if (BuyPresenter.getView(BuyPresenter.this) != null && !BuyPresenter.this.loading) {
                    BuyPresenter.getView(BuyPresenter.this).hideMarginTypeProgress();
                    if (error != null) {
                        String errorMsg;
                        if (!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
                            errorMsg = context.getString(R.string.connection_error);
                        } else if (!getTickerService(BuyPresenter.this).hasValidApiKeys()) {
                            errorMsg = context.getString(R.string.margin_type_api_keys_invalid_error);
                        } else {
                            errorMsg = error.getErrorMessage();
                            if (errorMsg == null || errorMsg.isEmpty()) {
                                errorMsg = context.getString(R.string.margin_type_update_error);
                            }
                        }
                        getView(BuyPresenter.this).showMarginTypeError(errorMsg);
                    } else {
                        setOrderSide(BuyPresenter.this, type);
                        String displayType = getCancelOrderId(BuyPresenter.this).equalsIgnoreCase("ISOLATED")
                            ? context.getString(R.string.isolated_reduced_upper)
                            : getCancelOrderId(BuyPresenter.this).equalsIgnoreCase("CROSS")
                                ? context.getString(R.string.cross_reduced_upper)
                                : getCancelOrderId(BuyPresenter.this);
                        getView(BuyPresenter.this).setMarginModeInfo(displayType, getQuoteAsset(BuyPresenter.this), getSymbol(BuyPresenter.this));
                        getView(BuyPresenter.this).dismissMarginTypeDialog();
                        // Leverage is reloaded after a margin-mode change because the leverage may
                        // differ between modes.
                        BuyPresenter.this.loadLeverage();
                    }
                }
            }
        });
    }

    public void refreshAll() {
        loadOpenOrders();
    }

    public void addFeeTotal() {
        double balance = tradeService.parseBalance(quoteCurrency, pair, marketType);
        stopPrice += balance;
        setStopPriceText(percentFormat2.format(stopPrice));
        view.onStopPriceStepped();
    }

    public void showOpenOrders() {
        closedPositionsState = 0;
        loadOrdersTab("orders", "open_orders");
    }

    public void applyPositionMode(final String mode) {
        view.showPositionModeProgress();
        accountApi.setHedgeMode(mode, new ErrorOnlyNotifier10() {
            @Override
            public void onComplete(GenericError error) {
                if (BuyPresenter.getView(BuyPresenter.this) != null && !BuyPresenter.this.loading) {
                    BuyPresenter.getView(BuyPresenter.this).hidePositionModeProgress();
                    if (error != null) {
                        String errorMsg;
                        if (!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
                            errorMsg = context.getString(R.string.connection_error);
                        } else if (!getTickerService(BuyPresenter.this).hasValidApiKeys()) {
                            errorMsg = context.getString(R.string.position_mode_api_keys_invalid_error);
                        } else {
                            errorMsg = error.getErrorMessage();
                            if (errorMsg == null || errorMsg.isEmpty()) {
                                errorMsg = context.getString(R.string.position_mode_update_error);
                            }
                        }
                        getView(BuyPresenter.this).showPositionModeError(errorMsg);
                    } else {
                        setStopType(BuyPresenter.this, mode);
                        // ONE_SIDED and HEDGE map to localized labels. Any other mode string is
                        // shown unchanged.
                        String modeDisplay = getCancelSymbol(BuyPresenter.this).equalsIgnoreCase("ONE_SIDED")
                            ? context.getString(R.string.one_sided)
                            : getCancelSymbol(BuyPresenter.this).equalsIgnoreCase("HEDGE")
                                ? context.getString(R.string.hedge)
                                : getCancelSymbol(BuyPresenter.this);
                        getView(BuyPresenter.this).setPositionModeText(modeDisplay);
                        getView(BuyPresenter.this).dismissPositionModeDialog();
                        // The current order type is applied again after the position mode changes,
                        // so its inputs are rebuilt.
                        changeOrderType(BuyPresenter.this, getOrderType(BuyPresenter.this));
                    }
                }
            }
        });
    }

    public void applyQuantity(double quantity) {
        try {
            int minStep = tradeService.getMinOrderSize(quoteCurrency, pair, quantity);
            // Snapping runs only for a positive step. A step of zero or less leaves the quantity
            // as passed in, which also keeps the division from running with a zero divisor.
            if (minStep > 0) {
                // snap the value down to a whole multiple of the step
                BigDecimal step = new BigDecimal(minStep).setScale(10, RoundingMode.HALF_DOWN);
                // Both operands are fixed at scale 10 before the integral division, so the
                // quotient counts whole steps only. For example, a quantity of 37.9 with a step of
                // 5 gives 7 whole steps, and the quantity becomes 35.
                BigDecimal units = new BigDecimal(quantity).setScale(10, RoundingMode.HALF_DOWN).divideToIntegralValue(step);
                quantity = units.multiply(step).doubleValue();
            }
            // The decimal count is taken after snapping, so the formatting and the last-digit
            // rounding below work on the snapped quantity rather than the raw input.
            int lastPrice = tradeService.calculateLastPrice(quoteCurrency, pair, quantity, marketType);
            quantity = Double.valueOf(MarketFormatUtils.formatAmountDecimals(quantity, lastPrice));
            // Rounding the last digit up runs after decimal formatting. Swapping the two steps
            // would let the formatter cut off the digit that was just rounded.
            quantity = MarketFormatUtils.roundLastDigitUp(quantity, tradeService.getOrderCount(quoteCurrency, pair), lastPrice);
            view.setPriceValue(quantity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The possibly adjusted quantity is stored here whether or not the try block finished, so
        // every later calculation in this method reads this field.
        conditionalPrice = quantity;
        // The price is kept in step with the quantity only while no confirmation is in progress.
        boolean shouldSyncPrice = !confirming;
        // Market and conditional-market orders in margin mode never sync the price from the
        // quantity, because the total input is disabled for them when the order type is selected.
        if (orderType.equalsIgnoreCase("Market") || orderType.equalsIgnoreCase("CondMarket")) {
            shouldSyncPrice = shouldSyncPrice && !isMarginMode();
        }
        // A pending percentage with no order price yet takes priority, and the amount is rebuilt
        // from that percentage instead of from the quantity.
        if (orderCount > 0 && orderPrice == 0.0) {
            setAmountByPercent(orderCount, false);
        } else if (shouldSyncPrice) {
            if (!fixedPrice) {
                setStopPriceValue(calculateValue(conditionalPrice, heldAmount), false);
            }
        } else if (!fixedQuantity && confirming) {
            setOrderAmount(calculateAmount(conditionalPrice, orderPrice), false);
        }
        if (isFuturesType(marketType)) {
            double percentage = 0.0;
            double value = calculateStopPrice(heldAmount, conditionalPrice, amountValue);
            String currency = quoteCurrency;
            // Inverse and quanto contracts show the margin cost in the settle currency. All other
            // markets show it in the quote currency.
            if (exchangeInfo != null && (exchangeInfo.isInverse() || exchangeInfo.isQuanto())) {
                currency = exchangeInfo.getSettleCurrency();
            }
            view.setMarginCost(value, currency);
            double currentBalance = availableQuote;
            // When the order check reports an open order, the base balance is used as the
            // reference instead of the quote balance.
            if (tradeService.isOrderOpen(quoteCurrency, pair, marketType)) {
                currentBalance = availableBase;
            }
            if (currentBalance > 0.0) {
                // The percentage of balance is the margin cost over the balance. For example, a
                // cost of 25 against a balance of 200 shows 12.5. A zero or negative balance
                // leaves it at 0.
                percentage = value / currentBalance * 100.0;
            }
            // The flag is lowered around the view update so that a percent-change callback fired
            // by this programmatic update can tell it apart from user input.
            isEnabledB = false;
            view.setBalancePercent((float) percentage);
            isEnabledB = true;
        } else if (usesContracts()) {
            double percentage = 0.0;
            double currentBalance = availableQuote;
            if (tradeService.isOrderOpen(quoteCurrency, pair, marketType)) {
                currentBalance = availableBase;
            }
            if (currentBalance > 0.0) {
                percentage = orderPrice / currentBalance * 100.0;
            } else if (conditionalPrice > 0.0) {
                // With no usable balance but a positive quantity, 101 is reported, which is just
                // above a full balance.
                percentage = 101.0;
            }
            isEnabledB = false;
            view.setBalancePercent((float) percentage);
            isEnabledB = true;
        }
    }

    public void onOrderResponse(BuyOrderResponse orderResponse) {
        // A missing, failed or zero-price response is not treated as a fill. The history is
        // reloaded to learn whether the order was canceled, filled or is still pending.
        if (orderResponse == null || !orderResponse.isSuccess() || orderResponse.getPrice() <= 0.0) {
            tradeService.loadHistory(quoteCurrency, true, new OrderUpdateCallback() {
                @Override
                public void onComplete(boolean filled, double filledPrice, double filledQuantity, boolean canceled, String orderId, GenericError error) {
                    if (BuyPresenter.getView(BuyPresenter.this) != null) {
                        if (error == null) {
                            if (canceled) {
                                String msg = context.getString(R.string.order_canceled_text);
                                BuyPresenter.getView(BuyPresenter.this).showOrderMessage(msg, false, false);
                                BuyPresenter.onOrderCompleted(BuyPresenter.this);
                            } else if (filled) {
                                BuyPresenter.markOrderFilled(BuyPresenter.this);
                                String value = MarketFormatUtils.formatFullAmount(filledPrice);
                                String price = MarketFormatUtils.formatByMagnitude(filledQuantity, filledPrice, false, 8);
                                String msg = String.format(
                                    TradingConstants.LocaleConstants.US_LOCALE,
                                    context.getString(R.string.order_filled_price_quantity), value, price
                                );
                                BuyPresenter.getView(BuyPresenter.this).showOrderMessage(msg, false, true);
                                updatePair(BuyPresenter.this, BuyPresenter.getSymbol(BuyPresenter.this));
                                BuyPresenter.resetOrderFields(BuyPresenter.this);
                                BuyPresenter.onOrderCompleted(BuyPresenter.this);
                                if (BuyPresenter.getChartType(BuyPresenter.this).equalsIgnoreCase("orders") &&
                                    (BuyPresenter.getBaseLabel(BuyPresenter.this).equalsIgnoreCase("closed_orders") ||
                                     BuyPresenter.getBaseLabel(BuyPresenter.this).equalsIgnoreCase("positions"))) {
                                    BuyPresenter.refreshOpenOrders(BuyPresenter.this);
                                }
                            } else {
                                // Neither canceled nor filled means the state is still unknown, so
                                // the order status is checked next.
                                BuyPresenter.this.checkOrderStatus();
                            }
                        } else {
                            BuyPresenter.getView(BuyPresenter.this).showOrderMessage(error.getErrorMessage(), false, false);
                        }
                    }
                }
            });
        } else {
            String value = MarketFormatUtils.formatFullAmount(orderResponse.getPrice());
            String price = MarketFormatUtils.formatByMagnitude(orderResponse.getQuantity(), orderResponse.getPrice(), false, 8);
            String msg = String.format(
                TradingConstants.LocaleConstants.US_LOCALE,
                context.getString(R.string.order_filled_price_quantity),
                value,
                price
            );
            view.showOrderMessage(msg, false, true);
            loadPriceAndUpdate(pair);
            refreshMarketPrice();
            clearOrderFields2();
            if (chartType.equalsIgnoreCase("orders") &&
                (activeSubTab.equalsIgnoreCase("closed_orders") || activeSubTab.equalsIgnoreCase("positions"))) {
                updateChart();
            }
        }
    }

    public void addRealizedTotal() {
        double balance = tradeService.parseBalance(quoteCurrency, pair, marketType);
        askPrice2 += balance;
        applyStopOcoPrice(percentFormat2.format(askPrice2));
        view.onOcoPriceStepped();
    }

    public void selectLeverage2(int index) {
        if (leverageOptions2 != null && leverageOptions2.size() > index) {
            String value = (String) leverageOptions2.get(index);
            // The "CR." option maps to leverage "0", which is the value shown as the cross label
            // once the leverage is applied. Other options drop the "x" suffix, so "10x" becomes
            // "10".
            if (value.equalsIgnoreCase("CR.")) {
                value = "0";
            } else {
                value = value.replace("x", "");
            }
            view.setLeverageInput(value);
        }
    }

    public void selectPercentage(int index) {
        if (distanceOptions != null && distanceOptions.size() > index) {
            String value = (String) distanceOptions.get(index);
            // Only the percent sign is removed before parsing. Any other text in the option makes
            // Double.valueOf throw.
            double percent = Double.valueOf(value.replace("%", ""));
            // The percentage is an offset from the base price. For example, with "+5%" and a base
            // price of 200, the result is (105 × 200) / 100 = 210. A negative value moves the
            // price below the base.
            double price = ((percent + 100.0) * basePrice) / 100.0;
            applyQuantity(price);
            scheduleRefresh();
        }
    }

    public void checkOrderStatus() {
        tradeService.loadTrades(quoteCurrency, true, new FifthFlagCallback() {
            @Override
            public void onComplete(boolean orderOpen, GenericError error) {
                if (BuyPresenter.getView(BuyPresenter.this) != null) {
                    if (error == null) {
                        // While the order is still open, a null response is fed back one second
                        // later. That sends the flow through the history reload again, and this
                        // repeats until the order is canceled, filled or an error comes back.
                        if (orderOpen) {
                            refreshBalanceStatus(BuyPresenter.this);
                            updatePair(BuyPresenter.this, getSymbol(BuyPresenter.this));
                            BuyPresenter.resetOrderFields(BuyPresenter.this);
                            if (getSettingsRepository(BuyPresenter.this).isChartOrdersEnabled() && getChartType(BuyPresenter.this).equalsIgnoreCase("candle_stick")) {
                                BuyPresenter.refreshOpenOrdersNow(BuyPresenter.this);
                            }
                            // check the order again after a second
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    BuyPresenter.this.onOrderResponse(null);
                                }
                            }, 1000L);
                        } else {
                            clearPendingOrder(BuyPresenter.this);
                            BuyPresenter.onOrderCompleted(BuyPresenter.this);
                            updatePair(BuyPresenter.this, getSymbol(BuyPresenter.this));
                            BuyPresenter.resetOrderFields(BuyPresenter.this);
                            if (getSettingsRepository(BuyPresenter.this).isChartOrdersEnabled() && getChartType(BuyPresenter.this).equalsIgnoreCase("candle_stick")) {
                                BuyPresenter.refreshOpenOrdersNow(BuyPresenter.this);
                            }
                        }
                        if (getChartType(BuyPresenter.this).equalsIgnoreCase("orders") &&
                            getBaseLabel(BuyPresenter.this).equalsIgnoreCase("open_orders")) {
                            refreshOpenOrders(BuyPresenter.this);
                        }
                    } else {
                        getView(BuyPresenter.this).showOrderMessage(error.getErrorMessage(), false, false);
                    }
                }
            }
        });
    }

    public void incrementBidPrice() {
        double balance = tradeService.parseBalance(quoteCurrency, pair, marketType);
        bidPrice += balance;
        setBidPriceText(percentFormat2.format(bidPrice));
        view.onBidPriceStepped();
    }

    public void openSection() {
        Navigator.openSection(activity, 3);
    }

    public void setPriceText(String text) {
        // Null, unparseable, NaN and infinite text are all ignored, so only finite numbers reach
        // the quantity logic.
        if (text != null) {
            try {
                double value = Double.parseDouble(text);
                if (!Double.isNaN(value) && !Double.isInfinite(value)) {
                    applyQuantity(value);
                }
            } catch (NumberFormatException ignored) {}
        }
    }

    public void addUnrealizedTotal() {
        double balance = tradeService.parseBalance(quoteCurrency, pair, marketType);
        takeProfitPrice += balance;
        setTakeProfitPrice(percentFormat2.format(takeProfitPrice));
        view.onTakeProfitPriceStepped();
    }

    public void showTradeDetails() {
        view.showTradeDetails(this.indicatorA, this.historyFilter, this.closedOrdersFilter);
    }

    public void onResume() {
        AppLog.log(this.activity, "BuyPresenter resume -> start");
        // The previous flag is read before it is cleared, so the price is reloaded only when this
        // resume does not interrupt an initialization.
        boolean wasInitializing = this.initialized;
        this.initialized = false;
        this.hasAccount = this.settings.isAccountConnected();
        this.intervalIndex = this.settings.getChartIntervalIndex();
        this.intervalLabel = ChartIntervalList.INTERVAL_CODES[this.intervalIndex];
        notifyViewAttached();
        // A hidden view skips every refresh, but the account id is still updated.
        if (!view.isHidden()) {
            if (!wasInitializing && this.pair != null && !this.pair.isEmpty()) {
                loadPriceAndUpdate(this.pair);
            }
            // The busy flag is cleared before the timer starts, so the first tick is not skipped.
            if (hasLeverage) {
                busy = false;
                startRefreshTimer();
            }
            // The order book subscription is used only by the depth chart.
            if (this.pair != null && !this.pair.isEmpty() && chartType.equalsIgnoreCase("depth")) {
                subscribeOrderBook();
            }
            if (hasLeverage && this.pair != null && !this.pair.isEmpty()) {
                loadOpenOrders();
            }
            onPostRefresh();
            updateChart();
            refreshMarketPrice();
            updateFavoriteState();
        }
        this.accountId = this.settings.getAccountId();
        AppLog.log(this.activity, "BuyPresenter resume -> finished");
    }

    public void addCostTotal() {
        double balance = tradeService.parseBalance(quoteCurrency, pair, marketType);
        askPrice += balance;
        setAskPriceText(percentFormat2.format(askPrice));
        view.onAskPriceStepped();
    }

    public void openSymbolDetail() {
        activity.openCurrencyDetail(this.quoteCurrency);
    }

    public void changeSymbol(String quote, String pairSymbol) {
        // A non-orderable market leaves every field and subscription untouched.
        if (tradeService.checkOrderable(quote, pairSymbol)) {
            // Form state, timers and the order subscription are torn down before the new pair is
            // assigned, so no refresh for the old pair can land on the new one.
            clearOrderFields2();
            resetAll();
            stopRefreshTimer();
            releaseOrderSubscription();
            quoteCurrency = quote;
            pair = pairSymbol;
            // Exchange info is fetched after the pair changes, and it can be null. Code that reads
            // it checks for null.
            exchangeInfo = tradeService.getExchangeInfoForMarket(quote, pairSymbol, marketType);
            refreshMarketPrice();
            updateSymbolLabel();
            applySymbol(pair, false);
            updateChart();
            updateFavoriteState();
            applyOrderType(orderType);
        } else {
            view.showMarketUnavailable();
        }
    }

    public void addHeldAmount() {
        double balance = tradeService.getCurrencyValue(quoteCurrency, pair, marketType);
        heldAmount += balance;
        setAmountFromText(percentFormat2.format(heldAmount));
        view.onAmountStepped();
    }

    public void resetForm2() {
        view.resetForm();
    }
}
