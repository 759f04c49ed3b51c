/*
 * For each subscription, posts a PurchaseCheckRunnable to the controller's handler, which starts
 * the purchaseBot flow. The outcome reaches the subscriber later through PurchaseCheckCallback.
 */
package app.billing;

import android.app.Activity;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import rx.Observable;
import rx.Subscriber;

class PurchaseCheckOnSubscribe implements Observable.OnSubscribe<GenericError> {

    final BillingController billing;
    final Activity activity;

    PurchaseCheckOnSubscribe(BillingController billing, Activity activity) {
        this.billing = billing;
        this.activity = activity;
    }

    public void subscribeStatus(Subscriber<? super GenericError> subscriber) {


            // If posting throws, the subscriber gets a GenericError and completes at once instead
            // of waiting for a callback.
            try {
                BillingController.getMainHandler(this.billing).post(new PurchaseCheckRunnable(this, subscriber));
            } catch (Exception e) {
                subscriber.onNext(new GenericError());
                subscriber.onCompleted();
            }


    }

    @Override
    public void call(Subscriber<? super GenericError> subscriber) {
            this.subscribeStatus(subscriber);

    }

}
