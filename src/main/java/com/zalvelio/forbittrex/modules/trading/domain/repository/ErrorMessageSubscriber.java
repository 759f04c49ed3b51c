/*
 * Receives the translated order error and finishes the create-order stream with a Pair of null
 * data and a GenericError holding the message. A null or empty translation, or a failed one, uses
 * the untranslated text instead.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import rx.Subscriber;

class ErrorMessageSubscriber extends Subscriber {
    final CreateOrderSubscriber createOrder;
    final String fallbackMessage;

    ErrorMessageSubscriber(CreateOrderSubscriber createOrderRef, String fallbackMessageRef) {
        createOrder = createOrderRef;
        fallbackMessage = fallbackMessageRef;
    }

    /**
     * Emits once and completes the subscriber owned by the create-order stage.
     */
    public void handleErrorMessage(String message) {
        if (message == null || message.isEmpty()) {
            message = fallbackMessage;
        }
        GenericError genericError = new GenericError();
        genericError.setErrorMessage(message);
        createOrder.subscriber.onNext(new Pair(null, genericError));
        createOrder.subscriber.onCompleted();
    }

    /**
     * Upstream completion is ignored because the downstream subscriber is already completed by
     * handleErrorMessage or onError.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        GenericError genericError = new GenericError();
        genericError.setErrorMessage(fallbackMessage);
        createOrder.subscriber.onNext(new Pair(null, genericError));
        createOrder.subscriber.onCompleted();
    }

    @Override
    public void onNext(Object message) {
        handleErrorMessage((String) message);
    }
}
