/*
 * Takes the open-order list loaded for CancelAllOrdersOnSubscribe and turns it into one delayed
 * cancel request per distinct symbol, using the owner's account type, base coin and margin mode.
 * The requests are zipped through ResponseCollector, subscribed on the io scheduler and observed
 * on the Android main thread. The combined result goes to a CancelAllOrdersSubscriber, which also
 * receives the CompositeSubscription that holds the zip. A missing list or a failed load gives the
 * downstream a null item and then completion, while an empty list gives an empty
 * CancelAllOrdersResponse.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CancelAllOrdersResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Receives open orders and starts cancellation requests for all symbols.
 */
class CancelOrdersSubscriber extends Subscriber<Pair<ArrayList<OpenOrderResponse>, GenericError>> {

    final Subscriber<? super CancelAllOrdersResponse> subscriber;
    final CancelAllOrdersOnSubscribe owner;

    CancelOrdersSubscriber(CancelAllOrdersOnSubscribe owner, Subscriber<? super CancelAllOrdersResponse> subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    /**
     * Builds staggered cancel requests per symbol and zips their responses.
     *
     * @param pair response payload
     */
    public void cancelOrders(Pair<ArrayList<OpenOrderResponse>, GenericError> pair) {
        // A null pair or list is reported as a null item followed by completion rather than as
        // onError, so callers have to check the item for null.
        if (pair == null || pair.first == null) {
            this.subscriber.onNext(null);
            this.subscriber.onCompleted();
            return;
        }
        ArrayList<OpenOrderResponse> orders = pair.first;
        // With nothing to cancel, an empty response completes the flow and no request is built.
        if (orders.isEmpty()) {
            this.subscriber.onNext(new CancelAllOrdersResponse());
            this.subscriber.onCompleted();
            return;
        }
        CompositeSubscription compositeSubscription = new CompositeSubscription();
        List<Observable<?>> cancelOrders = new ArrayList<>();
        // contains scans the list, so only the first order of each symbol supplies the market and
        // exchange for its cancel request, and later orders with that symbol are skipped.
        ArrayList<String> processedSymbols = new ArrayList<>();
        // Counts only new symbols, so for orders with symbols A, A, B, C the three requests wait
        // 0, 1000 and 2000 ms.
        int delayMultiplier = 0;
        for (OpenOrderResponse order : orders) {
            String orderSymbol = order.getSymbol();
            if (!processedSymbols.contains(orderSymbol)) {
                processedSymbols.add(orderSymbol);
                Observable<?> cancelOrder = this.owner.repository.cancelSingleOrder(order.getTradingMarket(), order.getExchange(), this.owner.accountType, this.owner.baseCoin, this.owner.marginMode, false, "", "")
                        // Requests start one second apart.
                .delaySubscription(delayMultiplier * 1000, TimeUnit.MILLISECONDS);
                cancelOrders.add(cancelOrder);
                delayMultiplier++;
            }
        }
        // zip emits only after every cancel observable has emitted, so the combined response waits
        // for the last-delayed request.
        compositeSubscription.add(Observable.zip(cancelOrders, new ResponseCollector(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CancelAllOrdersSubscriber(this, compositeSubscription)));
    }

    /**
     * Completion of the load stream is not passed downstream.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A failed load is reported like a missing list, and this class never calls onError on the
        // downstream subscriber.
        this.subscriber.onNext(null);
        this.subscriber.onCompleted();
    }

    @Override
    public void onNext(Pair<ArrayList<OpenOrderResponse>, GenericError> pair) {
        cancelOrders(pair);
    }
}
