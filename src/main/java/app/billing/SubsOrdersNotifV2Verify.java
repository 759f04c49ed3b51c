/*
 * Stores the verifyOrdersNotifV2Purchase result and sets the controller's orders-notification
 * flag. onNext passes the emitted ConnectivityAux to onVerified. onVerified takes a DateUtilAux
 * from the matched purchase or, without one, from isOrdersOwned, the same fallback the first
 * orders flow uses. onError notifies with an empty DateUtilAux, finishes the V2 check and clears
 * the flag.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.zalvelio.forbittrex.modules.settings.domain.model.ConnectivityAux;
import com.zalvelio.forbittrex.modules.settings.domain.model.DateUtilAux;

import rx.Subscriber;

import app.core.AppSettings;

class SubsOrdersNotifV2Verify extends Subscriber {

	final SubsOrdersNotifV2Response response;
	final Purchase purchase;


	SubsOrdersNotifV2Verify(SubsOrdersNotifV2Response response, Purchase purchase) {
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

		AppSettings.getInstance(BillingController.getContext(response.query.billingController)).onOrdersNotifV2CheckFinished();
		response.query.billingController.setOrdersNotifActive(false);
	}

	@Override
	public void onNext(Object o) {
		// Raw Observable value; a non-ConnectivityAux emission would throw ClassCastException
		// here.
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

		// A non-null ConnectivityAux is stored as the verification and leaves the flag off; the
		// DateUtilAux is not saved in that case.
		if (connectivityAux != null) {
			AppSettings.getInstance(BillingController.getContext(response.query.billingController)).setOrdersNotifV2Verification(connectivityAux);
			response.query.billingController.setOrdersNotifActive(false);
		} else {
			// Example: a null connectivityAux with a DateUtilAux whose status equals
			// STATUS_ACTIVE, ignoring case, sets the flag true. A null DateUtilAux or any other
			// status sets it false.
			if ((dateUtilAux != null) && (dateUtilAux.getStatus().equalsIgnoreCase(DateUtilAux.STATUS_ACTIVE))) {
				response.query.billingController.setOrdersNotifActive(true);
			} else {
				response.query.billingController.setOrdersNotifActive(false);
			}

			AppSettings.getInstance(BillingController.getContext(response.query.billingController)).setOrdersNotifV2PurchaseInfo(dateUtilAux);
		}

		// Runs on both branches, before the listener is notified.
		AppSettings.getInstance(BillingController.getContext(response.query.billingController)).onOrdersNotifV2CheckFinished();

		// NOTIFY LISTENER
		if (response.query.callback != null) {
			BillingController.notifyResultOnUi(response.query.billingController, dateUtilAux, null, connectivityAux, response.query.activity, response.query.callback);
		}
	}
}
