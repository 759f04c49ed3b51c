/*
 * onToggle passes the new on or off state; showNextPage is a separate request that takes no
 * argument.
 */
package events;

public interface ToggleListener {
    void onToggle(boolean enabled);

    void showNextPage();
}
