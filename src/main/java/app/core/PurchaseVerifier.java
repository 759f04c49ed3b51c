/*
 * Runs when a verifyPurchase Observable is subscribed. A null purchase fails with a GenericError.
 * A purchase without an order id is saved locally and reported as success. Otherwise the order
 * node under toOrdersKey(sku) and the sanitized order id is read, and VerifyCallback decides the
 * outcome.
 */
package app.core;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinPur;

import rx.Observable;
import rx.Subscriber;

class PurchaseVerifier implements Observable.OnSubscribe {

    final PurchaseManager manager;
    final CoinPur purchase;

    PurchaseVerifier(PurchaseManager manager, CoinPur purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public void call(Object objSub) {
        verify((Subscriber)objSub);
    }

    void verify(final Subscriber subscriber) {
        if (purchase == null) {
            subscriber.onNext(new GenericError());
            subscriber.onCompleted();
            return;
        }

        String orderId = purchase.getOrderId();
        if ((orderId != null) && !(orderId.isEmpty())) {
            String ordersKey = manager.toOrdersKey(purchase.getSku());
            // Sanitized so the id is usable as a database key; the same id is reused when
            // VerifyCallback writes the claim.
            String absOrderId = manager.sanitizeKey(purchase.getOrderId());
            manager.fetchOrderNode(ordersKey, absOrderId, new VerifyCallback(this, ordersKey, absOrderId, subscriber));
        } else {
            // With no order id there is nothing to look up, so the purchase is stored and treated
            // as valid.
            manager.savePurchase(purchase);
            subscriber.onNext(null);
            subscriber.onCompleted();
        }
    }
}
