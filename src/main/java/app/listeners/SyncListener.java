/*
 * Listener receiving prepare, text message, finish and close notifications from one source.
 */
package app.listeners;

public interface SyncListener {

    void onPrepare();

    void onMessage(String msg);

    void onFinish();

    void onClose();
}
