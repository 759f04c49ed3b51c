/*
 * Gives typed, non-null references to the views of the open_position_rd_v5_row layout, so callers
 * reach each child through a field instead of searching by id. Callers get an instance from one of
 * the inflate methods, which build the view tree and pass its root to bind, or they call bind
 * directly on a tree that was already inflated from this layout. bind looks up 77 child ids in a
 * fixed alphabetical order and passes the results to the private constructor, which stores them in
 * final fields that never change afterwards. The first id that cannot be found stops the lookups,
 * and bind throws with that id's resource name, so no instance ever exists with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

/**
 * An instance holds nothing but view references and is tied to the single view tree given to bind.
 * To use another tree, bind that tree again and use the new instance.
 */
public final class OpenPositionRdV5RowBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its type is RelativeLayout because bind casts the
   * root it is given to that class before calling the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final, set once in the constructor, and checked non-null by bind first,
   * so callers can use them without null checks. The declared type of each field is also the type
   * bind assigns the lookup result to. The layout must therefore place a view of that class, or a
   * subclass, at the matching id, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout actionsView;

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
   * The three floatingBackground fields are declared as plain View, so bind accepts a view of any
   * class at these ids. Callers get only View methods on them unless they cast.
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

  /**
   * The ImageView fields, here and in the progress groups further down, need an ImageView or a
   * subclass at their ids. Widening one of them to View would loosen that check in bind.
   */
  @NonNull
  public final ImageView marketIcon;

  @NonNull
  public final ImageView marketSettleIcon;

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
   * The only field typed as a chart class, LineChart from the charting library imported above. The
   * layout must declare that class or a subclass at the priceChart id.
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
   * The only LinearLayout field. If the layout changes the container class at this id, this field,
   * the matching constructor parameter and the local variable in bind must all change together.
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

  /**
   * Private, so bind is the only way to build an instance. After the root, the parameters follow
   * the alphabetical id order of the fields. Neighbouring parameters often share a type, as
   * pnlValueFiat, pnlValueTitle and pnlValueValue are all TextView, so swapping two arguments in
   * bind still compiles but binds the wrong views. Keep this list and the call in bind in step.
   */
  private OpenPositionRdV5RowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionsView, @NonNull RelativeLayout bottomView,
      @NonNull RelativeLayout chartButton, @NonNull RelativeLayout chartContainer,
      @NonNull TextView chartLoadingText, @NonNull TextView chartTimeLabel,
      @NonNull TextView closeNowButton, @NonNull TextView closeOptionsButton,
      @NonNull RelativeLayout containerView, @NonNull View floatingBackgroundAuxLeft,
      @NonNull View floatingBackgroundAuxRight, @NonNull View floatingBackgroundLeft,
      @NonNull RelativeLayout floatingPointAuxView, @NonNull RelativeLayout floatingPointView,
      @NonNull RelativeLayout headerTitleView, @NonNull TextView hideCloseOptionsButton,
      @NonNull TextView leverageButton, @NonNull TextView leverageTitle,
      @NonNull RelativeLayout leverageView, @NonNull ImageView marketIcon,
      @NonNull ImageView marketSettleIcon, @NonNull TextView marketTag,
      @NonNull TextView marketTitle, @NonNull RelativeLayout middleLeftView,
      @NonNull RelativeLayout middleView, @NonNull TextView noOrdersText,
      @NonNull TextView pnlValueFiat, @NonNull TextView pnlValueTitle,
      @NonNull TextView pnlValueValue, @NonNull RelativeLayout pnlView,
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
      @NonNull TextView showOrdersButton, @NonNull TextView sizeTitle, @NonNull TextView sizeValue,
      @NonNull RelativeLayout sizeView, @NonNull RelativeLayout topLeftView,
      @NonNull RelativeLayout topRightView, @NonNull LinearLayout topView,
      @NonNull TextView tradingMarketTitle, @NonNull TextView typeLabel,
      @NonNull TextView upnlTitle, @NonNull TextView upnlValue, @NonNull RelativeLayout upnlView) {
    // Only stores the references it receives and checks nothing itself. The non-null guarantee
    // comes entirely from the lookups in bind.
    this.rootView = rootView;
    this.actionsView = actionsView;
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
    this.marketSettleIcon = marketSettleIcon;
    this.marketTag = marketTag;
    this.marketTitle = marketTitle;
    this.middleLeftView = middleLeftView;
    this.middleView = middleView;
    this.noOrdersText = noOrdersText;
    this.pnlValueFiat = pnlValueFiat;
    this.pnlValueTitle = pnlValueTitle;
    this.pnlValueValue = pnlValueValue;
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
   * Returns the same root view on every call. It is the root of the layout itself, not the parent
   * passed to inflate, and is the view a caller adds to a container when the binding was inflated
   * without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that passes a null parent and false, so the returned tree is detached. With
   * no parent, LayoutInflater does not turn the root's layout_ attributes into layout params, so a
   * container that adds getRoot() later applies its own default params.
   */
  @NonNull
  public static OpenPositionRdV5RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With a non-null parent and false,
   * the parent is used only to build layout params for the root, and the root is not added to it.
   */
  @NonNull
  public static OpenPositionRdV5RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when attaching is requested. With true,
    // LayoutInflater would return the parent instead of the layout's root, and bind would then
    // search and cast the parent. Passing the parent still lets the root receive layout params
    // that match the parent's class.
    View root = inflater.inflate(R.layout.open_position_rd_v5_row, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the layout params created by the inflate
      // call above. If attachToParent is true and the parent is null, a NullPointerException is
      // thrown here, before any lookup is made.
      parent.addView(root);
    }
    // Hands the freshly inflated root to bind, so the same id checks apply whether the tree came
    // from here or from a caller.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout with all 77 ids somewhere below it, which normally means a
   * tree inflated from this layout. Each call returns a new instance. Binding the same tree twice
   * gives two instances that share the same view objects.
   */
  @NonNull
  public static OpenPositionRdV5RowBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // A break jumps over the return at the end of the block and lands on the throw below it. The
    // block can therefore only be left normally through that return, once every lookup has
    // succeeded. For example, if marketTag is missing, the lookups up to marketSettleIcon succeed,
    // id holds R.id.marketTag when the break runs, marketTitle and every later id are never looked
    // up, and the exception names marketTag.
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being searched for, so the
      // error message after a break names the right id. The order of lookups decides which missing
      // id is reported when several are absent.
      id = R.id.actionsView;
      // The lookup searches the views below rootView. Its result takes the type of the local
      // variable, so a view of the wrong class at this id fails here with a ClassCastException
      // rather than being reported as a missing id.
      RelativeLayout actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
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

      // Because the local is a plain View, this lookup only checks that the id is present. Any
      // view class placed at it is accepted.
      id = R.id.floatingBackgroundAuxLeft;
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
      ImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketIcon == null) {
        break missingId;
      }

      id = R.id.marketSettleIcon;
      ImageView marketSettleIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketSettleIcon == null) {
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

      // A missing id anywhere in this chain is fatal. No view is treated as optional, so the
      // layout must keep every one of these ids even when a screen hides the view.
      id = R.id.noOrdersText;
      TextView noOrdersText = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersText == null) {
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

      // Needs a LineChart or a subclass at this id. Any other view class fails the cast here, even
      // though the id itself is present.
      id = R.id.priceChart;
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

      // The progress group above takes fifteen lookups, five each for the End, Float and Start
      // parts, followed by the two container ids. Renaming an id in the layout means renaming the
      // R.id reference, the local variable, the constructor argument and the field together.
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

      // The one lookup that expects a LinearLayout, matching the topView field's type.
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

      // Last lookup in the chain. Passing this check means all 77 ids were found with compatible
      // types.
      id = R.id.upnlView;
      RelativeLayout upnlView = ViewBindings.findChildViewById(rootView, id);
      if (upnlView == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout is the final check. A root of any other class
      // throws a ClassCastException here, after all the child lookups have already succeeded. The
      // arguments must follow the constructor's parameter order exactly.
      return new OpenPositionRdV5RowBinding((RelativeLayout) rootView, actionsView, bottomView,
          chartButton, chartContainer, chartLoadingText, chartTimeLabel, closeNowButton,
          closeOptionsButton, containerView, floatingBackgroundAuxLeft, floatingBackgroundAuxRight,
          floatingBackgroundLeft, floatingPointAuxView, floatingPointView, headerTitleView,
          hideCloseOptionsButton, leverageButton, leverageTitle, leverageView, marketIcon,
          marketSettleIcon, marketTag, marketTitle, middleLeftView, middleView, noOrdersText,
          pnlValueFiat, pnlValueTitle, pnlValueValue, pnlView, positionMarginFiat,
          positionMarginTitle, positionMarginValue, positionMarginView, positionMarkTitle,
          positionMarkValue, positionMarkView, positionValueFiat, positionValueTitle,
          positionValueValue, positionValueView, priceChart, priceChartContainer,
          progressBottomValues, progressEndColor, progressEndPoint, progressEndTitle,
          progressEndValue, progressEndView, progressFloatColor, progressFloatPoint,
          progressFloatTitle, progressFloatValue, progressFloatView, progressStartColor,
          progressStartPoint, progressStartTitle, progressStartValue, progressStartView,
          progressTopValues, progressView, roeFiat, roeTitle, roeValue, roeView, showOrdersButton,
          sizeTitle, sizeValue, sizeView, topLeftView, topRightView, topView, tradingMarketTitle,
          typeLabel, upnlTitle, upnlValue, upnlView);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns the integer into the readable package:type/entry form, such as a name ending in
    // id/marketTag, so the message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a partly filled binding. Its usual
    // cause is bind receiving a tree from a different layout, or the layout losing one of the ids
    // listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
