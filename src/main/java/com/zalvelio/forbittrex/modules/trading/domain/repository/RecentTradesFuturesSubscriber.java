/*
 * Maps a linear-category recent-trades response into LastTradeItem objects and emits them
 * downstream as a (trades, error) pair, followed by onCompleted. RecentTradesLoader subscribes it
 * to the futures request. On an SSL handshake failure it switches the user preference to the
 * alternative connection, calls OrdersRepository.invokeR2 and reruns the loader with the same
 * downstream subscriber.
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

class RecentTradesFuturesSubscriber extends Subscriber<Object> {

    final RecentTradesLoader loader;

    final Subscriber subscriber;

    RecentTradesFuturesSubscriber(RecentTradesLoader loader, Subscriber subscriber) {
        this.loader = loader;
        this.subscriber = subscriber;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The retry happens only while hasAlternativeConnection reports false. Every other error
        // reaches the downstream as a null list with an empty GenericError, not through onError.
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
        mapFuturesTrades((BYBLastTradesResponse) o);
    }

    /**
     * A null or unsuccessful response yields an empty list plus a GenericError, whereas onError
     * yields a null list.
     */
    public void mapFuturesTrades(BYBLastTradesResponse response) {

        GenericError genericError = null;
        ArrayList<LastTradeItem> trades = new ArrayList<>();

        if (response != null && response.isSuccess()) {
            for (BYBLastTradesResponse.LastTradesResponseObject trade : response.resultInfo.getTrades()) {

                LastTradeItem tradeItem = new LastTradeItem();
                // Price and size arrive as strings; for example, price "27150.5" and size "0.002"
                // become 27150.5 and 0.002.
                tradeItem.setPrice(MarketFormatUtils.parseDoubleOrZero(trade.getPrice()));
                tradeItem.setQuantity(MarketFormatUtils.parseDoubleOrZero(trade.getSize()));
                tradeItem.setBuy(trade.isBuy());
                tradeItem.setBuySellAvailable(true);

                // If the time fails to convert, the item's time is left unset, but the trade is
                // still added to the list.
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
