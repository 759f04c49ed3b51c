/*
 * Start and stop notifications with no arguments, the same shape as ActionListener.
 */
package events;

public interface ClickListener {
    void onStart();
    void onStop();
}
