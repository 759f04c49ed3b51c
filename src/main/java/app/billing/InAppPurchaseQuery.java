/*
 * Starts the pump product's in-app purchase check. When onError is invoked, it asks the pump
 * billing client for owned INAPP purchases and passes the reply to InAppPurchasesResponse. That
 * response, and InAppPurchaseVerify after it, read the controller, callback and activity back from
 * this object.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import app.common.callbacks.ErrorListener;
import app.common.callbacks.SettingsLoadCallback;

import android.app.Activity;

class InAppPurchaseQuery implements ErrorListener {

	final BillingController billingController;
	/**
	 * May be null. The response and verify steps then skip notifying but still run their finished
	 * hooks.
	 */
	final SettingsLoadCallback callback;
	final Activity activity;


	InAppPurchaseQuery(BillingController billingController, SettingsLoadCallback callback, Activity activity) {

		this.billingController = billingController;
		this.callback = callback;
		this.activity = activity;
	}


	/**
	 * The GenericError argument is never read; the call only serves as the trigger for the
	 * asynchronous query.
	 */
	@Override
	public void onError(GenericError genericError) {

		final QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
				.setProductType(BillingClient.ProductType.INAPP)
				.build();

		BillingController.getPumpBillingClient(billingController).queryPurchasesAsync(params, new InAppPurchasesResponse(InAppPurchaseQuery.this));
	}
}
