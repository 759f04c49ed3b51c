/*
 * Single-method interface that receives a GenericError via onError.
 */
package app.error;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface ErrorReceiver {
    void onError(GenericError error);
}
