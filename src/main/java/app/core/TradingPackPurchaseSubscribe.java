/*
 * Validates a Play Billing purchase and claims its order under the tradingTBPack1Orders database
 * path for the signed-in user, then adds referral entries. It emits one GenericError value and
 * completes. An empty GenericError results if the purchase is null, is not PURCHASED, or has an
 * order id without the GPA prefix. A purchase with no order id is only marked expired through
 * saveToExpiredTradingPackOrderIds, followed by null. Otherwise checkTradingPackOrder looks up the
 * toOrderKey form of the id. A free node gets the user uid, null is emitted, and AffiliateManager
 * records appendExt1Ref entries. A taken node leads to a fixed-code error.
 */
package app.core;

import app.core.AppSettings.UserDataCallback;
import app.referral2.AffiliateManager;

import com.android.billingclient.api.Purchase;
import com.google.firebase.database.DataSnapshot;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import rx.Observable;
import rx.Subscriber;

class TradingPackPurchaseSubscribe implements Observable.OnSubscribe<GenericError> {
    /**
     * The purchase being verified. It may be null, which the first check rejects.
     */
    private final Purchase boughtPurchase;
    private final AppSettings settings;

    TradingPackPurchaseSubscribe(AppSettings set, Purchase bought) {
        this.settings = set;
        this.boughtPurchase = bought;
    }

    @Override
    public void call(final Subscriber subscriber) {
        // Each early rejection emits an empty GenericError and completes, with no record saved and
        // no database read.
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
                // A null or empty order id gives nothing to look up, so the purchase is marked
                // expired and null is emitted.
                if (boughtPurchase.getOrderId() == null || boughtPurchase.getOrderId().isEmpty()) {
                    settings.saveToExpiredTradingPackOrderIds(boughtPurchase);
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } else {
                    if (!boughtPurchase.getOrderId().startsWith("GPA")) {
                        subscriber.onNext(new GenericError());
                        subscriber.onCompleted();
                    } else {
                        // The resolved key is final so the callback can use it for the node path
                        // and for both referral calls.
                        final String orderIdResolved = settings.toOrderKey(boughtPurchase.getOrderId());
                        settings.checkTradingPackOrder(orderIdResolved, new UserDataCallback() {

                            @Override
                            public void onDataReceived(DataSnapshot snoText) {
                                // The trading pack reference is set to tradingTBPack1Orders/<key>
                                // before the branch, so getTradingPackOrderRef writes to the node
                                // that was checked.
                                settings.setTradingPackOrderRef(settings.getRootReference().child("tradingTBPack1Orders/" + orderIdResolved));
                                // A null value means the order is free. The user uid is written,
                                // the purchase is marked expired, and null is emitted and
                                // completed before referrals are handled.
                                if (snoText.getValue() == null) {
                                    String newSno = settings.getUserUid();
                                    settings.getTradingPackOrderRef().setValue(newSno);
                                    settings.saveToExpiredTradingPackOrderIds(boughtPurchase);
                                    subscriber.onNext(null);
                                    subscriber.onCompleted();

                                    // The referral calls run after the subscriber has completed,
                                    // so they cannot change its result. Any exception they raise
                                    // is caught and discarded.
                                    try {
                                        String refCode = settings.getReferralCode();
                                        // appendExt1Ref runs only if the first referral code is
                                        // present. It is called with that code and then with the
                                        // second referral code, each time passing the user key and
                                        // the resolved order key.
                                        if(refCode != null && !refCode.isEmpty()) {
                                            AffiliateManager.getOrCreate(settings.getContext()).appendExt1Ref(refCode, settings.getUserKey(), orderIdResolved);
                                            refCode = settings.getSecondReferralCode();
                                            AffiliateManager.getOrCreate(settings.getContext()).appendExt1Ref(refCode, settings.getUserKey(), orderIdResolved);
                                        }
                                    } catch (Exception e) {
                                    }
                                } else {
                                    // The order was already registered
                                    settings.saveToExpiredTradingPackOrderIds(boughtPurchase);
                                    // The order is already claimed. The purchase is still marked
                                    // expired, onTradingPackOrderAlreadyUsed runs, and a
                                    // GenericError with a fixed code is emitted.
                                    settings.onTradingPackOrderAlreadyUsed();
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
