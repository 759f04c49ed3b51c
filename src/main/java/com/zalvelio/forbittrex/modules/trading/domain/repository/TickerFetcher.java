/*
 * Delivers a ticker for one currency pair as a (ticker, error) pair, either from the repository's
 * short-lived ticker cache or from the Bybit spot or linear tickers endpoint. fetchTicker works
 * out the account key and checks the cache, which is keyed by pair plus account key. When that key
 * equals the repository's last ticker key, it defers itself by one second through TickerRetry on
 * the main looper. Before a network request it records the pair with setExchangeType and clears it
 * again on the failure paths here. The response goes to SpotTickerSubscriber or
 * FuturesTickerSubscriber, which receive this fetcher, the downstream subscriber and the account
 * key.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.util.Pair;

import app.core.AppSettings;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;

import rx.Observable;
import rx.Subscriber;

class TickerFetcher implements Observable.OnSubscribe<Pair<TickerResponse, GenericError>> {

    final OrdersRepository repository;
    final String marketType;
    /**
     * When false, the cache and last-key checks are skipped and every call goes to the network.
     */
    final boolean useCache;
    final String baseCurrency;
    final String quoteCurrency;
    // The ticker cache keys start with the pair, e.g. "BTC" + "USDT" + the account key.
    final String keyPrefix;
    final String keySuffix;

    TickerFetcher(OrdersRepository repository, String marketType, boolean useCache, String baseCurrency, String quoteCurrency) {
        this.repository = repository;
        this.marketType = marketType;
        this.useCache = useCache;
        this.baseCurrency = baseCurrency;
        this.quoteCurrency = quoteCurrency;
        this.keyPrefix = baseCurrency;
        this.keySuffix = quoteCurrency;
    }

    public void fetchTicker(Subscriber<? super Pair<TickerResponse, GenericError>> subscriber) {

        // An empty or null market type falls back to the default account key from AppSettings.
        // That key then serves as part of the cache key, as the market type for the exchange-info
        // lookup and as the branch selector.
        String defaultAccountKey = TextUtils.isEmpty(marketType) ? AppSettings.getInstance(OrdersRepository.getContext(repository)).getDefaultAccountKey() : marketType;

        // Cache support
        if (useCache) {

            // For example, "BTC" + "USDT" + "EXCHANGE" gives "BTCUSDTEXCHANGE".
            String tickerKey = baseCurrency + quoteCurrency + defaultAccountKey;

            boolean waitCache = false;

            // A last ticker key that matches, ignoring case, takes priority over the timestamp
            // check, so a fresh cached entry is not served in that case; the call is retried after
            // one second instead.
            if (OrdersRepository.getLastTickerKey(repository) != null && OrdersRepository.getLastTickerKey(repository).equalsIgnoreCase(tickerKey)) {

                waitCache = true;

            } else if (OrdersRepository.getTimestampCache(repository) != null && OrdersRepository.getTickerCache(repository) != null && OrdersRepository.getTimestampCache(repository).get(tickerKey) != null) {

                // Cache ages are compared in whole seconds: an entry stored at 1000 is served at
                // 1004 (age 4) but refetched at 1005 (age 5). An entry that has a timestamp but no
                // cached ticker falls through to the network.
                long cacheValue = OrdersRepository.getTimestampCache(repository).get(tickerKey);
                long currentTimestamp = System.currentTimeMillis() / 1000;
                if ((currentTimestamp - cacheValue) < 5) {
                    TickerResponse ticker = OrdersRepository.getTickerCache(repository).get(tickerKey);
                    if (ticker != null) {
                        subscriber.onNext(new Pair<>(ticker, null));
                        subscriber.onCompleted();
                        return;
                    }
                }
            }

            if (waitCache) {
                // The current call returns without emitting; TickerRetry holds this fetcher and
                // the subscriber for the delayed attempt.
                new Handler(Looper.getMainLooper()).postDelayed(new TickerRetry(this, subscriber), 1000);
                return;
            }

        }

        // The pair is recorded before the lookup and reset to null on each failure branch below.
        OrdersRepository.setExchangeType(repository, baseCurrency + quoteCurrency);

        // Load information
        ExchangeInfoItem exchangeInfo = repository.findExchangeInfo(baseCurrency, quoteCurrency, defaultAccountKey);
        if (exchangeInfo == null) {
            subscriber.onNext(new Pair<>(null, new GenericError()));
            subscriber.onCompleted();
            OrdersRepository.setExchangeType(repository, null);
            return;
        }

        // Load information
        String symbol = exchangeInfo.getSymbol();
        // Only "EXCHANGE" and "FUTURES", ignoring case, lead to a request; for any other key
        // nothing is emitted.
        String exchangeType = defaultAccountKey;

        if (exchangeType != null && exchangeType.equalsIgnoreCase("EXCHANGE")) {
            String url = OrdersRepository.normalizeSymbol(repository, String.format("https://api.bybit.com/v5/market/tickers?category=spot&symbol=%1$s", symbol));
            Observable tickerObs = repository.selectApi().spotTicker(url);
            if (tickerObs != null) {
                tickerObs.subscribe(new SpotTickerSubscriber(this, subscriber, defaultAccountKey));
            } else {
                subscriber.onError(null);
                subscriber.onCompleted();
                OrdersRepository.setExchangeType(repository, null);
            }
        } else if (exchangeType != null && exchangeType.equalsIgnoreCase("FUTURES")) {

            String url = OrdersRepository.normalizeSymbol(repository, String.format("https://api.bybit.com/v5/market/tickers?category=linear&symbol=%1$s", symbol));
            Observable tickerObs = repository.selectApi().linearTicker(url);
            if (tickerObs != null) {
                tickerObs.subscribe(new FuturesTickerSubscriber(this, subscriber, defaultAccountKey));
            } else {
                subscriber.onError(null);
                subscriber.onCompleted();
                OrdersRepository.setExchangeType(repository, null);
            }
        }
    }

    @Override
    public void call(Subscriber subscriber) {
        fetchTicker(subscriber);
    }
}
