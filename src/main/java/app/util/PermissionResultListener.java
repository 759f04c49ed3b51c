/*
 * Callback pair that handlePermissionResult calls once per grant result.
 */
package app.util;

public interface PermissionResultListener {

    void onGranted();

    void onDenied();
}
