/*
 * Posted by ProductQueryOnSubscribe onto the controller's handler; when run, it starts the
 * one-time product query and hands the result to ProductDetailsHandler, which reaches back here
 * for the activity and the waiting subscriber.
 */
package app.billing;

import rx.Subscriber;

class DeferredQueryRunnable implements Runnable {

    final ProductQueryOnSubscribe query;
    final Subscriber subscriber;

    DeferredQueryRunnable(ProductQueryOnSubscribe query, Subscriber subscriber) {
        this.query = query;
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        this.query.billing.queryPumpProducts(this.query.activity, new ProductDetailsHandler(this));
    }
}
