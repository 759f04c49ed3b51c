/*
 * Maps the master configuration into the sub-account preparation request, as the first concatMap
 * step of the chain built by PrepareTradeOnSubscribe. It stores the config on the shared trade
 * result so later steps, such as SubAccountAmountFunc, can read it. On a config carrying an error
 * it emits the trade result in ERROR state and cancels the shared CompositeSubscription; on null
 * it only cancels. In both of those cases it returns null instead of an Observable.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeMasterConfig;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import app.util.TradingConstants;

class MasterConfigFunc implements Func1<BrokerTradeMasterConfig, Observable> {

    private final PrepareTradeOnSubscribe owner;
    private final BrokerTradeResult tradeResult;
    private final Subscriber subscriber;
    private final CompositeSubscription compositeSubscription;

    MasterConfigFunc(PrepareTradeOnSubscribe prepareTradeOnSubscribe, BrokerTradeResult tradeResult, Subscriber subscriber, CompositeSubscription compositeSubscription) {
        this.owner = prepareTradeOnSubscribe;
        this.tradeResult = tradeResult;
        this.subscriber = subscriber;
        this.compositeSubscription = compositeSubscription;
    }

    @Override
    public Observable call(BrokerTradeMasterConfig brokerTradeMasterConfig) {
        if (brokerTradeMasterConfig != null) {
            // Stored even when it carries an error, so the trade result exposes the config either
            // way.
            this.tradeResult.setMasterConfig(brokerTradeMasterConfig);

            if (brokerTradeMasterConfig.hasError()) {
                    /*
                    Finalitzem la traçabilitat de la tasca segellant el seu estat
                    en `error` i liberant recursos...
                     */
                this.tradeResult.setState(TradingConstants.TaskState.ERROR);

                // The config's own error message is wrapped in a GenericError so subscribers get
                // the same error type as for other failures.
                GenericError genericError = new GenericError();
                genericError.setMessage(brokerTradeMasterConfig.getErrorMessage());

                this.tradeResult.setError(genericError);
                this.subscriber.onNext(this.tradeResult);
                // Unsubscribing the shared composite stops the rest of the chain, including the
                // later concatMap step and TradeAccountResultSubscriber.
                compositeSubscription.unsubscribe();

                return null;
            }
            else {

                // owner is read only for its repository; whatever this observable emits goes to
                // SubAccountsToBuyFunc.
                return this.owner.repository.prepareSubAccounts(brokerTradeMasterConfig);
            }
        }
        else {
            compositeSubscription.unsubscribe();
        }

        return null;
    }
}
