/*
 * Bot-screen callbacks for start, stop, completion, clearing, retries, loaded items and error
 * messages.
 */
package callbacks4;

import java.util.ArrayList;

public interface BotCallbacks {
    void onRetryRequested();
    void onItemsLoaded(ArrayList items);
    void onStarted();
    void onStopped();
    void onDone();
    void onCleared();
    void onError(String errorMessage);
}
