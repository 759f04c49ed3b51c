/*
 * Sends the outcome of translating a failed order's error message: the translated text, or the
 * original key when translation errors or yields nothing, is wrapped in a `GenericError` and sent
 * as `Pair(null, error)` to the parent's downstream subscriber, followed by `onCompleted`.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import rx.Subscriber;

class TranslatedErrorSubscriber extends Subscriber {

    final PlaceOrderResponseSubscriber parent;
    final String message;

    TranslatedErrorSubscriber(PlaceOrderResponseSubscriber parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void onCompleted() {
        // ignore, no logic
    }

    @Override
    public void onError(Throwable e) {
        GenericError error = new GenericError();
        error.setErrorMessage(message);
        parent.subscriber.onNext(new Pair<>(null, error));
        parent.subscriber.onCompleted();
    }

    @Override
    public void onNext(Object response) {

        String strMessage = (String) response;
        // A null or empty translation falls back to the untranslated key, so the error text is
        // never blank here unless the key itself was.
        if (strMessage == null || strMessage.isEmpty()) {
            strMessage = message;
        }

        GenericError error = new GenericError();
        error.setErrorMessage(strMessage);
        parent.subscriber.onNext(new Pair<>(null, error));
        parent.subscriber.onCompleted();
    }
}
