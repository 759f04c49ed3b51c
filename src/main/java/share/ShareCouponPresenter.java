/*
 * Builds and shares a referral image. shareCoupon dismisses the view, reads the coupon discount,
 * referral code and stored token, then requests a referral URL, renders it as an 80 dp QR bitmap
 * and hands everything to the ShareCallback view. shareViewAsImage separately captures a view as a
 * PNG in the cache directory and opens the system share chooser through a FileProvider URI.
 * Requesting a capture sets finishWhenDone, and finishIfRequested later closes the activity only
 * if it is set.
 */
package share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

import androidx.core.content.FileProvider;

import com.zalvelio.forbittrex.R;

import java.io.File;
import java.io.FileOutputStream;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.referral.ReferralInfoPresenter;
import imaging.ShareCallback;
import app.util.MarketFormatUtils;
import listener.ReferralCodeListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareCouponPresenter extends BasePresenter {

    private ShareCallback view;
    private ReferralInfoPresenter couponRepository;
    private BillingController accountRepository;
    private String fileName;
    private boolean finishWhenDone;
    protected Context context;
    protected Activity activity;

    public ShareCouponPresenter(ShareCallback view, Context context, Activity activity) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        finishWhenDone = false;
        couponRepository = new ReferralInfoPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        accountRepository = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    /**
     * The values read before the fetch are captured as finals and sent together with the URL once
     * the listener fires. encodeQr can return null, so onImageReady may receive a null bitmap.
     */
    private void loadCouponAndShare() {
        final int accountId = accountRepository.getCouponDiscount();
        final String name = couponRepository.getReferralCode();
        final String message = couponRepository.getStoredToken();
        couponRepository.fetchReferralCode(true, new ReferralCodeListener() {
            @Override
            public void onCodeReceived(String url) {
                Bitmap bitmap = encodeQr(url);
                view.onImageReady(accountId, name, url, message, bitmap);
            }
        });
    }

    private void closeView() {
        view.onDismissed();
    }

    /**
     * Any encoder exception is swallowed and null is returned. The QR size is 80 dp converted to
     * pixels.
     */
    private Bitmap encodeQr(String url) {
        Bitmap bitmap = null;
        try {
            QRGEncoder qrgEncoder = new QRGEncoder(url, null, QRGContents.Type.TEXT, MarketFormatUtils.dpToPixels(80));
            bitmap = qrgEncoder.getBitmap();
        } catch (Exception ex) { };
        return bitmap;
    }

    /**
     * The view is dismissed before loading starts. shareViewAsImage relies on the fileName set
     * here to name its cache file.
     */
    public void shareCoupon() {
        closeView();
        fileName = "AcmeCoupon.png";
        loadCouponAndShare();
    }

    public void onResume() {}

    public void finishActivity() {
        activity.finish();
    }

    public void close() {
        finishActivity();
    }

    /**
     * finishWhenDone is set even when view is null, so finishIfRequested will then close the
     * activity even though nothing was shared.
     */
    public void shareViewAsImage(final View view) {
        finishWhenDone = true;
        if (view != null) {
            // Give the view time to lay out before capturing it
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Bitmap bitmap = MarketFormatUtils.captureViewBitmap(view);
                    if (bitmap != null) {
                        try {
                            File chachePath = new File(activity.getCacheDir(), fileName);
                            try (FileOutputStream stream = new FileOutputStream(chachePath)) {
                                // PNG is lossless, so Android ignores the quality value 20 for
                                // this format.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 20, stream);
                                stream.flush();
                            }

                            File imagePath = new File(activity.getCacheDir(), fileName);
                            // The authority string must match a FileProvider declared in the app
                            // manifest; otherwise getUriForFile throws and the share is skipped by
                            // the catch below.
                            Uri contentUri = FileProvider.getUriForFile(context, "com.profittrading.forbybit", imagePath);

                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            // FLAG_ACTIVITY_NEW_TASK lets the chooser start when context is not an
                            // Activity.
                            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                            shareIntent.setType("image/*");
                            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_image_via)));

                        } catch (Exception ex) {
                            // Any failure in writing or sharing is only printed, and the view
                            // receives no notice.
                            ex.printStackTrace();
                        }
                    }
                }
            }, 100);
        }
    }

    public void onDestroy() {}

    /**
     * Closes the activity only after shareViewAsImage has been called; otherwise it does nothing.
     */
    public void finishIfRequested() {
        if (finishWhenDone) {
            finishActivity();
        }
    }

}
