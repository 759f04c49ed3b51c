/*
 * Receives the order-detail lookup that BuyOrderSubscriber starts after a buy order is accepted.
 * It copies the exchange's real quantity, price, stop values, peg offset and filled state into
 * that subscriber's shared partial result, then emits the result and completes the downstream
 * subscriber. A failed lookup or an empty pair is not reported as an error: the result goes out
 * with the values set at placement time and no error.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;

import rx.Subscriber;

class BuyOrderDetailSubscriber extends Subscriber {

	final BuyOrderSubscriber buyOrderSubscriber;

	BuyOrderDetailSubscriber(BuyOrderSubscriber buyOrderSubscriber) {
		this.buyOrderSubscriber = buyOrderSubscriber;
	}

	@Override
	public void onCompleted() {
		// No action
	}

	@Override
	public void onError(Throwable e) {
		// The order was already accepted, so a failed lookup still emits the placement-time values
		// with the error cleared.
		buyOrderSubscriber.partialResult.setPartialTradeId(buyOrderSubscriber.description);
		buyOrderSubscriber.partialResult.setGenericError(null);
		buyOrderSubscriber.subscriber.onNext(buyOrderSubscriber.partialResult);
		buyOrderSubscriber.subscriber.onCompleted();
	}

	@Override
	public void onNext(Object o) {
		Pair<OrderDetailResponse, GenericError> pair = (Pair<OrderDetailResponse, GenericError>)o;
		handleDetail(pair);
	}

	public void handleDetail(Pair<OrderDetailResponse, GenericError> pair) {
		if(pair != null && pair.first != null) {
			OrderDetailResponse realOrder = pair.first;
			buyOrderSubscriber.partialResult.setQuantity(realOrder.getQuantity());
			double price = realOrder.getPrice();
			// A zero price falls back to the limit; for example, price 0 with limit 1.25 reports
			// 1.25.
			if(price == 0) {
				price = realOrder.getLimit();
			}
			buyOrderSubscriber.partialResult.setPrice(price);
			buyOrderSubscriber.partialResult.setStopPrice(realOrder.getStopPrice());
			buyOrderSubscriber.partialResult.setStopSign(realOrder.getStopSign());
			buyOrderSubscriber.partialResult.setPegOffsetValue(realOrder.getPegOffsetValue());
			// Only an order that is neither open nor canceled is marked filled; otherwise the flag
			// is left as it was.
			if(!realOrder.isOpen() && !realOrder.isCanceled()) {
				buyOrderSubscriber.partialResult.setOrderFilled(true);
			}

		}
		buyOrderSubscriber.partialResult.setPartialTradeId(buyOrderSubscriber.description);
		buyOrderSubscriber.partialResult.setGenericError(null);
		buyOrderSubscriber.subscriber.onNext(buyOrderSubscriber.partialResult);
		buyOrderSubscriber.subscriber.onCompleted();
	}

}
