package listeners;

/**
 * Told when the remote config requested by the main screen has been loaded.
 */
public interface ConfigLoadedCallback {

    void onLoaded();
}
