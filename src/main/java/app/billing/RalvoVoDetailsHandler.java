/*
 * Second stage of the product lookup, called with the subscription product list. For each of two
 * recognised ids it finds, it adds a purchase observable from the controller, zips them with
 * ProductListZipFuncN and hands the list to ProductDetailsSubscriber, which answers the original
 * subscriber. It reaches the controller, the activity and that subscriber through the
 * SubscriptionResultSubscriber that created it.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;
import java.util.Iterator;

import app.common.callbacks.ListLoadCallback;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class RalvoVoDetailsHandler implements ListLoadCallback {

    final SubscriptionResultSubscriber resultSubscriber;

    RalvoVoDetailsHandler(SubscriptionResultSubscriber resultSubscriber) {
        this.resultSubscriber = resultSubscriber;
    }

    @Override
    public void onListLoaded(ArrayList products, GenericError error) {
        // A load error or a null list ends the chain with a GenericError.
        if(error == null && products != null) {
            ProductDetails ordersDetails = null;
            ProductDetails ralvoVoDetails = null;
            Iterator iterator = products.iterator();

            // Two separate passes, one for each id; in each pass the last case-insensitive match
            // wins.
            while(iterator.hasNext()) {
                ProductDetails details = (ProductDetails)iterator.next();
                if(details.getProductId().equalsIgnoreCase("orders_notif_enabled")) {
                    ordersDetails = details;
                }
            }

            iterator = products.iterator();

            while(iterator.hasNext()) {
                ProductDetails details = (ProductDetails)iterator.next();
                if(details.getProductId().equalsIgnoreCase("copy_trading_subscription")) {
                    ralvoVoDetails = details;
                }
            }

            // Observables are added in a fixed order, the orders product first, so the zipped
            // results keep that order.
            ArrayList observables = new ArrayList();
            if(ordersDetails != null) {
                observables.add(this.resultSubscriber.handler.runnable.query.billing.observeOrdersPurchase(this.resultSubscriber.handler.runnable.query.activity));
            }

            if(ralvoVoDetails != null) {
                observables.add(this.resultSubscriber.handler.runnable.query.billing.observeOrdersV2Purchase(this.resultSubscriber.handler.runnable.query.activity));
            }

            // Inner observables are subscribed on the io scheduler, and the zipped list is
            // delivered on the Android main thread.
            Observable.zip(observables, new ProductListZipFuncN(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProductDetailsSubscriber(this));
        } else {
            this.resultSubscriber.handler.runnable.subscriber.onNext(new GenericError());
            this.resultSubscriber.handler.runnable.subscriber.onCompleted();
        }

    }
}
