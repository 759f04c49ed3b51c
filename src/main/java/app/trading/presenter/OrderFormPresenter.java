/*
 * Runs the sell form of a trading screen and the chart area beside it. Price, units, total,
 * trigger, stop, take-profit, stop-loss and trailing values are rounded to the market's step and
 * decimals with help from the OrdersInteractor, stored as strings in orderParams, checked by
 * validateSellOrder and sent with placeTrade. The result then goes through handleOrderResponse and
 * the order-detail handlers. The chart area follows chartType: candle or line charts with
 * indicators from ChartIndicatorPresenter, a live order-book stream, or order and position lists,
 * all redrawn by showSelectedTab. A 3-second Timer polls the ticker and candles, and several entry
 * points return early while isDestroyed, which starts true, is set; resumeUpdates clears it, while
 * pauseUpdates sets it again and stops the timer and stream. Async callbacks reach presenter state
 * through the static accessors at the end of the class.
 */
package app.trading.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;
import pricealerts.AppSettings;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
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
import app.util.ChartIntervalList;
import app.util.OrderTypeList;
import app.util.TradingConstants;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.os.Handler;
import app.callback.ListCallback;
import app.callback.ListErrorCallback;
import app.callbacks2.ArrayListResultCallback6;
import app.callbacks2.DoubleCallback;
import com.github.mikephil.charting.components.ChartTradeOrder;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookResponse;
import app.util.MarketFormatUtils;
import app.callbacks2.BooleanCallback;
import app.callbacks2.SellOrderCallback;
import app.callbacks2.TickerCallback2;
import com.zalvelio.forbittrex.modules.favorites.domain.model.FavoriteItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.SellOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;
import app.util.ExchangeFuturesList;
import app.util.TimeInForceList;
import java.math.BigDecimal;
import android.os.Looper;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import affiliate3.AmountSummary;
import java.util.TimerTask;
import app.callbacks2.LeverageCallback;
import app.callbacks2.SimpleErrorCallback;
import app.callbacks2.TradeResultCallback;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LeverageItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import app.connectivity.ConnectivityMonitor;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import app.callbacks2.ErrorOnlyNotifier10;
import app.callbacks2.ErrorOnlyNotifier7;
import app.callbacks2.ErrorOnlyNotifier8;
import app.callbacks2.FifthFlagCallback;
import app.callbacks2.OrderUpdateCallback;
import java.util.Iterator;
import android.os.Bundle;
import app.util.AppStrings;
import app.util.DebugLog;
import app.util.DialogHelper3;
import app.util.SelectionListener;
import android.content.Intent;

// Presenter of the trading order form: chart tabs, order book stream, balances and prices.
// Presenter of the order form: price, percent and trailing offset inputs, order responses and view state.
/**
 * Presenter de la pestaña SELL (venta).
 */
public class OrderFormPresenter extends BasePresenter {
    /**
     * Row limit returned by getMaxRows. In the open_trades view of the order-book stream, at most
     * this many ask rows and this many bid rows are shown.
     */
    private static int PAGE_SIZE = 20;
    private ArrayList chartIndicators;
    /**
     * Polling timer created by refreshTradeLimits with a 3000 ms period. A non-null value is what
     * isTimerRunning reports. stopRefreshTimer cancels it and sets it back to null, so a tick that
     * is already running finds null and does nothing.
     */
    private Timer refreshTimer;
    private ArrayList orderItems;
    private ArrayList positionItems;
    /**
     * Countdown started by startHideTimer to drive the cancel progress bar. cancelRetryTimer stops
     * and clears it, and startHideTimer calls that first, so a new countdown replaces the old one
     * instead of running beside it.
     */
    private CountDownTimer retryTimer;
    /**
     * Countdown started by startShowTimer for the order-status banner. When it finishes, the
     * banner and its progress bar are hidden.
     */
    private CountDownTimer countDownTimer;
    private Timer pollingTimer;
    private TradingConstants.PriceAdjustment pendingAdjustment;
    /**
     * Description of the selected market from tradeApi, or null while no pair is loaded. Its flags
     * (coin-margined, inverse, futures, quote amount, settle currency) choose which balance,
     * currency label and unit text the form uses. It is looked up again whenever the pair, the
     * quote or the market type changes.
     */
    private ExchangeInfoItem exchangeInfo;
    private double units;
    private boolean postOnly;
    /**
     * Funds figure that applyPercentAmount multiplies by the chosen percent on futures markets
     * before handing the result to calculateOrderFee.
     */
    private double availableFunds;
    /**
     * The formatters share the US locale set in the constructor, so their decimal separator is a
     * dot and formatted text can be read back with Double.valueOf. priceFormat keeps the default
     * number pattern, with truncation and no grouping, and is used for leverage texts and the
     * market price text.
     */
    DecimalFormat priceFormat;
    DecimalFormat priceFormat2;
    DecimalFormat amountFormat;
    DecimalFormat fiatFormat;
    DecimalFormat percentFormat;
    DecimalFormat totalFormat;
    /**
     * Price decimal count from getPriceDecimals. pushPriceFields sends it to the view with each
     * price, and the open_trades rows use it for display. resetAll returns it to 0 until the next
     * refresh after loadMarket.
     */
    private int orderTypeIndex;
    /**
     * Amount decimal count from getAmountDecimals. It is refreshed together with orderTypeIndex
     * and passed to the open_trades rows.
     */
    private int amountPrecision;
    /**
     * Text passed to placeTrade right after the order type. It starts as NONE, and selectAlertRow
     * sets it to the chosen alert row. The leverage paths (loadLeverage, setLeverage,
     * setPriceInput) overwrite it with the leverage text, and resetAll restores NONE.
     */
    private String chartSymbol;
    /**
     * Last placement error whose code is ERROR_CODE_0429, ERROR_CODE_0503 or ERROR_CODE_5000. It
     * is kept so that showHint can display it in a dialog.
     */
    private String errorMessage;
    private String apiKeyHint;
    /**
     * Starts true, so fetchTicker, fetchLastPrice, showSelectedTab, startDepthStream,
     * refreshTradeLimits and startTicker return early until resumeUpdates clears it. pauseUpdates
     * sets it again, and the order-book listener drops responses while it is true.
     */
    boolean isDestroyed;
    /**
     * Market kind read from settings. The code compares it with FUTURES, FUT_COIN_M, MARGIN,
     * MARGIN_ISO and EXCHANGE to pick balances, visible inputs and rounding rules.
     */
    private String marketType;
    /**
     * Fiat label from settings. It is appended to USD equivalents and totals and read again in
     * onResume.
     */
    String availableBalance;
    /**
     * Key of the live order-book subscription, built as symbol plus quoteCurrency. It is empty
     * when no stream is open, and the listener then ignores late responses.
     */
    private String lastOrderId;
    /**
     * Set to false by resetAll. While false, scheduleAutoCancel on a futures market without
     * leverage or price releases its latch instead of keeping it set.
     */
    private boolean canPlace;
    /**
     * Cleared while the presenter itself moves the percent slider. onSliderChanged checks it, so a
     * move made by code is not treated as user input and does not loop back into the units.
     */
    private boolean isPriceEnabled;
    /**
     * Latch for applyInitialPrice. Once set, later tickers no longer overwrite the price; resetAll
     * clears it so the next market gets a default price again.
     */
    private boolean isStopEnabled;
    /**
     * Set by beginEdit. onReset clears it and reloads candles only when it was set.
     */
    private boolean isTrailingEnabled;
    /**
     * Tab of the chart area: candle_stick, linear, depth, orders or positions. showSelectedTab
     * branches on it, and it is saved to settings when changed.
     */
    private String chartType;
    /**
     * Sub-tab under chartType: orderbook or open_trades for depth, open_orders or closed_orders
     * for orders, open_positions for positions, and empty for the charts.
     */
    private String activeSubTab;
    /**
     * Name of the main chart indicator; it is blank while the indicator library is unavailable.
     */
    private String candleSmaOne;
    /**
     * Name of the second sub-chart indicator; a non-empty value sets hasSmaTwo in updateSmaFlags.
     */
    private String candleSmaThree;
    private String marketSubTab;
    private boolean isMarketMode;
    /**
     * Whether the volume sub-chart is drawn. updateSmaFlags derives it from amountText, the first
     * sub-indicator name.
     */
    private boolean hasSmaOne;
    /**
     * Whether the second sub-indicator is requested when the chart is drawn.
     */
    private boolean hasSmaTwo;
    /**
     * Set from chartSource.isIndicatorLibraryAvailable(). When false, showSelectedTab blanks the
     * indicator names and the chart draws request no indicator data.
     */
    private boolean reduceOnly;
    private int orderTabIndex;
    private int positionTabIndex;
    private boolean bestBidOffer;
    private boolean ordersLoaded;
    private boolean positionsLoaded;
    private OrderFormView view;
    protected Context context;
    protected MainRDActivity activity;
    protected Fragment fragment;
    /**
     * Trading interactor. It supplies market info, precision and step sizes, balances, tickers,
     * the order-book stream and order placement.
     */
    private OrdersInteractor tradeApi;
    /**
     * Store of saved choices (market type, tabs, interval, order type, trigger type) and feature
     * switches, read and written through getters and setters.
     */
    private BillingController settingsStore;
    /**
     * Chart data source for candle loading, indicator calculation, cached indicator points and the
     * selected indicator names.
     */
    private ChartIndicatorPresenter chartSource;
    /**
     * Account calls for leverage, margin mode and position mode changes.
     */
    private OrdersInteractor2 accountApi;
    /**
     * Source of the exchange rates used for USD equivalents and by calcQuantity.
     */
    private CurrencyDataManager marketDataStore;
    /**
     * Source of the recent trades list shown by loadTradeHistory.
     */
    private AppSettings balanceStore;
    /**
     * Favourites store used to read and toggle the watchlist flag of exchangeInfo.
     */
    private FavoritesInteractor userSession;
    /**
     * Labels of the quick amount buttons. selectStopPercent strips the % sign and applies that
     * share of the balance; on a spot market, 25% of an available 2.0 gives 0.5 units.
     */
    private ArrayList orderBook;
    /**
     * Signed percent labels for the order price shortcuts, rebuilt by applyOrderTypeSettings.
     * setQuantityPercent turns +5% into 105% of basePrice.
     */
    private ArrayList leverageOptions;
    /**
     * Signed percent labels for the trigger price shortcuts, read by applyPercentOption.
     */
    private ArrayList historyRows;
    /**
     * Signed percent labels for the stop price shortcuts, read by applyBuyPercent.
     */
    private ArrayList balanceRows;
    /**
     * Signed percent labels for the OCO stop price shortcuts, read by applySellPercent.
     */
    private ArrayList priceOptions;
    /**
     * Order type keys supported for the current market, in selector order. selectOrderType indexes
     * into this list.
     */
    private ArrayList orderTypeKeys;
    /**
     * Upper-case localized labels built from orderTypeKeys with the same key-to-string mapping in
     * two places. A key outside that mapping gets no label.
     */
    private ArrayList orderTypeLabels;
    /**
     * Upper-case labels of OrderTypeList.TRIGGER_PRICE_TYPES in the same order, so a selector
     * index maps straight to selectTriggerType.
     */
    private ArrayList pendingList;
    /**
     * Alert choices for the order, starting with NONE. selectAlertRow copies the chosen row into
     * chartSymbol, and resetAll puts back the single NONE row.
     */
    private ArrayList alertRows;
    /**
     * Sub-tab ids of the orders tab by index: 0 is open_orders and 1 is closed_orders. selectOrder
     * reads them.
     */
    private ArrayList orderIds;
    /**
     * Sub-tab ids of the positions tab by index, read by selectPosition.
     */
    private ArrayList positionIds;
    /**
     * Leverage choices as shown, such as 20x, or CR. for cross. validateLeverage takes the last
     * entry as the maximum, and selectLeverage searches the list for the current value.
     */
    private ArrayList fills;
    /**
     * Order options sent with placeTrade, such as POST_ONLY, REDUCE_ONLY, ORDER_EXECUTION,
     * TRIGGER_TYPE, TP_PRICE, SL_PRICE and STOP_PRICE. Values are true/false text or formatted
     * numbers, and readers cast them to String.
     */
    HashMap orderParams;
    /**
     * Open-order markers for the chart. loadOpenOrderMarkers rebuilds the list and resetAll clears
     * it.
     */
    private ArrayList historyItems;

    public OrderFormPresenter(
            OrderFormView view,
            Context context,
            MainRDActivity activity,
            Fragment fragment) {
        // Both schedulers go to BasePresenter, and each interactor created below gets the same
        // main-thread and IO pair.
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        // These assignments repeat the field initializers. They run after them, so the values set
        // here are the ones the presenter starts with.
        this.baseCurrency = "";
        this.symbol = "";
        this.triggerPrice = 0.0d;
        this.stopPrice = 0.0d;
        this.stopOcoPrice = 0.0d;
        this.units = 0.0d;
        this.orderTotal = 0.0d;
        this.trailingOffsetPrice = 0.0d;
        this.amount = 0.0d;
        this.priceSource = "LAST_PRICE";
        this.amountSource = "LAST_PRICE";
        this.hedgeMode = false;
        this.postOnly = false;
        this.callPrice = 0.0d;
        this.askPrice2 = 0.0d;
        this.hidden = false;
        this.confirmed = false;
        this.bidPrice2 = 0.0d;
        this.availableAmount = 0.0d;
        this.availableFunds = 0.0d;
        this.isSubmitted = false;
        this.bidPrice = 0.0d;
        this.basePrice = 0.0d;
        this.currentPrice = 0.0d;
        this.askPrice = 0.0d;
        this.indexPrice = 0.0d;
        this.quoteCurrency = "USD";
        this.orderType = "Limit";
        this.triggerType = "LAST_PRICE";
        this.executionMode = "NORMAL";

        // With the US locale, each formatter below writes a dot as the decimal separator. The code
        // relies on this when it parses formatted text back with Double.valueOf.
        Locale locale = TradingConstants.LocaleConstants.US_LOCALE;
        this.priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        this.priceFormat2 = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        this.amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        this.fiatFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        this.percentFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        this.totalFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        this.leverageFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        this.inputFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);

        this.orderTypeIndex = 0;
        this.amountPrecision = 0;
        this.chartSymbol = "NONE";
        this.entryPrice = 0.0d;
        this.errorMessage = "";
        this.apiKeyHint = "";
        this.isLoading = false;
        // The presenter starts paused: no timer, stream or ticker work runs until resumeUpdates
        // sets this to false.
        this.isDestroyed = true;
        this.marketType = "EXCHANGE";
        this.active = false;
        this.availableBalance = "";
        this.lastOrderId = "";
        this.canPlace = true;
        this.isPriceEnabled = true;
        this.activeTabIndex = 0;
        this.fetching = false;
        this.isStopEnabled = false;
        this.isTrailingEnabled = false;
        this.initialized = false;
        this.chartDepth = 0;
        this.chartType = "candle_stick";
        this.activeSubTab = "";
        this.candleSmaOne = "";
        this.candleSmaThree = "";
        this.marketSubTab = "";
        this.isMarketMode = true;
        this.hasSmaOne = true;
        this.hasSmaTwo = false;
        this.reduceOnly = false;
        this.orderTabIndex = 0;
        this.positionTabIndex = 0;
        this.isAutoFill = false;
        this.confirmedFlag = false;
        this.chartReady = false;
        this.autoRefresh = false;
        this.bestBidOffer = false;
        this.isConfirming = false;
        this.ordersLoaded = false;
        this.positionsLoaded = false;

        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        // The interactors are created here and held by this presenter; resetSettings disposes
        // tradeApi.
        this.tradeApi = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.settingsStore = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.chartSource = new ChartIndicatorPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.accountApi = new OrdersInteractor2(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.marketDataStore = new CurrencyDataManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.balanceStore = new AppSettings(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.userSession = new FavoritesInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        // Market type and chart interval come from saved settings. The saved interval index must
        // be inside ChartIntervalList.INTERVAL_CODES, or the lookup below throws.
        this.marketType = this.settingsStore.getMarketType();

        this.chartDepth = this.settingsStore.getChartIntervalIndex();
        this.exchange = ChartIntervalList.INTERVAL_CODES[this.chartDepth];

        // Quick amount percents in display order; selectStopPercent maps a button index to one of
        // these.
        this.orderBook = new ArrayList();
        this.orderBook.add("100%");
        this.orderBook.add("50%");
        this.orderBook.add("25%");
        this.orderBook.add("10%");
        this.orderBook.add("5%");


        this.leverageOptions = new ArrayList();


        this.historyRows = new ArrayList();

        this.balanceRows = new ArrayList();


        this.priceOptions = new ArrayList();

        this.orderTypeKeys = new ArrayList();

        this.orderTypeLabels = new ArrayList();


        // Loads the order types for the still empty pair and shows them, so the view must already
        // accept calls during construction.
        loadOrderTypes(this.quoteCurrency, this.symbol, this.marketType);


        // Rebuilds the labels from the keys just loaded, with the same mapping loadOrderTypes
        // uses. If tradeApi returned null, the key list is still empty and nothing is added.
        this.orderTypeLabels.clear();
        for (String orderType0 : (ArrayList<String>) this.orderTypeKeys) {
            if (orderType0.equalsIgnoreCase("Limit")) {
                this.orderTypeLabels.add(context.getString(R.string.order_type_limit_title).toUpperCase());
            } else if (orderType0.equalsIgnoreCase("Market")) {
                this.orderTypeLabels.add(context.getString(R.string.order_type_market_title).toUpperCase());
            } else if (orderType0.equalsIgnoreCase("StopLoss")) {
                this.orderTypeLabels.add(context.getString(R.string.order_type_stop_loss_title).toUpperCase());
            } else if (orderType0.equalsIgnoreCase("TakeProfit")) {
                this.orderTypeLabels.add(context.getString(R.string.order_type_take_profit_title).toUpperCase());
            } else if (orderType0.equalsIgnoreCase("SETTLE-POSITION")) {
                this.orderTypeLabels.add(context.getString(R.string.order_type_settle_position_title).toUpperCase());
            } else if (orderType0.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
                this.orderTypeLabels.add(context.getString(R.string.order_type_stop_limit_title).toUpperCase());
            } else if (orderType0.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
                this.orderTypeLabels.add(context.getString(R.string.order_type_take_profit_limit_title).toUpperCase());
            } else if (orderType0.equalsIgnoreCase("CondLimit")) {
                this.orderTypeLabels.add(context.getString(R.string.order_type_conditional_limit_title).toUpperCase());
            } else if (orderType0.equalsIgnoreCase("CondMarket")) {
                this.orderTypeLabels.add(context.getString(R.string.order_type_conditional_market_title).toUpperCase());
            } else if (orderType0.equalsIgnoreCase("TrailingStop")) {
                this.orderTypeLabels.add(context.getString(R.string.order_type_trailing_stop_title).toUpperCase());
            } else if (orderType0.equalsIgnoreCase("OCO")) {
                this.orderTypeLabels.add(context.getString(R.string.order_type_oco_title).toUpperCase());
            }
        }


        this.pendingList = new ArrayList();

        // Labels follow the order of TRIGGER_PRICE_TYPES. A code other than LAST_PRICE,
        // INDEX_PRICE or MARK_PRICE adds no label.
        for (String triggerPriceType0 : OrderTypeList.TRIGGER_PRICE_TYPES) {
            if (triggerPriceType0.equalsIgnoreCase("LAST_PRICE")) {
                this.pendingList.add(context.getString(R.string.trigger_type_last_title).toUpperCase());
            } else if (triggerPriceType0.equalsIgnoreCase("INDEX_PRICE")) {
                this.pendingList.add(context.getString(R.string.trigger_type_index_title).toUpperCase());
            } else if (triggerPriceType0.equalsIgnoreCase("MARK_PRICE")) {
                this.pendingList.add(context.getString(R.string.trigger_type_mark_title).toUpperCase());
            }
        }


        this.alertRows = new ArrayList();
        this.alertRows.add("NONE");


        // Positions 0 and 1 here match the ordersPage values 0 (open) and 1 (closed) set by
        // showOpenOrders and showClosedOrders.
        this.orderIds = new ArrayList();
        this.orderIds.add("open_orders");
        this.orderIds.add("closed_orders");


        this.positionIds = new ArrayList();
        this.positionIds.add("open_positions");


        // Builds the localized open and closed filter labels.
        initStatusFilters();

        // ====== DEFINIR BASES Y PRECISIONES ======

        this.priceFormat.setRoundingMode(RoundingMode.DOWN);
        // Formatted prices are parsed back as numbers, so they carry no grouping separators.
        this.priceFormat.setGroupingUsed(false);
        this.priceFormat2.setRoundingMode(RoundingMode.DOWN);
        // At least two and at most eight decimals, truncated: 0.5 prints as 0.50 and 1.123456789
        // as 1.12345678.
        this.priceFormat2.applyPattern("0.00######");
        this.amountFormat.setRoundingMode(RoundingMode.DOWN);
        // Up to ten decimals, truncated, with no fixed zeros. It formats the price and notional
        // values put into orderParams; 1.23456789012 becomes 1.2345678901.
        this.amountFormat.applyPattern("########.##########");

        this.fiatFormat.setRoundingMode(RoundingMode.DOWN);
        // Two fixed decimals for USD equivalents: 12.349 prints as 12.34.
        this.fiatFormat.applyPattern("0.00");

        this.percentFormat.setRoundingMode(RoundingMode.DOWN);
        // Up to eight decimals without trailing zeros, truncated. It is used for the market price
        // and the percent shortcut targets; 105.0 prints as 105.
        this.percentFormat.applyPattern("0.########");

        // Rounds half-down instead of truncating, for values written back by the step buttons:
        // 0.123456789 prints as 0.12345679.
        this.totalFormat.setRoundingMode(RoundingMode.HALF_DOWN);
        this.totalFormat.applyPattern("0.########");

        // Leverage shows up to two decimals, so a cross leverage of 0 formats as "0"; stepped
        // input values are truncated like the other input fields.
        this.leverageFormat.setRoundingMode(RoundingMode.DOWN);
        this.leverageFormat.applyPattern("0.##");
        this.inputFormat.setRoundingMode(RoundingMode.DOWN);
        this.inputFormat.applyPattern("0.########");

        // ====== LISTAS Y MAPAS ======
        this.fills = new ArrayList();

        // Created before resetOrderOptions runs, because that call fills it with the default
        // options.
        this.orderParams = new HashMap();


        // Defaults are post-only and reduce-only off, GTC time in force, and, on futures markets,
        // the saved default trigger type.
        resetOrderOptions();

        // The fiat label and the indicator availability are read once here; onResume reads the
        // label again.
        this.availableBalance = this.settingsStore.getAvailableBalance();
        this.reduceOnly = this.chartSource.isIndicatorLibraryAvailable();


        // Marker list for open orders, created after the view calls above.
        this.historyItems = new ArrayList();

    }

    /**
     * Accessors like this one let the anonymous callbacks read and write presenter state. This one
     * returns the price decimal count.
     */
    static int getOrderTypeIndex(OrderFormPresenter presenter) {
        return presenter.orderTypeIndex;
    }

    /**
     * Redraws the second sub-indicator values at the latest candle (index -1).
     */
    static void reloadForm(OrderFormPresenter presenter) {
        presenter.showLatestVolume();
    }

    /**
     * cancel current order subscription
     */
    private void cancelOrderSubscription() {
        // Hands the listener to tradeApi.loadStatusListener before dropping it. Clearing
        // lastOrderId means the same-key check in startDepthStream no longer matches, so the next
        // call subscribes again.
        if (this.orderBookCallback != null) {
            this.tradeApi.loadStatusListener(this.orderBookCallback);
            this.orderBookCallback = null;
        }
        this.lastOrderId = "";
    }

    /**
     * Returns the saved placement error message.
     */
    static String getErrorMessage(OrderFormPresenter presenter) {
        return presenter.errorMessage;
    }

    /**
     * Lets callbacks move the chart highlight to a candle index.
     */
    static void selectPage(OrderFormPresenter presenter, int page) {
        presenter.selectChartItem(page);
    }

    /**
     * Runs one step of the held stepper button. Each PriceAdjustment goes to its add or decrease
     * method, which moves a field by the market step and enters it again through the matching
     * setter. startTicker calls this every 75 ms with actionType, so setTrackingState must store a
     * direction before the repeat starts.
     */
    private void dispatchAction(TradingConstants.PriceAdjustment action) {
        switch (action) {
            case REMOVE_PRICE:
                decreaseOrderPrice();
                break;
            case ADD_PRICE:
                addFilledAmount();
                break;
            case REMOVE_UNITS:
                decreaseQuantityLimit();
                break;
            case ADD_UNITS:
                addFilledUnits();
                break;
            case REMOVE_TRIGGER_PRICE:
                decreaseTriggerPrice();
                break;
            case ADD_TRIGGER_PRICE:
                addTotalAmount();
                break;
            case REMOVE_STOP_PRICE:
                decreaseStopPrice();
                break;
            case ADD_STOP_PRICE:
                addRealizedPnl();
                break;
            case REMOVE_STOP_OCO_PRICE:
                decreaseStopOcoPrice();
                break;
            case ADD_STOP_OCO_PRICE:
                addTotalFees();
                break;
        }
    }

    /**
     * Stop any timers and live subscriptions.
     */
    private void stopRefreshTimer() {
        // Trade stream cleanup runs only while streaming is on and the screen is active; the
        // polling timer is cancelled in either case.
        if (this.settingsStore.isStreamingEnabled() && !this.isDestroyed) {
            this.cancelPendingRequests();
        }

        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }
    }

    /**
     * Apply percentage amount.
     *
     * @param percent percentage
     * @param apply   apply flag
     */
    private void applyPercentAmount(double percent, boolean apply) {
        isFuturesOrCoinM(marketType);
        isFuturesOrCoinM(marketType);
        // On futures, the percent is first taken of availableFunds, or of availableAmount when
        // exchangeInfo marks a quote-amount or coin-margined market. calculateOrderFee then
        // converts that value, together with the prices, the leverage (entryPrice) and the order
        // type, into the units passed on. With availableAmount 200 and 25%, the value is 50 before
        // conversion.
        if (isFuturesOrCoinM(marketType)) {
            double funds = availableFunds;

            double totalValue = (funds * percent) / 100;
            if (exchangeInfo != null) {
                if (exchangeInfo.isQuoteAmount() || exchangeInfo.isCoinMargined()) {
                    totalValue = availableAmount * percent / 100.0d;
                }
            }
            // isSell true makes updateStopPrice recompute the total. apply decides whether the
            // percent slider is moved to match; slider callers pass false, so the user's own drag
            // is not overwritten.
            updateStopPrice(tradeApi.calculateOrderFee(
                    quoteCurrency,
                    symbol,
                    marketType,
                    basePrice,
                    askPrice,
                    callPrice,
                    totalValue,
                    entryPrice,
                    orderType), true, apply);

        } else {
            // Otros tipos → comportamiento por defecto usando balance disponible
            double value = availableAmount * percent / 100.0d;
            // Spot units are the plain share of the balance: 40% of 2.5 gives 1.0, which
            // updateStopPrice then cuts to the market's amount decimals.
            updateStopPrice(value, true, apply);
        }
    }

    static String getApiKeyHint(OrderFormPresenter presenter) {
        return presenter.apiKeyHint;
    }

    /**
     * Recomputes the available amount shown in the form.
     */
    static void refreshAmounts(OrderFormPresenter presenter) {
        presenter.updateAvailableAmount();
    }

    /**
     * Asks tradeApi to clear its trade stream; stopRefreshTimer calls this when streaming is on.
     */
    private void cancelPendingRequests() {
        tradeApi.clearTrades();
    }

    /**
     * Validate leverage input.
     *
     * @param text leverage string
     * @return true if valid
     */
    private boolean validateLeverage(String text) {
        // The result stays false for null text, and for empty text after an error message is
        // shown.
        boolean z = false;
        if (text != null) {
            if (text.isEmpty()) {
                this.view.showErrorMessage(this.context.getString(R.string.introduce_leverage_value_error_text));
            } else {
                double strAsNumber = 0.0d;
                double strAsNumber2 = 0.0d;
                try {
                    // The maximum leverage is the last fills entry with its x removed, so 125x
                    // gives 125. With fewer than two entries, or a last entry that does not parse,
                    // such as CR., the maximum stays 0.
                    if (!(this.fills == null || this.fills.size() <= 1)) {
                        ArrayList arrayList = this.fills;
                        strAsNumber = Double.valueOf(((String) arrayList.get(arrayList.size() - 1)).replace("x", ""));
                        strAsNumber2 = Double.valueOf(text);

                    }
                } catch (Exception e) {
                }
                // A maximum of 0 means no limit is known, so the text is accepted without a range
                // check.
                if (strAsNumber == 0.0d) {
                    return true;
                }
                // The accepted range is 0 up to the maximum. With a maximum of 125, text 20
                // passes, 150 shows the max-leverage message with 125.0 and fails, and a negative
                // value fails without a message.
                if (strAsNumber2 >= 0.0d && strAsNumber2 <= strAsNumber) {
                    z = true;
                } else if (strAsNumber2 > strAsNumber) {
                    try {
                        this.view.showErrorMessage(String.format(this.context.getString(R.string.max_leverage_value_error_text), Double.valueOf(strAsNumber)));
                    } catch (NumberFormatException e2) {
                    }
                }
            }
        }
        return z;
    }

    /**
     * Returns marketType, which callbacks compare with the futures kinds.
     */
    static String getExchangeName(OrderFormPresenter presenter) {
        return presenter.marketType;
    }

    /**
     * get page size for list
     *
     * @return int
     */
    static int getMaxRows() {
        return PAGE_SIZE;
    }

    /**
     * Reference price for the take-profit and stop-loss percent conversions. setSellPriceValue,
     * setTakeProfitPrice, applyTakeProfitPercent and applyStopLossPercent use it.
     */
    private double resolveTriggerPrice() {
        double value = this.callPrice;

        // orderType is compared by content, ignoring case, so a value built at runtime with
        // equal text also matches.
        if (this.triggerPrice > 0.0d && this.orderType.equalsIgnoreCase("CondMarket")) {
            value = this.triggerPrice;
        }

        // With no order price, and no trigger price on a CondMarket, priceSource picks a ticker
        // value. The ticker setters store last in bidPrice and mark in askPrice, so LAST_PRICE
        // reads bidPrice and MARK_PRICE reads askPrice. An unknown source leaves 0.
        if (value == 0.0d) {
            if (this.priceSource.equalsIgnoreCase("LAST_PRICE")) {
                value = this.bidPrice;
            } else if (this.priceSource.equalsIgnoreCase("MARK_PRICE")) {
                value = this.askPrice;
            } else if (this.priceSource.equalsIgnoreCase("INDEX_PRICE")) {
                value = this.indexPrice;
            }
        }

        return value;
    }

    // Checks that the indicator's parameters are within the accepted ranges.
    private boolean isValidIndicator(NewChartIndicatorItem indicator) {
        // Null and unrecognised subclasses fail. Period-like fields must be 1 to 999, and SAR step
        // and maximum must be above 0 and at most 999. OBV needs nothing, and the EMV divisor must
        // be above 1000 and at most 1000000000.
        boolean z = false;
        if (indicator != null) {
            if (indicator instanceof MAIndicatorItem) {
                MAIndicatorItem maIndicatorItem = (MAIndicatorItem) indicator;
                if (maIndicatorItem.getValue() <= 0 || maIndicatorItem.getValue() > 999) {
                    return z;
                }
            } else if (indicator instanceof EMAIndicatorItem) {
                EMAIndicatorItem emaIndicatorItem = (EMAIndicatorItem) indicator;
                if (emaIndicatorItem.getValue() <= 0 || emaIndicatorItem.getValue() > 999) {
                    return z;
                }
            } else if (indicator instanceof WMAIndicatorItem) {
                WMAIndicatorItem wmaIndicatorItem = (WMAIndicatorItem) indicator;
                if (wmaIndicatorItem.getValue() <= 0 || wmaIndicatorItem.getValue() > 999) {
                    return z;
                }
            } else if (indicator instanceof BOLLIndicatorItem) {
                BOLLIndicatorItem bollIndicatorItem = (BOLLIndicatorItem) indicator;
                if (bollIndicatorItem.getPeriod() <= 0 || bollIndicatorItem.getPeriod() > 999 || bollIndicatorItem.getBandwidth() <= 0 || bollIndicatorItem.getBandwidth() > 999) {
                    return z;
                }
            } else if (indicator instanceof SARIndicatorItem) {
                SARIndicatorItem sarIndicatorItem = (SARIndicatorItem) indicator;
                if (sarIndicatorItem.getStep() <= 0.0d || sarIndicatorItem.getStep() > 999.0d || sarIndicatorItem.getMaximum() <= 0.0d || sarIndicatorItem.getMaximum() > 999.0d) {
                    return z;
                }
            } else if (indicator instanceof VWAPIndicatorItem) {
                VWAPIndicatorItem vwapIndicatorItem = (VWAPIndicatorItem) indicator;
                if (vwapIndicatorItem.getLength() <= 0 || vwapIndicatorItem.getLength() > 999) {
                    return z;
                }
            } else if (indicator instanceof MACDIndicatorItem) {
                MACDIndicatorItem macdIndicatorItem = (MACDIndicatorItem) indicator;
                // MACD also needs its short period below its long one: 12/26/9 passes and 26/12/9
                // fails.
                if (macdIndicatorItem.getShortPeriod() <= 0 || macdIndicatorItem.getShortPeriod() > 999 || macdIndicatorItem.getLongPeriod() <= 0 || macdIndicatorItem.getLongPeriod() > 999 || macdIndicatorItem.getMaPeriod() <= 0 || macdIndicatorItem.getMaPeriod() > 999 || macdIndicatorItem.getShortPeriod() >= macdIndicatorItem.getLongPeriod()) {
                    return z;
                }
            } else if (indicator instanceof KDJIndicatorItem) {
                KDJIndicatorItem kdjIndicatorItem = (KDJIndicatorItem) indicator;
                if (kdjIndicatorItem.getPeriod() <= 0 || kdjIndicatorItem.getPeriod() > 999 || kdjIndicatorItem.getMaPeriod1() <= 0 || kdjIndicatorItem.getMaPeriod1() > 999 || kdjIndicatorItem.getMaPeriod2() <= 0 || kdjIndicatorItem.getMaPeriod2() > 999) {
                    return z;
                }
            } else if (indicator instanceof RSIIndicatorItem) {
                RSIIndicatorItem rsiIndicatorItem = (RSIIndicatorItem) indicator;
                if (rsiIndicatorItem.getValue() <= 0 || rsiIndicatorItem.getValue() > 999) {
                    return z;
                }
            } else if (indicator instanceof StochRSIIndicatorItem) {
                StochRSIIndicatorItem stochRsiIndicatorItem = (StochRSIIndicatorItem) indicator;
                if (stochRsiIndicatorItem.getLengthRSI() <= 0 || stochRsiIndicatorItem.getLengthRSI() > 999 || stochRsiIndicatorItem.getLengthStoch() <= 0 || stochRsiIndicatorItem.getLengthStoch() > 999 || stochRsiIndicatorItem.getSmoothK() <= 0 || stochRsiIndicatorItem.getSmoothK() > 999 || stochRsiIndicatorItem.getSmoothD() <= 0 || stochRsiIndicatorItem.getSmoothD() > 999) {
                    return z;
                }
            } else if (indicator instanceof TRIXIndicatorItem) {
                TRIXIndicatorItem trixIndicatorItem = (TRIXIndicatorItem) indicator;
                if (trixIndicatorItem.getMaPeriod() <= 0 || trixIndicatorItem.getMaPeriod() > 999 || trixIndicatorItem.getSignalPeriod() <= 0 || trixIndicatorItem.getSignalPeriod() > 999) {
                    return z;
                }
            } else if (!(indicator instanceof OBVIndicatorItem)) {
                if (indicator instanceof WRIndicatorItem) {
                    WRIndicatorItem wrIndicatorItem = (WRIndicatorItem) indicator;
                    if (wrIndicatorItem.getLength() <= 0 || wrIndicatorItem.getLength() > 999) {
                        return z;
                    }
                } else if (indicator instanceof CCIIndicatorItem) {
                    CCIIndicatorItem cciIndicatorItem = (CCIIndicatorItem) indicator;
                    if (cciIndicatorItem.getLength() <= 0 || cciIndicatorItem.getLength() > 999) {
                        return z;
                    }
                } else if (indicator instanceof ROCIndicatorItem) {
                    ROCIndicatorItem rocIndicatorItem = (ROCIndicatorItem) indicator;
                    if (rocIndicatorItem.getLength() <= 0 || rocIndicatorItem.getLength() > 999) {
                        return z;
                    }
                } else if (indicator instanceof ATRIndicatorItem) {
                    ATRIndicatorItem atrIndicatorItem = (ATRIndicatorItem) indicator;
                    if (atrIndicatorItem.getLength() <= 0 || atrIndicatorItem.getLength() > 999) {
                        return z;
                    }
                } else if (indicator instanceof DMIIndicatorItem) {
                    DMIIndicatorItem dmiIndicatorItem = (DMIIndicatorItem) indicator;
                    if (dmiIndicatorItem.getLength() <= 0 || dmiIndicatorItem.getLength() > 999 || dmiIndicatorItem.getAdxSmooth() <= 0 || dmiIndicatorItem.getAdxSmooth() > 999) {
                        return z;
                    }
                } else if (indicator instanceof PSYIndicatorItem) {
                    PSYIndicatorItem psyIndicatorItem = (PSYIndicatorItem) indicator;
                    if (psyIndicatorItem.getLength() <= 0 || psyIndicatorItem.getLength() > 999) {
                        return z;
                    }
                } else if (indicator instanceof MTMIndicatorItem) {
                    MTMIndicatorItem mtmIndicatorItem = (MTMIndicatorItem) indicator;
                    if (mtmIndicatorItem.getLength() <= 0 || mtmIndicatorItem.getLength() > 999) {
                        return z;
                    }
                } else if (indicator instanceof EMVIndicatorItem) {
                    EMVIndicatorItem emvIndicatorItem = (EMVIndicatorItem) indicator;
                    // EMV divisor example: 10000 passes, and 1000 fails because the lower bound is
                    // exclusive.
                    if (emvIndicatorItem.getLength() <= 0 || emvIndicatorItem.getLength() > 999 || emvIndicatorItem.getDivisor() <= 1000 || emvIndicatorItem.getDivisor() > 1000000000) {
                        return z;
                    }
                } else {
                    // Any other indicator type is rejected.
                    return z;
                }
            }
            // Reached only when the checks for the matching type passed.
            z = true;
        }
        return z;
    }

    static BillingController getSettingsManager(OrderFormPresenter presenter) {
        return presenter.settingsStore;
    }

    /**
     * Candle history (ChartHistoryTickerItem rows) for the current interval. It is set from
     * loadOpenOrders results and read by the chart, volume and indicator code, and is null until
     * the first load.
     */
    private ArrayList chartHistory;
    private ArrayList openOrders;
    private ArrayList openPositions;
    /**
     * Timer behind the repeat of a held stepper in startTicker; cancelPollTimer stops it.
     */
    private Timer refreshTimer2;
    /**
     * Direction of the held stepper, set by setTrackingState and run by dispatchAction.
     */
    private TradingConstants.PriceAdjustment actionType;
    /**
     * Live order-book listener; null when no stream is open.
     */
    private OrdersRepository.OrderBookListener orderBookCallback;
    private String baseCurrency = "";
    /**
     * Holds the ticker's last price (setTickerLast). It is shown as the spot price and used as the
     * LAST_PRICE reference.
     */
    private double bidPrice = 0;
    /**
     * Holds the ticker's mark price (setTickerMark), the MARK_PRICE reference.
     */
    private double askPrice = 0;
    /**
     * Trigger price of conditional orders, rounded by setTriggerPriceText and required for
     * CondLimit and CondMarket.
     */
    private double triggerPrice = 0;
    /**
     * Trailing stop offset. validateSellOrder requires it to be non-zero for a TrailingStop.
     */
    private double trailingOffsetPrice = 0;
    /**
     * Set by loadMarket so that the next pushPriceFields refreshes the price and amount decimals
     * once; it is then cleared.
     */
    private boolean active = false;
    /**
     * Order price in the form, set through setOrderQuantity.
     */
    private double callPrice = 0;
    /**
     * Order total, set by updateBalanceDisplay and sent as NOTIONAL.
     */
    private double amount = 0;
    /**
     * Set when finishChartLoad finds no market. It blocks openChart, stops ensureOrdersLoaded from
     * retrying, and makes the ticker callbacks refresh balances or the tab.
     */
    private boolean confirmed = false;
    private boolean isLoading = false;
    /**
     * Units to sell, set through updateStopPrice.
     */
    private double currentPrice = 0;
    /**
     * Balance from the loadBalance call in fetchTicker (setLastPriceValue). The spot percent
     * slider and the contract amounts are measured against it.
     */
    private double availableAmount = 0;
    /**
     * Balance from fetchLastPrice (setLastPrice2). It is shown as the funds available and used as
     * the futures percent base.
     */
    private double lastPrice = 0;
    private boolean fetching = false;
    /**
     * Take-profit price, set by setTakeProfitPrice and sent as TP_PRICE.
     */
    private double feeRate = 0;
    /**
     * Ticker bid (setBidPrice). It is used as the market order price and as the base of the
     * percent shortcuts.
     */
    private double basePrice = 0;
    /**
     * Ticker ask (setAskPrice).
     */
    private double available = 0;
    private double stopPrice = 0;
    /**
     * Ticker index price (setLastPrice), the INDEX_PRICE reference.
     */
    private double indexPrice = 0;
    /**
     * Quote currency of the pair, changed together with fiatCurrency.
     */
    private String quoteCurrency = "USD";
    /**
     * Selected order type key, such as Limit, Market, StopLoss, CondMarket or OCO.
     */
    private String orderType = "Limit";
    /**
     * Name of the first sub-chart indicator; it drives hasSmaOne.
     */
    private String amountText;
    /**
     * Records in pauseUpdates whether polling was running, so resumeUpdates restarts it.
     */
    private boolean pendingRefresh;
    private boolean chartReadyFlag;

    // Shows the selected chart or list tab.
    private void showSelectedTab() {
        // Nothing is drawn while paused.
        if (isDestroyed) {
            return;
        }
        // Candle and line charts close the order-book stream, show the loading state and start
        // polling if it is off, then redraw the stored candles. Indicator names are read from
        // chartSource only when the indicator library is available and are blanked otherwise.
        // Open-order markers are requested once, until resetAll clears chartReady.
        if (chartType.equalsIgnoreCase("candle_stick")) {
            startTickerPolling();
            candleSmaOne = chartSource.getSelectedMainIndicator();
            amountText = chartSource.getSelectedSub1Indicator();
            candleSmaThree = chartSource.getSelectedSub2Indicator();
            if (reduceOnly) {
                candleSmaOne = chartSource.getSelectedMainIndicator();
                amountText = chartSource.getSelectedSub1Indicator();
                candleSmaThree = chartSource.getSelectedSub2Indicator();
            } else {
                candleSmaOne = "";
                amountText = "";
                candleSmaThree = "";
            }
            loadOrderLists(chartHistory);
            if (!chartReady) {
                loadOpenOrderMarkers();
            }
        } else if (chartType.equalsIgnoreCase("linear")) {
            refreshPriceAndState();
            if (reduceOnly) {
                candleSmaOne = chartSource.getSelectedMainIndicator();
                amountText = chartSource.getSelectedSub1Indicator();
                candleSmaThree = chartSource.getSelectedSub2Indicator();
            } else {
                candleSmaOne = "";
                amountText = "";
                candleSmaThree = "";
            }
            loadOrderLists(chartHistory);
            if (!chartReady) {
                loadOpenOrderMarkers();
            }
        } else if (chartType.equalsIgnoreCase("depth")) {
            // Depth opens the order-book stream and shows the loading state; the data arrives
            // through the listener.
            refreshAll();
        } else if (chartType.equalsIgnoreCase("orders")) {
            // List tabs close the stream. Orders keep the loading state on, while positions turn
            // it off, and the stored lists are shown with their page index.
            refreshState();
            view.showOrders(openOrders, ordersPage, activeSubTab, quoteCurrency, symbol);
        } else if (chartType.equalsIgnoreCase("positions")) {
            refreshStateKeepForm();
            view.showPositions(openPositions, positionsPage, activeSubTab, quoteCurrency, symbol);
        }
        // The view's tab bar is synced with chartType and activeSubTab after whichever branch ran.
        view.selectChartTab(chartType, activeSubTab);
    }

    /**
     * True for MARGIN, MARGIN_ISO and FUTURES and false for null. loadMarket uses it to decide
     * whether to fetch the balance.
     */
    private boolean isIsolatedMargin(String s) {
        if (s != null) {
            return s.equalsIgnoreCase("MARGIN")
                    || s.equalsIgnoreCase("MARGIN_ISO")
                    || s.equalsIgnoreCase("FUTURES");
        }
        return false;
    }

    static Timer getRefreshTimer(OrderFormPresenter presenter) {
        return presenter.refreshTimer;
    }

    // Fills the order type selector with localized labels and preselects the saved type.
    private void loadOrderTypes(String currency, String pair, String market) {
        // The supported order types come from tradeApi for the currency, pair and market.
        ArrayList types = tradeApi.getOrderTypes(currency, pair, market);
        // A null list leaves the current keys, labels and selector untouched.
        if (types != null) {
            orderTypeKeys.clear();
            orderTypeLabels.clear();
            for (String type : (ArrayList<String>) types) {
                orderTypeKeys.add(type);
            }
            for (String key : (ArrayList<String>) orderTypeKeys) {
                if (key.equalsIgnoreCase("Limit")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_limit_title).toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("Market")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_market_title).toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("StopLoss")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_stop_loss_title).toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("TakeProfit")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_take_profit_title).toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("SETTLE-POSITION")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_settle_position_title).toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_stop_limit_title).toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_take_profit_limit_title)
                            .toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("CondLimit")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_conditional_limit_title)
                            .toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("CondMarket")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_conditional_market_title)
                            .toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("TrailingStop")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_trailing_stop_title).toUpperCase());
                    continue;
                }
                if (key.equalsIgnoreCase("OCO")) {
                    orderTypeLabels.add(context.getString(com.zalvelio.forbittrex.R.string.order_type_oco_title).toUpperCase());
                }
            }
            // Preselects the saved type by case-insensitive match. Keys Limit, Market and StopLoss
            // with a saved value of market select index 1; no match selects 0.
            String savedType = settingsStore.getSavedOrderType();
            int selected = 0;
            int index = 0;
            for (String key : (ArrayList<String>) orderTypeKeys) {
                if (key.equalsIgnoreCase(savedType)) {
                    selected = index;
                    break;
                }
                index++;
            }
            view.setOrderTypes(orderTypeLabels, selected);
            return;
        }
    }

    /**
     * True when amounts are counted in contracts: on FUT_COIN_M, or with an exchangeInfo that is
     * coin-margined or inverse. calcQuantity, calcNotional, calcBaseAmount and
     * updateAvailableAmount switch to converted values when it holds.
     */
    private boolean canTrade() {
        boolean contractPair = isContractPair();
        boolean featuresEnabled = false;
        if (exchangeInfo != null) {
            featuresEnabled = exchangeInfo.isCoinMargined() || exchangeInfo.isInverse();
        }
        return contractPair || featuresEnabled;
    }

    static double getAmount(OrderFormPresenter presenter) {
        return presenter.amount;
    }

    /**
     * Reads the trade list from balanceStore and shows it.
     */
    private void loadTradeHistory() {
        ArrayList trades = balanceStore.getTradeHistory(quoteCurrency, symbol, marketType);
        view.showTrades(trades);
    }

    private void setChartLoading(boolean visible) {
        if (view != null) {
            view.showChartLoading(visible);
        }
    }

    static double getLastPrice(OrderFormPresenter presenter) {
        return presenter.lastPrice;
    }

    /**
     * Animated redraw used by polling after the first load. It draws candles, volume with its
     * label when enabled, and requests indicators when the library is available. Each indicator
     * result then refreshes the values shown for the latest candle.
     */
    private void applyChartData(ArrayList chartSourceEntries) {
        view.setChartData(chartSourceEntries, chartType, true);
        if (hasSmaOne) {
            view.setVolumeData(chartSourceEntries, true);
            showLastVolume();
        }
        if (reduceOnly) {
            chartSource.requestIndicators(candleSmaOne, chartHistory, true, new ListCallback() {
                @Override
                public void onSuccess(ArrayList indicators) {
                    getChartView(OrderFormPresenter.this).setFirstIndicator(indicators, getPendingStatus(OrderFormPresenter.this), true);
                    refreshDisplay(OrderFormPresenter.this);
                }
            });
            if (hasSmaTwo) {
                chartSource.requestIndicators(candleSmaThree, chartHistory, false, new ListCallback() {
                    @Override
                    public void onSuccess(ArrayList indicators) {
                        getChartView(OrderFormPresenter.this).setSecondIndicator(getChartHistory(OrderFormPresenter.this), indicators, true);
                        reloadForm(OrderFormPresenter.this);
                    }
                });
            }
        }
    }

    static OrderFormView getChartView(OrderFormPresenter presenter) {
        return presenter.view;
    }

    /**
     * Called when the pair has no market info. It clears the form, stops polling, tells the view
     * unless skip is true, and sets confirmed so openChart and ensureOrdersLoaded treat the market
     * as missing.
     */
    private void finishChartLoad(boolean skip) {
        resetAll();
        stopRefreshTimer();
        if (!skip) {
            view.onChartReady();
        }
        confirmed = true;
    }

    /**
     * Requests the balance of pair in quoteCurrency through loadBalance and stores it in
     * availableAmount. The field is zeroed first, so a failed call leaves 0.
     */
    private void fetchTicker(final String pair) {
        if (this.isDestroyed) {
            return;
        }
        tradeApi.loadBalance(pair, quoteCurrency, new DoubleCallback() {
            @Override
            public void onResult(double value, GenericError error) {
                if (getChartView(OrderFormPresenter.this) != null) {
                    setLastPriceValue(OrderFormPresenter.this, 0.0);
                    if (error == null) {
                        setLastPriceValue(OrderFormPresenter.this, value);
                    }
                    // Futures with an open order show this balance under the pair name with its
                    // bracketed part removed. FUT_COIN_M without one recomputes the available
                    // amount, and spot shows the last price held in bidPrice. Then triggerSubmit
                    // applies the default amount percent once.
                    if (isFuturesOrCoinM(getExchangeName(OrderFormPresenter.this))
                            && getTradeApi(OrderFormPresenter.this).isOrderOpen(getFiatCurrency(OrderFormPresenter.this), getPair(OrderFormPresenter.this), getExchangeName(OrderFormPresenter.this))) {
                        String stripped = MarketFormatUtils.stripParenthetical(pair);
                        getChartView(OrderFormPresenter.this).showBalance(value, stripped);
                    } else if (isFuturesOrCoinM(getExchangeName(OrderFormPresenter.this))) {
                        if (getExchangeName(OrderFormPresenter.this).equalsIgnoreCase("FUT_COIN_M")) {
                            refreshAmounts(OrderFormPresenter.this);
                        }
                    } else {
                        getChartView(OrderFormPresenter.this).updatePrice(getBidPrice(OrderFormPresenter.this));
                    }
                    triggerSubmit(OrderFormPresenter.this);
                }
            }
        });
    }

    /**
     * Pushes the tab, sub-tab, interval index, indicator availability and futures flag to the
     * chart.
     */
    private void applyChartSettings() {
        boolean isFutures = MarketFormatUtils.isFuturesMarket(marketType);
        view.setupChart(chartType, activeSubTab, chartDepth, reduceOnly, isFutures);
    }

    static boolean isAutoRefreshEnabled(OrderFormPresenter presenter) {
        return presenter.confirmed;
    }

    /**
     * Shows or hides the two sub-charts from the stored names. hasSmaOne follows the first
     * sub-indicator and hasSmaTwo the second.
     */
    private void updateSmaFlags() {
        if (amountText != null && !amountText.isEmpty()) {
            view.showSmaOne();
            hasSmaOne = true;
        } else {
            view.hideSmaOne();
            hasSmaOne = false;
        }
        if (candleSmaThree != null && !candleSmaThree.isEmpty()) {
            view.showSmaTwo();
            hasSmaTwo = true;
            return;
        }
        view.hideSmaTwo();
        hasSmaTwo = false;
    }

    /**
     * Writes availableAmount, the balance from fetchTicker.
     */
    static void setLastPriceValue(OrderFormPresenter presenter, double value) {
        presenter.availableAmount = value;
    }

    /**
     * Invalidates the chart 250 ms later on the main looper, after a price shortcut or a candle
     * load has updated it.
     */
    private void scheduleChartRefresh() {
        new Handler(context.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getChartView(OrderFormPresenter.this).invalidateChart();
            }
        }, 250);
    }

    /**
     * Shows the order cost and moves the percent slider to cost over balance without triggering
     * onSliderChanged: a cost of 50 against a balance of 200 shows 25. The balance is lastPrice,
     * or availableAmount when tradeApi reports an open order.
     */
    private void updatePercentages() {
        double cost = calcOrderCost(currentPrice, callPrice, entryPrice);
        String currency = quoteCurrency;
        view.showCost(cost, currency);

        double balance = lastPrice;
        if (tradeApi.isOrderOpen(quoteCurrency, symbol, marketType)) {
            balance = availableAmount;
        }
        float percent = 0.0f;
        if (balance > 0.0) {
            percent = (float) ((cost / balance) * 100.0);
        }
        isPriceEnabled = false;
        view.setAmountPercent(percent);
        isPriceEnabled = true;
        view.updateOrderSummary();
    }

    /**
     * Writes the ticker ask into available.
     */
    static void setAskPrice(OrderFormPresenter presenter, double value) {
        presenter.available = value;
    }

    /**
     * True for FUTURES and FUT_COIN_M; unlike isFuturesOrCoinM, it expects a non-null marketType.
     */
    private boolean isFuturesType() {
        return marketType.equalsIgnoreCase("FUTURES") || marketType.equalsIgnoreCase("FUT_COIN_M");
    }

    /**
     * Fetches the balance that funds the order into lastPrice and shows it with a currency label.
     */
    private void fetchLastPrice() {
        if (isDestroyed) return;
        isContractPair();
        // Futures with an open order show 0 and skip the request.
        if (isFuturesOrCoinM(marketType) && tradeApi.isOrderOpen(quoteCurrency, symbol, marketType)) {
            view.showBalance(0.0, null);
            return;
        }
        final String marketKey;
        // Coin-margined and inverse markets are funded in the settle currency and others in the
        // quote currency. The choice is final, so the callback labels the same currency it asked
        // for.
        if (exchangeInfo != null && (exchangeInfo.isCoinMargined() || exchangeInfo.isInverse())) {
            marketKey = exchangeInfo.getSettleCurrency();
        } else {
            marketKey = quoteCurrency;
        }
        tradeApi.loadBalance(marketKey, symbol, new DoubleCallback() {
            @Override
            public void onResult(double value, GenericError error) {
                if (error == null) {
                    setLastPrice2(OrderFormPresenter.this, value);
                } else {
                    setLastPrice2(OrderFormPresenter.this, 0.0);
                }
                String error2 = getSettingsManager(OrderFormPresenter.this).getCurrencyLabel(marketKey);
                getChartView(OrderFormPresenter.this).showBalance(getLastPrice(OrderFormPresenter.this), error2);
            }
        });
    }

    /**
     * Writes the ticker bid into basePrice.
     */
    static void setBidPrice(OrderFormPresenter presenter, double value) {
        presenter.basePrice = value;
    }

    /**
     * True when BEST_BID_OFFER is present and equals true in any letter case; the stored value
     * must be a String.
     */
    private boolean isBestBidOfferEnabled() {
        return orderParams.containsKey("BEST_BID_OFFER") &&
                ((String) orderParams.get("BEST_BID_OFFER")).equalsIgnoreCase("true");
    }

    private boolean isTimerRunning() {
        return refreshTimer != null;
    }

    /**
     * Stores the candle list in chartHistory.
     */
    static void setTradeHistory(OrderFormPresenter presenter, ArrayList value) {
        presenter.chartHistory = value;
    }

    /**
     * Null-safe check for FUTURES or FUT_COIN_M.
     */
    private boolean isFuturesOrCoinM(String marketType) {
        return marketType != null &&
                (marketType.equalsIgnoreCase("FUTURES") ||
                        marketType.equalsIgnoreCase("FUT_COIN_M"));
    }

    /**
     * Loads candles for the current interval. With refreshChart false (first polling load or an
     * interval change), the whole tab is redrawn and the chart is invalidated 250 ms later. With
     * true, only the animated applyChartData runs.
     */
    private void loadOpenOrders(final boolean refreshChart) {
        // The interval code is captured at request time, so a response for an older interval can
        // be told apart; the candle list arrives through onError.
        final String requestedExchange = this.exchange;
        chartSource.loadOrders(quoteCurrency, symbol, requestedExchange, marketType, new ListErrorCallback() {
            @Override
            public void onError(ArrayList orders, GenericError error) {
                // Ignore results that arrive after the exchange has changed
                if (!requestedExchange.equalsIgnoreCase(getSymbolCode(OrderFormPresenter.this))) {
                    return;
                }
                setTradeHistory(OrderFormPresenter.this, orders);
                getChartView(OrderFormPresenter.this).onDataChanged();
                if (refreshChart) {
                    setHistory(OrderFormPresenter.this, orders);
                } else {
                    refreshPrices(OrderFormPresenter.this);
                    refreshChart(OrderFormPresenter.this);
                }
            }
        });
    }

    /**
     * Writes canPlace.
     */
    static void setHasCandles(OrderFormPresenter presenter, boolean value) {
        presenter.canPlace = value;
    }

    /**
     * FUT_COIN_M counts as a contract pair on its own; other markets need an exchangeInfo that is
     * coin-margined or inverse.
     */
    private boolean isContractPair() {
        if (marketType.equalsIgnoreCase("FUT_COIN_M")) {
            return true;
        }
        isFuturesOrCoinM(marketType);
        return exchangeInfo != null && (exchangeInfo.isCoinMargined() || exchangeInfo.isInverse());
    }

    // Loads the open orders and marks their prices on the chart.
    private void loadOpenOrderMarkers() {
        // chartReady is set even when no request follows, so showSelectedTab asks only once per
        // market. confirmedFlag blocks a second request while one is running and is cleared in the
        // callback. Both a quote and a symbol are required.
        this.chartReady = true;
        if (!this.isDestroyed) {
            if (!this.confirmedFlag) {
                if (this.quoteCurrency != null && !this.quoteCurrency.isEmpty() && this.symbol != null && !this.symbol.isEmpty()) {
                    this.confirmedFlag = true;
                    this.historyItems.clear();
                    tradeApi.loadOpenOrdersWithState(this.quoteCurrency, this.symbol, false, new ArrayListResultCallback6() {
                        @Override
                        public void onResult(ArrayList orders, GenericError error) {
                            // Results are dropped when the view is gone or the inherited loading
                            // flag is set. On an error, the list cleared before the request is
                            // still shown, which removes the old markers.
                            if (getChartView(OrderFormPresenter.this) != null && !OrderFormPresenter.this.loading) {
                                if (error == null && orders != null) {
                                    for (OpenOrderResponse order : (ArrayList<OpenOrderResponse>) orders) {
                                        String type = "buy";
                                        if (order.getOrderType() != null) {
                                            type = order.getOrderType().toLowerCase();
                                        }
                                        // The side is buy when the type text contains buy or bid,
                                        // and a missing type counts as buy. A stop price above 0
                                        // replaces the limit, so limit 100 with stop 95 puts the
                                        // marker at 95.
                                        boolean isBuy = type.contains("buy") || type.contains("bid");
                                        double price = order.getLimit();
                                        if (order.getStopPrice() > 0.0) {
                                            price = order.getStopPrice();
                                        }
                                        ChartTradeOrder chartOrder = new ChartTradeOrder(price, isBuy, 0);
                                        getTradeHistory(OrderFormPresenter.this).add(chartOrder);
                                    }
                                }
                                getChartView(OrderFormPresenter.this).showOpenOrderMarkers(getTradeHistory(OrderFormPresenter.this));
                            }
                            setConfirmedFlag(OrderFormPresenter.this, false);
                        }
                    });
                }
            }
        }
    }

    /**
     * Writes callPrice without rounding.
     */
    static void setCallPrice(OrderFormPresenter presenter, double value) {
        presenter.callPrice = value;
    }

    private void startDepthStream() {
        if (!isDestroyed) {
            // The subscription key is symbol plus quote, so ETH and USDT give ETHUSDT; a live
            // stream with the same key is kept.
            String currentId = symbol + quoteCurrency;
            if (lastOrderId.equalsIgnoreCase(currentId) && orderBookCallback != null) {
                return;
            }
            cancelOrderSubscription();
            lastOrderId = currentId;
            orderBookCallback = new OrdersRepository.OrderBookListener() {
                @Override
                public void onOrderBook(OrderBookResponse response, GenericError error) {
                    // Responses are moved to the main looper. They are ignored once the listener
                    // has been replaced or dropped, when no key is set, or while paused.
                    Handler finalHandler = new Handler(context.getMainLooper());
                    finalHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (response != null && getOrderBookCallback(OrderFormPresenter.this) != null && !getStatusText(OrderFormPresenter.this).isEmpty() && !isDestroyed) {
                                if (getOrderStatus(OrderFormPresenter.this).equalsIgnoreCase("orderbook")) {
                                    OrderFormPresenter.this.view.showOrderBook(response);
                                } else if (getOrderStatus(OrderFormPresenter.this).equalsIgnoreCase("open_trades")) {
                                    ArrayList askList = new ArrayList();
                                    ArrayList bidList = new ArrayList();
                                    int askCount = response.getAsks() != null ? response.getAsks().size() : 0;
                                    int bidCount = response.getBids() != null ? response.getBids().size() : 0;
                                    int maxRows = getMaxRows();
                                    // The row count is the smallest of the page size and both side
                                    // counts. With 20, 50 asks and 35 bids, asks 0 to 19 are taken
                                    // and bids run from index 34 down to 15. If either side is
                                    // null, the count is 0 and no rows are shown.
                                    int rowCount = Math.min(Math.min(maxRows, askCount), bidCount);
                                    if (response.getAsks() != null) {
                                        for (int i = 0; i < rowCount; i++) {
                                            askList.add(response.getAsks().get(i));
                                        }
                                    }
                                    // Bids are taken from the end of the list
                                    if (response.getBids() != null) {
                                        for (int i = 0; i < rowCount; i++) {
                                            bidList.add(response.getBids().get(bidCount - i - 1));
                                        }
                                    }
                                    // Rows go to the view with the current price and amount
                                    // decimals.
                                    getChartView(OrderFormPresenter.this).showOpenTrades(bidList, askList, getFiatCurrency(OrderFormPresenter.this), getPair(OrderFormPresenter.this), getOrderTypeIndex(OrderFormPresenter.this), getAmountPrecision(OrderFormPresenter.this));
                                }
                            }
                        }
                    });
                }
            };
            tradeApi.subscribeOrderBook(quoteCurrency, symbol, orderBookCallback);
        }
    }

    /**
     * Writes the ticker index price into indexPrice.
     */
    static void setLastPrice(OrderFormPresenter presenter, double value) {
        presenter.indexPrice = value;
    }

    /**
     * Restores the pair from the saved market summary, or else from the saved favourite, then
     * applies the order type's visibility rules.
     */
    private void refreshChartLabels() {
        if (settingsStore.getMarketSummary(marketType) != null) {
            applyMarketSummary();
        } else {
            applyFavoriteItem();
        }
        applyOrderType(orderType);
    }

    /**
     * Side effect type sent as SIDE_EFFECT_TYPE; selectSideEffectType changes it.
     */
    private String executionMode = "NORMAL";
    /**
     * Leverage used in the cost and percent calculations. setLeverage, setLeverageValue and
     * setPriceInput set it, and resetAll sets it to 0.
     */
    private double entryPrice = 0.00;
    /**
     * Ticker mark price copied by fetchTicker2.
     */
    private double bidPriceRaw = 0;
    /**
     * Ticker index price copied by fetchTicker2.
     */
    private double askPriceRaw = 0;
    /**
     * Execution price as formatted for market orders.
     */
    private double marketPrice = 0;
    /**
     * Stop price, set by setStopPriceText and sent as STOP_PRICE. validateSellOrder requires it
     * for the stop and take-profit types.
     */
    private double askPrice2 = 0;
    /**
     * OCO stop price, set by setStopOcoPriceText and sent as STOP_OCO_PRICE.
     */
    private double bidPrice2 = 0;
    /**
     * Trailing offset percent, set by setTrailingOffsetPercent.
     */
    private double amountLeft = 0;
    /**
     * Stop-loss price, set by setSellPriceValue and sent as SL_PRICE.
     */
    private double executedAmount = 0;
    /**
     * Selected trigger type code; selectTriggerType skips a selection equal to it.
     */
    private String triggerType = "LAST_PRICE";
    /**
     * True once loadMarket has found the market. It gates volume drawing, the polling restart in
     * onResume and order list refreshes.
     */
    private boolean isAutoFill = false;
    private boolean isSubmitted = false;
    private String priceText;
    private boolean flagB1;
    // The quote currency under the name the ticker, balance and order calls read; set with quoteCurrency.
    private String fiatCurrency = "USD";
    private ArrayList indicatorNames;
    private boolean confirmReturn;
    private boolean limitReturn;

    // Builds the sell confirmation text for the current order type, appends the enabled
    // order options and shows it in the view.
    private void showSellConfirmation() {
        // Currency symbol of the quote; it is blanked below for contract markets.
        String cAlertsView = settingsStore.getCurrencySymbol(fiatCurrency);
        boolean fiat = canTrade();
        String s;
        try {

            if (fiat == true) {
                cAlertsView = "";
            }

            // Each price is scaled to ten places half-down before priceFormat2 shows it with two
            // to eight decimals.
            String sPrice = priceFormat2.format(new BigDecimal(callPrice).setScale(10, RoundingMode.HALF_DOWN));
            String sPrice2 = priceFormat2.format(new BigDecimal(askPrice2).setScale(10, RoundingMode.HALF_DOWN));
            String sPrice3 = priceFormat2.format(new BigDecimal(bidPrice2).setScale(10, RoundingMode.HALF_DOWN));
            String sPrice4 = priceFormat2.format(new BigDecimal(trailingOffsetPrice).setScale(10, RoundingMode.HALF_DOWN));
            String sPrice5 = priceFormat2.format(new BigDecimal(amountLeft).setScale(10, RoundingMode.HALF_DOWN));
            String sPrice6 = priceFormat2.format(new BigDecimal(triggerPrice).setScale(10, RoundingMode.HALF_DOWN));
            // The total text comes from formatByMagnitude with eight digits and is wrapped in the
            // for-a-total-of phrase.
            String sPrice7 = MarketFormatUtils.formatByMagnitude(amount, callPrice,false, 8);

            String sCurrentPrice = priceFormat2.format(new BigDecimal(currentPrice).setScale(10, RoundingMode.HALF_DOWN));

            sPrice7 = " " + String.format(context.getString(R.string.for_a_total_of_text), sPrice7, cAlertsView);

            boolean fIsTaker = isBestBidOfferEnabled();

            // Unit label: contracts for contract pairs, otherwise the market's unit label, or the
            // raw symbol when exchangeInfo is missing.
            String sxSymbol = symbol;
            if (isContractPair() == true) {
                sxSymbol = "(" + context.getString(R.string.contracts) + ")";
            } else {
                if (exchangeInfo != null) {
                    sxSymbol = exchangeInfo.getUnitLabel();
                }
            }

            // Limit is matched first, so best bid/offer turns only the other types into the market
            // text.
            if (orderType.equalsIgnoreCase("Limit")) {
                s = String.format(context.getString(R.string.order_type_sell_limit_confirmation_text), sCurrentPrice, sxSymbol, sPrice, cAlertsView, sPrice7);
            } else if (orderType.equalsIgnoreCase("Market") || fIsTaker) {
                s = String.format(context.getString(R.string.order_type_sell_market_confirmation_text), sCurrentPrice, sxSymbol, sPrice7);
            } else if (orderType.equalsIgnoreCase("StopLoss")) {
                s = String.format(context.getString(R.string.order_type_sell_stop_loss_confirmation_text), sCurrentPrice, sxSymbol, sPrice, cAlertsView, sPrice7);
            } else if (orderType.equalsIgnoreCase("TakeProfit")) {
                s = String.format(context.getString(R.string.order_type_sell_take_profit_confirmation_text), sCurrentPrice, sxSymbol, sPrice, cAlertsView, sPrice7);
            } else if (orderType.equalsIgnoreCase("SETTLE-POSITION")) {
                s = String.format(context.getString(R.string.order_type_sell_settle_confirmation_text), sCurrentPrice, sxSymbol, sPrice, cAlertsView, sPrice7);
            } else if (orderType.equalsIgnoreCase("CondLimit")) {
                String sTriggerPrice3 = priceFormat2.format(new BigDecimal(triggerPrice).setScale(10, RoundingMode.HALF_DOWN));
                s = String.format(context.getString(R.string.order_type_sell_conditional_limit_confirmation_text), sCurrentPrice, sxSymbol, sPrice, cAlertsView, sTriggerPrice3);
            } else if (orderType.equalsIgnoreCase("CondMarket")) {
                String sTriggerPrice3 = priceFormat2.format(new BigDecimal(triggerPrice).setScale(10, RoundingMode.HALF_DOWN));
                s = String.format(context.getString(R.string.order_type_sell_conditional_market_confirmation_text), sCurrentPrice, sxSymbol, sTriggerPrice3);
            } else if (orderType.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
                s = String.format(context.getString(R.string.order_type_sell_stop_loss_limit_confirmation_text), sCurrentPrice, sxSymbol, sPrice, sPrice2);
            } else if (orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
                s = String.format(context.getString(R.string.order_type_sell_take_profit_limit_confirmation_text), sCurrentPrice, sxSymbol, sPrice, sPrice2);
            } else if (orderType.equalsIgnoreCase("TrailingStop")) {
                s = String.format(context.getString(R.string.order_type_sell_trailing_stop_confirmation_text), sCurrentPrice, sxSymbol, sPrice4);
            } else if (orderType.equalsIgnoreCase("OCO")) {
                s = String.format(context.getString(R.string.order_type_sell_oco_limit_confirmation_text), sCurrentPrice, sxSymbol, sPrice, sPrice2, sPrice3);
            } else {
                s = "";
            }

            //INCLUDE any additional parameters

            String orderParms = "";

            // The options listed under the message are CLOSE, POST_ONLY, REDUCE_ONLY, HIDDEN,
            // CLOSE_ON_TRIGGER and BEST_BID_OFFER, each when set to true and one line each.
            if (orderParams != null) {

                if (orderParams.containsKey("CLOSE")) {

                    if (((String) orderParams.get("CLOSE")).equalsIgnoreCase("true")) {
                        orderParms = orderParms + "- " + context.getString(R.string.close).replace("\n", " ") + "\n";
                    }

                }

                if (orderParams.containsKey("POST_ONLY")) {

                    if (((String) orderParams.get("POST_ONLY")).equalsIgnoreCase("true")) {
                        orderParms = orderParms + "- " + context.getString(R.string.post_only_text).replace("\n", " ") + "\n";
                    }

                }

                if (orderParams.containsKey("REDUCE_ONLY")) {

                    if (((String) orderParams.get("REDUCE_ONLY")).equalsIgnoreCase("true")) {
                        orderParms = orderParms + "- " + context.getString(R.string.reduce_only_text).replace("\n", " ") + "\n";
                    }

                }

                if (orderParams.containsKey("HIDDEN")) {

                    if (((String) orderParams.get("HIDDEN")).equalsIgnoreCase("true")) {
                        orderParms = orderParms + "- " + context.getString(R.string.hidden_text).replace("\n", " ") + "\n";
                    }

                }

                if (orderParams.containsKey("CLOSE_ON_TRIGGER")) {

                    if (((String) orderParams.get("CLOSE_ON_TRIGGER")).equalsIgnoreCase("true")) {
                        orderParms = orderParms + "- " + context.getString(R.string.close_on_trigger_text).replace("\n", " ") + "\n";
                    }

                }

                if (orderParams.containsKey("BEST_BID_OFFER")) {

                    if (((String) orderParams.get("BEST_BID_OFFER")).equalsIgnoreCase("true")) {
                        orderParms = orderParms + "- " + context.getString(R.string.best_bid_offer_text).replace("\n", " ") + "\n";
                    }

                }

                if (orderParams.containsKey("TRIGGER_TYPE")) {

                    // The trigger type is listed only on futures markets, and only for the stop,
                    // take-profit and trailing types.
                    if (MarketFormatUtils.isFuturesMarket(marketType) == true) {

                        String sTriggerType = (String) orderParams.get("TRIGGER_TYPE");

                        if (sTriggerType != null) {

                            if (isFuturesOrCoinM(marketType) == true) {

                                if ((orderType.equalsIgnoreCase("StopLoss") || orderType.equalsIgnoreCase("TakeProfit") ||
                                        orderType.equalsIgnoreCase("STOP_LOSS_LIMIT") || orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT") ||
                                        orderType.equalsIgnoreCase("TrailingStop")) == true) {

                                    //SHOW TRIGGERTYPE ONLY IF WE ARE USING ONE OF THESE ORDER TYPES
                                    if (sTriggerType.equalsIgnoreCase("LAST_PRICE")) {
                                        orderParms = orderParms + "- " + context.getString(R.string.trigger_colon) + " " + context.getString(R.string.trigger_type_last_title).replace("\n", " ") + "\n";
                                    } else if (sTriggerType.equalsIgnoreCase("INDEX_PRICE")) {
                                        orderParms = orderParms + "- " + context.getString(R.string.trigger_colon) + " " + context.getString(R.string.trigger_type_index_title).replace("\n", " ") + "\n";
                                    } else if (sTriggerType.equalsIgnoreCase("MARK_PRICE")) {
                                        orderParms = orderParms + "- " + context.getString(R.string.trigger_colon) + " " + context.getString(R.string.trigger_type_mark_title).replace("\n", " ") + "\n";
                                    }

                                }

                            }

                        }

                    }

                }

            }

            // The options block is added only when at least one option was listed.
            if (orderParms.isEmpty() == false) {
                s = s + "\n\n" + context.getString(R.string.options) + ":\n" + orderParms;
            }

        } catch (Exception e) {
            // Any failure while building the text falls back to the generic confirmation text.
            s = context.getString(R.string.order_type_sell_generic_confirmation_text);
        }

        view.showOrderConfirmation(s);

    }

    static void setFlagB1(OrderFormPresenter orderFormPresenter, boolean b) {
        orderFormPresenter.flagB1 = b;
    }

    /**
     * Restores the saved favourite pair. The trading market becomes the quote and the market
     * becomes the symbol. The pair name comes from exchangeInfo or, without it, from the
     * favourite's symbol.
     */
    private void applyFavoriteItem() {

        FavoriteItem favItem = settingsStore.getFavoriteItem(marketType);

        if (favItem != null) {

            String sMarketType = favItem.getTradingMarket();
            String sMarketUnit = favItem.getMarket();
            exchangeInfo = tradeApi.getExchangeInfoForMarket(sMarketType, sMarketUnit, marketType);

            //update pair name
            String sPair3 = "";

            if (exchangeInfo != null) {
                sPair3 = exchangeInfo.getPairName();
            } else {

                //but just in case we could not load exchange info
                sPair3 = favItem.getSymbol();

            }

            // setPairInfo resets the form for the new quote and then sets the symbol.
            setPairInfo(sMarketType, sMarketUnit, sPair3);

        }

    }

    //send order to the broker via the trading service
    private void placeSellOrder() {

        // Units go as the third placeTrade value and the order price as the fourth; the total is
        // added to the options as NOTIONAL first.
        double price9 = currentPrice;

        try {
            String notional = amountFormat.format(new BigDecimal(amount).setScale(10, RoundingMode.HALF_DOWN));
            orderParams.put("NOTIONAL", notional);
        } catch (Exception e) {

        }

        boolean loginRequired = settingsStore.isLoginRequired();
        boolean demoMode = settingsStore.isDemoMode();

        // Without a session, and outside demo mode, no request is made: the progress is hidden,
        // the buttons are re-enabled and the not-logged-in message is shown.
        if (loginRequired && !demoMode) {
            view.hideProgress();
            view.enableOrderButtons();
            showNotLoggedIn();
        } else {

            // Marks an order as in flight. handleOrderDetailUpdate and handleClosedOrderUpdate
            // reset the inputs when they see it, and an error clears it.
            autoRefresh = true;

            tradeApi.placeTrade(fiatCurrency, symbol, price9, callPrice, false, orderType, chartSymbol,  orderParams, new SellOrderCallback() {

                @Override
                public void onResult(SellOrderResponse item, GenericError error) {

                    if (getChartView(OrderFormPresenter.this) != null) {
                        if (error == null) {

                            String sUuid = null;

                            if (item != null) {
                                sUuid = item.getUuid();
                            }

                            // The uuid is checked with isMarketTradable. When that returns false,
                            // the response goes to handleOrderResponse, which reports the fill or
                            // keeps checking the order.
                            boolean tradable = getTradeApi(OrderFormPresenter.this).isMarketTradable(sUuid, getExchangeName(OrderFormPresenter.this));

                            if (tradable == false) {
                                OrderFormPresenter.this.handleOrderResponse(item);
                            }

                        } else {

                            // These three codes keep the message for showHint. The message shown
                            // is then mapped for APIKEY_INVALID and
                            // DUST_TRADE_DISALLOWED_MIN_VALUE_50K_SAT, or replaced by a generic
                            // one when empty.
                            if (    (error.getCode().equalsIgnoreCase("ERROR_CODE_0429")) ||
                                    (error.getCode().equalsIgnoreCase("ERROR_CODE_0503")) ||
                                    (error.getCode().equalsIgnoreCase("ERROR_CODE_5000"))) {
                                setPriceError(OrderFormPresenter.this, error.getMessage());
                            }

                            String errorText = error.getMessage();

                            if (errorText == null || errorText.isEmpty()) {
                                errorText = context.getString(R.string.generic_error);
                            } else {
                                if (errorText.equalsIgnoreCase("APIKEY_INVALID")) {
                                    errorText = context.getString(R.string.invalid_api_keys_error);
                                } else {
                                    if (errorText.equalsIgnoreCase("DUST_TRADE_DISALLOWED_MIN_VALUE_50K_SAT")) {
                                        errorText = context.getString(R.string.min_transaction_50k_sat_error);
                                    }
                                }
                            }

                            getChartView(OrderFormPresenter.this).showError(errorText, false, false);

                            setAutoRefresh(OrderFormPresenter.this, false);

                        }

                    }

                }

                @Override
                public void onTradeResult(BrokerTradeResult result) {

                    // A completed broker trade refreshes both balances, clears the inputs and
                    // starts the status countdown.
                    getChartView(OrderFormPresenter.this).hideProgress();
                    getChartView(OrderFormPresenter.this).enableOrderButtons();
                    getChartView(OrderFormPresenter.this).showBrokerTradeResult(result);

                    if (result.isCompleted()) {

                        applyPairName(OrderFormPresenter.this, getPair(OrderFormPresenter.this));
                        refreshChartData(OrderFormPresenter.this);
                        resetForm(OrderFormPresenter.this);
                        notifyOrderCompleted(OrderFormPresenter.this);
                    }

                }

            });


        }

    }

    /**
     * Reads the favourite flag for the current market and shows it.
     */
    private void syncFavoriteFlag() {
        if (exchangeInfo != null) {
            boolean favorite = userSession.isFavorite(exchangeInfo, marketType);
            exchangeInfo.setFavorite(favorite);
            view.showFavorite(favorite);
        }
    }

    static void setConfirmedFlag(OrderFormPresenter orderFormPresenter, boolean b) {
        orderFormPresenter.confirmedFlag = b;
    }

    /**
     * Works like applyFavoriteItem, but from the saved market summary. The currency becomes the
     * symbol, and the pair name is empty without exchangeInfo.
     */
    private void applyMarketSummary() {

        MarketSummaryItem favItem = settingsStore.getMarketSummary(marketType);

        if (favItem != null) {

            String sMarketType = favItem.getTradingMarket();
            String sMarketUnit = favItem.getCurrency();
            exchangeInfo = tradeApi.getExchangeInfoForMarket(sMarketType, sMarketUnit, marketType);

            //update pair name
            String sPair3 = "";

            if (exchangeInfo != null) {
                sPair3 = exchangeInfo.getPairName();
            }
            setPairInfo(sMarketType, sMarketUnit, sPair3);

        }

    }

    /**
     * Polling entry for ticker prices.
     */
    private void refreshTicker() {
        fetchTicker2(symbol);

    }

    /**
     * Redraws the first indicator values at the latest candle.
     */
    private void updateAllOrders() {
        updateOrderList(-1);
    }

    static void setEntryPrice(OrderFormPresenter orderFormPresenter, double v) {
        orderFormPresenter.entryPrice = v;
    }


    /**
     * Ticker poll. It stores bid, ask, mark, index and last, applies the default price once, keeps
     * a market price in step with the bid, and pushes the price fields to the view.
     */
    private void fetchTicker2(String symbol) {

        tradeApi.getTicker(fiatCurrency, symbol, true, marketType, new TickerCallback2() {

            @Override
            public void onResult(TickerResponse item, GenericError error) {

                if (getChartView(OrderFormPresenter.this) != null) {

                    // Errors skip the update and keep the previous prices.
                    if (error != null) {
                        return;
                    }

                    double bid, ask, bidRaw, askRaw, last;

                    if (item != null) {

                        bid = item.getBid();
                        ask = item.getAsk();
                        bidRaw = item.getMark();
                        askRaw = item.getIndex();
                        last = item.getLast();

                        // a NaN value skips this update
                        if (Double.isNaN(bid) && !Double.isInfinite(bid)) {
                            return;
                        } else if (Double.isNaN(ask) && !Double.isInfinite(ask)) {
                            return;
                        } else if (Double.isNaN(bidRaw) && !Double.isInfinite(bidRaw)) {
                            return;
                        } else if (Double.isNaN(askRaw) && !Double.isInfinite(askRaw)) {
                            return;
                        } else if (Double.isNaN(last) && !Double.isInfinite(last)) {
                            return;
                        }

                        // Bid goes to basePrice, ask to available, mark to bidPriceRaw and
                        // askPrice, index to askPriceRaw and indexPrice, and last to bidPrice.
                        setBidPrice(OrderFormPresenter.this, bid);
                        setAskPrice(OrderFormPresenter.this, ask);
                        setBidPriceRaw(OrderFormPresenter.this, bidRaw);
                        setAskPriceRaw(OrderFormPresenter.this, askRaw);
                        setTickerLast(OrderFormPresenter.this, last);
                        setTickerMark(OrderFormPresenter.this, bidRaw);
                        setLastPrice(OrderFormPresenter.this, askRaw);

                        // The default price is taken from last, ask and bid on the first ticker of
                        // a market.
                        applyPrices(OrderFormPresenter.this, last,
                                getAvailable(OrderFormPresenter.this), getExecutionPrice(OrderFormPresenter.this));

                    } else {
                        // A null item keeps the stored prices but pushes zeros to the display.
                        bidRaw = 0;
                        bid = 0;
                        ask = 0;
                        askRaw = 0;
                        last = 0;
                    }

                    boolean marketPriceMode = isMarketPriceMode(OrderFormPresenter.this);

                    // For market orders or best bid/offer, the price box follows the bid. The bid
                    // is cut to eight decimals, parsed back, and fed to setPriceText, which also
                    // recomputes the total.
                    if (getOrderType(OrderFormPresenter.this).equalsIgnoreCase("Market") || marketPriceMode) {

                        BigDecimal percentage = new BigDecimal(getExecutionPrice(OrderFormPresenter.this)).setScale(10, RoundingMode.HALF_DOWN);
                        String sPrice = percentFormat.format(percentage);

                        setFormattedPrice(OrderFormPresenter.this, Double.valueOf(sPrice));

                        getChartView(OrderFormPresenter.this).showMaxQuantity(getMaxQuantity(OrderFormPresenter.this));

                        OrderFormPresenter.this.setPriceText(sPrice);

                    }


                    // pushPriceFields receives last, bid and ask, then mark and index in its
                    // amount and total slots.
                    applyTickerPrices(OrderFormPresenter.this, last, bid, ask, bidRaw, askRaw);

                    // When no market was found (confirmed), balances are refreshed on each tick.
                    if (isAutoRefreshEnabled(OrderFormPresenter.this) == true) {
                        refreshBalances();
                    }

                }

            }

        });


    }

    /**
     * Shows the cached first-indicator values for candle i, or for the latest candle when i is -1;
     * the fills check only guards against null.
     */
    private void updateOrderList(int i) {

        if (fills != null) {

            ArrayList rows = chartSource.getCachedIndicators(true, candleSmaOne);
            if (rows != null) {
                view.showOrderList(rows, i);
            }

        }
    }

    static void setBidPriceRaw(OrderFormPresenter orderFormPresenter, double v) {
        orderFormPresenter.bidPriceRaw = v;
    }

    static void setAskPriceRaw(OrderFormPresenter orderFormPresenter, double v) {
        orderFormPresenter.askPriceRaw = v;
    }

    /**
     * Writes the order-in-flight flag.
     */
    static void setAutoRefresh(OrderFormPresenter orderFormPresenter, boolean b) {
        orderFormPresenter.autoRefresh = b;
    }

    /**
     * Loads the market for pairSymbol. Market info held locally, or known to tradeApi, counts as
     * found.
     */
    private void loadMarket(String pairSymbol, boolean forceReload) {
        boolean exists;

        if (exchangeInfo != null) {
            exists = true;
        } else {
            exists = tradeApi.hasExchangeInfo(fiatCurrency, pairSymbol);
        }

        isSubmitted = false;

        if (view == null) {
            return;
        }

        // When not found, finishChartLoad runs once per attempt, guarded by confirmed, and
        // isAutoFill stays false.
        if (exists == false) {

            if (this.confirmed == false) {
                finishChartLoad(forceReload);

            }
            isAutoFill = false;

        } else {

            confirmed = false;
            view.prepareMarketView();

            view.resetInputs();

            view.showMarket(fiatCurrency, symbol, exchangeInfo);

            String cSymbol = symbol;

            // Coin name for the header. Currency codes are stripped when the futures list has
            // entries, and the quote is removed when the symbol ends with it (ETHUSDT with USDT
            // gives ETH). XBT becomes BTC, and bracketed text is dropped.
            if (ExchangeFuturesList.EMPTY_LIST.length > 0) {
                cSymbol = MarketFormatUtils.removeCurrencyCodes(cSymbol);
            }

            String cSymbolX = "";

            if (cSymbol.endsWith(fiatCurrency)) {

                cSymbolX = cSymbol.replace(fiatCurrency, "");

            } else {
                cSymbolX = cSymbol;
            }

            cSymbolX = cSymbolX.replace("XBT", "BTC");
            cSymbolX = MarketFormatUtils.stripParenthetical(cSymbolX);

            String cAlertsView = settingsStore.getCoinDisplayName(cSymbolX);
            view.showCoinInfo(exchangeInfo, cSymbolX, cAlertsView);

            if (isFuturesType() == true) {
                view.refreshPositionView();
            }

            loadOrderTypes(fiatCurrency, symbol, marketType);

            // Isolated margin markets start with margin shown as disabled while loading;
            // tradeApi's boolean then enables or disables it.
            if (marketType.equalsIgnoreCase("MARGIN_ISO")) {

                view.showMarginDisabled();
                view.showMarginLoading();

                tradeApi.loadIsolatedMarginStatus(fiatCurrency, symbol, new BooleanCallback() {

                    @Override
                    public void onResult(boolean result) {

                        getChartView(OrderFormPresenter.this).hideMarginLoading();

                        if (result == true) {
                            getChartView(OrderFormPresenter.this).showMarginEnabled();
                        } else {
                            getChartView(OrderFormPresenter.this).showMarginDisabled();
                        }

                    }

                });

            }

            // active makes the next price push refresh the decimals, and flagB1 is cleared.
            active = true;
            flagB1 = false;

            // Restarts polling, which also fetches the ticker once when streaming is on.
            refreshTradeLimits();

            if (settingsStore.isChartOrdersEnabled() == true && chartType.equalsIgnoreCase("candle_stick")) {
                loadOpenOrderMarkers();
            }

            //open depth stream if needed
            if (chartType.equalsIgnoreCase("depth")) {
                startDepthStream();
            }

            fetchTicker(symbol);

            boolean fIsolated = isIsolatedMargin(marketType);

            if (fIsolated == true) {
                fetchLastPrice();
            }

            isAutoFill = true;

            //invoke on load actions
            view.onMarketLoaded();

            // When the balance in lastPrice is positive, the default amount percent is applied.
            if (lastPrice > 0) {
                scheduleAutoCancel();
            }

        }

    }

    static void setChartSymbol(OrderFormPresenter orderFormPresenter, String s) {
        orderFormPresenter.chartSymbol = s;
    }

    /**
     * Formats leverage like the fills entries, so 20 gives 20x, 12.5 gives 12.5x and 0 gives CR.
     * It then selects the first matching row; no match selects nothing.
     */
    private void selectLeverage(double leverage) {

        if (fills != null) {

            String sLongName = priceFormat.format(new BigDecimal(leverage).setScale(2, RoundingMode.HALF_DOWN));
            sLongName = sLongName + "x";

            if (leverage == 0) {
                sLongName = "CR.";
            }

            int i = 0;

            for (String sItem : (ArrayList<String>) fills) {

                if (sItem.equalsIgnoreCase(sLongName)) {
                    view.selectLeverageOption(i);
                    break;
                }

                i = i + 1;
            }

        }

    }

    /**
     * Clears all options, including prices set earlier (TP_PRICE, SL_PRICE, STOP_PRICE,
     * TRIGGER_PRICE), then writes the defaults. selectOrderType calls this on each type change.
     */
    private void resetOrderOptions() {

        orderParams.clear();

        orderParams.put("POST_ONLY","false");
        view.setPostOnlyChecked(false);

        orderParams.put("REDUCE_ONLY","false");
        view.setReduceOnlyChecked(false);
        view.setCloseChecked(false);

        orderParams.put("ORDER_EXECUTION","GTC");

        int iTimeWeight = 0;
        // Finds the position of GTC in TIF_CODES so the selector shows it.
        for (String cAttr : TimeInForceList.TIF_CODES) {

            if (cAttr.equalsIgnoreCase("GTC")) {
                break;
            }

            iTimeWeight = iTimeWeight + 1;
        }

        if (iTimeWeight > TimeInForceList.TIF_CODES.length) {
            iTimeWeight = 0;
        }

        view.selectTimeInForce(iTimeWeight);

        // Futures orders also carry the saved default trigger type.
        if (isFuturesOrCoinM(marketType) == true) {
            orderParams.put("TRIGGER_TYPE", settingsStore.getDefaultTriggerType());
        }

    }

    static void setPriceError(OrderFormPresenter orderFormPresenter, String s) {
        orderFormPresenter.errorMessage = s;
    }

    /**
     * Open and closed labels for the list filters.
     */
    private void initStatusFilters() {
        chartIndicators = new ArrayList();
        chartIndicators.add(context.getString(R.string.open));
        chartIndicators.add(context.getString(R.string.closed));

        indicatorNames = new ArrayList();
        indicatorNames.add(context.getString(R.string.open));

    }

    /**
     * Chart interval code from INTERVAL_CODES[chartDepth]. loadOpenOrders compares it with the
     * code captured at request time to drop stale candles.
     */
    private String exchange = "";
    private String chartInterval;
    private boolean active2;

    /**
     * Precision is refreshed once after loadMarket sets active, using the new price.
     */
    private void pushPriceFields(double newPrice, double bidPrice, double askPrice,
                                 double amount, double total) {
        try {
            // Position info is passed to the view only when position mode is on and simple mode is
            // off.
            boolean hasPosition2 = hasPosition && !settingsStore.isSimpleModeEnabled();
            if (this.active && tradeApi.supportsDynamicPrecision(marketType)) {
                orderTypeIndex = tradeApi.getPriceDecimals(quoteCurrency, symbol, newPrice, marketType);
                amountPrecision = tradeApi.getAmountDecimals(quoteCurrency, symbol, newPrice, marketType);
                this.active = false;
            }
            // USD equivalents need a positive rate and a positive value: a last price of 100 at
            // rate 1.0 shows 100.00 followed by availableBalance.
            double usdRate = marketDataStore.getExchangeRate(quoteCurrency, "USD");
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
            // An exception in any step above ends the push silently, so the fields not yet sent
            // keep their old values.
            view.showPrice(newPrice, orderTypeIndex, hasPosition2, newPriceUsd);
            view.showBidPrice(bidPrice, orderTypeIndex, hasPosition2, bidUsd);
            view.showAskPrice(askPrice, orderTypeIndex, hasPosition2, askUsd);
            view.showAmount(amount, orderTypeIndex, hasPosition2);
            view.showTotal(total, orderTypeIndex, hasPosition2);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the pair's display name, falling back to the name of the quote currency when tradeApi
     * has none.
     */
    private void refreshSymbolLabel() {
        String fallback = MarketFormatUtils.getCurrencyName(quoteCurrency);
        String symbolName = this.tradeApi.getSymbolDisplayName(quoteCurrency, symbol, marketType, false);
        String display = (symbolName != null && !symbolName.isEmpty()) ? symbolName : fallback;
        view.setSymbolName(display);
        view.setQuoteCurrency(quoteCurrency);
    }

    /**
     * Clears the entered values and the slider percent for a new order, while keeping the pair,
     * balances and precision.
     */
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

    /**
     * Clears the take-profit and stop-loss values and drops TP_PRICE and SL_PRICE from the
     * options.
     */
    private void resetTpSl() {
        feeRate = 0.0;
        view.setTakeProfitPrice(0.0, 0);
        orderParams.remove("TP_PRICE");
        executedAmount = 0.0;
        view.setStopLossPrice(0.0, 0);
        orderParams.remove("SL_PRICE");
    }

    /**
     * Picks the sell button text for the type. Market gets its own text; StopLoss, STOP_LOSS_LIMIT
     * and TrailingStop share the stop text; the two take-profit types share theirs. Limit and the
     * rest use the plain sell text, and labelPrice is passed through.
     */
    private void showOrderTypeLabel(String type, String labelPrice) {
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

    /**
     * Applies the saved default amount percent once per market. fetching is the latch and resetAll
     * clears it, while hedgeMode false makes the units drive the total.
     */
    private void scheduleAutoCancel() {
        if (fetching)
            return;
        fetching = true;
        this.hedgeMode = false;
        double cancelPercent = settingsStore.getDefaultAmountPercent();
        // Futures wait until both leverage (entryPrice) and price are known. Until then, the latch
        // is released only when canPlace is false and otherwise stays set.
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

    /**
     * Full reset for a market change: values, precision, leverage, markers, alert rows and labels.
     * Clearing isStopEnabled, chartReady and fetching lets the next market get its default price,
     * markers and amount again.
     */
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
        chartSymbol = "NONE";
        orderParams.remove("TRIGGER_PRICE");
        orderParams.remove("STOP_PRICE");
        orderParams.remove("BEST_BID_OFFER");
        view.setBestBidOfferEnabled(false);
        fills.clear();
        entryPrice = 0.0;
        canPlace = false;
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

    /**
     * Default price from settings: last, ask or bid. With ask chosen and an ask of 101.5,
     * setOrderQuantity rounds 101.5 to the price step before the view shows callPrice.
     */
    private void applyInitialPrice(double last, double ask, double bid) {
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
        if (selected > 0) {
            setOrderQuantity(selected);
            view.setPriceValue(callPrice);
        }
        if (fetching)
            scheduleAutoCancel();
    }

    /**
     * Closes the order-book stream, shows the loading state and starts polling if it is off.
     */
    private void startTickerPolling() {
        cancelOrderSubscription();
        setChartLoading(true);
        if (!isTimerRunning())
            refreshTradeLimits();
    }

    /**
     * Hides the order book, trades, depth chart and open orders, then applies the chart settings
     * again.
     */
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

    /**
     * Shows the cached second-indicator values for a candle index, with -1 meaning the latest,
     * once candles exist.
     */
    private void showChartVolume(int index) {
        if (chartHistory != null) {
            ArrayList chartPoints = chartSource.getCachedIndicators(false, candleSmaThree);
            if (chartPoints != null)
                view.showChartPoints(chartPoints, index);
        }
    }

    private void refreshAll() {
        startDepthStream();
        setChartLoading(true);
    }

    /**
     * Volume label for the newest candle; nothing happens on an empty history.
     */
    private void showLastVolume() {
        if (chartHistory != null && !chartHistory.isEmpty())
            showVolume(chartHistory.size() - 1);
    }

    /**
     * Same steps as startTickerPolling, used by the line chart.
     */
    private void refreshPriceAndState() {
        cancelOrderSubscription();
        setChartLoading(true);
        if (!isTimerRunning())
            refreshTradeLimits();
    }

    /**
     * Shows VOL: and the formatted volume of the candle at index when that candle exists.
     */
    private void showVolume(int index) {
        if (chartHistory != null && chartHistory.size() > index) {
            String volumeText = "VOL:" + MarketFormatUtils.formatVolume(((ChartHistoryTickerItem) chartHistory.get(index)).getVolume());
            view.setVolumeLabel(volumeText);
        }
    }

    private void refreshBalances() {
        view.refreshBalanceView();
        view.refreshPositionView();
    }

    /**
     * Picks the figure shown as available. Contract pairs show availableAmount in the base coin on
     * FUT_COIN_M, else lastPrice labelled BTC. Quote-funded markets show lastPrice in the quote,
     * and the others show availableAmount in the base coin.
     */
    private void updateAvailableAmount() {
        double amount = 0.0;
        String currency = "BTC";
        if (canTrade()) {
            if (marketType.equalsIgnoreCase("FUT_COIN_M")) {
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
        // With leverage set, the figure is multiplied by it: 0.5 at 20 shows 10, and a positive
        // result applies the default amount once.
        if (entryPrice > 0) {
            amount *= entryPrice;
            if (amount > 0) {
                scheduleAutoCancel();
            }
        }
        view.setAvailableAmount( amount, currency);
        view.refreshAvailableAmount();
    }

    /**
     * Shows the inputs the order type needs. Futures show the price input for Limit,
     * STOP_LOSS_LIMIT, TAKE_PROFIT_LIMIT and CondLimit; spot hides it. Limit options need a
     * futures Limit order that exchangeInfo does not disable.
     */
    private void applyOrderType(String orderType) {
        boolean showPriceField = false;
        view.setBestBidOfferEnabled(false);
        boolean isFuturesLike = isFuturesOrCoinM(marketType);
        // The options panel stays visible when the order flags section is hidden
        boolean showOptions = true;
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
            if (exchangeInfo != null && exchangeInfo.isLimitOptionsDisabled())
                view.hideLimitOptions();
            else if (orderType.equalsIgnoreCase("Limit"))
                view.showLimitOptions();
            else view.hideLimitOptions();
        } else view.hideLimitOptions();
        view.hideStopPriceInput();
        view.hideTrailingInput();
        view.hideConditionalInput();
        // Time in force appears for futures Limit, STOP_LOSS_LIMIT and TAKE_PROFIT_LIMIT orders.
        if (isFuturesOrCoinM(marketType)) {
            if ((orderType.equalsIgnoreCase("Limit")
                    || orderType.equalsIgnoreCase("STOP_LOSS_LIMIT")
                    || orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT"))) {
                view.showTimeInForce();
                showPriceField = true;
            }
            else view.hideTimeInForce();
        } else view.hideTimeInForce();
        // When the flags section shows, the options panel follows the price field. A futures
        // StopLoss hides the panel and a futures Limit shows it; spot hides it because
        // showPriceField stays false there.
        if (isFuturesOrCoinM(marketType)) {
            if (exchangeInfo == null || (!exchangeInfo.supportsReduceOnly()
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
        // The trigger price section is shown for the futures stop, take-profit and trailing types.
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

    /**
     * Closes the stream and shows the loading state for the orders tab.
     */
    private void refreshState() {
        cancelOrderSubscription();
        setChartLoading(true);
    }

    private void showCancelError() {
        String message = context.getString(R.string.order_could_not_cancel_error);
        view.showError(message);
    }

    /**
     * Closes the stream without a loading state for the positions tab.
     */
    private void refreshStateKeepForm() {
        cancelOrderSubscription();
        setChartLoading(false);
    }

    /**
     * Passes message to the activity's logScreen when an activity is present.
     */
    private void showMessage(String message) {
        if (activity != null) {
            activity.logScreen(message);
        }
    }

    private void resetView() {
        view.clearForm();
    }

    /**
     * Repeats the held stepper: the first step runs at once, then every 75 ms, each posted to the
     * main looper, so one second gives about 14 steps. The previous repeat is stopped first.
     */
    private void startTicker() {
        if (isDestroyed) {
            return;
        }
        cancelPollTimer();
        refreshTimer2 = new Timer();
        refreshTimer2.schedule(new TimerTask() {
            @Override
            public void run() {
                // A run that starts after cancelPollTimer finds null and posts nothing.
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

    /**
     * Builds the percent shortcut labels and shows or hides the shortcut rows. It reads the field
     * orderType, not the argument, which is only checked for null; selectOrderType assigns the
     * field before calling.
     */
    private void applyOrderTypeSettings(String orderType) {
        if (orderType != null) {
            boolean showHotkeys = false;
            boolean usePlus = false;
            boolean usePlusHistory = false;
            boolean usePlusBalance = false;
            boolean usePlusPrice = false;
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
            // The sign of each row comes from the type. TakeProfit gives +1% to +10% in all four
            // rows, while Limit gives + for the price row and - for the others.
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

    /**
     * Six-second countdown for the cancel progress, ticking every 10 ms.
     */
    private void startHideTimer() {
        cancelRetryTimer();
        retryTimer = new CountDownTimer(6000L, 10L) {

            // Progress is reported on a 0..10000 scale over the 6 second countdown
            @Override
            public void onTick(long millisUntilFinished) {
                // With 1500 ms left, the value is 4500 × 10000 / 6000 = 7500.
                view.setCancelProgress((int) (((6000L - millisUntilFinished) * 10000.0f) / 6000.0f));
            }

            @Override
            public void onFinish() {
                view.hideCancelProgress();
            }
        }.start();
    }

    /**
     * Shows the signed amount summary when the summary is enabled.
     */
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
        // A countdown still running from an earlier order is cancelled, so two never run at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(6000L, 10L) {
            // Progress is reported on a 0..10000 scale over the 6 second countdown
            @Override
            public void onTick(long millisUntilFinished) {
                view.setOrderStatusProgress((int) (((6000L - millisUntilFinished) * 10000.0f) / 6000.0f));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the banner and its bar are hidden.
                view.hideOrderStatusProgress();
                view.hideOrderStatus();
            }
        }.start();
    }

    private ArrayList indicatorList;
    private ArrayList orderRows;
    private CountDownTimer delayTimer;
    private String marketName = "";
    private double stopOcoPrice = 0.0;
    /**
     * Value stepped by decreaseSellPrice before it is entered as the stop-loss price.
     */
    private double sellPrice = 0.0;
    private double stopLimitPrice = 0.0;
    private double orderPrice = 0.0;
    private boolean ordersRequested = false;
    private double quantityValue = 0.0;
    private double totalValue = 0.0;
    /**
     * True from order submit until the result arrives or fails.
     */
    private boolean autoRefresh = false;
    DecimalFormat leverageFormat;
    DecimalFormat inputFormat;
    /**
     * Leverage read by loadLeverage and shown in the leverage dialog.
     */
    private double leverageValue;
    private boolean leverageLoaded;
    private boolean sharesEnabled;
    private boolean autoFillStopPrice;
    private String candleSmaTwo;
    private boolean isPending;
    /**
     * False until the first polling tick has redrawn the whole tab; later ticks use the animated
     * path.
     */
    private boolean initialLoadDone;
    private boolean reachedBottom;
    private boolean isRalvoVo;
    private OrdersInteractor2 chartService;
    private ArrayList tradeHistory;

    /**
     * Builds the order form for the saved market. It clears the symbol, loads the selector lists,
     * the trigger type for futures and the options map, then applies the order type's visibility.
     */
    private void populateForm() {
        hasPosition = settingsStore.hasPositionMode();
        symbol = "";
        confirmed = false;

        view.setOrderBookItems(orderBook);
        view.setOrderTypeOptions(orderTypeLabels, 0);
        view.clearOrderInputs();
        view.setAlertOptions(alertRows, 0);

        if (isFuturesOrCoinM(marketType)) {
            String triggerValue = settingsStore.getTriggerPriceType();
            orderParams.put("TRIGGER_TYPE", triggerValue);

            int arrayIndex = 0;
            for (String rawValue : OrderTypeList.TRIGGER_PRICE_TYPES) {
                if (rawValue.equalsIgnoreCase(triggerValue)) {
                    break;
                }
                arrayIndex++;
            }
            // Fall back to the first trigger type when the stored one is unknown
            if (arrayIndex >= OrderTypeList.TRIGGER_PRICE_TYPES.length) {
                arrayIndex = 0;
            }
            view.setTriggerTypeOptions(pendingList, arrayIndex);
        }

        view.resetPriceInputs();
        view.resetAmountInputs();
        view.resetTotalInput();
        if (isFuturesOrCoinM(marketType)) {
            view.showFuturesOptions();
        } else {
            view.hideFuturesOptions();
        }

        view.setOrderParams(orderParams);
        applyOrderType(orderType);

        view.refreshBalanceViews();

        view.updateOrderButtons();
        // Take-profit and stop-loss prices are shown only on FUTURES.
        if (marketType.equalsIgnoreCase("FUTURES")) {
            view.showFuturesPrices(feeRate, executedAmount);
        } else {
            view.hideFuturesPrices();
        }
    }

    /**
     * Restarts polling, stopping the old timer first so that one runs at a time. With streaming
     * on, both ticker calls run once here instead of on each tick.
     */
    private void refreshTradeLimits() {
        if (isDestroyed) {
            return;
        }
        stopRefreshTimer();
        if (settingsStore.isStreamingEnabled()) {
            this.refreshTicker();
            this.requestTicker();
        }

        this.refreshTimer = new Timer();
        // Runs every 3000 ms on the Timer's own thread. Without streaming, the ticker is polled;
        // on the candle chart, or before any candles exist, candles are reloaded. The first such
        // load redraws the whole tab and later ones animate.
        this.refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (OrderFormPresenter.getRefreshTimer(OrderFormPresenter.this) != null) {
                    if (!OrderFormPresenter.getSettingsManager(OrderFormPresenter.this).isStreamingEnabled()) {
                        OrderFormPresenter.refreshAfterTrade(OrderFormPresenter.this);
                    }

                    if (OrderFormPresenter.getPendingStatus(OrderFormPresenter.this).equalsIgnoreCase("candle_stick") || OrderFormPresenter.getChartHistory(OrderFormPresenter.this) == null) {
                        OrderFormPresenter presenter = OrderFormPresenter.this;
                        presenter.loadOpenOrders(OrderFormPresenter.isInitialLoadDone(presenter));
                        if (!OrderFormPresenter.isInitialLoadDone(OrderFormPresenter.this)) {
                            OrderFormPresenter.setInitialLoadDone(OrderFormPresenter.this, true);
                        }
                    }
                }
            }
        }, 0L, 3000L);
    }

    /**
     * Stores the HIDDEN option as true or false text.
     */
    public void setHidden(final boolean checked) {
        if (checked) {
            orderParams.put("HIDDEN", "true");
        } else {
            orderParams.put("HIDDEN", "false");
        }
    }

    /**
     * Resumes live work after pauseUpdates. It clears the paused flag, reads position mode and
     * interval again, refreshes balances and markers, restarts the stream and polling where
     * needed, and redraws the tab.
     */
    public void resumeUpdates() {
        isDestroyed = false;
        hasPosition = this.settingsStore.hasPositionMode();
        chartDepth = this.settingsStore.getChartIntervalIndex();
        exchange = ChartIntervalList.INTERVAL_CODES[chartDepth];
        fetchLastPrice();
        if (symbol != null && !symbol.isEmpty()) {
            fetchTicker(symbol);
        }

        // Markers are loaded on the candle chart when enabled and cleared otherwise.
        if (settingsStore.isOrderMarkersEnabled() && chartType.equalsIgnoreCase("candle_stick"))
            loadOpenOrderMarkers();
        else {
            view.setOrderMarkers(null);
        }
        updateChartPrice();
        if (symbol != null && !symbol.isEmpty()) {
            if (chartType.equalsIgnoreCase("depth"))
                startDepthStream();
            if (isFuturesType()) loadLeverage();
            updateMarketInfo();
        }
        // Polling restarts when an order is in flight or when it was running at pause.
        if (autoRefresh || pendingRefresh) {
            refreshTradeLimits();
        }
        view.refreshBalanceViews();
        baseCurrency = settingsStore.getBaseCurrency();
        boolean isLogged = this.settingsStore.needsChartRefresh();

        // The positions tab is kept only on futures markets; elsewhere it falls back to open
        // orders, and that choice is saved.
        if (chartType.equalsIgnoreCase("positions")) {
            if (!MarketFormatUtils.isFuturesMarket(marketType)) {
                chartType = "orders";
                activeSubTab = "open_orders";
                settingsStore.setChartTab(chartType);
                settingsStore.setChartSubTab(activeSubTab);
            }
        }

        // Orders are redrawn on each resume; other tabs are redrawn only when settings ask for it,
        // and the request is cleared afterwards.
        if (chartType.equalsIgnoreCase("orders")) {
            showSelectedTab();
        } else if (isLogged) {
            showSelectedTab();
            settingsStore.setNeedsChartRefresh(false);
        }
        applyChartSettings();
        syncFavoriteFlag();
    }

    /**
     * Creates the isolated margin account for the current pair.
     */
    public void fetchBookTicker() {
        createIsolatedMarginAccount(fiatCurrency, symbol);
    }

    /**
     * Adds one step to the trailing offset without the rounding of setTrailingOffsetPrice. 1.5
     * plus a step of 0.5 gives 2, stored as TRAILING_OFFSET_PRICE 2.
     */
    public void increaseTrailingOffset() {
        double balance = tradeApi.parseBalance(fiatCurrency, symbol, marketType);
        trailingOffsetPrice = trailingOffsetPrice + balance;
        view.setTrailingOffset(trailingOffsetPrice);

        BigDecimal roundedOffset = new BigDecimal(trailingOffsetPrice).setScale(10, RoundingMode.HALF_DOWN);
        String offsetText = amountFormat.format(roundedOffset);
        orderParams.put("TRAILING_OFFSET_PRICE", offsetText);
    }

    /**
     * Callers pass units, order price and leverage. calculateOrderValue receives them after the
     * bid and mark prices, in the order order price, units, leverage, followed by the order type.
     */
    public double calcOrderCost(final double price, final double quantity, final double delta) {
        double cost = tradeApi.calculateOrderValue(fiatCurrency, symbol, marketType, basePrice, askPrice, quantity, price, delta, orderType);
        return cost;
    }

    public void stopPollingAndHide() {
        cancelDelayTimer();
        view.hideOrderDialog();
    }

    /**
     * Retries loading the market unless the last attempt found none (confirmed).
     */
    public void ensureOrdersLoaded() {
        if (!confirmed) {
            loadOrderBook(true);
        }
    }

    public void showHint() {
        view.showHintDialog(this.errorMessage);
    }

    public void showMessage() {
        view.showInfoDialog(apiKeyHint);
    }

    /**
     * Converts a total into a quantity with the exchange rate between the quote and the symbol:
     * rate 0.5 and 100 give 50. On contract pairs with an open order, the result is further
     * divided by convertPrice(price).
     */
    public double calcQuantity(final double quantity, final double price) {
        double responseValue = marketDataStore.getExchangeRate(fiatCurrency, symbol);
        double calculatedResult = responseValue * quantity;
        if (canTrade()) {
            double leverage = tradeApi.convertPrice(price, fiatCurrency, symbol);
            boolean isOpen = tradeApi.isOrderOpen(fiatCurrency, symbol, marketType);
            if (leverage > 0 && isOpen) {
                calculatedResult = calculatedResult / leverage;
            }
        }
        return calculatedResult;
    }

    /**
     * Total from price and units: 2 × 1.5 = 3. Contract pairs convert the price first with
     * convertPrice.
     */
    public double calcNotional(final double baseVol, final double quote) {
        double volume = baseVol * quote;
        if (canTrade() && baseVol > 0) {
            double calculatedVolume = tradeApi.convertPrice(baseVol, fiatCurrency, symbol);
            volume = calculatedVolume * quote;
        }
        return volume;
    }

    /**
     * Units from price and total: a total of 10 at price 4 gives 2.5. Contract pairs convert the
     * price first, and a 0 divisor returns 0.
     */
    public double calcBaseAmount(final double baseVol, final double quote) {
        double volume = baseVol;
        if (this.canTrade()) {
            double calculatedVolume = tradeApi.convertPrice(baseVol, fiatCurrency, symbol);
            volume = calculatedVolume;
        }
        if (volume == 0) {
            return 0;
        }
        return quote / volume;
    }

    public void stopPollingAndClose() {
        cancelDelayTimer();
        view.closeOrderDialog();
    }

    /**
     * Cancels the order, then closes the detail dialog without waiting for the result.
     */
    public void cancelOrderAndClose(final OrderDetailResponse orderItem) {
        cancelOrder(orderItem);
        cancelDelayTimer();
        view.hideOrderDialog();
    }

    /**
     * Sends the order's trading market, market, uuid and side to cancelOrderDetail. The outcome
     * comes through onError: a null error marks the uuid as cancelled in settings, and a real
     * error shows the cancel error. onTradeResult does nothing here.
     */
    public void cancelOrder(final OrderDetailResponse orderItem) {
        final String id = orderItem.getTradingMarket();
        final String symbol = orderItem.getMarket();
        final String market = orderItem.getOrderUuid();
        final boolean isBinance = orderItem.isBuySide();

        tradeApi.cancelOrderDetail(id, symbol, market, isBinance, new TradeResultCallback() {
            @Override
            public void onError(final GenericError exception) {
                if (OrderFormPresenter.getChartView(OrderFormPresenter.this) == null) return;
                if (OrderFormPresenter.this.loading) {
                    return;
                }

                if (exception == null) {
                    OrderFormPresenter.getSettingsManager(OrderFormPresenter.this).markOrderCancelled(market);
                } else {
                    OrderFormPresenter.this.showCancelError();
                }
            }

            @Override
            public void onTradeResult(final BrokerTradeResult resultItem) {

            }
        });
    }

    public void confirmCancelOrder(final OrderDetailResponse orderItem) {
        String message = this.context.getString(com.zalvelio.forbittrex.R.string.cancel_order_confirmation_text);
        view.showCancelOrderDialog(orderItem, message);
    }

    private void cancelPollTimer() {
        if (refreshTimer2 != null) {
            refreshTimer2.cancel();
            refreshTimer2 = null;
        }
    }

    private void cancelRetryTimer() {
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer = null;
        }
    }

    /**
     * Plain redraw of the stored candles. It clears old indicators, draws the candles and, once
     * the market has loaded, the volume. Indicators are requested as in applyChartData, but with
     * the last flag false.
     */
    private void loadOrderLists(final ArrayList output) {
        setChartLoading(false);
        if (this.reduceOnly && this.chartSource.hasSelectedIndicators()) {
            this.view.clearIndicators();
        }
        this.view.showChartData(output, chartType, false);
        if (isAutoFill) {
            this.view.showVolumeData(output, false);
            showLastVolume();
        }
        if (this.reduceOnly) {
            this.chartSource.requestIndicators(candleSmaOne, chartHistory, true, new ListCallback() {
                @Override
                public void onSuccess(final ArrayList out) {
                    OrderFormPresenter.getChartView(OrderFormPresenter.this).showPrimaryIndicator(out, OrderFormPresenter.getPendingStatus(OrderFormPresenter.this), false);
                    OrderFormPresenter.refreshDisplay(OrderFormPresenter.this);
                }
            });
            if (this.hasSmaTwo) {
                this.chartSource.requestIndicators(candleSmaThree, chartHistory, false, new ListCallback() {
                    @Override
                    public void onSuccess(final ArrayList out) {
                        OrderFormPresenter.getChartView(OrderFormPresenter.this).showSecondaryIndicator(OrderFormPresenter.getChartHistory(OrderFormPresenter.this), out, false);
                        OrderFormPresenter.reloadForm(OrderFormPresenter.this);
                    }
                });
            }
        }
    }

    private void cancelDelayTimer() {
        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }
    }

    /**
     * Best bid/offer clears and locks the price box and hides its steppers. While it is on, the
     * ticker callbacks fill the price from the bid.
     */
    public void setBestBidOffer(final boolean checked) {
        if (checked) {
            orderParams.put("BEST_BID_OFFER", "true");
            view.disablePriceInput();
            view.hidePriceSteppers();
            view.clearPriceInput();
        } else {
            orderParams.put("BEST_BID_OFFER", "false");
            view.enablePriceInput();
            view.showPriceSteppers();
        }
    }

    /**
     * Flips the favourite flag locally and in the favourites store; nothing happens without a
     * market.
     */
    public void toggleWatchlist() {
        if (exchangeInfo != null) {
            boolean isFavorite = !this.exchangeInfo.isFavorite();
            this.exchangeInfo.setFavorite(isFavorite);
            this.view.setFavoriteChecked(isFavorite);
            if (isFavorite) {
                this.userSession.addFavorite(this.exchangeInfo, this.marketType);
            } else {
                this.userSession.removeExchangeFavorite(this.exchangeInfo, this.marketType);
            }
        }
    }

    /**
     * Pauses: closes the stream, stops live chart updates if enabled, records whether polling ran,
     * stops it and clears the loading state.
     */
    public void pauseUpdates() {
        isDestroyed = true;
        cancelOrderSubscription();
        if (settingsStore.isLiveChartEnabled()) {
            this.view.stopChartUpdates();
        }
        pendingRefresh = isTimerRunning();
        stopRefreshTimer();
        this.setChartLoading(false);
    }

    public void openFavorites() {
        AnalyticsEvents.logSimpleEvent(this.context, "favorite_menu_item_clicked");
        Navigator.openFavorites(this.activity, 2002);
    }

    public void refreshInputs() {
        updateSymbolName();
        resetView();
        refreshBalances();
    }

    /**
     * Out-of-range indices are ignored.
     */
    public void selectAlertRow(final int index) {
        if (alertRows != null && alertRows.size() > index) {
            chartSymbol = (String) alertRows.get(index);
        }
    }

    /**
     * Opens alerts only for a logged-in user with alerts available and shows the matching error
     * otherwise; the tap is logged either way.
     */
    public void showPriceAlerts() {
        if (settingsStore.isUserLoggedIn()) {
            if (settingsStore.arePriceAlertsAvailable()) {
                Navigator.openPriceAlerts(this.activity);
            } else {
                view.showError(this.context.getString(com.zalvelio.forbittrex.R.string.price_alerts_not_available_error_text));
            }
        } else {
            view.showError(this.context.getString(com.zalvelio.forbittrex.R.string.price_alerts_user_not_logged_message));
        }
        AnalyticsEvents.logSimpleEvent(this.context, "price_alerts_icon");
    }

    static boolean isInitialLoadDone(OrderFormPresenter presenter) {
        return presenter.initialLoadDone;
    }

    static void onPrimaryIndicatorLoaded(OrderFormPresenter presenter, int count) {
        presenter.updateOrderList(count);
    }

    /**
     * Second ticker call, used when streaming is on. It stores bid, ask, last, mark and index like
     * fetchTicker2, but not the raw mark and index copies. It sets the price box for market orders
     * and redraws the tab instead of the balances when confirmed.
     */
    private void requestTicker() {
        tradeApi.getTicker(fiatCurrency, symbol, marketType, new TickerCallback2() {
            @Override
            public void onResult(TickerResponse response, GenericError error) {
                if (OrderFormPresenter.getChartView(OrderFormPresenter.this) != null) {
                    if (error != null) {
                        return;
                    }
                    double index;
                    double mark;
                    double ask;
                    double last;
                    double bid;
                    // A null response pushes zeros to the display and keeps the stored prices.
                    if (error == null && response != null) {
                        bid = response.getBid();
                        ask = response.getAsk();
                        last = response.getLastPrice();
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
                        OrderFormPresenter.setBidPrice(OrderFormPresenter.this, bid);
                        OrderFormPresenter.setAskPrice(OrderFormPresenter.this, ask);
                        OrderFormPresenter.setTickerLast(OrderFormPresenter.this, last);
                        OrderFormPresenter.setTickerMark(OrderFormPresenter.this, mark);
                        OrderFormPresenter.setLastPrice(OrderFormPresenter.this, index);
                        OrderFormPresenter presenter = OrderFormPresenter.this;
                        // applyPrices receives the last price held in bidPrice, then the ask and
                        // the bid.
                        OrderFormPresenter.applyPrices(presenter, OrderFormPresenter.getBidPrice(presenter), OrderFormPresenter.getAvailable(OrderFormPresenter.this), OrderFormPresenter.getExecutionPrice(OrderFormPresenter.this));
                    } else {
                        last = 0.0;
                        bid = 0.0;
                        ask = 0.0;
                        mark = 0.0;
                        index = 0.0;
                    }
                    boolean marketPriceMode = OrderFormPresenter.isMarketPriceMode(OrderFormPresenter.this);
                    if (OrderFormPresenter.getOrderType(OrderFormPresenter.this).equalsIgnoreCase("Market") || marketPriceMode) {
                        // For market orders, or when market price mode is on, the price box
                        // follows the execution price; it is rounded to 10 places half-down,
                        // formatted with percentFormat and parsed back so the stored price matches
                        // the shown text.
                        BigDecimal decimal = new BigDecimal(OrderFormPresenter.getExecutionPrice(OrderFormPresenter.this)).setScale(10, RoundingMode.HALF_DOWN);
                        String priceText = OrderFormPresenter.this.percentFormat.format(decimal);
                        OrderFormPresenter.setFormattedPrice(OrderFormPresenter.this, Double.valueOf(priceText));
                        OrderFormPresenter.getChartView(OrderFormPresenter.this).setPriceValue(OrderFormPresenter.getFormattedPrice(OrderFormPresenter.this));
                        OrderFormPresenter.this.setPriceText(priceText);
                    }
                    OrderFormPresenter.applyTickerPrices(OrderFormPresenter.this, last, bid, ask, mark, index);
                    if (OrderFormPresenter.isAutoRefreshEnabled(OrderFormPresenter.this)) {
                        OrderFormPresenter.refreshPrices(OrderFormPresenter.this);
                    }
                }
            }
        });
    }

    static double getBidPrice(OrderFormPresenter presenter) {
        return presenter.bidPrice;
    }

    /**
     * Maps to pushPriceFields, whose amount and total slots receive mark and index.
     */
    static void applyTickerPrices(OrderFormPresenter presenter, double last, double bid, double ask, double mark, double index) {
        presenter.pushPriceFields(last, bid, ask, mark, index);
    }

    static OrdersRepository.OrderBookListener getOrderBookCallback(OrderFormPresenter presenter) {
        return presenter.orderBookCallback;
    }

    static void notifyOrdersUpdated(OrderFormPresenter presenter) {
        presenter.updateAllOrders();
    }

    static OrdersInteractor getTradeApi(OrderFormPresenter presenter) {
        return presenter.tradeApi;
    }

    static void requestOrderStatus(OrderFormPresenter presenter) {
        presenter.fetchOrderStatus();
    }

    /**
     * Typed units: a valid number goes to setStopPrice, which rounds it and updates the total and
     * slider. NaN, infinity or bad text clear the total display.
     */
    public void applyStopPriceText(String text) {
        if (text != null) {
            try {
                double parseDouble = Double.parseDouble(text);
                if (Double.isNaN(parseDouble) || Double.isInfinite(parseDouble)) {
                    clearTotal();
                    return;
                }
                autoFillStopPrice = false;
                setStopPrice(parseDouble, true);
            } catch (NumberFormatException e) {
                clearTotal();
            }
        }
    }

    public void onCloseClicked() {
        view.closeScreen();
    }

    public void setReduceOnlyOption(boolean checked) {
        if (checked) {
            orderParams.put("REDUCE_ONLY", "true");
        } else {
            orderParams.put("REDUCE_ONLY", "false");
        }
    }

    public void openOrderPanel() {
        view.setOrderPanelVisible(true);
    }

    /**
     * Steps the offset down and floors it at 0: 0.3 minus 0.5 gives 0.
     */
    public void decreaseTrailingOffset() {
        double step = tradeApi.parseBalance(fiatCurrency, symbol, marketType);
        double offset = trailingOffsetPrice = Math.max(0.0, trailingOffsetPrice -= step);
        view.setTrailingOffset(offset);
        String offsetText = amountFormat.format(new BigDecimal(trailingOffsetPrice).setScale(10, RoundingMode.HALF_DOWN));
        orderParams.put("TRAILING_OFFSET_PRICE", offsetText);
    }

    /**
     * Replaces fills with the account's leverage choices, opens the dialog with the current
     * leverage text and preselects the matching row.
     */
    public void showLeverageOptions() {
        ArrayList options = accountApi.getLeverageOptions(fiatCurrency, symbol);
        String leverageText = leverageFormat.format(new BigDecimal(leverageValue).setScale(2, RoundingMode.HALF_DOWN));
        fills.clear();
        fills.addAll(options);
        view.showLeverageDialog(fills, leverageText);
        selectLeverage(leverageValue);
    }

    /**
     * Steps the order price down, floors it at 0, and enters it again through setPriceText, so it
     * is rounded and the total follows.
     */
    public void decreaseOrderPrice() {
        double step = tradeApi.parseBalance(fiatCurrency, symbol, marketType);
        double price = callPrice = Math.max(0.0, callPrice -= step);
        setPriceText(inputFormat.format(price));
        view.onPriceChanged();
    }

    /**
     * Steps the stop-loss value down, floored at 0. The result is entered through
     * setTakeProfitText, so it is stored in feeRate and TP_PRICE.
     */
    public void decreaseExecutedAmount() {
        double step = tradeApi.parseBalance(fiatCurrency, symbol, marketType);
        double amount = executedAmount = Math.max(0.0, executedAmount -= step);
        setTakeProfitText(inputFormat.format(amount));
        view.onTakeProfitChanged();
    }

    /**
     * The error text is chosen in this order: no network, then invalid API keys, then the server
     * message or a generic one.
     */
    public void createIsolatedMarginAccount(String currency, String pair) {
        view.showProgress();
        tradeApi.createMarginAccount(currency, pair, new SimpleErrorCallback() {
            @Override
            public void onResult(GenericError error) {
                if (OrderFormPresenter.getChartView(OrderFormPresenter.this) != null && !OrderFormPresenter.this.loading) {
                    OrderFormPresenter.getChartView(OrderFormPresenter.this).hideProgress();
                    if (error != null) {
                        String string;
                        if (!ConnectivityMonitor.getOrCreateInstance(OrderFormPresenter.this.context).isNetworkAvailable()) {
                            string = OrderFormPresenter.this.context.getString(com.zalvelio.forbittrex.R.string.connection_error);
                        } else if (!OrderFormPresenter.getTradeApi(OrderFormPresenter.this).hasValidApiKeys()) {
                            string = OrderFormPresenter.this.context.getString(com.zalvelio.forbittrex.R.string.invalid_api_keys_error);
                        } else {
                            string = error.getMessage();
                            if (string == null || string.isEmpty()) {
                                string = OrderFormPresenter.this.context.getString(com.zalvelio.forbittrex.R.string.create_margin_iso_account_error);
                            }
                        }
                        OrderFormPresenter.getChartView(OrderFormPresenter.this).showErrorDialog(string);
                    } else {
                        OrderFormPresenter.getChartView(OrderFormPresenter.this).onMarginAccountCreated();
                    }
                }
            }
        });
    }

    /**
     * Steps sellPrice down and enters it as the stop-loss price through setSellPrice.
     */
    public void decreaseSellPrice() {
        double step = tradeApi.parseBalance(fiatCurrency, symbol, marketType);
        double price = sellPrice = Math.max(0.0, sellPrice -= step);
        setSellPrice(inputFormat.format(price));
        view.onSellPriceChanged();
    }

    /**
     * Loads the pair's leverage and margin mode. A short leverage above 0 replaces the general
     * one, and the value becomes leverageValue, entryPrice and chartSymbol.
     */
    public void loadLeverage() {
        accountApi.getLeverage(fiatCurrency, symbol, new LeverageCallback() {
            @Override
            public void onResult(LeverageItem item, GenericError error) {
                if (OrderFormPresenter.getChartView(OrderFormPresenter.this) != null && !OrderFormPresenter.this.loading && error == null && item != null) {
                    try {
                        double leverage = item.getLeverage();
                        String marginType = item.getMarginType();
                        if (item.getShortLeverage() > 0.0) {
                            leverage = item.getShortLeverage();
                        }
                        OrderFormPresenter.setLeverageValue(OrderFormPresenter.this, leverage);
                        OrderFormPresenter.setChartSymbol(OrderFormPresenter.this, String.valueOf(leverage));
                        OrderFormPresenter.storeMarginType(OrderFormPresenter.this, marginType);
                        OrderFormPresenter.setLeverageLoaded(OrderFormPresenter.this, true);
                        String leverageText = OrderFormPresenter.this.leverageFormat.format(new BigDecimal(leverage).setScale(2, RoundingMode.HALF_DOWN));
                        // A leverage of 0 formats as 0 and is shown as the cross label, while 12.5
                        // shows as 12.5.
                        String shownLeverage = leverageText != null && leverageText.equalsIgnoreCase("0")
                                ? OrderFormPresenter.this.context.getString(com.zalvelio.forbittrex.R.string.cross_reduced_upper) : leverageText;
                        OrderFormPresenter.getChartView(OrderFormPresenter.this).setLeverageText(shownLeverage);
                        // ISOLATED and CROSS get short labels; other modes are shown as received.
                        String marginText = OrderFormPresenter.getMarginMode(OrderFormPresenter.this).equalsIgnoreCase("ISOLATED")
                                ? OrderFormPresenter.this.context.getString(com.zalvelio.forbittrex.R.string.isolated_reduced_upper)
                                : OrderFormPresenter.getMarginMode(OrderFormPresenter.this).equalsIgnoreCase("CROSS")
                                ? OrderFormPresenter.this.context.getString(com.zalvelio.forbittrex.R.string.cross_reduced_upper)
                                : OrderFormPresenter.getMarginMode(OrderFormPresenter.this);
                        OrderFormPresenter.getChartView(OrderFormPresenter.this).setMarginInfo(marginText, OrderFormPresenter.getFiatCurrency(OrderFormPresenter.this), OrderFormPresenter.getPair(OrderFormPresenter.this));
                        if (OrderFormPresenter.isRequesting(OrderFormPresenter.this)) {
                            OrderFormPresenter.triggerSubmit(OrderFormPresenter.this);
                        }
                    } catch (Exception ignored) {}
                }
            }
        });
    }

    /**
     * Ignores a reselect of the same tab and sub-tab. Otherwise both are saved, and the redraw is
     * posted to the main looper so it runs after the current event.
     */
    public void selectChartTab(String tab, String subTab) {
        if (!chartType.equalsIgnoreCase(tab) || !activeSubTab.equalsIgnoreCase(subTab)) {
            chartType = tab;
            activeSubTab = subTab;
            settingsStore.setChartTab(tab);
            settingsStore.setChartSubTab(activeSubTab);
            applyChartSettings();
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    OrderFormPresenter.reloadChartTab(OrderFormPresenter.this);
                }
            });
        }
    }

    /**
     * FUT_COIN_M opens with an empty quote; other markets open with USDT.
     */
    public void openDefaultMarket() {
        String defaultSymbol = tradeApi.getDefaultSymbol("BTC", marketType);
        String quote = marketType.equalsIgnoreCase("FUT_COIN_M") ? "" : "USDT";
        Navigator.openTrading(activity, defaultSymbol, quote, marketType);
    }

    /**
     * Steps the OCO stop down, floors it at 0, and enters it again through setStopOcoPriceText.
     */
    public void decreaseStopOcoPrice() {
        double step = tradeApi.parseBalance(fiatCurrency, symbol, marketType);
        double price = stopOcoPrice = Math.max(0.0, stopOcoPrice -= step);
        setStopOcoPriceText(inputFormat.format(price));
        view.onStopOcoPriceChanged();
    }

    /**
     * Sets and saves the main indicator. A non-empty name loads its points and shows the values at
     * the visible candle count; an empty name clears the overlay.
     */
    public void selectPrimaryIndicator(String indicator) {
        candleSmaOne = indicator;
        chartSource.setSelectedMainIndicator(indicator);
        if (!candleSmaOne.isEmpty()) {
            chartSource.requestIndicators(candleSmaOne, chartHistory, true, new ListCallback() {
                @Override
                public void onSuccess(ArrayList list) {
                    OrderFormPresenter.getChartView(OrderFormPresenter.this).showPrimaryIndicator(list, OrderFormPresenter.getPendingStatus(OrderFormPresenter.this), false);
                    int count = OrderFormPresenter.getChartView(OrderFormPresenter.this).getVisibleItemCount();
                    OrderFormPresenter.onPrimaryIndicatorLoaded(OrderFormPresenter.this, count);
                }
            });
        } else {
            view.clearPrimaryIndicator();
            view.setIndicatorData(new ArrayList<>(), chartType);
        }
    }

    /**
     * Changes the interval only when it differs. Caches are reset and candles are reloaded with a
     * full redraw, while responses for the old interval code are dropped in loadOpenOrders.
     */
    public void selectChartInterval(int index) {
        if (index != chartDepth) {
            chartDepth = index;
            exchange = ChartIntervalList.INTERVAL_CODES[index];
            settingsStore.setChartIntervalIndex(index);
            chartSource.resetCacheKeys();
            loadOpenOrders(false);
            view.onIntervalChanged();
            applyChartSettings();
        }
    }

    /**
     * Steps the take-profit value down, floored at 0, and enters it through setStopPriceText,
     * which stores STOP_PRICE.
     */
    public void decreaseFeeRate() {
        double step = tradeApi.parseBalance(fiatCurrency, symbol, marketType);
        double value = feeRate = Math.max(0.0, feeRate -= step);
        setStopPriceText(inputFormat.format(value));
        view.onStopPriceTextChanged();
    }

    public void updateMarketInfo() {}

    public void selectTimeInForce(int index) {
        // The index must be inside TimeInForceList.TIF_CODES; GTC is the only choice that shows the
        // extra options.
        String timeInForce = TimeInForceList.TIF_CODES[index];
        if (timeInForce.equalsIgnoreCase("GTC")) {
            view.showGtcOptions();
        } else {
            view.hideGtcOptions();
        }
        orderParams.put("ORDER_EXECUTION", timeInForce);
    }

    /**
     * Shows the loading state, clears confirmed and loads the current symbol's market again.
     */
    public void loadOrderBook(boolean refresh) {
        view.showOrdersLoading();
        ordersRequested = true;
        confirmed = false;
        loadMarket(symbol, refresh);
    }

    /**
     * Steps the trigger down, floors it at 0, and rounds it again through setTriggerPriceText.
     */
    public void decreaseTriggerPrice() {
        double step = tradeApi.parseBalance(fiatCurrency, symbol, marketType);
        double price = triggerPrice = Math.max(0.0, triggerPrice -= step);
        setTriggerPriceText(inputFormat.format(price));
        view.onTriggerPriceChanged();
    }

    /**
     * Sets the first sub-indicator and redraws volume when a name is given; amountText is not
     * changed here.
     */
    public void selectVolumeIndicator(String indicator) {
        candleSmaTwo = indicator;
        chartSource.setSelectedSub1Indicator(indicator);
        setChartLoading(false);
        if (!indicator.isEmpty()) {
            view.showVolumeData(chartHistory, false);
            view.refreshVolumeIndicator();
        }
    }

    /**
     * Uses the dedicated stop step and feeds the result through applyStopPriceText into
     * setStopPrice.
     */
    public void decreaseStopPrice() {
        double step = tradeApi.getStopPriceStep(fiatCurrency, symbol, marketType);
        double price = stopPrice = Math.max(0.0, stopPrice -= step);
        applyStopPriceText(inputFormat.format(price));
        view.onStopPriceChanged();
    }

    /**
     * Sets the second sub-indicator. A non-empty name loads its points, shows the values at the
     * visible count and refreshes the chart.
     */
    public void selectSecondaryIndicator(String indicator) {
        candleSmaThree = indicator;
        chartSource.setSelectedSub2Indicator(indicator);
        setChartLoading(false);
        if (!candleSmaThree.isEmpty()) {
            chartSource.requestIndicators(candleSmaThree, chartHistory, false, new ListCallback() {
                @Override
                public void onSuccess(ArrayList list) {
                    OrderFormPresenter.getChartView(OrderFormPresenter.this).showSecondaryIndicator(OrderFormPresenter.getChartHistory(OrderFormPresenter.this), list, false);
                    int count = OrderFormPresenter.getChartView(OrderFormPresenter.this).getVisibleItemCount();
                    OrderFormPresenter.onSecondaryIndicatorLoaded(OrderFormPresenter.this, count);
                    OrderFormPresenter.getChartView(OrderFormPresenter.this).refreshChart();
                }
            });
        }
    }

    private ArrayList positionRows;
    private ArrayList marginTypeLabels;
    private ArrayList sideEffectLabels;
    private ArrayList openOrderRows;
    private int orderTypeOption;
    private boolean hasPosition = false;
    /**
     * Margin mode of the account, such as ISOLATED or CROSS.
     */
    private String marginType;
    /**
     * Position mode, such as ONE_SIDED or HEDGE.
     */
    private String positionMode;
    private boolean indicatorsChanged;
    private boolean orderInProgress;
    private boolean chartLoaded;
    private boolean tradingEnabled;

    /**
     * A new quote is saved, the form is fully reset, polling stops and the quote balance is
     * fetched. The symbol and market info are cleared, so a pair must be set afterwards;
     * setPairInfo does this through setSymbolInfo.
     */
    public void setQuoteCurrency(String newValue) {
        quoteCurrency = fiatCurrency = newValue;
        settingsStore.saveQuoteCurrency(newValue);
        resetInputs();
        resetAll();
        stopRefreshTimer();
        fetchLastPrice();
        symbol = "";
        exchangeInfo = null;
        refreshSymbolLabel();
    }

    /**
     * All indicators are checked before any is saved, so one bad item saves none and shows the
     * invalid-values error. A null list only refreshes the view.
     */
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

    /**
     * Out-of-range indices are ignored. Reselecting the current type only rebuilds the shortcuts;
     * a new type resets the options map, is saved, and sets the rows for that type.
     */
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
                // Market orders fill the price with the bid held in basePrice.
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
                // StopLoss triggers at or below the price, and TakeProfit at or above it.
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

            // Finishes with the button label and the shared visibility rules.
            showOrderTypeLabel(orderType, "FUTURES");
            applyOrderType(orderType);
            view.refreshLayout();
        }
    }

    public void setLeverageValue(String newValue) {
        setLeverage(newValue);
    }

    /**
     * Index into OrderTypeList.EMPTY_LIST. An unchanged choice is ignored; a new one is saved and
     * sent as SIDE_EFFECT_TYPE.
     */
    public void selectSideEffectType(int index) {
        String sideEffect = OrderTypeList.EMPTY_LIST[index];
        if (sideEffect.equalsIgnoreCase(executionMode)) return;
        settingsStore.saveSideEffectType(sideEffect);
        executionMode = sideEffect;
        orderParams.put("SIDE_EFFECT_TYPE", executionMode);
    }

    /**
     * The quote is set first, then the symbol and name. setQuoteCurrency clears the symbol, so the
     * reverse order would lose it.
     */
    public void setPairInfo(String newPair, String newType, String newSymbol) {
        if (newPair != null) {
            setQuoteCurrency(newPair);
            setSymbolInfo(newType, newSymbol);
            settingsStore.saveSelectedType(newType);
        }
    }

    /**
     * A null or unchanged value only hides the message; a change is sent to the account.
     */
    public void onMarginTypeSelected(String selectedMargin) {
        if (selectedMargin == null || selectedMargin.equalsIgnoreCase(marginType)) {
            view.hideMarginMessage();
            return;
        }
        setMarginType(selectedMargin);
    }

    /**
     * Stores a changed trigger type in the options and in settings; the index must be within
     * TRIGGER_PRICE_TYPES.
     */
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

    /**
     * Sends the leverage to the account with a fixed SHORT side and the current margin type. On
     * success it becomes entryPrice and chartSymbol, futures percentages are recomputed, and 0 is
     * shown as cross.
     */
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
                            // The error text is chosen in this order: no network, missing keys,
                            // then the server text or a generic message.
                            if (!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
                                errorMsg = context.getString(R.string.connection_error);
                            } else if (!getTradeApi(OrderFormPresenter.this).hasApiKeys()) {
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
                                setEntryPrice(OrderFormPresenter.this, Double.valueOf(selectedLeverage));
                                setChartSymbol(OrderFormPresenter.this, selectedLeverage);
                            } catch (Exception ignored) {
                            }

                            if (isFuturesOrCoinM(getExchangeName(OrderFormPresenter.this))) {
                                OrderFormPresenter.this.updatePercentages();
                            }

                            String displayLeverage = selectedLeverage;

                            // "0" means cross leverage
                            if (selectedLeverage != null && selectedLeverage.equalsIgnoreCase("0")) {
                                displayLeverage = context.getString(R.string.cross_reduced_upper);
                            }

                            getChartView(OrderFormPresenter.this).showLeverageValue(displayLeverage);

                            String displayType = getMarginMode(OrderFormPresenter.this).equalsIgnoreCase("ISOLATED") ? context.getString(R.string.isolated_reduced_upper) : getMarginMode(OrderFormPresenter.this).equalsIgnoreCase("CROSS") ? context.getString(R.string.cross_reduced_upper) : getMarginMode(OrderFormPresenter.this);

                            getChartView(OrderFormPresenter.this).showMarginDetails(displayType, getFiatCurrency(OrderFormPresenter.this), getPair(OrderFormPresenter.this));
                            OrderFormPresenter.this.view.refreshPositionView();
                        }
                    }
                }

            }
        });
    }

    public void reloadData() {
        loadTradeHistory();
    }

    /**
     * The chart opens only for a loaded pair whose market was found.
     */
    public void openChart() {
        if (symbol == null || symbol.isEmpty() || confirmed) {
            view.showNoChartMessage();
            return;
        }
        Navigator.openJalneBex(activity, symbol, quoteCurrency);
    }

    /**
     * Adds one step to the order price and enters it through setPriceText, so the rounding and the
     * total follow.
     */
    public void addFilledAmount() {
        double balance = tradeApi.parseBalance(quoteCurrency, symbol, marketType);
        callPrice = callPrice + balance;
        setPriceText(totalFormat.format(callPrice));
        view.refreshTotals();
    }
    /**
     * Closed orders use page 1.
     */
    public void showClosedOrders() {
        ordersPage = 1;
        selectChartTab("orders", "closed_orders");
    }

    /**
     * Sends the margin mode. On success it is stored and shown, and the position view is
     * refreshed.
     */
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
                            } else if (!getTradeApi(OrderFormPresenter.this).hasApiKeys()) {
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
                            String displayType = getMarginMode(OrderFormPresenter.this).equalsIgnoreCase("ISOLATED") ? context.getString(R.string.isolated_reduced_upper) : getMarginMode(OrderFormPresenter.this).equalsIgnoreCase("CROSS") ? context.getString(R.string.cross_reduced_upper) : getMarginMode(OrderFormPresenter.this);
                            getChartView(OrderFormPresenter.this).showMarginDetails(displayType, getFiatCurrency(OrderFormPresenter.this), getPair(OrderFormPresenter.this));
                            getChartView(OrderFormPresenter.this).hideMarginMessage();
                            OrderFormPresenter.this.view.refreshPositionView();
                        }
                    }
                }

            }
        });
    }

    /**
     * Sets the order price. The price is cut down to a multiple of the integer step (step 5 turns
     * 123.7 into 120), limited to the market decimals, then passed through roundLastDigitUp with
     * the order count. If a step throws, the value reached so far is kept.
     */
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
        // The linked value then follows. With a slider percent and no units, the percent is
        // applied again. If units drive (hedgeMode false), the total becomes price × units unless
        // keep-alive is set. If the total drives, units become total ÷ price unless setShowMarkers
        // turned this off.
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

        // Futures slider: cost over balance, so 50 of 200 gives 25; availableAmount is used as the
        // balance when an order is open.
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

    /**
     * Adds one step to the stop-loss value and enters it through setSellPrice.
     */
    public void addExecutedQuantity() {
        double balance = tradeApi.parseBalance(quoteCurrency, symbol, marketType);
        executedAmount = executedAmount + balance;
        setSellPrice(totalFormat.format(executedAmount));
        view.refreshExecutedDisplay();
    }

    public void showOpenOrders() {
        ordersPage = 0;
        selectChartTab("orders", "open_orders");
    }

    /**
     * Sends the position mode. On success it is stored and shown with the ONE_SIDED or HEDGE
     * label, and the order type's visibility is applied again.
     */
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
                            } else if (!getTradeApi(OrderFormPresenter.this).hasApiKeys()) {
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
                            String displayMode = getPositionMode(OrderFormPresenter.this).equalsIgnoreCase("ONE_SIDED") ? context.getString(R.string.one_sided) : getPositionMode(OrderFormPresenter.this).equalsIgnoreCase("HEDGE") ? context.getString(R.string.hedge) : getPositionMode(OrderFormPresenter.this);
                            getChartView(OrderFormPresenter.this).showPositionModeValue(displayMode);
                            getChartView(OrderFormPresenter.this).hidePositionModeMessage();
                            handleOrderType(OrderFormPresenter.this, getOrderType(OrderFormPresenter.this));
                        }
                    }
                }

            }
        });
    }

    /**
     * Sets the price to basePrice adjusted by the chosen shortcut: +5% with basePrice 200 gives
     * 210, and -3% gives 194. The sign is parsed as part of the number.
     */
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

    /**
     * Adds one step to the OCO stop and rounds it again through setStopOcoPriceText.
     */
    public void addTotalFees() {
        double price = tradeApi.parseBalance(quoteCurrency, symbol, marketType);
        bidPrice2 = bidPrice2 + price;
        setStopOcoPriceText(totalFormat.format(bidPrice2));
        view.refreshFeeTotal();
    }

    /**
     * Turns a leverage row into the number shown: CR. becomes 0 and 20x becomes 20.
     */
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

    /**
     * Parses a typed price. NaN or infinity is ignored and unparsable text is dropped.
     */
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

    /**
     * Handles an order result. A fill with a positive price is reported at once; otherwise the
     * order history is asked whether the order filled or was cancelled.
     */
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
                                // If the order neither filled nor was cancelled, fetchOrderStatus
                                // checks again. While the order stays open it calls back here
                                // after a second, so the check repeats until a final state.
                                OrderFormPresenter.this.fetchOrderStatus();
                            }
                        } else {
                            getChartView(OrderFormPresenter.this).showOrderMessage(genericError.getErrorMessage(), false, false);
                        }
                    }
                }
            });
        } else {
            // On an immediate fill, the message shows price and quantity, balances are refreshed,
            // the inputs are cleared, and the closed-orders or positions list is redrawn.
            String formattedPrice = MarketFormatUtils.formatFullAmount(response.getPrice());
            String notice = MarketFormatUtils.formatByMagnitude(response.getQuantity(), response.getPrice(), false, 8);
            notice = String.format(TradingConstants.LocaleConstants.US_LOCALE, context.getString(R.string.order_filled_price_quantity), formattedPrice, notice);
            view.showOrderMessage(notice, false, true);
            fetchTicker(symbol);
            fetchLastPrice();
            resetInputs();
            if (chartType.equalsIgnoreCase("orders") && (activeSubTab.equalsIgnoreCase("closed_orders") || activeSubTab.equalsIgnoreCase("positions"))) {
                showSelectedTab();
            }
        }
    }

    /**
     * Adds one step to askPrice2 and enters the sum through setSellPriceValue, which stores it as
     * executedAmount and SL_PRICE.
     */
    public void addRealizedPnl() {
        double balance = tradeApi.parseBalance(quoteCurrency, symbol, marketType);
        askPrice2 = askPrice2 + balance;
        setSellPriceValue(totalFormat.format(askPrice2), false);
        view.refreshPnlDisplay();
    }

    public void openHelpPage() {
        Navigator.openWebTutorials(activity, 3);
    }

    /**
     * Asks whether the order is still open. If open, the position is flagged, balances are
     * refreshed, the stream is reset on the candle chart, and handleOrderResponse(null) runs again
     * after 1000 ms on the calling thread's looper. If not, the stream key is cleared, inputs are
     * reset and balances are refreshed.
     */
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
                                OrderFormPresenter.this.refreshOrders();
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
                                OrderFormPresenter.this.refreshOrders();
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

    /**
     * Adds one step to the trailing offset and enters it through setTakeProfitText, which stores
     * feeRate and TP_PRICE.
     */
    public void addUnrealizedPnl() {
        double balance = tradeApi.parseBalance(quoteCurrency, symbol, marketType);
        trailingOffsetPrice = trailingOffsetPrice + balance;
        setTakeProfitText(totalFormat.format(trailingOffsetPrice));
        view.refreshUnrealizedPnl();
    }

    /** Símbolo actual */
    private String symbol = "";

    /** Fuente del precio de take-profit (LAST_PRICE, MARK_PRICE, INDEX_PRICE) */
    private String priceSource = "LAST_PRICE";
    /** Fuente del precio de stop-loss (LAST_PRICE, MARK_PRICE, INDEX_PRICE) */
    private String amountSource = "LAST_PRICE";
    /**
     * Take-profit panel flag, set by setTakeProfitEnabled.
     */
    private boolean hidden = false;
    /**
     * Percent chosen on the slider; setOrderQuantity applies it again while no units are set.
     */
    private int activeTabIndex = 0;
    /**
     * True while a typed total drives the units (setLastPriceFromText); false when units or a
     * percent drive the total.
     */
    private boolean hedgeMode = false;
    /**
     * Index into ChartIntervalList.INTERVAL_CODES.
     */
    private int chartDepth = 0;
    /**
     * Orders list page: 0 for open and 1 for closed.
     */
    private int ordersPage = 0;
    private int positionsPage = 0;
    private boolean limitsRefreshed = false;
    private boolean isConfirming = false;
    /**
     * Keep-alive flag. While it is set, price changes do not recompute the total from the units.
     */
    private boolean autoRefresh2 = false;
    /**
     * Set by loadState and read once in onResume to skip a repeated balance fetch.
     */
    private boolean initialized = false;
    /**
     * True while an open-order marker request is running.
     */
    private boolean confirmedFlag = false;
    /**
     * Set once markers were requested for the market; resetAll clears it.
     */
    private boolean chartReady = false;

    /**
     * Envía a la vista los tres indicadores de vela configurados.
     */
    public void updateCandleSmas() {
        // amountText holds the first sub-indicator name.
        view.setCandleSmas(candleSmaOne, amountText, candleSmaThree);
    }

    /**
     * Llamar desde onResume().
     */
    public void onResume() {
        DebugLog.logMemoryUsage(activity, "SellPresenter resume -> start");
        // initialized is consumed here: right after loadState the balance fetch is skipped, and
        // later resumes perform it.
        boolean wasInitialized = initialized;
        initialized = false;
        hasPosition = settingsStore.hasOpenPosition();
        int index = settingsStore.getChartIntervalIndex();
        chartDepth = index;
        exchange = ChartIntervalList.INTERVAL_CODES[index];
        // A busy view skips the refresh; only the fiat label is read again.
        if (!view.isViewBusy()) {
            if (!wasInitialized && symbol != null && !symbol.isEmpty()) {
                fetchTicker(symbol);
            }
            // Polling restarts only once the market has been found.
            if (isAutoFill) {
                limitsRefreshed = false;
                refreshTradeLimits();
            }
            if (symbol != null && !symbol.isEmpty()) {
                startDepthStream();
            }
            if (isAutoFill && symbol != null && !symbol.isEmpty()) {
                loadTradeHistory();
            }
            updateSmaFlags();
            showSelectedTab();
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
        // The step is added, then setTriggerPriceText rounds the result and stores it as
        // TRIGGER_PRICE.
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
        // Pairs that tradeApi rejects only show an error. Otherwise state is cleared before the
        // new quote and symbol are set, so no old value or stream survives, and then the market is
        // loaded.
        if (tradeApi.checkOrderable(quote, pair)) {
            resetInputs();
            resetAll();
            stopRefreshTimer();
            cancelOrderSubscription();
            quoteCurrency = fiatCurrency = quote;
            symbol = pair;
            exchangeInfo = tradeApi.getExchangeInfoForMarket(quote, pair, marketType);
            fetchLastPrice();
            refreshSymbolLabel();
            loadMarket(symbol, false);
            showSelectedTab();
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
        // The quote goes back to USD, and the form, stream and options are cleared before a saved
        // pair can be restored.
        marketType = settingsStore.getMarketType();
        String marketLabel = context.getString(R.string.market);
        view.setHeaderInfo("", marketLabel, exchangeInfo);
        quoteCurrency = fiatCurrency = "USD";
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
        updateSmaFlags();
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
        symbol = "";
        lastPrice = 0;
        availableAmount = 0;
        showOrderTypeLabel(orderType, marketType);
        view.clearOrderInputs();
        // This may restore a saved pair, which is why the symbol is checked again right after.
        refreshChartLabels();
        if (symbol != null && !symbol.isEmpty()) {
            fetchLastPrice();
        }
        refreshSymbolLabel();
        applyChartSettings();
        // Positions fall back to open orders outside futures, as in resumeUpdates.
        if (chartType.equalsIgnoreCase("positions") &&
                !MarketFormatUtils.isFuturesMarket(marketType)) {
            chartType = "orders";
            activeSubTab = "open_orders";
            settingsStore.setPrimaryTab("orders");
            settingsStore.setSecondaryTab(activeSubTab);
        }
        showSelectedTab();
        if (marketType.equalsIgnoreCase("FUTURES")) {
            view.showLeverageControls();
            view.showMarginControls();
            view.showPositionControls();
        } else {
            view.showSpotControls();
        }
        if (marketType.equalsIgnoreCase("FUTURES")) {
            view.updateFuturesLimits(feeRate, executedAmount);
        } else {
            view.updateSpotLimits();
        }
    }

    /**
     * Resta un incremento a las unidades y lo muestra.
     */
    public void decreaseQuantityLimit() {
        // Same step-and-clamp rule as the other decrease methods, with the units step used by
        // addFilledUnits.
        double step = tradeApi.getCurrencyValue(quoteCurrency, symbol, marketType);
        // Units of 0.3 with a step of 0.5 become 0.
        currentPrice = Math.max(0.0, currentPrice - step);
        applyPriceInput(totalFormat.format(currentPrice));
        view.refreshBalance();
    }

    // Units typed or stepped in the form go through setStopPrice, which rounds them to the
    // market's amount step and updates the total and the percent slider.
    private void applyPriceInput(String units) {
        try {
            setStopPrice(Double.parseDouble(units), true);
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * Suma un incremento a las unidades y lo muestra.
     */
    public void addFilledUnits() {
        // Adds one units step and enters the result through applyPriceInput.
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
        // Checks the fields each type requires and shows the first one missing. TrailingStop needs
        // units and an offset. STOP_LOSS_LIMIT and TAKE_PROFIT_LIMIT need a stop, a price and
        // units. StopLoss and TakeProfit need a stop and units. CondLimit needs a price, a trigger
        // and units. CondMarket needs a trigger and units. The others need units and, except
        // Market, a price.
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
                    // The type is compared by content, ignoring case, so a runtime value equal to
                    // Market counts as Market.
                    if (callPrice == 0 && !orderType.equalsIgnoreCase("Market") && !orderType.equalsIgnoreCase("TrailingStop")) {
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

        // Then either the confirmation text is shown or the order is sent directly.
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
        // The direction must be stored before the repeat starts, because each 75 ms tick
        // dispatches the stored actionType.
        if (tracking) {
            actionType = direction;
            startTicker();
        } else {
            cancelPollTimer();
        }
    }

    public void setStopLossIndexTrigger() {
        amountSource = "INDEX_PRICE";
        orderParams.put("SL_TRIGGER_TYPE", "INDEX_PRICE");
        view.showSlTriggerType(amountSource);
    }

    /**
     * Ejecuta la venta y registra el evento analítico.
     */
    public void placeOrder() {
        // The analytics event is logged right after the request starts, whatever its outcome, with
        // the units as amount and the total as total.
        view.prepareOrderSubmit();
        view.showOrderProgress(context.getString(R.string.creating_order_ellipsis), false, false);
        placeSellOrder();
        Bundle bundle = new Bundle();
        bundle.putString("currency", symbol);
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

    /**
     * Stops the cancel countdown and resets the view display.
     */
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
        selectChartTab("candle_stick", "");
    }

    public void selectStopLossMarkPrice() {
        amountSource = "MARK_PRICE";
        orderParams.put("SL_TRIGGER_TYPE", "MARK_PRICE");
        view.showSlTriggerType(amountSource);
    }

    /**
     * Enters a typed stop-loss price without the percent update.
     */
    public void setSellPrice(String price) {
        setSellPriceValue(price, false);
    }

    public void setCloseOrder(boolean closeOnly) {
        if (closeOnly) {
            orderParams.put("CLOSE", "true");
        } else {
            orderParams.put("CLOSE", "false");
        }
    }

    public void openOrderBook() {
        selectChartTab("depth", "orderbook");
    }

    /**
     * Trigger choice for the stop-loss: 0 is last, 1 is mark and 2 is index.
     */
    public void pickStopLossTriggerType() {
        ArrayList choices = new ArrayList();
        AppStrings.Companion strings = AppStrings.Companion;
        choices.add(strings.getString(R.string.last));
        choices.add(strings.getString(R.string.mark));
        choices.add(strings.getString(R.string.index));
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
        // Stop-loss price. It is rounded down to a multiple of the integer step (step 5 turns 97.3
        // into 95), truncated to the market decimals with a #.## style pattern, then passed
        // through roundLastDigitUp. Unparsable text becomes 0.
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
                    BigDecimal minSize = new BigDecimal(orderCount).setScale(10, RoundingMode.HALF_DOWN);
                    executedAmount = new BigDecimal(executedAmount).setScale(10, RoundingMode.HALF_DOWN)
                            .divideToIntegralValue(minSize).multiply(minSize).doubleValue();
                }
                countDecimals = tradeApi.calculateLastPrice(quoteCurrency, symbol, executedAmount, marketType);
                String precision = "";
                for (int i = 0; i < countDecimals; i++) {
                    precision += "#";
                }
                // A decimal count of 3 gives #.###, so 95.12345 becomes 95.123; a count of 0 gives
                // # and whole numbers.
                String pattern = "#" + ((precision.isEmpty()) ? precision : ("." + precision));
                BigDecimal value = new BigDecimal(executedAmount).setScale(10, RoundingMode.HALF_DOWN);
                DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                formatter.setRoundingMode(RoundingMode.DOWN);
                formatter.applyPattern(pattern);
                executedAmount = Double.valueOf(formatter.format(value));
                int maxOrders = tradeApi.getOrderCount(quoteCurrency, symbol);
                executedAmount = MarketFormatUtils.roundLastDigitUp(executedAmount, maxOrders, countDecimals);
            } catch (Exception e) {
                e.printStackTrace();
            }
            view.setSlTriggerValue(executedAmount, countDecimals);
            view.setSlPriceDisplay(executedAmount);
            String formatted = amountFormat.format(new BigDecimal(executedAmount).setScale(10, RoundingMode.HALF_DOWN));
            orderParams.put("SL_PRICE", formatted);
            // Typed values also update the percent from the reference price: 95 against 100 shows
            // 5.0.
            if (fromUserInput) {
                String percentText = "";
                if (executedAmount > 0) {
                    double lastPrice0 = resolveTriggerPrice();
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
        // The detail screen needs settings ready and chart support for the market type; otherwise
        // the indicators screen opens. new Handler() binds to the calling thread's looper.
        view.showSubmitting();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BillingController billing = getSettingsManager(OrderFormPresenter.this);
                ChartIndicatorPresenter chart = getWalletManager(OrderFormPresenter.this);
                String exchangeId = getExchangeName(OrderFormPresenter.this);
                if (billing.isSettingsReady() && chart.supportsMarketType(exchangeId)) {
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

    /**
     * Any market other than EXCHANGE counts as futures here. On EXCHANGE, both trigger sources are
     * reset to LAST_PRICE.
     */
    public void updateRangeFilter() {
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
        // OCO stop from a shortcut: -5% with basePrice 200 gives 190.
        if (priceOptions == null || priceOptions.size() <= index) return;
        double percent = Double.valueOf(((String) priceOptions.get(index)).replace("%", ""));
        double target = basePrice * (percent + 100) / 100;
        setStopOcoPriceText(percentFormat.format(target));
        scheduleChartRefresh();
    }

    public void selectPair(String pair, String quote) {
        changeSymbol(pair, quote, false);
    }

    public void showOrderTypes() {
        // Futures markets and other markets use different sets of interval labels.
        String[] labels = (isFuturesOrCoinM(marketType)) ? ChartIntervalList.CHART_INTERVAL_LABELS : ChartIntervalList.INTERVAL_LABELS;
        view.setChartIntervals(chartDepth, labels);
    }

    public void onSliderChanged(int progress) {
        if (isPriceEnabled) {
            hedgeMode = false;
            activeTabIndex = progress;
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
                view.setOcoPriceDisplay(bidPrice2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String formatted = amountFormat.format(new BigDecimal(bidPrice2).setScale(10, RoundingMode.HALF_DOWN));
            orderParams.put("STOP_OCO_PRICE", formatted);
        }
    }

    public void changeSymbol(String pair, String quote, boolean fromExternal) {
        if (pair != null && pair.isEmpty()) {
            stopRefreshTimer();
            resetAll();
            symbol = "";
            exchangeInfo = null;
            return;
        }
        if (pair != null) {
            boolean switched = pair.equalsIgnoreCase("BTC") && quoteCurrency.equalsIgnoreCase("BTC");
            if (switched) {
                view.showBtcHint();
            } else if (!pair.equalsIgnoreCase(symbol)) {
                symbol = pair;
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
        selectChartTab("linear", "");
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
            if (orderType.equalsIgnoreCase("StopLoss") || orderType.equalsIgnoreCase("TakeProfit")) {
                setPriceText(price);
            }
            double parsed = 0;
            try {
                parsed = Double.parseDouble(price);
            } catch (NumberFormatException ignored) {
            }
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
            orderParams.put("STOP_PRICE", formatted);
        }
    }

    public void openOpenTrades() {
        selectChartTab("depth", "open_trades");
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
        selectChartTab("depth", "orderbook");
    }

    public void pickTakeProfitTriggerType() {
        ArrayList choices = new ArrayList();
        AppStrings.Companion strings = AppStrings.Companion;
        choices.add(strings.getString(R.string.last));
        choices.add(strings.getString(R.string.mark));
        choices.add(strings.getString(R.string.index));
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
        ordersPage = 0;
        selectChartTab("orders", "open_orders");
    }

    public void showOrdersFor(String exchangeName) {
        ArrayList orders = chartSource.loadIndicators(exchangeName);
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
        selectChartTab("positions", "open_positions");
    }


    private static int defaultCount = 20;
    private double orderTotal = 0.0;
    private double markPrice = 0.0;
    private String pairName;
    private String selectedId;
    private ArrayList orderTypeList;
    private ArrayList marketList;

    public void setPriceInput(String price0) {
        double price = 0.0;
        try {
            try {
                price = Double.parseDouble(price0);
                DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                decimalFormat.setRoundingMode(RoundingMode.DOWN);
                String roundFormat = "0.##";
                decimalFormat.applyPattern(roundFormat);
                price = Double.parseDouble(decimalFormat.format(price));
                price0 = priceFormat.format(new BigDecimal(price).setScale(2, RoundingMode.HALF_DOWN));
                view.showLeverage(price0);
            } catch (NumberFormatException ignored) {
            }
            if (validateLeverage(price0)) {
                view.clearLeverageError();
                selectLeverage(price);
                entryPrice = Double.valueOf(price0);
                chartSymbol = price0;
            } else {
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

    public void selectOrder(int index) {
        ordersPage = index;
        String id = (String) orderIds.get(index);
        selectChartTab("orders", id);
    }

    public void applyTakeProfitPercent(double percent) {
        double position0 = (Double.valueOf(percent) / 100) + 1;
        double target0 = resolveTriggerPrice() * position0;
        if (percent > 0 && exchangeInfo != null) {
            try {
                int decs = (int) exchangeInfo.getTickSize();
                if (decs > 0) {
                    BigDecimal unscaledValue = new BigDecimal(decs).setScale(10, RoundingMode.HALF_DOWN);
                    target0 = new BigDecimal(target0).setScale(10, RoundingMode.HALF_DOWN).divideToIntegralValue(unscaledValue).multiply(unscaledValue).doubleValue();
                }
                int d = exchangeInfo.getPriceDecimals();
                target0 = Double.valueOf(MarketFormatUtils.formatAmountDecimals(target0, d));
                target0 = MarketFormatUtils.roundLastDigitUp(target0, exchangeInfo.getPriceStep(), d);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        double target = target0;
        if (percent > 0) {
            setSellPrice(totalFormat.format(target));
        } else {
            setSellPrice("");
        }
        view.showSellPricePercent(MarketFormatUtils.formatFullDigits(percent));
    }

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
        double amountLeft = calcQuantity(amount, bidPrice);
        view.showTotal(amountLeft, availableBalance);
        if (bidPrice == 0 || (amountLeft == 0 && bidAmount2 > 0)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    double totalAmount = calcQuantity(getAmount(OrderFormPresenter.this), getLastPrice(OrderFormPresenter.this));
                    getChartView(OrderFormPresenter.this).showTotal(totalAmount, availableBalance);
                }
            }, 250);
        }
        orderType.equalsIgnoreCase("TrailingStop");
        if (isBid && callPrice > 0) {
            double target = calcBaseAmount(callPrice, bidAmount2);
            setStopPrice(target, false);
        } else if (orderType.equalsIgnoreCase("CondMarket")) {
            double target = calcBaseAmount(triggerPrice, bidAmount2);
            setStopPrice(target, false);
        }
    }

    public void selectPosition(int index) {
        if (MarketFormatUtils.isFuturesMarket(marketType)) {
            positionsPage = index;
            String id = (String) positionIds.get(index);
            selectChartTab("positions", id);
        }
    }

    public void onTakeProfitPercentChanged(String text) {
        double val = MarketFormatUtils.parseDoubleOrZero(text);
        String formatted = MarketFormatUtils.formatOneDecimal(val);
        view.showSellPricePercent(formatted);
        applyTakeProfitPercent(MarketFormatUtils.parseDoubleOrZero(formatted));
    }

    public void setLastPriceFromText(String text) {
        if (text != null) {
            try {
                double bidPrice = Double.parseDouble(text);
                if (!Double.isNaN(bidPrice) && !Double.isInfinite(bidPrice)) {
                    hedgeMode = true;
                    updateBalanceDisplay(bidPrice, true);
                } else {
                    clearTotal();
                }
            } catch (NumberFormatException e) {
                clearTotal();
            }
        }
    }

    public void onResetClick() {
        view.resetForm();
    }

    public void applyStopLossPercent(double percent) {
        double basePrice = resolveTriggerPrice();

        double calculatedPrice = basePrice * (1 - (Double.valueOf(percent) / 100.0));

        if (percent > 0 && exchangeInfo != null) {
            try {
                int decs = (int) exchangeInfo.getTickSize();
                if (decs > 0) {
                    BigDecimal unscaledValue = new BigDecimal(decs).setScale(10, RoundingMode.HALF_DOWN);
                    calculatedPrice = new BigDecimal(calculatedPrice).setScale(10, RoundingMode.HALF_DOWN).divideToIntegralValue(unscaledValue).multiply(unscaledValue).doubleValue();
                }
                int d = exchangeInfo.getPriceDecimals();
                calculatedPrice = Double.valueOf(MarketFormatUtils.formatAmountDecimals(calculatedPrice, d));
                calculatedPrice = MarketFormatUtils.roundLastDigitUp(calculatedPrice, exchangeInfo.getPriceStep(), d);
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

    public void onStopLossPercentChanged(String text) {
        double val = MarketFormatUtils.parseDoubleOrZero(text);
        String formatted = MarketFormatUtils.formatOneDecimal(val);
        view.showTakeProfitPercent(formatted);
        applyStopLossPercent(MarketFormatUtils.parseDoubleOrZero(formatted));
    }

    public void setTakeProfitPrice(String text, boolean isPercent) {
        if (text != null) {
            double parsed;
            try {
                parsed = Double.parseDouble(text);
            } catch (NumberFormatException e) {
                parsed = 0;
            }
            feeRate = parsed;
            int requestLen0 = 8;
            try {
                int minOrder = tradeApi.getMinOrderSize(quoteCurrency, symbol, parsed);
                if (minOrder > 0) {
                    BigDecimal unscaledValue = new BigDecimal(minOrder).setScale(10, RoundingMode.HALF_DOWN);
                    feeRate = new BigDecimal(feeRate).setScale(10, RoundingMode.HALF_DOWN).divideToIntegralValue(unscaledValue).multiply(unscaledValue).doubleValue();
                }

                requestLen0 = tradeApi.calculateLastPrice(quoteCurrency, symbol, feeRate, marketType);

                String roundFormat = "";
                for (int i = 0; i < requestLen0; i++) {
                    roundFormat = roundFormat + "#";
                }
                roundFormat = "#" + (roundFormat.isEmpty() ? roundFormat : "." + roundFormat);

                BigDecimal bd = new BigDecimal(feeRate).setScale(10, RoundingMode.HALF_DOWN);
                DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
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

            text = amountFormat.format(new BigDecimal(feeRate).setScale(10, RoundingMode.HALF_DOWN));

            orderParams.put("TP_PRICE", text);

            if (isPercent) {
                String percentText = "0";
                if (feeRate > 0) {
                    double basePrice = resolveTriggerPrice();
                    percentText = MarketFormatUtils.formatOneDecimal(Math.abs((1 - (feeRate / basePrice)) * 100));
                }
                view.showTakeProfitPercent(percentText);
            }
        }
    }

    public void onInputChanged() {
        view.notifyInputChanged();
    }

    public boolean handleOrderResponse(OrderDetailResponse response) {
        if (response == null) {
            return false;
        }
        String baseC = response.getTradingMarket();
        String quoteC = response.getSymbol();
        String marketType = response.getTradingMode();
        boolean isSameMarket = true;
        if (!quoteCurrency.equalsIgnoreCase(baseC) || !symbol.equalsIgnoreCase(quoteC) || !this.marketType.equalsIgnoreCase(marketType)) {
            String chartSymbol = tradeApi.getMarketId(baseC, quoteC, marketType);
            String responseChartSymbol = response.getSymbol();
            if (chartSymbol == null || chartSymbol.isEmpty() || !chartSymbol.equalsIgnoreCase(responseChartSymbol)) {
                isSameMarket = false;
            }
        }
        if (isSameMarket) {
            fetchTicker(symbol);
            fetchLastPrice();
            if (chartType.equalsIgnoreCase("orders") && activeSubTab.equalsIgnoreCase("open_orders")) {
                showSelectedTab();
            }
        }
        return false;
    }

    public void setTrailingOffsetPrice(String text) {
        if (text != null) {
            double parsed;
            try {
                parsed = Double.parseDouble(text);
            } catch (NumberFormatException e) {
                parsed = 0;
            }
            trailingOffsetPrice = parsed;
            try {
                int minOrder = tradeApi.getMinOrderSize(quoteCurrency, symbol, parsed);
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

            orderParams.put("TRAILING_OFFSET_PRICE", amountFormat.format(new BigDecimal(trailingOffsetPrice).setScale(10, RoundingMode.HALF_DOWN)));
        }
    }

    public void onCancel() {
        view.hideProgress();
    }

    public boolean handleOrderDetailUpdate(OrderDetailResponse response) {
        if (response == null) {
            return false;
        }
        String baseC = response.getTradingMarket();
        String quoteC = response.getSymbol();
        String marketType = response.getTradingMode();
        boolean isSameMarket = true;
        if (!quoteCurrency.equalsIgnoreCase(baseC) || !symbol.equalsIgnoreCase(quoteC) || !this.marketType.equalsIgnoreCase(marketType)) {
            String chartSymbol = tradeApi.getMarketId(baseC, quoteC, marketType);
            String responseChartSymbol = response.getSymbol();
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

    public void setTrailingOffsetPercent(String text) {
        if (text != null) {
            double parsed;
            try {
                parsed = Double.parseDouble(text);
            } catch (NumberFormatException e) {
                parsed = 0;
            }
            amountLeft = parsed;
            orderParams.put("TRAILING_OFFSET_PERC", text);
        }
    }

    public void onReset() {
        view.hideEditPanel();
        if (isTrailingEnabled) {
            isTrailingEnabled = false;
            loadOpenOrders(false);
        }
    }

    public boolean handleClosedOrderUpdate(OrderDetailResponse response) {
        if (response == null) {
            return false;
        }
        String baseC = response.getTradingMarket();
        String quoteC = response.getSymbol();
        String marketType = response.getTradingMode();
        boolean isSameMarket = true;
        if (!quoteCurrency.equalsIgnoreCase(baseC) || !symbol.equalsIgnoreCase(quoteC) || !this.marketType.equalsIgnoreCase(marketType)) {
            String chartSymbol = tradeApi.getMarketId(baseC, quoteC, marketType);
            String responseChartSymbol = response.getSymbol();
            if (chartSymbol == null || chartSymbol.isEmpty() || !chartSymbol.equalsIgnoreCase(responseChartSymbol)) {
                isSameMarket = false;
            }
        }
        if (!isSameMarket) {
            return false;
        }

        boolean showResult;
        if (chartType.equalsIgnoreCase("orders") && activeSubTab.equalsIgnoreCase("closed_orders")) {
            showSelectedTab();
            showResult = false;
        } else {
            if (chartType.equalsIgnoreCase("positions") && activeSubTab.equalsIgnoreCase("open_positions")) {
                showSelectedTab();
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

    public void applyPercentOption(int index) {
        if (historyRows == null || historyRows.size() <= index) {
            return;
        }
        String idx = (String) historyRows.get(index);
        double percent = Double.valueOf(idx.replace("%", ""));
        double target = basePrice * (percent + 100) / 100;
        setTriggerPriceText(percentFormat.format(target));
        scheduleChartRefresh();
    }

    public void loadState() {
        quoteCurrency = fiatCurrency = settingsStore.getQuoteCurrency();
        baseCurrency = settingsStore.getBaseCurrency();
        exchangeInfo = tradeApi.getExchangeInfoForMarket(quoteCurrency, baseCurrency, marketType);
        chartType = settingsStore.getChartType();
        activeSubTab = settingsStore.getActiveSubTab();
        if (chartType.equalsIgnoreCase("orders") && activeSubTab.equalsIgnoreCase("closed_orders")) {
            ordersPage = 1;
        } else if (chartType.equalsIgnoreCase("positions") && activeSubTab.equalsIgnoreCase("closed_positions")) {
            positionsPage = 1;
        }
        populateForm();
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
        initialized = true;
    }

    public void onConfirm() {
        view.showConfirmation();
    }

    public void updateOrderTypeInfo() {
        String info = "";
        if (orderType.equalsIgnoreCase("Limit")) {
            info = context.getString(com.zalvelio.forbittrex.R.string.order_type_sell_limit_info);
        } else if (orderType.equalsIgnoreCase("Market")) {
            info = context.getString(com.zalvelio.forbittrex.R.string.order_type_sell_market_info);
        } else if (orderType.equalsIgnoreCase("StopLoss")) {
            info = context.getString(com.zalvelio.forbittrex.R.string.order_type_sell_stop_loss_info);
        } else if (orderType.equalsIgnoreCase("TakeProfit")) {
            info = context.getString(com.zalvelio.forbittrex.R.string.order_type_sell_take_profit_info);
        } else if (orderType.equalsIgnoreCase("SETTLE-POSITION")) {
            info = context.getString(com.zalvelio.forbittrex.R.string.order_type_sell_settle_position_info);
        } else if (orderType.equalsIgnoreCase("CondLimit")) {
            info = context.getString(com.zalvelio.forbittrex.R.string.order_type_sell_condition_limit_info);
        } else if (orderType.equalsIgnoreCase("CondMarket")) {
            info = context.getString(com.zalvelio.forbittrex.R.string.order_type_sell_condition_market_info);
        }
        view.showOrderTypeInfo(info);
    }

    public void setTriggerPriceText(String text) {
        if (text != null) {
            double parsed;
            try {
                parsed = Double.parseDouble(text);
            } catch (NumberFormatException e) {
                parsed = 0;
            }
            triggerPrice = parsed;
            try {
                int minOrder = tradeApi.getMinOrderSize(quoteCurrency, symbol, parsed);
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

            text = amountFormat.format(new BigDecimal(triggerPrice).setScale(10, RoundingMode.HALF_DOWN));

            orderParams.put("TRIGGER_PRICE", text);
        }
    }

    public void openInfoPage() {
        Navigator.openUrl(activity, settingsStore.getInfoUrl());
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
            updateBalanceDisplay(calcNotional(callPrice, currentPrice), false);
        }

        double allocatedMargin;
        float percentage = 0;
        if (isFuturesOrCoinM(marketType)) {
            allocatedMargin = calcOrderCost(currentPrice, callPrice, entryPrice);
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
                isPriceEnabled = false;
                view.setPercentSlider(percentage);
                isPriceEnabled = true;
            }
        } else if (updateInputPercent) {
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

    public void selectStopPercent(int index) {
        hedgeMode = false;
        String idx = (String) orderBook.get(index);
        double percent = Double.valueOf(idx.replace("%", ""));
        applyPercentAmount(percent, true);
    }

    static String getPendingStatus(OrderFormPresenter presenter) {
        return presenter.chartType;
    }

    static String getOrderStatus(OrderFormPresenter presenter) {
        return presenter.activeSubTab;
    }

    static String getStatusText(OrderFormPresenter presenter) {
        return presenter.lastOrderId;
    }

    static ArrayList getChartHistory(OrderFormPresenter presenter) {
        return presenter.chartHistory;
    }

    static void refreshDisplay(OrderFormPresenter presenter) {
        presenter.updateAllOrders();
    }

    static void onSecondaryIndicatorLoaded(OrderFormPresenter presenter, int count) {
        presenter.showChartVolume(count);
    }

    static String getFiatCurrency(OrderFormPresenter presenter) {
        return presenter.fiatCurrency;
    }

    static String getPair(OrderFormPresenter presenter) {
        return presenter.symbol;
    }

    static void triggerSubmit(OrderFormPresenter presenter) {
        presenter.scheduleAutoCancel();
    }

    static boolean isRequesting(OrderFormPresenter presenter) {
        return presenter.isPending;
    }

    static void setLastPrice2(OrderFormPresenter presenter, double value) {
        presenter.lastPrice = value;
    }

    static String getSymbolCode(OrderFormPresenter presenter) {
        return presenter.exchange;
    }

    static ChartIndicatorPresenter getWalletManager(OrderFormPresenter presenter) {
        return presenter.chartSource;
    }

    static void setHistory(OrderFormPresenter presenter, ArrayList value) {
        presenter.applyChartData(value);
    }

    static void refreshPrices(OrderFormPresenter presenter) {
        presenter.showSelectedTab();
    }

    static void refreshOrderLists(OrderFormPresenter presenter) {
        presenter.showSelectedTab();
    }

    static void reloadChartTab(OrderFormPresenter presenter) {
        presenter.showSelectedTab();
    }

    static void refreshChart(OrderFormPresenter presenter) {
        presenter.scheduleChartRefresh();
    }

    static ArrayList getTradeHistory(OrderFormPresenter presenter) {
        return presenter.historyItems;
    }

    static int getAmountPrecision(OrderFormPresenter presenter) {
        return presenter.amountPrecision;
    }

    static void applyPairName(OrderFormPresenter presenter, String pair) {
        presenter.fetchTicker(pair);
    }

    static void refreshChartData(OrderFormPresenter presenter) {
        presenter.fetchLastPrice();
    }

    static void resetForm(OrderFormPresenter presenter) {
        presenter.resetInputs();
    }

    static void notifyOrderCompleted(OrderFormPresenter presenter) {
        presenter.startShowTimer();
    }

    static void refreshAfterTrade(OrderFormPresenter presenter) {
        presenter.refreshTicker();
    }

    static void setInitialLoadDone(OrderFormPresenter presenter, boolean value) {
        presenter.initialLoadDone = value;
    }

    static void applyPrices(OrderFormPresenter presenter, double last, double ask, double bid) {
        presenter.applyInitialPrice(last, ask, bid);
    }

    static double getAvailable(OrderFormPresenter presenter) {
        return presenter.available;
    }

    static double getExecutionPrice(OrderFormPresenter presenter) {
        return presenter.basePrice;
    }

    static void setTickerLast(OrderFormPresenter presenter, double value) {
        presenter.bidPrice = value;
    }

    static void setTickerMark(OrderFormPresenter presenter, double value) {
        presenter.askPrice = value;
    }

    static boolean isMarketPriceMode(OrderFormPresenter presenter) {
        return presenter.isBestBidOfferEnabled();
    }

    static String getOrderType(OrderFormPresenter presenter) {
        return presenter.orderType;
    }

    static void setFormattedPrice(OrderFormPresenter presenter, Double value) {
        presenter.marketPrice = value;
    }

    static double getFormattedPrice(OrderFormPresenter presenter) {
        return presenter.marketPrice;
    }

    static double getMaxQuantity(OrderFormPresenter presenter) {
        return presenter.availableAmount;
    }

    static void setLeverageValue(OrderFormPresenter presenter, double value) {
        presenter.leverageValue = value;
        // also the leverage the order cost and the percent amounts are computed with (entryPrice), as setLeverage does
        presenter.entryPrice = value;
    }

    static void storeMarginType(OrderFormPresenter presenter, String value) {
        presenter.marginType = value;
    }

    static String getMarginMode(OrderFormPresenter presenter) {
        return presenter.marginType;
    }

    static void setLeverageLoaded(OrderFormPresenter presenter, boolean value) {
        presenter.leverageLoaded = value;
    }

    static void storePositionMode(OrderFormPresenter presenter, String value) {
        presenter.positionMode = value;
    }

    static String getPositionMode(OrderFormPresenter presenter) {
        return presenter.positionMode;
    }

    static void markHasPosition(OrderFormPresenter presenter) {
        presenter.hasPosition = true;
    }

    static void clearLastOrderId(OrderFormPresenter presenter) {
        presenter.lastOrderId = "";
    }

    static void handleOrderType(OrderFormPresenter presenter, String orderType) {
        presenter.applyOrderType(orderType);
    }

    // Stores the pair and its display name set through setPairInfo, then refreshes the label.
    private void setSymbolInfo(String pair, String name) {
        symbol = pair;
        // setQuoteCurrency, just before, dropped the market's info: the favourite and the form need the new pair's
        exchangeInfo = tradeApi.getExchangeInfoForMarket(quoteCurrency, pair, marketType);
        pairName = name;
        refreshSymbolLabel();
    }
}
