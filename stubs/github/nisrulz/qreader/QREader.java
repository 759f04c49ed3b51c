// Stand-in for github.nisrulz.qreader.QREader (qreader is not served by the Maven registry here).
// The camera is a device and is not opened: while the "camera" runs, frames handed to onFrame are
// decoded for real with zxing (QR codes), and the text reaches the listener.
package github.nisrulz.qreader;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class QREader {
    public static final int FRONT_CAM = 1;
    public static final int BACK_CAM = 0;

    private final QRDataListener listener;
    private boolean cameraRunning;

    private QREader(Builder builder) {
        this.listener = builder.listener;
    }

    public boolean isCameraRunning() {
        return cameraRunning;
    }

    public void start() {
        cameraRunning = true;
    }

    public void stop() {
        cameraRunning = false;
    }

    public void initAndStart(SurfaceView surfaceView) {
        start();
    }

    public void releaseAndCleanup() {
        stop();
    }

    /** Decodes one camera frame; returns whether a QR code was found (and reported). */
    public boolean onFrame(Bitmap frame) {
        if (!cameraRunning || frame == null) return false;
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        String text;
        try {
            text = new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (NotFoundException | ChecksumException | FormatException e) {
            return false;
        }
        if (listener != null) listener.onDetected(text);
        return true;
    }

    public static class Builder {
        private final QRDataListener listener;

        public Builder(Context context, SurfaceView surfaceView, QRDataListener listener) {
            this.listener = listener;
        }

        public Builder facing(int facing) {
            return this;
        }

        public Builder enableAutofocus(boolean autofocus) {
            return this;
        }

        public Builder height(int height) {
            return this;
        }

        public Builder width(int width) {
            return this;
        }

        public QREader build() {
            return new QREader(this);
        }
    }
}
