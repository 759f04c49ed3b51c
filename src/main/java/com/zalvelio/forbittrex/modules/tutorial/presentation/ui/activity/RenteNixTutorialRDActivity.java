/*
 * Hosts a paged tutorial. onCreate picks one of two layouts from the boolean extra
 * "INCLUDE_TB_PACK1", binds the views with ButterKnife, keeps the screen on and builds a
 * FlagTutorialPresenter with the Rx main-thread and io schedulers. As a ToggleListener, onToggle
 * installs a new pager adapter sized by its extended flag and rewires the buttons, and
 * showNextPage moves forward one page. Button clicks and the pause, resume and destroy callbacks
 * go to the presenter, and onDestroy also releases the bindings.
 */
package com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.base3.ThemedActivity;

import com.zalvelio.forbittrex.R;

import app.tutorial.presenter.FlagTutorialPresenter;

import events.ToggleListener;

import me.relex.circleindicator.CircleIndicator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tutorial.TradingNewBotTutorialPagerAdapter;

public class RenteNixTutorialRDActivity extends ThemedActivity implements ToggleListener {

    private Context context = null;
    private FlagTutorialPresenter presenter;
    private Unbinder unbinder;

    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(android.R.id.content)
    View mRootView;
    @BindView(R.id.main_content)
    RelativeLayout mMainContent;
    @BindView(R.id.indicator)
    CircleIndicator mIndicator;
    @BindView(R.id.continue_button)
    TextView mContinueButton;
    @BindView(R.id.skip_button)
    TextView mSkipButton;
    @BindView(R.id.next_button)
    TextView mNextButton;
    private int pageIndex = 0;

    @Override
    public void showNextPage() {
        // ViewPager clamps the index to the adapter's range, so on the last page this call leaves
        // the pager where it is.
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
    }

    @Override
    public void onToggle(final boolean extended) {

        // A new adapter is built on every toggle, from the whole content view and the extended
        // flag.
        TradingNewBotTutorialPagerAdapter trading = new TradingNewBotTutorialPagerAdapter(mRootView, extended);
        // These limits pair with the last-page indexes checked in onPageSelected: 24 goes with 23
        // when extended, and 14 goes with 13 otherwise. Change each pair together.
        if (extended) {
            mPager.setOffscreenPageLimit(24);
        } else {
            mPager.setOffscreenPageLimit(14);
        }
        mPager.setAdapter(trading);
        // addOnPageChangeListener appends rather than replaces, so every onToggle call adds one
        // more listener, and each listener uses the extended value it captured.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On the last page only Continue shows; on any other page Skip and Next show
                // instead. For example, with extended false, position 13 shows Continue and
                // position 12 shows Skip and Next.
                if (extended) {
                    if (position == 23) {
                        mContinueButton.setVisibility(View.VISIBLE);
                        mSkipButton.setVisibility(View.GONE);
                        mNextButton.setVisibility(View.GONE);
                    } else {
                        mContinueButton.setVisibility(View.GONE);
                        mSkipButton.setVisibility(View.VISIBLE);
                        mNextButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (position == 13) {
                        mContinueButton.setVisibility(View.VISIBLE);
                        mSkipButton.setVisibility(View.GONE);
                        mNextButton.setVisibility(View.GONE);
                    } else {
                        mContinueButton.setVisibility(View.GONE);
                        mSkipButton.setVisibility(View.VISIBLE);
                        mNextButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Attached after setAdapter so the indicator reads the new adapter's pages.
        mIndicator.setViewPager(mPager);
    }

    @OnClick(R.id.continue_button)
    public void onContinueButtonClick() {
        presenter.onFinishClicked();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false when there are no extras or the key is absent, which selects the
        // standard layout.
        boolean includePack1 = false;
        if (getIntent().getExtras() != null) {
            includePack1 = this.getIntent().getBooleanExtra("INCLUDE_TB_PACK1", false);
        }
        if (includePack1) {
            setContentView(R.layout.activity_trading_bot_tutorial_pack1_rd);
        } else {
            setContentView(R.layout.activity_trading_bot_tutorial_rd);
        }

        // Must follow setContentView, because ButterKnife looks the views up in the inflated
        // layout. The returned unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;
        // Created after binding, so the view fields are already set when the activity is handed
        // over, here as three of the arguments, together with the pack flag.
        presenter = new FlagTutorialPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), this, this, this, includePack1);
        presenter.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that follows an onCreate which stopped before these
        // fields were assigned.
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.next_button)
    public void onNextButtonClick() {
        presenter.onNextClicked();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // No null check here: this relies on onCreate having created the presenter.
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @OnClick(R.id.skip_button)
    public void onSkipButtonClick() {
        presenter.onDoneClicked();
    }

}
