/*
 * Reports loaded items, an error string or a cancel, with no loading-state hooks.
 */
package lists;

import java.util.ArrayList;

public interface MarketsListener {
    void onItemsLoaded(ArrayList items);
    void onError(String e);
    void onCancel();
}
