/*
 * Screen callback that either shows a list of bots or shows an empty state.
 */
package app.callbacks;

import java.util.ArrayList;

public interface BotListView {

    void showBots(ArrayList bots);

    void showEmpty();

}
