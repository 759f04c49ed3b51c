package app.listeners;

/**
 * View contract of the screen that implements it, called by its presenter.
 */
public interface DialogView {
    void onPatternSetup();
}
