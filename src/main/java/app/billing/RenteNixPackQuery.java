/*
 * Starts the pack purchase check. When onError is invoked it builds an INAPP purchase query and
 * ignores its GenericError argument. RenteNixPackResponse and RenteNixPackVerify later read back
 * the controller, callback and activity kept here.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import app.common.callbacks.ErrorListener;
import app.common.callbacks.SettingsLoadCallback;

class RenteNixPackQuery implements ErrorListener {

	final BillingController billingController;
	/**
	 * May be null. The response and verify steps then skip notifying but still call
	 * onPack1CheckFinished.
	 */
	final SettingsLoadCallback callback;
	final Activity activity;


	RenteNixPackQuery(BillingController billingController, SettingsLoadCallback callback, Activity activity) {

		this.billingController = billingController;
		this.callback = callback;
		this.activity = activity;
	}


	@Override
	public void onError(GenericError genericError) {

		final QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
				.setProductType(BillingClient.ProductType.INAPP)
				.build();

		// Uses the dedicated pack billing client; RenteNixPackResponse handles the result.
		BillingController.getPackBillingClient(billingController).queryPurchasesAsync(params, new RenteNixPackResponse(RenteNixPackQuery.this));
	}
}
