/*
 * Runs the buy-order form and side panels of a trading screen: it keeps prices, amounts, leverage
 * and order options in fields, snaps input to exchange steps through OrdersInteractor, and pushes
 * formatted results to the TradingCallback view. A market is chosen through loadMarket or
 * refreshOrderForm, then loadSelectedMarket and selectExchangeAndPair, then setQuoteCurrency and
 * selectPairAndMarket, which reset market state and load a ticker. A 3000 ms Timer refreshes
 * orders and a 75 ms Timer repeats a held price step, both posting view work to the main looper.
 * Request options collect as strings in orderParams, and validateOrder checks the form fields for
 * each order type before placing.
 */
package app.trading.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callback.ListCallback;
import app.chart.presenter.ChartIndicatorPresenter;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.charts.domain.model.ATRIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.BOLLIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.CCIIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.DMIIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.EMAIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.EMVIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.KDJIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.MACDIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.MAIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.MTMIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.NewChartIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.OBVIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.PSYIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.ROCIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.RSIIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.SARIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.StochRSIIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.TRIXIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.VWAPIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.WMAIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.WRIndicatorItem;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import currencies.data.CurrencyDataManager;
import favorites.FavoritesInteractor;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import pricealerts.AppSettings;
import app.account.ui.TradingCallback;
import app.util.ChartIntervalList;
import app.util.OrderTypeList;
import app.util.TradingConstants;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.os.Handler;
import app.callbacks2.BuyOrderCallback;
import app.callbacks2.DoubleCallback;
import app.chart.service.MarketInteractor;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BuyOrderResponse;
import app.util.MarketFormatUtils;
import java.math.BigDecimal;
import app.callbacks2.BooleanCallback;
import app.callbacks2.TickerCallback;
import com.github.mikephil.charting.components.ChartTradeOrder;
import com.zalvelio.forbittrex.modules.favorites.domain.model.FavoriteItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;
import history.OrderHistoryInteractor;
import app.common.callbacks.ListErrorCallback;
import positions.PositionsInteractor;
import utils.SymbolMappings;
import app.util.TimeInForceList;
import utils.TradeOptions;
import android.os.Looper;
import affiliate3.AmountSummary;
import app.callbacks2.TickerCallback2;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import java.util.TimerTask;
import java.util.UUID;
import android.os.Bundle;
import app.callbacks2.LeverageCallback;
import app.callbacks2.SimpleErrorCallback;
import app.callbacks2.TradeResultCallback;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LeverageItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderHistoryResponse;
import app.connectivity.ConnectivityMonitor;
import app.callbacks2.ErrorOnlyNotifier10;
import app.callbacks2.ErrorOnlyNotifier7;
import app.callbacks2.ErrorOnlyNotifier8;
import app.callbacks2.FifthFlagCallback;
import app.callbacks2.OrderUpdateCallback;
import app.util.DebugLog;
import android.content.Intent;
import app.util.AppStrings;
import app.util.DialogHelper3;
import app.util.SelectionListener;

/**
 * Presenter for the buy-order screen: holds the form state (prices, amounts, order type, options
 * map) and pushes formatted results to the TradingCallback view; every view call assumes view is
 * non-null unless the method checks it.
 *
 * Presenter for the trading screen: market selection, ticker and order book
 * updates, open orders on the chart and the state of the order form.
 *
 * BuyPresenter handles the logic and interaction for placing orders in the trading interface.
 * It manages:
 * - Price, stop and amount input
 * - Trading pair and quote currency selection
 * - Order type validation and placement
 * - Leverage and margin mode
 * - Chart interval, chart indicators and order tabs
 * Order parameters supported:
 * - Order execution (GTC and others), Reduce Only, Best Bid Offer, Hidden orders, trailing offset.
 *
 * Presenter for the buy order form. It keeps order-form state in fields and pushes every change to
 * the TradingCallback view. Values bound for the order request go into orderParams as strings,
 * keyed by names such as SL_PRICE, STOP_PRICE and TP_TRIGGER_TYPE.
 */
public class BuyPresenter extends BasePresenter {

    /**
     * Caps the rows per side in the open_trades view of subscribeOrderBook. The row count is the
     * smallest of this value, the bid count and the ask count, so 30 bids and 12 asks give 12 rows
     * on each side. The nested listener reads it through getPageSize.
     */
    private static int pageSize = 20;
    /**
     * Candle list for the chart, replaced whole by setCandles when loadCandles gets data. Items
     * are read as ChartHistoryTickerItem. Every index-based helper below (showOpenOrders,
     * showClosedOrders, showVolumeAt) checks the size first, so a null or short list makes them do
     * nothing instead of throwing.
     */
    private ArrayList chartHistory; //ultimo historial de la grafica
    /**
     * The 3000 ms refresh Timer built by startRefreshTimer. Being non-null is exactly what
     * isTimerRunning reports. stopRefreshTimer cancels and nulls it, so a task already queued sees
     * null through getRefreshTimer and does no work.
     */
    private Timer refreshTimer;
    private ArrayList ordersTabItems;
    private ArrayList positionsTabItems;
    private CountDownTimer debounceTimer;
    private CountDownTimer refreshCountdownTimer;
    /**
     * The 75 ms Timer started through setTickerListener and startPolling. cancelPolling cancels
     * and nulls it, and each tick checks it for null before posting the step action to the main
     * looper.
     */
    private Timer pollTimer;
    private TradingConstants.PriceAdjustment pendingAdjustment;
    /**
     * Exchange details of the selected pair, looked up through tradeService. It is null until a
     * market is chosen and is reset to null on every quote change. Every use of its inverse,
     * quanto, linear or coin-margined flags checks for null first, and a null value makes
     * usesContracts and canSubmitOrder report false outside FUT_COIN_M.
     */
    private ExchangeInfoItem exchangeInfo; //informacion del simbolo
    private String symbol = "";
    private String pair = "";
    /**
     * Written by two paths: loadTickerFor stores the ticker ask here, while setTriggerPrice stores
     * the trigger price of conditional orders, which goes out as TRIGGER_PRICE. validateOrder
     * requires it to be non-zero for CondLimit and CondMarket, and getActiveTriggerPrice prefers
     * it for CondMarket.
     */
    private double askPrice = 0;
    /**
     * Written by loadTickerFor with the ticker bid and by applyStopPrice with the stop price sent
     * as STOP_PRICE. validateOrder requires it to be non-zero for StopLoss, TakeProfit and both
     * stop-limit types.
     */
    private double bidPrice = 0;
    /**
     * OCO stop price set by applyStopOcoPrice and sent as STOP_OCO_PRICE; showConfirmation prints
     * it as the third price of an OCO confirmation.
     */
    private double askPrice2 = 0;
    /**
     * Trailing offset sent as TRAILING_OFFSET_PRICE; validateOrder rejects a TrailingStop while it
     * is 0.
     */
    private double trailingOffset = 0;
    private double secondaryPrice = 0;
    /**
     * Take-profit price set by applyTakeProfitPrice and sent as TP_PRICE; clearTakeProfitStopLoss
     * zeroes it and removes the key together.
     */
    private double takeProfitPrice = 0;
    /**
     * Holds the stop-loss price: applyStopLossPrice snaps the entered value into this field and
     * sends it as SL_PRICE, and the TP/SL dialog and loadOrderForm pass it to the view next to
     * takeProfitPrice.
     */
    private double feeRate = 0;
    /**
     * Take-profit trigger type chosen by the selectTp...Trigger methods. getActiveTriggerPrice
     * also uses it to pick the last, mark or index price when no order price is set.
     */
    private String priceSource = "LAST_PRICE";
    /**
     * Stop-loss trigger type chosen by the selectSl...Trigger methods and mirrored into
     * SL_TRIGGER_TYPE. submitTriggerOrder forces it back to LAST_PRICE on spot markets.
     */
    private String priceSource2 = "LAST_PRICE";
    private boolean hasUnits = false;
    /**
     * When true, every successful ticker result in loadTickerFor also reloads the open-order lines
     * of the chart. onResume reads it from settings, and setReduceOnly2 overwrites it with its
     * flag.
     */
    private boolean autoRefresh = false;
    /**
     * The order's limit price. applyQuantity sets it after snapping, placeOrder sends it as the
     * price argument, and calculateValue multiplies it by heldAmount to get the total.
     */
    private double conditionalPrice = 0;
    /**
     * The order total. applyOrderPrice sets it, placeOrder sends it as NOTIONAL, and
     * showConfirmation prints it in the total part of the text.
     */
    private double orderPrice = 0;
    private boolean isSynced = false;
    /**
     * Tells applyQuantity which side to derive when the price changes: false derives the total
     * from the amount, true derives the amount from the total. Percent picks and typed totals set
     * it; typing an amount clears it.
     */
    private boolean confirming = false;
    /**
     * Order quantity. applyOrderAmount sets it after formatting to the pair's amount decimals;
     * placeOrder sends it, and validateOrder rejects every order type while it is 0.
     */
    private double heldAmount = 0;
    /**
     * Set in loadPriceAndUpdate from the value tradeService.getLastPrice reports for the pair,
     * after a reset to 0, so a failed call leaves 0. Coin-margined and open-order paths use it as
     * the balance behind totals and percentages.
     */
    private double availableBase = 0;
    /**
     * Balance behind percent shortcuts and the percent slider on most markets; refreshOrderForm
     * resets it to 0 together with availableBase.
     */
    private double availableQuote = 0;
    /**
     * Remembers that startRefresh stopped a running refresh timer, so onResume and resumeUpdates
     * know to start it again instead of starting one that was never running.
     */
    private boolean hasLeverage = false;
    /**
     * Last traded price, written by both ticker paths. applyOrderPrice passes it to
     * calculateQuantity, and getActiveTriggerPrice falls back to it for LAST_PRICE.
     */
    private double lastPrice = 0;
    /**
     * Set by fetchTicker, through setBestBid, to the ticker's last price. applyOrderAmount uses it
     * to look up the amount decimals, and choosing the Market type fills the price field with it.
     */
    private double bestAsk = 0;
    /**
     * Set by fetchTicker, through setSpread, to the ticker ask. It is the base of every percent
     * shortcut, so a '+2%' pick on 200 gives 200 × 102 / 100 = 204, and Market or best-bid-offer
     * orders take their price from it.
     */
    private double basePrice = 0;
    private double markPrice = 0;
    private double indexPrice = 0;
    /**
     * Passed to tradeService.calculateCost and to the constructor's loadOrderTypes call.
     */
    private String quoteAsset = "USD";
    /*BUY*/
    private String orderType = "Limit";
    /**
     * Trigger type chosen by selectTriggerType; a change is written to TRIGGER_TYPE and saved to
     * settings.
     */
    private String triggerType = "LAST_PRICE";
    /**
     * Side-effect type chosen by selectSideEffect and sent as SIDE_EFFECT_TYPE.
     */
    private String marginType = "NORMAL";

    /**
     * All six formats use the US locale so the decimal separator is a dot whatever the device
     * locale, which lets their output be parsed back with Double; the constructor sets each one's
     * rounding and pattern.
     */
    DecimalFormat priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    DecimalFormat amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    DecimalFormat amountFormat2 = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    DecimalFormat currencyFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    DecimalFormat percentFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    DecimalFormat percentFormat2 = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

    /**
     * Zeroed by resetMarketState and read through getLeverage.
     */
    private int leverage = 0;
    private int maxQuantity = 0;
    /**
     * Leverage as text, passed unchanged to buyOrderWithMap. selectLeverage, applyAmountText,
     * applyLeverage and loadLeverage write it, and getLeverageText reads it for the margin label.
     */
    private String amountText = "NONE";
    /**
     * Leverage as a number. updateEstimatedTotal multiplies the balance by it when it is positive,
     * the cost helpers pass it to tradeService, and selectLeverageOption matches it against
     * leverageOptions2.
     */
    private double amountValue = 0;
    /**
     * Holds the margin mode (ISOLATED, CROSS or another server value): setMarginMode and
     * getMarginMode read and write it, applyLeverage sends it, and setMarginType compares against
     * it to skip a repeat request.
     */
    private String cancelOrderId = "";
    /**
     * Holds the position mode (ONE_SIDED, HEDGE or another value) written by applyPositionMode
     * through setPositionModeOf; setPositionMode compares against it to skip a repeat request.
     */
    private String cancelSymbol = "";
    /**
     * Set at the end of loadMarket and cleared by resumeUpdates, which skips its own price reload
     * when the flag shows loadMarket has just run.
     */
    private boolean initialized = false;
    /**
     * Set by startRefresh and cleared by onResume and resumeUpdates. While set, both timers refuse
     * to start, updateChart and loadPriceAndUpdate return at once, and several async callbacks
     * drop their results.
     */
    boolean destroyed = false;
    /**
     * Market kind from settings. The values compared in code are EXCHANGE for spot, MARGIN,
     * MARGIN_ISO, FUTURES and FUT_COIN_M, and isFuturesType covers the last two.
     */
    private String marketType = "EXCHANGE";//mercado
    /**
     * When false, updateChart blanks indicatorA and both filters, which hides the second and third
     * indicator panes through updateIndicatorVisibility.
     */
    boolean chartEnabled = false;
    /**
     * Account id from settings, passed to the view with every quantity display; onResume and
     * resumeUpdates read it again.
     */
    String accountId = "";
    private String lastSelectedIndicator = "";
    private boolean hasAccount = true;
    private boolean isAutoCancel = true;
    private int orderStep = 0;
    private boolean amountChanged = false;
    private boolean fixedQuantity = false;
    /**
     * Set when placeOrder sends a request. The next matching applyOrderDetail or
     * applyPositionDetail consumes it and calls resetOrderInputs exactly once.
     */
    private boolean initPending = false;
    private boolean fetchingOrders = false;
    /**
     * Indicator counts the view reports after drawing main and secondary indicators.
     */
    private int mainIndicatorCount = 0;
    private int secondaryIndicatorCount = 0;
    /**
     * Index into ChartIntervalList.INTERVAL_CODES. Every read indexes that array directly, so a
     * saved value outside its range throws ArrayIndexOutOfBoundsException.
     */
    private int intervalIndex = 0;
    /**
     * Main tab key: candle_stick, linear, depth, orders or positions, as matched in updateChart.
     * selectTab saves it and loadMarket restores it from settings.
     */
    private String chartType = "candle_stick";
    private String indicatorATitle = "";
    private String indicatorA = "";
    private String indicatorBTitle = "";
    private String indicatorB = "";
    private boolean chartVisible = true;
    /**
     * When true, onChartDataLoaded also draws the volume pane and the latest volume label.
     */
    private boolean hasIndicatorA = true;
    private boolean hasIndicatorB = false;
    /**
     * Read once in the constructor; when false no indicator is requested after candles load.
     */
    private boolean indicatorsEnabled = false;
    private int ordersTabIndex = 0;
    private int positionsTabIndex = 0;
    private boolean ordersRequested = false;
    private boolean positionsRequested = false;
    private boolean balancesRequested = false;
    private boolean tickerRequested = false;
    private boolean orderBookRequested = false;
    private boolean tradesRequested = false;
    private boolean chartRequested = false;
    private boolean leverageRequested = false;
    /**
     * Receives every update. Only a few methods null-check it; the async callbacks test getView
     * before touching it.
     */
    private TradingCallback view;
    protected Context context;
    protected MainRDActivity activity;
    protected Fragment fragment;
    /**
     * The interactors below are built in the constructor, each with main-thread delivery and
     * io-thread work.
     */
    private OrdersInteractor tradeService;
    private BillingController settings;
    private ChartIndicatorPresenter indicatorService;
    private OrdersInteractor2 accountApi;
    private CurrencyDataManager chartRepository;
    private AppSettings accountService;
    private FavoritesInteractor exchangeRepository;
    /**
     * Interval code matching intervalIndex, refreshed by resumeUpdates.
     */
    private String intervalLabel;

    //LISTS
    private ArrayList percentOptions;
    /**
     * Five '+' or '-' percent steps rebuilt by applyPercentOptions; historyItems feeds
     * selectPercentOption.
     */
    private ArrayList amountItems;
    private ArrayList historyItems;
    /**
     * Order-type codes from tradeService and their upper-case titles; titles exist only for codes
     * this class knows.
     */
    private ArrayList orderTypeCodes;
    private ArrayList orderTypeTitles;
    /**
     * Leverage labels for selectLeverage. It starts with a single NONE entry and resetMarketState
     * empties it.
     */
    private ArrayList leverageOptions;
    /**
     * Leverage labels from accountApi such as 'CR.' or '10x'; validateLeverage treats the last
     * entry as the maximum allowed.
     */
    private ArrayList leverageOptions2;
    /**
     * Order options sent with buyOrderWithMap. Every value is a string: flags are 'true' or
     * 'false', and prices are formatted with amountFormat2 after scaling to ten places.
     */
    HashMap orderParams;
    /**
     * ChartTradeOrder lines drawn on the candle chart; loadChartOpenOrders clears and refills it
     * and resetMarketState empties it.
     */
    private ArrayList chartOrders; //lista de ordenes en la grafica

    /**
     * Builds services, option lists and formats, then resets the order options. The view must be
     * non-null here, because loadOrderTypes and resetOrderOptions call it directly.
     */
    public BuyPresenter(TradingCallback view, Context context, MainRDActivity activity, Fragment fragment) {
        // The base presenter gets the main-thread scheduler for results and the io scheduler for
        // work, the same pair every interactor below receives.
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        tradeService = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        settings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        indicatorService = new ChartIndicatorPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        accountApi = new OrdersInteractor2(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        chartRepository = new CurrencyDataManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        accountService = new AppSettings(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        exchangeRepository = new FavoritesInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        // historyInteractor is declared further down the class; Java lets the constructor assign
        // it here before any callback uses it.
        historyInteractor = new OrderHistoryInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        // Market type and interval come from settings before loadOrderTypes, which reads
        // marketType.
        marketType = settings.getMarketType();
        intervalIndex = settings.getIntervalIndex();
        // Throws if the saved interval index is outside INTERVAL_CODES.
        intervalLabel = ChartIntervalList.INTERVAL_CODES[intervalIndex];
        percentOptions = new ArrayList();
        percentOptions.add("100%");
        percentOptions.add("50%");
        percentOptions.add("25%");
        percentOptions.add("10%");
        percentOptions.add("5%");
        amountItems = new ArrayList();
        historyItems = new ArrayList();
        // These lists must exist before loadOrderTypes, which clears orderTypeCodes and
        // orderTypeValues and would throw on null.
        distanceOptions = new ArrayList();
        feeItems = new ArrayList();
        orderTypeCodes = new ArrayList();
        orderTypeTitles = new ArrayList();
        orderTypeValues = new ArrayList();
        // pair is still empty here, so the order types come from tradeService for the saved market
        // type; the call also selects the saved last order type in the view.
        loadOrderTypes(quoteAsset, pair, marketType);
        // Builds a parallel list of upper-case titles. A code not in this chain gets no title, so
        // positions in the two lists only line up when every code is known.
        for (String item : (ArrayList<String>) orderTypeCodes) {
            if (item.equalsIgnoreCase("Limit")) {
                orderTypeTitles.add(context.getString(R.string.order_type_limit_title).toUpperCase());
            } else if (item.equalsIgnoreCase("Market")) {
                orderTypeTitles.add(context.getString(R.string.order_type_market_title).toUpperCase());
            } else if (item.equalsIgnoreCase("StopLoss")) {
                orderTypeTitles.add(context.getString(R.string.order_type_stop_loss_title).toUpperCase());
            } else if (item.equalsIgnoreCase("TakeProfit")) {
                orderTypeTitles.add(context.getString(R.string.order_type_take_profit_title).toUpperCase());
            } else if (item.equalsIgnoreCase("SETTLE-POSITION")) {
                orderTypeTitles.add(context.getString(R.string.order_type_settle_position_title).toUpperCase());
            } else if (item.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
                orderTypeTitles.add(context.getString(R.string.order_type_stop_limit_title).toUpperCase());
            } else if (item.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
                orderTypeTitles.add(context.getString(R.string.order_type_take_profit_limit_title).toUpperCase());
            } else if (item.equalsIgnoreCase("CondLimit")) {
                orderTypeTitles.add(context.getString(R.string.order_type_conditional_limit_title).toUpperCase());
            } else if (item.equalsIgnoreCase("CondMarket")) {
                orderTypeTitles.add(context.getString(R.string.order_type_conditional_market_title).toUpperCase());
            } else if (item.equalsIgnoreCase("TrailingStop")) {
                orderTypeTitles.add(context.getString(R.string.order_type_trailing_stop_title).toUpperCase());
            } else if (item.equalsIgnoreCase("OCO")) {
                orderTypeTitles.add(context.getString(R.string.order_type_oco_title).toUpperCase());
            }
        }
        markItems = new ArrayList();
        // Titles follow the order of TRIGGER_PRICE_TYPES, so loadOrderForm can select a saved
        // trigger by its index in that array.
        for (String item : OrderTypeList.TRIGGER_PRICE_TYPES) {
            if (item.equalsIgnoreCase("LAST_PRICE")) {
                markItems.add(context.getString(R.string.trigger_type_last_title).toUpperCase());
            } else if (item.equalsIgnoreCase("INDEX_PRICE")) {
                markItems.add(context.getString(R.string.trigger_type_index_title).toUpperCase());
            } else if (item.equalsIgnoreCase("MARK_PRICE")) {
                markItems.add(context.getString(R.string.trigger_type_mark_title).toUpperCase());
            }
        }
        leverageOptions = new ArrayList();
        leverageOptions.add("NONE");
        triggerOptions = new ArrayList();
        // Tab keys indexed by showOrdersTab and showPositionsTab: in ordersTabs position 0 is
        // open_orders and 1 is closed_orders; positionTabs has one entry.
        ordersTabs = new ArrayList();
        ordersTabs.add("open_orders");
        ordersTabs.add("closed_orders");
        positionTabs = new ArrayList();
        positionTabs.add("open_positions");
        initFilterLabels();
        // Truncates rather than rounds and keeps the number instance's default of at most three
        // fraction digits, so 1.23456 formats as 1.234.
        priceFormat.setRoundingMode(RoundingMode.DOWN);
        // Formatted prices are parsed back as numbers, so they carry no grouping separators.
        priceFormat.setGroupingUsed(false);

        amountFormat.setRoundingMode(RoundingMode.DOWN);
        // '0.00######' keeps two to eight decimals and truncates: 1.5 gives 1.50 and 0.123456789
        // gives 0.12345678. The confirmation text and trailing offset use it.
        amountFormat.applyPattern("0.00######");

        amountFormat2.setRoundingMode(RoundingMode.DOWN);
        // Up to ten decimals with no forced zeros; request values in orderParams are written with
        // it after scaling to ten places.
        amountFormat2.applyPattern("########.##########");

        currencyFormat.setRoundingMode(RoundingMode.DOWN);
        // Two-decimal fiat display, truncating, so 12.349 gives 12.34.
        currencyFormat.applyPattern("0.00");

        percentFormat.setRoundingMode(RoundingMode.DOWN);
        // Up to eight decimals, truncating; used to turn stepped or computed numbers back into
        // text for the setters.
        percentFormat.applyPattern("0.########");

        percentFormat2.setRoundingMode(RoundingMode.HALF_DOWN);
        // Same pattern with HALF_DOWN rounding, used by the add-step methods: 0.7 + 0.1, stored as
        // 0.7999999999999999, prints as 0.8 instead of the 0.79999999 that truncation would give.
        percentFormat2.applyPattern("0.########");
        leverageOptions2 = new ArrayList();
        orderParams = new HashMap();
        // Runs after orderParams exists; it also pushes the default option states to the view.
        resetOrderOptions();
        accountId = settings.getAccountId();
        // Read once; later code only checks the stored flag.
        indicatorsEnabled = indicatorService.isIndicatorLibraryAvailable();
        chartOrders = new ArrayList();
    }

    // Static accessors used by inner classes
    static int getLeverage(BuyPresenter obj) {
        return obj.leverage;
    }

    /**
     * Used by the indicator callbacks in onChartDataLoaded, so closed orders are redrawn after the
     * sub-indicator pane arrives.
     */
    static void callShowAllClosedOrders(BuyPresenter obj) {
        obj.showAllClosedOrders();
    }

    static void callShowAllOpenOrders(BuyPresenter obj) {
        obj.showAllOpenOrders();
    }

    static void refreshTabs(BuyPresenter obj) {
        obj.updateTradeOptions();
    }

    static void onPositionsUpdated(BuyPresenter obj) {
        obj.view.reloadPositions();
    }

    /**
     * Reloads the pair's exchange info after a completed broker trade.
     */
    static void refreshSymbolConfig(BuyPresenter obj) {
        obj.loadMarketInfo(obj.pair);
    }

    /**
     * Returns the step action stored by setTickerListener, or null if none was set.
     */
    static TradingConstants.PriceAdjustment getTradeListener(BuyPresenter obj) {
        return obj.listener;
    }

    /** Runs the adjustment held by the ticker listener once per poll tick; none is held when stopped. */
    static void attachTradeListener(BuyPresenter obj, TradingConstants.PriceAdjustment listener) {
        if (listener != null) {
            obj.dispatchAction(listener);
        }
    }

    static double getReferencePrice(BuyPresenter obj) {
        return obj.lastPrice;
    }

    static void applyTicker(BuyPresenter obj, double price, double ask, double bid) {
        obj.applyDefaultPrice(price, ask, bid);
    }

    /**
     * Called from the refresh timer with the current busy flag. busy true does the quiet refresh,
     * which sets the view not busy; busy false does the full refresh, which sets it busy. Both
     * drop the order-book subscription.
     */
    static void reloadOrders(BuyPresenter obj, boolean busy) {
        if (busy) {
            obj.refreshOrderDataQuietly();
        } else {
            obj.refreshOrderData();
        }
    }

    /**
     * Clears the pending flag and tells the view the order changed.
     */
    static void markOrderFilled(BuyPresenter obj) {
        obj.hasPendingOrder = false;
        obj.view.notifyOrderChanged();
    }

    /**
     * Clears the pending flag and shows the placed-but-not-filled message.
     */
    static void clearPendingOrder(BuyPresenter obj) {
        obj.hasPendingOrder = false;
        obj.showOrderPlacedNotFilled();
    }

    static String getCancelOrderId(BuyPresenter obj) {
        return obj.cancelOrderId;
    }

    static void callShowClosedOrders(BuyPresenter obj, int pagePosition) {
        obj.showClosedOrders(pagePosition);
    }

    static String getCancelSymbol(BuyPresenter obj) {
        return obj.cancelSymbol;
    }

    static void callUpdateOrderForm(BuyPresenter obj) {
        obj.refreshOrderForm();
    }

    /**
     * Returns marketType, the value compared against FUTURES and FUT_COIN_M, not the exchangeName
     * field.
     */
    static String getExchangeName(BuyPresenter obj) {
        return obj.marketType;
    }

    static int getPageSize() {
        return pageSize;
    }

    static BillingController getSettingsRepository(BuyPresenter obj) {
        return obj.settings;
    }

    /**
     * Timer tasks compare this with null, so a task queued before stopRefreshTimer does nothing.
     */
    static Timer getRefreshTimer(BuyPresenter obj) {
        return obj.refreshTimer;
    }

    static double getOrderPrice(BuyPresenter obj) {
        return obj.orderPrice;
    }

    static String getChartType(BuyPresenter obj) {
        return obj.chartType;
    }

    static ArrayList getOpenOrderList(BuyPresenter obj) {
        return obj.chartOrders;
    }

    static ArrayList getChartEntries(BuyPresenter obj) {
        return obj.chartHistory;
    }

    /**
     * Returns activeSubTab, the selected sub-tab key.
     */
    static String getBaseLabel(BuyPresenter obj) {
        return obj.activeSubTab;
    }

    /**
     * Returns indicatorATitle.
     */
    static String getSymbolName(BuyPresenter obj) {
        return obj.indicatorATitle;
    }

    static boolean isFuturesTypeOf(BuyPresenter obj, String type) {
        return obj.isFuturesType(type);
    }

    static OrdersInteractor getTradeService(BuyPresenter obj) {
        return obj.tradeService;
    }

    /**
     * Returns indicatorService.
     */
    static ChartIndicatorPresenter getOrderHistory(BuyPresenter obj) {
        return obj.indicatorService;
    }

    /**
     * Returns quoteCurrency, not the quoteAsset field.
     */
    static String getQuoteAsset(BuyPresenter obj) {
        return obj.quoteCurrency;
    }

    /**
     * getSymbol, pairOf and marketOf all return pair.
     */
    static String getSymbol(BuyPresenter obj) {
        return obj.pair;
    }

    static String pairOf(BuyPresenter obj) {
        return obj.pair;
    }

    static String marketOf(BuyPresenter obj) {
        return obj.pair;
    }

    static String quoteCurrencyOf(BuyPresenter obj) {
        return obj.quoteCurrency;
    }

    static double getBaseQuantity(BuyPresenter obj) {
        return obj.availableBase;
    }

    static void reloadTicker(BuyPresenter obj) {
        obj.loadTicker();
    }

    static void forwardToast(BuyPresenter obj, String message) {
        obj.view.showToast(message);
    }

    static void setTradeEnabled(BuyPresenter obj, boolean enabled) {
        if (enabled) {
            obj.view.enableTrading();
        } else {
            obj.view.disableTrading();
        }
    }

    static void resetOrderForm(BuyPresenter obj) {
        obj.clearOrderForm();
    }

    static void resetOrderFields(BuyPresenter obj) {
        obj.resetOrderInputs();
    }

    /**
     * Read by loadMarginBalance's callback right after it stores the fetched value.
     */
    static double marginBalanceOf(BuyPresenter obj) {
        return obj.marginBalance;
    }

    /**
     * Id of the newest order-history request; loadOrderHistory drops responses that carry another
     * id.
     */
    static String ordersRequestIdOf(BuyPresenter obj) {
        return obj.ordersRequestId;
    }

    static void setLoadedOrdersOf(BuyPresenter obj, ArrayList list) {
        obj.loadedOrders = list;
    }

    static void showOrdersOf(BuyPresenter obj, ArrayList list) {
        obj.view.showOrders(list);
    }

    /**
     * Null after releaseOrderSubscription, which makes a late order-book response do nothing.
     */
    static OrdersRepository.OrderBookListener orderBookListenerOf(BuyPresenter obj) {
        return obj.orderBookListener;
    }

    /**
     * Returns activeSubTab, which decides between the orderbook and open_trades displays.
     */
    static String depthTabOf(BuyPresenter obj) {
        return obj.activeSubTab;
    }

    static int priceDecimalsOf(BuyPresenter obj) {
        return obj.priceDecimals;
    }

    /**
     * Used by loadTickerFor to store the ticker bid and ask in bidPrice and askPrice.
     */
    static void setBidPriceOf(BuyPresenter obj, double v) {
        obj.bidPrice = v;
    }

    static void setAskPriceOf(BuyPresenter obj, double v) {
        obj.askPrice = v;
    }

    static double lastPriceOf(BuyPresenter obj) {
        return obj.lastPrice;
    }

    static double getLastPrice(BuyPresenter obj) {
        return obj.lastPrice;
    }

    static double getQuantity(BuyPresenter obj) {
        return obj.orderAmount;
    }

    static String orderTypeOf(BuyPresenter obj) {
        return obj.orderType;
    }

    static String getOrderType(BuyPresenter obj) {
        return obj.orderType;
    }

    /**
     * Stores the Market price that loadTickerFor derives from the ask.
     */
    static void setLimitPriceOf(BuyPresenter obj, double v) {
        obj.limitPrice = v;
    }

    static void showTickerValuesOf(BuyPresenter obj, double last, double bid, double ask, double mark, double index) {
        obj.showTickerValues(last, bid, ask, mark, index);
    }

    static boolean autoRefreshOf(BuyPresenter obj) {
        return obj.autoRefresh;
    }

    /**
     * refreshOrdersOf and refreshOpenOrdersNow both reload the chart's order lines;
     * refreshOpenOrders instead redraws the whole active tab through updateChart.
     */
    static void refreshOrdersOf(BuyPresenter obj) {
        obj.loadChartOpenOrders();
    }

    static void refreshOpenOrdersNow(BuyPresenter obj) {
        obj.loadChartOpenOrders();
    }

    static void refreshOpenOrders(BuyPresenter obj) {
        obj.updateChart();
    }

    /**
     * Reloads the pair's value and the balance or price display.
     */
    static void updatePair(BuyPresenter obj, String symbol) {
        obj.loadPriceAndUpdate(symbol);
    }

    /**
     * Treats the order as finished without error, which also clears the form.
     */
    static void onOrderCompleted(BuyPresenter obj) {
        obj.finishOrder(false);
    }

    static void refreshBalanceStatus(BuyPresenter obj) {
        obj.showPartiallyFilled();
    }

    /**
     * Recomputes cost and balance percentage after leverage changes.
     */
    static void refreshTriggerPrice(BuyPresenter obj) {
        obj.updatePercentage();
    }

    static void reportCancelFailed(BuyPresenter obj) {
        obj.showCancelFailedMessage();
    }

    static Timer getPollTimer(BuyPresenter obj) {
        return obj.pollTimer;
    }

    /**
     * Stores the flag the refresh timer reads to choose a full or quiet reload.
     */
    static void setBusyState(BuyPresenter obj, boolean busy) {
        obj.busy = busy;
    }

    /**
     * Used by fetchTicker: setBestBid stores into bestAsk, setVolumeValue into markPrice and
     * setHighValue into indexPrice.
     */
    static void setBestBid(BuyPresenter obj, double v) {
        obj.bestAsk = v;
    }

    static void setVolumeValue(BuyPresenter obj, double v) {
        obj.markPrice = v;
    }

    static void setHighValue(BuyPresenter obj, double v) {
        obj.indexPrice = v;
    }

    /**
     * getFormattedPrice returns basePrice and getPositionSize returns conditionalPrice, both read
     * by fetchTicker.
     */
    static double getFormattedPrice(BuyPresenter obj) {
        return obj.basePrice;
    }

    static double getPositionSize(BuyPresenter obj) {
        return obj.conditionalPrice;
    }

    /**
     * Leverage number and text are written together after leverage loads or changes.
     */
    static void setAmountValue(BuyPresenter obj, double v) {
        obj.amountValue = v;
    }

    static void setAmountText(BuyPresenter obj, String text) {
        obj.amountText = text;
    }

    static String getLeverageText(BuyPresenter obj) {
        return obj.amountText;
    }

    static String getLeverageCurrency(BuyPresenter obj) {
        return obj.quoteCurrency;
    }

    /**
     * setMarginMode and getMarginMode use the cancelOrderId field to hold the margin mode.
     */
    static void setMarginMode(BuyPresenter obj, String mode) {
        obj.cancelOrderId = mode;
    }

    static String getMarginMode(BuyPresenter obj) {
        return obj.cancelOrderId;
    }

    /**
     * Stores the position mode in cancelSymbol.
     */
    static void setPositionModeOf(BuyPresenter obj, String mode) {
        obj.cancelSymbol = mode;
    }

    static void setLeverageLoaded(BuyPresenter obj, boolean loaded) {
        obj.leverageLoaded = loaded;
    }

    /**
     * Returns leverageRequested; when true, loadLeverage refreshes the option list after a
     * successful load.
     */
    static boolean isLeverageRefreshPending(BuyPresenter obj) {
        return obj.leverageRequested;
    }

    static void refreshLeverage(BuyPresenter obj) {
        obj.refreshLeverageOptions();
    }

    static void setMainIndicatorCount(BuyPresenter obj, int count) {
        obj.mainIndicatorCount = count;
    }

    static void setSecondaryIndicatorCount(BuyPresenter obj, int count) {
        obj.secondaryIndicatorCount = count;
    }

    /**
     * Nulls the field so a second call is a no-op.
     */
    private void cancelDebounceTimer() {
        if (debounceTimer != null) {
            debounceTimer.cancel();
            debounceTimer = null;
        }
    }

    /**
     * Removing before nulling stops updates for the old key; the null then makes
     * subscribeOrderBook's same-key check fail, so its next call subscribes again.
     * lastSelectedIndicator is cleared as well.
     */
    private void releaseOrderSubscription() {
        if (orderBookListener != null) {
            tradeService.removeOrderBookListener(orderBookListener);
            orderBookListener = null;
        }
        lastSelectedIndicator = "";
    }

    /**
     * Turns a percent of balance into a quantity. Futures take availableQuote × percent / 100, or
     * availableBase for inverse or coin-margined pairs, and let tradeService.calculateCost turn
     * that margin into an amount; other markets use availableBase × percent / 100 directly, so 25
     * % of 8 gives 2.
     */
    private void applyPercentOfBalance(double percent, boolean updateTrigger) {
        isFuturesType(marketType);
        isFuturesType(marketType);
        boolean isFutures = isFuturesType(marketType);
        if (isFutures) {
            double amount = (availableQuote * percent) / 100.0;
            if (exchangeInfo != null && (exchangeInfo.isInverse() || exchangeInfo.isCoinMargined())) {
                amount = (availableBase * percent) / 100.0;
            }
            // calculateCost also receives the price, leverage and order type, so the same margin
            // yields a different amount for each leverage.
            double finalValue = tradeService.calculateCost(quoteAsset, pair, marketType, basePrice, conditionalPrice, amount, amountValue, orderType);
            applyOrderAmount(finalValue, true, updateTrigger);
        } else {
            applyOrderAmount((availableBase * percent) / 100.0, true, updateTrigger);
        }
    }

    /**
     * Maps a held button's PriceAdjustment to one step: UNITS change the quantity, TRIGGER_PRICE
     * the trigger (askPrice), STOP_PRICE the stop (bidPrice), STOP_OCO_PRICE the OCO path and
     * PRICE the limit price. It runs every 75 ms while polling, so holding a button repeats the
     * step; other values do nothing.
     */
    private void dispatchAction(TradingConstants.PriceAdjustment operation) {
        switch (operation) {
            case ADD_UNITS:
                addHeldAmount();
                break;
            case REMOVE_UNITS:
                decreaseQuantity();
                break;
            case ADD_TRIGGER_PRICE:
                addCostTotal();
                break;
            case REMOVE_TRIGGER_PRICE:
                decreaseStopValue();
                break;
            case ADD_STOP_PRICE:
                incrementBidPrice();
                break;
            case REMOVE_STOP_PRICE:
                decreaseStopLoss();
                break;
            case ADD_STOP_OCO_PRICE:
                addRealizedTotal();
                break;
            case REMOVE_STOP_OCO_PRICE:
                decreaseTakeProfit();
                break;
            case ADD_PRICE:
                addFilledTotal();
                break;
            case REMOVE_PRICE:
                decreasePrice();
                break;
            default:
                break;
        }
    }

    /**
     * With realtime updates on and the presenter live, the trade stream is cleared first; then the
     * timer is cancelled and nulled so isTimerRunning reports false.
     */
    private void stopRefreshTimer() {
        if (settings.isRealtimeEnabled() && !destroyed) {
            stopPolling();
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    private void stopPolling(){
        tradeService.clearTrades();
    }

    /**
     * Order matters: updateIndicatorVisibility first sets the loaded and fieldDirty flags and
     * toggles panes, then candles are drawn, then indicators are requested on chartHistory, and
     * their callbacks redraw open and closed orders over the new panes.
     */
    private void onChartDataLoaded(ArrayList candles) {
        updateIndicatorVisibility();
        if (this.indicatorsEnabled && this.indicatorService.hasSelectedIndicators()) {
            view.prepareIndicators();
        }
        view.showChart(candles, this.chartType, false);
        // The volume pane and the latest-volume label appear only when hasIndicatorA is set.
        if (this.hasIndicatorA) {
            view.showVolume(candles, false);
            showLatestVolume();
        }
        if (this.indicatorsEnabled) {
            indicatorService.requestIndicators(indicatorA, chartHistory, true, new ListCallback() {
                @Override
                public void onSuccess(ArrayList data) {
                    BuyPresenter.getView(BuyPresenter.this).showMainIndicators(data, BuyPresenter.getBaseLabel(BuyPresenter.this), false);
                    BuyPresenter.callShowAllOpenOrders(BuyPresenter.this);
                }
            });
            if (hasIndicatorB) {
                indicatorService.requestIndicators(indicatorB, chartHistory, false, new ListCallback() {
                    @Override
                    public void onSuccess(ArrayList data) {
                        BuyPresenter.getView(BuyPresenter.this).showSubIndicators(BuyPresenter.getOpenOrderList(BuyPresenter.this), data, false);
                        BuyPresenter.callShowAllClosedOrders(BuyPresenter.this);
                    }
                });
            }
        }
    }

    /**
     * True for every contract market, through usesContracts, and otherwise only for inverse or
     * coin-margined pairs; a null exchangeInfo outside FUT_COIN_M gives false. When true, the
     * value helpers convert prices through tradeService and showConfirmation drops the currency
     * label.
     */
    private boolean canSubmitOrder(){
        boolean isOrder = usesContracts();
        if(!isOrder){
            return this.exchangeInfo != null && (this.exchangeInfo.isInverse() || this.exchangeInfo.isCoinMargined());
        }else{
            return true;
        }
    }

    /**
     * Checks each indicator's parameters against the range (0, 999]. MACD also needs short < long,
     * so 12/26/9 passes and 26/12/9 fails, and EMV's divisor must lie in (1000, 1000000000]. OBV
     * has no parameters and always passes; null or any other type fails.
     */
    private boolean isIndicatorValid(NewChartIndicatorItem item) {
        if (item != null) {
            if (item instanceof MAIndicatorItem) {
                MAIndicatorItem maItem = (MAIndicatorItem) item;
                return maItem.getValue() > 0 && maItem.getValue() <= 999;
            } else if (item instanceof EMAIndicatorItem) {
                EMAIndicatorItem emaItem = (EMAIndicatorItem) item;
                return emaItem.getValue() > 0 && emaItem.getValue() <= 999;
            } else if (item instanceof WMAIndicatorItem) {
                WMAIndicatorItem wmaItem = (WMAIndicatorItem) item;
                return wmaItem.getValue() > 0 && wmaItem.getValue() <= 999;
            } else if (item instanceof BOLLIndicatorItem) {
                BOLLIndicatorItem bollItem = (BOLLIndicatorItem) item;
                return bollItem.getPeriod() > 0 && bollItem.getPeriod() <= 999 && bollItem.getBandwidth() > 0 && bollItem.getBandwidth() <= 999;
            } else if (item instanceof SARIndicatorItem) {
                SARIndicatorItem sarItem = (SARIndicatorItem) item;
                return !(sarItem.getStep() <= 0.0 || sarItem.getStep() > 999.0 || sarItem.getMaximum() <= 0.0 || sarItem.getMaximum() > 999.0);
            } else if (item instanceof VWAPIndicatorItem) {
                VWAPIndicatorItem vwapItem = (VWAPIndicatorItem) item;
                return vwapItem.getLength() > 0 && vwapItem.getLength() <= 999;
            } else if (item instanceof MACDIndicatorItem) {
                MACDIndicatorItem macdItem = (MACDIndicatorItem) item;
                return macdItem.getShortPeriod() > 0 && macdItem.getShortPeriod() <= 999 && macdItem.getLongPeriod() > 0 && macdItem.getLongPeriod() <= 999 && macdItem.getMaPeriod() > 0 && macdItem.getMaPeriod() <= 999 && macdItem.getShortPeriod() < macdItem.getLongPeriod();
            } else if (item instanceof KDJIndicatorItem) {
                KDJIndicatorItem kdjItem = (KDJIndicatorItem) item;
                return kdjItem.getPeriod() > 0 && kdjItem.getPeriod() <= 999 && kdjItem.getMaPeriod1() > 0 && kdjItem.getMaPeriod1() <= 999 && kdjItem.getMaPeriod2() > 0 && kdjItem.getMaPeriod2() <= 999;
            } else if (item instanceof RSIIndicatorItem) {
                RSIIndicatorItem rsiItem = (RSIIndicatorItem) item;
                return rsiItem.getValue() > 0 && rsiItem.getValue() <= 999;
            } else if (item instanceof StochRSIIndicatorItem) {
                StochRSIIndicatorItem stochItem = (StochRSIIndicatorItem) item;
                return stochItem.getLengthRSI() > 0 && stochItem.getLengthRSI() <= 999 && stochItem.getLengthStoch() > 0 && stochItem.getLengthStoch() <= 999 && stochItem.getSmoothK() > 0 && stochItem.getSmoothK() <= 999 && stochItem.getSmoothD() > 0 && stochItem.getSmoothD() <= 999;
            } else if (item instanceof TRIXIndicatorItem) {
                TRIXIndicatorItem trixItem = (TRIXIndicatorItem) item;
                return trixItem.getMaPeriod() > 0 && trixItem.getMaPeriod() <= 999 && trixItem.getSignalPeriod() > 0 && trixItem.getSignalPeriod() <= 999;
            } else if (item instanceof OBVIndicatorItem) {
                return true;
            } else if (item instanceof WRIndicatorItem) {
                WRIndicatorItem wrItem = (WRIndicatorItem) item;
                return wrItem.getLength() > 0 && wrItem.getLength() <= 999;
            } else if (item instanceof CCIIndicatorItem) {
                CCIIndicatorItem cciItem = (CCIIndicatorItem) item;
                return cciItem.getLength() > 0 && cciItem.getLength() <= 999;
            } else if (item instanceof ROCIndicatorItem) {
                ROCIndicatorItem rocItem = (ROCIndicatorItem) item;
                return rocItem.getLength() > 0 && rocItem.getLength() <= 999;
            } else if (item instanceof ATRIndicatorItem) {
                ATRIndicatorItem atrItem = (ATRIndicatorItem) item;
                return atrItem.getLength() > 0 && atrItem.getLength() <= 999;
            } else if (item instanceof DMIIndicatorItem) {
                DMIIndicatorItem dmiItem = (DMIIndicatorItem) item;
                return dmiItem.getLength() > 0 && dmiItem.getLength() <= 999 && dmiItem.getAdxSmooth() > 0 && dmiItem.getAdxSmooth() <= 999;
            } else if (item instanceof PSYIndicatorItem) {
                PSYIndicatorItem psyItem = (PSYIndicatorItem) item;
                return psyItem.getLength() > 0 && psyItem.getLength() <= 999;
            } else if (item instanceof MTMIndicatorItem) {
                MTMIndicatorItem mtmItem = (MTMIndicatorItem) item;
                return mtmItem.getLength() > 0 && mtmItem.getLength() <= 999;
            } else if (item instanceof EMVIndicatorItem) {
                EMVIndicatorItem emvItem = (EMVIndicatorItem) item;
                return emvItem.getLength() > 0 && emvItem.getLength() <= 999 && emvItem.getDivisor() > 1000 && emvItem.getDivisor() <= 1000000000;
            }
        }
        return false;
    }

    /**
     * Null text fails silently and empty text shows an error. The maximum is the last
     * leverageOptions2 label without 'x', so '125x' gives 125, read only when the list has two or
     * more entries. With no maximum any text passes; with 125, '150' shows the max-leverage error
     * and fails, 0 to 125 pass, and negatives fail without a message.
     */
    private boolean validateLeverage(String temp_leverage) {
        if (temp_leverage != null) {
            if (temp_leverage.isEmpty()) {
                String mssg = context.getString(R.string.introduce_leverage_value_error_text);
                view.showError(mssg);
                return false;
            } else {
                double temp_max_leverage = 0;
                double temp_leverage2 = 0;

                // The last leverage option holds the maximum allowed value
                try {
                    if (leverageOptions2 != null && leverageOptions2.size() > 1) {
                        temp_max_leverage = Double.valueOf(((String) leverageOptions2.get(leverageOptions2.size() - 1)).replace("x", ""));
                        temp_leverage2 = Double.valueOf(temp_leverage);
                    }
                } catch (Exception e) {
                    temp_leverage2 = 0;
                }

                // A maximum of 0 means no limit is known, so the value is accepted.
                if (temp_max_leverage == 0 ) {
                    return true;
                } else if (temp_leverage2 >= 0 && temp_leverage2<=temp_max_leverage) { //LEVERAGE VALIDO
                    return true;
                } else if(temp_leverage2>temp_max_leverage){
                    try {
                        String mssg = String.format(context.getString(R.string.max_leverage_value_error_text), temp_max_leverage);
                        view.showError(mssg);
                    }catch (NumberFormatException e){

                    }
                }
            }
        }
        return false;
    }

    /**
     * Reference price for TP/SL percentages: the limit price, replaced by the trigger for
     * CondMarket when one is set; if still 0, the ticker price named by priceSource. Example: a
     * Market order with no price and priceSource MARK_PRICE uses markPrice.
     */
    private double getActiveTriggerPrice(){
        double trigger_price = conditionalPrice;
        // orderType is compared by content, ignoring case, so a value built at runtime with equal
        // text also matches.
        if(askPrice>0 && orderType.equalsIgnoreCase("CondMarket")){
            trigger_price = askPrice;
        }
        if(trigger_price==0){
            if(priceSource.equalsIgnoreCase("LAST_PRICE")){
                trigger_price = lastPrice;
            }else if(priceSource.equalsIgnoreCase("MARK_PRICE")){
                trigger_price = markPrice;
            }else if(priceSource.equalsIgnoreCase("INDEX_PRICE")){
                trigger_price = indexPrice;
            }
        }
        return trigger_price;

    }

    private ChartIndicatorPresenter orderService;
    private MarketInteractor marketService;
    /**
     * Set by updateIndicatorVisibility when historyFilter is non-empty; applyCandleData then also
     * draws open orders and the latest volume.
     */
    private boolean loaded;
    /**
     * Set by finishOrder and cleared by startLoading and loadOrderForm. While set, ensureLoaded
     * skips loading, openMarketInfo refuses, selectPairAndMarket does not reopen the form, and
     * fetchTicker stops the refresh timer.
     */
    private boolean isLoading = false;
    private double commission = 0;
    /**
     * Quote currency of the selected pair, passed to almost every tradeService call;
     * refreshOrderForm resets it to USD.
     */
    private String quoteCurrency = "USD";
    private ArrayList openLabels;
    /**
     * Titles shown in the order-type selector, rebuilt by loadOrderTypes.
     */
    private ArrayList orderTypeValues;
    private ArrayList brokerOptions;
    /**
     * Selected sub-tab positions for orders and positions, passed to the view when those tabs
     * load.
     */
    private int closedOrdersState;
    private int closedPositionsState;
    /**
     * Sub-tab key such as open_orders, closed_orders, open_positions, orderbook or open_trades;
     * null until loadMarket or selectTab sets it.
     */
    private String activeSubTab;
    /**
     * Second and third indicator selections; updateIndicatorVisibility shows a pane only when the
     * matching value is non-empty.
     */
    private String historyFilter;
    private String closedOrdersFilter;
    /**
     * Set by setStopLossEnabled; while true, applyQuantity keeps the total instead of recomputing
     * it from price and amount.
     */
    private boolean fixedPrice;
    /**
     * When true, updateChart skips loading the chart's order lines.
     */
    private boolean hedgeMode;
    private boolean isRefreshing;
    /**
     * Set by updateIndicatorVisibility when closedOrdersFilter is non-empty; gates the third
     * indicator request in applyCandleData.
     */
    private boolean fieldDirty;
    /**
     * applyTrailingPercent acts only while this is true. It starts false, becomes true after the
     * first slider update the presenter makes, and is false during each such update, so the
     * slider's own echo is ignored and no feedback loop starts.
     */
    private boolean isEnabledB;

    /**
     * Returns availableQuote.
     */
    static double getPrice(BuyPresenter buyPresenter) {
        return buyPresenter.availableQuote;
    }

    /**
     * Shows the cost from calculateStopPrice(heldAmount, conditionalPrice, amountValue) and its
     * share of the balance, using availableBase when tradeService reports an open order and
     * availableQuote otherwise: a cost of 50 on 200 shows 25 %, and a zero balance shows 0.
     */
    private void updatePercentage(){
        double newPrice = calculateStopPrice(heldAmount, conditionalPrice, amountValue);
        String currency = quoteCurrency;
        view.showCost(newPrice, currency);
        double bb = tradeService.isOrderOpen(quoteCurrency, pair, marketType)? availableBase : availableQuote;
        double perc = bb > 0 ?(newPrice / bb) * 100 : 0;
        // Guarded so the slider update does not come back through applyTrailingPercent.
        isEnabledB = false;
        view.showPercentage((float) perc);
        isEnabledB = true;
    }

    /**
     * Redraws the active tab. Candle and linear tabs restart polling and redraw candles and order
     * lines; depth resubscribes to the order book; orders and positions drop the subscription and
     * load their lists. Nothing runs while destroyed.
     */
    private void updateChart() {
        if(destroyed){
            return;
        }
        if(chartType.equalsIgnoreCase("candle_stick")){
            refreshAndStartPolling();
            indicatorA = indicatorService.getSelectedMarket();
            historyFilter = indicatorService.getSelectedInterval();
            closedOrdersFilter = indicatorService.getSelectedChartType();
            // With chartEnabled false the filters are blanked, which hides both extra indicator
            // panes.
            if (chartEnabled) {
                indicatorA = indicatorService.getSelectedMarket();
                historyFilter = indicatorService.getSelectedInterval();
                closedOrdersFilter = indicatorService.getSelectedChartType();
            } else {
                indicatorA = "";
                historyFilter = "";
                closedOrdersFilter = "";
            }

            applyCandleData(chartHistory);
            if(!hedgeMode) {
                loadChartOpenOrders();
            }
        }else if(chartType.equalsIgnoreCase("linear")){
            refreshAndStartPolling();
            if (chartEnabled) {
                indicatorA = indicatorService.getSelectedMarket();
                historyFilter = indicatorService.getSelectedInterval();
                closedOrdersFilter = indicatorService.getSelectedChartType();
            } else {
                indicatorA = "";
                historyFilter = "";
                closedOrdersFilter = "";
            }
            applyCandleData(chartHistory);
            if(!hedgeMode) {
                loadChartOpenOrders();
            }
        }else if(chartType.equalsIgnoreCase("depth")){
            // Depth tab: keep or renew the subscription and mark the view busy.
            resetAndRefresh();
        }else if(chartType.equalsIgnoreCase("orders")){
            // Orders tab: full refresh, then the list view with the saved sub-tab position.
            refreshOrderData();
            view.loadOrdersView(ordersTabs, closedOrdersState, activeSubTab, quoteCurrency, pair);
        }else if(chartType.equalsIgnoreCase("positions")){
            // Positions tab refreshes quietly, leaving the view not busy.
            refreshOrderDataQuietly();
            view.loadPositionsView(positionTabs, closedPositionsState, activeSubTab, quoteCurrency, pair);
        }
        // Every tab ends by telling the view which tab and sub-tab are selected.
        view.setChartSelection(chartType, activeSubTab);
    }

    /**
     * Picks the two-line buy text for the order type: stop and trailing codes share one text,
     * take-profit codes another, and null or unknown types keep the long-buy default. selectedText
     * passes through to the view unchanged.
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
     * Replaces the order-type codes and titles from tradeService and selects the saved last type,
     * or position 0 when it is absent. A null list leaves the previous lists and the selector
     * untouched.
     */
    private void loadOrderTypes(String sellOption, String marketType, String exchangeName){
        ArrayList orderTypes = tradeService.getOpenOrders(sellOption, marketType, exchangeName);

        if(orderTypes != null) {
            orderTypeCodes.clear();
            orderTypeValues.clear();
            for (String type : ((ArrayList<String>) orderTypes)) {
                orderTypeCodes.add(type);
            }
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
            // Matching ignores case and the loop stops at the first hit.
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
            view.showOrderTypes(orderTypeValues, posType);
        }
    }

    private void showOrderPlacedNotFilled() {
        String idMsg = context.getString(R.string.buy_order_placed_not_filled);
        view.showMessage(idMsg, true, true);
    }

    /**
     * Returns isLoading, which finishOrder sets.
     */
    static boolean isOrderPlaced(BuyPresenter buyPresenter) {
        return buyPresenter.isLoading;
    }

    /**
     * Reads the trade history synchronously from accountService and shows it.
     */
    private void loadOpenOrders(){
        ArrayList currentOrderList = accountService.getTradeHistory(quoteCurrency, pair, marketType);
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
     * Ends an order flow: clears market-dependent state, stops refresh, clears the form unless
     * there was an error, and sets isLoading so fetchTicker and ensureLoaded treat the form as
     * finished.
     */
    private void finishOrder(boolean hasError){
        resetMarketState();
        stopRefreshTimer();
        if(!hasError){
            view.clearForm();
        }
        isLoading = true;
    }

    /**
     * Asks tradeService for the pair's value and stores it in availableBase. Futures pairs with an
     * open order show it as a price with the parenthetical part of the symbol removed; non-futures
     * markets show it as the base quantity. Nothing happens while destroyed.
     */
    private void loadPriceAndUpdate(final String symbol) {
        if(destroyed){
            return;
        }
        tradeService.getLastPrice(symbol, quoteCurrency, new DoubleCallback() {
            @Override
            public void onResult(double value, GenericError error) {
                if(getView(BuyPresenter.this) != null) {
                    // Reset first so a failed call leaves 0 instead of the previous pair's value.
                    setBalance(BuyPresenter.this, 0);
                    if(error == null) {
                        setBalance(BuyPresenter.this, value);
                    }
                    if(isFuturesTypeOf(BuyPresenter.this, getExchangeName(BuyPresenter.this))){
                        if (getTradeService(BuyPresenter.this).isOrderOpen(getQuoteAsset(BuyPresenter.this), getSymbol(BuyPresenter.this), getExchangeName(BuyPresenter.this))) {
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
     * Draws candles, then order lines and the latest volume when the second indicator is on, then
     * indicators on chartHistory; the main-indicator callback also reloads the ticker.
     */
    private void applyCandleData(ArrayList days) {
        view.showCandles(days, chartType, true);
        if (loaded) {
            view.showOpenOrders(days, true);
            showLatestVolume();
        }
        if (chartEnabled) {
            indicatorService.requestIndicators(indicatorA, chartHistory, true, new ListCallback() {
                @Override
                public void onSuccess(ArrayList indicatorList) {
                    getView(BuyPresenter.this).showChartData(indicatorList, getBaseLabel(BuyPresenter.this), true);
                    reloadTicker(BuyPresenter.this);
                }
            });
            if (fieldDirty) {
                indicatorService.requestIndicators(closedOrdersFilter, chartHistory, false, new ListCallback() {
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
     * True only when BEST_BID_OFFER is present and equals 'true' ignoring case; a missing key
     * means off.
     */
    private boolean isBestBidOffer(){
        return orderParams.containsKey("BEST_BID_OFFER") && ((String)orderParams.get("BEST_BID_OFFER")).equalsIgnoreCase("true");
    }

    /**
     * Builds the confirmation text for the current order type from the form fields and appends the
     * enabled options; any exception swaps in the generic confirmation.
     */
    private void showConfirmation() {
        String currency = settings.getCurrencyLabel(quoteCurrency);
        String message;
        // For contract and inverse markets the currency label is dropped from the text.
        boolean cancelled = canSubmitOrder();
        try {
            if(cancelled){
                currency = "";
            }
            // Scaling to ten places first removes binary noise before amountFormat truncates: a
            // price of 30000 prints as 30000.00 and a quantity of 0.5 as 0.50.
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

            // Quantity unit: a '(contracts)' label for contract markets, else the base asset, or
            // the pair when exchangeInfo is null.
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
                // Best bid offer falls into this branch for every type but Limit, because Limit is
                // tested first.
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
                // Conditional orders print the trigger price (askPrice) as the last value.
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
                // Unknown types get an empty message, which the options may still follow.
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
                // The trigger type is listed only on futures markets and only for stop,
                // take-profit and trailing orders.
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

            // The header line is added only when at least one option was listed.
            message += !options.isEmpty()? "\n\n" + context.getString(R.string.options) + ":\n" + options : options;
        }catch(Exception ex){
            message = context.getString(R.string.order_type_buy_generic_confirmation_text);
        }
        view.showConfirmationMessage(message);
    }

    /**
     * Passes the tab, sub-tab, interval index, chart flag and whether the market is futures.
     */
    private void updateTradeOptions() {
        boolean isBalance = MarketFormatUtils.isFuturesMarket(marketType);
        view.updateTabs(chartType, activeSubTab, intervalIndex, chartEnabled, isBalance);
    }

    static void setCandles(BuyPresenter buyPresenter, ArrayList items) {
        buyPresenter.chartHistory = items;
    }

    /**
     * Asks the view to refresh 250 ms later on the main looper.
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
     * Sends the buy request: heldAmount as quantity, conditionalPrice as price, amountText as
     * leverage and orderParams as options, after storing the total as NOTIONAL. Without
     * credentials and outside demo mode nothing is sent.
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
        // Without credentials and demo mode off, no order is sent: the progress indicator is shown
        // and hidden at once and the not-logged-in message appears.
        if (!hasCredentials && !demoMode) {
            view.showProgress();
            view.hideProgress();
            showNotLoggedIn();
        } else {
            // Marks that the next matching order detail should reset the inputs.
            initPending = true;
            tradeService.buyOrderWithMap(quoteCurrency, pair, price, conditionalPrice, false, orderType, amountText, orderParams, new BuyOrderCallback(){
                @Override
                public void onResult(BuyOrderResponse response, GenericError error) {
                    if(getView(BuyPresenter.this) != null) {
                        if (error == null) {
                            // onOrderResponse shows the order's result whether or not the private
                            // stream is connected: the stream's order events reach this form only
                            // with order notifications on, and they show no result.
                            onOrderResponse(response);
                        } else {
                            // For the three listed codes the raw server message is also toasted
                            // before the dialog.
                            if (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                                forwardToast(BuyPresenter.this, error.getErrorMessage());
                            }
                            String errorMessage = error.getErrorMessage();
                            // Two known raw messages map to localized text, and an empty or null
                            // message becomes the generic error.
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
                            // After any error trading is disabled until another path enables it
                            // again.
                            setTradeEnabled(BuyPresenter.this, false);
                        }
                    }
                }

                @Override
                public void onTradeResult(BrokerTradeResult tradeResult){
                    getView(BuyPresenter.this).showProgress();
                    getView(BuyPresenter.this).hideProgress();
                    getView(BuyPresenter.this).showTradeResult(tradeResult);
                    // A completed broker trade refreshes the price, clears the form, reloads
                    // exchange info and zeroes the inputs, in that order.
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
     * Derives loaded and fieldDirty from the two filters and toggles the second and third
     * indicator panes; applyCandleData and onChartDataLoaded read those flags afterwards.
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

    /**
     * Trigger options exist only on futures markets.
     */
    private boolean isTriggerValid() {
        return isFuturesType(marketType);
    }

    static void setConfirming(BuyPresenter buyPresenter, boolean confirming) {
        buyPresenter.confirming = confirming;
    }

    /**
     * Closed orders from the latest loadOrderHistory; showClosedOrders filters them by candle
     * time.
     */
    private ArrayList loadedOrders;
    private ArrayList orderFilterLabels;
    private ArrayList openFilterLabels;
    private CountDownTimer countDownTimer;
    private TradeOptions.Mode selectedMode;
    /**
     * Current order-book listener; null means no subscription.
     */
    private OrdersRepository.OrderBookListener orderBookListener;
    /**
     * Read by getQuantity and zeroed by the reset methods.
     */
    private double orderAmount = 0.0;
    private double orderTotal = 0.0;
    private double triggerPrice = 0.0;
    private double stopPrice = 0.0;
    private double stopLossPrice = 0.0;
    private boolean priceLocked = false;
    /**
     * Market price derived from the ask in loadTickerFor; applyDefaultAmount needs it above 0 on
     * futures.
     */
    private double limitPrice = 0.0;
    private double stopLimitPrice = 0.0;
    private boolean loadRetried = false;
    private boolean symbolSwitching = false;
    private double estimatedCost = 0.0;
    private double estimatedFee = 0.0;
    private double marginBalance = 0.0;
    private boolean marketLoaded = false;
    private String triggerPriceType = "LAST_PRICE";
    private String orderMode = "NORMAL";
    DecimalFormat leverageFormat;
    DecimalFormat totalFormat;
    DecimalFormat fiatFormat;
    /**
     * Price and amount decimals, recomputed from the last price when decimalsDirty is set and the
     * market type has dynamic decimals.
     */
    private int priceDecimals;
    private int amountDecimals;
    private String triggerOption;
    private String positionMode;
    private String marginMode;
    private boolean leverageLoaded;
    /**
     * When set, loadMarginBalance, loadChartOpenOrders, subscribeOrderBook and restartUpdates do
     * nothing, and order-book responses are dropped.
     */
    boolean paused;
    /**
     * Set by applyMarket so the next ticker recomputes priceDecimals and amountDecimals for the
     * new pair.
     */
    boolean decimalsDirty;
    String fiatSymbol = "USD";
    /**
     * pair + quoteCurrency of the current order-book subscription.
     */
    private String orderBookKey;
    private boolean compactNumbers;
    private int selectedPercent;
    private boolean amountFromDefault;
    /**
     * One-shot flags for the default amount and price, cleared by resetMarketState so each new
     * market applies them again.
     */
    private boolean defaultAmountApplied;
    private boolean defaultPriceApplied;
    private String chartMode;
    private String buySortKey;
    private String sortKey;
    private String sellSortKey;
    private boolean confirmPending;
    private boolean marginModeLoaded;
    private boolean positionsLoaded;
    private boolean viewReady;
    /**
     * Keeps loadChartOpenOrders to one request at a time.
     */
    private boolean fetchingOpenOrders;
    private boolean openOrdersRequested;
    private OrderHistoryInteractor historyInteractor;
    private PositionsInteractor positionsInteractor;
    private CurrencyDataManager currencyManager;
    private AppSettings appSettings;
    private FavoritesInteractor favoritesInteractor;
    /**
     * UUID of the newest history request.
     */
    private String ordersRequestId;
    private ArrayList orderTypes;
    private ArrayList timeInForceOptions;
    private ArrayList triggerTypes;
    private ArrayList marginModes;
    private ArrayList positionModes;
    private ArrayList triggerOptions;

    /**
     * Fetches the margin balance in the settle currency for inverse or quanto pairs, else in the
     * quote. Futures markets whose balance tradeService reports unavailable show 0 with no symbol
     * and stop there; a failed fetch also shows 0.
     */
    private void loadMarginBalance() {
        if (paused) {
            return;
        }
        usesContracts();
        if (isFuturesType(marketType) && tradeService.isBalanceUnavailable(quoteCurrency, pair, marketType)) {
            view.showMarginBalance(0.0, null);
            return;
        }
        String currency = quoteCurrency;
        ExchangeInfoItem info = exchangeInfo;
        // Inverse and quanto contracts are margined in their settle currency
        if (info != null && (info.isInverse() || exchangeInfo.isQuanto())) {
            currency = exchangeInfo.getSettleCurrency();
        }
        String balanceCurrency = currency;
        tradeService.fetchMarginBalance(currency, pair, new DoubleCallback() {
            @Override
            public void onResult(double value, GenericError error) {
                if (error == null) {
                    marginBalance = value;
                } else {
                    marginBalance = 0.0;
                }
                String currencySymbol = getSettingsRepository(BuyPresenter.this).getCurrencySymbol(balanceCurrency);
                getView(BuyPresenter.this).showMarginBalance(marginBalanceOf(BuyPresenter.this), currencySymbol);
                // A known balance may now allow the default amount to apply.
                applyDefaultAmount();
            }
        });
    }

    private boolean isSpotOrMargin() {
        return marketType.equalsIgnoreCase("EXCHANGE") || marketType.equalsIgnoreCase("MARGIN") || marketType.equalsIgnoreCase("MARGIN_ISO");
    }

    /**
     * Null-safe and case-insensitive; only FUTURES and FUT_COIN_M count.
     */
    private boolean isFuturesType(String type) {
        return type != null && (type.equalsIgnoreCase("FUTURES") || type.equalsIgnoreCase("FUT_COIN_M"));
    }

    /**
     * Contracts are the unit for every FUT_COIN_M pair and for inverse or quanto pairs elsewhere;
     * a null exchangeInfo outside FUT_COIN_M means no contracts.
     */
    private boolean usesContracts() {
        boolean coinMargined = marketType.equalsIgnoreCase("FUT_COIN_M");
        boolean contracts = true;
        if (!coinMargined) {
            isFuturesType(marketType);
            ExchangeInfoItem info = exchangeInfo;
            if (info == null || !info.isInverse() && !exchangeInfo.isQuanto()) {
                contracts = false;
            }
        }
        return contracts;
    }

    /**
     * Starts an order-history load tagged with a fresh UUID; the callback acts only while that id
     * is still the newest, so after quick repeated loads only the last result shows. showList
     * shows the raw list; otherwise the buy and sell lists are rebuilt with their sort keys.
     */
    private void loadOrderHistory(boolean showList) {
        ordersRequestId = UUID.randomUUID().toString();
        String requestId = ordersRequestId;
        historyInteractor.loadOrders(quoteCurrency, pair, requestId, marketType, new ListErrorCallback() {
            @Override
            public void onResult(ArrayList list, GenericError error) {
                // Ignore responses for a request that has since been replaced
                if (requestId.equalsIgnoreCase(ordersRequestIdOf(BuyPresenter.this))) {
                    setLoadedOrdersOf(BuyPresenter.this, list);
                    historyInteractor.finishLoading();
                    if (showList) {
                        showOrdersOf(BuyPresenter.this, list);
                    } else {
                        refreshBuyList();
                        refreshSellList();
                    }
                }
            }
        });
    }

    /**
     * Reloads the order lines on the chart. The request flag is set before the checks; paused or
     * an in-flight request stops it, and an empty quote or pair skips the call. The list is
     * cleared before sending, so the chart shows no lines until the answer, and a failed answer
     * draws the empty list.
     */
    private void loadChartOpenOrders() {
        openOrdersRequested = true;
        if (paused) {
            return;
        }
        if (fetchingOpenOrders) {
            return;
        }
        String currency = quoteCurrency;
        if (currency != null && !currency.isEmpty()) {
            String market = pair;
            if (market != null && !market.isEmpty()) {
                fetchingOpenOrders = true;
                chartOrders.clear();
                tradeService.loadOpenOrders(quoteCurrency, pair, false, new callbacks3.ListCallback() {
                    @Override
                    public void onListLoaded(ArrayList list, GenericError error) {
                        if (getView(BuyPresenter.this) != null && !BuyPresenter.this.destroyed) {
                            if (error == null && list != null) {
                                for (OpenOrderResponse response : (ArrayList<OpenOrderResponse>) list) {
                                    String side;
                                    // Side comes from the lower-cased type and a null type counts
                                    // as a buy; any type containing 'buy' or 'bid' is a buy line.
                                    if (response.getType() != null) {
                                        side = response.getType().toLowerCase();
                                    } else {
                                        side = "buy";
                                    }
                                    boolean isBuy = side.contains("buy") || side.contains("bid");
                                    double price = response.getLimit();
                                    // Stop orders are drawn at their stop price: limit 100 with
                                    // stop 95 draws at 95, limit 100 with stop 0 at 100.
                                    if (response.getStopPrice() > 0.0) {
                                        price = response.getStopPrice();
                                    }
                                    ChartTradeOrder order = new ChartTradeOrder(price, isBuy, 0);
                                    chartOrders.add(order);
                                }
                            }
                            getView(BuyPresenter.this).showOpenOrders(chartOrders, true);
                        }
                        // Reset whether or not the view is still there, so the next call can run.
                        fetchingOpenOrders = false;
                    }
                });
            }
        }
    }

    /**
     * A saved market summary wins over a saved favorite; either way the form sections are then set
     * for the current order type.
     */
    private void loadSelectedMarket() {
        if (settings.getSelectedSummary(marketType) != null) {
            loadSummaryMarket();
        } else {
            loadFavoriteMarket();
        }
        applyOrderType(orderType);
    }

    /**
     * Subscribes to order-book updates for pair + quote, keeping an existing subscription with the
     * same key and replacing any other. Updates are posted to the main looper and dropped after
     * release, with an empty pair or while paused.
     */
    private void subscribeOrderBook() {
        if (paused) {
            return;
        }
        String key = pair + quoteCurrency;
        if (key.equalsIgnoreCase(orderBookKey) && orderBookListener != null) {
            return;
        }
        releaseOrderSubscription();
        orderBookKey = key;
        OrdersRepository.OrderBookListener listener = (orderBookListener = new OrdersRepository.OrderBookListener() {
            @Override
            public void onOrderBook(OrderBookResponse response, GenericError error) {
                new Handler(BuyPresenter.this.context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (response != null && orderBookListenerOf(BuyPresenter.this) != null && !pairOf(BuyPresenter.this).isEmpty()) {
                            BuyPresenter presenter = BuyPresenter.this;
                            if (presenter.paused) {
                                return;
                            }
                            // orderbook passes the whole response to the view; open_trades builds
                            // equal-length rows from both sides.
                            if (depthTabOf(presenter).equalsIgnoreCase("orderbook")) {
                                getView(BuyPresenter.this).showOrderBook(response);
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
                                // With 30 bids and 12 asks the row count is 12: bids 0 to 11, and
                                // asks 11 down to 0.
                                int min = Math.min(Math.min(getPageSize(), bidCount), size);
                                if (response.getBids() != null) {
                                    for (int bidIndex = 0; bidIndex < min; bidIndex++) {
                                        bidRows.add(response.getBids().get(bidIndex));
                                    }
                                }
                                // Asks are taken from the end of the list, in reverse order
                                if (response.getAsks() != null) {
                                    for (; askIndex < min; askIndex++) {
                                        askRows.add(response.getAsks().get(size - askIndex - 1));
                                    }
                                }
                                getView(BuyPresenter.this).showOrderBookRows(askRows, bidRows, quoteCurrencyOf(BuyPresenter.this), marketOf(BuyPresenter.this), priceDecimalsOf(BuyPresenter.this), amountDecimals);
                            }
                        }
                    }
                });
            }
        });
        tradeService.addOrderBookListener(quoteCurrency, pair, listener);
    }

    /**
     * Restores the saved favorite for this market type, looking up its exchange info before
     * selecting quote and pair.
     */
    private void loadFavoriteMarket() {
        FavoriteItem item = settings.getSelectedFavorite(marketType);
        if (item != null) {
            String currency = item.getTradingMarket();
            String market = item.getMarket();
            String marketName = item.getName();
            exchangeInfo = tradeService.getExchangeInfoForMarket(currency, market, marketType);
            selectExchangeAndPair(currency, market, marketName);
        }
    }

    private void loadTicker() {
        loadTickerFor(pair);
    }

    /**
     * Loads a ticker only when a pair is selected.
     */
    private void refreshMarketPrice() {
        if (pair != null && !pair.isEmpty()) {
            loadTicker();
        }
    }

    private void handleMarketUnavailable(boolean notify) {
        if (notify) {
            view.showMarketUnavailable();
        }
    }

    private boolean isMarginMode() {
        return marketType.equalsIgnoreCase("MARGIN") || marketType.equalsIgnoreCase("MARGIN_ISO");
    }

    /**
     * Copies the repository's favorite state into exchangeInfo and the star in the view.
     */
    private void updateFavoriteState() {
        ExchangeInfoItem info = exchangeInfo;
        if (info != null) {
            boolean favorite = exchangeRepository.isFavorite(info, marketType);
            exchangeInfo.setFavorite(favorite);
            view.setFavoriteChecked(favorite);
        }
    }

    /**
     * Restores the saved market summary; a missing exchange info passes an empty market name.
     */
    private void loadSummaryMarket() {
        MarketSummaryItem item = settings.getSelectedSummary(marketType);
        if (item != null) {
            String currency = item.getQuoteCurrency();
            String market = item.getCurrency();
            ExchangeInfoItem info = tradeService.getExchangeInfoForMarket(currency, market, marketType);
            exchangeInfo = info;
            selectExchangeAndPair(currency, market, info != null ? info.getMarketName() : "");
        }
    }

    /**
     * Loads a ticker and stores bid, ask, last, mark and index. An error leaves everything
     * untouched, a NaN in any value drops the whole tick, and a null response shows zeros. Market
     * and best-bid-offer orders then move the price field to the ask, and autoRefresh reloads the
     * chart's order lines.
     */
    private void loadTickerFor(String market) {
        tradeService.loadTicker(quoteCurrency, market, true, new TickerCallback() {
            @Override
            public void onResult(TickerResponse response, GenericError error) {
                if (getView(BuyPresenter.this) != null) {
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
                        // The default price applies only on the first ticker after a market reset.
                        applyDefaultPrice(lastPriceOf(presenter), askPrice, bidPrice);
                    } else {
                        last = 0.0;
                        bid = 0.0;
                        ask = 0.0;
                        mark = 0.0;
                        index = 0.0;
                    }
                    boolean followsPrice = isBestBidOffer();
                    if (orderTypeOf(BuyPresenter.this).equalsIgnoreCase("Market") || followsPrice) {
                        // The ask is scaled, cut by priceFormat to three decimals and parsed back,
                        // so 101.23456 becomes 101.234; setPriceText then snaps it and recomputes
                        // the totals.
                        BigDecimal decimal = new BigDecimal(askPrice).setScale(10, RoundingMode.HALF_DOWN);
                        String text = BuyPresenter.this.priceFormat.format(decimal);
                        setLimitPriceOf(BuyPresenter.this, Double.valueOf(text));
                        getView(BuyPresenter.this).setPriceValue(limitPrice);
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

    /**
     * Shows nothing until an order history has loaded; selection -1 selects no row.
     */
    private void showBuyList(int selection) {
        if (loadedOrders != null) {
            ArrayList list = historyInteractor.getOrders(true, buySortKey);
            if (list != null) {
                view.showBuyOrders(list, selection);
            }
        }
    }

    /**
     * Activates the chosen pair: checks that it trades, fills the market header, loads order
     * types, then starts refresh, order lines, order book, price and margin balance, and reports
     * the market ready. An unavailable pair stops early with marketLoaded false.
     */
    private void applyMarket(String market, boolean notify) {
        boolean available;
        if (exchangeInfo != null) {
            available = true;
        } else {
            available = false;
        }
        // Without exchange info, tradeService decides whether the market is available.
        if (!available) {
            available = tradeService.isMarketAvailable(quoteCurrency, market);
        }
        symbolSwitching = false;
        TradingCallback view = this.view;
        if (view != null) {
            if (!available) {
                if (!loadRetried) {
                    handleMarketUnavailable(notify);
                }
                marketLoaded = false;
                return;
            }
            loadRetried = false;
            view.hideMarketError();
            this.view.clearPrice();
            this.view.showMarket(quoteCurrency, pair, exchangeInfo);
            String symbolName = pair;
            if (SymbolMappings.VALUES.length > 0) {
                symbolName = MarketFormatUtils.toDisplaySymbol(symbolName);
            }
            // Base asset from the symbol: the quote text is removed when the symbol ends with it
            // and XBT becomes BTC, so XBTUSD with quote USD gives BTC before toBaseAsset.
            String baseAsset = MarketFormatUtils.toBaseAsset((symbolName.endsWith(quoteCurrency) ? symbolName.replace(quoteCurrency, "") : symbolName).replace("XBT", "BTC"));
            String assetName = settings.getAssetName(baseAsset);
            this.view.showAssetInfo(exchangeInfo, baseAsset, assetName);
            if (hasPositions()) {
                refreshPositions();
            }
            loadOrderTypes(quoteCurrency, pair, marketType);
            // Isolated margin options stay disabled, with a spinner, until the isolated status
            // arrives.
            if (marketType.equalsIgnoreCase("MARGIN_ISO")) {
                this.view.disableMarginOptions();
                this.view.showMarginLoading();
                tradeService.loadIsolatedMarginStatus(quoteCurrency, pair, new BooleanCallback() {
                    @Override
                    public void onResult(boolean enabled) {
                        getView(BuyPresenter.this).hideMarginLoading();
                        if (enabled) {
                            getView(BuyPresenter.this).enableMarginOptions();
                        } else {
                            getView(BuyPresenter.this).disableMarginOptions();
                        }
                    }
                });
            }
            // Forces the next ticker to recompute decimals for the new pair.
            decimalsDirty = true;
            positionsLoaded = false;
            startRefreshTimer();
            if (settings.isChartOrdersEnabled() && chartType.equalsIgnoreCase("candle_stick")) {
                loadChartOpenOrders();
            }
            if (chartType.equalsIgnoreCase("depth")) {
                subscribeOrderBook();
            }
            loadPriceAndUpdate(pair);
            // Every market but spot fetches a margin balance.
            if (supportsMarginBalance(marketType)) {
                loadMarginBalance();
            }
            marketLoaded = true;
            this.view.onMarketReady();
            // A balance left from an earlier load can apply the default amount right away.
            if (marginBalance > 0.0) {
                applyDefaultAmount();
            }
        }
    }

    /**
     * Restores the default options: clears orderParams, turns post-only and reduce-only off,
     * selects GTC, and on futures adds the saved trigger type. Every other key, including TP/SL
     * prices, is gone afterwards.
     */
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
        String[] values = TimeInForceList.TIF_CODES;
        int length = values.length;
        int index = 0;
        // Counts the codes before the first GTC, so with GTC third the selector gets 2.
        for (int i = 0; i < length && !values[i].equalsIgnoreCase("GTC"); i++) {
            index++;
        }
        int selection = index <= TimeInForceList.TIF_CODES.length ? index : fallback;
        this.view.selectTimeInForce(selection);
        if (isFuturesType(marketType)) {
            String triggerType = settings.getTriggerType();
            orderParams.put("TRIGGER_TYPE", triggerType);
        }
    }

    /**
     * Rebuilds both filter label lists from resources.
     */
    private void initFilterLabels() {
        (orderFilterLabels = new ArrayList<>()).add(context.getString(com.zalvelio.forbittrex.R.string.open));
        orderFilterLabels.add(context.getString(com.zalvelio.forbittrex.R.string.closed));
        (openFilterLabels = new ArrayList<>()).add(context.getString(com.zalvelio.forbittrex.R.string.open));
    }

    /**
     * Selects the leverageOptions2 entry matching a value: 0 becomes 'CR.', others two-decimal
     * text plus 'x', so 10 gives '10x' and 12.5 gives '12.5x'. No match leaves the selection
     * unchanged.
     */
    private void selectLeverageOption(double value) {
        if (leverageOptions2 != null) {
            // A leverage of zero stands for cross margin
            String label = value == 0.0 ? "CR." : percentFormat.format(new BigDecimal(value).setScale(2, RoundingMode.HALF_DOWN)) + "x";
            int index = 0;
            for (String option : (ArrayList<String>) leverageOptions2) {
                if (option.equalsIgnoreCase(label)) {
                    view.selectLeverage(index);
                    return;
                }
                index++;
            }
        }
    }

    /**
     * Shows last, bid and ask with a fiat hint and, on derivatives markets, mark and index.
     * Compact numbers apply only when enabled and full precision is off; a NumberFormatException
     * skips the rest.
     */
    private void showTickerValues(double last, double bid, double ask, double mark, double index) {
        try {
            boolean compact;
            if (compactNumbers && !settings.isFullPrecision()) {
                compact = true;
            } else {
                compact = false;
            }
            // Decimals are taken from the last price once per market, then decimalsDirty is
            // cleared.
            if (decimalsDirty && tradeService.hasDynamicDecimals(marketType)) {
                priceDecimals = tradeService.getPriceDecimals(quoteCurrency, pair, last, marketType);
                amountDecimals = tradeService.getAmountDecimals(quoteCurrency, pair, last, marketType);
                decimalsDirty = false;
            }
            double rate = chartRepository.getExchangeRate(quoteCurrency, "USD");
            String bidFiat;
            String askFiat;
            String lastFiat;
            // Fiat text is price × quote-to-USD rate: last 2.5 at rate 1.2 gives '3.00' plus
            // fiatSymbol; zero prices or no rate give empty text.
            if (rate > 0.0) {
                lastFiat = last > 0.0 ? currencyFormat.format(new BigDecimal(last * rate).setScale(10, RoundingMode.HALF_DOWN)) + " " + fiatSymbol : "";
                bidFiat = bid > 0.0 ? currencyFormat.format(new BigDecimal(bid * rate).setScale(10, RoundingMode.HALF_DOWN)) + " " + fiatSymbol : "";
                askFiat = ask > 0.0 ? currencyFormat.format(new BigDecimal(rate * ask).setScale(10, RoundingMode.HALF_DOWN)) + " " + fiatSymbol : "";
            } else {
                lastFiat = "";
                askFiat = "";
                bidFiat = "";
            }
            view.showLastPrice(last, priceDecimals, compact, lastFiat);
            view.showBidPrice(bid, priceDecimals, compact, bidFiat);
            view.showAskPrice(ask, priceDecimals, compact, askFiat);
            if (MarketFormatUtils.isDerivativesMarket(marketType)) {
                view.showMarkPrice(mark, priceDecimals, compact);
                view.showIndexPrice(index, priceDecimals, compact);
            }
        } catch (NumberFormatException e) {}
    }

    /**
     * Zeroes every price and amount field, resets the total and available display, then clears
     * TP/SL.
     */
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

    /**
     * Amount unit: tradeService's unit when it gives one, else a contracts label on contract
     * markets or the display symbol.
     */
    private void updateAmountUnit() {
        String displaySymbol = MarketFormatUtils.toDisplaySymbol(pair);
        String defaultUnit = usesContracts() ? context.getString(com.zalvelio.forbittrex.R.string.contracts_short).toUpperCase() : displaySymbol;
        String unit = tradeService.getAmountUnit(quoteCurrency, pair, marketType, true);
        String label = unit != null && !unit.isEmpty() ? unit : defaultUnit;
        view.setAmountUnit(label);
        view.setQuoteUnit(quoteCurrency);
    }

    /**
     * Removing the keys keeps the next request from carrying old TP/SL prices.
     */
    private void clearTakeProfitStopLoss() {
        takeProfitPrice = 0.0;
        view.showTakeProfit(0.0, 0);
        orderParams.remove("TP_PRICE");
        stopLossPrice = 0.0;
        view.showStopLoss(0.0, 0);
        orderParams.remove("SL_PRICE");
    }

    /**
     * Applies the saved default amount once per market. Spot applies it at once; futures need
     * leverage and a market price, and reset the flag to retry only while leverage is still
     * unknown.
     */
    private void applyDefaultAmount() {
        if (!defaultAmountApplied) {
            defaultAmountApplied = true;
            amountFromDefault = true;
            double defaultAmount = settings.getDefaultAmount();
            if (isFuturesType(marketType)) {
                if (amountValue > 0.0 && limitPrice > 0.0) {
                    setOrderAmount(defaultAmount, true);
                } else if (!leverageLoaded) {
                    // Try again once the leverage is known
                    defaultAmountApplied = false;
                }
            } else {
                setOrderAmount(defaultAmount, true);
            }
        }
    }

    /**
     * Applies the saved default price once per market: 'last' keeps the given price, 'ask' and
     * 'bid' swap in those, other sources give 0, and only a positive price is applied. A null
     * source applies nothing.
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
                    applyQuantity(price);
                }
            }
            if (defaultAmountApplied) {
                applyDefaultAmount();
            }
        }
    }

    /**
     * Clears everything tied to the old pair: numbers, decimals, trigger and stop keys, leverage,
     * one-shot defaults and chart lines, then resets the matching view parts. Keys such as
     * POST_ONLY and REDUCE_ONLY stay in orderParams.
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
        leverage = 0;
        leverageLoaded = false;
        defaultAmountApplied = false;
        defaultPriceApplied = false;
        openOrdersRequested = false;
        chartOrders.clear();
        triggerOptions.clear();
        triggerOptions.add("NONE");
        // Trigger options shrink to a single NONE entry, which is selected.
        view.setTriggerOptions(triggerOptions, 0);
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

    /**
     * Drops the subscription, stops refresh and restarts it unless paused.
     */
    private void restartUpdates() {
        releaseOrderSubscription();
        stopRefreshTimer();
        if (!paused) {
            startRefreshTimer();
        }
    }

    private void refreshSellList() {
        showSellList(-1);
    }

    /**
     * Resets the buy, sell and stop forms and the percent selection, then the option panels.
     */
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

	private double highValue = 0.0;
	/**
	 * Six-second countdown of startCountdown.
	 */
	private CountDownTimer refreshTimer2;
	/**
	 * Six-second countdown after an order detail; startOrderCountdown replaces any running one.
	 */
	private CountDownTimer orderCountdown;
	/**
	 * Read by the refresh timer: false makes the next tick do a full refresh and then set it true,
	 * so later ticks refresh quietly; resumeUpdates sets it false again.
	 */
	private boolean busy;

	private boolean hidden;

	/**
	 * Cleared when an order is reported filled or placed but not filled.
	 */
	private boolean hasPendingOrder;
	private double netValue = 0.0;

	private ArrayList openOrderList;

	private boolean autoTriggerSet;

	private String cancelledOrderId;
	private ChartIndicatorPresenter balanceRepo;
	private OrdersRepository.OrderBookListener orderBookCallback;

	/** Shows the chart's open orders for the latest candle. */
	private void showAllOpenOrders() {
		if(chartHistory != null && !chartHistory.isEmpty()) {
			showOpenOrders(chartHistory.size() - 1);
		}
	}

	/** Shows the closed orders up to the latest candle. */
	private void showAllClosedOrders() {
		if(chartHistory != null && !chartHistory.isEmpty()) {
			showClosedOrders(chartHistory.size() - 1);
		}
	}

	/**
	 * Lists the open orders of the chart; their price lines are drawn only while the latest candle
	 * is selected. An index at or past the end is ignored.
	 */
	private void showOpenOrders(int index) {
		if(chartOrders != null && chartHistory != null && chartHistory.size() > index) {
			view.showOpenOrders(chartOrders, index == chartHistory.size() - 1);
		}
	}

	/**
	 * Lists the loaded closed orders created up to the time of the candle at index, the newest
	 * selected. An index at or past the end is ignored.
	 */
	private void showClosedOrders(int index) {
		if(loadedOrders != null && chartHistory != null && chartHistory.size() > index) {
			ChartHistoryTickerItem ticker = (ChartHistoryTickerItem)chartHistory.get(index);
			// A candle without a time includes every loaded order.
			long until = ticker.getTime() != null ? ticker.getTime().getTime() : Long.MAX_VALUE;
			ArrayList list = new ArrayList();
			for(Object item : loadedOrders) {
				if(item instanceof OrderHistoryResponse && ((OrderHistoryResponse)item).getCreationTS() <= until) {
					list.add(item);
				}
			}
			// Selects the newest match, or -1 when none matched.
			view.setClosedOrders(list, list.size() - 1);
		}
	}

	/** Positions exist in every market but spot. */
	private boolean hasPositions() {
		return !marketType.equalsIgnoreCase("EXCHANGE");
	}

	/** Spot markets have no margin balance. */
	private boolean supportsMarginBalance(String type) {
		return type != null && !type.equalsIgnoreCase("EXCHANGE");
	}

	/**
	 * resetOrderOptions has already emptied orderParams; clearTakeProfitStopLoss still zeroes the
	 * TP/SL fields and their view inputs.
	 */
	private void resetOrderPanels() {
		resetOrderOptions();
		clearTakeProfitStopLoss();
	}

	/** Enables trading once a positive total meets a valid trigger. */
	private void maybeEnableTrigger() {
		if(isTriggerValid()) {
			view.enableTrading();
		}
	}

	/** Reloads the exchange info of the pair and refreshes the form with it. */
	private void loadMarketInfo(String symbol) {
		exchangeInfo = tradeService.getExchangeInfoForMarket(quoteCurrency, symbol, marketType);
		if(exchangeInfo != null) {
			view.showMarket(quoteCurrency, symbol, exchangeInfo);
		}
		updateTradeOptions();
	}

	/** Fetches the candles of the pair for the selected interval and draws them. */
	private void loadCandles() {
		view.showChartLoading();
		// intervalCode must already be set by onResume or setInterval.
		indicatorService.loadOrders(quoteCurrency, pair, intervalCode, marketType, new app.callback.ListErrorCallback() {
			@Override
			public void onError(ArrayList data, GenericError errorInfo) {
				if(getView(BuyPresenter.this) == null) {
					return;
				}
				getView(BuyPresenter.this).hideChartLoading();
				// Empty or null data shows the unavailable state and keeps the previous candles.
				if(data == null || data.isEmpty()) {
					getView(BuyPresenter.this).showChartUnavailable();
					return;
				}
				// Stored before onChartDataLoaded, which requests indicators on chartHistory.
				setCandles(BuyPresenter.this, data);
				onChartDataLoaded(data);
			}
		});
	}

	/** The visible part of an iceberg order goes into the order request. */
	private void setVisibleQuantityText(String text) {
		if(text != null) {
			orderParams.put("VISIBLE_QUANTITY", text);
		}
	}

	/** Clears the inputs, their errors and the totals shown by the view. */
	private void clearViewState() {
		view.clearInputErrors();
		view.clearTotals();
		view.resetOrderSummary();
	}

	private void showLatestVolume() {
		if(chartHistory != null && !chartHistory.isEmpty()) {
			showVolumeAt(chartHistory.size() - 1);
		}
	}

	/**
	 * The label is 'VOL:' followed by the candle's formatted volume; an index past the end does
	 * nothing.
	 */
	private void showVolumeAt(int index) {
		if(chartHistory != null && chartHistory.size() > index) {
			ChartHistoryTickerItem ticker = (ChartHistoryTickerItem)chartHistory.get(index);
			String volumeValue = MarketFormatUtils.formatFullAmount(ticker.getVolume());
			String text = "VOL:" + volumeValue;
			view.setVolumeText(text);
		}
	}

	/**
	 * Used for the depth tab: keeps or renews the subscription and marks the view busy.
	 */
	private void resetAndRefresh() {
		subscribeOrderBook();
		setBusy(true);
	}

	/**
	 * Candle and linear tabs drop the order-book subscription; the timer starts only if stopped,
	 * so switching between these tabs keeps its schedule.
	 */
	private void refreshAndStartPolling() {
		releaseOrderSubscription();
		setBusy(true);
		if(!isTimerRunning()) {
			startRefreshTimer();
		}
	}

	/**
	 * Estimated total: a balance picked per market, scaled by leverage when positive. Contract
	 * markets use availableBase with the pair in FUT_COIN_M, else availableQuote labelled BTC;
	 * others use the quote balance with an open order and the base balance without. Example: 200
	 * at 5x shows 1000.
	 */
	private void updateEstimatedTotal() {
		double balance;
		String currency;
		if(canSubmitOrder()) {
			if(marketType.equalsIgnoreCase("FUT_COIN_M")) {
				balance = availableBase;
				if(!(balance > 0.0D)) {
					balance = 0.0D;
				}
				currency = MarketFormatUtils.stripParenthetical(pair);
			} else {
				balance = availableQuote;
				currency = "BTC";
			}
		} else if(tradeService.isOrderOpen(quoteCurrency, pair, marketType)) {
			balance = availableQuote;
			if(!(balance > 0.0D)) {
				balance = 0.0D;
			}
			currency = MarketFormatUtils.stripParenthetical(quoteCurrency);
		} else {
			balance = availableBase;
			if(!(balance > 0.0D)) {
				balance = 0.0D;
			}
			currency = MarketFormatUtils.stripParenthetical(pair);
		}

		// A positive leveraged balance also enables trading on futures.
		if(amountValue > 0.0D) {
			balance *= amountValue;
			if(balance > 0.0D) {
				maybeEnableTrigger();
			}
		}

		view.setEstimatedTotal(balance, currency);
		view.refreshTotalDisplay();
	}

	private void refreshFormFields() {
		view.resetFormFields();
		view.refreshBalanceDisplay();
	}

	private void showNotLoggedIn() {
		String message = this.context.getString(R.string.broker_user_not_logged_message);
		view.showMessage(message);
	}

	// Shows or hides the order form sections that apply to the given order type.
	private void applyOrderType(String type) {
		// hasLimitFields records whether price or post-only fields appear; it decides the options
		// row when reduce-only is visible.
		boolean hasLimitFields = false;
		view.setOrderFieldsEnabled(false);
		boolean futures = isFuturesType(marketType);
		boolean showOptions = true;
		// The price field shows only on futures with Limit, STOP_LOSS_LIMIT, TAKE_PROFIT_LIMIT or
		// CondLimit.
		if(!futures) {
			view.hidePriceField();
		} else if(!type.equalsIgnoreCase("Limit") && !type.equalsIgnoreCase("STOP_LOSS_LIMIT")
				&& !type.equalsIgnoreCase("TAKE_PROFIT_LIMIT") && !type.equalsIgnoreCase("CondLimit")) {
			view.hidePriceField();
		} else {
			view.showPriceField();
			hasLimitFields = true;
		}

		if(isFuturesType(marketType)) {
			// Exchange info can turn the limit options off for a futures pair.
			if(exchangeInfo != null && exchangeInfo.isLimitOptionsDisabled()) {
				view.hideLimitOptions();
			} else if(type.equalsIgnoreCase("Limit")) {
				view.showLimitOptions();
			} else {
				view.hideLimitOptions();
			}
		} else {
			view.hideLimitOptions();
		}

		view.updateTypeSelector();
		view.updateAmountSection();
		view.updateTotalSection();
		if(isFuturesType(marketType)) {
			if(!type.equalsIgnoreCase("Limit") && !type.equalsIgnoreCase("STOP_LOSS_LIMIT")
					&& !type.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
				view.hidePostOnlyOption();
			} else {
				view.showPostOnlyOption();
				hasLimitFields = true;
			}
		} else {
			view.hidePostOnlyOption();
		}

		if(isFuturesType(marketType)) {
			// Futures show reduce-only only for inverse or linear pairs, and then the options row
			// follows hasLimitFields; otherwise the row stays shown. Spot always shows
			// reduce-only, and since hasLimitFields stays false there, the options row is always
			// hidden on spot.
			if(exchangeInfo == null || !exchangeInfo.isInverse() && !exchangeInfo.isLinear()) {
				view.hideReduceOnlyOption();
			} else {
				view.showReduceOnlyOption();
				showOptions = hasLimitFields;
			}
		} else {
			view.showReduceOnlyOption();
			showOptions = hasLimitFields;
		}

		view.hideStopFields();
		if(showOptions) {
			view.showOptionsRow();
		} else {
			view.hideOptionsRow();
		}

		// The stop hint appears only for futures stop, take-profit and trailing types.
		if(isFuturesType(marketType) && (type.equalsIgnoreCase("StopLoss") || type.equalsIgnoreCase("TakeProfit")
				|| type.equalsIgnoreCase("STOP_LOSS_LIMIT") || type.equalsIgnoreCase("TAKE_PROFIT_LIMIT")
				|| type.equalsIgnoreCase("TrailingStop"))) {
			view.showStopHint();
		} else {
			view.hideStopHint();
		}
	}

	private void showCancelFailedMessage() {
		String message = context.getString(R.string.order_could_not_cancel_error);
		view.showToast(message);
	}

	private void refreshOrderData() {
		releaseOrderSubscription();
		setBusy(true);
	}

	/**
	 * Only logs the message as a screen name through the activity; no toast is shown.
	 */
	private void displayToast(String message) {
		if(activity != null) {
			activity.logScreen(message);
		}

	}

	private void refreshOrderDataQuietly() {
		releaseOrderSubscription();
		setBusy(false);
	}

	/**
	 * Runs the held step action every 75 ms on the main looper, starting at once, about 13 steps
	 * per second of holding. A previous timer is cancelled first, and none starts while destroyed.
	 */
	private void startPolling() {
		if(destroyed) {
			return;
		}

		cancelPolling();
		this.pollTimer = new Timer();
		this.pollTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				if(getPollTimer(BuyPresenter.this) != null) {
					(new Handler(Looper.getMainLooper())).post(new Runnable() {
						@Override
						public void run() {
							BuyPresenter pres = BuyPresenter.this;
							attachTradeListener(pres, getTradeListener(pres));
						}
					});
				}

			}
		}, 0L, 75L);
	}

	private void updateSummaryView() {
		view.dismissLoading();
	}

	/**
	 * Drives a six-second progress bar with 10 ms ticks. onTick receives the time left, so
	 * progress = (6000 − left) × 10000 / 6000, and 1500 ms left gives 7500 out of 10000.
	 */
	private void startCountdown() {
		cancelCountdown();
		this.refreshTimer2 = new CountDownTimer(6000L, 10L) {
			@Override
			public void onFinish() {
				getView(BuyPresenter.this).onCountdownFinished();
			}

			@Override
			public void onTick(long elapsed) {
				int progress = (int)((double) ((6000L - elapsed) * 10000.0F / 6000.0F));
				getView(BuyPresenter.this).setCountdownProgress(progress);
			}
		};
		this.refreshTimer2.start();
	}

	/**
	 * Turns a percent of availableQuote into a total: 25 % of 400 gives 100. applyOrderPrice then
	 * derives the amount from that total when a price is set; flag decides whether the slider
	 * follows.
	 */
	private void setAmountByPercent(double percent, boolean flag) {
		double amount = availableQuote * percent / 100.0D;
		applyOrderPrice(amount, true, flag);
	}

	// Fills the four percent shortcut lists with "+" or "-" steps depending on the order type.
	private void applyPercentOptions(String percent) {
		// A null argument hides the selector; the argument is only tested for null, and the signs
		// follow orderType.
		if(percent != null) {
			boolean showOptions = true;
			boolean amountPlus;
			boolean historyPlus;
			boolean distancePlus;
			boolean feePlus;
			// Signs per type: StopLoss and STOP_LOSS_LIMIT make all four lists '+', CondLimit only
			// the first, OCO the last three, and the other limit and take-profit types all '-'.
			// Market, TrailingStop and unknown types hide the selector.
			if(orderType.equalsIgnoreCase("Limit")) {
				amountPlus = false;
				historyPlus = false;
				distancePlus = false;
				feePlus = false;
			} else if(orderType.equalsIgnoreCase("Market")) {
				showOptions = false;
				amountPlus = false;
				historyPlus = false;
				distancePlus = false;
				feePlus = false;
			} else if(orderType.equalsIgnoreCase("StopLoss")) {
				amountPlus = true;
				historyPlus = true;
				distancePlus = true;
				feePlus = true;
			} else if(orderType.equalsIgnoreCase("TakeProfit") || orderType.equalsIgnoreCase("SETTLE-POSITION")) {
				amountPlus = false;
				historyPlus = false;
				distancePlus = false;
				feePlus = false;
			} else if(orderType.equalsIgnoreCase("CondLimit")) {
				amountPlus = true;
				historyPlus = false;
				distancePlus = false;
				feePlus = false;
			} else if(orderType.equalsIgnoreCase("CondMarket")) {
				amountPlus = false;
				historyPlus = false;
				distancePlus = false;
				feePlus = false;
			} else if(orderType.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
				amountPlus = true;
				historyPlus = true;
				distancePlus = true;
				feePlus = true;
			} else if(orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
				amountPlus = false;
				historyPlus = false;
				distancePlus = false;
				feePlus = false;
			} else if(!orderType.equalsIgnoreCase("TrailingStop") && orderType.equalsIgnoreCase("OCO")) {
				amountPlus = false;
				historyPlus = true;
				distancePlus = true;
				feePlus = true;
			} else {
				showOptions = false;
				amountPlus = false;
				historyPlus = false;
				distancePlus = false;
				feePlus = false;
			}

			if(showOptions) {
				String sign;
				if(amountPlus) {
					sign = "+";
				} else {
					sign = "-";
				}

				// Each list gets five steps, so StopLoss gives +1%, +2%, +3%, +5%, +10%.
				amountItems.clear();
				amountItems.add(sign + "1%");
				amountItems.add(sign + "2%");
				amountItems.add(sign + "3%");
				amountItems.add(sign + "5%");
				amountItems.add(sign + "10%");
				String amountSign;
				if(historyPlus) {
					amountSign = "+";
				} else {
					amountSign = "-";
				}

				historyItems.clear();
				historyItems.add(amountSign + "1%");
				historyItems.add(amountSign + "2%");
				historyItems.add(amountSign + "3%");
				historyItems.add(amountSign + "5%");
				historyItems.add(amountSign + "10%");
				String distanceSign;
				if(distancePlus) {
					distanceSign = "+";
				} else {
					distanceSign = "-";
				}

				distanceOptions.clear();
				distanceOptions.add(distanceSign + "1%");
				distanceOptions.add(distanceSign + "2%");
				distanceOptions.add(distanceSign + "3%");
				distanceOptions.add(distanceSign + "5%");
				distanceOptions.add(distanceSign + "10%");
				String feeSign = "-";
				if(feePlus) {
					feeSign = "+";
				}

				feeItems.clear();
				feeItems.add(feeSign + "1%");
				feeItems.add(feeSign + "2%");
				feeItems.add(feeSign + "3%");
				feeItems.add(feeSign + "5%");
				feeItems.add(feeSign + "10%");
				view.setOptionLists(amountItems, historyItems, distanceOptions, feeItems);
				view.refreshPercentItems();
				view.showPercentOptions();
				view.showPercentSelector();
				view.clearPercentSelection();
			} else {
				view.hidePercentSelector();
				view.hideFeeOptions();
				view.clearPercentItems();
				view.showNoPercentOptions();
			}
		} else {
			view.hidePercentSelector();
			view.hideFeeOptions();
			view.clearPercentItems();
			view.showNoPercentOptions();
		}

	}

	/**
	 * Same six-second progress formula as startCountdown; when it ends the view's order list is
	 * refreshed. Any pending debounce timer is cancelled first.
	 */
	private void startOrderCountdown() {
		cancelDebounceTimer();
		// Any countdown already stored in orderCountdown is cancelled first, so two never run at
		// once.
		if(orderCountdown != null) {
			orderCountdown.cancel();
		}
		this.orderCountdown = new CountDownTimer(6000L, 10L) {
			@Override
			public void onFinish() {
				getView(BuyPresenter.this).onOrderCountdownFinished();
				getView(BuyPresenter.this).refreshOrderList();
			}

			@Override
			public void onTick(long elapsed) {
				int progress = (int)((double) ((6000L - elapsed) * 10000.0F / 6000.0F));
				getView(BuyPresenter.this).setOrderCountdownProgress(progress);
			}
		};
		this.orderCountdown.start();
	}

	private void notifyViewAttached() {
		if (this.view != null) {
			this.view.notifyAttached();
		}
	}

	/**
	 * Restarts the 3000 ms refresh: stops any running timer, loads both tickers once when settings
	 * are ready, then ticks immediately and every three seconds. Each tick reloads the ticker
	 * while settings are not ready and, on the candle tab, refreshes orders on the main looper.
	 */
	private void startRefreshTimer() {
		if(destroyed) {
			return;
		}

		stopRefreshTimer();
		if(settings.isReady()) {
			loadTicker();
			fetchTicker();
		}

		this.refreshTimer = new Timer();
		this.refreshTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				if(getRefreshTimer(BuyPresenter.this) != null) {
					if(!getSettingsRepository(BuyPresenter.this).isReady()) {
						reloadTicker(BuyPresenter.this);
					}

					// Orders refresh on the candle tab, or on any tab when chartOrders is null.
					if(chartType.equalsIgnoreCase("candle_stick") || getOpenOrderList(BuyPresenter.this) == null) {
						// Posted to the main looper, so busy and the view are only touched on the
						// main thread.
						(new Handler(Looper.getMainLooper())).post(new Runnable() {
							@Override
							public void run() {
								BuyPresenter pres = BuyPresenter.this;
								reloadOrders(pres, busy);
								if(!busy) {
									setBusyState(BuyPresenter.this, true);
								}
							}
						});
					}

				}
			}
		}, 0L, 3000L);
	}

	/**
	 * Shows a signed pending total only with an active session.
	 */
	private void showPendingNotice() {
		if(this.settings.hasActiveSession()) {
			AmountSummary pending = this.settings.getAmountSummary();
			if(pending != null) {
				view.setAvailableBalanceText(pending.formatSignedTotal());
			}
		}

	}

	/**
	 * Second ticker path, for order pricing: stores last in lastPrice and bestAsk, the ask in
	 * basePrice, mark and index, and offers last to the default-price logic. Errors and NaN values
	 * drop the tick; a null ticker shows zeros.
	 */
	private void fetchTicker() {
		tradeService.loadTickerForOrder(quoteCurrency, pair, marketType, new TickerCallback() {
			@Override
			public void onResult(TickerResponse ticker, GenericError error) {
				if(getView(BuyPresenter.this) != null) {
					if(error != null) {
						return;
					}
					double index;
					double mark;
					double ask;
					double last;
					double bid;
					if(error == null && ticker != null) {
						bid = ticker.getBid();
						ask = ticker.getAsk();
						last = ticker.getLast();
						mark = ticker.getMark();
						index = ticker.getIndex();
						if(Double.isNaN(bid) && !Double.isInfinite(bid)) {
							return;
						}
						if(Double.isNaN(ask) && !Double.isInfinite(ask)) {
							return;
						}
						if(Double.isNaN(last) && !Double.isInfinite(last)) {
							return;
						}
						if(Double.isNaN(mark) && !Double.isInfinite(mark)) {
							return;
						}
						if(Double.isNaN(index) && !Double.isInfinite(index)) {
							return;
						}
						setNetValue(BuyPresenter.this, last);
						setSpread(BuyPresenter.this, ask);
						setBestBid(BuyPresenter.this, last);
						setVolumeValue(BuyPresenter.this, mark);
						setHighValue(BuyPresenter.this, index);
						BuyPresenter pres = BuyPresenter.this;
						// basePrice, just set to the ask, is passed as the ask.
						applyTicker(pres, last, getFormattedPrice(BuyPresenter.this), bid);
					} else {
						last = 0.0D;
						bid = 0.0D;
						ask = 0.0D;
						mark = 0.0D;
						index = 0.0D;
					}

					boolean margin = isBestBidOffer();
					// Market and best-bid-offer orders take the ask as price, cut to eight
					// decimals, so 27123.456789012 becomes 27123.45678901.
					if(orderType.equalsIgnoreCase("Market") || margin) {
						BigDecimal price = (new BigDecimal(getFormattedPrice(BuyPresenter.this))).setScale(10, RoundingMode.HALF_DOWN);
						String amount = percentFormat.format(price);
						setTotal(BuyPresenter.this, Double.valueOf(amount));
						getView(BuyPresenter.this).setPositionSize(getPositionSize(BuyPresenter.this));
						setPriceText(amount);
					}

					showTickerValues(last, bid, ask, mark, index);
					// Once an order flow has finished, the first ticker after it stops the refresh
					// timer.
					if(isOrderPlaced(BuyPresenter.this)) {
						stopRefreshTimer();
					}

				}
			}
		});
	}

	/**
	 * Resets the form for a fresh load: empties pair, clears isLoading, fills selectors, and on
	 * futures writes and selects the saved trigger type. It ends by applying the order type and
	 * showing TP/SL values on FUTURES or the spot layout otherwise.
	 */
	private void loadOrderForm() {
		hasAccount = settings.isLoggedIn();
		pair = "";
		isLoading = false;
		view.setMarketTypes(percentOptions);
		view.setClosedOrders(positionTabs, 0);
		view.clearOrderInputs();
		view.setLeverageOptions(leverageOptions, 0);

		int selectedIndex;
		if(isFuturesType(marketType)) {
			String trigger = settings.getTriggerType();
			orderParams.put("TRIGGER_TYPE", trigger);
			String[] triggerOptions = OrderTypeList.TRIGGER_PRICE_TYPES;
			int optionCount = triggerOptions.length;
			selectedIndex = 0;

			// Index of the saved trigger in TRIGGER_PRICE_TYPES, matched ignoring case.
			for(int position = 0; position < optionCount; ++position) {
				String option = triggerOptions[position];
				if(option.equalsIgnoreCase(trigger)) {
					break;
				}

				++selectedIndex;
			}

			// fall back to the first option when the saved trigger type is not in the list
			if(selectedIndex >= OrderTypeList.TRIGGER_PRICE_TYPES.length) {
				selectedIndex = 0;
			}

			view.setMarkItemsSelection(markItems, selectedIndex);
		}

		view.hideStopFields();
		view.showLeverageSelector();
		view.resetOrderSummary();
		if(isFuturesType(marketType)) {
			view.showTriggerOptions();
		} else {
			view.hideTriggerOptions();
		}

		view.setOrderParams(orderParams);
		applyOrderType(orderType);
		view.refreshPriceSection();
		view.showOrderTabs();
		if(marketType.equalsIgnoreCase("FUTURES")) {
			view.setPositionValues(takeProfitPrice, feeRate);
		} else {
			view.showSpotMode();
		}
	}

	private void cancelPolling() {
		if(pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}

	}

	private void cancelCountdown() {
		if(refreshTimer2 != null) {
			refreshTimer2.cancel();
			refreshTimer2 = null;
		}

	}

	public void shareLink() {
		String link = settings.getShareLink();
		Navigator.openUrl(activity, link);
	}

	public void clearOrderFields() {
		view.resetInputs();
	}

	public void resetOrderView() {
		// Switches to the open-orders tab and refreshes the list.
		showOpenOrders();
		view.refreshOrderList();
	}

	/**
	 * Stores a trigger price: parse (bad text gives 0), snap down to the pair's whole-number step,
	 * format to the pair's decimals, apply roundLastDigitUp, show it and write TRIGGER_PRICE.
	 * Example: step 5 turns 12347 into 12345.
	 */
	public void setTriggerPrice(String price) {
		if(price != null) {
			double priceValue = 0.0D;
			try {
				priceValue = Double.parseDouble(price);
			} catch (NumberFormatException ignored) {
			}

			askPrice = priceValue;

			try {
				// The step is an int, so only steps of 1 or more snap; a 0 step skips snapping.
				int minTick = tradeService.getMinOrderSize(quoteCurrency, pair, priceValue);
				if(minTick > 0) {
					BigDecimal minTickSize = new BigDecimal(minTick);
					BigDecimal roundedTick = minTickSize.setScale(10, RoundingMode.HALF_DOWN);
					BigDecimal priceDecimal = new BigDecimal(askPrice);
					BigDecimal roundedPrice = priceDecimal.setScale(10, RoundingMode.HALF_DOWN);
					BigDecimal adjustedPrice = roundedPrice.divideToIntegralValue(roundedTick);
					adjustedPrice = adjustedPrice.multiply(roundedTick);
					askPrice = adjustedPrice.doubleValue();
				}

				int scale = tradeService.calculateLastPrice(quoteCurrency, pair, askPrice, marketType);
				String formattedValue = MarketFormatUtils.formatAmountDecimals(askPrice, scale);
				askPrice = Double.valueOf(formattedValue);
				int orderCount = tradeService.getOrderCount(quoteCurrency, pair);
				askPrice = MarketFormatUtils.roundLastDigitUp(askPrice, orderCount, scale);
				view.setTriggerPriceValue(askPrice);
			} catch (Exception exception) {
				exception.printStackTrace();
			}

			BigDecimal finalPrice = (new BigDecimal(askPrice)).setScale(10, RoundingMode.HALF_DOWN);
			String priceString = amountFormat2.format(finalPrice);
			orderParams.put("TRIGGER_PRICE", priceString);
		}

	}

	public void clearSession() {
		settings.disposeResources();
		tradeService.dispose();
	}

	public void openOrderSummary() {
		view.openOrderBook();
	}

	/**
	 * When startRefresh had stopped the timer it is stopped again; then the subscription is
	 * dropped and the view marked busy.
	 */
	public void refreshAfterChange() {
		if(hasLeverage) {
			stopRefreshTimer();
		}

		releaseOrderSubscription();
		setBusy(true);
	}

	/**
	 * Always recomputes the percent slider.
	 */
	public void setOrderAmount(double amount, boolean flag) {
		applyOrderAmount(amount, flag, true);
	}

	public void showLoading() {
		view.showRefreshing();
	}

	public void setPostOnly(boolean enabled) {
		if(enabled) {
			orderParams.put("POST_ONLY", "true");
			view.setPostOnlyOn();
		} else {
			orderParams.put("POST_ONLY", "false");
			view.setPostOnlyOff();
		}

	}

	/**
	 * Central quantity setter: format to the pair's amount decimals, looked up at bestAsk, snap
	 * down to the futures step, then store and show. With flag set the total becomes price ×
	 * amount; futures also show the cost and, with percentFlag, its share of the balance.
	 */
	public void applyOrderAmount(double amount, boolean flag, boolean percentFlag) {
		double stopPrice = Double.valueOf(MarketFormatUtils.formatAmountDecimals(amount, tradeService.getAmountDecimals(quoteCurrency, pair, bestAsk, marketType)));
		if(isFuturesType(marketType)) {
			double tickSize = tradeService.parseMarketPrice(quoteCurrency, pair, marketType);
			if(tickSize > 0.0D) {
				BigDecimal tickDecimal = (new BigDecimal(tickSize)).setScale(10, RoundingMode.HALF_DOWN);
				BigDecimal amountDecimal = (new BigDecimal(stopPrice)).setScale(10, RoundingMode.HALF_DOWN);
				// A step of 0.001 turns 0.12345 into 0.123.
				amountDecimal = amountDecimal.divideToIntegralValue(tickDecimal).multiply(tickDecimal);
				stopPrice = amountDecimal.doubleValue();
			}
		}

		heldAmount = stopPrice;
		view.setAmountValue(stopPrice);
		if(flag) {
			double conditionalVal = calculateValue(conditionalPrice, heldAmount);
			// calculatePercent is false so applyOrderPrice does not recompute the amount and loop
			// back here.
			setStopPriceValue(conditionalVal, false);
		}

		if(isFuturesType(marketType)) {
			stopPrice = calculateStopPrice(heldAmount, conditionalPrice, amountValue);
			String unit = quoteCurrency;
			// Linear and inverse pairs show the cost in the settle currency.
			if(exchangeInfo != null && (exchangeInfo.isLinear() || exchangeInfo.isInverse())) {
				unit = exchangeInfo.getSettleCurrency();
			}

			view.setAmountWithUnit(stopPrice, unit);
			if(percentFlag) {
				float percent = 0.0F;
				double available = availableQuote;
				if(tradeService.isOrderOpen(quoteCurrency, pair, marketType)) {
					available = availableBase;
				}

				// A cost of 50 on a balance of 200 sets the slider to 25 %.
				if(available > 0.0D) {
					percent = (float)(stopPrice / available * 100.0D);
				}

				isEnabledB = false;
				view.setPercentSlider(percent);
				isEnabledB = true;
			}
		}

	}

	/**
	 * Asks for an isolated margin account for the current quote and pair.
	 */
	public void refreshQuote() {
		createIsolatedAccount(quoteCurrency, pair);
	}

	/**
	 * The flag and the view change first, then the repository stores the change.
	 */
	public void toggleFavorite() {
		if(exchangeInfo != null) {
			boolean favorite = !exchangeInfo.isFavorite();
			exchangeInfo.setFavorite(favorite);
			view.setFavoriteState(favorite);
			if(favorite) {
				(exchangeRepository).addFavorite(exchangeInfo, marketType);
			} else {
				(exchangeRepository).removeExchangeFavorite(exchangeInfo, marketType);
			}
		}

	}

	public void openPriceAlerts() {
		if(settings.isSignedIn()) {
			if(settings.canUsePriceAlerts()) {
				Navigator.openPriceAlerts(activity);
			} else {
				String message = context.getString(R.string.price_alerts_not_available_error_text);
				view.showToast(message);
			}
		} else {
			String message = context.getString(R.string.price_alerts_user_not_logged_message);
			view.showToast(message);
		}

		// Logged whatever the outcome.
		AnalyticsEvents.logSimpleEvent(context, "price_alerts_icon");
	}

	/**
	 * Amount typed by the user: clears confirming so later price edits keep the amount and
	 * recompute the total. Unparsable, NaN or infinite text calls clearTpPrice instead.
	 */
	public void setAmountFromText(String amount) {
		if(amount != null) {
			try {
				double parsed = Double.parseDouble(amount);
				if(!Double.isNaN(parsed) && !Double.isInfinite(parsed)) {
					confirming = false;
					setOrderAmount(parsed, true);
				} else {
					clearTpPrice();
				}
			} catch (NumberFormatException exception) {
				clearTpPrice();
			}

		}
	}

	public void openFavoriteMenu() {
		AnalyticsEvents.logSimpleEvent(context, "favorite_menu_item_clicked");
		Navigator.openFavorites(activity, 2001);
	}


    private static int defaultLimit = 20;
    private ArrayList indicatorItems;
    /**
     * Visible iceberg quantity stepped by decreaseVisibleQuantity.
     */
    private double visibleQuantity = 0.0;
    /**
     * Stepped by decreaseStopTrigger and sent through setTriggerPrice.
     */
    private double stopTriggerPrice = 0.0;
    private boolean priceEdited = false;
    private boolean amountEdited = false;
    private boolean loadRequested = false;
    /**
     * Quote saved by setQuoteCurrency; step lookups and value conversions pass it to tradeService.
     */
    private String exchangeName = "USD";
    /**
     * Last slider percent picked by applyTrailingPercent; applyQuantity reapplies it while the
     * total is still 0.
     */
    private int orderCount;
    private String subAccountType;
    private int activeTabIndex;
    private boolean indicatorsApplied;
    private String mainIndicator;
    private String lowerIndicator;
    private String secondaryIndicator;
    private boolean isFuturesEnabled;
    private ChartIndicatorPresenter indicatorPresenter;
    private OrdersInteractor2 leverageInteractor;
    /**
     * Interval code set by onResume and setInterval; loadCandles sends it.
     */
    private String intervalCode;
    private ArrayList leverageItems;

    /**
     * Starts loading only while isLoading is false.
     */
    public void ensureLoaded() {
        if (!isLoading) {
            this.startLoading(true);
        }
    }

    /**
     * Replaces the leverage labels with accountApi's list, shows them with the current leverage as
     * two-decimal text, and selects the matching entry.
     */
    public void refreshLeverageOptions() {
        ArrayList leverageValues = accountApi.getLeverageOptions(this.exchangeName, this.pair);
        String amountStr = this.priceFormat.format(new BigDecimal(this.amountValue).setScale(2, RoundingMode.HALF_DOWN));
        this.leverageOptions2.clear();
        this.leverageOptions2.addAll(leverageValues);
        this.view.showLeverageOptions(this.leverageOptions2, amountStr);
        selectLeverageOption(this.amountValue);
    }

    public void resetForm() {
        cancelDebounceTimer();
        this.view.onBack();
    }

    public void clearAndRefresh() {
        cancelDebounceTimer();
        this.view.navigateBack();
    }

    /**
     * Checks the fields each type needs and stops at the first zero with a toast: TrailingStop
     * needs amount and offset, stop-limit types stop, price and amount, StopLoss and TakeProfit
     * stop and amount, CondLimit price, trigger and amount, CondMarket trigger and amount. Others
     * need amount and, except Market, a price.
     */
    public void validateOrder() {
        if (settings.isTradingBlocked()) {
            view.showTradingDisabled();
            return;
        }

        double validationValue;
        orderType.equalsIgnoreCase("TrailingStop");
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
            validationValue = conditionalPrice;
            // This test is case-sensitive, so only 'Market' and 'TrailingStop' spelled exactly
            // skip the price check.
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

        // With confirmations on, placement waits for the user's answer.
        if (settings.isConfirmationRequired()) {
            this.showConfirmation();
        } else {
            this.placeBuyOrder();
        }

    }

    /**
     * Switches the quote: saves it in exchangeName, clears the form and market state, stops
     * refresh, then empties pair and exchangeInfo so selectPairAndMarket treats any pair as new.
     * quoteCurrency itself is not changed here.
     */
    public void setQuoteCurrency(String quoteCurrency) {
        exchangeName = quoteCurrency;
        settings.saveExchange(exchangeName);
        clearOrderFields();

        resetMarketState();
        stopRefreshTimer();
        refreshMarketPrice();

        pair = "";
        exchangeInfo = null;
        updateAmountUnit();
    }

    /**
     * Error text priority: offline first, then invalid API keys, then the server message, then a
     * generic message.
     */
    public void createIsolatedAccount(String symbol, String marketType) {
        this.view.showIsolatedProgress();
        this.tradeService.createMarginAccount(symbol, marketType, new SimpleErrorCallback() {
            @Override
            public void onResult(GenericError genericError) {
                if (BuyPresenter.getView(BuyPresenter.this) != null && !BuyPresenter.this.destroyed) {
                    BuyPresenter.getView(BuyPresenter.this).hideIsolatedProgress();
                    if (genericError != null) {
                        String errorMessage;
                        if (!ConnectivityMonitor.getOrCreateInstance(BuyPresenter.this.context).isNetworkAvailable()) {
                            errorMessage = BuyPresenter.this.context.getString(R.string.connection_error);
                        } else if (!BuyPresenter.getSettingsRepository(BuyPresenter.this).isApiKeyValid()) {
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
        this.updateAccountLabel();
        this.updateSummaryView();
        this.refreshFormFields();
    }


    /**
     * Out-of-range positions are ignored; only the leverage text changes, not amountValue.
     */
    public void selectLeverage(int position) {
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
     * refresh timer if it is running, remembering that for onResume, and sets the busy state.
     */
    public void startRefresh() {
        this.destroyed = true;
        this.releaseOrderSubscription();
        if (settings.isBalanceRefreshNeeded()) {
            this.view.refreshBalanceDisplay();
        }

        // A second call while already stopped (hidden, then paused) keeps the flag set.
        this.hasLeverage = this.hasLeverage || isTimerRunning();
        if (this.hasLeverage) {
            this.stopRefreshTimer();
        }

        // The view stays busy while paused.
        this.setBusy(true);
    }

    /**
     * This is the counterpart of startRefresh. It reloads settings, market data, chart and orders,
     * and restarts the timer when startRefresh stopped it.
     */
    public void onResume() {
        this.destroyed = false;
        // Settings are re-read first, since they may have changed while away.
        this.autoRefresh = settings.isAutoRefreshEnabled();
        // This index must lie inside ChartIntervalList.INTERVAL_CODES, or the next line throws.
        int index = this.intervalIndex = settings.getIntervalIndex();
        this.intervalCode = ChartIntervalList.INTERVAL_CODES[index];
        // The price loads before market info and candles.
        refreshMarketPrice();
        if (pair != null && !pair.isEmpty()) {
            loadMarketInfo(pair);
        }
        // Candles load only on the candle tab with charts enabled; otherwise the chart data is
        // cleared.
        if (settings.isChartEnabled() && chartType.equalsIgnoreCase("candle_stick")) {
            loadCandles();
        } else {
            view.setCandleData(null);
        }
        applyOrderType(orderType);
        updateEstimatedTotal();
        if (pair != null && !pair.isEmpty()) {
            if (chartType.equalsIgnoreCase("depth")) {
                subscribeOrderBook();
            }
            if (isFuturesType(marketType)) {
                loadLeverage();
            }
            // Clears the busy state set by startRefresh.
            onPostRefresh();
        }
        // Only restarts refresh that startRefresh stopped.
        if (hasLeverage) {
            startRefreshTimer();
        }
        view.refreshHeader();
        accountId = settings.getAccountId();
        // Read before the tab check: the orders tab always reloads history, other tabs reload only
        // when a refresh is pending and then clear the flag.
        boolean ordersRefreshPending = settings.isOrdersRefreshPending();
        // The positions tab is only available for markets that support positions
        if (chartType.equalsIgnoreCase("positions") && !MarketFormatUtils.isFutures(marketType)) {
            chartType = "orders";
            activeSubTab = "open_orders";
            settings.saveMainTab("orders");
            settings.saveSubTab(activeSubTab);
        }
        if (chartType.equalsIgnoreCase("orders")) {
            loadOrderHistory(true);
        } else if (ordersRefreshPending) {
            loadOrderHistory(true);
            settings.setOrdersRefreshPending(false);
        }
        updateTradeOptions();
        updateFavoriteState();
    }

    /**
     * While 'true', each ticker result sets the price to the ask and the confirmation uses the
     * market text.
     */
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

    /**
     * Coin-margined markets pass an empty quote asset, others a fixed quote asset string.
     */
    public void openFunding() {
        String asset = tradeService.getTransferAsset("BTC", marketType);
        String quoteAsset = marketType.equalsIgnoreCase("FUT_COIN_M") ? "" : "USDT";
        Navigator.openTransfer(activity, asset, quoteAsset, marketType);
    }

    /**
     * Steps the limit price down by the pair's price step, not below 0: 100.5 with step 0.5 gives
     * 100. setPriceText then snaps it and recomputes the totals.
     */
    public void decreasePrice() {
        double step = this.tradeService.getPriceStep(this.exchangeName, this.pair, this.marketType);
        double updatedPrice = Math.max(0.0, this.conditionalPrice - step);
        this.conditionalPrice = updatedPrice;

        this.setPriceText(this.percentFormat.format(updatedPrice));
        this.view.refreshTotalView();
    }

    /**
     * Steps the stop price (bidPrice) down by the price step, not below 0, and passes it to
     * applyStopPrice.
     */
    public void decreaseStopLoss() {
        double step = this.tradeService.getPriceStep(this.exchangeName, this.pair, this.marketType);
        double updatedStopLoss = Math.max(0.0, this.bidPrice - step);
        this.bidPrice = updatedStopLoss;

        this.applyStopPrice(this.percentFormat.format(updatedStopLoss));
        this.view.refreshStopLossView();
    }

    /**
     * Steps the quantity down by the quantity step, not below 0; setAmountFromText re-snaps it and
     * recomputes the total.
     */
    public void decreaseQuantity() {
        double quantityStep = tradeService.getQuantityStep(exchangeName, pair, marketType);
        double updatedQuantity = Math.max(0.0, this.heldAmount - quantityStep);
        this.heldAmount = updatedQuantity;

        this.setAmountFromText(this.percentFormat.format(updatedQuantity));
        this.view.notifyOrderChanged();
    }

    /**
     * Uses the price step for the visible quantity, not below 0.
     */
    public void decreaseVisibleQuantity() {
        double step = this.tradeService.getPriceStep(this.exchangeName, this.pair, this.marketType);
        this.visibleQuantity = Math.max(0.0, this.visibleQuantity - step);

        this.setVisibleQuantityText(this.percentFormat.format(this.visibleQuantity));
        this.view.refreshVisibleQuantityView();
    }

    /**
     * Steps the trigger price (askPrice) down by the price step, not below 0.
     */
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

    /**
     * Steps stopTriggerPrice down and sends it as the trigger price.
     */
    public void decreaseStopTrigger() {
        double step = this.tradeService.getPriceStep(this.exchangeName, this.pair, this.marketType);
        this.stopTriggerPrice = Math.max(0.0, this.stopTriggerPrice - step);

        this.setTriggerPrice(this.percentFormat.format(this.stopTriggerPrice));
        this.view.showStopTriggerView();
    }

    /**
     * Raises the trailing offset by one price step; the request value is written with
     * amountFormat, so 1 becomes '1.00'.
     */
    public void increaseTrailingOffset() {
        double step = this.tradeService.getPriceStep(this.exchangeName, this.pair, this.marketType);
        this.trailingOffset = this.trailingOffset + step;

        this.view.setTrailingOffset(this.trailingOffset);
        String formattedAmount = this.amountFormat.format(new BigDecimal(this.trailingOffset).setScale(10, RoundingMode.HALF_DOWN));
        this.orderParams.put("TRAILING_OFFSET_PRICE", formattedAmount);
    }

    /**
     * Lowers it by one step, not below 0.
     */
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

    /**
     * The local context here is the order's trading market string, not the Android Context.
     * Success marks the order cancelled in settings, failure shows a toast, and broker trade
     * results are ignored.
     */
    public void cancelOrder(OrderDetailResponse orderDetail) {
        String context = orderDetail.getTradingMarket();
        String symbol = orderDetail.getMarket();
        String orderUuid = orderDetail.getOrderUuid();
        boolean isBuyOrder = orderDetail.isBuySide();

        this.tradeService.cancelOrderWithCallback(context, symbol, orderUuid, isBuyOrder, new TradeResultCallback() {
            @Override
            public void onError(GenericError genericError) {
                if (BuyPresenter.getView(BuyPresenter.this) != null && !BuyPresenter.this.destroyed) {
                    if (genericError == null) {
                        BuyPresenter.getSettingsRepository(BuyPresenter.this).markOrderCancelled(orderUuid);
                    } else {
                        BuyPresenter.reportCancelFailed(BuyPresenter.this);
                    }
                }
            }

            @Override
            public void onTradeResult(BrokerTradeResult result) {
            }
        });
    }

    /**
     * Sends the cancel and leaves the screen at once; the callback later checks the view and
     * destroyed.
     */
    public void cancelAndRefresh(OrderDetailResponse orderDetail) {
        this.cancelOrder(orderDetail);
        this.cancelDebounceTimer();
        this.view.onBack();
    }

    /**
     * Shows progress, sends the order and logs the analytics event before any result arrives.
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
     * Total from price and amount: price × amount, with the price first converted by tradeService
     * on contract markets. A price of 20 and amount 3 give 60.
     */
    public double calculateValue(double price, double amount) {
        return this.canSubmitOrder() && price > 0.0 ? this.tradeService.convertToQuote(price, this.exchangeName, this.pair) * amount : price * amount;
    }

    /**
     * Returns the second argument divided by the first; callers pass (price, total), so price 20
     * and total 60 give 3. Contract markets convert the first argument, and a zero first argument
     * returns 0.
     */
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
     * Quantity shown for a total: amount × the rate from chartRepository; contract markets that
     * quote quantity in quote units also divide by the converted price when it is positive.
     */
    public double calculateQuantity(double amount, double price) {
        double quantity = this.chartRepository.getExchangeRate(this.exchangeName, this.pair) * amount;

        if (canSubmitOrder()) {
            double convertedPrice = tradeService.convertToQuote(price, exchangeName, pair);
            boolean quoteQuantity = tradeService.usesQuoteQuantity(exchangeName, pair, marketType);

            if (convertedPrice > 0.0 && quoteQuantity) {
                quantity /= convertedPrice;
            }
        }

        return quantity;
    }

    /**
     * calculateProfit receives the amount before the price, plus basePrice and orderType.
     */
    public double calculateStopPrice(double price, double amount, double leverage) {
        return this.tradeService.calculateProfit(this.exchangeName, this.pair, this.marketType, this.basePrice, amount, price, leverage, this.orderType);
    }

    /**
     * Clears the view's busy state.
     */
    public void onPostRefresh() {
        setBusy(false);
    }

    /**
     * Loads leverage and margin mode. Long-side leverage wins when positive, so 10 with long 20
     * gives 20, and text '0' shows as cross. The margin label shows ISOLATED or CROSS in short
     * form and any other value as is. Errors and exceptions leave everything unchanged.
     */
    public void loadLeverage() {
        accountApi.getLeverage(exchangeName, pair, new LeverageCallback() {
            @Override
            public void onResult(LeverageItem item, GenericError error) {
                if (BuyPresenter.getView(BuyPresenter.this) != null && !BuyPresenter.this.destroyed && error == null && item != null) {
                    try {
                        double leverage = item.getLeverage();
                        String marginMode = item.getMarginType();
                        if (item.getLongLeverage() > 0.0) {
                            leverage = item.getLongLeverage();
                        }
                        BuyPresenter.setAmountValue(BuyPresenter.this, leverage);
                        BuyPresenter.setAmountText(BuyPresenter.this, String.valueOf(leverage));
                        BuyPresenter.setMarginMode(BuyPresenter.this, marginMode);
                        BuyPresenter.setLeverageLoaded(BuyPresenter.this, true);
                        String leverageText = BuyPresenter.this.priceFormat.format(new BigDecimal(leverage).setScale(2, RoundingMode.HALF_DOWN));
                        // A zero leverage is shown as cross margin
                        String leverageLabel = leverageText != null && leverageText.equalsIgnoreCase("0")
                                ? BuyPresenter.this.context.getString(R.string.cross_reduced_upper) : leverageText;
                        BuyPresenter.getView(BuyPresenter.this).showLeverage(leverageLabel);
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

    /**
     * An empty indicator clears the main indicators; otherwise they are requested and drawn, and
     * the view's count is stored.
     */
    public void setMainIndicator(String indicator) {
        mainIndicator = indicator;
        indicatorService.setSelectedMainIndicator(indicator);
        if (!mainIndicator.isEmpty()) {
            indicatorService.requestIndicators(mainIndicator, indicatorItems, true, new ListCallback() {
                @Override
                public void onSuccess(ArrayList list) {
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
        // The position must be a valid index into TimeInForceList.TIF_CODES. Only GTC shows the extra
        // options.
        String execution = TimeInForceList.TIF_CODES[position];
        if (execution.equalsIgnoreCase("GTC")) {
            view.showGtcOptions();
        } else {
            view.hideGtcOptions();
        }
        orderParams.put("ORDER_EXECUTION", execution);
    }

    /**
     * Order matters: setQuoteCurrency empties pair, so selectPairAndMarket loads the pair even
     * when it is unchanged; the pair is saved last. A null exchange does nothing.
     */
    public void selectExchangeAndPair(String exchange, String pairValue, String marketValue) {
        if (exchange != null) {
            setQuoteCurrency(exchange);
            selectPairAndMarket(pairValue, marketValue, true);
            settings.savePair(pairValue);
        }
    }

    /**
     * The argument is not read; it marks a pending load, clears isLoading and loads the ticker for
     * the current pair.
     */
    public void startLoading(boolean refresh) {
        view.showLoading();
        loadRequested = true;
        isLoading = false;
        loadTickerFor(pair);
    }

    public void setLowerIndicator(String indicator) {
        lowerIndicator = indicator;
        indicatorService.setSelectedSub2Indicator(indicator);
        updateIndicatorVisibility();
        if (!indicator.isEmpty()) {
            view.showLowerIndicators(indicatorItems, false);
            view.refreshLowerIndicators();
        }
    }

    /**
     * All or nothing: every item is validated before any is saved, so one bad value saves none and
     * shows a toast. A null list only marks indicators applied.
     */
    public void applyIndicators(ArrayList list) {
        if (list != null) {
            for (NewChartIndicatorItem item : (ArrayList<NewChartIndicatorItem>) list) {
                if (!isIndicatorValid(item)) {
                    view.showToast(context.getString(R.string.invalid_values));
                    return;
                }
            }
            for (NewChartIndicatorItem item : (ArrayList<NewChartIndicatorItem>) list) {
                indicatorService.saveIndicatorSettings(item);
            }
        }
        view.onIndicatorsApplied();
        indicatorsApplied = true;
    }

    public void setSecondaryIndicator(String indicator) {
        secondaryIndicator = indicator;
        indicatorService.setSelectedSub1Indicator(indicator);
        updateIndicatorVisibility();
        if (!secondaryIndicator.isEmpty()) {
            indicatorService.requestIndicators(secondaryIndicator, indicatorItems, false, new ListCallback() {
                @Override
                public void onSuccess(ArrayList list) {
                    BuyPresenter.getView(BuyPresenter.this).showSecondaryIndicators(BuyPresenter.getChartEntries(BuyPresenter.this), list, false);
                    int count = BuyPresenter.getView(BuyPresenter.this).getIndicatorCount();
                    BuyPresenter.setSecondaryIndicatorCount(BuyPresenter.this, count);
                    BuyPresenter.getView(BuyPresenter.this).refreshSecondaryIndicators();
                }
            });
        }
    }

    /**
     * A repeated position does nothing. The index must lie inside INTERVAL_CODES; caches are reset
     * so indicators recompute for the new candles.
     */
    public void setInterval(int position) {
        if (position != this.intervalIndex) {
            this.intervalIndex = position;
            this.intervalCode = ChartIntervalList.INTERVAL_CODES[position];
            this.settings.saveIntervalIndex(position);
            this.indicatorService.resetCacheKeys();
            this.updateChart();
            this.view.refreshChartInterval();
            updateTradeOptions();
        }
    }

    /**
     * Saves and shows a new tab pair; the redraw is posted to the main looper so it runs after the
     * current event. When chartType already matches, activeSubTab must not be null.
     */
    public void selectTab(String tabKey, String subTabKey) {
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

    private ArrayList tabItems;
    private ArrayList sideEffectOptions;
    private ArrayList positionOptions;
    private ArrayList intervalOptions;

    /**
     * Reselecting the current type only refreshes percent options and keeps orderParams; a new
     * type resets options, saves the type, configures the view and applies the form sections.
     * Out-of-range indexes are ignored.
     */
    public void selectOrderType(int index) {
        if (orderTypeCodes != null && orderTypeCodes.size() > index) {
            String type = (String) orderTypeCodes.get(index);
            if (type.equalsIgnoreCase(orderType)) {
                applyPercentOptions(orderType);
            } else {
                resetOrderOptions();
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
                    // Market fills the price with bestAsk, which fetchTicker sets to the last
                    // price, and setPriceText recomputes the totals.
                    view.hidePriceInput();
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
                    // Margin markets lock the total input for Market orders.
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
                    // Stop condition text: StopLoss uses '>=' and TakeProfit '<='.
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
                showOrderTypeMessage(orderType, "FUTURES");
                applyOrderType(orderType);
                view.onOrderTypeChanged();
            }
        }
    }

    public void setLeverage(String leverageOption) {
        applyLeverage(leverageOption);
    }

    /**
     * The index must lie inside OrderTypeList.EMPTY_LIST; a repeated value does nothing.
     */
    public void selectSideEffect(int index) {
        String value = OrderTypeList.EMPTY_LIST[index];
        if (value.equalsIgnoreCase(marginType)) {
        } else {
            settings.saveSideEffectType(value);
            marginType = value;
            orderParams.put("SIDE_EFFECT_TYPE", marginType);
        }
    }

    /**
     * Null or an unchanged mode just closes the dialog.
     */
    public void setMarginType(String type) {
        if (type != null && !type.equalsIgnoreCase(cancelOrderId)) {
            applyMarginType(type);
        } else {
            view.dismissMarginTypeDialog();
        }
    }

    /**
     * The index must lie inside TRIGGER_PRICE_TYPES; an unchanged value is not saved again.
     */
    public void selectTriggerType(int index) {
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
            public void onResult(GenericError error) {
                if (BuyPresenter.getView(BuyPresenter.this) != null && !BuyPresenter.this.loading) {
                    BuyPresenter.getView(BuyPresenter.this).hideLeverageProgress();
                    if (error != null) {
                        String errorMsg;
                        if (!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
                            errorMsg = context.getString(R.string.connection_error);
                        } else if (!getTradeService(BuyPresenter.this).hasValidApiKeys()) {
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
                        try {
                            setAmountValue(BuyPresenter.this, Double.valueOf(leverageValue));
                            setAmountText(BuyPresenter.this, leverageValue);
                        } catch (Exception ignored) {}
                        if (BuyPresenter.isFuturesTypeOf(BuyPresenter.this, BuyPresenter.getExchangeName(BuyPresenter.this))) {
                            BuyPresenter.refreshTriggerPrice(BuyPresenter.this);
                        }
                        String displayValue = leverageValue;
                        if (leverageValue != null && leverageValue.equalsIgnoreCase("0")) {
                            displayValue = context.getString(R.string.cross_reduced_upper);
                        }
                        getView(BuyPresenter.this).setLeverageText(displayValue);
                        String marginDisplay = getCancelOrderId(BuyPresenter.this).equalsIgnoreCase("ISOLATED")
                            ? context.getString(R.string.isolated_reduced_upper)
                            : getCancelOrderId(BuyPresenter.this).equalsIgnoreCase("CROSS")
                                ? context.getString(R.string.cross_reduced_upper)
                                : getCancelOrderId(BuyPresenter.this);
                        getView(BuyPresenter.this).setMarginModeInfo(marginDisplay, getQuoteAsset(BuyPresenter.this), getSymbol(BuyPresenter.this));
                        BuyPresenter.this.loadLeverage();
                    }
                }
            }
        });
    }

    public void openMarketInfo() {
        if (this.pair != null && !this.pair.isEmpty() && !isLoading) {
            Navigator.openJalneBex(this.activity, this.pair, this.quoteCurrency);
        } else {
            view.showChartUnavailable();
        }
    }

    public void addFilledTotal() {
        double balance = tradeService.parseBalance(quoteCurrency, pair, marketType);
        conditionalPrice += balance;
        setPriceText(percentFormat2.format(conditionalPrice));
        view.onPriceStepped();
    }

    public void showClosedOrders() {
        closedPositionsState = 1;
        selectTab("orders", "closed_orders");
    }

    public void applyMarginType(final String type) {
        view.showMarginTypeProgress();
        accountApi.setMarginMode(type, this.quoteCurrency, this.pair, new ErrorOnlyNotifier8() {
            @Override
            public void onResult(GenericError error) {
                if (BuyPresenter.getView(BuyPresenter.this) != null && !BuyPresenter.this.loading) {
                    BuyPresenter.getView(BuyPresenter.this).hideMarginTypeProgress();
                    if (error != null) {
                        String errorMsg;
                        if (!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
                            errorMsg = context.getString(R.string.connection_error);
                        } else if (!getTradeService(BuyPresenter.this).hasValidApiKeys()) {
                            errorMsg = context.getString(R.string.margin_type_api_keys_invalid_error);
                        } else {
                            errorMsg = error.getErrorMessage();
                            if (errorMsg == null || errorMsg.isEmpty()) {
                                errorMsg = context.getString(R.string.margin_type_update_error);
                            }
                        }
                        getView(BuyPresenter.this).showMarginTypeError(errorMsg);
                    } else {
                        setMarginMode(BuyPresenter.this, type);
                        String displayType = getCancelOrderId(BuyPresenter.this).equalsIgnoreCase("ISOLATED")
                            ? context.getString(R.string.isolated_reduced_upper)
                            : getCancelOrderId(BuyPresenter.this).equalsIgnoreCase("CROSS")
                                ? context.getString(R.string.cross_reduced_upper)
                                : getCancelOrderId(BuyPresenter.this);
                        getView(BuyPresenter.this).setMarginModeInfo(displayType, getQuoteAsset(BuyPresenter.this), getSymbol(BuyPresenter.this));
                        getView(BuyPresenter.this).dismissMarginTypeDialog();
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
        selectTab("orders", "open_orders");
    }

    public void applyPositionMode(final String mode) {
        view.showPositionModeProgress();
        accountApi.setHedgeMode(mode, new ErrorOnlyNotifier10() {
            @Override
            public void onResult(GenericError error) {
                if (BuyPresenter.getView(BuyPresenter.this) != null && !BuyPresenter.this.loading) {
                    BuyPresenter.getView(BuyPresenter.this).hidePositionModeProgress();
                    if (error != null) {
                        String errorMsg;
                        if (!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
                            errorMsg = context.getString(R.string.connection_error);
                        } else if (!getTradeService(BuyPresenter.this).hasValidApiKeys()) {
                            errorMsg = context.getString(R.string.position_mode_api_keys_invalid_error);
                        } else {
                            errorMsg = error.getErrorMessage();
                            if (errorMsg == null || errorMsg.isEmpty()) {
                                errorMsg = context.getString(R.string.position_mode_update_error);
                            }
                        }
                        getView(BuyPresenter.this).showPositionModeError(errorMsg);
                    } else {
                        setPositionModeOf(BuyPresenter.this, mode);
                        String modeDisplay = getCancelSymbol(BuyPresenter.this).equalsIgnoreCase("ONE_SIDED")
                            ? context.getString(R.string.one_sided)
                            : getCancelSymbol(BuyPresenter.this).equalsIgnoreCase("HEDGE")
                                ? context.getString(R.string.hedge)
                                : getCancelSymbol(BuyPresenter.this);
                        getView(BuyPresenter.this).setPositionModeText(modeDisplay);
                        getView(BuyPresenter.this).dismissPositionModeDialog();
                        applyOrderType(getOrderType(BuyPresenter.this));
                    }
                }
            }
        });
    }

    public void applyQuantity(double quantity) {
        try {
            int minStep = tradeService.getMinOrderSize(quoteCurrency, pair, quantity);
            if (minStep > 0) {
                // snap the value down to a whole multiple of the step
                BigDecimal step = new BigDecimal(minStep).setScale(10, RoundingMode.HALF_DOWN);
                BigDecimal units = new BigDecimal(quantity).setScale(10, RoundingMode.HALF_DOWN).divideToIntegralValue(step);
                quantity = units.multiply(step).doubleValue();
            }
            int lastPrice = tradeService.calculateLastPrice(quoteCurrency, pair, quantity, marketType);
            quantity = Double.valueOf(MarketFormatUtils.formatAmountDecimals(quantity, lastPrice));
            quantity = MarketFormatUtils.roundLastDigitUp(quantity, tradeService.getOrderCount(quoteCurrency, pair), lastPrice);
            view.setPriceValue(quantity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        conditionalPrice = quantity;
        boolean shouldSyncPrice = !confirming;
        if (orderType.equalsIgnoreCase("Market") || orderType.equalsIgnoreCase("CondMarket")) {
            shouldSyncPrice = shouldSyncPrice && !isMarginMode();
        }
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
            if (exchangeInfo != null && (exchangeInfo.isInverse() || exchangeInfo.isQuanto())) {
                currency = exchangeInfo.getSettleCurrency();
            }
            view.setMarginCost(value, currency);
            double currentBalance = availableQuote;
            if (tradeService.isOrderOpen(quoteCurrency, pair, marketType)) {
                currentBalance = availableBase;
            }
            if (currentBalance > 0.0) {
                percentage = value / currentBalance * 100.0;
            }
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
                percentage = 101.0;
            }
            isEnabledB = false;
            view.setBalancePercent((float) percentage);
            isEnabledB = true;
        }
    }

    public void onOrderResponse(BuyOrderResponse orderResponse) {
        if (orderResponse == null || !orderResponse.isFilled() || orderResponse.getPrice() <= 0.0) {
            tradeService.loadHistory(quoteCurrency, true, new OrderUpdateCallback() {
                @Override
                public void onResult(boolean filled, double filledPrice, double filledQuantity, boolean canceled, String orderId, GenericError error) {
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
            clearOrderFields();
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
            String value = distanceOptions.get(index);
            double percent = Double.valueOf(value.replace("%", ""));
            double price = ((percent + 100.0) * basePrice) / 100.0;
            applyQuantity(price);
            scheduleRefresh();
        }
    }

    public void checkOrderStatus() {
        tradeService.loadTrades(quoteCurrency, true, new FifthFlagCallback() {
            @Override
            public void onResult(boolean orderOpen, GenericError error) {
                if (BuyPresenter.getView(BuyPresenter.this) != null) {
                    if (error == null) {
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
        applyStopPrice(percentFormat2.format(bidPrice));
        view.onBidPriceStepped();
    }

    public void openSection() {
        Navigator.openSection(activity, 3);
    }

    public void setPriceText(String text) {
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

    public void resumeUpdates() {
        DebugLog.logMemoryUsage(this.activity, "BuyPresenter resume -> start");
        // Undoes the flag set by startRefresh when the page was hidden, so the timer can restart.
        this.destroyed = false;
        boolean wasInitializing = this.initialized;
        this.initialized = false;
        this.hasAccount = this.settings.isAccountConnected();
        this.intervalIndex = this.settings.getChartIntervalIndex();
        this.intervalLabel = ChartIntervalList.INTERVAL_CODES[this.intervalIndex];
        notifyViewAttached();
        if (!view.isHidden()) {
            if (!wasInitializing && this.pair != null && !this.pair.isEmpty()) {
                loadPriceAndUpdate(this.pair);
            }
            if (hasLeverage) {
                busy = false;
                startRefreshTimer();
            }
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
        DebugLog.logMemoryUsage(this.activity, "BuyPresenter resume -> finished");
    }

    public void addCostTotal() {
        double balance = tradeService.parseBalance(quoteCurrency, pair, marketType);
        askPrice += balance;
        setTriggerPrice(percentFormat2.format(askPrice));
        view.onAskPriceStepped();
    }

    public void openSymbolDetail() {
        activity.openCurrencyDetail(this.quoteCurrency);
    }

    public void changeSymbol(String quote, String pairSymbol) {
        if (tradeService.checkOrderable(quote, pairSymbol)) {
            clearOrderFields();
            resetMarketState();
            stopRefreshTimer();
            releaseOrderSubscription();
            quoteCurrency = quote;
            pair = pairSymbol;
            exchangeInfo = tradeService.getExchangeInfoForMarket(quote, pairSymbol, marketType);
            refreshMarketPrice();
            updateAmountUnit();
            applyMarket(pair, false);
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

    private ArrayList<String> marketTypes;
    private ArrayList<String> distanceOptions;
    private ArrayList<String> feeItems;
    private ArrayList<String> closedOrderItems;
    private ArrayList<String> markItems;
    private ArrayList<String> ordersTabs;
    private ArrayList<String> positionTabs;
    private TradingConstants.PriceAdjustment listener;
    //endregion

    //region Public interface
    public void refreshOrderForm() {
        marketType = settings.getMarketType();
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
        initFilterLabels();
        settings.setQuoteCurrency(quoteCurrency);
        if (!destroyed)
            stopRefreshTimer();
        releaseOrderSubscription();
        clearOrderFields();
        resetMarketState();
        orderParams.clear();
        view.setTakeProfitChecked(false);
        view.setStopLossChecked(false);
        view.setReduceOnlyChecked(false);
        view.setPostOnlyChecked(false);
        view.setCloseOnTriggerChecked(false);
        view.setHiddenChecked(false);
        view.setCloseOnTriggerChecked(false);
        pair = "";
        availableQuote = 0.0;
        availableBase = 0.0;
        showOrderTypeMessage(orderType, marketType);
        view.updateOrderTypeViews();
        loadSelectedMarket();
        if (pair != null && !pair.isEmpty()) {
            refreshMarketPrice();
        }
        updateAmountUnit();
        updateTradeOptions();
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
        feeRate = price;
        int digits = 8;

        try {
            int inc = tradeService.getMinOrderSize(quoteCurrency, pair, price);
            if (inc > 0) {
                // snap the price down to a whole multiple of the step
                BigDecimal product = new BigDecimal(inc).setScale(10, RoundingMode.HALF_DOWN);
                BigDecimal bigDecimal = new BigDecimal(feeRate).setScale(10, RoundingMode.HALF_DOWN);
                price = bigDecimal.divideToIntegralValue(product)
                        .multiply(product)
                        .doubleValue();
                feeRate = price;
            }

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
            format.setRoundingMode(RoundingMode.DOWN);
            format.applyPattern(hidden);
            feeRate = Double.valueOf(format.format(lotPrice));

            int lotQuantity = tradeService.getOrderCount(quoteCurrency, pair);
            feeRate = MarketFormatUtils.roundLastDigitUp(feeRate, lotQuantity, digits);
        }
        catch (Exception e) {e.printStackTrace();}
        view.setStopLossPrice(feeRate, digits);
        view.onStopLossPriceChanged(feeRate);
        String str = amountFormat2.format(new BigDecimal(feeRate).setScale(10, RoundingMode.HALF_DOWN));
        orderParams.put("SL_PRICE", str);
        if (setPercent) {
            String formatted;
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
        if (feeItems != null && feeItems.size() > pos) {
            String value = feeItems.get(pos);
            value = value.replace("%", "");
            double perc = Double.valueOf(value);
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
        options.add(AppStrings.Companion.getString(R.string.last));
        options.add(AppStrings.Companion.getString(R.string.mark));
        options.add(AppStrings.Companion.getString(R.string.index));
        String title = AppStrings.Companion.getString(R.string.trigger);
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
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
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
            double v = basePrice * (100 + perc)/100;
            applyStopPrice(percentFormat.format(v));
            scheduleRefresh();
        }
    }

    public void selectPairAndMarket(String currency, String exchange, boolean finish) {
        if (currency != null && currency.isEmpty()) {
            stopRefreshTimer();
            resetMarketState();
            pair = "";
            exchangeInfo = null;
            return;
        }
        if (currency != null) {
            if (currency.equalsIgnoreCase("BTC") && quoteCurrency.equalsIgnoreCase("BTC")) {
                view.showSameCurrencyError();
            } else {
                if (!currency.equalsIgnoreCase(pair)) {
                    pair = currency;
                    if (exchange == null || exchange.isEmpty()) {
                        exchangeInfo = tradeService.getExchangeInfoForMarket(quoteCurrency, pair, marketType);
                    } else {
                        exchangeInfo = tradeService.getExchangeInfo(exchange, marketType);
                    }
                    releaseOrderSubscription();
                    resetMarketState();
                    updateAmountUnit();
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
        if (isEnabledB) {
            confirming = true;
            orderCount = pos;
            if (isFuturesType(marketType)) {
                applyPercentOfBalance(Double.valueOf(pos), false);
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
        options.add(AppStrings.Companion.getString(R.string.last));
        options.add(AppStrings.Companion.getString(R.string.mark));
        options.add(AppStrings.Companion.getString(R.string.index));
        String title = AppStrings.Companion.getString(R.string.trigger);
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
        intent.putExtra(Intent.EXTRA_TEXT, String.format(context.getString(R.string.generic_share_text), "http://share.example/app"));
        intent.setType("text/plain");
        activity.startActivity(intent);
    }

    public void showOpenOrders2() {
        closedOrdersState = 0;
        selectTab("orders", "open_orders");
    }

    public void setSymbolFilter(String text) {
        ArrayList list = this.indicatorService.loadIndicators(text);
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
                format.applyPattern("0.##");
                valueFrom = Double.parseDouble(format.format(valueFrom));
                text = priceFormat.format(new BigDecimal(valueFrom).setScale(2, RoundingMode.HALF_DOWN));
                view.setLeverageText(text);
            } catch (NumberFormatException e) {}
            if (validateLeverage(text)) {
                view.clearLeverageError();
                selectLeverageOption(valueFrom);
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
        if (exchangeInfo != null && exchangeInfo.hasSettleCurrency() && exchangeInfo.getSettleCurrency() != null && !exchangeInfo.getSettleCurrency().isEmpty())
            asset = exchangeInfo.getSettleCurrency();
        if (MarketFormatUtils.isUsd(asset)) {
            orderPrice = Double.valueOf(MarketFormatUtils.formatAmountDecimals(orderPrice, 2));
        }

        view.setTotalValue(orderPrice);
        double amount = calculateQuantity(orderPrice, lastPrice);
        view.setQuantityValue(amount, accountId);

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
            if (isFuturesType(marketType) && tradeService.isOrderOpen(quoteCurrency, pair, marketType)) {
                balance = availableBase;
            }
            float value = 0.0F;
            if (balance > 0) {
                value = (float) (orderPrice / balance * 100);
            } else if (conditionalPrice > 0 && tradeService.isMarginAvailable()) {
                value = 101.0F;
            }
            isEnabledB = false;
            view.setPercentSliderValue(value);
            isEnabledB = true;
        }
        orderType.equalsIgnoreCase("TrailingStop");
        if (updatePercent && conditionalPrice > 0) {
            setOrderAmount(calculateAmount(conditionalPrice, price), false);
            return;
        }
        if (orderType.equalsIgnoreCase("CondMarket")) {
            setOrderAmount(calculateAmount(askPrice, price), false);
        }
    }

    public void showOrdersTab(int position) {
        closedOrdersState = position;
        selectTab("orders", ordersTabs.get(position));
    }

    public void applyStopLossPercent(double percent) {
        double market = getActiveTriggerPrice();
        double value = market * (1.0 - percent / 100.0);
        if (percent > 0.0) {
            if (exchangeInfo != null) {
                try {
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

                    value = MarketFormatUtils.roundLastDigitUp(value, exchangeInfo.getTickSize(), digits);
                }
                catch (Exception e) {e.printStackTrace();}
            }
            setStopPriceText(percentFormat2.format(value));
        } else {
            setStopPriceText("");
        }
        String val =  MarketFormatUtils.formatFullDigits(percent);
        view.setStopLossPercent(val);
    }

    public void applyTakeProfitPercent(int pos) {
        confirming = true;
        // The label at the given position in percentOptions must parse as a number once '%' is
        // removed.
        String value = (String) percentOptions.get(pos);
        value = value.replace("%", "");
        double perc = Double.valueOf(value);
        if (isFuturesType(marketType)) {
            applyPercentOfBalance(Double.valueOf(perc), true);
        } else {
            setAmountByPercent(Double.valueOf(perc), true);
        }
    }

    public void showPositionsTab(int position) {
        if (MarketFormatUtils.isFuturesMarket(marketType)) {
            closedPositionsState = position;
            selectTab("positions", positionTabs.get(position));
        }
    }

    public void applyPercentText(String text) {
        String val = MarketFormatUtils.formatOneDecimal(MarketFormatUtils.parseDoubleOrZero(text));
        view.setStopLossPercent(val);
        applyStopLossPercent(MarketFormatUtils.parseDoubleOrZero(val));
    }

    public void parseAndSetStopPrice(String priceStr) {
        if(priceStr == null) return;
        try {
            double price = Double.parseDouble(priceStr);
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

    private double trailingOffsetPercent = 0.0;

    public void scheduleReload() {
        view.onPresenterPaused();
        indicatorsApplied = true;
    }

    public void resumeWithReload() {
        view.onPresenterResumed();
        if (indicatorsApplied) {
            indicatorsApplied = false;
            loadOrderHistory(false);
        }
    }

    public void selectPercentOption(int itemIndex) {
        if ((historyItems != null) && (historyItems.size() > itemIndex)) {
            String label = ((String) historyItems.get(itemIndex)).replace("%", "");
            double percent = Double.valueOf(label);
            double newPrice = basePrice * (percent + 100) / 100.0;
            String formattedPrice = percentFormat.format(newPrice);
            setTriggerPrice(formattedPrice);
            scheduleRefresh();
        }
    }

    public void updateOrderTypeInfo() {
        String infoText = "";
        if (orderType.equalsIgnoreCase("Limit")) {
            infoText = context.getString(R.string.order_type_buy_limit_info);
        } else if (orderType.equalsIgnoreCase("Market")) {
            infoText = context.getString(R.string.order_type_buy_market_info);
        } else if (orderType.equalsIgnoreCase("StopLoss")) {
            infoText = context.getString(R.string.order_type_buy_stop_loss_info);
        } else if (orderType.equalsIgnoreCase("TakeProfit")) {
            infoText = context.getString(R.string.order_type_buy_take_profit_info);
        } else if (orderType.equalsIgnoreCase("SETTLE-POSITION")) {
            infoText = context.getString(R.string.order_type_buy_settle_position_info);
        } else if (orderType.equalsIgnoreCase("CondLimit")) {
            infoText = context.getString(R.string.order_type_buy_condition_limit_info);
        } else if (orderType.equalsIgnoreCase("CondMarket")) {
            infoText = context.getString(R.string.order_type_buy_condition_market_info);
        }
        view.showOrderTypeInfo(infoText);
    }

    public void setTakeProfitPercent(double percent) {
        double activePrice = getActiveTriggerPrice();
        double profitPrice = activePrice * (percent / 100.0 + 1.0);
        String calculated = "";
        if (percent > 0) {
            try {
                if (exchangeInfo != null) {
                    int minOrderSize = (int) exchangeInfo.getPriceStep();
                    if (minOrderSize > 0) {
                        // snap the price down to a whole multiple of the step
                        BigDecimal minBd = new BigDecimal(minOrderSize).setScale(10, RoundingMode.HALF_DOWN);
                        BigDecimal priceBd = new BigDecimal(profitPrice).setScale(10, RoundingMode.HALF_DOWN);
                        BigDecimal rounded = priceBd.divideToIntegralValue(minBd);
                        rounded = rounded.multiply(minBd);
                        profitPrice = rounded.doubleValue();
                    }
                    final int decimals = exchangeInfo.getPriceDecimals();
                    final double roundedForDisplay = Double.valueOf(MarketFormatUtils.formatAmountDecimals(profitPrice, decimals));
                    profitPrice = MarketFormatUtils.roundLastDigitUp(roundedForDisplay, exchangeInfo.getTickSize(), decimals);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            calculated = percentFormat2.format(profitPrice);
        }
        setTakeProfitPrice(calculated);
        view.showTakeProfitPercent(MarketFormatUtils.formatFullDigits(percent));
    }

    public void setTakeProfitPercentText(String percentText) {
        percentText = MarketFormatUtils.formatOneDecimal(MarketFormatUtils.parseDoubleOrZero(percentText));
        view.showTakeProfitPercent(percentText);
        double percent = MarketFormatUtils.parseDoubleOrZero(percentText);
        setTakeProfitPercent(percent);
    }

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
            for (int decimalIndex = 0; decimalIndex < decimals; decimalIndex++) {
                digits = digits + "#";
            }
            if (!digits.isEmpty()) {
                digits = "." + digits;
            }
            String decimalPlaces = "#" + digits;
            BigDecimal priceToRound = new BigDecimal(takeProfitPrice).setScale(10, RoundingMode.HALF_DOWN);
            DecimalFormat amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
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
        String amountValue = amountFormat2.format(new BigDecimal(takeProfitPrice).setScale(10, RoundingMode.HALF_DOWN));
        orderParams.put("TP_PRICE", amountValue);
        if (updatePercent) {
            String amount = "0";
            if (takeProfitPrice > 0.0) {
                double activePrice = getActiveTriggerPrice();
                double percent = 100 * (1.0 - takeProfitPrice / activePrice);
                amount = MarketFormatUtils.formatOneDecimal(Math.abs(percent));
            }
            view.showTakeProfitPercent(amount);
        }
    }

    public void setTakeProfitPrice(String price) {
        applyTakeProfitPrice(price, false);
    }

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
            view.showTrailingOffsetPrice(trailingOffset);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String amountValue = amountFormat2.format(new BigDecimal(trailingOffset).setScale(10, RoundingMode.HALF_DOWN));
        orderParams.put("TRAILING_OFFSET_PRICE", amountValue);
    }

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

    public void loadMarket() {
        quoteCurrency = settings.getSelectedQuoteCurrency();
        symbol = settings.getSelectedSymbol();
        exchangeInfo = tradeService.getExchangeInfoForMarket(quoteCurrency, symbol, marketType);
        chartType = settings.getSelectedChartType();
        activeSubTab = settings.getSelectedChartSubTab();
        if (chartType.equalsIgnoreCase("orders") && activeSubTab.equalsIgnoreCase("closed_orders")) {
            closedOrdersState = 1;
        } else if (chartType.equalsIgnoreCase("positions") && activeSubTab.equalsIgnoreCase("closed_positions")) {
            closedPositionsState = 1;
        }
        loadOrderForm();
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
        loadSelectedMarket();
        initialized = true;
    }

    public boolean checkOrderMatch(OrderDetailResponse response) {
        if (response != null) {
            String orderCurrency = response.getTradingMarket();
            String orderSymbol = response.getSymbol();
            String orderContractType = response.getTradingMode();
            if (!(quoteCurrency.equalsIgnoreCase(orderCurrency) && pair.equalsIgnoreCase(orderSymbol)
                    && marketType.equalsIgnoreCase(orderContractType))) {
                String symbolForOrder = tradeService.getOrderStatus(orderCurrency, orderSymbol, orderContractType);
                String orderSymbolName = response.getMarket();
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

    public boolean applyOrderDetail(OrderDetailResponse response) {
        OrderDetailResponse detail = response;
        if (detail != null) {
            String orderCurrency = detail.getTradingMarket();
            String orderSymbol = detail.getSymbol();
            String orderContractType = detail.getTradingMode();
            if (!(quoteCurrency.equalsIgnoreCase(orderCurrency) && pair.equalsIgnoreCase(orderSymbol)
                    && marketType.equalsIgnoreCase(orderContractType))) {
                String symbolForOrder = tradeService.getOrderStatus(orderCurrency, orderSymbol, orderContractType);
                String orderSymbolName = detail.getMarket();
                if (symbolForOrder == null || symbolForOrder.isEmpty() || !symbolForOrder.equalsIgnoreCase(orderSymbolName)) {
                    view.hideProgress();
                    return false;
                }
            }
            boolean ignoreTradeHistory = !chartType.equalsIgnoreCase("orders")
                    || !activeSubTab.equalsIgnoreCase("open_orders");
            if (initPending) {
                initPending = false;
                resetOrderInputs();
            }
            loadPriceAndUpdate(pair);
            refreshMarketPrice();
            if (settings.isShowOrdersOnChart() && chartType.equalsIgnoreCase("candle_stick")) {
                loadChartOpenOrders();
            }
            view.hideProgress();
            startOrderCountdown();
            view.showOrderDetail(detail, ignoreTradeHistory);
            if (chartType.equalsIgnoreCase("orders") && activeSubTab.equalsIgnoreCase("open_orders")) {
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

    public boolean applyPositionDetail(OrderDetailResponse response) {
        OrderDetailResponse detail = response;
        if (detail != null) {
            String orderCurrency = detail.getTradingMarket();
            String orderSymbol = detail.getSymbol();
            String orderContractType = detail.getTradingMode();
            if (!(quoteCurrency.equalsIgnoreCase(orderCurrency) && pair.equalsIgnoreCase(orderSymbol)
                    && marketType.equalsIgnoreCase(orderContractType))) {
                String symbolForOrder = tradeService.getOrderStatus(orderCurrency, orderSymbol, orderContractType);
                String orderSymbolName = detail.getMarket();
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
                resetOrderInputs();
            }
            loadPriceAndUpdate(pair);
            refreshMarketPrice();
            if (settings.isShowOrdersOnChart() && chartType.equalsIgnoreCase("candle_stick")) {
                loadChartOpenOrders();
            }
            view.hideProgress();
            startOrderCountdown();
            view.showOrderDetail(detail, ignoreTradeHistory);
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
