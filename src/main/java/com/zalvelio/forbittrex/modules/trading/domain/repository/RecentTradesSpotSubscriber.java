/*
 * Maps a spot-category recent-trades response into LastTradeItem objects and hands them downstream
 * as a (trades, error) pair, then completes. RecentTradesLoader attaches it to the spot request.
 * If the TLS handshake fails, it turns on the alternative connection preference, calls
 * OrdersRepository.invokeR2 and starts the loader again with the same downstream subscriber.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import app.core.UserPrefs;
import app.util.MarketFormatUtils;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBLastTradesResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LastTradeItem;

import java.util.ArrayList;

import javax.net.ssl.SSLHandshakeException;

import rx.Subscriber;

class RecentTradesSpotSubscriber extends Subscriber<Object> {

    final RecentTradesLoader loader;

    final Subscriber subscriber;

    RecentTradesSpotSubscriber(RecentTradesLoader loader, Subscriber subscriber) {
        this.loader = loader;
        this.subscriber = subscriber;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The retry is gated on hasAlternativeConnection returning false. Every other failure is
        // reported downstream as a null list with an empty GenericError, followed by onCompleted.
        if (e instanceof SSLHandshakeException && !UserPrefs.getInstanceWithContext(OrdersRepository.getContext(loader.repository)).hasAlternativeConnection()) {
            // Set the alternative connection
            UserPrefs.getInstanceWithContext(OrdersRepository.getContext(loader.repository)).setAlternativeConnection();
            OrdersRepository.invokeR2(loader.repository);
            loader.loadRecentTrades(subscriber);
        } else {
            subscriber.onNext(new Pair<>(null, new GenericError()));
            subscriber.onCompleted();
        }
    }

    @Override
    public void onNext(Object o) {
        mapSpotTrades((BYBLastTradesResponse) o);
    }

    /**
     * When the response is missing or not successful, the downstream still gets a non-null, empty
     * list together with a GenericError.
     */
    public void mapSpotTrades(BYBLastTradesResponse response) {

        GenericError genericError = null;
        ArrayList<LastTradeItem> trades = new ArrayList<>();

        if (response != null && response.isSuccess()) {
            for (BYBLastTradesResponse.LastTradesResponseObject trade : response.resultInfo.getTrades()) {

                LastTradeItem tradeItem = new LastTradeItem();
                // Both fields are parsed from strings; for example, a trade with price "0.5412"
                // and size "120" maps to 0.5412 and 120.0.
                tradeItem.setPrice(MarketFormatUtils.parseDoubleOrZero(trade.getPrice()));
                tradeItem.setQuantity(MarketFormatUtils.parseDoubleOrZero(trade.getSize()));
                tradeItem.setBuy(trade.isBuy());
                tradeItem.setBuySellAvailable(true);

                // A time value that cannot be converted leaves the time unset but still keeps the
                // trade.
                try {
                    tradeItem.setTime(MarketFormatUtils.parseLongOrZero(trade.getTime()));
                } catch (Exception ignored) {
                }
                trades.add(tradeItem);
            }
        } else {
            genericError = new GenericError();
        }

        subscriber.onNext(new Pair<>(trades, genericError));
        subscriber.onCompleted();
    }
}
