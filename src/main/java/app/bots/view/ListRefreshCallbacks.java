/*
 * Declares two callbacks: one for a raw item list load and one for a message.
 */
package app.bots.view;

import java.util.ArrayList;

public interface ListRefreshCallbacks {

    void onItemsLoaded(ArrayList items);
    void showMessage(String message);
}
