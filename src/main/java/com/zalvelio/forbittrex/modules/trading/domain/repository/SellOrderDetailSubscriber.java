/*
 * Finishes a sell order started by SellOrderSubscriber. It takes the exchange's order detail and
 * writes the real quantity, price, stop values, peg offset and filled state into that subscriber's
 * partial result. It then emits the result and completes the downstream subscriber. Lookup
 * failures and empty answers are not errors here: the result keeps the values set at placement and
 * its error is cleared.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;

import rx.Subscriber;

class SellOrderDetailSubscriber extends Subscriber {

	final SellOrderSubscriber sellOrderSubscriber;

	SellOrderDetailSubscriber(SellOrderSubscriber sellOrderSubscriber) {
		this.sellOrderSubscriber = sellOrderSubscriber;
	}

	@Override
	public void onCompleted() {
		// No action
	}

	@Override
	public void onError(Throwable e) {
		// Clearing the error keeps a failed lookup from being reported as a failed sell, since the
		// order was already accepted.
		sellOrderSubscriber.partialResult.setPartialTradeId(sellOrderSubscriber.description);
		sellOrderSubscriber.partialResult.setGenericError(null);
		sellOrderSubscriber.subscriber.onNext(sellOrderSubscriber.partialResult);
		sellOrderSubscriber.subscriber.onCompleted();
	}

	@Override
	public void onNext(Object o) {
		Pair<OrderDetailResponse, GenericError> pair = (Pair<OrderDetailResponse, GenericError>)o;
		handleDetail(pair);
	}

	public void handleDetail(Pair<OrderDetailResponse, GenericError> pair) {
		if(pair != null && pair.first != null) {
			OrderDetailResponse realOrder = pair.first;
			sellOrderSubscriber.partialResult.setQuantity(realOrder.getQuantity());
			double price = realOrder.getPrice();
			// The limit stands in for a zero price; for example, price 0 with limit 3.5 gives 3.5.
			if(price == 0) {
				price = realOrder.getLimit();
			}
			sellOrderSubscriber.partialResult.setPrice(price);
			sellOrderSubscriber.partialResult.setStopPrice(realOrder.getStopPrice());
			sellOrderSubscriber.partialResult.setStopSign(realOrder.getStopSign());
			sellOrderSubscriber.partialResult.setPegOffsetValue(realOrder.getPegOffsetValue());
			// Only an order that is neither open nor canceled is marked filled; the flag is never
			// cleared here.
			if(!realOrder.isOpen() && !realOrder.isCanceled()) {
				sellOrderSubscriber.partialResult.setOrderFilled(true);
			}
		}
		// Runs whether or not a detail arrived, so downstream always receives the result on this
		// path.
		sellOrderSubscriber.partialResult.setPartialTradeId(sellOrderSubscriber.description);
		sellOrderSubscriber.partialResult.setGenericError(null);
		sellOrderSubscriber.subscriber.onNext(sellOrderSubscriber.partialResult);
		sellOrderSubscriber.subscriber.onCompleted();
	}

}
