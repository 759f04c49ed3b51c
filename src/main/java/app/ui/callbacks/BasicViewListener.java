/*
 * View lifecycle callbacks; only onDetach has a default, which does nothing.
 */
package app.ui.callbacks;

public interface BasicViewListener {
    void onAttach();

    default void onDetach() { }

    void onUpdate();

    void reloadHodlTab();
}
