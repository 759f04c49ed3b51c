/*
 * Reads QR codes through the back camera with QREader and hands each decoded string to a
 * QrCodePresenter set up from the launching intent's extras. onCreate reads the flags, starts the
 * presenter and either builds the reader or asks for camera permission. onResume starts the camera
 * and onPause releases it, both only when permission was held at creation. If permission comes
 * later, the activity relaunches itself with the same extras so onCreate runs again with access.
 * The presenter drives the screen through the SimpleLoadingView methods, which start or stop the
 * camera, show or hide the loading animation and show error dialogs.
 */
package com.zalvelio.forbittrex.modules.settings.presentation.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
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

import com.bumptech.glide.Glide;
import com.zalvelio.forbittrex.R;

import github.nisrulz.qreader.QRDataListener;
import github.nisrulz.qreader.QREader;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class APIKeysQRReaderActivity extends ThemedActivity implements SimpleLoadingView {

    private int scanAttempts = 0;

    private Context context;
    private QrCodePresenter presenter;
    private QREader qrReader;

    /**
     * Set once in onCreate and read by onPause and onResume; when false, qrReader is never built,
     * so those callbacks leave it alone.
     */
    boolean hasCameraPermission = false;

    @BindView(R.id.surfaceView) SurfaceView mSurfaceView;
    @BindView(R.id.loadingView) View mLoadingView;
    @BindView(R.id.loadingImage) ImageView mLoadingImage;

    private Unbinder unbinder;

    /**
     * Starts the camera only when it is not already running, so repeated calls do not start it
     * twice; it needs qrReader to have been built.
     */
    @Override
    public void showLoading() {
        if (!qrReader.isCameraRunning()) {
            qrReader.start();
        }
    }

    /**
     * Stops the camera only when it is running, matching the check in showLoading.
     */
    @Override
    public void hideLoading() {
        if (qrReader.isCameraRunning()) {
            qrReader.stop();
        }
    }

    /**
     * Hides the loading panel; the null check covers calls made while the view is not bound.
     */
    @Override
    public void showEmptyState() {
        if (mLoadingView!=null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the loading panel visible and plays the animated loading image in it with Glide.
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

        setContentView(R.layout.activity_api_keys_qr_reader);
        unbinder = ButterKnife.bind(this);

        // Keeps the screen on while the camera is pointed at a code.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context = this;

        MarketFormatUtils.applyAppLocale(getBaseContext());

        boolean BOT_API_KEYS = false;
        boolean FUTURES_API_KEYS = false;
        boolean BROKER_API_KEYS = false;
        boolean JUST_READ_KEYS = false;
        int BROKER_ACCOUNT_INDEX = 0;

        // Each flag keeps its false or 0 default when the intent has no extras or lacks that key.
        if (getIntent().getExtras()!=null) {
            JUST_READ_KEYS = getIntent().getBooleanExtra("JUST_READ_KEYS", false);
            BOT_API_KEYS = getIntent().getBooleanExtra("BOT_API_KEYS", false);
            FUTURES_API_KEYS = getIntent().getBooleanExtra("FUTURES_API_KEYS", false);
            BROKER_API_KEYS = getIntent().getBooleanExtra("BROKER_API_KEYS", false);
            BROKER_ACCOUNT_INDEX = getIntent().getIntExtra("BROKER_ACCOUNT_INDEX", 0);
        }

        presenter = new QrCodePresenter(AndroidSchedulers.mainThread(), Schedulers.io(), this, this, this, JUST_READ_KEYS, BOT_API_KEYS, FUTURES_API_KEYS, BROKER_API_KEYS, BROKER_ACCOUNT_INDEX);
        // The presenter is built and started before the camera check, so it exists even while the
        // permission request is pending.
        presenter.onStart();

        hasCameraPermission = PermissionHelper.isPermissionGranted(this, Manifest.permission.CAMERA);
        if (hasCameraPermission) {
            initQrReader();
        }
        else {
            // Request code 100 must match the check in onRequestPermissionsResult.
            PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, 100);
        }

    }

    void initQrReader() {
        // Setup QREader and associated view
        qrReader = new QREader.Builder(this, mSurfaceView, new QRDataListener() {
            @Override public void onDetected(final String data) {
                // Posting to the main looper means the presenter handles the scan on the main
                // thread, whatever thread reported the detection; the null check skips it when no
                // presenter is set.
                Handler handler = new Handler(context.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter!=null) {
                            presenter.onQrCodeScanned(data);
                        }
                    }
                });
            }
        }).facing(QREader.BACK_CAM)
                .enableAutofocus(true)
                .height(mSurfaceView.getHeight())
                .width(mSurfaceView.getWidth())
                .build();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guarded by the flag because qrReader exists only when permission was held in onCreate.
        if (hasCameraPermission) {
            qrReader.releaseAndCleanup();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode==100) {
            PermissionHelper.handlePermissionResult(grantResults, new PermissionResultListener() {
                @Override
                public void onGranted() {
                    // Permission is checked again before relaunching, while a denial closes the
                    // screen.
                    if (PermissionHelper.isPermissionGranted(APIKeysQRReaderActivity.this, Manifest.permission.CAMERA)) {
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
     * Relaunching reruns onCreate with permission granted; the new intent carries over the
     * original extras, so the key flags and broker index are kept.
     */
    void restartActivity() {
        Intent intent = new Intent(this, APIKeysQRReaderActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        // Finishing this instance leaves only the relaunched copy, which has camera access.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasCameraPermission) {
            // Starts the camera on the surface at each resume, undoing the release done in
            // onPause.
            qrReader.initAndStart(mSurfaceView);
        }
    }

}
