/*
 * Starts the orders-notification subscription check. When onError is invoked, with its argument
 * ignored, it asks the orders billing client for owned SUBS purchases and passes the reply to
 * SubsOrdersNotifResponse.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import app.common.callbacks.ErrorListener;
import app.common.callbacks.SettingsLoadCallback;

class SubsOrdersNotifQuery implements ErrorListener {

	/**
	 * Read back by SubsOrdersNotifResponse and SubsOrdersNotifVerify; when callback is null they
	 * skip notifying.
	 */
	final BillingController billingController;
	final SettingsLoadCallback callback;
	final Activity activity;


	SubsOrdersNotifQuery(BillingController billingController, SettingsLoadCallback callback, Activity activity) {

		this.billingController = billingController;
		this.callback = callback;
		this.activity = activity;
	}


	@Override
	public void onError(GenericError genericError) {

		final QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
				.setProductType(BillingClient.ProductType.SUBS)
				.build();

		BillingController.getOrdersBillingClient(billingController).queryPurchasesAsync(params, new SubsOrdersNotifResponse(SubsOrdersNotifQuery.this));
	}
}
