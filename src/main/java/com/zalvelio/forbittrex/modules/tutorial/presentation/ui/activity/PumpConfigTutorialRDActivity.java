package com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity;

import android.os.Bundle;

import com.zalvelio.forbittrex.R;

import app.tutorial.presenter.TutorialPresenter;

import events.RefreshListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tutorial.PumpConfigTutorialPagerAdapter;

/**
 * Tutorial pages of the pump alerts configuration; finishing or skipping marks the tutorial seen.
 */
public class PumpConfigTutorialRDActivity extends PagerTutorialActivity {

    private TutorialPresenter presenter;

    /**
     * The presenter's view: onStop builds the pages (the presenter sends it from onBackPressed,
     * which onCreate calls once), onStart moves to the next page.
     */
    private final RefreshListener pagerListener = new RefreshListener() {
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
        final PumpConfigTutorialPagerAdapter adapter = new PumpConfigTutorialPagerAdapter(mRootView);
        setupPager(adapter);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTutorialContentView(R.layout.activity_pump_config_tutorial_rd);

        mContinueButton.setOnClickListener(v -> presenter.onFinishClicked());
        mSkipButton.setOnClickListener(v -> presenter.onDoneClicked());
        mNextButton.setOnClickListener(v -> presenter.onNextClicked());

        presenter = new TutorialPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), this, pagerListener, this);
        presenter.onBackPressed();
    }
}
