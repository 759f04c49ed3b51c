/*
 * Callback that reports a list error, passing the raw list and a GenericError.
 */
package callbacks;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

public interface ListErrorHandler {
    void onListError(ArrayList observables, GenericError error);
}
