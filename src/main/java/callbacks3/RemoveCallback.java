/*
 * Reports only failure, carrying a GenericError; success has no method here.
 */
package callbacks3;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface RemoveCallback {
    void onError(GenericError error);
}
