/*
 * Adapts the GenericError stream from the margin type update into BrokerTradePartialResult values
 * for the outer subscriber. Each value carries the margin type label, and a null error means
 * success. Error messages are prefixed with localized text and the account label from
 * BrokerTradeRepository.getAccountLabel.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradePartialResult;

import rx.Subscriber;

class UpdateMarginTypeSubscriber extends Subscriber<GenericError> {
    final UpdateMarginTypeOnSubscribe parent;
    final String marginLabel;
    final Subscriber subscriber;

    UpdateMarginTypeSubscriber(UpdateMarginTypeOnSubscribe updateMarginTypeOnSubscribe, Subscriber subscriber, String marginLabel) {
        this.parent = updateMarginTypeOnSubscribe;
        this.subscriber = subscriber;
        this.marginLabel = marginLabel;
    }

    public void onCompleted() {
        this.subscriber.onCompleted();
    }

    /**
     * A stream error is turned into a partial result carrying a new GenericError, and the outer
     * stream then completes. The outer subscriber never receives onError from here.
     */
    public void onError(Throwable e) {
        GenericError error = new GenericError();
        String accountLabel = BrokerTradeRepository.getAccountLabel(this.parent.repository, this.parent.accountIndex);
        String msg = error.getErrorMessage();
        String errorMsg = BrokerTradeRepository.getContext(this.parent.repository).getString(R.string.error_updating_broker_account_margin_type) + " (" + accountLabel + ")";
        // The message takes the form "<text> (<account>)". A non-empty detail is appended after a
        // colon, as in "<text> (<account>): x".
        if (msg == null || msg.isEmpty()) {
            error.setErrorMessage(errorMsg);
        } else {
            error.setErrorMessage(errorMsg + ": " + msg);
        }
        BrokerTradePartialResult partialResult = new BrokerTradePartialResult();
        partialResult.setPartialTradeId(this.marginLabel);
        partialResult.setGenericError(error);
        this.subscriber.onNext(partialResult);
        this.subscriber.onCompleted();
    }

    public void onNext(GenericError genericError) {
        handleResult(genericError);
    }

    public void handleResult(GenericError genericError) {
        BrokerTradePartialResult partialResult = new BrokerTradePartialResult();
        partialResult.setPartialTradeId(this.marginLabel);
        // A null error passes through unchanged and marks a successful update.
        if (genericError != null) {
            String accountLabel = BrokerTradeRepository.getAccountLabel(this.parent.repository, this.parent.accountIndex);
            String msg = genericError.getErrorMessage();
            String errorMsg = BrokerTradeRepository.getContext(this.parent.repository).getString(R.string.error_updating_broker_account_margin_type) + " (" + accountLabel + ")";
            if (msg == null || msg.isEmpty()) {
                // The emitted GenericError is rewritten in place rather than copied.
                genericError.setErrorMessage(errorMsg);
            } else {
                genericError.setErrorMessage(errorMsg + ": " + msg);
            }
        }
        partialResult.setGenericError(genericError);
        // Completion is left to onCompleted or onError, so several results could be emitted before
        // the stream ends.
        this.subscriber.onNext(partialResult);
    }
}
