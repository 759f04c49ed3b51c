/*
 * Listener with two no-argument notifications, refresh and close, implemented together.
 */
package app.listeners;

public interface SessionListener {

    void onRefresh();

    void onClose();
}
