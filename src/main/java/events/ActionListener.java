/*
 * Paired start and stop hooks; neither call passes any data.
 */
package events;

public interface ActionListener {
    void onStart();
    void onStop();
}
