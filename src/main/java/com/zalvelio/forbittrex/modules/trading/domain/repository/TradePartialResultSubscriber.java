package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.core.AppSettings;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;
import app.util.TradingConstants.TaskState;

class TradePartialResultSubscriber extends Subscriber {

    final TradeOnSubscribe2 tradeOnSubscribe;
    final Subscriber subscriber;
    final int accountIndex;
    final CompositeSubscription subscription;

    TradePartialResultSubscriber(TradeOnSubscribe2 tradeOnSubscribe, Subscriber subscriber, int accountIndex, CompositeSubscription subscription) {
        this.tradeOnSubscribe = tradeOnSubscribe;
        this.subscriber = subscriber;
        this.accountIndex = accountIndex;
        this.subscription = subscription;
    }

    @Override
    public void onNext(Object partialResultObj) {
        BrokerTradePartialResult partialResult = (BrokerTradePartialResult) partialResultObj;
        if (partialResult == null || partialResult.getGenericError() != null) {
            GenericError emergencyError = partialResult != null ? partialResult.getGenericError() : null;
            this.tradeOnSubscribe.accountResult.setStatus(TaskState.ERROR);
            if (emergencyError != null) {
                this.tradeOnSubscribe.accountResult.setGenericError(emergencyError);
            }
            this.subscriber.onNext(this.tradeOnSubscribe.accountResult);
            this.subscription.unsubscribe();
            this.subscriber.onCompleted();
            return;
        }
        this.tradeOnSubscribe.accountResult.setStatusMessage(partialResult.getPartialTradeId());
        this.tradeOnSubscribe.accountResult.setPrice(partialResult.getPrice());
        this.tradeOnSubscribe.accountResult.setStopPrice(partialResult.getStopPrice());
        this.tradeOnSubscribe.accountResult.setStopSign(partialResult.getStopSign());
        this.tradeOnSubscribe.accountResult.setPegOffsetValue(partialResult.getPegOffsetValue());
        this.tradeOnSubscribe.accountResult.setQuantity(partialResult.getQuantity());
        this.tradeOnSubscribe.accountResult.setOrderFilled(partialResult.isOrderFilled());
        this.tradeOnSubscribe.accountResult.setOrderType(partialResult.getOrderType());
        String tradeId = this.tradeOnSubscribe.category + this.tradeOnSubscribe.symbol;
        AppSettings.getInstance(BrokerTradeRepository.getContext(this.tradeOnSubscribe.repository)).storePartialTrade(tradeId, this.accountIndex, this.tradeOnSubscribe.repository.decimalFormat.format(new BigDecimal(partialResult.getQuantity()).setScale(10, RoundingMode.HALF_DOWN)), this.tradeOnSubscribe.market);
        this.subscriber.onNext(this.tradeOnSubscribe.accountResult);
    }

    @Override
    public void onCompleted() {
        this.tradeOnSubscribe.accountResult.setStatus(TaskState.FINISHED);
        this.subscriber.onNext(this.tradeOnSubscribe.accountResult);
        this.subscriber.onCompleted();
    }

    @Override
    public void onError(Throwable throwableObj) {
        if (this.tradeOnSubscribe.accountResult.getGenericError() == null) {
            GenericError error = new GenericError();
            error.setErrorMessage(BrokerTradeRepository.getContext(this.tradeOnSubscribe.repository).getString(R.string.error_generic_broker_trade) + ": " + throwableObj.getLocalizedMessage());
            this.tradeOnSubscribe.accountResult.setGenericError(error);
        }
        this.tradeOnSubscribe.accountResult.setStatus(TaskState.ERROR);
        CompositeSubscription subscription2 = new CompositeSubscription();
        this.subscriber.onNext(this.tradeOnSubscribe.accountResult);
        subscription2.unsubscribe();
        this.subscriber.onCompleted();
    }
}
