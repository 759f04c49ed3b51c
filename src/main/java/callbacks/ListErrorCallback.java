/*
 * Callback that receives a raw list result together with a GenericError.
 */
package callbacks;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

public interface ListErrorCallback {
    void onListResult(ArrayList observables, GenericError exception);
}
