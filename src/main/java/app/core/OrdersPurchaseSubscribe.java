/*
 * Validates a Play Billing purchase and registers its order under the orders database path for the
 * current user, then credits referral codes. It emits one GenericError value and completes. An
 * empty GenericError goes out if the purchase is null, is not PURCHASED, or has an order id
 * without the GPA prefix. A purchase with no order id is only marked expired through
 * saveToExpiredBoughtOrderIds, followed by null. Otherwise checkOrder looks up the toOrderKey form
 * of the order id. On a free node the user uid is written, null is emitted, and then
 * AffiliateManager gets the referral entries. A taken node yields a fixed-code error.
 */
package app.core;

import app.core.AppSettings.UserDataCallback;
import app.referral2.AffiliateManager;

import com.android.billingclient.api.Purchase;
import com.google.firebase.database.DataSnapshot;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import rx.Observable;
import rx.Subscriber;

class OrdersPurchaseSubscribe implements Observable.OnSubscribe<GenericError> {
    /**
     * The purchase under check. It may be null, and call rejects that case first.
     */
    private final Purchase boughtPurchase;
    private final AppSettings settings;

    OrdersPurchaseSubscribe(AppSettings set, Purchase bought) {
        this.settings = set;
        this.boughtPurchase = bought;
    }

    @Override
    public void call(final Subscriber subscriber) {
        // Each early rejection sends an empty GenericError and completes, without touching
        // settings or the database.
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
                // A null or empty order id means there is nothing to look up, so the purchase is
                // marked expired and null is emitted.
                if (boughtPurchase.getOrderId() == null || boughtPurchase.getOrderId().isEmpty()) {
                    settings.saveToExpiredBoughtOrderIds(boughtPurchase);
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } else {
                    if (!boughtPurchase.getOrderId().startsWith("GPA")) {
                        subscriber.onNext(new GenericError());
                        subscriber.onCompleted();
                    } else {
                        // The key from toOrderKey is reused by the callback for the orders/<key>
                        // path and for the referral entries.
                        final String orderIdResolved = settings.toOrderKey(boughtPurchase.getOrderId());
                        settings.checkOrder(orderIdResolved, new UserDataCallback() {

                            @Override
                            public void onDataReceived(DataSnapshot snoText) {
                                // The order reference is stored in settings before branching, so
                                // getOrderRef below points at the node that checkOrder read.
                                settings.setOrderRef(settings.getRootReference().child("orders/" + orderIdResolved));
                                // A null value means the order is unclaimed. The user uid is
                                // written, the purchase is marked expired, and null is emitted
                                // before any referral work starts.
                                if (snoText.getValue() == null) {
                                    String newSno = settings.getUserUid();
                                    settings.getOrderRef().setValue(newSno);
                                    settings.saveToExpiredBoughtOrderIds(boughtPurchase);
                                    subscriber.onNext(null);
                                    subscriber.onCompleted();
                                    // The referral step runs after onCompleted, so nothing it does
                                    // reaches the subscriber. Any exception it throws is caught
                                    // and dropped.
                                    try {
                                        String refCode = settings.getReferralCode();
                                        // appendBotRef is called only when a first referral code
                                        // exists. It is called with that code and then with the
                                        // second referral code, each time with the user key and
                                        // the resolved order key.
                                        if(refCode != null && !refCode.isEmpty()) {
                                            AffiliateManager.getOrCreate(settings.getContext()).appendBotRef(refCode, settings.getUserKey(), orderIdResolved);
                                            refCode = settings.getSecondReferralCode();
                                            AffiliateManager.getOrCreate(settings.getContext()).appendBotRef(refCode, settings.getUserKey(), orderIdResolved);
                                        }
                                    } catch (Exception e) {
                                    }
                                } else {
                                    // The order was already registered
                                    settings.saveToExpiredBoughtOrderIds(boughtPurchase);
                                    // The order is already claimed. The purchase is marked expired
                                    // anyway, onOrderAlreadyUsed runs, and a GenericError with a
                                    // fixed code is emitted.
                                    settings.onOrderAlreadyUsed();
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
