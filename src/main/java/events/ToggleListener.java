package events;

/**
 * onToggle carries the new enabled state.
 */
public interface ToggleListener {
    void onStart();
    void onToggle(boolean enabled);
}
