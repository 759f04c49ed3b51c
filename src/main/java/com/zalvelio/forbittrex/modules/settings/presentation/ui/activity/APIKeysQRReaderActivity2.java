/*
 * Scans QR codes with CodeScanner and passes each decoded text to a QrCodePresenter set up from
 * the launching intent's extras. onCreate reads the flags, starts the presenter and either builds
 * the scanner or asks for camera permission. onResume starts the preview and onPause releases the
 * scanner's resources, both only when permission was held at creation. A permission granted later
 * relaunches the activity with the same extras so setup runs again. The presenter controls the
 * screen through the SimpleLoadingView methods: preview on or off, loading animation shown or
 * hidden, and error dialogs.
 */
package com.zalvelio.forbittrex.modules.settings.presentation.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.base3.ThemedActivity;
import app.qrcode.QrCodePresenter;
import app.settings.view.SimpleLoadingView;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;
import app.util.PermissionHelper;
import app.util.PermissionResultListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.bumptech.glide.Glide;
import com.google.zxing.Result;
import com.zalvelio.forbittrex.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class APIKeysQRReaderActivity2 extends ThemedActivity implements SimpleLoadingView {

    private int scanAttempts = 0;

    private Context context;
    private QrCodePresenter presenter;
    private CodeScanner codeScanner;

    /**
     * Fixed in onCreate; when false, codeScanner stays null, so onPause and onResume must skip it.
     */
    boolean hasCameraPermission = false;

    @BindView(R.id.scannerView) CodeScannerView mScannerView;
    @BindView(R.id.loadingView) View mLoadingView;
    @BindView(R.id.loadingImage) ImageView mLoadingImage;

    private Unbinder unbinder;

    /**
     * Starts the preview only if it is not already active, so repeated calls are harmless; it
     * needs codeScanner to exist.
     */
    @Override
    public void showLoading() {
        if (!codeScanner.isPreviewActive()) {
            codeScanner.startPreview();
        }
    }

    /**
     * Stops the preview only while it is active, mirroring showLoading.
     */
    @Override
    public void hideLoading() {
        if (codeScanner.isPreviewActive()) {
            codeScanner.stopPreview();
        }
    }

    /**
     * Hides the loading panel when it is bound.
     */
    @Override
    public void showEmptyState() {
        if (mLoadingView!=null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading panel and plays the animated loading image in it with Glide.
     */
    @Override
    public void hideEmptyState() {
        if (mLoadingView!=null) {
            mLoadingView.setVisibility(View.VISIBLE);
            Glide.with(this).asGif().load(R.raw.loading).into(mLoadingImage);
        }
    }

    @Override
    public void showError(String message) {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_api_keys_qr_reader2);
        unbinder = ButterKnife.bind(this);

        // The screen stays on while the user holds a code to the camera.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context = this;

        MarketFormatUtils.applyAppLocale(getBaseContext());

        boolean BOT_API_KEYS = false;
        boolean FUTURES_API_KEYS = false;
        boolean BROKER_API_KEYS = false;
        boolean JUST_READ_KEYS = false;
        int BROKER_ACCOUNT_INDEX = 0;

        // Missing extras leave each flag false and the broker index 0.
        if (getIntent().getExtras()!=null) {
            JUST_READ_KEYS = getIntent().getBooleanExtra("JUST_READ_KEYS", false);
            BOT_API_KEYS = getIntent().getBooleanExtra("BOT_API_KEYS", false);
            FUTURES_API_KEYS = getIntent().getBooleanExtra("FUTURES_API_KEYS", false);
            BROKER_API_KEYS = getIntent().getBooleanExtra("BROKER_API_KEYS", false);
            BROKER_ACCOUNT_INDEX = getIntent().getIntExtra("BROKER_ACCOUNT_INDEX", 0);
        }

        // The activity is passed for three of the presenter's parameters, along with the
        // main-thread and IO schedulers and the flags read above.
        presenter = new QrCodePresenter(AndroidSchedulers.mainThread(), Schedulers.io(), this, this, this, JUST_READ_KEYS, BOT_API_KEYS, FUTURES_API_KEYS, BROKER_API_KEYS, BROKER_ACCOUNT_INDEX);
        presenter.onStart();

        hasCameraPermission = PermissionHelper.isPermissionGranted(this, Manifest.permission.CAMERA);
        if (hasCameraPermission) {
            initCodeScanner();
        }
        else {
            // Code 100 is the value onRequestPermissionsResult checks for.
            PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, 100);
        }

    }

    void initCodeScanner() {
        codeScanner = new CodeScanner(this, mScannerView);
        codeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // The decoded result is handed to the UI thread before it reaches the presenter;
                // any exception the presenter throws there is caught and dropped.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (presenter!=null) {
                                presenter.onQrCodeScanned(result.getText());
                            }
                        }
                        catch (Exception ignore) {
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only released when permission was held, since codeScanner is built only in that case.
        if (hasCameraPermission) {
            codeScanner.releaseResources();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode==100) {
            PermissionHelper.handlePermissionResult(grantResults, new PermissionResultListener() {
                @Override
                public void onGranted() {
                    // The permission is checked again before relaunching; a denial closes the
                    // activity.
                    if (PermissionHelper.isPermissionGranted(APIKeysQRReaderActivity2.this, Manifest.permission.CAMERA)) {
                        restartActivity();
                    }
                }
                @Override
                public void onDenied() {
                    finish();
                }
            });
        }
    }

    /**
     * Restart reruns onCreate with the permission now present; the new intent carries over the
     * original extras, so the flags are kept.
     */
    void restartActivity() {
        Intent intent = new Intent(this, APIKeysQRReaderActivity2.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        // Finishing leaves only the new instance, which was created with camera access.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasCameraPermission) {
            // Restarts the preview on each resume after onPause released the scanner's resources.
            codeScanner.startPreview();
        }
    }

}
