/*
 * Declares the abstract callbacks for applying and resetting a bot filter, with a few progress and
 * message hooks.
 */
package app.bots.view;

import java.util.ArrayList;

public interface BotFilterCallbacks {

    void onFilterApplied(ArrayList filteredBots, boolean forceRefresh, boolean shouldClear);
    void onWait();
    void onAttach();
    void onSubmit();
    void onDone();
    void onFinish();
    void showMessage(String message);
    void onInit();
    void onKeep();
    void onFilterReset();
}
