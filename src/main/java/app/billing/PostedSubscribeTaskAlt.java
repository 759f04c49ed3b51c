/*
 * Runnable posted by PostingSubscribeAlt onto the controller's main handler. It runs
 * loadSettingsAlt with the stored activity and sends the result to the subscriber through
 * PostedSubscribeCallbackAlt.
 */
package app.billing;

import rx.Subscriber;

class PostedSubscribeTaskAlt implements Runnable {

	final PostingSubscribeAlt posting;
	final Subscriber subscriber;


	PostedSubscribeTaskAlt(PostingSubscribeAlt posting, Subscriber subscriber) {
		this.posting = posting;
		this.subscriber = subscriber;
	}


	@Override
	public void run() {

		posting.billingController.loadSettingsAlt(posting.activity, new PostedSubscribeCallbackAlt(PostedSubscribeTaskAlt.this));
	}
}
