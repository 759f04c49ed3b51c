/*
 * Single-method notifier that passes a GenericError to onError.
 */
package app.common.callbacks;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface ErrorNotifier {
    void onError(GenericError genericError);
}
