/*
 * Runnable posted to the controller's main handler by PostingSubscribe. When run, it calls
 * loadSettings with the stored activity and routes the result to this task's subscriber.
 */
package app.billing;

import rx.Subscriber;

class PostedSubscribeTask implements Runnable {

	final PostingSubscribe posting;
	final Subscriber subscriber;


	PostedSubscribeTask(PostingSubscribe posting, Subscriber subscriber) {
		this.posting = posting;
		this.subscriber = subscriber;
	}


	@Override
	public void run() {

		posting.billingController.loadSettings(posting.activity, new PostedSubscribeCallback(PostedSubscribeTask.this));
	}
}
