/*
 * Connects WalletHistoryActivity to its inflated layout using the ButterKnife library. The
 * constructor looks up each required view under the source root and stores it in a field of the
 * activity. It also attaches click listeners to three header views, each forwarding to a handler
 * method on the activity. unbind reverses this by clearing the activity's view fields and removing
 * those listeners. The two calls must come in that order, and unbind may run only once per
 * instance.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object as that interface and
 * call unbind when its views are torn down.
 */
public class WalletHistoryActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It stays non-null from construction until the first
     * unbind, and unbind uses it as the flag that shows whether bindings are still live.
     */
    private WalletHistoryActivity target;

    /**
     * The three click-target views are kept here rather than on the activity, because unbind needs
     * them to remove the listeners after the activity's own fields are nulled.
     */
    private View coinTitleView;
    private View holdingsTitleView;
    private View priceTitleView;

    /**
     * Must run on the main thread. Every lookup is a required one, so if any id is absent from
     * source, or a view has the wrong type, an exception stops the constructor partway. For
     * example, if priceChart were missing, the fields from mToolbar through mErrorText would
     * already be set on the target, and the later ones would stay unset.
     */
    @UiThread
    public WalletHistoryActivity_ViewBinding(final WalletHistoryActivity target, View source) {
        this.target = target;

        // A single local is reused for each of the three click targets in turn. Each is stored in
        // its matching field before the listener is attached.
        View view;
        // The string argument only goes into the exception message when the lookup fails. The
        // typed variant also casts the found view to the given class.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.genericToolbarTitle, "field 'mToolbarTitle'", TextView.class);
        target.mTradingMode = Utils.findRequiredViewAsType(source, R.id.tradingMode, "field 'mTradingMode'", TextView.class);
        // This uses the untyped lookup, so mLoadingView is a plain View and no cast is made. The
        // same applies to mCalendarLoadingView below.
        target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
        target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
        target.mPriceChart = Utils.findRequiredViewAsType(source, R.id.priceChart, "field 'mPriceChart'", LineChart.class);
        target.mBtcBalance = Utils.findRequiredViewAsType(source, R.id.btcBalance, "field 'mBtcBalance'", TextView.class);
        target.mFiatBalance = Utils.findRequiredViewAsType(source, R.id.fiatBalance, "field 'mFiatBalance'", TextView.class);
        target.mBtcSymbol = Utils.findRequiredViewAsType(source, R.id.btcSymbol, "field 'mBtcSymbol'", ImageView.class);
        target.mUsdtSymbol = Utils.findRequiredViewAsType(source, R.id.usdtSymbol, "field 'mUsdtSymbol'", TextView.class);
        target.mCoinTitle = Utils.findRequiredViewAsType(source, R.id.coinTitleRD, "field 'mCoinTitle'", TextView.class);
        target.mHoldingsTitle = Utils.findRequiredViewAsType(source, R.id.holdingsTitleRD, "field 'mHoldingsTitle'", TextView.class);
        target.mPriceTitle = Utils.findRequiredViewAsType(source, R.id.priceTitleRD, "field 'mPriceTitle'", TextView.class);
        target.mCoinSortIcon = Utils.findRequiredViewAsType(source, R.id.coinSortIcon, "field 'mCoinSortIcon'", ImageView.class);
        target.mPriceSortIcon = Utils.findRequiredViewAsType(source, R.id.priceSortIcon, "field 'mPriceSortIcon'", ImageView.class);
        target.mHoldingsSortIcon = Utils.findRequiredViewAsType(source, R.id.holdingsSortIcon, "field 'mHoldingsSortIcon'", ImageView.class);
        target.mHistoryDateLabel = Utils.findRequiredViewAsType(source, R.id.historyDateLabel, "field 'mHistoryDateLabel'", TextView.class);
        target.mTotalHistoryBalance = Utils.findRequiredViewAsType(source, R.id.totalHistoryBalance, "field 'mTotalHistoryBalance'", TextView.class);
        target.mBtcHistorySymbol = Utils.findRequiredViewAsType(source, R.id.btcHistorySymbol, "field 'mBtcHistorySymbol'", ImageView.class);
        target.mUsdtHistorySymbol = Utils.findRequiredViewAsType(source, R.id.usdtHistorySymbol, "field 'mUsdtHistorySymbol'", TextView.class);
        target.mFiatHistoryBalance = Utils.findRequiredViewAsType(source, R.id.fiatHistoryBalance, "field 'mFiatHistoryBalance'", TextView.class);
        target.mWalletRecyclerView = Utils.findRequiredViewAsType(source, R.id.walletRecyclerView, "field 'mWalletRecyclerView'", RecyclerView.class);
        target.mLegendFiatLabel = Utils.findRequiredViewAsType(source, R.id.legendFiatLabel, "field 'mLegendFiatLabel'", TextView.class);
        target.mLegendBTCLabel = Utils.findRequiredViewAsType(source, R.id.legendBTCLabel, "field 'mLegendBTCLabel'", TextView.class);
        target.mNoMinChartEntriesView = Utils.findRequiredViewAsType(source, R.id.noMinChartEntriesView, "field 'mNoMinChartEntriesView'", ViewGroup.class);
        target.mHistoryChartContainer = Utils.findRequiredViewAsType(source, R.id.historyChartContainer, "field 'mHistoryChartContainer'", ViewGroup.class);
        target.mHistoryCalendarContainer = Utils.findRequiredViewAsType(source, R.id.historyCalendarContainer, "field 'mHistoryCalendarContainer'", ViewGroup.class);
        target.mCalendarLoadingView = Utils.findRequiredView(source, R.id.calendarLoadingView, "field 'mCalendarLoadingView'");
        target.mCalendarLoadingImage = Utils.findRequiredViewAsType(source, R.id.calendarLoadingImage, "field 'mCalendarLoadingImage'", ImageView.class);
        target.mSelectedMonthLabelFirstLetter = Utils.findRequiredViewAsType(source, R.id.selectedMonthLabelFirstLetter, "field 'mSelectedMonthLabelFirstLetter'", TextView.class);
        target.mSelectedMonthLabel = Utils.findRequiredViewAsType(source, R.id.selectedMonthLabel, "field 'mSelectedMonthLabel'", TextView.class);
        target.mNoDetailDataView = Utils.findRequiredViewAsType(source, R.id.noDetailDataView, "field 'mNoDetailDataView'", ViewGroup.class);
        target.mFuturesHeaderView = Utils.findRequiredViewAsType(source, R.id.futuresHeaderView, "field 'mFuturesHeaderView'", ViewGroup.class);
        target.mWalletBalanceValueLabel = Utils.findRequiredViewAsType(source, R.id.walletBalanceValueLabel, "field 'mWalletBalanceValueLabel'", TextView.class);
        target.mUnrealizedPNLValueLabel = Utils.findRequiredViewAsType(source, R.id.unrealizedPNLValueLabel, "field 'mUnrealizedPNLValueLabel'", TextView.class);
        // The description here names the handler method rather than a field, so a failure message
        // points to the click binding.
        view = Utils.findRequiredView(source, R.id.coinTitleView, "method 'onCoinTitleView'");
        coinTitleView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before an earlier
        // debounced click has finished dispatching. A quick double tap on a header therefore calls
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler is called with no arguments, so the activity cannot tell from the
                // call which view was tapped. Each header has its own method instead.
                target.onCoinTitleView();
            }
        });
        view = Utils.findRequiredView(source, R.id.holdingsTitleView, "method 'onHoldingsTitleView'");
        holdingsTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHoldingsTitleView();
            }
        });
        view = Utils.findRequiredView(source, R.id.priceTitleView, "method 'onPriceTitleView'");
        priceTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPriceTitleView();
            }
        });
    }

    /**
     * Must be called at most once, after the constructor has completed. Calling it a second time
     * throws an IllegalStateException rather than failing silently.
     */
    @Override
    public void unbind() {
        WalletHistoryActivity target = this.target;
        // Reading target into a local before the check lets the rest of the method work on it
        // after the field itself has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any view is released, so a second call fails at the check
        // above even if this one later throws.
        this.target = null;

        // Nulling each view field lets the activity drop its references to the view tree. Any
        // activity code that touches these fields after unbind will see null.
        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mTradingMode = null;
        target.mLoadingView = null;
        target.mLoadingImage = null;
        target.mEmptyView = null;
        target.mEmptyText = null;
        target.mErrorView = null;
        target.mErrorText = null;
        target.mPriceChart = null;
        target.mBtcBalance = null;
        target.mFiatBalance = null;
        target.mBtcSymbol = null;
        target.mUsdtSymbol = null;
        target.mCoinTitle = null;
        target.mHoldingsTitle = null;
        target.mPriceTitle = null;
        target.mCoinSortIcon = null;
        target.mPriceSortIcon = null;
        target.mHoldingsSortIcon = null;
        target.mHistoryDateLabel = null;
        target.mTotalHistoryBalance = null;
        target.mBtcHistorySymbol = null;
        target.mUsdtHistorySymbol = null;
        target.mFiatHistoryBalance = null;
        target.mWalletRecyclerView = null;
        target.mLegendFiatLabel = null;
        target.mLegendBTCLabel = null;
        target.mNoMinChartEntriesView = null;
        target.mHistoryChartContainer = null;
        target.mHistoryCalendarContainer = null;
        target.mCalendarLoadingView = null;
        target.mCalendarLoadingImage = null;
        target.mSelectedMonthLabelFirstLetter = null;
        target.mSelectedMonthLabel = null;
        target.mNoDetailDataView = null;
        target.mFuturesHeaderView = null;
        target.mWalletBalanceValueLabel = null;
        target.mUnrealizedPNLValueLabel = null;

        // Each listener is removed before the reference is dropped. Otherwise the view would keep
        // holding a listener that captures the activity, even after unbind. All three listeners
        // are set in the constructor, so these fields are non-null whenever the check above
        // passes.
        coinTitleView.setOnClickListener(null);
        coinTitleView = null;
        holdingsTitleView.setOnClickListener(null);
        holdingsTitleView = null;
        priceTitleView.setOnClickListener(null);
        priceTitleView = null;
    }
}
