/*
 * Fetches the latest trades for one pair from the Bybit public market endpoint, choosing the spot
 * or linear category from the market type. Each subscription resolves the pair's symbol through
 * findExchangeInfo and builds the request URL with limit 50. It then subscribes a
 * RecentTradesSpotSubscriber or a RecentTradesFuturesSubscriber, which map the response and may
 * call loadRecentTrades again with the same subscriber after switching to the alternative
 * connection.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBLastTradesResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LastTradeItem;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

class RecentTradesLoader implements Observable.OnSubscribe<Pair<ArrayList<LastTradeItem>, GenericError>> {

    final OrdersRepository repository;

    final String baseCurrency;

    final String quoteCurrency;

    final String marketType;

    RecentTradesLoader(OrdersRepository repository, String baseCurrency, String quoteCurrency, String marketType) {
        this.repository = repository;
        this.baseCurrency = baseCurrency;
        this.quoteCurrency = quoteCurrency;
        this.marketType = marketType;
    }

    /**
     * This method is public so the trade subscribers can rerun it. It reads only final fields, so
     * a rerun rebuilds the same URL from the same pair and market type.
     */
    public void loadRecentTrades(Subscriber<? super Pair<ArrayList<LastTradeItem>, GenericError>> subscriber) {

        ExchangeInfoItem infoItem = repository.findExchangeInfo(baseCurrency, quoteCurrency, marketType);
        // A pair with no exchange info emits a null list with an empty GenericError.
        if (infoItem == null) {
            subscriber.onNext(new Pair<>(null, new GenericError()));
            subscriber.onCompleted();
            return;
        }

        // Load information
        String symbol = infoItem.getSymbol();
        String exchangeType = marketType;

        // The market type is compared ignoring case: "EXCHANGE" selects spot and "FUTURES" selects
        // linear. Any other value, including null, returns without emitting anything.
        if (exchangeType != null && exchangeType.equalsIgnoreCase("EXCHANGE")) {

            // The symbol from the exchange info replaces %1$s, so BTCUSDT gives
            // "...&symbol=BTCUSDT&limit=50", and the URL passes through normalizeSymbol before the
            // request is made.
            String url = OrdersRepository.normalizeSymbol(repository, OrdersRepository.normalizeSymbol(repository, String.format("https://api.bybit.com/v5/market/recent-trade?category=spot&symbol=%1$s&limit=50", symbol)));
            Observable<BYBLastTradesResponse> tickerObs = repository.selectApi().spotRecentTrades(url);
            if (tickerObs != null) {
                tickerObs.subscribe(new RecentTradesSpotSubscriber(this, subscriber));
            } else {
                subscriber.onError(null);
                subscriber.onCompleted();
            }
        } else if (exchangeType != null && exchangeType.equalsIgnoreCase("FUTURES")) {

            String url = OrdersRepository.normalizeSymbol(repository, String.format("https://api.bybit.com/v5/market/recent-trade?&category=linear&symbol=%1$s&limit=50", symbol));
            Observable<BYBLastTradesResponse> tickerObs = repository.selectApi().linearRecentTrades(url);
            if (tickerObs != null) {
                tickerObs.subscribe(new RecentTradesFuturesSubscriber(this, subscriber));
            } else {
                subscriber.onError(null);
                subscriber.onCompleted();
            }
        }
    }

    @Override
    public void call(Subscriber<? super Pair<ArrayList<LastTradeItem>, GenericError>> subscriber) {
        loadRecentTrades(subscriber);
    }
}
