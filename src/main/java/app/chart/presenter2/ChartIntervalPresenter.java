/*
 * Drives a chart screen for one market and currency pair. The constructor builds four helpers on
 * the main-thread and io schedulers, settles the account type, and restores the saved interval
 * through initRange. setRange, reloadData and onRefresh each show the loading state and then call
 * loadChartData. Its callback hides loading, passes the orders, the interval label and chartCount
 * to the view, and then lists trade history. onRefresh recomputes chartCount before loading, and
 * release frees the helpers' subscriptions and resources.
 */
package app.chart.presenter2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callback.ListErrorCallback;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.OrdersInteractor;
import pricealerts.AppSettings;
import app.util.AnalyticsEvents;
import app.util.ChartIntervalList;
import app.util.ResolutionConstants;
import app.view.AlertCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChartIntervalPresenter extends BasePresenter {
    protected Activity activity;
    protected Context context;
    private String market;
    private String currency;
    private String rangeLabel;
    private String exchangeType;
    private int rangeIndex;
    /**
     * Written only by updateRangeCount and read in loadChartData's callback, so it stays 0 until
     * onRefresh has taken its non-paused branch at least once.
     */
    private int chartCount = 0;
    /**
     * While true, onRefresh only shows the loading state and skips both the count update and the
     * data load.
     */
    private boolean isPaused = false;
    private ChartIndicatorPresenter indicatorManager;
    private BillingController settings;
    private OrdersInteractor orderRepository;
    private AppSettings tradeRepository;
    private AlertCallback view;

    public ChartIntervalPresenter(AlertCallback callback, Context context, Activity activity, String market, String currency, String accountType) {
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
        this.exchangeType = settings.getSavedAccountType();
        // The caller's account type wins only when it is non-null and non-empty, so null or ""
        // keeps the saved type.
        if (accountType != null && !accountType.isEmpty()) {
            this.exchangeType = accountType;
        }
        // Runs last because initRange reads currency and settings, which are both assigned above.
        initRange();
    }

    /**
     * Margin is offered only when settings enable it and the account type is neither FUTURES nor
     * FUT_COIN_M, compared case-insensitively. For example, "futures" with margin enabled gives
     * allowMarginFlag false.
     */
    private void updateRangeCount() {
        boolean isMarginFutures = exchangeType.equalsIgnoreCase("FUTURES");
        boolean isCoinMFutures = exchangeType.equalsIgnoreCase("FUT_COIN_M");
        boolean allowMarginFlag = settings.isMarginModeEnabled() && !isMarginFutures && !isCoinMFutures;
        // Passes a fixed 0.0 price, and the int result is kept so the next chart render in
        // loadChartData can hand it to the view.
        chartCount = orderRepository.calculateLastPrice(market, currency, 0.0, exchangeType);
        view.showBasicChart(chartCount, allowMarginFlag);
    }

    private void showTrades() {
        ArrayList tradeHistory = tradeRepository.getTradeHistory(market, currency, exchangeType);
        view.showPriceAlerts(tradeHistory);
    }

    private void loadChartData() {
        // The result comes back through onError, which receives both the orders and an error. The
        // error is not inspected, so every callback updates the view and then lists trades.
        indicatorManager.loadOrders(market, currency, rangeLabel, exchangeType, new ListErrorCallback() {
            @Override
            public void onError(ArrayList orders, GenericError error) {
                view.hideLoading();
                // rangeLabel is read when the callback runs, not when the request was sent, so a
                // setRange in between is reflected here.
                boolean readOnly = indicatorManager.isOrderCancellable(rangeLabel);
                view.showChartData(orders, rangeLabel, readOnly, chartCount);
                showTrades();
            }
        });
    }

    /**
     * As in setRange, BTC reads its index from the BTC key and its label from ResolutionConstants.
     * An out-of-range saved index falls back to 3, and the fallback is persisted so that later
     * reads agree.
     */
    private void initRange() {
        boolean isBtc = "BTC".equalsIgnoreCase(currency);
        rangeIndex = isBtc ? settings.getSavedBtcIntervalIndex() : settings.getSavedIntervalIndex();
        if (rangeIndex >= ChartIntervalList.INTERVAL_CODES.length) {
            rangeIndex = 3;
            if (isBtc) {
                settings.saveBtcIntervalIndex(rangeIndex);
            } else {
                settings.saveIntervalIndex(rangeIndex);
            }
        }
        rangeLabel = isBtc ? ResolutionConstants.INTERVAL_CODES[rangeIndex] : ChartIntervalList.INTERVAL_CODES[rangeIndex];
    }

    /**
     * Selecting the current index does nothing, so reselecting the same interval never reloads.
     * Otherwise the label and the saved index are updated before loadChartData, so the request
     * uses the new interval. The caller must pass an index inside the interval code table.
     */
    public void setRange(int index) {
        if (index != rangeIndex) {
            rangeIndex = index;
            if (currency.equalsIgnoreCase("BTC")) {
                rangeLabel = ResolutionConstants.INTERVAL_CODES[index];
            } else {
                rangeLabel = ChartIntervalList.INTERVAL_CODES[index];
            }
            if (currency.equalsIgnoreCase("BTC")) {
                settings.saveBtcIntervalIndex(index);
            } else {
                settings.saveIntervalIndex(index);
            }
            if (currency.equalsIgnoreCase("BTC")) {
                settings.saveBtcIntervalIndex(index);
            } else {
                settings.saveIntervalIndex(index);
            }
            view.showLoading();
            loadChartData();
        }
    }

    /**
     * Logs a "chart" analytics event carrying the currency and market.
     */
    public void logChartOpened() {
        Bundle params = new Bundle();
        params.putString("currency", currency);
        params.putString("market", market);
        AnalyticsEvents.logEvent(context, "chart", params);
    }

    public void reloadData() {
        view.showLoading();
        loadChartData();
    }

    public void release() {
        indicatorManager.releaseSubscriptions();
        settings.disposeResources();
        orderRepository.dispose();
    }

    public int getRange() {
        return rangeIndex;
    }

    public void onHidden() {
    }

    public void onRefresh() {
        if (isPaused) {
            view.showLoading();
        } else {
            // The count is refreshed before loading so that the load callback passes the new value
            // to showChartData.
            updateRangeCount();
            view.showLoading();
            loadChartData();
        }
    }
}
