/*
 * Loading show and hide hooks around a load that ends with a raw list, an error string, or a
 * cancel.
 */
package lists;

import java.util.ArrayList;

public interface ItemsListener {
    void hideLoading();
    void onItemsLoaded(ArrayList list);
    void onError(String error);
    void showLoading();
    void onCancel();
}
