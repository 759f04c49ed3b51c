package com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base3.ThemedActivity;

import com.zalvelio.forbittrex.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * The pager screen of the tutorial activities that have no view binding of their own: the pages,
 * their indicator and the continue, skip and next buttons; finishing or skipping is the
 * presenter's.
 */
public abstract class PagerTutorialActivity extends ThemedActivity {

    ViewPager mPager;
    View mRootView;
    CircleIndicator mIndicator;
    TextView mContinueButton;
    TextView mSkipButton;
    TextView mNextButton;

    /** Shows the layout, looks its pager views up and keeps the screen on. */
    protected void setTutorialContentView(int layout) {
        setContentView(layout);

        mPager = findViewById(R.id.pager);
        mRootView = findViewById(android.R.id.content);
        mIndicator = findViewById(R.id.indicator);
        mContinueButton = findViewById(R.id.continue_button);
        mSkipButton = findViewById(R.id.skip_button);
        mNextButton = findViewById(R.id.next_button);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    protected void showNextPage() {
        // On the last page ViewPager clamps the index, so this call leaves the page unchanged.
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
    }

    protected void setupPager(final PagerAdapter adapter) {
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
}
