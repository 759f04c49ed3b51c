package app.trading.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;
import app.account.ui.MarketDataListener;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import app.settings.AppSettings;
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

public class OrderFormPresenter extends BasePresenter {
    private static int PAGE_SIZE = 20;
    private ArrayList chartIndicators;
    private Timer refreshTimer;
    private ArrayList orderItems;
    private ArrayList positionItems;
    private CountDownTimer retryTimer;
    private CountDownTimer countDownTimer;
    private Timer pollingTimer;
    private TradingConstants.PriceAdjustment pendingAdjustment;
    private ExchangeInfoItem exchangeInfo;
    private OrdersRepository.OrderBookCallback orderBookCallback;
    private String baseCurrency;
    private String symbol;
    private double triggerPrice;
    private double stopPrice;
    private double stopOcoPrice;
    private double units;
    private double orderTotal;
    private double trailingOffsetPrice;
    private double amount;
    private String priceSource;
    private String amountSource;
    private boolean hedgeMode;
    private boolean postOnly;
    private double callPrice;
    private double askPrice2;
    private boolean hidden;
    private boolean confirmed;
    private double bidPrice2;
    private double availableAmount;
    private double availableFunds;
    private boolean isSubmitted;
    private double bidPrice;
    private double basePrice;
    private double currentPrice;
    private double askPrice;
    private double indexPrice;
    private String quoteCurrency;
    private String orderType;
    private String triggerType;
    private String executionMode;
    DecimalFormat priceFormat;
    DecimalFormat priceFormat2;
    DecimalFormat amountFormat;
    DecimalFormat fiatFormat;
    DecimalFormat percentFormat;
    DecimalFormat totalFormat;
    private int orderTypeIndex;
    private int amountPrecision;
    private String chartSymbol;
    private double entryPrice;
    private String errorMessage;
    private String apiKeyHint;
    private boolean isLoading;
    boolean isDestroyed;
    private String marketType;
    boolean active;
    String availableBalance;
    private String lastOrderId;
    private boolean canPlace;
    private boolean isPriceEnabled;
    private int activeTabIndex;
    private boolean fetching;
    private boolean isStopEnabled;
    private boolean isTrailingEnabled;
    private boolean initialized;
    private int chartDepth;
    private String chartType;
    private String activeSubTab;
    private String candleSmaOne;
    private String candleSmaThree;
    private String marketSubTab;
    private boolean isMarketMode;
    private boolean hasSmaOne;
    private boolean hasSmaTwo;
    private boolean reduceOnly;
    private int orderTabIndex;
    private int positionTabIndex;
    private boolean isAutoFill;
    private boolean confirmedFlag;
    private boolean chartReady;
    private boolean autoRefresh;
    private boolean bestBidOffer;
    private boolean isConfirming;
    private boolean ordersLoaded;
    private boolean positionsLoaded;
    private MarketDataListener view;
    protected Context context;
    protected MainRDActivity activity;
    protected Fragment fragment;
    private OrdersInteractor tradeApi;
    private BillingController settingsStore;
    private ChartIndicatorPresenter chartSource;
    private OrdersInteractor2 accountApi;
    private CurrencyDataManager marketDataStore;
    private AppSettings balanceStore;
    private FavoritesInteractor userSession;
    private String exchange;
    private ArrayList orderBook;
    private ArrayList leverageOptions;
    private ArrayList historyRows;
    private ArrayList balanceRows;
    private ArrayList priceOptions;
    private ArrayList orderTypeKeys;
    private ArrayList orderTypeLabels;
    private ArrayList pendingList;
    private ArrayList alertRows;
    private ArrayList orderIds;
    private ArrayList positionIds;
    private ArrayList fills;
    HashMap orderParams;
    private ArrayList historyItems;

    public OrderFormPresenter(
            MarketDataListener view,
            Context context,
            MainRDActivity activity,
            Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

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

        Locale locale = TradingConstants.Formats.LOCALE;
        this.priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        this.priceFormat2 = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        this.amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        this.fiatFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        this.percentFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        this.totalFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);

        this.orderTypeIndex = 0;
        this.amountPrecision = 0;
        this.chartSymbol = "NONE";
        this.entryPrice = 0.0d;
        this.errorMessage = "";
        this.apiKeyHint = "";
        this.isLoading = false;
        // The presenter starts out marked destroyed, so stopRefreshTimer skips clearing pending
        // requests until this flag is reset.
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

        this.tradeApi = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.settingsStore = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.chartSource = new ChartIndicatorPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.accountApi = new OrdersInteractor2(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.marketDataStore = new CurrencyDataManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.balanceStore = new AppSettings(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.userSession = new FavoritesInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        this.marketType = this.settingsStore.getMarketType();

        this.chartDepth = this.settingsStore.getChartIntervalIndex();
        // The stored interval index is used directly as an array index; a stored value outside
        // INTERVAL_CODES throws here during construction.
        this.exchange = ChartIntervalList.INTERVAL_CODES[this.chartDepth];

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


        // Order types must be loaded before the label loop below, which builds one upper-cased
        // label per recognised key in the same order. Unrecognised keys get no label, so the keys
        // and labels lists can differ in length.
        loadOrderTypes(this.quoteCurrency, this.symbol, this.marketType);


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

        // Trigger labels follow the order of TRIGGER_PRICE_TYPES; types other than the three
        // listed are skipped.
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


        this.orderIds = new ArrayList();
        this.orderIds.add("open_orders");
        this.orderIds.add("closed_orders");


        this.positionIds = new ArrayList();
        this.positionIds.add("open_positions");


        initStatusFilters();

        // ====== DEFINIR BASES Y PRECISIONES ======

        this.priceFormat.setRoundingMode(RoundingMode.DOWN);
        // Price and amount display truncates toward zero rather than rounding, so the amount shown
        // never exceeds the true value. Example: 0.129 with "0.00" shows 0.12.
        this.priceFormat2.setRoundingMode(RoundingMode.DOWN);
        this.priceFormat2.applyPattern("0.00######");
        this.amountFormat.setRoundingMode(RoundingMode.DOWN);
        this.amountFormat.applyPattern("########.##########");

        this.fiatFormat.setRoundingMode(RoundingMode.DOWN);
        this.fiatFormat.applyPattern("0.00");

        this.percentFormat.setRoundingMode(RoundingMode.DOWN);
        this.percentFormat.applyPattern("0.########");

        // Totals round HALF_DOWN instead of truncating, so a tie at the ninth decimal place rounds
        // down and anything above it rounds up.
        this.totalFormat.setRoundingMode(RoundingMode.HALF_DOWN);
        this.totalFormat.applyPattern("0.########");

        // ====== LISTAS Y MAPAS ======
        this.fills = new ArrayList();

        this.orderParams = new HashMap();


        // This runs after the formats and the orderParams map are set up, since it may rely on
        // them.
        resetOrderOptions();

        this.availableBalance = this.settingsStore.getAvailableBalance();
        // reduceOnly is seeded from whether the indicator library is available.
        this.reduceOnly = this.chartSource.isIndicatorLibraryAvailable();


        this.historyItems = new ArrayList();

    }

    static int getOrderTypeIndex(OrderFormPresenter presenter) {
        return presenter.orderTypeIndex;
    }

    static void reloadForm(OrderFormPresenter presenter) {
        presenter.showLatestVolume();
    }

    /**
     * cancel current order subscription
     */
    private void cancelOrderSubscription() {
        // Unregisters the order book callback via loadStatusListener and clears both the callback
        // and lastOrderId, so a later call with no callback still resets lastOrderId.
        if (this.orderBookCallback != null) {
            this.tradeApi.loadStatusListener(this.orderBookCallback);
            this.orderBookCallback = null;
        }
        this.lastOrderId = "";
    }

    static String getErrorMessage(OrderFormPresenter presenter) {
        return presenter.errorMessage;
    }

    static void selectPage(OrderFormPresenter presenter, int page) {
        presenter.onPageSelected(page);
    }

    /**
     * Maps each price-adjustment button action to its handler. Actions not listed here are
     * ignored.
     */
    private void dispatchAction(TradingConstants.PriceAdjustment action) {
        switch (action) {
            case REMOVE_PRICE:
                decreaseLimitPrice();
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
                decreaseSize();
                break;
            case ADD_TRIGGER_PRICE:
                addTotalAmount();
                break;
            case REMOVE_STOP_PRICE:
                decreaseStopDelta();
                break;
            case ADD_STOP_PRICE:
                addRealizedPnl();
                break;
            case REMOVE_STOP_OCO_PRICE:
                decreaseActivationPrice();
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
        // Pending trade requests are cleared only while streaming is on and the presenter is not
        // destroyed; the refresh timer is cancelled in every case.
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
        // Only the third call's result is used; the first two calls' results are discarded.
        isFuturesOrCoinM(marketType);
        isFuturesOrCoinM(marketType);
        if (isFuturesOrCoinM(marketType)) {
            double funds = availableFunds;

            // Futures sizing: percent of availableFunds, then converted by calculateOrderFee using
            // the current prices and order type. Example: funds 200 at 25% gives a totalValue of
            // 50 before conversion.
            double totalValue = (funds * percent) / 100;
            if (exchangeInfo != null) {
                // Exchanges that size by balance or margin take the percentage of availableAmount
                // instead of availableFunds.
                if (exchangeInfo.usesBalanceSizing() || exchangeInfo.usesMarginSizing()) {
                    totalValue = availableAmount * percent / 100.0d;
                }
            }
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
            updateStopPrice(value, true, apply);
        }
    }

    static String getApiKeyHint(OrderFormPresenter presenter) {
        return presenter.apiKeyHint;
    }

    static void refreshAmounts(OrderFormPresenter presenter) {
        presenter.updateAvailableAmount();
    }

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
        boolean z = false;
        if (text != null) {
            // Null text returns false with no message, while empty text shows the "introduce
            // leverage" error and also returns false.
            if (text.isEmpty()) {
                this.view.showErrorMessage(this.context.getString(R.string.introduce_leverage_value_error_text));
            } else {
                double strAsNumber = 0.0d;
                double strAsNumber2 = 0.0d;
                try {
                    // The maximum leverage is taken from the last entry of fills, so the list is
                    // expected to be ordered with the largest value last and written like "20x";
                    // the "x" is stripped before parsing. With fills ending in "50x", max is 50.0.
                    if (!(this.fills == null || this.fills.size() <= 1)) {
                        ArrayList arrayList = this.fills;
                        strAsNumber = Double.valueOf(((String) arrayList.get(arrayList.size() - 1)).replace("x", ""));
                        strAsNumber2 = Double.valueOf(text);

                    }
                } catch (Exception e) {
                }
                // A zero maximum means no usable leverage list was found (fewer than two entries,
                // or the last entry failed to parse), and any input is then accepted, including
                // non-numeric text.
                if (strAsNumber == 0.0d) {
                    return true;
                }
                // Accepts 0 through the maximum inclusive. Negative input falls through with no
                // message and returns false; only values above the maximum show the max-leverage
                // error.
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
     * Returns the price used as the reference for trigger-based orders: callPrice first, a
     * positive triggerPrice for CondMarket, then a market price.
     */
    private double resolveTriggerPrice() {
        double value = this.callPrice;

        // orderType is compared with == here, so this branch is taken only when orderType holds
        // the same String instance as the "CondMarket" literal; a value built at runtime with
        // equal text does not match.
        if (this.triggerPrice > 0.0d && this.orderType == "CondMarket") {
            value = this.triggerPrice;
        }

        // With no explicit price (callPrice is zero and no CondMarket trigger), fall back to a
        // market price chosen by priceSource: LAST_PRICE reads bidPrice, MARK_PRICE reads
        // askPrice, INDEX_PRICE reads indexPrice. Any other source leaves 0.0.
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
        boolean z = false;
        if (indicator != null) {
            if (indicator instanceof MAIndicatorItem) {
                MAIndicatorItem maIndicatorItem = (MAIndicatorItem) indicator;
                if (maIndicatorItem.getPeriod() <= 0 || maIndicatorItem.getPeriod() > 999) {
                    return z;
                }
            } else if (indicator instanceof EMAIndicatorItem) {
                EMAIndicatorItem emaIndicatorItem = (EMAIndicatorItem) indicator;
                if (emaIndicatorItem.getPeriod() <= 0 || emaIndicatorItem.getPeriod() > 999) {
                    return z;
                }
            } else if (indicator instanceof WMAIndicatorItem) {
                WMAIndicatorItem wmaIndicatorItem = (WMAIndicatorItem) indicator;
                if (wmaIndicatorItem.getPeriod() <= 0 || wmaIndicatorItem.getPeriod() > 999) {
                    return z;
                }
            } else if (indicator instanceof BOLLIndicatorItem) {
                BOLLIndicatorItem bollIndicatorItem = (BOLLIndicatorItem) indicator;
                if (bollIndicatorItem.getPeriod() <= 0 || bollIndicatorItem.getPeriod() > 999 || bollIndicatorItem.getDeviation() <= 0 || bollIndicatorItem.getDeviation() > 999) {
                    return z;
                }
            } else if (indicator instanceof SARIndicatorItem) {
                SARIndicatorItem sarIndicatorItem = (SARIndicatorItem) indicator;
                if (sarIndicatorItem.getStep() <= 0.0d || sarIndicatorItem.getStep() > 999.0d || sarIndicatorItem.getMaxStep() <= 0.0d || sarIndicatorItem.getMaxStep() > 999.0d) {
                    return z;
                }
            } else if (indicator instanceof VWAPIndicatorItem) {
                VWAPIndicatorItem vwapIndicatorItem = (VWAPIndicatorItem) indicator;
                if (vwapIndicatorItem.getPeriod() <= 0 || vwapIndicatorItem.getPeriod() > 999) {
                    return z;
                }
            } else if (indicator instanceof MACDIndicatorItem) {
                MACDIndicatorItem macdIndicatorItem = (MACDIndicatorItem) indicator;
                // Example: fast 12, slow 26, signal 9 passes; fast 26 with slow 12 fails the
                // ordering check.
                if (macdIndicatorItem.getFastPeriod() <= 0 || macdIndicatorItem.getFastPeriod() > 999 || macdIndicatorItem.getSlowPeriod() <= 0 || macdIndicatorItem.getSlowPeriod() > 999 || macdIndicatorItem.getSignalPeriod() <= 0 || macdIndicatorItem.getSignalPeriod() > 999 || macdIndicatorItem.getFastPeriod() >= macdIndicatorItem.getSlowPeriod()) {
                    return z;
                }
            } else if (indicator instanceof KDJIndicatorItem) {
                KDJIndicatorItem kdjIndicatorItem = (KDJIndicatorItem) indicator;
                if (kdjIndicatorItem.getPeriod() <= 0 || kdjIndicatorItem.getPeriod() > 999 || kdjIndicatorItem.getSmoothK() <= 0 || kdjIndicatorItem.getSmoothK() > 999 || kdjIndicatorItem.getSmoothD() <= 0 || kdjIndicatorItem.getSmoothD() > 999) {
                    return z;
                }
            } else if (indicator instanceof RSIIndicatorItem) {
                RSIIndicatorItem rsiIndicatorItem = (RSIIndicatorItem) indicator;
                if (rsiIndicatorItem.getPeriod() <= 0 || rsiIndicatorItem.getPeriod() > 999) {
                    return z;
                }
            } else if (indicator instanceof StochRSIIndicatorItem) {
                StochRSIIndicatorItem stochRsiIndicatorItem = (StochRSIIndicatorItem) indicator;
                if (stochRsiIndicatorItem.getRsiPeriod() <= 0 || stochRsiIndicatorItem.getRsiPeriod() > 999 || stochRsiIndicatorItem.getStochPeriod() <= 0 || stochRsiIndicatorItem.getStochPeriod() > 999 || stochRsiIndicatorItem.getSmoothK() <= 0 || stochRsiIndicatorItem.getSmoothK() > 999 || stochRsiIndicatorItem.getSmoothD() <= 0 || stochRsiIndicatorItem.getSmoothD() > 999) {
                    return z;
                }
            } else if (indicator instanceof TRIXIndicatorItem) {
                TRIXIndicatorItem trixIndicatorItem = (TRIXIndicatorItem) indicator;
                if (trixIndicatorItem.getPeriod() <= 0 || trixIndicatorItem.getPeriod() > 999 || trixIndicatorItem.getSignalPeriod() <= 0 || trixIndicatorItem.getSignalPeriod() > 999) {
                    return z;
                }
            } else if (!(indicator instanceof OBVIndicatorItem)) {
                if (indicator instanceof WRIndicatorItem) {
                    WRIndicatorItem wrIndicatorItem = (WRIndicatorItem) indicator;
                    if (wrIndicatorItem.getPeriod() <= 0 || wrIndicatorItem.getPeriod() > 999) {
                        return z;
                    }
                } else if (indicator instanceof CCIIndicatorItem) {
                    CCIIndicatorItem cciIndicatorItem = (CCIIndicatorItem) indicator;
                    if (cciIndicatorItem.getPeriod() <= 0 || cciIndicatorItem.getPeriod() > 999) {
                        return z;
                    }
                } else if (indicator instanceof ROCIndicatorItem) {
                    ROCIndicatorItem rocIndicatorItem = (ROCIndicatorItem) indicator;
                    if (rocIndicatorItem.getPeriod() <= 0 || rocIndicatorItem.getPeriod() > 999) {
                        return z;
                    }
                } else if (indicator instanceof ATRIndicatorItem) {
                    ATRIndicatorItem atrIndicatorItem = (ATRIndicatorItem) indicator;
                    if (atrIndicatorItem.getPeriod() <= 0 || atrIndicatorItem.getPeriod() > 999) {
                        return z;
                    }
                } else if (indicator instanceof DMIIndicatorItem) {
                    DMIIndicatorItem dmiIndicatorItem = (DMIIndicatorItem) indicator;
                    if (dmiIndicatorItem.getPeriod() <= 0 || dmiIndicatorItem.getPeriod() > 999 || dmiIndicatorItem.getAdxPeriod() <= 0 || dmiIndicatorItem.getAdxPeriod() > 999) {
                        return z;
                    }
                } else if (indicator instanceof PSYIndicatorItem) {
                    PSYIndicatorItem psyIndicatorItem = (PSYIndicatorItem) indicator;
                    if (psyIndicatorItem.getPeriod() <= 0 || psyIndicatorItem.getPeriod() > 999) {
                        return z;
                    }
                } else if (indicator instanceof MTMIndicatorItem) {
                    MTMIndicatorItem mtmIndicatorItem = (MTMIndicatorItem) indicator;
                    if (mtmIndicatorItem.getPeriod() <= 0 || mtmIndicatorItem.getPeriod() > 999) {
                        return z;
                    }
                } else if (indicator instanceof EMVIndicatorItem) {
                    EMVIndicatorItem emvIndicatorItem = (EMVIndicatorItem) indicator;
                    if (emvIndicatorItem.getPeriod() <= 0 || emvIndicatorItem.getPeriod() > 999 || emvIndicatorItem.getDivisor() <= 1000 || emvIndicatorItem.getDivisor() > 1000000000) {
                        return z;
                    }
                } else {
                    return z;
                }
            }
            z = true;
        }
        return z;
    }

    static BillingController getSettingsManager(OrderFormPresenter presenter) {
        return presenter.settingsStore;
    }

}
