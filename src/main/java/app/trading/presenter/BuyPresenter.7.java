package app.trading.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import app.account.ui.TradingCallback;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import app.navigation.Navigator;
import currencies.data.CurrencyDataManager;
import preferences.AppSettings;
import app.util.AppStrings;
import app.util.AnalyticsEvents;
import app.util.ChartIntervalList;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;
import app.util.SelectionListener;
import app.util.TradingConstants;

/**
 * Presenter for the buy order form. It keeps order-form state in fields and pushes every change to
 * the TradingCallback view. Values bound for the order request go into orderParams as strings,
 * keyed by names such as SL_PRICE, STOP_PRICE and TP_TRIGGER_TYPE.
 */
public class BuyPresenter extends BasePresenter {
    //region Fields
    private int intervalIndex;
    private String pair = "";
    private String marketType;
    private boolean amountChanged;
    private boolean fixedQuantity;
    private boolean fixedPrice;
    private boolean initialized;
    private boolean fetchingOrders;
    String accountId;
    private boolean confirming;
    private boolean hedgeMode;
    private TradingCallback view;
    protected Context context;
    protected MainRDActivity activity;
    private OrdersInteractor tradeService;
    private ExchangeInfoItem exchangeInfo;
    private double askPrice = 0.0;
    private double bidPrice = 0.0;
    private double askPrice2= 0.0;
    private double trailingOffset = 0.0;
    private double indexPrice = 0.0;
    private double takeProfitPrice = 0.0;
    private double feeRate = 0.0;
    private String priceSource = "LAST_PRICE";
    private String priceSource2 = "LAST_PRICE";
    private boolean hasUnits = false;
    private boolean autoRefresh = false;
    private double conditionalPrice = 0.0;
    private double orderPrice = 0.0;
    private boolean isLoading = false;
    private double availableBase = 0.0;
    private double availableQuote = 0.0;
    private double lastPrice = 0.0;
    private double basePrice = 0.0;
    private String quoteCurrency = "USD";
    private String orderType = "Limit";
    private BillingController settings;
    private ChartIndicatorPresenter balanceRepo;
    private OrdersInteractor2 accountApi;
    private CurrencyDataManager chartRepository;
    private AppSettings accountService;
    private String intervalLabel;
    DecimalFormat priceFormat;
    DecimalFormat amountFormat2;
    DecimalFormat percentFormat;
    DecimalFormat percentFormat2;
    private ArrayList<String> marketTypes;
    private ArrayList<String> distanceOptions;
    private ArrayList<String> feeItems;
    private ArrayList<String> closedOrderItems;
    private ArrayList<String> markItems;
    private ArrayList<String> ordersTabs;
    private ArrayList<String> positionTabs;
    private static int defaultLimit = 20;
    private int maxQuantity;
    private String amountText;
    private double amountValue;
    private Timer pollTimer;
    private String cancelSymbol;
    private TradingConstants.PriceAdjustment listener;
    boolean destroyed;
    private boolean isEnabledB;
    private int orderCount;
    private String chartType;
    private String activeSubTab;
    private int closedOrdersState;
    private int closedPositionsState;
    private ArrayList chartHistory;
    HashMap orderParams;
    //endregion

    //region Public interface
    public void refreshOrderForm() {
        marketType = settings.getMarketType();
        // The market and exchange info are cleared first, so the views refreshed below never show
        // data from the previous market.
        exchangeInfo = null;
        String str = context.getString(R.string.market);
        view.showMarket("", str, exchangeInfo);
        quoteCurrency = "USD";
        if (isTriggerValid())
            view.showTriggerOptions();
        else
            view.hideTriggerOptions();
        view.refreshOrderTypes();
        if (isFuturesType(marketType)) {
            view.showFuturesOptions();
        } else {
            view.hideFuturesOptions();
        }
        onPostRefresh();
        initStatusLabels();
        settings.setQuoteCurrency(quoteCurrency);
        // The refresh timer is stopped only while the presenter is alive. The subscription and
        // fields are cleared afterwards, before the symbol is loaded again.
        if (!destroyed)
            stopRefreshTimer();
        releaseOrderSubscription();
        clearOrderFields2();
        resetAll();
        orderParams.clear();
        view.setTakeProfitChecked(false);
        view.setStopLossChecked(false);
        view.setReduceOnlyChecked(false);
        view.setPostOnlyChecked(false);
        view.setCloseOnTriggerChecked(false);
        view.setHiddenChecked(false);
        view.setCloseOnTriggerChecked(false);
        // The pair is cleared before loadSymbol, so a pair is fetched again only when the loader
        // restores one.
        pair = "";
        availableQuote = 0.0;
        availableBase = 0.0;
        showOrderTypeMessage(orderType, marketType);
        view.updateOrderTypeViews();
        loadSymbol();
        if (pair != null && !pair.isEmpty()) {
            refreshMarketPrice();
        }
        updateSymbolLabel();
        updateTradeOptions();
        // A spot market has no positions tab, so a stored positions selection falls back to open
        // orders, and that choice is saved in settings.
        if (chartType.equalsIgnoreCase("positions") && !MarketFormatUtils.isFuturesMarket(marketType)) {
            chartType = "orders";
            activeSubTab = "open_orders";
            settings.setSelectedTab(chartType);
            settings.setSelectedSubTab(activeSubTab);
        }
        updateChart();
        if (marketType.equalsIgnoreCase("FUTURES")) {
            view.showLeverageSelector();
            view.showPositionModeSelector();
            view.showMarginModeSelector();
        } else {
            view.hideFuturesControls();
        }
        if (marketType.equalsIgnoreCase("FUTURES")) {
            view.showTpSlPrices(takeProfitPrice, feeRate);
        }  else {
            view.hideTpSlPrices();
        }
    }

    public void clearPriceFields() {
        if (view != null){
            view.setTotalValue(0.0);
            view.setQuantityValue(0.0, accountId);
        }
    }

    public void setTickerListener(boolean active, TradingConstants.PriceAdjustment listener) {
        if (active) {
            this.listener = listener;
            // Polling starts only after the listener is stored, so the first tick already has a
            // target.
            startPolling();
        } else {
            cancelPolling();
        }
    }

    public void selectSlIndexTrigger() {
        priceSource2 = "INDEX_PRICE";
        orderParams.put("SL_TRIGGER_TYPE", "INDEX_PRICE");
        this.view.setSlTriggerType(priceSource2);
    }

    public void setStopPriceText(String text) {
        applyStopLossPrice(text, false);
    }

    public void clearTpPrice() {
        if (view != null) {
            view.setTakeProfitValue(0.0);
        }
    }

    public void refreshPositions() {
        cancelCountdown();
        view.reloadPositions();
    }

    public void selectSlLastTrigger() {
        priceSource2 = "LAST_PRICE";
        orderParams.put("SL_TRIGGER_TYPE", "LAST_PRICE");
        this.view.setSlTriggerType(priceSource2);
    }

    public void setAutoCloseEnabled(boolean enabled) {
        if (enabled)
            view.showAutoCloseOptions();
        else
            view.hideAutoCloseOptions();
    }

    public void applyStopLossPrice(String priceText, boolean setPercent) {
        if (priceText == null)
            return;
        double limitPrice = 0.0;
        try {
            limitPrice = Double.parseDouble(priceText);
        } catch (NumberFormatException e) { }
        double price = limitPrice;
        // feeRate holds the stop-loss price from here on. Unparseable text leaves it at 0.0, which
        // still flows to the view and to SL_PRICE.
        feeRate = price;
        int digits = 8;

        try {
            int inc = tradeService.getMinOrderSize(quoteCurrency, pair, price);
            if (inc > 0) {
                // snap the price down to a whole multiple of the step
                BigDecimal product = new BigDecimal(inc).setScale(10, RoundingMode.HALF_DOWN);
                // divideToIntegralValue drops the remainder, so the price is always rounded down
                // to a step. For example, step 5 and price 123.7 give 24 whole steps, so the price
                // becomes 120. Because the step is an int, only whole-number steps apply, and a
                // step of 0 or less skips snapping.
                BigDecimal bigDecimal = new BigDecimal(feeRate).setScale(10, RoundingMode.HALF_DOWN);
                price = bigDecimal.divideToIntegralValue(product)
                        .multiply(product)
                        .doubleValue();
                feeRate = price;
            }

            // The pattern has one optional '#' per allowed decimal. For example, 3 digits give
            // "#.###", and 0 digits leave "#", which keeps only the integer part.
            digits = tradeService.calculateLastPrice(quoteCurrency, pair, price, marketType);
            String decimal = "";
            for(int i = 0; i < digits; i++){
                decimal = decimal + "#";
            }
            String hidden = "#";
            if (!decimal.isEmpty())
                hidden = hidden + "." + decimal;

            BigDecimal lotPrice = new BigDecimal(feeRate).setScale(10, RoundingMode.HALF_DOWN);
            DecimalFormat format = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
            // RoundingMode.DOWN truncates rather than rounds, so the shown price never exceeds the
            // snapped value. For example, 1.23456 with "#.###" becomes 1.234. The US locale keeps
            // '.' as the separator so Double.valueOf can parse the result back.
            format.setRoundingMode(RoundingMode.DOWN);
            format.applyPattern(hidden);
            feeRate = Double.valueOf(format.format(lotPrice));

            int lotQuantity = tradeService.getOrderCount(quoteCurrency, pair);
            // This runs after truncation, so the final adjustment of the last digit is applied to
            // the already-trimmed value.
            feeRate = MarketFormatUtils.roundLastDigitUp(feeRate, lotQuantity, digits);
        }
        catch (Exception e) {e.printStackTrace();}
        view.setStopLossPrice(feeRate, digits);
        view.onStopLossPriceChanged(feeRate);
        // orderParams stores the price as text at scale 10, so the request carries the snapped
        // value rather than the raw double.
        String str = amountFormat2.format(new BigDecimal(feeRate).setScale(10, RoundingMode.HALF_DOWN));
        orderParams.put("SL_PRICE", str);
        if (setPercent) {
            String formatted;
            // The percent is the distance from the active trigger price. For example, stop 95
            // against a market price of 100 gives |1 - 0.95| * 100 = 5.0. A stop of 0 reports "0"
            // rather than dividing.
            if (feeRate > 0.0) {
                double market = getActiveTriggerPrice();
                formatted = MarketFormatUtils.formatOneDecimal(Math.abs((1.0 - feeRate / market) * 100.0));
            } else {
                formatted = "0";
            }
            view.setStopLossPercent(formatted);
        }
    }

    public void showCandleChart() {
        selectTab("candle_stick", "");
    }

    public void selectSlMarkTrigger() {
        priceSource2 = "MARK_PRICE";
        orderParams.put("SL_TRIGGER_TYPE", "MARK_PRICE");
        this.view.setSlTriggerType(priceSource2);
    }

    public void setReduceOnly2(boolean enabled) {
        autoRefresh = enabled;
        if (enabled)
            view.showReduceOnlyOptions();
        else
            view.hideReduceOnlyOptions();
    }

    public void applyPercentEntry(int pos) {
        // The size check guards against positions past the end of the list.
        if (feeItems != null && feeItems.size() > pos) {
            String value = feeItems.get(pos);
            value = value.replace("%", "");
            double perc = Double.valueOf(value);
            // Moves basePrice by a signed percentage label. For example, base 200 with "-2.5%"
            // gives 200 * 97.5 / 100 = 195. The label must parse as a number once '%' is removed,
            // or Double.valueOf throws.
            double v = basePrice * (100 + perc)/100;
            applyStopOcoPrice(percentFormat.format(v));
            scheduleRefresh();
        }
    }

    public void setCloseFlag(boolean enabled) {
        if (enabled)
            orderParams.put("CLOSE", "true");
        else
            orderParams.put("CLOSE", "false");
    }

    public void showOrderbook() {
        selectTab("depth", "orderbook");
    }

    public void showSlTriggerPicker() {
        ArrayList<String> options = new ArrayList<>();
        options.add(AppStrings.companion.getString(R.string.last));
        options.add(AppStrings.companion.getString(R.string.mark));
        options.add(AppStrings.companion.getString(R.string.index));
        String title = AppStrings.companion.getString(R.string.trigger);
        DialogHelper3.showSelectorSheet(activity, title, options, -1, new SelectionListener() {
            @Override
            public void onItemSelected(int position) {
                switch (position) {
                    case 0:
                        selectSlLastTrigger();
                        break;
                    case 1:
                        selectSlMarkTrigger();
                        break;
                    case 2:
                        selectSlIndexTrigger();
                        break;
                }
            }
        });
    }

    public void setHedgeMode(final boolean enabled) {
        if (enabled)
            view.showHedgeModeOptions();
        else
            view.hideHedgeModeOptions();
    }

    public void applyStopOcoPrice(String priceText) {
        if (priceText == null)
            return;
        double price = 0.0;
        try {
            price = Double.parseDouble(priceText);
        } catch (NumberFormatException e) { }
        // This mirrors the stop-loss flow, but it writes askPrice2 and STOP_OCO_PRICE. The view is
        // updated only when every step succeeds, while the parameter is stored even after an
        // exception.
        askPrice2 = price;

        try {
            int inc = tradeService.getMinOrderSize(quoteCurrency, pair, askPrice2);
            if (inc > 0) {
                BigDecimal product = new BigDecimal(inc).setScale(10, RoundingMode.HALF_DOWN);
                BigDecimal bigDecimal = new BigDecimal(askPrice2).setScale(10, RoundingMode.HALF_DOWN);
                askPrice2 = bigDecimal.divideToIntegralValue(product)
                        .multiply(product)
                        .doubleValue();
            }

            int digits = tradeService.calculateLastPrice(quoteCurrency, pair, askPrice2, marketType);
            String decimal = "";
            for(int i = 0; i < digits; i++){
                decimal = decimal + "#";
            }
            String hidden = "#";
            if (!decimal.isEmpty())
                hidden = hidden + "." + decimal;

            BigDecimal lotPrice = new BigDecimal(askPrice2).setScale(10, RoundingMode.HALF_DOWN);
            DecimalFormat format = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
            format.setRoundingMode(RoundingMode.DOWN);
            format.applyPattern(hidden);
            askPrice2 = Double.valueOf(format.format(lotPrice));

            int lotQuantity = tradeService.getOrderCount(quoteCurrency, pair);
            askPrice2 = MarketFormatUtils.roundLastDigitUp(askPrice2, lotQuantity, digits);
            view.setStopOcoPrice(askPrice2);
        }
        catch (Exception e) {e.printStackTrace();}
        String str = amountFormat2.format(new BigDecimal(askPrice2).setScale(10, RoundingMode.HALF_DOWN));
        orderParams.put("STOP_OCO_PRICE", str);
    }

    public void setCloseOnTrigger(boolean enabled) {
        if (enabled)
            orderParams.put("CLOSE_ON_TRIGGER", "true");
        else
            orderParams.put("CLOSE_ON_TRIGGER", "false");
    }

    public void scheduleAlertDialog() {
        view.showChartLoading();
        // The Handler binds to the calling thread's Looper, so this must run on a thread with a
        // Looper, normally the main thread. The 300 ms delay lets the loading indicator appear
        // before navigation.
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The detailed chart screen opens only when a reload is scheduled and the exchange
                // allows closing orders. Otherwise the indicators chart screen opens.
                if (getSettingsRepository(BuyPresenter.this).scheduleReload() && getOrderHistory(BuyPresenter.this).isOrderClosable(getExchangeName(BuyPresenter.this))) {
                    Navigator.openJalneBexDetail(activity, getQuoteAsset(BuyPresenter.this), getSymbol(BuyPresenter.this), getExchangeName(BuyPresenter.this));
                } else {
                    Navigator.openJalneBexIndicatorsDetail(activity, getQuoteAsset(BuyPresenter.this), getSymbol(BuyPresenter.this), getExchangeName(BuyPresenter.this));
                }
                getView(BuyPresenter.this).hideChartLoading();
            }
        }, 300);
    }

    public void submitTriggerOrder() {
        boolean futures = true;
        // Spot exchange markets force both trigger sources back to LAST_PRICE before the
        // take-profit and stop-loss dialog opens.
        if (marketType.equalsIgnoreCase("EXCHANGE")) {
            priceSource = "LAST_PRICE";
            priceSource2 = "LAST_PRICE";
            futures = false;
        }
        view.showTpSlDialog(takeProfitPrice,
                feeRate,
                ">=",
                "<=",
                priceSource,
                priceSource2,
                quoteCurrency,
                futures,
                true);
    }

    public void setMarginMode(boolean enabled) {
        if (enabled)
            view.showMarginOptions();
        else
            view.hideMarginOptions();
    }

    public void applyPercentSelection(int pos) {
        if (distanceOptions != null && distanceOptions.size() > pos) {
            String value = distanceOptions.get(pos);
            value = value.replace("%", "");
            double perc = Double.valueOf(value);
            // Same percent-of-base arithmetic as applyPercentEntry, but it feeds the stop price
            // instead of the OCO price.
            double v = basePrice * (100 + perc)/100;
            applyStopPrice(percentFormat.format(v));
            scheduleRefresh();
        }
    }

    public void selectPairAndMarket(String currency, String exchange, boolean finish) {
        // An empty currency resets the form and clears the pair. A null currency leaves everything
        // unchanged.
        if (currency != null && currency.isEmpty()) {
            stopRefreshTimer();
            resetAll();
            pair = "";
            exchangeInfo = null;
            return;
        }
        if (currency != null) {
            // Choosing BTC while the quote currency is also BTC is rejected, because the pair
            // would trade a currency against itself.
            if (currency.equalsIgnoreCase("BTC") && quoteCurrency.equalsIgnoreCase("BTC")) {
                view.showSameCurrencyError();
            } else {
                // Selecting the already active pair does not reload it. The form is only shown
                // again when nothing is loading.
                if (!currency.equalsIgnoreCase(pair)) {
                    pair = currency;
                    if (exchange == null || exchange.isEmpty()) {
                        exchangeInfo = tradeService.getExchangeInfoForMarket(quoteCurrency, pair, marketType);
                    } else {
                        exchangeInfo = tradeService.getExchangeInfo(exchange, marketType);
                    }
                    // The old order subscription is released before the form is reset and loading
                    // starts, so updates for the previous pair do not reach the new form.
                    releaseOrderSubscription();
                    resetAll();
                    updateSymbolLabel();
                    startLoading(finish);
                } else {
                    if (currency.isEmpty()) {
                        finishOrder(finish);
                    } else if (!isLoading) {
                        view.showOrderForm();
                    }
                }
            }
        }
    }

    public void showTimeInForcePicker() {
        String[] list = ChartIntervalList.INTERVAL_LABELS;
        if (isFuturesType(marketType)) {
            list = ChartIntervalList.CHART_INTERVAL_LABELS;
        }
        view.showTimeInForceOptions(intervalIndex, list);
    }

    public void applyTrailingPercent(int pos) {
        // Only slider moves made by the user reach this point, because isEnabledB is false while
        // the presenter itself sets the slider.
        if (isEnabledB) {
            confirming = true;
            orderCount = pos;
            if (isFuturesType(marketType)) {
                setFuturesAmountByPercent(Double.valueOf(pos), false);
            } else {
                setAmountByPercent(Double.valueOf(pos), false);
            }
        }
    }

    public void setStopLossEnabled(boolean enabled) {
        fixedPrice = enabled;
    }
    public void applyStopPrice(String priceText) {
        if (priceText == null)
            return;
        if (orderType.equalsIgnoreCase("StopLoss") || orderType.equalsIgnoreCase("TakeProfit"))
            setPriceText(priceText);
        double price = 0.0;
        try {
            price = Double.parseDouble(priceText);
        } catch (NumberFormatException e) { }
        // Same snapping and truncation as the stop-loss price, applied to bidPrice. For StopLoss
        // and TakeProfit order types, the raw text is also copied into the price field first.
        bidPrice = price;

        try {
            int inc = tradeService.getMinOrderSize(quoteCurrency, pair, bidPrice);
            if (inc > 0) {
                BigDecimal product = new BigDecimal(inc).setScale(10, RoundingMode.HALF_DOWN);
                BigDecimal bigDecimal = new BigDecimal(bidPrice).setScale(10, RoundingMode.HALF_DOWN);
                bidPrice = bigDecimal.divideToIntegralValue(product)
                        .multiply(product)
                        .doubleValue();
            }

            int digits = tradeService.calculateLastPrice(quoteCurrency, pair, bidPrice, marketType);
            String decimal = "";
            for(int i = 0; i < digits; i++){
                decimal = decimal + "#";
            }
            String hidden = "#";
            if (!decimal.isEmpty())
                hidden = hidden + "." + decimal;

            BigDecimal lotPrice = new BigDecimal(bidPrice).setScale(10, RoundingMode.HALF_DOWN);
            DecimalFormat format = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
            format.setRoundingMode(RoundingMode.DOWN);
            format.applyPattern(hidden);
            bidPrice = Double.valueOf(format.format(lotPrice));

            int lotQuantity = tradeService.getOrderCount(quoteCurrency, pair);
            bidPrice = MarketFormatUtils.roundLastDigitUp(bidPrice, lotQuantity, digits);
            view.setStopPrice(bidPrice);
        }
        catch (Exception e) {e.printStackTrace();}
        String str = amountFormat2.format(new BigDecimal(bidPrice).setScale(10, RoundingMode.HALF_DOWN));
        // STOP_PRICE is written even when parsing failed, in which case it holds 0 at scale 10.
        orderParams.put("STOP_PRICE", str);
    }

    public void showLinearTab() {
        selectTab("linear", "");
    }

    public void selectTpIndexTrigger() {
        priceSource = "INDEX_PRICE";
        orderParams.put("TP_TRIGGER_TYPE", "INDEX_PRICE");
        this.view.setTpTriggerType(priceSource);
    }

    public void setTakeProfitEnabled(boolean enabled) {
        hasUnits = enabled;
        if (enabled)
            view.showTakeProfitOptions();
        else
            view.hideTakeProfitOptions();
    }

    public void reloadOrderData() {
        view.showOrdersLoading();
        showAllOpenOrders();
        showLatestVolume();
        showAllClosedOrders();
    }

    public void selectTpLastTrigger() {
        priceSource = "LAST_PRICE";
        orderParams.put("TP_TRIGGER_TYPE", "LAST_PRICE");
        this.view.setTpTriggerType(priceSource);
    }

    public void setIocEnabled(boolean enabled) {
        if (enabled)
            view.showIocOptions();
        else
            view.hideIocOptions();
    }

    public void showOpenTrades() {
        selectTab("depth", "open_trades");
    }

    public void selectTpMarkTrigger() {
        priceSource = "MARK_PRICE";
        orderParams.put("TP_TRIGGER_TYPE", "MARK_PRICE");
        this.view.setTpTriggerType(priceSource);
    }

    public void setPostOnlyEnabled(boolean enabled) {
        fixedQuantity = enabled;
        if (enabled) {
            view.showPostOnlyOptions();
        } else {
            view.hidePostOnlyOptions();
        }
    }

    public void showOrderbookTab() {
        selectTab("depth", "orderbook");
    }

    public void showTpTriggerPicker() {
        ArrayList<String> options = new ArrayList<>();
        options.add(AppStrings.companion.getString(R.string.last));
        options.add(AppStrings.companion.getString(R.string.mark));
        options.add(AppStrings.companion.getString(R.string.index));
        String title = AppStrings.companion.getString(R.string.trigger);
        DialogHelper3.showSelectorSheet(activity, title, options, -1, new SelectionListener() {
            @Override
            public void onItemSelected(int position) {
                switch (position) {
                    case 0:
                        selectTpLastTrigger();
                        break;
                    case 1:
                        selectTpMarkTrigger();
                        break;
                    case 2:
                        selectTpIndexTrigger();
                        break;
                }
            }
        });
    }

    public void shareText() {
        AnalyticsEvents.logShareEvent(context);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The share text is built from a format string resource that takes the link as its single
        // argument.
        intent.putExtra(Intent.EXTRA_TEXT, String.format(context.getString(R.string.generic_share_text), "http://share.example/app"));
        intent.setType("text/plain");
        activity.startActivity(intent);
    }

    public void showOpenOrders2() {
        closedOrdersState = 0;
        selectTab("orders", "open_orders");
    }

    public void setSymbolFilter(String text) {
        ArrayList list = this.balanceRepo.loadIndicators(text);
        view.showSymbolResults(text, list);
    }

    public boolean isDemoMode() {
        return settings.isDemoMode();
    }

    public void showOpenPositions() {
        closedPositionsState = 0;
        selectTab("positions", "open_positions");
    }

    public void applyAmountText(String text) {
        try {
            double valueFrom = 0.0;
            try {
                valueFrom = Double.parseDouble(text);
                DecimalFormat format = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                format.setRoundingMode(RoundingMode.DOWN);
                // The leverage text is truncated to at most two decimals. For example, 12.349
                // becomes 12.34. If validation fails, the text reverts to the last accepted
                // amountValue.
                format.applyPattern("0.##");
                valueFrom = Double.parseDouble(format.format(valueFrom));
                text = priceFormat.format(new BigDecimal(valueFrom).setScale(2, RoundingMode.HALF_DOWN));
                view.setLeverageText(text);
            } catch (NumberFormatException e) {}
            if (validateLeverage(text)) {
                view.clearLeverageError();
                selectLeverage(valueFrom);
                amountValue = Double.valueOf(text);
                amountText = text;
            } else {
                text = priceFormat.format(new BigDecimal(amountValue).setScale(2, RoundingMode.HALF_DOWN));
                view.setLeverageText(text);
            }
        }
        catch (Exception e){}
    }

    public void setStopPriceValue(double value, boolean calculatePercent) {
        applyOrderPrice(value, calculatePercent, false);
    }

    public void onChartHistoryItemSelected(int position) {
        // Out-of-range positions are ignored. The first item has no previous item, so null is
        // passed for it.
        if (chartHistory != null && chartHistory.size() > position) {
            ChartHistoryTickerItem current = (ChartHistoryTickerItem) chartHistory.get(position);
            ChartHistoryTickerItem prev = position > 0 ? (ChartHistoryTickerItem)chartHistory.get(position-1) : null;
            view.showChartHistoryItem(position, current, prev);
            showOpenOrders(position);
            showVolumeAt(position);
            showClosedOrders(position);
        }
    }

    public void refreshChart() {
        view.refreshChart();
    }

    public void applyOrderPrice(double price, boolean updatePercent, boolean updateButtons) {
        orderPrice = price;
        String asset = quoteCurrency;
        if (exchangeInfo != null && exchangeInfo.usesSettleCurrency() && exchangeInfo.getSettleCurrency() != null && !exchangeInfo.getSettleCurrency().isEmpty())
            asset = exchangeInfo.getSettleCurrency();
        if (MarketFormatUtils.isUsd(asset)) {
            // USD-like assets, including the settle currency when the market uses one, are cut to
            // 2 decimals before the total is displayed.
            orderPrice = Double.valueOf(MarketFormatUtils.formatAmountDecimals(orderPrice, 2));
        }

        view.setTotalValue(orderPrice);
        double amount = calculateQuantity(orderPrice, lastPrice);
        view.setQuantityValue(amount, accountId);

        // When no last price is known yet, or a positive total produced a zero quantity, the
        // quantity is recomputed once after 250 ms from the presenter's current values.
        if (lastPrice == 0 || (amount == 0.0 && orderPrice > 0.0)) {
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    double value = calculateQuantity(getQuantity(BuyPresenter.this), getLastPrice(BuyPresenter.this));
                    getView(BuyPresenter.this).setQuantityValue(value, accountId);
                }
            }, 250);
        }
        if (updateButtons) {
            double balance = availableQuote;
            // Futures markets with an open order measure against availableBase instead of
            // availableQuote.
            if (isFuturesType(marketType) && tradeService.isOrderOpen(quoteCurrency, pair, marketType)) {
                balance = availableBase;
            }
            float value = 0.0F;
            if (balance > 0) {
                // The slider shows the total as a share of the available balance. For example, a
                // total of 50 against a balance of 200 gives 25. With no balance, 101 is used when
                // a conditional price exists and margin is available.
                value = (float) (orderPrice / balance * 100);
            } else if (conditionalPrice > 0 && tradeService.isMarginAvailable()) {
                value = 101.0F;
            }
            // isEnabledB is cleared around the programmatic slider update. This makes
            // applyTrailingPercent ignore the callback that update triggers, so the amount is not
            // recalculated in a loop.
            isEnabledB = false;
            view.setPercentSliderValue(value);
            isEnabledB = true;
        }
        orderType.equalsIgnoreCase("TrailingStop");
        // With a conditional price set and updatePercent requested, the amount is derived from
        // that price and the method stops here.
        if (updatePercent && conditionalPrice > 0) {
            setOrderAmount(calculateAmount(conditionalPrice, price), false);
            return;
        }
        if (orderType == "CondMarket") {
            setOrderAmount(calculateAmount(askPrice, price), false);
        }
    }

    public void showOrdersTab(int position) {
        closedOrdersState = position;
        // The position indexes ordersTabs directly and must be within its bounds.
        selectTab("orders", ordersTabs.get(position));
    }

    public void applyStopLossPercent(double percent) {
        double market = getActiveTriggerPrice();
        // The stop sits below the trigger price by the given percent. For example, market 100 and
        // 5 percent give 95. A percent of 0 or less clears the stop price instead.
        double value = market * (1.0 - percent / 100.0);
        if (percent > 0.0) {
            if (exchangeInfo != null) {
                try {
                    // The price step is cast to int, so fractional steps become 0 and snapping is
                    // skipped.
                    int inc = (int) exchangeInfo.getPriceStep();
                    if (inc > 0) {
                        BigDecimal product = new BigDecimal(inc).setScale(10, RoundingMode.HALF_DOWN);
                        BigDecimal bigDecimal = new BigDecimal(value).setScale(10, RoundingMode.HALF_DOWN);
                        value = bigDecimal.divideToIntegralValue(product)
                                .multiply(product)
                                .doubleValue();
                    }

                    int digits = exchangeInfo.getPriceDecimals();
                    value = Double.valueOf(MarketFormatUtils.formatAmountDecimals(value, digits));

                    value = MarketFormatUtils.roundLastDigitUp(value, exchangeInfo.getPriceIncrement(), digits);
                }
                catch (Exception e) {e.printStackTrace();}
            }
            // The computed value is routed back through applyStopLossPrice, so it is snapped and
            // truncated a second time using the trade service rules.
            setStopPriceText(percentFormat2.format(value));
        } else {
            setStopPriceText("");
        }
        String val =  MarketFormatUtils.formatFullDigits(percent);
        view.setStopLossPercent(val);
    }

    public void applyTakeProfitPercent(int pos) {
        confirming = true;
        // The label at the given position in marketTypes must parse as a number once '%' is
        // removed.
        String value = marketTypes.get(pos);
        value = value.replace("%", "");
        double perc = Double.valueOf(value);
        if (isFuturesType(marketType)) {
            setFuturesAmountByPercent(Double.valueOf(perc), true);
        } else {
            setAmountByPercent(Double.valueOf(perc), true);
        }
    }

    public void showPositionsTab(int position) {
        // Position tabs apply only to futures markets. Any other market ignores the call.
        if (MarketFormatUtils.isFuturesMarket(marketType)) {
            closedPositionsState = position;
            selectTab("positions", positionTabs.get(position));
        }
    }

    public void applyPercentText(String text) {
        // The text is normalised to one decimal first, and that normalised value drives the
        // calculation, so the view and the stored stop always agree.
        String val = MarketFormatUtils.formatOneDecimal(MarketFormatUtils.parseDoubleOrZero(text));
        view.setStopLossPercent(val);
        applyStopLossPercent(MarketFormatUtils.parseDoubleOrZero(val));
    }

    public void parseAndSetStopPrice(String priceStr) {
        if(priceStr == null) return;
        try {
            double price = Double.parseDouble(priceStr);
            // Double.parseDouble accepts "NaN" and "Infinity", so these values are rejected
            // explicitly, just like text that cannot be parsed.
            if (Double.isNaN(price) || Double.isInfinite(price)) {
                clearPriceFields();
                return;
            }
            confirming = true;
            setStopPriceValue(price, true);
        } catch (NumberFormatException e) {
            clearPriceFields();
        }
    }
    //endregion
}
