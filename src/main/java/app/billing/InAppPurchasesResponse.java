/*
 * Handles the billing library's reply to the pump INAPP query and decides whether verification is
 * needed. On an OK reply it calls onPumpPurchasesQueried. It then either starts verifyPumpPurchase
 * on the controller's schedulers with an InAppPurchaseVerify subscriber, or stores an empty
 * ConnectivityAux, notifies with all-null values and finishes. Any other response code notifies
 * with a new GenericError. Only the non-verify paths call onPumpCheckFinished here; the verify
 * path leaves it to InAppPurchaseVerify.
 */
package app.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.settings.domain.model.ConnectivityAux;

import java.util.List;

import app.core.AppSettings;

class InAppPurchasesResponse implements PurchasesResponseListener {

	final InAppPurchaseQuery query;


	InAppPurchasesResponse(InAppPurchaseQuery query) {
		this.query = query;
	}

	@Override
	public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {

		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

			AppSettings.getInstance(BillingController.getContext(query.billingController)).onPumpPurchasesQueried();

			// && binds tighter than ||, so verification runs when the list has entries or pump
			// state is stored. Example: an empty list with hasPumpState true still verifies, with
			// a null purchase.
			if ((list != null) && (!list.isEmpty()) || AppSettings.getInstance(BillingController.getContext(query.billingController)).hasPumpState()) {

				Purchase purchase = null;

				if ((list != null) && (!list.isEmpty())) {
					// SKUs are compared ignoring case. With several matches the last one is kept;
					// with none, the purchase stays null.
					for (Purchase currentPurchase : list) {
						if (BillingController.getPurchaseSku(query.billingController, currentPurchase).equalsIgnoreCase("pump_enabled")) {
							purchase = currentPurchase;
						}
					}
				}

				// With no subscription container, verification is not started, so neither the
				// callback nor onPumpCheckFinished runs from this path.
				if (BillingController.getSubscriptions(query.billingController) != null) {
					BillingController.getSubscriptions(query.billingController).add(AppSettings.getInstance(BillingController.getContext(query.billingController)).verifyPumpPurchase(purchase)
							.subscribeOn(query.billingController.subscribeScheduler)
							.observeOn(query.billingController.observeScheduler)
							.subscribe(new InAppPurchaseVerify(InAppPurchasesResponse.this, purchase)));
				}

			} else {
				// NO PURCHASES FOUND ON QUERY
				AppSettings.getInstance(BillingController.getContext(query.billingController)).setPumpVerification(new ConnectivityAux());
				// NOTIFY LISTENER
				if (query.callback != null) {
					BillingController.notifyResultOnUi(query.billingController, null, null, null, query.activity, query.callback);
				}

				AppSettings.getInstance(BillingController.getContext(query.billingController)).onPumpCheckFinished();
			}

		} else {

			// QUERY ERROR
			if (query.callback != null) {
				BillingController.notifyResultOnUi(query.billingController, null, new GenericError(), null, query.activity, query.callback);
			}

			AppSettings.getInstance(BillingController.getContext(query.billingController)).onPumpCheckFinished();
		}
	}
}
