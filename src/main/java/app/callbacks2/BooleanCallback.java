package app.callbacks2;

/**
 * Callback for a yes/no answer that carries no error (for example, whether isolated margin is on).
 */
public interface BooleanCallback {
    void onResult(boolean result);
}
