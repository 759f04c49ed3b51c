/*
 * Feeds an order-book screen: start subscribes to live order-book updates for one market and, on
 * each update, posts to the main thread to show the depth chart and equal-length bid and ask rows
 * capped at maxDepth. refresh computes the two counts shown beside the rows and sets up the chart;
 * unsubscribe hands back the listener that start registered.
 */
package app.chart.presenter2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import app.base2.BasePresenter;
import app.chart.service.OrdersInteractor;
import app.view.OrderBookCallback;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookResponse;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderBookPresenter extends BasePresenter {

    // ── Fields ───────────────────────────────────────────────────────────────
    private OrderBookCallback view;
    private OrdersInteractor marketDataService;
    private String baseCurrency;
    private String marketPair;
    private String marketType;
    /**
     * Both counts stay 0 until refresh runs, and each update shows whatever values they hold then.
     */
    private int totalTrades = 0;
    private int totalOrders = 0;
    /**
     * Static, so the 20-row cap is shared by every instance.
     */
    private static int maxDepth = 20;
    /**
     * Stays null until start; unsubscribe passes this same instance back.
     */
    private OrdersRepository.OrderBookListener orderBookCallback;

    protected Context context;
    protected Activity activity;

    // ── Constructor ──────────────────────────────────────────────────────────

    public OrderBookPresenter(OrderBookCallback orderBookView,
                               Context context, Activity activity,
                               String baseCurrency, String marketPair,
                               String marketType) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = orderBookView;
        this.context = context;
        this.activity = activity;
        this.baseCurrency = baseCurrency;
        this.marketPair = marketPair;
        this.marketDataService = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        // A null or empty argument leaves the type as the empty string.
        this.marketType = "";

        if (marketType != null && !marketType.isEmpty()) {
            this.marketType = marketType;
        }
    }

    // ── Public API ───────────────────────────────────────────────────────────

    public void start() {
        view.showLoading();
        subscribeOrderBook();
    }

    public void onPause() {
        // no-op
    }

    public void refresh() {
        loadOrderBookCounts();
    }

    public void stopLoading() {
        marketDataService.dispose();
    }

    public void unsubscribe() {
        marketDataService.loadStatusListener(orderBookCallback);
    }

    // ── Private helpers ──────────────────────────────────────────────────────

    private void subscribeOrderBook() {
        this.orderBookCallback = new OrdersRepository.OrderBookListener() {
            @Override
            public void onOrderBook(final OrderBookResponse orderBookResponse,
                                    GenericError genericError) {
                // The listener may be called off the main thread, so every view call is posted to
                // the main Looper.
                Handler mainHandler = new Handler(context.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        if (orderBookResponse != null) {
                            view.showDepthChart(orderBookResponse);
                            ArrayList<OrderBookItem> askRows = new ArrayList<>();
                            ArrayList<OrderBookItem> bidRows = new ArrayList<>();
                            int askCount = orderBookResponse.getAsks() != null ? orderBookResponse.getAsks().size() : 0;
                            int bidCount = orderBookResponse.getBids() != null ? orderBookResponse.getBids().size() : 0;
                            // Both sides get the same row count: 50 asks and 12 bids give 12 rows
                            // each.
                            int loopCount = Math.min(Math.min(maxDepth, askCount), bidCount);

                            if (orderBookResponse.getAsks() != null) {
                                for (int i = 0; i < loopCount; i++) {
                                    // Asks are taken from the start of the list, in order.
                                    askRows.add(orderBookResponse.getAsks().get(i));
                                }
                            }
                            if (orderBookResponse.getBids() != null) {
                                for (int i = 0; i < loopCount; i++) {
                                    // Bids are taken from the end backwards: with 25 bids and a
                                    // loop count of 20, indices 24 down to 5.
                                    bidRows.add(orderBookResponse.getBids().get(bidCount - i - 1));
                                }
                            }
                            view.showOrders(bidRows, askRows, baseCurrency, marketPair, totalOrders, totalTrades);
                        }
                    }
                });
            }
        };
        marketDataService.subscribeOrderBook(baseCurrency, marketPair, marketType, orderBookCallback);
    }

    private void loadOrderBookCounts() {
        // Stored as totalOrders and totalTrades and shown with the next order-book update;
        // setupChart follows both.
        totalOrders = marketDataService.calculateLastPrice(baseCurrency, marketPair, 0.0, marketType);
        totalTrades = marketDataService.calculateAmountPrecision(baseCurrency, marketPair, 0.0);
        view.setupChart();
    }
}
