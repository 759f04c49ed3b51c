/*
 * Callback reporting a boolean outcome and a GenericError in one call.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface BooleanResultCallback {
    void onResult(boolean success, GenericError genericError);
}
