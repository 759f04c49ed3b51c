/*
 * Checks a Play Billing purchase and claims its order under the ralvoVoOrders database path for
 * the current user, sending one GenericError value through onNext. An empty GenericError is sent
 * if the purchase is null, is not PURCHASED, or has an order id that lacks the GPA prefix. A
 * purchase without an order id is only recorded through saveToExpiredRalvoVoOrderIds, and then
 * null is sent. Otherwise checkRalvoVoOrder looks up the toOrderKey form of the id, and its
 * callback either writes the user uid or reports the order as used.
 */
package app.core;

import app.core.AppSettings.UserDataCallback;

import com.android.billingclient.api.Purchase;
import com.google.firebase.database.DataSnapshot;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import rx.Observable;
import rx.Subscriber;

class RalvoVoPurchaseSubscribe implements Observable.OnSubscribe<GenericError> {
    /**
     * The purchase to check, possibly null.
     */
    private final Purchase boughtPurchase;
    private final AppSettings settings;

    RalvoVoPurchaseSubscribe(AppSettings set, Purchase bought) {
        this.settings = set;
        this.boughtPurchase = bought;
    }

    @Override
    public void call(final Subscriber subscriber) {
        // The early rejections send an empty GenericError and return. No local record is kept and
        // no lookup is made.
        if (boughtPurchase ==  null) {
            subscriber.onNext(new GenericError());
            return;
        } else {
            if (boughtPurchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                subscriber.onNext(new GenericError());
                return;
            } else {
                // Without an order id there is nothing to claim, so the purchase is marked expired
                // and null is sent.
                if (boughtPurchase.getOrderId() == null || boughtPurchase.getOrderId().isEmpty()) {
                    settings.saveToExpiredRalvoVoOrderIds(boughtPurchase);
                    subscriber.onNext(null);
                } else {
                    if (!boughtPurchase.getOrderId().startsWith("GPA")) {
                        subscriber.onNext(new GenericError());
                    } else {
                        // The key is kept final so the callback can build the ralvoVoOrders/<key>
                        // node from it.
                        final String orderIdResolved = settings.toOrderKey(boughtPurchase.getOrderId());
                        settings.checkRalvoVoOrder(orderIdResolved, new UserDataCallback() {
                            @Override
                            public void onDataReceived(DataSnapshot snoText) {
                                // The reference is stored before branching, so getRalvoVoOrderRef
                                // below writes to the node that the lookup read.
                                settings.setRalvoVoOrderRef(settings.getRootReference().child("ralvoVoOrders/" + orderIdResolved));
                                // A null value means no claim exists yet. The user uid is written,
                                // the purchase is marked expired, and null is sent.
                                if (snoText.getValue() == null) {
                                    String newSno = settings.getUserUid();
                                    settings.getRalvoVoOrderRef().setValue(newSno);
                                    settings.saveToExpiredRalvoVoOrderIds(boughtPurchase);
                                    subscriber.onNext(null);
                                } else {
                                    // The order was already registered
                                    settings.saveToExpiredRalvoVoOrderIds(boughtPurchase);
                                    // The order is already taken. The purchase is still marked
                                    // expired, the already-used hook runs, and a fixed-code
                                    // GenericError is sent.
                                    settings.onRalvoVoOrderAlreadyUsed();
                                    subscriber.onNext(new GenericError("12345"));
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
