/*
 * Applies the same purchase check as the notification order flow, but it uses the V2 settings
 * methods and the ordersNotifOrdersV2 database path, and emits one GenericError value. The
 * subscriber gets an empty GenericError if the purchase is null, is not PURCHASED, or has an order
 * id that does not start with GPA. A purchase without an order id is marked expired through
 * saveToExpiredNotifOrderV2Ids, and null is emitted. Otherwise the key from toOrderKey is checked
 * with checkNotifOrderV2, and its callback either claims the node for the user uid or reports that
 * the order is already used.
 */
package app.core;

import app.core.AppSettings.UserDataCallback;

import com.android.billingclient.api.Purchase;
import com.google.firebase.database.DataSnapshot;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import rx.Observable;
import rx.Subscriber;

class NotifOrdersV2PurchaseSubscribe implements Observable.OnSubscribe<GenericError> {
    /**
     * The purchase to verify. A null value is handled by the first branch of call.
     */
    private final Purchase boughtPurchase;
    private final AppSettings settings;

    NotifOrdersV2PurchaseSubscribe(AppSettings set, Purchase bought) {
        this.settings = set;
        this.boughtPurchase = bought;
    }

    @Override
    public void call(final Subscriber subscriber) {
        // Each early rejection emits an empty GenericError and completes at once, with no local
        // record and no database access.
        if (boughtPurchase ==  null) {
            subscriber.onNext(new GenericError());
            subscriber.onCompleted();
            return;
        } else {
            if (boughtPurchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                subscriber.onNext(new GenericError());
                subscriber.onCompleted();
                return;
            } else {
                // A missing or empty order id skips the lookup entirely. The purchase is recorded
                // as expired and null is emitted.
                if (boughtPurchase.getOrderId() == null || boughtPurchase.getOrderId().isEmpty()) {
                    settings.saveToExpiredNotifOrderV2Ids(boughtPurchase);
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } else {
                    if (!boughtPurchase.getOrderId().startsWith("GPA")) {
                        subscriber.onNext(new GenericError());
                        subscriber.onCompleted();
                    } else {
                        // The key is final because the anonymous callback reads it for the node
                        // path after the lookup returns.
                        final String orderIdResolved = settings.toOrderKey(boughtPurchase.getOrderId());
                        settings.checkNotifOrderV2(orderIdResolved, new UserDataCallback() {

                            @Override
                            public void onDataReceived(DataSnapshot snoText) {
                                // The V2 order reference is set to ordersNotifOrdersV2/<key>
                                // before branching, so getNotifOrderV2Ref in the first branch
                                // writes to the node that was just checked.
                                settings.setNotifOrderV2Ref(settings.getRootReference().child("ordersNotifOrdersV2/" + orderIdResolved));
                                // A null value means the order is unclaimed. The user uid becomes
                                // the node value, the purchase is marked expired, and null is
                                // emitted.
                                if (snoText.getValue() == null) {
                                    String newSno = settings.getUserUid();
                                    settings.getNotifOrderV2Ref().setValue(newSno);
                                    settings.saveToExpiredNotifOrderV2Ids(boughtPurchase);
                                    subscriber.onNext(null);
                                    subscriber.onCompleted();
                                } else {
                                    // The order was already registered
                                    settings.saveToExpiredNotifOrderV2Ids(boughtPurchase);
                                    // The order already has a value, so the purchase is still
                                    // marked expired, the already-used hook runs, and a
                                    // GenericError with a fixed code goes to the subscriber.
                                    settings.onNotifOrderV2AlreadyUsed();
                                    subscriber.onNext(new GenericError("12345"));
                                    subscriber.onCompleted();
                                }
                            }

                            @Override
                            public void onError(GenericError error) {
                            }
                        });
                    }
                }
            }
        }
    }
}
