/*
 * Maps the view tree inflated from R.layout.close_position_v5_view onto typed, public final fields
 * so callers can reach each child without their own lookups. Callers enter through inflate, which
 * inflates the layout and hands its root to bind, or they call bind directly on a root they
 * already hold. bind looks up every id in a fixed order, stops at the first one it cannot find and
 * throws a NullPointerException naming that id. Only when all lookups succeed does it call the
 * private constructor, so every instance holds a non-null reference in every field. The root must
 * be a RelativeLayout, and the loadingView child is wrapped in its own
 * LoadingOpaqueViewLayout2Binding instead of being stored as a bare View.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

/**
 * Holds one reference per looked-up child plus the root. Instances exist only through bind,
 * because the constructor is private. None of the fields can be reassigned after construction,
 * though the views they point to stay mutable.
 */
public final class ClosePositionV5ViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and exposed only through getRoot. bind casts the view it
   * receives to RelativeLayout before storing it here, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionsView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final RelativeLayout chartButton;

  @NonNull
  public final RelativeLayout chartContainer;

  @NonNull
  public final TextView chartLoadingText;

  @NonNull
  public final TextView chartTimeLabel;

  /**
   * Typed as TextView rather than a Button. Any click handling has to be attached through the
   * ordinary View listener API.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView closePositionCancelButton;

  @NonNull
  public final RelativeLayout closePositionHeaderView;

  @NonNull
  public final TextView closePositionTitle;

  @NonNull
  public final RelativeLayout containerView;

  /**
   * Like the other floatingBackground fields, held as a plain View with no subtype-specific API.
   */
  @NonNull
  public final View floatingBackgroundAuxLeft;

  @NonNull
  public final View floatingBackgroundAuxRight;

  @NonNull
  public final View floatingBackgroundLeft;

  @NonNull
  public final RelativeLayout floatingPointAuxView;

  @NonNull
  public final RelativeLayout floatingPointView;

  @NonNull
  public final RelativeLayout headerTitleView;

  @NonNull
  public final TextView leverageButton;

  @NonNull
  public final RelativeLayout limitButton;

  /**
   * Not a View but a nested binding. bind finds the view with R.id.loadingView and wraps it with
   * LoadingOpaqueViewLayout2Binding.bind, so callers reach that part of the tree through this
   * object rather than through a bare View.
   */
  @NonNull
  public final LoadingOpaqueViewLayout2Binding loadingView;

  @NonNull
  public final RelativeLayout marketButton;

  @NonNull
  public final ImageView marketIcon;

  @NonNull
  public final TextView marketTag;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final RelativeLayout middleLeftView;

  @NonNull
  public final RelativeLayout middleView;

  @NonNull
  public final TextView orderTypeLabel;

  @NonNull
  public final LinearLayout orderTypeView;

  @NonNull
  public final TextView pnlValueFiat;

  @NonNull
  public final TextView pnlValueTitle;

  @NonNull
  public final TextView pnlValueValue;

  @NonNull
  public final RelativeLayout pnlView;

  @NonNull
  public final TextView positionMarginFiat;

  @NonNull
  public final TextView positionMarginTitle;

  @NonNull
  public final TextView positionMarginValue;

  @NonNull
  public final RelativeLayout positionMarginView;

  @NonNull
  public final TextView positionValueFiat;

  @NonNull
  public final TextView positionValueTitle;

  @NonNull
  public final TextView positionValueValue;

  @NonNull
  public final RelativeLayout positionValueView;

  /**
   * A LineChart from the MPAndroidChart library, found like any other view. This binding only
   * holds the reference and does no chart setup, so data, axes and styling must all be applied by
   * the caller.
   */
  @NonNull
  public final LineChart priceChart;

  @NonNull
  public final RelativeLayout priceChartContainer;

  @NonNull
  public final RelativeLayout priceContainerView;

  @NonNull
  public final TextView priceCurrencyLabel;

  @NonNull
  public final LinearLayout priceHeaderView;

  @NonNull
  public final TextView priceLabel;

  /**
   * An EditText, so its text can change through user input at any time. Code that reads it gets
   * whatever is shown at that moment, which may be empty.
   */
  @NonNull
  public final EditText priceValue;

  @NonNull
  public final LinearLayout priceValuesView;

  @NonNull
  public final RelativeLayout priceView;

  @NonNull
  public final RelativeLayout progressBottomValues;

  /**
   * First field of three parallel groups (End, Float, Start). Each group consists of two
   * ImageViews, two TextViews and one RelativeLayout, and bind checks all five per group.
   */
  @NonNull
  public final ImageView progressEndColor;

  @NonNull
  public final ImageView progressEndPoint;

  @NonNull
  public final TextView progressEndTitle;

  @NonNull
  public final TextView progressEndValue;

  @NonNull
  public final RelativeLayout progressEndView;

  @NonNull
  public final ImageView progressFloatColor;

  @NonNull
  public final ImageView progressFloatPoint;

  @NonNull
  public final TextView progressFloatTitle;

  @NonNull
  public final TextView progressFloatValue;

  @NonNull
  public final RelativeLayout progressFloatView;

  @NonNull
  public final ImageView progressStartColor;

  @NonNull
  public final ImageView progressStartPoint;

  @NonNull
  public final TextView progressStartTitle;

  @NonNull
  public final TextView progressStartValue;

  @NonNull
  public final RelativeLayout progressStartView;

  @NonNull
  public final RelativeLayout progressTopValues;

  @NonNull
  public final RelativeLayout progressView;

  @NonNull
  public final TextView roeFiat;

  @NonNull
  public final TextView roeTitle;

  @NonNull
  public final TextView roeValue;

  @NonNull
  public final RelativeLayout roeView;

  @NonNull
  public final LinearLayout sizeContainer;

  @NonNull
  public final TextView sizeTitle;

  @NonNull
  public final TextView sizeValue;

  @NonNull
  public final RelativeLayout sizeView;

  @NonNull
  public final RelativeLayout topLeftView;

  @NonNull
  public final RelativeLayout topRightView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView typeLabel;

  /**
   * The four units*Button fields are RelativeLayout containers, not Button views. bind looks them
   * up in the order 100, 25, 50, 75, which follows the alphabetical order of their ids rather than
   * numeric order.
   */
  @NonNull
  public final RelativeLayout units100Button;

  @NonNull
  public final RelativeLayout units25Button;

  @NonNull
  public final RelativeLayout units50Button;

  @NonNull
  public final RelativeLayout units75Button;

  @NonNull
  public final RelativeLayout unitsContainerView;

  @NonNull
  public final TextView unitsCurrencyLabel;

  @NonNull
  public final RelativeLayout unitsHeaderView;

  @NonNull
  public final TextView unitsLabel;

  @NonNull
  public final LinearLayout unitsPercView;

  /**
   * The second EditText of the binding, alongside priceValue. The same rule applies: its content
   * is live user input and may be empty.
   */
  @NonNull
  public final EditText unitsValue;

  @NonNull
  public final LinearLayout unitsValuesView;

  @NonNull
  public final RelativeLayout unitsView;

  @NonNull
  public final RelativeLayout updateValuesView;

  @NonNull
  public final TextView upnlTitle;

  @NonNull
  public final TextView upnlValue;

  @NonNull
  public final RelativeLayout upnlView;

  private ClosePositionV5ViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionsView, @NonNull View bottomSeparator,
      @NonNull RelativeLayout chartButton, @NonNull RelativeLayout chartContainer,
      @NonNull TextView chartLoadingText, @NonNull TextView chartTimeLabel,
      @NonNull TextView closeButton, @NonNull ImageView closePositionCancelButton,
      @NonNull RelativeLayout closePositionHeaderView, @NonNull TextView closePositionTitle,
      @NonNull RelativeLayout containerView, @NonNull View floatingBackgroundAuxLeft,
      @NonNull View floatingBackgroundAuxRight, @NonNull View floatingBackgroundLeft,
      @NonNull RelativeLayout floatingPointAuxView, @NonNull RelativeLayout floatingPointView,
      @NonNull RelativeLayout headerTitleView, @NonNull TextView leverageButton,
      @NonNull RelativeLayout limitButton, @NonNull LoadingOpaqueViewLayout2Binding loadingView,
      @NonNull RelativeLayout marketButton, @NonNull ImageView marketIcon,
      @NonNull TextView marketTag, @NonNull TextView marketTitle,
      @NonNull RelativeLayout middleLeftView, @NonNull RelativeLayout middleView,
      @NonNull TextView orderTypeLabel, @NonNull LinearLayout orderTypeView,
      @NonNull TextView pnlValueFiat, @NonNull TextView pnlValueTitle,
      @NonNull TextView pnlValueValue, @NonNull RelativeLayout pnlView,
      @NonNull TextView positionMarginFiat, @NonNull TextView positionMarginTitle,
      @NonNull TextView positionMarginValue, @NonNull RelativeLayout positionMarginView,
      @NonNull TextView positionValueFiat, @NonNull TextView positionValueTitle,
      @NonNull TextView positionValueValue, @NonNull RelativeLayout positionValueView,
      @NonNull LineChart priceChart, @NonNull RelativeLayout priceChartContainer,
      @NonNull RelativeLayout priceContainerView, @NonNull TextView priceCurrencyLabel,
      @NonNull LinearLayout priceHeaderView, @NonNull TextView priceLabel,
      @NonNull EditText priceValue, @NonNull LinearLayout priceValuesView,
      @NonNull RelativeLayout priceView, @NonNull RelativeLayout progressBottomValues,
      @NonNull ImageView progressEndColor, @NonNull ImageView progressEndPoint,
      @NonNull TextView progressEndTitle, @NonNull TextView progressEndValue,
      @NonNull RelativeLayout progressEndView, @NonNull ImageView progressFloatColor,
      @NonNull ImageView progressFloatPoint, @NonNull TextView progressFloatTitle,
      @NonNull TextView progressFloatValue, @NonNull RelativeLayout progressFloatView,
      @NonNull ImageView progressStartColor, @NonNull ImageView progressStartPoint,
      @NonNull TextView progressStartTitle, @NonNull TextView progressStartValue,
      @NonNull RelativeLayout progressStartView, @NonNull RelativeLayout progressTopValues,
      @NonNull RelativeLayout progressView, @NonNull TextView roeFiat,
      @NonNull TextView roeTitle, @NonNull TextView roeValue, @NonNull RelativeLayout roeView,
      @NonNull LinearLayout sizeContainer, @NonNull TextView sizeTitle,
      @NonNull TextView sizeValue, @NonNull RelativeLayout sizeView,
      @NonNull RelativeLayout topLeftView, @NonNull RelativeLayout topRightView,
      @NonNull LinearLayout topView, @NonNull TextView tradingMarketTitle,
      @NonNull TextView typeLabel, @NonNull RelativeLayout units100Button,
      @NonNull RelativeLayout units25Button, @NonNull RelativeLayout units50Button,
      @NonNull RelativeLayout units75Button, @NonNull RelativeLayout unitsContainerView,
      @NonNull TextView unitsCurrencyLabel, @NonNull RelativeLayout unitsHeaderView,
      @NonNull TextView unitsLabel, @NonNull LinearLayout unitsPercView,
      @NonNull EditText unitsValue, @NonNull LinearLayout unitsValuesView,
      @NonNull RelativeLayout unitsView, @NonNull RelativeLayout updateValuesView,
      @NonNull TextView upnlTitle, @NonNull TextView upnlValue, @NonNull RelativeLayout upnlView) {
    // Plain reference assignments with no copying, validation or side effects. Each field ends up
    // pointing at the very view object found in the tree, so a change made through a field shows
    // on screen.
    this.rootView = rootView;
    this.actionsView = actionsView;
    this.bottomSeparator = bottomSeparator;
    this.chartButton = chartButton;
    this.chartContainer = chartContainer;
    this.chartLoadingText = chartLoadingText;
    this.chartTimeLabel = chartTimeLabel;
    this.closeButton = closeButton;
    this.closePositionCancelButton = closePositionCancelButton;
    this.closePositionHeaderView = closePositionHeaderView;
    this.closePositionTitle = closePositionTitle;
    this.containerView = containerView;
    this.floatingBackgroundAuxLeft = floatingBackgroundAuxLeft;
    this.floatingBackgroundAuxRight = floatingBackgroundAuxRight;
    this.floatingBackgroundLeft = floatingBackgroundLeft;
    this.floatingPointAuxView = floatingPointAuxView;
    this.floatingPointView = floatingPointView;
    this.headerTitleView = headerTitleView;
    this.leverageButton = leverageButton;
    this.limitButton = limitButton;
    this.loadingView = loadingView;
    this.marketButton = marketButton;
    this.marketIcon = marketIcon;
    this.marketTag = marketTag;
    this.marketTitle = marketTitle;
    this.middleLeftView = middleLeftView;
    this.middleView = middleView;
    this.orderTypeLabel = orderTypeLabel;
    this.orderTypeView = orderTypeView;
    this.pnlValueFiat = pnlValueFiat;
    this.pnlValueTitle = pnlValueTitle;
    this.pnlValueValue = pnlValueValue;
    this.pnlView = pnlView;
    this.positionMarginFiat = positionMarginFiat;
    this.positionMarginTitle = positionMarginTitle;
    this.positionMarginValue = positionMarginValue;
    this.positionMarginView = positionMarginView;
    this.positionValueFiat = positionValueFiat;
    this.positionValueTitle = positionValueTitle;
    this.positionValueValue = positionValueValue;
    this.positionValueView = positionValueView;
    this.priceChart = priceChart;
    this.priceChartContainer = priceChartContainer;
    this.priceContainerView = priceContainerView;
    this.priceCurrencyLabel = priceCurrencyLabel;
    this.priceHeaderView = priceHeaderView;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.priceValuesView = priceValuesView;
    this.priceView = priceView;
    this.progressBottomValues = progressBottomValues;
    this.progressEndColor = progressEndColor;
    this.progressEndPoint = progressEndPoint;
    this.progressEndTitle = progressEndTitle;
    this.progressEndValue = progressEndValue;
    this.progressEndView = progressEndView;
    this.progressFloatColor = progressFloatColor;
    this.progressFloatPoint = progressFloatPoint;
    this.progressFloatTitle = progressFloatTitle;
    this.progressFloatValue = progressFloatValue;
    this.progressFloatView = progressFloatView;
    this.progressStartColor = progressStartColor;
    this.progressStartPoint = progressStartPoint;
    this.progressStartTitle = progressStartTitle;
    this.progressStartValue = progressStartValue;
    this.progressStartView = progressStartView;
    this.progressTopValues = progressTopValues;
    this.progressView = progressView;
    this.roeFiat = roeFiat;
    this.roeTitle = roeTitle;
    this.roeValue = roeValue;
    this.roeView = roeView;
    this.sizeContainer = sizeContainer;
    this.sizeTitle = sizeTitle;
    this.sizeValue = sizeValue;
    this.sizeView = sizeView;
    this.topLeftView = topLeftView;
    this.topRightView = topRightView;
    this.topView = topView;
    this.tradingMarketTitle = tradingMarketTitle;
    this.typeLabel = typeLabel;
    this.units100Button = units100Button;
    this.units25Button = units25Button;
    this.units50Button = units50Button;
    this.units75Button = units75Button;
    this.unitsContainerView = unitsContainerView;
    this.unitsCurrencyLabel = unitsCurrencyLabel;
    this.unitsHeaderView = unitsHeaderView;
    this.unitsLabel = unitsLabel;
    this.unitsPercView = unitsPercView;
    this.unitsValue = unitsValue;
    this.unitsValuesView = unitsValuesView;
    this.unitsView = unitsView;
    this.updateValuesView = updateValuesView;
    this.upnlTitle = upnlTitle;
    this.upnlValue = upnlValue;
    this.upnlView = upnlView;
  }

  /**
   * Implements ViewBinding. Returns the RelativeLayout that bind received, which is the view a
   * caller places on screen; every other field lies beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and without attaching. With a null parent,
   * LayoutInflater has no container from which to build layout params, so the root's own
   * layout_width and layout_height attributes are not turned into layout params at this point.
   */
  @NonNull
  public static ClosePositionV5ViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the null-parent check in the
    // three-argument form is never reached from here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.close_position_v5_view and binds it. parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static ClosePositionV5ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. With a non-null parent,
    // the inflater still uses it to build suitable layout params for the root, and it returns the
    // inflated root itself instead of the parent, which is the view bind needs to receive.
    View root = inflater.inflate(R.layout.close_position_v5_view, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null, the
    // addView call throws a NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required id is missing the exception is thrown even
    // though the root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks every required child under rootView and builds the binding, or throws with the name of
   * the first id that is absent. It works on any view tree that carries these ids, not only one
   * produced by inflate here, provided the root is a RelativeLayout.
   */
  @NonNull
  public static ClosePositionV5ViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is set before each lookup so that, on failure,
    // the code after the labelled block still knows which id broke the chain.
    int id;
    // A labelled block used as a single failure exit: any break missingId skips the successful
    // return and lands on the error path at the end, so there is one throw instead of one per
    // lookup. Lookups run in a fixed order, so when several ids are absent only the first one in
    // this order is reported.
    missingId: {
      id = R.id.actionsView;
      // ViewBindings.findChildViewById searches beneath rootView for the id and returns null when
      // nothing matches. Its generic result is cast to the type of the local variable, so a view
      // that has the right id but a different class fails here with a ClassCastException rather
      // than at the null check.
      RelativeLayout actionsView = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id exists under rootView. Breaking here leaves id at
      // R.id.actionsView, so the error message names actionsView; every later check follows the
      // same pattern with its own id.
      if (actionsView == null) {
        break missingId;
      }

      id = R.id.bottomSeparator;
      // Looked up as plain View, so a view of any class with this id passes the type check; only
      // its absence fails.
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.chartButton;
      RelativeLayout chartButton = ViewBindings.findChildViewById(rootView, id);
      if (chartButton == null) {
        break missingId;
      }

      id = R.id.chartContainer;
      RelativeLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.chartLoadingText;
      TextView chartLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (chartLoadingText == null) {
        break missingId;
      }

      id = R.id.chartTimeLabel;
      TextView chartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartTimeLabel == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closePositionCancelButton;
      ImageView closePositionCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (closePositionCancelButton == null) {
        break missingId;
      }

      id = R.id.closePositionHeaderView;
      RelativeLayout closePositionHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (closePositionHeaderView == null) {
        break missingId;
      }

      id = R.id.closePositionTitle;
      TextView closePositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (closePositionTitle == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.floatingBackgroundAuxLeft;
      // Also a plain View lookup: only absence can fail, never the view's class.
      View floatingBackgroundAuxLeft = ViewBindings.findChildViewById(rootView, id);
      if (floatingBackgroundAuxLeft == null) {
        break missingId;
      }

      id = R.id.floatingBackgroundAuxRight;
      View floatingBackgroundAuxRight = ViewBindings.findChildViewById(rootView, id);
      if (floatingBackgroundAuxRight == null) {
        break missingId;
      }

      id = R.id.floatingBackgroundLeft;
      View floatingBackgroundLeft = ViewBindings.findChildViewById(rootView, id);
      if (floatingBackgroundLeft == null) {
        break missingId;
      }

      id = R.id.floatingPointAuxView;
      RelativeLayout floatingPointAuxView = ViewBindings.findChildViewById(rootView, id);
      if (floatingPointAuxView == null) {
        break missingId;
      }

      id = R.id.floatingPointView;
      RelativeLayout floatingPointView = ViewBindings.findChildViewById(rootView, id);
      if (floatingPointView == null) {
        break missingId;
      }

      id = R.id.headerTitleView;
      RelativeLayout headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.leverageButton;
      TextView leverageButton = ViewBindings.findChildViewById(rootView, id);
      if (leverageButton == null) {
        break missingId;
      }

      id = R.id.limitButton;
      RelativeLayout limitButton = ViewBindings.findChildViewById(rootView, id);
      if (limitButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Found as a plain View whatever its class; its contents are handled on the next line by
      // LoadingOpaqueViewLayout2Binding.bind.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Wrapped only after the null check, so that bind is never handed null. Nothing here catches
      // exceptions, so anything the nested bind throws propagates out of this method unchanged. If
      // a later lookup fails, this wrapper is simply dropped.
      LoadingOpaqueViewLayout2Binding loadingViewBinding = LoadingOpaqueViewLayout2Binding.bind(loadingView);

      id = R.id.marketButton;
      RelativeLayout marketButton = ViewBindings.findChildViewById(rootView, id);
      if (marketButton == null) {
        break missingId;
      }

      id = R.id.marketIcon;
      ImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketIcon == null) {
        break missingId;
      }

      id = R.id.marketTag;
      TextView marketTag = ViewBindings.findChildViewById(rootView, id);
      if (marketTag == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.middleLeftView;
      RelativeLayout middleLeftView = ViewBindings.findChildViewById(rootView, id);
      if (middleLeftView == null) {
        break missingId;
      }

      id = R.id.middleView;
      RelativeLayout middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.orderTypeLabel;
      TextView orderTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLabel == null) {
        break missingId;
      }

      id = R.id.orderTypeView;
      LinearLayout orderTypeView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeView == null) {
        break missingId;
      }

      id = R.id.pnlValueFiat;
      TextView pnlValueFiat = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueFiat == null) {
        break missingId;
      }

      id = R.id.pnlValueTitle;
      TextView pnlValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueTitle == null) {
        break missingId;
      }

      id = R.id.pnlValueValue;
      TextView pnlValueValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueValue == null) {
        break missingId;
      }

      id = R.id.pnlView;
      RelativeLayout pnlView = ViewBindings.findChildViewById(rootView, id);
      if (pnlView == null) {
        break missingId;
      }

      id = R.id.positionMarginFiat;
      TextView positionMarginFiat = ViewBindings.findChildViewById(rootView, id);
      if (positionMarginFiat == null) {
        break missingId;
      }

      id = R.id.positionMarginTitle;
      TextView positionMarginTitle = ViewBindings.findChildViewById(rootView, id);
      if (positionMarginTitle == null) {
        break missingId;
      }

      id = R.id.positionMarginValue;
      TextView positionMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (positionMarginValue == null) {
        break missingId;
      }

      id = R.id.positionMarginView;
      RelativeLayout positionMarginView = ViewBindings.findChildViewById(rootView, id);
      if (positionMarginView == null) {
        break missingId;
      }

      id = R.id.positionValueFiat;
      TextView positionValueFiat = ViewBindings.findChildViewById(rootView, id);
      if (positionValueFiat == null) {
        break missingId;
      }

      id = R.id.positionValueTitle;
      TextView positionValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (positionValueTitle == null) {
        break missingId;
      }

      id = R.id.positionValueValue;
      TextView positionValueValue = ViewBindings.findChildViewById(rootView, id);
      if (positionValueValue == null) {
        break missingId;
      }

      id = R.id.positionValueView;
      RelativeLayout positionValueView = ViewBindings.findChildViewById(rootView, id);
      if (positionValueView == null) {
        break missingId;
      }

      id = R.id.priceChart;
      // A view with this id must be a LineChart or a subclass of it; the cast on assignment
      // rejects any other class.
      LineChart priceChart = ViewBindings.findChildViewById(rootView, id);
      if (priceChart == null) {
        break missingId;
      }

      id = R.id.priceChartContainer;
      RelativeLayout priceChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceChartContainer == null) {
        break missingId;
      }

      id = R.id.priceContainerView;
      RelativeLayout priceContainerView = ViewBindings.findChildViewById(rootView, id);
      if (priceContainerView == null) {
        break missingId;
      }

      id = R.id.priceCurrencyLabel;
      TextView priceCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.priceHeaderView;
      LinearLayout priceHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (priceHeaderView == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.priceValue;
      // Must be an EditText or a subclass; a plain TextView with this id would fail the cast here.
      EditText priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.priceValuesView;
      LinearLayout priceValuesView = ViewBindings.findChildViewById(rootView, id);
      if (priceValuesView == null) {
        break missingId;
      }

      id = R.id.priceView;
      RelativeLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.progressBottomValues;
      RelativeLayout progressBottomValues = ViewBindings.findChildViewById(rootView, id);
      if (progressBottomValues == null) {
        break missingId;
      }

      id = R.id.progressEndColor;
      ImageView progressEndColor = ViewBindings.findChildViewById(rootView, id);
      if (progressEndColor == null) {
        break missingId;
      }

      id = R.id.progressEndPoint;
      ImageView progressEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (progressEndPoint == null) {
        break missingId;
      }

      id = R.id.progressEndTitle;
      TextView progressEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressEndTitle == null) {
        break missingId;
      }

      id = R.id.progressEndValue;
      TextView progressEndValue = ViewBindings.findChildViewById(rootView, id);
      if (progressEndValue == null) {
        break missingId;
      }

      id = R.id.progressEndView;
      RelativeLayout progressEndView = ViewBindings.findChildViewById(rootView, id);
      if (progressEndView == null) {
        break missingId;
      }

      id = R.id.progressFloatColor;
      ImageView progressFloatColor = ViewBindings.findChildViewById(rootView, id);
      if (progressFloatColor == null) {
        break missingId;
      }

      id = R.id.progressFloatPoint;
      ImageView progressFloatPoint = ViewBindings.findChildViewById(rootView, id);
      if (progressFloatPoint == null) {
        break missingId;
      }

      id = R.id.progressFloatTitle;
      TextView progressFloatTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressFloatTitle == null) {
        break missingId;
      }

      id = R.id.progressFloatValue;
      TextView progressFloatValue = ViewBindings.findChildViewById(rootView, id);
      if (progressFloatValue == null) {
        break missingId;
      }

      id = R.id.progressFloatView;
      RelativeLayout progressFloatView = ViewBindings.findChildViewById(rootView, id);
      if (progressFloatView == null) {
        break missingId;
      }

      id = R.id.progressStartColor;
      ImageView progressStartColor = ViewBindings.findChildViewById(rootView, id);
      if (progressStartColor == null) {
        break missingId;
      }

      id = R.id.progressStartPoint;
      ImageView progressStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (progressStartPoint == null) {
        break missingId;
      }

      id = R.id.progressStartTitle;
      TextView progressStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressStartTitle == null) {
        break missingId;
      }

      id = R.id.progressStartValue;
      TextView progressStartValue = ViewBindings.findChildViewById(rootView, id);
      if (progressStartValue == null) {
        break missingId;
      }

      id = R.id.progressStartView;
      RelativeLayout progressStartView = ViewBindings.findChildViewById(rootView, id);
      if (progressStartView == null) {
        break missingId;
      }

      id = R.id.progressTopValues;
      RelativeLayout progressTopValues = ViewBindings.findChildViewById(rootView, id);
      if (progressTopValues == null) {
        break missingId;
      }

      id = R.id.progressView;
      RelativeLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.roeFiat;
      TextView roeFiat = ViewBindings.findChildViewById(rootView, id);
      if (roeFiat == null) {
        break missingId;
      }

      id = R.id.roeTitle;
      TextView roeTitle = ViewBindings.findChildViewById(rootView, id);
      if (roeTitle == null) {
        break missingId;
      }

      id = R.id.roeValue;
      TextView roeValue = ViewBindings.findChildViewById(rootView, id);
      if (roeValue == null) {
        break missingId;
      }

      id = R.id.roeView;
      RelativeLayout roeView = ViewBindings.findChildViewById(rootView, id);
      if (roeView == null) {
        break missingId;
      }

      id = R.id.sizeContainer;
      LinearLayout sizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeContainer == null) {
        break missingId;
      }

      id = R.id.sizeTitle;
      TextView sizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitle == null) {
        break missingId;
      }

      id = R.id.sizeValue;
      TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      id = R.id.sizeView;
      RelativeLayout sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.topLeftView;
      RelativeLayout topLeftView = ViewBindings.findChildViewById(rootView, id);
      if (topLeftView == null) {
        break missingId;
      }

      id = R.id.topRightView;
      RelativeLayout topRightView = ViewBindings.findChildViewById(rootView, id);
      if (topRightView == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.units100Button;
      // The first of the four units buttons to be checked; the 25, 50 and 75 buttons follow, in
      // alphabetical id order.
      RelativeLayout units100Button = ViewBindings.findChildViewById(rootView, id);
      if (units100Button == null) {
        break missingId;
      }

      id = R.id.units25Button;
      RelativeLayout units25Button = ViewBindings.findChildViewById(rootView, id);
      if (units25Button == null) {
        break missingId;
      }

      id = R.id.units50Button;
      RelativeLayout units50Button = ViewBindings.findChildViewById(rootView, id);
      if (units50Button == null) {
        break missingId;
      }

      id = R.id.units75Button;
      RelativeLayout units75Button = ViewBindings.findChildViewById(rootView, id);
      if (units75Button == null) {
        break missingId;
      }

      id = R.id.unitsContainerView;
      RelativeLayout unitsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (unitsContainerView == null) {
        break missingId;
      }

      id = R.id.unitsCurrencyLabel;
      TextView unitsCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitsCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.unitsHeaderView;
      RelativeLayout unitsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (unitsHeaderView == null) {
        break missingId;
      }

      id = R.id.unitsLabel;
      TextView unitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitsLabel == null) {
        break missingId;
      }

      id = R.id.unitsPercView;
      LinearLayout unitsPercView = ViewBindings.findChildViewById(rootView, id);
      if (unitsPercView == null) {
        break missingId;
      }

      id = R.id.unitsValue;
      // Same EditText requirement as priceValue. A missing view here reports unitsValue, as long
      // as every earlier id was found.
      EditText unitsValue = ViewBindings.findChildViewById(rootView, id);
      if (unitsValue == null) {
        break missingId;
      }

      id = R.id.unitsValuesView;
      LinearLayout unitsValuesView = ViewBindings.findChildViewById(rootView, id);
      if (unitsValuesView == null) {
        break missingId;
      }

      id = R.id.unitsView;
      RelativeLayout unitsView = ViewBindings.findChildViewById(rootView, id);
      if (unitsView == null) {
        break missingId;
      }

      id = R.id.updateValuesView;
      RelativeLayout updateValuesView = ViewBindings.findChildViewById(rootView, id);
      if (updateValuesView == null) {
        break missingId;
      }

      id = R.id.upnlTitle;
      TextView upnlTitle = ViewBindings.findChildViewById(rootView, id);
      if (upnlTitle == null) {
        break missingId;
      }

      id = R.id.upnlValue;
      TextView upnlValue = ViewBindings.findChildViewById(rootView, id);
      if (upnlValue == null) {
        break missingId;
      }

      id = R.id.upnlView;
      // Last lookup. Reaching the constructor call below means every check above returned
      // non-null.
      RelativeLayout upnlView = ViewBindings.findChildViewById(rootView, id);
      if (upnlView == null) {
        break missingId;
      }

      // Builds the binding only after every lookup has succeeded. The cast of rootView to
      // RelativeLayout happens here, after all child lookups, so a fully populated tree under a
      // root of another type passes every check above and only then fails with a
      // ClassCastException. Arguments must stay in the constructor's parameter order. Many share a
      // type, so swapping two of them would still compile but bind the wrong views.
      return new ClosePositionV5ViewBinding((RelativeLayout) rootView, actionsView, bottomSeparator,
          chartButton, chartContainer, chartLoadingText, chartTimeLabel, closeButton,
          closePositionCancelButton, closePositionHeaderView, closePositionTitle, containerView,
          floatingBackgroundAuxLeft, floatingBackgroundAuxRight, floatingBackgroundLeft,
          floatingPointAuxView, floatingPointView, headerTitleView, leverageButton, limitButton,
          loadingViewBinding, marketButton, marketIcon, marketTag, marketTitle, middleLeftView,
          middleView, orderTypeLabel, orderTypeView, pnlValueFiat, pnlValueTitle, pnlValueValue,
          pnlView, positionMarginFiat, positionMarginTitle, positionMarginValue, positionMarginView,
          positionValueFiat, positionValueTitle, positionValueValue, positionValueView, priceChart,
          priceChartContainer, priceContainerView, priceCurrencyLabel, priceHeaderView, priceLabel,
          priceValue, priceValuesView, priceView, progressBottomValues, progressEndColor,
          progressEndPoint, progressEndTitle, progressEndValue, progressEndView, progressFloatColor,
          progressFloatPoint, progressFloatTitle, progressFloatValue, progressFloatView,
          progressStartColor, progressStartPoint, progressStartTitle, progressStartValue,
          progressStartView, progressTopValues, progressView, roeFiat, roeTitle, roeValue, roeView,
          sizeContainer, sizeTitle, sizeValue, sizeView, topLeftView, topRightView, topView,
          tradingMarketTitle, typeLabel, units100Button, units25Button, units50Button,
          units75Button, unitsContainerView, unitsCurrencyLabel, unitsHeaderView, unitsLabel,
          unitsPercView, unitsValue, unitsValuesView, unitsView, updateValuesView, upnlTitle,
          upnlValue, upnlView);
    }
    // Reached only through a break, with id still holding the failed lookup's value.
    // getResourceName turns it into a full name of the form package:id/name; for example, if
    // priceChart was the first absent view, the message ends with id/priceChart. If the id is
    // unknown to these resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as a NullPointerException. bind never returns null or a partial binding,
    // so a caller that wants to recover from a missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
