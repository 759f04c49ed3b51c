package com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.base3.ThemedActivity;

import com.zalvelio.forbittrex.R;

import app.tutorial.presenter.FinishPresenter;

import events.ActionListener;

import me.relex.circleindicator.CircleIndicator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tutorial.OrdersNotifTutorialPagerAdapter;

/**
 * Tutorial pages of the order fill notifications.
 */
public class OrdersNotifTutorialRDActivity extends ThemedActivity {

    private FinishPresenter presenter;

    ViewPager mPager;
    View mRootView;
    CircleIndicator mIndicator;
    TextView mContinueButton;
    TextView mSkipButton;
    TextView mNextButton;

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

    private void showNextPage() {
        // On the last page ViewPager clamps the index, so this call leaves the page unchanged.
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
    }

    private void setupPager() {
        final OrdersNotifTutorialPagerAdapter adapter = new OrdersNotifTutorialPagerAdapter(mRootView);
        // Every page stays built, so swiping back never recreates them.
        mPager.setOffscreenPageLimit(adapter.getCount());
        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Continue replaces Skip and Next only on the last page. No selection event fires for
            // the first page, so its buttons come from the layout.
            @Override
            public void onPageSelected(int position) {
                if (position == adapter.getCount() - 1) {
                    mContinueButton.setVisibility(View.VISIBLE);
                    mSkipButton.setVisibility(View.GONE);
                    mNextButton.setVisibility(View.GONE);
                } else {
                    mContinueButton.setVisibility(View.GONE);
                    mSkipButton.setVisibility(View.VISIBLE);
                    mNextButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The indicator reads the pager's current adapter, so it is attached only after
        // setAdapter.
        mIndicator.setViewPager(mPager);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_notif_tutorial_rd);

        mPager = findViewById(R.id.pager);
        mRootView = findViewById(android.R.id.content);
        mIndicator = findViewById(R.id.indicator);
        mContinueButton = findViewById(R.id.continue_button);
        mSkipButton = findViewById(R.id.skip_button);
        mNextButton = findViewById(R.id.next_button);

        mContinueButton.setOnClickListener(v -> presenter.onFinishClicked());
        mSkipButton.setOnClickListener(v -> presenter.onDoneClicked());
        mNextButton.setOnClickListener(v -> presenter.onNextClicked());

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        presenter = new FinishPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), this, pagerListener, this);
        presenter.onBackPressed();
    }
}
