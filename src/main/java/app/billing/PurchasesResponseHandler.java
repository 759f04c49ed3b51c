/*
 * Handles the response to the subscription purchase query started by SubscriptionPurchaseCheck and
 * takes one of three paths. A non-OK response reports a GenericError. If there are purchases or a
 * saved subscription, the matching purchase goes through AppSettings.checkPurchase to
 * PurchaseStatusSubscriber. Otherwise a new ConnectivityAux is saved and a result with no error is
 * reported. The first and last paths mark billing checked here; on the middle one
 * PurchaseStatusSubscriber does it.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.settings.domain.model.ConnectivityAux;

import java.util.Iterator;
import java.util.List;

import app.core.AppSettings;

class PurchasesResponseHandler implements PurchasesResponseListener {

    final SubscriptionPurchaseCheck owner;

    PurchasesResponseHandler(SubscriptionPurchaseCheck owner) {
        this.owner = owner;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List purchases) {
        // Any code other than OK counts as failure, whatever the list holds.
        if(result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            if(this.owner.callback != null) {
                BillingController.notifyResultOnUi(this.owner.billing, null, new GenericError(), null, this.owner.activity, this.owner.callback);
            }

            AppSettings.getInstance(BillingController.getContext(this.owner.billing)).notifyBillingChecked();
        } else if(purchases != null && !purchases.isEmpty() || AppSettings.getInstance(BillingController.getContext(this.owner.billing)).hasSavedSubscription()) {
            Purchase ralvoVoPurchase = null;
            if(purchases != null && !purchases.isEmpty()) {
                Iterator iterator = purchases.iterator();

                // There is no break: if several purchases carry the subscription sku, the last one
                // is used; if none does, null is passed on.
                while(iterator.hasNext()) {
                    Purchase candidate = (Purchase)iterator.next();
                    if(BillingController.getPurchaseSku(this.owner.billing, candidate).equalsIgnoreCase("copy_trading_subscription")) {
                        ralvoVoPurchase = candidate;
                    }
                }
            }

            // The check runs only when the controller has a subscription container to hold it.
            if(BillingController.getSubscriptions(this.owner.billing) != null) {
                BillingController.getSubscriptions(this.owner.billing).add(AppSettings.getInstance(BillingController.getContext(this.owner.billing)).checkPurchase(ralvoVoPurchase).subscribeOn(this.owner.billing.subscribeScheduler).observeOn(this.owner.billing.observeScheduler).subscribe(new PurchaseStatusSubscriber(this, ralvoVoPurchase)));
            }
        } else {
            // With no purchases and nothing saved, a newly built ConnectivityAux is stored before
            // the callback is told there is no error and no data.
            AppSettings.getInstance(BillingController.getContext(this.owner.billing)).saveConnectivityAux(new ConnectivityAux());
            if(this.owner.callback != null) {
                BillingController.notifyResultOnUi(this.owner.billing, null, (GenericError)null, null, this.owner.activity, this.owner.callback);
            }

            AppSettings.getInstance(BillingController.getContext(this.owner.billing)).notifyBillingChecked();
        }

    }
}
