/*
 * Callback that delivers a DateUtilAux, a GenericError and a ConnectivityAux together in one
 * onSettingsLoaded call, so the receiver gets all three results at the same moment.
 */
package app.common.callbacks;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.settings.domain.model.ConnectivityAux;
import com.zalvelio.forbittrex.modules.settings.domain.model.DateUtilAux;

public interface SettingsLoadCallback {
    void onSettingsLoaded(DateUtilAux dateUtilAux, GenericError genericError, ConnectivityAux connectivityAux);
}
