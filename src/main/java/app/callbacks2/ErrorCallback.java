/*
 * Callback whose single onResult call carries only a GenericError.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface ErrorCallback {
    void onResult(GenericError genericError);
}
