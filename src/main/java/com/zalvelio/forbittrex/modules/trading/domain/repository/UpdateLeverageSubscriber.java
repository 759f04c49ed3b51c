/*
 * Adapts the GenericError stream from the leverage update into BrokerTradePartialResult values for
 * the outer subscriber. Each value carries the leverage label as its partial trade id, and a null
 * error stands for success. Any error message is prefixed with localized text and the account
 * label from BrokerTradeRepository.getAccountLabel.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;

import rx.Subscriber;

class UpdateLeverageSubscriber extends Subscriber<GenericError> {
    final UpdateLeverageOnSubscribe parent;
    final String leverageLabel;
    final Subscriber subscriber;

    UpdateLeverageSubscriber(UpdateLeverageOnSubscribe updateLeverageOnSubscribe, Subscriber subscriber, String leverageLabel) {
        this.parent = updateLeverageOnSubscribe;
        this.subscriber = subscriber;
        this.leverageLabel = leverageLabel;
    }

    public void onCompleted() {
        this.subscriber.onCompleted();
    }

    /**
     * A stream error is not forwarded as onError. It becomes a partial result with a fresh
     * GenericError, which is emitted before the outer stream completes.
     */
    public void onError(Throwable e) {
        GenericError error = new GenericError();
        String accountLabel = BrokerTradeRepository.getAccountLabel(this.parent.repository, this.parent.accountIndex);
        String msg = error.getErrorMessage();
        String errorMsg = BrokerTradeRepository.getContext(this.parent.repository).getString(R.string.error_updating_broker_account_leverage) + " (" + accountLabel + ")";
        // With an empty detail the message is just "<text> (<account>)". With detail "x" it
        // becomes "<text> (<account>): x".
        if (msg == null || msg.isEmpty()) {
            error.setErrorMessage(errorMsg);
        } else {
            error.setErrorMessage(errorMsg + ": " + msg);
        }
        BrokerTradePartialResult partialResult = new BrokerTradePartialResult();
        partialResult.setPartialTradeId(this.leverageLabel);
        partialResult.setGenericError(error);
        this.subscriber.onNext(partialResult);
        this.subscriber.onCompleted();
    }

    public void onNext(GenericError genericError) {
        handleResult(genericError);
    }

    public void handleResult(GenericError genericError) {
        BrokerTradePartialResult partialResult = new BrokerTradePartialResult();
        partialResult.setPartialTradeId(this.leverageLabel);
        // A null error means the update succeeded. It is passed on as null, so the partial result
        // carries only the label.
        if (genericError != null) {
            String accountLabel = BrokerTradeRepository.getAccountLabel(this.parent.repository, this.parent.accountIndex);
            String msg = genericError.getErrorMessage();
            String errorMsg = BrokerTradeRepository.getContext(this.parent.repository).getString(R.string.error_updating_broker_account_leverage) + " (" + accountLabel + ")";
            if (msg == null || msg.isEmpty()) {
                // The incoming GenericError is changed in place, so the object the repository
                // emitted ends up holding the prefixed message.
                genericError.setErrorMessage(errorMsg);
            } else {
                genericError.setErrorMessage(errorMsg + ": " + msg);
            }
        }
        partialResult.setGenericError(genericError);
        // This method does not complete the outer subscriber. Completion comes only from
        // onCompleted or onError.
        this.subscriber.onNext(partialResult);
    }
}
