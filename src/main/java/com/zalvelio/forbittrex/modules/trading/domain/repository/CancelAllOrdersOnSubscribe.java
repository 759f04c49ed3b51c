/*
 * Starts the cancel-all flow when an Observable built on it is subscribed. call passes the
 * subscriber to subscribeOrders, which asks the repository for the open orders of the stored
 * category and symbol and feeds them to a CancelOrdersSubscriber. The fields are fixed at
 * construction, and that subscriber reads them later when it builds each cancel request.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CancelAllOrdersResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads the open orders and cancels them, one request per symbol.
 */
class CancelAllOrdersOnSubscribe implements Observable.OnSubscribe<CancelAllOrdersResponse> {

    final OrdersRepository repository;
    final String category;
    final String symbol;
    final boolean forceRefresh;
    final String accountType;
    final String baseCoin;
    final String marginMode;

    CancelAllOrdersOnSubscribe(OrdersRepository repository, String category, String symbol, boolean forceRefresh, String accountType, String baseCoin, String marginMode) {
        this.repository = repository;
        this.category = category;
        this.symbol = symbol;
        this.forceRefresh = forceRefresh;
        this.accountType = accountType;
        this.baseCoin = baseCoin;
        this.marginMode = marginMode;
    }

    /**
     * Executes the all-orders cancellation flow.
     *
     * @param subscriber the downstream subscriber
     */
    public void subscribeOrders(Subscriber<? super CancelAllOrdersResponse> subscriber) {
        // Only category, symbol and forceRefresh shape the load; accountType, baseCoin and
        // marginMode are read later by CancelOrdersSubscriber for every cancel request.
        Observable<Pair<ArrayList<OpenOrderResponse>, GenericError>> loadOrders = this.repository.loadOrders(this.category, this.symbol, this.forceRefresh);
        if (loadOrders != null) {
            loadOrders.subscribe(new CancelOrdersSubscriber(this, subscriber));
        } else {
            // No observable means no orders are read and no cancel request is sent.
            subscriber.onError(null);
            subscriber.onCompleted();
        }
    }

    @Override
    public void call(Subscriber<? super CancelAllOrdersResponse> subscriber) {
        subscribeOrders(subscriber);
    }
}
