package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import app.core.AppSettings;

import rx.Observable;
import rx.Subscriber;

/**
 * Fetches the detail of a specific order by its order UUID.
 *
 * <p>Searches the open orders (via {@link OrdersRepository#fetchOpenOrdersFor})
 * with an {@link OrderDetailSubscriber}. If the order is found there, an
 * {@code OrderDetailResponse} with {@code isOpen=true} is returned. If not,
 * {@link OrderHistorySubscriber} searches the closed order history and returns
 * an {@code OrderDetailResponse} with {@code isOpen=false} if found there.</p>
 */
class OrderDetailFetcher implements Observable.OnSubscribe {

    final OrdersRepository repository;
    final String exchangeType;
    final String symbol;
    final String rawOrderId;

    OrderDetailFetcher(OrdersRepository repository, String exchangeType, String symbol, String rawOrderId) {
        this.repository = repository;
        this.exchangeType = exchangeType;
        this.symbol = symbol;
        this.rawOrderId = rawOrderId;
    }

    @Override
    public void call(Object subscriber) {
        fetchOrderDetail((Subscriber) subscriber);
    }


    public void fetchOrderDetail(final Subscriber s) {
        // The market category comes from the app settings rather than from the caller, and it
        // decides which exchange info entry is used.
        String orderMode = AppSettings.getInstance(OrdersRepository.getContext(this.repository)).getMarketCategory();

        ExchangeInfoItem infoItem = repository.findExchangeInfo(exchangeType, symbol, orderMode);
        if (infoItem == null) {
            s.onNext(new Pair(null, new GenericError()));
            s.onCompleted();
            return;
        }

        infoItem.getSymbolCode();
        OrderDetailSubscriber openOrderDetailSubscriber;

        // Conditional order ids carry a "COND" marker that is removed before matching, e.g.
        // "COND123" becomes "123"; replace removes every occurrence, not only a prefix.
        String orderUuid = rawOrderId.replace("COND", "");
        openOrderDetailSubscriber = new OrderDetailSubscriber(this, s, orderUuid);
        // Open orders are searched first; OrderDetailSubscriber moves on to the closed history
        // when no match is found.
        repository.fetchOpenOrdersFor(exchangeType, this.symbol, false)
                .subscribe(openOrderDetailSubscriber);
    }
}
