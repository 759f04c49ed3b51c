/*
 * Turns the result of verifyPumpPurchase into stored pump settings and a callback. onNext casts
 * the emitted value to ConnectivityAux and passes it to onVerified, while onError notifies with an
 * empty DateUtilAux and no purchase data. Both onError and onVerified end in onPumpCheckFinished,
 * and either notifies only when the query holds a non-null callback.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.zalvelio.forbittrex.modules.settings.domain.model.ConnectivityAux;
import com.zalvelio.forbittrex.modules.settings.domain.model.DateUtilAux;

import rx.Subscriber;

import app.core.AppSettings;

class InAppPurchaseVerify extends Subscriber {

	final InAppPurchasesResponse response;
	final Purchase purchase;


	InAppPurchaseVerify(InAppPurchasesResponse response, Purchase purchase) {
		super();
		this.response = response;
		this.purchase = purchase;
	}

	/**
	 * Left empty: results and the finished hook are handled in onNext and onError.
	 */
	@Override
	public void onCompleted() {

	}

	@Override
	public void onError(Throwable e) {
		// ERROR
		if (response.query.callback != null) {
			BillingController.notifyResultOnUi(response.query.billingController, new DateUtilAux(), null, null, response.query.activity, response.query.callback);
		}

		AppSettings.getInstance(BillingController.getContext(response.query.billingController)).onPumpCheckFinished();
	}

	@Override
	public void onNext(Object o) {
		// The verification Observable is raw, so the value is cast here; any other type would
		// throw ClassCastException.
		onVerified((ConnectivityAux) o);
	}

	public void onVerified(ConnectivityAux connectivityAux) {
		// VERIFIED, STORE FOUND VALUES ON SETTINGS
		DateUtilAux dateUtilAux;

		// A matched purchase is validated from its JSON, order id and signature. With no purchase,
		// as when only stored pump state triggered the check, ownership comes from isPumpOwned.
		if (purchase != null) {
			dateUtilAux = BillingController.validatePurchase(response.query.billingController, purchase.getOriginalJson()
					, purchase.getOrderId(), purchase.getSignature());
		} else {
			dateUtilAux = BillingController.isPumpOwned(response.query.billingController);
		}

		// Stored pump state is cleared first, then both values below are written whether or not
		// they are null.
		AppSettings.getInstance(BillingController.getContext(response.query.billingController)).clearPumpState();
		AppSettings.getInstance(BillingController.getContext(response.query.billingController)).setPumpPurchaseInfo(dateUtilAux);
		AppSettings.getInstance(BillingController.getContext(response.query.billingController)).setPumpVerification(connectivityAux);

		AppSettings.getInstance(BillingController.getContext(response.query.billingController)).onPumpCheckFinished();

		// NOTIFY LISTENER
		if (response.query.callback != null) {
			BillingController.notifyResultOnUi(response.query.billingController, dateUtilAux, null, connectivityAux, response.query.activity, response.query.callback);
		}
	}
}
