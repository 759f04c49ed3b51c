/*
 * Declares appearance callbacks, where onPause2 and onResume2 have empty default bodies.
 */
package app.bots.view;

public interface LifecycleCallbacks {

    void onAppear();
    default void onPause2() { }
    default void onResume2() { }
    void onDisappear();

    void showInfoDialog();
    void showTopProfitTab();
}
