/*
 * Reports only failure, passing a GenericError; success has no method here.
 */
package callbacks3;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface DeleteCallback {
    void onError(GenericError error);
}
