/*
 * Handles the reply to the orders-notification SUBS query. On an OK reply with purchases or stored
 * ordersNotif state, it starts verifyOrdersNotifPurchase with a SubsOrdersNotifVerify subscriber.
 * With neither, it stores an empty ConnectivityAux, notifies with nulls, finishes the check and
 * turns the controller's orders-notification flag off. Any other response code notifies with a new
 * GenericError and also turns the flag off.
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

class SubsOrdersNotifResponse implements PurchasesResponseListener {

	final SubsOrdersNotifQuery query;


	SubsOrdersNotifResponse(SubsOrdersNotifQuery query) {
		this.query = query;
	}

	@Override
	public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {

		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

			// Example: an OK reply with an empty list and hasOrdersNotifState false skips
			// verification and takes the else branch.
			if ((list != null) && (!list.isEmpty()) || AppSettings.getInstance(BillingController.getContext(query.billingController)).hasOrdersNotifState()) {

				Purchase purchase = null;

				if ((list != null) && (!list.isEmpty())) {
					for (Purchase currentPurchase : list) {
						// Matched ignoring case. With several matches the last is kept; with none,
						// the purchase stays null and the verify step falls back to isOrdersOwned.
						if (BillingController.getPurchaseSku(query.billingController, currentPurchase).equalsIgnoreCase("orders_notif_enabled")) {
							purchase = currentPurchase;
						}
					}
				}

				// Without a container, verification is skipped and neither the finished hook nor
				// the flag is touched on this path.
				if (BillingController.getSubscriptions(query.billingController) != null) {
					BillingController.getSubscriptions(query.billingController).add(AppSettings.getInstance(BillingController.getContext(query.billingController)).verifyOrdersNotifPurchase(purchase)
							.subscribeOn(query.billingController.subscribeScheduler)
							.observeOn(query.billingController.observeScheduler)
							.subscribe(new SubsOrdersNotifVerify(SubsOrdersNotifResponse.this, purchase)));
				}

			} else {
				// NO PURCHASES FOUND ON QUERY
				AppSettings.getInstance(BillingController.getContext(query.billingController)).setOrdersNotifVerification(new ConnectivityAux());
				// NOTIFY LISTENER
				if (query.callback != null) {
					BillingController.notifyResultOnUi(query.billingController, null, null, null, query.activity, query.callback);
				}

				AppSettings.getInstance(BillingController.getContext(query.billingController)).onOrdersNotifCheckFinished();
				// Every empty or failed path here forces the flag off; the true value comes from
				// SubsOrdersNotifVerify after an active status.
				query.billingController.setOrdersNotifActive(false);
			}

		} else {

			// QUERY ERROR
			if (query.callback != null) {
				BillingController.notifyResultOnUi(query.billingController, null, new GenericError(), null, query.activity, query.callback);
			}

			AppSettings.getInstance(BillingController.getContext(query.billingController)).onOrdersNotifCheckFinished();
			query.billingController.setOrdersNotifActive(false);
		}
	}
}
