/*
 * Holds typed references to every view that bind requires from the
 * activity_new_charts_indicators_detail_rd layout, so callers read fields instead of searching the
 * view tree themselves. Either inflate overload inflates that layout and hands its root to bind.
 * bind looks up each required id under the root in a fixed order, stops at the first one it cannot
 * find, and throws a NullPointerException carrying that id's resource name. When every lookup
 * succeeds, bind passes the views to the private constructor, which stores them in final fields,
 * and getRoot returns the root RelativeLayout. The view at the loadingView id is wrapped in its
 * own LoadingViewLayout2Binding instead of being kept as a bare view.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Instances can only come from bind or the inflate overloads, because the constructor is private.
 * Every field is final and assigned once in the constructor, so the set of views a binding points
 * at never changes for the life of the object. Holding a binding keeps all of these views
 * reachable.
 */
public final class ActivityJalneBexIndicatorsDetailRdBinding implements ViewBinding {
  /**
   * The layout's top-level view. It stays private and is reached through getRoot, which returns it
   * with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is filled in bind from the id resource of the same name, and its declared
   * type is the class bind expects to find at that id.
   */
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RelativeLayout bottomView;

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
   * Unlike the other containers, this one is declared as a FrameLayout, so bind expects a
   * FrameLayout at this id and fails with ClassCastException if it finds another class.
   */
  @NonNull
  public final FrameLayout chartDetailSearchMarketRootLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView closeCreateIndicatorViewButton;

  @NonNull
  public final TextView closeUpdateIndicatorsViewButton;

  @NonNull
  public final RelativeLayout createIndicatorContainer;

  @NonNull
  public final RelativeLayout createIndicatorHeaderView;

  @NonNull
  public final TextView createIndicatorTitle;

  @NonNull
  public final RelativeLayout createIndicatorView;

  @NonNull
  public final RelativeLayout currentPricesContainer;

  @NonNull
  public final TextView currentValue;

  @NonNull
  public final TextView currentValueFiat;

  @NonNull
  public final RelativeLayout enhancedChartDetailInfoContainer;

  @NonNull
  public final TextView futuresTitle;

  @NonNull
  public final RelativeLayout headerTitleView;

  @NonNull
  public final RelativeLayout highLowPricesContainer;

  @NonNull
  public final TextView highPriceLabel;

  @NonNull
  public final RelativeLayout highPricePricesContainer;

  @NonNull
  public final RelativeLayout highPriceTitlesContainer;

  @NonNull
  public final TextView highPriceValue;

  @NonNull
  public final RelativeLayout increaseContainer;

  @NonNull
  public final TextView increasePerc;

  @NonNull
  public final TextView increaseValue;

  /**
   * This is a nested binding rather than a single view. bind finds the view at the loadingView id
   * and wraps it with LoadingViewLayout2Binding.bind, so that layout's children are reached
   * through this object.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final TextView lowPriceLabel;

  @NonNull
  public final TextView lowPriceValue;

  @NonNull
  public final ImageView marketIcon;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final TextView saveCreateIndicatorViewButton;

  @NonNull
  public final RelativeLayout searchMarketContainerView;

  @NonNull
  public final ImageView selectMarketArrow;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final RelativeLayout updateIndicatorsHeaderView;

  @NonNull
  public final TextView updateIndicatorsTip;

  @NonNull
  public final TextView updateIndicatorsTitle;

  @NonNull
  public final RelativeLayout updateIndicatorsView;

  @NonNull
  public final RelativeLayout updateIndicatorsViewContainer;

  /**
   * The only field typed as HorizontalScrollView, so bind expects exactly that class, or a
   * subclass of it, at the upperView id.
   */
  @NonNull
  public final HorizontalScrollView upperView;

  @NonNull
  public final TextView volLabel;

  @NonNull
  public final TextView volMarketLabel;

  @NonNull
  public final TextView volMarketValue;

  @NonNull
  public final TextView volValue;

  @NonNull
  public final RelativeLayout volumeContainer;

  @NonNull
  public final RelativeLayout volumePricesContainer;

  @NonNull
  public final RelativeLayout volumeTitlesContainer;

  /**
   * Takes one argument per public field, in the same order as the fields are declared and as bind
   * looks them up. Many parameters share a type, so swapping two TextView arguments would still
   * compile but point fields at the wrong views. The argument list in bind must therefore keep
   * this exact order.
   */
  private ActivityJalneBexIndicatorsDetailRdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImage, @NonNull RelativeLayout bottomView,
      @NonNull TextView chartDetailInfoChangePerLabel,
      @NonNull TextView chartDetailInfoChangePerValue, @NonNull TextView chartDetailInfoCloseLabel,
      @NonNull TextView chartDetailInfoCloseValue, @NonNull TextView chartDetailInfoDateValue,
      @NonNull TextView chartDetailInfoHighLabel, @NonNull TextView chartDetailInfoHighValue,
      @NonNull TextView chartDetailInfoLowLabel, @NonNull TextView chartDetailInfoLowValue,
      @NonNull TextView chartDetailInfoOpenLabel, @NonNull TextView chartDetailInfoOpenValue,
      @NonNull TextView chartDetailInfoVolumeLabel, @NonNull TextView chartDetailInfoVolumeValue,
      @NonNull FrameLayout chartDetailSearchMarketRootLayout, @NonNull ImageView closeButton,
      @NonNull TextView closeCreateIndicatorViewButton,
      @NonNull TextView closeUpdateIndicatorsViewButton,
      @NonNull RelativeLayout createIndicatorContainer,
      @NonNull RelativeLayout createIndicatorHeaderView, @NonNull TextView createIndicatorTitle,
      @NonNull RelativeLayout createIndicatorView, @NonNull RelativeLayout currentPricesContainer,
      @NonNull TextView currentValue, @NonNull TextView currentValueFiat,
      @NonNull RelativeLayout enhancedChartDetailInfoContainer, @NonNull TextView futuresTitle,
      @NonNull RelativeLayout headerTitleView, @NonNull RelativeLayout highLowPricesContainer,
      @NonNull TextView highPriceLabel, @NonNull RelativeLayout highPricePricesContainer,
      @NonNull RelativeLayout highPriceTitlesContainer, @NonNull TextView highPriceValue,
      @NonNull RelativeLayout increaseContainer, @NonNull TextView increasePerc,
      @NonNull TextView increaseValue, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull TextView lowPriceLabel, @NonNull TextView lowPriceValue,
      @NonNull ImageView marketIcon, @NonNull TextView marketTitle,
      @NonNull TextView saveCreateIndicatorViewButton,
      @NonNull RelativeLayout searchMarketContainerView, @NonNull ImageView selectMarketArrow,
      @NonNull TextView tradingMarketTitle,
      @NonNull RelativeLayout updateIndicatorsHeaderView, @NonNull TextView updateIndicatorsTip,
      @NonNull TextView updateIndicatorsTitle, @NonNull RelativeLayout updateIndicatorsView,
      @NonNull RelativeLayout updateIndicatorsViewContainer,
      @NonNull HorizontalScrollView upperView, @NonNull TextView volLabel,
      @NonNull TextView volMarketLabel, @NonNull TextView volMarketValue,
      @NonNull TextView volValue, @NonNull RelativeLayout volumeContainer,
      @NonNull RelativeLayout volumePricesContainer,
      @NonNull RelativeLayout volumeTitlesContainer) {
    // These are plain assignments with no checks of their own. The @NonNull promise on each field
    // rests on bind, which reaches this constructor only after every lookup has produced a view.
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.bottomView = bottomView;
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
    this.chartDetailSearchMarketRootLayout = chartDetailSearchMarketRootLayout;
    this.closeButton = closeButton;
    this.closeCreateIndicatorViewButton = closeCreateIndicatorViewButton;
    this.closeUpdateIndicatorsViewButton = closeUpdateIndicatorsViewButton;
    this.createIndicatorContainer = createIndicatorContainer;
    this.createIndicatorHeaderView = createIndicatorHeaderView;
    this.createIndicatorTitle = createIndicatorTitle;
    this.createIndicatorView = createIndicatorView;
    this.currentPricesContainer = currentPricesContainer;
    this.currentValue = currentValue;
    this.currentValueFiat = currentValueFiat;
    this.enhancedChartDetailInfoContainer = enhancedChartDetailInfoContainer;
    this.futuresTitle = futuresTitle;
    this.headerTitleView = headerTitleView;
    this.highLowPricesContainer = highLowPricesContainer;
    this.highPriceLabel = highPriceLabel;
    this.highPricePricesContainer = highPricePricesContainer;
    this.highPriceTitlesContainer = highPriceTitlesContainer;
    this.highPriceValue = highPriceValue;
    this.increaseContainer = increaseContainer;
    this.increasePerc = increasePerc;
    this.increaseValue = increaseValue;
    this.loadingView = loadingView;
    this.lowPriceLabel = lowPriceLabel;
    this.lowPriceValue = lowPriceValue;
    this.marketIcon = marketIcon;
    this.marketTitle = marketTitle;
    this.saveCreateIndicatorViewButton = saveCreateIndicatorViewButton;
    this.searchMarketContainerView = searchMarketContainerView;
    this.selectMarketArrow = selectMarketArrow;
    this.tradingMarketTitle = tradingMarketTitle;
    this.updateIndicatorsHeaderView = updateIndicatorsHeaderView;
    this.updateIndicatorsTip = updateIndicatorsTip;
    this.updateIndicatorsTitle = updateIndicatorsTitle;
    this.updateIndicatorsView = updateIndicatorsView;
    this.updateIndicatorsViewContainer = updateIndicatorsViewContainer;
    this.upperView = upperView;
    this.volLabel = volLabel;
    this.volMarketLabel = volMarketLabel;
    this.volMarketValue = volMarketValue;
    this.volValue = volValue;
    this.volumeContainer = volumeContainer;
    this.volumePricesContainer = volumePricesContainer;
    this.volumeTitlesContainer = volumeTitlesContainer;
  }

  /**
   * Satisfies ViewBinding by returning the stored root. The return type is RelativeLayout, so
   * callers can use RelativeLayout methods on the result without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for inflating with no parent. It passes a null parent and false, so LayoutInflater
   * creates no parent-derived layout params for the root, and nothing is attached anywhere.
   */
  @NonNull
  public static ActivityJalneBexIndicatorsDetailRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. A non-null parent only supplies layout params during
   * inflation; attaching is a separate step done afterward. Passing attachToParent as true with a
   * null parent makes parent.addView run on null and throw a NullPointerException, so callers that
   * attach must also pass a parent.
   */
  @NonNull
  public static ActivityJalneBexIndicatorsDetailRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate would return the parent
    // instead of the inflated layout, and bind would then search from the parent and cast it,
    // rather than this layout's root RelativeLayout.
    View root = inflater.inflate(R.layout.activity_new_charts_indicators_detail_rd, parent, false);
    // Attaching only after inflation keeps root pointing at the layout's own top view. addView
    // appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the view was attached. If a required view is missing, this call
    // throws after addView has already placed the inflated tree in the parent.
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that has already been inflated, whether by inflate or by
   * other code using this layout. rootView must itself be a RelativeLayout, since the final
   * constructor call casts it; any other type throws ClassCastException, but only after all
   * lookups have succeeded. Nothing is cached: each call repeats every lookup and returns a new
   * object.
   */
  @NonNull
  public static ActivityJalneBexIndicatorsDetailRdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block gives one exit for failure. Each null check breaks out of it, skipping the
    // return at its end and falling into the throw below with id still holding the lookup that
    // failed. If two ids are missing, only the earlier one in this sequence is reported; with both
    // bottomView and volValue absent, for example, the error names bottomView.
    missingId: {
      id = R.id.arrowImage;
      // ViewBindings.findChildViewById searches rootView's subtree for the id and returns null
      // when nothing matches. Assigning the result to a typed local casts it, so a view of an
      // unrelated class at this id fails with ClassCastException instead of reaching the null
      // check.
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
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

      id = R.id.chartDetailInfoVolumeValue;
      TextView chartDetailInfoVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailInfoVolumeValue == null) {
        break missingId;
      }

      // The same find-then-check pattern repeats for every id. Only the local's declared type
      // changes, and it must match the field's type, here FrameLayout.
      id = R.id.chartDetailSearchMarketRootLayout;
      FrameLayout chartDetailSearchMarketRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailSearchMarketRootLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeCreateIndicatorViewButton;
      TextView closeCreateIndicatorViewButton = ViewBindings.findChildViewById(rootView, id);
      if (closeCreateIndicatorViewButton == null) {
        break missingId;
      }

      id = R.id.closeUpdateIndicatorsViewButton;
      TextView closeUpdateIndicatorsViewButton = ViewBindings.findChildViewById(rootView, id);
      if (closeUpdateIndicatorsViewButton == null) {
        break missingId;
      }

      id = R.id.createIndicatorContainer;
      RelativeLayout createIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (createIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.createIndicatorHeaderView;
      RelativeLayout createIndicatorHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (createIndicatorHeaderView == null) {
        break missingId;
      }

      id = R.id.createIndicatorTitle;
      TextView createIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (createIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.createIndicatorView;
      RelativeLayout createIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (createIndicatorView == null) {
        break missingId;
      }

      id = R.id.currentPricesContainer;
      RelativeLayout currentPricesContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentPricesContainer == null) {
        break missingId;
      }

      id = R.id.currentValue;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.currentValueFiat;
      TextView currentValueFiat = ViewBindings.findChildViewById(rootView, id);
      if (currentValueFiat == null) {
        break missingId;
      }

      id = R.id.enhancedChartDetailInfoContainer;
      RelativeLayout enhancedChartDetailInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (enhancedChartDetailInfoContainer == null) {
        break missingId;
      }

      id = R.id.futuresTitle;
      TextView futuresTitle = ViewBindings.findChildViewById(rootView, id);
      if (futuresTitle == null) {
        break missingId;
      }

      id = R.id.headerTitleView;
      RelativeLayout headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      // Ids are visited in case-sensitive alphabetical order of their names. Here
      // highLowPricesContainer precedes highPriceLabel because L sorts before P, and near the end
      // volValue precedes volumeContainer because uppercase V sorts before lowercase u. A new id
      // inserted out of this order only changes which missing view gets reported first.
      id = R.id.highLowPricesContainer;
      RelativeLayout highLowPricesContainer = ViewBindings.findChildViewById(rootView, id);
      if (highLowPricesContainer == null) {
        break missingId;
      }

      id = R.id.highPriceLabel;
      TextView highPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (highPriceLabel == null) {
        break missingId;
      }

      id = R.id.highPricePricesContainer;
      RelativeLayout highPricePricesContainer = ViewBindings.findChildViewById(rootView, id);
      if (highPricePricesContainer == null) {
        break missingId;
      }

      id = R.id.highPriceTitlesContainer;
      RelativeLayout highPriceTitlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (highPriceTitlesContainer == null) {
        break missingId;
      }

      id = R.id.highPriceValue;
      TextView highPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (highPriceValue == null) {
        break missingId;
      }

      id = R.id.increaseContainer;
      RelativeLayout increaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (increaseContainer == null) {
        break missingId;
      }

      id = R.id.increasePerc;
      TextView increasePerc = ViewBindings.findChildViewById(rootView, id);
      if (increasePerc == null) {
        break missingId;
      }

      id = R.id.increaseValue;
      TextView increaseValue = ViewBindings.findChildViewById(rootView, id);
      if (increaseValue == null) {
        break missingId;
      }

      // This local is declared as a plain View rather than a specific class, so a view of any type
      // at this id passes the lookup. What that view must contain is left to
      // LoadingViewLayout2Binding.bind.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind runs in the middle of this sequence. If it throws, none of the lookups
      // below it run, so their missing ids are never reported by this method.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.lowPriceLabel;
      TextView lowPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (lowPriceLabel == null) {
        break missingId;
      }

      id = R.id.lowPriceValue;
      TextView lowPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (lowPriceValue == null) {
        break missingId;
      }

      id = R.id.marketIcon;
      ImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketIcon == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.saveCreateIndicatorViewButton;
      TextView saveCreateIndicatorViewButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCreateIndicatorViewButton == null) {
        break missingId;
      }

      id = R.id.searchMarketContainerView;
      RelativeLayout searchMarketContainerView = ViewBindings.findChildViewById(rootView, id);
      if (searchMarketContainerView == null) {
        break missingId;
      }

      id = R.id.selectMarketArrow;
      ImageView selectMarketArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketArrow == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      id = R.id.updateIndicatorsHeaderView;
      RelativeLayout updateIndicatorsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (updateIndicatorsHeaderView == null) {
        break missingId;
      }

      id = R.id.updateIndicatorsTip;
      TextView updateIndicatorsTip = ViewBindings.findChildViewById(rootView, id);
      if (updateIndicatorsTip == null) {
        break missingId;
      }

      id = R.id.updateIndicatorsTitle;
      TextView updateIndicatorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateIndicatorsTitle == null) {
        break missingId;
      }

      id = R.id.updateIndicatorsView;
      RelativeLayout updateIndicatorsView = ViewBindings.findChildViewById(rootView, id);
      if (updateIndicatorsView == null) {
        break missingId;
      }

      id = R.id.updateIndicatorsViewContainer;
      RelativeLayout updateIndicatorsViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateIndicatorsViewContainer == null) {
        break missingId;
      }

      // A different kind of scroll container at this id would fail the cast in this assignment,
      // not the null check.
      id = R.id.upperView;
      HorizontalScrollView upperView = ViewBindings.findChildViewById(rootView, id);
      if (upperView == null) {
        break missingId;
      }

      id = R.id.volLabel;
      TextView volLabel = ViewBindings.findChildViewById(rootView, id);
      if (volLabel == null) {
        break missingId;
      }

      id = R.id.volMarketLabel;
      TextView volMarketLabel = ViewBindings.findChildViewById(rootView, id);
      if (volMarketLabel == null) {
        break missingId;
      }

      id = R.id.volMarketValue;
      TextView volMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (volMarketValue == null) {
        break missingId;
      }

      id = R.id.volValue;
      TextView volValue = ViewBindings.findChildViewById(rootView, id);
      if (volValue == null) {
        break missingId;
      }

      id = R.id.volumeContainer;
      RelativeLayout volumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (volumeContainer == null) {
        break missingId;
      }

      id = R.id.volumePricesContainer;
      RelativeLayout volumePricesContainer = ViewBindings.findChildViewById(rootView, id);
      if (volumePricesContainer == null) {
        break missingId;
      }

      // This is the last lookup. Passing its check means every required id was found, and control
      // reaches the return instead of the throw.
      id = R.id.volumeTitlesContainer;
      RelativeLayout volumeTitlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (volumeTitlesContainer == null) {
        break missingId;
      }

      // Runs only when every lookup above found a view. The cast of rootView to RelativeLayout
      // happens here, and the slot for loadingView receives the nested binding, not the raw view.
      return new ActivityJalneBexIndicatorsDetailRdBinding((RelativeLayout) rootView, arrowImage,
          bottomView, chartDetailInfoChangePerLabel, chartDetailInfoChangePerValue,
          chartDetailInfoCloseLabel, chartDetailInfoCloseValue, chartDetailInfoDateValue,
          chartDetailInfoHighLabel, chartDetailInfoHighValue, chartDetailInfoLowLabel,
          chartDetailInfoLowValue, chartDetailInfoOpenLabel, chartDetailInfoOpenValue,
          chartDetailInfoVolumeLabel, chartDetailInfoVolumeValue, chartDetailSearchMarketRootLayout,
          closeButton, closeCreateIndicatorViewButton, closeUpdateIndicatorsViewButton,
          createIndicatorContainer, createIndicatorHeaderView, createIndicatorTitle,
          createIndicatorView, currentPricesContainer, currentValue, currentValueFiat,
          enhancedChartDetailInfoContainer, futuresTitle, headerTitleView, highLowPricesContainer,
          highPriceLabel, highPricePricesContainer, highPriceTitlesContainer, highPriceValue,
          increaseContainer, increasePerc, increaseValue, binding_loadingView, lowPriceLabel,
          lowPriceValue, marketIcon, marketTitle, saveCreateIndicatorViewButton,
          searchMarketContainerView, selectMarketArrow, tradingMarketTitle,
          updateIndicatorsHeaderView, updateIndicatorsTip, updateIndicatorsTitle,
          updateIndicatorsView, updateIndicatorsViewContainer, upperView, volLabel, volMarketLabel,
          volMarketValue, volValue, volumeContainer, volumePricesContainer, volumeTitlesContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the failed view. For example, if the bottomView lookup failed, the message ends in
    // id/bottomView rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views.
    // As a result, every @NonNull field holds a real view on any instance that bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
