/*
 * Declares page and reset actions, where onStart and setEnabled have empty default bodies.
 */
package app.bots.view;

public interface ToggleActions {

    void onReset();
    default void onStart() { }
    void onCancel();

    default void setEnabled(boolean enabled) { }

    void reloadSelectedPage();
    void setCurrentPageHidden(boolean hidden);
}
