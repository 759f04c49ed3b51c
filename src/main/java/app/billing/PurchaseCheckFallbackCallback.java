/*
 * Completion callback for the purchaseBotPack1 flow started by PurchaseCheckFallbackRunnable: it
 * forwards the error argument, which may be null, as the single item to the waiting subscriber and
 * then completes it.
 */
package app.billing;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.settings.domain.model.ConnectivityAux;
import com.zalvelio.forbittrex.modules.settings.domain.model.DateUtilAux;

import app.common.callbacks.SettingsLoadCallback;

class PurchaseCheckFallbackCallback implements SettingsLoadCallback {

    final PurchaseCheckFallbackRunnable runnable;

    PurchaseCheckFallbackCallback(PurchaseCheckFallbackRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSettingsLoaded(DateUtilAux dateInfo, GenericError error, ConnectivityAux connectivity) {
            // The date and connectivity arguments are not passed on; only the error reaches the
            // subscriber.
            this.runnable.subscriber.onNext(error);
            this.runnable.subscriber.onCompleted();

    }


}
