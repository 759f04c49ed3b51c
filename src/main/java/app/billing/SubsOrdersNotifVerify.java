/*
 * Stores the verifyOrdersNotifPurchase result and decides the controller's orders-notification
 * flag. onNext casts the emitted value to ConnectivityAux and hands it to onVerified, which
 * validates the matched purchase or falls back to isOrdersOwned. onError notifies with an empty
 * DateUtilAux, calls onOrdersNotifCheckFinished and sets the flag false.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.zalvelio.forbittrex.modules.settings.domain.model.ConnectivityAux;
import com.zalvelio.forbittrex.modules.settings.domain.model.DateUtilAux;

import rx.Subscriber;

import app.core.AppSettings;

class SubsOrdersNotifVerify extends Subscriber {

	final SubsOrdersNotifResponse response;
	final Purchase purchase;


	SubsOrdersNotifVerify(SubsOrdersNotifResponse response, Purchase purchase) {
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

		AppSettings.getInstance(BillingController.getContext(response.query.billingController)).onOrdersNotifCheckFinished();
		response.query.billingController.setOrdersNotifActive(false);
	}

	@Override
	public void onNext(Object o) {
		// The Observable is raw, so a non-ConnectivityAux value would fail this cast.
		onVerified((ConnectivityAux) o);
	}

	public void onVerified(ConnectivityAux connectivityAux) {
		// VERIFIED, STORE FOUND VALUES ON SETTINGS
		DateUtilAux dateUtilAux;

		if (purchase != null) {
			dateUtilAux = BillingController.validatePurchase(response.query.billingController, purchase.getOriginalJson()
					, purchase.getOrderId(), purchase.getSignature());
		} else {
			dateUtilAux = BillingController.isOrdersOwned(response.query.billingController);
		}

		// With a ConnectivityAux present, only the verification is stored and the flag is turned
		// off; the purchase info stays unwritten.
		if (connectivityAux != null) {
			AppSettings.getInstance(BillingController.getContext(response.query.billingController)).setOrdersNotifVerification(connectivityAux);
			response.query.billingController.setOrdersNotifActive(false);
		} else {
			// The flag turns on only for a non-null DateUtilAux whose status matches STATUS_ACTIVE
			// ignoring case; a null DateUtilAux or any other status keeps it off.
			if ((dateUtilAux != null) && (dateUtilAux.getStatus().equalsIgnoreCase(DateUtilAux.STATUS_ACTIVE))) {
				response.query.billingController.setOrdersNotifActive(true);
			} else {
				response.query.billingController.setOrdersNotifActive(false);
			}

			AppSettings.getInstance(BillingController.getContext(response.query.billingController)).setOrdersNotifPurchaseInfo(dateUtilAux);
		}

		// Finished before the listener is notified, on either branch.
		AppSettings.getInstance(BillingController.getContext(response.query.billingController)).onOrdersNotifCheckFinished();

		// NOTIFY LISTENER
		if (response.query.callback != null) {
			BillingController.notifyResultOnUi(response.query.billingController, dateUtilAux, null, connectivityAux, response.query.activity, response.query.callback);
		}
	}
}
