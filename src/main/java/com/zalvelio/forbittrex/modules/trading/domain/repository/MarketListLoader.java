/*
 * Starts a market-summary load for one market type and passes the result to a
 * MarketListFilterSubscriber, which applies this loader's filter and query. Each subscription
 * triggers a new loadMarketSummaries call, and the filter subscriber reads this loader's final
 * fields.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

class MarketListLoader implements Observable.OnSubscribe<Pair<ArrayList<MarketSummaryItem>, GenericError>> {

    final String filter;

    final String query;

    final String marketType;

    final OrdersRepository repository;

    MarketListLoader(OrdersRepository repository, String marketType, String filter, String query) {
        this.repository = repository;
        this.marketType = marketType;
        this.filter = filter;
        this.query = query;
    }

    public void loadMarketList(Subscriber<? super Pair<ArrayList<MarketSummaryItem>, GenericError>> subscriber) {

        // Load the market summaries
        repository.loadMarketSummaries(marketType, true).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new MarketListFilterSubscriber(this, subscriber));
    }


    @Override
    public void call(Subscriber<? super Pair<ArrayList<MarketSummaryItem>, GenericError>> subscriber) {
        loadMarketList(subscriber);
    }
}
