/*
 * Start and stop hooks, with onSubmit in between carrying the entered string value.
 */
package events;

public interface InputListener {
    void onStart();
    void onSubmit(String value);
    void onStop();
}
