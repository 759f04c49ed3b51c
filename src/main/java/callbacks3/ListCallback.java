/*
 * One method hands back the loaded raw ArrayList alongside a GenericError.
 */
package callbacks3;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

public interface ListCallback {
    void onListLoaded(ArrayList list, GenericError error);
}
