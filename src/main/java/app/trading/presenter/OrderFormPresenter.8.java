package app.trading.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import app.base2.BasePresenter;
import app.billing.BillingController;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;
import app.chart.service.OrdersInteractor;
import app.account.ui.MarketDataListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

// Presenter of the order form: price, percent and trailing offset inputs, order responses and view state.
public class OrderFormPresenter extends BasePresenter {

    private static int defaultCount = 20;

    private ArrayList chartHistory;

    private Timer refreshTimer2;
    private ExchangeInfoItem exchangeInfo;
    private String baseCurrency = "";
    private String symbol = "";
    private double triggerPrice = 0.0;
    private double sellPrice = 0.0;
    private double orderTotal = 0.0;
    private double trailingOffsetPrice = 0.0;
    private double amountLeft = 0.0;
    private double feeRate = 0.0;
    private double markPrice = 0.0;
    private double callPrice = 0.0;
    private double amount = 0.0;
    private double currentPrice = 0.0;
    private double availableAmount = 0.0;
    private double lastPrice = 0.0;
    private boolean isAutoFill = false;
    private double bidPrice = 0.0;
    private double basePrice = 0.0;
    private String quoteCurrency = "USD";
    private String orderType = "Limit";

    DecimalFormat priceFormat;
    DecimalFormat amountFormat;
    DecimalFormat percentFormat;
    DecimalFormat totalFormat;
    private String chartSymbol;
    private double entryPrice;
    private String pairName;
    private String marketType;
    String availableBalance;
    private boolean isPriceEnabled;
    private boolean hedgeMode;
    private boolean isTrailingEnabled;
    private String chartType;
    private String activeSubTab;
    private int ordersPage;
    private int positionsPage;
    private boolean autoRefresh;
    private boolean chartReady;
    private boolean ordersLoaded;
    private boolean initialized;
    private MarketDataListener view;
    protected Context context;
    protected MainRDActivity activity;
    private OrdersInteractor tradeApi;
    private BillingController settingsStore;
    private String selectedId;
    private ArrayList orderBook;
    private ArrayList historyRows;
    private ArrayList orderTypeList;
    private ArrayList marketList;
    private ArrayList orderIds;
    private ArrayList positionIds;
    HashMap orderParams;

    /**
     * Truncates the typed value to at most two decimals, so "12.349" becomes 12.34. It is then
     * shown and validated. A value that fails validation puts the last accepted entryPrice back
     * into the field.
     */
    public void setPriceInput(String price0) {
        double price = 0.0;
        try {
            try {
                price = Double.parseDouble(price0);
                // Uses a US locale so that formatting always writes '.' as the separator. Without
                // it, Double.parseDouble could not read the text back on devices with other
                // locales.
                DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                decimalFormat.setRoundingMode(RoundingMode.DOWN);
                String roundFormat = "0.##";
                decimalFormat.applyPattern(roundFormat);
                price = Double.parseDouble(decimalFormat.format(price));
                price0 = priceFormat.format(new BigDecimal(price).setScale(2, RoundingMode.HALF_DOWN));
                view.showLeverage(price0);
            } catch (NumberFormatException ignored) {
            }
            // Reached even when parsing failed, because the inner catch swallows the error. The
            // raw text then goes to validateLeverage unchanged.
            if (validateLeverage(price0)) {
                view.clearLeverageError();
                selectLeverage(price);
                entryPrice = Double.valueOf(price0);
                chartSymbol = price0;
            } else {
                // Rejected input restores the previous entryPrice, rounded to two places.
                price0 = priceFormat.format(new BigDecimal(entryPrice).setScale(2, RoundingMode.HALF_DOWN));
                view.showLeverage(price0);
            }
        } catch (Exception ignored) {
        }
    }

    public void shareText() {
        AnalyticsEvents.logShareEvent(context);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(context.getString(com.zalvelio.forbittrex.R.string.generic_share_text), "http://share.example/app"));
        sendIntent.setType("text/plain");
        activity.startActivity(sendIntent);
    }

    /**
     * An index past the end of chartHistory is ignored. The first item has no previous item, so
     * null is passed for it.
     */
    public void selectChartItem(int index) {
        if (chartHistory != null && chartHistory.size() > index) {
            ChartHistoryTickerItem pos = (ChartHistoryTickerItem) chartHistory.get(index);
            ChartHistoryTickerItem month0;
            if (index > 0) {
                month0 = (ChartHistoryTickerItem) chartHistory.get(index - 1);
            } else {
                month0 = null;
            }
            view.showChartItem(index, pos, month0);
            updateOrderList(index);
            showVolume(index);
            showChartVolume(index);
        }
    }

    public void refreshContent() {
        view.refreshContent();
    }

    public boolean canTrade2() {
        return settingsStore.isTradingEnabled();
    }

    /**
     * Index must be inside orderIds. No bounds check is made here.
     */
    public void selectOrder(int index) {
        ordersPage = index;
        String id = (String) orderIds.get(index);
        setOrderTypes("orders", id);
    }

    /**
     * Converts a percent gain into a target price above the trigger price. For example, 5 percent
     * on a trigger of 200 gives 200 × 1.05 = 210.
     */
    public void applyTakeProfitPercent(double percent) {
        double position0 = (Double.valueOf(percent) / 100) + 1;
        double target0 = resolveTriggerPrice() * position0;
        if (percent > 0 && exchangeInfo != null) {
            try {
                int decs = (int) exchangeInfo.getTickSize();
                if (decs > 0) {
                    // Snaps the target down to a whole multiple of the tick size. With a step of
                    // 5, 1234.7 becomes 246 × 5 = 1230. The step is cast to int first, so only
                    // steps of 1 or more take this branch.
                    BigDecimal unscaledValue = new BigDecimal(decs).setScale(10, RoundingMode.HALF_DOWN);
                    target0 = new BigDecimal(target0).setScale(10, RoundingMode.HALF_DOWN).divideToIntegralValue(unscaledValue).multiply(unscaledValue).doubleValue();
                }
                int d = exchangeInfo.getPriceDecimals();
                // Cuts the price to the market's price decimals, then lets roundLastDigitUp adjust
                // the last digit from the price digits. Any exception leaves the unrounded target
                // in place.
                target0 = Double.valueOf(MarketFormatUtils.formatAmountDecimals(target0, d));
                target0 = MarketFormatUtils.roundLastDigitUp(target0, exchangeInfo.getPriceDigits(), d);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        double target = target0;
        // A percent of zero or below clears the sell price instead of setting one. The percent
        // label is still refreshed below.
        if (percent > 0) {
            setSellPrice(totalFormat.format(target));
        } else {
            setSellPrice("");
        }
        view.showSellPricePercent(MarketFormatUtils.formatFullDigits(percent));
    }

    /**
     * Sets the order amount, rounding it to 2 decimals when the quote currency (or settle
     * currency, if one is set) is USD. It then shows the total against the bid price.
     */
    public void updateBalanceDisplay(double bidAmount, boolean isBid) {
        amount = bidAmount;
        double bidAmount2 = bidAmount;
        String quoteLabel = quoteCurrency;
        if (exchangeInfo != null && exchangeInfo.hasSettleCurrency() && exchangeInfo.getSettleCurrency() != null && !exchangeInfo.getSettleCurrency().isEmpty()) {
            quoteLabel = exchangeInfo.getSettleCurrency();
        }
        if (MarketFormatUtils.isUsd(quoteLabel)) {
            amount = Double.valueOf(MarketFormatUtils.formatAmountDecimals(amount, 2));
        }
        view.showAmount(amount);
        double amountLeft = calculateTotal(amount, bidPrice);
        view.showTotal(amountLeft, availableBalance);
        // When the bid price is still 0, or the total came out 0 for a positive amount, the total
        // is computed again 250 ms later from the amount and last price.
        if (bidPrice == 0 || (amountLeft == 0 && bidAmount2 > 0)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    double totalAmount = calculateTotal(getAmount(OrderFormPresenter.this), getLastPrice(OrderFormPresenter.this));
                    getChartView(OrderFormPresenter.this).showTotal(totalAmount, availableBalance);
                }
            }, 250);
        }
        orderType.equalsIgnoreCase("TrailingStop");
        // A bid with a positive callPrice recomputes the cost from callPrice. Otherwise, for
        // CondMarket orders, the cost is computed from the trigger price.
        if (isBid && callPrice > 0) {
            double target = calculateCost(callPrice, bidAmount2);
            setStopPrice(target, false);
        } else if (orderType == "CondMarket") {
            double target = calculateCost(triggerPrice, bidAmount2);
            setStopPrice(target, false);
        }
    }

    /**
     * Only futures markets respond to a position selection.
     */
    public void selectPosition(int index) {
        if (MarketFormatUtils.isFuturesMarket(marketType)) {
            positionsPage = index;
            String id = (String) positionIds.get(index);
            setOrderTypes("positions", id);
        }
    }

    /**
     * Rounds the typed percent to one decimal before applying it. This keeps the shown percent and
     * the computed price in step.
     */
    public void onTakeProfitPercentChanged(String text) {
        double val = MarketFormatUtils.parseDoubleOrZero(text);
        String formatted = MarketFormatUtils.formatOneDecimal(val);
        view.showSellPricePercent(formatted);
        applyTakeProfitPercent(MarketFormatUtils.parseDoubleOrZero(formatted));
    }

    /**
     * Null text is ignored. NaN, infinite or unparsable values clear the amount. Valid numbers set
     * hedgeMode and update the amount as a bid.
     */
    public void setLastPriceFromText(String text2) {
        if (text2 != null) {
            try {
                double bidPrice = Double.parseDouble(text2);
                if (!Double.isNaN(bidPrice) && !Double.isInfinite(bidPrice)) {
                    hedgeMode = true;
                    updateBalanceDisplay(bidPrice, true);
                } else {
                    clearAmount();
                }
            } catch (NumberFormatException e) {
                clearAmount();
            }
        }
    }

    public void onResetClick() {
        view.resetForm();
    }

    /**
     * Mirror of applyTakeProfitPercent, but it subtracts the percent. For example, 5 percent on a
     * trigger of 200 gives 200 × 0.95 = 190. The result goes to the take-profit field through
     * setTakeProfitText.
     */
    public void applyStopLossPercent(double percent) {
        double basePrice = resolveTriggerPrice();

        double calculatedPrice = basePrice * (1 - (Double.valueOf(percent) / 100.0));

        if (percent > 0 && exchangeInfo != null) {
            try {
                int decs = (int) exchangeInfo.getTickSize();
                if (decs > 0) {
                    // Same tick-size snap as for take profit: the price is floored to a whole
                    // multiple of the integer step.
                    BigDecimal unscaledValue = new BigDecimal(decs).setScale(10, RoundingMode.HALF_DOWN);
                    calculatedPrice = new BigDecimal(calculatedPrice).setScale(10, RoundingMode.HALF_DOWN).divideToIntegralValue(unscaledValue).multiply(unscaledValue).doubleValue();
                }
                int d = exchangeInfo.getPriceDecimals();
                calculatedPrice = Double.valueOf(MarketFormatUtils.formatAmountDecimals(calculatedPrice, d));
                calculatedPrice = MarketFormatUtils.roundLastDigitUp(calculatedPrice, exchangeInfo.getPriceDigits(), d);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        if (percent > 0) {
            setTakeProfitText(totalFormat.format(calculatedPrice));
        } else {
            setTakeProfitText("");
        }

        view.showTakeProfitPercent(MarketFormatUtils.formatFullDigits(percent));
    }

    public void setTakeProfitText(String text) {
        setTakeProfitPrice(text, false);
    }

    public void beginEdit() {
        view.showEditPanel();
        isTrailingEnabled = true;
    }

    /**
     * Same one-decimal rounding as onTakeProfitPercentChanged, for the stop-loss percent.
     */
    public void onStopLossPercentChanged(String text) {
        double val = MarketFormatUtils.parseDoubleOrZero(text);
        String formatted = MarketFormatUtils.formatOneDecimal(val);
        view.showTakeProfitPercent(formatted);
        applyStopLossPercent(MarketFormatUtils.parseDoubleOrZero(formatted));
    }

    /**
     * Parses the price, treating unparsable text as 0. It snaps the price to the minimum order
     * step, truncates it to the market's decimals and stores it as TP_PRICE. When isPercent is
     * set, the percent field is also updated from the price.
     */
    public void setTakeProfitPrice(String text1, boolean isPercent) {
        if (text1 != null) {
            double text0;
            try {
                text0 = Double.parseDouble(text1);
            } catch (NumberFormatException e) {
                text0 = 0;
            }
            feeRate = text0;
            // Default of 8 decimals, used for display if a tradeApi lookup below throws.
            int requestLen0 = 8;
            try {
                int minOrder = tradeApi.getMinOrderSize(quoteCurrency, symbol, text0);
                if (minOrder > 0) {
                    // Floors the price to a whole multiple of the step. With a step of 2, 7.3
                    // becomes 6.
                    BigDecimal unscaledValue = new BigDecimal(minOrder).setScale(10, RoundingMode.HALF_DOWN);
                    feeRate = new BigDecimal(feeRate).setScale(10, RoundingMode.HALF_DOWN).divideToIntegralValue(unscaledValue).multiply(unscaledValue).doubleValue();
                }

                requestLen0 = tradeApi.calculateLastPrice(quoteCurrency, symbol, feeRate, marketType);

                // Builds a truncating pattern from the decimal count: 3 gives "#.###" and 0 gives
                // "#".
                String roundFormat = "";
                for (int i = 0; i < requestLen0; i++) {
                    roundFormat = roundFormat + "#";
                }
                roundFormat = "#" + (roundFormat.isEmpty() ? roundFormat : "." + roundFormat);

                BigDecimal bd = new BigDecimal(feeRate).setScale(10, RoundingMode.HALF_DOWN);
                DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                // DOWN rounding truncates, so the stored price never exceeds what was typed after
                // rounding. For example, 1.23456 with 3 decimals becomes 1.234.
                decimalFormat.setRoundingMode(RoundingMode.DOWN);
                decimalFormat.applyPattern(roundFormat);
                feeRate = Double.valueOf(decimalFormat.format(bd));
                int decs = tradeApi.getOrderCount(quoteCurrency, symbol);
                feeRate = MarketFormatUtils.roundLastDigitUp(feeRate, decs, requestLen0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            view.showTakeProfitPrice(feeRate, requestLen0);
            view.updateTakeProfitPrice(feeRate);

            text1 = amountFormat.format(new BigDecimal(feeRate).setScale(10, RoundingMode.HALF_DOWN));

            orderParams.put("TP_PRICE", text1);

            if (isPercent) {
                String text2 = "0";
                if (feeRate > 0) {
                    double basePrice = resolveTriggerPrice();
                    // Percent distance between price and trigger. With a price of 110 and a
                    // trigger of 100, |1 − 1.1| × 100 gives "10.0". abs makes prices above and
                    // below the trigger both give a positive percent.
                    text2 = MarketFormatUtils.formatOneDecimal(Math.abs((1 - (feeRate / basePrice)) * 100));
                }
                view.showTakeProfitPercent(text2);
            }
        }
    }

    public void onInputChanged() {
        view.notifyInputChanged();
    }

    /**
     * A response counts as the current market when quote currency, symbol and market type all
     * match, ignoring case. Otherwise it counts only when the market id built for the response's
     * fields equals the response's own id. A null or empty id means another market.
     */
    public boolean handleOrderResponse(OrderDetailResponse response) {
        if (response == null) {
            return false;
        }
        String baseC = response.getQuoteCurrency();
        String quoteC = response.getSymbol();
        String marketType = response.getMarketType();
        boolean isSameMarket = true;
        if (!quoteCurrency.equalsIgnoreCase(baseC) || !symbol.equalsIgnoreCase(quoteC) || !this.marketType.equalsIgnoreCase(marketType)) {
            String chartSymbol = tradeApi.getMarketId(baseC, quoteC, marketType);
            String responseChartSymbol = response.getMarketId();
            if (chartSymbol == null || chartSymbol.isEmpty() || !chartSymbol.equalsIgnoreCase(responseChartSymbol)) {
                isSameMarket = false;
            }
        }
        if (isSameMarket) {
            fetchTicker(symbol);
            fetchLastPrice();
            if (chartType.equalsIgnoreCase("orders") && activeSubTab.equalsIgnoreCase("open_orders")) {
                updateChartByType();
            }
        }
        return false;
    }

    /**
     * Same parse, step snap and truncation pipeline as setTakeProfitPrice. The result is stored as
     * TRAILING_OFFSET_PRICE. If the rounding fails, the parsed value is still stored.
     */
    public void setTrailingOffsetPrice(String text1) {
        if (text1 != null) {
            double text0;
            try {
                text0 = Double.parseDouble(text1);
            } catch (NumberFormatException e) {
                text0 = 0;
            }
            trailingOffsetPrice = text0;
            try {
                int minOrder = tradeApi.getMinOrderSize(quoteCurrency, symbol, text0);
                if (minOrder > 0) {
                    BigDecimal unscaledValue = new BigDecimal(minOrder).setScale(10, RoundingMode.HALF_DOWN);
                    trailingOffsetPrice = new BigDecimal(trailingOffsetPrice).setScale(10, RoundingMode.HALF_DOWN).divideToIntegralValue(unscaledValue).multiply(unscaledValue).doubleValue();
                }

                int priceDecimals = tradeApi.calculateLastPrice(quoteCurrency, symbol, trailingOffsetPrice, marketType);
                String roundFormat = "";

                for (int i = 0; i < priceDecimals; i++) {
                    roundFormat = roundFormat + "#";
                }
                roundFormat = "#" + (roundFormat.isEmpty() ? roundFormat : "." + roundFormat);

                BigDecimal bd = new BigDecimal(trailingOffsetPrice).setScale(10, RoundingMode.HALF_DOWN);
                DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                decimalFormat.setRoundingMode(RoundingMode.DOWN);
                decimalFormat.applyPattern(roundFormat);
                trailingOffsetPrice = Double.valueOf(decimalFormat.format(bd));
                int decs = tradeApi.getOrderCount(quoteCurrency, symbol);
                trailingOffsetPrice = MarketFormatUtils.roundLastDigitUp(trailingOffsetPrice, decs, priceDecimals);
                view.showTrailingOffsetPrice(trailingOffsetPrice);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String text2 = amountFormat.format(new BigDecimal(trailingOffsetPrice).setScale(10, RoundingMode.HALF_DOWN));

            orderParams.put("TRAILING_OFFSET_PRICE", text2);
        }
    }

    public void onCancel() {
        view.hideProgress();
    }

    /**
     * Same market match as handleOrderResponse. A matching response resets the inputs once if
     * autoRefresh is set, reloads the ticker and price, and shows the result. The result is marked
     * as needing display unless the open-orders tab is active.
     */
    public boolean handleOrderDetailUpdate(OrderDetailResponse response) {
        if (response == null) {
            return false;
        }
        String baseC = response.getQuoteCurrency();
        String quoteC = response.getSymbol();
        String marketType = response.getMarketType();
        boolean isSameMarket = true;
        if (!quoteCurrency.equalsIgnoreCase(baseC) || !symbol.equalsIgnoreCase(quoteC) || !this.marketType.equalsIgnoreCase(marketType)) {
            String chartSymbol = tradeApi.getMarketId(baseC, quoteC, marketType);
            String responseChartSymbol = response.getMarketId();
            if (chartSymbol == null || chartSymbol.isEmpty() || !chartSymbol.equalsIgnoreCase(responseChartSymbol)) {
                isSameMarket = false;
            }
        }
        if (isSameMarket) {
            boolean isClosedOrder = chartType.equalsIgnoreCase("orders") && activeSubTab.equalsIgnoreCase("open_orders");
            if (autoRefresh) {
                autoRefresh = false;
                resetInputs();
            }
            fetchTicker(symbol);
            fetchLastPrice();
            if (settingsStore.showOrdersOnChart() && chartType.equalsIgnoreCase("candle_stick")) {
                loadOpenOrderMarkers();
            }
            view.hideProgress();
            startShowTimer();
            view.showOrderResult(response, !isClosedOrder);
            if (chartType.equalsIgnoreCase("orders") && activeSubTab.equalsIgnoreCase("open_orders")) {
                // Waits 500 ms before reloading the order lists. Progress is hidden and the result
                // is already shown before this reload runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OrderFormPresenter.refreshOrderLists(OrderFormPresenter.this);
                    }
                }, 500);
            }
            return true;
        }
        view.hideProgress();
        return false;
    }

    /**
     * Stores the raw text as TRAILING_OFFSET_PERC, not the parsed number. Unparsable text is
     * stored too, while amountLeft falls back to 0.
     */
    public void setTrailingOffsetPercent(String text1) {
        if (text1 != null) {
            double text0;
            try {
                text0 = Double.parseDouble(text1);
            } catch (NumberFormatException e) {
                text0 = 0;
            }
            amountLeft = text0;
            orderParams.put("TRAILING_OFFSET_PERC", text1);
        }
    }

    /**
     * Reloads open orders only when editing was in progress, then clears the editing flag.
     */
    public void onReset() {
        view.hideEditPanel();
        if (isTrailingEnabled) {
            isTrailingEnabled = false;
            loadOpenOrders(false);
        }
    }

    /**
     * Same market match as the other handlers. On the closed-orders tab, the chart updates and no
     * result popup is shown. On open positions, the chart updates and the result is still shown.
     */
    public boolean handleClosedOrderUpdate(OrderDetailResponse response) {
        if (response == null) {
            return false;
        }
        String baseC = response.getQuoteCurrency();
        String quoteC = response.getSymbol();
        String marketType = response.getMarketType();
        boolean isSameMarket = true;
        if (!quoteCurrency.equalsIgnoreCase(baseC) || !symbol.equalsIgnoreCase(quoteC) || !this.marketType.equalsIgnoreCase(marketType)) {
            String chartSymbol = tradeApi.getMarketId(baseC, quoteC, marketType);
            String responseChartSymbol = response.getMarketId();
            if (chartSymbol == null || chartSymbol.isEmpty() || !chartSymbol.equalsIgnoreCase(responseChartSymbol)) {
                isSameMarket = false;
            }
        }
        if (!isSameMarket) {
            return false;
        }

        boolean showResult;
        if (chartType.equalsIgnoreCase("orders") && activeSubTab.equalsIgnoreCase("closed_orders")) {
            updateChartByType();
            showResult = false;
        } else {
            if (chartType.equalsIgnoreCase("positions") && activeSubTab.equalsIgnoreCase("open_positions")) {
                updateChartByType();
            }
            showResult = true;
        }

        if (autoRefresh) {
            autoRefresh = false;
            resetInputs();
        }
        fetchTicker(symbol);
        fetchLastPrice();
        if (settingsStore.showOrdersOnChart() && chartType.equalsIgnoreCase("candle_stick")) {
            loadOpenOrderMarkers();
        }
        view.hideProgress();
        startShowTimer();
        view.showOrderResult(response, showResult);
        // Unlike handleOrderDetailUpdate, this reloads the lists on any orders sub-tab, not only
        // on open orders.
        if (chartType.equalsIgnoreCase("orders")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    OrderFormPresenter.refreshOrderLists(OrderFormPresenter.this);
                }
            }, 500);
        }
        return true;
    }

    /**
     * Reads a label such as "10%" and sets the trigger to basePrice raised by that percent. With a
     * basePrice of 50, this gives 55. An index past the list end is ignored.
     */
    public void applyPercentOption(int index) {
        if (historyRows == null || historyRows.size() <= index) {
            return;
        }
        String idx = (String) historyRows.get(index);
        double percent = Double.valueOf(idx.replace("%", ""));
        double target = basePrice * (percent + 100) / 100;
        String text2 = percentFormat.format(target);
        setTriggerPriceText(text2);
        scheduleChartRefresh();
    }

    /**
     * Reads currencies, chart type and sub-tab from settingsStore before any view update.
     * exchangeInfo and the tab checks depend on these values. Closed order or position tabs start
     * at page 1.
     */
    public void loadState() {
        quoteCurrency = settingsStore.getQuoteCurrency();
        baseCurrency = settingsStore.getBaseCurrency();
        exchangeInfo = tradeApi.getExchangeInfoForMarket(quoteCurrency, baseCurrency, marketType);
        chartType = settingsStore.getChartType();
        activeSubTab = settingsStore.getActiveSubTab();
        if (chartType.equalsIgnoreCase("orders") && activeSubTab.equalsIgnoreCase("closed_orders")) {
            ordersPage = 1;
        } else if (chartType.equalsIgnoreCase("positions") && activeSubTab.equalsIgnoreCase("closed_positions")) {
            positionsPage = 1;
        }
        refreshView();
        if (isFuturesType()) {
            view.showFuturesOptions();
        } else {
            view.hideFuturesOptions();
        }
        resetDisplay();
        view.refreshOrderTypes();
        showOrderTypeLabel(orderType, "FUTURES");
        String marketType = this.marketType;
        if (marketType.equalsIgnoreCase("FUTURES")) {
            view.showLeverageControls();
            view.showMarginModeControls();
            view.showReduceOnlyControls();
        } else {
            view.hideFuturesControls();
        }
        refreshChartLabels();
        // Set last, so initialized is true only after every view update above has run.
        initialized = true;
    }

    public void onConfirm() {
        view.showConfirmation();
    }

    public void updateOrderTypeInfo() {
        String info = "";
        if (orderType == "Limit") {
            info = context.getString(com.zalvelio.forbittrex.R.string.order_type_sell_limit_info);
        } else if (orderType == "Market") {
            info = context.getString(com.zalvelio.forbittrex.R.string.order_type_sell_market_info);
        } else if (orderType == "StopLoss") {
            info = context.getString(com.zalvelio.forbittrex.R.string.order_type_sell_stop_loss_info);
        } else if (orderType == "TakeProfit") {
            info = context.getString(com.zalvelio.forbittrex.R.string.order_type_sell_take_profit_info);
        } else if (orderType == "SETTLE-POSITION") {
            info = context.getString(com.zalvelio.forbittrex.R.string.order_type_sell_settle_position_info);
        } else if (orderType == "CondLimit") {
            info = context.getString(com.zalvelio.forbittrex.R.string.order_type_sell_condition_limit_info);
        } else if (orderType == "CondMarket") {
            info = context.getString(com.zalvelio.forbittrex.R.string.order_type_sell_condition_market_info);
        }
        view.showOrderTypeInfo(info);
    }

    /**
     * Parses the trigger price, treating unparsable text as 0, snaps it to the order step and
     * truncates it to the market decimals. The result is stored as TRIGGER_PRICE in the 10-scale
     * amount format.
     */
    public void setTriggerPriceText(String text1) {
        if (text1 != null) {
            double text0;
            try {
                text0 = Double.parseDouble(text1);
            } catch (NumberFormatException e) {
                text0 = 0;
            }
            triggerPrice = text0;
            try {
                int minOrder = tradeApi.getMinOrderSize(quoteCurrency, symbol, text0);
                if (minOrder > 0) {
                    BigDecimal unscaledValue = new BigDecimal(minOrder).setScale(10, RoundingMode.HALF_DOWN);
                    triggerPrice = new BigDecimal(triggerPrice).setScale(10, RoundingMode.HALF_DOWN).divideToIntegralValue(unscaledValue).multiply(unscaledValue).doubleValue();
                }
                int d = tradeApi.calculateLastPrice(quoteCurrency, symbol, triggerPrice, marketType);
                triggerPrice = Double.valueOf(MarketFormatUtils.formatAmountDecimals(triggerPrice, d));
                int decs = tradeApi.getOrderCount(quoteCurrency, symbol);
                triggerPrice = MarketFormatUtils.roundLastDigitUp(triggerPrice, decs, d);
                view.showTriggerPrice(triggerPrice);
            } catch (Exception e) {
                e.printStackTrace();
            }

            text1 = amountFormat.format(new BigDecimal(triggerPrice).setScale(10, RoundingMode.HALF_DOWN));

            orderParams.put("TRIGGER_PRICE", text1);
        }
    }

    public void openInfoPage() {
        String text1 = settingsStore.getInfoUrl();
        Navigator.openUrl(activity, text1);
    }

    public void onOptionsClick() {
        view.showOptions();
    }

    public void onBackPressed() {
        if (activity != null) {
            activity.openTradingSection();
        }
    }

    public void setStopPrice(double stopPrice, boolean isSell) {
        updateStopPrice(stopPrice, isSell, true);
    }

    /**
     * Clears stored settings before disposing of tradeApi.
     */
    public void resetSettings() {
        settingsStore.clear();
        tradeApi.dispose();
    }

    public void onRefresh() {
        view.startRefresh();
    }

    public void refreshOrders() {
        if (isAutoFill) {
            stopRefreshTimer();
        }
        cancelOrderSubscription();
        setChartLoading(true);
    }

    /**
     * Cuts the price to the amount decimals. On futures or coin-margined markets, it also floors
     * the price to the amount step. It then updates the margin display and, when asked, the
     * percent slider.
     */
    public void updateStopPrice(double price, boolean isSell, boolean updateInputPercent) {
        double correctedPrice = Double.valueOf(MarketFormatUtils.formatAmountDecimals(price, tradeApi.getAmountDecimals(quoteCurrency, symbol, basePrice, marketType)));
        if (isFuturesOrCoinM(marketType)) {
            double price2 = tradeApi.getAmountStep(quoteCurrency, symbol, marketType);
            if (price2 > 0) {
                BigDecimal unscaledValue = new BigDecimal(price2).setScale(10, RoundingMode.HALF_DOWN);
                correctedPrice = new BigDecimal(correctedPrice).setScale(10, RoundingMode.HALF_DOWN).divideToIntegralValue(unscaledValue).multiply(unscaledValue).doubleValue();
            }
        }
        currentPrice = correctedPrice;
        view.showValue(currentPrice);
        if (isSell) {
            // A sell recomputes the amount from callPrice and the corrected price. It then goes
            // through updateBalanceDisplay as a non-bid.
            updateBalanceDisplay(calculateAmount(callPrice, currentPrice), false);
        }

        double allocatedMargin;
        float percentage = 0;
        if (isFuturesOrCoinM(marketType)) {
            // On futures, the slider shows margin as a percent of lastPrice, or of availableAmount
            // when the market uses available balance. With a margin of 50 and a base of 200, the
            // slider shows 25.
            allocatedMargin = calculateMargin(currentPrice, callPrice, entryPrice);
            String name = quoteCurrency;

            if (exchangeInfo != null && (exchangeInfo.isCoinMargined() || exchangeInfo.isInverse())) {
                name = exchangeInfo.getSettleCurrency();
            }

            view.showMargin(allocatedMargin, name);

            if (updateInputPercent) {
                double barrierPrice = lastPrice;
                boolean useAvailable = tradeApi.usesAvailableBalance(quoteCurrency, symbol, marketType);
                if (useAvailable) {
                    barrierPrice = availableAmount;
                }

                if (barrierPrice > 0) {
                    percentage = (float) ((allocatedMargin / barrierPrice) * 100.0);
                }
                // isPriceEnabled is false only while the slider is set from code, then set back to
                // true.
                isPriceEnabled = false;
                view.setPercentSlider(percentage);
                isPriceEnabled = true;
            }
        } else if (updateInputPercent) {
            // On spot markets, the percent is currentPrice over availableAmount. With no available
            // amount but a positive callPrice, the slider is set to 101 to show more than the full
            // balance.
            if (availableAmount > 0) {
                percentage = (float) ((currentPrice / availableAmount) * 100.0);
            } else if (callPrice > 0) {
                percentage = 101;
            }
            isPriceEnabled = false;
            view.setPercentSlider(percentage);
            isPriceEnabled = true;
        }
    }

    public void onDismiss() {
        view.dismiss();
    }

    public void setPostOnly(boolean isPostOnly) {
        if (isPostOnly) {
            orderParams.put("POST_ONLY", "true");
            view.showPostOnlyEnabled();
        } else {
            orderParams.put("POST_ONLY", "false");
            view.showPostOnlyDisabled();
        }
    }

    /**
     * Parses a label such as "25%" from orderBook and applies it as a percent amount. hedgeMode is
     * cleared first, which separates this path from typed prices, where setLastPriceFromText sets
     * it.
     */
    public void selectStopPercent(int index) {
        hedgeMode = false;
        String idx = (String) orderBook.get(index);
        double percent = Double.valueOf(idx.replace("%", ""));
        applyPercentAmount(percent, true);
    }

}
