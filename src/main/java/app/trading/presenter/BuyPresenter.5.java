package app.trading.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import app.base2.BasePresenter;
import app.callbacks2.LeverageCallback;
import app.callbacks2.SimpleErrorCallback;
import app.callbacks2.TradeResultCallback;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.charts.domain.model.NewChartIndicatorItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LeverageItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import app.connectivity.ConnectivityMonitor;
import currencies.data.CurrencyDataManager;
import favorites.FavoritesInteractor;
import app.chart.presenter.ChartIndicatorPresenter;
import interactor.LeverageInteractor;
import app.chart.service.OrdersInteractor;
import listeners.IndicatorListCallback;
import app.navigation.Navigator;
import settings.SettingsRepository;
import app.account.ui.TradingCallback;
import app.util.AnalyticsEvents;
import app.util.ChartIntervalList;
import app.util.MarketFormatUtils;
import app.util.TimeInForceList;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * BuyPresenter handles the logic and interaction for placing orders in the trading interface.
 *
 * It manages:
 * - Price, stop and amount input
 * - Trading pair and quote currency selection
 * - Order type validation and placement
 * - Leverage and margin mode
 * - Chart interval, chart indicators and order tabs
 *
 * Order parameters supported:
 * - Order execution (GTC and others), Reduce Only, Best Bid Offer, Hidden orders, trailing offset.
 */

public class BuyPresenter extends BasePresenter {

    private static int defaultLimit = 20;
    private ArrayList indicatorItems;
    private ArrayList ordersTabs;
    private CountDownTimer refreshTimer;
    private ExchangeInfoItem exchangeInfo;
    private String pair = "";
    private double askPrice = 0.0;
    private double bidPrice = 0.0;
    private double visibleQuantity = 0.0;
    private double trailingOffset = 0.0;
    private double indexPrice = 0.0;
    private double stopTriggerPrice = 0.0;
    private double takeProfitPrice = 0.0;
    private String priceSource = "LAST_PRICE";
    private boolean priceEdited = false;
    private boolean amountEdited = false;
    private double conditionalPrice = 0.0;
    private double orderPrice = 0.0;
    private boolean isLoading = false;
    private boolean loadRequested = false;
    private double heldAmount = 0.0;
    private double availableBase = 0.0;
    private boolean hasLeverage = false;
    private double basePrice = 0.0;
    private double commission = 0.0;
    private String exchangeName = "USD";
    private String orderType = "Limit";
    DecimalFormat priceFormat;
    DecimalFormat amountFormat;
    DecimalFormat percentFormat;
    private int orderCount;
    private String amountText;
    private double amountValue;
    private String cancelOrderId;
    private String cancelSymbol;
    private boolean leverageLoaded;
    boolean destroyed;
    private String marketType;
    String accountId;
    private String subAccountType;
    private boolean autoRefresh;
    private int activeTabIndex;
    private boolean initPending;
    private boolean indicatorsApplied;
    private int intervalIndex;
    private String chartType;
    private String activeSubTab;
    private String mainIndicator;
    private String lowerIndicator;
    private String secondaryIndicator;
    private boolean hasPendingOrder;
    private boolean isAutoCancel;
    private boolean amountChanged;
    private int maxQuantity;
    private boolean fixedPrice;
    private boolean isFuturesEnabled;
    private boolean hedgeMode;
    private boolean hasIndicatorA;
    private TradingCallback view;
    protected Context context;
    protected MainRDActivity activity;
    private OrdersInteractor tradeService;
    private SettingsRepository settings;
    private ChartIndicatorPresenter indicatorPresenter;
    private LeverageInteractor leverageInteractor;
    private CurrencyDataManager currencyManager;
    private FavoritesInteractor favoritesInteractor;
    private String intervalCode;
    private ArrayList brokerOptions;
    private ArrayList leverageOptions;
    private ArrayList closedOrderItems;
    private ArrayList leverageItems;
    HashMap orderParams;

    public void ensureLoaded() {
        if (!isLoading) {
            this.startLoading(true);
        }
    }

    public void refreshLeverageOptions() {
        ArrayList leverageValues = leverageInteractor.getLeverageOptions(this.exchangeName, this.pair);
        // The leverage is rounded to 2 places (HALF_DOWN) before formatting for display.
        String amountStr = this.priceFormat.format(new BigDecimal(this.amountValue).setScale(2, RoundingMode.HALF_DOWN));
        this.leverageItems.clear();
        this.leverageItems.addAll(leverageValues);
        this.view.showLeverageOptions(this.leverageItems, amountStr);
        // The list is refilled before the selection is updated, so the selection is made against
        // the new options.
        updateLeverageSelection(this.amountValue);
    }

    public void resetForm() {
        cancelDebounceTimer();
        this.view.onBack();
    }

    public void clearAndRefresh() {
        cancelDebounceTimer();
        this.view.navigateBack();
    }

    public void validateOrder() {
        if (settings.isTradingBlocked()) {
            view.showTradingDisabled();
            return;
        }

        double validationValue;
        orderType.equalsIgnoreCase("TrailingStop");
        // A trailing stop needs an amount and a nonzero trailing offset; its limit, stop and
        // trigger prices are not checked.
        if (orderType.equalsIgnoreCase("TrailingStop")) {
            validationValue = heldAmount;
            if (validationValue == 0.0) {
                view.showToast(context.getString(R.string.buy_units_total_set_error));
                return;
            }

            validationValue = trailingOffset;
            if (validationValue == 0.0) {
                view.showToast(context.getString(R.string.invalid_stop_value));
                return;
            }
        } else if (orderType.equalsIgnoreCase("STOP_LOSS_LIMIT") || orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
            validationValue = bidPrice;
            if (validationValue == 0.0) {
                this.view.showToast(context.getString(R.string.invalid_stop_value));
                return;
            }

            validationValue = conditionalPrice;
            if (validationValue == 0.0) {
                this.view.showToast(context.getString(R.string.buy_price_set_error));
                return;
            }

            validationValue = heldAmount;
            if (validationValue == 0.0) {
                this.view.showToast(context.getString(R.string.buy_units_total_set_error));
                return;
            }
        } else if (orderType.equalsIgnoreCase("StopLoss") || orderType.equalsIgnoreCase("TakeProfit")) {
            validationValue = bidPrice;
            if (validationValue == 0.0) {
                this.view.showToast(context.getString(R.string.invalid_stop_value));
                return;
            }

            validationValue = heldAmount;
            if (validationValue == 0.0) {
                this.view.showToast(context.getString(R.string.buy_units_total_set_error));
                return;
            }
        } else if (orderType.equalsIgnoreCase("CondLimit")) {
            validationValue = conditionalPrice;
            if (validationValue == 0.0) {
                this.view.showToast(context.getString(R.string.buy_price_set_error));
                return;
            }

            validationValue = askPrice;
            if (validationValue == 0.0) {
                this.view.showToast(context.getString(R.string.invalid_stop_value));
                return;
            }

            validationValue = heldAmount;
            if (validationValue == 0.0) {
                this.view.showToast(context.getString(R.string.buy_units_total_set_error));
                return;
            }
        } else if (orderType.equalsIgnoreCase("CondMarket")) {
            validationValue = askPrice;
            if (validationValue == 0.0) {
                this.view.showToast(context.getString(R.string.invalid_stop_value));
                return;
            }

            validationValue = heldAmount;
            if (validationValue == 0.0) {
                this.view.showToast(context.getString(R.string.buy_units_total_set_error));
                return;
            }
        } else {
            // Market orders skip the price check. The TrailingStop test here never matches,
            // because that type is caught above, but the Market test does.
            validationValue = conditionalPrice;
            if (validationValue == 0.0 && !orderType.equals("Market") && !orderType.equals("TrailingStop")) {
                this.view.showToast(context.getString(R.string.buy_price_set_error));
                return;
            }

            validationValue = heldAmount;
            if (validationValue == 0.0) {
                this.view.showToast(context.getString(R.string.buy_units_total_set_error));
                return;
            }
        }

        // Validation is complete at this point; the setting only decides whether the user confirms
        // before the order is sent.
        if (settings.isConfirmationRequired()) {
            this.showConfirmation();
        } else {
            this.placeBuyOrder();
        }

    }

    /**
     * Changing the quote currency clears the pair and exchange info, so a pair must be selected
     * again afterwards.
     */
    public void setQuoteCurrency(String quoteCurrency) {
        exchangeName = quoteCurrency;
        settings.saveExchange(exchangeName);
        clearOrderFields();

        resetAll();
        stopRefreshTimer();
        refreshMarketPrice();

        pair = "";
        exchangeInfo = null;
        updateSymbolLabel();
    }

    public void createIsolatedAccount(String symbol, String marketType) {
        this.view.showIsolatedProgress();
        this.tradeService.createIsolatedAccount(symbol, marketType, new SimpleErrorCallback() {
            @Override
            public void onError(GenericError genericError) {
                // The result is dropped if the view is gone or detached. A null error means the
                // account was created.
                if (BuyPresenter.getView(BuyPresenter.this) != null && !BuyPresenter.this.detached) {
                    BuyPresenter.getView(BuyPresenter.this).hideIsolatedProgress();
                    if (genericError != null) {
                        String errorMessage;
                        // The message is chosen in this order: no network, then an invalid API
                        // key, then the server message, then a generic text if that message is
                        // null or empty.
                        if (!ConnectivityMonitor.getOrCreateInstance(BuyPresenter.this.context).isNetworkAvailable()) {
                            errorMessage = BuyPresenter.this.context.getString(R.string.connection_error);
                        } else if (!BuyPresenter.getTradeService(BuyPresenter.this).isApiKeyValid()) {
                            errorMessage = BuyPresenter.this.context.getString(R.string.invalid_api_keys_error);
                        } else {
                            errorMessage = genericError.getErrorMessage();
                            if (errorMessage == null || errorMessage.isEmpty()) {
                                errorMessage = BuyPresenter.this.context.getString(R.string.create_margin_iso_account_error);
                            }
                        }

                        BuyPresenter.getView(BuyPresenter.this).showIsolatedError(errorMessage);
                    } else {
                        BuyPresenter.getView(BuyPresenter.this).onIsolatedCreated();
                    }
                }
            }
        });
    }

    public void resetInputs() {
        this.updateAccountInfo();
        this.updateSummaryView();
        this.refreshFormFields();
    }


    public void selectLeverage(int position) {
        // An out-of-range position is ignored and the current text is kept; a negative position
        // still throws.
        if (this.leverageOptions != null && this.leverageOptions.size() > position) {
            this.amountText = (String) this.leverageOptions.get(position);
        }

    }

    public void showPendingMessage() {
        this.view.showCancelOrderId(this.cancelOrderId);
    }

    public void showProgress() {
        this.view.setBalanceLoading(true);
    }

    public void reloadBalance() {
        this.view.refreshBalanceView();
    }

    public void showCancelConfirmation(OrderDetailResponse response) {
        this.view.showOrderDetail(response, this.context.getString(R.string.cancel_order_confirmation_text));
    }

    /**
     * This marks the presenter as paused and releases the order subscription. It also stops the
     * refresh timer when leverage is active and sets the busy state.
     */
    public void startRefresh() {
        this.destroyed = true;
        this.releaseOrderSubscription();
        if (settings.isBalanceRefreshNeeded()) {
            this.view.refreshBalanceDisplay();
        }

        if (this.hasLeverage) {
            this.stopRefreshTimer();
        }

        this.setBusy(true);
    }

    /**
     * This is the counterpart of startRefresh. It reloads settings, market data, chart and orders,
     * and restarts the timer when leverage is active.
     */
    public void onResume() {
        this.destroyed = false;
        this.autoRefresh = settings.isAutoRefreshEnabled();
        // This index must lie inside ChartIntervalList.VALUES, or the next line throws.
        int index = this.intervalIndex = settings.getIntervalIndex();
        this.intervalCode = ChartIntervalList.VALUES[index];
        refreshMarketPrice();
        if (pair != null && !pair.isEmpty()) {
            loadMarketInfo(pair);
        }
        // When the chart is disabled or another chart type is selected, the candle data is
        // cleared.
        if (settings.isChartEnabled() && chartType.equalsIgnoreCase("candle_stick")) {
            loadCandles();
        } else {
            view.setCandleData(null);
        }
        updateOrderTypes();
        updateBalances();
        // Pair-dependent loads are skipped while no pair is selected, for example right after
        // setQuoteCurrency clears it.
        if (pair != null && !pair.isEmpty()) {
            if (chartType.equalsIgnoreCase("depth")) {
                loadDepth();
            }
            if (hasLeverageSupport()) {
                loadLeverage();
            }
            onPostRefresh();
        }
        if (hasLeverage) {
            startRefreshTimer();
        }
        view.refreshHeader();
        accountId = settings.getAccountId();
        boolean ordersRefreshPending = settings.isOrdersRefreshPending();
        // The positions tab is only available for markets that support positions
        if (chartType.equalsIgnoreCase("positions") && !MarketFormatUtils.isFutures(marketType)) {
            chartType = "orders";
            activeSubTab = "open_orders";
            settings.saveMainTab("orders");
            settings.saveSubTab(activeSubTab);
        }
        // The orders tab always reloads. Other tabs reload only when a refresh was flagged, and
        // the flag is then cleared.
        if (chartType.equalsIgnoreCase("orders")) {
            loadOrders();
        } else if (ordersRefreshPending) {
            loadOrders();
            settings.setOrdersRefreshPending(false);
        }
        updateTradeOptions();
        updateFavoriteState();
    }

    public void setBestBidOffer(boolean bestBidOfferEnabled) {
        if (bestBidOfferEnabled) {
            this.orderParams.put("BEST_BID_OFFER", "true");
            this.view.showBidOfferEnabled();
            this.view.updateBidOfferHint();
            this.view.refreshBidOffer();
        } else {
            this.orderParams.put("BEST_BID_OFFER", "false");
            this.view.hideBidOfferEnabled();
            this.view.clearBidOfferHint();
        }

    }

    public void setReduceOnly(boolean reduceOnly) {
        if (reduceOnly) {
            this.orderParams.put("REDUCE_ONLY", "true");
        } else {
            this.orderParams.put("REDUCE_ONLY", "false");
        }
    }

    public void setHidden(boolean enabled) {
        if (enabled) {
            this.orderParams.put("HIDDEN", "true");
        } else {
            this.orderParams.put("HIDDEN", "false");
        }
    }

    public void openFunding() {
        String asset = tradeService.getTransferAsset("BTC", marketType);
        // Coin-margined futures pass an empty quote asset; every other market type uses USDT.
        String quoteAsset = marketType.equalsIgnoreCase("FUT_COIN_M") ? "" : "USDT";
        Navigator.openTransfer(activity, asset, quoteAsset, marketType);
    }

    public void decreasePrice() {
        double step = this.tradeService.getPriceStep(this.exchangeName, this.pair, this.marketType);
        // Every decrement is clamped at 0, so repeated taps never produce a negative value.
        double updatedPrice = Math.max(0.0, this.conditionalPrice - step);
        this.conditionalPrice = updatedPrice;

        this.setPriceText(this.percentFormat.format(updatedPrice));
        this.view.refreshTotalView();
    }

    public void decreaseStopLoss() {
        double step = this.tradeService.getPriceStep(this.exchangeName, this.pair, this.marketType);
        double updatedStopLoss = Math.max(0.0, this.bidPrice - step);
        this.bidPrice = updatedStopLoss;

        this.applyStopPrice(this.percentFormat.format(updatedStopLoss));
        this.view.refreshStopLossView();
    }

    public void decreaseQuantity() {
        double quantityStep = tradeService.getQuantityStep(exchangeName, pair, marketType);
        double updatedQuantity = Math.max(0.0, this.heldAmount - quantityStep);
        this.heldAmount = updatedQuantity;

        this.setAmountFromText(this.percentFormat.format(updatedQuantity));
        this.view.notifyOrderChanged();
    }

    public void decreaseVisibleQuantity() {
        double step = this.tradeService.getPriceStep(this.exchangeName, this.pair, this.marketType);
        // This steps by the price step, not the quantity step.
        this.visibleQuantity = Math.max(0.0, this.visibleQuantity - step);

        this.setVisibleQuantityText(this.percentFormat.format(this.visibleQuantity));
        this.view.refreshVisibleQuantityView();
    }

    public void decreaseStopValue() {
        double step = this.tradeService.getPriceStep(this.exchangeName, this.pair, this.marketType);
        this.askPrice = Math.max(0.0, this.askPrice - step);

        this.setTriggerPrice(this.percentFormat.format(this.askPrice));
        this.view.showOpenTradesView();
    }

    public void decreaseTakeProfit() {
        double step = this.tradeService.getPriceStep(this.exchangeName, this.pair, this.marketType);
        this.takeProfitPrice = Math.max(0.0, this.takeProfitPrice - step);

        this.applyStopOcoPrice(this.percentFormat.format(this.takeProfitPrice));
        this.view.refreshTakeProfitView();
    }

    public void decreaseStopTrigger() {
        double step = this.tradeService.getPriceStep(this.exchangeName, this.pair, this.marketType);
        this.stopTriggerPrice = Math.max(0.0, this.stopTriggerPrice - step);

        this.applyStopTriggerPrice(this.percentFormat.format(this.stopTriggerPrice));
        this.view.showStopTriggerView();
    }

    public void increaseTrailingOffset() {
        double step = this.tradeService.getPriceStep(this.exchangeName, this.pair, this.marketType);
        // Only the increase is unclamped. The offset is stored with 10 decimal places (HALF_DOWN),
        // so the order parameter keeps more precision than the display.
        this.trailingOffset = this.trailingOffset + step;

        this.view.setTrailingOffset(this.trailingOffset);
        String formattedAmount = this.amountFormat.format(new BigDecimal(this.trailingOffset).setScale(10, RoundingMode.HALF_DOWN));
        this.orderParams.put("TRAILING_OFFSET_PRICE", formattedAmount);
    }

    public void decreaseTrailingOffset() {
        double step = this.tradeService.getPriceStep(this.exchangeName, this.pair, this.marketType);
        this.trailingOffset = Math.max(0.0, this.trailingOffset - step);

        this.view.setTrailingOffset(this.trailingOffset);
        String formattedAmount = this.amountFormat.format(new BigDecimal(this.trailingOffset).setScale(10, RoundingMode.HALF_DOWN));
        this.orderParams.put("TRAILING_OFFSET_PRICE", formattedAmount);
    }

    public void showSubAccount() {
        this.view.showCancelDialog(this.cancelSymbol);
    }

    public void cancelOrder(OrderDetailResponse orderDetail) {
        String context = orderDetail.getTradingMarket();
        String symbol = orderDetail.getMarket();
        String orderUuid = orderDetail.getOrderUuid();
        boolean isBuyOrder = orderDetail.isBuySide();

        this.tradeService.cancelOrderWithCallback(context, symbol, orderUuid, isBuyOrder, new TradeResultCallback() {
            @Override
            public void onError(GenericError genericError) {
                // Nothing happens after detach. A null error means the cancel succeeded and the
                // order is recorded as cancelled; onSuccess is left empty.
                if (BuyPresenter.getView(BuyPresenter.this) != null && !BuyPresenter.this.detached) {
                    if (genericError == null) {
                        BuyPresenter.getSettingsRepository(BuyPresenter.this).markOrderCancelled(orderUuid);
                    } else {
                        BuyPresenter.reportCancelFailed(BuyPresenter.this);
                    }
                }
            }

            @Override
            public void onSuccess(BrokerTradeResult result) {
            }
        });
    }

    public void cancelAndRefresh(OrderDetailResponse orderDetail) {
        // The cancel runs asynchronously, so navigation back happens before its result arrives.
        this.cancelOrder(orderDetail);
        this.cancelDebounceTimer();
        this.view.onBack();
    }

    /**
     * The analytics event is logged right after the order request is sent, whatever its outcome.
     */
    public void placeBuyOrder() {
        this.view.showOrderProgress();
        this.view.showOrderDialog(this.context.getString(R.string.creating_order_ellipsis), false, false);
        this.placeOrder();
        Bundle bundle = new Bundle();
        bundle.putString("currency", this.pair);
        bundle.putDouble("amount", this.heldAmount);
        bundle.putDouble("total", this.orderPrice);
        AnalyticsEvents.logEvent(this.context, "buy_coin", bundle);
    }

    /**
     * The price is converted into the quote currency only when an order can be submitted and the
     * price is positive. Otherwise the raw product is returned; for example, price 2.0 and amount
     * 3.0 give 6.0.
     */
    public double calculateValue(double price, double amount) {
        return this.canSubmitOrder() && price > 0.0 ? this.tradeService.convertToQuote(price, this.exchangeName, this.pair) * amount : price * amount;
    }

    public double calculateAmount(double total, double price) {
        if (this.canSubmitOrder()) {
            total = this.tradeService.convertToQuote(total, this.exchangeName, this.pair);
        }

        if (total == 0.0) {
            return 0.0;
        } else {
            return price / total;
        }
    }

    /**
     * This starts from the exchange rate times the amount. It divides by the converted price only
     * when an order can be submitted, the pair uses quote quantity, and that price is positive, so
     * the result is never divided by zero.
     */
    public double calculateQuantity(double amount, double price) {
        double quantity = this.currencyManager.getExchangeRate(this.exchangeName, this.pair) * amount;

        if (canSubmitOrder()) {
            double convertedPrice = tradeService.convertToQuote(price, exchangeName, pair);
            boolean quoteQuantity = tradeService.usesQuoteQuantity(exchangeName, pair, marketType);

            if (convertedPrice > 0.0 && quoteQuantity) {
                quantity /= convertedPrice;
            }
        }

        return quantity;
    }

    public double calculateStopPrice(double price, double amount, double leverage) {
        return this.tradeService.calculateProfit(this.exchangeName, this.pair, this.marketType, this.basePrice, amount, price, leverage, this.orderType);
    }

    public void onPostRefresh() {
    }

    /**
     * The callback does nothing when loading fails, when the item is null, or after the view is
     * detached. Any exception thrown while applying the result is swallowed, so the leverage UI
     * can be left partly updated.
     */
    public void loadLeverage() {
        leverageInteractor.loadLeverage(exchangeName, pair, new LeverageCallback() {
            @Override
            public void onLeverageLoaded(LeverageItem item, GenericError error) {
                if (BuyPresenter.getView(BuyPresenter.this) != null && !BuyPresenter.this.detached && error == null && item != null) {
                    try {
                        double leverage = item.getLeverage();
                        String marginMode = item.getMarginMode();
                        // The current leverage overrides the default whenever it is positive. A
                        // zero or negative current value keeps the item's default leverage.
                        if (item.getCurrentLeverage() > 0.0) {
                            leverage = item.getCurrentLeverage();
                        }
                        BuyPresenter.setAmountValue(BuyPresenter.this, leverage);
                        BuyPresenter.setAmountText(BuyPresenter.this, String.valueOf(leverage));
                        BuyPresenter.setMarginMode(BuyPresenter.this, marginMode);
                        BuyPresenter.setLeverageLoaded(BuyPresenter.this, true);
                        // The value is rounded to 2 places with HALF_DOWN before formatting, so
                        // 2.005 shows as 2. The label check below compares this formatted text
                        // with "0".
                        String leverageText = BuyPresenter.this.priceFormat.format(new BigDecimal(leverage).setScale(2, RoundingMode.HALF_DOWN));
                        // A zero leverage is shown as cross margin
                        String leverageLabel = leverageText != null && leverageText.equalsIgnoreCase("0")
                                ? BuyPresenter.this.context.getString(R.string.cross_reduced_upper) : leverageText;
                        BuyPresenter.getView(BuyPresenter.this).showLeverage(leverageLabel);
                        // ISOLATED and CROSS, in any letter case, map to short localized labels.
                        // Any other mode string is shown as it comes from the item.
                        String marginLabel = BuyPresenter.getMarginMode(BuyPresenter.this).equalsIgnoreCase("ISOLATED")
                                ? BuyPresenter.this.context.getString(R.string.isolated_reduced_upper)
                                : BuyPresenter.getMarginMode(BuyPresenter.this).equalsIgnoreCase("CROSS")
                                ? BuyPresenter.this.context.getString(R.string.cross_reduced_upper)
                                : BuyPresenter.getMarginMode(BuyPresenter.this);
                        BuyPresenter.getView(BuyPresenter.this).showMarginMode(marginLabel, BuyPresenter.getLeverageText(BuyPresenter.this), BuyPresenter.getLeverageCurrency(BuyPresenter.this));
                        if (BuyPresenter.isLeverageRefreshPending(BuyPresenter.this)) {
                            BuyPresenter.refreshLeverage(BuyPresenter.this);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    public void setMainIndicator(String indicator) {
        mainIndicator = indicator;
        indicatorPresenter.setMainIndicator(indicator);
        // An empty indicator clears the main indicators instead of calculating them.
        if (!mainIndicator.isEmpty()) {
            indicatorPresenter.calculateIndicator(mainIndicator, indicatorItems, true, new IndicatorListCallback() {
                @Override
                public void onResult(ArrayList list) {
                    BuyPresenter.getView(BuyPresenter.this).showMainIndicators(list, BuyPresenter.getSymbolName(BuyPresenter.this), false);
                    int count = BuyPresenter.getView(BuyPresenter.this).getIndicatorCount();
                    BuyPresenter.setMainIndicatorCount(BuyPresenter.this, count);
                }
            });
        } else {
            view.clearMainIndicators();
            view.updateIndicatorList(new ArrayList<>(), chartType);
        }
    }

    public void setOrderExecution(int position) {
        // The position must be a valid index into TimeInForceList.VALUES. Only GTC shows the extra
        // options.
        String execution = TimeInForceList.VALUES[position];
        if (execution.equalsIgnoreCase("GTC")) {
            view.showGtcOptions();
        } else {
            view.hideGtcOptions();
        }
        orderParams.put("ORDER_EXECUTION", execution);
    }

    public void selectExchangeAndPair(String exchange, String pairValue, String marketValue) {
        // A null exchange is ignored, and in that case the pair is neither selected nor saved.
        if (exchange != null) {
            setQuoteCurrency(exchange);
            selectPairAndMarket(pairValue, marketValue, true);
            settings.savePair(pairValue);
        }
    }

    /**
     * isLoading is reset to false here, so ensureLoaded can start another load while this one is
     * still running.
     */
    public void startLoading(boolean refresh) {
        view.showLoading();
        loadRequested = true;
        isLoading = false;
        loadTicker(pair, refresh);
    }

    public void setLowerIndicator(String indicator) {
        lowerIndicator = indicator;
        indicatorPresenter.setLowerIndicator(indicator);
        updateIndicatorViews();
        // An empty lower indicator only updates the indicator views; the indicators are not
        // redrawn.
        if (!indicator.isEmpty()) {
            view.showLowerIndicators(indicatorItems, false);
            view.refreshLowerIndicators();
        }
    }

    public void applyIndicators(ArrayList list) {
        if (list != null) {
            // All items are validated before any is saved, so a single invalid item prevents any
            // item from being saved.
            for (NewChartIndicatorItem item : (ArrayList<NewChartIndicatorItem>) list) {
                if (!isIndicatorValid(item)) {
                    view.showToast(context.getString(R.string.invalid_values));
                    return;
                }
            }
            for (NewChartIndicatorItem item : (ArrayList<NewChartIndicatorItem>) list) {
                indicatorPresenter.saveIndicator(item);
            }
        }
        view.onIndicatorsApplied();
        indicatorsApplied = true;
    }

    public void setSecondaryIndicator(String indicator) {
        secondaryIndicator = indicator;
        indicatorPresenter.setSecondaryIndicator(indicator);
        updateIndicatorViews();
        if (!secondaryIndicator.isEmpty()) {
            indicatorPresenter.calculateIndicator(secondaryIndicator, indicatorItems, false, new IndicatorListCallback() {
                @Override
                public void onResult(ArrayList list) {
                    BuyPresenter.getView(BuyPresenter.this).showSecondaryIndicators(BuyPresenter.getChartEntries(BuyPresenter.this), list, false);
                    int count = BuyPresenter.getView(BuyPresenter.this).getIndicatorCount();
                    BuyPresenter.setSecondaryIndicatorCount(BuyPresenter.this, count);
                    BuyPresenter.getView(BuyPresenter.this).refreshSecondaryIndicators();
                }
            });
        }
    }

    public void setInterval(int position) {
        // Selecting the interval that is already active does nothing, so the indicator cache is
        // not cleared.
        if (position != this.intervalIndex) {
            this.intervalIndex = position;
            this.intervalCode = ChartIntervalList.VALUES[position];
            this.settings.saveIntervalIndex(position);
            this.indicatorPresenter.clearCache();
            this.loadChart(false);
            this.view.refreshChartInterval();
            updateTradeOptions();
        }
    }

    public void selectTab(String tabKey, String subTabKey) {
        // The selection is applied only when the tab or the sub-tab changes. The order refresh is
        // posted to the main looper so that it runs after the current call returns.
        if (!this.chartType.equalsIgnoreCase(tabKey) || !this.activeSubTab.equalsIgnoreCase(subTabKey)) {
            this.chartType = tabKey;
            this.activeSubTab = subTabKey;
            this.settings.saveMainTab(tabKey);
            this.settings.saveSubTab(this.activeSubTab);
            updateTradeOptions();

            (new Handler(this.context.getMainLooper())).post(new Runnable() {
                @Override
                public void run() {
                    BuyPresenter.refreshOpenOrders(BuyPresenter.this);
                }
            });
        }
    }
}
