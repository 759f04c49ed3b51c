package app.bots.view;

/**
 * Start, cancel and reset actions, plus a switch that enables or disables the control.
 */
public interface ToggleActions {

    void onReset();
    void onStart();
    void onCancel();

    void setEnabled(boolean enabled);
}
