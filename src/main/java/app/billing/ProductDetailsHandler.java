/*
 * First stage of the product lookup: receives the one-time product list, builds one purchase
 * observable from the controller for each of the two recognised product ids it finds, and zips
 * them. The zipped list goes to SubscriptionResultSubscriber, which starts the
 * subscription-product stage. Every failure on this path instead emits a fresh GenericError to the
 * original subscriber and completes it.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;
import java.util.Iterator;

import app.common.callbacks.ListFailureCallback;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ProductDetailsHandler implements ListFailureCallback {

    final DeferredQueryRunnable runnable;

    ProductDetailsHandler(DeferredQueryRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onListResult(ArrayList products, GenericError error) {
        // A non-null error or a null list both end the chain with a GenericError.
        if(error == null && products != null) {
            ProductDetails pumpDetails = null;
            ProductDetails pack1Details = null;
            Iterator iterator = products.iterator();

            // Ids are matched case-insensitively; if an id appears more than once, the last match
            // is kept.
            while(iterator.hasNext()) {
                ProductDetails details = (ProductDetails)iterator.next();
                if(details.getProductId().equalsIgnoreCase("pump_enabled")) {
                    pumpDetails = details;
                } else if(details.getProductId().equalsIgnoreCase("trading_bot_pack1_enabled")) {
                    pack1Details = details;
                }
            }

            // Holds zero, one or two observables, in the order the checks below run, and zip keeps
            // that order in its results.
            ArrayList observables = new ArrayList();
            if(pumpDetails != null) {
                observables.add(this.runnable.query.billing.observePack1Purchase(this.runnable.query.activity));
            }

            if(pack1Details != null) {
                observables.add(this.runnable.query.billing.observePumpPurchase(this.runnable.query.activity));
            }

            // The zip is added to the controller's subscription container; when there is no
            // container, nothing is zipped and the caller gets a GenericError instead.
            if(BillingController.getSubscriptions(this.runnable.query.billing) != null) {
                BillingController.getSubscriptions(this.runnable.query.billing).add(Observable.zip(observables, new ProductListZipFunc(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriptionResultSubscriber(this)));
            } else {
                this.runnable.subscriber.onNext(new GenericError());
                this.runnable.subscriber.onCompleted();
            }
        } else {
            this.runnable.subscriber.onNext(new GenericError());
            this.runnable.subscriber.onCompleted();
        }

    }
}
