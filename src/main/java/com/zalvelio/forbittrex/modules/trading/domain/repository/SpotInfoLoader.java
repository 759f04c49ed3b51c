/*
 * Starts the instrument load each time a subscriber subscribes. It marks the repository as
 * loading, requests the spot instrument list and passes the reply to ExchangeInfoSubscriber
 * together with the given subscriber. When no request observable is available, it emits null,
 * completes the subscriber and clears the loading flag.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import rx.Observable;
import rx.Subscriber;

class SpotInfoLoader implements Observable.OnSubscribe {
    final OrdersRepository repository;
    final boolean useCache;

    SpotInfoLoader(OrdersRepository ownerRef, boolean useCacheRef) {
        repository = ownerRef;
        useCache = useCacheRef;
    }

    public void loadSpotInfo(Subscriber subscriber) {
        OrdersRepository owner = repository;
        // The flag is set before the request so other code on the repository sees a load in
        // progress.
        owner.exchangeInfoLoading = true;

        String spotUrl = OrdersRepository.normalizeSymbol(owner,"https://api.bybit.com/v5/market/instruments-info?category=spot&limit=1000");

        Observable observable = OrdersRepository.requestSpotExchangeInfo(repository,spotUrl, useCache);

        if (observable != null) {
            observable.subscribe(new ExchangeInfoSubscriber(this, subscriber));
        } else {
            subscriber.onNext(null);
            subscriber.onCompleted();
            repository.exchangeInfoLoading = false;
        }
    }

    @Override
    public void call(Object object) {
        loadSpotInfo((Subscriber) object);
    }
}
