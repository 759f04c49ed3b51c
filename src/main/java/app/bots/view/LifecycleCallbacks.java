package app.bots.view;

/**
 * View visibility callbacks. The numbered pause and resume names keep them apart from the Android
 * lifecycle methods.
 */
public interface LifecycleCallbacks {

    void onAppear();
    void onPause2();
    void onResume2();
    void onDisappear();
}
