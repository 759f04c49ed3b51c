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
import settings.AppSettings;
import app.account.ui.TradingCallback;
import app.util.ChartIntervalList;
import app.util.OrderTypeList;
import app.util.TradingConstants;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyPresenter extends BasePresenter {

    /**
     * Shared by every instance as the page size for closed-order paging.
     */
    private static int pageSize = 20;
    private ArrayList chartHistory; //ultimo historial de la grafica
    private Timer refreshTimer;
    private ArrayList ordersTabItems;
    private ArrayList positionsTabItems;
    private CountDownTimer debounceTimer;
    private CountDownTimer refreshCountdownTimer;
    private Timer pollTimer;
    private TradingConstants.PriceAdjustment pendingAdjustment;
    private ExchangeInfoItem exchangeInfo; //informacion del simbolo
    private OrdersRepository.OrderBookCallback orderBookCallback;
    private String symbol = "";
    private String pair = "";
    private double askPrice = 0;
    private double bidPrice = 0;
    private double askPrice2 = 0;
    private double trailingOffset = 0;
    private double secondaryPrice = 0;
    private double takeProfitPrice = 0;
    private double feeRate = 0;
    private String priceSource = "LAST_PRICE";
    private String priceSource2 = "LAST_PRICE";
    private boolean hasUnits = false;
    private boolean autoRefresh = false;
    private double conditionalPrice = 0;
    private double orderPrice = 0;
    private boolean isSynced = false;
    private boolean confirming = false;
    private double heldAmount = 0;
    private double availableBase = 0;
    private double availableQuote = 0;
    private boolean hasLeverage = false;
    private double lastPrice = 0;
    private double bestAsk = 0;
    private double basePrice = 0;
    private double markPrice = 0;
    private double indexPrice = 0;
    private String quoteAsset = "USD";
    /*BUY*/
    private String orderType = "Limit";
    private String triggerType = "LAST_PRICE";
    private String marginType = "NORMAL";

    DecimalFormat priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    DecimalFormat amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    DecimalFormat amountFormat2 = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    DecimalFormat currencyFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    DecimalFormat percentFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    DecimalFormat percentFormat2 = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

    private int leverage = 0;
    private int maxQuantity = 0;
    private String amountText = "NONE";
    private double amountValue = 0;
    private String cancelOrderId = "";
    private String cancelSymbol = "";
    private boolean initialized = false;
    boolean destroyed = false;
    private String marketType = "EXCHANGE";//mercado
    boolean chartEnabled = false;
    String accountId = "";
    private String lastSelectedIndicator = "";
    private boolean hasAccount = true;
    private boolean isAutoCancel = true;
    private int orderStep = 0;
    private boolean amountChanged = false;
    private boolean fixedQuantity = false;
    private boolean initPending = false;
    private boolean fetchingOrders = false;
    private int intervalIndex = 0;
    private String chartType = "candle_stick";
    private String indicatorATitle = "";
    private String indicatorA = "";
    private String indicatorBTitle = "";
    private String indicatorB = "";
    private boolean chartVisible = true;
    private boolean hasIndicatorA = true;
    private boolean hasIndicatorB = false;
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
    private TradingCallback view;
    protected Context context;
    protected MainRDActivity activity;
    protected Fragment fragment;
    private OrdersInteractor tradeService;
    private BillingController settings;
    private ChartIndicatorPresenter indicatorService;
    private OrdersInteractor2 accountApi;
    private CurrencyDataManager chartRepository;
    private AppSettings accountService;
    private FavoritesInteractor exchangeRepository;
    private String intervalLabel;

    //LISTS
    private ArrayList percentOptions;
    private ArrayList amountItems;
    private ArrayList historyItems;
    private ArrayList distanceOptions;
    private ArrayList feeItems;
    private ArrayList orderTypeCodes;
    private ArrayList orderTypeTitles;
    private ArrayList markItems; //mark price, last price, index price
    private ArrayList leverageOptions;
    private ArrayList ordersTabs;
    private ArrayList positionTabs;
    private ArrayList leverageOptions2;
    HashMap orderParams;
    private ArrayList chartOrders; //lista de ordenes en la grafica

    /**
     * Builds all the collaborators on the main and io schedulers. It loads the market type and
     * interval from saved settings, then fills the option lists and number formats.
     */
    public BuyPresenter(TradingCallback view, Context context, MainRDActivity activity, Fragment fragment) {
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
        marketType = settings.getMarketType();
        intervalIndex = settings.getIntervalIndex();
        // A saved interval index must stay inside ChartIntervalList.INTERVAL_CODES, or this throws
        // ArrayIndexOutOfBoundsException during construction.
        intervalLabel = ChartIntervalList.INTERVAL_CODES[intervalIndex];
        percentOptions = new ArrayList();
        percentOptions.add("100%");
        percentOptions.add("50%");
        percentOptions.add("25%");
        percentOptions.add("10%");
        percentOptions.add("5%");
        amountItems = new ArrayList();
        historyItems = new ArrayList();
        distanceOptions = new ArrayList();
        feeItems = new ArrayList();
        orderTypeCodes = new ArrayList();
        orderTypeTitles = new ArrayList();
        // Runs while pair is still "" and quoteAsset is "USD", so the order types reflect only the
        // defaults and the market type.
        loadOrderTypes(quoteAsset, pair, marketType);
        // Order codes with no matching branch get no title. orderTypeTitles can then be shorter
        // than orderTypeCodes, and the indexes of the two lists no longer line up.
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
        // Same pattern as the order types: only the three known trigger types get a title, in the
        // order they appear in TRIGGER_PRICE_TYPES.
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
        ordersTabs = new ArrayList();
        ordersTabs.add("open_orders");
        ordersTabs.add("closed_orders");
        positionTabs = new ArrayList();
        positionTabs.add("open_positions");
        initStatusLabels();
        // Every format rounds down except percentFormat2. Rounding down means a displayed amount
        // never exceeds the real one. For example, 0.123456789 shows as 0.12345678 with
        // amountFormat.
        priceFormat.setRoundingMode(RoundingMode.DOWN);

        amountFormat.setRoundingMode(RoundingMode.DOWN);
        // At least two decimals and up to eight. For example, 1 shows as 1.00, and 1.5 shows as
        // 1.50.
        amountFormat.applyPattern("0.00######");

        amountFormat2.setRoundingMode(RoundingMode.DOWN);
        // No forced digits. A value of 0 formats as "0" and 1.5 as "1.5", with up to ten decimals.
        amountFormat2.applyPattern("########.##########");

        currencyFormat.setRoundingMode(RoundingMode.DOWN);
        currencyFormat.applyPattern("0.00");

        percentFormat.setRoundingMode(RoundingMode.DOWN);
        percentFormat.applyPattern("0.########");

        // HALF_DOWN rounds half-way ties toward zero and rounds other values to the nearest digit.
        // For example, 0.000000005 becomes 0, but 0.000000006 becomes 0.00000001.
        percentFormat2.setRoundingMode(RoundingMode.HALF_DOWN);
        percentFormat2.applyPattern("0.########");
        leverageOptions2 = new ArrayList();
        orderParams = new HashMap();
        configureOrderParams();
        accountId = settings.getAccountId();
        indicatorsEnabled = indicatorService.isIndicatorLibraryAvailable();
        chartOrders = new ArrayList();
    }

    // Static accessors used by inner classes
    static int getLeverage(BuyPresenter obj) {
        return obj.leverage;
    }

    static void callShowAllClosedOrders(BuyPresenter obj) {
        obj.showAllClosedOrders();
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
        obj.updateOrderForm();
    }

    static String getExchangeName(BuyPresenter obj) {
        return obj.marketType;
    }

    static int getPageSize() {
        return pageSize;
    }

    static BillingController getSettingsRepository(BuyPresenter obj) {
        return obj.settings;
    }

    static Timer getRefreshTimer(BuyPresenter obj) {
        return obj.refreshTimer;
    }

    static double getOrderPrice(BuyPresenter obj) {
        return obj.orderPrice;
    }

    /**
     * A CountDownTimer can't be restarted after cancel, so the field is nulled and a new one is
     * built on the next debounce.
     */
    private void cancelDebounceTimer() {
        if (debounceTimer != null) {
            debounceTimer.cancel();
            debounceTimer = null;
        }
    }

    /**
     * Detaches the order book listener so no further updates reach this presenter, and clears the
     * remembered indicator selection.
     */
    private void releaseOrderSubscription() {
        if (orderBookCallback != null) {
            tradeService.removeOrderBookListener(orderBookCallback);
            orderBookCallback = null;
        }
        lastSelectedIndicator = "";
    }

    /**
     * Fills the amount field with a percentage of the free balance. For example, percent 25 with
     * availableBase 2.0 gives 0.5. Futures markets turn the balance share into an order amount
     * through calculateCost.
     */
    private void applyPercentOfBalance(double percent, boolean updateTrigger) {
        isFuturesType(marketType);
        isFuturesType(marketType);
        boolean isFutures = isFuturesType(marketType);
        if (isFutures) {
            // Linear futures size from the quote balance. Inverse or coin-margined contracts size
            // from the base balance instead.
            double amount = (availableQuote * percent) / 100.0;
            if (exchangeInfo != null && (exchangeInfo.isInverse() || exchangeInfo.isCoinMargined())) {
                amount = (availableBase * percent) / 100.0;
            }
            // Cost depends on basePrice, conditionalPrice, amountValue and orderType. Those fields
            // must be current before calling, or the amount is computed from stale prices.
            double finalValue = tradeService.calculateCost(quoteAsset, pair, marketType, basePrice, conditionalPrice, amount, amountValue, orderType);
            applyOrderAmount(finalValue, true, updateTrigger);
        } else {
            applyOrderAmount((availableBase * percent) / 100.0, true, updateTrigger);
        }
    }

    /**
     * Maps each price or quantity adjustment to its handler. Unmatched values do nothing.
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
                addSpentTotal();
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
     * Clearing trades in realtime mode is skipped once destroyed. The refresh Timer is cancelled
     * in every case and can't be restarted, so a new one must be created.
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
     * Renders newly loaded candles, then the volume, then the indicators. The indicator requests
     * use chartHistory rather than the candles argument, so chartHistory must already hold this
     * data.
     */
    private void onChartDataLoaded(ArrayList candles) {
        updateToggles();
        if (this.indicatorsEnabled && this.indicatorService.hasSelectedIndicators()) {
            view.prepareIndicators();
        }
        view.showChart(candles, this.chartType, false);
        if (this.hasIndicatorA) {
            view.showVolume(candles, false);
            showLatestVolume();
        }
        if (this.indicatorsEnabled) {
            // The main indicator is requested with true and the sub indicator with false, which
            // selects the chart pane. Each result triggers its own follow-up refresh in the
            // callback.
            indicatorService.requestIndicators(indicatorA, chartHistory, true, new ListCallback() {
                @Override
                public void onSuccess(ArrayList data) {
                    BuyPresenter.getView(BuyPresenter.this).showMainIndicators(data, BuyPresenter.getBaseLabel(BuyPresenter.this), false);
                    BuyPresenter.callResetOrderForm(BuyPresenter.this);
                }
            });
            // The sub-indicator pane is drawn only when hasIndicatorB is set. It defaults to
            // false.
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
     * Contract-based markets can always submit. Other markets can submit only once exchangeInfo is
     * loaded and marks the symbol as inverse or coin-margined. A null exchangeInfo returns false.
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
     * Validates indicator settings before use. Most periods must be in the range 1 to 999. Null
     * and unrecognised types return false. OBV has no parameters, so it always passes.
     */
    private boolean isIndicatorValid(NewChartIndicatorItem item) {
        if (item != null) {
            if (item instanceof MAIndicatorItem) {
                MAIndicatorItem maItem = (MAIndicatorItem) item;
                return maItem.getPeriod() > 0 && maItem.getPeriod() <= 999;
            } else if (item instanceof EMAIndicatorItem) {
                EMAIndicatorItem emaItem = (EMAIndicatorItem) item;
                return emaItem.getPeriod() > 0 && emaItem.getPeriod() <= 999;
            } else if (item instanceof WMAIndicatorItem) {
                WMAIndicatorItem wmaItem = (WMAIndicatorItem) item;
                return wmaItem.getPeriod() > 0 && wmaItem.getPeriod() <= 999;
            } else if (item instanceof BOLLIndicatorItem) {
                BOLLIndicatorItem bollItem = (BOLLIndicatorItem) item;
                return bollItem.getPeriod() > 0 && bollItem.getPeriod() <= 999 && bollItem.getBandWidth() > 0 && bollItem.getBandWidth() <= 999;
            } else if (item instanceof SARIndicatorItem) {
                SARIndicatorItem sarItem = (SARIndicatorItem) item;
                // The SAR step and max step are doubles and must lie in (0, 999].
                return !(sarItem.getStep() <= 0.0 || sarItem.getStep() > 999.0 || sarItem.getMaxStep() <= 0.0 || sarItem.getMaxStep() > 999.0);
            } else if (item instanceof VWAPIndicatorItem) {
                VWAPIndicatorItem vwapItem = (VWAPIndicatorItem) item;
                return vwapItem.getPeriod() > 0 && vwapItem.getPeriod() <= 999;
            } else if (item instanceof MACDIndicatorItem) {
                MACDIndicatorItem macdItem = (MACDIndicatorItem) item;
                // MACD also requires the fast period to be strictly below the slow period. For
                // example, 12/26/9 passes, but 26/12/9 fails.
                return macdItem.getFastPeriod() > 0 && macdItem.getFastPeriod() <= 999 && macdItem.getSlowPeriod() > 0 && macdItem.getSlowPeriod() <= 999 && macdItem.getSignalPeriod() > 0 && macdItem.getSignalPeriod() <= 999 && macdItem.getFastPeriod() < macdItem.getSlowPeriod();
            } else if (item instanceof KDJIndicatorItem) {
                KDJIndicatorItem kdjItem = (KDJIndicatorItem) item;
                return kdjItem.getPeriod() > 0 && kdjItem.getPeriod() <= 999 && kdjItem.getKPeriod() > 0 && kdjItem.getKPeriod() <= 999 && kdjItem.getDPeriod() > 0 && kdjItem.getDPeriod() <= 999;
            } else if (item instanceof RSIIndicatorItem) {
                RSIIndicatorItem rsiItem = (RSIIndicatorItem) item;
                return rsiItem.getPeriod() > 0 && rsiItem.getPeriod() <= 999;
            } else if (item instanceof StochRSIIndicatorItem) {
                StochRSIIndicatorItem stochItem = (StochRSIIndicatorItem) item;
                return stochItem.getRsiPeriod() > 0 && stochItem.getRsiPeriod() <= 999 && stochItem.getStochPeriod() > 0 && stochItem.getStochPeriod() <= 999 && stochItem.getKPeriod() > 0 && stochItem.getKPeriod() <= 999 && stochItem.getDPeriod() > 0 && stochItem.getDPeriod() <= 999;
            } else if (item instanceof TRIXIndicatorItem) {
                TRIXIndicatorItem trixItem = (TRIXIndicatorItem) item;
                return trixItem.getPeriod() > 0 && trixItem.getPeriod() <= 999 && trixItem.getSignalPeriod() > 0 && trixItem.getSignalPeriod() <= 999;
            } else if (item instanceof OBVIndicatorItem) {
                return true;
            } else if (item instanceof WRIndicatorItem) {
                WRIndicatorItem wrItem = (WRIndicatorItem) item;
                return wrItem.getPeriod() > 0 && wrItem.getPeriod() <= 999;
            } else if (item instanceof CCIIndicatorItem) {
                CCIIndicatorItem cciItem = (CCIIndicatorItem) item;
                return cciItem.getPeriod() > 0 && cciItem.getPeriod() <= 999;
            } else if (item instanceof ROCIndicatorItem) {
                ROCIndicatorItem rocItem = (ROCIndicatorItem) item;
                return rocItem.getPeriod() > 0 && rocItem.getPeriod() <= 999;
            } else if (item instanceof ATRIndicatorItem) {
                ATRIndicatorItem atrItem = (ATRIndicatorItem) item;
                return atrItem.getPeriod() > 0 && atrItem.getPeriod() <= 999;
            } else if (item instanceof DMIIndicatorItem) {
                DMIIndicatorItem dmiItem = (DMIIndicatorItem) item;
                return dmiItem.getPeriod() > 0 && dmiItem.getPeriod() <= 999 && dmiItem.getAdxPeriod() > 0 && dmiItem.getAdxPeriod() <= 999;
            } else if (item instanceof PSYIndicatorItem) {
                PSYIndicatorItem psyItem = (PSYIndicatorItem) item;
                return psyItem.getPeriod() > 0 && psyItem.getPeriod() <= 999;
            } else if (item instanceof MTMIndicatorItem) {
                MTMIndicatorItem mtmItem = (MTMIndicatorItem) item;
                return mtmItem.getPeriod() > 0 && mtmItem.getPeriod() <= 999;
            } else if (item instanceof EMVIndicatorItem) {
                EMVIndicatorItem emvItem = (EMVIndicatorItem) item;
                // The EMV divisor has its own range: above 1000 and up to 1,000,000,000. A divisor
                // of exactly 1000 is rejected.
                return emvItem.getPeriod() > 0 && emvItem.getPeriod() <= 999 && emvItem.getDivisor() > 1000 && emvItem.getDivisor() <= 1000000000;
            }
        }
        return false;
    }

    /**
     * Checks a typed leverage against the maximum. Null input returns false with no message. Empty
     * input shows an error and returns false. It returns true when no maximum could be read.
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
                    // The maximum is read only when there are at least two options. With one
                    // option or none, temp_max_leverage stays 0 and any input passes.
                    if (leverageOptions2 != null && leverageOptions2.size() > 1) {
                        // The last entry of leverageOptions2 is taken as the ceiling after
                        // stripping "x". For example, options ending in "125x" give a maximum of
                        // 125.0. This relies on the list being in ascending order.
                        temp_max_leverage = Double.valueOf(((String) leverageOptions2.get(leverageOptions2.size() - 1)).replace("x", ""));
                        temp_leverage2 = Double.valueOf(temp_leverage);
                    }
                } catch (Exception e) {
                    temp_leverage2 = 0;
                }

                // A maximum of 0 means there is no limit to enforce, so any value is accepted.
                if (temp_max_leverage == 0 ) {
                    return true;
                } else if (temp_leverage2 >= 0 && temp_leverage2<=temp_max_leverage) { //LEVERAGE VALIDO
                    return true;
                } else if(temp_leverage2>temp_max_leverage){
                    try {
                        // The maximum is passed as a double, so the resource string's format
                        // specifier must accept a floating-point argument. An integer specifier
                        // would throw IllegalFormatConversionException, which this catch does not
                        // handle.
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
     * Returns the price a conditional order triggers at. An explicit conditionalPrice wins, except
     * for "CondMarket" when askPrice is positive. If the result is still 0, it falls back to the
     * live price named by priceSource. An unknown priceSource leaves 0.
     */
    private double getActiveTriggerPrice(){
        double trigger_price = conditionalPrice;
        // This compares references with ==, not string contents. It only matches when orderType
        // holds the same String instance as the literal, for example after being assigned
        // "CondMarket" directly.
        if(askPrice>0 && orderType == "CondMarket"){
            trigger_price = askPrice;
        }
        // 0 means "no price chosen yet", so a trigger price of exactly 0 can never be kept. The
        // live price replaces it.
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

}
