package com.zalvelio.forbittrex.modules.trading.presentation.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvelio.forbittrex.databinding.ActivityBorrowRepayBalanceBinding;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.BorrowBalanceFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.RepayBalanceFragment;

import app.account.ui.SimpleStringCallback;
import app.base3.ThemedActivity;
import app.trading.presenter.RepayBalancePresenter;

/**
 * Margin borrow / repay screen opened by Navigator.openBorrowRepayBalance: two tabs, borrow
 * (BorrowBalanceFragment) and repay (RepayBalanceFragment). The ACTION_TYPE extra ("BORROW" or
 * "REPAY") chooses the tab shown first.
 */
public class BorrowRepayBalanceActivity extends ThemedActivity implements SimpleStringCallback {

    public static final String ACTION_TYPE = "ACTION_TYPE";
    public static final String ACTION_BORROW = "BORROW";
    public static final String ACTION_REPAY = "REPAY";

    private ActivityBorrowRepayBalanceBinding binding;
    private RepayBalancePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBorrowRepayBalanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String actionType = getIntent() != null ? getIntent().getStringExtra(ACTION_TYPE) : null;
        presenter = new RepayBalancePresenter(this, this, this, actionType);
        presenter.loadCurrency();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.markDestroyed();
        }
        super.onDestroy();
    }

    @Override
    public void setupTabs(String actionType) {
        binding.viewpager.setAdapter(new BorrowRepayPagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        binding.viewpager.setCurrentItem(ACTION_REPAY.equalsIgnoreCase(actionType) ? 1 : 0, false);
    }

    /**
     * Tab 0 borrows, tab 1 repays; getItem and getPageTitle keep the same order.
     */
    private static class BorrowRepayPagerAdapter extends FragmentPagerAdapter {

        BorrowRepayPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new BorrowBalanceFragment() : new RepayBalanceFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? ACTION_BORROW : ACTION_REPAY;
        }
    }
}
