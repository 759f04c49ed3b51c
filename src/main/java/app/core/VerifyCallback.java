/*
 * Decides from the read done by PurchaseVerifier whether a purchase's order is new. An empty node
 * is claimed by writing the current user's email into it, and the result is success. An existing
 * node sets the product's purchase-error flag and fails with a GenericError. In both cases the
 * purchase is saved locally first.
 */
package app.core;

import com.google.firebase.database.DataSnapshot;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import rx.Subscriber;

class VerifyCallback implements AppSettings.UserDataCallback {

    final PurchaseVerifier verifier;
    final String ordersKey;
    final String sanitizedOrderId;
    final Subscriber subscriber;

    VerifyCallback(PurchaseVerifier verifier, String ordersKey, String sanitizedOrderId, Subscriber subscriber) {
        this.verifier = verifier;
        this.ordersKey = ordersKey;
        this.sanitizedOrderId = sanitizedOrderId;
        this.subscriber = subscriber;
    }

    @Override
    public void onDataReceived(DataSnapshot obj) {
        PurchaseManager manager = verifier.manager;
        // Points the shared queryRef at the ordersKey/orderId node that was just read, so the
        // claim is written to that same node.
        manager.queryRef = manager.getDatabaseRoot().child(ordersKey + "/" + sanitizedOrderId);

        if (obj.getValue() == null) { // Order not yet recorded
            String userEmail = AppSettings.getInstance(manager.context).getCurrentUserEmail();
            manager.queryRef.setValue(userEmail);

            verifier.manager.savePurchase(verifier.purchase);

            subscriber.onNext(null);
            subscriber.onCompleted();
        } else { // Order already recorded
            verifier.manager.savePurchase(verifier.purchase);

            // Sets the purchase-error flag field mapped to the purchase's product id; unknown ids
            // write nothing.
            verifier.manager.markPurchaseError(verifier.purchase.getProductId());

            subscriber.onNext(new GenericError("12345"));
            subscriber.onCompleted();
        }
    }

    @Override
    public void onError(GenericError error) {
        // Read errors are passed through to the subscriber unchanged.
        subscriber.onNext(error);
        subscriber.onCompleted();
    }
}
