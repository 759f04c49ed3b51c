/*
 * Wraps the layout open_position_rd_v8_row so callers reach its 80 child views through typed final
 * fields instead of repeated id lookups. Both inflate overloads inflate the layout and then hand
 * it to bind, and a caller that already has an inflated view can call bind directly. bind looks up
 * each child by id in a fixed order inside one labeled block, and only when every lookup succeeds
 * does it call the private constructor, which stores each reference once. The first id that cannot
 * be found ends the block early, and bind then throws a NullPointerException that names that id,
 * so a partly filled binding is never returned.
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
 * Implements ViewBinding so code written against that interface can call getRoot. Instances come
 * only from bind, because the constructor is private. Every public field is final and is assigned
 * exactly once, so a binding keeps pointing at the same views for its whole life even if the
 * hierarchy is later changed by other code.
 */
public final class OpenPositionRdV8RowBinding implements ViewBinding {
  /**
   * The row's outermost view, kept private and exposed only through getRoot. It is typed
   * RelativeLayout because bind casts the view it was given to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is non-null on any instance, because bind refuses to
   * construct unless its lookup returned a view.
   */
  @NonNull
  public final RelativeLayout actionsView;

  @NonNull
  public final TextView autoMarginLabel;

  /**
   * Typed as the AppCompat checkbox rather than a plain CheckBox, so the view carrying this id in
   * the layout must be that class or a subclass. Otherwise the assignment in bind fails with a
   * ClassCastException.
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
  public final TextView closeOptionsButton;

  @NonNull
  public final RelativeLayout containerView;

  /**
   * Declared as plain View, so any widget class carrying this id satisfies the lookup. Only View
   * methods are reachable here without a cast.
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
  public final TextView hideCloseOptionsButton;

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

  /**
   * A LinearLayout rather than a RelativeLayout. Changing the element type in the layout to
   * anything that is not a LinearLayout makes bind throw a ClassCastException at this lookup.
   */
  @NonNull
  public final LinearLayout middleLeftView;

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
  public final TextView positionMarkTitle;

  @NonNull
  public final TextView positionMarkValue;

  @NonNull
  public final RelativeLayout positionMarkView;

  @NonNull
  public final TextView positionValueFiat;

  @NonNull
  public final TextView positionValueTitle;

  @NonNull
  public final TextView positionValueValue;

  @NonNull
  public final RelativeLayout positionValueView;

  /**
   * A LineChart from the MPAndroidChart library. The layout must declare this exact class (or a
   * subclass) for the id, or the typed lookup in bind fails.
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
   * The second of the two LinearLayout fields. Code that changes this field's type must also
   * change the matching local variable and constructor parameter, because all three must agree.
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

  /**
   * Last of the 80 child fields. Their order here, in the constructor parameters and in the bind
   * lookups is alphabetical by id, which keeps the three lists easy to compare when adding a view.
   */
  @NonNull
  public final RelativeLayout upnlView;

  /**
   * Takes the root plus one argument per field, 81 in all, in the same order as the field
   * declarations. Because it is private, bind is the only caller, and bind only reaches it after
   * all 80 lookups have returned non-null views.
   */
  private OpenPositionRdV8RowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionsView, @NonNull TextView autoMarginLabel,
      @NonNull AppCompatCheckBox autoMarginValue, @NonNull RelativeLayout autoMarginView,
      @NonNull RelativeLayout bottomView, @NonNull RelativeLayout chartButton,
      @NonNull RelativeLayout chartContainer, @NonNull TextView chartLoadingText,
      @NonNull TextView chartTimeLabel, @NonNull TextView closeNowButton,
      @NonNull TextView closeOptionsButton, @NonNull RelativeLayout containerView,
      @NonNull View floatingBackgroundAuxLeft, @NonNull View floatingBackgroundAuxRight,
      @NonNull View floatingBackgroundLeft, @NonNull RelativeLayout floatingPointAuxView,
      @NonNull RelativeLayout floatingPointView, @NonNull RelativeLayout headerTitleView,
      @NonNull TextView hideCloseOptionsButton, @NonNull TextView leverageButton,
      @NonNull TextView leverageTitle, @NonNull RelativeLayout leverageView,
      @NonNull ImageView marketIcon, @NonNull TextView marketTag, @NonNull TextView marketTitle,
      @NonNull LinearLayout middleLeftView, @NonNull RelativeLayout middleView,
      @NonNull TextView noOrdersText, @NonNull TextView pnlFiat, @NonNull TextView pnlTitle,
      @NonNull TextView pnlValue, @NonNull RelativeLayout pnlView,
      @NonNull TextView positionMarginFiat, @NonNull TextView positionMarginTitle,
      @NonNull TextView positionMarginValue, @NonNull RelativeLayout positionMarginView,
      @NonNull TextView positionMarkTitle, @NonNull TextView positionMarkValue,
      @NonNull RelativeLayout positionMarkView, @NonNull TextView positionValueFiat,
      @NonNull TextView positionValueTitle, @NonNull TextView positionValueValue,
      @NonNull RelativeLayout positionValueView, @NonNull LineChart priceChart,
      @NonNull RelativeLayout priceChartContainer, @NonNull RelativeLayout progressBottomValues,
      @NonNull ImageView progressEndColor, @NonNull ImageView progressEndPoint,
      @NonNull TextView progressEndTitle, @NonNull TextView progressEndValue,
      @NonNull RelativeLayout progressEndView, @NonNull ImageView progressFloatColor,
      @NonNull ImageView progressFloatPoint, @NonNull TextView progressFloatTitle,
      @NonNull TextView progressFloatValue, @NonNull RelativeLayout progressFloatView,
      @NonNull ImageView progressStartColor, @NonNull ImageView progressStartPoint,
      @NonNull TextView progressStartTitle, @NonNull TextView progressStartValue,
      @NonNull RelativeLayout progressStartView, @NonNull RelativeLayout progressTopValues,
      @NonNull RelativeLayout progressView, @NonNull TextView roeFiat, @NonNull TextView roeTitle,
      @NonNull TextView roeValue, @NonNull RelativeLayout roeView,
      @NonNull TextView showAddMarginButton, @NonNull TextView showOrdersButton,
      @NonNull TextView sizeTitle, @NonNull TextView sizeValue, @NonNull RelativeLayout sizeView,
      @NonNull RelativeLayout topLeftView, @NonNull RelativeLayout topRightView,
      @NonNull LinearLayout topView, @NonNull TextView tradingMarketTitle,
      @NonNull TextView typeLabel, @NonNull TextView upnlTitle, @NonNull TextView upnlValue,
      @NonNull RelativeLayout upnlView) {
    // Plain assignments with no checks. Non-null is guaranteed by bind, not here, and the @NonNull
    // annotations document that rule without enforcing it at runtime.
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
    this.closeOptionsButton = closeOptionsButton;
    this.containerView = containerView;
    this.floatingBackgroundAuxLeft = floatingBackgroundAuxLeft;
    this.floatingBackgroundAuxRight = floatingBackgroundAuxRight;
    this.floatingBackgroundLeft = floatingBackgroundLeft;
    this.floatingPointAuxView = floatingPointAuxView;
    this.floatingPointView = floatingPointView;
    this.headerTitleView = headerTitleView;
    this.hideCloseOptionsButton = hideCloseOptionsButton;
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
    this.positionMarkTitle = positionMarkTitle;
    this.positionMarkValue = positionMarkValue;
    this.positionMarkView = positionMarkView;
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
    this.upnlView = upnlView;
  }

  /**
   * Overrides the ViewBinding method with a narrower return type, so callers get a RelativeLayout
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, not a copy. Adding it to a parent or changing its
    // layout params affects the displayed row directly.
    return rootView;
  }

  /**
   * Convenience form for when no parent is known. The row is inflated unattached, and the caller
   * is responsible for adding getRoot to a container.
   */
  @NonNull
  public static OpenPositionRdV8RowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params for, so the
    // root's layout_width and layout_height attributes from the XML are not turned into
    // LayoutParams here. Attaching the root later to a container supplies the params.
    return inflate(inflater, null, false);
  }

  /**
   * The usual form for list rows, where parent is the containing list and attachToParent is false
   * so the list can add the row itself later.
   */
  @NonNull
  public static OpenPositionRdV8RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for attachment. With
    // attach set to true, LayoutInflater.inflate returns the parent instead of the new row, and
    // binding would then search the wrong tree. Passing parent still lets the inflater create
    // layout params that suit that parent type.
    View root = inflater.inflate(R.layout.open_position_rd_v8_row, parent, false);
    // Attachment is done by hand so that root stays the inflated row. If attachToParent is true
    // while parent is null, parent.addView throws a NullPointerException before any binding is
    // made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated row goes through the same id checks as a view passed to bind directly, so
    // both paths fail the same way on a layout that lacks a required view.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be the root of this layout or an equivalent tree. It must
   * contain all 80 ids below it and must itself be a RelativeLayout, or construction fails with an
   * exception instead of returning.
   */
  @NonNull
  public static OpenPositionRdV8RowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A labeled block used as an early exit. Any break missingId jumps straight past the return to
    // the code that throws. id is declared outside the block so it still holds the last id tried
    // when control lands there.
    missingId: {
      // id is updated before each lookup, not after, so on a break it names the view that was
      // missing rather than the previous one that was found.
      id = R.id.actionsView;
      // findChildViewById returns null when the root is not a ViewGroup or when no view below the
      // root has this id. Its generic return type is cast to RelativeLayout on assignment, so a
      // view of another class with this id throws a ClassCastException instead of returning null.
      RelativeLayout actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }

      id = R.id.autoMarginLabel;
      TextView autoMarginLabel = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if this is the first id missing from the inflated tree, the single earlier
      // lookup has already succeeded, id now equals R.id.autoMarginLabel, and the break sends
      // control to the exception with that id. No later ids are examined.
      if (autoMarginLabel == null) {
        break missingId;
      }

      id = R.id.autoMarginValue;
      // The checkbox lookup follows the same pattern. The local variable's declared type decides
      // the cast, so it must match the field type passed to the constructor.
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
      // Worked case: when the layout lacks chartButton, the five lookups before it succeed, id is
      // set to R.id.chartButton, the break fires, and the message ends with the full resource name
      // that Resources.getResourceName builds for that id, in package:id/chartButton form.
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

      id = R.id.closeOptionsButton;
      TextView closeOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (closeOptionsButton == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.floatingBackgroundAuxLeft;
      // Assigned to a plain View, so no narrowing cast takes place and only a missing id can stop
      // the lookup here. The same holds for the two other View-typed lookups next to it.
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

      id = R.id.hideCloseOptionsButton;
      TextView hideCloseOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (hideCloseOptionsButton == null) {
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
      // ImageView lookups work the same way. A subclass such as an AppCompat image view satisfies
      // the cast, but a TextView carrying this id would not.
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
      // The local variable's type must stay LinearLayout to match the field and the constructor
      // parameter, or the call at the end of the block will not compile.
      LinearLayout middleLeftView = ViewBindings.findChildViewById(rootView, id);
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
      // Container views are looked up from the root like their children, not through each other.
      // Every lookup searches the whole tree below the root, and the order of these calls does not
      // depend on how the views are nested.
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

      id = R.id.positionMarkTitle;
      TextView positionMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (positionMarkTitle == null) {
        break missingId;
      }

      id = R.id.positionMarkValue;
      TextView positionMarkValue = ViewBindings.findChildViewById(rootView, id);
      if (positionMarkValue == null) {
        break missingId;
      }

      id = R.id.positionMarkView;
      RelativeLayout positionMarkView = ViewBindings.findChildViewById(rootView, id);
      if (positionMarkView == null) {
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
      // Looks up a chart view from the MPAndroidChart library. Only the cast ties this lookup to
      // that class, and no chart setup happens in bind.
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
      // If two views in the tree share this id, findChildViewById returns the first one it
      // reaches, searching the root's children in index order. That is the only one bound here.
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
        // Lookups for containers and their contents are independent. Removing a container from the
        // layout also removes its children, so the first missing id reported may be either the
        // container or a child earlier in this order.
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
      // The second LinearLayout lookup. A mismatch between the layout element and this type fails
      // with a ClassCastException here instead of the missing-view exception.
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

      id = R.id.upnlView;
      // Final lookup. Reaching the return below proves that all 80 ids resolved to views of the
      // expected types.
      RelativeLayout upnlView = ViewBindings.findChildViewById(rootView, id);
      if (upnlView == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found. A root that is not a
      // RelativeLayout therefore throws a ClassCastException only when all children are present,
      // and otherwise the missing-view exception wins.
      return new OpenPositionRdV8RowBinding((RelativeLayout) rootView, actionsView, autoMarginLabel,
          autoMarginValue, autoMarginView, bottomView, chartButton, chartContainer,
          chartLoadingText, chartTimeLabel, closeNowButton, closeOptionsButton, containerView,
          floatingBackgroundAuxLeft, floatingBackgroundAuxRight, floatingBackgroundLeft,
          floatingPointAuxView, floatingPointView, headerTitleView, hideCloseOptionsButton,
          leverageButton, leverageTitle, leverageView, marketIcon, marketTag, marketTitle,
          middleLeftView, middleView, noOrdersText, pnlFiat, pnlTitle, pnlValue, pnlView,
          positionMarginFiat, positionMarginTitle, positionMarginValue, positionMarginView,
          positionMarkTitle, positionMarkValue, positionMarkView, positionValueFiat,
          positionValueTitle, positionValueValue, positionValueView, priceChart,
          priceChartContainer, progressBottomValues, progressEndColor, progressEndPoint,
          progressEndTitle, progressEndValue, progressEndView, progressFloatColor,
          progressFloatPoint, progressFloatTitle, progressFloatValue, progressFloatView,
          progressStartColor, progressStartPoint, progressStartTitle, progressStartValue,
          progressStartView, progressTopValues, progressView, roeFiat, roeTitle, roeValue, roeView,
          showAddMarginButton, showOrdersButton, sizeTitle, sizeValue, sizeView, topLeftView,
          topRightView, topView, tradingMarketTitle, typeLabel, upnlTitle, upnlValue, upnlView);
    }
    // Reached only through a break, so id holds the first missing id in lookup order.
    // getResourceName converts that numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull
    // contract on bind and both inflate overloads. Later missing ids in the same layout go
    // unreported until this one is added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
