/*
 * Despite its name, it exposes only the error path, which takes a GenericError.
 */
package callbacks3;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface ResultCallback {
    void onError(GenericError error);
}
