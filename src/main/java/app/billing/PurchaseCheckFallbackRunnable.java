/*
 * Runs on the controller's handler and calls purchaseBotPack1 with the stored activity;
 * PurchaseCheckFallbackCallback later reads the subscriber kept here to report the outcome.
 */
package app.billing;

import rx.Subscriber;

class PurchaseCheckFallbackRunnable implements Runnable {

    final PurchaseCheckFallbackOnSubscribe onSubscribe;
    final Subscriber subscriber;

    PurchaseCheckFallbackRunnable(PurchaseCheckFallbackOnSubscribe onSubscribe, Subscriber subscriber) {
        this.onSubscribe = onSubscribe;
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        this.onSubscribe.billing.purchaseBotPack1(this.onSubscribe.activity, new PurchaseCheckFallbackCallback(this));
    }
}
