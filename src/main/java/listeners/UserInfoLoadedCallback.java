package listeners;

/**
 * Told when the signed-in user's info requested by the main screen has been refreshed.
 */
public interface UserInfoLoadedCallback {

    void onLoaded();
}
