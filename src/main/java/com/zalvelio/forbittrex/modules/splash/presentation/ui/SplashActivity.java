/*
 * Startup screen that shows two logo images and hands start-up work to InitialConfigPresenter. Any
 * data URI on the launching intent becomes a referral link string. That string, the intent extras,
 * and the main-thread and io schedulers are passed to the presenter. requestInitialConfig then
 * starts the work. Resume and destroy are forwarded to the presenter.
 */
package com.zalvelio.forbittrex.modules.splash.presentation.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base3.ThemedActivity;

import com.zalvelio.forbittrex.R;

import app.startup.InitialConfigPresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import splash.SplashView;

public class SplashActivity extends ThemedActivity implements SplashView {


    InitialConfigPresenter presenter;

    private Unbinder unbinder;

    @BindView(R.id.logo)
    ImageView mLogo;

    @BindView(R.id.logo_text)
    ImageView mLogoText;

    private Context context;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_rd);

        unbinder= ButterKnife.bind(this);
        context = this;

        try {
            // Any exception while loading the logo drawables is swallowed, so a missing or bad
            // image does not stop start-up.
            mLogo.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.logo_transparent));
            mLogoText.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.generic_logo_text));
        }catch (Exception e){}

        // Stays an empty string, never null, when there is no intent or the intent has no data
        // URI.
        String referralLink = "";
        final Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                referralLink = data.toString();
            }
        }

        // Built after binding and the referral lookup. getExtras may be null when the intent
        // carries no extras.
        presenter = new InitialConfigPresenter(
                AndroidSchedulers.mainThread(),
                Schedulers.io(),
                this,
                this,
                this,
                referralLink,
                getIntent().getExtras());

        presenter.requestInitialConfig();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is torn down before the views are unbound.
        if( presenter!=null){  presenter.onDestroy(); }
        if( unbinder!=null){  unbinder.unbind(); }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();

        // presenter is always assigned in onCreate, which runs before onResume.
        presenter.onResume();

    }



}
