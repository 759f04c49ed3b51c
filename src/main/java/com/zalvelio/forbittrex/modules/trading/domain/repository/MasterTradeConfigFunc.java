package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeMasterConfig;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import app.util.TradingConstants.TaskState;

/**
 * Checks the master config returned for the master order; an error ends the trade before any
 * sub-account work starts.
 */
class MasterTradeConfigFunc implements Func1 {
    final MasterTradeOnSubscribe parent;
    final BrokerTradeResult tradeResult;
    final Subscriber subscriber;
    final CompositeSubscription subscription;

    MasterTradeConfigFunc(MasterTradeOnSubscribe masterTradeOnSubscribe, BrokerTradeResult brokerTradeResult, Subscriber subscriber, CompositeSubscription compositeSubscription) {
        this.parent = masterTradeOnSubscribe;
        this.tradeResult = brokerTradeResult;
        this.subscriber = subscriber;
        this.subscription = compositeSubscription;
    }

    public Observable applyMasterConfig(BrokerTradeMasterConfig config) {
        if (config != null) {
            // The config is stored even when it carries an error, so the caller can inspect it.
            this.tradeResult.setBrokerTradeMasterConfig(config);
            if (config.hasErrorMessage()) {
                this.tradeResult.setStatus(TaskState.ERROR);
                GenericError error = new GenericError();
                error.setErrorMessage(config.getErrorMessage());
                this.tradeResult.setGenericError(error);
                this.subscriber.onNext(this.tradeResult);
                this.subscription.unsubscribe();
                return null;
            }
            return this.parent.repository.prepareSubAccounts(config);
        }
        // A null config cancels the trade silently, with no status emitted.
        this.subscription.unsubscribe();
        return null;
    }

    public Object call(Object obj) {
        return applyMasterConfig((BrokerTradeMasterConfig) obj);
    }
}
