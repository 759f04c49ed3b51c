/*
 * Argument-free hooks that mark the beginning and the end of loading.
 */
package events;

public interface LoadListener {
    void onStart();
    void onStop();
}
