/*
 * Two connection hooks default to empty bodies, and both history-screen display methods must be
 * implemented.
 */
package app.account.ui;

public interface ConnectionListener {
    default void onConnectionOpened() { }
    default void onConnectionClosed() { }

    void showHistoryFragment();
    void showHistoryFragmentV2();
}
