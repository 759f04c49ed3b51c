/*
 * Starts the two-stage product lookup for each subscriber. It checks the controller's readiness
 * and either answers at once or posts a DeferredQueryRunnable to the controller's handler. This
 * object and the subscriber travel down the chain, so later stages can reach the controller, the
 * activity and the caller.
 */
package app.billing;

import android.app.Activity;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

class ProductQueryOnSubscribe implements OnSubscribe<GenericError> {

    final BillingController billing;
    final Activity activity;

    ProductQueryOnSubscribe(BillingController billing, Activity activity) {
        this.billing = billing;
        this.activity = activity;
    }

    public void subscribeDetails(Subscriber<? super GenericError> subscriber) {

            // When billing is unavailable or not ready, a single null is emitted and the stream
            // completes without any query.
            if (!this.billing.isBillingAvailable() || !this.billing.isBillingReady()) {
                subscriber.onNext(null);
                subscriber.onCompleted();
            } else {
                BillingController.getMainHandler(this.billing).post(new DeferredQueryRunnable(this, subscriber));
            }

    }

    @Override
    public void call(Subscriber<? super GenericError> subscriber) {
        this.subscribeDetails(subscriber);
    }

}
