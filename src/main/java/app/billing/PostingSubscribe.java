/*
 * Rx OnSubscribe that posts a PostedSubscribeTask to the controller's main handler for each
 * subscriber, so loadSettings runs there. The subscriber later receives one GenericError value and
 * completion.
 */
package app.billing;

import android.app.Activity;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import rx.Observable;
import rx.Subscriber;

class PostingSubscribe implements Observable.OnSubscribe {

	final BillingController billingController;
	final Activity activity;


	PostingSubscribe(BillingController billingController, Activity activity) {
		this.billingController = billingController;
		this.activity = activity;
	}


	/**
	 * Rx delivers the subscriber through call(Object), which casts and forwards here.
	 */
	public void subscribe(Subscriber subscriber) {

		try {

			BillingController.getMainHandler(billingController).post(new PostedSubscribeTask(PostingSubscribe.this, subscriber));

		} catch (Exception e) {

			// If posting throws, the subscriber still gets one GenericError and completion,
			// matching the shape of the normal result.
			subscriber.onNext(new GenericError());
			subscriber.onCompleted();
		}
	}


	@Override
	public void call(Object o) {
		subscribe((Subscriber) o);
	}
}
