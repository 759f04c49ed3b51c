/*
 * Single-method callback that reports a GenericError through onError.
 */
package app.common.callbacks;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface ErrorResultCallback {
    void onError(GenericError genericError);
}
