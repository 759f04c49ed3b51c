/*
 * Links the two stages. After the first zip emits, it starts the subscription product query with a
 * RalvoVoDetailsHandler. On a stream error it sends a GenericError to the original subscriber and
 * completes it.
 */
package app.billing;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

import rx.Subscriber;

class SubscriptionResultSubscriber extends Subscriber<ArrayList<GenericError>> {

    final ProductDetailsHandler handler;

    SubscriptionResultSubscriber(ProductDetailsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        this.handler.runnable.subscriber.onNext(new GenericError());
        this.handler.runnable.subscriber.onCompleted();
    }

    public void handleSubscriptions(ArrayList<GenericError> errors) {
        // The first-stage list is not read; its arrival alone starts the second stage, which
        // reaches the caller only through RalvoVoDetailsHandler.
        this.handler.runnable.query.billing.querySubscriptionProducts(this.handler.runnable.query.activity, new RalvoVoDetailsHandler(this));
    }

    @Override
    public void onNext(ArrayList<GenericError> errors) {
        this.handleSubscriptions(errors);
    }

}
