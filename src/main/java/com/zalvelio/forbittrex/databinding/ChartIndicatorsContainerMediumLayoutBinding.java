/*
 * Binds the views of the chart_indicators_container_medium_layout resource to typed final fields,
 * so callers can reach each child without repeated findViewById calls and casts. Both inflate
 * overloads inflate the resource and hand the result to bind, and other code can call bind
 * directly on a view inflated from this layout elsewhere. bind treats the root itself as a
 * RelativeLayout and looks up every other required child by its R.id in a fixed order. Only when
 * all of them are present does it pass them to the private constructor, which stores each one
 * once. A missing child stops binding with a NullPointerException naming the resource, so bind and
 * inflate return only fully populated instances.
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
 * Meets the ViewBinding contract through getRoot. Instances cannot change: every field is final
 * and is assigned once in the private constructor, which only bind calls. The class is final, so
 * no subclass can add fields or change the lookup order.
 */
public final class ChartIndicatorsContainerMediumLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same root reference that also fills
   * the public bottomView field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, not a child found by lookup, so changing its visibility or
   * layout params affects the whole bound hierarchy. Code that treats it as a separate container
   * must allow for rootView being the same instance.
   */
  @NonNull
  public final RelativeLayout bottomView;

  /**
   * Like each public field after it, this holds the descendant that bind found under the R.id of
   * the same name. bind fails unless a view with that id exists and is of the declared type, here
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout bottomViewHeaderButtonsContainer;

  @NonNull
  public final RelativeLayout bottomViewHeaderContainer;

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

  /**
   * The chartDetailInfo fields are label and value TextViews for change, close, high, low, open
   * and volume, plus a date value with no label field: thirteen fields, and bind requires every
   * one of them.
   */
  @NonNull
  public final TextView chartDetailInfoChangePerLabel;

  @NonNull
  public final TextView chartDetailInfoChangePerValue;

  @NonNull
  public final TextView chartDetailInfoCloseLabel;

  @NonNull
  public final TextView chartDetailInfoCloseValue;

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
   * Four ImageView fields (full screen, open trades, order book, choose indicators) each come with
   * a RelativeLayout field of the same name ending in Container. Both views of each pair must
   * exist for bind to succeed.
   */
  @NonNull
  public final ImageView chartFullScreenButton;

  @NonNull
  public final RelativeLayout chartFullScreenButtonContainer;

  /**
   * Unlike the ImageView buttons, the interval control is a TextView, so its text can be set
   * through this field. It also has its own container field.
   */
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

  /**
   * Together with chartPositionsRootLayout, one of only two FrameLayout fields. A RelativeLayout
   * or LinearLayout under this id would not satisfy the cast in bind.
   */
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
  public final RelativeLayout enhancedChartDetailInfoContainer;

  @NonNull
  public final RelativeLayout enhancedChartViewContainer;

  @NonNull
  public final ProgressBar fullScreenChartLoadingView;

  /**
   * A CombinedChart from the MPAndroidChart library, which draws several data kinds, such as
   * candles, lines and bars, on one set of axes. subIndicatorsChart and subIndicators2Chart have
   * the same type.
   */
  @NonNull
  public final CombinedChart indicatorsChart;

  @NonNull
  public final RelativeLayout mainIndicatorsChartContainer;

  /**
   * A HorizontalScrollView accepts only one direct child, so views added at runtime belong inside
   * a child layout rather than directly in this container.
   */
  @NonNull
  public final HorizontalScrollView mainIndicatorsValuesContainer;

  @NonNull
  public final LinearLayout mainIndicatorsValuesView;

  @NonNull
  public final RelativeLayout openTradesContainer;

  /**
   * bind sets neither an adapter nor a layout manager on this androidx RecyclerView. It holds only
   * the reference.
   */
  @NonNull
  public final RecyclerView openTradesRecyclerView;

  @NonNull
  public final LinearLayout openTradesTitleView;

  /**
   * bind attaches no adapter or selection listener to this Spinner or to positionStateSpinner. It
   * only stores the references.
   */
  @NonNull
  public final Spinner orderStateSpinner;

  /**
   * The only chart here that is an MPAndroidChart LineChart rather than a CombinedChart, so code
   * that feeds it supplies LineData, not CombinedData.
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

  /**
   * Unlike subIndicators2ValuesContainer, which is a HorizontalScrollView, this values container
   * is a RelativeLayout and does not scroll on its own. Code written for one sub-indicator row
   * therefore cannot treat the other the same way.
   */
  @NonNull
  public final RelativeLayout subIndicatorsValuesContainer;

  /**
   * Typed as a plain View, the only field with no narrower type, so a view of any class under this
   * id satisfies bind.
   */
  @NonNull
  public final View topChartSeparator;

  private ChartIndicatorsContainerMediumLayoutBinding(@NonNull RelativeLayout rootView,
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
      @NonNull RelativeLayout chartPositionsTitleContainer,
      @NonNull RelativeLayout depthContainer,
      @NonNull RelativeLayout enhancedChartDetailInfoContainer,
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
      @NonNull LinearLayout subIndicators2ValuesView,
      @NonNull CombinedChart subIndicatorsChart,
      @NonNull RelativeLayout subIndicatorsChartContainer,
      @NonNull RelativeLayout subIndicatorsContainer,
      @NonNull RelativeLayout subIndicatorsValuesContainer, @NonNull View topChartSeparator) {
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
    this.chartOrdersRootLayout = chartOrdersRootLayout;
    this.chartOrdersTitleContainer = chartOrdersTitleContainer;
    this.chartPositionsButton = chartPositionsButton;
    this.chartPositionsRootLayout = chartPositionsRootLayout;
    this.chartPositionsTitleContainer = chartPositionsTitleContainer;
    this.depthContainer = depthContainer;
    this.enhancedChartDetailInfoContainer = enhancedChartDetailInfoContainer;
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
    this.topChartSeparator = topChartSeparator;
  }

  /**
   * Narrows the return type from View, as declared by ViewBinding.getRoot, to RelativeLayout, so
   * callers holding this concrete type need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to build the root's LayoutParams from.
   * The root has none until it is added to a container.
   */
  @NonNull
  public static ChartIndicatorsContainerMediumLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // attachToParent must stay false here because parent is null. Passing true would make the
    // three-argument overload call addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * Lets callers choose between a detached root that carries LayoutParams generated by parent and
   * a root already added to parent. Either way the result comes from bind, so a layout lacking a
   * required child fails here, not on later field access.
   */
  @NonNull
  public static ChartIndicatorsContainerMediumLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call passes false even when the caller asks to attach. With true, LayoutInflater
    // returns the parent instead of the inflated view, and bind must receive the inflated root.
    View root = inflater.inflate(R.layout.chart_indicators_container_medium_layout, parent, false);
    // The attach is done by hand, appending root as parent's last child with the LayoutParams
    // created above. parent must be non-null in this branch, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required child is missing, the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. The root must be a RelativeLayout, or the
   * first cast throws ClassCastException. bind keeps no cache, so calling it twice on one root
   * gives two binding objects holding the same views.
   */
  @NonNull
  public static ChartIndicatorsContainerMediumLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported in the exception below.
    int id;
    // The labelled block lets any failed check skip the constructor call. Success leaves only
    // through the return inside it, so the code after the block runs only after a break.
    missingId: {
      // The root is bound without a lookup, so binding does not depend on the root having an id.
      RelativeLayout bottomView = (RelativeLayout) rootView;

      // id is written before each lookup so that, after a break, it already holds the id that was
      // not found. If an assignment were moved below its lookup, the error would name the previous
      // id instead.
      id = R.id.bottomViewHeaderButtonsContainer;
      // findChildViewById returns a generic type inferred from the local variable. Java inserts a
      // cast at this assignment, so a view of another class under this id throws
      // ClassCastException here instead of binding.
      RelativeLayout bottomViewHeaderButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      // Null means no view under rootView carries this id. The remaining ids are then never
      // checked.
      if (bottomViewHeaderButtonsContainer == null) {
        break missingId;
      }

      id = R.id.bottomViewHeaderContainer;
      RelativeLayout bottomViewHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewHeaderContainer == null) {
        break missingId;
      }

      // TextView lookups also accept subclasses such as Button or EditText, because the cast only
      // requires the found view to be a TextView.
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

      // Worked case: if chartDetailInfoHighLabel were absent, the ChangePer, Close and Date
      // lookups would succeed, the block would break at HighLabel, and the exception would name
      // chartDetailInfoHighLabel. HighValue and every lookup after it would never be tried.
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

      // The cast checks for MPAndroidChart's CombinedChart. A LineChart under this id would fail,
      // because neither chart class extends the other.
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

      // A vertical ScrollView would not satisfy this cast, because ScrollView and
      // HorizontalScrollView extend FrameLayout separately.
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

      id = R.id.subIndicatorsValuesContainer;
      RelativeLayout subIndicatorsValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (subIndicatorsValuesContainer == null) {
        break missingId;
      }

      // This final lookup accepts any View, so here only a missing id, never a wrong class, can
      // stop binding.
      id = R.id.topChartSeparator;
      View topChartSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topChartSeparator == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root goes in twice, once cast for
      // rootView and once as bottomView. The arguments must follow the constructor's parameter
      // order exactly; the compiler cannot catch a swap between neighbours of the same type, such
      // as the many RelativeLayout and TextView arguments.
      return new ChartIndicatorsContainerMediumLayoutBinding((RelativeLayout) rootView, bottomView,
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
          chartOrdersButton, chartOrdersRootLayout, chartOrdersTitleContainer, chartPositionsButton,
          chartPositionsRootLayout, chartPositionsTitleContainer, depthContainer,
          enhancedChartDetailInfoContainer, enhancedChartViewContainer,
          fullScreenChartLoadingView, indicatorsChart, mainIndicatorsChartContainer,
          mainIndicatorsValuesContainer, mainIndicatorsValuesView, openTradesContainer,
          openTradesRecyclerView, openTradesTitleView, orderStateSpinner, orderbookChart,
          orderbookContainer, ordersContainer, positionStateSpinner, positionsContainer,
          showChooseIndicatorsViewButton, showChooseIndicatorsViewButtonContainer,
          subIndicatorValue, subIndicators2Chart, subIndicators2ChartContainer,
          subIndicators2ValuesContainer, subIndicators2ValuesView, subIndicatorsChart,
          subIndicatorsChartContainer, subIndicatorsContainer, subIndicatorsValuesContainer,
          topChartSeparator);
    }
    // getResourceName turns the int id into its full package:type/entry name. A failed
    // chartDepthButton lookup, for example, gives a message ending in id/chartDepthButton.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no throws clause. A layout
    // missing a required view fails on its first bind rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
