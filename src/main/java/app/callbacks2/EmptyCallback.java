/*
 * Callback with a no-argument onResult, signalling completion without data.
 */
package app.callbacks2;

public interface EmptyCallback {
    void onResult();
}
