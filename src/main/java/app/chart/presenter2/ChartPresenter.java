/*
 * Drives a market chart screen: it loads candle history, the ticker summary, open orders and price
 * alerts for one market and currency through helper services, and pushes the results to the
 * MarketDataCallback view. openChart or resumeChart starts a Timer that refreshes the summary and
 * reloads candles every 3 seconds. The first tick does a full redraw through dispatchChartType,
 * and later ticks do an incremental applyHistoryUpdate. Chart type, subtype and three indicator
 * filter strings are shared state: setChartType and the filter setters change them, and
 * publishChartData and applyHistoryUpdate read them to decide which sub-charts are shown and which
 * indicator sets are requested. Indicator edits pass isIndicatorValid before they are saved and
 * are drawn only after applyIndicatorChanges reloads candles.
 */
package app.chart.presenter2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.github.mikephil.charting.components.ChartTradeOrder;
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
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callback.ListCallback;
import app.callback.ListErrorCallback;
import app.callbacks2.ArrayListResultCallback6;
import app.callbacks2.MarketSummaryCallback;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.OrdersInteractor;
import currencies.data.CurrencyDataManager;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import pricealerts.AppSettings;
import app.util.AnalyticsEvents;
import app.util.ChartIntervalList;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.view.MarketDataCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter holding the chart state for one market and currency at a time; onMarketChanged swaps
 * both and restarts loading through openChart.
 */
public class ChartPresenter extends BasePresenter {

    /**
     * Integer returned by marketService.calculateLastPrice in loadMarketConfig; it is only
     * forwarded to updateMarketSummary.
     */
    private int candleCount = 0;
    /**
     * Index into ChartIntervalList.INTERVAL_CODES; it is kept in step with resolution and
     * persisted through settings.
     */
    private int intervalIndex = 0;
    /**
     * One of "candle_stick", "linear", "depth", "orders" or "positions"; dispatchChartType
     * compares it case-insensitively.
     */
    private String chartType = "candle_stick";
    private String subtype = "";
    /**
     * Indicator selection for the main chart; an empty string means no main indicators are
     * requested.
     */
    private String openOrdersFilter = "";
    /**
     * A non-empty value turns on the first sub-chart (openOrdersEnabled) in updateOrderFilters.
     */
    private String closedOrdersFilter = "";
    /**
     * A non-empty value turns on the second sub-chart (positionsEnabled) in updateOrderFilters.
     */
    private String positionsFilter = "";
    private boolean chartVisible = true;
    private boolean openOrdersEnabled = true;
    private boolean positionsEnabled = false;
    /**
     * Gates all indicator requests; it is set once in the constructor from
     * ordersService.isIndicatorLibraryAvailable.
     */
    private boolean authenticated = false;
    private String pendingSymbol = "";
    private int ordersTabIndex = 0;
    private int positionsTabIndex = 0;
    private boolean refreshing = false;
    /**
     * Set by saveIndicators or markIndicatorsDirty, and cleared by applyIndicatorChanges when it
     * triggers a reload.
     */
    private boolean indicatorsChanged = false;
    private boolean marginEnabled = true;
    /**
     * Last traded price from the previous summary; 0.0 means no previous value, so no trend is
     * shown.
     */
    private double lastPrice = 0.0;
    /**
     * False until the refresh timer's first tick, which makes that tick a full load rather than an
     * incremental update.
     */
    private boolean dataLoaded = false;

    private MarketDataCallback chartView;
    private ChartIndicatorPresenter ordersService;
    private BillingController settings;
    private OrdersInteractor marketService;
    private CurrencyDataManager tickerService;
    private AppSettings tradeHistoryService;
    private ArrayList openOrdersLabels;
    private ArrayList positionsLabels;

    private String market;
    private String currency;

    private String resolution;
    private String marketType;

    /**
     * Non-null only while refreshing; startRefreshTimer always cancels the previous instance
     * first, so at most one runs.
     */
    private Timer refreshTimer;

    protected Context context;

    protected Activity activity;

    /**
     * Candle list from the last accepted loadCandles response; it stays null until then, and the
     * display helpers skip work while it is null.
     */
    private ArrayList tickerHistory;

    private MarketSummaryItem marketSummary;

    private ArrayList ordersTabNames;

    private ArrayList positionsTabNames;

    /**
     * Reused list of order price lines; loadChartTradeOrders clears it before each request.
     */
    private ArrayList chartOrders;

    /**
     * The marketType argument overrides the stored default only when it is non-null and non-empty.
     * initTabLabels runs after context and marketType are set because it reads both.
     */
    public ChartPresenter(MarketDataCallback chartView, Context context, Activity activity,
                          String market, String currency, String marketType) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        this.chartView = chartView;
        this.context = context;
        this.activity = activity;
        this.market = market;
        this.currency = currency;

        ordersService = new ChartIndicatorPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        settings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        marketService = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        tradeHistoryService = new AppSettings(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        tickerService = new CurrencyDataManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        // The stored default is applied first so that an empty argument still leaves a usable
        // market type.
        this.marketType = settings.getDefaultMarketType();
        if (marketType != null && !marketType.isEmpty()) {
            this.marketType = marketType;
        }

        this.intervalIndex = settings.getChartIntervalIndex();
        // Throws if the stored index is outside INTERVAL_CODES, so the settings value must stay
        // within that array.
        this.resolution = ChartIntervalList.INTERVAL_CODES[this.intervalIndex];

        initTabLabels();

        ordersTabNames = new ArrayList<>();
        ordersTabNames.add("open_orders");
        ordersTabNames.add("closed_orders");

        positionsTabNames = new ArrayList<>();
        positionsTabNames.add("open_positions");

        authenticated = ordersService.isIndicatorLibraryAvailable();

        chartOrders = new ArrayList<>();
    }

    /**
     * Sends the current type, subtype, interval index, indicator availability and futures flag to
     * the view in one call.
     */
    private void pushChartParams() {
        boolean futures = MarketFormatUtils.isFuturesMarket(marketType);
        this.chartView.updateChartState(chartType, subtype, intervalIndex, authenticated, futures);
    }

    /**
     * The closed-orders filter controls the first sub-chart and the positions filter the second.
     * Both flags are recomputed here before resizeChartContainers gets them, so callers must run
     * this before reading the flags.
     */
    private void updateOrderFilters() {
        if (closedOrdersFilter != null && !closedOrdersFilter.isEmpty()) {
            this.chartView.showSubIndicatorsChartContainer();
            openOrdersEnabled = true;
        } else {
            this.chartView.hideSubIndicatorsChartContainer();
            openOrdersEnabled = false;
        }

        if (positionsFilter != null && !positionsFilter.isEmpty()) {
            this.chartView.showSubIndicators2ChartContainer();
            positionsEnabled = true;
        } else {
            this.chartView.hideSubIndicators2ChartContainer();
            positionsEnabled = false;
        }

        this.chartView.resizeChartContainers(openOrdersEnabled, positionsEnabled);
    }

    /**
     * Passes -1 as the position, not a history index.
     */
    private void showOpenOrdersFromStart() {
        showOpenOrdersAt(-1);
    }

    /**
     * Uses the indicators cached by ordersService for the main chart (true) under
     * openOrdersFilter; nothing is shown before history exists or when the cache returns null.
     */
    private void showOpenOrdersAt(int position) {
        if (tickerHistory != null) {
            ArrayList indicators = ordersService.getCachedIndicators(true, openOrdersFilter);
            if (indicators != null) {
                this.chartView.displayMainIndicatorsValues(indicators, position);
            }
        }
    }

    /**
     * Sets up all three chart areas before pushChartParams so that the parameters apply to
     * configured charts.
     */
    private void reloadChartState() {
        this.chartView.setupMainIndicatorsChart();
        this.chartView.setupSubIndicatorsChart();
        this.chartView.setupSubIndicators2Chart();
        pushChartParams();
    }

    private void showPositionsFromStart() {
        showPositionsAt(-1);
    }

    /**
     * Same as showOpenOrdersAt but reads the second-sub-chart cache (false) under positionsFilter.
     */
    private void showPositionsAt(int position) {
        if (tickerHistory != null) {
            ArrayList indicators = ordersService.getCachedIndicators(false, positionsFilter);
            if (indicators != null) {
                this.chartView.updateSubIndicators2Values(indicators, position);
            }
        }
    }

    /**
     * Shows the volume of the newest candle; with 120 candles that is index 119.
     */
    private void showLatestVolume() {
        if (tickerHistory != null && !tickerHistory.isEmpty()) {
            showVolumeAt(tickerHistory.size() - 1);
        }
    }

    /**
     * The bound check skips positions past the end, for example position 5 on a 5-item list. The
     * text is "VOL:" followed by the formatted volume.
     */
    private void showVolumeAt(int position) {
        if (tickerHistory != null && tickerHistory.size() > position) {
            ChartHistoryTickerItem item = (ChartHistoryTickerItem) tickerHistory.get(position);
            String text = "VOL:" + MarketFormatUtils.formatFullAmount(item.getVolume());
            this.chartView.setSubIndicatorValue(text);
        }
    }

    /**
     * Returns false for null and for any unlisted indicator type. Each numeric parameter must lie
     * in 1..999, except the EMV divisor, which must be above 1000 and at most 1000000000. OBV is
     * accepted with no check.
     */
    private boolean isIndicatorValid(NewChartIndicatorItem item) {
        if (item != null) {
            if (item instanceof MAIndicatorItem) {
                MAIndicatorItem ma = (MAIndicatorItem) item;
                if (ma.getValue() <= 0 || ma.getValue() > 999) {
                    return false;
                }
            } else if (item instanceof EMAIndicatorItem) {
                EMAIndicatorItem ema = (EMAIndicatorItem) item;
                if (ema.getValue() <= 0 || ema.getValue() > 999) {
                    return false;
                }
            } else if (item instanceof WMAIndicatorItem) {
                WMAIndicatorItem wma = (WMAIndicatorItem) item;
                if (wma.getValue() <= 0 || wma.getValue() > 999) {
                    return false;
                }
            } else if (item instanceof BOLLIndicatorItem) {
                BOLLIndicatorItem boll = (BOLLIndicatorItem) item;
                if (boll.getPeriod() <= 0 || boll.getPeriod() > 999) {
                    return false;
                }

                if (boll.getBandwidth() <= 0 || boll.getBandwidth() > 999) {
                    return false;
                }
            } else if (item instanceof SARIndicatorItem) {
                SARIndicatorItem sar = (SARIndicatorItem) item;
                if (sar.getStep() <= 0 || sar.getStep() > 999) {
                    return false;
                }

                if (sar.getMaximum() <= 0 || sar.getMaximum() > 999) {
                    return false;
                }
            } else if (item instanceof VWAPIndicatorItem) {
                VWAPIndicatorItem vwap = (VWAPIndicatorItem) item;
                if (vwap.getLength() <= 0 || vwap.getLength() > 999) {
                    return false;
                }
            } else if (item instanceof MACDIndicatorItem) {
                // MACD needs the short period strictly below the long one. For example, 12/26/9
                // passes, but 26/12/9 and 12/12/9 fail.
                MACDIndicatorItem macd = (MACDIndicatorItem) item;
                if (macd.getShortPeriod() <= 0 || macd.getShortPeriod() > 999) {
                    return false;
                }

                if (macd.getLongPeriod() <= 0 || macd.getLongPeriod() > 999) {
                    return false;
                }

                if (macd.getMaPeriod() <= 0 || macd.getMaPeriod() > 999) {
                    return false;
                }

                if (macd.getShortPeriod() >= macd.getLongPeriod()) {
                    return false;
                }
            } else if (item instanceof KDJIndicatorItem) {
                KDJIndicatorItem kdj = (KDJIndicatorItem) item;
                if (kdj.getPeriod() <= 0 || kdj.getPeriod() > 999) {
                    return false;
                }

                if (kdj.getMaPeriod1() <= 0 || kdj.getMaPeriod1() > 999) {
                    return false;
                }

                if (kdj.getMaPeriod2() <= 0 || kdj.getMaPeriod2() > 999) {
                    return false;
                }
            } else if (item instanceof RSIIndicatorItem) {
                RSIIndicatorItem rsi = (RSIIndicatorItem) item;
                if (rsi.getValue() <= 0 || rsi.getValue() > 999) {
                    return false;
                }
            } else if (item instanceof StochRSIIndicatorItem) {
                StochRSIIndicatorItem streach = (StochRSIIndicatorItem) item;
                if (streach.getLengthRSI() <= 0 || streach.getLengthRSI() > 999) {
                    return false;
                }

                if (streach.getLengthStoch() <= 0 || streach.getLengthStoch() > 999) {
                    return false;
                }

                if (streach.getSmoothK() <= 0 || streach.getSmoothK() > 999) {
                    return false;
                }

                if (streach.getSmoothD() <= 0 || streach.getSmoothD() > 999) {
                    return false;
                }
            } else if (item instanceof TRIXIndicatorItem) {
                TRIXIndicatorItem trix = (TRIXIndicatorItem) item;
                if (trix.getMaPeriod() <= 0 || trix.getMaPeriod() > 999) {
                    return false;
                }

                if (trix.getSignalPeriod() <= 0 || trix.getSignalPeriod() > 999) {
                    return false;
                }
            } else if (item instanceof OBVIndicatorItem) {
                // OBV has no parameters to validate
            } else if (item instanceof WRIndicatorItem) {
                WRIndicatorItem wr = (WRIndicatorItem) item;
                if (wr.getLength() <= 0 || wr.getLength() > 999) {
                    return false;
                }
            } else if (item instanceof CCIIndicatorItem) {
                CCIIndicatorItem cci = (CCIIndicatorItem) item;
                if (cci.getLength() <= 0 || cci.getLength() > 999) {
                    return false;
                }
            } else if (item instanceof ROCIndicatorItem) {
                ROCIndicatorItem roc = (ROCIndicatorItem) item;
                if (roc.getLength() <= 0 || roc.getLength() > 999) {
                    return false;
                }
            } else if (item instanceof ATRIndicatorItem) {
                ATRIndicatorItem atr = (ATRIndicatorItem) item;
                if (atr.getLength() <= 0 || atr.getLength() > 999) {
                    return false;
                }
            } else if (item instanceof DMIIndicatorItem) {
                DMIIndicatorItem dmi = (DMIIndicatorItem) item;
                if (dmi.getLength() <= 0 || dmi.getLength() > 999) {
                    return false;
                }

                if (dmi.getAdxSmooth() <= 0 || dmi.getAdxSmooth() > 999) {
                    return false;
                }
            } else if (item instanceof PSYIndicatorItem) {
                PSYIndicatorItem psy = (PSYIndicatorItem) item;
                if (psy.getLength() <= 0 || psy.getLength() > 999) {
                    return false;
                }
            } else if (item instanceof MTMIndicatorItem) {
                MTMIndicatorItem mtm = (MTMIndicatorItem) item;
                if (mtm.getLength() <= 0 || mtm.getLength() > 999) {
                    return false;
                }
            } else if (item instanceof EMVIndicatorItem) {
                EMVIndicatorItem emv = (EMVIndicatorItem) item;
                if (emv.getLength() <= 0 || emv.getLength() > 999) {
                    return false;
                }

                // The EMV divisor has its own range: 1000 itself is rejected and 1001 is accepted.
                if (emv.getDivisor() <= 1000 || emv.getDivisor() > 1000000000) {
                    return false;
                }
            } else {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Reads the margin flag and candleCount, then updates the header with the raw market and
     * currency. The trimmed currency strings built in between are not stored or passed on.
     */
    private void loadMarketConfig() {
        marginEnabled = settings.isMarginEnabled();

        candleCount = marketService.calculateLastPrice(market, this.currency, 0.0, marketType);

        String currencyPrefix = this.currency;
        if (ExchangeFuturesList.EMPTY_LIST.length > 0) {
            currencyPrefix = MarketFormatUtils.removeCurrencyCodes(currencyPrefix);
        }

        String trimmed = currencyPrefix;
        // Strips the market code from the currency string only when the string ends with it.
        if (trimmed.endsWith(market)) {
            trimmed = trimmed.replace(market, "");
        }

        MarketFormatUtils.stripParenthetical(trimmed.replace("XBT", "BTC"));

        this.chartView.updateMarketHeader(market, this.currency);
    }

    /**
     * Full draw of the given history. It recomputes the sub-chart flags first, then draws the main
     * chart and optional volume sub-chart, and then requests indicator sets asynchronously.
     */
    private void publishChartData(ArrayList tickers) {
        updateOrderFilters();

        // The loading indicator is shown only when indicator sets will be requested and some are
        // selected.
        if (authenticated && ordersService.hasSelectedIndicators()) {
            this.chartView.showChartLoading();
        }

        this.chartView.updateMainChart(tickers, this.chartType, false);

        if (openOrdersEnabled) {
            this.chartView.updateSubIndicatorsChart(tickers, false);

            showLatestVolume();
        }

        if (authenticated) {
            // When the second sub-chart is also requested, its callback hides the loading
            // indicator instead, so this callback hides it only when positionsEnabled is false.
            ordersService.requestIndicators(openOrdersFilter, tickerHistory, true, new ListCallback() {
                @Override
                public void onSuccess(ArrayList list) {
                    chartView.setMainIndicatorsData(list, chartType, false);
                    if (!positionsEnabled) {
                        chartView.hideChartLoading();
                    }

                    showOpenOrdersFromStart();
                }
            });

            if (positionsEnabled) {
                ordersService.requestIndicators(positionsFilter, tickerHistory, false, new ListCallback() {
                    @Override
                    public void onSuccess(ArrayList list) {
                        chartView.updateSubIndicators2Chart(tickerHistory, list, false);
                        chartView.hideChartLoading();

                        showPositionsFromStart();
                    }
                });
            }
        }
    }

    /**
     * Routes a full redraw by chartType. Candle and line charts reload the three filters (cleared
     * when indicators are unavailable) and redraw. Orders and positions open their fragments with
     * the stored tab index. Depth only calls its reset hook. updateChartContainers runs for every
     * type, including unknown ones.
     */
    private void dispatchChartType() {
        if (this.chartType.equalsIgnoreCase("candle_stick")) {
            resetCandleStick();

            // These reads are overwritten just below by the authenticated check, which decides the
            // final filter values.
            openOrdersFilter = ordersService.getSelectedMarket();
            closedOrdersFilter = ordersService.getSelectedInterval();
            positionsFilter = ordersService.getSelectedChartType();
            if (authenticated) {
                openOrdersFilter = ordersService.getSelectedMarket();
                closedOrdersFilter = ordersService.getSelectedInterval();
                positionsFilter = ordersService.getSelectedChartType();
            } else {
                openOrdersFilter = "";
                closedOrdersFilter = "";
                positionsFilter = "";
            }

            publishChartData(tickerHistory);
        } else if (this.chartType.equalsIgnoreCase("linear")) {
            resetLinear();

            if (authenticated) {
                openOrdersFilter = ordersService.getSelectedMarket();
                closedOrdersFilter = ordersService.getSelectedInterval();
                positionsFilter = ordersService.getSelectedChartType();
            } else {
                openOrdersFilter = "";
                closedOrdersFilter = "";
                positionsFilter = "";
            }

            publishChartData(tickerHistory);
        } else if (this.chartType.equalsIgnoreCase("depth")) {
            resetDepth();
        } else if (this.chartType.equalsIgnoreCase("orders")) {
            resetOrders();

            this.chartView.showOrdersFragment(openOrdersLabels, ordersTabIndex, subtype, market, currency);
        } else if (this.chartType.equalsIgnoreCase("positions")) {
            resetPositions();

            this.chartView.showPositionsFragment(positionsLabels, positionsTabIndex, subtype, market, currency);
        }

        this.chartView.updateChartContainers(this.chartType, this.subtype);
    }

    /**
     * Fetches price alerts for the current market, currency and type, and passes them to the view
     * unchanged.
     */
    private void loadTradeHistory() {
        ArrayList converted = this.tradeHistoryService.getTradeHistory(this.market, this.currency, marketType);

        this.chartView.setPriceAlerts(converted);
    }

    private void resetOrders() {
    }

    private void resetPositions() {
    }

    private void resetCandleStick() {
    }

    private void resetLinear() {
    }

    private void resetDepth() {
    }

    /**
     * refresh=true applies an incremental update, and false performs a full dispatch plus a price
     * alert load. The resolution is copied before the request so a late response can be compared
     * with the interval selected when it arrives.
     */
    private void loadCandles(boolean refresh) {
        String currentResolution = resolution;
        // Despite its name, onError receives successful results as well; only calls with a null
        // error are processed.
        ordersService.loadOrders(market, currency, currentResolution, marketType, new ListErrorCallback() {
            @Override
            public void onError(ArrayList list, GenericError error) {
                // Ignore responses for an interval that is no longer selected
                if (error == null && currentResolution.equalsIgnoreCase(resolution)) {
                    tickerHistory = list;

                    // Primary indicator values are cleared before redrawing so the new history is
                    // not shown with values computed from the old one.
                    ordersService.clearPrimaryIndicators();

                    if (refresh) {
                        applyHistoryUpdate(list);
                    } else {
                        dispatchChartType();
                        loadTradeHistory();
                    }
                }
            }
        });
    }

    /**
     * Loads the market summary and reports price direction: 1.0 when the new last price is higher
     * than the stored one, otherwise -1.0, and 0.0 on the first response or when the summary is
     * null. For example, 100 then 101 gives 1.0, and 100 then 100 gives -1.0.
     */
    private void refreshTickerSummary() {
        marketService.loadMarketItem(market, currency, marketType, new MarketSummaryCallback() {
            @Override
            public void onResult(MarketSummaryItem item, GenericError error) {
                double trend = 0.0;
                if (item != null) {
                    marketSummary = item;

                    if (lastPrice != 0.0) {
                        if (item.getLast() > lastPrice) {
                            trend = 1.0;
                        } else {
                            trend = -1.0;
                        }
                    }

                    lastPrice = item.getLast();
                }

                // This runs even when item is null, so the view must accept a null summary.
                chartView.updateMarketSummary(item, market, currency, trend, candleCount, marginEnabled);

                double usdRate = tickerService.getExchangeRate(market, "USD");
                // A coin with no USD rate there (BTC) is valued at the exchange, as the markets list values it.
                if (usdRate == 0 && market != null) usdRate = CurrenciesRepository.getOrCreateInstance(context).convertAtExchange(market);

                // Fiat value = last price × USD rate. For example, a last price of 0.05 at a rate
                // of 60000 gives 3000. It is skipped when no positive rate was found; when the
                // summary is null, a value of 0.0 is still shown.
                if (usdRate > 0 && settings != null) {
                    String symbol = settings.getFiatSymbol();

                    double usdValue = 0.0;
                    if (item != null) {
                        usdValue = item.getLast() * usdRate;
                    }

                    chartView.showCurrentValueFiat(usdValue, symbol);
                }
            }
        });
    }

    /**
     * Rebuilds order price lines for the chart, but only when both market and currency are
     * non-empty. The loading indicator shown here is hidden in the callback unless the view is
     * gone or the inherited loading flag is set.
     */
    private void loadChartTradeOrders() {
        String m = this.market;
        String c = this.currency;
        if (m != null && !m.isEmpty() && c != null && !c.isEmpty()) {
            chartOrders.clear();

            chartView.showChartLoading();

            marketService.loadOpenOrdersWithState(this.market, this.currency, false, new ArrayListResultCallback6() {
                @Override
                public void onResult(ArrayList orders, GenericError error) {
                    // When the inherited loading flag is set, the response is dropped without
                    // hiding the loading indicator or updating the lines.
                    boolean isLoading = loading;

                    if (chartView == null || isLoading) {
                        return;
                    }

                    chartView.hideChartLoading();

                    if (error == null && orders != null) {
                        Iterator iterator = orders.iterator();
                        while (iterator.hasNext()) {
                            OpenOrderResponse order = (OpenOrderResponse) iterator.next();
                            
                            // Orders with no type default to buy. Any type containing "buy" or
                            // "bid" after lowercasing counts as buy, and everything else as sell.
                            String orderType = "buy";
                            if (order.getOrderType() != null) {
                                orderType = order.getOrderType().toLowerCase();
                            }

                            boolean isBuy = orderType.contains("buy") || orderType.contains("bid");
                            double price = order.getLimit();
                            
                            // A positive stop price replaces the limit as the line price. For
                            // example, limit 30000 with stop 29000 draws at 29000, and stop 0
                            // keeps 30000.
                            if (order.getStopPrice() > 0) {
                                price = order.getStopPrice();
                            }

                            ChartTradeOrder chartOrder = new ChartTradeOrder(price, isBuy, 0);

                            chartOrders.add(chartOrder);
                        }
                    }

                    // The view receives the shared list even after an error, in which case it is
                    // empty because it was cleared before the request.
                    chartView.setTradeOrders(chartOrders);
                }
            });
        }
    }

    /**
     * Both tab label lists hold the localized "open" and "closed" strings in that order. Calling
     * equalsIgnoreCase on marketType requires it to be non-null here.
     */
    private void initTabLabels() {
        this.openOrdersLabels = new ArrayList();
        this.openOrdersLabels.add(context.getString(R.string.open));
        this.openOrdersLabels.add(context.getString(R.string.closed));
        this.positionsLabels = new ArrayList();
        this.positionsLabels.add(context.getString(R.string.open));
        this.positionsLabels.add(context.getString(R.string.closed));

        if (this.marketType.equalsIgnoreCase("FUTURES")) {
        } else if (this.marketType.equalsIgnoreCase("FUT_COIN_M")) {
        }

        // A leftover "positions" subtype resets the orders tab to its first entry and clears the
        // subtype.
        if (this.subtype.equalsIgnoreCase("positions")) {
            this.ordersTabIndex = 0;
            this.subtype = "";
        }
    }

    /**
     * Restarts the periodic refresh with no initial delay and a 3000 ms period. Resetting
     * dataLoaded makes the first tick do a full load even after earlier runs. Ticks run on the
     * Timer's own thread, not the main thread.
     */
    private void startRefreshTimer() {
        stopRefreshTimer();

        dataLoaded = false;

        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                refreshTickerSummary();

                // First run does a full load, later runs only update the history
                loadCandles(dataLoaded);

                // Set after the first loadCandles call has been issued, not after it has
                // succeeded.
                if (!dataLoaded) {
                    dataLoaded = true;
                }
            }
        }, 0, 3000);
    }

    /**
     * Cancelling and nulling lets startRefreshTimer be called repeatedly without stacking timers.
     */
    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Incremental counterpart of publishChartData: it passes true to the view update calls, does
     * not recompute the filter flags and does not touch the loading indicator.
     */
    private void applyHistoryUpdate(ArrayList tickers) {
        this.chartView.updateMainChart(tickers, this.chartType, true);

        if (openOrdersEnabled) {
            this.chartView.updateSubIndicatorsChart(tickers, true);

            showLatestVolume();
        }

        if (authenticated) {
            ordersService.requestIndicators(openOrdersFilter, tickerHistory, true, new ListCallback() {
                @Override
                public void onSuccess(ArrayList list) {
                    chartView.setMainIndicatorsData(list, chartType, true);

                    showOpenOrdersFromStart();
                }
            });

            if (positionsEnabled) {
                ordersService.requestIndicators(positionsFilter, tickerHistory, false, new ListCallback() {
                    @Override
                    public void onSuccess(ArrayList list) {
                        chartView.updateSubIndicators2Chart(tickerHistory, list, true);

                        showPositionsFromStart();
                    }
                });
            }
        }
    }

    /**
     * Acts only when the type or subtype differs, ignoring case. The view gets the new parameters
     * at once, while the redraw is posted to the main looper, so it runs after the current
     * main-thread work and on the main thread even when called from elsewhere.
     */
    public void setChartType(String typeCode, String subTypeCode) {
        if (!this.chartType.equalsIgnoreCase(typeCode) || !this.subtype.equalsIgnoreCase(subTypeCode)) {
            this.chartType = typeCode;
            this.subtype = subTypeCode;

            pushChartParams();

            Handler handler = new Handler(context.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dispatchChartType();
                }
            });
        }
    }

    /**
     * Saves the main-chart indicator selection and redraws it. Values are shown at the view's
     * highlighted index so a selected candle keeps its readout. An empty code hides the values and
     * sends an empty data list to clear the drawn indicators.
     */
    public void setOpenOrdersFilter(String code) {
        openOrdersFilter = code;

        ordersService.saveSelectedMarket(openOrdersFilter);

        if (!openOrdersFilter.isEmpty()) {
            ordersService.requestIndicators(openOrdersFilter, tickerHistory, true,
                    new ListCallback() {
                        @Override
                        public void onSuccess(ArrayList indicators) {
                            chartView.setMainIndicatorsData(indicators, chartType, false);

                            int position = chartView.getHighlightedIndex();

                            showOpenOrdersAt(position);
                        }
                    });
        } else {
            chartView.hideMainIndicatorsValues();

            chartView.appendMainIndicatorsData(new ArrayList(), chartType);
        }
    }

    /**
     * Saves the selection, then toggles the sub-chart containers. The sub-chart is redrawn and
     * scrolled into view only when the selection is non-empty.
     */
    public void setClosedOrdersFilter(String code) {
        closedOrdersFilter = code;

        ordersService.saveSelectedChartType(closedOrdersFilter);

        updateOrderFilters();

        if (!closedOrdersFilter.isEmpty()) {
            chartView.updateSubIndicatorsChart(tickerHistory, false);

            chartView.scrollToSubIndicatorsChart();
        }
    }

    /**
     * Same flow as setClosedOrdersFilter for the second sub-chart, except that its data comes from
     * an asynchronous indicator request.
     */
    public void setPositionsFilter(String code) {
        positionsFilter = code;

        ordersService.saveSelectedExchange(positionsFilter);

        updateOrderFilters();

        if (!positionsFilter.isEmpty()) {
            ordersService.requestIndicators(positionsFilter, tickerHistory, false,
                    new ListCallback() {
                        @Override
                        public void onSuccess(ArrayList volumeIndicators) {
                            chartView.updateSubIndicators2Chart(tickerHistory, volumeIndicators, false);

                            int position = chartView.getHighlightedIndex();
                            showPositionsAt(position);

                            chartView.scrollToSubIndicators2Chart();
                        }
                    });
        }
    }

    /**
     * A repeated index is ignored. Otherwise the interval is persisted and a full reload starts,
     * and the stale-resolution check in loadCandles drops any response still pending for the old
     * interval.
     */
    public void setInterval(int index) {
        if (index != intervalIndex) {
            intervalIndex = index;
            resolution = ChartIntervalList.INTERVAL_CODES[index];

            settings.setChartIntervalIndex(index);

            loadCandles(false);

            chartView.hideEnhancedChartDetailInfo();

            pushChartParams();
        }
    }

    /**
     * Logs the chart analytics event, loads the market header, sets up the chart areas and picks
     * the title: futures, coin-margined futures or none.
     */
    public void initChart() {
        Bundle bundle = new Bundle();
        bundle.putString("currency", currency);
        bundle.putString("market", market);

        AnalyticsEvents.logEvent(context, "chart", bundle);

        boolean isFutures = marketType.equalsIgnoreCase("FUTURES");
        boolean isCoinMFutures = marketType.equalsIgnoreCase("FUT_COIN_M");

        loadMarketConfig();

        reloadChartState();

        if (isFutures) {
            this.chartView.showFuturesTitle();
        } else if (isCoinMFutures) {
            this.chartView.showCoinMFuturesTitle();
        } else {
            this.chartView.hideFuturesTitle();
        }
    }

    /**
     * Releases the three helper services; the refresh timer is stopped separately through
     * stopRefresh.
     */
    public void onDestroyChart() {
        ordersService.releaseSubscriptions();
        settings.disposeResources();
        marketService.dispose();
    }

    public void showCandleStick() {
        setChartType("candle_stick", "");
    }

    public void showDepth() {
        setChartType("depth", "orderbook");
    }

    public void noopHandler() {

    }

    /**
     * Futures markets use a different label list, but the stored intervalIndex is passed for both
     * lists.
     */
    public void showIntervalPicker() {
        String[] intervals = ChartIntervalList.INTERVAL_LABELS;

        boolean isFutures = MarketFormatUtils.isFuturesMarket(marketType);

        if (isFutures) {
            intervals = ChartIntervalList.CHART_INTERVAL_LABELS;
        }

        this.chartView.showIntervalPopup(this.intervalIndex, intervals);
    }

    public void showLinear() {
        setChartType("linear", "");
    }

    /**
     * Re-shows the last values of the main indicators, volume and second sub-chart, and hides the
     * detail panel.
     */
    public void onResumeChart() {
        chartView.hideEnhancedChartDetailInfo();
        showOpenOrdersFromStart();
        showLatestVolume();
        showPositionsFromStart();
    }

    public void showDepthOpenTrades() {
        setChartType("depth", "open_trades");
    }

    public void showDepthOrderbook() {
        setChartType("depth", "orderbook");
    }

    /**
     * Resets the tab index before switching so the orders fragment opens on its first tab.
     */
    public void showOpenOrders() {
        ordersTabIndex = 0;
        setChartType("orders", "open_orders");
    }

    public void showPositions() {
        positionsTabIndex = 0;
        setChartType("positions", "open_positions");
    }

    /**
     * Shows details for a tapped candle together with its predecessor for comparison; at position
     * 0 the predecessor is null. The three value readouts then follow the same index.
     */
    public void onHistoryItemSelected(int position) {
        if (tickerHistory != null && tickerHistory.size() > position) {
            ChartHistoryTickerItem item = (ChartHistoryTickerItem) tickerHistory.get(position);
            ChartHistoryTickerItem previousItem = null;
            if (position > 0) {
                previousItem = (ChartHistoryTickerItem) tickerHistory.get(position - 1);
            }

            chartView.updateChartDetailInfo(position, item, previousItem);

            showOpenOrdersAt(position);
            showVolumeAt(position);
            showPositionsAt(position);
        }
    }

    /**
     * The index selects both the stored tab and the subtype name. The orders tabs accept 0 or 1;
     * anything else throws on the list lookup.
     */
    public void selectOrdersTab(int index) {
        ordersTabIndex = index;
        setChartType("orders", (String) ordersTabNames.get(index));
    }

    /**
     * Only index 0 exists in positionsTabNames, so any other index throws.
     */
    public void selectPositionsTab(int index) {
        positionsTabIndex = index;
        setChartType("positions", (String) positionsTabNames.get(index));
    }

    public void closeChart() {
        activity.finish();
    }

    public void markIndicatorsDirty() {
        chartView.hideCreateIndicatorView();

        indicatorsChanged = true;
    }

    public void showProgress() {
        chartView.hideSearchMarket();
    }

    /**
     * Reloads candles only if indicators were changed since the last apply. The full reload also
     * clears the primary indicator cache.
     */
    public void applyIndicatorChanges() {
        chartView.hideUpdateIndicatorsView();

        if (indicatorsChanged) {
            indicatorsChanged = false;

            loadCandles(false);
        }
    }

    /**
     * Validates every item before saving any, so one invalid item cancels the whole batch and
     * shows a message. A null list skips both passes but still closes the view and marks
     * indicators as changed.
     */
    public void saveIndicators(ArrayList items) {
        if (items != null) {
            Iterator iterator;
            for (iterator = items.iterator(); iterator.hasNext();) {
                boolean valid = isIndicatorValid((NewChartIndicatorItem) iterator.next());
                if (!valid) {
                    this.chartView.showAttentionMessage(context.getString(R.string.invalid_values));

                    return;
                }
            }

            for (iterator = items.iterator(); iterator.hasNext();) {
                NewChartIndicatorItem item = (NewChartIndicatorItem) iterator.next();
                ordersService.saveIndicatorSettings(item);
            }
        }

        chartView.hideCreateIndicatorView();

        indicatorsChanged = true;
    }

    /**
     * A null item only closes the market search. Otherwise the chart reopens for the new market
     * and currency.
     */
    public void onMarketChanged(MarketSummaryItem item) {
        chartView.hideSearchMarket();

        if (item != null) {
            market = item.getTradingMarket();
            currency = item.getCurrency();

            openChart();
        }
    }

    public void refreshOrderFilters() {
        chartView.showChooseIndicatorsPopup(openOrdersFilter, closedOrdersFilter, positionsFilter);
    }

    public void refreshChartView() {
        chartView.showSearchMarket();
    }

    public void hideChartView() {
        chartView.showUpdateIndicatorsViewContent();
    }

    /**
     * Loads the saved indicator settings for the given key and opens the create-indicator view
     * with them.
     */
    public void loadOrdersFor(String market) {
        ArrayList indicators = ordersService.loadIndicators(market);

        chartView.showCreateIndicatorView(market, indicators);
    }

    public void stopRefresh() {
        stopRefreshTimer();
    }

    /**
     * Loads trade-order lines when logged in, or clears them otherwise. It then resets the charts
     * and header before starting the timer, whose first tick performs the full candle load.
     */
    public void openChart() {
        Bundle bundle = new Bundle();
        bundle.putString("currency", currency);
        bundle.putString("market", market);

        AnalyticsEvents.logEvent(context, "chart", bundle);

        if (settings.isLoggedIn()) {
            loadChartTradeOrders();
        } else {
            chartView.setTradeOrders(null);
        }

        chartView.resetCharts();

        loadMarketConfig();

        startRefreshTimer();
    }

    /**
     * Starts an immediate full candle load. startRefreshTimer resets dataLoaded, so the timer's
     * first tick performs another full load.
     */
    public void resumeChart() {
        loadCandles(false);

        if (settings.isLoggedIn()) {
            loadChartTradeOrders();
        }

        startRefreshTimer();

        chartView.showSelectMarketArrow();
    }
}
