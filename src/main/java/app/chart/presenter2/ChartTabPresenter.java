/*
 * Presents a tabbed chart screen with candle-stick, linear, depth, orders and positions modes,
 * kept in chartType and chartSubType. loadCandles fetches candles through the indicator helper.
 * Its callback stores them and, through applyChartType or renderChartWithReset, sends the price
 * history, the sub-indicator pane and the asynchronously computed main and volume indicators to
 * the view. changeChartType updates the mode, refreshes the mode buttons and posts applyChartType
 * to the main looper. The three indicator selections decide pane visibility through
 * updateIndicatorState, and edited indicator settings must pass isIndicatorValid before they are
 * saved. Open orders are turned separately into price markers drawn on the chart.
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
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;

import java.util.ArrayList;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callback.ListCallback;
import app.callback.ListErrorCallback;
import app.callbacks2.ArrayListResultCallback6;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.OrdersInteractor;
import pricealerts.AppSettings;
import app.util.AnalyticsEvents;
import app.util.ChartIntervalList;
import app.util.MarketFormatUtils;
import app.view.TickerCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChartTabPresenter extends BasePresenter {
    protected Activity activity;
    protected Context context;
    /**
     * Holds the last history accepted by loadCandles. It is null until the first accepted reply,
     * which is why the pane-update and selection methods check it first.
     */
    private ArrayList<ChartHistoryTickerItem> candles;
    /**
     * Interval code taken from ChartIntervalList for intervalIndex. loadCandles compares replies
     * against it to decide whether to keep them.
     */
    private String chartInterval;
    private String market;
    private String currency;
    /**
     * Starts in candle-stick mode with an empty subtype. changeChartType compares both values
     * case-insensitively before switching.
     */
    private String chartType = "candle_stick";
    private String chartSubType = "";
    private String mainIndicator = "";
    private String secondaryIndicator = "";
    private String volumeIndicator = "";
    private String accountType;
    private AppSettings tradeRepository;
    private BillingController settings;
    private OrdersInteractor orderRepository;
    private TickerCallback view;
    private int intervalIndex = 0;
    private boolean hasMainIndicator = true;
    /**
     * Recomputed by updateIndicatorState from whether the secondary and volume selections are
     * non-empty. The render methods read these flags to decide which panes to fill.
     */
    private boolean showSecondary = true;
    private boolean showVolume = false;
    /**
     * Set once in the constructor. When false, applyChartType clears all three selections and the
     * render methods request no indicators.
     */
    private boolean indicatorsEnabled = false;
    private String pendingTitle = "";
    private ArrayList<String> positionFilters;
    private ArrayList<String> orderFilters;
    /**
     * Open and closed tab titles for the orders section, passed to showOrdersSection together with
     * ordersIndex.
     */
    private ArrayList renderChart;
    private ArrayList positionTabTitles;
    private int ordersIndex = 0;
    private int positionsIndex = 0;
    private int lastIndex = 0;
    /**
     * Set by onIndicatorEditStart and applyIndicators. onIndicatorEditEnd clears it and reloads
     * the candles once.
     */
    private boolean pendingRefresh = false;
    private ChartIndicatorPresenter indicatorManager;
    /**
     * Rebuilt by loadOpenOrders and handed to the view as a whole list.
     */
    private ArrayList<ChartTradeOrder> tradeMarkers;

    public ChartTabPresenter(TickerCallback callback, Context context, Activity activity, String market, String currency, String accountType) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = callback;
        this.context = context;
        this.activity = activity;
        this.market = market;
        this.currency = currency;
        this.indicatorManager = new ChartIndicatorPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.settings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.orderRepository = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.tradeRepository = new AppSettings(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.accountType = this.settings.getSavedAccountType();
        // A non-null, non-empty argument overrides the saved account type. initTabTitles and the
        // futures checks read this resolved value.
        if (accountType != null && !accountType.isEmpty()) {
            this.accountType = accountType;
        }

        // The saved index is used directly as an array index into the interval codes.
        intervalIndex = this.settings.getSavedIntervalIndex();
        chartInterval = ChartIntervalList.INTERVAL_CODES[intervalIndex];

        // Runs after accountType and context are set, because initTabTitles reads both.
        initTabTitles();

        orderFilters = new ArrayList<>();
        orderFilters.add("open_orders");
        orderFilters.add("closed_orders");

        positionFilters = new ArrayList<>();
        positionFilters.add("open_positions");

        indicatorsEnabled = indicatorManager.isIndicatorLibraryAvailable();
        tradeMarkers = new ArrayList<>();
    }

    /**
     * updateIndicatorState runs first because it sets showSecondary and showVolume, which the
     * branches below read. The main and volume requests use the candles field rather than the
     * argument; applyChartType passes that same field.
     */
    private void renderChartData(ArrayList candles) {
        updateIndicatorState();

        // The chart loading indicator appears only when indicators are enabled and at least one is
        // selected.
        if (indicatorsEnabled && indicatorManager.hasSelectedIndicators()) {
            view.showChartLoading();
        }

        view.setChartHistory(candles, chartType, false);

        // showLatestVolume writes the VOL label for the newest candle next to the sub-indicator
        // pane.
        if (showSecondary) {
            view.setSubIndicatorsData(candles, false);
            showLatestVolume();
        }

        if (indicatorsEnabled) {
            // The true and false flags mark the main and the volume request. The same values
            // select the cache read later by getCachedIndicators in updateMainIndicatorAt and
            // updateVolumeAt.
            indicatorManager.requestIndicators(mainIndicator, this.candles, true, new ListCallback() {
                @Override
                public void onSuccess(ArrayList indicators) {
                    view.setMainIndicators(indicators, chartType, false);
                    refreshMainPane();
                }
            });

            if (showVolume) {
                indicatorManager.requestIndicators(volumeIndicator, this.candles, false, new ListCallback() {
                    @Override
                    public void onSuccess(ArrayList indicators) {
                        view.setSubIndicators2Data(ChartTabPresenter.this.candles, indicators, false);
                        refreshVolumePane();
                    }
                });
            }
        }
    }

    /**
     * Candle-stick and linear modes redraw the stored candles, taking the selections from the
     * indicator helper or clearing them when indicators are off. Depth mode only calls its clear
     * method. Orders and positions show their sections with the current tab index and subtype. Any
     * other type reaches only showChartMode.
     */
    private void applyChartType() {
        if (chartType.equalsIgnoreCase("candle_stick")) {
            clearMainPane();
            mainIndicator = indicatorManager.getSelectedMarket();
            secondaryIndicator = indicatorManager.getSelectedInterval();
            volumeIndicator = indicatorManager.getSelectedChartType();
            if (indicatorsEnabled) {
                mainIndicator = indicatorManager.getSelectedMarket();
                secondaryIndicator = indicatorManager.getSelectedInterval();
                volumeIndicator = indicatorManager.getSelectedChartType();
            } else {
                mainIndicator = "";
                secondaryIndicator = "";
                volumeIndicator = "";
            }
            renderChartData(candles);
        } else if (chartType.equalsIgnoreCase("linear")) {
            clearLinearPane();
            if (indicatorsEnabled) {
                mainIndicator = indicatorManager.getSelectedMarket();
                secondaryIndicator = indicatorManager.getSelectedInterval();
                volumeIndicator = indicatorManager.getSelectedChartType();
            } else {
                mainIndicator = "";
                secondaryIndicator = "";
                volumeIndicator = "";
            }
            renderChartData(candles);
        } else if (chartType.equalsIgnoreCase("depth")) {
            clearDepthPane();
        } else if (chartType.equalsIgnoreCase("orders")) {
            clearOrdersPane();
            // renderChart holds the orders tab titles built in initTabTitles.
            view.showOrdersSection(renderChart, ordersIndex, chartSubType, market, currency);
        } else if (chartType.equalsIgnoreCase("positions")) {
            clearPositionsPane();
            view.showPositionsSection(positionTabTitles, positionsIndex, chartSubType, market, currency);
        }

        view.showChartMode(chartType, chartSubType);
    }

    /**
     * Sends the stored trade history for this market, currency and account type to the view.
     */
    private void loadTrades() {
        ArrayList tradeHistory = tradeRepository.getTradeHistory(market, currency, accountType);
        view.setPriceAlerts(tradeHistory);
    }

    private void loadCandles(boolean forceRefresh) {
        // The interval is captured before the request so the reply can be matched against the
        // interval selected when it was sent.
        final String requestInterval = chartInterval;
        indicatorManager.loadOrders(market, currency, requestInterval, accountType, new ListErrorCallback() {
            @Override
            public void onError(ArrayList history, GenericError error) {
                // On error nothing is replaced, and the previous candles stay on screen.
                if (error != null) {
                    return;
                }
                // Responses for an interval that is no longer selected are ignored
                if (requestInterval.equalsIgnoreCase(chartInterval)) {
                    candles = history;
                    // Cached primary indicators are cleared before the redraw so that values
                    // computed from the old candles are not reused.
                    indicatorManager.clearPrimaryIndicators();
                    // A forced refresh redraws with the reset flag and does not reapply the mode
                    // or reload trades. The normal path does both.
                    if (forceRefresh) {
                        renderChartWithReset(history);
                    } else {
                        applyChartType();
                        loadTrades();
                    }
                }
            }
        });
    }

    /**
     * Does nothing unless market and currency are both non-null and non-empty. The markers are
     * cleared and an empty list is sent first, so old markers disappear while the request runs.
     */
    private void loadOpenOrders() {
        if (market != null && !market.isEmpty() && currency != null && !currency.isEmpty()) {
            tradeMarkers.clear();
            view.setTradeOrders(new ArrayList<ChartTradeOrder>());

            orderRepository.loadOpenOrdersWithState(market, currency, false, new ArrayListResultCallback6() {
                @Override
                public void onResult(ArrayList orders, GenericError error) {
                    if (view != null && !loading) {
                        view.setTradeOrders(new ArrayList<ChartTradeOrder>());
                        if (error == null && orders != null) {
                            for (OpenOrderResponse order : (ArrayList<OpenOrderResponse>) orders) {
                                // A missing order type counts as buy. A lower-cased type
                                // containing "buy" or "bid" is a buy, so "LIMIT_SELL" becomes a
                                // sell marker.
                                String orderType = order.getOrderType() != null
                                        ? order.getOrderType().toLowerCase() : "buy";
                                boolean isBuy = orderType.contains("buy") || orderType.contains("bid");
                                double price = order.getLimit();
                                // A positive stop price replaces the limit. For example, limit 100
                                // with stop 95 places the marker at 95, while a stop of 0 keeps it
                                // at 100.
                                if (order.getStopPrice() > 0.0) {
                                    price = order.getStopPrice();
                                }

                                ChartTradeOrder marker = new ChartTradeOrder(price, isBuy, 0);
                                tradeMarkers.add(marker);
                            }
                        }

                        view.setTradeOrders(tradeMarkers);
                    }
                }
            });
        }
    }

    /**
     * Builds the open and closed titles for both the orders and the positions sections from string
     * resources.
     */
    private void initTabTitles() {
        renderChart = new ArrayList<>();
        renderChart.add(context.getString(R.string.open));
        renderChart.add(context.getString(R.string.closed));

        positionTabTitles = new ArrayList<>();
        positionTabTitles.add(context.getString(R.string.open));
        positionTabTitles.add(context.getString(R.string.closed));

        if (!accountType.equalsIgnoreCase("FUTURES")) {
            accountType.equalsIgnoreCase("FUT_COIN_M");
        }

        if (chartSubType.equalsIgnoreCase("positions")) {
            ordersIndex = 0;
            chartSubType = "";
        }
    }

    /**
     * Runs the same sequence as renderChartData but passes true as the reset flag on every view
     * call. It skips updateIndicatorState and the loading indicator, so the panes keep the
     * visibility set by the last state update.
     */
    private void renderChartWithReset(ArrayList candles) {
        view.setChartHistory(candles, chartType, true);

        if (showSecondary) {
            view.setSubIndicatorsData(candles, true);
            showLatestVolume();
        }

        if (indicatorsEnabled) {
            indicatorManager.requestIndicators(mainIndicator, this.candles, true, new ListCallback() {
                @Override
                public void onSuccess(ArrayList indicators) {
                    view.setMainIndicators(indicators, chartType, true);
                    refreshMainPane();
                }
            });

            if (showVolume) {
                indicatorManager.requestIndicators(volumeIndicator, this.candles, false, new ListCallback() {
                    @Override
                    public void onSuccess(ArrayList indicators) {
                        view.setSubIndicators2Data(ChartTabPresenter.this.candles, indicators, true);
                        refreshVolumePane();
                    }
                });
            }
        }
    }

    /**
     * Sends the mode, the subtype, the interval index, the indicator availability and whether the
     * account is a futures market to the mode buttons.
     */
    private void pushChartState() {
        boolean isFutures = MarketFormatUtils.isFuturesMarket(accountType);
        view.updateChartModeButtons(chartType, chartSubType, intervalIndex, indicatorsEnabled, isFutures);
    }

    /**
     * A null or empty selection hides its pane and clears its flag. After both checks, the
     * container sizes are recomputed from the two flags.
     */
    private void updateIndicatorState() {
        if (secondaryIndicator != null && !secondaryIndicator.isEmpty()) {
            view.showSubIndicatorsChart();
            showSecondary = true;
        } else {
            view.hideSubIndicatorsChart();
            showSecondary = false;
        }

        if (volumeIndicator != null && !volumeIndicator.isEmpty()) {
            view.showSubIndicators2Chart();
            showVolume = true;
        } else {
            view.hideSubIndicators2Chart();
            showVolume = false;
        }

        view.resizeChartContainers(showVolume, showSecondary);
    }

    /**
     * Passes -1 rather than a candle index, whereas onCandleSelected passes a real index through
     * the same method.
     */
    private void refreshMainPane() {
        updateMainIndicatorAt(-1);
    }

    /**
     * Reads cached indicator values instead of requesting new ones. Nothing is sent when candles
     * are not loaded or the cache returns null.
     */
    private void updateMainIndicatorAt(int position) {
        if (candles != null) {
            ArrayList indicators = indicatorManager.getCachedIndicators(true, mainIndicator);
            if (indicators != null) {
                view.setMainIndicatorValues(indicators, position);
            }
        }
    }

    private void refreshVolumePane() {
        updateVolumeAt(-1);
    }

    private void updateVolumeAt(int position) {
        if (candles != null) {
            ArrayList indicators = indicatorManager.getCachedIndicators(false, volumeIndicator);
            if (indicators != null) {
                view.setSubIndicators2Values(indicators, position);
            }
        }
    }

    /**
     * An empty or missing candle list leaves the label unchanged.
     */
    private void showLatestVolume() {
        if (candles != null && !candles.isEmpty()) {
            showVolumeLabel(candles.size() - 1);
        }
    }

    /**
     * The size check guards only the upper end, so callers must pass a non-negative position. The
     * label is "VOL:" followed by the volume formatted by formatFullAmount.
     */
    private void showVolumeLabel(int position) {
        if (candles != null && candles.size() > position) {
            ChartHistoryTickerItem candle = candles.get(position);
            String volumeText = "VOL:" + MarketFormatUtils.formatFullAmount(candle.getVolume());
            view.setSubIndicatorValue(volumeText);
        }
    }

    /**
     * Each recognised indicator type is valid only when every parameter lies in the range (0,
     * 999]. MACD also needs the short period below the long one, so 12/26/9 passes and 26/12/9
     * fails. OBV has no parameters and always passes. A null item or an unlisted subtype gives
     * false.
     */
    private boolean isIndicatorValid(NewChartIndicatorItem item) {
        boolean valid = false;

        if (item != null) {
            if (item instanceof MAIndicatorItem) {
                MAIndicatorItem ma = (MAIndicatorItem) item;
                if (ma.getValue() > 0 && ma.getValue() <= 999) {
                    valid = true;
                }
            } else if (item instanceof EMAIndicatorItem) {
                EMAIndicatorItem ema = (EMAIndicatorItem) item;
                if (ema.getValue() > 0 && ema.getValue() <= 999) {
                    valid = true;
                }
            } else if (item instanceof WMAIndicatorItem) {
                WMAIndicatorItem wma = (WMAIndicatorItem) item;
                if (wma.getValue() > 0 && wma.getValue() <= 999) {
                    valid = true;
                }
            } else if (item instanceof BOLLIndicatorItem) {
                BOLLIndicatorItem boll = (BOLLIndicatorItem) item;
                if (boll.getPeriod() > 0 && boll.getPeriod() <= 999
                        && boll.getBandwidth() > 0 && boll.getBandwidth() <= 999) {
                    valid = true;
                }
            } else if (item instanceof SARIndicatorItem) {
                SARIndicatorItem sar = (SARIndicatorItem) item;
                // Written as a negation, this requires both step and maximum to lie in (0, 999].
                // For example, step 0.02 with maximum 0.2 is valid, and a step of 0 is not.
                if (!(sar.getStep() <= 0.0 || sar.getStep() > 999.0
                        || sar.getMaximum() <= 0.0 || sar.getMaximum() > 999.0)) {
                    valid = true;
                }
            } else if (item instanceof VWAPIndicatorItem) {
                VWAPIndicatorItem vwap = (VWAPIndicatorItem) item;
                if (vwap.getLength() > 0 && vwap.getLength() <= 999) {
                    valid = true;
                }
            } else if (item instanceof MACDIndicatorItem) {
                MACDIndicatorItem macd = (MACDIndicatorItem) item;
                if (macd.getShortPeriod() > 0 && macd.getShortPeriod() <= 999
                        && macd.getLongPeriod() > 0 && macd.getLongPeriod() <= 999
                        && macd.getMaPeriod() > 0 && macd.getMaPeriod() <= 999
                        && macd.getShortPeriod() < macd.getLongPeriod()) {
                    valid = true;
                }
            } else if (item instanceof KDJIndicatorItem) {
                KDJIndicatorItem kdj = (KDJIndicatorItem) item;
                if (kdj.getPeriod() > 0 && kdj.getPeriod() <= 999
                        && kdj.getMaPeriod1() > 0 && kdj.getMaPeriod1() <= 999
                        && kdj.getMaPeriod2() > 0 && kdj.getMaPeriod2() <= 999) {
                    valid = true;
                }
            } else if (item instanceof RSIIndicatorItem) {
                RSIIndicatorItem rsi = (RSIIndicatorItem) item;
                if (rsi.getValue() > 0 && rsi.getValue() <= 999) {
                    valid = true;
                }
            } else if (item instanceof StochRSIIndicatorItem) {
                StochRSIIndicatorItem stochRSI = (StochRSIIndicatorItem) item;
                if (stochRSI.getLengthRSI() > 0 && stochRSI.getLengthRSI() <= 999
                        && stochRSI.getLengthStoch() > 0 && stochRSI.getLengthStoch() <= 999
                        && stochRSI.getSmoothK() > 0 && stochRSI.getSmoothK() <= 999
                        && stochRSI.getSmoothD() > 0 && stochRSI.getSmoothD() <= 999) {
                    valid = true;
                }
            } else if (item instanceof TRIXIndicatorItem) {
                TRIXIndicatorItem trix = (TRIXIndicatorItem) item;
                if (trix.getMaPeriod() > 0 && trix.getMaPeriod() <= 999
                        && trix.getSignalPeriod() > 0 && trix.getSignalPeriod() <= 999) {
                    valid = true;
                }
            } else if (item instanceof OBVIndicatorItem) {
                valid = true;
            } else if (item instanceof WRIndicatorItem) {
                WRIndicatorItem wr = (WRIndicatorItem) item;
                if (wr.getLength() > 0 && wr.getLength() <= 999) {
                    valid = true;
                }
            } else if (item instanceof CCIIndicatorItem) {
                CCIIndicatorItem cci = (CCIIndicatorItem) item;
                if (cci.getLength() > 0 && cci.getLength() <= 999) {
                    valid = true;
                }
            } else if (item instanceof ROCIndicatorItem) {
                ROCIndicatorItem roc = (ROCIndicatorItem) item;
                if (roc.getLength() > 0 && roc.getLength() <= 999) {
                    valid = true;
                }
            } else if (item instanceof ATRIndicatorItem) {
                ATRIndicatorItem atr = (ATRIndicatorItem) item;
                if (atr.getLength() > 0 && atr.getLength() <= 999) {
                    valid = true;
                }
            } else if (item instanceof DMIIndicatorItem) {
                DMIIndicatorItem dmi = (DMIIndicatorItem) item;
                if (dmi.getLength() > 0 && dmi.getLength() <= 999
                        && dmi.getAdxSmooth() > 0 && dmi.getAdxSmooth() <= 999) {
                    valid = true;
                }
            } else if (item instanceof PSYIndicatorItem) {
                PSYIndicatorItem psy = (PSYIndicatorItem) item;
                if (psy.getLength() > 0 && psy.getLength() <= 999) {
                    valid = true;
                }
            } else if (item instanceof MTMIndicatorItem) {
                MTMIndicatorItem mtm = (MTMIndicatorItem) item;
                if (mtm.getLength() > 0 && mtm.getLength() <= 999) {
                    valid = true;
                }
            } else if (item instanceof EMVIndicatorItem) {
                EMVIndicatorItem emv = (EMVIndicatorItem) item;
                if (emv.getLength() > 0 && emv.getLength() <= 999
                        && emv.getDivisor() > 1000 && emv.getDivisor() <= 1000000000) {
                    valid = true;
                }
            }
        }

        return valid;
    }

    private void clearMainPane() {
    }

    /**
     * Reinitialises the main and both sub-indicator charts and then refreshes the mode buttons.
     */
    private void resetChartView() {
        view.initIndicatorsChart();
        view.initSubIndicatorsChart();
        view.initSubIndicators2Chart();
        pushChartState();
    }

    private void clearDepthPane() {
    }

    private void clearLinearPane() {
    }

    private void clearOrdersPane() {
    }

    private void clearPositionsPane() {
    }

    /**
     * Besides logging the "chart" event with currency and market, this resets all chart panes, so
     * calling it again redraws them empty.
     */
    public void logChartOpened() {
        Bundle params = new Bundle();
        params.putString("currency", currency);
        params.putString("market", market);
        AnalyticsEvents.logEvent(context, "chart", params);
        resetChartView();
    }

    public void release() {
        indicatorManager.releaseSubscriptions();
        settings.disposeResources();
        orderRepository.dispose();
    }

    public void onHidden() {
    }

    // region User actions

    public void showCandleStick() {
        changeChartType("candle_stick", "");
    }

    public void showOrderBook() {
        changeChartType("depth", "orderbook");
    }

    public void showRangeOptions() {
        // Futures accounts get CHART_INTERVAL_LABELS and all others get INTERVAL_LABELS. Both are
        // shown with the current interval index selected.
        String[] labels = MarketFormatUtils.isFuturesMarket(accountType) ? ChartIntervalList.CHART_INTERVAL_LABELS : ChartIntervalList.INTERVAL_LABELS;
        view.showIntervalPicker(intervalIndex, labels);
    }

    public void showLinear() {
        changeChartType("linear", "");
    }

    /**
     * Hides the candle detail and returns all panes to their unselected values using position -1
     * and the newest volume.
     */
    public void refreshAllPanes() {
        view.hideEnhancedChartDetailInfo();
        refreshMainPane();
        showLatestVolume();
        refreshVolumePane();
    }

    public void showOpenTrades() {
        changeChartType("depth", "open_trades");
    }

    public void showOrderBookTab() {
        changeChartType("depth", "orderbook");
    }

    /**
     * The tab index is reset before the mode change, so returning to open orders always selects
     * the first tab.
     */
    public void showOpenOrders() {
        ordersIndex = 0;
        changeChartType("orders", "open_orders");
    }

    public void showOpenPositions() {
        positionsIndex = 0;
        changeChartType("positions", "open_positions");
    }

    /**
     * The previous candle is null for index 0. Only the upper bound is checked, so the caller must
     * pass a non-negative index.
     */
    public void onCandleSelected(int index) {
        if (candles != null && candles.size() > index) {
            ChartHistoryTickerItem candle = candles.get(index);
            ChartHistoryTickerItem previous = index > 0 ? candles.get(index - 1) : null;
            view.showChartDetail(index, candle, previous);
            updateMainIndicatorAt(index);
            showVolumeLabel(index);
            updateVolumeAt(index);
        }
    }

    /**
     * ordersIndex is stored even when the index is past the two order filters. In that case the
     * mode is left unchanged.
     */
    public void selectOrderFilter(int index) {
        ordersIndex = index;

        if (orderFilters != null && orderFilters.size() > index) {
            String filter = orderFilters.get(index);
            changeChartType("orders", filter);
        }
    }

    /**
     * There is a single position filter, so any index other than 0 only updates positionsIndex.
     */
    public void selectPositionFilter(int index) {
        positionsIndex = index;
        if (positionFilters != null && positionFilters.size() > index) {
            String filter = positionFilters.get(index);
            changeChartType("positions", filter);
        }
    }

    public void onIndicatorEditStart() {
        view.hideCreateIndicatorView();
        pendingRefresh = true;
    }

    /**
     * Candles are reloaded only if an edit or apply set pendingRefresh since the last reload, so
     * closing the dialog without changes does not reload.
     */
    public void onIndicatorEditEnd() {
        view.hideUpdateIndicatorsView();
        if (pendingRefresh) {
            pendingRefresh = false;
            loadCandles(false);
        }
    }

    /**
     * Every item is validated before any is saved, so one invalid item rejects the whole batch,
     * shows an alert and persists nothing. A null list skips straight to closing the view and
     * marking the refresh as pending.
     */
    public void applyIndicators(ArrayList items) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                NewChartIndicatorItem item = (NewChartIndicatorItem) items.get(i);
                if (!isIndicatorValid(item)) {
                    view.showAlert(context.getString(R.string.invalid_values));
                    return;
                }
            }

            for (int i = 0; i < items.size(); i++) {
                NewChartIndicatorItem item = (NewChartIndicatorItem) items.get(i);
                indicatorManager.saveIndicatorSettings(item);
            }
        }

        view.hideCreateIndicatorView();
        pendingRefresh = true;
    }

    public void showCurrentIndicators() {
        view.showIndicatorsPopup(mainIndicator, secondaryIndicator, volumeIndicator);
    }

    public void onOpenIndicatorDialog() {
        view.showUpdateIndicatorsView();
    }

    public void loadIndicatorOptions(String category) {
        ArrayList options = indicatorManager.loadIndicators(category);
        view.showCreateIndicatorView(category, options);
    }

    // endregion

    public void onDataReady() {
    }

    /**
     * Rereads the saved interval, then either loads open-order markers or clears them with null,
     * depending on the trade flag. It redraws from the candles already stored and does not fetch
     * them again.
     */
    public void reloadAll() {
        intervalIndex = settings.getSavedIntervalIndex();
        chartInterval = ChartIntervalList.INTERVAL_CODES[intervalIndex];

        boolean hasOpenTrades = settings.isTradeFlagEnabled();
        if (hasOpenTrades) {
            loadOpenOrders();
        } else {
            view.setTradeOrders(null);
        }

        applyChartType();
        loadTrades();
    }

    /**
     * Fetches candles without the reset flag and reloads open-order markers only when the trade
     * flag is enabled.
     */
    public void refreshOnResume() {
        loadCandles(false);
        boolean hasOpenTrades = settings.isTradeFlagEnabled();
        if (hasOpenTrades) {
            loadOpenOrders();
        }
    }

    public void changeChartType(String type, String subType) {
        // A repeated type and subtype, compared case-insensitively, returns early. For example,
        // showOrderBook followed by showOrderBookTab changes nothing the second time.
        if (this.chartType.equalsIgnoreCase(type) && this.chartSubType.equalsIgnoreCase(subType)) {
            return;
        }

        this.chartType = type;
        this.chartSubType = subType;
        pushChartState();

        // applyChartType is posted to the main looper, so it runs after the current message, once
        // the mode buttons have been refreshed.
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                applyChartType();
            }
        });
    }

    public void setMainIndicator(String indicator) {
        mainIndicator = indicator;
        indicatorManager.saveSelectedMarket(indicator);
        // An empty selection hides the main indicator values and sends an empty list. Otherwise
        // the indicators are recomputed and the values for the view's highlighted candle are
        // shown.
        if (!mainIndicator.isEmpty()) {
            indicatorManager.requestIndicators(mainIndicator, candles, true, new ListCallback() {
                @Override
                public void onSuccess(ArrayList indicators) {
                    view.setMainIndicators(indicators, chartType, false);
                    int target = view.getHighlightedIndex();
                    updateMainIndicatorAt(target);
                }
            });
        } else {
            view.hideMainIndicatorsValues();
            view.updateMainIndicators(new ArrayList(), chartType);
        }
    }

    /**
     * Stores the selection and updates pane visibility. A non-empty selection refills the
     * sub-indicator pane from the stored candles without requesting any indicator, then scrolls to
     * it.
     */
    public void setSecondaryIndicator(String indicator) {
        secondaryIndicator = indicator;
        indicatorManager.saveSelectedChartType(indicator);
        updateIndicatorState();
        if (!indicator.isEmpty()) {
            view.setSubIndicatorsData(candles, false);
            view.scrollToSubIndicatorsChart();
        }
    }

    public void setVolumeIndicator(String indicator) {
        volumeIndicator = indicator;
        indicatorManager.saveSelectedExchange(indicator);
        updateIndicatorState();
        // An empty selection is handled only by updateIndicatorState hiding the pane. A non-empty
        // one is computed, shown for the highlighted candle and scrolled into view.
        if (!volumeIndicator.isEmpty()) {
            indicatorManager.requestIndicators(volumeIndicator, candles, false, new ListCallback() {
                @Override
                public void onSuccess(ArrayList indicators) {
                    view.setSubIndicators2Data(candles, indicators, false);
                    int target = view.getHighlightedIndex();
                    updateVolumeAt(target);
                    view.scrollToSubIndicators2Chart();
                }
            });
        }
    }

    /**
     * Reloads the candles with the reset flag, so the reply is redrawn through
     * renderChartWithReset.
     */
    public void refreshCandles() {
        loadCandles(true);
    }

    public void setRange(int index) {
        // Selecting the current index does nothing. The new interval is saved before loadCandles
        // so that replies for the previous interval no longer match chartInterval and are dropped.
        if (index != intervalIndex) {
            intervalIndex = index;
            chartInterval = ChartIntervalList.INTERVAL_CODES[intervalIndex];
            settings.saveIntervalIndex(intervalIndex);
            loadCandles(false);
            view.hideEnhancedChartDetailInfo();
            pushChartState();
        }
    }
}
