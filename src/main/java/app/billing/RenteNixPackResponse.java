/*
 * Handles the reply to the pack INAPP query. On an OK reply it either starts verifyPack1Purchase
 * on the controller's schedulers with a RenteNixPackVerify subscriber, or stores an empty
 * ConnectivityAux, notifies with all-null values and finishes. Any other response code notifies
 * with a new GenericError. No queried hook is called before branching, unlike the pump flow. The
 * non-verify paths call onPack1CheckFinished here; the verify path leaves it to
 * RenteNixPackVerify.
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

class RenteNixPackResponse implements PurchasesResponseListener {

	final RenteNixPackQuery query;


	RenteNixPackResponse(RenteNixPackQuery query) {
		this.query = query;
	}

	@Override
	public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {

		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

			// Parsed as (list non-empty) || hasPack1State(), so stored pack1 state alone is enough
			// to verify, with a null purchase.
			if ((list != null) && (!list.isEmpty()) || AppSettings.getInstance(BillingController.getContext(query.billingController)).hasPack1State()) {

				Purchase purchase = null;

				if ((list != null) && (!list.isEmpty())) {
					for (Purchase currentPurchase : list) {
						// Case-insensitive SKU match; a later match overwrites an earlier one, and
						// with none the purchase stays null.
						if (BillingController.getPurchaseSku(query.billingController, currentPurchase).equalsIgnoreCase("trading_bot_pack1_enabled")) {
							purchase = currentPurchase;
						}
					}
				}

				// If the container is null, nothing is subscribed and onPack1CheckFinished is not
				// called from this path.
				if (BillingController.getSubscriptions(query.billingController) != null) {
					BillingController.getSubscriptions(query.billingController).add(AppSettings.getInstance(BillingController.getContext(query.billingController)).verifyPack1Purchase(purchase)
							.subscribeOn(query.billingController.subscribeScheduler)
							.observeOn(query.billingController.observeScheduler)
							.subscribe(new RenteNixPackVerify(RenteNixPackResponse.this, purchase)));
				}

			} else {
				// NO PURCHASES FOUND ON QUERY
				AppSettings.getInstance(BillingController.getContext(query.billingController)).setPack1Verification(new ConnectivityAux());
				// NOTIFY LISTENER
				if (query.callback != null) {
					BillingController.notifyResultOnUi(query.billingController, null, null, null, query.activity, query.callback);
				}

				AppSettings.getInstance(BillingController.getContext(query.billingController)).onPack1CheckFinished();
			}

		} else {

			// QUERY ERROR
			if (query.callback != null) {
				// The error path sends a new GenericError and no purchase data, then closes the
				// check.
				BillingController.notifyResultOnUi(query.billingController, null, new GenericError(), null, query.activity, query.callback);
			}

			AppSettings.getInstance(BillingController.getContext(query.billingController)).onPack1CheckFinished();
		}
	}
}
