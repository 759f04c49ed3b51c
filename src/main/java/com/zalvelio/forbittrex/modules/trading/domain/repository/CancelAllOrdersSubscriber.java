/*
 * Receives the combined results of several cancel-order requests and reports a single outcome to
 * the subscriber held by a CancelOrdersSubscriber. A non-null list in which no item has an error
 * emits an empty CancelAllOrdersResponse. Any item error, or a null list, emits null. A stream
 * error emits a response carrying a GenericError and then unsubscribes the shared
 * CompositeSubscription. Every path ends by completing the downstream subscriber.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CancelAllOrdersResponse;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

class CancelAllOrdersSubscriber extends Subscriber {
    final CancelOrdersSubscriber parent;
    final CompositeSubscription subscription;

    CancelAllOrdersSubscriber(CancelOrdersSubscriber cancelOrdersSubscriber, CompositeSubscription cs) {
        this.parent = cancelOrdersSubscriber;
        this.subscription = cs;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        CancelAllOrdersResponse object = new CancelAllOrdersResponse();
        GenericError error = new GenericError();
        // Only the RxJava adapter's HttpException is inspected. Any other throwable leaves the
        // error without a message.
        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
            final HttpException exception = (retrofit2.adapter.rxjava.HttpException) e;
            int statusCode = exception.code();
            // Only status 400 reads the body's msg field. Other codes, and a 400 body that cannot
            // be parsed, keep a blank message.
            switch (statusCode) {
                case 400: {
                    try {
                        JSONObject jsonError = new JSONObject(exception.response().errorBody().string());
                        error.setMessage(jsonError.getString("msg"));
                    } catch (Exception ignored) {
                    }
                    break;
                }
            }
        }
        object.setError(error);
        parent.subscriber.onNext(object);
        parent.subscriber.onCompleted();
        // The composite is unsubscribed only on this error path, after the downstream has
        // completed.
        subscription.unsubscribe();
    }

    @Override
    public void onNext(Object value) {
        // The value is the list built by ResponseCollector, one entry per cancel request.
        ArrayList<CancelAllOrdersResponse> responses = (ArrayList<CancelAllOrdersResponse>) value;
        handleCancelResults(responses);
    }

    public void handleCancelResults(ArrayList<CancelAllOrdersResponse> results) {
        if (results != null) {
            // The first item that has an error emits null and completes, and nothing else is
            // emitted afterwards.
            for (CancelAllOrdersResponse item : results) {
                if (item.getError() != null) {
                    parent.subscriber.onNext(null);
                    parent.subscriber.onCompleted();
                    return;
                }
            }
            CancelAllOrdersResponse object = new CancelAllOrdersResponse();
            parent.subscriber.onNext(object);
            parent.subscriber.onCompleted();
        } else {
            parent.subscriber.onNext(null);
            parent.subscriber.onCompleted();
        }
    }
}
