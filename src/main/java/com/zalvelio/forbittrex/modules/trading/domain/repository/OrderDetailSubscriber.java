/*
 * Looks for one order UUID in the open-orders result and emits (OrderDetailResponse, null) with
 * isOpen true when the order is there. An error pair from the open-orders fetch is passed on as
 * (null, error). Only a successful list without the order falls through to the order history,
 * where OrderHistorySubscriber finishes the same downstream.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;

import java.util.ArrayList;
import java.util.Iterator;

import rx.Subscriber;

import app.util.MarketFormatUtils;

class OrderDetailSubscriber extends Subscriber<Pair<ArrayList<OpenOrderResponse>, GenericError>> {
    final OrderDetailFetcher fetcher;
    final Subscriber downstream;
    /**
     * Compared case-insensitively against each order's UUID.
     */
    final String orderUuid;

    OrderDetailSubscriber(OrderDetailFetcher fetcher, Subscriber downstream, String orderUuid) {
        this.fetcher = fetcher;
        this.downstream = downstream;
        this.orderUuid = orderUuid;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // this is something else went wrong!
        downstream.onError(e);
    }

    @Override
    public void onNext(Pair<ArrayList<OpenOrderResponse>, GenericError> response) {
        GenericError envelopeError = null;

        OrderDetailResponse detailResponse = null;
        if (response != null && response.first != null && response.second == null) {
            Iterator<OpenOrderResponse> i = response.first.iterator();
            while (i.hasNext()) {
                OpenOrderResponse openOrderResponse = i.next();
                // The first match wins and ends the loop.
                if (openOrderResponse.getOrderUuid().equalsIgnoreCase(orderUuid)) {
                    detailResponse = new OrderDetailResponse();
                    detailResponse.setOrderUuid(String.valueOf(openOrderResponse.getOrderUuid()));
                    // Trading market and market come from the fetcher's request, not from the
                    // found order.
                    detailResponse.setTradingMarket(fetcher.exchangeType);
                    detailResponse.setMarket(fetcher.symbol);
                    detailResponse.setType(openOrderResponse.getType());
                    detailResponse.setQuantity(MarketFormatUtils.passThrough(openOrderResponse.getQuantity()));
                    detailResponse.setQuantityRemaining(MarketFormatUtils.passThrough(openOrderResponse.getQuantityRemaining()));
                    detailResponse.setPrice(MarketFormatUtils.passThrough(openOrderResponse.getLimit()));
                    detailResponse.setLimit(MarketFormatUtils.passThrough(openOrderResponse.getLimit()));
                    detailResponse.setOpen(true);
                    break;
                }
            }
        } else if (response == null || response.first == null) {
            // this is something else went wrong! A failed request comes as (null, error).
            envelopeError = response != null && response.second != null ? response.second : new GenericError();
        } else {
            // This is a generic error from API!
            envelopeError = response.second;
        }

        // envelopeError is null whenever an order was found, so this pair carries no error.
        if (detailResponse != null) {
            downstream.onNext(new Pair(detailResponse, envelopeError));
            downstream.onCompleted();
        } else if (envelopeError != null) {
            downstream.onNext(new Pair(null, envelopeError));
            downstream.onCompleted();
        } else { //try to find in closed orders
            // Only an error-free list without the order reaches this branch. The history lookup
            // takes over emitting to downstream, so nothing is emitted here.
            fetcher.repository.fetchOrderHistory(fetcher.exchangeType, fetcher.symbol, false)
                    .subscribe(new OrderHistorySubscriber(this));
        }
    }
}
