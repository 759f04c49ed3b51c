/*
 * Callback that receives a ready shared image with its details, or a dismissal.
 */
package imaging;

import android.graphics.Bitmap;

public interface ShareCallback {
    void onImageReady(int seq, String title, String message, String filePath, Bitmap bitmap);

    void onDismissed();
}
