/*
 * Turns a single-symbol linear ticker response from TickerFetcher into a TickerResponse with ask,
 * bid, last, mark and index prices. It delivers the result downstream as a Pair of ticker and
 * error, followed by completion. Successful results are written into the repository's ticker and
 * timestamp caches under a key built from the fetcher's prefix, the fetcher's suffix and this
 * symbol. Every terminal path except the connection-switch refetch also clears the repository's
 * exchange type.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBFuturesTickerResponseV2;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;

import javax.net.ssl.SSLHandshakeException;

import app.core.UserPrefs;

import rx.Subscriber;

import app.util.MarketFormatUtils;

class FuturesTickerSubscriber extends Subscriber {

    final TickerFetcher fetch;
    final Subscriber subscriber;
    /**
     * Symbol the ticker was requested for; it forms the end of the cache key, and the response's
     * own symbol is not read.
     */
    final String symbol;

    FuturesTickerSubscriber(TickerFetcher fetch, Subscriber subscriber, String symbol) {
        this.fetch = fetch;
        this.subscriber = subscriber;
        this.symbol = symbol;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // On an SSL handshake error, it switches connection, resets it and refetches with the same
        // subscriber, once: on the alternative connection a further failure is reported.
        if (e instanceof SSLHandshakeException && !UserPrefs.getInstanceWithContext(OrdersRepository.getContext(fetch.repository)).hasAlternativeConnection()) {
            UserPrefs prefs = UserPrefs.getInstanceWithContext(OrdersRepository.getContext(fetch.repository));
            prefs.setAlternativeConnection();
            OrdersRepository.resetConnection(fetch.repository);
            fetch.fetchTicker(subscriber);
        } else {
            GenericError error = new GenericError();
            // These errors are not forwarded as onError: downstream sees a normal (null,
            // GenericError) emission followed by completion.
            subscriber.onNext(new Pair<>(null, error));
            subscriber.onCompleted();
            OrdersRepository.setExchangeType(fetch.repository, null);
        }
    }

    @Override
    public void onNext(Object response) {
        handleFuturesTicker((BYBFuturesTickerResponseV2) response);
    }

    public void handleFuturesTicker(BYBFuturesTickerResponseV2 response) {
        GenericError error = null;
        TickerResponse ticker = null;

        // Only the first ticker of the response is used, and an unsuccessful response is treated
        // the same as a missing ticker.
        if (response != null && response.isSuccess() && response.getFirstTicker() != null) {
            ticker = new TickerResponse();
            ticker.setAsk(MarketFormatUtils.parseDoubleOrZero(response.getFirstTicker().getAskPrice()));
            ticker.setBid(MarketFormatUtils.parseDoubleOrZero(response.getFirstTicker().getBidPrice()));
            ticker.setLast(MarketFormatUtils.parseDoubleOrZero(response.getFirstTicker().getLastPrice()));
            ticker.setMark(MarketFormatUtils.parseDoubleOrZero(response.getFirstTicker().getMarkPrice()));
            ticker.setIndex(MarketFormatUtils.parseDoubleOrZero(response.getFirstTicker().getIndexPrice()));

            // When either cache map is null, caching is skipped but the ticker is still delivered.
            if (OrdersRepository.getTimestampCache(fetch.repository) != null && OrdersRepository.getTickerCache(fetch.repository) != null) {
                String cacheKey = fetch.keyPrefix + fetch.keySuffix + symbol;
                // Stored in whole seconds: 12,345,678 ms becomes 12,345 s.
                long timestamp = System.currentTimeMillis() / 1000L;
                OrdersRepository.getTimestampCache(fetch.repository).put(cacheKey, timestamp);
                OrdersRepository.getTickerCache(fetch.repository).put(cacheKey, ticker);
            }
        } else {
            error = new GenericError();
        }

        subscriber.onNext(new Pair<>(ticker, error));
        subscriber.onCompleted();
        OrdersRepository.setExchangeType(fetch.repository, null);
    }
}
