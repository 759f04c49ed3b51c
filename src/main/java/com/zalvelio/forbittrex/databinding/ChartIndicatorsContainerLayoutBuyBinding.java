/*
 * Binds the views of a chart screen layout to typed public fields so callers can use them without
 * their own ID lookups. Callers get an instance through one of the two inflate methods or through
 * bind, and both inflate methods end in bind. bind treats the root view itself as bottomView, then
 * looks up every other view by its resource ID in a fixed order. Each found view is kept in a
 * local, and all of them go to the private constructor only after every lookup has succeeded. If
 * any view is missing, bind throws with that view's resource name instead of returning a
 * half-filled binding.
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
 * Holds references to the chart and indicator views, the detail readouts, and the orders,
 * positions, order book and open trades panels of one inflated layout. All fields are final and
 * set once, in the constructor. The binding does not listen for changes, so if views are removed
 * from the hierarchy later, these fields still point to the removed objects.
 */
public final class ChartIndicatorsContainerLayoutBuyBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot. bind casts it to RelativeLayout, so a root of
   * any other type fails with a ClassCastException before any lookup runs. It is the same object
   * as bottomView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by ID: bind casts the root view itself to RelativeLayout and stores it here, so this
   * field and getRoot() always return the same instance.
   */
  @NonNull
  public final RelativeLayout bottomView;

  /**
   * Found by ID under the root. Like every looked-up field, it is non-null once a binding exists,
   * because bind throws rather than construct with a missing view.
   */
  @NonNull
  public final RelativeLayout bottomViewHeaderButtonsContainer;

  @NonNull
  public final RelativeLayout bottomViewHeaderContainer;

  /**
   * The candle, line, depth, orders and positions tabs each come as a TextView button plus a
   * RelativeLayout title container. They are stored separately, so showing or hiding a container
   * does not change its button's own state.
   */
  @NonNull
  public final TextView chartCandleButton;

  @NonNull
  public final RelativeLayout chartCandleTitleContainer;

  /**
   * Looked up under the root like the chart views, so it stays valid only while that hierarchy
   * exists. Re-inflating the layout means calling bind again to get a fresh binding.
   */
  @NonNull
  public final RelativeLayout chartContainer;

  @NonNull
  public final TextView chartDepthButton;

  @NonNull
  public final RelativeLayout chartDepthTitleContainer;

  /**
   * The detail info readouts come in label and value pairs for change percent, close, high, low,
   * open and volume, six pairs in all. The date has only a value field and no label field.
   */
  @NonNull
  public final TextView chartDetailInfoChangePerLabel;

  @NonNull
  public final TextView chartDetailInfoChangePerValue;

  @NonNull
  public final TextView chartDetailInfoCloseLabel;

  @NonNull
  public final TextView chartDetailInfoCloseValue;

  /**
   * The only detail readout without a matching label field, so it has no label to show or hide
   * alongside it.
   */
  @NonNull
  public final TextView chartDetailInfoDateValue;

  @NonNull
  public final TextView chartDetailInfoHighLabel;

  @NonNull
  public final TextView chartDetailInfoHighValue;

  @NonNull
  public final TextView chartDetailInfoLowLabel;

  @NonNull
  public final TextView chartDetailInfoLowValue;

  @NonNull
  public final TextView chartDetailInfoOpenLabel;

  @NonNull
  public final TextView chartDetailInfoOpenValue;

  @NonNull
  public final TextView chartDetailInfoVolumeLabel;

  @NonNull
  public final TextView chartDetailInfoVolumeValue;

  /**
   * The full screen, open trades, order book and choose-indicators controls are each an ImageView
   * held inside its own RelativeLayout container. Both levels are required by bind, so removing
   * either from the layout makes binding throw.
   */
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

  /**
   * chartLoadingImage sits next to chartLoadingView below, and fullScreenChartLoadingView is a
   * separate ProgressBar. The binding sets no visibility on any of them, so the layout's initial
   * visibility applies until a caller changes it.
   */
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

  /**
   * Orders and positions each have a FrameLayout root, which is the usual target when content is
   * swapped into a panel. Nothing is added to either one here.
   */
  @NonNull
  public final FrameLayout chartOrdersRootLayoutBuy;

  @NonNull
  public final RelativeLayout chartOrdersTitleContainer;

  @NonNull
  public final TextView chartPositionsButton;

  @NonNull
  public final FrameLayout chartPositionsRootLayoutBuy;

  @NonNull
  public final RelativeLayout chartPositionsTitleContainer;

  @NonNull
  public final RelativeLayout depthContainer;

  @NonNull
  public final RelativeLayout enhancedChartDetailInfoContainer;

  @NonNull
  public final RelativeLayout enhancedChartViewContainer;

  @NonNull
  public final ProgressBar fullScreenChartLoadingView;

  /**
   * A CombinedChart from the MPAndroidChart library. The binding only holds the reference and sets
   * no data, axes or listeners, so the chart shows whatever the layout attributes give it until
   * the caller configures it.
   */
  @NonNull
  public final CombinedChart indicatorsChart;

  /**
   * mainIndicatorsValuesContainer is a HorizontalScrollView and mainIndicatorsValuesView a
   * LinearLayout. Code that adds indicator value views would add them to the LinearLayout, since a
   * HorizontalScrollView accepts only one direct child.
   */
  @NonNull
  public final HorizontalScrollView mainIndicatorsValuesContainer;

  @NonNull
  public final LinearLayout mainIndicatorsValuesView;

  @NonNull
  public final RelativeLayout openTradesContainer;

  /**
   * No adapter or layout manager is set here. A RecyclerView without a layout manager does not lay
   * out items, so the caller must supply both before any open trades appear.
   */
  @NonNull
  public final RecyclerView openTradesRecyclerView;

  @NonNull
  public final LinearLayout openTradesTitleView;

  /**
   * Both state spinners, orders here and positions below, are bound without adapters or selection
   * listeners. Their entries and selection handling must come from the caller.
   */
  @NonNull
  public final Spinner orderStateSpinner;

  /**
   * A LineChart, unlike the CombinedChart fields, so it can draw only line data sets and not bars
   * or candles.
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

  /**
   * A single TextView for the first sub indicator's value. The second sub indicator uses a
   * HorizontalScrollView with a LinearLayout (subIndicators2ValuesContainer and
   * subIndicators2ValuesView) instead.
   */
  @NonNull
  public final TextView subIndicatorValue;

  /**
   * The second sub indicator chart has its own container, values scroll view and values layout,
   * all required by bind just like the first sub indicator's views.
   */
  @NonNull
  public final CombinedChart subIndicators2Chart;

  @NonNull
  public final RelativeLayout subIndicators2ChartContainer;

  @NonNull
  public final HorizontalScrollView subIndicators2ValuesContainer;

  @NonNull
  public final LinearLayout subIndicators2ValuesView;

  /**
   * subIndicatorsChart and subIndicators2Chart are separate CombinedChart instances. Settings
   * applied to one, such as zoom or viewport, are not carried to the other by anything in this
   * binding.
   */
  @NonNull
  public final CombinedChart subIndicatorsChart;

  @NonNull
  public final RelativeLayout subIndicatorsChartContainer;

  @NonNull
  public final RelativeLayout subIndicatorsContainer;

  /**
   * The last field, matching the last lookup in bind. Because the list is alphabetical, a new view
   * ID would be inserted at its sorted place in the fields, the constructor and bind, not
   * appended.
   */
  @NonNull
  public final RelativeLayout subIndicatorsValuesContainer;

  /**
   * Private, so bind is the only path to an instance, and every argument has already passed a null
   * check there. The parameters are in the same order as the fields, and many neighbours share a
   * type, such as TextView after TextView, so two swapped arguments would still compile but would
   * bind the wrong views.
   */
  private ChartIndicatorsContainerLayoutBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull RelativeLayout bottomViewHeaderButtonsContainer,
      @NonNull RelativeLayout bottomViewHeaderContainer, @NonNull TextView chartCandleButton,
      @NonNull RelativeLayout chartCandleTitleContainer, @NonNull RelativeLayout chartContainer,
      @NonNull TextView chartDepthButton, @NonNull RelativeLayout chartDepthTitleContainer,
      @NonNull TextView chartDetailInfoChangePerLabel,
      @NonNull TextView chartDetailInfoChangePerValue,
      @NonNull TextView chartDetailInfoCloseLabel, @NonNull TextView chartDetailInfoCloseValue,
      @NonNull TextView chartDetailInfoDateValue, @NonNull TextView chartDetailInfoHighLabel,
      @NonNull TextView chartDetailInfoHighValue, @NonNull TextView chartDetailInfoLowLabel,
      @NonNull TextView chartDetailInfoLowValue, @NonNull TextView chartDetailInfoOpenLabel,
      @NonNull TextView chartDetailInfoOpenValue, @NonNull TextView chartDetailInfoVolumeLabel,
      @NonNull TextView chartDetailInfoVolumeValue, @NonNull ImageView chartFullScreenButton,
      @NonNull RelativeLayout chartFullScreenButtonContainer,
      @NonNull TextView chartIntervalButton, @NonNull RelativeLayout chartIntervalButtonContainer,
      @NonNull TextView chartLineButton, @NonNull RelativeLayout chartLineTitleContainer,
      @NonNull ImageView chartLoadingImage, @NonNull RelativeLayout chartLoadingView,
      @NonNull ImageView chartOpenTradesButton,
      @NonNull RelativeLayout chartOpenTradesButtonContainer,
      @NonNull ImageView chartOrderBookButton,
      @NonNull RelativeLayout chartOrderBookButtonContainer, @NonNull TextView chartOrdersButton,
      @NonNull FrameLayout chartOrdersRootLayoutBuy,
      @NonNull RelativeLayout chartOrdersTitleContainer, @NonNull TextView chartPositionsButton,
      @NonNull FrameLayout chartPositionsRootLayoutBuy,
      @NonNull RelativeLayout chartPositionsTitleContainer, @NonNull RelativeLayout depthContainer,
      @NonNull RelativeLayout enhancedChartDetailInfoContainer,
      @NonNull RelativeLayout enhancedChartViewContainer,
      @NonNull ProgressBar fullScreenChartLoadingView, @NonNull CombinedChart indicatorsChart,
      @NonNull HorizontalScrollView mainIndicatorsValuesContainer,
      @NonNull LinearLayout mainIndicatorsValuesView, @NonNull RelativeLayout openTradesContainer,
      @NonNull RecyclerView openTradesRecyclerView, @NonNull LinearLayout openTradesTitleView,
      @NonNull Spinner orderStateSpinner, @NonNull LineChart orderbookChart,
      @NonNull RelativeLayout orderbookContainer, @NonNull RelativeLayout ordersContainer,
      @NonNull Spinner positionStateSpinner, @NonNull RelativeLayout positionsContainer,
      @NonNull ImageView showChooseIndicatorsViewButton,
      @NonNull RelativeLayout showChooseIndicatorsViewButtonContainer,
      @NonNull TextView subIndicatorValue, @NonNull CombinedChart subIndicators2Chart,
      @NonNull RelativeLayout subIndicators2ChartContainer,
      @NonNull HorizontalScrollView subIndicators2ValuesContainer,
      @NonNull LinearLayout subIndicators2ValuesView, @NonNull CombinedChart subIndicatorsChart,
      @NonNull RelativeLayout subIndicatorsChartContainer,
      @NonNull RelativeLayout subIndicatorsContainer,
      @NonNull RelativeLayout subIndicatorsValuesContainer) {
    // Plain assignments with no checks or side effects. Everything is already validated by bind,
    // so the constructor cannot fail.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bottomViewHeaderButtonsContainer = bottomViewHeaderButtonsContainer;
    this.bottomViewHeaderContainer = bottomViewHeaderContainer;
    this.chartCandleButton = chartCandleButton;
    this.chartCandleTitleContainer = chartCandleTitleContainer;
    this.chartContainer = chartContainer;
    this.chartDepthButton = chartDepthButton;
    this.chartDepthTitleContainer = chartDepthTitleContainer;
    this.chartDetailInfoChangePerLabel = chartDetailInfoChangePerLabel;
    this.chartDetailInfoChangePerValue = chartDetailInfoChangePerValue;
    this.chartDetailInfoCloseLabel = chartDetailInfoCloseLabel;
    this.chartDetailInfoCloseValue = chartDetailInfoCloseValue;
    this.chartDetailInfoDateValue = chartDetailInfoDateValue;
    this.chartDetailInfoHighLabel = chartDetailInfoHighLabel;
    this.chartDetailInfoHighValue = chartDetailInfoHighValue;
    this.chartDetailInfoLowLabel = chartDetailInfoLowLabel;
    this.chartDetailInfoLowValue = chartDetailInfoLowValue;
    this.chartDetailInfoOpenLabel = chartDetailInfoOpenLabel;
    this.chartDetailInfoOpenValue = chartDetailInfoOpenValue;
    this.chartDetailInfoVolumeLabel = chartDetailInfoVolumeLabel;
    this.chartDetailInfoVolumeValue = chartDetailInfoVolumeValue;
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
    this.chartOrdersRootLayoutBuy = chartOrdersRootLayoutBuy;
    this.chartOrdersTitleContainer = chartOrdersTitleContainer;
    this.chartPositionsButton = chartPositionsButton;
    this.chartPositionsRootLayoutBuy = chartPositionsRootLayoutBuy;
    this.chartPositionsTitleContainer = chartPositionsTitleContainer;
    this.depthContainer = depthContainer;
    this.enhancedChartDetailInfoContainer = enhancedChartDetailInfoContainer;
    this.enhancedChartViewContainer = enhancedChartViewContainer;
    this.fullScreenChartLoadingView = fullScreenChartLoadingView;
    this.indicatorsChart = indicatorsChart;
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
   * Returns the RelativeLayout that bind received, which is the view to hand to setContentView or
   * to return from a fragment's view creation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for standalone inflation: no parent, no attaching.
   */
  @NonNull
  public static ChartIndicatorsContainerLayoutBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to generate layout params for the root, so
    // the root's layout_width and layout_height attributes are not applied until the view is added
    // to a parent with params of its own.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the code calls addView on parent
   * directly. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ChartIndicatorsContainerLayoutBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false to the inflater lets it build the root's layout
    // params from the parent without attaching. This way bind always gets the layout's own root
    // rather than the parent, which inflate would return if it had attached.
    View root = inflater.inflate(R.layout.chart_indicators_container_layout_buy, parent, false);
    // Attaching is done here after inflation, so the root is added to parent with the layout
    // params the inflater just built. Because of the earlier false flag, it is never added twice.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so the ID lookups see the fully inflated subtree. A layout that lacks
    // a required view throws from here, and in the attaching case the root has already been added
    // to parent by then.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose tree matches the layout, for example one inflated
   * elsewhere or reached through an include. The root must be a RelativeLayout, and every listed
   * ID must resolve to a view of the declared type.
   */
  @NonNull
  public static ChartIndicatorsContainerLayoutBuyBinding bind(@NonNull View rootView) {
    // The cast is the only check on the root, and it runs before any lookup. A root of another
    // type throws ClassCastException here, not the missing-view NullPointerException below.
    RelativeLayout bottomView = (RelativeLayout) rootView;

    // Declared outside the labeled block so the error path after it can still read the ID of the
    // lookup that failed.
    int id;
    // A labeled block used as a forward-only jump. Any break lands after the block, skipping the
    // return, so the code after the block runs only on failure.
    missingId: {
      // Each step first sets id and then looks it up. Because of that order, id always names the
      // view being looked up when a break happens.
      id = R.id.bottomViewHeaderButtonsContainer;
      // findChildViewById returns a generic type that Java infers from this assignment. A view
      // that has this ID but is not a RelativeLayout therefore throws ClassCastException here, not
      // the missing-view exception.
      RelativeLayout bottomViewHeaderButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      // A null means no view with this ID was found. Leaving the block at once stops the remaining
      // lookups, so only the first missing view in this order is reported.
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

      // Worked example: if the layout has every view up to chartContainer but no chartDepthButton,
      // the six lookups before this one succeed. id is then set to R.id.chartDepthButton, this
      // lookup returns null, and the break leads to an exception naming chartDepthButton, with no
      // later lookup attempted.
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

      id = R.id.chartDetailInfoChangePerLabel;
      TextView chartDetailInfoChangePerLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoChangePerLabel == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoChangePerValue;
      TextView chartDetailInfoChangePerValue = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoChangePerValue == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoCloseLabel;
      TextView chartDetailInfoCloseLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoCloseLabel == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoCloseValue;
      TextView chartDetailInfoCloseValue = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoCloseValue == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoDateValue;
      TextView chartDetailInfoDateValue = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoDateValue == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoHighLabel;
      TextView chartDetailInfoHighLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoHighLabel == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoHighValue;
      TextView chartDetailInfoHighValue = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoHighValue == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoLowLabel;
      TextView chartDetailInfoLowLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoLowLabel == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoLowValue;
      TextView chartDetailInfoLowValue = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoLowValue == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoOpenLabel;
      TextView chartDetailInfoOpenLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoOpenLabel == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoOpenValue;
      TextView chartDetailInfoOpenValue = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoOpenValue == null) {
        break missingId;
      }

      id = R.id.chartDetailInfoVolumeLabel;
      TextView chartDetailInfoVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoVolumeLabel == null) {
        break missingId;
      }

      // The last detail info view. After it, the lookups move on to the button containers, still
      // in alphabetical order of the IDs.
      id = R.id.chartDetailInfoVolumeValue;
      TextView chartDetailInfoVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoVolumeValue == null) {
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

      // A FrameLayout is required here. If the layout declares this ID on another view type, such
      // as a RelativeLayout, the assignment throws ClassCastException rather than treating the
      // view as missing.
      id = R.id.chartOrdersRootLayoutBuy;
      FrameLayout chartOrdersRootLayoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (chartOrdersRootLayoutBuy == null) {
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

      id = R.id.chartPositionsRootLayoutBuy;
      FrameLayout chartPositionsRootLayoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (chartPositionsRootLayoutBuy == null) {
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

      id = R.id.enhancedChartDetailInfoContainer;
      RelativeLayout enhancedChartDetailInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (enhancedChartDetailInfoContainer == null) {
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

      // The three CombinedChart lookups (this one, subIndicators2Chart and subIndicatorsChart)
      // need the chart class to be in the layout as its own element under this ID.
      id = R.id.indicatorsChart;
      CombinedChart indicatorsChart = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsChart == null) {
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

      // Only the view is found here. Having a RecyclerView in the layout does not give it an
      // adapter, and the binding leaves it with none.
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

      // Both spinners are required. A layout with only one of them fails at whichever ID comes
      // first in this alphabetical sequence.
      id = R.id.orderStateSpinner;
      Spinner orderStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderStateSpinner == null) {
        break missingId;
      }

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

      // The final lookup. Reaching the return below means all lookups before it have succeeded, so
      // every constructor argument is non-null.
      id = R.id.subIndicatorsValuesContainer;
      RelativeLayout subIndicatorsValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (subIndicatorsValuesContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout again for the rootView parameter, and bottomView holds
      // the same object from the first cast. Both constructor parameters therefore receive the
      // same instance.
      return new ChartIndicatorsContainerLayoutBuyBinding((RelativeLayout) rootView, bottomView,
          bottomViewHeaderButtonsContainer, bottomViewHeaderContainer, chartCandleButton,
          chartCandleTitleContainer, chartContainer, chartDepthButton, chartDepthTitleContainer,
          chartDetailInfoChangePerLabel, chartDetailInfoChangePerValue, chartDetailInfoCloseLabel,
          chartDetailInfoCloseValue, chartDetailInfoDateValue, chartDetailInfoHighLabel,
          chartDetailInfoHighValue, chartDetailInfoLowLabel, chartDetailInfoLowValue,
          chartDetailInfoOpenLabel, chartDetailInfoOpenValue, chartDetailInfoVolumeLabel,
          chartDetailInfoVolumeValue, chartFullScreenButton, chartFullScreenButtonContainer,
          chartIntervalButton, chartIntervalButtonContainer, chartLineButton,
          chartLineTitleContainer, chartLoadingImage, chartLoadingView, chartOpenTradesButton,
          chartOpenTradesButtonContainer, chartOrderBookButton, chartOrderBookButtonContainer,
          chartOrdersButton, chartOrdersRootLayoutBuy, chartOrdersTitleContainer,
          chartPositionsButton, chartPositionsRootLayoutBuy, chartPositionsTitleContainer,
          depthContainer, enhancedChartDetailInfoContainer, enhancedChartViewContainer,
          fullScreenChartLoadingView, indicatorsChart, mainIndicatorsValuesContainer,
          mainIndicatorsValuesView, openTradesContainer, openTradesRecyclerView,
          openTradesTitleView, orderStateSpinner, orderbookChart, orderbookContainer,
          ordersContainer, positionStateSpinner, positionsContainer, showChooseIndicatorsViewButton,
          showChooseIndicatorsViewButtonContainer, subIndicatorValue, subIndicators2Chart,
          subIndicators2ChartContainer, subIndicators2ValuesContainer, subIndicators2ValuesView,
          subIndicatorsChart, subIndicatorsChartContainer, subIndicatorsContainer,
          subIndicatorsValuesContainer);
    }
    // Reached only through a break, with id holding the failed lookup's ID. getResourceName turns
    // it into a full name in package:type/entry form, such as one ending in id/chartDepthButton,
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a descriptive message, not a null return. Callers that pass a
    // mismatched view get a failure at binding time instead of a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
