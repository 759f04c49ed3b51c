/*
 * Changes an account's leverage by calling OrdersRepository.createOrder with the leverage and the
 * order parameters when subscribed. The work runs on the io scheduler and results are delivered on
 * the main thread. UpdateLeverageSubscriber turns the reply into BrokerTradePartialResult values,
 * labelled with the leverage.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class UpdateLeverageOnSubscribe implements Observable.OnSubscribe {
    final String clientOrderId;
    /**
     * Not used in the call below. UpdateLeverageSubscriber reads it to name the account in error
     * messages.
     */
    final int accountIndex;
    final String leverage;
    final String orderType;
    final String positionSide;
    final String price;
    final String quantity;
    final BrokerTradeRepository repository;
    final String side;
    final String symbol;
    final String timeInForce;

    UpdateLeverageOnSubscribe(BrokerTradeRepository brokerTradeRepository, String leverage, String symbol, String side, String quantity, String price, String orderType, String timeInForce, String positionSide, String clientOrderId, int accountIndex) {
        this.repository = brokerTradeRepository;
        this.leverage = leverage;
        this.symbol = symbol;
        this.side = side;
        this.quantity = quantity;
        this.price = price;
        this.orderType = orderType;
        this.timeInForce = timeInForce;
        this.positionSide = positionSide;
        this.clientOrderId = clientOrderId;
        this.accountIndex = accountIndex;
    }

    public void call(Object obj) {
        updateLeverage((Subscriber) obj);
    }

    public void updateLeverage(Subscriber<? super BrokerTradePartialResult> subscriber) {
        // A leverage of "20" gives the label "Leverage: 20". It identifies this step in the
        // partial result.
        String leverageLabel = "Leverage: " + this.leverage;
        OrdersRepository.getInstance(BrokerTradeRepository.getContext(this.repository)).createOrder(this.leverage, this.symbol, this.side, this.quantity, this.price, this.orderType, this.timeInForce, this.positionSide, this.clientOrderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateLeverageSubscriber(this, subscriber, leverageLabel));
    }
}
