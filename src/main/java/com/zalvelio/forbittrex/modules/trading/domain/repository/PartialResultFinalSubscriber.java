/*
 * Consumes the order partial results of a sub-account placed by SubAccountAmountFunc, copying
 * order id, average price, executed quantity, fee, status and timestamp into the owner's account
 * result and re-emitting it. On completion it marks the account FINISHED; on a failed partial
 * result or stream error it marks ERROR, emits, cancels the shared CompositeSubscription and
 * completes the outer subscriber. Compared with PartialResultSubscriber, its onCompleted sets
 * FINISHED without consulting hasError, and its onError keeps an error already on the account
 * result, for instance one set by SubAccountAmountFunc's validation.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import app.util.TradingConstants;

class PartialResultFinalSubscriber extends Subscriber<BrokerTradePartialResult> {

    private final AccountTradeOnSubscribe owner;
    private final Subscriber subscriber;
    private final CompositeSubscription compositeSubscription;

    PartialResultFinalSubscriber(AccountTradeOnSubscribe accountTradeOnSubscribe, Subscriber subscriber, CompositeSubscription compositeSubscription) {
        this.owner = accountTradeOnSubscribe;
        this.subscriber = subscriber;
        this.compositeSubscription = compositeSubscription;
    }

    @Override
    public void onCompleted() {
        this.owner.accountResult.setState(TradingConstants.TaskState.FINISHED);

        // The same accountResult instance is emitted as the final snapshot before the outer
        // subscriber completes.
        this.subscriber.onNext(this.owner.accountResult);
        this.subscriber.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        /*
        Respectem el primer error, si ja n'hi ha un.
         */
        if (this.owner.accountResult.getError() == null) {
            // The message is the localized generic broker-trade text, then a colon and space, then
            // the exception's localized message.
            GenericError genericError = new GenericError();
            String detailedMessage = e.getLocalizedMessage();
            genericError.setMessage(BrokerTradeRepository.getContext(owner.repository).getString(R.string.error_generic_broker_trade) + ": " + detailedMessage);

            this.owner.accountResult.setError(genericError);
        }

        /*
            Finalitzem la traçabilitat de la tasca segellant el seu estat
            en `error` i liberant recursos...
             */
        this.owner.accountResult.setState(TradingConstants.TaskState.ERROR);

        // This local reference points at the shared field, so this unsubscribe cancels the
        // shared chain.
        CompositeSubscription compositeSubscription = this.compositeSubscription;
        // The result is emitted before unsubscribing, so the outer subscriber sees the ERROR state
        // even though the chain is then cancelled.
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
        // Success needs a non-null partial result with no error; a null one goes to the error
        // branch and attaches no error object, only the ERROR state.
        if (brokerTradePartialResult != null && brokerTradePartialResult.getError() == null) {
            this.owner.accountResult.setStatusMessage(brokerTradePartialResult.getStatusMessage());
            // Each successful partial result overwrites these order fields, so the account result
            // holds the latest snapshot.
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
                this.owner.accountResult.setError(genericError);
            }

            this.subscriber.onNext(this.owner.accountResult);

            // Cancelling the composite also stops the balance request and concatMap chain that
            // AccountTradeOnSubscribe added to it.
            compositeSubscription.unsubscribe();
            this.subscriber.onCompleted();
        }
    }
}
