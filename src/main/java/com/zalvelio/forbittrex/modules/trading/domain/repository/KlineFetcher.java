/*
 * Builds and sends one candlestick request when subscribed. It resolves the caller's symbol to the
 * exchange symbol code and computes a start time from the interval. It then subscribes a
 * chart-history subscriber that takes over delivering the result to the caller. The early failures
 * (unknown symbol, no observable) are reported as a Pair of null and a GenericError followed by
 * completion, not through onError.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import rx.Observable;
import rx.Subscriber;

/**
 * Fetches candlestick data from the Bybit v5 kline endpoint.
 *
 * <p>For EXCHANGE markets, queries the spot kline endpoint (category=spot).
 * For FUTURES markets, queries the linear kline endpoint (category=linear)
 * and hands the result to {@link ChartHistoryFallbackSubscriber}.</p>
 */
class KlineFetcher implements Observable.OnSubscribe {

    final OrdersRepository repository;
    final String exchangeType;
    final String symbol;
    /**
     * Compared case-insensitively against EXCHANGE and FUTURES to choose the spot or linear
     * category.
     */
    final String marketType;
    /**
     * Interval code such as "1", "60", "D" or "W". It is sent unchanged and also selects the start
     * offset.
     */
    final String interval;

    KlineFetcher(OrdersRepository repository, String exchangeType, String symbol, String marketType, String interval) {
        this.repository = repository;
        this.exchangeType = exchangeType;
        this.symbol = symbol;
        this.marketType = marketType;
        this.interval = interval;
    }

    @Override
    public void call(Object subscriber) {
        // Each subscription performs a separate fetch.
        fetchKlines((Subscriber) subscriber);
    }


    public void fetchKlines(final Subscriber s) {
        final ExchangeInfoItem infoItem = repository.findExchangeInfo(
                exchangeType, symbol, marketType, false, false);
        // An unknown symbol ends the stream with (null, GenericError) before any request is built.
        if (infoItem == null) {
            s.onNext(new Pair(null, new GenericError()));
            s.onCompleted();
            return;
        }

        // Shadows the symbol field, so from here on the request uses the exchange's symbol code,
        // not the caller's value.
        final String symbol = infoItem.getSymbolCode();
        String url;
        // Stays empty unless the interval matches one of the listed codes.
        String start = "";

        if (marketType != null && marketType.equalsIgnoreCase("EXCHANGE")) {
            // An interval other than those listed leaves start empty and the request goes out with
            // an empty startTime.
            if ("1".equals(interval))
                start = String.valueOf(System.currentTimeMillis() - 12 * 1000 * 1000L);
            else if ("5".equals(interval))
                start = String.valueOf(System.currentTimeMillis() - 60 * 1000 * 1000L);
            else if ("15".equals(interval))
                start = String.valueOf(System.currentTimeMillis() - 180 * 1000 * 1000L);
            else if ("30".equals(interval))
                start = String.valueOf(System.currentTimeMillis() - 360 * 1000 * 1000L);
            else if ("60".equals(interval))
                start = String.valueOf(System.currentTimeMillis() - 720 * 1000 * 1000L);
            else if ("120".equals(interval))
                start = String.valueOf(System.currentTimeMillis() - 1440 * 1000 * 1000L);
            else if ("240".equals(interval))
                start = String.valueOf(System.currentTimeMillis() - 2880 * 1000 * 1000L);
            else if ("D".equals(interval))
                start = String.valueOf(System.currentTimeMillis() - 17280 * 1000 * 1000L);
            else if ("W".equals(interval))
                start = String.valueOf(System.currentTimeMillis() - 120960 * 1000 * 1000L);

            // Each listed offset reaches 200 candles back. "60" subtracts 720,000,000 ms, which is
            // 200 hours. "D" subtracts 17,280,000,000 ms, which is 200 days. "W" subtracts
            // 120,960,000,000 ms, which is 200 weeks.
            url = OrdersRepository.normalizeSymbol(repository, String.format("https://api.bybit.com/v5/market/kline?category=spot&symbol=%1$s&interval=%2$s&startTime=%3$s", symbol, this.interval, start));
            // On success the result is handed to ChartHistorySubscriber, which delivers to s;
            // nothing in this method emits on that path.
            Observable logs = repository.selectApi().get(url);
            if (logs != null) {
                logs.subscribe(new ChartHistorySubscriber(this, s, symbol));
            } else {
                // A missing observable is reported the same way as an unknown symbol.
                s.onNext(new Pair(null, new GenericError()));
                s.onCompleted();
            }
        } else if (marketType != null && marketType.equalsIgnoreCase("FUTURES")) {
            // These offsets match the spot branch, e.g. "1"
            // gives 12 * 1000 * 1000 = 12,000,000 ms (about 3.3 hours) back.
            if ("1".equals(interval)) start =
                    String.valueOf(System.currentTimeMillis() - 12 * 1000 * 1000);
            else if ("5".equals(interval)) start =
                    String.valueOf(System.currentTimeMillis() - 60 * 1000 * 1000);
            else if ("15".equals(interval)) start =
                    String.valueOf(System.currentTimeMillis() - 180 * 1000 * 1000);
            else if ("30".equals(interval)) start =
                    String.valueOf(System.currentTimeMillis() - 360 * 1000 * 1000);
            else if ("60".equals(interval)) start =
                    String.valueOf(System.currentTimeMillis() - 720 * 1000 * 1000);
            else if ("120".equals(interval)) start =
                    String.valueOf(System.currentTimeMillis() - 1440 * 1000 * 1000);
            else if ("240".equals(interval)) start =
                    String.valueOf(System.currentTimeMillis() - 2880 * 1000 * 1000L);
            else if ("D".equals(interval)) start =
                    String.valueOf(System.currentTimeMillis() - 17280 * 1000 * 1000L);
            else if ("W".equals(interval)) start =
                    String.valueOf(System.currentTimeMillis() - 120960 * 1000 * 1000L);

            // In this branch the offsets up to "120" are computed in int arithmetic. The largest
            // of them, 1440 * 1000 * 1000 = 1,440,000,000, still fits below Integer.MAX_VALUE.
            // "240" and longer would not fit, hence the long suffix there.
            url = OrdersRepository.normalizeSymbol(repository, String.format("https://api.bybit.com/v5/market/kline?category=linear&symbol=%1$s&interval=%2$s&startTime=%3$s", symbol, this.interval, start));
            Observable logs = repository.selectApi().get(url);
            if (logs != null) {
                // Futures results go to ChartHistoryFallbackSubscriber instead, with the same
                // caller and symbol code.
                logs.subscribe(new ChartHistoryFallbackSubscriber(this, s, symbol));
            } else {
                // A missing observable gives the same (null, GenericError) pair as in the spot
                // branch.
                s.onNext(new Pair(null, new GenericError()));
                s.onCompleted();
            }
        }
    }
}
