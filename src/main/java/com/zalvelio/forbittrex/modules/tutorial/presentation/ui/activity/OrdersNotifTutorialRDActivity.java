package com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity;

import android.os.Bundle;

import com.zalvelio.forbittrex.R;

import app.tutorial.presenter.FinishPresenter;

import events.ActionListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tutorial.OrdersNotifTutorialPagerAdapter;

/**
 * Tutorial pages of the order fill notifications.
 */
public class OrdersNotifTutorialRDActivity extends PagerTutorialActivity {

    private FinishPresenter presenter;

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
        final OrdersNotifTutorialPagerAdapter adapter = new OrdersNotifTutorialPagerAdapter(mRootView);
        setupPager(adapter);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTutorialContentView(R.layout.activity_orders_notif_tutorial_rd);

        mContinueButton.setOnClickListener(v -> presenter.onFinishClicked());
        mSkipButton.setOnClickListener(v -> presenter.onDoneClicked());
        mNextButton.setOnClickListener(v -> presenter.onNextClicked());

        presenter = new FinishPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), this, pagerListener, this);
        presenter.onBackPressed();
    }
}
