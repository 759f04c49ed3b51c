package com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

/**
 * Binds the layout views of TimeChartRDNewFragment to its fields and attaches its click handlers;
 * unbind() clears them and removes the listeners. Fields marked @Nullable in
 * TimeChartRDNewFragment are looked up optionally and stay null when the layout lacks them.
 */
public class TimeChartRDNewFragment_ViewBinding implements Unbinder {
  private TimeChartRDNewFragment target;

  private View chartOrderBookButtonContainerView;

  private View chartOpenTradesButtonContainerView;

  private View chartIntervalButtonView;

  private View chartFullScreenButtonView;

  private View showChooseIndicatorsViewButtonContainerView;

  private View chartPositionsTitleContainerView;

  private View chartCandleTitleContainerView;

  private View chartDepthTitleContainerView;

  private View chartLineTitleContainerView;

  private View chartOrdersTitleContainerView;

  private View closeCreateIndicatorViewButtonView;

  private View closeUpdateIndicatorsViewButtonView;

  @UiThread
  public TimeChartRDNewFragment_ViewBinding(final TimeChartRDNewFragment target, View source) {
    this.target = target;

    View view;
    target.mOrderBookChart = Utils.findRequiredViewAsType(source, R.id.orderbookChart, "field 'mOrderBookChart'", LineChart.class);
    target.mIndicatorsChart = Utils.findRequiredViewAsType(source, R.id.indicatorsChart, "field 'mIndicatorsChart'", CombinedChart.class);
    target.mSubIndicatorsChart = Utils.findRequiredViewAsType(source, R.id.subIndicatorsChart, "field 'mSubIndicatorsChart'", CombinedChart.class);
    target.mSubIndicatorsChartContainer = Utils.findRequiredViewAsType(source, R.id.subIndicatorsChartContainer, "field 'mSubIndicatorsChartContainer'", ViewGroup.class);
    target.mSubIndicatorValue = Utils.findRequiredViewAsType(source, R.id.subIndicatorValue, "field 'mSubIndicatorValue'", TextView.class);
    target.mSubIndicators2Chart = Utils.findRequiredViewAsType(source, R.id.subIndicators2Chart, "field 'mSubIndicators2Chart'", CombinedChart.class);
    target.mSubIndicators2ChartContainer = Utils.findRequiredViewAsType(source, R.id.subIndicators2ChartContainer, "field 'mSubIndicators2ChartContainer'", ViewGroup.class);
    target.mChartLoadingView = Utils.findRequiredView(source, R.id.chartLoadingView, "field 'mChartLoadingView'");
    target.mChartLoadingImage = Utils.findRequiredViewAsType(source, R.id.chartLoadingImage, "field 'mChartLoadingImage'", ImageView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mChartContainer = Utils.findRequiredViewAsType(source, R.id.chartContainer, "field 'mChartContainer'", ViewGroup.class);
    target.mMainSrollView = Utils.findOptionalViewAsType(source, R.id.mainSrollView, "field 'mMainSrollView'", ScrollView.class);
    target.mChartCandleButton = Utils.findRequiredViewAsType(source, R.id.chartCandleButton, "field 'mChartCandleButton'", TextView.class);
    target.mChartLineButton = Utils.findRequiredViewAsType(source, R.id.chartLineButton, "field 'mChartLineButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chartOrderBookButtonContainer, "field 'mChartOrderBookButtonContainer' and method 'onChartOrderBookButtonClicked'");
    target.mChartOrderBookButtonContainer = Utils.castView(view, R.id.chartOrderBookButtonContainer, "field 'mChartOrderBookButtonContainer'", ViewGroup.class);
    chartOrderBookButtonContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChartOrderBookButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.chartOpenTradesButtonContainer, "field 'mChartOpenTradesButtonContainer' and method 'onChartOpenTradesButtonClicked'");
    target.mChartOpenTradesButtonContainer = Utils.castView(view, R.id.chartOpenTradesButtonContainer, "field 'mChartOpenTradesButtonContainer'", ViewGroup.class);
    chartOpenTradesButtonContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChartOpenTradesButtonClicked();
      }
    });
    target.mChartDepthButton = Utils.findRequiredViewAsType(source, R.id.chartDepthButton, "field 'mChartDepthButton'", TextView.class);
    target.mChartOrdersButton = Utils.findRequiredViewAsType(source, R.id.chartOrdersButton, "field 'mChartOrdersButton'", TextView.class);
    target.mChartOrdersRootLayout = Utils.findRequiredViewAsType(source, R.id.chartOrdersRootLayout, "field 'mChartOrdersRootLayout'", FrameLayout.class);
    target.mChartPositionsButton = Utils.findRequiredViewAsType(source, R.id.chartPositionsButton, "field 'mChartPositionsButton'", TextView.class);
    target.mChartPositionsRootLayout = Utils.findRequiredViewAsType(source, R.id.chartPositionsRootLayout, "field 'mChartPositionsRootLayout'", FrameLayout.class);
    target.mDepthContainer = Utils.findRequiredViewAsType(source, R.id.depthContainer, "field 'mDepthContainer'", ViewGroup.class);
    target.mOrderbookContainer = Utils.findRequiredViewAsType(source, R.id.orderbookContainer, "field 'mOrderbookContainer'", ViewGroup.class);
    target.mOpenTradesContainer = Utils.findRequiredViewAsType(source, R.id.openTradesContainer, "field 'mOpenTradesContainer'", ViewGroup.class);
    target.mOpenTradesRecyclerView = Utils.findRequiredViewAsType(source, R.id.openTradesRecyclerView, "field 'mOpenTradesRecyclerView'", RecyclerView.class);
    target.mOrdersContainer = Utils.findRequiredViewAsType(source, R.id.ordersContainer, "field 'mOrdersContainer'", ViewGroup.class);
    target.mPositionsContainer = Utils.findRequiredViewAsType(source, R.id.positionsContainer, "field 'mPositionsContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.chartIntervalButton, "field 'mChartIntervalButton' and method 'onChartIntervalButtonClicked'");
    target.mChartIntervalButton = Utils.castView(view, R.id.chartIntervalButton, "field 'mChartIntervalButton'", TextView.class);
    chartIntervalButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChartIntervalButtonClicked();
      }
    });
    target.mChartIntervalButtonContainer = Utils.findRequiredViewAsType(source, R.id.chartIntervalButtonContainer, "field 'mChartIntervalButtonContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.chartFullScreenButton, "field 'mChartFullScreenButton' and method 'onChartFullScreenButtonClicked'");
    target.mChartFullScreenButton = Utils.castView(view, R.id.chartFullScreenButton, "field 'mChartFullScreenButton'", ImageView.class);
    chartFullScreenButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChartFullScreenButtonClicked();
      }
    });
    target.mChartFullScreenButtonContainer = Utils.findRequiredViewAsType(source, R.id.chartFullScreenButtonContainer, "field 'mChartFullScreenButtonContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.showChooseIndicatorsViewButtonContainer, "field 'mShowChooseIndicatorsViewButtonContainer' and method 'onShowChooseIndicatorsViewButtonClicked'");
    target.mShowChooseIndicatorsViewButtonContainer = Utils.castView(view, R.id.showChooseIndicatorsViewButtonContainer, "field 'mShowChooseIndicatorsViewButtonContainer'", ViewGroup.class);
    showChooseIndicatorsViewButtonContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowChooseIndicatorsViewButtonClicked();
      }
    });
    target.mOrderStateSpinner = Utils.findRequiredViewAsType(source, R.id.orderStateSpinner, "field 'mOrderStateSpinner'", Spinner.class);
    target.mPositionStateSpinner = Utils.findRequiredViewAsType(source, R.id.positionStateSpinner, "field 'mPositionStateSpinner'", Spinner.class);
    target.mEnhancedChartDetailInfoContainer = Utils.findRequiredViewAsType(source, R.id.enhancedChartDetailInfoContainer, "field 'mEnhancedChartDetailInfoContainer'", ViewGroup.class);
    target.mChartDetailInfoDateValue = Utils.findRequiredViewAsType(source, R.id.chartDetailInfoDateValue, "field 'mChartDetailInfoDateValue'", TextView.class);
    target.mChartDetailInfoOpenValue = Utils.findRequiredViewAsType(source, R.id.chartDetailInfoOpenValue, "field 'mChartDetailInfoOpenValue'", TextView.class);
    target.mChartDetailInfoHighValue = Utils.findRequiredViewAsType(source, R.id.chartDetailInfoHighValue, "field 'mChartDetailInfoHighValue'", TextView.class);
    target.mChartDetailInfoLowValue = Utils.findRequiredViewAsType(source, R.id.chartDetailInfoLowValue, "field 'mChartDetailInfoLowValue'", TextView.class);
    target.mChartDetailInfoCloseValue = Utils.findRequiredViewAsType(source, R.id.chartDetailInfoCloseValue, "field 'mChartDetailInfoCloseValue'", TextView.class);
    target.mChartDetailInfoChangePerValue = Utils.findRequiredViewAsType(source, R.id.chartDetailInfoChangePerValue, "field 'mChartDetailInfoChangePerValue'", TextView.class);
    target.mChartDetailInfoVolumeValue = Utils.findRequiredViewAsType(source, R.id.chartDetailInfoVolumeValue, "field 'mChartDetailInfoVolumeValue'", TextView.class);
    target.mEnhancedChartViewContainer = Utils.findRequiredViewAsType(source, R.id.enhancedChartViewContainer, "field 'mEnhancedChartViewContainer'", ViewGroup.class);
    target.mMainIndicatorsChartContainer = Utils.findRequiredViewAsType(source, R.id.mainIndicatorsChartContainer, "field 'mMainIndicatorsChartContainer'", ViewGroup.class);
    target.mTopChartSeparator = Utils.findRequiredView(source, R.id.topChartSeparator, "field 'mTopChartSeparator'");
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'mBottomView'", RelativeLayout.class);
    target.mCreateIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.createIndicatorContainer, "field 'mCreateIndicatorContainer'", ViewGroup.class);
    target.mUpdateIndicatorsViewContainer = Utils.findRequiredViewAsType(source, R.id.updateIndicatorsViewContainer, "field 'mUpdateIndicatorsViewContainer'", ViewGroup.class);
    target.mCreateIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.createIndicatorTitle, "field 'mCreateIndicatorTitle'", TextView.class);
    target.mSaveCreateIndicatorViewButton = Utils.findRequiredViewAsType(source, R.id.saveCreateIndicatorViewButton, "field 'mSaveCreateIndicatorViewButton'", TextView.class);
    target.mMainIndicatorsValuesView = Utils.findRequiredViewAsType(source, R.id.mainIndicatorsValuesView, "field 'mMainIndicatorsValuesView'", ViewGroup.class);
    target.mMainIndicatorsValuesContainer = Utils.findRequiredViewAsType(source, R.id.mainIndicatorsValuesContainer, "field 'mMainIndicatorsValuesContainer'", HorizontalScrollView.class);
    target.mSubIndicators2ValuesView = Utils.findRequiredViewAsType(source, R.id.subIndicators2ValuesView, "field 'mSubIndicators2ValuesView'", ViewGroup.class);
    target.mSubIndicators2ValuesContainer = Utils.findRequiredViewAsType(source, R.id.subIndicators2ValuesContainer, "field 'mSubIndicators2ValuesContainer'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.chartPositionsTitleContainer, "field 'mChartPositionsTitleContainer' and method 'onChartPositionsTitleContainerButtonClicked'");
    target.mChartPositionsTitleContainer = Utils.castView(view, R.id.chartPositionsTitleContainer, "field 'mChartPositionsTitleContainer'", ViewGroup.class);
    chartPositionsTitleContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChartPositionsTitleContainerButtonClicked();
      }
    });
    target.mCreateIndicatorView = Utils.findRequiredView(source, R.id.createIndicatorView, "field 'mCreateIndicatorView'");
    target.mUpdateIndicatorsView = Utils.findRequiredView(source, R.id.updateIndicatorsView, "field 'mUpdateIndicatorsView'");
    target.mFullScreenChartLoadingView = Utils.findRequiredViewAsType(source, R.id.fullScreenChartLoadingView, "field 'mFullScreenChartLoadingView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.chartCandleTitleContainer, "method 'onChartCandleTitleContainerButtonClicked'");
    chartCandleTitleContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChartCandleTitleContainerButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.chartDepthTitleContainer, "method 'onChartDepthTitleContainerButtonClicked'");
    chartDepthTitleContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChartDepthTitleContainerButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.chartLineTitleContainer, "method 'onChartLineTitleContainerButtonClicked'");
    chartLineTitleContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChartLineTitleContainerButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.chartOrdersTitleContainer, "method 'onChartOrdersTitleContainerButtonClicked'");
    chartOrdersTitleContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChartOrdersTitleContainerButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeCreateIndicatorViewButton, "method 'onCloseCreateIndicatorViewButtonClicked'");
    closeCreateIndicatorViewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseCreateIndicatorViewButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeUpdateIndicatorsViewButton, "method 'onCloseUpdateIndicatorsViewButtonClicked'");
    closeUpdateIndicatorsViewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseUpdateIndicatorsViewButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TimeChartRDNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderBookChart = null;
    target.mIndicatorsChart = null;
    target.mSubIndicatorsChart = null;
    target.mSubIndicatorsChartContainer = null;
    target.mSubIndicatorValue = null;
    target.mSubIndicators2Chart = null;
    target.mSubIndicators2ChartContainer = null;
    target.mChartLoadingView = null;
    target.mChartLoadingImage = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mChartContainer = null;
    target.mMainSrollView = null;
    target.mChartCandleButton = null;
    target.mChartLineButton = null;
    target.mChartOrderBookButtonContainer = null;
    target.mChartOpenTradesButtonContainer = null;
    target.mChartDepthButton = null;
    target.mChartOrdersButton = null;
    target.mChartOrdersRootLayout = null;
    target.mChartPositionsButton = null;
    target.mChartPositionsRootLayout = null;
    target.mDepthContainer = null;
    target.mOrderbookContainer = null;
    target.mOpenTradesContainer = null;
    target.mOpenTradesRecyclerView = null;
    target.mOrdersContainer = null;
    target.mPositionsContainer = null;
    target.mChartIntervalButton = null;
    target.mChartIntervalButtonContainer = null;
    target.mChartFullScreenButton = null;
    target.mChartFullScreenButtonContainer = null;
    target.mShowChooseIndicatorsViewButtonContainer = null;
    target.mOrderStateSpinner = null;
    target.mPositionStateSpinner = null;
    target.mEnhancedChartDetailInfoContainer = null;
    target.mChartDetailInfoDateValue = null;
    target.mChartDetailInfoOpenValue = null;
    target.mChartDetailInfoHighValue = null;
    target.mChartDetailInfoLowValue = null;
    target.mChartDetailInfoCloseValue = null;
    target.mChartDetailInfoChangePerValue = null;
    target.mChartDetailInfoVolumeValue = null;
    target.mEnhancedChartViewContainer = null;
    target.mMainIndicatorsChartContainer = null;
    target.mTopChartSeparator = null;
    target.mBottomView = null;
    target.mCreateIndicatorContainer = null;
    target.mUpdateIndicatorsViewContainer = null;
    target.mCreateIndicatorTitle = null;
    target.mSaveCreateIndicatorViewButton = null;
    target.mMainIndicatorsValuesView = null;
    target.mMainIndicatorsValuesContainer = null;
    target.mSubIndicators2ValuesView = null;
    target.mSubIndicators2ValuesContainer = null;
    target.mChartPositionsTitleContainer = null;
    target.mCreateIndicatorView = null;
    target.mUpdateIndicatorsView = null;
    target.mFullScreenChartLoadingView = null;

    chartOrderBookButtonContainerView.setOnClickListener(null);
    chartOrderBookButtonContainerView = null;
    chartOpenTradesButtonContainerView.setOnClickListener(null);
    chartOpenTradesButtonContainerView = null;
    chartIntervalButtonView.setOnClickListener(null);
    chartIntervalButtonView = null;
    chartFullScreenButtonView.setOnClickListener(null);
    chartFullScreenButtonView = null;
    showChooseIndicatorsViewButtonContainerView.setOnClickListener(null);
    showChooseIndicatorsViewButtonContainerView = null;
    chartPositionsTitleContainerView.setOnClickListener(null);
    chartPositionsTitleContainerView = null;
    chartCandleTitleContainerView.setOnClickListener(null);
    chartCandleTitleContainerView = null;
    chartDepthTitleContainerView.setOnClickListener(null);
    chartDepthTitleContainerView = null;
    chartLineTitleContainerView.setOnClickListener(null);
    chartLineTitleContainerView = null;
    chartOrdersTitleContainerView.setOnClickListener(null);
    chartOrdersTitleContainerView = null;
    closeCreateIndicatorViewButtonView.setOnClickListener(null);
    closeCreateIndicatorViewButtonView = null;
    closeUpdateIndicatorsViewButtonView.setOnClickListener(null);
    closeUpdateIndicatorsViewButtonView = null;
  }
}
