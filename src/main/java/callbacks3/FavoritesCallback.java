/*
 * Delivers the loaded raw ArrayList and a GenericError together in one call.
 */
package callbacks3;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

public interface FavoritesCallback {
    void onListLoaded(ArrayList favorites, GenericError error);
}
