/*
 * Single-method callback that hands a GenericError to onSaveError.
 */
package app.common.callbacks;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface SaveErrorCallback {
    void onSaveError(GenericError genericError);
}
