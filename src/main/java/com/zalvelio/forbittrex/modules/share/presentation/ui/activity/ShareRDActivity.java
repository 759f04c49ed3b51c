/*
 * Shows a coupon card and hands it to ShareCouponPresenter to be shared as an image. onCreate
 * picks a transparent theme from the night-mode preference, binds the container and starts the
 * presenter's shareCoupon. The presenter calls back into onImageReady. That method inflates the
 * coupon layout, fills in the discount, code, link, website and an optional QR bitmap, attaches
 * the card to the container, and after 400 ms asks the presenter to share the view. Resume, back
 * and destroy events are forwarded to the presenter.
 */
package com.zalvelio.forbittrex.modules.share.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base3.ThemedActivity;

import com.zalvelio.forbittrex.R;

import app.core.UserPrefs;

import app.util.MarketFormatUtils;

import imaging.ShareCallback;

import share.ShareCouponPresenter;

public class ShareRDActivity extends ThemedActivity implements ShareCallback {


    /**
     * Set by ButterKnife.bind in onCreate and released once in onDestroy, which nulls
     * mContainerLayout.
     */
    private Unbinder unbinder;

    /**
     * Receives the inflated coupon card. It is null before binding and after unbinding, which is
     * why onImageReady checks it.
     */
    @BindView(R.id.containerLayout)
    RelativeLayout mContainerLayout;

    private ShareCouponPresenter presenter;
    /**
     * Set to this activity in onCreate. onImageReady relies on it for inflation and for string
     * lookups, so the callback must come after onCreate assigns it.
     */
    private Context context;



    /**
     * Left empty, so results from any activity started from here are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onImageReady(int _discount, String couponCode,  String _referralLink, String _websiteUrl,Bitmap qrCode) {

        // Inflated with no parent. The container's default layout params apply only once addView
        // attaches it.
        final View couponView = LayoutInflater.from(context).inflate(R.layout.share_coupon_layout,null);
        TextView discountValue = (TextView) couponView.findViewById(R.id.discountValue);
        // For example, a _discount of 15 becomes "15% " followed by the upper-cased R.string.off
        // text.
        discountValue.setText(String.valueOf(_discount) + "% " + this.context.getString(R.string.off).toUpperCase());

        TextView codeValue = (TextView) couponView.findViewById(R.id.codeValue);
        // The upper-cased coupon_code label, a colon, then the raw code; for example, code "ABC"
        // gives "<LABEL>: ABC".
        codeValue.setText(this.context.getString(R.string.coupon_code).toUpperCase() + ": " +  couponCode);

        TextView referralLinkValue = (TextView) couponView.findViewById(R.id.referralLinkValue);
        referralLinkValue.setText(_referralLink);

        TextView couponDescription = (TextView) couponView.findViewById(R.id.couponDescription);
        couponDescription.setText("Coupon V1");

        ImageView qrCodeImageView = (ImageView) couponView.findViewById(R.id.qrCode);

        // With a null bitmap the image view keeps whatever the layout gives it.
        if(qrCode!=null){
            qrCodeImageView.setImageBitmap(qrCode);
        }

        TextView websiteUrl = (TextView) couponView.findViewById(R.id.website);
        websiteUrl.setText(_websiteUrl);


        // When the container is unbound, the card is never attached, but the delayed share below
        // is still posted with it.
        if(mContainerLayout!=null) {
            mContainerLayout.addView(couponView);
        }

        // Give the coupon view time to lay out before capturing it
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(presenter!=null){
                    presenter.shareViewAsImage(couponView);
                }
            }
        },400);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set after super.onCreate but before setContentView, so the inflated views
        // pick up the chosen transparent style.
        super.onCreate(savedInstanceState);

        if (UserPrefs.getInstanceWithContext(this).isNightModeEnabled()) {
            setTheme(R.style.Theme_Transparent_Dark);
        } else {
            setTheme(R.style.Theme_Transparent_Light);
        }

        setContentView(R.layout.activity_share_rd);
        // Must follow setContentView, because the bound views are looked up in the content view.
        unbinder = ButterKnife.bind(this);
        // Keeps the screen on only while this window is showing.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MarketFormatUtils.setAppTaskDescription(this);

        this.context = this;
        // Created after context is set and the view is bound, because shareCoupon can lead
        // straight to onImageReady, which needs both.
        presenter = new ShareCouponPresenter(this,this,this);
        presenter.shareCoupon();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens here only, so the binding's "already cleared" exception is not
        // reached.
        if( unbinder!=null){  unbinder.unbind(); }
        if( presenter!=null){  presenter.onDestroy(); }
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the presenter is
        // consulted each time the activity returns to the foreground.
        if( presenter!=null){  presenter.finishIfRequested(); }
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the presenter alone decides whether back closes the screen.
        presenter.close();
    }
}
