/*
 * Single-method callback that receives a GenericError when saving fails.
 */
package callbacks3;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface SaveCallback {
    void onError(GenericError error);
}
