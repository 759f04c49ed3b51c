/*
 * OnSubscribe that loads the full ticker list for the spot or linear category. It hands the list
 * to SpotTickersSubscriber or FuturesTickersSubscriber to filter by quote currency. Unlike
 * MarketSummariesFetch, it never reads the subscriptions cache.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import rx.Observable;
import rx.Subscriber;

class TickersFetch implements Observable.OnSubscribe {

    final OrdersRepository repository;
    final String marketType;

    /**
     * Quote currency the subscribers filter on; the spot filter matches it as a case-sensitive
     * suffix of the symbol.
     */
    final String quoteCurrency;

    TickersFetch(OrdersRepository repository, String marketType, String quoteCurrency) {
        this.repository = repository;
        this.marketType = marketType;
        this.quoteCurrency = quoteCurrency;
    }

    @Override
    public void call(Object subscriber) {
        fetchTickers((Subscriber) subscriber);
    }

    public void fetchTickers(Subscriber subscriber) {
        // Market type is compared ignoring case; a null or unrecognised value returns without
        // calling the subscriber at all.
        if (marketType != null && marketType.equalsIgnoreCase("EXCHANGE")) {
            String url = "https://api.bybit.com/v5/market/tickers?category=spot";
            url = OrdersRepository.normalizeSymbol(repository, url);
            Observable networkResponse = repository.selectApi().getSpotTickers(url);
            if (networkResponse != null) {
                networkResponse.subscribe(new SpotTickersSubscriber(this, subscriber));
                return;
            }
            // A null observable from the selected API is reported as onError with no throwable.
            subscriber.onError(null);

            return;
        }
        if (marketType != null && marketType.equalsIgnoreCase("FUTURES")) {
            String url = "https://api.bybit.com/v5/market/tickers?category=linear";
            url = OrdersRepository.normalizeSymbol(repository, url);
            Observable networkResponse = repository.selectApi().getFuturesTickers(url);
            if (networkResponse != null) {
                networkResponse.subscribe(new FuturesTickersSubscriber(this, subscriber));
                return;
            }
            subscriber.onError(null);
        }
    }
}
