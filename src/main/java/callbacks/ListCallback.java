/*
 * Callback for a loaded raw ArrayList; the default implementation ignores it.
 */
package callbacks;

import java.util.ArrayList;

public interface ListCallback {
    default void onListLoaded(ArrayList list) { }
}
