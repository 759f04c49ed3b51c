/*
 * Single-method callback that hands a GenericError to onCancelError.
 */
package app.common.callbacks;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface CancelErrorCallback {
    void onCancelError(GenericError genericError);
}
