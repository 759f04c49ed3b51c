/*
 * Same shape as MarketsListener: loaded items, an error message, or a cancel.
 */
package lists;

import java.util.ArrayList;

public interface SelectionListener {
    void onItemsLoaded(ArrayList items);
    void onError(String error);
    void onCancel();
}
