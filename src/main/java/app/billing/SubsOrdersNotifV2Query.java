/*
 * Starts the second orders-notification subscription check. When onError is invoked, ignoring its
 * argument, it queries SUBS purchases through the V2 orders billing client and hands the reply to
 * SubsOrdersNotifV2Response.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import app.common.callbacks.ErrorListener;
import app.common.callbacks.SettingsLoadCallback;

class SubsOrdersNotifV2Query implements ErrorListener {

	final BillingController billingController;
	/**
	 * Read back by the V2 response and verify steps; a null callback only skips their
	 * notification.
	 */
	final SettingsLoadCallback callback;
	final Activity activity;


	SubsOrdersNotifV2Query(BillingController billingController, SettingsLoadCallback callback, Activity activity) {

		this.billingController = billingController;
		this.callback = callback;
		this.activity = activity;
	}


	@Override
	public void onError(GenericError genericError) {

		final QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
				.setProductType(BillingClient.ProductType.SUBS)
				.build();

		BillingController.getOrdersV2BillingClient(billingController).queryPurchasesAsync(params, new SubsOrdersNotifV2Response(SubsOrdersNotifV2Query.this));
	}
}
