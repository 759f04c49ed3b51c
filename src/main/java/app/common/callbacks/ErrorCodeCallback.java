/*
 * Callback that delivers a GenericError together with an integer code.
 */
package app.common.callbacks;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface ErrorCodeCallback {
    void onErrorCode(GenericError genericError, int i);
}
