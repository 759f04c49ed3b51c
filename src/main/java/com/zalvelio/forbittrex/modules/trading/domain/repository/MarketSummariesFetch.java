/*
 * OnSubscribe that serves market summaries for one market type. It answers from the repository's
 * subscriptions map when allowed. Otherwise it requests the spot or linear ticker list and lets
 * SpotSummariesSubscriber or FuturesSummariesSubscriber map, cache and deliver it.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

class MarketSummariesFetch implements Observable.OnSubscribe {

    final OrdersRepository repository;
    final boolean useCache;
    final String marketType;

    MarketSummariesFetch(OrdersRepository repository, boolean useCache, String marketType) {
        this.repository = repository;
        this.useCache = useCache;
        this.marketType = marketType;
    }

    @Override
    public void call(Object subscriber) {
        fetchSummaries((Subscriber) subscriber);
    }

    public void fetchSummaries(Subscriber subscriber) {
        // The cache answers only when useCache is set and the stored list for this market type is
        // non-null and non-empty; anything else falls through to a network request.
        if (useCache && marketType != null && OrdersRepository.getSubscriptions(repository).containsKey(marketType)) {
            ArrayList subscription = OrdersRepository.getSubscriptions(repository).get(marketType);
            if (subscription != null && !subscription.isEmpty()) {
                subscriber.onNext(new Pair<>(subscription, null));
                subscriber.onCompleted();
                return;
            }
        }

        // Market type is matched ignoring case: "EXCHANGE" selects spot tickers and "FUTURES"
        // selects linear ones. Any other value, or null, returns without calling the subscriber at
        // all.
        if (marketType != null && marketType.equalsIgnoreCase("EXCHANGE")) {
            String url = "https://api.bybit.com/v5/market/tickers?category=spot";
            url = OrdersRepository.normalizeSymbol(repository, url);
            Observable networkResponse = repository.selectApi().getSpotTickers(url);
            if (networkResponse != null) {
                networkResponse.subscribe(new SpotSummariesSubscriber(this, subscriber));
                return;
            }
            // A null observable from the API is reported as onError with no throwable.
            subscriber.onError(null);

            return;
        }
        if (marketType != null && marketType.equalsIgnoreCase("FUTURES")) {
            String url = "https://api.bybit.com/v5/market/tickers?category=linear";
            url = OrdersRepository.normalizeSymbol(repository, url);
            Observable networkResponse = repository.selectApi().getFuturesTickers(url);
            if (networkResponse != null) {
                networkResponse.subscribe(new FuturesSummariesSubscriber(this, subscriber));
                return;
            }
            subscriber.onError(null);
        }
    }
}
