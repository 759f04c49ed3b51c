/*
 * Holds the parameters of one buy order and places it through OrdersRepository each time it is
 * subscribed to. The placement runs on the io scheduler and its answer reaches a
 * BuyOrderSubscriber on the main thread. That subscriber reads these fields again to build error
 * text and to start the order-detail lookup. A fresh BrokerTradePartialResult is seeded with the
 * requested price, quantity and order type, so downstream gets these values even when no detail
 * overwrites them.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class BuyOrderOnSubscribe implements Observable.OnSubscribe<BrokerTradePartialResult> {

	final BrokerTradeRepository repository;
	final String baseSymbol;
	final String quoteSymbol;
	final double price;
	final double quantity;
	final String orderType;
	final boolean flag;
	final String priceType;
	final HashMap params;
	final String extraOne;
	final String extraTwo;
	final String extraThree;
	final String extraFour;
	final int accountIndex;
	/**
	 * A value greater than -1 is appended to placement error messages; -1 or less is left out.
	 */
	final double availableAmount;

	BuyOrderOnSubscribe(BrokerTradeRepository repository,
						String baseSymbol,
						String quoteSymbol,
						double price,
						double quantity,
						String orderType,
						boolean flag,
						String priceType,
						HashMap params,
						String extraOne,
						String extraTwo,
						String extraThree,
						String extraFour,
						int accountIndex,
						double availableAmount) {
		this.repository = repository;
		this.baseSymbol = baseSymbol;
		this.quoteSymbol = quoteSymbol;
		this.price = price;
		this.quantity = quantity;
		this.orderType = orderType;
		this.flag = flag;
		this.priceType = priceType;
		this.params = params;
		this.extraOne = extraOne;
		this.extraTwo = extraTwo;
		this.extraThree = extraThree;
		this.extraFour = extraFour;
		this.accountIndex = accountIndex; 
		this.availableAmount = availableAmount;
	}

	@Override
	public void call(Subscriber subscriber) {
		subscribeTo(subscriber);
	}

	/**
	 * Each subscription builds its own result and description and places a separate order.
	 */
	public void subscribeTo(Subscriber subscriber) {
		// Becomes the partial trade id of the emitted result; for example, base A, quote B, price
		// 0.5 and quantity 2.0 give "BuyOrder: A-B P: 0.5 U: 2.0".
		String description = "BuyOrder: " + baseSymbol + "-" + quoteSymbol + " P: " + price + " U: " + quantity;
		BrokerTradePartialResult partialResult = new BrokerTradePartialResult();
		partialResult.setPrice(price);
		partialResult.setQuantity(quantity);
		partialResult.setOrderType(orderType);
		OrdersRepository.getInstance(BrokerTradeRepository.getContext(repository))
			.placeBuyOrder(baseSymbol, quoteSymbol, quantity,
				price, flag, orderType, priceType, params,
				extraOne, extraTwo, extraThree, extraFour,
				accountIndex)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new BuyOrderSubscriber(this, partialResult, subscriber, description));
	}

}
