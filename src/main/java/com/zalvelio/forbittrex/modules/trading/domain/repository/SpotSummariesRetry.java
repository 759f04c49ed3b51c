/*
 * Runnable that re-runs SpotSummariesSubscriber.handleSpotSummaries on the held response. It is
 * posted after a delay while the repository's spot exchange-info cache is still empty.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBTickersResponseV2;

class SpotSummariesRetry implements Runnable {

    final SpotSummariesSubscriber subscriber; final BYBTickersResponseV2 response;

    SpotSummariesRetry(SpotSummariesSubscriber subscriber, BYBTickersResponseV2 response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public void run() {
        subscriber.handleSpotSummaries(response);
    }
}
