/*
 * Receives the AppSettings ready signal in the splash start-up chain, unregisters itself, and
 * hands the interactor, activity and callback carried by its ConfigRunnable to
 * SplashInteractor.startConfiguration.
 */
package app.splash;

import app.core.AppSettings;
import app.util.DebugLog;

class ConfigReadyListener implements AppSettings.OnConfigReadyListener {
    final ConfigRunnable runnable;

    ConfigReadyListener(ConfigRunnable configRunnable) {
        this.runnable = configRunnable;
    }

    @Override
    public void onConfigReady() {
        DebugLog.logWithElapsed("PERFORM-TIME", "SplashInteractor onConfigReady");
        AppSettings.getInstance(SplashInteractor.getContext(this.runnable.interactor)).removeConfigReadyListener(this);
        SplashInteractor.startConfiguration(this.runnable.interactor, this.runnable.activity, this.runnable.configCallback);
    }
}
