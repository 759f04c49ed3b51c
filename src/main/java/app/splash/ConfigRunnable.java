/*
 * Background step of splash start-up: queued by requestInitialConfig through AsyncTask.execute, it
 * starts AppSettings initialization with a ConfigReadyListener that points back to this runnable,
 * so the interactor, activity and ConfigCallback it holds reach the next step once settings are
 * ready.
 */
package app.splash;

import android.app.Activity;

import app.core.AppSettings;
import config.ConfigCallback;
import app.util.DebugLog;

class ConfigRunnable implements Runnable {
    final Activity activity;
    final ConfigCallback configCallback;
    final SplashInteractor interactor;

    ConfigRunnable(SplashInteractor splashInteractor, Activity activity, ConfigCallback configCallback) {
        this.interactor = splashInteractor;
        this.activity = activity;
        this.configCallback = configCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        ConfigReadyListener configReadyListener = new ConfigReadyListener(this);
        AppSettings.initialize(SplashInteractor.getContext(this.interactor), configReadyListener);
        DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor SettingsRepository Started");
    }
}
