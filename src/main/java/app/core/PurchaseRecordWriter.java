/*
 * Writes the purchase record once the user's subscription node has been read, then ends the
 * OrderSubmitter stream. It receives the snapshot of subsKey/users/userId from fetchUserNode and
 * fills that user node with order details. It files the sanitized order id under trials or
 * purchases of the subsKey node, and also under repeats when a repeat is allowed. Success emits
 * null; a read error or a missing reference emits a GenericError.
 */
package app.core;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class PurchaseRecordWriter implements AppSettings.UserDataCallback {

    final OrderSubscriber orderSubscriber;
    final String subsKey;
    final String userId;
    final SimpleDateFormat format;
    /**
     * Server time from AppSettings; compared with the trial end to decide where the order is
     * filed.
     */
    final Long timestamp;

    PurchaseRecordWriter(OrderSubscriber orderSubscriber, String subsKey, String userId, SimpleDateFormat format, Long timestamp) {
        this.orderSubscriber = orderSubscriber;
        this.subsKey = subsKey;
        this.userId = userId;
        this.format = format;
        this.timestamp = timestamp;
    }

    @Override
    public void onDataReceived(DataSnapshot obj) {
        final OrderSubmitter submitter = orderSubscriber.submitter;
        PurchaseManager manager = submitter.manager;
        DatabaseReference generalRef = manager.getDatabaseRoot().child(subsKey);
        DatabaseReference userRef = manager.getDatabaseRoot().child(subsKey + "/users/" + userId);

        if ((generalRef != null) && (userRef != null)) {
            // Purchase time arrives in milliseconds and is handled in seconds. Example:
            // 1,700,000,000,000 ms becomes 1,700,000,000 s, and a trial of 604,800 s then ends at
            // 1,700,604,800.
            long purchaseTime = submitter.purchase.getPurchaseTime() / 1000;
            boolean hasTrial = false;
            long trialEndDate = 0;
            if (submitter.trialSeconds > 0) {
                trialEndDate = purchaseTime + submitter.trialSeconds;
                hasTrial = true;
            }
            String purchaseValue = AppSettings.getInstance(manager.context).getPurchaseValue();
            // A repeat is flagged only when this user already had a node under subsKey and the
            // submitter allows repeats.
            boolean repeats = ((obj.getValue() != null) && submitter.allowRepeat);

            String userEmail = AppSettings.getInstance(manager.context).getCurrentUserEmail();
            userRef.child("email").setValue(userEmail);
            userRef.child("orderId").setValue(orderSubscriber.orderId);
            // Multiplying back restores milliseconds for Date. The formatter works in GMT, which
            // is why the suffix is fixed.
            String purchaseTimeStr = format.format(new Date(purchaseTime * 1000)) + " GMT+0000";
            userRef.child("purchaseTime").setValue(purchaseTimeStr);
            if (hasTrial) {
                String trialEndDateStr = format.format(new Date(trialEndDate * 1000)) + " GMT+0000";
                userRef.child("trialEndDate").setValue(trialEndDateStr);
            }
            // Last access uses the device's local time. Pattern Z yields the zone offset, so an
            // offset of +0200 produces a GMT+0200 suffix.
            SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            String lastAccessDateStr = format2.format(new Date());
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            SimpleDateFormat format3 = new SimpleDateFormat("Z");
            String gttOff = " GMT" + format3.format(calendar.getTime());
            lastAccessDateStr += gttOff;
            userRef.child("lastAccessDate").setValue(lastAccessDateStr);
            userRef.child("isAutoRenewing").setValue(submitter.purchase.isAutoRenewing());
            userRef.child("purchaseState").setValue(submitter.purchase.getPurchaseState());
            if (repeats) {
                userRef.child("repeats").setValue(true);
            }

            String sanitizedOrderId = manager.sanitizeKey(orderSubscriber.orderId);
            if (hasTrial) {
                // The order is filed as a trial only while the server timestamp is positive and
                // still before the trial end; otherwise it is filed as a purchase.
                if ((timestamp > 0) && (trialEndDate > 0) && (trialEndDate > timestamp)) { // Trial still running at server time
                    generalRef.child("trials").child(sanitizedOrderId).setValue(purchaseValue);
                } else {
                    generalRef.child("purchases").child(sanitizedOrderId).setValue(purchaseValue);
                }
            } else {
                generalRef.child("purchases").child(sanitizedOrderId).setValue(purchaseValue);
            }
            if (repeats) {
                generalRef.child("repeats").child(sanitizedOrderId).setValue(purchaseValue);
            }

            // Success is signalled right after the writes are issued, without waiting for them to
            // finish.
            orderSubscriber.subscriber.onNext(null);
            orderSubscriber.subscriber.onCompleted();
        } else {
            orderSubscriber.subscriber.onNext(new GenericError());
            orderSubscriber.subscriber.onCompleted();
        }
    }

    @Override
    public void onError(GenericError error) {
        orderSubscriber.subscriber.onNext(new GenericError());
        orderSubscriber.subscriber.onCompleted();
    }
}
