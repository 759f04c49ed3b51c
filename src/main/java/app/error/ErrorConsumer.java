/*
 * Single-method interface that takes a GenericError through onError.
 */
package app.error;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface ErrorConsumer {
    void onError(GenericError error);
}
