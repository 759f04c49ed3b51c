/*
 * Runs when a submitPurchase Observable is subscribed. A null purchase, or one with a null or
 * empty order id, gets a GenericError followed by completion. Otherwise it fetches the server
 * timestamp on an io thread and passes it, on the main thread, to OrderSubscriber. OrderSubscriber
 * reads the user's subscription node and hands the result to PurchaseRecordWriter, which records
 * the order.
 */
package app.core;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinPur;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class OrderSubmitter implements Observable.OnSubscribe {

    final PurchaseManager manager;
    final CoinPur purchase;
    /**
     * Free-trial length in seconds; PurchaseRecordWriter records a trial only when this is above
     * zero.
     */
    final long trialSeconds;
    /**
     * PurchaseRecordWriter flags a repeat only when this is true and the user node already exists.
     */
    final boolean allowRepeat;

    OrderSubmitter(PurchaseManager manager, CoinPur purchase, long trialSeconds, boolean repeated) {
        this.manager = manager;
        this.purchase = purchase;
        this.trialSeconds = trialSeconds;
        this.allowRepeat = repeated;
    }

    @Override
    public void call(Object objSub) {
        process((Subscriber)objSub);
    }

    void process(Subscriber subscriber) {
        if (purchase == null) {
            subscriber.onNext(new GenericError());
            subscriber.onCompleted();
            return;
        }

        String orderId = purchase.getOrderId();
        if ((orderId != null) && !(orderId.isEmpty())) {
            // The timestamp comes from the server, so the trial check later does not rely on the
            // device clock.
            Observable timestampTask = AppSettings.getInstance(manager.context).getServerTimestamp();
            timestampTask.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderSubscriber(this, orderId, subscriber));
        } else {
            subscriber.onNext(new GenericError());
            subscriber.onCompleted();
        }
    }
}
