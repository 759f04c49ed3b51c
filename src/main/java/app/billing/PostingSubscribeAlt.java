/*
 * Rx OnSubscribe for the alternate settings load. Each subscriber's PostedSubscribeTaskAlt is
 * posted to the controller's main handler, and one GenericError plus completion comes back through
 * PostedSubscribeCallbackAlt.
 */
package app.billing;

import android.app.Activity;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import rx.Observable;
import rx.Subscriber;

class PostingSubscribeAlt implements Observable.OnSubscribe {

	final BillingController billingController;
	final Activity activity;


	PostingSubscribeAlt(BillingController billingController, Activity activity) {
		this.billingController = billingController;
		this.activity = activity;
	}


	/**
	 * Reached through call(Object), which casts the raw argument to Subscriber.
	 */
	public void subscribe(Subscriber subscriber) {

		try {

			BillingController.getMainHandler(billingController).post(new PostedSubscribeTaskAlt(PostingSubscribeAlt.this, subscriber));

		} catch (Exception e) {

			// A failure while posting is reported the same way as a finished load: a fresh
			// GenericError, then completion.
			subscriber.onNext(new GenericError());
			subscriber.onCompleted();
		}
	}


	@Override
	public void call(Object o) {
		subscribe((Subscriber) o);
	}
}
