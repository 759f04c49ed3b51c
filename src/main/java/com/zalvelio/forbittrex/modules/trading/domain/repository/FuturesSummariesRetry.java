/*
 * Runnable that re-enters FuturesSummariesSubscriber.handleFuturesSummaries with the same held
 * response. It is posted after a delay while the futures exchange-info cache is still empty, so
 * the mapping waits for that cache.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBFuturesTickerResponseV2;

class FuturesSummariesRetry implements Runnable {

    final FuturesSummariesSubscriber subscriber; final BYBFuturesTickerResponseV2 response;

    FuturesSummariesRetry(FuturesSummariesSubscriber subscriber, BYBFuturesTickerResponseV2 response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public void run() {
        subscriber.handleFuturesSummaries(response);
    }
}
