/*
 * Receives the server timestamp for an OrderSubmitter and starts reading the user's subscription
 * node. The purchase sku becomes a subs key via toSubsKey. A GMT date formatter and the timestamp
 * are then passed to PurchaseRecordWriter, which finishes the original subscriber.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import rx.Subscriber;

class OrderSubscriber extends Subscriber {

    final OrderSubmitter submitter;
    final String orderId;
    final Subscriber subscriber;

    OrderSubscriber(OrderSubmitter submitter, String orderId, Subscriber subscriber) {
        this.submitter = submitter;
        this.orderId = orderId;
        this.subscriber = subscriber;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object objLong) {
        onTimestamp((Long)objLong);
    }

    void onTimestamp(Long timestamp) {
        // Example: sku trading_bot leads to a read of tradingBotSubs/users/<userId>.
        String subsKey = submitter.manager.toSubsKey(submitter.purchase.getSku());
        String userId = AppSettings.getInstance(submitter.manager.context).getUserId();
        final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // PurchaseRecordWriter appends a fixed GMT+0000 suffix, so the formatter must use GMT.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        submitter.manager.fetchUserNode(subsKey, new PurchaseRecordWriter(this, subsKey, userId, format, timestamp));
    }
}
