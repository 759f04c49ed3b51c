/*
 * Binds the views of the open_position_reduced_rd_v9_row layout to typed final fields, so callers
 * can reach them without their own lookups. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated root to bind. Both paths end in bind, the only
 * code that calls the private constructor. bind looks up 81 child ids in a fixed alphabetical
 * order, stops at the first one it cannot find and throws with that id's resource name. A binding
 * therefore either exists with every field set or is never created, and its RelativeLayout root is
 * what getRoot returns.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

/**
 * Holds no state besides view references, all final and set once in the constructor. The instance
 * does not track later changes to the view tree, so a view removed or replaced after bind is still
 * the one referenced here.
 */
public final class OpenPositionReducedRdV9RowBinding implements ViewBinding {
  /**
   * The layout's root itself, kept private and exposed through getRoot. bind gets it by casting
   * the view it was given, not by id lookup, so it is the one reference the missing-id check does
   * not cover.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and every public field below hold the descendant whose id has the same name, found by
   * bind. Because bind throws before constructing when any lookup fails, none of these fields is
   * null on a live binding, even though the views are only found at runtime.
   */
  @NonNull
  public final RelativeLayout actionsView;

  @NonNull
  public final TextView autoMarginLabel;

  /**
   * Declared as AppCompatCheckBox, so the view with this id must be that class or a subclass for
   * bind to succeed.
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
   * Declared as plain View, like the two other floatingBackground fields. Any view class with this
   * id is accepted, and callers get only the base View API.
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

  /**
   * The pnl, roe, positionMargin and positionValue groups share one shape: Fiat, Title and Value
   * TextViews plus a RelativeLayout container named with the View suffix.
   */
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
   * A LineChart from the imported charting library. The id must resolve to that class or a
   * subclass, or bind fails.
   */
  @NonNull
  public final LineChart priceChart;

  @NonNull
  public final RelativeLayout priceChartContainer;

  @NonNull
  public final RelativeLayout progressBottomValues;

  /**
   * The progress area repeats one set for each of Start, Float and End: two ImageView references
   * (Color and Point), Title and Value TextViews, and a RelativeLayout container.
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
  public final TextView showAddMarginButton;

  @NonNull
  public final TextView showOrdersButton;

  @NonNull
  public final TextView sizeTitle;

  @NonNull
  public final TextView sizeValue;

  @NonNull
  public final RelativeLayout sizeView;

  /**
   * AppCompatTextView here and on takeProfitPriceValue, while the neighbouring labels are plain
   * TextView. These two ids must keep that class or a subclass in the layout.
   */
  @NonNull
  public final AppCompatTextView stopLossPriceValue;

  @NonNull
  public final AppCompatTextView takeProfitPriceValue;

  @NonNull
  public final RelativeLayout takeStopView;

  @NonNull
  public final RelativeLayout topLeftView;

  @NonNull
  public final RelativeLayout topRightView;

  /**
   * The only LinearLayout reference. Changing this id's class in the layout, for instance to match
   * the RelativeLayout containers around it, would make bind fail.
   */
  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tpSLPriceLabel;

  @NonNull
  public final TextView tpSeparatorLabel;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView typeLabel;

  /**
   * The upnl group has only Title and Value TextViews plus its container, with no Fiat field,
   * unlike the four groups above. The size group has the same shape.
   */
  @NonNull
  public final TextView upnlTitle;

  @NonNull
  public final TextView upnlValue;

  @NonNull
  public final RelativeLayout upnlView;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check. Parameters follow the same alphabetical order as the fields and the lookups, which
   * keeps the positional call in bind aligned. Swapping two neighbours of the same type in that
   * call, such as pnlFiat and pnlTitle, would still compile but would cross the references.
   */
  private OpenPositionReducedRdV9RowBinding(@NonNull RelativeLayout rootView,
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
      @NonNull RelativeLayout sizeView, @NonNull AppCompatTextView stopLossPriceValue,
      @NonNull AppCompatTextView takeProfitPriceValue, @NonNull RelativeLayout takeStopView,
      @NonNull RelativeLayout topLeftView, @NonNull RelativeLayout topRightView,
      @NonNull LinearLayout topView, @NonNull TextView tpSLPriceLabel,
      @NonNull TextView tpSeparatorLabel, @NonNull TextView tradingMarketTitle,
      @NonNull TextView typeLabel, @NonNull TextView upnlTitle, @NonNull TextView upnlValue,
      @NonNull RelativeLayout upnlView) {
    // Plain assignments with no checks. The @NonNull annotations are not enforced at runtime, so
    // non-null fields depend on bind having rejected every null first.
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
    this.stopLossPriceValue = stopLossPriceValue;
    this.takeProfitPriceValue = takeProfitPriceValue;
    this.takeStopView = takeStopView;
    this.topLeftView = topLeftView;
    this.topRightView = topRightView;
    this.topView = topView;
    this.tpSLPriceLabel = tpSLPriceLabel;
    this.tpSeparatorLabel = tpSeparatorLabel;
    this.tradingMarketTitle = tradingMarketTitle;
    this.typeLabel = typeLabel;
    this.upnlTitle = upnlTitle;
    this.upnlValue = upnlValue;
    this.upnlView = upnlView;
  }

  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout return type, a covariant
   * override, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored field rather than doing a fresh lookup, so it is the same object bind
    // received, for the binding's whole lifetime.
    return rootView;
  }

  /**
   * Convenience form with no parent. The root gets no layout params derived from a container and
   * is not attached, so the caller must add it somewhere itself.
   */
  @NonNull
  public static OpenPositionReducedRdV9RowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which skips the addView branch of the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when attachToParent is true. Passing parent
   * still lets it build layout params for the root that suit the parent's type. Attaching happens
   * explicitly afterwards.
   */
  @NonNull
  public static OpenPositionReducedRdV9RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's own root rather than parent.
    // That root is what bind expects.
    View root = inflater.inflate(R.layout.open_position_reduced_rd_v9_row, parent, false);
    // When attachToParent is true, parent must be non-null. A null parent here throws
    // NullPointerException on the addView call, after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required id is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree of this layout, for example a reused row view. Lookups search only
   * below rootView, never rootView itself. If rootView is not a ViewGroup, every lookup returns
   * null, so the very first one fails and the exception names actionsView.
   */
  @NonNull
  public static OpenPositionReducedRdV9RowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // throw after the block. Control leaves the block only through break or through the return at
    // its end.
    missingId: {
      // Example: if both chartButton and upnlView are absent, the sequence stops at chartButton.
      // id then holds R.id.chartButton, upnlView is never searched, and only chartButton appears
      // in the message.
      id = R.id.actionsView;
      // findChildViewById is generic, so assigning its result to a RelativeLayout inserts a cast.
      // A view with this id of another class throws ClassCastException here instead of taking the
      // missing-id path. The same holds for every typed lookup below.
      RelativeLayout actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }

      id = R.id.autoMarginLabel;
      // When several descendants share an id, the lookup returns the first match found while
      // walking rootView's children in order, so duplicates in the layout decide silently which
      // view is bound.
      TextView autoMarginLabel = ViewBindings.findChildViewById(rootView, id);
      if (autoMarginLabel == null) {
        break missingId;
      }

      id = R.id.autoMarginValue;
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
      // Stored as plain View, so this lookup and the next two can fail only when the view is
      // absent, never because of its type.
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
      // Needs the charting library's LineChart class or a subclass at this id. A different class
      // fails with a cast error, not with the missing-view message.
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

      id = R.id.stopLossPriceValue;
      AppCompatTextView stopLossPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (stopLossPriceValue == null) {
        break missingId;
      }

      id = R.id.takeProfitPriceValue;
      AppCompatTextView takeProfitPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitPriceValue == null) {
        break missingId;
      }

      id = R.id.takeStopView;
      RelativeLayout takeStopView = ViewBindings.findChildViewById(rootView, id);
      if (takeStopView == null) {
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
      // LinearLayout, unlike the RelativeLayout containers around it. The layout must keep exactly
      // that class, or a subclass, at this id.
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tpSLPriceLabel;
      TextView tpSLPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tpSLPriceLabel == null) {
        break missingId;
      }

      id = R.id.tpSeparatorLabel;
      TextView tpSeparatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tpSeparatorLabel == null) {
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

      // Last lookup. Reaching the return below means all 81 lookups returned non-null.
      id = R.id.upnlView;
      RelativeLayout upnlView = ViewBindings.findChildViewById(rootView, id);
      if (upnlView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of any class other than RelativeLayout
      // throws ClassCastException here, and only after every child lookup has already passed.
      // Arguments are positional and must stay in the constructor's order.
      return new OpenPositionReducedRdV9RowBinding((RelativeLayout) rootView, actionsView,
          autoMarginLabel, autoMarginValue, autoMarginView, bottomView, chartButton, chartContainer,
          chartLoadingText, chartTimeLabel, closeNowButton, closeOptionsDetailButton, containerView,
          floatingBackgroundAuxLeft, floatingBackgroundAuxRight, floatingBackgroundLeft,
          floatingPointAuxView, floatingPointView, headerTitleView, leverageButton, leverageTitle,
          leverageView, marketIcon, marketTag, marketTitle, middleLeftView, middleView,
          noOrdersText, pnlFiat, pnlTitle, pnlValue, pnlView, positionMarginFiat,
          positionMarginTitle, positionMarginValue, positionMarginView, positionValueFiat,
          positionValueTitle, positionValueValue, positionValueView, priceChart, priceChartContainer,
          progressBottomValues, progressEndColor, progressEndPoint, progressEndTitle,
          progressEndValue, progressEndView, progressFloatColor, progressFloatPoint,
          progressFloatTitle, progressFloatValue, progressFloatView, progressStartColor,
          progressStartPoint, progressStartTitle, progressStartValue, progressStartView,
          progressTopValues, progressView, roeFiat, roeTitle, roeValue, roeView, showAddMarginButton,
          showOrdersButton, sizeTitle, sizeValue, sizeView, stopLossPriceValue, takeProfitPriceValue,
          takeStopView, topLeftView, topRightView, topView, tpSLPriceLabel, tpSeparatorLabel,
          tradingMarketTitle, typeLabel, upnlTitle, upnlValue, upnlView);
    }
    // Reached only through break, with id holding the first id that was not found. getResourceName
    // turns it into the package:type/entry form, for example package:id/chartButton, which names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, so callers guarding against
    // layout mismatches must catch that type. The message is the fixed prefix followed by the
    // resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
