/*
 * Turns a single-symbol spot ticker response from TickerFetcher into a TickerResponse with ask,
 * bid and last prices. It delivers the result downstream as a Pair of ticker and error, then
 * completion. On success it also stores the ticker and a timestamp in seconds in the repository
 * caches, under a key built from the fetcher's prefix, the fetcher's suffix and the requested
 * symbol. Both delivery paths clear the repository's exchange type afterwards.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBTickerResponseV2;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;

import javax.net.ssl.SSLHandshakeException;

import app.core.UserPrefs;

import rx.Subscriber;

import app.util.MarketFormatUtils;

class SpotTickerSubscriber extends Subscriber {

    final TickerFetcher fetch;
    final Subscriber subscriber;
    final String symbol;

    SpotTickerSubscriber(TickerFetcher fetch, Subscriber subscriber, String symbol) {
        this.fetch = fetch;
        this.subscriber = subscriber;
        this.symbol = symbol;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // An SSL handshake failure switches to the alternative connection and refetches. Once the
        // alternative connection is in use, a further failure is reported as an error.
        if (e instanceof SSLHandshakeException && !UserPrefs.getInstanceWithContext(OrdersRepository.getContext(fetch.repository)).hasAlternativeConnection()) {
            UserPrefs prefs = UserPrefs.getInstanceWithContext(OrdersRepository.getContext(fetch.repository));
            prefs.setAlternativeConnection();
            OrdersRepository.resetConnection(fetch.repository);
            fetch.fetchTicker(subscriber);
        } else {
            // These failures reach downstream as a (null, GenericError) emission plus completion,
            // not through onError.
            GenericError error = new GenericError();
            subscriber.onNext(new Pair<>(null, error));
            subscriber.onCompleted();
            OrdersRepository.setExchangeType(fetch.repository, null);
        }
    }

    @Override
    public void onNext(Object response) {
        handleSpotTicker((BYBTickerResponseV2) response);
    }

    public void handleSpotTicker(BYBTickerResponseV2 response) {
        GenericError error = null;
        TickerResponse ticker = null;

        // Only the first ticker is read. A null response, an unsuccessful one or one with no first
        // ticker yields (null, GenericError).
        if (response != null && response.isSuccess() && response.getFirstTicker() != null) {
            ticker = new TickerResponse();
            ticker.setAsk(MarketFormatUtils.parseDoubleOrZero(response.getFirstTicker().getAskPrice()));
            ticker.setBid(MarketFormatUtils.parseDoubleOrZero(response.getFirstTicker().getBidPrice()));
            ticker.setLast(MarketFormatUtils.parseDoubleOrZero(response.getFirstTicker().getLastPrice()));

            // If either cache map is null, caching is skipped but the ticker is still delivered.
            if (OrdersRepository.getTimestampCache(fetch.repository) != null && OrdersRepository.getTickerCache(fetch.repository) != null) {
                // The key is built from the requested symbol, not from anything in the response.
                String cacheKey = fetch.keyPrefix + fetch.keySuffix + symbol;
                // Whole seconds: 9,876,543 ms truncates to 9,876 s.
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
