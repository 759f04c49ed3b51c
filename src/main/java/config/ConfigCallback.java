package config;

/**
 * Told by SplashInteractor when the initial config (settings, markets, exchange info, prices)
 * has been loaded, or when loading stopped early.
 */
public interface ConfigCallback {

    void onFinished();
}
