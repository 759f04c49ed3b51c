/*
 * Single-method callback that hands a GenericError to onDeleteError.
 */
package app.common.callbacks;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface DeleteErrorCallback {
    void onDeleteError(GenericError genericError);
}
