/*
 * Runs on the controller's handler and calls purchaseBot with the stored activity;
 * PurchaseCheckCallback later reads the subscriber kept here to report the outcome.
 */
package app.billing;

import rx.Subscriber;

class PurchaseCheckRunnable implements Runnable {

    final PurchaseCheckOnSubscribe onSubscribe;
    final Subscriber subscriber;

    PurchaseCheckRunnable(PurchaseCheckOnSubscribe onSubscribe, Subscriber subscriber) {
        this.onSubscribe = onSubscribe;
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        onSubscribe.billing.purchaseBot(onSubscribe.activity,  new PurchaseCheckCallback(this));
    }

}
