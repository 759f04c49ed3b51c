/*
 * Fetches order items for one symbol pair from OrdersInteractor and pushes them to a chart-history
 * view, either once through refreshAll or repeatedly through a Timer started by startAutoRefresh
 * and cancelled by stopAutoRefresh. The filter comes from the status passed in, and the counts
 * loaded by reloadCounts are kept in fields and sent with every result. Those counts therefore
 * reflect the last reload, not the latest fetch. release unsubscribes the service's work.
 */
package app.chart.presenter2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import app.base2.BasePresenter;
import app.callbacks2.ArrayListResultCallback2;
import app.chart.service.OrdersInteractor;
import app.view.ChartHistoryCallback;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AutoRefreshPresenter extends BasePresenter {

    private ChartHistoryCallback view;
    protected Context context;
    protected Activity activity;
    private String symbol;
    private String quoteSymbol;
    /**
     * Set only by reloadCounts and zero until it runs; both counts are forwarded unchanged with
     * every showTrades call.
     */
    private int totalCount = 0;
    private int openCount = 0;

    /**
     * Non-null only while polling; startPolling replaces it and stopTimer cancels and clears it.
     */
    private Timer refreshTimer;
    private OrdersInteractor marketService;

    private String filter;

    public AutoRefreshPresenter(ChartHistoryCallback view, Context context, Activity activity, String symbol, String quoteSymbol, String status) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.symbol = symbol;
        this.quoteSymbol = quoteSymbol;
        marketService = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        // The filter defaults to an empty string so the service is never given null; a non-empty
        // status replaces it.
        this.filter = "";
        if (status != null && !status.isEmpty()) {
            this.filter = status;
        }
    }

    /**
     * Both counts are read synchronously on the caller's thread, using price 0.0 and the current
     * filter.
     */
    private void loadCounts() {
        totalCount = marketService.getPriceDecimals(symbol, quoteSymbol, 0.0, filter);
        openCount = marketService.getAmountDecimals(symbol, quoteSymbol, 0.0, filter);
    }

    public void reloadCounts() {
        loadCounts();
    }

    private void fetchItems() {
        // May be called from the timer thread, so view updates go through the main looper
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                view.hideEmptyView();
                view.showLoading();
            }
        });
        marketService.loadItems(symbol, quoteSymbol, filter, new ArrayListResultCallback2() {

            @Override
            public void onResult(ArrayList items, GenericError error) {
                // The view reference is checked before use because the callback can arrive after
                // the screen has moved on.
                if (view != null) {
                    view.hideLoading();
                    if (error == null) {
                        // An empty list shows the empty view and still reaches showTrades; a null
                        // list skips the empty view and passes null on.
                        if (items != null && items.isEmpty()) {
                            view.showEmptyView();
                        }
                        view.showTrades(items, symbol, quoteSymbol, totalCount, openCount);
                    } else {
                        view.showError();
                    }
                }
            }
        });
    }

    public void release() {
        marketService.unsubscribe();
    }

    private void startPolling() {
        // Any running timer is stopped first, so two timers never poll at once.
        stopTimer();
        refreshTimer = new Timer();
        // The first fetch runs at once (delay 0), then every 3000 ms on the Timer's own thread,
        // which is why fetchItems posts its view calls to the main looper.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                fetchItems();
            }
        }, 0, 3000);
    }

    private void stopTimer() {
        if (refreshTimer != null) {
            // cancel prevents future runs, but a run already in progress still finishes.
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    public void stopAutoRefresh() {
        stopTimer();
    }

    public void refreshAll() {
        // The error view is hidden before each manual fetch so a previous failure does not stay on
        // screen.
        view.hideErrorView();
        fetchItems();
    }

    public void startAutoRefresh() {
        view.hideErrorView();
        startPolling();
    }
}
