/*
 * Consumes the master account's order partial results in AccountTradeOnSubscribe, copying each
 * successful snapshot's order fields into the owner's account result and re-emitting it to the
 * outer subscriber. On completion it sets FINISHED, or ERROR if an error was recorded earlier. On
 * a failed partial result or a stream error it sets ERROR, emits, unsubscribes the
 * CompositeSubscription passed in and completes the outer subscriber. Its onError always replaces
 * any earlier error, where PartialResultFinalSubscriber keeps the first one.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import app.util.TradingConstants;

class PartialResultSubscriber extends Subscriber<BrokerTradePartialResult> {

    private final AccountTradeOnSubscribe owner;
    private final Subscriber subscriber;
    private final CompositeSubscription compositeSubscription;

    PartialResultSubscriber(AccountTradeOnSubscribe accountTradeOnSubscribe, Subscriber subscriber, CompositeSubscription compositeSubscription) {
        this.owner = accountTradeOnSubscribe;
        this.subscriber = subscriber;
        this.compositeSubscription = compositeSubscription;
    }

    @Override
    public void onCompleted() {
        // hasError lets an error stored earlier keep the final state at ERROR instead of FINISHED.
        if (this.owner.accountResult.hasError()) {
            this.owner.accountResult.setState(TradingConstants.TaskState.ERROR);
        }
        else {
            this.owner.accountResult.setState(TradingConstants.TaskState.FINISHED);
        }

        this.subscriber.onNext(this.owner.accountResult);
        this.subscriber.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        // Any earlier error on the account result is overwritten by this one, built from the
        // localized generic prefix and the exception's localized message.
        GenericError genericError = new GenericError();
        String detailedMessage = e.getLocalizedMessage();
        genericError.setMessage(BrokerTradeRepository.getContext(owner.repository).getString(R.string.error_generic_broker_trade) + ": " + detailedMessage);

        this.owner.accountResult.setError(genericError);

            /*
            Finalitzem la traçabilitat de la tasca segellant el seu estat
            en `error` i liberant recursos...
             */
        this.owner.accountResult.setState(TradingConstants.TaskState.ERROR);
        // Emitted before unsubscribing so the outer subscriber receives the ERROR snapshot.
        this.subscriber.onNext(this.owner.accountResult);

        compositeSubscription.unsubscribe();
        this.subscriber.onCompleted();
    }

    @Override
    public void onNext(BrokerTradePartialResult brokerTradePartialResult) {
        this.handlePartialResult(brokerTradePartialResult);
    }

    /**
     * Copia el resultat parcial al resultat del compte; si porta error,
     * es tanca la tasca en estat d'error.
     */
    public void handlePartialResult(BrokerTradePartialResult brokerTradePartialResult) {
        // Success requires both a non-null partial result and no error on it; anything else goes
        // to the error branch.
        if (brokerTradePartialResult != null && brokerTradePartialResult.getError() == null) {
            this.owner.accountResult.setStatusMessage(brokerTradePartialResult.getStatusMessage());
            // Every field is copied on each successful snapshot, so the latest partial result wins
            // for each of them.
            this.owner.accountResult.setOrderId(brokerTradePartialResult.getOrderId());
            this.owner.accountResult.setAveragePrice(brokerTradePartialResult.getAveragePrice());
            this.owner.accountResult.setExecutedQuantity(brokerTradePartialResult.getExecutedQuantity());
            this.owner.accountResult.setFee(brokerTradePartialResult.getFee());
            this.owner.accountResult.setFeeCurrency(brokerTradePartialResult.getFeeCurrency());
            this.owner.accountResult.setOrderStatus(brokerTradePartialResult.getOrderStatus());
            this.owner.accountResult.setTimestamp(brokerTradePartialResult.getTimestamp());

            this.subscriber.onNext(this.owner.accountResult);
        }
        else {
            /*
                Finalitzem la traçabilitat de la tasca segellant el seu estat
                en `error` i liberant recursos...
                 */
            GenericError genericError = brokerTradePartialResult != null ? brokerTradePartialResult.getError() : null;

            this.owner.accountResult.setState(TradingConstants.TaskState.ERROR);
            if (genericError != null) {
                // Without an error object, as when the partial result is null, only the state
                // changes.
                this.owner.accountResult.setError(genericError);
            }

            this.subscriber.onNext(this.owner.accountResult);

            compositeSubscription.unsubscribe();
            this.subscriber.onCompleted();
        }
    }
}
