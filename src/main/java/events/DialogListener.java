/*
 * Two argument-free hooks that mark the start and the end of a phase.
 */
package events;

public interface DialogListener {
    void onStart();
    void onStop();
}
