/*
 * Thin wrappers over the AndroidX permission APIs: check one grant, request one permission, and
 * hand each entry of a grant array to a PermissionResultListener.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class PermissionHelper {

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context,
                permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void handlePermissionResult(int[] grantResults, PermissionResultListener resultListener) {
        if (grantResults.length > 0) {
            // Each entry gets its own callback, so a multi-permission result can call both
            // onGranted and onDenied. An empty array calls neither.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    resultListener.onGranted();
                } else {
                    resultListener.onDenied();
                }
            }
        }
    }

    public static void requestPermission(Activity context, String permission, int permissionCode) {
        // The result returns to the activity's onRequestPermissionsResult under permissionCode.
        ActivityCompat.requestPermissions(context, new String[]{permission}, permissionCode);
    }
}
