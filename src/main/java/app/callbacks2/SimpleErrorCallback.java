/*
 * Single-method callback whose onResult receives only a GenericError argument.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface SimpleErrorCallback {
    void onResult(GenericError genericError);
}
