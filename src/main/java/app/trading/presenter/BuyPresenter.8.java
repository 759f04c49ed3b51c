package app.trading.presenter;

import android.content.Context;
import android.os.Handler;
import app.account.ui.TradingCallback;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.chart.service.OrdersInteractor;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

public class BuyPresenter extends BasePresenter {

    protected Context context;
    private BillingController settings;
    private TradingCallback view;
    private ArrayList historyItems;
    private boolean initialized = false;
    private String orderType = "Limit";
    private String symbol = "";
    private ExchangeInfoItem exchangeInfo;
    private OrdersInteractor tradeService;
    private String quoteCurrency = "USD";
    private String marketType;
    private boolean fixedPrice;
    private double bidPrice = 0.0;
    private double askPrice = 0.0;
    private double takeProfitPrice = 0.0;
    private double trailingOffset = 0.0;
    private double trailingOffsetPercent = 0.0;
    HashMap orderParams;
    DecimalFormat amountFormat2;
    DecimalFormat percentFormat;
    DecimalFormat percentFormat2;
    private int closedOrdersState;
    private int closedPositionsState;
    private String activeSubTab;
    private String chartType;
    private boolean initPending;
    private boolean indicatorsApplied;
    private Timer pollTimer;
    private String pair = "";
    private double basePrice = 0;

    /**
     * Pairs with resumeWithReload: the flag set here makes the next resume reload the orders once.
     */
    public void scheduleReload() {
        view.onPresenterPaused();
        indicatorsApplied = true;
    }

    /**
     * Orders reload only if scheduleReload ran since the last resume, and the flag is cleared
     * first so one pause gives one reload.
     */
    public void resumeWithReload() {
        view.onPresenterResumed();
        if (indicatorsApplied) {
            indicatorsApplied = false;
            loadOrders(false);
        }
    }

    /**
     * An index past the end of historyItems, or a null list, does nothing. Each entry is a percent
     * label such as "-5%", and the "%" is stripped before parsing.
     */
    public void selectPercentOption(int itemIndex) {
        if ((historyItems != null) && (historyItems.size() > itemIndex)) {
            String label = ((String) historyItems.get(itemIndex)).replace("%", "");
            double percent = Double.valueOf(label);
            // The price is offset from basePrice by the chosen percent, e.g. basePrice 200 with
            // "-5%" gives 200 * 95 / 100 = 190.
            double newPrice = basePrice * (percent + 100) / 100.0;
            String formattedPrice = percentFormat.format(newPrice);
            setTriggerPrice(formattedPrice);
            scheduleRefresh();
        }
    }

    public void updateOrderTypeInfo() {
        String infoText = "";
        if (orderType == "Limit") {
            infoText = context.getString(R.string.order_type_buy_limit_info);
        } else if (orderType == "Market") {
            infoText = context.getString(R.string.order_type_buy_market_info);
        } else if (orderType == "StopLoss") {
            infoText = context.getString(R.string.order_type_buy_stop_loss_info);
        } else if (orderType == "TakeProfit") {
            infoText = context.getString(R.string.order_type_buy_take_profit_info);
        } else if (orderType == "SETTLE-POSITION") {
            infoText = context.getString(R.string.order_type_buy_settle_position_info);
        } else if (orderType == "CondLimit") {
            infoText = context.getString(R.string.order_type_buy_condition_limit_info);
        } else if (orderType == "CondMarket") {
            infoText = context.getString(R.string.order_type_buy_condition_market_info);
        }
        view.showOrderTypeInfo(infoText);
    }

    /**
     * The take-profit price is the active trigger price raised by the percent, e.g. trigger 100 at
     * 10% gives 110. A percent of zero or below sends an empty price, which setTakeProfitPrice
     * stores as 0.
     */
    public void setTakeProfitPercent(double percent) {
        double activePrice = getActiveTriggerPrice();
        double profitPrice = activePrice * (percent / 100.0 + 1.0);
        String calculated = "";
        if (percent > 0) {
            try {
                if (exchangeInfo != null) {
                    // The price step is cut to a whole number here, so a step below 1 gives 0 and
                    // the snapping below is skipped.
                    int minOrderSize = (int) exchangeInfo.getPriceStep();
                    if (minOrderSize > 0) {
                        // snap the price down to a whole multiple of the step
                        BigDecimal minBd = new BigDecimal(minOrderSize).setScale(10, RoundingMode.HALF_DOWN);
                        BigDecimal priceBd = new BigDecimal(profitPrice).setScale(10, RoundingMode.HALF_DOWN);
                        // divideToIntegralValue drops the fraction, so the price always moves down
                        // to the step, e.g. step 5 and 123.7 give 24 * 5 = 120.
                        BigDecimal rounded = priceBd.divideToIntegralValue(minBd);
                        rounded = rounded.multiply(minBd);
                        profitPrice = rounded.doubleValue();
                    }
                    final int decimals = exchangeInfo.getPriceDecimals();
                    final double roundedForDisplay = Double.valueOf(MarketFormatUtils.formatAmountDecimals(profitPrice, decimals));
                    profitPrice = MarketFormatUtils.roundLastDigitUp(roundedForDisplay, exchangeInfo.getPriceTickDigits(), decimals);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            calculated = percentFormat2.format(profitPrice);
        }
        setTakeProfitPrice(calculated);
        view.showTakeProfitPercent(MarketFormatUtils.formatFullDigits(percent));
    }

    /**
     * The text is reduced to one decimal before use, and unparseable text counts as zero. This
     * means the shown percent and the applied percent always match.
     */
    public void setTakeProfitPercentText(String percentText) {
        percentText = MarketFormatUtils.formatOneDecimal(MarketFormatUtils.parseDoubleOrZero(percentText));
        view.showTakeProfitPercent(percentText);
        double percent = MarketFormatUtils.parseDoubleOrZero(percentText);
        setTakeProfitPercent(percent);
    }

    /**
     * Null input leaves everything unchanged, and unparseable text becomes a price of 0. The price
     * is snapped to the step, cut to the market's decimals, then adjusted in its last digit, in
     * that order.
     */
    public void applyTakeProfitPrice(String price, boolean updatePercent) {
        if (price == null) {
            return;
        }
        double priceFrom = 0.0;
        try {
            priceFrom = Double.parseDouble(price);
        } catch (NumberFormatException ex) {
        }
        takeProfitPrice = priceFrom;
        // Eight decimals are used for display if the service call below fails before returning its
        // own count.
        int decimals = 8;
        try {
            int minOrderSize = tradeService.getMinOrderSize(quoteCurrency, pair, takeProfitPrice);
            if (minOrderSize > 0) {
                // snap the price down to a whole multiple of the step
                BigDecimal minBd = new BigDecimal(minOrderSize).setScale(10, RoundingMode.HALF_DOWN);
                BigDecimal priceBd = new BigDecimal(takeProfitPrice).setScale(10, RoundingMode.HALF_DOWN);
                BigDecimal rounded = priceBd.divideToIntegralValue(minBd);
                rounded = rounded.multiply(minBd);
                takeProfitPrice = rounded.doubleValue();
            }
            decimals = tradeService.calculateLastPrice(quoteCurrency, pair, takeProfitPrice, marketType);
            String digits = "";
            // Builds a pattern of optional digits, e.g. 3 decimals give "#.###" and 0 decimals
            // give "#".
            for (int decimalIndex = 0; decimalIndex < decimals; decimalIndex++) {
                digits = digits + "#";
            }
            if (!digits.isEmpty()) {
                digits = "." + digits;
            }
            String decimalPlaces = "#" + digits;
            BigDecimal priceToRound = new BigDecimal(takeProfitPrice).setScale(10, RoundingMode.HALF_DOWN);
            DecimalFormat amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
            // DOWN truncates instead of rounding, e.g. 1.23456 with "#.###" becomes 1.234. This
            // means the cut never raises the price.
            amountFormat.setRoundingMode(RoundingMode.DOWN);
            amountFormat.applyPattern(decimalPlaces);
            takeProfitPrice = Double.valueOf(amountFormat.format(priceToRound));
            int orderCountIndex = tradeService.getOrderCount(quoteCurrency, pair);
            takeProfitPrice = MarketFormatUtils.roundLastDigitUp(takeProfitPrice, orderCountIndex, decimals);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        view.showTakeProfitPrice(takeProfitPrice, decimals);
        view.onTakeProfitPriceChanged(takeProfitPrice);
        // The stored parameter is the price fixed at ten decimal places and formatted with
        // amountFormat2. It is not the displayed text.
        String amountValue = amountFormat2.format(new BigDecimal(takeProfitPrice).setScale(10, RoundingMode.HALF_DOWN));
        orderParams.put("TP_PRICE", amountValue);
        if (updatePercent) {
            String amount = "0";
            // A zero price shows "0" without dividing.
            if (takeProfitPrice > 0.0) {
                double activePrice = getActiveTriggerPrice();
                // The percent distance from the trigger price is shown without a sign, e.g. take
                // profit 110 against trigger 100 gives |100 * (1 - 1.1)| = 10.0.
                double percent = 100 * (1.0 - takeProfitPrice / activePrice);
                amount = MarketFormatUtils.formatOneDecimal(Math.abs(percent));
            }
            view.showTakeProfitPercent(amount);
        }
    }

    /**
     * Typed prices do not rewrite the percent field, so the two fields do not update each other in
     * a loop.
     */
    public void setTakeProfitPrice(String price) {
        applyTakeProfitPrice(price, false);
    }

    /**
     * Follows the same snap, truncate and last-digit steps as the take-profit price. Null input is
     * ignored and unparseable text becomes 0.
     */
    public void setTrailingOffsetPrice(String price) {
        if (price == null) {
            return;
        }
        double priceFrom = 0.0;
        try {
            priceFrom = Double.parseDouble(price);
        } catch (NumberFormatException ex) {
        }
        trailingOffset = priceFrom;
        try {
            int minOrderSize = tradeService.getMinOrderSize(quoteCurrency, pair, trailingOffset);
            if (minOrderSize > 0) {
                BigDecimal minBd = new BigDecimal(minOrderSize).setScale(10, RoundingMode.HALF_DOWN);
                BigDecimal priceBd = new BigDecimal(trailingOffset).setScale(10, RoundingMode.HALF_DOWN);
                BigDecimal rounded = priceBd.divideToIntegralValue(minBd);
                rounded = rounded.multiply(minBd);
                trailingOffset = rounded.doubleValue();
            }
            int decimals = tradeService.calculateLastPrice(quoteCurrency, pair, trailingOffset, marketType);
            String digits = "";
            for (int decimalIndex = 0; decimalIndex < decimals; decimalIndex++) {
                digits = digits + "#";
            }
            if (!digits.isEmpty()) {
                digits = "." + digits;
            }
            String decimalPlaces = "#" + digits;
            BigDecimal priceToRound = new BigDecimal(trailingOffset).setScale(10, RoundingMode.HALF_DOWN);
            DecimalFormat amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
            amountFormat.setRoundingMode(RoundingMode.DOWN);
            amountFormat.applyPattern(decimalPlaces);
            trailingOffset = Double.valueOf(amountFormat.format(priceToRound));
            int orderCountIndex = tradeService.getOrderCount(quoteCurrency, pair);
            trailingOffset = MarketFormatUtils.roundLastDigitUp(trailingOffset, orderCountIndex, decimals);
            // The offset is shown only when every rounding step succeeds, but it is stored in
            // orderParams either way.
            view.showTrailingOffsetPrice(trailingOffset);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String amountValue = amountFormat2.format(new BigDecimal(trailingOffset).setScale(10, RoundingMode.HALF_DOWN));
        orderParams.put("TRAILING_OFFSET_PRICE", amountValue);
    }

    /**
     * The raw text goes into orderParams unparsed, while the field keeps the parsed value, or 0
     * when the text can't be parsed.
     */
    public void setTrailingOffsetPercent(String percentText) {
        if (percentText == null) {
            return;
        }
        double percent = 0.0;
        try {
            percent = Double.parseDouble(percentText);
        } catch (NumberFormatException ex) {
        }
        trailingOffsetPercent = percent;
        orderParams.put("TRAILING_OFFSET_PERC", percentText);
    }

    public void awakeView() {
        view.awake();
    }

    public void closeView() {
        view.close();
    }

    public void hideEditor() {
        view.hideEditor();
    }

    /**
     * exchangeInfo must be loaded before loadOrderForm and any take-profit rounding that reads it.
     * initialized is set only after every step has run.
     */
    public void loadMarket() {
        quoteCurrency = settings.getSelectedQuoteCurrency();
        symbol = settings.getSelectedSymbol();
        exchangeInfo = tradeService.getExchangeInfoForMarket(quoteCurrency, symbol, marketType);
        chartType = settings.getSelectedChartType();
        activeSubTab = settings.getSelectedChartSubTab();
        // Only the closed orders and closed positions sub-tabs set their state flags. Other tabs
        // leave them as they were.
        if (chartType.equalsIgnoreCase("orders") && activeSubTab.equalsIgnoreCase("closed_orders")) {
            closedOrdersState = 1;
        } else if (chartType.equalsIgnoreCase("positions") && activeSubTab.equalsIgnoreCase("closed_positions")) {
            closedPositionsState = 1;
        }
        loadOrderForm();
        // Trading is enabled or disabled from the trigger state before the view state is cleared.
        if (isTriggerValid()) {
            view.enableTrading();
        } else {
            view.disableTrading();
        }
        clearViewState();
        String market = "FUTURES";
        showOrderTypeMessage(orderType, market);
        if (marketType.equalsIgnoreCase("FUTURES")) {
            view.showFuturesOptions();
            view.showLeverageOptions();
            view.showPositionModeOptions();
        } else {
            view.showSpotOptions();
        }
        loadSymbol();
        initialized = true;
    }

    public boolean checkOrderMatch(OrderDetailResponse response) {
        if (response != null) {
            String orderCurrency = response.getQuoteCurrency();
            String orderSymbol = response.getSymbol();
            String orderContractType = response.getContractType();
            if (!(quoteCurrency.equalsIgnoreCase(orderCurrency) && pair.equalsIgnoreCase(orderSymbol)
                    && orderContractType.equalsIgnoreCase(orderContractType))) {
                String symbolForOrder = tradeService.getOrderStatus(orderCurrency, orderSymbol, orderContractType);
                String orderSymbolName = response.getMarketSymbol();
                if (symbolForOrder == null || symbolForOrder.isEmpty() || !symbolForOrder.equalsIgnoreCase(orderSymbolName)) {
                    return false;
                }
            }
            loadPriceAndUpdate(pair);
            refreshMarketPrice();
            if (chartType.equalsIgnoreCase("orders") && activeSubTab.equalsIgnoreCase("open_orders")) {
                updateChart();
            }
        }
        return false;
    }

    /**
     * Returns true only when the detail is shown. A null detail, or an order whose market the
     * service can't map to the detail's market symbol, returns false and hides the progress
     * indicator.
     */
    public boolean applyOrderDetail(OrderDetailResponse response) {
        OrderDetailResponse detail = response;
        if (detail != null) {
            String orderCurrency = detail.getQuoteCurrency();
            String orderSymbol = detail.getSymbol();
            String orderContractType = detail.getContractType();
            if (!(quoteCurrency.equalsIgnoreCase(orderCurrency) && pair.equalsIgnoreCase(orderSymbol)
                    && orderContractType.equalsIgnoreCase(orderContractType))) {
                String symbolForOrder = tradeService.getOrderStatus(orderCurrency, orderSymbol, orderContractType);
                String orderSymbolName = detail.getMarketSymbol();
                if (symbolForOrder == null || symbolForOrder.isEmpty() || !symbolForOrder.equalsIgnoreCase(orderSymbolName)) {
                    view.hideProgress();
                    return false;
                }
            }
            // Trade history is included only on the open orders sub-tab of the orders chart.
            boolean ignoreTradeHistory = !chartType.equalsIgnoreCase("orders")
                    || !activeSubTab.equalsIgnoreCase("open_orders");
            // The order fields are reset once, on the first detail after initPending was set.
            if (initPending) {
                initPending = false;
                resetOrderFields();
            }
            loadPriceAndUpdate(pair);
            refreshMarketPrice();
            if (settings.isShowOrdersOnChart() && chartType.equalsIgnoreCase("candle_stick")) {
                loadChartOrders();
            }
            view.hideProgress();
            startOrderCountdown();
            view.showOrderDetail(detail, ignoreTradeHistory);
            if (chartType.equalsIgnoreCase("orders") && activeSubTab.equalsIgnoreCase("open_orders")) {
                // The Handler binds to the calling thread's looper, so this must run on a thread
                // with one, normally the main thread. The 500 ms delay runs the open-orders
                // refresh after the detail is shown.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshOpenOrders(BuyPresenter.this);
                    }
                }, 500L);
            }
            return true;
        }
        return false;
    }

    /**
     * Same flow as applyOrderDetail. Here, though, trade history is kept only on the closed orders
     * sub-tab, and a market mismatch returns false without hiding progress.
     */
    public boolean applyPositionDetail(OrderDetailResponse response) {
        OrderDetailResponse detail = response;
        if (detail != null) {
            String orderCurrency = detail.getQuoteCurrency();
            String orderSymbol = detail.getSymbol();
            String orderContractType = detail.getContractType();
            if (!(quoteCurrency.equalsIgnoreCase(orderCurrency) && pair.equalsIgnoreCase(orderSymbol)
                    && orderContractType.equalsIgnoreCase(orderContractType))) {
                String symbolForOrder = tradeService.getOrderStatus(orderCurrency, orderSymbol, orderContractType);
                String orderSymbolName = detail.getMarketSymbol();
                if (symbolForOrder == null || symbolForOrder.isEmpty() || !symbolForOrder.equalsIgnoreCase(orderSymbolName)) {
                    return false;
                }
            }
            boolean ignoreTradeHistory;
            if (chartType.equalsIgnoreCase("orders") && activeSubTab.equalsIgnoreCase("closed_orders")) {
                updateChart();
                ignoreTradeHistory = false;
            } else {
                if (chartType.equalsIgnoreCase("positions") && activeSubTab.equalsIgnoreCase("open_positions")) {
                    updateChart();
                }
                ignoreTradeHistory = true;
            }
            if (initPending) {
                initPending = false;
                resetOrderFields();
            }
            loadPriceAndUpdate(pair);
            refreshMarketPrice();
            if (settings.isShowOrdersOnChart() && chartType.equalsIgnoreCase("candle_stick")) {
                loadChartOrders();
            }
            view.hideProgress();
            startOrderCountdown();
            view.showOrderDetail(detail, ignoreTradeHistory);
            // Unlike applyOrderDetail, the delayed refresh runs for any sub-tab of the orders
            // chart.
            if (chartType.equalsIgnoreCase("orders")) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshOpenOrders(BuyPresenter.this);
                    }
                }, 500L);
            }
            return true;
        }
        return false;
    }

    public void notifyOrderChanged() {
        view.hideProgress();
    }

}
