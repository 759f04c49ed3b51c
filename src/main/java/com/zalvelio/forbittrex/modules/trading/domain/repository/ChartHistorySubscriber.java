/*
 * Maps a kline history response to chart candles tagged with the symbol passed in, and hands them
 * downstream as a pair of the list and a null error. Rows with fewer than seven strings are
 * dropped; the rest become ChartHistoryTickerItem objects. Each candle carries the result of the
 * repository's isValidInterval check on the owner KlineFetcher's interval, and the list is
 * reversed before it is emitted. A null response calls onError downstream. An upstream failure
 * sends a null list with a new GenericError and then completes.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBHistoryTicksResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import rx.Subscriber;

import app.util.MarketFormatUtils;

class ChartHistorySubscriber extends Subscriber<BYBHistoryTicksResponse> {

    final KlineFetcher owner;
    final Subscriber<? super Pair<ArrayList<ChartHistoryTickerItem>, GenericError>> subscriber;
    final String symbol;

    ChartHistorySubscriber(KlineFetcher klineFetcher,
                           Subscriber<? super Pair<ArrayList<ChartHistoryTickerItem>, GenericError>> subscriber,
                           String symbol) {
        this.owner = klineFetcher;
        this.subscriber = subscriber;
        this.symbol = symbol;
    }

    /**
     * Maps BYB kline rows to chart items and emits them in reversed order.
     *
     * @param historyTicksResponse raw historical ticks response
     */
    public void handleHistoryTicks(BYBHistoryTicksResponse historyTicksResponse) {
        if (historyTicksResponse != null) {
            ArrayList<ChartHistoryTickerItem> history = new ArrayList<>();
            // Computed once, since every row in the response shares the owner's interval.
            boolean isMinutesChart = this.owner.repository.isValidInterval(this.owner.interval);
            for (ArrayList<String> kline : historyTicksResponse.getHistoryTicks()) {
                // Skip malformed rows where required indices are missing.
                if (kline.size() >= 7) {
                    ChartHistoryTickerItem candle = new ChartHistoryTickerItem();
                    // The time column is parsed with Long.valueOf as milliseconds since the epoch
                    // and throws NumberFormatException if it is not numeric, so one bad time
                    // aborts the whole response.
                    candle.setTime(new Date(Long.valueOf(kline.get(0)).longValue()));
                    // Indices 1 to 6 map to open, high, low, close, volume and bv; extra columns
                    // are not read.
                    candle.setOpen(MarketFormatUtils.parseDoubleOrZero(kline.get(1)));
                    candle.setHigh(MarketFormatUtils.parseDoubleOrZero(kline.get(2)));
                    candle.setLow(MarketFormatUtils.parseDoubleOrZero(kline.get(3)));
                    candle.setClose(MarketFormatUtils.parseDoubleOrZero(kline.get(4)));
                    candle.setVolume(MarketFormatUtils.parseDoubleOrZero(kline.get(5)));
                    candle.setBv(MarketFormatUtils.parseDoubleOrZero(kline.get(6)));
                    candle.setMinutesChart(isMinutesChart);
                    candle.setSymbol(this.symbol);
                    history.add(candle);
                }
            }
            // Flips the row order before emitting, so rows received as [t3, t2, t1] are emitted as
            // [t1, t2, t3].
            Collections.reverse(history);
            // Success is signalled by a null error slot, even when the list is empty.
            this.subscriber.onNext(new Pair<>(history, null));
            this.subscriber.onCompleted();
            return;
        }
        // The null-response case ends the downstream with onError and a null throwable, not with
        // the error pair used for upstream failures.
        this.subscriber.onError(null);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        // Turns an upstream failure into a normal emission plus completion, so the downstream
        // stream itself never fails here.
        this.subscriber.onNext(new Pair<>(null, new GenericError()));
        this.subscriber.onCompleted();
    }

    @Override
    public void onNext(BYBHistoryTicksResponse bYBHistoryTicksResponse) {
        handleHistoryTicks(bYBHistoryTicksResponse);
    }
}
