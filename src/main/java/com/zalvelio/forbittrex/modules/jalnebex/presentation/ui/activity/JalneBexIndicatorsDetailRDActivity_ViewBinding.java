/*
 * Connects a JalneBexIndicatorsDetailRDActivity to the views of its inflated layout and to its
 * click handlers, and later detaches it. The constructor runs once. It resolves each id against
 * source and stores the result on the activity. For fourteen clickable views it installs a
 * debouncing listener that calls a no-argument handler on the activity, and keeps each of those
 * views in a field of its own. unbind() clears every activity field and removes each of the
 * fourteen listeners, and it may run only once per binding instance.
 */
package com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity;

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
 * Butter Knife binding for JalneBexIndicatorsDetailRDActivity: the constructor looks up every
 * annotated view in source and attaches the click handlers, and unbind() reverses both. Each field
 * assigned on target must also be cleared in unbind(), and each click view kept here must have its
 * listener removed there.
 */
public class JalneBexIndicatorsDetailRDActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and nulled at the start of unbind(), so a
   * null here means this binding has already been cleared.
   */
  private JalneBexIndicatorsDetailRDActivity target;

  /**
   * The click views from here down exist only so unbind() can remove their listeners. unbind()
   * nulls the activity's own view fields before it reaches the listeners, so the binding needs its
   * own references to those views.
   */
  private View headerTitleClickView;

  private View chartPositionsTitleClickView;

  private View chartIntervalClickView;

  private View showChooseIndicatorsClickView;

  private View chartOrderBookClickView;

  private View chartOpenTradesClickView;

  private View chartFullScreenClickView;

  /**
   * The activity has no field for this view or for the ones below it. This reference is the only
   * handle the binding keeps for detaching their listeners.
   */
  private View closeUpdateIndicatorsClickView;

  private View closeCreateIndicatorClickView;

  private View chartLineTitleClickView;

  private View chartCandleTitleClickView;

  private View chartDepthTitleClickView;

  private View chartOrdersTitleClickView;

  /**
   * Holds the view bound to onCloseButtonClicked, found under R.id.closeButton.
   */
  private View closeClickView;

  /**
   * Must run on the main thread, as the annotation declares, because it sets listeners on live
   * views. A required id missing from source makes Utils throw IllegalStateException with the
   * quoted description. A view of the wrong class does the same. For example, a layout without
   * R.id.volValue fails with a message naming field 'mVolValue'. Binding then stops partway, and
   * the fields assigned before the failure stay set.
   */
  @UiThread
  public JalneBexIndicatorsDetailRDActivity_ViewBinding(
      JalneBexIndicatorsDetailRDActivity target, View source) {
    // Stored so unbind() can reach the activity later. The listeners below capture the constructor
    // parameter directly, not this field.
    this.target = target;

    // Reused for each clickable lookup. The raw view is fetched once, cast for the activity field
    // when there is one, then kept in the matching click field and given a listener.
    View view;
    // findRequiredView returns a plain View with no cast. The activity field therefore accepts
    // whatever class the layout declares for loadingView.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    // findRequiredViewAsType also checks the class, so loadingImage must be an ImageView or a
    // subclass of it, or binding throws.
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mChartLoadingView = Utils.findRequiredView(source, R.id.chartLoadingView, "field 'mChartLoadingView'");
    target.mChartLoadingImage = Utils.findRequiredViewAsType(source, R.id.chartLoadingImage, "field 'mChartLoadingImage'", ImageView.class);
    // The description names both the field and the handler. If the view is missing, the error
    // message points at both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.headerTitleView, "field 'mHeaderTitleView' and method 'onHeaderTitleViewButtonClicked'");
    // castView checks the already-found view against ViewGroup. If headerTitleView were a plain
    // TextView, this cast would throw even though the lookup above succeeded.
    target.mHeaderTitleView = Utils.castView(view, R.id.headerTitleView, "field 'mHeaderTitleView'", ViewGroup.class);
    headerTitleClickView = view;
    // DebouncingOnClickListener forwards clicks to doClick but drops rapid repeats. A quick double
    // tap on the header therefore does not run the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured parameter. The handler keeps reaching the activity after
        // this.target is nulled, until unbind() removes the listener.
        target.onHeaderTitleViewButtonClicked();
      }
    });
    // The plain header lookups from here on are typed checks with no listeners. A layout that
    // renames or retypes any of them fails at construction, not later in the activity.
    target.mMarketIcon = Utils.findRequiredViewAsType(source, R.id.marketIcon, "field 'mMarketIcon'", ImageView.class);
    target.mMarketTitle = Utils.findRequiredViewAsType(source, R.id.marketTitle, "field 'mMarketTitle'", TextView.class);
    target.mTradingMarketTitle = Utils.findRequiredViewAsType(source, R.id.tradingMarketTitle, "field 'mTradingMarketTitle'", TextView.class);
    target.mFuturesTitle = Utils.findRequiredViewAsType(source, R.id.futuresTitle, "field 'mFuturesTitle'", TextView.class);
    target.mSelectMarketArrow = Utils.findRequiredViewAsType(source, R.id.selectMarketArrow, "field 'mSelectMarketArrow'", ImageView.class);
    target.mCurrentValue = Utils.findRequiredViewAsType(source, R.id.currentValue, "field 'mCurrentValue'", TextView.class);
    target.mCurrentValueFiat = Utils.findRequiredViewAsType(source, R.id.currentValueFiat, "field 'mCurrentValueFiat'", TextView.class);
    target.mArrowImage = Utils.findRequiredViewAsType(source, R.id.arrowImage, "field 'mArrowImage'", ImageView.class);
    target.mIncreaseValue = Utils.findRequiredViewAsType(source, R.id.increaseValue, "field 'mIncreaseValue'", TextView.class);
    target.mIncreasePerc = Utils.findRequiredViewAsType(source, R.id.increasePerc, "field 'mIncreasePerc'", TextView.class);
    target.mVolLabel = Utils.findRequiredViewAsType(source, R.id.volLabel, "field 'mVolLabel'", TextView.class);
    target.mVolValue = Utils.findRequiredViewAsType(source, R.id.volValue, "field 'mVolValue'", TextView.class);
    target.mVolMarketLabel = Utils.findRequiredViewAsType(source, R.id.volMarketLabel, "field 'mVolMarketLabel'", TextView.class);
    target.mVolMarketValue = Utils.findRequiredViewAsType(source, R.id.volMarketValue, "field 'mVolMarketValue'", TextView.class);
    target.mHighPriceValue = Utils.findRequiredViewAsType(source, R.id.highPriceValue, "field 'mHighPriceValue'", TextView.class);
    target.mLowPriceValue = Utils.findRequiredViewAsType(source, R.id.lowPriceValue, "field 'mLowPriceValue'", TextView.class);
    // This is the only optional lookup. When the layout has no mainSrollView id, the field is set
    // to null instead of throwing, so the activity must null-check mMainSrollView before using it.
    target.mMainSrollView = Utils.findOptionalViewAsType(source, R.id.mainSrollView, "field 'mMainSrollView'", ScrollView.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'mBottomView'", RelativeLayout.class);
    target.mEnhancedChartViewContainer = Utils.findRequiredViewAsType(source, R.id.enhancedChartViewContainer, "field 'mEnhancedChartViewContainer'", ViewGroup.class);
    target.mMainIndicatorsChartContainer = Utils.findRequiredViewAsType(source, R.id.mainIndicatorsChartContainer, "field 'mMainIndicatorsChartContainer'", ViewGroup.class);
    // CombinedChart comes from the MPAndroidChart library. The type check requires the layout to
    // declare that exact class or a subclass for each of the three indicator charts.
    target.mIndicatorsChart = Utils.findRequiredViewAsType(source, R.id.indicatorsChart, "field 'mIndicatorsChart'", CombinedChart.class);
    target.mSubIndicatorsChartContainer = Utils.findRequiredViewAsType(source, R.id.subIndicatorsChartContainer, "field 'mSubIndicatorsChartContainer'", ViewGroup.class);
    target.mSubIndicatorValue = Utils.findRequiredViewAsType(source, R.id.subIndicatorValue, "field 'mSubIndicatorValue'", TextView.class);
    target.mSubIndicatorsChart = Utils.findRequiredViewAsType(source, R.id.subIndicatorsChart, "field 'mSubIndicatorsChart'", CombinedChart.class);
    target.mSubIndicators2ChartContainer = Utils.findRequiredViewAsType(source, R.id.subIndicators2ChartContainer, "field 'mSubIndicators2ChartContainer'", ViewGroup.class);
    target.mSubIndicators2Chart = Utils.findRequiredViewAsType(source, R.id.subIndicators2Chart, "field 'mSubIndicators2Chart'", CombinedChart.class);
    // The values container is checked as a HorizontalScrollView. The inner values view is only
    // required to be some ViewGroup.
    target.mMainIndicatorsValuesContainer = Utils.findRequiredViewAsType(source, R.id.mainIndicatorsValuesContainer, "field 'mMainIndicatorsValuesContainer'", HorizontalScrollView.class);
    target.mMainIndicatorsValuesView = Utils.findRequiredViewAsType(source, R.id.mainIndicatorsValuesView, "field 'mMainIndicatorsValuesView'", ViewGroup.class);
    target.mSubIndicators2ValuesContainer = Utils.findRequiredViewAsType(source, R.id.subIndicators2ValuesContainer, "field 'mSubIndicators2ValuesContainer'", HorizontalScrollView.class);
    target.mSubIndicators2ValuesView = Utils.findRequiredViewAsType(source, R.id.subIndicators2ValuesView, "field 'mSubIndicators2ValuesView'", ViewGroup.class);
    // Left untyped like the loading views, so the activity gets a plain View for the
    // update-indicators panel.
    target.mUpdateIndicatorsView = Utils.findRequiredView(source, R.id.updateIndicatorsView, "field 'mUpdateIndicatorsView'");
    target.mUpdateIndicatorsViewContainer = Utils.findRequiredViewAsType(source, R.id.updateIndicatorsViewContainer, "field 'mUpdateIndicatorsViewContainer'", ViewGroup.class);
    target.mCreateIndicatorView = Utils.findRequiredView(source, R.id.createIndicatorView, "field 'mCreateIndicatorView'");
    target.mCreateIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.createIndicatorContainer, "field 'mCreateIndicatorContainer'", ViewGroup.class);
    target.mCreateIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.createIndicatorTitle, "field 'mCreateIndicatorTitle'", TextView.class);
    target.mSaveCreateIndicatorViewButton = Utils.findRequiredViewAsType(source, R.id.saveCreateIndicatorViewButton, "field 'mSaveCreateIndicatorViewButton'", TextView.class);
    // These four chart-type labels get no listener here. Their clicks are wired on the
    // chartLineTitleContainer, chartCandleTitleContainer, chartDepthTitleContainer and
    // chartOrdersTitleContainer views further down in this constructor.
    target.mChartLineButton = Utils.findRequiredViewAsType(source, R.id.chartLineButton, "field 'mChartLineButton'", TextView.class);
    target.mChartCandleButton = Utils.findRequiredViewAsType(source, R.id.chartCandleButton, "field 'mChartCandleButton'", TextView.class);
    target.mChartDepthButton = Utils.findRequiredViewAsType(source, R.id.chartDepthButton, "field 'mChartDepthButton'", TextView.class);
    target.mChartOrdersButton = Utils.findRequiredViewAsType(source, R.id.chartOrdersButton, "field 'mChartOrdersButton'", TextView.class);
    // This title container is stored on the activity and also gets a click handler. The line,
    // candle, depth and orders title containers get only a handler.
    view = Utils.findRequiredView(source, R.id.chartPositionsTitleContainer, "field 'mChartPositionsTitleContainer' and method 'onChartPositionsTitleContainerButtonClicked'");
    target.mChartPositionsTitleContainer = Utils.castView(view, R.id.chartPositionsTitleContainer, "field 'mChartPositionsTitleContainer'", ViewGroup.class);
    chartPositionsTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChartPositionsTitleContainerButtonClicked();
      }
    });
    // The label inside the positions container. Clicks are handled by the container bound just
    // above, not by this TextView.
    target.mChartPositionsButton = Utils.findRequiredViewAsType(source, R.id.chartPositionsButton, "field 'mChartPositionsButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chartIntervalButtonContainer, "field 'mChartIntervalButtonContainer' and method 'onChartIntervalButtonClicked'");
    target.mChartIntervalButtonContainer = Utils.castView(view, R.id.chartIntervalButtonContainer, "field 'mChartIntervalButtonContainer'", ViewGroup.class);
    chartIntervalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChartIntervalButtonClicked();
      }
    });
    // The label inside the interval container bound above. It has no listener of its own.
    target.mChartIntervalButton = Utils.findRequiredViewAsType(source, R.id.chartIntervalButton, "field 'mChartIntervalButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showChooseIndicatorsViewButtonContainer, "field 'mShowChooseIndicatorsViewButtonContainer' and method 'onShowChooseIndicatorsViewButtonClicked'");
    target.mShowChooseIndicatorsViewButtonContainer = Utils.castView(view, R.id.showChooseIndicatorsViewButtonContainer, "field 'mShowChooseIndicatorsViewButtonContainer'", ViewGroup.class);
    showChooseIndicatorsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowChooseIndicatorsViewButtonClicked();
      }
    });
    // The order book and open trades containers each need both an activity field and a click
    // handler, so each goes through the same find, cast, store and listen sequence.
    view = Utils.findRequiredView(source, R.id.chartOrderBookButtonContainer, "field 'mChartOrderBookButtonContainer' and method 'onChartOrderBookButtonClicked'");
    target.mChartOrderBookButtonContainer = Utils.castView(view, R.id.chartOrderBookButtonContainer, "field 'mChartOrderBookButtonContainer'", ViewGroup.class);
    chartOrderBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChartOrderBookButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.chartOpenTradesButtonContainer, "field 'mChartOpenTradesButtonContainer' and method 'onChartOpenTradesButtonClicked'");
    target.mChartOpenTradesButtonContainer = Utils.castView(view, R.id.chartOpenTradesButtonContainer, "field 'mChartOpenTradesButtonContainer'", ViewGroup.class);
    chartOpenTradesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChartOpenTradesButtonClicked();
      }
    });
    // The full-screen container receives the clicks. mChartFullScreenButton, bound next, is the
    // ImageView inside it and has no listener.
    view = Utils.findRequiredView(source, R.id.chartFullScreenButtonContainer, "field 'mChartFullScreenButtonContainer' and method 'onChartFullScreenButtonClicked'");
    target.mChartFullScreenButtonContainer = Utils.castView(view, R.id.chartFullScreenButtonContainer, "field 'mChartFullScreenButtonContainer'", ViewGroup.class);
    chartFullScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChartFullScreenButtonClicked();
      }
    });
    target.mChartFullScreenButton = Utils.findRequiredViewAsType(source, R.id.chartFullScreenButton, "field 'mChartFullScreenButton'", ImageView.class);
    // Must be a ProgressBar, unlike the other loading views, which are untyped or ImageViews.
    target.mFullScreenChartLoadingView = Utils.findRequiredViewAsType(source, R.id.fullScreenChartLoadingView, "field 'mFullScreenChartLoadingView'", ProgressBar.class);
    // No selection listener is attached to either spinner here. Any handling of a selection has to
    // be set up by the activity itself.
    target.mOrderStateSpinner = Utils.findRequiredViewAsType(source, R.id.orderStateSpinner, "field 'mOrderStateSpinner'", Spinner.class);
    target.mPositionStateSpinner = Utils.findRequiredViewAsType(source, R.id.positionStateSpinner, "field 'mPositionStateSpinner'", Spinner.class);
    target.mChartContainer = Utils.findRequiredViewAsType(source, R.id.chartContainer, "field 'mChartContainer'", ViewGroup.class);
    target.mDepthContainer = Utils.findRequiredViewAsType(source, R.id.depthContainer, "field 'mDepthContainer'", ViewGroup.class);
    target.mOrderbookContainer = Utils.findRequiredViewAsType(source, R.id.orderbookContainer, "field 'mOrderbookContainer'", ViewGroup.class);
    target.mOpenTradesContainer = Utils.findRequiredViewAsType(source, R.id.openTradesContainer, "field 'mOpenTradesContainer'", ViewGroup.class);
    // Bound as a LineChart, not a CombinedChart like the indicator charts. The layout's
    // orderbookChart view must match that class.
    target.mOrderBookChart = Utils.findRequiredViewAsType(source, R.id.orderbookChart, "field 'mOrderBookChart'", LineChart.class);
    // RecyclerView is the AndroidX class. A layout that declares a different RecyclerView class
    // fails this type check.
    target.mOpenTradesRecyclerView = Utils.findRequiredViewAsType(source, R.id.openTradesRecyclerView, "field 'mOpenTradesRecyclerView'", RecyclerView.class);
    target.mOrdersContainer = Utils.findRequiredViewAsType(source, R.id.ordersContainer, "field 'mOrdersContainer'", ViewGroup.class);
    target.mChartOrdersRootLayout = Utils.findRequiredViewAsType(source, R.id.chartOrdersRootLayout, "field 'mChartOrdersRootLayout'", FrameLayout.class);
    target.mPositionsContainer = Utils.findRequiredViewAsType(source, R.id.positionsContainer, "field 'mPositionsContainer'", ViewGroup.class);
    target.mChartPositionsRootLayout = Utils.findRequiredViewAsType(source, R.id.chartPositionsRootLayout, "field 'mChartPositionsRootLayout'", FrameLayout.class);
    target.mEnhancedChartDetailInfoContainer = Utils.findRequiredViewAsType(source, R.id.enhancedChartDetailInfoContainer, "field 'mEnhancedChartDetailInfoContainer'", ViewGroup.class);
    // The seven detail-info TextViews below are typed lookups only. Which values they show is
    // decided outside this binding.
    target.mChartDetailInfoDateValue = Utils.findRequiredViewAsType(source, R.id.chartDetailInfoDateValue, "field 'mChartDetailInfoDateValue'", TextView.class);
    target.mChartDetailInfoOpenValue = Utils.findRequiredViewAsType(source, R.id.chartDetailInfoOpenValue, "field 'mChartDetailInfoOpenValue'", TextView.class);
    target.mChartDetailInfoHighValue = Utils.findRequiredViewAsType(source, R.id.chartDetailInfoHighValue, "field 'mChartDetailInfoHighValue'", TextView.class);
    target.mChartDetailInfoLowValue = Utils.findRequiredViewAsType(source, R.id.chartDetailInfoLowValue, "field 'mChartDetailInfoLowValue'", TextView.class);
    target.mChartDetailInfoCloseValue = Utils.findRequiredViewAsType(source, R.id.chartDetailInfoCloseValue, "field 'mChartDetailInfoCloseValue'", TextView.class);
    target.mChartDetailInfoChangePerValue = Utils.findRequiredViewAsType(source, R.id.chartDetailInfoChangePerValue, "field 'mChartDetailInfoChangePerValue'", TextView.class);
    target.mChartDetailInfoVolumeValue = Utils.findRequiredViewAsType(source, R.id.chartDetailInfoVolumeValue, "field 'mChartDetailInfoVolumeValue'", TextView.class);
    target.mSearchMarketContainerView = Utils.findRequiredViewAsType(source, R.id.searchMarketContainerView, "field 'mSearchMarketContainerView'", ViewGroup.class);
    target.mChartDetailSearchMarketRootLayout = Utils.findRequiredViewAsType(source, R.id.chartDetailSearchMarketRootLayout, "field 'mChartDetailSearchMarketRootLayout'", FrameLayout.class);
    // This is the first binding with a handler but no activity field. After construction, the view
    // is reachable only through closeUpdateIndicatorsClickView.
    view = Utils.findRequiredView(source, R.id.closeUpdateIndicatorsViewButton, "method 'onCloseUpdateIndicatorsViewButtonClicked'");
    closeUpdateIndicatorsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseUpdateIndicatorsViewButtonClicked();
      }
    });
    // Same as the previous binding: handler only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.closeCreateIndicatorViewButton, "method 'onCloseCreateIndicatorViewButtonClicked'");
    closeCreateIndicatorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseCreateIndicatorViewButtonClicked();
      }
    });
    // The chart-line title container gets a handler, while the mChartLineButton label inside it
    // gets none.
    view = Utils.findRequiredView(source, R.id.chartLineTitleContainer, "method 'onChartLineTitleContainerButtonClicked'");
    chartLineTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChartLineTitleContainerButtonClicked();
      }
    });
    // The candle title container is bound the same way: the container handles clicks, and the
    // label bound earlier does not.
    view = Utils.findRequiredView(source, R.id.chartCandleTitleContainer, "method 'onChartCandleTitleContainerButtonClicked'");
    chartCandleTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChartCandleTitleContainerButtonClicked();
      }
    });
    // The depth title container is bound as a handler only.
    view = Utils.findRequiredView(source, R.id.chartDepthTitleContainer, "method 'onChartDepthTitleContainerButtonClicked'");
    chartDepthTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChartDepthTitleContainerButtonClicked();
      }
    });
    // The orders title container is bound as a handler only.
    view = Utils.findRequiredView(source, R.id.chartOrdersTitleContainer, "method 'onChartOrdersTitleContainerButtonClicked'");
    chartOrdersTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChartOrdersTitleContainerButtonClicked();
      }
    });
    // The close button is the last click binding. Its listener is removed last in unbind().
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClicked'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
  }

  /**
   * First guards against a second call, then nulls target, then clears the activity's view fields
   * in constructor order, and finally detaches each click listener. A field or click view added to
   * the constructor must be matched here.
   */
  @Override
  public void unbind() {
    // Copied to a local so the activity fields can still be cleared after this.target is set to
    // null.
    JalneBexIndicatorsDetailRDActivity target = this.target;
    // A second call fails here, before any click view is touched. Without this check, the
    // already-nulled click fields would cause a NullPointerException at setOnClickListener
    // instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other step, so every later call trips the check above, even if clearing
    // below throws partway.
    this.target = null;

    // These assignments mirror each field set in the constructor. They drop the activity's
    // references to the layout's views.
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mChartLoadingView = null;
    target.mChartLoadingImage = null;
    target.mHeaderTitleView = null;
    target.mMarketIcon = null;
    target.mMarketTitle = null;
    target.mTradingMarketTitle = null;
    target.mFuturesTitle = null;
    target.mSelectMarketArrow = null;
    target.mCurrentValue = null;
    target.mCurrentValueFiat = null;
    target.mArrowImage = null;
    target.mIncreaseValue = null;
    target.mIncreasePerc = null;
    target.mVolLabel = null;
    target.mVolValue = null;
    target.mVolMarketLabel = null;
    target.mVolMarketValue = null;
    target.mHighPriceValue = null;
    target.mLowPriceValue = null;
    // This field may already be null when the optional view was absent. Assigning null again has
    // no effect.
    target.mMainSrollView = null;
    target.mBottomView = null;
    target.mEnhancedChartViewContainer = null;
    target.mMainIndicatorsChartContainer = null;
    target.mIndicatorsChart = null;
    target.mSubIndicatorsChartContainer = null;
    target.mSubIndicatorValue = null;
    target.mSubIndicatorsChart = null;
    target.mSubIndicators2ChartContainer = null;
    target.mSubIndicators2Chart = null;
    target.mMainIndicatorsValuesContainer = null;
    target.mMainIndicatorsValuesView = null;
    target.mSubIndicators2ValuesContainer = null;
    target.mSubIndicators2ValuesView = null;
    target.mUpdateIndicatorsView = null;
    target.mUpdateIndicatorsViewContainer = null;
    target.mCreateIndicatorView = null;
    target.mCreateIndicatorContainer = null;
    target.mCreateIndicatorTitle = null;
    target.mSaveCreateIndicatorViewButton = null;
    target.mChartLineButton = null;
    target.mChartCandleButton = null;
    target.mChartDepthButton = null;
    target.mChartOrdersButton = null;
    target.mChartPositionsTitleContainer = null;
    target.mChartPositionsButton = null;
    target.mChartIntervalButtonContainer = null;
    target.mChartIntervalButton = null;
    target.mShowChooseIndicatorsViewButtonContainer = null;
    target.mChartOrderBookButtonContainer = null;
    target.mChartOpenTradesButtonContainer = null;
    target.mChartFullScreenButtonContainer = null;
    target.mChartFullScreenButton = null;
    target.mFullScreenChartLoadingView = null;
    target.mOrderStateSpinner = null;
    target.mPositionStateSpinner = null;
    target.mChartContainer = null;
    target.mDepthContainer = null;
    target.mOrderbookContainer = null;
    target.mOpenTradesContainer = null;
    target.mOrderBookChart = null;
    target.mOpenTradesRecyclerView = null;
    target.mOrdersContainer = null;
    target.mChartOrdersRootLayout = null;
    target.mPositionsContainer = null;
    target.mChartPositionsRootLayout = null;
    target.mEnhancedChartDetailInfoContainer = null;
    target.mChartDetailInfoDateValue = null;
    target.mChartDetailInfoOpenValue = null;
    target.mChartDetailInfoHighValue = null;
    target.mChartDetailInfoLowValue = null;
    target.mChartDetailInfoCloseValue = null;
    target.mChartDetailInfoChangePerValue = null;
    target.mChartDetailInfoVolumeValue = null;
    target.mSearchMarketContainerView = null;
    target.mChartDetailSearchMarketRootLayout = null;

    // Removing the listener drops the anonymous class, which holds the activity through its
    // captured parameter. Nulling the field alone would leave the view still pointing back at the
    // activity.
    headerTitleClickView.setOnClickListener(null);
    headerTitleClickView = null;
    chartPositionsTitleClickView.setOnClickListener(null);
    chartPositionsTitleClickView = null;
    chartIntervalClickView.setOnClickListener(null);
    chartIntervalClickView = null;
    showChooseIndicatorsClickView.setOnClickListener(null);
    showChooseIndicatorsClickView = null;
    chartOrderBookClickView.setOnClickListener(null);
    chartOrderBookClickView = null;
    chartOpenTradesClickView.setOnClickListener(null);
    chartOpenTradesClickView = null;
    chartFullScreenClickView.setOnClickListener(null);
    chartFullScreenClickView = null;
    // The handler-only views are detached the same way. These click fields are the binding's only
    // way to reach them.
    closeUpdateIndicatorsClickView.setOnClickListener(null);
    closeUpdateIndicatorsClickView = null;
    closeCreateIndicatorClickView.setOnClickListener(null);
    closeCreateIndicatorClickView = null;
    chartLineTitleClickView.setOnClickListener(null);
    chartLineTitleClickView = null;
    chartCandleTitleClickView.setOnClickListener(null);
    chartCandleTitleClickView = null;
    chartDepthTitleClickView.setOnClickListener(null);
    chartDepthTitleClickView = null;
    chartOrdersTitleClickView.setOnClickListener(null);
    chartOrdersTitleClickView = null;
    // After this step the binding holds no view and no activity. The only thing left to do with it
    // is a repeat unbind(), which throws.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
