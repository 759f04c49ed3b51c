/*
 * Runnable that calls TickerFetcher.fetchTicker again with the same downstream subscriber, so the
 * whole single-ticker request is repeated when it runs.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import rx.Subscriber;

class TickerRetry implements Runnable {

    final TickerFetcher fetch; final Subscriber subscriber;

    TickerRetry(TickerFetcher fetch, Subscriber subscriber) {
        this.fetch = fetch;
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        fetch.fetchTicker(subscriber);
    }
}
