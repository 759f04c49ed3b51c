package app.common.callbacks;

/**
 * Parameterless callback whose only method, onDone, signals completion.
 */
public interface VoidCallback {
    void onDone();
}
