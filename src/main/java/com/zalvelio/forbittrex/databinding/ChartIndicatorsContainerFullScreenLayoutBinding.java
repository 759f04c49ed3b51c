/*
 * Holds typed references to the views of one inflated layout so callers can reach them without
 * repeated id lookups. An instance comes from either inflate overload, which inflates the layout
 * resource and hands the root to bind, or from calling bind directly on a view tree inflated
 * elsewhere. bind looks up each required child by its resource id and stops at the first one that
 * is absent, throwing a NullPointerException that names it. Only when every lookup succeeds does
 * it call the private constructor, which stores the views in final fields. The root RelativeLayout
 * is held privately and returned by getRoot, and bottomView refers to that same root object.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

/**
 * Meets the ViewBinding contract by returning the stored root from getRoot. The class is final and
 * its only constructor is private, so every instance comes out of bind after all required views
 * were found.
 */
public final class ChartIndicatorsContainerFullScreenLayoutBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root through getRoot. It is the same RelativeLayout that
   * bind received as a View and cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by searching
   * for a child. Anything set through bottomView, such as visibility or padding, applies to the
   * root itself.
   */
  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final RelativeLayout bottomViewHeaderButtonsContainer;

  @NonNull
  public final RelativeLayout bottomViewHeaderContainer;

  /**
   * This and the other view fields are public and final. They are set once in the constructor and
   * never reassigned, so a binding keeps pointing at the views it was built from.
   */
  @NonNull
  public final TextView chartCandleButton;

  @NonNull
  public final RelativeLayout chartCandleTitleContainer;

  @NonNull
  public final RelativeLayout chartContainer;

  @NonNull
  public final TextView chartDepthButton;

  @NonNull
  public final RelativeLayout chartDepthTitleContainer;

  @NonNull
  public final ImageView chartFullScreenButton;

  @NonNull
  public final RelativeLayout chartFullScreenButtonContainer;

  @NonNull
  public final TextView chartIntervalButton;

  @NonNull
  public final RelativeLayout chartIntervalButtonContainer;

  @NonNull
  public final TextView chartLineButton;

  @NonNull
  public final RelativeLayout chartLineTitleContainer;

  @NonNull
  public final ImageView chartLoadingImage;

  @NonNull
  public final RelativeLayout chartLoadingView;

  @NonNull
  public final ImageView chartOpenTradesButton;

  @NonNull
  public final RelativeLayout chartOpenTradesButtonContainer;

  @NonNull
  public final ImageView chartOrderBookButton;

  @NonNull
  public final RelativeLayout chartOrderBookButtonContainer;

  @NonNull
  public final TextView chartOrdersButton;

  @NonNull
  public final FrameLayout chartOrdersRootLayout;

  @NonNull
  public final RelativeLayout chartOrdersTitleContainer;

  @NonNull
  public final TextView chartPositionsButton;

  @NonNull
  public final FrameLayout chartPositionsRootLayout;

  @NonNull
  public final RelativeLayout chartPositionsTitleContainer;

  @NonNull
  public final RelativeLayout depthContainer;

  @NonNull
  public final RelativeLayout enhancedChartViewContainer;

  /**
   * A ProgressBar, while chartLoadingView is a RelativeLayout and chartLoadingImage an ImageView.
   * The binding only exposes these views and shows or hides none of them.
   */
  @NonNull
  public final ProgressBar fullScreenChartLoadingView;

  /**
   * A CombinedChart from the MPAndroidChart library. subIndicatorsChart and subIndicators2Chart
   * are separate instances of the same class, so data set on one does not appear in the others.
   */
  @NonNull
  public final CombinedChart indicatorsChart;

  @NonNull
  public final RelativeLayout mainIndicatorsChartContainer;

  /**
   * HorizontalScrollView accepts at most one direct child. Views added at runtime must go into a
   * container inside it, not into this field directly.
   */
  @NonNull
  public final HorizontalScrollView mainIndicatorsValuesContainer;

  @NonNull
  public final LinearLayout mainIndicatorsValuesView;

  @NonNull
  public final RelativeLayout openTradesContainer;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView. The caller must supply
   * both before it can show any rows.
   */
  @NonNull
  public final RecyclerView openTradesRecyclerView;

  @NonNull
  public final LinearLayout openTradesTitleView;

  /**
   * bind attaches no adapter or selection listener to either Spinner. Whoever uses the binding has
   * to set them up.
   */
  @NonNull
  public final Spinner orderStateSpinner;

  /**
   * A LineChart rather than a CombinedChart like the indicator charts, so only the line-chart API
   * is available through this field.
   */
  @NonNull
  public final LineChart orderbookChart;

  @NonNull
  public final RelativeLayout orderbookContainer;

  @NonNull
  public final RelativeLayout ordersContainer;

  @NonNull
  public final Spinner positionStateSpinner;

  @NonNull
  public final RelativeLayout positionsContainer;

  @NonNull
  public final ImageView showChooseIndicatorsViewButton;

  @NonNull
  public final RelativeLayout showChooseIndicatorsViewButtonContainer;

  @NonNull
  public final TextView subIndicatorValue;

  @NonNull
  public final CombinedChart subIndicators2Chart;

  @NonNull
  public final RelativeLayout subIndicators2ChartContainer;

  @NonNull
  public final HorizontalScrollView subIndicators2ValuesContainer;

  @NonNull
  public final LinearLayout subIndicators2ValuesView;

  @NonNull
  public final CombinedChart subIndicatorsChart;

  @NonNull
  public final RelativeLayout subIndicatorsChartContainer;

  @NonNull
  public final RelativeLayout subIndicatorsContainer;

  @NonNull
  public final RelativeLayout subIndicatorsValuesContainer;

  /**
   * Private and called only from bind. Parameters come in the same order as the fields, and
   * rootView and bottomView receive the same object.
   */
  private ChartIndicatorsContainerFullScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull RelativeLayout bottomViewHeaderButtonsContainer,
      @NonNull RelativeLayout bottomViewHeaderContainer, @NonNull TextView chartCandleButton,
      @NonNull RelativeLayout chartCandleTitleContainer, @NonNull RelativeLayout chartContainer,
      @NonNull TextView chartDepthButton, @NonNull RelativeLayout chartDepthTitleContainer,
      @NonNull ImageView chartFullScreenButton,
      @NonNull RelativeLayout chartFullScreenButtonContainer, @NonNull TextView chartIntervalButton,
      @NonNull RelativeLayout chartIntervalButtonContainer, @NonNull TextView chartLineButton,
      @NonNull RelativeLayout chartLineTitleContainer, @NonNull ImageView chartLoadingImage,
      @NonNull RelativeLayout chartLoadingView, @NonNull ImageView chartOpenTradesButton,
      @NonNull RelativeLayout chartOpenTradesButtonContainer,
      @NonNull ImageView chartOrderBookButton,
      @NonNull RelativeLayout chartOrderBookButtonContainer, @NonNull TextView chartOrdersButton,
      @NonNull FrameLayout chartOrdersRootLayout,
      @NonNull RelativeLayout chartOrdersTitleContainer, @NonNull TextView chartPositionsButton,
      @NonNull FrameLayout chartPositionsRootLayout,
      @NonNull RelativeLayout chartPositionsTitleContainer, @NonNull RelativeLayout depthContainer,
      @NonNull RelativeLayout enhancedChartViewContainer,
      @NonNull ProgressBar fullScreenChartLoadingView, @NonNull CombinedChart indicatorsChart,
      @NonNull RelativeLayout mainIndicatorsChartContainer,
      @NonNull HorizontalScrollView mainIndicatorsValuesContainer,
      @NonNull LinearLayout mainIndicatorsValuesView,
      @NonNull RelativeLayout openTradesContainer,
      @NonNull RecyclerView openTradesRecyclerView,
      @NonNull LinearLayout openTradesTitleView, @NonNull Spinner orderStateSpinner,
      @NonNull LineChart orderbookChart, @NonNull RelativeLayout orderbookContainer,
      @NonNull RelativeLayout ordersContainer, @NonNull Spinner positionStateSpinner,
      @NonNull RelativeLayout positionsContainer,
      @NonNull ImageView showChooseIndicatorsViewButton,
      @NonNull RelativeLayout showChooseIndicatorsViewButtonContainer,
      @NonNull TextView subIndicatorValue, @NonNull CombinedChart subIndicators2Chart,
      @NonNull RelativeLayout subIndicators2ChartContainer,
      @NonNull HorizontalScrollView subIndicators2ValuesContainer,
      @NonNull LinearLayout subIndicators2ValuesView, @NonNull CombinedChart subIndicatorsChart,
      @NonNull RelativeLayout subIndicatorsChartContainer,
      @NonNull RelativeLayout subIndicatorsContainer,
      @NonNull RelativeLayout subIndicatorsValuesContainer) {
    // Plain assignments with no null checks. The non-null guarantee rests entirely on bind having
    // tested each lookup before calling here.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bottomViewHeaderButtonsContainer = bottomViewHeaderButtonsContainer;
    this.bottomViewHeaderContainer = bottomViewHeaderContainer;
    this.chartCandleButton = chartCandleButton;
    this.chartCandleTitleContainer = chartCandleTitleContainer;
    this.chartContainer = chartContainer;
    this.chartDepthButton = chartDepthButton;
    this.chartDepthTitleContainer = chartDepthTitleContainer;
    this.chartFullScreenButton = chartFullScreenButton;
    this.chartFullScreenButtonContainer = chartFullScreenButtonContainer;
    this.chartIntervalButton = chartIntervalButton;
    this.chartIntervalButtonContainer = chartIntervalButtonContainer;
    this.chartLineButton = chartLineButton;
    this.chartLineTitleContainer = chartLineTitleContainer;
    this.chartLoadingImage = chartLoadingImage;
    this.chartLoadingView = chartLoadingView;
    this.chartOpenTradesButton = chartOpenTradesButton;
    this.chartOpenTradesButtonContainer = chartOpenTradesButtonContainer;
    this.chartOrderBookButton = chartOrderBookButton;
    this.chartOrderBookButtonContainer = chartOrderBookButtonContainer;
    this.chartOrdersButton = chartOrdersButton;
    this.chartOrdersRootLayout = chartOrdersRootLayout;
    this.chartOrdersTitleContainer = chartOrdersTitleContainer;
    this.chartPositionsButton = chartPositionsButton;
    this.chartPositionsRootLayout = chartPositionsRootLayout;
    this.chartPositionsTitleContainer = chartPositionsTitleContainer;
    this.depthContainer = depthContainer;
    this.enhancedChartViewContainer = enhancedChartViewContainer;
    this.fullScreenChartLoadingView = fullScreenChartLoadingView;
    this.indicatorsChart = indicatorsChart;
    this.mainIndicatorsChartContainer = mainIndicatorsChartContainer;
    this.mainIndicatorsValuesContainer = mainIndicatorsValuesContainer;
    this.mainIndicatorsValuesView = mainIndicatorsValuesView;
    this.openTradesContainer = openTradesContainer;
    this.openTradesRecyclerView = openTradesRecyclerView;
    this.openTradesTitleView = openTradesTitleView;
    this.orderStateSpinner = orderStateSpinner;
    this.orderbookChart = orderbookChart;
    this.orderbookContainer = orderbookContainer;
    this.ordersContainer = ordersContainer;
    this.positionStateSpinner = positionStateSpinner;
    this.positionsContainer = positionsContainer;
    this.showChooseIndicatorsViewButton = showChooseIndicatorsViewButton;
    this.showChooseIndicatorsViewButtonContainer = showChooseIndicatorsViewButtonContainer;
    this.subIndicatorValue = subIndicatorValue;
    this.subIndicators2Chart = subIndicators2Chart;
    this.subIndicators2ChartContainer = subIndicators2ChartContainer;
    this.subIndicators2ValuesContainer = subIndicators2ValuesContainer;
    this.subIndicators2ValuesView = subIndicators2ValuesView;
    this.subIndicatorsChart = subIndicatorsChart;
    this.subIndicatorsChartContainer = subIndicatorsChartContainer;
    this.subIndicatorsContainer = subIndicatorsContainer;
    this.subIndicatorsValuesContainer = subIndicatorsValuesContainer;
  }

  /**
   * Returns the root as RelativeLayout, narrowing ViewBinding's View return type, so callers can
   * use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the field set in the constructor, which is the very view passed to bind, not a new
    // inflation.
    return rootView;
  }

  /**
   * Builds a detached view tree, for example when the caller later passes getRoot to
   * setContentView or adds it to a parent itself.
   */
  @NonNull
  public static ChartIndicatorsContainerFullScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root gets no layout parameters from any parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because the root is added to it directly.
   * With false, a non-null parent is used only to build layout parameters.
   */
  @NonNull
  public static ChartIndicatorsContainerFullScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent still lets the inflater create layout parameters of the
    // parent's type from the root element's layout attributes.
    View root = inflater.inflate(R.layout.chart_indicators_container_full_screen_layout, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated RelativeLayout, which bind
    // needs to cast. addView uses the layout parameters already set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks a required id. In the attach case, the
    // view has by then already been added to parent.
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere, for example by a fragment or an adapter. The argument must
   * be the root of this layout, since it is cast to RelativeLayout and searched for every id
   * below.
   */
  @NonNull
  public static ChartIndicatorsContainerFullScreenLayoutBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given root is not a RelativeLayout. bottomView
    // needs no lookup because the root itself fills that field.
    RelativeLayout bottomView = (RelativeLayout) rootView;

    // Declared outside the labeled block so its last value survives a break. Each lookup writes
    // its id here before searching, so after a break it holds exactly the id that was not found.
    int id;
    // The labeled block works as a forward jump: any failed lookup breaks out to the error code
    // after it. The only normal exit is the return at the end of the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both this id and a later one
      // are absent, only this one is reported in the exception.
      id = R.id.bottomViewHeaderButtonsContainer;
      // findChildViewById is generic, so the type on the left decides the cast. A view with this
      // id but a different class fails here with ClassCastException, not with the missing-id
      // exception.
      RelativeLayout bottomViewHeaderButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this id. The same test repeats for
      // every field, so none of the stored references can be null.
      if (bottomViewHeaderButtonsContainer == null) {
        break missingId;
      }

      id = R.id.bottomViewHeaderContainer;
      RelativeLayout bottomViewHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewHeaderContainer == null) {
        break missingId;
      }

      id = R.id.chartCandleButton;
      TextView chartCandleButton = ViewBindings.findChildViewById(rootView, id);
      if (chartCandleButton == null) {
        break missingId;
      }

      id = R.id.chartCandleTitleContainer;
      RelativeLayout chartCandleTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartCandleTitleContainer == null) {
        break missingId;
      }

      id = R.id.chartContainer;
      RelativeLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.chartDepthButton;
      TextView chartDepthButton = ViewBindings.findChildViewById(rootView, id);
      if (chartDepthButton == null) {
        break missingId;
      }

      id = R.id.chartDepthTitleContainer;
      RelativeLayout chartDepthTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartDepthTitleContainer == null) {
        break missingId;
      }

      id = R.id.chartFullScreenButton;
      ImageView chartFullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (chartFullScreenButton == null) {
        break missingId;
      }

      id = R.id.chartFullScreenButtonContainer;
      RelativeLayout chartFullScreenButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartFullScreenButtonContainer == null) {
        break missingId;
      }

      id = R.id.chartIntervalButton;
      TextView chartIntervalButton = ViewBindings.findChildViewById(rootView, id);
      if (chartIntervalButton == null) {
        break missingId;
      }

      id = R.id.chartIntervalButtonContainer;
      RelativeLayout chartIntervalButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartIntervalButtonContainer == null) {
        break missingId;
      }

      id = R.id.chartLineButton;
      TextView chartLineButton = ViewBindings.findChildViewById(rootView, id);
      if (chartLineButton == null) {
        break missingId;
      }

      id = R.id.chartLineTitleContainer;
      RelativeLayout chartLineTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartLineTitleContainer == null) {
        break missingId;
      }

      id = R.id.chartLoadingImage;
      ImageView chartLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (chartLoadingImage == null) {
        break missingId;
      }

      id = R.id.chartLoadingView;
      RelativeLayout chartLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (chartLoadingView == null) {
        break missingId;
      }

      id = R.id.chartOpenTradesButton;
      ImageView chartOpenTradesButton = ViewBindings.findChildViewById(rootView, id);
      if (chartOpenTradesButton == null) {
        break missingId;
      }

      id = R.id.chartOpenTradesButtonContainer;
      RelativeLayout chartOpenTradesButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartOpenTradesButtonContainer == null) {
        break missingId;
      }

      id = R.id.chartOrderBookButton;
      ImageView chartOrderBookButton = ViewBindings.findChildViewById(rootView, id);
      if (chartOrderBookButton == null) {
        break missingId;
      }

      id = R.id.chartOrderBookButtonContainer;
      RelativeLayout chartOrderBookButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartOrderBookButtonContainer == null) {
        break missingId;
      }

      id = R.id.chartOrdersButton;
      TextView chartOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (chartOrdersButton == null) {
        break missingId;
      }

      id = R.id.chartOrdersRootLayout;
      FrameLayout chartOrdersRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartOrdersRootLayout == null) {
        break missingId;
      }

      id = R.id.chartOrdersTitleContainer;
      RelativeLayout chartOrdersTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartOrdersTitleContainer == null) {
        break missingId;
      }

      id = R.id.chartPositionsButton;
      TextView chartPositionsButton = ViewBindings.findChildViewById(rootView, id);
      if (chartPositionsButton == null) {
        break missingId;
      }

      id = R.id.chartPositionsRootLayout;
      FrameLayout chartPositionsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartPositionsRootLayout == null) {
        break missingId;
      }

      id = R.id.chartPositionsTitleContainer;
      RelativeLayout chartPositionsTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartPositionsTitleContainer == null) {
        break missingId;
      }

      id = R.id.depthContainer;
      RelativeLayout depthContainer = ViewBindings.findChildViewById(rootView, id);
      if (depthContainer == null) {
        break missingId;
      }

      id = R.id.enhancedChartViewContainer;
      RelativeLayout enhancedChartViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (enhancedChartViewContainer == null) {
        break missingId;
      }

      id = R.id.fullScreenChartLoadingView;
      ProgressBar fullScreenChartLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenChartLoadingView == null) {
        break missingId;
      }

      // Chart views are found by id the same way as plain widgets. bind sets no chart data, axes
      // or styling.
      id = R.id.indicatorsChart;
      CombinedChart indicatorsChart = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsChart == null) {
        break missingId;
      }

      id = R.id.mainIndicatorsChartContainer;
      RelativeLayout mainIndicatorsChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorsChartContainer == null) {
        break missingId;
      }

      id = R.id.mainIndicatorsValuesContainer;
      HorizontalScrollView mainIndicatorsValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorsValuesContainer == null) {
        break missingId;
      }

      id = R.id.mainIndicatorsValuesView;
      LinearLayout mainIndicatorsValuesView = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorsValuesView == null) {
        break missingId;
      }

      id = R.id.openTradesContainer;
      RelativeLayout openTradesContainer = ViewBindings.findChildViewById(rootView, id);
      if (openTradesContainer == null) {
        break missingId;
      }

      id = R.id.openTradesRecyclerView;
      RecyclerView openTradesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (openTradesRecyclerView == null) {
        break missingId;
      }

      id = R.id.openTradesTitleView;
      LinearLayout openTradesTitleView = ViewBindings.findChildViewById(rootView, id);
      if (openTradesTitleView == null) {
        break missingId;
      }

      id = R.id.orderStateSpinner;
      Spinner orderStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderStateSpinner == null) {
        break missingId;
      }

      // Declared as LineChart, so the layout must use that chart class for this id. A
      // CombinedChart here would fail the cast, because neither class extends the other.
      id = R.id.orderbookChart;
      LineChart orderbookChart = ViewBindings.findChildViewById(rootView, id);
      if (orderbookChart == null) {
        break missingId;
      }

      id = R.id.orderbookContainer;
      RelativeLayout orderbookContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderbookContainer == null) {
        break missingId;
      }

      id = R.id.ordersContainer;
      RelativeLayout ordersContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersContainer == null) {
        break missingId;
      }

      id = R.id.positionStateSpinner;
      Spinner positionStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (positionStateSpinner == null) {
        break missingId;
      }

      id = R.id.positionsContainer;
      RelativeLayout positionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionsContainer == null) {
        break missingId;
      }

      id = R.id.showChooseIndicatorsViewButton;
      ImageView showChooseIndicatorsViewButton = ViewBindings.findChildViewById(rootView, id);
      if (showChooseIndicatorsViewButton == null) {
        break missingId;
      }

      id = R.id.showChooseIndicatorsViewButtonContainer;
      RelativeLayout showChooseIndicatorsViewButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (showChooseIndicatorsViewButtonContainer == null) {
        break missingId;
      }

      id = R.id.subIndicatorValue;
      TextView subIndicatorValue = ViewBindings.findChildViewById(rootView, id);
      if (subIndicatorValue == null) {
        break missingId;
      }

      id = R.id.subIndicators2Chart;
      CombinedChart subIndicators2Chart = ViewBindings.findChildViewById(rootView, id);
      if (subIndicators2Chart == null) {
        break missingId;
      }

      id = R.id.subIndicators2ChartContainer;
      RelativeLayout subIndicators2ChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (subIndicators2ChartContainer == null) {
        break missingId;
      }

      id = R.id.subIndicators2ValuesContainer;
      HorizontalScrollView subIndicators2ValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (subIndicators2ValuesContainer == null) {
        break missingId;
      }

      id = R.id.subIndicators2ValuesView;
      LinearLayout subIndicators2ValuesView = ViewBindings.findChildViewById(rootView, id);
      if (subIndicators2ValuesView == null) {
        break missingId;
      }

      id = R.id.subIndicatorsChart;
      CombinedChart subIndicatorsChart = ViewBindings.findChildViewById(rootView, id);
      if (subIndicatorsChart == null) {
        break missingId;
      }

      id = R.id.subIndicatorsChartContainer;
      RelativeLayout subIndicatorsChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (subIndicatorsChartContainer == null) {
        break missingId;
      }

      id = R.id.subIndicatorsContainer;
      RelativeLayout subIndicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subIndicatorsContainer == null) {
        break missingId;
      }

      // Last lookup. Passing this test means every required id was found, and the block falls
      // through to the return.
      id = R.id.subIndicatorsValuesContainer;
      RelativeLayout subIndicatorsValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (subIndicatorsValuesContainer == null) {
        break missingId;
      }

      // Passes the root twice: cast once as rootView, and once as bottomView, which is the same
      // object. The argument order must match the constructor's parameter order exactly, because
      // many parameters share a type and a swapped pair would still compile.
      return new ChartIndicatorsContainerFullScreenLayoutBinding((RelativeLayout) rootView, bottomView,
          bottomViewHeaderButtonsContainer, bottomViewHeaderContainer, chartCandleButton,
          chartCandleTitleContainer, chartContainer, chartDepthButton, chartDepthTitleContainer,
          chartFullScreenButton, chartFullScreenButtonContainer, chartIntervalButton,
          chartIntervalButtonContainer, chartLineButton, chartLineTitleContainer, chartLoadingImage,
          chartLoadingView, chartOpenTradesButton, chartOpenTradesButtonContainer,
          chartOrderBookButton, chartOrderBookButtonContainer, chartOrdersButton,
          chartOrdersRootLayout, chartOrdersTitleContainer, chartPositionsButton,
          chartPositionsRootLayout, chartPositionsTitleContainer, depthContainer,
          enhancedChartViewContainer, fullScreenChartLoadingView, indicatorsChart,
          mainIndicatorsChartContainer, mainIndicatorsValuesContainer, mainIndicatorsValuesView,
          openTradesContainer, openTradesRecyclerView, openTradesTitleView, orderStateSpinner,
          orderbookChart, orderbookContainer, ordersContainer, positionStateSpinner,
          positionsContainer, showChooseIndicatorsViewButton, showChooseIndicatorsViewButtonContainer,
          subIndicatorValue, subIndicators2Chart, subIndicators2ChartContainer,
          subIndicators2ValuesContainer, subIndicators2ValuesView, subIndicatorsChart,
          subIndicatorsChartContainer, subIndicatorsContainer, subIndicatorsValuesContainer);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its
    // package:type/entry name, so the message names the layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate or bind get this exception at bind time, never later when a field is
    // used, which keeps the fields' non-null annotations true for every instance that is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
