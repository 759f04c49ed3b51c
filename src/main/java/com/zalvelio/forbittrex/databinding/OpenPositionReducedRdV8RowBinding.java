/*
 * Wraps one inflated open_position_reduced_rd_v8_row layout in an object that holds a typed,
 * non-null reference to each child view the row code uses, so callers read fields instead of
 * searching the tree themselves. Both inflate overloads inflate the layout and hand its root to
 * bind, which is the only path to the private constructor. bind looks up each id in a fixed order
 * inside a labeled block, and the first id that finds nothing breaks out and becomes a
 * NullPointerException naming that id. Once built, the object holds no other state and never
 * searches the tree again, so its fields stay tied to the views of that one inflation.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

/**
 * Holds references only: it adds no listeners and sets no view properties, so every text, colour,
 * visibility and chart value is set by whoever holds the binding. The fields are final and filled
 * once, so a binding always points at the views of the root it was built from; a newly inflated
 * root needs a new binding.
 */
public final class OpenPositionReducedRdV8RowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, and typed as RelativeLayout because bind casts
   * the root to that type before building the object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field here is final and assigned once by the constructor, but the views themselves
   * stay mutable, so callers change their content, visibility or listeners directly through these
   * references.
   */
  @NonNull
  public final RelativeLayout actionsView;

  @NonNull
  public final TextView autoMarginLabel;

  /**
   * Typed as AppCompatCheckBox, so callers reach the checked state and change listener directly
   * without casting; bind fails unless the view under this id is that class or a subclass.
   */
  @NonNull
  public final AppCompatCheckBox autoMarginValue;

  @NonNull
  public final RelativeLayout autoMarginView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final RelativeLayout chartButton;

  @NonNull
  public final RelativeLayout chartContainer;

  @NonNull
  public final TextView chartLoadingText;

  @NonNull
  public final TextView chartTimeLabel;

  @NonNull
  public final TextView closeNowButton;

  @NonNull
  public final TextView closeOptionsDetailButton;

  @NonNull
  public final RelativeLayout containerView;

  /**
   * The three floatingBackground fields are declared only as View, so just the base View API is
   * available on them without a cast, and bind accepts any view class under their ids.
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
  public final TextView leverageTitle;

  @NonNull
  public final RelativeLayout leverageView;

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
  public final TextView noOrdersText;

  @NonNull
  public final TextView pnlFiat;

  @NonNull
  public final TextView pnlTitle;

  @NonNull
  public final TextView pnlValue;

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
   * A LineChart from the MPAndroidChart library; chart data and styling calls go straight to this
   * field, and the binding itself leaves the chart unconfigured.
   */
  @NonNull
  public final LineChart priceChart;

  @NonNull
  public final RelativeLayout priceChartContainer;

  @NonNull
  public final RelativeLayout progressBottomValues;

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
  public final TextView showAddMarginButton;

  @NonNull
  public final TextView showOrdersButton;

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

  /**
   * The only field typed LinearLayout, so code that adds children to it or sets their layout
   * params must use LinearLayout rules rather than RelativeLayout ones.
   */
  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final TextView upnlTitle;

  @NonNull
  public final TextView upnlValue;

  @NonNull
  public final RelativeLayout upnlView;

  private OpenPositionReducedRdV8RowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionsView, @NonNull TextView autoMarginLabel,
      @NonNull AppCompatCheckBox autoMarginValue, @NonNull RelativeLayout autoMarginView,
      @NonNull RelativeLayout bottomView, @NonNull RelativeLayout chartButton,
      @NonNull RelativeLayout chartContainer, @NonNull TextView chartLoadingText,
      @NonNull TextView chartTimeLabel, @NonNull TextView closeNowButton,
      @NonNull TextView closeOptionsDetailButton, @NonNull RelativeLayout containerView,
      @NonNull View floatingBackgroundAuxLeft, @NonNull View floatingBackgroundAuxRight,
      @NonNull View floatingBackgroundLeft, @NonNull RelativeLayout floatingPointAuxView,
      @NonNull RelativeLayout floatingPointView, @NonNull RelativeLayout headerTitleView,
      @NonNull TextView leverageButton, @NonNull TextView leverageTitle,
      @NonNull RelativeLayout leverageView, @NonNull ImageView marketIcon,
      @NonNull TextView marketTag, @NonNull TextView marketTitle,
      @NonNull RelativeLayout middleLeftView, @NonNull RelativeLayout middleView,
      @NonNull TextView noOrdersText, @NonNull TextView pnlFiat, @NonNull TextView pnlTitle,
      @NonNull TextView pnlValue, @NonNull RelativeLayout pnlView,
      @NonNull TextView positionMarginFiat, @NonNull TextView positionMarginTitle,
      @NonNull TextView positionMarginValue, @NonNull RelativeLayout positionMarginView,
      @NonNull TextView positionValueFiat, @NonNull TextView positionValueTitle,
      @NonNull TextView positionValueValue, @NonNull RelativeLayout positionValueView,
      @NonNull LineChart priceChart, @NonNull RelativeLayout priceChartContainer,
      @NonNull RelativeLayout progressBottomValues, @NonNull ImageView progressEndColor,
      @NonNull ImageView progressEndPoint, @NonNull TextView progressEndTitle,
      @NonNull TextView progressEndValue, @NonNull RelativeLayout progressEndView,
      @NonNull ImageView progressFloatColor, @NonNull ImageView progressFloatPoint,
      @NonNull TextView progressFloatTitle, @NonNull TextView progressFloatValue,
      @NonNull RelativeLayout progressFloatView, @NonNull ImageView progressStartColor,
      @NonNull ImageView progressStartPoint, @NonNull TextView progressStartTitle,
      @NonNull TextView progressStartValue, @NonNull RelativeLayout progressStartView,
      @NonNull RelativeLayout progressTopValues, @NonNull RelativeLayout progressView,
      @NonNull TextView roeFiat, @NonNull TextView roeTitle, @NonNull TextView roeValue,
      @NonNull RelativeLayout roeView, @NonNull TextView showAddMarginButton,
      @NonNull TextView showOrdersButton, @NonNull TextView sizeTitle, @NonNull TextView sizeValue,
      @NonNull RelativeLayout sizeView, @NonNull RelativeLayout topLeftView,
      @NonNull RelativeLayout topRightView, @NonNull LinearLayout topView,
      @NonNull TextView tradingMarketTitle, @NonNull TextView typeLabel,
      @NonNull TextView upnlTitle, @NonNull TextView upnlValue, @NonNull RelativeLayout upnlView) {
    // Plain copies with no checks, since bind has already rejected any missing view.
    this.rootView = rootView;
    this.actionsView = actionsView;
    this.autoMarginLabel = autoMarginLabel;
    this.autoMarginValue = autoMarginValue;
    this.autoMarginView = autoMarginView;
    this.bottomView = bottomView;
    this.chartButton = chartButton;
    this.chartContainer = chartContainer;
    this.chartLoadingText = chartLoadingText;
    this.chartTimeLabel = chartTimeLabel;
    this.closeNowButton = closeNowButton;
    this.closeOptionsDetailButton = closeOptionsDetailButton;
    this.containerView = containerView;
    this.floatingBackgroundAuxLeft = floatingBackgroundAuxLeft;
    this.floatingBackgroundAuxRight = floatingBackgroundAuxRight;
    this.floatingBackgroundLeft = floatingBackgroundLeft;
    this.floatingPointAuxView = floatingPointAuxView;
    this.floatingPointView = floatingPointView;
    this.headerTitleView = headerTitleView;
    this.leverageButton = leverageButton;
    this.leverageTitle = leverageTitle;
    this.leverageView = leverageView;
    this.marketIcon = marketIcon;
    this.marketTag = marketTag;
    this.marketTitle = marketTitle;
    this.middleLeftView = middleLeftView;
    this.middleView = middleView;
    this.noOrdersText = noOrdersText;
    this.pnlFiat = pnlFiat;
    this.pnlTitle = pnlTitle;
    this.pnlValue = pnlValue;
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
    this.showAddMarginButton = showAddMarginButton;
    this.showOrdersButton = showOrdersButton;
    this.sizeTitle = sizeTitle;
    this.sizeValue = sizeValue;
    this.sizeView = sizeView;
    this.topLeftView = topLeftView;
    this.topRightView = topRightView;
    this.topView = topView;
    this.tradingMarketTitle = tradingMarketTitle;
    this.typeLabel = typeLabel;
    this.upnlTitle = upnlTitle;
    this.upnlValue = upnlValue;
    // Last assignment; the constructor does nothing else, so creating a binding has no effect on
    // the views it wraps.
    this.upnlView = upnlView;
  }

  /**
   * Returns the row's outermost view, the same object bind received and cast; this is the view to
   * place on screen or add to a parent, not any of the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to resolve the root's XML layout_
   * attributes against and leaves them unapplied; the view that later receives the root supplies
   * default layout params instead.
   */
  @NonNull
  public static OpenPositionReducedRdV8RowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent as false, so the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build the root's layout params for that parent's type
   * even when nothing is attached. A true attachToParent requires a non-null parent, because this
   * method calls parent.addView itself.
   */
  @NonNull
  public static OpenPositionReducedRdV8RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater returns the parent
    // instead of the row's root, and bind would then search from and cast the wrong view.
    // Attaching is done by hand just below so the value handed to bind is always the row itself.
    View root = inflater.inflate(R.layout.open_position_reduced_rd_v8_row, parent, false);
    // addView runs before bind, so if bind throws for a missing id, the root has already been
    // added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated tree; a missing or mistyped view surfaces from inflate as the
    // exception thrown by bind.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. The root must be a RelativeLayout and must contain
   * every id below among its descendants. Each id costs one tree search, so bind once per root and
   * keep the binding rather than calling bind on each update.
   */
  @NonNull
  public static OpenPositionReducedRdV8RowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // break jumps past the return at the block's end, so control reaches the code after the block
    // only when a lookup failed. id is declared before the label so it stays in scope after the
    // jump.
    missingId: {
      // Lookups run in alphabetical field order and the first miss stops the scan. With both
      // chartLoadingText and upnlView absent, only chartLoadingText is reported; upnlView shows up
      // on the next run once the first is restored.
      id = R.id.actionsView;
      // findChildViewById searches only the root's children and their descendants, never the root
      // itself, and returns null when the root is not a ViewGroup, in which case this first lookup
      // fails. Its generic result is cast to the local's type, so a view with the right id but
      // another class throws ClassCastException here rather than reaching the missing-view
      // exception.
      RelativeLayout actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }

      // A new view needs its id and lookup pair placed at the field's alphabetical position, plus
      // a field, a constructor parameter and a call argument, all in matching order.
      id = R.id.autoMarginLabel;
      TextView autoMarginLabel = ViewBindings.findChildViewById(rootView, id);
      if (autoMarginLabel == null) {
        break missingId;
      }

      id = R.id.autoMarginValue;
      // The cast requires an AppCompatCheckBox or a subclass under this id; any other checkbox
      // class throws ClassCastException.
      AppCompatCheckBox autoMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (autoMarginValue == null) {
        break missingId;
      }

      id = R.id.autoMarginView;
      RelativeLayout autoMarginView = ViewBindings.findChildViewById(rootView, id);
      if (autoMarginView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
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

      id = R.id.closeNowButton;
      TextView closeNowButton = ViewBindings.findChildViewById(rootView, id);
      if (closeNowButton == null) {
        break missingId;
      }

      id = R.id.closeOptionsDetailButton;
      TextView closeOptionsDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (closeOptionsDetailButton == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.floatingBackgroundAuxLeft;
      // Declared as View, so any view class under this id and the two below passes; only absence
      // fails.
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
      // Each id is searched from the root independently, so nothing here checks which container a
      // view sits in. If an id appears more than once in the tree, the first match in child order
      // is bound.
      RelativeLayout headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.leverageButton;
      TextView leverageButton = ViewBindings.findChildViewById(rootView, id);
      if (leverageButton == null) {
        break missingId;
      }

      id = R.id.leverageTitle;
      TextView leverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (leverageTitle == null) {
        break missingId;
      }

      id = R.id.leverageView;
      RelativeLayout leverageView = ViewBindings.findChildViewById(rootView, id);
      if (leverageView == null) {
        break missingId;
      }

      id = R.id.marketIcon;
      // An ImageView lookup also accepts ImageView subclasses; the same holds for every typed
      // lookup here.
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

      id = R.id.noOrdersText;
      TextView noOrdersText = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersText == null) {
        break missingId;
      }

      id = R.id.pnlFiat;
      TextView pnlFiat = ViewBindings.findChildViewById(rootView, id);
      if (pnlFiat == null) {
        break missingId;
      }

      id = R.id.pnlTitle;
      TextView pnlTitle = ViewBindings.findChildViewById(rootView, id);
      if (pnlTitle == null) {
        break missingId;
      }

      id = R.id.pnlValue;
      TextView pnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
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
      // Requires a LineChart or subclass; another chart class with this id throws
      // ClassCastException during this assignment.
      LineChart priceChart = ViewBindings.findChildViewById(rootView, id);
      if (priceChart == null) {
        break missingId;
      }

      id = R.id.priceChartContainer;
      RelativeLayout priceChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceChartContainer == null) {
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

      // Found separately from the progress views before it; none of them is looked up inside it.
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

      id = R.id.showAddMarginButton;
      TextView showAddMarginButton = ViewBindings.findChildViewById(rootView, id);
      if (showAddMarginButton == null) {
        break missingId;
      }

      id = R.id.showOrdersButton;
      TextView showOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (showOrdersButton == null) {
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
      // The cast to LinearLayout means this container cannot become a RelativeLayout without the
      // field type changing as well.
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

      // Last lookup; once it passes, every id exists and the constructor call below runs.
      id = R.id.upnlView;
      RelativeLayout upnlView = ViewBindings.findChildViewById(rootView, id);
      if (upnlView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded, so a non-RelativeLayout root with all
      // ids present throws ClassCastException here, while one missing an id reports the missing id
      // first. The arguments must follow the constructor's parameter order exactly.
      return new OpenPositionReducedRdV8RowBinding((RelativeLayout) rootView, actionsView,
          autoMarginLabel, autoMarginValue, autoMarginView, bottomView, chartButton, chartContainer,
          chartLoadingText, chartTimeLabel, closeNowButton, closeOptionsDetailButton, containerView,
          floatingBackgroundAuxLeft, floatingBackgroundAuxRight, floatingBackgroundLeft,
          floatingPointAuxView, floatingPointView, headerTitleView, leverageButton, leverageTitle,
          leverageView, marketIcon, marketTag, marketTitle, middleLeftView, middleView,
          noOrdersText, pnlFiat, pnlTitle, pnlValue, pnlView, positionMarginFiat,
          positionMarginTitle, positionMarginValue, positionMarginView, positionValueFiat,
          positionValueTitle, positionValueValue, positionValueView, priceChart,
          priceChartContainer, progressBottomValues, progressEndColor, progressEndPoint,
          progressEndTitle, progressEndValue, progressEndView, progressFloatColor,
          progressFloatPoint, progressFloatTitle, progressFloatValue, progressFloatView,
          progressStartColor, progressStartPoint, progressStartTitle, progressStartValue,
          progressStartView, progressTopValues, progressView, roeFiat, roeTitle, roeValue, roeView,
          showAddMarginButton, showOrdersButton, sizeTitle, sizeValue, sizeView, topLeftView,
          topRightView, topView, tradingMarketTitle, typeLabel, upnlTitle, upnlValue, upnlView);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName
    // returns the package:type/entry form, so a missing priceChart yields a name ending in
    // id/priceChart.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that resource name, and the
    // exception is thrown on every failed lookup; no partially built binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
