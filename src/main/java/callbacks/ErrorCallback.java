/*
 * Callback that receives a GenericError when an operation reports a failure.
 */
package callbacks;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface ErrorCallback {
    void onError(GenericError exception);
}
