/*
 * Callback delivering a primitive double value and a GenericError together.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface DoubleCallback {
    void onResult(double value, GenericError genericError);
}
