/*
 * UI callbacks for connection errors, connect, disconnect and retry events.
 */
package app.ui.callbacks;

public interface ConnectionListener {
    void showConnectionError(String str);

    void onConnected();

    void onDisconnected();

    void onRetry();
}
