/*
 * Parameterless callback whose single method, onReady, carries no data at all.
 */
package app.common.callbacks;

public interface ReadyCallback {
    void onReady();
}
