/*
 * Callbacks for loading, empty and message states; showLoading and showEmpty default to doing
 * nothing.
 */
package app.callbacks;

public interface LifecycleView {

    default void showLoading() { }

    void hideLoading();

    default void showEmpty() { }

    void showMessageText(String timeFormat);

    void hideEmptyView();
    void showEmptyView();
}
