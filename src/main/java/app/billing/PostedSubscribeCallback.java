/*
 * Completes the Rx subscriber held by a PostedSubscribeTask once loadSettings calls back. It emits
 * only the GenericError argument, then onCompleted; the DateUtilAux and ConnectivityAux arguments
 * are dropped.
 */
package app.billing;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.settings.domain.model.ConnectivityAux;
import com.zalvelio.forbittrex.modules.settings.domain.model.DateUtilAux;

import app.common.callbacks.SettingsLoadCallback;

class PostedSubscribeCallback implements SettingsLoadCallback {

	final PostedSubscribeTask task;


	PostedSubscribeCallback(PostedSubscribeTask task) {
		this.task = task;
	}


	@Override
	public void onSettingsLoaded(DateUtilAux dateUtilAux, GenericError genericError, ConnectivityAux connectivityAux) {

		task.subscriber.onNext(genericError);
		task.subscriber.onCompleted();
	}
}
