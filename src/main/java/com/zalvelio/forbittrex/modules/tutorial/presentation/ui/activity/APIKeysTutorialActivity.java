package com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity;

import android.os.Bundle;

import com.zalvelio.forbittrex.R;

import app.tutorial.presenter.ApiKeysTutorialPresenter;

import events.LoadListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tutorial.PumpApiKeyPagerAdapter;

/**
 * Walks through creating exchange API keys; a tap on the first page opens the exchange's API key page.
 */
public class APIKeysTutorialActivity extends PagerTutorialActivity {

    private ApiKeysTutorialPresenter presenter;

    /**
     * The presenter's view: onStop builds the pages (the presenter sends it from onBackPressed,
     * which onCreate calls once), onStart moves to the next page.
     */
    private final LoadListener pagerListener = new LoadListener() {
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
        final PumpApiKeyPagerAdapter adapter = new PumpApiKeyPagerAdapter(mRootView);
        adapter.setListener(() -> presenter.onRegisterClicked());
        setupPager(adapter);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTutorialContentView(R.layout.activity_api_keys_tutorial);

        mContinueButton.setOnClickListener(v -> presenter.onFinishClicked());
        mSkipButton.setOnClickListener(v -> presenter.onFinishButtonClicked());
        mNextButton.setOnClickListener(v -> presenter.onSkipClicked());

        presenter = new ApiKeysTutorialPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), this, pagerListener, this);
        presenter.onBackPressed();
    }
}
