/*
 * Failure-only callback: its one method passes the GenericError, and there is no success path.
 */
package callbacks3;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface UpdateCallback {
    void onError(GenericError error);
}
