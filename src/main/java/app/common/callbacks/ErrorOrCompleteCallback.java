/*
 * Callback with two outcomes: onComplete for success, or onError carrying a GenericError.
 */
package app.common.callbacks;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface ErrorOrCompleteCallback {
    void onComplete();

    void onError(GenericError genericError);
}
