package app.trading.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import app.account.ui.MarketDataListener;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import currencies.data.CurrencyDataManager;
import favorites.FavoritesInteractor;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;
import settings.AppSettings;
import affiliate3.AmountSummary;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class OrderFormPresenter extends BasePresenter {
    private ArrayList chartHistory;
    protected Context context;
    private ChartIndicatorPresenter chartSource;
    String availableBalance;
    private ExchangeInfoItem exchangeInfo;
    boolean active;
    private FavoritesInteractor userSession;

    private String exchange = "";
    private String marketType;

    private int activeTabIndex;
    private double feeRate = 0.0;
    private double callPrice = 0.0;
    private double executedAmount = 0.0;
    private double amount = 0.0;
    private boolean autoRefresh;
    private boolean autoRefresh2;
    private double currentPrice = 0.0;
    private String baseCurrency;
    private String quoteCurrency = "USD";

    private double trailingOffsetPrice = 0.0;
    private BillingController settingsStore;
    private double triggerPrice = 0.0;
    private boolean isStopEnabled;
    private double amountLeft = 0.0;
    private double askPrice2 = 0.0;
    private double bidPrice2 = 0.0;
    private int amountPrecision;
    private int orderTypeIndex;
    private boolean hedgeMode;
    private OrdersInteractor tradeApi;
    private double entryPrice;
    private boolean canPlace;
    private boolean chartReady;
    private String chartSymbol;
    private ArrayList historyItems;
    private ArrayList alertRows;
    private ArrayList fills;
    private CurrencyDataManager marketDataStore;
    private AppSettings balanceStore;
    private OrdersInteractor2 accountApi;
    private TradingConstants.PriceAdjustment actionType;
    DecimalFormat priceFormat;
    DecimalFormat priceFormat2;
    DecimalFormat fiatFormat;
    private CountDownTimer countDownTimer;
    private double lastPrice = 0.0;
    private double basePrice = 0.0;
    private Timer refreshTimer2;
    private boolean hasPosition;
    private String apiKeyHint;
    private String errorMessage;
    private String activeSubTab;
    private double available = 0.0;
    private CountDownTimer retryTimer;
    private String chartType;
    private String chartInterval;
    private String candleSmaThree;
    private double availableAmount = 0.0;
    private String amountText;
    private MarketDataListener view;
    private boolean bestBidOffer;
    private ArrayList pendingList;
    private ArrayList leverageOptions;
    private ArrayList historyRows;
    private ArrayList balanceRows;
    private ArrayList priceOptions;
    HashMap orderParams;
    DecimalFormat amountFormat;
    boolean isDestroyed;
    private boolean fetching;
    private boolean active2;
    protected MainRDActivity activity;
    private static int PAGE_SIZE = 20;
    private String symbol = "";
    DecimalFormat percentFormat;
    DecimalFormat totalFormat;
    private String orderType = "Limit";

    private void pushPriceFields(double newPrice, double bidPrice, double askPrice,
                                 double amount, double total) {
        try {
            // Position-aware display is turned off in simple mode even when a position exists.
            boolean hasPosition2 = hasPosition && !settingsStore.isSimpleModeEnabled();
            // Dynamic precision is fetched once per activation, since active is cleared right
            // after. The digit counts depend on the price, so they are taken from the first price
            // seen.
            if (this.active && tradeApi.supportsDynamicPrecision(marketType)) {
                orderTypeIndex = tradeApi.getPriceDecimals(quoteCurrency, symbol, newPrice, marketType);
                amountPrecision = tradeApi.getAmountDecimals(quoteCurrency, symbol, newPrice, marketType);
                this.active = false;
            }
            // A rate of zero or below leaves all three fiat strings empty, and each price of zero
            // or less also leaves its own string empty. The view gets "" rather than a made-up
            // value.
            double usdRate = marketDataStore.getConversionRate(quoteCurrency, "USD");
            String newPriceUsd = "";
            String bidUsd = "";
            String askUsd = "";
            if (usdRate > 0) {
                if (newPrice > 0)
                    newPriceUsd = (fiatFormat.format(new BigDecimal(newPrice * usdRate)
                            .setScale(10, RoundingMode.HALF_DOWN)) + " " + availableBalance);
                if (bidPrice > 0)
                    bidUsd = (fiatFormat.format(new BigDecimal(bidPrice * usdRate)
                            .setScale(10, RoundingMode.HALF_DOWN)) + " " + availableBalance);
                if (askPrice > 0)
                    askUsd = (fiatFormat.format(new BigDecimal(askPrice * usdRate)
                            .setScale(10, RoundingMode.HALF_DOWN)) + " " + availableBalance);
            }
            view.showPrice(newPrice, orderTypeIndex, hasPosition2, newPriceUsd);
            view.showBidPrice(bidPrice, orderTypeIndex, hasPosition2, bidUsd);
            view.showAskPrice(askPrice, orderTypeIndex, hasPosition2, askUsd);
            view.showAmount(amount, orderTypeIndex, hasPosition2);
            view.showTotal(total, orderTypeIndex, hasPosition2);
        } catch (Exception e) {
        }
    }

    private void refreshSymbolLabel() {
        String fallback = MarketFormatUtils.getCurrencyName(quoteCurrency);
        String symbolName = this.tradeApi.getSymbolDisplayName(quoteCurrency, symbol, marketType, false);
        // When the API has no name, null or empty, the generic currency name for quoteCurrency is
        // shown instead.
        String display = (symbolName != null && !symbolName.isEmpty()) ? symbolName : fallback;
        view.setSymbolName(display);
        view.setQuoteCurrency(quoteCurrency);
    }

    private void resetInputs() {
        currentPrice = 0.0;
        triggerPrice = 0.0;
        askPrice2 = 0.0;
        bidPrice2 = 0.0;
        trailingOffsetPrice = 0.0;
        amountLeft = 0.0;
        feeRate = 0.0;
        executedAmount = 0.0;
        callPrice = 0.0;
        amount = 0.0;
        activeTabIndex = 0;
        bestBidOffer = false;
        view.setFiatCurrencyLabel(availableBalance);
        view.setTotalValue( 0.0,quoteCurrency);
        resetTpSl();
    }

    private void resetTpSl() {
        feeRate = 0.0;
        view.setTakeProfitPrice(0.0, 0);
        orderParams.remove("TP_PRICE");
        executedAmount = 0.0;
        view.setStopLossPrice(0.0, 0);
        orderParams.remove("SL_PRICE");
    }

    private void showOrderTypeLabel(String type, String labelPrice) {
        // Any unknown or null type falls back to the plain sell label.
        String label = context.getString(R.string.sell_short_two_lines);
        if (type != null) {
            if (type.equalsIgnoreCase("Limit"))
                label = context.getString(R.string.sell_short_two_lines);
            else if (type.equalsIgnoreCase("Market"))
                label = context.getString(R.string.sell_market_two_lines);
            else if (type.equalsIgnoreCase("StopLoss") || type.equalsIgnoreCase("STOP_LOSS_LIMIT") || type.equalsIgnoreCase("TrailingStop"))
                label = context.getString(R.string.sell_stop_two_lines);
            else if (type.equalsIgnoreCase("TakeProfit") || type.equalsIgnoreCase("TAKE_PROFIT_LIMIT"))
                label = context.getString(R.string.take_profit_two_lines);
        }
        view.setSellButtonLabel(label, labelPrice);
    }

    private void showOrderPlaced() {
        String message = context.getString(R.string.sell_order_placed_not_filled);
        view.showOrderStatusMessage(message, true, true);
    }

    private void scheduleAutoCancel() {
        // The fetching flag works as a re-entry latch, so only one percent-amount fill runs until
        // resetAll clears it. On futures with a missing entry or call price, the flag is dropped
        // only when canPlace is false. Otherwise it stays set and later calls do nothing.
        if (fetching)
            return;
        fetching = true;
        this.hedgeMode = false;
        double cancelPercent = settingsStore.getDefaultAmountPercent();
        // Futures and coin-margined markets need both entryPrice and callPrice above zero before
        // an amount can be derived. Spot markets apply the default percent right away.
        if (isFuturesOrCoinM(marketType)) {
            if (entryPrice > 0 && callPrice > 0)
                applyPercentAmount(cancelPercent, true);
            else if (!canPlace) {
                fetching = false;
            }
        } else applyPercentAmount(cancelPercent, true);
    }

    private void showPartiallyFilled() {
        String message = context.getString(R.string.order_partially_filled);
        view.showOrderStatusMessage(message, true, true);
    }

    private void resetAll() {
        triggerPrice = 0.0;
        askPrice2 = 0.0;
        bidPrice2 = 0.0;
        trailingOffsetPrice = 0.0;
        amountLeft = 0.0;
        feeRate = 0.0;
        executedAmount = 0.0;
        callPrice = 0.0;
        amount = 0.0;
        currentPrice = 0.0;
        availableAmount = 0.0;
        orderTypeIndex = 0;
        amountPrecision = 0;
        // "NONE" is the reset sentinel for chartSymbol, and alertRows is refilled with a single
        // "NONE" entry selected at index 0.
        chartSymbol = "NONE";
        orderParams.remove("TRIGGER_PRICE");
        orderParams.remove("STOP_PRICE");
        orderParams.remove("BEST_BID_OFFER");
        view.setBestBidOfferEnabled(false);
        fills.clear();
        entryPrice = 0.0;
        canPlace = false;
        // Clearing these flags re-arms the one-shot default price and the percent fill for the
        // next symbol.
        fetching = false;
        isStopEnabled = false;
        chartReady = false;
        historyItems.clear();
        alertRows.clear();
        alertRows.add("NONE");
        view.setAlertOptions( alertRows, 0);
        view.setCostLabel("CR.");
        view.setPairInfo("", quoteCurrency, symbol);
        view.setSymbolName("");
        view.clearPriceInput();
        view.clearAmountInput();
        view.setTotalCurrencyLabel(availableBalance);
        view.clearTriggerInput();
        view.clearTrailingInput();
        view.hideOrderStatus();
        resetTpSl();
    }

    private void applyInitialPrice(double last, double ask, double bid) {
        // The isStopEnabled flag makes this run once per symbol. resetAll clears it, so the
        // default price is applied only on the first ticker after a reset.
        if (isStopEnabled)
            return;
        isStopEnabled = true;
        String priceType = settingsStore.getDefaultPriceType();
        double selected = 0;
        if (priceType != null) {
            if (priceType.equalsIgnoreCase("last")) selected = last;
            else if (priceType.equalsIgnoreCase("ask")) selected = ask;
            else if (priceType.equalsIgnoreCase("bid")) selected = bid;
        }
        // Zero stays when the setting is null, unrecognised, or names a side with no price yet. In
        // that case the price field is left alone.
        if (selected > 0) setOrderQuantity(selected);
        // A percent fill that was deferred for lack of a price is retried here, now that a price
        // may exist.
        if (fetching)
            scheduleAutoCancel();
    }

    private void startTickerPolling() {
        cancelOrderSubscription();
        setChartLoading(true);
        // Trade limits are refreshed only when no timer is already running, so repeated calls do
        // not refetch.
        if (!isTimerRunning())
            refreshTradeLimits();
    }

    private void resetDisplay() {
        view.hideOrderBook();
        view.hideTrades();
        view.hideDepthChart();
        view.hideOpenOrders();
        applyChartSettings();
    }

    private void showLatestVolume() {
        showChartVolume(-1);
    }

    private void updateSymbolName() {
        if (settingsStore.hasCustomName()) {
            String customName = settingsStore.getCustomName();
            view.showCustomName(customName);
        } else {
            view.hideCustomName();
        }
    }

    private void showChartVolume(int index) {
        // The chartHistory null check only gates the call. The points themselves come from
        // chartSource, and a null result is skipped.
        if (chartHistory != null) {
            ArrayList chartPoints = chartSource.getChartPoints(false, candleSmaThree);
            if (chartPoints != null)
                view.showChartPoints(chartPoints, index);
        }
    }

    private void refreshAll() {
        startDepthStream();
        setChartLoading(true);
    }

    private void showLastVolume() {
        // An empty or null history shows nothing, and the last candle's volume is used otherwise.
        if (chartHistory != null && !chartHistory.isEmpty())
            showVolume(chartHistory.size() - 1);
    }

    private void refreshPriceAndState() {
        cancelOrderSubscription();
        setChartLoading(true);
        if (!isTimerRunning())
            refreshTradeLimits();
    }

    private void showVolume(int index) {
        // Out-of-range indices are ignored. Entries must be ChartHistoryTickerItem, or the cast
        // fails.
        if (chartHistory != null && chartHistory.size() > index) {
            String volumeText = "VOL:" + MarketFormatUtils.formatVolume(((ChartHistoryTickerItem) chartHistory.get(index)).getVolume());
            view.setVolumeLabel(volumeText);
        }
    }

    private void refreshBalances() {
        view.refreshBalanceView();
        view.refreshPositionView();
    }

    private void updateAvailableAmount() {
        double amount = 0.0;
        String currency = "BTC";
        // In coin-margined futures the balance is availableAmount in the symbol's currency. Any
        // other tradable case shows lastPrice labelled BTC.
        if (canTrade()) {
            if (marketType.equalsIgnoreCase("FUT_COIN_M")) {
                // Negative balances are clamped to zero, so the view never shows a negative
                // amount.
                amount = availableAmount > 0 ? availableAmount : 0.0;
                currency = MarketFormatUtils.getDisplayCurrency(symbol);
            } else {
                amount = lastPrice;
                currency = "BTC";
            }
        } else if (tradeApi.usesQuoteCurrencyBalance(quoteCurrency, symbol, marketType)) {
            amount = lastPrice > 0 ? lastPrice : 0.0;
            currency = MarketFormatUtils.getDisplayCurrency(quoteCurrency);
        } else {
            amount = availableAmount > 0 ? availableAmount : 0.0;
            currency = MarketFormatUtils.getDisplayCurrency(symbol);
        }
        // A positive entryPrice scales the amount. For example, 0.5 available times an entry of
        // 2.0 shows 1.0. A positive result can also start the deferred percent fill.
        if (entryPrice > 0) {
            amount *= entryPrice;
            if (amount > 0) {
                scheduleAutoCancel();
            }
        }
        view.setAvailableAmount( amount, currency);
        view.refreshAvailableAmount();
    }

    private void applyOrderType(String orderType) {
        boolean showPriceField = false;
        view.setBestBidOfferEnabled(false);
        boolean isFuturesLike = isFuturesOrCoinM(marketType);
        // The options panel stays visible when the order flags section is hidden
        boolean showOptions = true;
        // Only futures-like markets show the price input, and only for limit-style types. Spot
        // markets always hide it.
        if (isFuturesLike) {
            if (orderType.equalsIgnoreCase("Limit")
                    || orderType.equalsIgnoreCase("STOP_LOSS_LIMIT")
                    || orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")
                    || orderType.equalsIgnoreCase("CondLimit")) {
                view.showPriceInput();
                showPriceField = true;
            } else {
                view.hidePriceInput();
            }
        } else view.hidePriceInput();
        if (isFuturesOrCoinM(marketType)) {
            // An exchange that disables limit options overrides the order type, so the options
            // stay hidden even for Limit orders.
            if (exchangeInfo != null && exchangeInfo.isLimitOptionsDisabled())
                view.hideLimitOptions();
            else if (orderType.equalsIgnoreCase("Limit"))
                view.showLimitOptions();
            else view.hideLimitOptions();
        } else view.hideLimitOptions();
        view.hideStopPriceInput();
        view.hideTrailingInput();
        view.hideConditionalInput();
        if (isFuturesOrCoinM(marketType)) {
            if ((orderType.equalsIgnoreCase("Limit")
                    || orderType.equalsIgnoreCase("STOP_LOSS_LIMIT")
                    || orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT"))) {
                view.showTimeInForce();
                showPriceField = true;
            }
            else view.hideTimeInForce();
        } else view.hideTimeInForce();
        // With no exchange info, or with neither reduce-only nor post-only support, the flags
        // section is hidden and showOptions stays true. Otherwise the options panel follows
        // whether a price field is shown.
        if (isFuturesOrCoinM(marketType)) {
            if (exchangeInfo == null || (!exchangeInfo.hasReduceOnly()
                    && !exchangeInfo.hasPostOnly())) view.hideOrderFlagsSection();
            else {
                view.showOrderFlagsSection();
                showOptions = showPriceField;
            }
        } else {
            view.showOrderFlagsSection();
            showOptions = showPriceField;
        }
        view.updateOrderForm();
        if (showOptions) {
            view.showOrderOptionsPanel();
        } else {
            view.hideOrderOptionsPanel();
        }
        // The trigger price section appears only for stop, take-profit and trailing types on
        // futures-like markets.
        if (isFuturesOrCoinM(marketType) && (orderType.equalsIgnoreCase("StopLoss")
                || orderType.equalsIgnoreCase("TakeProfit")
                || orderType.equalsIgnoreCase("STOP_LOSS_LIMIT")
                || orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")
                || orderType.equalsIgnoreCase("TrailingStop")))
            view.showTriggerPriceSection();
        else view.hideTriggerPriceSection();
    }

    private void showNotLoggedIn() {
        String message = context.getString(R.string.broker_user_not_logged_message);
        view.showNotLoggedInMessage(message);
    }

    private void refreshState() {
        cancelOrderSubscription();
        setChartLoading(true);
    }

    private void showCancelError() {
        String message = context.getString(R.string.order_could_not_cancel_error);
        view.showError(message);
    }

    private void refreshStateKeepForm() {
        cancelOrderSubscription();
        // Unlike refreshState, this passes false to setChartLoading, leaving the form as it is.
        setChartLoading(false);
    }

    private void showMessage(String message) {
        if (activity != null) {
            activity.logScreen(message);
        }
    }

    private void resetView() {
        view.clearForm();
    }

    private void startTicker() {
        // Once destroyed, no new timer is started. An existing timer is cancelled first, so two
        // never run together.
        if (isDestroyed) {
            return;
        }
        cancelPollTimer();
        refreshTimer2 = new Timer();
        refreshTimer2.schedule(new TimerTask() {
            @Override
            public void run() {
                // A tick that fires after refreshTimer2 has been cleared posts nothing. Actions
                // run on the main looper because the Timer thread must not touch the view.
                if (refreshTimer2 != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            dispatchAction(actionType);
                        }
                    });
                }
            }
        }, 0L, 75L);
    }

    private void applyOrderTypeSettings(String orderType) {
        if (orderType != null) {
            boolean showHotkeys = false;
            boolean usePlus = false;
            boolean usePlusHistory = false;
            boolean usePlusBalance = false;
            boolean usePlusPrice = false;
            // The branches test the orderType field, not the parameter; the parameter only selects
            // hiding when it is null. Types that match no branch hide all shortcuts.
            if (this.orderType.equalsIgnoreCase("Limit")) {
                showHotkeys = true;
                usePlus = true;
            } else if (this.orderType.equalsIgnoreCase("Market")) {
                showHotkeys = false;
            } else if (this.orderType.equalsIgnoreCase("StopLoss")) {
                showHotkeys = true;
            } else if (this.orderType.equalsIgnoreCase("TakeProfit")) {
                showHotkeys = true;
                usePlus = true;
                usePlusHistory = true;
                usePlusBalance = true;
                usePlusPrice = true;
            } else if (this.orderType.equalsIgnoreCase("SETTLE-POSITION")) {
                showHotkeys = true;
            } else if (this.orderType.equalsIgnoreCase("CondLimit")) {
                showHotkeys = true;
                usePlus = true;
                usePlusHistory = true;
                usePlusBalance = true;
                usePlusPrice = true;
            } else if (this.orderType.equalsIgnoreCase("CondMarket")) {
                showHotkeys = false;
                usePlusHistory = true;
                usePlus = true;
                usePlusBalance = true;
                usePlusPrice = true;
            } else if (this.orderType.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
                showHotkeys = true;
            } else if (this.orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
                showHotkeys = true;
                usePlus = true;
                usePlusHistory = true;
                usePlusBalance = true;
                usePlusPrice = true;
            } else if (this.orderType.equalsIgnoreCase("TrailingStop")) {
                showHotkeys = false;
            } else if (this.orderType.equalsIgnoreCase("OCO")) {
                showHotkeys = true;
                usePlus = true;
            }
            // Each list holds five steps, 1, 2, 3, 5 and 10 percent, each marked + or - by its own
            // flag. For example, Limit gives "+1%" for leverage and "-1%" for the other three
            // lists.
            if (showHotkeys) {
                String leveragePrefix = usePlus ? "+" : "-";
                leverageOptions.clear();
                leverageOptions.add(leveragePrefix + "1%");
                leverageOptions.add(leveragePrefix + "2%");
                leverageOptions.add(leveragePrefix + "3%");
                leverageOptions.add(leveragePrefix + "5%");
                leverageOptions.add(leveragePrefix + "10%");

                String positionPrefix = usePlusHistory ? "+" : "-";
                historyRows.clear();
                historyRows.add(positionPrefix + "1%");
                historyRows.add(positionPrefix + "2%");
                historyRows.add(positionPrefix + "3%");
                historyRows.add(positionPrefix + "5%");
                historyRows.add(positionPrefix + "10%");

                String balancePrefix = usePlusBalance ? "+" : "-";
                balanceRows.clear();
                balanceRows.add(balancePrefix + "1%");
                balanceRows.add(balancePrefix + "2%");
                balanceRows.add(balancePrefix + "3%");
                balanceRows.add(balancePrefix + "5%");
                balanceRows.add(balancePrefix + "10%");

                String pricePrefix = usePlusPrice ? "+" : "-";
                priceOptions.clear();
                priceOptions.add(pricePrefix + "1%");
                priceOptions.add(pricePrefix + "2%");
                priceOptions.add(pricePrefix + "3%");
                priceOptions.add(pricePrefix + "5%");
                priceOptions.add(pricePrefix + "10%");

                view.setPercentShortcuts( leverageOptions, historyRows, balanceRows, priceOptions);
                view.showPriceShortcuts();
                view.showStopShortcuts();
                view.showTakeProfitShortcuts();
                view.showStopLossShortcuts();
            } else {
                view.hidePriceShortcuts();
                view.hideStopShortcuts();
                view.hideTakeProfitShortcuts();
                view.hideStopLossShortcuts();
            }
        } else {
            view.hidePriceShortcuts();
            view.hideStopShortcuts();
            view.hideTakeProfitShortcuts();
            view.hideStopLossShortcuts();
        }
    }

    private void startHideTimer() {
        cancelRetryTimer();
        retryTimer = new CountDownTimer(6000L, 10L) {

            // Progress is reported on a 0..10000 scale over the 6 second countdown
            @Override
            public void onTick(long millisUntilFinished) {
                // Maps elapsed time onto 0..10000: with 1500 ms left, (6000-1500)*10000/6000 =
                // 7500, so the bar is three quarters full. The tick interval is 10 ms, so the bar
                // advances in small steps.
                view.setCancelProgress((int) (((6000L - millisUntilFinished) * 10000.0f) / 6000.0f));
            }

            @Override
            public void onFinish() {
                view.hideCancelProgress();
            }
        }.start();
    }

    private void updateChartPrice() {
        if (settingsStore.isSummaryEnabled()) {
            AmountSummary tracker = settingsStore.getAmountSummary();
            if (tracker != null) {
                view.showSummary(tracker.formatSignedTotal());
            }
        }
    }

    private void startShowTimer() {
        cancelDelayTimer();
        countDownTimer = new CountDownTimer(6000L, 10L) {
            // Progress is reported on a 0..10000 scale over the 6 second countdown
            @Override
            public void onTick(long millisUntilFinished) {
                // Same 0..10000 scale as the cancel bar: with 4500 ms left, (6000-4500)*10000/6000
                // = 2500. Float math keeps the fraction before the int cast truncates it.
                view.setOrderStatusProgress((int) (((6000L - millisUntilFinished) * 10000.0f) / 6000.0f));
            }

            @Override
            public void onFinish() {
                view.hideOrderStatusProgress();
                view.hideOrderStatus();
            }
        }.start();
    }
}
