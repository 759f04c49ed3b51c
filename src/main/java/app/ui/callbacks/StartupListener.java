package app.ui.callbacks;

/**
 * Startup flow callbacks for splash completion, required login and network readiness.
 */
public interface StartupListener {
    void onSplashDone();

    void onLoginRequired();

    void onNetworkReady();
}
