/*
 * Declares three callbacks: a raw bot list load, completion, and message display.
 */
package app.bots.view;

import java.util.ArrayList;

public interface BotListCallbacks {

    void onBotsLoaded(ArrayList bots);
    void onDone();
    void showMessage(String message);
}
