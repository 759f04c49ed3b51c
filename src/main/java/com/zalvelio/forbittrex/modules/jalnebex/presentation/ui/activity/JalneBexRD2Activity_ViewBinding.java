package com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

/**
 * Binds the window views of JalneBexRD2Activity to its fields and attaches its click handlers;
 * unbind() clears them and removes the listeners.
 */
public class JalneBexRD2Activity_ViewBinding implements Unbinder {
  private JalneBexRD2Activity target;

  private View analysisButtonView;

  private View timechartButtonView;

  private View orderBookButtonView;

  private View alertsButtonView;

  private View chartDetailButtonView;

  private View lastTradesButtonView;

  private View backButtonView;

  private View headerTitleView;

  @UiThread
  public JalneBexRD2Activity_ViewBinding(JalneBexRD2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JalneBexRD2Activity_ViewBinding(final JalneBexRD2Activity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredView(source, R.id.rootLayout, "field 'mRootView'");
    target.mArrowImage = Utils.findRequiredViewAsType(source, R.id.arrowImage, "field 'mArrowImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.analysisButton, "field 'mAnalysisButton' and method 'onAnalysisButtonPressed'");
    target.mAnalysisButton = Utils.castView(view, R.id.analysisButton, "field 'mAnalysisButton'", ViewGroup.class);
    analysisButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnalysisButtonPressed();
      }
    });
    target.mAnalysisView = Utils.findRequiredView(source, R.id.analysisView, "field 'mAnalysisView'");
    view = Utils.findRequiredView(source, R.id.timechartButton, "field 'mTimechartButton' and method 'onTimeChartButtonPressed'");
    target.mTimechartButton = Utils.castView(view, R.id.timechartButton, "field 'mTimechartButton'", ViewGroup.class);
    timechartButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeChartButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderBookButton, "field 'mOrderBookButton' and method 'onOrderBookButtonPressed'");
    target.mOrderBookButton = Utils.castView(view, R.id.orderBookButton, "field 'mOrderBookButton'", ViewGroup.class);
    orderBookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderBookButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.alertsButton, "field 'mAlertsButton' and method 'onPriceAlertsButtonPressed'");
    target.mAlertsButton = Utils.castView(view, R.id.alertsButton, "field 'mAlertsButton'", ImageView.class);
    alertsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceAlertsButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.chartDetailButton, "field 'mChartDetailButton' and method 'onChartDetailButtonPressed'");
    target.mChartDetailButton = Utils.castView(view, R.id.chartDetailButton, "field 'mChartDetailButton'", ImageView.class);
    chartDetailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChartDetailButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.lastTradesButton, "field 'mLastTradesButton' and method 'onLastTradesButtonPressed'");
    target.mLastTradesButton = Utils.castView(view, R.id.lastTradesButton, "field 'mLastTradesButton'", ViewGroup.class);
    lastTradesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastTradesButtonPressed();
      }
    });
    target.mSearchMarketContainerView = Utils.findRequiredViewAsType(source, R.id.searchMarketContainerView, "field 'mSearchMarketContainerView'", ViewGroup.class);
    target.mChartsSearchMarketRootLayout = Utils.findRequiredViewAsType(source, R.id.chartsSearchMarketRootLayout, "field 'mChartsSearchMarketRootLayout'", FrameLayout.class);
    target.mCurrentValue = Utils.findRequiredViewAsType(source, R.id.currentValue, "field 'mCurrentValue'", TextView.class);
    target.mCurrentValueFiat = Utils.findRequiredViewAsType(source, R.id.currentValueFiat, "field 'mCurrentValueFiat'", TextView.class);
    target.mMarketIcon = Utils.findRequiredViewAsType(source, R.id.marketIcon, "field 'mMarketIcon'", ImageView.class);
    target.mMarketTitle = Utils.findRequiredViewAsType(source, R.id.marketTitle, "field 'mMarketTitle'", TextView.class);
    target.mTradingMarketTitle = Utils.findRequiredViewAsType(source, R.id.tradingMarketTitle, "field 'mTradingMarketTitle'", TextView.class);
    target.mMarketTag = Utils.findRequiredViewAsType(source, R.id.marketTag, "field 'mMarketTag'", TextView.class);
    target.mCurrencyLong = Utils.findRequiredViewAsType(source, R.id.currencyLong, "field 'mCurrencyLong'", TextView.class);
    target.mIncreaseValue = Utils.findRequiredViewAsType(source, R.id.increaseValue, "field 'mIncreaseValue'", TextView.class);
    target.mIncreasePerc = Utils.findRequiredViewAsType(source, R.id.increasePerc, "field 'mIncreasePerc'", TextView.class);
    target.mVolLabel = Utils.findRequiredViewAsType(source, R.id.volLabel, "field 'mVolLabel'", TextView.class);
    target.mVolValue = Utils.findRequiredViewAsType(source, R.id.volValue, "field 'mVolValue'", TextView.class);
    target.mVolMarketLabel = Utils.findRequiredViewAsType(source, R.id.volMarketLabel, "field 'mVolMarketLabel'", TextView.class);
    target.mVolMarketValue = Utils.findRequiredViewAsType(source, R.id.volMarketValue, "field 'mVolMarketValue'", TextView.class);
    target.mHighPriceValue = Utils.findRequiredViewAsType(source, R.id.highPriceValue, "field 'mHighPriceValue'", TextView.class);
    target.mLowPriceValue = Utils.findRequiredViewAsType(source, R.id.lowPriceValue, "field 'mLowPriceValue'", TextView.class);
    target.mSymbolValuesView = Utils.findRequiredViewAsType(source, R.id.symbolValuesView, "field 'mSymbolValuesView'", ViewGroup.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", ViewGroup.class);
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mFuturesTitle = Utils.findRequiredViewAsType(source, R.id.futuresTitle, "field 'mFuturesTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.headerTitleView, "method 'onHeaderTitleViewButtonPressed'");
    headerTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderTitleViewButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    JalneBexRD2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mArrowImage = null;
    target.mAnalysisButton = null;
    target.mAnalysisView = null;
    target.mTimechartButton = null;
    target.mOrderBookButton = null;
    target.mAlertsButton = null;
    target.mChartDetailButton = null;
    target.mLastTradesButton = null;
    target.mSearchMarketContainerView = null;
    target.mChartsSearchMarketRootLayout = null;
    target.mCurrentValue = null;
    target.mCurrentValueFiat = null;
    target.mMarketIcon = null;
    target.mMarketTitle = null;
    target.mTradingMarketTitle = null;
    target.mMarketTag = null;
    target.mCurrencyLong = null;
    target.mIncreaseValue = null;
    target.mIncreasePerc = null;
    target.mVolLabel = null;
    target.mVolValue = null;
    target.mVolMarketLabel = null;
    target.mVolMarketValue = null;
    target.mHighPriceValue = null;
    target.mLowPriceValue = null;
    target.mSymbolValuesView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mTabLayout = null;
    target.mFuturesTitle = null;

    analysisButtonView.setOnClickListener(null);
    analysisButtonView = null;
    timechartButtonView.setOnClickListener(null);
    timechartButtonView = null;
    orderBookButtonView.setOnClickListener(null);
    orderBookButtonView = null;
    alertsButtonView.setOnClickListener(null);
    alertsButtonView = null;
    chartDetailButtonView.setOnClickListener(null);
    chartDetailButtonView = null;
    lastTradesButtonView.setOnClickListener(null);
    lastTradesButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    headerTitleView.setOnClickListener(null);
    headerTitleView = null;
  }
}
