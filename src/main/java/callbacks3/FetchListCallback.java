/*
 * Reports a fetched raw ArrayList and a GenericError through the same single method.
 */
package callbacks3;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

public interface FetchListCallback {
    void onListLoaded(ArrayList list, GenericError error);
}
