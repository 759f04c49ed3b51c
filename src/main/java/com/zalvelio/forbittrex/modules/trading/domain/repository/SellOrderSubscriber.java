/*
 * Handles the exchange's answer to a sell order placed by SellOrderOnSubscribe. An error answer
 * keeps the exchange's message and appends the quantity, the formatted price or market label, and
 * the available amount when one is known. A null pair yields an empty GenericError. Both emit the
 * partial result and complete downstream immediately. An accepted order triggers an order-detail
 * lookup delayed by 250 ms, and SellOrderDetailSubscriber then emits and completes instead of this
 * class.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.SellOrderResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.core.AppSettings;

class SellOrderSubscriber extends Subscriber {

	final SellOrderOnSubscribe onSubscribe;
	final BrokerTradePartialResult partialResult;
	final Subscriber subscriber;
	final String description;

	SellOrderSubscriber(SellOrderOnSubscribe onSubscribe,
						BrokerTradePartialResult partialResult,
						Subscriber subscriber,
						String description) {
		this.onSubscribe = onSubscribe;
		this.partialResult = partialResult;
		this.subscriber = subscriber;
		this.description = description;
	}

	@Override
	public void onCompleted() {
		// No action
	}

	@Override
	public void onError(Throwable e) {
		// Placement failures still deliver one result, marked with an empty GenericError, before
		// completion.
		GenericError genericError = new GenericError();
		partialResult.setPartialTradeId(description);
		partialResult.setGenericError(genericError);
		subscriber.onNext(partialResult);
		subscriber.onCompleted();
	}

	@Override
	public void onNext(Object o) {
		Pair<SellOrderResponse, GenericError> pair = (Pair<SellOrderResponse, GenericError>)o;
		handlePair(pair);
	}

	public void handlePair(Pair<SellOrderResponse, GenericError> pair) {
		GenericError genericError = null;
		if(pair == null) {
			genericError = new GenericError();
		} else if(pair.second != null) {
			// ERROR HANDLING
			genericError = pair.second;
			// The price is scaled to 10 places with HALF_DOWN so the repository's format sees a
			// fixed number of digits and not the binary expansion of the double.
			String sPrice = onSubscribe.repository.decimalFormat.format(new BigDecimal(onSubscribe.price).setScale(10, RoundingMode.HALF_DOWN));
			String sOrderType = onSubscribe.orderType;
			// A market order has no meaningful price, so the localized market label replaces it.
			if(sOrderType.equalsIgnoreCase("Market")) {
				sPrice = BrokerTradeRepository.getContext(onSubscribe.repository).getString(R.string.market);
			}
			// For example, message "X" with quantity 4.0 starts as "X (Q: 4.0 - P: <formatted
			// price>"; the bracket is closed after the optional available amount.
			String errMessage = genericError.getErrorMessage() + " (Q: " + onSubscribe.quantity + " - P: " + sPrice;
			if(onSubscribe.availableAmount > -1) {
				String sAvailable = onSubscribe.repository.decimalFormat.format(new BigDecimal(onSubscribe.availableAmount).setScale(10, RoundingMode.HALF_DOWN));
				errMessage += " - Av: " + sAvailable;
			}
			errMessage += ")";
			genericError.setErrorMessage(errMessage);
		} else if(pair.first != null) {
			// SUCCESS HANDLING
			SellOrderResponse buyResponse = pair.first;
			// CHECK THE REAL STATUS OF THE ORDER
			String orderUuid = buyResponse.getUuid();
			// This setting goes to the lookup together with the order uuid; false here stands
			// where the buy subscriber passes true.
			String orderId = AppSettings.getInstance(BrokerTradeRepository.getContext(onSubscribe.repository)).getOrderDetailParam();
			OrdersRepository.getInstance(BrokerTradeRepository.getContext(onSubscribe.repository))
					.getOrderDetail(onSubscribe.baseSymbol, onSubscribe.quoteSymbol,
							orderUuid, false, orderId,
							onSubscribe.extraOne, onSubscribe.extraTwo, onSubscribe.extraThree, onSubscribe.extraFour)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.delaySubscription(250, TimeUnit.MILLISECONDS)
					.subscribe(new SellOrderDetailSubscriber(this));
			// Emission and completion now belong to SellOrderDetailSubscriber, so this path must
			// not emit too.
			return;
		}
		// END RESULT ONLY IF NO ORDER DETAIL IS TAKEN
		partialResult.setPartialTradeId(description);
		// A null error here means the pair had neither a response nor an error, and the
		// placement-time values go out as a result without error.
		partialResult.setGenericError(genericError);
		subscriber.onNext(partialResult);
		subscriber.onCompleted();
	}

}
