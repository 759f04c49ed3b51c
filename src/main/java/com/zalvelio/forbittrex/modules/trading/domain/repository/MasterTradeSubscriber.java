/*
 * Tracks an order stream for the owner's account result: each successful partial result copies
 * only its status message and re-emits the account result to the outer subscriber. Completion and
 * errors seal the account result as FINISHED or ERROR, emit it one last time and complete the
 * outer subscriber. It holds no CompositeSubscription, so unlike the trade subscribers it never
 * cancels a shared chain.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;

import rx.Subscriber;

import app.util.TradingConstants;

class MasterTradeSubscriber extends Subscriber<BrokerTradePartialResult> {

    private final AccountClosePositionOnSubscribe owner;
    private final Subscriber subscriber;

    MasterTradeSubscriber(AccountClosePositionOnSubscribe closePositionOnSubscribe, Subscriber subscriber) {
        this.owner = closePositionOnSubscribe;
        this.subscriber = subscriber;
    }

    @Override
    public void onCompleted() {
        // An error recorded earlier through handlePartialResult survives completion, so the final
        // state stays ERROR.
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
        GenericError genericError = new GenericError();
        String detailedMessage = e.getLocalizedMessage();
        // The message joins the localized generic broker-trade text, a colon and space, and the
        // exception's localized message.
        genericError.setMessage(BrokerTradeRepository.getContext(owner.repository).getString(R.string.error_generic_broker_trade) + ": " + detailedMessage);

        // Any error set earlier by handlePartialResult is replaced here.
        this.owner.accountResult.setError(genericError);

            /*
            Finalitzem la tasca segellant el seu estat en `error`.
             */
        this.owner.accountResult.setState(TradingConstants.TaskState.ERROR);
        this.subscriber.onNext(this.owner.accountResult);

        this.subscriber.onCompleted();
    }

    @Override
    public void onNext(BrokerTradePartialResult brokerTradePartialResult) {
        this.handlePartialResult(brokerTradePartialResult);
    }

    /**
     * Copia el missatge d'estat del resultat parcial; si porta error,
     * es tanca la tasca en estat d'error.
     */
    public void handlePartialResult(BrokerTradePartialResult brokerTradePartialResult) {
        // A null partial result counts as a failure; then no error object is attached, only the
        // ERROR state is set.
        if (brokerTradePartialResult != null && brokerTradePartialResult.getError() == null) {
            this.owner.accountResult.setStatusMessage(brokerTradePartialResult.getStatusMessage());
            this.subscriber.onNext(this.owner.accountResult);
        }
        else {
            /*
                Finalitzem la tasca segellant el seu estat en `error`.
                 */
            GenericError genericError = brokerTradePartialResult != null ? brokerTradePartialResult.getError() : null;

            this.owner.accountResult.setState(TradingConstants.TaskState.ERROR);
            if (genericError != null) {
                this.owner.accountResult.setError(genericError);
            }

            this.subscriber.onNext(this.owner.accountResult);
            this.subscriber.onCompleted();
        }
    }
}
