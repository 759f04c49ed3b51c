/*
 * Bridges loadSettingsAlt back into Rx for a PostedSubscribeTaskAlt. The subscriber receives just
 * the GenericError argument followed by onCompleted; the DateUtilAux and ConnectivityAux values
 * are not passed on.
 */
package app.billing;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.settings.domain.model.ConnectivityAux;
import com.zalvelio.forbittrex.modules.settings.domain.model.DateUtilAux;

import app.common.callbacks.SettingsLoadCallback;

class PostedSubscribeCallbackAlt implements SettingsLoadCallback {

	final PostedSubscribeTaskAlt task;


	PostedSubscribeCallbackAlt(PostedSubscribeTaskAlt task) {
		this.task = task;
	}


	@Override
	public void onSettingsLoaded(DateUtilAux dateUtilAux, GenericError genericError, ConnectivityAux connectivityAux) {

		task.subscriber.onNext(genericError);
		task.subscriber.onCompleted();
	}
}
