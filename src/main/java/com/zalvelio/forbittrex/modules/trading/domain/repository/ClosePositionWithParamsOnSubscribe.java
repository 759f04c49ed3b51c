package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Deferred close of one position with the given leverage, margin and position settings for one
 * account.
 */
class ClosePositionWithParamsOnSubscribe implements Observable.OnSubscribe {
    final int accountIndex;
    final String leverage;
    final String marginType;
    final String orderSide;
    final String positionMode;
    final BrokerTradeRepository repository;
    final ClosePositionRequest request;

    ClosePositionWithParamsOnSubscribe(BrokerTradeRepository brokerTradeRepository, ClosePositionRequest closePositionRequest, String leverage, String marginType, String positionMode, String orderSide, int accountIndex) {
        this.repository = brokerTradeRepository;
        this.request = closePositionRequest;
        this.leverage = leverage;
        this.marginType = marginType;
        this.positionMode = positionMode;
        this.orderSide = orderSide;
        this.accountIndex = accountIndex;
    }

    public void call(Object obj) {
        closePosition((Subscriber) obj);
    }

    public void closePosition(Subscriber<? super BrokerTradePartialResult> subscriber) {
        // The label is the localized close text; later stages replace it with an outcome message.
        String closeLabel = BrokerTradeRepository.getContext(this.repository).getString(R.string.close_position);
        // Runs on io with results on the main thread; the subscriber may send a delayed follow-up
        // request to verify the close.
        OrdersRepository.getInstance(BrokerTradeRepository.getContext(this.repository)).closePositionWithParams(this.request, this.leverage, this.marginType, this.positionMode, this.orderSide, this.accountIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ClosePositionWithParamsSubscriber(this, closeLabel, subscriber));
    }
}
