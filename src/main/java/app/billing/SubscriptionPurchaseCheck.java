/*
 * ErrorListener that, when invoked, queries the purchases of the controller's subscription billing
 * client. It hands the response to PurchasesResponseHandler, which reads the controller, callback
 * and activity kept here.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.QueryPurchasesParams;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import app.common.callbacks.ErrorListener;
import app.common.callbacks.SettingsLoadCallback;

class SubscriptionPurchaseCheck implements ErrorListener {

    final BillingController billing;
    final SettingsLoadCallback callback;
    final Activity activity;

    SubscriptionPurchaseCheck(BillingController billing, SettingsLoadCallback callback, Activity activity) {
        this.billing = billing;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onError(GenericError error) {
        // The error argument is not inspected; any call starts the same query for product type
        // subs.
        BillingController.getRalvoVoBillingClient(this.billing).queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesResponseHandler(this));
    }
}
