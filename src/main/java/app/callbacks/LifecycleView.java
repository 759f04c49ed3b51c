package app.callbacks;

/**
 * Minimal loading, empty and text callbacks. The parameter of showMessageText is the text to
 * display.
 */
public interface LifecycleView {

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showMessageText(String timeFormat);
}
