/*
 * Turns a translated error message from a String observable into the final error pair for
 * ClosePositionOrderSubscriber's downstream subscriber, sending a GenericError carrying that
 * message and then completing. A null or empty message, or a failure of the message source, falls
 * back to the message given at construction.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import rx.Subscriber;

class OrderErrorMessageSubscriber extends Subscriber<String> {

    final ClosePositionOrderSubscriber owner;
    final String fallbackMessage;

    OrderErrorMessageSubscriber(ClosePositionOrderSubscriber createOrderSubscriber, String fallbackMessage) {
        this.owner = createOrderSubscriber;
        this.fallbackMessage = fallbackMessage;
    }

    /**
     * Emits the translated error message back to the caller.
     *
     * @param message translated error message
     */
    public void emitErrorMessage(String message) {
        if (message == null || message.isEmpty()) {
            message = this.fallbackMessage;
        }
        GenericError err = new GenericError();
        err.setErrorMessage(message);
        owner.subscriber.onNext(new Pair<>(null, err));
        owner.subscriber.onCompleted();
    }

    /**
     * Completion is not forwarded because onNext or onError has already completed the downstream.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        GenericError err = new GenericError();
        err.setErrorMessage(this.fallbackMessage);
        owner.subscriber.onNext(new Pair<>(null, err));
        owner.subscriber.onCompleted();
    }

    @Override
    public void onNext(String message) {
        emitErrorMessage(message);
    }
}
