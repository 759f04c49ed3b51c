package app.trading.presenter;

import android.content.Context;
import android.os.Handler;
import app.account.ui.TradingCallback;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callback.ListCallback;
import app.callbacks2.BuyOrderCallback;
import app.callbacks2.DoubleCallback;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.MarketInteractor;
import app.chart.service.OrdersInteractor;
import app.settings.AppSettings;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BuyOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import app.util.MarketFormatUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

/**
 * Presenter for the buy-order screen: holds the form state (prices, amounts, order type, options
 * map) and pushes formatted results to the TradingCallback view; every view call assumes view is
 * non-null unless the method checks it.
 */
public class BuyPresenter extends BasePresenter {
    protected MainRDActivity activity;
    protected Context context;
    private String pair = "";
    private TradingCallback view;
    DecimalFormat priceFormat;
    DecimalFormat amountFormat;
    DecimalFormat amountFormat2;
    DecimalFormat percentFormat;
    DecimalFormat percentFormat2;
    private OrdersInteractor tradeService;
    private BillingController settings;
    private ChartIndicatorPresenter orderService;
    private MarketInteractor marketService;
    private AppSettings accountService;
    private double askPrice = 0;
    private double bidPrice = 0;
    private double askPrice2 = 0;
    private boolean loaded;
    private int maxQuantity;
    private double indexPrice = 0;
    private String priceSource = "LAST_PRICE";
    private double conditionalPrice = 0;
    private double orderPrice = 0;
    private boolean isLoading = false;
    private double heldAmount = 0;
    private double availableBase = 0;
    private double availableQuote = 0;
    private boolean hasLeverage = false;
    private double bestAsk = 0;
    private double lastPrice = 0;
    private double basePrice = 0;
    private double commission = 0;
    private String quoteCurrency = "USD";
    private String orderType = "Limit";
    private ExchangeInfoItem exchangeInfo;
    private ArrayList openLabels;
    private double trailingOffset = 0;

    HashMap orderParams;
    private double amountValue;
    private ArrayList marketTypes;
    boolean destroyed;
    private ArrayList orderTypeCodes;
    private ArrayList orderTypeValues;
    private String cancelOrderId;
    private String cancelSymbol;
    private String marketType;
    private ArrayList brokerOptions;

    boolean hasIndicatorA;
    String accountId;
    private int closedOrdersState;
    private int closedPositionsState;
    private String chartType;
    private ArrayList closedOrderItems;
    private ArrayList chartHistory;
    private Timer pollTimer;
    private boolean confirming;
    private boolean chartEnabled;
    private int intervalIndex;
    private String activeSubTab;
    private String indicatorA;
    private String historyFilter;
    private String closedOrdersFilter;
    private Timer refreshTimer;
    private boolean fixedPrice;
    private boolean hedgeMode;
    private boolean isRefreshing;
    private boolean fieldDirty;
    private boolean initPending;
    private String amountText;
    private boolean isEnabledB;
    private OrdersRepository.OrderBookCallback orderBookCallback;

    /**
     * Static accessors like this one let the anonymous callbacks below reach private fields
     * through the enclosing instance; despite its name it returns availableQuote.
     */
    static double getPrice(BuyPresenter buyPresenter) {
        return buyPresenter.availableQuote;
    }

    /**
     * Recomputes the order cost and what share of the spendable balance it uses, then pushes both
     * to the view.
     */
    private void updatePercentage(){
        double newPrice = calculateStopPrice(heldAmount, conditionalPrice, amountValue);
        String currency = quoteCurrency;
        view.showCost(newPrice, currency);
        // The balance used as the denominator depends on the tradeService check: availableBase
        // when it is true, availableQuote otherwise.
        double bb = tradeService.isOrderOpen(quoteCurrency, pair, marketType)? availableBase : availableQuote;
        // A zero or negative balance yields 0% instead of dividing by zero; for example a cost of
        // 25 against a balance of 200 shows 12.5.
        double perc = bb > 0 ?(newPrice / bb) * 100 : 0;
        // isEnabledB is cleared around showPercentage so that a listener reacting to the
        // programmatic percentage change can tell it apart from user input; it is set back to true
        // right after.
        isEnabledB = false;
        view.showPercentage((float) perc);
        isEnabledB = true;
    }

    /**
     * Refreshes the area for the current chartType; does nothing once the presenter is destroyed.
     * An unmatched chartType only updates the tab selection.
     */
    private void updateChart() {
        if(destroyed){
            return;
        }
        // chartType must be non-null here, since equalsIgnoreCase is called on it directly.
        if(chartType.equalsIgnoreCase("candle_stick")){
            reloadSubscriptions();
            indicatorA = orderService.getSelectedMarket();
            historyFilter = orderService.getSelectedInterval();
            closedOrdersFilter = orderService.getSelectedChartType();
            // When the chart is disabled the three indicator selections are blanked, so the values
            // read just above are overwritten.
            if (chartEnabled) {
                indicatorA = orderService.getSelectedMarket();
                historyFilter = orderService.getSelectedInterval();
                closedOrdersFilter = orderService.getSelectedChartType();
            } else {
                indicatorA = "";
                historyFilter = "";
                closedOrdersFilter = "";
            }

            loadOrdersToView(chartHistory);
            // Open orders are refreshed only when hedgeMode is off.
            if(!hedgeMode) {
                refreshOpenOrders();
            }
        }else if(chartType.equalsIgnoreCase("linear")){
            refreshAndStartPolling();
            if (chartEnabled) {
                indicatorA = orderService.getSelectedMarket();
                historyFilter = orderService.getSelectedInterval();
                closedOrdersFilter = orderService.getSelectedChartType();
            } else {
                indicatorA = "";
                historyFilter = "";
                closedOrdersFilter = "";
            }
            loadOrdersToView(chartHistory);
            if(!hedgeMode) {
                refreshOpenOrders();
            }
        }else if(chartType.equalsIgnoreCase("depth")){
            resetAndRefresh();
        }else if(chartType.equalsIgnoreCase("orders")){
            refreshOrderData();
            view.loadOrdersView(brokerOptions, closedOrdersState, activeSubTab, quoteCurrency, pair);
        }else if(chartType.equalsIgnoreCase("positions")){
            refreshOrderDataQuietly();
            view.loadPositionsView(closedOrderItems, closedPositionsState, activeSubTab, quoteCurrency, pair);
        }
        // Runs for every chartType, including unknown ones, so the selected tab always matches
        // chartType.
        view.setChartSelection(chartType, activeSubTab);
    }

    /**
     * Picks the explanatory text for the order type; Limit, null and any unlisted type fall back
     * to the buy_long_two_lines text.
     */
    private void showOrderTypeMessage(String orderType, String selectedText) {
        String defaultMessage= context.getString(R.string.buy_long_two_lines);
        if(orderType != null) {
            if (orderType.equalsIgnoreCase("Limit")) {
                defaultMessage = context.getString(R.string.buy_long_two_lines);
            } else if (orderType.equalsIgnoreCase("Market")) {
                defaultMessage = context.getString(R.string.buy_market_two_lines);
            } else if (orderType.equalsIgnoreCase("StopLoss") || orderType.equalsIgnoreCase("STOP_LOSS_LIMIT") || orderType.equalsIgnoreCase("TrailingStop")) {
                defaultMessage = context.getString(R.string.buy_stop_two_lines);
            } else if (orderType.equalsIgnoreCase("TakeProfit") || orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
                defaultMessage = context.getString(R.string.take_profit_two_lines);
            }
        }
        view.showOrderTypeText(defaultMessage, selectedText);
    }

    /**
     * Returns false for every input, including null.
     */
    private boolean checkMarginType(String orderType) {
        if(orderType != null) {
            // The results of these checks are not used; the method always returns false.
            orderType.equalsIgnoreCase("MARGIN");
            orderType.equalsIgnoreCase("MARGIN_ISO");
            isFuturesType(marketType);
        }
        return false;
    }

    static TradingCallback getView(BuyPresenter buyPresenter) {
        return buyPresenter.view;
    }

    /**
     * Rebuilds both order-type lists from tradeService; if it returns null, the previous lists and
     * selection stay as they are.
     */
    private void loadOrderTypes(String sellOption, String marketType, String exchangeName){
        ArrayList orderTypes = tradeService.getOpenOrders(sellOption, marketType, exchangeName);

        if(orderTypes != null) {
            // Both lists are cleared first so that a reload does not append duplicates.
            orderTypeCodes.clear();
            orderTypeValues.clear();
            for (String type : ((ArrayList<String>) orderTypes)) {
                orderTypeCodes.add(type);
            }
            // Only recognised codes get a label, so orderTypeValues can be shorter than
            // orderTypeCodes and the two indexes can drift apart after an unknown code.
            for (String type : ((ArrayList<String>) orderTypeCodes)) {
                if (type.equalsIgnoreCase("Limit")) {
                    orderTypeValues.add(context.getString(R.string.order_type_limit_title).toUpperCase());
                } else if (type.equalsIgnoreCase("Market")) {
                    orderTypeValues.add(context.getString(R.string.order_type_market_title).toUpperCase());
                } else if (type.equalsIgnoreCase("StopLoss")) {
                    orderTypeValues.add(context.getString(R.string.order_type_stop_loss_title).toUpperCase());
                } else if (type.equalsIgnoreCase("TakeProfit")) {
                    orderTypeValues.add(context.getString(R.string.order_type_take_profit_title).toUpperCase());
                } else if (type.equalsIgnoreCase("SETTLE-POSITION")) {
                    orderTypeValues.add(context.getString(R.string.order_type_settle_position_title).toUpperCase());
                } else if (type.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
                    orderTypeValues.add(context.getString(R.string.order_type_stop_limit_title).toUpperCase());
                } else if (type.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
                    orderTypeValues.add(context.getString(R.string.order_type_take_profit_limit_title).toUpperCase());
                } else if (type.equalsIgnoreCase("CondLimit")) {
                    orderTypeValues.add(context.getString(R.string.order_type_conditional_limit_title).toUpperCase());
                } else if (type.equalsIgnoreCase("CondMarket")) {
                    orderTypeValues.add(context.getString(R.string.order_type_conditional_market_title).toUpperCase());
                } else if (type.equalsIgnoreCase("TrailingStop")) {
                    orderTypeValues.add(context.getString(R.string.order_type_trailing_stop_title).toUpperCase());
                } else if (type.equalsIgnoreCase("OCO")) {
                    orderTypeValues.add(context.getString(R.string.order_type_oco_title).toUpperCase());
                }
            }
            // Preselects the last-used order type; when it is missing or no longer offered,
            // position 0 is used.
            String lastType = settings.getLastOrderType();
            int posType = 0;
            int count = 0;
            for (String type : ((ArrayList<String>) orderTypeCodes)) {
                if (type.equalsIgnoreCase(lastType)) {
                    posType = count;
                    break;
                }
                count++;
            }
            // posType is an index into orderTypeCodes but is passed with orderTypeValues, so it
            // only lines up when every code before it has a label.
            view.showOrderTypes(orderTypeValues, posType);
        }
    }

    private void showOrderPlacedNotFilled() {
        String idMsg = context.getString(R.string.buy_order_placed_not_filled);
        view.showMessage(idMsg, true, true);
    }

    static boolean isOrderPlaced(BuyPresenter buyPresenter) {
        return buyPresenter.isLoading;
    }

    private void loadOpenOrders(){
        ArrayList currentOrderList = accountService.getOpenOrderItems(quoteCurrency, pair, marketType);
        view.showOrders(currentOrderList);
    }

    private void showPartiallyFilled() {
        String idMsg = context.getString(R.string.order_partially_filled);
        view.showMessage(idMsg, true, true);
    }

    static void setBalance(BuyPresenter buyPresenter, double v) {
        buyPresenter.availableBase = v;
    }

    private void setBusy(boolean v){
        if(view != null) {
            view.setBusyState(v);
        }
    }

    static void setSpread(BuyPresenter buyPresenter, double v) {
        buyPresenter.basePrice = v;
    }

    /**
     * Clears the form only on success, so the user's input stays available after a failure;
     * isLoading is set to true in both cases.
     */
    private void finishOrder(boolean hasError){
        resetAll();
        stopRefreshTimer();
        if(!hasError){
            view.clearForm();
        }
        isLoading = true;
    }

    /**
     * Fetches the last price for symbol; the callback runs only while a view is attached.
     */
    private void loadPriceAndUpdate(final String symbol) {
        if(destroyed){
            return;
        }
        tradeService.getLastPrice(symbol, quoteCurrency, new DoubleCallback() {
            @Override
            public void onResult(double value, GenericError error) {
                if(getView(BuyPresenter.this) != null) {
                    // The stored value is reset to 0 first, so a failed lookup leaves 0 instead of
                    // an old price.
                    setBalance(BuyPresenter.this, 0);
                    if(error == null) {
                        setBalance(BuyPresenter.this, value);
                    }
                    // The else-if repeats the same condition as this if, so its branch is reached
                    // only when the first check is false and therefore never runs; the final else
                    // shows the base quantity.
                    if(isFuturesTypeOf(BuyPresenter.this, getExchangeName(BuyPresenter.this))){
                        if (getTickerService(BuyPresenter.this).isOrderOpen(getQuoteAsset(BuyPresenter.this), getSymbol(BuyPresenter.this), getExchangeName(BuyPresenter.this))) {
                            String symbol1 = MarketFormatUtils.stripParenthetical(symbol);
                            getView(BuyPresenter.this).showPrice(value, symbol1);
                        }
                    }else if(isFuturesTypeOf(BuyPresenter.this, getExchangeName(BuyPresenter.this))){
                        if(getExchangeName(BuyPresenter.this).equalsIgnoreCase("FUT_COIN_M")){
                            refreshTabs(BuyPresenter.this);
                        }
                    }else{
                        getView(BuyPresenter.this).showBaseQuantity(getBaseQuantity(BuyPresenter.this));
                    }
                }
            }
        });
    }

    /**
     * Draws the candles, then the volume when the second indicator is active, and requests
     * indicator series only when the chart is enabled.
     */
    private void applyCandleData(ArrayList days) {
        view.showCandles(days, chartType, true);
        if (loaded) {
            view.showOpenOrders(days, true);
            showLatestVolume();
        }
        if (chartEnabled) {
            // The indicator results arrive asynchronously, so the view may receive them after
            // later chart updates.
            orderService.requestIndicators(indicatorA, chartHistory, true, new ListCallback() {
                @Override
                public void onSuccess(ArrayList indicatorList) {
                    getView(BuyPresenter.this).showChartData(indicatorList, getBaseLabel(BuyPresenter.this), true);
                    reloadTicker(BuyPresenter.this);
                }
            });
            // The third indicator is requested only when closedOrdersFilter was set, which
            // updateIndicatorVisibility records in fieldDirty.
            if (fieldDirty) {
                orderService.requestIndicators(closedOrdersFilter, chartHistory, false, new ListCallback() {
                    @Override
                    public void onSuccess(ArrayList indicatorList) {
                        getView(BuyPresenter.this).showOrderList(getOpenOrderList(BuyPresenter.this), indicatorList, true);
                        onPositionsUpdated(BuyPresenter.this);
                    }
                });
            }
        }
    }

    static void setNetValue(BuyPresenter buyPresenter, double v) {
        buyPresenter.lastPrice = v;
    }

    /**
     * True only when the option map holds BEST_BID_OFFER with the text "true"; the value is cast
     * to String, so a non-String value throws. orderParams must be non-null here.
     */
    private boolean isBestBidOffer(){
        return orderParams.containsKey("BEST_BID_OFFER") && ((String)orderParams.get("BEST_BID_OFFER")).equalsIgnoreCase("true");
    }

    /**
     * Builds the confirmation text for the current order type and appends any enabled options; any
     * exception during formatting falls back to the generic confirmation text.
     */
    private void showConfirmation() {
        String currency = settings.getCurrencyLabel(quoteCurrency);
        String message;
        boolean cancelled = canSubmitOrder();
        try {
            // When canSubmitOrder returns true, the currency label is left out of the total.
            if(cancelled){
                currency = "";
            }
            // Each value is scaled to 10 decimals with HALF_DOWN before formatting; for example
            // 0.12345678905 becomes 0.1234567890.
            String priceValue = amountFormat.format(new BigDecimal(conditionalPrice).setScale(10, RoundingMode.HALF_DOWN));
            String bpv = amountFormat.format(new BigDecimal(bidPrice).setScale(10, RoundingMode.HALF_DOWN));
            String apv = amountFormat.format(new BigDecimal(askPrice2).setScale(10, RoundingMode.HALF_DOWN));
            String spv = amountFormat.format(new BigDecimal(trailingOffset).setScale(10, RoundingMode.HALF_DOWN));
            String cpv = amountFormat.format(new BigDecimal(indexPrice).setScale(10, RoundingMode.HALF_DOWN));
            String tpv = amountFormat.format(new BigDecimal(askPrice).setScale(10, RoundingMode.HALF_DOWN));
            String totalPrice = MarketFormatUtils.formatByMagnitude(orderPrice, conditionalPrice, false, 8);
            String quantityValue = amountFormat.format(new BigDecimal(heldAmount).setScale(10, RoundingMode.HALF_DOWN));
            String totalMessage = " " + String.format(context.getString(R.string.for_a_total_of_text),
                    totalPrice, currency);
            boolean bestBidOffer = isBestBidOffer();
            String exchangeName = pair;

            // Contract-based markets show the word for contracts instead of an asset; otherwise
            // the base asset replaces the pair when exchange info is known.
            if(usesContracts()){
                exchangeName = "(" + context.getString(R.string.contracts) + ")";
            }else{
                if(exchangeInfo != null) {
                    exchangeName = exchangeInfo.getBaseAsset();
                }
            }
            if(orderType.equalsIgnoreCase("Limit")) {
                message = String.format(context.getString(R.string.order_type_buy_limit_confirmation_text),
                        quantityValue, exchangeName, priceValue, currency, totalMessage);
            }else if(orderType.equalsIgnoreCase("Market") || bestBidOffer){
                message = String.format(context.getString(R.string.order_type_buy_market_confirmation_text),
                        quantityValue, exchangeName, totalMessage);
            }else if(orderType.equalsIgnoreCase("StopLoss")){
                message = String.format(context.getString(R.string.order_type_buy_stop_loss_confirmation_text),
                        quantityValue, exchangeName, priceValue, currency, totalMessage);
            }else if(orderType.equalsIgnoreCase("TakeProfit")){
                message = String.format(context.getString(R.string.order_type_buy_take_profit_confirmation_text),
                        quantityValue, exchangeName, priceValue, currency, totalMessage);
            }else if(orderType.equalsIgnoreCase("SETTLE-POSITION")){
                message = String.format(context.getString(R.string.order_type_buy_settle_confirmation_text),
                        quantityValue, exchangeName, priceValue, currency, totalMessage);
            }else if(orderType.equalsIgnoreCase("CondLimit")){
                // Conditional orders show the askPrice value as their trigger value instead of a
                // total.
                String pvBk = tpv;
                message = String.format(context.getString(R.string.order_type_buy_conditional_limit_confirmation_text),
                        quantityValue, exchangeName, priceValue, currency, pvBk);
            }else if(orderType.equalsIgnoreCase("CondMarket")){
                String pvBk = tpv;
                message = String.format(context.getString(R.string.order_type_buy_conditional_market_confirmation_text),
                        quantityValue, exchangeName, pvBk);
            }else if(orderType.equalsIgnoreCase("STOP_LOSS_LIMIT")){
                message = String.format(context.getString(R.string.order_type_buy_stop_loss_limit_confirmation_text),
                        quantityValue, exchangeName, priceValue, bpv);
            }else if(orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")){
                message = String.format(context.getString(R.string.order_type_buy_take_profit_limit_confirmation_text),
                        quantityValue, exchangeName, priceValue, bpv);
            }else if(orderType.equalsIgnoreCase("TrailingStop")){
                message = String.format(context.getString(R.string.order_type_buy_trailing_stop_confirmation_text),
                        quantityValue, exchangeName, spv);
            }else if(orderType.equalsIgnoreCase("OCO")){
                message = String.format(context.getString(R.string.order_type_buy_oco_limit_confirmation_text),
                        quantityValue, exchangeName, priceValue, bpv, apv);
            }else{
                message = "";
            }
            //additional options used
            String options = "";
            if(orderParams != null) {
                if (orderParams.containsKey("CLOSE") && ((String) orderParams.get("CLOSE")).equalsIgnoreCase("true")) {
                    options += "- " + context.getString(R.string.close).replace("\n", " ") + "\n";  // Add additional directives like "Close" or "Post Only" if they are enabled
                }
                if (orderParams.containsKey("POST_ONLY") && ((String) orderParams.get("POST_ONLY")).equalsIgnoreCase("true")) {
                    options += "- " + context.getString(R.string.post_only_text).replace("\n", " ") + "\n";  // Add additional directives like "Close" or "Post Only" if they are enabled
                }
                if (orderParams.containsKey("REDUCE_ONLY") && ((String) orderParams.get("REDUCE_ONLY")).equalsIgnoreCase("true")) {
                    options += "- " + context.getString(R.string.reduce_only_text).replace("\n", " ") + "\n";  // Add additional directives like "Close" or "Post Only" if they are enabled
                }
                if (orderParams.containsKey("HIDDEN") && ((String) orderParams.get("HIDDEN")).equalsIgnoreCase("true")) {
                    options += "- " + context.getString(R.string.hidden_text).replace("\n", " ") + "\n";  // Add additional directives like "Close" or "Post Only" if they are enabled
                }
                if (orderParams.containsKey("CLOSE_ON_TRIGGER") && ((String) orderParams.get("CLOSE_ON_TRIGGER")).equalsIgnoreCase("true")) {
                    options += "- " + context.getString(R.string.close_on_trigger_text).replace("\n", " ") + "\n";  // Add additional directives like "Close" or "Post Only" if they are enabled
                }
                if (orderParams.containsKey("BEST_BID_OFFER") && ((String) orderParams.get("BEST_BID_OFFER")).equalsIgnoreCase("true")) {
                    options += "- " + context.getString(R.string.best_bid_offer_text).replace("\n", " ") + "\n";  // Add additional directives like "Close" or "Post Only" if they are enabled
                }
                // Trigger type is shown only on futures markets and only for stop, take-profit and
                // trailing types; unknown trigger values add nothing.
                if (orderParams.containsKey("TRIGGER_TYPE") && MarketFormatUtils.isFuturesMarket(marketType)) {
                    String triggerType = (String) orderParams.get("TRIGGER_TYPE");
                    if(triggerType != null) {
                        if (isFuturesType(marketType) && (orderType.equalsIgnoreCase("StopLoss") || orderType.equalsIgnoreCase("TakeProfit") || orderType.equalsIgnoreCase("STOP_LOSS_LIMIT") || orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT") || orderType.equalsIgnoreCase("TrailingStop"))) {
                            if (triggerType.equalsIgnoreCase("LAST_PRICE")) {
                                options += "- " + context.getString(R.string.trigger_colon) + " " + context.getString(R.string.trigger_type_last_title).replace("\n", " ") + "\n";  // Add additional directives like "Close" or "Post Only" if they are enabled
                            } else if (triggerType.equalsIgnoreCase("INDEX_PRICE")) {
                                options += "- " + context.getString(R.string.trigger_colon) + " " + context.getString(R.string.trigger_type_index_title).replace("\n", " ") + "\n";  // Add additional directives like "Close" or "Post Only" if they are enabled
                            } else if (triggerType.equalsIgnoreCase("MARK_PRICE")) {
                                options += "- " + context.getString(R.string.trigger_colon) + " " + context.getString(R.string.trigger_type_mark_title).replace("\n", " ") + "\n";  // Add additional directives like "Close" or "Post Only" if they are enabled
                            }
                        }
                    }
                }
            }

            // The options header is added only when at least one option line exists.
            message += !options.isEmpty()? "\n\n" + context.getString(R.string.options) + ":\n" + options : options;
        }catch(Exception ex){
            message = context.getString(R.string.order_type_buy_generic_confirmation_text);
        }
        view.showConfirmationMessage(message);
    }

    private void updateTradeOptions() {
        boolean isBalance = MarketFormatUtils.isFuturesMarket(marketType);
        view.updateTabs(chartType, activeSubTab, intervalIndex, chartEnabled, isBalance);
    }

    static void setCandles(BuyPresenter buyPresenter, ArrayList items) {
        buyPresenter.chartHistory = items;
    }

    /**
     * Asks the view to refresh 250 ms later on the main thread; the runnable does not check
     * whether the view is still attached.
     */
    private void scheduleRefresh(){
        new Handler(context.getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        getView(BuyPresenter.this).requestRefresh();
                    }
                },
                250L // value in milliseconds
        );
    }

    private boolean isTimerRunning(){
        return refreshTimer != null;
    }

    /**
     * Sends the buy order with the current form values; NOTIONAL is added to orderParams when it
     * can be formatted.
     */
    private void placeOrder() {
        double price = heldAmount;
        try{
            String notional = amountFormat2.format(new BigDecimal(orderPrice).setScale(10, RoundingMode.HALF_DOWN));
            orderParams.put("NOTIONAL", notional);
        }catch(Exception ex){
            // The order is sent without a notional value if it can't be formatted
        }
        boolean hasCredentials = settings.hasCredentials();
        boolean demoMode = settings.isDemoMode();
        // With credentials and demo mode off, no order is sent: the progress indicator is shown
        // and hidden at once and the not-logged-in message appears.
        if (hasCredentials && !demoMode) {
            view.showProgress();
            view.hideProgress();
            showNotLoggedIn();
        } else {
            initPending = true;
            tradeService.buyOrderWithMap(quoteCurrency, pair, price, conditionalPrice, false, orderType, amountText, orderParams, new BuyOrderCallback(){
                @Override
                public void onResponse(BuyOrderResponse response, GenericError error) {
                    if(getView(BuyPresenter.this) != null) {
                        if (error == null) {
                            // A null response gives a null order id to isMarketTradable.
                            String exchangeOrderId = (response != null) ? response.getUuid() : null;
                            boolean isTradable = getTickerService(BuyPresenter.this).isMarketTradable(exchangeOrderId, getExchangeName(BuyPresenter.this));
                            // onOrderResponse runs only when the market is reported as not
                            // tradable.
                            if (!isTradable) {
                                onOrderResponse(response);
                            }
                        } else {
                            // For these error codes the raw message is also sent as a toast, in
                            // addition to the dialog below.
                            if (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                forwardToast(BuyPresenter.this, error.getErrorMessage());
                            }
                            String errorMessage = error.getErrorMessage();
                            // Two known server codes are mapped to localized text; an empty or
                            // null message becomes the generic error.
                            if (errorMessage != null && !errorMessage.isEmpty()) {
                                if (errorMessage.equalsIgnoreCase("APIKEY_INVALID")) {
                                    errorMessage = context.getString(R.string.invalid_api_keys_error);
                                }else if (errorMessage.equalsIgnoreCase("DUST_TRADE_DISALLOWED_MIN_VALUE_50K_SAT")) {
                                    errorMessage = context.getString(R.string.min_transaction_50k_sat_error);
                                }
                            } else {
                                errorMessage = context.getString(R.string.generic_error);
                            }
                            getView(BuyPresenter.this).showMessage(errorMessage, false, false);
                            setTradeEnabled(BuyPresenter.this, false);
                        }
                    }
                }

                @Override
                public void onTrade(BrokerTradeResult tradeResult){
                    getView(BuyPresenter.this).showProgress();
                    getView(BuyPresenter.this).hideProgress();
                    getView(BuyPresenter.this).showTradeResult(tradeResult);
                    // The pair, form, symbol settings and fields are reset only when the trade is
                    // completed; partial results just show the outcome.
                    if(tradeResult.isCompleted()){
                        updatePair(BuyPresenter.this, getSymbol(BuyPresenter.this));
                        resetOrderForm(BuyPresenter.this);
                        refreshSymbolConfig(BuyPresenter.this);
                        resetOrderFields(BuyPresenter.this);
                    }
                }
            });
        }
    }

    /**
     * Shows or hides the second and third indicators depending on whether their filters are set,
     * and records the result in loaded and fieldDirty for applyCandleData.
     */
    private void updateIndicatorVisibility() {
        if (historyFilter != null && !historyFilter.isEmpty()) {
            view.showSecondIndicator();
            loaded = true;
        } else {
            view.hideSecondIndicator();
            loaded = false;
        }
        if (closedOrdersFilter != null && !closedOrdersFilter.isEmpty()) {
            view.showThirdIndicator();
            fieldDirty = true;
        } else {
            view.hideThirdIndicator();
            fieldDirty = false;
        }
    }

    static void setTotal(BuyPresenter buyPresenter, double v) {
        buyPresenter.conditionalPrice = v;
    }

    private boolean isTriggerValid() {
        return isFuturesType(marketType);
    }

    static void setConfirming(BuyPresenter buyPresenter, boolean confirming) {
        buyPresenter.confirming = confirming;
    }

}
