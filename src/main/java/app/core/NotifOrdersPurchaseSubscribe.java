/*
 * Checks a Play Billing purchase and, if it qualifies, claims its order for the signed-in user
 * under the ordersNotifOrders database path, reporting one GenericError value to the subscriber.
 * Three cases end at once with an empty GenericError: no purchase, a purchase not in the PURCHASED
 * state, and an order id without the GPA prefix. A purchase with no order id is only recorded
 * through saveToExpiredNotifOrderIds, and then null is emitted. In every other case toOrderKey
 * turns the order id into a key, checkNotifOrder looks that key up, and its callback either writes
 * the user uid or reports the order as taken.
 */
package app.core;

import app.core.AppSettings.UserDataCallback;

import com.android.billingclient.api.Purchase;
import com.google.firebase.database.DataSnapshot;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import rx.Observable;
import rx.Subscriber;

class NotifOrdersPurchaseSubscribe implements Observable.OnSubscribe<GenericError> {
    /**
     * The purchase to check. It may be null, and call treats null as a rejection.
     */
    private final Purchase boughtPurchase;
    private final AppSettings settings;

    NotifOrdersPurchaseSubscribe(AppSettings set, Purchase bought) {
        this.settings = set;
        this.boughtPurchase = bought;
    }

    @Override
    public void call(final Subscriber subscriber) {
        // This rejection and the two after it send an empty GenericError and complete the stream.
        // Nothing is saved and no lookup is made.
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
                // With a null or empty order id there is no key to look up, so the purchase is
                // marked expired and null is emitted in place of an error.
                if (boughtPurchase.getOrderId() == null || boughtPurchase.getOrderId().isEmpty()) {
                    settings.saveToExpiredNotifOrderIds(boughtPurchase);
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } else {
                    if (!boughtPurchase.getOrderId().startsWith("GPA")) {
                        subscriber.onNext(new GenericError());
                        subscriber.onCompleted();
                    } else {
                        // The resolved key is captured here and used both for the lookup and for
                        // the node path that the callback builds.
                        final String orderIdResolved = settings.toOrderKey(boughtPurchase.getOrderId());
                        settings.checkNotifOrder(orderIdResolved, new UserDataCallback() {

                            @Override
                            public void onDataReceived(DataSnapshot snoText) {
                                // The reference to ordersNotifOrders/<key> is stored in settings
                                // before the branch, so the write below goes through
                                // getNotifOrderRef at that exact node.
                                settings.setNotifOrderRef(settings.getRootReference().child("ordersNotifOrders/" + orderIdResolved));
                                // A null value means nobody has claimed this order yet. The
                                // current user uid is written there, the purchase is marked
                                // expired, and null is emitted.
                                if (snoText.getValue() == null) {
                                    String newSno = settings.getUserUid();
                                    settings.getNotifOrderRef().setValue(newSno);
                                    settings.saveToExpiredNotifOrderIds(boughtPurchase);
                                    subscriber.onNext(null);
                                    subscriber.onCompleted();
                                } else {
                                    // The order was already registered
                                    settings.saveToExpiredNotifOrderIds(boughtPurchase);
                                    // An existing value means the order is already claimed. The
                                    // purchase is still marked expired, settings is told, and a
                                    // GenericError carrying a fixed code is emitted.
                                    settings.onNotifOrderAlreadyUsed();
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
