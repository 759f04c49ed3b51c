/*
 * Single-method callback that reports a GenericError through onFailure.
 */
package app.common.callbacks;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface FailureCallback {
    void onFailure(GenericError genericError);
}
