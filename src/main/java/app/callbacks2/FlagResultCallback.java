/*
 * Callback whose onResult carries a boolean result and a GenericError.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface FlagResultCallback {
    void onResult(boolean success, GenericError genericError);
}
