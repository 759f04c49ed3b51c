package com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity;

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

import app.tutorial.presenter.TutorialPresenter;

import events.RefreshListener;

import me.relex.circleindicator.CircleIndicator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tutorial.TbPack1TutorialPagerAdapter;

/**
 * Tutorial pages of the trading bots pack 1; finishing or skipping marks the tutorial seen.
 */
public class TBPack1TutorialRDActivity extends ThemedActivity {

    private TutorialPresenter presenter;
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

    /**
     * The presenter's view: onStop builds the pages (the presenter sends it from onBackPressed,
     * which onCreate calls once), onStart moves to the next page.
     */
    private final RefreshListener pagerListener = new RefreshListener() {
        @Override
        public void onStart() {
            // On the last page ViewPager clamps the index, so this call leaves the page unchanged.
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        }

        @Override
        public void onStop() {
            setupPager();
        }
    };

    private void setupPager() {
        final TbPack1TutorialPagerAdapter adapter = new TbPack1TutorialPagerAdapter(mRootView);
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

    @OnClick(R.id.continue_button)
    public void onContinueButtonClick() {
        presenter.onFinishClicked();
    }

    @OnClick(R.id.skip_button)
    public void onSkipButtonClick() {
        presenter.onDoneClicked();
    }

    @OnClick(R.id.next_button)
    public void onNextButtonClick() {
        presenter.onNextClicked();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tb_pack1_tutorial_rd);

        // Binding must follow setContentView, because the required lookups throw if the views are
        // not yet inflated.
        unbinder = ButterKnife.bind(this);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        presenter = new TutorialPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), this, pagerListener, this);
        presenter.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind throws on a second call. The null check covers a failure before binding finished.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
