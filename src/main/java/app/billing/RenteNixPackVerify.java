/*
 * Stores the verifyPack1Purchase result for the pack and notifies the callback. onNext casts the
 * emitted value to ConnectivityAux for onVerified, which derives a DateUtilAux from the matched
 * purchase or from isPack1Owned. onError notifies with an empty DateUtilAux instead. Both onError
 * and onVerified call onPack1CheckFinished.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.zalvelio.forbittrex.modules.settings.domain.model.ConnectivityAux;
import com.zalvelio.forbittrex.modules.settings.domain.model.DateUtilAux;

import rx.Subscriber;

import app.core.AppSettings;

class RenteNixPackVerify extends Subscriber {

	final RenteNixPackResponse response;
	final Purchase purchase;


	RenteNixPackVerify(RenteNixPackResponse response, Purchase purchase) {
		super();
		this.response = response;
		this.purchase = purchase;
	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onError(Throwable e) {
		// ERROR
		if (response.query.callback != null) {
			BillingController.notifyResultOnUi(response.query.billingController, new DateUtilAux(), null, null, response.query.activity, response.query.callback);
		}

		AppSettings.getInstance(BillingController.getContext(response.query.billingController)).onPack1CheckFinished();
	}

	@Override
	public void onNext(Object o) {
		// The raw Observable value is cast; any other type would throw here.
		onVerified((ConnectivityAux) o);
	}

	public void onVerified(ConnectivityAux connectivityAux) {
		// VERIFIED, STORE FOUND VALUES ON SETTINGS
		DateUtilAux dateUtilAux;

		// A null purchase means only stored pack1 state triggered verification, so ownership comes
		// from isPack1Owned rather than from signed purchase data.
		if (purchase != null) {
			dateUtilAux = BillingController.validatePurchase(response.query.billingController, purchase.getOriginalJson()
					, purchase.getOrderId(), purchase.getSignature());
		} else {
			dateUtilAux = BillingController.isPack1Owned(response.query.billingController);
		}

		// Only one value is saved. A non-null ConnectivityAux is stored as the verification and
		// the DateUtilAux is not saved; otherwise the DateUtilAux becomes the purchase info.
		if (connectivityAux != null) {
			AppSettings.getInstance(BillingController.getContext(response.query.billingController)).setPack1Verification(connectivityAux);
		} else {
			AppSettings.getInstance(BillingController.getContext(response.query.billingController)).setPack1PurchaseInfo(dateUtilAux);
		}

		AppSettings.getInstance(BillingController.getContext(response.query.billingController)).onPack1CheckFinished();

		// NOTIFY LISTENER
		if (response.query.callback != null) {
			// The callback receives both values, whichever one was stored.
			BillingController.notifyResultOnUi(response.query.billingController, dateUtilAux, null, connectivityAux, response.query.activity, response.query.callback);
		}
	}
}
