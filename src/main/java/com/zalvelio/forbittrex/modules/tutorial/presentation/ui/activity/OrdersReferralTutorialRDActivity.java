package com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zalvelio.forbittrex.R;

import app.referral.ReferralInfoPresenter;
import app.tutorial.presenter.FinishPresenter;

import events.ActionListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tutorial.OrdersReferralTutorialPagerAdapter;

/**
 * Tutorial pages of the referral rewards; the user's share link is shown under the pages.
 */
public class OrdersReferralTutorialRDActivity extends PagerTutorialActivity {

    private FinishPresenter presenter;

    TextView mReferralLink;

    /**
     * The presenter's view: onStop builds the pages (the presenter sends it from onBackPressed,
     * which onCreate calls once), onStart moves to the next page.
     */
    private final ActionListener pagerListener = new ActionListener() {
        @Override
        public void onStart() {
            showNextPage();
        }

        @Override
        public void onStop() {
            setupPager();
        }
    };

    private void setupPager() {
        final OrdersReferralTutorialPagerAdapter adapter = new OrdersReferralTutorialPagerAdapter(mRootView);
        setupPager(adapter);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTutorialContentView(R.layout.activity_orders_referral_tutorial_rd);
        mReferralLink = findViewById(R.id.referral_link);
        // The share link is requested once; until it arrives the label keeps the layout text.
        new ReferralInfoPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), this).fetchReferralCode(false, code -> {
            if (mReferralLink != null && code != null && !code.isEmpty()) {
                mReferralLink.setText(code);
            }
        });

        mContinueButton.setOnClickListener(v -> presenter.onFinishClicked());
        mSkipButton.setOnClickListener(v -> presenter.onDoneClicked());
        mNextButton.setOnClickListener(v -> presenter.onNextClicked());

        presenter = new FinishPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), this, pagerListener, this);
        presenter.onBackPressed();
    }
}
