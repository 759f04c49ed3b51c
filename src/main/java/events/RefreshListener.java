/*
 * Start and stop hooks with no arguments, the same shape as LoadListener.
 */
package events;

public interface RefreshListener {
    void onStart();
    void onStop();
}
