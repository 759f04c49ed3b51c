/*
 * Handles the reply to the V2 orders-notification SUBS query. On an OK reply with purchases or
 * stored V2 state, it runs verifyOrdersNotifV2Purchase with a SubsOrdersNotifV2Verify subscriber.
 * With neither, it stores an empty ConnectivityAux, notifies with nulls, finishes the V2 check and
 * clears the flag. An error response notifies with a GenericError and clears the flag. It writes
 * the same setOrdersNotifActive flag as the first orders flow.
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

class SubsOrdersNotifV2Response implements PurchasesResponseListener {

	final SubsOrdersNotifV2Query query;


	SubsOrdersNotifV2Response(SubsOrdersNotifV2Query query) {
		this.query = query;
	}

	@Override
	public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {

		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

			// Because && binds first, stored V2 state alone triggers verification, in which case
			// the purchase stays null.
			if ((list != null) && (!list.isEmpty()) || AppSettings.getInstance(BillingController.getContext(query.billingController)).hasOrdersNotifV2State()) {

				Purchase purchase = null;

				if ((list != null) && (!list.isEmpty())) {
					for (Purchase currentPurchase : list) {
						// Case-insensitive match on the V2 SKU; the last matching purchase in the
						// list is kept.
						if (BillingController.getPurchaseSku(query.billingController, currentPurchase).equalsIgnoreCase("orders_notif_enabled_v2")) {
							purchase = currentPurchase;
						}
					}
				}

				// If the container is null, nothing verifies and this path neither finishes the
				// check nor changes the flag.
				if (BillingController.getSubscriptions(query.billingController) != null) {
					BillingController.getSubscriptions(query.billingController).add(AppSettings.getInstance(BillingController.getContext(query.billingController)).verifyOrdersNotifV2Purchase(purchase)
							.subscribeOn(query.billingController.subscribeScheduler)
							.observeOn(query.billingController.observeScheduler)
							.subscribe(new SubsOrdersNotifV2Verify(SubsOrdersNotifV2Response.this, purchase)));
				}

			} else {
				// NO PURCHASES FOUND ON QUERY
				AppSettings.getInstance(BillingController.getContext(query.billingController)).setOrdersNotifV2Verification(new ConnectivityAux());
				// NOTIFY LISTENER
				if (query.callback != null) {
					BillingController.notifyResultOnUi(query.billingController, null, null, null, query.activity, query.callback);
				}

				AppSettings.getInstance(BillingController.getContext(query.billingController)).onOrdersNotifV2CheckFinished();
				// The shared flag goes off whenever the V2 list is empty and no state is stored,
				// even if the first orders flow set it on.
				query.billingController.setOrdersNotifActive(false);
			}

		} else {

			// QUERY ERROR
			if (query.callback != null) {
				BillingController.notifyResultOnUi(query.billingController, null, new GenericError(), null, query.activity, query.callback);
			}

			AppSettings.getInstance(BillingController.getContext(query.billingController)).onOrdersNotifV2CheckFinished();
			query.billingController.setOrdersNotifActive(false);
		}
	}
}
