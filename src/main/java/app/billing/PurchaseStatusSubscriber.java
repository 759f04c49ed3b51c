/*
 * Receives the result of AppSettings.checkPurchase for the purchase chosen by
 * PurchasesResponseHandler. It stores what it learns in AppSettings, marks billing as checked and
 * reports to the owner's callback through notifyResultOnUi. The purchase is null when only a saved
 * subscription exists, in which case ownership comes from the controller instead of from
 * validating the purchase data.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.settings.domain.model.ConnectivityAux;
import com.zalvelio.forbittrex.modules.settings.domain.model.DateUtilAux;

import app.core.AppSettings;

import rx.Subscriber;

class PurchaseStatusSubscriber extends Subscriber<ConnectivityAux> {

    final PurchasesResponseHandler handler;
    final Purchase purchase;

    PurchaseStatusSubscriber(PurchasesResponseHandler handler, Purchase purchase) {
        this.handler = handler;
        this.purchase = purchase;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        if(this.handler.owner.callback != null) {
            // On a failed check the callback still gets a result: a new DateUtilAux, no error and
            // no connectivity.
            BillingController.notifyResultOnUi(this.handler.owner.billing, new DateUtilAux(), (GenericError)null, null, this.handler.owner.activity, this.handler.owner.callback);
        }

        // Billing is marked checked on the error path as well as in onNext.
        AppSettings.getInstance(BillingController.getContext(this.handler.owner.billing)).notifyBillingChecked();
    }

    @Override
    public void onNext(ConnectivityAux connectivity) {
        DateUtilAux dateInfo;
        if(this.purchase != null) {
            // The purchase's original JSON, order id and signature are handed to the controller
            // for validation.
            dateInfo = BillingController.validatePurchase(this.handler.owner.billing, this.purchase.getOriginalJson(), this.purchase.getOrderId(), this.purchase.getSignature());
        } else {
            dateInfo = BillingController.isRalvoVoOwned(this.handler.owner.billing);
        }

        // Exactly one value is saved: the connectivity when the check returned one, otherwise the
        // date info.
        if(connectivity != null) {
            AppSettings.getInstance(BillingController.getContext(this.handler.owner.billing)).saveConnectivityAux(connectivity);
        } else {
            AppSettings.getInstance(BillingController.getContext(this.handler.owner.billing)).saveDateUtilAux(dateInfo);
        }

        AppSettings.getInstance(BillingController.getContext(this.handler.owner.billing)).notifyBillingChecked();
        if(this.handler.owner.callback != null) {
            // The callback gets the date info even when connectivity was the value saved.
            BillingController.notifyResultOnUi(this.handler.owner.billing, dateInfo, (GenericError)null, connectivity, this.handler.owner.activity, this.handler.owner.callback);
        }

    }
}
