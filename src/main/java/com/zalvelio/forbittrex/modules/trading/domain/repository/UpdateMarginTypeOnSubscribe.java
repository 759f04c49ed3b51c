/*
 * Changes an account's margin type through OrdersRepository.applyMarginType when subscribed. The
 * work runs on the io scheduler and results are delivered on the main thread.
 * UpdateMarginTypeSubscriber converts the reply into labelled BrokerTradePartialResult values.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class UpdateMarginTypeOnSubscribe implements Observable.OnSubscribe {
    /**
     * Not used in the call below. UpdateMarginTypeSubscriber uses it to name the account in error
     * messages.
     */
    final int accountIndex;
    final String clientId;
    final String leverage;
    final String marginType;
    final String orderSide;
    final String positionMode;
    final BrokerTradeRepository repository;
    final String symbol;

    UpdateMarginTypeOnSubscribe(BrokerTradeRepository brokerTradeRepository, String marginType, String symbol, String leverage, String positionMode, String orderSide, String clientId, int accountIndex) {
        this.repository = brokerTradeRepository;
        this.marginType = marginType;
        this.symbol = symbol;
        this.leverage = leverage;
        this.positionMode = positionMode;
        this.orderSide = orderSide;
        this.clientId = clientId;
        this.accountIndex = accountIndex;
    }

    public void call(Object obj) {
        updateMarginType((Subscriber) obj);
    }

    public void updateMarginType(Subscriber<? super BrokerTradePartialResult> subscriber) {
        // A margin type of "ISOLATED" gives the label "MarginType: ISOLATED", which is used as the
        // partial trade id.
        String marginTypeLabel = "MarginType: " + this.marginType;
        OrdersRepository.getInstance(BrokerTradeRepository.getContext(this.repository)).applyMarginType(this.marginType, this.symbol, this.leverage, this.positionMode, this.orderSide, this.clientId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateMarginTypeSubscriber(this, subscriber, marginTypeLabel));
    }
}
