/*
 * Second stage of the order detail lookup. It searches the closed-order history for the UUID held
 * by the OrderDetailSubscriber, then finishes that subscriber's downstream. The exchange type and
 * symbol are read from the fetcher through the detail subscriber. Each history result produces one
 * pair or error followed by completion.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderHistoryResponse;

import java.util.ArrayList;
import java.util.Iterator;

import rx.Subscriber;

import app.util.MarketFormatUtils;

class OrderHistorySubscriber extends Subscriber<Pair<ArrayList<OrderHistoryResponse>, GenericError>> {
    /**
     * Supplies the order UUID, the request's exchange type and symbol, and the downstream to
     * finish.
     */
    final OrderDetailSubscriber detailSubscriber;

    OrderHistorySubscriber(OrderDetailSubscriber detailSubscriber) {
        this.detailSubscriber = detailSubscriber;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // this is something else went wrong!
        detailSubscriber.downstream.onError(e);
    }

    @Override
    public void onNext(Pair<ArrayList<OrderHistoryResponse>, GenericError> response) {
        OrderDetailResponse detailResponse = null;
        // A successful list always produces a pair, even when no order matches.
        if (response != null && response.first != null && response.second == null) {
            Iterator<OrderHistoryResponse> i = response.first.iterator();
            while (i.hasNext()) {
                OrderHistoryResponse orderHistoryResponse = i.next();
                if (orderHistoryResponse.getOrderUuid().equalsIgnoreCase(detailSubscriber.orderUuid)) {
                    detailResponse = new OrderDetailResponse();
                    detailResponse.setOrderUuid(String.valueOf(orderHistoryResponse.getOrderUuid()));
                    detailResponse.setTradingMarket(detailSubscriber.fetcher.exchangeType);
                    detailResponse.setMarket(detailSubscriber.fetcher.symbol);
                    detailResponse.setType(orderHistoryResponse.getType());
                    detailResponse.setQuantity(MarketFormatUtils.passThrough(orderHistoryResponse.getQuantity()));
                    detailResponse.setQuantityRemaining(MarketFormatUtils.passThrough(orderHistoryResponse.getQuantityRemaining()));
                    detailResponse.setPrice(MarketFormatUtils.passThrough(orderHistoryResponse.getLimit()));
                    detailResponse.setLimit(MarketFormatUtils.passThrough(orderHistoryResponse.getLimit()));
                    // isOpen false marks that the order was found in the history, not in the open
                    // list.
                    detailResponse.setOpen(false);
                    break;
                }
            }
            // When nothing matches, detailResponse stays null, so the caller receives (null,
            // null): not found, with no error.
            detailSubscriber.downstream.onNext(new Pair(detailResponse, null));
            detailSubscriber.downstream.onCompleted();
        } else if (response == null || response.first == null) {
            // this is something else went wrong!
            new GenericError();
            // A missing history list is reported through onError(null), not as a pair.
            detailSubscriber.downstream.onError(null);
            detailSubscriber.downstream.onCompleted();
        } else {
            // This is a generic error from API!
            detailSubscriber.downstream.onNext(new Pair(null, response.second));
            // An API error from the history fetch is passed on as (null, error), as in the
            // open-orders stage.
            detailSubscriber.downstream.onCompleted();
        }
    }
}
